/*
 * Manages an SWT group holding a checkbox table of locations for one document, where each row is a
 * type, a code and a description. Rows come from load, which reads the item attributes of a
 * "Teltalin" container, or from the Agregar and Modificar dialogs. Those dialogs share the input
 * fields built by getForm and can fill the code and description through a country picker followed
 * by a location picker. create checks the table against the general data fields sentOp and
 * transito and attaches a JAXB TeltalinType to the given CpfType only when every check passes. The
 * description column narrows to tc_min when the table holds more than three rows and widens to
 * tc_max otherwise.
 */
package cpf.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.Campo;
import gui.componentes.Lista;
import gui.util.Util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import teltalin.componentes.Locacion;
import teltalin.componentes.Pais;

import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

import properties.util.PropertiesUtil;

import tif.gui.componentes.DatosGenerales;
import tif.schema.DocumentoType;
import tif.schema.ObjectFactory;

public class Teltalin {
	private Composite parent;
	private Group composite;
	private Color guiColor;
	private Image winLogo;
	private Font fuente;
	private Table grilla;
	private TableColumn tc_desc;
	private Lista tpLocacion;
	private Campo codLocacion,descripcion;
	/**
	 * Description column widths in pixels: 209 once the table holds more than three rows, 226
	 * otherwise. load, agregar and eliminar each reapply this rule after changing the row count.
	 */
	private int tc_min = 209,tc_max = 226;

	/**
	 * Scratch tables for create: teltalin collects the type of each validated row for
	 * getLocFaltante, while locOrigen and locDestino collect the codes of origin-type and
	 * destination-type rows for validaOrigenDestino. Only the keys matter; the values are always
	 * empty strings.
	 */
	private Hashtable<String, String> teltalin,locOrigen,locDestino;
	/**
	 * Supplies the sentOp and transito text fields that create reads during validation.
	 */
	private DatosGenerales datosGrales;
	
  /**
   * Builds every widget at once through init, so setPropiedades and the other methods can be
   * called right after construction.
   */
  public Teltalin(Composite parent, Color guiColor, Font fuente, Image winLogo, DatosGenerales datosGrales)
  {
  	this.parent = parent;
  	this.guiColor = guiColor;
  	this.fuente = fuente;
  	this.winLogo = winLogo;
  	this.datosGrales = datosGrales;
  	
  	init();
  }
  
  public void setPropiedades(int x, int y, int width, int height)
  {
  	// Works only once init has created the group, which the constructor ensures.
  	this.composite.setBounds(new Rectangle(x, y, width, height));
  }

