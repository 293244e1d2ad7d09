/*
 * Shows a modal window for finding TIF/DTA documents, either by number or by a date range,
 * filtered by type and version lists. The search control calls the Start service while a small
 * progress window is shown, then fills a check table and keeps each returned record keyed by its
 * "idServ" value. The Agregar control copies the checked records into the caller's master table
 * and updates the totals through Items. A successful search must come first, because Agregar stays
 * disabled until then and load reads the records that buscar stores.
 */
package bti.gui.componentes;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.BarraEstado;
import gui.componentes.Campo;
import gui.componentes.Lista;
import gui.util.Util;

import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

import properties.util.PropertiesUtil;

import sms.soap.Start;

public class Buscador {

	private Composite parent;
	private Image winLogo;
	private Color guiColor;
	private Font fuente;
	private Table grilla;
	/**
	 * Static, so every instance shares it; it sets the width of the Id column and is passed to
	 * Util.setLastColumnGrillaWidth after each search.
	 */
	private static int lastColumnWidth = 145;
	private String[] sms;
	private Table grillaMaster;
	/**
	 * Maps each record's "idServ" to its record table; it is rebuilt on each search that returns
	 * rows, and load reads it using the text of the last column.
	 */
	private Hashtable registros;
	private Items items;
	private Shell shell;
	private Button cargar;

	public Buscador(Composite parent, Image winLogo, 
			Color guiColor, Font fuente, String[] sms,
			Table grillaMaster, Items items){
		this.parent = parent;
		this.winLogo = winLogo;
		this.guiColor = guiColor;
		this.fuente = fuente;
		this.sms = sms;
		this.grillaMaster = grillaMaster;
		this.items = items;
		init();
	}

