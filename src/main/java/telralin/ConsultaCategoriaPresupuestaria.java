package telralin;

import javax.jws.WebService;

// Interfaz del servicio web de consulta de Categoria Presupuestaria
@WebService(targetNamespace = "http://telralin/")
public interface ConsultaCategoriaPresupuestaria {
	
	 // Devuelve las lineas de categoria presupuestaria del organismo en el anio fiscal
	 java.util.ArrayList<CategoriaPresupuestariaDTO> consultaCategoriaPresupuestaria(java.lang.String pIdOrganismo, java.lang.Integer pAnhoFiscal);
}
