/*
 * Saves four fixed lines through clCategoriaPresupuestaria.GuardaDatos into the PostgreSQL
 * database from /conf.properties and checks row counts per table, the id links between tables, and
 * the cutting of long names. Before each test, prepara opens its own connection, deletes the year
 * 1999 rows, organism PRUEBA and units PRU01 and PRU02, then inserts that organism and those two
 * units again. Leftovers from an earlier run therefore do not change the counts. Saving the same
 * data twice must add no rows, and the static con of clCategoriaPresupuestaria must be closed
 * after each save.
 */
package telralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Guardado en PostgreSQL (base de datos de /conf.properties con sql/esquema.sql cargado).
// Usa un organismo y un anio propios, que borra antes de cada prueba.
public class GuardaTest {
	
	 /**
	  * Every test row uses this year, and the deletes and counts filter on it.
	  */
	 private static final int ANHO = 1999;
	 /**
	  * These tables use column anio. CATEGORIAPRESUPUESTARIA uses anho and is handled apart.
	  */
	 private static final List<String> TABLAS = Arrays.asList("PARTIDAUELESPECIFICA", "UELESPECIFICA", "CUENTAPRESUPUESTO",
			 "ACCIONESPECIFICA", "ACCIONCENTRALIZADA", "PROYECTO");
	 /**
	  * 89 characters long, so substring(0, 79) in the test is valid.
	  */
	 private static final String NOMBRE_LARGO = "Accion centralizada de prueba con un nombre que pasa de los ochenta caracteres permitidos";
	 private Connection con;
	
	 @Before
	 public void prepara() throws Exception {
		 Properties conf = new Properties();
		 try (FileReader entrada = new FileReader("/conf.properties")) {
			 conf.load(entrada);
		 }
		 con = DriverManager.getConnection("jdbc:" + conf.getProperty("strManejador") + "://" + conf.getProperty("strServidor") + ":"
				 + conf.getProperty("strPuerto") + "/" + conf.getProperty("strBaseDatos"), conf.getProperty("strUsuario"), conf.getProperty("strPassword"));
		 // Rows that point to others, as in the join below, are deleted before the rows they point
		 // to. Organism and units go last.
		 ejecuta("DELETE FROM CATEGORIAPRESUPUESTARIA WHERE anho = ?", ANHO);
		 for (String tabla : TABLAS) {
			 ejecuta("DELETE FROM " + tabla + " WHERE anio = ?", ANHO);
		 }
		 ejecuta("DELETE FROM ORGANISMO WHERE cod_telralin = ?", "PRUEBA");
		 ejecuta("DELETE FROM UNIDADEJECUTORA WHERE cod_unidad_ejecutora IN (?, ?)", "PRU01", "PRU02");
		 ejecuta("INSERT INTO ORGANISMO (cod_telralin) VALUES (?)", "PRUEBA");
		 // NOEXISTE is never inserted, which is what the second test relies on.
		 ejecuta("INSERT INTO UNIDADEJECUTORA (cod_unidad_ejecutora) VALUES (?), (?)", "PRU01", "PRU02");
	 }
	
	 @After
	 public void cierra() throws Exception {
		 con.close();
	 }
	
	 private void ejecuta(String sql, Object... valores) throws Exception {
		 try (PreparedStatement ps = con.prepareStatement(sql)) {
			 // JDBC parameters start at 1, so value i binds to position i + 1.
			 for (int i = 0; i < valores.length; i++) ps.setObject(i + 1, valores[i]);
			 ps.execute();
		 }
	 }
	
	 /**
	  * Returns the first column of each row as text, so counts come back as strings such as "4".
	  */
	 private List<String> consulta(String sql, Object... valores) throws Exception {
		 List<String> filas = new ArrayList<String>();
		 try (PreparedStatement ps = con.prepareStatement(sql)) {
			 for (int i = 0; i < valores.length; i++) ps.setObject(i + 1, valores[i]);
			 ResultSet rs = ps.executeQuery();
			 while (rs.next()) filas.add(rs.getString(1));
		 }
		 return filas;
	 }
	
	 // Filas de cada tabla en el anio de prueba
	 private List<String> cuentas() throws Exception {
		 // Each count query gives one row, so the result has seven entries: categoria first, then
		 // the six TABLAS in order.
		 List<String> cuentas = consulta("SELECT count(*) FROM CATEGORIAPRESUPUESTARIA WHERE anho = ?", ANHO);
		 for (String tabla : TABLAS) {
			 cuentas.addAll(consulta("SELECT count(*) FROM " + tabla + " WHERE anio = ?", ANHO));
		 }
		 return cuentas;
	 }
	
