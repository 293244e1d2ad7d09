/*
 * Sends SOAP RPC calls to a remote document service and turns the replies into documentWrapper
 * objects, strings, int codes or Vectors of Hashtables. Each public method names a remote
 * operation, pairs parameter names with string values by index and passes them to invocaServicio,
 * which applies optional proxy settings and returns the raw reply or throws. Byte-array replies
 * are zlib streams that descomprimeDato inflates before they are parsed as XML or as ';'/'#'
 * delimited text. Vector-returning methods catch every Exception: they return a Vector led by a
 * "cabecera" marker and append "error" on failure. The proxy setters work only on an instance
 * built with useProxy true.
 */
package sms.soap;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import sollenex.gui.form.actions.VersionAction;

import gui.util.Util;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.Inflater;

import org.apache.soap.SOAPException;
import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;
import org.apache.soap.transport.http.SOAPHTTPConnection;

public class ServidorSOAP {
	/**
	 * Proxy credentials and address stay null until the matching setter runs; invocaServicio reads
	 * them again on every call, so a later change affects later calls.
	 */
	private java.lang.String proxyUserName=null;
	private java.lang.String proxyPassword=null;
	private java.lang.String proxyHost=null;
	private java.lang.String proxyPort=null;
	/**
	 * Endpoint URL: the caller's base URL with VersionAction.getServiceName() appended, fixed at
	 * construction.
	 */
	private java.lang.String strUrl=null;
	/**
	 * Gates both the setters, which throw when it is false, and the proxy branch in
	 * invocaServicio.
	 */
	private boolean useProxy=false;
	private Parameter parameter=null;

/**
 * A null strUrl throws before any field is set; otherwise the service name is joined by plain
 * concatenation with no separator added, so the base URL must already end where the service name
 * should start.
 */
public ServidorSOAP(String strUrl,boolean useProxy) throws Exception {
	super();
	if(strUrl!=null){
		this.strUrl=strUrl+VersionAction.getServiceName();
		this.useProxy=useProxy;
	}
	else throw new Exception("Parámetro strUrl no puede ser nulo");
}
/**
 * Sends the document's type code and reference with the credentials, casts the reply to String and
 * parses it as XML; any failure, including a reply that is not a String, propagates to the caller.
 */
public documentWrapper consultaDocumento(Documento documento,String user,String password) throws Exception {
	String nombreMetodo="getDocumentStatus";
	String [] nombreParams={"DocType","Reference","User","Pwd"};
	String [] valorParams={documento.getTipoDocumento().getCodigo(),documento.getNumeroReferencia(),user,password};
	String obj=(String)invocaServicio(nombreMetodo, nombreParams,valorParams) ;
	return new documentWrapper(obj);
}
/**
 * The reply value is ignored; only a thrown Exception signals failure.
 */
public void enviaDocumento(Documento documento,String login, String clave) throws Exception {
	String nombreMetodo="enviaDocumento";
	String [] nombreParams={"login","clave","numeroReferencia","xml"};
	// The reference comes from the numero-referencia attribute and the body from toXMLOnlyData(),
	// both read from getDocXML().
	String [] valorParams={login, clave,documento.getDocXML().getAttribute("numero-referencia"),documento.getDocXML().toXMLOnlyData()};
	String obj=(String)invocaServicio(nombreMetodo, nombreParams,valorParams) ;

}
public documentWrapper getXMLDocumento(String login,String clave,Documento documento) throws Exception{
	String nombreMetodo="getXMLDocumento";
	String [] nombreParams={"login","clave","Id"};
	// This check sits outside the try below, so a missing server id throws its own message without
	// the download-failure prefix.
	Long idServidor=documento.getDocXML().getLongAttribute("id-documento-servidor");
	if(idServidor==null){
		throw new Exception("El documento no tiene el atributo id-documento-servidor. No se puede descargar una nueva versión desde el servidor");
	}
	String [] valorParams={login,clave,idServidor.toString()};
	try{
		String obj=(String)invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		documentWrapper doc=new documentWrapper(obj);
		// The downloaded document is accepted only when its trimmed doc type equals the local one;
		// any other reply is treated as an error whose text is the reply's Mensaje attribute.
		if(doc.getDocType().trim().equals(documento.getDocXML().getDocType())){
			return doc;
		}else{
			throw new Exception(doc.getAttribute("Mensaje"));
		}
	}catch(Exception ex){
		ex.printStackTrace();
		throw new Exception("No se puede descargar una nueva versión del documento desde el servidor.\n"+
			"El error retornado es: "+ex.getMessage());
	}
}
/**
 * Maps the validaUser reply to a code: "true" gives 1, "op_no_vigente" gives 3, any other string
 * falls through to 0, and any exception gives 2.
 */
public int isUserValido(String usuario, String clave) {
	int estado=0;
	String nombreMetodo="validaUser";
	String [] nombreParams={"user","pwd"};
	String [] valorParams={usuario,clave};
	try {
		String obj=(String)invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		if(obj.equals("true")) return 1;
		else if(obj.equals("op_no_vigente")) return 3;

	} catch (Exception e) {
		estado=2;
		e.printStackTrace();
	}
	return estado;
}
public String getTPDocEnvio(String usuario, String clave) {
	String tipoEnvio="";
	// Calls the same remote validaUser operation as isUserValido but returns the raw reply text
	// instead of a code; on failure it returns the empty string.
	String nombreMetodo="validaUser";
	String [] nombreParams={"user","pwd"};
	String [] valorParams={usuario,clave};
	try {
		String obj=(String)invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		tipoEnvio=obj;
	} catch (Exception e) {
		e.printStackTrace();
	}
	return tipoEnvio;
}
/**
 * Result shape shared by the list methods below: index 0 holds the string "cabecera", followed by
 * one Hashtable per item of the Registros container; with no such container, or an empty
 * decompressed reply, only the marker is returned.
 */
public Vector getDocsTramitados(String user,String pwd,String fcDesde,String fcHasta,String tpDoc,String version) {
	Vector resultado=new Vector();
	String nombreMetodo="getDocsTramitadosxFecha";
	String [] nombreParams={"user","pwd","fcDesde","fcHasta","tpDoc","version"};
	String [] valorParams={user,pwd,fcDesde,fcHasta,tpDoc,version};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj.length>0){
			resultado.add("cabecera");
			// new String(obj) decodes with the platform default charset, so non-ASCII text in the
			// reply depends on the machine running the client.
			String xmlString=new String(obj);
			documentWrapper dw=new documentWrapper(xmlString);
			if(dw.existContainer("Registros")){
				Enumeration e=dw.getContainer("Registros").getItems();
				while(e.hasMoreElements()){
					ContainerItem ci=(ContainerItem)e.nextElement();
					Properties pp=(ci.getAttributes());
					// Hashtable rejects null values, so an item lacking any of the attributes
					// below makes put throw; the catch then appends "error" after the records
					// already collected, giving for example [cabecera, registro1, error].
					Hashtable registro=new Hashtable();
					registro.put("nroRef",pp.get("nroRef"));
					registro.put("estado",pp.get("estado"));
					registro.put("idServ",pp.get("idServ"));
					registro.put("fecha",pp.get("fecha"));
					registro.put("nroRefOrig",pp.get("nroRefOrig"));
					registro.put("fcAceptacion",pp.get("fcAceptacion"));
					registro.put("version",pp.get("version"));
					registro.put("nmNave",pp.get("nmNave"));
					registro.put("tipoAccion",pp.get("tipoAccion"));
					registro.put("situacion",pp.get("situacion"));
					registro.put("idImagen",pp.get("idImagen"));
					registro.put("codEstado",pp.get("codEstado"));
					resultado.add(registro);
				}
			}
		}else{
			resultado.add("cabecera");
		}
	} catch (Exception e) {
		// "error" sits at index 0 only when the failure happens before the marker is added, so
		// callers have to look for it at the end as well.
		resultado.add("error");
		e.printStackTrace();
	}
	return resultado;
}
/**
 * Same request and parsing as getDocsTramitados, with the extra tpEstado parameter sent to
 * getDocsTramitadosxEstado.
 */
