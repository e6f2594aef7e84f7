-- Esquema de la base de datos de Categoria Presupuestaria (PostgreSQL 15 o mas reciente)

-- Las llena el administrador
CREATE TABLE ORGANISMO (
	id_organismo serial PRIMARY KEY,
	cod_telralin text NOT NULL UNIQUE
);

CREATE TABLE UNIDADEJECUTORA (
	id_unidad_ejecutora serial PRIMARY KEY,
	cod_unidad_ejecutora text NOT NULL UNIQUE
);

-- Lineas tal como las devuelve el servicio web (las escribe GuardaDatos)
CREATE TABLE CATEGORIAPRESUPUESTARIA (
	id_organismo integer NOT NULL REFERENCES ORGANISMO,
	cod_telralin text,
	anho integer,
	cod_unidad_administ text,
	cod_unidad_ejecutora text,
	fuente_financiamiento integer,
	categoria_presupuestaria text,
	tipo_ac_proy integer,
	codigo_ac_proy text,
	nombre_ac_proy text,
	codigo_accion_especifica text,
	nombre_accion_especifica text,
	objeto_gasto text,
	nombre_objeto_gasto text
);

CREATE TABLE ACCIONCENTRALIZADA (
	id_accion_centralizada serial PRIMARY KEY,
	id_organismo integer NOT NULL REFERENCES ORGANISMO,
	anio integer NOT NULL,
	cod_accion_centralizada text NOT NULL,
	denominacion varchar(80),
	UNIQUE (id_organismo, anio, cod_accion_centralizada)
);

CREATE TABLE PROYECTO (
	id_proyecto serial PRIMARY KEY,
	id_organismo integer NOT NULL REFERENCES ORGANISMO,
	anio integer NOT NULL,
	cod_proyecto text NOT NULL,
	enunciado varchar(80),
	UNIQUE (id_organismo, anio, cod_proyecto)
);

-- tipo 'A' pertenece a una Accion Centralizada, 'P' a un Proyecto
CREATE TABLE ACCIONESPECIFICA (
	id_accion_especifica serial PRIMARY KEY,
	cod_accion_especifica text,
	anio integer NOT NULL,
	tipo char(1) NOT NULL,
	denominacion text,
	id_proyecto integer REFERENCES PROYECTO,
	id_accion_centralizada integer REFERENCES ACCIONCENTRALIZADA,
	UNIQUE NULLS NOT DISTINCT (anio, cod_accion_especifica, id_proyecto, id_accion_centralizada)
);

CREATE TABLE UELESPECIFICA (
	id_uel_especifica serial PRIMARY KEY,
	anio integer NOT NULL,
	id_unidad_ejecutora integer NOT NULL REFERENCES UNIDADEJECUTORA,
	id_accion_especifica integer NOT NULL REFERENCES ACCIONESPECIFICA,
	categoria_presupuesto text,
	UNIQUE NULLS NOT DISTINCT (anio, id_unidad_ejecutora, id_accion_especifica, categoria_presupuesto)
);

-- Una cuenta por objeto de gasto y anio
CREATE TABLE CUENTAPRESUPUESTO (
	id_cuenta_presupuesto serial PRIMARY KEY,
	anio integer NOT NULL,
	cod_cuenta_presupuesto text NOT NULL,
	denominacion text,
	UNIQUE (anio, cod_cuenta_presupuesto)
);

CREATE TABLE PARTIDAUELESPECIFICA (
	id_partida_uel_especifica serial PRIMARY KEY,
	anio integer NOT NULL,
	id_uel_especifica integer NOT NULL REFERENCES UELESPECIFICA,
	id_cuenta_presupuesto integer NOT NULL REFERENCES CUENTAPRESUPUESTO,
	id_fuente_financiamiento integer,
	UNIQUE NULLS NOT DISTINCT (id_uel_especifica, id_cuenta_presupuesto, id_fuente_financiamiento)
);

-- Cada linea de CATEGORIAPRESUPUESTARIA con su accion especifica y su unidad ejecutora ya registradas
CREATE VIEW LINEAUELESPECIFICA AS
	SELECT c.*, ae.id_accion_especifica, ue.id_unidad_ejecutora
	FROM CATEGORIAPRESUPUESTARIA c
	JOIN UNIDADEJECUTORA ue ON ue.cod_unidad_ejecutora = c.cod_unidad_ejecutora
	JOIN ACCIONESPECIFICA ae ON ae.anio = c.anho AND ae.cod_accion_especifica = c.codigo_accion_especifica
		AND ae.tipo = CASE c.tipo_ac_proy WHEN 1 THEN 'A' ELSE 'P' END
	LEFT JOIN ACCIONCENTRALIZADA ac ON ac.id_accion_centralizada = ae.id_accion_centralizada
	LEFT JOIN PROYECTO p ON p.id_proyecto = ae.id_proyecto
	WHERE c.id_organismo = COALESCE(ac.id_organismo, p.id_organismo)
		AND c.codigo_ac_proy = COALESCE(ac.cod_accion_centralizada, p.cod_proyecto);

