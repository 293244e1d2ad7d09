/*
 * Shows a "Seleccione:" label and a Lista of package-type glosas on a parent composite, loaded
 * from the tipo-bulto.xml file that PropertiesUtil writes, and translates between glosa and codigo
 * in that document. The Composite constructor builds the widgets at once. The no-argument
 * constructor builds nothing, so only the lookup methods and getDocJAXB are usable, and getLista()
 * returns null.
 */
package sollenex.gui.util;

import gui.componentes.Lista;

import java.io.File;
import java.util.List;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

import properties.schema.Documento;
import properties.schema.DocumentoType;

public class TPBulto {

	private Composite parent;
	private Lista	  lista;
	
	public TPBulto(){
		
	}
	
	public TPBulto(Composite parent){
		
		this.parent = parent;
		init();
	}
	
	private void init(){
	
		try {
			Label lbSeleccione = new Label(parent, SWT.NONE);
			lbSeleccione.setSize(200, 15);
			lbSeleccione.setLocation(10, 10);
			lbSeleccione.setBackground(new Color(parent.getDisplay(), 255, 255,255));
			lbSeleccione.setText("Seleccione:");	
			
			Documento doc = getDocJAXB();
			
			// A missing or unreadable file makes getDocJAXB return null, and the list then holds
			// the single entry "NO DATA" in place of glosas.
			if (doc != null)
				lista = new Lista(parent,getLista(doc));
			else{
				String[] datos = new String[1];
				datos[0] = "NO DATA";
				lista = new Lista(parent,datos);
			}
			
			lista.setPropiedades(10, 30, 0, 250);
			
				
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Compares glosas without regard to case and returns the codigo of the first match, so "caja"
	 * finds glosa "Caja". A null doc, an empty glosa or no match returns "NO DATA".
	 */
	public String getCodigo(Documento doc, String glosa){
		
		if (doc != null && !glosa.equals(""))
			for(DocumentoType.PropertiesType.PropertieType prop : (List<DocumentoType.PropertiesType.PropertieType>) doc.getProperties().getPropertie())
				if (prop.getGlosa().toLowerCase().equals(glosa.toLowerCase()))
					return prop.getCodigo();
		
		return "NO DATA";
	}

	/**
	 * Works the same way in the other direction, matching codigo without regard to case and
	 * returning its glosa, or "NO DATA".
	 */
	public String getGlosa(Documento doc, String codigo){
		
		if (doc != null && !codigo.equals(""))
			for(DocumentoType.PropertiesType.PropertieType prop : (List<DocumentoType.PropertiesType.PropertieType>) doc.getProperties().getPropertie())
				if (prop.getCodigo().toLowerCase().equals(codigo.toLowerCase()))
					return prop.getGlosa();
		
		return "NO DATA";
	}

	
	public Lista getLista(){
		return lista;
	}

	/**
	 * Returns null both when the file is absent and when reading it throws, so callers cannot tell
	 * these two cases apart.
	 */
	public Documento getDocJAXB(){
		try {
			
			if (new File(gui.util.Util.getPATH()  + "/src/ferroviario/gui/properties/tipo-bulto.xml").exists())
				return (Documento) properties.util.PropertiesUtil.getJAXBObj(gui.util.Util.getPATH()  + "/src/ferroviario/gui/properties/tipo-bulto.xml");
			else 
				return null;
			
		} catch (Exception e) {
			
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Copies the glosas in document order, so for a file built by PropertiesUtil, index 0 is the
	 * "Seleccione..." entry.
	 */
	private String[] getLista(Documento doc){
	
		Vector listaC = new Vector();
		String[] lista = null;
		
		for(DocumentoType.PropertiesType.PropertieType prop : (List<DocumentoType.PropertiesType.PropertieType>) doc.getProperties().getPropertie())
			listaC.add(prop.getGlosa());
		
		lista = new String[listaC.size()]; 
		
		for (int i = 0; i < listaC.size(); i++)
			lista[i] = (String)listaC.get(i);
				
		return lista;
	}
	
	
	public static void main(String[] args) {

	}

}
