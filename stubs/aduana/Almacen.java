/*
 * Stand-in for the customs web service, written for this project: its store and the replies of
 * every method sms.soap.ServidorSOAP calls. Users, countries, locations, operators and software
 * versions are read from the text files of stubs/datos at start. Documents live in memory only:
 * those received through enviaDocumento plus the seed documents listed in stubs/datos/semilla.txt,
 * which go through the same processing at start. Nothing is written to disk.
 */
package aduana;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Almacen {

	/** Una imagen recibida: el documento enviado y el resultado de su proceso. */
	static class Registro {
		String login, tipo, version, tipoAccion, nroRef, nroRefOrig, codEstado, nmNave;
		long idServ;
		int idImagen;
		Date fecha, fcAceptacion, fcEfectiva;
		Document doc;
		List<String> log = new ArrayList<String>();
	}

	private final List<String[]> usuarios, paises, locaciones, operadores, versiones;
	private final List<Registro> registros = new ArrayList<Registro>();
	private long ultimoId = 0;

	Almacen(File datos) throws Exception {
		usuarios = lee(new File(datos, "usuarios.txt"));
		paises = lee(new File(datos, "paises.txt"));
		locaciones = lee(new File(datos, "locaciones.txt"));
		operadores = lee(new File(datos, "operadores.txt"));
		versiones = lee(new File(datos, "versiones.txt"));
		// usuario;accion;archivo;numero-referencia: "enviar" procesa el archivo con esa referencia,
		// "conformar" conforma el documento aceptado con esa referencia.
		for (String[] s : lee(new File(datos, "semilla.txt"))) {
			if (s[1].equals("conformar")) {
				conforma(s[0], s[3]);
			} else {
				Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(datos, "documentos/" + s[2]));
				pon(doc, "numero-referencia", s[3]);
				recibe(s[0], s[3], doc);
			}
		}
	}

	/** Lineas de un archivo de datos separadas por ';'; las que empiezan con '#' son comentarios. */
	private static List<String[]> lee(File f) throws Exception {
		List<String[]> filas = new ArrayList<String[]>();
		for (String linea : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
			if (linea.trim().length() > 0 && !linea.startsWith("#"))
				filas.add(linea.split(";", -1));
		}
		return filas;
	}

	synchronized Object responde(String metodo, Map<String, String> p) throws Exception {
		if (metodo.equals("validaUser"))
			return validaUser(p.get("user"), p.get("pwd"));
		if (metodo.equals("enviaDocumento")) {
			valida(p.get("login"), p.get("clave"));
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(p.get("xml"))));
			return estado(recibe(p.get("login"), p.get("numeroReferencia"), doc));
		}
		if (metodo.equals("getDocumentStatus")) {
			valida(p.get("User"), p.get("Pwd"));
			return getDocumentStatus(p.get("User"), p.get("DocType"), p.get("Reference"));
		}
		if (metodo.equals("getXMLDocumento")) {
			valida(p.get("login"), p.get("clave"));
			Registro r = aprobado(p.get("login"), Long.parseLong(p.get("Id")), null);
			if (r == null)
				return xml(respuesta("No existe un documento aprobado con id " + p.get("Id"), null, 0));
			return xml(r.doc);
		}
		if (metodo.startsWith("getTIFx")) {
			valida(p.get("usuario"), p.get("clave"));
			return getTIF(p.get("usuario"), p.get("nroAcp"), p.get("fcDesde"), p.get("fcHasta"), p.get("tpDoc"), p.get("version"), p.get("tpEstado"));
		}
		valida(p.get("user"), p.get("pwd"));
		String user = p.get("user");
		if (metodo.equals("getDocsTramitadosxFecha") || metodo.equals("getDocsTramitadosxEstado")) {
			List<Registro> lista = new ArrayList<Registro>();
			for (Registro r : registros) {
				if (r.login.equals(user) && r.tipo.equals(p.get("tpDoc")) && r.version.equals(p.get("version"))
						&& enRango(r.fecha, p.get("fcDesde"), p.get("fcHasta"))
						&& (p.get("tpEstado") == null || grupo(r.codEstado).equals(p.get("tpEstado"))))
					lista.add(r);
			}
			return tramitados(lista);
		}
		if (metodo.equals("getDocTramitadoHist") || metodo.equals("getDocTramitadoxNro")) {
			List<Registro> lista = new ArrayList<Registro>();
			for (Registro r : registros) {
				if (r.login.equals(user) && referencia(r, p.get("nroRef")) && r.tipo.equals(p.get("tpDoc")) && r.version.equals(p.get("version"))
						&& (p.get("idImagen") == null || String.valueOf(r.idImagen).equals(p.get("idImagen")))
						&& (p.get("tpAccion") == null || r.tipoAccion.equals(p.get("tpAccion"))))
					lista.add(r);
			}
			return tramitados(lista);
		}
		if (metodo.equals("getDocStatus")) {
			for (Registro r : registros) {
				if (r.login.equals(user) && referencia(r, p.get("nroRef")))
					return "2";
			}
			return "0";
		}
		if (metodo.equals("getXMLDocAprobado") || metodo.equals("getXMLDocAprobadoxId")) {
			Registro r = aprobado(user, Long.parseLong(p.get("idServ")), p.get("idDoc"));
			return zlib(r == null ? "" : xml(r.doc));
		}
		if (metodo.equals("getXMLDocRechazado") || metodo.equals("getLogDocRechazado")) {
			String version = p.get("versionTpDoc");
			Registro rechazado = null;
			for (Registro r : registros) {
				if (r.login.equals(user) && r.codEstado.equals("rec") && referencia(r, p.get("nroRef")) && r.tipo.equals(p.get("tpDoc"))
						&& (version == null || r.version.equals(version)))
					rechazado = r;
			}
			if (metodo.equals("getLogDocRechazado"))
				return rechazado == null ? "" : String.join("###", rechazado.log);
			return zlib(rechazado == null ? "" : xml(rechazado.doc));
		}
		if (metodo.equals("getPaises") || metodo.equals("getIATA")) {
			StringBuilder sb = new StringBuilder();
			if (metodo.equals("getPaises")) {
				for (String[] pa : paises)
					sb.append(pa[2]).append('#').append(pa[1]).append('#').append(pa[0]).append(';');
			} else {
				String[] pa = pais(p.get("cdPais"));
				for (String[] l : locaciones) {
					if (pa != null && l[0].equals(pa[0]))
						sb.append(l[2]).append('#').append(l[1]).append('#').append(l[0]).append(';');
				}
			}
			return zlib(sb.toString());
		}
		Document doc = respuesta(null, null, -1);
		Element cont = doc.createElement("Registros");
		if (metodo.equals("getPaisesFerroviariotoXML")) {
			for (String[] pa : paises)
				item(cont, "codigo", pa[0], "glosa", pa[2]);
		} else if (metodo.equals("getONUSollenex")) {
			String[] pa = pais(p.get("cdPais"));
			for (String[] l : locaciones) {
				if (pa != null && l[0].equals(pa[0]))
					item(cont, "codigo", l[1], "glosa", l[2]);
			}
			if (pa != null)
				doc.getDocumentElement().setAttribute("codigo-pais", pa[0]);
		} else if (metodo.equals("getInfoEmisor")) {
			for (String[] u : usuarios) {
				if (u[0].equals(user))
					item(cont, "nombre", u[3], "nacionalidad", u[4], "tpId", u[5], "valorId", u[6], "direccion", u[7], "cdPais", u[8]);
			}
		} else if (metodo.equals("getVersionSMDT")) {
			for (String[] v : versiones) {
				if (v[0].equals(p.get("codSoft")) && v[4].equals(p.get("estado")))
					item(cont, "nivel", v[1], "modificaciones", v[2], "correcciones", v[3], "estado", v[4]);
			}
		} else if (metodo.equals("getGlosasIATA")) {
			for (String codigo : p.get("codigosIATA").split("[^A-Za-z0-9]+")) {
				for (String[] l : locaciones) {
					if (l[1].equals(codigo)) {
						String[] pa = pais(l[0]);
						item(cont, "valor", l[1], "descripcion", l[2], "nombreciudad", l[2], "nombrepais", pa[2], "codigopais", pa[0]);
					}
				}
			}
		} else if (metodo.equals("getOperadores")) {
			for (String[] o : operadores) {
				if (o[0].equals(p.get("tpOp")))
					item(cont, "rut", o[1], "nombre", o[2], "direccion", o[3], "ciudad", o[4]);
			}
		} else {
			throw new Exception("Método desconocido: " + metodo);
		}
		return registrosZlib(doc, cont);
	}

	private String validaUser(String login, String clave) {
		for (String[] u : usuarios) {
			if (u[0].equals(login) && u[1].equals(clave))
				return u[2].equals("S") ? "true" : "op_no_vigente";
		}
		return "false";
	}

	private void valida(String login, String clave) throws Exception {
		String v = validaUser(login, clave);
		if (v.equals("op_no_vigente"))
			throw new Exception("El usuario " + login + " no está vigente");
		if (!v.equals("true"))
			throw new Exception("Usuario o clave inválidos");
	}

	/** Procesa un documento recibido segun su tipo-accion y lo guarda. */
	private Registro recibe(String login, String ref, Document doc) {
		Element raiz = doc.getDocumentElement();
		Registro r = new Registro();
		r.login = login;
		r.tipo = raiz.getAttribute("tipo");
		r.version = raiz.getAttribute("version");
		r.tipoAccion = hijo(raiz, "tipo-accion");
		r.nroRef = ref;
		r.nroRefOrig = hijo(raiz, "numero-referencia-original").equals("") ? ref : hijo(raiz, "numero-referencia-original");
		r.nmNave = hijo(raiz, "nro-vagon").equals("") ? hijo(raiz, "tren") : hijo(raiz, "nro-vagon");
		r.fecha = ahora();
		r.fcEfectiva = r.fecha;
		r.doc = doc;
		r.idImagen = 1;
		r.codEstado = "rec";
		// El documento vigente que tiene esa referencia (numero de referencia o de aceptacion).
		Registro o = null;
		for (Registro x : registros) {
			if (x.idServ != 0 && x.login.equals(login) && x.tipo.equals(r.tipo) && referencia(x, ref))
				o = x;
		}
		String eo = o == null ? "" : o.codEstado;
		if (r.tipoAccion.equals("I")) {
			if (o == null) {
				r.idServ = ++ultimoId;
				r.nroRef = r.tipo + new SimpleDateFormat("yyyy").format(r.fecha) + String.format("%06d", r.idServ);
				r.codEstado = "acp";
			} else {
				r.log.add("E-El documento con número de referencia " + ref + " ya existe en el sistema");
				r.log.add("W-El documento " + ref + " fue aceptado con N° " + o.nroRef + " el " + new SimpleDateFormat("dd-MM-yyyy").format(o.fcAceptacion));
			}
		} else if ((r.tipoAccion.equals("M") || r.tipoAccion.equals("N")) && (eo.equals("acp") || eo.equals("mod"))
				|| r.tipoAccion.equals("A") && (eo.equals("cmp") || eo.equals("acl"))) {
			r.idServ = o.idServ;
			r.nroRef = o.nroRef;
			r.nroRefOrig = o.nroRefOrig;
			for (Registro x : registros) {
				if (x.idServ == r.idServ)
					r.idImagen++;
			}
			r.codEstado = r.tipoAccion.equals("M") ? "mod" : r.tipoAccion.equals("A") ? "acl" : "anu";
		} else if (r.tipoAccion.equals("A")) {
			r.log.add("E-No existe un documento conformado con número " + ref);
		} else if (r.tipoAccion.equals("M") || r.tipoAccion.equals("N")) {
			r.log.add("E-No existe un documento aceptado con número " + ref);
		} else {
			r.log.add("E-Tipo de acción inválido: " + r.tipoAccion);
		}
		if (r.idServ != 0) {
			r.fcAceptacion = r.fecha;
			pon(doc, "numero-aceptacion", r.nroRef);
			pon(doc, "id-documento-servidor", String.valueOf(r.idServ));
		}
		registros.add(r);
		// La anulacion deja anuladas todas las imagenes del documento.
		if (r.codEstado.equals("anu")) {
			for (Registro x : registros) {
				if (x.idServ == r.idServ) {
					x.codEstado = "anu";
					x.fcEfectiva = r.fecha;
				}
			}
		}
		return r;
	}

	/** Conformacion por Aduanas del documento aceptado con esa referencia. */
	private void conforma(String login, String ref) {
		Date ahora = ahora();
		for (Registro x : registros) {
			if (x.login.equals(login) && x.idServ != 0 && referencia(x, ref) && (x.codEstado.equals("acp") || x.codEstado.equals("mod"))) {
				x.codEstado = "cmp";
				x.fcEfectiva = ahora;
			}
		}
	}

	private static boolean referencia(Registro r, String ref) {
		return r.nroRef.equals(ref) || r.nroRefOrig.equals(ref);
	}

	/** Ultima imagen aprobada (no anulacion) de un documento; con idImagen, esa imagen. */
	private Registro aprobado(String login, long idServ, String idImagen) {
		Registro a = null;
		for (Registro x : registros) {
			if (x.login.equals(login) && x.idServ == idServ && !x.tipoAccion.equals("N")
					&& (idImagen == null || String.valueOf(x.idImagen).equals(idImagen)))
				a = x;
		}
		return a;
	}

	private static String estado(Registro r) {
		if (r.codEstado.equals("rec"))
			return "Rechazado";
		if (r.codEstado.equals("anu") && !r.tipoAccion.equals("N"))
			return "Anulado";
		return "Aprobado";
	}

	private String getDocumentStatus(String login, String tipo, String ref) throws Exception {
		Registro r = null;
		for (Registro x : registros) {
			if (x.login.equals(login) && x.tipo.equals(tipo) && referencia(x, ref))
				r = x;
		}
		if (r == null) {
			Document doc = respuesta("No existe el documento " + ref, "Error", 0);
			return xml(doc);
		}
		String estado = estado(r);
		Document doc = respuesta("Documento " + ref + " " + estado.toLowerCase() + (r.idServ != 0 ? ", N° " + r.nroRef : ""), estado, r.idServ);
		Element detalles = doc.createElement("Detalles");
		if (r.idServ != 0)
			item(detalles, "tipo", "Aceptacion", "valor", r.nroRef);
		if (estado.equals("Aprobado") && !r.tipoAccion.equals("N"))
			item(detalles, "tipo", "Instruccion", "valor", "tipo:bajar-documento");
		for (String linea : r.log)
			item(detalles, "tipo", linea.startsWith("E") ? "Error" : "Warning", "valor", linea);
		doc.getDocumentElement().appendChild(detalles);
		return xml(doc);
	}

	private Object getTIF(String login, String nroAcp, String desde, String hasta, String tipo, String version, String tpEstado) throws Exception {
		Document doc = respuesta(null, null, -1);
		Element cont = doc.createElement("Registros");
		for (Registro r : registros) {
			// Solo la ultima imagen vigente de cada documento.
			if (r.idServ == 0 || aprobado(login, r.idServ, null) != r || r.codEstado.equals("anu") || !r.tipo.equals(tipo) || !r.version.equals(version)
					|| nroAcp != null && !r.nroRef.equals(nroAcp) || desde != null && !enRango(r.fecha, desde, hasta))
				continue;
			String g = grupo(r.codEstado);
			if (tpEstado != null && !g.equals(tpEstado))
				continue;
			item(cont, "nroAcp", r.nroRef, "fecha", fecha(r.fecha), "idServ", String.valueOf(r.idServ), "tipoAccion", r.tipoAccion,
					"codEstado", g, "nroVagon", r.nmNave, "pesoNeto", suma(r.doc, "total-peso"), "pesoBruto", suma(r.doc, "peso-bruto"),
					"cantBultos", suma(r.doc, "total-bultos"), "estado", glosa(r.codEstado), "transito", hijo(r.doc.getDocumentElement(), "transito"));
		}
		return registrosZlib(doc, cont);
	}

	private Object tramitados(List<Registro> lista) throws Exception {
		Document doc = respuesta(null, null, -1);
		Element cont = doc.createElement("Registros");
		for (Registro r : lista) {
			item(cont, "nroRef", r.nroRef, "estado", glosa(r.codEstado), "idServ", String.valueOf(r.idServ), "fecha", fecha(r.fecha),
					"nroRefOrig", r.nroRefOrig, "fcAceptacion", fecha(r.fcAceptacion), "version", r.version, "nmNave", r.nmNave,
					"tipoAccion", r.tipoAccion, "situacion", "N", "idImagen", String.valueOf(r.idImagen), "codEstado", r.codEstado,
					"fcEfectiva", fecha(r.fcEfectiva));
		}
		return registrosZlib(doc, cont);
	}

	/** Los estados que pide getDocsTramitadosxEstado y getTIFxEstado: ACP, REC, CMP, ANU. */
	private static String grupo(String codEstado) {
		if (codEstado.equals("acp") || codEstado.equals("mod"))
			return "ACP";
		if (codEstado.equals("cmp") || codEstado.equals("acl"))
			return "CMP";
		return codEstado.toUpperCase();
	}

	private static String glosa(String codEstado) {
		String[][] g = { { "acp", "ACEPTADO" }, { "mod", "MODIFICADO" }, { "rec", "RECHAZADO" }, { "cmp", "CONFORMADO" }, { "acl", "ACLARADO" }, { "anu", "ANULADO" } };
		for (String[] x : g) {
			if (x[0].equals(codEstado))
				return x[1];
		}
		return codEstado;
	}

	private String[] pais(String codigoOId) {
		for (String[] pa : paises) {
			if (pa[0].equals(codigoOId) || pa[1].equals(codigoOId))
				return pa;
		}
		return null;
	}

	/** Fecha dentro del rango de dias dd-MM-yyyy, ambos incluidos. */
	private static boolean enRango(Date fecha, String desde, String hasta) throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
		f.setLenient(false);
		Calendar fin = Calendar.getInstance();
		fin.setTime(f.parse(hasta));
		fin.add(Calendar.DATE, 1);
		return !fecha.before(f.parse(desde)) && fecha.before(fin.getTime());
	}

	private static Date ahora() {
		return new Date(System.currentTimeMillis() / 1000 * 1000);
	}

	private static String fecha(Date d) {
		return d == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(d);
	}

	private static String suma(Document doc, String nombre) {
		BigDecimal total = BigDecimal.ZERO;
		NodeList nl = doc.getElementsByTagName(nombre);
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i).getTextContent().trim().length() > 0)
				total = total.add(new BigDecimal(nl.item(i).getTextContent().trim()));
		}
		return total.toPlainString();
	}

	/** Texto de un hijo directo de la raiz, "" si no esta. */
	private static String hijo(Element raiz, String nombre) {
		for (Node n = raiz.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(nombre))
				return n.getTextContent().trim();
		}
		return "";
	}

	/** Pone el valor en el hijo directo de la raiz con ese nombre, o lo agrega al final. */
	private static void pon(Document doc, String nombre, String valor) {
		Element raiz = doc.getDocumentElement();
		for (Node n = raiz.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(nombre)) {
				n.setTextContent(valor);
				return;
			}
		}
		Element e = doc.createElement(nombre);
		e.setTextContent(valor);
		raiz.appendChild(e);
	}

	/** Documento de respuesta; Mensaje, Estado e id-documento-servidor solo cuando se dan. */
	private static Document respuesta(String mensaje, String estado, long idServ) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element raiz = doc.createElement("Documento");
		raiz.setAttribute("tipo", "respuesta");
		raiz.setAttribute("version", "1.0");
		doc.appendChild(raiz);
		if (estado != null)
			pon(doc, "Estado", estado);
		if (mensaje != null)
			pon(doc, "Mensaje", mensaje);
		if (idServ >= 0)
			pon(doc, "id-documento-servidor", String.valueOf(idServ));
		return doc;
	}

	private static void item(Element cont, String... atributos) {
		Element e = cont.getOwnerDocument().createElement(cont.getNodeName().equals("Registros") ? "registro" : "detalle");
		for (int i = 0; i < atributos.length; i += 2)
			e.setAttribute(atributos[i], atributos[i + 1]);
		cont.appendChild(e);
	}

	/** Sin registros: el flujo zlib de una entrada vacia. */
	private static byte[] registrosZlib(Document doc, Element cont) throws Exception {
		if (!cont.hasChildNodes())
			return zlib("");
		doc.getDocumentElement().appendChild(cont);
		return zlib(xml(doc));
	}

	static String xml(Document doc) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter sw = new StringWriter();
		t.transform(new DOMSource(doc.getDocumentElement()), new StreamResult(sw));
		return sw.toString();
	}

	/** El flujo zlib del texto, como lo envía el servicio. */
	public static byte[] zlib(String texto) {
		Deflater d = new Deflater();
		d.setInput(texto.getBytes(StandardCharsets.UTF_8));
		d.finish();
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		while (!d.finished())
			salida.write(buf, 0, d.deflate(buf));
		d.end();
		return salida.toByteArray();
	}
}