	private void init(){
		shell = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
		shell.setSize(600, 500);
		shell.setBackground(guiColor);
		shell.setImage(winLogo);
		shell.setText("Buscar TIF/DTA");
		Util.centraVentana(shell);
		//Cerrar
		Link cerrar = new Link(shell, SWT.NONE);
		// 384 + 170 = 554, which puts the link near the right edge of the 600-pixel-wide shell.
		cerrar.setBounds(384 + 170, 1, 40, 13);
		cerrar.setBackground(guiColor);
		cerrar.setText("<a>Cerrar</a>");
		//eventos
		cerrar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event){
				shell.close();
			}
		});
		//Cargar
		cargar = new Button(shell, SWT.NONE);
		cargar.setBounds(10, 113, 60, 20);
		cargar.setText("Agregar");
		//eventos
		cargar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event){
				load();
			}
		});
		//Seleccionar todo
		Link selTodos = new Link(shell, SWT.NONE);
		selTodos.setBounds(80, 120, 90, 13);
		selTodos.setBackground(guiColor);
		selTodos.setText("(<a>Seleccionar todo</a>)");
		//eventos
		selTodos.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event){
				for(int i = 0;i < grilla.getItemCount();i++){
					grilla.getItem(i).setChecked(true);
				}
			}
		});
		//Deseleccionar todo
		Link deSelTodos = new Link(shell, SWT.NONE);
		deSelTodos.setBounds(175, 120, 150, 13);
		deSelTodos.setBackground(guiColor);
		deSelTodos.setText("(<a>Deseleccionar todo</a>)");
		//eventos
		deSelTodos.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event){
				for(int i = 0;i < grilla.getItemCount();i++){
					grilla.getItem(i).setChecked(false);
				}
			}
		});
		buscador(shell);
		visor(shell);
		shell.open();
	}

	/**
	 * Builds the criteria group. Every input starts disabled, and the two radio buttons switch
	 * which fields can be edited.
	 */
	private void buscador(final Composite parent){
		//Criterios de busqueda
		final Group grp = new Group(parent, SWT.NONE);
		grp.setBounds(10, 10, 575, 100);
		grp.setBackground(guiColor);
		//Opciones
		final Button[] ops = new Button[3];
		//N° TIF
		ops[0] = new Button(grp, SWT.RADIO);
		ops[0].setText("N° TIF/DTA");
		ops[0].setBounds(10, 20, 80, 20);
		final Campo nrAceptacion = new Campo(grp);
		nrAceptacion.setPropiedades(95, 23, 0, 250);
		//Busqueda por fechas
		ops[1] = new Button(grp, SWT.RADIO);
		ops[1].setText("Fechas");
		ops[1].setBounds(10, 50, 80, 20);
		final Campo fcDesde = new Campo(grp);
		fcDesde.setPropiedades(95, 53, 0, 70);
		fcDesde.setText(Util.getActualDate("dd-MM-yyyy"));
		final Button calD = new Button(grp, SWT.NONE);
		calD.setBounds(166, 51, 20, 20);
		// Each calendar button loads its own image from a relative path and disposes it when the
		// button is disposed.
		calD.setImage(new Image(parent.getDisplay(), "src/img/calendar3.jpg"));
		calD.addListener(SWT.Dispose, new Listener(){
			public void handleEvent(Event event){
				calD.getImage().dispose();
			}
		});
		calD.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event){
				Util.getCalendario(grp, fcDesde, 10);
			}
		});
		final Campo fcHasta = new Campo(grp);
		fcHasta.setPropiedades(190, 53, 0, 70);
		fcHasta.setText(Util.getActualDate("dd-MM-yyyy"));
		final Button calH = new Button(grp, SWT.NONE);
		calH.setBounds(261, 51, 20, 20);
		calH.setImage(new Image(parent.getDisplay(), "src/img/calendar3.jpg"));
		calH.addListener(SWT.Dispose, new Listener(){
			public void handleEvent(Event event){
				calH.getImage().dispose();
			}
		});
		calH.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event){
				Util.getCalendario(grp, fcHasta, 10);
			}
		});
		Label nota = new Label(grp, SWT.NONE);
		nota.setBounds(284, 53, 65, 15);
		nota.setText("(máx. 7 días)");
		nota.setBackground(guiColor);
		//Lista
		final Lista tipo = new Lista(grp, 
				PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + 
				"/src/sollenex/gui/properties/tipo-documento.xml")));
		tipo.setPropiedades(365, 23, 45, 80);
		tipo.setEtiqueta("Tipo");
		final Lista version = new Lista(grp, 
				PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + 
				"/src/sollenex/gui/properties/tipo-version.xml")));
		version.setPropiedades(365, 53, 45, 80);
		version.setEtiqueta("Versión");
		//Buscar
		final Button buscar = new Button(grp, SWT.NONE);
		buscar.setBounds(508, 69, 60, 25);
		buscar.setFont(fuente);
		buscar.setText("Buscar");
		//eventos
		buscar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event){
				// Buscar stays disabled until a radio button is chosen, so when the number option
				// is not selected the date option is.
				if(ops[0].getSelection()){
					// Only a blank value is rejected; the untrimmed text is passed to the service.
					if(!nrAceptacion.getText().trim().equals("")){
						if(buscar(nrAceptacion.getText(), null, null, tipo.getText(), version.getText())){
							cargar.setEnabled(true);
						}
					}else{
						MessageBox dialog = new MessageBox(grp.getShell(), SWT.ICON_WARNING | SWT.YES);
						dialog.setText(VersionAction.getNmSistema());
						dialog.setMessage("Debe ingresar N° TIF/DTA");
						dialog.open();
					}
				}else{
					if(!fcDesde.getText().trim().equals("") && 
							!fcHasta.getText().trim().equals("")){
						// The checks run in order: both dates present, Desde format, Hasta format,
						// then range with a limit of 7. The first check that fails shows a warning
						// and no search is made.
						if(Util.isFechaValida(fcDesde.getText(), "dd-MM-yyyy")){
							if(Util.isFechaValida(fcHasta.getText(), "dd-MM-yyyy")){
								if(Util.isRangoFcValid(7, fcDesde.getText(), fcHasta.getText())){
									if(buscar(null, fcDesde.getText(), fcHasta.getText(), tipo.getText(), version.getText())){
										cargar.setEnabled(true);
									}
								}else{
									MessageBox dialog = new MessageBox(grp.getShell(), SWT.ICON_WARNING | SWT.YES);
									dialog.setText(VersionAction.getNmSistema());
									dialog.setMessage("El rango de Fechas es inválido. Debe ser máximo 7 días");
									dialog.open();
								}
							}else{
								MessageBox dialog = new MessageBox(grp.getShell(), SWT.ICON_WARNING | SWT.YES);
								dialog.setText(VersionAction.getNmSistema());
								dialog.setMessage("El formato de la fecha Hasta es inválido");
								dialog.open();
							}
						}else{
							MessageBox dialog = new MessageBox(grp.getShell(), SWT.ICON_WARNING | SWT.YES);
							dialog.setText(VersionAction.getNmSistema());
							dialog.setMessage("El formato de la fecha Desde es inválido");
							dialog.open();
						}
					}else{
						MessageBox dialog = new MessageBox(grp.getShell(), SWT.ICON_WARNING | SWT.YES);
						dialog.setText(VersionAction.getNmSistema());
						dialog.setMessage("Debe ingresar ambas Fechas");
						dialog.open();
					}
				}
			}
		});
		// Initial state: nothing is editable and both Buscar and Agregar are disabled.
		nrAceptacion.setEditable(false);
		fcDesde.setEditable(false);
		calD.setEnabled(false);
		fcHasta.setEditable(false);
		calH.setEnabled(false);
		tipo.setEditable(false);
		version.setEditable(false);
		cargar.setEnabled(false);
		buscar.setEnabled(false);
		//eventos
		ops[0].addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event){
				nrAceptacion.setEditable(true);
				fcDesde.setEditable(false);
				calD.setEnabled(false);
				fcHasta.setEditable(false);
				calH.setEnabled(false);
				tipo.setEditable(true);
				version.setEditable(true);
				buscar.setEnabled(true);
			}
		});
		ops[1].addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event){
				nrAceptacion.setEditable(false);
				fcDesde.setEditable(true);
				calD.setEnabled(true);
				fcHasta.setEditable(true);
				calH.setEnabled(true);
				tipo.setEditable(true);
				version.setEditable(true);
				buscar.setEnabled(true);
			}
		});
	}

	private void visor(Composite parent){
		// SWT.CHECK adds the checkboxes that load reads and that the select-all and clear-all
		// links set.
		grilla = new Table(parent, SWT.CHECK | SWT.BORDER);
		grilla.setBounds(10, 135, 575, 323);
		grilla.setHeaderVisible(true);
		grilla.setLinesVisible(true);
		grilla.setBackground(new Color(parent.getDisplay(), 255, 255, 215));
		//Datos
		//1
		TableColumn c1 = new TableColumn(grilla, SWT.LEFT);
		c1.setText("N° TIF/DTA");
		c1.setWidth(143);
		//2
		TableColumn c2 = new TableColumn(grilla, SWT.LEFT);
		c2.setText("Estado");
		c2.setWidth(143);
		//3
		TableColumn c3 = new TableColumn(grilla, SWT.LEFT);
		c3.setText("Fecha");
		c3.setWidth(140);
		//4
		TableColumn c4 = new TableColumn(grilla, SWT.LEFT);
		// This column must stay last, because load finds the record key in column getColumnCount()
		// - 1.
		c4.setText("Id");
		c4.setWidth(lastColumnWidth);
	}

	/**
	 * Runs Start.main with the sms arguments and opens a progress shell around the service call.
	 * The returned Vector holds the marker "error" at index 0 on failure; otherwise records start
	 * at index 1. A size of 1 therefore means no matches, which shows a warning and returns false.
	 * The table is cleared only when there are rows to show.
	 */
	private boolean buscar(String nroAcp, String desde, String hasta, 
			String tipo, String version){
		Vector registros = new Vector();
		Start sm = new Start();
		sm.main(sms);
		Shell shell = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
		barraEstado(shell);
		shell.open();
		if(nroAcp != null){
			registros = sm.getTIFxNro(nroAcp, tipo, version);
		}else{
			registros = sm.getTIFxFecha(desde, hasta, tipo, version);
		}
		shell.close();
		if(!registros.get(0).equals("error")){
			if(registros.size() > 1){
				Util.cleanGrilla(grilla);
				// If two records share the same "idServ", the later one replaces the earlier one
				// in the map, but both still get table rows.
				this.registros = new Hashtable();
				for(int i = 1;i < registros.size();i++){
					Hashtable rs = (Hashtable)registros.get(i);
					this.registros.put(rs.get("idServ"), rs);
					TableItem item = new TableItem(grilla, SWT.NONE);
					//cambia el color por ESTADO
					if(rs.get("codEstado").equals("ACP")){
						item.setForeground(new Color(grilla.getShell().getDisplay(), 0, 0, 180));
					}else{
						item.setForeground(new Color(grilla.getShell().getDisplay(), 0, 130, 0));
					}
					item.setText(0, (String)rs.get("nroAcp"));
					item.setText(1, (String)rs.get("estado"));
					item.setText(2, (String)rs.get("fecha"));
					item.setText(3, (String)rs.get("idServ"));
				}
				Util.setLastColumnGrillaWidth(grilla, lastColumnWidth);
				return true;
			}else{
				MessageBox dialog = new MessageBox(this.shell, SWT.ICON_WARNING | SWT.YES);
				dialog.setText(VersionAction.getNmSistema());
				dialog.setMessage("No existen registros para los datos ingresados");
				dialog.open();
				return false;
			}
		}else{
			MessageBox dialog = new MessageBox(this.shell, SWT.ICON_ERROR | SWT.YES);
			dialog.setText(VersionAction.getNmSistema());
			dialog.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene " +
					"servicio de red en este momento. Inténtelo más tarde");
			dialog.open();
			return false;
		}
	}

	/**
	 * Walks the checked rows in table order and adds each to the master table unless its "nroAcp"
	 * is already there. The first duplicate shows a warning and returns false at once. For
	 * example, with three checked rows where the second is a duplicate, only the first is added.
	 * It returns false silently when the table is empty, and warns when nothing was added.
	 */
	private boolean load(){
		//Carga los detalles de la Aceptación
		int exito = 0;
		if(grilla.getItemCount() > 0){
			for(int i = 0;i < grilla.getItemCount();i++){
				TableItem item = grilla.getItem(i);
				if(item.getChecked()){
					// The key is read from the Id column, so this lookup depends on registros
					// coming from the same search that filled the table.
					Hashtable rs = (Hashtable)registros.get(item.getText(grilla.getColumnCount() - 1));
					if(!existeRegistroGrillaMaster( (String)rs.get("nroAcp"))){
						exito++;
						TableItem item2 = new TableItem(grillaMaster, SWT.NONE);
						item2.setText(0, (String)rs.get("nroVagon"));
						item2.setText(1, (String)rs.get("cantBultos"));
						item2.setText(2, (String)rs.get("pesoNeto"));
						item2.setText(3, (String)rs.get("pesoBruto"));
						item2.setText(4, (String)rs.get("nroAcp"));
						// Column 5 of the master row is left unset.
						item2.setText(6, (String)rs.get("transito"));
						// Called once for each added row with "AGR" and -1.
						items.setTotales("AGR", -1);
					}else{
						MessageBox dialog = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES);
						dialog.setText(VersionAction.getNmSistema());
						dialog.setMessage("El TIF/DTA " + rs.get("nroAcp") + 
								" ya existe en el Participante");
						dialog.open();
						return false;
					}
				}
			}
			if(exito > 0){
				// Uses the width kept by Participante for the master table, not this class's own
				// width.
				Util.setLastColumnGrillaWidth(grillaMaster, Participante.lastColumnWidth);
				return true;
			}else{
				MessageBox dialog = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES);
				dialog.setText(VersionAction.getNmSistema());
				dialog.setMessage("Debe seleccionar al menos un documento");
				dialog.open();
				return false;
			}
		}
		return false;
	}

	/**
	 * Scans column 4 of the master table, which holds "nroAcp", comparing exact strings.
	 */
	private boolean existeRegistroGrillaMaster(String nroAcp){
		for(int i = 0;i < grillaMaster.getItemCount();i++){
			if(grillaMaster.getItem(i).getText(4).equals(nroAcp)) return true;
		}
		return false;
	}

	/**
	 * Sizes the progress shell to 340x70 and centres it on the primary monitor. For example, on a
	 * 1920x1080 monitor at origin 0,0, x = (1920-340)/2 = 790 and y = (1080-70)/2 = 505.
	 */
	private void barraEstado(Composite parent){
		parent.setSize(340, 70);
		//Centra la ventana en la pantalla principal
		Monitor primary = parent.getDisplay().getPrimaryMonitor();
		Rectangle bounds = primary.getBounds();
		Rectangle rect = parent.getBounds();
		int x = bounds.x + (bounds.width - rect.width) / 2;
		int y = bounds.y + (bounds.height - rect.height) / 2;
		parent.setLocation(x, y);
		parent.getShell().setText("Recuperando...");
		// The window icon is disposed together with the progress shell.
		final Image logo = new Image(this.parent.getDisplay(), 
				"src/img/logo_ventana_smdt_16px.gif");
		parent.getShell().setImage(logo);
		parent.addListener(SWT.Dispose, new Listener(){
			public void handleEvent(Event event){
				logo.dispose();
			}
		});
		//BarraEstado
		final BarraEstado be = new BarraEstado(parent, 100);
		// The progress bar is given one fixed value here and is not updated during the service
		// call.
		be.getPb().setSelection(1400);
	}
}
