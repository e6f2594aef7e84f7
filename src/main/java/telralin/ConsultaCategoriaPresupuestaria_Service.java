package telralin;

import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.util.Properties;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceException;

// Cliente del servicio web de consulta de Categoria Presupuestaria.
// La direccion del WSDL se lee de /conf.properties, clave strUrlWebService
public class ConsultaCategoriaPresupuestaria_Service extends Service {
	
	 private static final QName SERVICIO = new QName("http://telralin/", "ConsultaCategoriaPresupuestaria");
	 private static final QName PUERTO = new QName("http://telralin/", "ConsultaCategoriaPresupuestariaPort");
	
	 public ConsultaCategoriaPresupuestaria_Service() {
		 super(urlWebService(), SERVICIO);
	 }
	
	 public ConsultaCategoriaPresupuestaria getConsultaCategoriaPresupuestariaPort() {
		 return super.getPort(PUERTO, ConsultaCategoriaPresupuestaria.class);
	 }
	
	 // Lee la direccion del WSDL del archivo de configuracion
	 static URL urlWebService() {
		 Properties propiedades = new Properties();
		 try (FileReader entrada = new FileReader("/conf.properties")) {
			 propiedades.load(entrada);
			 return new URL(propiedades.getProperty("strUrlWebService"));
		 } catch (IOException ex) {
			 throw new WebServiceException("Error leyendo strUrlWebService de /conf.properties - " + ex, ex);
		 }
	 }
}