public Vector getDocsTramitadosPorEstado(String user,String pwd,String fcDesde,String fcHasta,String tpDoc,String version, String tpEstado) {
	Vector resultado=new Vector();
	String nombreMetodo="getDocsTramitadosxEstado";
	String [] nombreParams={"user","pwd","fcDesde","fcHasta","tpDoc","version", "tpEstado"};
	String [] valorParams={user,pwd,fcDesde,fcHasta,tpDoc,version,tpEstado};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj.length>0){
			resultado.add("cabecera");
			String xmlString=new String(obj);
			documentWrapper dw=new documentWrapper(xmlString);
			if(dw.existContainer("Registros")){
				Enumeration e=dw.getContainer("Registros").getItems();
				while(e.hasMoreElements()){
					ContainerItem ci=(ContainerItem)e.nextElement();
					Properties pp=(ci.getAttributes());
					Hashtable registro=new Hashtable();
					registro.put("nroRef",pp.get("nroRef"));
					registro.put("estado",pp.get("estado"));
					registro.put("idServ",pp.get("idServ"));
					registro.put("fecha",pp.get("fecha"));
					registro.put("nroRefOrig",pp.get("nroRefOrig"));
					registro.put("fcAceptacion",pp.get("fcAceptacion"));
					registro.put("version",pp.get("version"));
					registro.put("nmNave",pp.get("nmNave"));
					registro.put("tipoAccion",pp.get("tipoAccion"));
					registro.put("situacion",pp.get("situacion"));
					registro.put("idImagen",pp.get("idImagen"));
					registro.put("codEstado",pp.get("codEstado"));
					resultado.add(registro);
				}
			}
		}else{
			resultado.add("cabecera");
		}
	} catch (Exception e) {
		resultado.add("error");
		e.printStackTrace();
	}
	return resultado;
}
/**
 * Looks up by nroAcp rather than by date range and reads a different attribute set per item; every
 * one of the eleven attributes below must be present or the result ends in "error".
 */