-- Funciones que llama GuardaDatos con (id_organismo, anio fiscal). Cada una pasa las lineas del
-- organismo y anio a su tabla; lo ya registrado no se repite.

-- El nombre de mas de 80 caracteres se corta como en escribe_ACProy
CREATE FUNCTION registro_accion_centralizada(p_id_organismo integer, p_anio integer) RETURNS void AS $$
	INSERT INTO ACCIONCENTRALIZADA (id_organismo, anio, cod_accion_centralizada, denominacion)
	SELECT id_organismo, anho, codigo_ac_proy,
		CASE WHEN length(nombre_ac_proy) > 80 THEN substr(nombre_ac_proy, 1, 79) ELSE nombre_ac_proy END
	FROM CATEGORIAPRESUPUESTARIA
	WHERE id_organismo = p_id_organismo AND anho = p_anio AND tipo_ac_proy = 1
	ON CONFLICT DO NOTHING;
$$ LANGUAGE sql;

CREATE FUNCTION registro_proyecto(p_id_organismo integer, p_anio integer) RETURNS void AS $$
	INSERT INTO PROYECTO (id_organismo, anio, cod_proyecto, enunciado)
	SELECT id_organismo, anho, codigo_ac_proy,
		CASE WHEN length(nombre_ac_proy) > 80 THEN substr(nombre_ac_proy, 1, 79) ELSE nombre_ac_proy END
	FROM CATEGORIAPRESUPUESTARIA
	WHERE id_organismo = p_id_organismo AND anho = p_anio AND tipo_ac_proy = 2
	ON CONFLICT DO NOTHING;
$$ LANGUAGE sql;

CREATE FUNCTION registro_accion_especifica(p_id_organismo integer, p_anio integer) RETURNS void AS $$
	INSERT INTO ACCIONESPECIFICA (cod_accion_especifica, anio, tipo, denominacion, id_proyecto, id_accion_centralizada)
	SELECT c.codigo_accion_especifica, c.anho, CASE c.tipo_ac_proy WHEN 1 THEN 'A' ELSE 'P' END,
		c.nombre_accion_especifica, p.id_proyecto, ac.id_accion_centralizada
	FROM CATEGORIAPRESUPUESTARIA c
	LEFT JOIN ACCIONCENTRALIZADA ac ON c.tipo_ac_proy = 1 AND ac.id_organismo = c.id_organismo
		AND ac.anio = c.anho AND ac.cod_accion_centralizada = c.codigo_ac_proy
	LEFT JOIN PROYECTO p ON c.tipo_ac_proy = 2 AND p.id_organismo = c.id_organismo
		AND p.anio = c.anho AND p.cod_proyecto = c.codigo_ac_proy
	WHERE c.id_organismo = p_id_organismo AND c.anho = p_anio
		AND COALESCE(ac.id_accion_centralizada, p.id_proyecto) IS NOT NULL
	ON CONFLICT DO NOTHING;
$$ LANGUAGE sql;

CREATE FUNCTION registro_uel_especifica(p_id_organismo integer, p_anio integer) RETURNS void AS $$
	INSERT INTO UELESPECIFICA (anio, id_unidad_ejecutora, id_accion_especifica, categoria_presupuesto)
	SELECT anho, id_unidad_ejecutora, id_accion_especifica, categoria_presupuestaria
	FROM LINEAUELESPECIFICA
	WHERE id_organismo = p_id_organismo AND anho = p_anio
	ON CONFLICT DO NOTHING;
$$ LANGUAGE sql;

CREATE FUNCTION registro_cuenta_presupuesto(p_id_organismo integer, p_anio integer) RETURNS void AS $$
	INSERT INTO CUENTAPRESUPUESTO (anio, cod_cuenta_presupuesto, denominacion)
	SELECT anho, objeto_gasto, nombre_objeto_gasto
	FROM CATEGORIAPRESUPUESTARIA
	WHERE id_organismo = p_id_organismo AND anho = p_anio
	ON CONFLICT DO NOTHING;
$$ LANGUAGE sql;

CREATE FUNCTION registro_partida_uel_especifica(p_id_organismo integer, p_anio integer) RETURNS void AS $$
	INSERT INTO PARTIDAUELESPECIFICA (anio, id_uel_especifica, id_cuenta_presupuesto, id_fuente_financiamiento)
	SELECT l.anho, u.id_uel_especifica, cp.id_cuenta_presupuesto, l.fuente_financiamiento
	FROM LINEAUELESPECIFICA l
	JOIN UELESPECIFICA u ON u.anio = l.anho AND u.id_unidad_ejecutora = l.id_unidad_ejecutora
		AND u.id_accion_especifica = l.id_accion_especifica
		AND u.categoria_presupuesto IS NOT DISTINCT FROM l.categoria_presupuestaria
	JOIN CUENTAPRESUPUESTO cp ON cp.anio = l.anho AND cp.cod_cuenta_presupuesto = l.objeto_gasto
	WHERE l.id_organismo = p_id_organismo AND l.anho = p_anio
	ON CONFLICT DO NOTHING;
$$ LANGUAGE sql;
