/*
 * Shows attached documents (type, number, date, description) in a checkable SWT table inside a
 * group, and lets the user add, modify and delete rows through a small modal form. The constructor
 * builds the widgets through init, so the grid exists before load, create or any link listener
 * uses it. load fills the grid from the "DocumentosAnexos" container of a ContainerItem, and
 * create checks the rows and copies them into a CpfType built with ObjectFactory. Every modal form
 * from getForm reassigns the shared fields tipo, numero, fecha and descripcion, and the add and
 * modify buttons read them when pressed. After rows are added or removed, the description column
 * narrows once the grid holds more than three rows and widens again at three or fewer.
 */
package cpf.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.AreaText;
import gui.componentes.Campo;
import gui.componentes.CampoButton;
import gui.componentes.SWTCalendarDialog;
import gui.util.Util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

import tif.gui.componentes.DatosGenerales;
import tif.schema.DocumentoType.CpfsType.CpfType;
import tif.schema.ObjectFactory;

public class DocumentosAnexos {

	private Composite parent;
	private Group composite;

    private Color guiColor; 
    private Image winLogo;
    private Font fuente;

    private Table grilla;
    private TableColumn tc_desc;
	/**
	 * Description column widths: tc_min is used while the grid has more than three rows and tc_max
	 * otherwise, so adding a fourth row changes the width from 410 to 393.
	 */
	private int tc_min = 393;
	private int tc_max = 410;
    
    private Campo tipo;
    private Campo numero;
    private CampoButton fecha;
    private AreaText descripcion;

    /**
     * create reads its sentOp text, and a value of "S" requires a row of type DUS.
     */
    private DatosGenerales datosGrales;

	/**
	 * init runs here, so composite and grilla exist before setPropiedades, load or create is
	 * called.
	 */
	public DocumentosAnexos(Composite parent, Color guiColor, Font fuente,
			Image winLogo, DatosGenerales datosGrales) {
		this.parent = parent;
		this.guiColor = guiColor;
		this.fuente = fuente;
		this.winLogo = winLogo;
		this.datosGrales = datosGrales;
		init();
	}

	/**
	 * Depends on composite, which init creates.
	 */
	public void setPropiedades(int x, int y, int ancho, int alto){
		composite.setBounds(new Rectangle(x, y, ancho, alto));
	}
	