public Vector getTIFxNro(String usuario,String clave,String nroAcp,String tpDoc,String version) {
	Vector resultado=new Vector();
	String nombreMetodo="getTIFxNro";
	String [] nombreParams={"usuario","clave","nroAcp","tpDoc","version"};
	String [] valorParams={usuario,clave,nroAcp,tpDoc,version};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj.length>0){
			resultado.add("cabecera");
			String xmlString=new String(obj);
			documentWrapper dw=new documentWrapper(xmlString);
			if(dw.existContainer("Registros")){
				Enumeration e=dw.getContainer("Registros").getItems();
				while(e.hasMoreElements()){
					ContainerItem ci=(ContainerItem)e.nextElement();
					Properties pp=(ci.getAttributes());
					Hashtable registro=new Hashtable();
					registro.put("nroAcp",pp.get("nroAcp"));
					registro.put("fecha",pp.get("fecha"));
					registro.put("idServ",pp.get("idServ"));
					registro.put("tipoAccion",pp.get("tipoAccion"));
					registro.put("codEstado",pp.get("codEstado"));
					registro.put("nroVagon",pp.get("nroVagon"));
					registro.put("pesoNeto",pp.get("pesoNeto"));
					registro.put("pesoBruto",pp.get("pesoBruto"));
					registro.put("cantBultos",pp.get("cantBultos"));
					registro.put("estado",pp.get("estado"));
					registro.put("transito",pp.get("transito"));
					resultado.add(registro);
				}
			}
		}else{
			resultado.add("cabecera");
		}
	} catch (Exception e) {
		resultado.add("error");
		e.printStackTrace();
	}
	return resultado;
}
/**
 * Date-range variant of getTIFxNro with the same attribute set and the same "cabecera"/"error"
 * conventions.
 */
public Vector getTIFxFecha(String usuario,String clave,String fcDesde,String fcHasta,String tpDoc,String version) {
	Vector resultado=new Vector();
	String nombreMetodo="getTIFxFecha";
	String [] nombreParams={"usuario","clave","fcDesde","fcHasta","tpDoc","version"};
	String [] valorParams={usuario,clave,fcDesde,fcHasta,tpDoc,version};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj.length>0){
			resultado.add("cabecera");
			String xmlString=new String(obj);
			documentWrapper dw=new documentWrapper(xmlString);
			if(dw.existContainer("Registros")){
				Enumeration e=dw.getContainer("Registros").getItems();
				while(e.hasMoreElements()){
					ContainerItem ci=(ContainerItem)e.nextElement();
					Properties pp=(ci.getAttributes());
					Hashtable registro=new Hashtable();
					registro.put("nroAcp",pp.get("nroAcp"));
					registro.put("fecha",pp.get("fecha"));
					registro.put("idServ",pp.get("idServ"));
					registro.put("tipoAccion",pp.get("tipoAccion"));
					registro.put("codEstado",pp.get("codEstado"));
					registro.put("nroVagon",pp.get("nroVagon"));
					registro.put("pesoNeto",pp.get("pesoNeto"));
					registro.put("pesoBruto",pp.get("pesoBruto"));
					registro.put("cantBultos",pp.get("cantBultos"));
					registro.put("estado",pp.get("estado"));
					registro.put("transito",pp.get("transito"));
					resultado.add(registro);
				}
			}
		}else{
			resultado.add("cabecera");
		}
	} catch (Exception e) {
		resultado.add("error");
		e.printStackTrace();
	}
	return resultado;
}
/**
 * State-filtered variant of getTIFxFecha; tpEstado is sent as the seventh parameter.
 */
public Vector getTIFxEstado(String usuario,String clave,String fcDesde,String fcHasta,String tpDoc,String version,String tpEstado) {
	Vector resultado=new Vector();
	String nombreMetodo="getTIFxEstado";
	String [] nombreParams={"usuario","clave","fcDesde","fcHasta","tpDoc","version","tpEstado"};
	String [] valorParams={usuario,clave,fcDesde,fcHasta,tpDoc,version,tpEstado};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj.length>0){
			resultado.add("cabecera");
			String xmlString=new String(obj);
			documentWrapper dw=new documentWrapper(xmlString);
			if(dw.existContainer("Registros")){
				Enumeration e=dw.getContainer("Registros").getItems();
				while(e.hasMoreElements()){
					ContainerItem ci=(ContainerItem)e.nextElement();
					Properties pp=(ci.getAttributes());
					Hashtable registro=new Hashtable();
					registro.put("nroAcp",pp.get("nroAcp"));
					registro.put("fecha",pp.get("fecha"));
					registro.put("idServ",pp.get("idServ"));
					registro.put("tipoAccion",pp.get("tipoAccion"));
					registro.put("codEstado",pp.get("codEstado"));
					registro.put("nroVagon",pp.get("nroVagon"));
					registro.put("pesoNeto",pp.get("pesoNeto"));
					registro.put("pesoBruto",pp.get("pesoBruto"));
					registro.put("cantBultos",pp.get("cantBultos"));
					registro.put("estado",pp.get("estado"));
					registro.put("transito",pp.get("transito"));
					resultado.add(registro);
				}
			}
		}else{
			resultado.add("cabecera");
		}
	} catch (Exception e) {
		resultado.add("error");
		e.printStackTrace();
	}
	return resultado;
}
/**
 * Returns the history entries for one reference; compared with getDocsTramitados each item also
 * carries fcEfectiva, and all thirteen attributes must be present.
 */
