package telralin;

import java.io.FileReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class clCategoriaPresupuestaria {
	
	 private String p_Cod_Telralin;
	 private Integer p_anho_fiscal;
	 private java.util.ArrayList<CategoriaPresupuestariaDTO> p_datos;
	 public static String strCadenaConexion; // Cadena de Conexion a la Base de Datos
	 public static Connection con = null;    // Objeto para la conexion a la Base de DAtos
	 public static String SQL = null;         // Para almacenar la sentencia SQL
	 public static String SQL2 = null;         // Para almacenar la sentencia SQL de busqueda de Proyecto o Accion Centralizada
	 public static Integer IdOrganismo;      // Para almacenar el id del Organismo
	 public Statement st;                    // Para Statement o CallableStatement
	 
	 public static String tipoACPROY = null; // Para Almacenar el tipo = ACProy
	 public static String codAC;             // Para Almacenar el codigo de Accion Centralizada
	 public static String codPROY;           // Para Almacenar el codigo de Proyecto
	 public static Integer IDProy = 0;       // para almacenar el Id de Proyecto
	 public static Integer IDAC = 0;         // para almacenar el Id de Accion Centralizada
	 public static String UltimoACProy = ""; // para Almacenar el ultimo Proy o AC
	 public static Integer UltimoAces = 0; // Para almacenar el ultimo Id de Accion Especifica
	 public static Integer UltimoUel = 0;  // Para almacenar el ultimo id de Unidad Ejecutora
	 public static Integer UltimaPartidaUel = 0; // para almacenar el id de Partida Uel Especifica
	 public static String    UltimoAETipo = "";  // para almacenar el ultimo tipo de accion especifica
	 public static String    UltimoAEcod; // ultimo codigo de accion especifica procesado
	 public static Integer   UltimoAEAnio; // Ultimo anio de proceso accion especifica
	 public static Integer   UltimoAEProy; // Id_Proyecto de ultima Accion Especifica procesada
	 public static Integer   UltimoAEAC; // Id_Accion_Centralizada de ultima Accion Especifica Procesada
	 public static Integer IDAces = 0;  // Para enseriar el id de accion Especifica
	 public static Integer IDuel = 0;   // Para enseriar el id de Unidad Ejecutora
	  
	 //  Metodos Get y Set para leer y escribir los atributos del objeto
	 public Integer getp_anho_fiscal(){return this.p_anho_fiscal;} 
	 public void setp_anho_fiscal(Integer p_anho_fiscal){this.p_anho_fiscal = p_anho_fiscal;} 
	 
	 public String getCod_Telralin(){return this.p_Cod_Telralin;}
	 public void setCod_Telralin(String p_Cod_Telralin){this.p_Cod_Telralin = p_Cod_Telralin;}

	 public java.util.ArrayList<CategoriaPresupuestariaDTO> getDatos(){return this.p_datos;}
	 public void setDatos(java.util.ArrayList<CategoriaPresupuestariaDTO> p_datos){this.p_datos = p_datos;}
	 
	 // Guarda la estructura en la base de datos
	 public void GuardaDatos(java.util.ArrayList<CategoriaPresupuestariaDTO> Estructura){
		 
		 Properties propiedades = new Properties(); // Objeto para Leer el archivo de propiedades

		 Integer i = 0;
		 // Mostrar parametros pasados
	 
		 System.out.println(p_Cod_Telralin);
		 // Mostrar contenido del arreglo
		 System.out.println("Numero de registros devueltos: " + Estructura.size());
		 if	 (Estructura.size() > 0) {
			 System.out.println("Registro   ORGA|ANHO| UNAD| UNOR|F|CAT.PRES |T|AC/P|CAE|OBJ.GASTO");
			 for (i=0;i<Estructura.size();i++) {
				 CategoriaPresupuestariaDTO registro = Estructura.get(i);
				 System.out.println("Registro "+i+" - "+ 
						 registro.getIdOrganismo()	+ "|" +
						 registro.getAnhoFiscal()	+ "|" +
						 registro.getCodUnidadAdminist()	+ "|" +
						 registro.getCodUnidadEjecutora()	+ "|" +
						 registro.getFuenteFinanciamiento()	+ "|" +
						 registro.getCategoriaPresupuestaria()	+ "|" +
						 registro.getTipoACProy()	+ "|" +
						 registro.getCodigoACProy()	+ "|" +
						"" + "|" +
						 registro.getCodigoAccionEspecifica()	+ "|" +
						"" + "|" +
						 registro.getObjetoGasto()
						 );			 
			 } 
		 }else {
			 System.out.println("No hay registros para el organismo "+p_Cod_Telralin+" En el periodo "+p_anho_fiscal);			 
		 }
		 //-------------------------------------- 
		 // Guardar la informacion en la base de Datos
		
		 if (Estructura.size() > 0) {
		
			 // Abre archivo de Configuracion	
			 try {
				 FileReader entrada = new FileReader("/conf.properties");
				 propiedades.load(entrada);
				 entrada.close();
				 String strDriverDB = propiedades.getProperty("strDriverDB");
				 String strManejador = propiedades.getProperty("strManejador");
				 String strBaseDatos = propiedades.getProperty("strBaseDatos");
				 String strServidor = propiedades.getProperty("strServidor");
				 String strUsuario = propiedades.getProperty("strUsuario");
				 String strPassword = propiedades.getProperty("strPassword");
				 String strPuerto = propiedades.getProperty("strPuerto");
				 String strControlador;
				 strControlador = strDriverDB;
				
					 // establece la Conexion a la Base de Datos
					 try {
						 // Conexion a la base de datos
						 strCadenaConexion = "jdbc:"+strManejador+"://"+strServidor+":"+strPuerto+"/"+strBaseDatos;
						 con=DriverManager.getConnection(strCadenaConexion,strUsuario,strPassword);
						 con.setAutoCommit(false); // No hay commit automatico
						 System.out.println("Conexion establecida");
						 // Crear instancia
						 // Buscar el id_organismo segun el Cod_Orga_id
						 try {
						  st=con.createStatement(); // Instancia de consultas
						  
						  	 // Buscar id_Organismo
							SQL = "SELECT Id_Organismo FROM ORGANISMO WHERE cod_telralin = ? "; 
							 System.out.println(SQL);
							 try {
								PreparedStatement psOrganismo = con.prepareStatement(SQL);
								psOrganismo.setString(1, p_Cod_Telralin);
								ResultSet rs1 = psOrganismo.executeQuery(); // Intenta leer el Id_Organismo 
								if(rs1.next()) { // Si encontro el Organismo
									IdOrganismo=rs1.getInt("Id_Organismo"); // lee su valor
									System.out.println("Id_Organismo = "+ IdOrganismo);
									// Borrar de Categoria Presupuestaria Registros con organismo y anio fiscal
									if	 (Estructura.size() > 0) {
										SQL = "DELETE FROM CATEGORIAPRESUPUESTARIA WHERE  cod_telralin = ? "
										+ "AND anho = ?";
										 try {
												  PreparedStatement psBorrado = con.prepareStatement(SQL);
												  psBorrado.setString(1, p_Cod_Telralin);
												  psBorrado.setInt(2, p_anho_fiscal);
												  psBorrado.execute();
											  } catch (SQLException sqlex) {
												  System.out.println("No hay registros en CategoriaPresupuestaria");
											  }
									} // Fin Purgar
								   // Ciclo para Escribir los registros en la base de Datos
									 
									 for (i=0;i<Estructura.size();i++) {
									  	 CategoriaPresupuestariaDTO registro = Estructura.get(i);
										 System.out.println("Registro "+i+"  |"+ 
												 registro.getIdOrganismo()	+ "|" +
												 registro.getAnhoFiscal()	+ "|" +
												 registro.getCodUnidadAdminist()	+ "|" +
												 registro.getCodUnidadEjecutora()	+ "|" +
												 registro.getFuenteFinanciamiento() + "|" +
												 registro.getCodigoACProy()	+ "|" +
												 registro.getCodigoAccionEspecifica()	+ "|" +
												 registro.getObjetoGasto() + "|" 
												 );
										 
										 // Creacion del SQL de Insercion en la base de datos
										//----------------
										// Insertando registros
										//----------------
										 SQL = "INSERT INTO CATEGORIAPRESUPUESTARIA (";
											SQL = SQL+"id_organismo, ";
											SQL = SQL+"cod_telralin, ";
											SQL = SQL+"anho, ";
											SQL = SQL+"cod_unidad_administ, ";
											SQL = SQL+"cod_unidad_ejecutora, ";
											SQL = SQL+"fuente_financiamiento, ";
											SQL = SQL+"categoria_presupuestaria, ";
											SQL = SQL+"tipo_ac_proy, ";
											SQL = SQL+"codigo_ac_proy, ";
											SQL = SQL+"nombre_ac_proy, ";
											SQL = SQL+"codigo_accion_especifica, ";
											SQL = SQL+"nombre_accion_especifica, ";
											SQL = SQL+"objeto_gasto, ";
											SQL = SQL+"nombre_objeto_gasto ";
											SQL = SQL+" ) VALUES (";
												SQL = SQL+" ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ";
											SQL = SQL+") ";
											
											System.out.println(SQL);
											 try {
												 PreparedStatement psInsercion = con.prepareStatement(SQL);
												 psInsercion.setInt(1, IdOrganismo);
												 psInsercion.setString(2, registro.getIdOrganismo());
												 psInsercion.setObject(3, registro.getAnhoFiscal());
												 psInsercion.setString(4, registro.getCodUnidadAdminist());
												 psInsercion.setString(5, registro.getCodUnidadEjecutora());
												 psInsercion.setObject(6, registro.getFuenteFinanciamiento());
												 psInsercion.setObject(7, registro.getCategoriaPresupuestaria());
												 psInsercion.setObject(8, registro.getTipoACProy());
												 psInsercion.setString(9, registro.getCodigoACProy());
												 psInsercion.setString(10, registro.getNombreACProy());
												 psInsercion.setString(11, registro.getCodigoAccionEspecifica());
												 psInsercion.setString(12, registro.getNombreAccionEspecifica());
												 psInsercion.setString(13, registro.getObjetoGasto());
												 psInsercion.setString(14, registro.getNombreObjetoGasto());
												 psInsercion.execute();
												 System.out.println("Registro "+i+" insertado  con exito");
											 } catch (SQLException sqlex) {
												 System.out.println("Registro "+i+" no insertado ");
												 
											 }
											 
									 }
									 
									 // Invoca procedimiento almacenado
									//-----------------
									// Accion Centralizada
									
									System.out.println("LLamando a funcion Accion Centralizada. Parametros = "+IdOrganismo+ " - "+p_anho_fiscal);
									 String procReg = "{ call registro_accion_centralizada(?,?) }";
									 CallableStatement prcProcAccionCentralizada = con.prepareCall(procReg);
									 prcProcAccionCentralizada.setInt(1, IdOrganismo);
									 prcProcAccionCentralizada.setInt(2, p_anho_fiscal);
									 prcProcAccionCentralizada.execute();
									 
									 System.out.println("LLamando a funcion Proyecto. Parametros = "+IdOrganismo+ " - "+p_anho_fiscal);
									//-----------------
									// Proyecto
									
									 procReg = "{ call registro_proyecto(?,?) }";
									 CallableStatement prcProcProyecto = con.prepareCall(procReg);
									 prcProcProyecto.setInt(1, IdOrganismo);
									 prcProcProyecto.setInt(2, p_anho_fiscal);
									 prcProcProyecto.execute();
									 
									 System.out.println("LLamando a funcion Accion Especifica. Parametros = "+IdOrganismo+ " - "+p_anho_fiscal);
									//-----------------
									// Accion Especifica
									
									 procReg = "{ call registro_accion_especifica(?,?) }";
									 CallableStatement prcProcEspecifica = con.prepareCall(procReg);
									 prcProcEspecifica.setInt(1, IdOrganismo);
									 prcProcEspecifica.setInt(2, p_anho_fiscal);
									 prcProcEspecifica.execute();
									 
									 System.out.println("LLamando a funcion Uel Especifica. Parametros = "+IdOrganismo+ " - "+p_anho_fiscal);
									//-----------------
									// Uel Especifica
									
									 procReg = "{ call registro_uel_especifica(?,?) }";
									 CallableStatement prcProcUelEspecifica = con.prepareCall(procReg);
									 prcProcUelEspecifica.setInt(1, IdOrganismo);
									 prcProcUelEspecifica.setInt(2, p_anho_fiscal);
									 prcProcUelEspecifica.execute();
									 
									 System.out.println("LLamando a funcion Cuenta Presupuesto. Parametros = "+IdOrganismo+ " - "+p_anho_fiscal);
									//-----------------
									// Cuenta Presupuesto
									
									 procReg = "{ call registro_cuenta_presupuesto(?,?) }";
									 CallableStatement prcProcCuentaPresupuesto = con.prepareCall(procReg);
									 prcProcCuentaPresupuesto.setInt(1, IdOrganismo);
									 prcProcCuentaPresupuesto.setInt(2, p_anho_fiscal);
									 prcProcCuentaPresupuesto.execute();
									 
									 System.out.println("LLamando a funcion Partida Uel Especifica. Parametros = "+IdOrganismo+ " - "+p_anho_fiscal);
										//-----------------
										// Partida UEL Especifica
									
									 procReg = "{ call registro_partida_uel_especifica(?,?) }";
									 CallableStatement prcProcPartidaUelEspecifica = con.prepareCall(procReg);
									 prcProcPartidaUelEspecifica.setInt(1, IdOrganismo);
									 prcProcPartidaUelEspecifica.setInt(2, p_anho_fiscal);
									 prcProcPartidaUelEspecifica.execute(); 
									
									 // Fin del procedimiento.
									// Commit
									 con.commit(); // Confirma el envio de las instrucciones a la BD.
									 System.out.println("Fin ");
								} else {
									System.out.println("No hay registros para el organismo "+p_Cod_Telralin+" En el periodo "+p_anho_fiscal);
									throw new SQLException ("No hay Categoria Presupuestaria para el organismo");
								}
								
							}catch(SQLException sqlex) {
								System.out.println("No se encontraron registro - "+sqlex);
							}
						}catch(SQLException sqlex) {
							System.out.println("Error creando instancia de BD - "+sqlex);
						}
												
					}catch (SQLException sqlex) {
					System.out.println("Error conectando a la Base de Datos: - "+sqlex);
				}finally {
					// Cierra la conexion deshaciendo lo que no se confirmo
					try {
						if (con != null && !con.isClosed()) {
							try { con.rollback(); } finally { con.close(); }
						}
					}catch (SQLException sqlex) {
						System.out.println("Error cerrando la conexion: - "+sqlex);
					}
				}
	 }catch (Exception ex){
		 System.out.println ("Error abriendo archivo de propiedades: - " + ex);
	 }
	
}else {
	System.out.println("No hay registros para el organismo "+p_Cod_Telralin+" En el periodo "+p_anho_fiscal);
}
 System.out.println("Fin ");
}

	  // Metodo execute consulta
	 public java.util.ArrayList<CategoriaPresupuestariaDTO> EjecuteConsulta(){
		 
		 // Definir varibles de trabajo
		 java.util.ArrayList<CategoriaPresupuestariaDTO> Estructura = new java.util.ArrayList<CategoriaPresupuestariaDTO>();
		 // Verificar datos
		 if (p_Cod_Telralin == null || p_Cod_Telralin.isEmpty()) {
			 throw new DatosInsuficientesException("Falta Codigo de Organismo");
		 }
		 else {
			 if (p_anho_fiscal==null || p_anho_fiscal == 0)
			 {throw new DatosInsuficientesException("Falta Año Fiscal");
			 }
			 else{
			try {
				// Llamar el Consumo del WebService
				 Estructura = consultaCategoriaPresupuestaria(p_Cod_Telralin,p_anho_fiscal);
				 System.out.println("Regreso de consulta al Webservice");
				 
			} catch (Exception ex) {
				 System.out.println("Error accesando Webservice - " + ex);
			}
		 }
		 }
		 return Estructura;
	 }
	 
	 // Consumo del Servicio Web
		 private static java.util.ArrayList<CategoriaPresupuestariaDTO> consultaCategoriaPresupuestaria(java.lang.String pIdOrganismo,java.lang.Integer pAnhoFiscal) {
		       ConsultaCategoriaPresupuestaria_Service service = new ConsultaCategoriaPresupuestaria_Service();
		       ConsultaCategoriaPresupuestaria port = service.getConsultaCategoriaPresupuestariaPort();
		        return port.consultaCategoriaPresupuestaria(pIdOrganismo, pAnhoFiscal);
		    }
	   
	   // Funciones de escritura y lectura en Base de Datos
	// Buscar id de Organismo
	   private static Integer buscar_id_Organismo(String Orga_id) {
		   Statement st;
		   Integer id_Organismo = null;
		   
		   try {
			   st=con.createStatement(); // Instancia de consultas SQL
			   
			   // Buscar el id_Organismo a partir del Orga_id
			   System.out.println("Inicio de funcion buscar_id_Organismo");
				SQL = "SELECT id_organismo  FROM organismo WHERE cod_telralin = ? ";
				System.out.println("buscar_id_Organismo: "+SQL);
			   try {
				   PreparedStatement psOrganismo = con.prepareStatement(SQL);
				   psOrganismo.setString(1, Orga_id);
				   ResultSet rs=psOrganismo.executeQuery(); // Si encontro el organismo
				    if (rs.next())
				   {
				                id_Organismo  = rs.getInt("id_organismo");
				       System.out.println("id_Organismo: "+id_Organismo);
				    }
			   }catch (SQLException sqlex) {
				   System.out.println("buscar_id_Organismo: Excepcion leyendo id_organismo - "+sqlex);
			   }
				
		   }catch (SQLException sqlex) {
			   
		   }
		   return id_Organismo;
	   }
	
   // Funcion para buscar o generar un nuevo id para accion centralizada
	private static Integer Nuevo_id_accion_centralizada() {
		Integer NACProy = 0;
		try {
			Statement st=con.createStatement(); // Instancia de consultas SQL
		
			SQL = "SELECT MAX(id_accion_centralizada) AS ACCT FROM ACCIONCENTRALIZADA ";
			System.out.println(SQL);
			  try {
					ResultSet rs=st.executeQuery(SQL); // Leer Ultimo id
					if (rs.next()) {
						NACProy = rs.getInt("ACCT")+1; // Sumar uno al id mas grande
					}
					else {
						NACProy = 1; // Si no encuentra registros se asigna el primero
					}
					System.out.println(	"Nuevo id Accion Centralizada = " + NACProy);
					return NACProy; // Retornar la variable			
			  }catch(SQLException sqlex) {
				  NACProy = 1; // Si se produce un error
				  System.out.println("No se encontro Accion Centralizada. Se asigna valor 1");
				  return 1;
			  }
		}catch(SQLException sqlex) {
			System.out.println("Error creando instancia de BD - "+sqlex);
			return 0;
		}
		
	}
	
	// Funcion para buscar o generar un nuevo id para accion Proyecto
	private static Integer Nuevo_id_proyecto() {
		Integer NACProy = 0;
		try {
			Statement st=con.createStatement(); // Instancia de consultas SQL
		
			SQL = "SELECT MAX(id_proyecto) AS PROY FROM PROYECTO ";
			System.out.println(SQL);
			  try {
					ResultSet rs=st.executeQuery(SQL); // Leer Ultimo id
					if (rs.next()) {
						NACProy = rs.getInt("PROY")+1; // Sumar uno al id mas grande
					}
					else {
						NACProy = 1; // Si no encuentra registros se asigna el primero
					}
					System.out.println(	"Nuevo id Proyecto = " + NACProy);
					return NACProy; // Retornar la variable			
			  }catch(SQLException sqlex) {
				  NACProy = 1; // Si se produce un error
				  System.out.println("No se encontro Proyecto. Se asigna valor 1");
				  return 1;
			  }
		}catch(SQLException sqlex) {
			System.out.println("Error creando instancia de BD - "+sqlex);
			return 0;
		}
		
	}
	
	// Funcion para buscar o generar un nuevo id para acciones Específicas
		private static Integer Nuevo_id_accion_especifica() {
			Integer Aces = 0;
			try {
				Statement st=con.createStatement(); // Instancia de consultas SQL
			
				SQL = "SELECT MAX(id_accion_especifica) AS ACES FROM ACCIONESPECIFICA ";
				System.out.println(SQL);
				  try {
						ResultSet rs=st.executeQuery(SQL); // Leer Ultimo id
						if (rs.next()) {
							Aces = rs.getInt("ACES")+1; // Sumar uno al id mas grande
						}
						else {
							Aces = 1; // Si no encuentra registros se asigna el primero
						}
						System.out.println(	"Nueva Accion especifica = " + Aces);
						return Aces; // Retornar la variable			
				  }catch(SQLException sqlex) {
					  Aces = 1; // Si se produce un error
					  System.out.println("No se encontro Accion Especifica. Se asigna valor 1");
					  return 1;
				  }
			}catch(SQLException sqlex) {
				System.out.println("Error creando instancia de BD - "+sqlex);
				return 0;
			}
			
		}
		
		// Funcion para buscar o generar un nuevo id para Uel Específica
		private static Integer Nuevo_id_uel_especifica() {
			Integer Ueles = 0;
			try {
				Statement st=con.createStatement(); // Instancia de consultas SQL
			
				SQL = "SELECT MAX(id_uel_especifica) AS UELES FROM UELESPECIFICA ";
				System.out.println(SQL);
				  try {
						ResultSet rs=st.executeQuery(SQL); // Leer Ultimo id
						if (rs.next()) {
							Ueles = rs.getInt("UELES")+1; // Sumar uno al id mas grande
						}
						else {
							Ueles = 1; // Si no encuentra registros se asigna el primero
						}
						System.out.println(	"Nueva Uel especifica = " + Ueles);
						return Ueles; // Retornar la variable			
				  }catch(SQLException sqlex) {
					  Ueles = 1; // Si se produce un error
					  System.out.println("No se encontro Uel especifica. Se asigna valor 1");
					  return 1;
				  }
			}catch(SQLException sqlex) {
				System.out.println("Error creando instancia de BD - "+sqlex);
				return 0;
			}
			
		}
		
		// Funcion para buscar o generar un nuevo id para Partida Uel Específica
				private static Integer Nuevo_id_partida_uel_especifica() {
					Integer Pueles = 0;
					try {
						Statement st=con.createStatement(); // Instancia de consultas SQL
					
						SQL = "SELECT MAX(id_partida_uel_especifica) AS PUELES FROM PARTIDAUELESPECIFICA ";
						System.out.println(SQL);
						  try {
								ResultSet rs=st.executeQuery(SQL); // Leer Ultimo id
								if (rs.next()) {
									Pueles = rs.getInt("PUELES")+1; // Sumar uno al id mas grande
								}
								else {
									Pueles = 1; // Si no encuentra registros se asigna el primero
								}
								System.out.println(	"Nueva Partida Uel especifica = " + Pueles);
								return Pueles; // Retornar la variable			
						  }catch(SQLException sqlex) {
							  Pueles = 1; // Si se produce un error
							  System.out.println("No se encontro Partida Uel especifica. Se asigna valor 1");
							  return 1;
						  }
					}catch(SQLException sqlex) {
						System.out.println("Error creando instancia de BD - "+sqlex);
						return 0;
					}
					
				}
	
	// Escribe en Base de Datos Proyectos y Acciones Centralizadas solamente
	@SuppressWarnings("resource")
	private static boolean escribe_ACProy(CategoriaPresupuestariaDTO registro, Integer id_Organismo) {
		// Escribir en la relacion Proyecto o Accion Centralizada segun registro.getTipoACProy()
		try {
			Statement st=con.createStatement(); // Instancia de consultas SQL
			System.out.println("Inicio de funcion escribe_ACProy");
			// determinar que tipo de insercion se realizara segun registro.getTipoACProy()
			Integer NACProy;
			String Truncado;
			// SQL2 se usa despues para buscar el id del registro insertado
			switch(registro.getTipoACProy()) {
			
			case 1: // Accion Centralizada
				NACProy = Nuevo_id_accion_centralizada();
				Truncado = registro.getNombreACProy(); // Tomar nombre de la Accion Centralizada
				if (Truncado.length() > 80) {
					// Lleva el nombre a menos de 80 caracteres
					Truncado = Truncado.substring(0,79);
				}
				SQL = "INSERT INTO ACCIONCENTRALIZADA (";
				SQL = SQL+"id_accion_centralizada, ";
				SQL = SQL+"id_organismo, ";
				SQL = SQL+"anio, ";
				SQL = SQL+"cod_accion_centralizada, ";
				SQL = SQL+"denominacion ";
				SQL = SQL+") values ("; 
				SQL = SQL+""+NACProy+", ";
				SQL= SQL+""+id_Organismo+", ";
				SQL = SQL+""+registro.getAnhoFiscal()+", ";
				SQL = SQL+"'"+registro.getCodigoACProy()+"', ";
				SQL = SQL+"'"+Truncado+"' ";
				SQL = SQL+") ";
				SQL = SQL+"";
				SQL2 = "SELECT ID_ACCION_CENTRALIZADA FROM ACCIONCENTRALIZADA WHERE ";
				SQL2 = SQL2+"id_organismo = "+id_Organismo+" ";
				SQL2 = SQL2+"AND anio = "+registro.getAnhoFiscal()+" ";
				SQL2 = SQL2+"AND cod_accion_centralizada = '"+registro.getCodigoACProy()+"' ";
			
				
				break;
				
			case 2: // Proyecto
				NACProy = Nuevo_id_proyecto(); // Generar nuevo id
				Truncado = registro.getNombreACProy(); // Tomar nombre del proyecto
				if (Truncado.length() > 80) {
					// Lleva el nombre a menos de 80 caracteres
					Truncado = Truncado.substring(0,79);
				}
				SQL = "INSERT INTO PROYECTO (";
				SQL = SQL+"id_proyecto, ";
				SQL = SQL+"id_organismo, ";
				SQL = SQL+"anio, ";
				SQL = SQL+"cod_proyecto, ";
				SQL = SQL+"enunciado ";
				SQL = SQL+") values ("; 
				SQL = SQL+""+NACProy+", ";
				SQL= SQL+""+id_Organismo+", ";
				SQL = SQL+""+registro.getAnhoFiscal()+", ";
				SQL = SQL+"'"+registro.getCodigoACProy()+"', ";
				SQL = SQL+"'"+Truncado+"' ";
				SQL = SQL+") ";
				SQL = SQL+"";
				SQL2 = "SELECT ID_PROYECTO FROM PROYECTO WHERE ";
				SQL2 = SQL2+"id_organismo = "+id_Organismo+" ";
				SQL2 = SQL2+"AND anio = "+registro.getAnhoFiscal()+" ";
				SQL2 = SQL2+"AND cod_proyecto = '"+registro.getCodigoACProy()+"' ";
				break;
	        default:
	            break;
	        }
			try {
				
				System.out.println(SQL);
			Boolean exec = st.execute(SQL);	
			System.out.println("Registro de Proyecto o Accion Centralizada realizado");
			System.out.println("****************************************************");
			tipoACPROY = null; // Indicar que se realizo la Insercion
				
			return exec; 
			}catch(SQLException sqlex) {
				System.out.println("Error insertando proyecto o accion centralizada - "+sqlex);
				return false; // Error al insertar
			}
			
		}catch(SQLException sqlex){
			System.out.println("Error creando instancia de BD - "+sqlex);
			return false;
		}
		
	}
	
	// Escribir acciones especificas en la BD
	@SuppressWarnings("resource")
	private static boolean escribe_AccionEspecifica(CategoriaPresupuestariaDTO registro) {
		// Para Insertar debe buscar el id correspondiente al Id_Proyecto o Id_Accion_Centralizada
		
		try {
			Statement st=con.createStatement(); // Instancia de consultas SQL
			System.out.println("Inicio escribe_AccionEspecifica");
			
	            IDAces = Nuevo_id_accion_especifica();
	            try {
	            	if (tipoACPROY == null) { // Evaluar si habia realizado escritura anterior
						 System.out.println(SQL2);
						 ResultSet rs=st.executeQuery(SQL2);
						 System.out.println("registro.getTipoACProy()="+registro.getTipoACProy());
						// Busca si es Accion Centralizada o Proyecto
						if (registro.getTipoACProy() == 1) {
							tipoACPROY = "A";
							codAC = registro.getCodigoACProy();
							codPROY = null;
							if (rs.next()) {
								IDAC=rs.getInt("ID_ACCION_CENTRALIZADA");
							}
						}else {
							tipoACPROY = "P";
							codPROY = registro.getCodigoACProy();
							codAC = null;
							if (rs.next()) {
								IDProy = rs.getInt("ID_PROYECTO");
							}			
						}
						
	            	}
	    			
				// Si es la misma Accion Especifica procesada anteriormente no se registra
				if (UltimoAETipo.compareTo(tipoACPROY) == 0 && 
						UltimoAEcod.compareTo(registro.getCodigoAccionEspecifica()) == 0 &&
						UltimoAEAnio.compareTo(registro.getAnhoFiscal())== 0 &&
						UltimoAEProy.compareTo(IDProy) == 0 &&
						UltimoAEAC.compareTo(IDAC) == 0) {
					 return false;				
				 }
				
			SQL = "INSERT INTO ACCIONESPECIFICA (";
			SQL = SQL+"id_accion_especifica, ";
			SQL = SQL+"cod_accion_especifica, ";
			SQL = SQL+"anio, ";
			SQL = SQL+"tipo, ";
			SQL = SQL+"denominacion, ";
			SQL = SQL+"id_proyecto, ";
			SQL = SQL+"id_accion_centralizada ";
			SQL = SQL+") values ("; 
			SQL = SQL+"" +IDAces+", ";
			SQL = SQL+"'"+registro.getCodigoAccionEspecifica()+"', ";
			SQL = SQL+""+registro.getAnhoFiscal()+", ";
			SQL = SQL+"'"+tipoACPROY+"', ";
			SQL = SQL+"'"+registro.getNombreAccionEspecifica()+"', ";
			SQL = SQL+""+IDProy+", ";
			SQL = SQL+""+IDAC+" ";
			SQL = SQL+") ";
			SQL = SQL+"";
			try {
				System.out.println(SQL);
			Boolean exec = st.execute(SQL);
			System.out.println("Accion Especifica Registrada");
			System.out.println("****************************************************");
			UltimoAETipo = tipoACPROY;
			UltimoAEcod = registro.getCodigoAccionEspecifica();
			UltimoAEAnio = registro.getAnhoFiscal(); 
			UltimoAEProy = IDProy;
			UltimoAEAC = IDAC;	 
			return exec;
			}catch(SQLException sqlex) {
				System.out.println("Error registrando Accion Especifica - "+sqlex);
				return false;
				
			}
		}catch (SQLException sqlex) { // fin de Proyectos/AC
			 System.out.println( "Error determinando tipo de Accion Especifica - "+sqlex);
			 return false; 
		 }
		}catch(SQLException sqlex) {
			System.out.println("Error creando instancia BD "+sqlex);
			return false;
		}
	}
		
	// Metodo que escribe el UEL Especifica.
private static boolean escribe_UelEspecifica(CategoriaPresupuestariaDTO registro) {
			Integer UELES = 0;
			try {
				Statement st=con.createStatement(); // Instancia de consultas SQL
				System.out.println("Inicio de Escribe Uel epecifica. UltimoAces = "+UltimoAces+" y UltimoUel = "+UltimoUel);
				UELES = Nuevo_id_uel_especifica(); 
			    // Busca el id_accion_especifica asociado al proyecto o accion centralizada
	                    
	                    SQL = "SELECT id_accion_especifica FROM ACCIONESPECIFICA WHERE ";
	    				SQL = SQL+"anio = "+registro.getAnhoFiscal()+" ";
	    				if (IDProy > 0) { // debe estar relacionada directamente con un proyecto
	    					SQL = SQL+"AND id_proyecto = "+IDProy+" ";
	    				}
	    				if (IDAC > 0) { // debe estar relacionada directamente con una Accion Centralizada
	    					SQL = SQL +"AND id_accion_centralizada = "+IDAC+" ";
	    				}
	    				try {
							System.out.println(SQL); // Para depuracion base de datos
							ResultSet rs=st.executeQuery(SQL);
							if (rs.next()) { // Si se obtuvo el id_accion_especifica
								IDAces = rs.getInt("id_accion_especifica");
								System.out.println("IDAces = "+IDAces);
							}
							// Buscar codigo de Unidad Ejecutora para obtener Id
							
							SQL = "SELECT id_unidad_ejecutora FROM UNIDADEJECUTORA WHERE ";
							SQL = SQL+"cod_unidad_ejecutora = '"+registro.getCodUnidadEjecutora()+"' ";
							try {
								System.out.println(SQL); // para depuracion en base de datos
								rs = st.executeQuery(SQL);
								if (rs.next()){
									IDuel = rs.getInt(1);
									System.out.println("IDuel = " + IDuel);
								}
							}catch(SQLException sqlex) {
								System.out.println("Error leyendo codigo de Unidad Ejecutora ");
							}
	    				}catch(SQLException sqlex) {
	    					System.out.println("Error leyendo Id_Accion_especifica ");
	    					return false;
	    				}	
	    				
	    				if (IDAces.compareTo(UltimoAces) == 0 && IDuel.compareTo(UltimoUel) == 0 ) {
	    					return false; // Ya se genero antes y no fue AC o Proyecto Diferente
	    				}
	    				
						
				SQL = "INSERT INTO UELESPECIFICA (";
				SQL = SQL+"id_uel_especifica, ";
				SQL = SQL+"anio, ";
				SQL = SQL+"id_unidad_ejecutora, ";
				SQL = SQL+"id_accion_especifica, ";
				SQL = SQL+"categoria_presupuesto ";
				SQL = SQL+") values ("; 
				SQL = SQL+"" +UELES+", ";
				SQL = SQL+""+registro.getAnhoFiscal()+", ";
				SQL = SQL+""+IDuel+", ";
				SQL = SQL+""+IDAces+", ";
				SQL = SQL+"'"+registro.getCategoriaPresupuestaria()+"' ";
				SQL = SQL+") ";
				SQL = SQL+"";
				try {
					System.out.println(SQL);
				Boolean exec = st.execute(SQL);
				UltimoAces = IDAces;
				UltimoUel = IDuel;
				System.out.println("UEL Especifica registrada");
				System.out.println("****************************************************");
				return exec;
				}catch(SQLException sqlex) {
					System.out.println("Error insertando UEL especifica ");
					return false;
				}
				
			
		}catch(SQLException sqlex) {
			System.out.println("Error creando instancia de BD ");
			return false;
		}
	}

// Registra la partida asociada a la UEL especifica de la categoria presupuestaria
private static boolean escribe_PartidaUelEspecifica(CategoriaPresupuestariaDTO registro) {
		Integer IDpartidauelespecifica = 0;
		Integer IDuelespecifica = 0;
	try {
		Statement st=con.createStatement(); // Instancia de consultas SQL
		IDpartidauelespecifica = Nuevo_id_partida_uel_especifica(); 
		
		// Busqueda de id_uel_especifica
		 SQL = "SELECT id_uel_especifica FROM UELESPECIFICA WHERE ";
		 SQL = SQL + "anio = "+registro.getAnhoFiscal()+" ";
		 SQL = SQL + "AND id_unidad_ejecutora = "+IDuel+" ";
		 SQL = SQL + "AND id_accion_especifica = "+IDAces+" ";
		 SQL = SQL + "AND categoria_presupuesto = '"+registro.getCategoriaPresupuestaria()+"' ";
		 try{
			 System.out.println(SQL);
			 ResultSet rs=st.executeQuery(SQL);
					 if (rs.next()) {
					IDuelespecifica = rs.getInt(1);
				 }

		 
		 SQL = "INSERT INTO PARTIDAUELESPECIFICA (";
		 SQL = SQL + "id_partida_uel_especifica, ";
		 SQL = SQL + "anio, ";
		 SQL = SQL + "id_uel_especifica, ";
		 SQL = SQL + "id_cuenta_presupuesto, ";
		 SQL = SQL + "id_fuente_financiamiento ";
		 SQL = SQL + ") values (";
		 SQL = SQL +""+IDpartidauelespecifica+", ";
		 SQL = SQL + ""+registro.getAnhoFiscal()+", ";
		 SQL = SQL + ""+IDuelespecifica+", ";
		 SQL = SQL + "'"+registro.getObjetoGasto()+"', ";
		 SQL = SQL + ""+registro.getFuenteFinanciamiento()+" ";
		 SQL = SQL + ") ";
		 SQL = SQL + "";
			try {
				System.out.println(SQL);
				Boolean exec = st.execute(SQL);
				System.out.println("partida UEL especifica Registrada");
				System.out.println("****************************************************");
				
				return true;
			}catch(SQLException sqlex) {
				System.out.println("Error Insertando partida UEL especifica - "+sqlex);
				return false;
			}
						
		 
		}catch (SQLException sqlex) {
			System.out.println("Error leyendo ID UEL especifica ");
			return false;
		}
		 
	}catch(SQLException sqlex){
		 System.out.println("Error creando instancia BD ");
		 return false;
	 }
	}
}
