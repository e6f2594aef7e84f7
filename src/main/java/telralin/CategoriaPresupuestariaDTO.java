package telralin;

// Una linea de categoria presupuestaria tal como la devuelve el servicio web
public class CategoriaPresupuestariaDTO {
	
	 private String idOrganismo;               // codigo del organismo (cod_telralin)
	 private Integer anhoFiscal;               // anio fiscal
	 private String codUnidadAdminist;         // codigo de unidad administradora
	 private String codUnidadEjecutora;        // codigo de unidad ejecutora
	 private Integer fuenteFinanciamiento;     // fuente de financiamiento
	 private String categoriaPresupuestaria;   // categoria presupuestaria
	 private Integer tipoACProy;               // 1 = Accion Centralizada, 2 = Proyecto
	 private String codigoACProy;              // codigo de Accion Centralizada o Proyecto
	 private String nombreACProy;              // nombre de Accion Centralizada o Proyecto
	 private String codigoAccionEspecifica;    // codigo de accion especifica
	 private String nombreAccionEspecifica;    // nombre de accion especifica
	 private String objetoGasto;               // codigo de objeto de gasto
	 private String nombreObjetoGasto;         // nombre de objeto de gasto
	 
	 //  Metodos Get y Set
	 public String getIdOrganismo(){return this.idOrganismo;}
	 public void setIdOrganismo(String idOrganismo){this.idOrganismo = idOrganismo;}
	 public Integer getAnhoFiscal(){return this.anhoFiscal;}
	 public void setAnhoFiscal(Integer anhoFiscal){this.anhoFiscal = anhoFiscal;}
	 public String getCodUnidadAdminist(){return this.codUnidadAdminist;}
	 public void setCodUnidadAdminist(String codUnidadAdminist){this.codUnidadAdminist = codUnidadAdminist;}
	 public String getCodUnidadEjecutora(){return this.codUnidadEjecutora;}
	 public void setCodUnidadEjecutora(String codUnidadEjecutora){this.codUnidadEjecutora = codUnidadEjecutora;}
	 public Integer getFuenteFinanciamiento(){return this.fuenteFinanciamiento;}
	 public void setFuenteFinanciamiento(Integer fuenteFinanciamiento){this.fuenteFinanciamiento = fuenteFinanciamiento;}
	 public String getCategoriaPresupuestaria(){return this.categoriaPresupuestaria;}
	 public void setCategoriaPresupuestaria(String categoriaPresupuestaria){this.categoriaPresupuestaria = categoriaPresupuestaria;}
	 public Integer getTipoACProy(){return this.tipoACProy;}
	 public void setTipoACProy(Integer tipoACProy){this.tipoACProy = tipoACProy;}
	 public String getCodigoACProy(){return this.codigoACProy;}
	 public void setCodigoACProy(String codigoACProy){this.codigoACProy = codigoACProy;}
	 public String getNombreACProy(){return this.nombreACProy;}
	 public void setNombreACProy(String nombreACProy){this.nombreACProy = nombreACProy;}
	 public String getCodigoAccionEspecifica(){return this.codigoAccionEspecifica;}
	 public void setCodigoAccionEspecifica(String codigoAccionEspecifica){this.codigoAccionEspecifica = codigoAccionEspecifica;}
	 public String getNombreAccionEspecifica(){return this.nombreAccionEspecifica;}
	 public void setNombreAccionEspecifica(String nombreAccionEspecifica){this.nombreAccionEspecifica = nombreAccionEspecifica;}
	 public String getObjetoGasto(){return this.objetoGasto;}
	 public void setObjetoGasto(String objetoGasto){this.objetoGasto = objetoGasto;}
	 public String getNombreObjetoGasto(){return this.nombreObjetoGasto;}
	 public void setNombreObjetoGasto(String nombreObjetoGasto){this.nombreObjetoGasto = nombreObjetoGasto;}
}