public Vector getDocTramitadoHist(String user,String pwd,String nroRef,String tpDoc,String version) {
	Vector resultado=new Vector();
	String nombreMetodo="getDocTramitadoHist";
	String [] nombreParams={"user","pwd","nroRef","tpDoc","version"};
	String [] valorParams={user,pwd,nroRef,tpDoc,version};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj.length>0){
			resultado.add("cabecera");
			String xmlString=new String(obj);
			documentWrapper dw=new documentWrapper(xmlString);
			if(dw.existContainer("Registros")){
				Enumeration e=dw.getContainer("Registros").getItems();
				while(e.hasMoreElements()){
					ContainerItem ci=(ContainerItem)e.nextElement();
					Properties pp=(ci.getAttributes());
					Hashtable registro=new Hashtable();
					registro.put("nroRef",pp.get("nroRef"));
					registro.put("estado",pp.get("estado"));
					registro.put("idServ",pp.get("idServ"));
					registro.put("fecha",pp.get("fecha"));
					registro.put("nroRefOrig",pp.get("nroRefOrig"));
					registro.put("fcAceptacion",pp.get("fcAceptacion"));
					registro.put("version",pp.get("version"));
					registro.put("nmNave",pp.get("nmNave"));
					registro.put("tipoAccion",pp.get("tipoAccion"));
					registro.put("idImagen",pp.get("idImagen"));
					registro.put("codEstado",pp.get("codEstado"));
					registro.put("fcEfectiva",pp.get("fcEfectiva"));
					registro.put("situacion",pp.get("situacion"));
					resultado.add(registro);
				}
			}
		}else{
			resultado.add("cabecera");
		}
	} catch (Exception e) {
		resultado.add("error");
		e.printStackTrace();
	}
	return resultado;
}
/**
 * Single-reference lookup narrowed by idImagen and tpAccion; items carry fcEfectiva but not
 * situacion, so a reply lacking situacion still parses.
 */
public Vector getDocTramitado(String user,String pwd,String nroRef,String tpDoc,String version,String idImagen,String tpAccion) {
	Vector resultado=new Vector();
	String nombreMetodo="getDocTramitadoxNro";
	String [] nombreParams={"user","pwd","nroRef","tpDoc","version","idImagen","tpAccion"};
	String [] valorParams={user,pwd,nroRef,tpDoc,version,idImagen,tpAccion};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj.length>0){
			resultado.add("cabecera");
			String xmlString=new String(obj);
			documentWrapper dw=new documentWrapper(xmlString);
			if(dw.existContainer("Registros")){
				Enumeration e=dw.getContainer("Registros").getItems();
				while(e.hasMoreElements()){
					ContainerItem ci=(ContainerItem)e.nextElement();
					Properties pp=(ci.getAttributes());
					Hashtable registro=new Hashtable();
					registro.put("nroRef",pp.get("nroRef"));
					registro.put("estado",pp.get("estado"));
					registro.put("idServ",pp.get("idServ"));
					registro.put("fecha",pp.get("fecha"));
					registro.put("nroRefOrig",pp.get("nroRefOrig"));
					registro.put("fcAceptacion",pp.get("fcAceptacion"));
					registro.put("version",pp.get("version"));
					registro.put("nmNave",pp.get("nmNave"));
					registro.put("tipoAccion",pp.get("tipoAccion"));
					registro.put("idImagen",pp.get("idImagen"));
					registro.put("codEstado",pp.get("codEstado"));
					registro.put("fcEfectiva",pp.get("fcEfectiva"));
					resultado.add(registro);
				}
			}
		}else{
			resultado.add("cabecera");
		}
	} catch (Exception e) {
		resultado.add("error");
		e.printStackTrace();
	}
	return resultado;
}
/**
 * True only when the reply equals "2"; a null reply, any other value or any exception yields
 * false.
 */
