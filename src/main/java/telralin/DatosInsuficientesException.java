package telralin;

// Se lanza cuando faltan datos para ejecutar la consulta (organismo o año fiscal)
public class DatosInsuficientesException extends RuntimeException {
	
	public DatosInsuficientesException(String mensaje) {
		super(mensaje);
	}
}
