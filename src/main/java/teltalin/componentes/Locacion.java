/*
 * Shows a labelled SWT list of location names for one country, read from that country's XML file
 * under src/locaciones/properties, and translates between a location's code and its name. init
 * draws the label, loads the file through getDocJAXB and fills the Lista with each entry's glosa.
 * When the file is missing or unreadable, the list shows a single "NO DATA" row instead. The
 * static create rebuilds that file from the records Start returns, so a later getDocJAXB reads the
 * new content. getCodigo and getGlosa take the Documento as an argument rather than keeping it, so
 * callers load it first with getDocJAXB.
 */
package teltalin.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import gui.componentes.Lista;
import gui.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Validator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

import properties.schema.Documento;
import properties.schema.DocumentoType.PropertiesType;
import properties.schema.DocumentoType.PropertiesType.PropertieType;
import properties.schema.ObjectFactory;
import properties.util.PropertiesUtil;

import sms.soap.Start;

public class Locacion {

	/**
	 * Container that receives the label and the list; only the two-argument constructor sets it.
	 */
	private Composite parent;
	/**
	 * Stays null until init builds it; getLista() hands it out as is.
	 */
	private Lista lista;
	
	/**
	 * Builds no widgets and leaves parent and lista null, which is enough for getDocJAXB, the
	 * lookups and create.
	 */
	public Locacion(){}
	
	public Locacion(Composite parent,String cod_pais) {
		this.parent = parent;
		this.init(cod_pais);
	}
	
	private void init(String cod_pais) {
		try {
			
			Label label = new Label(parent, SWT.NULL);
			label.setSize(200, 15);
			label.setLocation(10, 10);
			label.setBackground(new Color(parent.getDisplay(),255,255,255));
			label.setText("Seleccione:");
			Documento doc = this.getDocJAXB(cod_pais);
			
			if(doc!= null){
				// One row per entry, showing its glosa in file order.
				this.lista = new Lista(parent,this.getLista(doc));
			}
			else{
				String[] dato = {"NO DATA"};
				this.lista = new Lista(parent,dato);
			}
			
			this.lista.setPropiedades(10, 30, 0, 250);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Case-insensitive lookup of the first entry whose glosa matches, returning its codigo.
	 * Returns "NO DATA" when doc is null, glosa is empty or nothing matches; glosa must not be
	 * null.
	 */
	public String getCodigo(Documento doc, String glosa){
		String respuesta = "NO DATA";
		if(doc != null){
			if(!glosa.equals("")){
				List<PropertieType> lista = doc.getProperties().getPropertie();
				for(PropertieType temp : lista){
					if(temp.getGlosa().toLowerCase().equals(glosa.toLowerCase())){
						return temp.getCodigo();
					}
				}
			}
		}
		return respuesta;
	}
	
	/**
	 * Mirror of getCodigo: matches codigo ignoring case and returns the first matching entry's
	 * glosa, with the same "NO DATA" fallback.
	 */
	public String getGlosa(Documento doc, String codigo){
		String respuesta = "NO DATA";
		if(doc != null){
			if(!codigo.equals("")){
				List<PropertieType> lista = doc.getProperties().getPropertie();
				
				for(PropertieType temp : lista){
					if(temp.getCodigo().toLowerCase().equals(codigo.toLowerCase())){
						return temp.getGlosa();
					}
				}
			}
		}
		
		return respuesta;
	}
	
	
	public Lista getLista() {
		
		return lista;
	}
	
	/**
	 * Parses <cod_pais>.xml through PropertiesUtil only when the file exists; a missing file and a
	 * parse failure both give null, which init turns into the "NO DATA" row.
	 */
	public Documento getDocJAXB(String cod_pais){
		Documento doc = null;
		try {
			File f = new File(Util.getPATH()+"/src/locaciones/properties/"+cod_pais+".xml");
			if(f.exists()){
				doc = PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/locaciones/properties/"+cod_pais+".xml");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return doc;
	}
	
	/**
	 * Fetches the records for id_pais through Start, builds a TELTALIN document and writes it to
	 * <id_pais>.xml under src\locaciones\properties. Returns 1 as soon as the reply has a
	 * "Registros" container, even if validation or writing fails afterwards, and 0 otherwise.
	 * Exceptions are printed, never thrown.
	 */
	public static int create(String[] args,String id_pais){
		
		int encontrado = 0;
		try {
			Start sms = new Start();
			// main is run on this instance with the caller's args before the query is made.
			sms.main(args);
			
			documentWrapper doc = sms.getONUSollenex(id_pais);
			if(doc != null){
				ObjectFactory objFact = new ObjectFactory();
				
				Documento documento = objFact.createDocumento();
				
				documento.setTipo("TELTALIN");
				documento.setVersion("1.0");			
				
				PropertiesType properties = objFact.createDocumentoTypePropertiesType();
				
				if(doc.existContainer("Registros")){
					encontrado = 1;
					// Each item's attributes supply codigo and glosa; a missing attribute leaves
					// that field null.
					Enumeration e1 = doc.getContainer("Registros").getItems();
					int indice = 0;
					while(e1.hasMoreElements()){
						Properties props = ((ContainerItem)e1.nextElement()).getAttributes();
						
						PropertieType properti = objFact.createDocumentoTypePropertiesTypePropertieType();
						
						properti.setCodigo((String)props.get("codigo"));
						properti.setGlosa((String)props.get("glosa"));
						// Ids are assigned 0, 1, 2 in the order items arrive, not taken from the
						// reply.
						properti.setId(String.valueOf(indice));
						indice ++;
						properties.getPropertie().add(properti);
					}
					
					documento.setDatoAnexo(doc.getAttribute("codigo-pais"));
					
					documento.setProperties(properties);
					JAXBContext c = JAXBContext.newInstance("properties.schema");
					
					Validator v = c.createValidator();
					
					// check the validity of this document object
					if (v.validateRoot(documento)) {
					    // if this document object is valid,
					    // then marshal it out to a file.
					    Marshaller m = c.createMarshaller();
					    m.setProperty(Marshaller.JAXB_ENCODING, "ISO-8859-1");
					    m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
					    
					    // The name check runs only after encontrado is already 1, so a rejected
					    // id_pais still returns 1, with the exception printed.
					    if(!esNombreArchivo(id_pais)){
					    	throw new IllegalArgumentException("Código de país inválido: "+id_pais);
					    }
					    m.marshal(documento, new FileOutputStream(Util.getPATH()+"/src/locaciones/properties/"+id_pais+".xml"));
					}
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encontrado;
	}
	
	/**
	 * Accepts a non-empty name with no slash or backslash that is not "." or ".."; Util applies
	 * the same rule to its file names.
	 */
	private static boolean esNombreArchivo(String nombre){
		return nombre != null && nombre.length() > 0
				&& nombre.indexOf('/') < 0 && nombre.indexOf('\\') < 0
				&& !nombre.equals("..") && !nombre.equals(".");
	}
	
	/**
	 * Copies each entry's glosa, in order, into a fresh array; an empty properties list gives an
	 * empty array.
	 */
	private String[] getLista(Documento doc) {
		Vector temporal = new Vector();
		List<PropertieType> lista = doc.getProperties().getPropertie();
		for(PropertieType temp : lista){
			temporal.add(temp.getGlosa());
		}
		String[] datos = new String[temporal.size()];
		for (int i = 0; i < temporal.size(); i++) {
			datos[i] =  (String)temporal.get(i);
		}
		return datos;
	}
	
	
}