public boolean isDocProcesado(String user,String pwd,String nroRef) {
	String estado="";
	String nombreMetodo="getDocStatus";
	String [] nombreParams={"user","pwd","nroRef"};
	String [] valorParams={user,pwd,nroRef};
	try {
		String obj=(String)invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		estado=obj;
	} catch (Exception e) {
		e.printStackTrace();
		estado="";
	}
	return (estado!=null && estado.equals("2"));
}
/**
 * Returns the inflated XML text, or "error" when the call or decompression fails; a null or
 * corrupt reply makes descomprimeDato throw, so it is reported as "error" rather than as an empty
 * string.
 */
public String getXMLDocAprobado(String user,String pwd,String idServ) {
	String xml="";
	String nombreMetodo="getXMLDocAprobado";
	String [] nombreParams={"user","pwd","idServ"};
	String [] valorParams={user,pwd,idServ};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj!=null){
			xml=new String(obj);
		}
	} catch (Exception e) {
		xml="error";
		e.printStackTrace();
	}
	return xml;
}
/**
 * Same as getXMLDocAprobado with the extra idDoc parameter sent to getXMLDocAprobadoxId.
 */
public String getXMLDocAprobadoxId(String user,String pwd,String idServ,String idDoc) {
	String xml="";
	String nombreMetodo="getXMLDocAprobadoxId";
	String [] nombreParams={"user","pwd","idServ","idDoc"};
	String [] valorParams={user,pwd,idServ,idDoc};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj!=null){
			xml=new String(obj);
		}
	} catch (Exception e) {
		xml="error";
		e.printStackTrace();
	}
	return xml;
}
/**
 * Same pattern for rejected documents; tpQueue is passed through unchanged as the sixth parameter.
 */
public String getXMLDocRechazado(String user,String pwd,String nroRef,String tpDoc,String versionTpDoc,String tpQueue) {
	String xml="";
	String nombreMetodo="getXMLDocRechazado";
	String [] nombreParams={"user","pwd","nroRef","tpDoc","versionTpDoc","tpQueue"};
	String [] valorParams={user,pwd,nroRef,tpDoc,versionTpDoc,tpQueue};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj!=null){
			xml=new String(obj);
		}
	} catch (Exception e) {
		xml="error";
		e.printStackTrace();
	}
	return xml;
}
/**
 * The reply here is a plain String, not compressed bytes, so descomprimeDato is not involved and a
 * null reply makes length() throw, ending in "error".
 */
public Vector getLogDocRechazado(String user,String pwd,String nroRef,String tpDoc) {
	Vector resultado= new Vector();
	String cadena="";
	String nombreMetodo="getLogDocRechazado";
	String [] nombreParams={"user","pwd","nroRef","tpDoc"};
	String [] valorParams={user,pwd,nroRef,tpDoc};
	try {
		String obj=(String)invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		cadena=obj;
		if(cadena.length()>0){
			resultado.add("cabecera");
			// StringTokenizer treats each character of "###" as a delimiter and skips empty
			// tokens, so "a###b", "a##b" and "a#b" all yield the lines a and b.
			StringTokenizer st=new StringTokenizer(cadena,"###");
			while(st.hasMoreTokens()){
				String linea=st.nextToken();
				resultado.add(linea);
			}
		}else{
			resultado.add("cabecera");
		}
	} catch (Exception e) {
		resultado.add("error");
		e.printStackTrace();
	}
	return resultado;
}
public Vector getPaises(String user,String pwd) {
	Vector resultado= new Vector();
	String nombreMetodo="getPaises";
	String [] nombreParams={"user","pwd"};
	String [] valorParams={user,pwd};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj.length>0){
			resultado.add("cabecera");
			String cadena=new String(obj);
			while(cadena.length()>0){
				// Reply format: records ending in ';', each made of pais#id_pais#cod_pais. For
				// "Chile#1#CL;" the first '#' cuts pais = "Chile", the second cuts id_pais = "1",
				// and the remainder is cod_pais = "CL".
				String linea=cadena.substring(0,cadena.indexOf(";")).trim();
				String pais=linea.substring(0,linea.indexOf("#"));
				linea=linea.substring(linea.indexOf("#")+1,linea.length());
				String id_pais=linea.substring(0,linea.indexOf("#"));
				linea=linea.substring(linea.indexOf("#")+1,linea.length());
				String cod_pais=linea;
				// cadena drops everything through the first ';'; trailing text without a ';', or a
				// record with fewer than two '#', makes substring throw and appends "error" after
				// the records already parsed.
				cadena=cadena.substring(cadena.indexOf(";")+1,cadena.length());
				Hashtable registro=new Hashtable();
				registro.put("pais",pais);
				registro.put("id_pais",id_pais);
				registro.put("cod_pais",cod_pais);
				resultado.add(registro);
			}
		}else{
			resultado.add("cabecera");
		}
	} catch (Exception e) {
		resultado.add("error");
		e.printStackTrace();
	}
	return resultado;
}
/**
 * Inflates the reply and parses it as one XML document; an empty result and any failure both
 * return null, so callers cannot tell them apart.
 */