  /**
   * Creates the group, the three action links, the checkbox table and its columns. Columns 0, 1
   * and 2 hold type, code and description, the indexes every other method reads.
   */
  public void init()
  {
  	composite = new Group(parent,SWT.NONE);
    composite.setBackground(guiColor);
    composite.setFont(fuente);
    composite.setText("Teltalin");

  	final Link lkModificar = new Link(composite,SWT.NONE);
    lkModificar.setBounds(10,20,45,15);
    lkModificar.setBackground(guiColor);
    lkModificar.setText("<a>Modificar</a>");
    lkModificar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				// Counts the checked rows first so that only exactly one checked row opens the
				// edit dialog; zero rows, or two or more, show the matching warning instead.
				int sel = 0;
				for(int i=0;i<grilla.getItemCount();i++)
				{
					TableItem item = grilla.getItem(i);
			  	if(item.getChecked()) {
			  		sel++;
			  	}
				}
				
			  if(sel==1)
			  {
			  	for(int i=0;i<grilla.getItemCount();i++)
				  {
		    		TableItem item = grilla.getItem(i);
		    		if(item.getChecked()) {
				  	  modificar(item);
				  	  break;
		    		}
				  }			
			  }
			  else
			  {
			  	MessageBox errMsg = new MessageBox(parent.getShell(),SWT.ICON_WARNING|SWT.YES);
					errMsg.setText("Teltalin");
					if(sel == 0) errMsg.setMessage("Debe seleccionar una Locaci\u00F3n");
					else errMsg.setMessage("Debe seleccionar s\u00F3lo una Locaci\u00F3n");
					errMsg.open();
			  }
			}
		});
	
  	Link lbEliminar = new Link(composite,SWT.NONE);
    lbEliminar.setBounds(61,20,38,15);
    lbEliminar.setBackground(guiColor);
    lbEliminar.setText("<a>Eliminar</a>");
    lbEliminar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				eliminar();
			}
		});
    
  	Link lbAgregar = new Link(composite,SWT.NONE);
    lbAgregar.setBounds(105,22,41,15);
    lbAgregar.setBackground(guiColor);
    lbAgregar.setFont(fuente);
    lbAgregar.setText("<a>Agregar</a>");
    lbAgregar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				agregar();
			}
		});
	
  	grilla = new Table(composite,SWT.CHECK|SWT.FULL_SELECTION|SWT.BORDER);
  	grilla.setBounds(10,40,380,69);
  	grilla.setHeaderVisible(true);
    grilla.setLinesVisible(true);
    grilla.addSelectionListener(new SelectionListener(){
    	TableItem selected = null;
    	
			public void widgetDefaultSelected(SelectionEvent event) {}
      // Each selection event clears every check and then checks only the selected row, so clicking
      // rows keeps a single row checked. modificar relies on this to treat the checked row as the
      // one being edited.
      public void widgetSelected(SelectionEvent event) {
      	selected = (TableItem) event.item;
      	for (int i=0;i<grilla.getItemCount();i++) {
          TableItem item = grilla.getItem(i);
          item.setChecked(false);
        }
      	selected.setChecked(true);
      }			
		});

    TableColumn tcTp = new TableColumn(grilla,SWT.LEFT);
    tcTp.setText("Tipo");
    tcTp.setWidth(65);
    
    TableColumn tcCod = new TableColumn(grilla,SWT.LEFT);
    tcCod.setText("C\u00F3digo (ONU)");
    tcCod.setWidth(85);
    
    tc_desc = new TableColumn(grilla,SWT.LEFT);
    tc_desc.setText("Descripci\u00F3n");
    // Starts wide because the table starts empty.
    tc_desc.setWidth(tc_max);
  }

  /**
   * Appends one row per item in the "Teltalin" container, and rows already in the table count
   * toward the duplicate check. Any exception is only printed, which leaves whatever rows were
   * added before it.
   */
  public void load(ContainerItem xmlcpf)
  {
  	try
  	{
    	if(xmlcpf.existContainer("Teltalin"))
			{
				Enumeration item = xmlcpf.getContainer("Teltalin").getItems();
				
				while(item.hasMoreElements())
				{
					Properties obj = ((ContainerItem)item.nextElement()).getAttributes();
		  		
		  		// One repeated type throws away the whole <Teltalin> block: rows already added
		  		// are cleared, and loading stops.
		  		if(!existeLocacion("LOAD",obj.getProperty("nombre",""),(String)obj.get("codigo")))
		  		{
		  			TableItem tbi = new TableItem(grilla,SWT.NONE);
		  			// Cells for missing or empty attributes stay blank, and create later reports
		  			// those as missing data.
		  			if(obj.get("nombre") != null && !obj.get("nombre").equals("")) tbi.setText(0,(String)obj.get("nombre"));
		  			if(obj.get("codigo") != null && !obj.get("codigo").equals("")) tbi.setText(1,(String)obj.get("codigo"));
		  			if(obj.get("descripcion") != null && !obj.get("descripcion").equals("")) tbi.setText(2,(String)obj.get("descripcion"));
		  		}
		  		else
		  		{
			  		MessageBox errMsg = new MessageBox(parent.getShell(),SWT.ICON_ERROR|SWT.YES);
			  		errMsg.setText(VersionAction.getNmSistema());
			  		errMsg.setMessage("Locaci\u00F3n duplicada. No se cargar\u00E1n los datos contenidos en <Teltalin>");
			  		errMsg.open();
			  		
			  		Util.cleanGrilla(grilla);
			  		break;
		  		}
		  	}
	  		
	  		// Example: five loaded rows give 5 > 3, so the description column narrows to 209.
	  		if(grilla.getItemCount()>3) tc_desc.setWidth(tc_min);
	  		else tc_desc.setWidth(tc_max);
			}
  	}
  	catch(Exception E)
  	{
  		E.printStackTrace();
  	}
  }

  /**
   * Returns true only when the table has exactly six rows, every row passes all checks and all six
   * required types are present; only then is the built TeltalinType set on rootCpf. Every failure
   * shows a message box and returns false without touching rootCpf.
   */
  public boolean create(DocumentoType.CpfsType.CpfType rootCpf)
  {
  	ObjectFactory factory = new ObjectFactory();
  	DocumentoType.CpfsType.CpfType.TeltalinType teltalinType;
  	DocumentoType.CpfsType.CpfType.TeltalinType.LocacionType locacionType;
		TableItem tbi;

		boolean test = false;
		// 1: dato faltante; 2: dato invalido (no se informa la locacion faltante)
		int error=0;
		
		try
		{
			// Six rows combined with six distinct required types from getLocFaltante means each
			// type must appear exactly once.
			if(grilla.getItemCount()==6)
		  {
	    	// Every path inside ends in break, so the body runs once; the loop only gives the
	    	// checks a block they can leave early.
	    	do
	    	{
	    		teltalinType = factory.createDocumentoTypeCpfsTypeCpfTypeTeltalinType();
	    		
					MessageBox errMsg = new MessageBox(parent.getShell(),SWT.ICON_ERROR|SWT.YES);
	    		errMsg.setText("Teltalin");
	    		
	    		// Fresh tables are needed on each call because the checks below accumulate into
	    		// them row by row. Stale entries from an earlier call would cause false
	    		// origin/destination clashes or hide a missing type.
	    		teltalin = new Hashtable<String, String>();
	    		locOrigen = new Hashtable<String, String>();
	    		locDestino = new Hashtable<String, String>();
	    		
	    		for(int i=0;i<grilla.getItemCount();i++)
			  	{
	    			tbi = grilla.getItem(i);
	    			locacionType = factory.createDocumentoTypeCpfsTypeCpfTypeTeltalinTypeLocacionType();
	    			
	    			// Per row, the checks run in this order: direction rule, origin/destination
	    			// clash, then empty type, code and description. The first failure stops the
	    			// whole row loop. validaSentOperacion is evaluated twice, once for the test
	    			// and once for the message.
	    			if(!validaSentOperacion(tbi).equals(""))
	    			{
	    				errMsg.setMessage(validaSentOperacion(tbi));
			    		errMsg.open();
			    		error = 2;
			    		break;
	    			}
	    			else if(!validaOrigenDestino(tbi))
	    			{
			    		errMsg.setMessage("Las Teltalin de Origen y Destino deben ser diferentes");
			    		errMsg.open();
			    		error = 2;
			    		break;
	    			}
	    			else if(tbi.getText(0).trim().equals(""))
	    			{
	    				errMsg.setMessage("Debe ingresar Tipo de locaci\u00F3n "+tbi.getText(0));
			    		errMsg.open();
			    		error = 1;
			    		break;
	    			}
	    			else
		  			{
		  				locacionType.setNombre(tbi.getText(0));
		  				// The type is recorded before its code and description are checked, so a
		  				// row that fails later still counts as present for getLocFaltante.
		  				teltalin.put(tbi.getText(0),""); 
		  			}
	    			if(tbi.getText(1).trim().equals(""))
	    			{
	    				errMsg.setMessage("Debe ingresar C\u00F3digo de la locaci\u00F3n "+tbi.getText(0));
			    		errMsg.open();
			    		error = 1;
			    		break;
	    			}
	    			else
		  			{
	    				// For transit documents (transito "S"), any code whose first two
	    				// characters are "CL" is rejected; substring requires a code of at least
	    				// two characters here.
	    				if(datosGrales.transito.getText().equals("S") && tbi.getText(1).substring(0,2).equals("CL"))
	    				{
	    					errMsg.setMessage("Si la CPF es de Tr\u00E1nsito, no debe ingresar Teltalin Chilenas");
	    			    		errMsg.open();
	    			    		error = 2;
	    			    		break;
	    				}
	    				
	    				locacionType.setCodigo(tbi.getText(1));
		  			}
	    			if(tbi.getText(2).trim().equals(""))
	    			{
	    				errMsg.setMessage("Debe ingresar Descripci\u00F3n de la locaci\u00F3n "+tbi.getText(0));
			    		errMsg.open();
			    		error = 1;
			    		break;
	    			}
	    			else
		  			{
	    				locacionType.setDescripcion(tbi.getText(2));
		  			}
	    			
	    			// Reached only when all three cells have passed.
	    			teltalinType.getLocacion().add(locacionType);
	    		}
	    		
	    		// If no type is missing and error is 0, the result is attached and true is
	    		// returned. Error 2, or error 1 with no type missing, ends after its own message.
	    		// A missing type with error 0 or 1 adds a second message naming it. Example: rows
	    		// EO, ED, ADD, ADO, LRM, LRM pass every row check, but LEM is never recorded, so
	    		// the message asks for [LEM].
	    		if(getLocFaltante().equals("") || error == 2)
	    		{
	    			if(error==0)
	    			{
			    		rootCpf.setTeltalin(teltalinType);
			    		test = true;
	    			}
	    			break;
	    		}
	    		else
	    		{
		    		errMsg.setMessage("Locaci\u00F3n duplicada o inv\u00E1lida. Debe ingresar la Locaci\u00F3n ["+getLocFaltante()+"]");
		    		errMsg.open();
		    		break;
	    		}
	    	}
	    	while(true);
	    }
      else
      {
		  	// Shown for any row count other than six, including an empty table.
		  	MessageBox errMsg = new MessageBox(parent.getShell(),SWT.ICON_ERROR|SWT.YES);
		  	errMsg.setText("Teltalin");
		  	errMsg.setMessage("Debe ingresar todas las Teltalin");
		  	errMsg.open();
      }
		}
		catch(Exception E)
		{
			// Any exception, for example substring on a code shorter than two characters, is
			// printed and reported with a generic message. test stays false and rootCpf is left
			// unchanged.
			E.printStackTrace();
  		
			MessageBox errMsg = new MessageBox(parent.getShell(),SWT.ICON_ERROR|SWT.YES);
			errMsg.setText(VersionAction.getNmSistema()+" (Teltalin)");
			errMsg.setMessage("Error en el ingreso de datos");
			errMsg.open();
  	}
		
		return test;
  }

  /**
   * Builds a modal 300 by 190 dialog with the type list, a code field limited to five characters,
   * a Buscar button and a description field. The three inputs are stored in instance fields, so
   * each new dialog replaces them and the listeners read the latest ones. Callers add their own
   * buttons and open the dialog.
   */
  private org.eclipse.swt.widgets.Composite getForm()
  {
		Shell form = new Shell(parent.getDisplay(),SWT.APPLICATION_MODAL|SWT.CLOSE);
		form.setSize(300,190);
		Util.centraVentana(form);
		
		form.setImage(winLogo);
		form.setBackground(guiColor);

		// Type options come from tipo-locacion.xml under Util.getPATH(); setForm reads the same
		// file to map a row's type back to a list selection.
		tpLocacion = new Lista(form, PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/sollenex/gui/properties/tipo-locacion.xml")));
    tpLocacion.setPropiedades(10,20,70,200);
    tpLocacion.setEtiqueta("Tipo");

    codLocacion = new Campo(form);
    codLocacion.setPropiedades(10,45,70,157);
    codLocacion.setEtiqueta("C\u00F3digo (ONU)");
    codLocacion.setTextLimit(5);

    Button btGetPais = new Button(form, SWT.NONE);
    btGetPais.setBounds(240, 42, 40, 20);
    btGetPais.setText("Buscar");
    btGetPais.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				// Passing the fields lets the pickers write the chosen code and name straight into
				// this dialog.
				getPaises(codLocacion,descripcion);
			}
		});

    descripcion = new Campo(form);
    descripcion.setPropiedades(10,70,70,200);
    descripcion.setEtiqueta("Descripci\u00F3n");
    
    return form;
  }

  private void setForm(TableItem tbi)
  {
  	// Must run after getForm, because it writes into the fields that getForm creates.
  	tpLocacion.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/sollenex/gui/properties/tipo-locacion.xml"),tbi.getText(0)));
    codLocacion.setText(tbi.getText(1));
    descripcion.setText(tbi.getText(2));
  }
  
  /**
   * The Agregar button appends a row only when all three fields are non-blank and the type is not
   * already in the table, and then closes the dialog. On either warning the dialog stays open for
   * correction.
   */
  private void agregar()
  {
  	final Shell form = (Shell) getForm();
  	form.setText("Agregar Locaci\u00F3n");
  	
  	Button btAgregar = new Button(form, SWT.NONE);
    // Buttons sit 65 pixels above the dialog's bottom edge, so with the 190-pixel height they land
    // at y 125.
    btAgregar.setBounds(67, form.getBounds().height-65, 80, 25);
    btAgregar.setText("Agregar");
    btAgregar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				if(!tpLocacion.getText().trim().equals("")
						&& !codLocacion.getText().trim().equals("")
						&& !descripcion.getText().trim().equals(""))
				{
					// AGR compares the chosen type against every row, so each type can be added
					// only once.
					if(!existeLocacion("AGR",tpLocacion.getText(),codLocacion.getText()))
					{
				    TableItem tbi = new TableItem(grilla,SWT.NONE);
				    tbi.setText(0,tpLocacion.getText());
				    tbi.setText(1,codLocacion.getText());
				    tbi.setText(2,descripcion.getText());
				    form.close();
				    
				    if(grilla.getItemCount()>3) tc_desc.setWidth(tc_min);
				    else tc_desc.setWidth(tc_max);
					}
					else
					{
						MessageBox errMsg = new MessageBox(form,SWT.ICON_WARNING|SWT.YES);
						errMsg.setText("Teltalin");
						errMsg.setMessage("La Locaci\u00F3n ya existe");
						errMsg.open();
					}
				}
			  else
		  	{
			  	MessageBox errMsg = new MessageBox(form,SWT.ICON_WARNING|SWT.YES);
			  	errMsg.setText("Teltalin");
			  	errMsg.setMessage("Debe ingresar todos los datos de la Locaci\u00F3n");
			  	errMsg.open();
		  	}
			}
		});

    Button btCancelar = new Button(form, SWT.NONE);
    btCancelar.setBounds(153, form.getBounds().height-65, 80, 25);
    btCancelar.setText("Cancelar");
    btCancelar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				form.close();
			}
		});

    form.open();
  }

  /**
   * tbi is the only checked row, passed in by the Modificar link.
   */
  private void modificar(final TableItem tbi)
  {
  	final Shell form = (Shell) getForm();
  	form.setText("Modificar Locaci\u00F3n");
  	
  	setForm(tbi);
  	
  	Button btModificar = new Button(form, SWT.NONE);
  	
  	btModificar.setSize(80, 25);
  	btModificar.setLocation(67, form.getBounds().height-65);
    btModificar.setText("Modificar");
    btModificar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event){
				if(!tpLocacion.getText().trim().equals("")
						&& !codLocacion.getText().trim().equals("")
						&& !descripcion.getText().trim().equals(""))
				{
		    	// MOD skips checked rows, so the row being edited can keep its own type, while any
		    	// other row with the same type blocks the change.
		    	if(!existeLocacion("MOD",tpLocacion.getText(),codLocacion.getText()))
		    	{
		    		MessageBox cMsg = new MessageBox(form,SWT.ICON_QUESTION|SWT.YES|SWT.NO);
		    		cMsg.setText("Modificar");
		    		cMsg.setMessage("\u00BFEst\u00E1 seguro de Modificar la Locaci\u00F3n?");
		    		
		    		// Answering No discards the edits but still closes the dialog; the row changes
		    		// only on Yes.
		    		if(cMsg.open()==SWT.YES)
		    		{
			    		tbi.setText(0,tpLocacion.getText());
			    		tbi.setText(1,codLocacion.getText());
			    		tbi.setText(2,descripcion.getText());
		    		}
		    		form.close();
		    	}
		    	else
		    	{
		    		MessageBox eMsg = new MessageBox(form,SWT.ICON_WARNING|SWT.YES);
		    		eMsg.setText("Teltalin");
			    	eMsg.setMessage("La Locaci\u00F3n modificada ya existe");
			    	eMsg.open();
		    	}
				}
			  else
		  	{
			  	MessageBox errMsg = new MessageBox(form,SWT.ICON_WARNING|SWT.YES);
			  	errMsg.setText("Teltalin");
			  	errMsg.setMessage("Debe ingresar todos los datos de la Locaci\u00F3n");
			  	errMsg.open();
		  	}
			}
		});

    Button btCancelar = new Button(form, SWT.NONE);
    btCancelar.setSize(80, 25);
    btCancelar.setLocation(153, form.getBounds().height-65);
    btCancelar.setText("Cancelar");
    btCancelar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				form.close();
			}
		});

    form.open();
  }

  /**
   * Asks for confirmation once per checked row and disposes of each confirmed one. sel counts
   * checked rows whether or not they are removed, so the warning appears only when nothing was
   * checked, including when the table is empty.
   */
  private void eliminar()
  {
  	int sel = 0;
  	TableItem tbi;

  	if(grilla.getItemCount()>0)
    {
  		// Walks from the last index down because dispose removes the item and shifts later
  		// indexes; a forward loop would skip the row after each deleted one.
  		for(int i=grilla.getItemCount()-1;i>=0;i--)
	  	{
  			tbi = grilla.getItem(i);
    		if(tbi.getChecked())
	  		{
	    		sel++;

	      	MessageBox cMsg = new MessageBox(parent.getShell(),SWT.ICON_QUESTION|SWT.YES|SWT.NO);
		  		cMsg.setText("Eliminar Locaci\u00F3n");
		  		cMsg.setMessage("\u00BFEst\u00E1 seguro de Eliminar la Locaci\u00F3n [ "+tbi.getText(0)+" ]?");

		  		if(cMsg.open()==SWT.YES)
		  		{
		  			tbi.dispose();
		  			
		  			if(grilla.getItemCount()>3) tc_desc.setWidth(tc_min);
		    		else tc_desc.setWidth(tc_max);
		  		}
	  		}
    	}
  	}

  	if(sel==0)
 		{
  		MessageBox errMsg = new MessageBox(parent.getShell(),SWT.ICON_WARNING|SWT.YES);
	  	errMsg.setText("Teltalin");
	  	errMsg.setMessage("Debe seleccionar una Locaci\u00F3n");
	  	errMsg.open();
 		}
  }

  /**
   * Aceptar converts the chosen country name to its code and opens the location picker for that
   * country. This window stays open until that picker is confirmed.
   */
  private void getPaises(final Campo campoCod, final Object objGlosa)
  {
  	final Shell ventana = new Shell(parent.getDisplay(),SWT.APPLICATION_MODAL|SWT.CLOSE);
    ventana.setSize(275,155);
    ventana.setText("Pa\u00EDses");
    ventana.setImage(winLogo);
    ventana.setBackground(new Color(parent.getDisplay(),255,255,255));
    Util.centraVentana(ventana);

    final Pais paises = new Pais(ventana);

    Button btAceptar = new Button(ventana, SWT.NONE);
    btAceptar.setSize(80, 25);
    btAceptar.setLocation(53, 90);
    btAceptar.setText("Aceptar");
    btAceptar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				getTeltalin(campoCod,objGlosa,paises.getCodigo(paises.getDocJAXB(), paises.getLista().getText()),ventana);
			}
		});

    Button btCerrar = new Button(ventana, SWT.NONE);
    btCerrar.setSize(80, 25);
    btCerrar.setLocation(138, 90);
    btCerrar.setText("Cerrar");
    btCerrar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				ventana.close();
			}
		});

    ventana.open();
  }

  /**
   * Aceptar writes the chosen location's code into campoCod and its displayed name into objGlosa,
   * which must be a Campo. It then closes the country window compPaises and this one. Cerrar
   * closes only this window, returning to the country picker.
   */
  private void getTeltalin(final Campo campoCod, final Object objGlosa, final String cdPais, final Composite compPaises)
  {
  	final Shell ventana = new Shell(parent.getDisplay(),SWT.APPLICATION_MODAL|SWT.CLOSE);
    ventana.setSize(275,155);
    ventana.setText("Teltalin");
    ventana.setImage(winLogo);
    ventana.setBackground(new Color(parent.getDisplay(),255,255,255));
    Util.centraVentana(ventana);
    
    final Locacion teltalin = new Locacion(ventana,cdPais);

    Button btAceptar = new Button(ventana, SWT.NONE);
    btAceptar.setSize(80, 25);
    btAceptar.setLocation(53, 90);
    btAceptar.setText("Aceptar");
    btAceptar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				campoCod.setText(teltalin.getCodigo(teltalin.getDocJAXB(cdPais), teltalin.getLista().getText()));
				((Campo)objGlosa).setText(teltalin.getLista().getText());
				((Shell)compPaises).close();
				ventana.close();
			}
		});

    Button btCerrar = new Button(ventana, SWT.NONE);
    btCerrar.setSize(80, 25);
    btCerrar.setLocation(138, 90);
    btCerrar.setText("Cerrar");
    btCerrar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				ventana.close();
			}
		});

    ventana.open();
  }
  
  /**
   * Returns true when a row already has type tpLoc, matching on the type column alone. tpLoc is
   * trimmed but the cell text is not. Estado "MOD" ignores checked rows, while other values check
   * every row. Example: with rows EO and ED, "AGR" with "ED " returns true.
   */
  private boolean existeLocacion(String estado, String tpLoc, String codigo)
  {
  	TableItem tbi;
  	
  	for(int i=0;i<grilla.getItemCount();i++)
  	{
	  	tbi = grilla.getItem(i);
	  	
	  	if(estado.equals("MOD"))
	  	{
	  		if(!tbi.getChecked() && tpLoc.trim().equals(tbi.getText(0)))
	  		{
	  			return true;
	  		}
	  	}
	  	else
	  	{
		  	if(tpLoc.trim().equals(tbi.getText(0)))
		  	{
		  		return true;
		  	}
	  	}
  	}
  	
  	return false;
  }
  
  /**
   * Returns the first required type absent from teltalin, in the fixed order EO, ED, ADD, ADO,
   * LRM, LEM, or an empty string when all six are present. teltalin must already have been built
   * by create.
   */
  private String getLocFaltante()
  {
  	if(!teltalin.containsKey("EO")) return "EO";
  	else if(!teltalin.containsKey("ED")) return "ED";
  	else if(!teltalin.containsKey("ADD")) return "ADD";
  	else if(!teltalin.containsKey("ADO")) return "ADO";
  	else if(!teltalin.containsKey("LRM")) return "LRM";
  	else if(!teltalin.containsKey("LEM")) return "LEM";
  	
  	return "";
  }
  
  /**
   * Applies direction rules only when transito is "N". EO, ADO and LRM are origin types, ED, ADD
   * and LEM are destination types, and a code counts as Chilean when its trimmed text starts with
   * "CL". For ingreso (sentOp "I"), origins must be non-Chilean and destinations Chilean; for
   * salida ("S"), the reverse. substring is reached only for those six types with a matching
   * sentOp. Example: sentOp "I" with EO code "CLXYZ" fails the first rule.
   */
  private String validaSentOperacion(TableItem tbi)
  {
  	if(((tbi.getText(0).trim().equals("EO") || tbi.getText(0).trim().equals("ADO") || tbi.getText(0).trim().equals("LRM"))
  			&& datosGrales.sentOp.getText().equals("I") && tbi.getText(1).trim().substring(0,2).equals("CL")
  			&& datosGrales.transito.getText().equals("N"))) return "Si la CPF es de Ingreso, las Teltalin EO, ADO y LRM no deben ser Chilenas";
  	else if(((tbi.getText(0).trim().equals("EO") || tbi.getText(0).trim().equals("ADO") || tbi.getText(0).trim().equals("LRM"))
			&& datosGrales.sentOp.getText().equals("S") && !tbi.getText(1).trim().substring(0,2).equals("CL")
			&& datosGrales.transito.getText().equals("N"))) return "Si la CPF es de Salida, las Teltalin EO, ADO y LRM deben ser Chilenas";
  	else if(((tbi.getText(0).trim().equals("ED") || tbi.getText(0).trim().equals("ADD") || tbi.getText(0).trim().equals("LEM"))
			&& datosGrales.sentOp.getText().equals("I") && !tbi.getText(1).trim().substring(0,2).equals("CL")
			&& datosGrales.transito.getText().equals("N"))) return "Si la CPF es de Ingreso, las Teltalin ED, ADD y LEM deben ser Chilenas";
  	else if(((tbi.getText(0).trim().equals("ED") || tbi.getText(0).trim().equals("ADD") || tbi.getText(0).trim().equals("LEM"))
			&& datosGrales.sentOp.getText().equals("S") && tbi.getText(1).trim().substring(0,2).equals("CL")
			&& datosGrales.transito.getText().equals("N"))) return "Si la CPF es de Salida, las Teltalin ED, ADD y LEM no deben ser Chilenas";
  	return "";
  }
  
  /**
   * Records each origin-type code in locOrigen and each destination-type code in locDestino.
   * Returns false when the trimmed code already sits in the opposite table. Because both
   * directions are checked, a code shared by an origin and a destination row fails at whichever
   * row comes later: EO with code X at row 0 and ED with X at row 3 fails at row 3. Rows of other
   * types always pass.
   */
  private boolean validaOrigenDestino(TableItem tbi)
  {
  	if(tbi.getText(0).trim().equals("EO") || tbi.getText(0).trim().equals("ADO") || tbi.getText(0).trim().equals("LRM"))
  	{
  		if(locDestino.containsKey(tbi.getText(1).trim())) return false; 
  		else locOrigen.put(tbi.getText(1).trim(),"");
  	}
  	else if(tbi.getText(0).trim().equals("ED") || tbi.getText(0).trim().equals("ADD") || tbi.getText(0).trim().equals("LEM"))
  	{
  		 if(locOrigen.containsKey(tbi.getText(1).trim())) return false; 
  		 else locDestino.put(tbi.getText(1).trim(),"");
  	}
		return true;
  }
}
