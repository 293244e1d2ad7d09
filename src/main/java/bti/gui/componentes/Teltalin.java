/*
 * Lays out origin and destination Estación, Jefe Estación and Carrocero fields on the parent, and
 * moves them to and from the "Teltalin" document container and a TeltalinType. Each Buscar button
 * starts a two-step modal chooser. getPaises lets the user pick a country, and its Aceptar opens
 * getTeltalin with that country's code. Aceptar in getTeltalin writes the chosen location into the
 * Campo passed along and closes both windows. load fills the fields from a document, and create
 * validates them and builds the JAXB object.
 */
package bti.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import bti.schema.DocumentoType;
import bti.schema.ObjectFactory;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.Campo;
import gui.util.Util;

import java.util.Enumeration;
import java.util.Properties;

import teltalin.componentes.Locacion;
import teltalin.componentes.Pais;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

import properties.util.PropertiesUtil;

public class Teltalin {
	private Composite parent;
	private String id;
	private Campo jefeEstOrigen;
	private Campo jefeEstDestino;
	private Campo carrEstOrigen;
	private Campo carrEstDestino;
	private Campo estOrigen;
	private Campo estDestino;
	private Image winLogo;
	
	public Teltalin(Composite parent, String id, Image winLogo){
		this.parent = parent;
		this.id = id;
		this.winLogo = winLogo;
		init();
	}
	