public documentWrapper getPaisestoXML(String user,String pwd) {
	String nombreMetodo="getPaisesFerroviariotoXML";
	String [] nombreParams={"user","pwd"};
	String [] valorParams={user,pwd};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj.length>0){
			String cadena=new String(obj);
			return new documentWrapper(cadena);
		}else return null;
	} catch (Exception e) {
		e.printStackTrace();
		return null;
	}
}
/**
 * Sends codPais under the remote name cdPais; like getPaisestoXML it returns null for an empty
 * reply or any failure.
 */
public documentWrapper getONUSollenex(String user,String pwd,String codPais) {
	String nombreMetodo="getONUSollenex";
	String [] nombreParams={"user","pwd","cdPais"};
	String [] valorParams={user,pwd,codPais};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj.length>0){
			String cadena=new String(obj);
			return new documentWrapper(cadena);
		}else return null;
	} catch (Exception e) {
		e.printStackTrace();
		return null;
	}
}
/**
 * Same ';'-terminated, '#'-separated format and parsing loop as getPaises, with the fields
 * locacion, cod_locacion and cod_pais.
 */
public Vector getIATA(String user,String pwd,String codPais) {
	Vector resultado= new Vector();
	String nombreMetodo="getIATA";
	String [] nombreParams={"user","pwd","cdPais"};
	String [] valorParams={user,pwd,codPais};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj.length>0){
			resultado.add("cabecera");
			String cadena=new String(obj);
			while(cadena.length()>0){
				String linea=cadena.substring(0,cadena.indexOf(";")).trim();
				String locacion=linea.substring(0,linea.indexOf("#"));
				linea=linea.substring(linea.indexOf("#")+1,linea.length());
				String cod_locacion=linea.substring(0,linea.indexOf("#"));
				linea=linea.substring(linea.indexOf("#")+1,linea.length());
				String cod_pais=linea;
				cadena=cadena.substring(cadena.indexOf(";")+1,cadena.length());
				Hashtable registro=new Hashtable();
				registro.put("locacion",locacion);
				registro.put("cod_locacion",cod_locacion);
				registro.put("cod_pais",cod_pais);
				resultado.add(registro);
			}
		}else{
			resultado.add("cabecera");
		}
	} catch (Exception e) {
		resultado.add("error");
		e.printStackTrace();
	}
	return resultado;
}
/**
 * Inflates a zlib stream. The output buffer starts at the compressed length and grows as needed. A
 * null array throws NullPointerException, and a corrupt or truncated stream throws
 * IllegalArgumentException; each caller's catch turns either into its "error" result.
 */
private byte[] descomprimeDato(byte[] datoCompuesto){
	Inflater decompresor = new Inflater();
	decompresor.setInput(datoCompuesto);

	ByteArrayOutputStream salida = new ByteArrayOutputStream(datoCompuesto.length);

	byte[] buf = new byte[1024];
	// The loop ends only when the Inflater reports the end of the zlib stream; any input bytes
	// after that end are left unread.
	while (!decompresor.finished()) {
		try {
			// Each pass writes at most 1024 bytes into buf; count can be 0 while the Inflater
			// waits for input, which the check below turns into an error.
			int count = decompresor.inflate(buf);
			// Un flujo truncado pide más entrada que no existe.
			if (count == 0 && !decompresor.finished() && (decompresor.needsInput() || decompresor.needsDictionary()))
				throw new java.util.zip.DataFormatException("flujo incompleto");
			salida.write(buf, 0, count);
		}
		catch (Exception e){
			e.printStackTrace();
			throw new IllegalArgumentException("Respuesta comprimida inválida: "+e.getMessage());
		}
	}
	try {
		// Closing a ByteArrayOutputStream leaves its contents intact, so toByteArray below still
		// returns every written byte.
		salida.close();
	}
	catch (Exception e){
		e.printStackTrace();
	}
	return salida.toByteArray();
}
/**
 * Items carry nombre, nacionalidad, tpId, valorId and cdPais, all required; direccion is optional.
 */
public Vector getDatosEmisor(String user,String pwd){
	Vector resultado= new Vector();
	String nombreMetodo="getInfoEmisor";
	String [] nombreParams={"user","pwd"};
	String [] valorParams={user,pwd};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj.length>0){
			resultado.add("cabecera");
			String xmlString=new String(obj);
			documentWrapper dw=new documentWrapper(xmlString);
			if(dw.existContainer("Registros")){
				Enumeration e=dw.getContainer("Registros").getItems();
				while(e.hasMoreElements()){
					ContainerItem ci=(ContainerItem)e.nextElement();
					Properties pp=(ci.getAttributes());
					Hashtable registro=new Hashtable();
					registro.put("nombre",pp.get("nombre"));
					registro.put("nacionalidad",pp.get("nacionalidad"));
					registro.put("tpId",pp.get("tpId"));
					registro.put("valorId",pp.get("valorId"));
					// direccion is copied only when present and non-empty, so an absent one never
					// reaches Hashtable.put, which rejects null; callers must expect the key to be
					// missing.
					if(pp.get("direccion")!=null && !pp.get("direccion").equals(""))
						registro.put("direccion",pp.get("direccion"));
					registro.put("cdPais",pp.get("cdPais"));
					resultado.add(registro);
				}
			}
		}else{
			resultado.add("cabecera");
		}
	} catch (Exception e) {
		resultado.add("error");
		e.printStackTrace();
	}
	return resultado;
}
/**
 * The nivel argument travels under the remote parameter name estado to getVersionSMDT.
 */
