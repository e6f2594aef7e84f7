/*
 * Runs clCategoriaPresupuestaria.EjecuteConsulta against the stub service, which is published once
 * before the tests and stopped after them, and checks the filtering by organism and year and the
 * rejection of missing input. The stub and the client both take their address from
 * strUrlWebService in /conf.properties, so they meet without extra setup.
 */
package telralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.ws.Endpoint;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

// Consulta al servicio web por medio del sustituto de stubs/
public class ConsultaTest {
	
	 private static Endpoint servicio;
	
	 @BeforeClass
	 public static void publica() throws Exception {
		 // publica strips the query part from the configured URL, so the client's WSDL address
		 // points at this endpoint.
		 servicio = ConsultaCategoriaPresupuestariaSimulada.publica(ConsultaCategoriaPresupuestariaSimulada.ARCHIVO);
	 }
	
	 @AfterClass
	 public static void detiene() {
		 servicio.stop();
	 }
	
	 /**
	  * Only organism and year are set, the inputs EjecuteConsulta needs.
	  */
	 private static clCategoriaPresupuestaria categoria(String organismo, Integer anho) {
		 clCategoriaPresupuestaria categoria = new clCategoriaPresupuestaria();
		 categoria.setCod_Telralin(organismo);
		 categoria.setp_anho_fiscal(anho);
		 return categoria;
	 }
	
	 @Test
	 public void devuelveSoloLasLineasDelOrganismoYAnio() {
		 ArrayList<CategoriaPresupuestariaDTO> lineas = categoria("ORG001", 2026).EjecuteConsulta();
		 ArrayList<String> objetos = new ArrayList<String>();
		 for (CategoriaPresupuestariaDTO registro : lineas) {
			 assertEquals("ORG001", registro.getIdOrganismo());
			 assertEquals(Integer.valueOf(2026), registro.getAnhoFiscal());
			 objetos.add(registro.getObjetoGasto());
		 }
		 // List equality checks order too, so the lines must come back in stub file order.
		 assertEquals(Arrays.asList("4.01.01.01.00", "4.01.01.18.00", "4.02.01.01.00", "4.04.09.02.00", "4.03.10.05.00"), objetos);
		 // Index 3 is the fourth line, objeto 4.04.09.02.00.
		 assertEquals("Adquisición de equipos de computación", lineas.get(3).getNombreAccionEspecifica());
	 }
	
	 @Test
	 public void faltanDatos() {
		 // An empty organism code and a null year are each expected to throw.
		 assertThrows(DatosInsuficientesException.class, () -> categoria("", 2026).EjecuteConsulta());
		 assertThrows(DatosInsuficientesException.class, () -> categoria("ORG001", null).EjecuteConsulta());
	 }
}
