// Sustituto del servicio web externo de consulta de Categoria Presupuestaria, que no se puede
// alcanzar aqui: lee las lineas de un archivo de datos (campos separados por | en el orden de
// CategoriaPresupuestariaDTO) y se publica con javax.xml.ws.Endpoint en la direccion que indica
// la clave strUrlWebService de /conf.properties.
package telralin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(endpointInterface = "telralin.ConsultaCategoriaPresupuestaria", targetNamespace = "http://telralin/",
		serviceName = "ConsultaCategoriaPresupuestaria", portName = "ConsultaCategoriaPresupuestariaPort")
public class ConsultaCategoriaPresupuestariaSimulada implements ConsultaCategoriaPresupuestaria {
	
	 public static final String ARCHIVO = "stubs/categorias.txt";
	 private final ArrayList<CategoriaPresupuestariaDTO> lineas = new ArrayList<CategoriaPresupuestariaDTO>();
	
	 public ConsultaCategoriaPresupuestariaSimulada(String archivo) throws IOException {
		 for (String linea : Files.readAllLines(Paths.get(archivo), StandardCharsets.UTF_8)) {
			 if (linea.isBlank()) continue;
			 String[] campo = linea.split("\\|", -1);
			 CategoriaPresupuestariaDTO registro = new CategoriaPresupuestariaDTO();
			 registro.setIdOrganismo(campo[0]);
			 registro.setAnhoFiscal(Integer.valueOf(campo[1]));
			 registro.setCodUnidadAdminist(campo[2]);
			 registro.setCodUnidadEjecutora(campo[3]);
			 registro.setFuenteFinanciamiento(Integer.valueOf(campo[4]));
			 registro.setCategoriaPresupuestaria(campo[5]);
			 registro.setTipoACProy(Integer.valueOf(campo[6]));
			 registro.setCodigoACProy(campo[7]);
			 registro.setNombreACProy(campo[8]);
			 registro.setCodigoAccionEspecifica(campo[9]);
			 registro.setNombreAccionEspecifica(campo[10]);
			 registro.setObjetoGasto(campo[11]);
			 registro.setNombreObjetoGasto(campo[12]);
			 lineas.add(registro);
		 }
	 }
	
	 // Devuelve las lineas del organismo y anio fiscal pedidos
	 public ArrayList<CategoriaPresupuestariaDTO> consultaCategoriaPresupuestaria(String pIdOrganismo, Integer pAnhoFiscal) {
		 ArrayList<CategoriaPresupuestariaDTO> resultado = new ArrayList<CategoriaPresupuestariaDTO>();
		 for (CategoriaPresupuestariaDTO registro : lineas) {
			 if (registro.getIdOrganismo().equals(pIdOrganismo) && registro.getAnhoFiscal().equals(pAnhoFiscal)) {
				 resultado.add(registro);
			 }
		 }
		 return resultado;
	 }
	
	 // Publica el servicio en la direccion de strUrlWebService (sin ?wsdl)
	 public static Endpoint publica(String archivo) throws IOException {
		 String direccion = ConsultaCategoriaPresupuestaria_Service.urlWebService().toString().replaceFirst("\\?.*$", "");
		 Endpoint servicio = Endpoint.publish(direccion, new ConsultaCategoriaPresupuestariaSimulada(archivo));
		 System.out.println("Servicio publicado en " + direccion);
		 return servicio;
	 }
	
	 public static void main(String[] args) throws IOException {
		 publica(args.length > 0 ? args[0] : ARCHIVO);
	 }
}
