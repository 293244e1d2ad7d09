/*
 * Edits a checkable table of locomotives, with Locomotora (id), Maquinista and Auxiliar columns,
 * and moves its rows between a loaded document and a JAXB LocomotorasType. init builds the table
 * and three links: Modificar and Agregar open modal forms through modificar and agregar, and
 * Eliminar deletes checked rows through eliminar. load reads the "Locomotoras" container into
 * rows, and create validates the rows and builds the schema object. The form fields id_locomotora,
 * maquinista and auxiliar are shared instance state: each getForm call replaces them, and the
 * form's button handlers read them. existe is the common duplicate-id check, and each caller picks
 * its mode.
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

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class Locomotoras {
	private Composite parent;
	private String id;
	private Group composite;
	private Color guiColor;
	private Image winLogo;
	private Font fuente;
	private Table grilla;
	private TableColumn tc_desc;
	private Campo id_locomotora;
	private Campo maquinista;
	private Campo auxiliar;
	/**
	 * Widths for the Auxiliar column: tc_min once the table holds more than three rows, tc_max
	 * otherwise. With tc_max the three columns total 125+135+136 = 396 pixels of the 400-wide
	 * table; with tc_min they total 379.
	 */
	private int tc_min = 119;
	private int tc_max = 136;
	
	public Locomotoras(Composite parent, String id, Image winLogo, Font fuente, Color guiColor){
		this.parent = parent;
		this.id = id;
		this.winLogo = winLogo;
		this.fuente = fuente;
		this.guiColor = guiColor;
		init();
	}
	
	public void init(){
		// SWT.CHECK gives every row a check box. modificar, eliminar and existe("MOD") read the
		// checked state, not the highlighted selection.
		grilla = new Table(parent, SWT.CHECK|SWT.FULL_SELECTION|SWT.BORDER);
			grilla.setBounds(330, 17, 400, 69);
			grilla.setHeaderVisible(true);
			grilla.setLinesVisible(true);
			grilla.addSelectionListener(new SelectionListener(){
				TableItem selected = null;
				public void widgetDefaultSelected(SelectionEvent event) {}
				// Unchecks every row and then checks only the row just selected, so selecting a
				// row also makes it the single checked row. For example, with three rows and the
				// second one clicked, rows 0 and 2 end unchecked and row 1 ends checked.
				public void widgetSelected(SelectionEvent event) {
					selected = (TableItem)event.item;
					for (int i=0; i<grilla.getItemCount(); i++)
						grilla.getItem(i).setChecked(false);
					selected.setChecked(true);
				}
			});
		  //tamaños de columnas
	        TableColumn tc1 = new TableColumn(grilla, SWT.LEFT);
	        	tc1.setText("Locomotora (id)");
	        	tc1.setWidth(125);
	        TableColumn tc2 = new TableColumn(grilla, SWT.LEFT);
	        	tc2.setText("Maquinista");
	      	  	tc2.setWidth(135);
	      	tc_desc = new TableColumn(grilla, SWT.LEFT);
	        	tc_desc.setText("Auxiliar");
	      	  	// Starts at tc_max because the table is empty here. load, agregar and eliminar
	      	  	// switch the width to tc_min once the row count passes three.
	      	  	tc_desc.setWidth(tc_max);
		Link modificar = new Link(parent, SWT.NONE);
			modificar.setBounds(740, 25, 45, 15);
			modificar.setBackground(guiColor);
			modificar.setText("<a>Modificar</a>");
			modificar.addListener(SWT.Selection, new Listener(){
				public void handleEvent(Event e){
					TableItem tbi = null;
					boolean ok = false;
					// Counts checked rows first, so zero and several can get different warnings.
					// Only exactly one checked row opens the edit form.
					int contador_elsel = 0;
					for (int i=0; i<grilla.getItemCount(); i++){
						tbi = grilla.getItem(i);
						if (tbi.getChecked()) contador_elsel++;
					}
					if (contador_elsel == 1){
						// The second pass finds that single checked row. ok is set whenever the
						// count was one, and the break leaves tbi on that row for modificar.
						for (int i=0; i<grilla.getItemCount(); i++){
							tbi = grilla.getItem(i);
							if (tbi.getChecked()){
								ok = true;
								break;
							}
						}
						if (ok) modificar(tbi);
					} else {
						MessageBox msg = new MessageBox(parent.getShell(), SWT.YES|SWT.ICON_WARNING);
						msg.setText("Locomotoras");
						if (contador_elsel == 0) msg.setMessage("Debe seleccionar una Locomotora");
						else msg.setMessage("Debe seleccionar sólo una Locomotora");
						msg.open();
					}
				}
			});
		Link eliminar = new Link(parent, SWT.NONE);
			eliminar.setBounds(740, 45, 38, 15);
			eliminar.setBackground(guiColor);
			eliminar.setText("<a>Eliminar</a>");
			eliminar.addListener(SWT.Selection, new Listener(){
				public void handleEvent(Event e){
					eliminar();
				}
			});
		Link agregar = new Link(parent, SWT.NONE);
			agregar.setBounds(740, 65, 41, 15);
			agregar.setBackground(guiColor);
			agregar.setFont(fuente);
			agregar.setText("<a>Agregar</a>");
			agregar.addListener(SWT.Selection, new Listener(){
				public void handleEvent(Event e){
					agregar();
				}
			});
	}
	
	public void load(documentWrapper docWrap){
		try{
			if (docWrap.existContainer("Locomotoras")) {
				TableItem ti;
				
				// Items are read in document order, and each id is checked against rows already in
				// the table, including rows added earlier in this call and any rows present before
				// load. An empty-string id is checked too, so two items with id="" collide on
				// their blank id cells.
				Enumeration elements = docWrap.getContainer("Locomotoras").getItems();
				while (elements.hasMoreElements()) {
					Properties prop = ((ContainerItem)elements.nextElement()).getAttributes();
					// An item without id is never a duplicate, so it loads with a blank id cell.
					if (prop.get("id") == null || !existe("LOAD", (String)prop.get("id"))){
						ti = new TableItem(grilla, SWT.NONE);
			           	if ((prop.get("id") != null) && (!prop.get("id").equals("")))
			           		ti.setText(0, (String)prop.get("id"));
			           	if ((prop.get("maquinista") != null) && (!prop.get("maquinista").equals("")))
			           		ti.setText(1, (String)prop.get("maquinista"));
			           	if ((prop.get("auxiliar") != null) && (!prop.get("auxiliar").equals("")))
			           		ti.setText(2, (String)prop.get("auxiliar"));
					} else {
						MessageBox msg = new MessageBox(parent.getShell(), SWT.YES|SWT.ICON_ERROR);
						msg.setText(VersionAction.getNmSistema());
						msg.setMessage("Locomotora duplicada. No se cargarán los datos contenidos en <Locomotoras>");
						msg.open();
						// The table is handed to Util.cleanGrilla, and reading stops at the first
						// duplicate, so no later item is loaded.
						gui.util.Util.cleanGrilla(grilla);
						break;
					}
				}
				// Same width rule as in agregar and eliminar: four or more rows give 119, three or
				// fewer give 136.
				if (grilla.getItemCount() > 3) tc_desc.setWidth(tc_min);
				else tc_desc.setWidth(tc_max);
			}
		}
		catch (Exception ex){ex.printStackTrace();}
	}
	
	public DocumentoType.LocomotorasType create(){
		boolean error = false;
		ObjectFactory objFact;
		DocumentoType.LocomotorasType.LocomotoraType locomotoraType;
		
		try {
			objFact = new bti.schema.ObjectFactory();
			DocumentoType.LocomotorasType locomotorasType = objFact.createDocumentoTypeLocomotorasType();
			
			String continuar = "in";
			if(grilla.getItemCount() > 0){
				// The do-while body runs once, because continuar is set to "out" at its end
				// whatever the outcome.
				do{
					MessageBox msg = new MessageBox(parent.getShell(), SWT.YES|SWT.ICON_ERROR);
					msg.setText("Locomotoras");
					
					TableItem tbi;
					// Rows are checked in table order, and within a row in the order id,
					// Maquinista, Auxiliar. The first cell that is blank after trimming shows its
					// message, sets error and breaks. Later rows are then neither checked nor
					// added, and the method returns null.
					for (int i=0; i < grilla.getItemCount(); i++) {
						tbi = grilla.getItem(i);
						
						locomotoraType = objFact.createDocumentoTypeLocomotorasTypeLocomotoraType();
						
						if (tbi.getText(0).trim().equals("")){
							msg.setMessage("Debe ingresar Locomotora (id) para locomotora " + tbi.getText(0));
							msg.open();
							error = true;
							break;
						}
						else locomotoraType.setId(tbi.getText(0).trim());
						if (tbi.getText(1).trim().equals("")){
							msg.setMessage("Debe ingresar Maquinista para locomotora " + tbi.getText(0));
							msg.open();
							error = true;
							break;
						}
						else locomotoraType.setMaquinista(tbi.getText(1).trim());
						if (tbi.getText(2).trim().equals("")){
							msg.setMessage("Debe ingresar Auxiliar para locomotora " + tbi.getText(0));
							msg.open();
							error = true;
							break;
						}
						else {
							// The object is added to the list before its Auxiliar is set; the list
							// holds that same object, so it still ends up with the value. Auxiliar
							// is stored untrimmed, unlike the other two cells.
							locomotorasType.getLocomotora().add(locomotoraType);
							locomotoraType.setAuxiliar(tbi.getText(2));
						}
					}
					continuar = "out";
				} while(continuar.equals("in"));
				
				if (!error) return locomotorasType;
				else return null;
			} else {
				// An empty table is rejected, so at least one row is required for a result.
				MessageBox msg = new MessageBox(parent.getShell(), SWT.YES|SWT.ICON_ERROR);
				msg.setText("Locomotoras");
				msg.setMessage("Debe ingresar Locomotoras");
				msg.open();
				return null;
			}
		} catch (Exception ex){
			ex.printStackTrace();
			MessageBox msg = new MessageBox(parent.getShell(), SWT.YES|SWT.ICON_ERROR);
			msg.setText(VersionAction.getNmSistema()+" (Locomotoras)");
			msg.setMessage("Error en el ingreso de datos");
			msg.open();
			return null;
		}
	}
	
	private Composite getForm(){
		// Builds a new modal shell on each call and reassigns the three shared Campo fields to its
		// inputs, so the handlers of agregar and modificar read the fields of the form opened
		// last. It returns the Shell typed as Composite, and callers cast it back.
		Shell shell = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL|SWT.CLOSE);
		shell.setSize(300, 190);
		gui.util.Util.centraVentana(shell);
		shell.setImage(winLogo);
		shell.setBackground(guiColor);
		
		//Campos
		id_locomotora = new Campo(shell);
			id_locomotora.setPropiedades(10, 20, 90, 180);
			id_locomotora.setEtiqueta("Locomotora (id)");
		maquinista = new Campo(shell);
			maquinista.setPropiedades(10, 45, 90, 180);
			maquinista.setEtiqueta("Maquinista");
		auxiliar = new Campo(shell);
			auxiliar.setPropiedades(10, 70, 90, 180);
			auxiliar.setEtiqueta("Auxiliar");
		return shell;
	}
	
	private void setForm(TableItem tbi){
		id_locomotora.setText(tbi.getText(0));
		maquinista.setText(tbi.getText(1));
		auxiliar.setText(tbi.getText(2));
	}
	
	private void agregar(){
		//Formulario
		final Shell form = (Shell)getForm();
		form.setText("Agregar Locomotora");
		//Botones
		Button aceptar = new Button(form, SWT.NONE);
			// With the 300x190 shell from getForm, both buttons sit at y = 190-65 = 125. Agregar
			// spans x 67 to 147 and Cancelar spans 153 to 233, which leaves 67 pixels on each
			// side.
			aceptar.setBounds(67, (form.getBounds().height-65), 80, 25);
			aceptar.setText("Agregar");
			aceptar.addListener(SWT.Selection, new Listener(){
				public void handleEvent(Event e){
					if (!id_locomotora.getText().trim().equals("") &&
						!maquinista.getText().trim().equals("") &&
						!auxiliar.getText().trim().equals("")){
						// "AGR" compares against every row, and existe trims both sides, so " L1"
						// is a duplicate of "L1". The cells below store the text as typed, without
						// trimming.
						if (!existe("AGR", id_locomotora.getText())){
							//Nuevo TableItem
							TableItem tbi = new TableItem(grilla, SWT.NONE);
							//Toma los datos
							tbi.setText(0, id_locomotora.getText());
							tbi.setText(1, maquinista.getText());
							tbi.setText(2, auxiliar.getText());
							//Cerrar Shell
							form.close();
							// The width is recomputed after adding, so the fourth row switches the
							// Auxiliar column to tc_min.
							if (grilla.getItemCount() > 3) tc_desc.setWidth(tc_min);
							else tc_desc.setWidth(tc_max);
						} else {
							MessageBox msg = new MessageBox(form, SWT.YES|SWT.ICON_WARNING);
							msg.setText("Locomotoras");
							msg.setMessage("La Locomotora ya existe");
							msg.open();
						}
					} else {
						MessageBox msg = new MessageBox(form, SWT.YES|SWT.ICON_WARNING);
						msg.setText("Locomotoras");
						msg.setMessage("Debe ingresar todos los datos de la Locomotora");
						msg.open();
					}
				}
			});
		Button cancelar = new Button(form, SWT.NONE);
			cancelar.setBounds(153, (form.getBounds().height-65), 80, 25);
			cancelar.setText("Cancelar");
			cancelar.addListener(SWT.Selection, new Listener(){
				public void handleEvent(Event e){
					form.close();
				}
			});
		form.open();
	}
	
	private void modificar(final TableItem tbi){
		//Formulario
		final Shell form = (Shell)getForm();
		form.setText("Modificar Locomotora");
		// setForm must run after getForm, which has just replaced the Campo fields it writes into.
		setForm(tbi);
		//Botones
		Button aceptar = new Button(form, SWT.NONE);
			aceptar.setSize(80, 25);
			aceptar.setLocation(67, (form.getBounds().height-65));
			aceptar.setText("Modificar");
			aceptar.addListener(SWT.Selection, new Listener(){
				public void handleEvent(Event e){
					if (!id_locomotora.getText().trim().equals("") &&
						!maquinista.getText().trim().equals("") &&
						!auxiliar.getText().trim().equals("")){
						// "MOD" skips checked rows. The edited row is the checked one, so keeping
						// its own id is not a duplicate, while taking another row's id is.
						if (!existe("MOD", id_locomotora.getText())){
							//Mensaje de Confirmación
					    	MessageBox msg = new MessageBox(form, SWT.YES|SWT.NO|SWT.ICON_QUESTION);
					    	msg.setText("Modificar");
					    	msg.setMessage("¿Está seguro de Modificar la Locomotora?");
					    	int op_ok = msg.open();
					    	//Si está seguro
					    	if (op_ok == SWT.YES){
					    		// The row changes only on YES. The form closes after either
					    		// answer, so NO discards the edits.
					    		tbi.setText(0, id_locomotora.getText());
								tbi.setText(1, maquinista.getText());
								tbi.setText(2, auxiliar.getText());
					    	}
					    	//Cerrar Shell
							form.close();
						} else {
							MessageBox msg = new MessageBox(form, SWT.YES|SWT.ICON_WARNING);
							msg.setText("Locomotoras");
							msg.setMessage("La Locomotora modificada ya existe");
							msg.open();
						}
					} else {
						MessageBox msg = new MessageBox(form, SWT.YES|SWT.ICON_WARNING);
						msg.setText("Locomotoras");
						msg.setMessage("Debe ingresar todos los datos de la Locomotora");
						msg.open();
					}
				}
			});
		Button cancelar = new Button(form, SWT.NONE);
			cancelar.setSize(80, 25);
			cancelar.setLocation(153, (form.getBounds().height-65));
			cancelar.setText("Cancelar");
			cancelar.addListener(SWT.Selection, new Listener(){
				public void handleEvent(Event e){
					form.close();
				}
			});
		form.open();
	}
	
	private void eliminar(){
	    //Verifica que sea una locomotora seleccionada
	    TableItem tbi;
	    int contador = 0;
		if (grilla.getItemCount() > 0){
			// Walks from the last row down, because dispose removes the item and shifts the
			// indexes after it; an upward walk would skip the row that follows each deleted one.
			for (int i=(grilla.getItemCount()-1); i>=0; i--){
				tbi = grilla.getItem(i);
				if (tbi.getChecked()){
					// contador counts checked rows whether or not the deletion is confirmed. The
					// warning below therefore appears only when nothing was checked, not when
					// every confirmation was declined.
					contador++;
					//Mensaje de Confirmación
					MessageBox msg = new MessageBox(parent.getShell(), SWT.YES|SWT.NO|SWT.ICON_QUESTION);
					msg.setText("Eliminar Locomotora");
					// Each checked row gets its own confirmation, which shows its id.
					msg.setMessage("¿Está seguro de Eliminar la Locomotora [ "+tbi.getText(0)+" ]?");
					int op_ok = msg.open();
					//Si está seguro
					if (op_ok == SWT.YES) {
			        	tbi.dispose();
			        	if (grilla.getItemCount() > 3) tc_desc.setWidth(tc_min);
						else tc_desc.setWidth(tc_max);
			        }
				}
			}
		}
        if (contador == 0){
        	MessageBox msg = new MessageBox(parent.getShell(), SWT.YES|SWT.ICON_WARNING);
			msg.setText("Locomotoras");
			msg.setMessage("Debe seleccionar una Locomotora");
			msg.open();
        } 
	}
	
	/**
	 * True when a row's trimmed id cell equals the trimmed data, exactly and case-sensitively.
	 * "MOD" ignores checked rows, and any other tp checks every row.
	 */
	private boolean existe(String tp, String data){
		TableItem tbi;
		// Returns at the first match, so false means the whole table was scanned.
		for (int i=0; i<grilla.getItemCount(); i++){
			tbi = grilla.getItem(i);
			if (tp.equals("MOD")){
				if (!tbi.getChecked()){
					if (data.trim().equals(tbi.getText(0).trim())){
						return true;
					}
				}
			} else {
				if (data.trim().equals(tbi.getText(0).trim())) return true;
			}
		}
		return false;
	}
}
