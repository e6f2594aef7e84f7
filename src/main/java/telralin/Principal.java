package telralin;

// Inicio del programa: Principal <codigo de organismo> <anio fiscal>
public class Principal {
	
	 public static void main(String[] args) {
		 clCategoriaPresupuestaria categoria = new clCategoriaPresupuestaria();
		 categoria.setCod_Telralin(args[0]);
		 categoria.setp_anho_fiscal(Integer.valueOf(args[1]));
		 categoria.setDatos(categoria.EjecuteConsulta());
		 categoria.GuardaDatos(categoria.getDatos());
	 }
}