	public void init(){
		Label lb = new Label(parent, SWT.CENTER);
			lb.setBounds(252, 100, 100, 15);
			lb.setText("Origen");
			lb.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE)); 
		estOrigen = new Campo(parent);
			estOrigen.setPropiedades(132, 120, 70, 160);
			estOrigen.setEtiqueta("Estación");
			// Every field here accepts at most 30 characters.
			estOrigen.setTextLimit(30);
		Button btnBuscarPais = new Button(parent, SWT.NONE);
			btnBuscarPais.setBounds(363, 118, 40, 20);
			btnBuscarPais.setText("Buscar");
			btnBuscarPais.addListener(SWT.Selection, new Listener(){
				public void handleEvent(Event e){
					// Passes the field to fill down the chooser chain: estOrigen here, estDestino
					// from the other Buscar button.
					getPaises(estOrigen);
				}
			});
		jefeEstOrigen = new Campo(parent);
			jefeEstOrigen.setPropiedades(132, 145, 70, 200);
			jefeEstOrigen.setEtiqueta("Jefe Estación");
			jefeEstOrigen.setTextLimit(30);
		carrEstOrigen = new Campo(parent);
			carrEstOrigen.setPropiedades(132, 170, 70, 200);
			carrEstOrigen.setEtiqueta("Carrocero");
			carrEstOrigen.setTextLimit(30);
		Label lb1 = new Label(parent, SWT.CENTER);
			lb1.setBounds(458, 100, 100, 15);
			lb1.setText("Destino");
			lb1.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE)); 
		estDestino = new Campo(parent);
			// Destination fields get no setEtiqueta call. They sit in the column to the right of
			// the origin fields, in the same rows at y 120, 145 and 170.
			estDestino.setPropiedades(407, 120, 0, 160);
			estDestino.setTextLimit(30);
		Button btnBuscarLocDst = new Button(parent, SWT.NONE);
			btnBuscarLocDst.setBounds(568, 118, 40, 20);
			btnBuscarLocDst.setText("Buscar");
			btnBuscarLocDst.addListener(SWT.Selection, new Listener(){
				public void handleEvent(Event e){
					getPaises(estDestino);
				}
			});
		jefeEstDestino = new Campo(parent);
			jefeEstDestino.setPropiedades(407, 145, 0, 200);
			jefeEstDestino.setTextLimit(30);
		carrEstDestino = new Campo(parent);
			carrEstDestino.setPropiedades(407, 170, 0, 200);
			carrEstDestino.setTextLimit(30);
	}
		
	private void getPaises(Campo campoCod){
		// Opens a new modal country chooser on each call. The target field is not touched here,
		// only in getTeltalin.
		final Shell shell = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL|SWT.CLOSE);
		shell.setSize(275, 155);
		shell.setText("Países");
		shell.setImage(winLogo);
		shell.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
		gui.util.Util.centraVentana(shell);
		final Pais paises = new Pais(shell);
		// Preselects the list entry whose id PropertiesUtil.getIdCodigo returns for the code "CL"
		// in paises.xml under the application path.
		paises.getLista().setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/teltalin/properties/paises.xml"), "CL"));
		Button btnAceptarPais = new Button(shell, SWT.NONE);
			btnAceptarPais.setSize(80, 25);
			btnAceptarPais.setLocation(53, 90);
			btnAceptarPais.setText("Aceptar");
			btnAceptarPais.addListener(SWT.Selection, new Listener(){
				public void handleEvent(Event e){
					// Turns the selected list text back into a country code and opens the location
					// chooser. This shell stays open and is handed over so that chooser can close
					// it.
					getTeltalin(campoCod, paises.getCodigo(paises.getDocJAXB(), paises.getLista().getText()), shell);
				}
			});
		Button btnCancelPais = new Button(shell, SWT.NONE);
			btnCancelPais.setSize(80, 25);
			btnCancelPais.setLocation(138, 90);
			btnCancelPais.setText("Cerrar");
			btnCancelPais.addListener(SWT.Selection, new Listener(){
				public void handleEvent(Event e){
					// Cerrar closes only the country chooser, and the field keeps its value.
					shell.close();
				}
			});
   		shell.open();
	}
	
	private void getTeltalin(Campo campoCod, String codigoPais, Composite compPaises){
		final Shell shell = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL|SWT.CLOSE);
		shell.setSize(275, 155);
		shell.setText("Teltalin");
		shell.setImage(winLogo);
		shell.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
		gui.util.Util.centraVentana(shell);
		// Locacion is built with the given country code, so its list depends on the country picked
		// in getPaises.
		final Locacion teltalin = new Locacion(shell, codigoPais);
		Button btnAceptarPais = new Button(shell, SWT.NONE);
			btnAceptarPais.setSize(80, 25);
			btnAceptarPais.setLocation(53, 90);
			btnAceptarPais.setText("Aceptar");
			btnAceptarPais.addListener(SWT.Selection, new Listener(){
				public void handleEvent(Event e){
					// Copies the selected location text into the field, then closes the country
					// shell and this shell, which ends the chain in one click.
					campoCod.setText(teltalin.getLista().getText());
					((Shell)compPaises).close();
					shell.close();
				}
			});
		Button btnCancelPais = new Button(shell, SWT.NONE);
			btnCancelPais.setSize(80, 25);
			btnCancelPais.setLocation(138, 90);
			btnCancelPais.setText("Cerrar");
			btnCancelPais.addListener(SWT.Selection, new Listener(){
				public void handleEvent(Event e){
					// Cerrar here closes only this shell and leaves the country chooser open for
					// another pick.
					shell.close();
				}
			});
		shell.open();
	}
	
	/**
	 * Fills the fields from the "Teltalin" container. Items with tipo ORG fill the origin
	 * fields, DST fills the destination fields, and any other tipo is ignored. A later item with
	 * the same tipo overwrites an earlier one. A missing attribute leaves its field as it was. An
	 * item without tipo throws at equals, and the catch only prints it, so the remaining items are
	 * not read.
	 */
	public void load(documentWrapper docWrap){
		try{
			if (docWrap.existContainer("Teltalin")){
				Enumeration elements = docWrap.getContainer("Teltalin").getItems();
				while (elements.hasMoreElements()){
					Properties prop = ((ContainerItem)elements.nextElement()).getAttributes();
					
					if (prop.get("tipo").equals("ORG")){
						// containsKey tests the item's own attributes, so an attribute present
						// with an empty value still overwrites the field with "".
						if (prop.containsKey("estacion")){ 
							estOrigen.setText(prop.getProperty("estacion"));
						}
						if (prop.containsKey("jefe-estacion")){
							jefeEstOrigen.setText(prop.getProperty("jefe-estacion"));
						}
						if (prop.containsKey("carrocero")){
							carrEstOrigen.setText(prop.getProperty("carrocero"));
						}
					} else if (prop.get("tipo").equals("DST")) {
						if (prop.containsKey("estacion")){ 
							estDestino.setText(prop.getProperty("estacion"));
						}
						if (prop.containsKey("jefe-estacion")){
							jefeEstDestino.setText(prop.getProperty("jefe-estacion"));
						}
						if (prop.containsKey("carrocero")){
							carrEstDestino.setText(prop.getProperty("carrocero"));
						}
					}
				}
			}
		}
		catch (Exception ex) {ex.printStackTrace();}
	}
	
	/**
	 * Returns two teltalin, ORG then DST. Otherwise it returns null after showing a message for
	 * the first empty field, checked in screen order. The loop runs once, because every failing
	 * check returns and continuar is set to "out" at the end.
	 */
	public DocumentoType.TeltalinType create() {
		String continuar = "in";
		ObjectFactory objFact;
		DocumentoType.TeltalinType.LocacionType locacType;
		
		try{
			objFact = new bti.schema.ObjectFactory();
			DocumentoType.TeltalinType locacsType = objFact.createDocumentoTypeTeltalinType();
			
			do {
				MessageBox msg = new MessageBox(parent.getShell(), SWT.YES|SWT.ICON_ERROR);
				msg.setText(VersionAction.getNmSistema());
				
				//Estacion Origen
				locacType = objFact.createDocumentoTypeTeltalinTypeLocacionType();
				locacType.setTipo("ORG");
				// Each check compares the untrimmed text with "", so a field holding only spaces
				// passes and is then stored as "" after trim(). For example, "   " yields estacion
				// "". The same holds for the five checks below.
				if (estOrigen.getText().equals("")){
					msg.setMessage("Debe ingresar Estación Origen");
					msg.open();
					return null;
				} else
					locacType.setEstacion(estOrigen.getText().trim());
				if (jefeEstOrigen.getText().equals("")){
					msg.setMessage("Debe ingresar Jefe Estación Origen");
					msg.open();
					return null;	
				} else
					locacType.setJefeEstacion(jefeEstOrigen.getText().trim());
				if (carrEstOrigen.getText().equals("")){
					msg.setMessage("Debe ingresar Carrocero Origen");
					msg.open();
					return null;
				} else {
					locacType.setCarrocero(carrEstOrigen.getText().trim());
					// ORG is added only after all three origin checks pass; DST is added the same
					// way below.
					locacsType.getLocacion().add(locacType);
				}
				
				//Estacion Destino
				locacType = objFact.createDocumentoTypeTeltalinTypeLocacionType();
				locacType.setTipo("DST");
				if (estDestino.getText().equals("")){
					msg.setMessage("Debe ingresar Estación Destino");
					msg.open();
					return null;
				} else
					locacType.setEstacion(estDestino.getText().trim());
				if (jefeEstDestino.getText().equals("")){
					msg.setMessage("Debe ingresar Jefe Estación Destino");
					msg.open();
					return null;	
				} else
					locacType.setJefeEstacion(jefeEstDestino.getText().trim());
				if (carrEstDestino.getText().equals("")){
					msg.setMessage("Debe ingresar Carrocero Destino");
					msg.open();
					return null;
				} else {
					locacType.setCarrocero(carrEstDestino.getText().trim());
					locacsType.getLocacion().add(locacType);
				}
				continuar = "out";
			} while (continuar.equals("in"));
			
			// Only reached with continuar set to "out", so this branch returns locacsType.
			if (continuar.equals("out")) return locacsType;
			else return null;
		} catch (Exception e){
			e.printStackTrace();
			// Any exception while building is reported as a generic input error and gives null,
			// the same result as a failed check.
			MessageBox msg = new MessageBox(parent.getShell(), SWT.YES|SWT.ICON_ERROR);
			msg.setText(VersionAction.getNmSistema());
			msg.setMessage("Error en el ingreso de datos (bti.componentes.Teltalin)");
			msg.open();
			return null;
		}
	}
}
