/*
 * Shows a labelled SWT list of country names read from paises.xml under src/locaciones/properties
 * and translates between a country's code and its name. init draws the label, loads the file with
 * getDocJAXB and fills the Lista with each entry's glosa, or with one "NO DATA" row when the file
 * is missing or unreadable. The static create rebuilds paises.xml from the country records Start
 * returns. main chains that with Locacion.create for each country, so one run refreshes the
 * country file and every per-country location file.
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

public class Pais {

	/**
	 * Container for the label and list; set only by the one-argument constructor.
	 */
	private Composite parent;
	/**
	 * Null until init builds it, and returned unchanged by getLista().
	 */
	private Lista lista;
	
	/**
	 * Builds no widgets; main uses this form just to read paises.xml.
	 */
	public Pais() {
	}
	
	public Pais(Composite parent) { 
		this.parent = parent;
		this.init();
	}
	
	private void init() {
		try {
			
			Label label = new Label(parent, SWT.NULL);
			label.setSize(200, 15);
			label.setLocation(10, 10);
			label.setBackground(new Color(parent.getDisplay(),255,255,255));
			label.setText("Seleccione:");
			Documento doc = this.getDocJAXB();
			
			if(doc!= null){
				// One row per country, showing its glosa in file order.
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
	 * Returns the codigo of the first entry whose glosa equals the argument ignoring case, or "NO
	 * DATA" when doc is null, glosa is empty or nothing matches.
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
	 * Reverse of getCodigo: finds the codigo ignoring case and returns that entry's glosa, falling
	 * back to "NO DATA" the same way.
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
	 * Reads the fixed paises.xml only when it exists; absence or a parse failure gives null.
	 */
	public Documento getDocJAXB(){
		Documento doc = null;
		try {
			File f = new File(Util.getPATH()+"/src/locaciones/properties/paises.xml");
			if(f.exists()){
				doc = PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/locaciones/properties/paises.xml");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return doc;
	}
	
	/**
	 * Pulls the country records from Start and rewrites paises.xml as a PAISES document. Returns 1
	 * once a "Registros" container is present, even if validation or writing then fails, and 0
	 * otherwise; exceptions are printed.
	 */
	public static int create(String[] args){
		
		int encontrado = 0;
		try {
			Start sms = new Start();
			// Start.main must run on the instance with args before getPaisestoXML is asked for
			// data.
			sms.main(args);
			
			documentWrapper doc = sms.getPaisestoXML();
			if(doc != null){
				ObjectFactory objFact = new ObjectFactory();
				
				Documento documento = objFact.createDocumento();
				
				documento.setTipo("PAISES");
				documento.setVersion("1.0");			
				
				PropertiesType properties = objFact.createDocumentoTypePropertiesType();
				
				if(doc.existContainer("Registros")){
					encontrado = 1;
					Enumeration e1 = doc.getContainer("Registros").getItems();
					int indice = 0;
					while(e1.hasMoreElements()){
						Properties props = ((ContainerItem)e1.nextElement()).getAttributes();
						
						PropertieType properti = objFact.createDocumentoTypePropertiesTypePropertieType();
						
						properti.setCodigo((String)props.get("codigo"));
						properti.setGlosa((String)props.get("glosa"));
						// Ids are sequential from 0 in reply order.
						properti.setId(String.valueOf(indice));
						indice ++;
						properties.getPropertie().add(properti);
					}
					
					// Unlike the per-country file, no datoAnexo is set here.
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
					    
					    m.marshal(documento, new FileOutputStream(Util.getPATH()+"/src/locaciones/properties/paises.xml"));
					}
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encontrado;
	}
	
	/**
	 * Copies each entry's glosa, in order, into a new array; no entries gives an empty array.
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
	
	
	/**
	 * Ignores its own args: Start is given the working directory followed by two nulls, and the
	 * same array is reused for every call.
	 */
	public static void main(String[] args) {
		
		String[] sms = {Util.getPATH(),null,null};
		create(sms);
		Pais pais = new Pais();
		// Reads back the paises.xml that create has just written; each country's codigo then names
		// its location file.
		Documento doc = pais.getDocJAXB();
		List<PropertieType> listaPais = doc.getProperties().getPropertie();
		
		for(PropertieType temp : listaPais){
			// A code goes to stdout when the country reply had records and to stderr otherwise.
			if(Locacion.create(sms, temp.getCodigo()) == 1){
				System.out.println(temp.getCodigo());
			}
			else{
				System.err.println(temp.getCodigo());
			}
		}
		
	}
	
}