	public void init(){
		composite = new Group(parent, SWT.NONE);
		composite.setBackground(guiColor);
		composite.setFont(fuente);
		composite.setText("Documentos Anexos");
		
		Link modificar = new Link(composite, SWT.NONE);
		modificar.setBounds(10, 20, 45, 15);
		modificar.setBackground(guiColor);
		modificar.setText("<a>Modificar</a>");
		// Opens the modify form only when exactly one row is checked. The first loop counts
		// checked rows and the second loop finds that row; with zero or two or more checked rows a
		// warning names the case instead.
		modificar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				int cont = 0;
				for (int i = 0; i < grilla.getItemCount(); i++) {
					TableItem tbi = grilla.getItem(i); 
					if (tbi.getChecked()) cont++;
				}
				if(cont == 1){
					TableItem tbi = null;
					for (int i = 0; i < grilla.getItemCount(); i++) {
						tbi = grilla.getItem(i); 
						if (tbi.getChecked()){
							break;
						}
					}
					modificar(tbi);
				}else{
					MessageBox mb = new MessageBox(parent.getShell(), SWT.ICON_WARNING|SWT.YES);
		  			mb.setText("Documentos Anexos");
		  			if(cont == 0){
		  				mb.setMessage("Debe seleccionar un Documento");
		  			}else{
			  			mb.setMessage("Debe seleccionar s\u00f3lo un Documento");
		  			}
		  			mb.open();			
				}
			}
		});

		Link eliminar = new Link(composite, SWT.NONE);
		eliminar.setBounds(61, 20, 38, 15);
		eliminar .setBackground(guiColor);
		eliminar.setText("<a>Eliminar</a>");
		eliminar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				eliminar();
			}
		});
		
		Link agregar = new Link(composite, SWT.NONE);
		agregar.setBounds(105, 22, 41, 15);
		agregar.setBackground(guiColor);
		agregar.setFont(fuente);
		agregar.setText("<a>Agregar</a>");
		agregar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				agregar();
			}
		});
		
		// SWT.CHECK gives each row a checkbox, and that checkbox, not the highlight, is what
		// modify and delete act on.
		grilla = new Table(composite, SWT.CHECK|SWT.SINGLE|SWT.FULL_SELECTION
							|SWT.BORDER);		
		grilla.setBounds(10, 40, 790, 69);
		grilla.setHeaderVisible(true);
		grilla.setLinesVisible(true);
		// Each selection event clears every checkbox and then checks the event's item, which keeps
		// a single row checked after each selection.
		grilla.addSelectionListener(new SelectionListener(){
			TableItem selected = null;
			public void widgetSelected(SelectionEvent event) {
				selected = ((TableItem)event.item);
				for (int i = 0; i < grilla.getItemCount(); i++) {
					grilla.getItem(i).setChecked(false);
				}
				selected.setChecked(true);
			}
			
			public void widgetDefaultSelected(SelectionEvent event) {				
			}
		});

		// Column order fixes the cell indices used throughout: 0 Tipo, 1 Número, 2 Fecha, 3
		// Descripción.
		TableColumn tc_tipo = new TableColumn(grilla, SWT.LEFT);
		tc_tipo.setText("Tipo");
		tc_tipo.setWidth(125);
		
		TableColumn tc_numero = new TableColumn(grilla, SWT.LEFT);
		tc_numero.setText("N\u00famero");
		tc_numero.setWidth(125);
		
		TableColumn tc_fecha = new TableColumn(grilla, SWT.LEFT);
		tc_fecha.setText("Fecha");
		tc_fecha.setWidth(126);

		tc_desc = new TableColumn(grilla, SWT.LEFT);
		tc_desc.setText("Descripci\u00f3n");
		tc_desc.setWidth(tc_max);

	}

	/**
	 * Adds one row per child item of the "DocumentosAnexos" container, copying only the non-empty
	 * attributes tipo, numero, fecha and descripcion into cells 0 to 3. Without that container
	 * nothing happens, and exceptions are only printed.
	 */
	public void load(ContainerItem padre){
		try {			
			if(padre.existContainer("DocumentosAnexos")){
				Enumeration en = padre.getContainer("DocumentosAnexos").getItems();
				ContainerItem hijo;
	    		while(en.hasMoreElements()){
	    			hijo = (ContainerItem)en.nextElement();
	    			Properties pro = hijo.getAttributes();
	    			
	    			// "LOAD" is not "MOD", so every row already in the grid is compared, including
	    			// rows present before this call. A child with no tipo or numero attribute is
	    			// never reported as a duplicate.
	    			if(!existeDocumento("LOAD", (String) pro.get("tipo"), (String) pro.get("numero"))){
		    			TableItem tbi = new TableItem(grilla, SWT.NONE);
		    			
						if(pro.get("tipo") != null && !pro.get("tipo").equals(""))
		    				tbi.setText(0, (String) pro.get("tipo"));
		    			if(pro.get("numero") != null && !pro.get("numero").equals(""))
							tbi.setText(1, (String)pro.get("numero"));
		    			if(pro.get("fecha") != null && !pro.get("fecha").equals(""))
							tbi.setText(2, (String) pro.get("fecha"));
		    			if(pro.get("descripcion") != null && !pro.get("descripcion").equals(""))
							tbi.setText(3, (String) pro.get("descripcion"));
		    			
						if(grilla.getItemCount() > 3){
							tc_desc.setWidth(tc_min);
						}else{
							tc_desc.setWidth(tc_max);
						}
	    			}else{
	    				// On the first duplicate the grid is passed to Util.cleanGrilla and
	    				// reading stops, so later children are not loaded.
	    				MessageBox mb = new MessageBox(parent.getShell(), SWT.YES|SWT.ICON_ERROR);
	    				mb.setText("Documentos Anexos");
	    				mb.setMessage("Documento duplicado. No se cargar\u00e1n los datos contenidos en <DocumentosAnexos>");
		    			mb.open();
		    			Util.cleanGrilla(grilla);
		    			break;
	    			}
	    		}				
			}
		} catch(Exception e){
			e.printStackTrace();
		}

	}
	
	/**
	 * Returns true only when the grid has rows, every DUS row is complete, each row has a
	 * description and a valid or blank date, and the outgoing-DUS rule holds. Only then is
	 * DocumentosAnexos set on cpfType; every other path shows a message and returns false.
	 */
	public boolean create(CpfType cpfType){
		ObjectFactory factory = new ObjectFactory();
      	CpfType.DocumentosAnexosType documentosAnexos;
		CpfType.DocumentosAnexosType.DocumentoanexoType documentoAnexo;
		TableItem tbi;
		boolean sta = false;
		boolean banNull = false;
		boolean banCorrecto = false;
		boolean banErroneo = false;
		try {
			if(grilla.getItemCount() > 0){
				if(validaDUS()){
		  			documentosAnexos = factory.createDocumentoTypeCpfsTypeCpfTypeDocumentosAnexosType();
		  			MessageBox mb = new MessageBox(parent.getShell(), SWT.YES|SWT.ICON_ERROR);
		  			mb.setText("Documentos Anexos");
		  			// Maps each trimmed, uppercased non-empty type to its row index, so it records
		  			// which types are present. A repeated type overwrites the earlier index.
		  			Hashtable ht = new Hashtable();
		  			int cont = 0;
		  			while(cont < grilla.getItemCount()){
		  				tbi = grilla.getItem(cont);
		  				documentoAnexo = factory.createDocumentoTypeCpfsTypeCpfTypeDocumentosAnexosTypeDocumentoanexoType();
		  				// banNull is never reset. Since a row that reaches the add below always
		  				// has a description, it is true for every row that is added.
		  				if(!tbi.getText(0).trim().equals("")){
		  					documentoAnexo.setTipo(tbi.getText(0).trim());
		  					banNull = true;
		  					ht.put(tbi.getText(0).trim().toUpperCase(), String.valueOf(cont));
		  				}
		  				if(!tbi.getText(1).trim().equals("")){
		  					documentoAnexo.setNumero(tbi.getText(1).trim());
		  					banNull = true;
		  				}
		  				if(!tbi.getText(2).trim().equals("")){
		  					// A non-blank date must match dd-MM-yyyy. A mismatch stops the loop
		  					// with banErroneo set, and the outgoing check below still runs
		  					// afterwards.
		  					if(Util.isFechaValida(tbi.getText(2).trim(), "dd-MM-yyyy")){
		  						documentoAnexo.setFecha(tbi.getText(2).trim());
		  						banNull = true;
		  					}else{
			  					mb.setMessage("El formato de Fecha es inv\u00e1lido para el Documento Anexo " + (cont+1));
								mb.open();
								banErroneo = true;
								break;
		  					}
		  				}
		  				if(!tbi.getText(3).trim().equals("")){
		  					documentoAnexo.setDescripcion(tbi.getText(3).trim());
		  					banNull = true;
		  				}else{
							mb.setMessage("Debe ingresar Descripci\u00f3n para el Documento Anexo " + (cont+1));
							mb.open();
							banErroneo = true;
							break;
		  				}
		  				
		  				if(banNull){
		  					documentosAnexos.getDocumentoanexo().add(documentoAnexo);
		  				}
		  				cont++;
		  			}
		  		    // Valida que si el TIF es de salida, exista un DUS como Doc Anexo
		  			if(datosGrales.sentOp.getText().trim().equals("S") &&
		  			   (ht.isEmpty() || !ht.containsKey("DUS"))){
		  				if(datosGrales.sentOp.getText().trim().equals("S") &&
		  						(ht.isEmpty() || !ht.containsKey("dus"))){
		  					mb.setMessage("Si el TIF es de Salida, debe ingresar su DUS como Documento Anexo (Tipo DUS)");
		  					mb.open();
		  					banErroneo = true;
		  				}
		  			}
		  			// Fin validaci\u00f3n
					if(!banErroneo){
						// Reached only when no row or rule set banErroneo, so cpfType never
						// receives a partial list.
						cpfType.setDocumentosAnexos(documentosAnexos);
						banCorrecto = true;
					}
				}else{
					// Error en ingreso de datos de los Documentos Anexos
					MessageBox mb = new MessageBox(parent.getShell(), SWT.YES|SWT.ICON_ERROR);
		  			mb.setText("Documentos Anexos");
					mb.setMessage("Debe ingresar todos los datos de un DUS");
					mb.open();
				}
			}else{
				// Error porque no se han ingresado Documentos Anexos
	  			MessageBox mb = new MessageBox(parent.getShell(), SWT.YES|SWT.ICON_ERROR);
				mb.setText("Documentos Anexos");
				mb.setMessage("Debe ingresar Documentos Anexos");
				mb.open();
			}
		} catch(Exception e){
			// Any exception is printed and reported, and create then returns false because
			// banCorrecto stays false.
			e.printStackTrace();
			MessageBox mb = new MessageBox(parent.getShell(), SWT.YES|SWT.ICON_ERROR);
			mb.setText(VersionAction.getNmSistema() + " (Documentos Anexos)");
			mb.setMessage("Error en el ingreso de datos");
			mb.open();
		}

		if(banCorrecto) sta = true;

		return sta;
	}

    /**
     * Builds a new application-modal Shell and assigns fresh widgets to the shared fields. Callers
     * cast the result back to Shell, add their own buttons, then open it.
     */
    private Composite getForm(){
    	final Shell soporte = new Shell(parent.getDisplay(), SWT.CLOSE|SWT.APPLICATION_MODAL);
    	soporte.setSize(300, 265);
    	Util.centraVentana(soporte);
    	soporte.setImage(winLogo);
    	soporte.setBackground(guiColor);

    	tipo = new Campo(soporte);
    	tipo.setPropiedades(10, 20, 65, 157);
    	tipo.setEtiqueta("Tipo");

    	Label lblTipo = new Label(soporte, SWT.NONE);
    	lblTipo.setBounds(235, 20, 50, 15);
    	lblTipo.setText("(Ej: DUS)");
    	lblTipo.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));

    	numero = new Campo(soporte);
    	numero.setPropiedades(10, 45, 65, 210);
    	numero.setEtiqueta("N\u00famero");
    	
    	// The calendar icon is loaded from a relative file path each time a form is built.
    	fecha = new CampoButton(soporte, new Image(parent.getDisplay(), "src/img/calendar3.jpg"));
    	fecha.setPropiedades(10, 70, 65, 187, 20);
    	fecha.setEtiqueta("Fecha");
    	// Ten characters is the length of a dd-MM-yyyy date, the format the add and modify checks
    	// require.
    	fecha.setTextLimit(10);
    	// Clicking the date box opens the calendar only while the box is empty; the button opens
    	// it at any time.
    	fecha.getCaja().addMouseListener(new MouseAdapter(){
    		public void mouseDown(MouseEvent e) {
    			if(fecha.getText().equals(""))
        			getCalendario(fecha);
    		}
    	});

    	fecha.getBoton().addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				getCalendario(fecha);
			}
		});

    	descripcion = new AreaText(soporte);
    	descripcion.setPropiedades(10, 95, 65, 210, 70);
    	descripcion.setEtiqueta("Descripci\u00f3n");
    	descripcion.getCaja().setTextLimit(1024);

    	return soporte;
    }
    
    /**
     * Copies cells 0 to 3 of the row into the current form, so getForm must have run first.
     */
    private void setForm(TableItem tbi){
    	tipo.setText(tbi.getText(0));
    	numero.setText(tbi.getText(1));
    	fecha.setText(tbi.getText(2));
    	descripcion.setText(tbi.getText(3));
    }
    
    /**
     * The Agregar button checks, in order: a non-empty description, a complete DUS, no existing
     * row with the same type and number, and a valid or blank date. Each failure shows a warning
     * and leaves the form open, and only full success adds the row and closes the form.
     */
    private void agregar(){
    	final Shell soporte = (Shell)getForm();
    	soporte.setText("Agregar Documento Anexo");
    	
    	Button enviar = new Button(soporte, SWT.NONE);
    	enviar.setBounds(67, soporte.getBounds().height - 65, 80, 25);
    	enviar.setText("Agregar");
    	enviar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event){
    			TableItem tbi; 
    			if(!descripcion.getText().trim().equals("")){
	    			if(validaDUS(tipo.getText().trim(), numero.getText().trim(), 
	    						fecha.getText().trim(), descripcion.getText().trim())){
	    				// "AGR" compares against every row, including any checked one.
	    				if(!existeDoc("AGR", tipo.getText(), numero.getText())){
	    	    			if(Util.isFechaValida(fecha.getText(), "dd-MM-yyyy") || fecha.getText().trim().equals("")){
				    			tbi = new TableItem(grilla, SWT.NONE);			
				    			tbi.setText(0, tipo.getText());
				    			tbi.setText(1, numero.getText());
				    			tbi.setText(2, fecha.getText());
				    			tbi.setText(3, descripcion.getText());
				    			soporte.close();
								// The width is updated after adding, so the fourth row switches
								// the column to tc_min.
								if(grilla.getItemCount() > 3){
									tc_desc.setWidth(tc_min);
								}else{
									tc_desc.setWidth(tc_max);
								}
	    	    			}else{
			    				MessageBox mb = new MessageBox(soporte, SWT.ICON_WARNING|SWT.YES);				
			    				mb.setText("Documentos Anexos");
				    			mb.setMessage("El formato de Fecha es inv\u00e1lido");
				    			mb.open();
	    	    			}
				    			
	    				}else{
		    				MessageBox mb = new MessageBox(soporte, SWT.ICON_WARNING|SWT.YES);				
		    				mb.setText("Documentos Anexos");
			    			mb.setMessage("El Documento ya existe");
			    			mb.open();
	    				}
	    			}else{
	    				MessageBox mb = new MessageBox(soporte, SWT.ICON_WARNING|SWT.YES);				
	    				mb.setText("Documentos Anexos");
		    			mb.setMessage("Debe ingresar todos los datos de un DUS");
		    			mb.open();
	    			}
    			}else{
    				MessageBox mb = new MessageBox(soporte, SWT.ICON_WARNING|SWT.YES);
    	  			mb.setText("Documentos Anexos");
    	  			mb.setMessage("Debe ingresar, al menos, Descripci\u00f3n del Documento");
    	  			mb.open();
    			}
			}
    	});
    	
    	Button cancelar = new Button(soporte, SWT.NONE);
    	cancelar.setBounds(153, soporte.getBounds().height - 65, 80, 25);
    	cancelar.setText("Cancelar");
    	cancelar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event){
    			soporte.close();
			}
    	});

    	soporte.open();
    }
    
    /**
     * Uses the same checks as agregar, but existeDoc with "MOD" skips the checked row being
     * edited. Saving that row with its own type and number is therefore not taken as a duplicate.
     */
    private void modificar(final TableItem tbi){
		final Shell soporte = (Shell)getForm();
		soporte.setText("Modificar Documento Anexo");
		
    	setForm(tbi);
    	
    	Button enviar = new Button(soporte, SWT.NONE);
    	enviar.setSize(80, 25);
    	enviar.setLocation(67, soporte.getBounds().height - 65);
    	enviar.setText("Modificar");
    	enviar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event){
    			if(!descripcion.getText().trim().equals("")){
	    			if(validaDUS(tipo.getText().trim(), numero.getText().trim(), 
	    						fecha.getText().trim(), descripcion.getText().trim())){
	    				if(!existeDoc("MOD", tipo.getText(), numero.getText())){
	    	    			if(Util.isFechaValida(fecha.getText(), "dd-MM-yyyy") || fecha.getText().trim().equals("")){
			    				// After valid input the form closes whether the user answers yes
			    				// or no; only yes writes the values into the row.
			    				MessageBox mb = new MessageBox(soporte, SWT.YES|SWT.NO|SWT.ICON_QUESTION);				
			    				mb.setText("Modificar");
				    			mb.setMessage("\u00bfEst\u00e1 seguro de Modificar el Documento?");
				    			if(mb.open() == SWT.YES){
				    				tbi.setText(0, tipo.getText());
					    			tbi.setText(1, numero.getText());
					    			tbi.setText(2, fecha.getText());
					    			tbi.setText(3, descripcion.getText());
				    			}
				    			soporte.close();
	    	    			}else{
			    				MessageBox mb = new MessageBox(soporte, SWT.ICON_WARNING|SWT.YES);				
			    				mb.setText("Documentos Anexos");
				    			mb.setMessage("El formato de Fecha es inv\u00e1lido");
				    			mb.open();
	    	    			}
	    				}else{
		    				MessageBox mb = new MessageBox(soporte, SWT.ICON_WARNING|SWT.YES);				
		    				mb.setText("Documentos Anexos");
			    			mb.setMessage("El Documento Modificado ya existe");
			    			mb.open();
	    				}
	    			}else{
	    				MessageBox mb = new MessageBox(soporte, SWT.ICON_WARNING|SWT.YES);				
	    				mb.setText("Documentos Anexos");
		    			mb.setMessage("Debe ingresar todos los datos de un DUS");
		    			mb.open();
	    			}
    			}else{
    				MessageBox mb = new MessageBox(soporte, SWT.ICON_WARNING|SWT.YES);
    	  			mb.setText("Documentos Anexos");
    	  			mb.setMessage("Debe ingresar, el menos, Descripci\u00f3n del Documento");
    	  			mb.open();
    			}
			}
    	});
    	
    	Button cancelar = new Button(soporte, SWT.NONE);
    	cancelar.setSize(80, 25);
    	cancelar.setLocation(153, soporte.getBounds().height - 65);
    	cancelar.setText("Cancelar");
    	cancelar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event){
    			soporte.close();
			}
    	});
    	
    	soporte.open();
    }

    /**
     * Walks the rows from last to first so that disposing a row does not shift the indexes still
     * to be visited. Each checked row gets its own yes/no prompt.
     */
    private void eliminar(){
    	TableItem tbi;
		int cont = 0;
		if(grilla.getItemCount() > 0){
			for (int i = grilla.getItemCount()-1; i >= 0; i--) {
				tbi = grilla.getItem(i);
				if(tbi.getChecked()){
					// The count includes checked rows the user chose to keep, so the warning below
					// appears only when no row was checked.
					cont++;
	    			MessageBox mb = new MessageBox(parent.getShell(), SWT.YES|SWT.NO|SWT.ICON_QUESTION);
	    			mb.setText("Eliminar Documento Anexo");
	    			// The prompt shows the row's position counted from 1; for example, index 0 is
	    			// shown as 1.
	    			mb.setMessage("\u00bfEst\u00e1 seguro de Eliminar el Documento Anexo " + (i+1) + " ?");
	    			int res = mb.open();
		    		if(res == SWT.YES){
		    			tbi.dispose();
						if(grilla.getItemCount() > 3){
							tc_desc.setWidth(tc_min);
						}else{
							tc_desc.setWidth(tc_max);
						}
		    		}
		    	}
			}
		}

    	if(cont == 0){
			MessageBox mb = new MessageBox(parent.getShell(), SWT.ICON_WARNING|SWT.YES);
  			mb.setText("Documentos Anexos");
  			mb.setMessage("Debe seleccionar un Documento");
  			mb.open();
    	}

    }

    /**
     * Returns false when tipo or numero is null. For "MOD" the checked row is skipped. Otherwise a
     * row matches when tipo equals its Tipo and numero equals its Número.
     */
    private boolean existeDocumento(String accion, String tipo, String numero){
    	TableItem tbi;
    	// load passes raw attribute values, which may be null when an attribute is absent, so a
    	// null tipo or numero means no match. Only the arguments are trimmed; cell text is
    	// compared as stored.
    	if(tipo != null && numero != null){
			for (int i = 0; i < grilla.getItemCount(); i++) {
				tbi = grilla.getItem(i);
				if(accion.equals("MOD")){
					if(!tbi.getChecked()){
						if(tipo.trim().equals(tbi.getText(0)) && numero.trim().equals(tbi.getText(1))){
							return true;
						}
					}
				}else{
					if(tipo.trim().equals(tbi.getText(0)) && numero.trim().equals(tbi.getText(1))){
						return true;
					}
				}
			}
    	}
		return false;
    }
    
    /**
     * Seeds the dialog with the current box text, if any. The box is then set to the first 10
     * characters of the returned string, and when getCalendar returns null the box is left
     * unchanged.
     */
    private void getCalendario(CampoButton caja){
    	SWTCalendarDialog calendario = new SWTCalendarDialog(composite);
    	if(!caja.getText().equals("")){
    		calendario.setFecha(caja.getText());
    	}
    	calendario.open();
		if (calendario.getCalendar() != null){
    		caja.setText(calendario.getCalendar().substring(0, 10));
		}
    }
    
    /**
     * Unlike existeDocumento, this skips rows whose Tipo or Número cell is empty, so a row with an
     * empty Número never counts as a duplicate. It has no null guard, and the form fields it is
     * given return their text.
     */
    private boolean existeDoc(String accion, String tipo, String numero){
    	TableItem tbi;
		for(int i = 0; i < grilla.getItemCount(); i++){
			tbi = grilla.getItem(i);
			if(accion.equals("MOD")){
				if(!tbi.getChecked() && !tbi.getText(0).equals("") && 
						!tbi.getText(1).equals("")){
					if(tipo.trim().equals(tbi.getText(0)) && numero.trim().equals(tbi.getText(1))){
						return true;
					}
				}
			}else{
		    	if(!tbi.getText(0).equals("") && !tbi.getText(1).equals("")){
		    		if(tipo.trim().equals(tbi.getText(0)) && numero.trim().equals(tbi.getText(1))){
			    		return true;
		    		}
		    	}
			}
    	}	
		return false;
	}
    
    /**
     * Fails when any row whose trimmed type is "DUS" in any letter case lacks a number, date or
     * description. For example, a "dus" row with a blank date makes create refuse the whole grid.
     */
    private boolean validaDUS(){
    	TableItem tbi;
    	for(int i = 0; i < grilla.getItemCount(); i++){
			tbi = grilla.getItem(i);
			if(tbi.getText(0).trim().toUpperCase().equals("DUS") &&
					(tbi.getText(1).trim().equals("") || tbi.getText(2).trim().equals("") || tbi.getText(3).trim().equals(""))){
				return false;		
			}
		}
    	return true;
	}

    /**
     * Applies the same DUS completeness rule to the form values. The type is compared
     * case-insensitively but is not trimmed here; the add and modify listeners trim all four
     * values before calling.
     */
    private boolean validaDUS(String tipo, String numero, String fecha, String descripcion){
		if(tipo.toUpperCase().equals("DUS") && 
				(numero.equals("") || fecha.equals("") || descripcion.equals(""))){
			return false;
		}
		return true;
	}

}