public Vector getDatosSoftware(String user, String pwd,String codSoft,String nivel){
	Vector resultado= new Vector();
	String nombreMetodo="getVersionSMDT";
	String [] nombreParams={"user","pwd","codSoft","estado"};
	String [] valorParams={user,pwd,codSoft,nivel};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj.length>0){
			resultado.add("cabecera");
			String xmlString=new String(obj);
			documentWrapper dw=new documentWrapper(xmlString);
			if(dw.existContainer("Registros")){
				Enumeration e=dw.getContainer("Registros").getItems();
				while(e.hasMoreElements()){
					ContainerItem ci=(ContainerItem)e.nextElement();
					Properties pp=(ci.getAttributes());
					Hashtable registro=new Hashtable();
					registro.put("nivel",pp.get("nivel"));
					registro.put("modificaciones",pp.get("modificaciones"));
					registro.put("correcciones",pp.get("correcciones"));
					registro.put("estado",pp.get("estado"));
					resultado.add(registro);
				}
			}
		}else{
			resultado.add("cabecera");
		}
	} catch (Exception e) {
		resultado.add("error");
		e.printStackTrace();
	}
	return resultado;
}
/**
 * codigosIATA is sent as one string; each item yields the keys valor, descripcion, nombreciudad,
 * nombrepais and codigopais.
 */
public Vector getGlosasTeltalinIATA(String user,String pwd,String codigosIATA){
	Vector resultado= new Vector();
	String nombreMetodo="getGlosasIATA";
	String [] nombreParams={"user","pwd","codigosIATA"};
	String [] valorParams={user,pwd,codigosIATA};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj.length>0){
			resultado.add("cabecera");
			String xmlString=new String(obj);
			documentWrapper dw=new documentWrapper(xmlString);
			if(dw.existContainer("Registros")){
				Enumeration e=dw.getContainer("Registros").getItems();
				while(e.hasMoreElements()){
					ContainerItem ci=(ContainerItem)e.nextElement();
					Properties pp=(ci.getAttributes());
					Hashtable registro=new Hashtable();
					registro.put("valor",pp.get("valor"));
					registro.put("descripcion",pp.get("descripcion"));
					registro.put("nombreciudad",pp.get("nombreciudad"));
					registro.put("descripcion",pp.get("descripcion"));
					registro.put("nombreciudad",pp.get("nombreciudad"));
					registro.put("nombrepais",pp.get("nombrepais"));
					registro.put("codigopais",pp.get("codigopais"));
					resultado.add(registro);
				}
			}
		}else{
			resultado.add("cabecera");
		}
	} catch (Exception e) {
		resultado.add("error");
		e.printStackTrace();
	}
	return resultado;
}
	public Vector getOperadores(String user,String pwd,String tpOp){
	Vector resultado= new Vector();
	String nombreMetodo="getOperadores";
	String [] nombreParams={"user","pwd","tpOp"};
	String [] valorParams={user,pwd,tpOp};
	try {
		byte[] obj=(byte[])invocaServicio(nombreMetodo, nombreParams,valorParams) ;
		obj=descomprimeDato(obj);
		if(obj.length>0){
			resultado.add("cabecera");
			String xmlString=new String(obj);
			documentWrapper dw=new documentWrapper(xmlString);
			if(dw.existContainer("Registros")){
				Enumeration e=dw.getContainer("Registros").getItems();
				while(e.hasMoreElements()){
					ContainerItem ci=(ContainerItem)e.nextElement();
					Properties pp=(ci.getAttributes());
					Hashtable registro=new Hashtable();
					// rut is passed through Util.formateaRut before it is stored, while the other
					// three fields are copied as received.
					registro.put("rut",Util.formateaRut((String)pp.get("rut")));
					registro.put("nombre",pp.get("nombre"));
					registro.put("direccion",pp.get("direccion"));
					registro.put("ciudad",pp.get("ciudad"));
					resultado.add(registro);
				}
			}
		}else{
			resultado.add("cabecera");
		}
	} catch (Exception e) {
		resultado.add("error");
		e.printStackTrace();
	}
	return resultado;
}
/**
 * Performs one SOAP RPC call and returns the reply's return value, or null when the response
 * carries none. A SOAP fault becomes an IllegalArgumentException with the server's fault string, a
 * SOAPException becomes an Exception naming the URL, and any other failure becomes an Exception
 * prefixed with a local-error message.
 */