	 private static CategoriaPresupuestariaDTO linea(String organismo, String uel, Integer fuente, String categoria, Integer tipo,
			 String acproy, String nombre, String aces, String objeto) {
		 CategoriaPresupuestariaDTO registro = new CategoriaPresupuestariaDTO();
		 registro.setIdOrganismo(organismo);
		 registro.setAnhoFiscal(ANHO);
		 registro.setCodUnidadAdminist("UA");
		 registro.setCodUnidadEjecutora(uel);
		 registro.setFuenteFinanciamiento(fuente);
		 registro.setCategoriaPresupuestaria(categoria);
		 registro.setTipoACProy(tipo);
		 registro.setCodigoACProy(acproy);
		 registro.setNombreACProy(nombre);
		 registro.setCodigoAccionEspecifica(aces);
		 registro.setNombreAccionEspecifica("Accion especifica " + aces);
		 registro.setObjetoGasto(objeto);
		 registro.setNombreObjetoGasto("Objeto " + objeto);
		 return registro;
	 }
	
	 private static void guarda(String organismo) {
		 clCategoriaPresupuestaria categoria = new clCategoriaPresupuestaria();
		 categoria.setCod_Telralin(organismo);
		 categoria.setp_anho_fiscal(ANHO);
		 // The two PRU01 lines share C1, AC9 and 01 and differ only in objeto. The third repeats
		 // objeto 4.01 under PRU02/C2/02. The fourth is project P9 with fuente 2. This gives 4
		 // categorias and partidas, 3 UEL especificas, 3 cuentas (4.01, 4.02, 4.03), 3 acciones
		 // especificas (AC9/01, AC9/02, P9/01), 1 AC and 1 project.
		 categoria.setDatos(new ArrayList<CategoriaPresupuestariaDTO>(Arrays.asList(
				 linea(organismo, "PRU01", 1, "C1", 1, "AC9", NOMBRE_LARGO, "01", "4.01"),
				 linea(organismo, "PRU01", 1, "C1", 1, "AC9", NOMBRE_LARGO, "01", "4.02"),
				 linea(organismo, "PRU02", 1, "C2", 1, "AC9", NOMBRE_LARGO, "02", "4.01"),
				 linea(organismo, "PRU02", 2, "C3", 2, "P9", "Proyecto de prueba", "01", "4.03"))));
		 categoria.GuardaDatos(categoria.getDatos());
	 }
	
	 @Test
	 public void registraCadaTablaUnaVez() throws Exception {
		 guarda("PRUEBA");
		 // categoria, partida, uel, cuenta, accion especifica, accion centralizada, proyecto
		 List<String> esperadas = Arrays.asList("4", "4", "3", "3", "3", "1", "1");
		 assertEquals(esperadas, cuentas());
		 // Cada partida enlazada por sus ids hasta su organismo
		 assertEquals(Arrays.asList(
				 "PRUEBA|AC9|A|01|PRU01|C1|4.01|1",
				 "PRUEBA|AC9|A|01|PRU01|C1|4.02|1",
				 "PRUEBA|AC9|A|02|PRU02|C2|4.01|1",
				 "PRUEBA|P9|P|01|PRU02|C3|4.03|2"),
				 consulta("SELECT concat_ws('|', o.cod_telralin, COALESCE(ac.cod_accion_centralizada, p.cod_proyecto), ae.tipo, "
						 + "ae.cod_accion_especifica, ue.cod_unidad_ejecutora, u.categoria_presupuesto, cp.cod_cuenta_presupuesto, "
						 + "pu.id_fuente_financiamiento) AS fila "
						 + "FROM PARTIDAUELESPECIFICA pu "
						 + "JOIN UELESPECIFICA u ON u.id_uel_especifica = pu.id_uel_especifica "
						 + "JOIN UNIDADEJECUTORA ue ON ue.id_unidad_ejecutora = u.id_unidad_ejecutora "
						 + "JOIN ACCIONESPECIFICA ae ON ae.id_accion_especifica = u.id_accion_especifica "
						 + "JOIN CUENTAPRESUPUESTO cp ON cp.id_cuenta_presupuesto = pu.id_cuenta_presupuesto "
						 + "LEFT JOIN ACCIONCENTRALIZADA ac ON ac.id_accion_centralizada = ae.id_accion_centralizada "
						 + "LEFT JOIN PROYECTO p ON p.id_proyecto = ae.id_proyecto "
						 + "JOIN ORGANISMO o ON o.id_organismo = COALESCE(ac.id_organismo, p.id_organismo) "
						 + "WHERE pu.anio = ? ORDER BY fila", ANHO));
		 // El nombre de mas de 80 caracteres se corta a 79
		 assertEquals(Arrays.asList(NOMBRE_LARGO.substring(0, 79)),
				 consulta("SELECT denominacion FROM ACCIONCENTRALIZADA WHERE anio = ?", ANHO));
		 // Same data saved again. Unchanged counts show nothing is inserted twice.
		 guarda("PRUEBA");
		 assertEquals(esperadas, cuentas());
		 assertTrue(clCategoriaPresupuestaria.con.isClosed());
	 }
	
	 @Test
	 public void organismoInexistenteNoEscribeNada() throws Exception {
		 // NOEXISTE has no ORGANISMO row, and all seven counts must stay at zero.
		 guarda("NOEXISTE");
		 assertEquals(Arrays.asList("0", "0", "0", "0", "0", "0", "0"), cuentas());
		 // La conexion se cierra tambien cuando falla
		 assertTrue(clCategoriaPresupuestaria.con.isClosed());
	 }
}