private java.lang.Object invocaServicio(String metodo,String [] nombreParams,String[] valorParams)throws java.lang.Exception, java.lang.IllegalArgumentException  {
	java.lang.Object resultado=null;
	org.apache.soap.Fault fault=null;
	String faultString=null;
	try{
	     // These are process-wide system properties, set again on every call, pointing at
	     // conf/security/cacerts under Util.getPATH().
	     System.setProperty("javax.net.ssl.trustStore", Util.getPATH() + "/conf/security/cacerts");
 	     System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
		URL url=new URL(strUrl);
		Call call=new Call();
		// The target object URI comes from VersionAction.getUri(), separately from the endpoint
		// URL built in the constructor; SOAP section 5 encoding applies to all parameters.
		call.setTargetObjectURI(VersionAction.getUri());
		call.setMethodName(metodo);
		call.setEncodingStyleURI("http://schemas.xmlsoap.org/soap/encoding/");
		Response response=null;
		SOAPHTTPConnection shc=new SOAPHTTPConnection();
		// A transport is attached only when useProxy is on and a user name or host has been given;
		// otherwise the Call keeps its default transport. A user name without a host attaches a
		// connection that carries only credentials.
		if(useProxy){
			if(proxyUserName!=null){
				shc=new SOAPHTTPConnection();
				shc.setProxyUserName(proxyUserName);
				shc.setProxyPassword(proxyPassword);
				call.setSOAPTransport(shc);
			}
			if(proxyHost!=null){
				if(shc==null) {shc=new SOAPHTTPConnection();}
				shc.setProxyHost(proxyHost);
				if(proxyPort!=null){
					// Integer.valueOf throws NumberFormatException, a subclass of
					// IllegalArgumentException, for a non-numeric port; the first catch below then
					// reports it as a server response error with a null fault string.
					shc.setProxyPort(Integer.valueOf(proxyPort).intValue());
				}
				call.setSOAPTransport(shc);
			}
		}
		Vector params=new Vector();
		call.setParams(params);
		if(nombreParams!=null){
			// Names and values pair by index and each is declared as String; valorParams must be
			// at least as long as nombreParams or the loop throws.
			for(int i=0;i<nombreParams.length;i++){
				params.addElement(new Parameter(nombreParams[i], String.class, valorParams[i], null));
			}
		}
		// The second argument is the SOAPAction URI, left empty.
		response=call.invoke(url,"");
	     if (!response.generatedFault()) {
            Parameter ret = response.getReturnValue();
            if(ret==null){
            	return null;
            }else{
            	return ret.getValue();
            }
         } else {
            fault = response.getFault ();
            faultString=fault.getFaultString();
            // This empty-message exception only serves to jump to the first catch, which builds
            // the message from the faultString captured just above.
            throw new IllegalArgumentException("");
         }
	}catch(IllegalArgumentException nosoaper){
		throw new IllegalArgumentException("Error en la respuesta recibida desde el servidor :\n\t"+faultString);
     }catch(SOAPException e){
        throw new Exception(e.getClass().getName()+"\n\tusando url "+strUrl+"\n\t"+e.getMessage()+"\n\t"+
        "*** Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
     }catch(Exception e){
     	e.printStackTrace();
        throw new Exception("Error local invocando servicio usando "+strUrl+":\n\t"+e.getMessage());
     }
}
/**
 * Each setter stores its value only when useProxy is true and otherwise throws, so proxy settings
 * can only be attached to an instance built with useProxy true.
 */
public void setProxyHost(java.lang.String proxyHost) throws java.lang.Exception {
	if(useProxy){
		this.proxyHost = proxyHost;
	}else {
		throw new Exception("El servidor no usa Proxy");
	}
}
/**
 * Kept as a string and parsed on each call; it is applied only when a proxy host is also set.
 */
public void setProxyPort(java.lang.String proxyPort) throws java.lang.Exception {
	if(useProxy){
		this.proxyPort = proxyPort;
	}else {
		throw new Exception("El servidor no usa Proxy");
	}
}
/**
 * Applied only together with a non-null proxyUserName; a password set without a user name never
 * reaches the connection.
 */
public void setProxyPassword(java.lang.String proxyPassword) throws java.lang.Exception {
	if(useProxy){
		this.proxyPassword = proxyPassword;
	}else {
		throw new Exception("El servidor no usa Proxy");
	}
}
/**
 * A non-null user name alone makes invocaServicio attach a proxy-authenticated transport, even
 * with no host set.
 */
public void setProxyUserName(java.lang.String proxyUserName) throws java.lang.Exception {
	if(useProxy){
		this.proxyUserName = proxyUserName;
	}else {
		throw new Exception("El servidor no usa Proxy");
	}
}
}
