/*
 * Builds an SWT group with a four-column itinerary table (sequence, Lugar, Nombre, Descripción)
 * and links to add, modify and delete rows, and turns those rows into schema objects for a CPF
 * document. load fills the table from an "Itinerarios" container. The add and modify dialogs write
 * rows through the shared lugar, nombre and descripcion fields. create reads every row back into
 * an ItinerariosType built by ObjectFactory. The Lugar field can be filled through two modal
 * windows in turn: a country list, then a location list for that country. Duplicates are checked
 * against the Lugar and Nombre columns, and create checks the first and last Lugar against the
 * operation direction held in datosGrales.
 */
package cpf.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.AreaText;
import gui.componentes.Campo;
import gui.componentes.CampoButton;
import gui.util.Util;

import java.util.Enumeration;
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

import tif.gui.componentes.DatosGenerales;
import tif.schema.DocumentoType;
import tif.schema.ObjectFactory;

/**
 * <br>NOMBRE       : Itinerarios.java
 * <br>RESUMEN      : Clase que crea y gestiona el componente Itinerarios
 */
public class Itinerarios {
     
    //**************************
    //   Atributos de uso Global
    //**************************
    
    private Composite parent;
    /**
     * Holds the links and the table; it is created in init and gets its position only through
     * setPropiedades.
     */
    private Group     composite;
    
    private Color guiColor;
    private Image winLogo;
    private Font fuente;
    
    /**
     * The table is the only store of rows: load, agregar, modificar, eliminar and create all read
     * or change it directly, with column 0 the sequence, 1 Lugar, 2 Nombre and 3 Descripción.
     */
    private Table grilla;
    
    /**
     * Kept as a field so the description column's width can be switched whenever the row count
     * changes.
     */
    private TableColumn tc_desc;
    
    /**
     * Widths for the description column, picked by row count: with tc_max the four columns total
     * 65+85+226+410 = 786 pixels inside the 790-pixel table, and with tc_min they total 769.
     */
    private int tc_min = 393;
    private int tc_max = 410;
    
    /**
     * These always point at the fields of the most recently built dialog, because getForm replaces
     * them on every call and the button listeners read them only when pressed.
     */
    private CampoButton lugar;
    private Campo       nombre;
    private AreaText    descripcion;
    
    /**
     * Read only by validaSentOperacion, which uses its sentOp text.
     */
    private DatosGenerales datosGrales;
    
    //**************************
    //   Métodos Principales
    //**************************

    /**
     * Constructor
     */
    public Itinerarios(Composite parent, Color guiColor, Font fuente, Image winLogo, DatosGenerales datosGrales) {
        this.parent = parent;
        
        this.guiColor = guiColor;
        this.fuente   = fuente;
        this.winLogo  = winLogo;
        
        this.datosGrales = datosGrales;
        
        // init runs here, so the group and table exist as soon as the constructor returns and
        // setPropiedades may be called at any time afterwards.
        init();
    }
    
    public void setPropiedades(int x, int y, int width, int height) {
        
        composite.setBounds(new Rectangle(x, y, width, height));
    }
    
    /**
     * Init
     */
    public void init() {
        
        //-------------
        // Contenedor
        //-------------
        
        composite = new Group(parent, SWT.NONE);
        
        composite.setBackground(guiColor);
        composite.setFont(fuente);
        
        // Shown as the group's caption.
        composite.setText("Itinerario");
        
        //--------
        // Enlace
        //--------
        
        //
        // Modificar
        //
        Link lnkMod = new Link(composite, SWT.NONE);
        
        lnkMod.setBounds(10, 20, 45, 15);
        lnkMod.setBackground(guiColor);
        lnkMod.setText("<a>Modificar</a>");
        
        lnkMod.addListener(SWT.Selection, new Listener() {
            
            public void handleEvent(Event event) {
                
                // The first pass counts the checked rows and the second pass finds the single
                // checked one, so modificar never runs on an ambiguous selection.
                int contItemSelect = 0;
                
                for (int a = 0; a < grilla.getItemCount(); a++) {
                    
                    TableItem tbi = grilla.getItem(a);
                    
                    if(tbi.getChecked())
                        contItemSelect++;
                }
                
                // Exactly one checked row opens the edit dialog; zero or several checked rows show
                // a warning whose text depends on which case it is.
                if(contItemSelect == 1) {
                    
                    for (int a = 0; a < grilla.getItemCount(); a++) {
                        
                        TableItem tbi = grilla.getItem(a);
                        
                        if(tbi.getChecked()) {
                            
                            modificar(tbi);
                            
                            break;
                        }
                    }
                }
                else {
                    
                    MessageBox mb = new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_WARNING);
                    
                    mb.setText("Itinerario");
                    
                    if(contItemSelect == 0)
                        mb.setMessage("Debe seleccionar un registro");
                    else
                        mb.setMessage("Debe seleccionar sólo un registro");
                    
                    mb.open();
                }
            }
        });
        
        //
        // Eliminar
        //
        Link lnkElim = new Link(composite, SWT.NONE);
        
        lnkElim.setBounds(61, 20, 38, 15);
        lnkElim.setBackground(guiColor);
        lnkElim.setText("<a>Eliminar</a>");
        
        lnkElim.addListener(SWT.Selection, new Listener() {
            
            public void handleEvent(Event event) {
                
                // eliminar does its own checks and warnings.
                eliminar();
            }
        });
        
        //
        // Agregar
        //
        Link lnkAdd = new Link(composite, SWT.NONE);
        
        lnkAdd.setBounds(105, 22, 41, 15);
        lnkAdd.setBackground(guiColor);
        lnkAdd.setFont(fuente);
        lnkAdd.setText("<a>Agregar</a>");
        
        lnkAdd.addListener(SWT.Selection, new Listener() {
            
            public void handleEvent(Event event) {
                
                agregar();
            }
        });
        
        //--------
        // Tabla
        //--------
        
        grilla = new Table(composite, SWT.CHECK | SWT.FULL_SELECTION | SWT.BORDER);
        
        grilla.setBounds(10, 40, 790, 69);
        grilla.setHeaderVisible(true);
        grilla.setLinesVisible(true);
        
        grilla.addSelectionListener(new SelectionListener() {

            // Holds the row from the latest selection event; it is used only inside
            // widgetSelected.
            private TableItem tbi = null;

            public void widgetDefaultSelected(SelectionEvent event) {
            }

            // Unchecks every row and then checks the clicked one, so selecting a row also makes it
            // the only checked row. event.detail is not examined, so a click on a check box also
            // ends with that row checked.
            public void widgetSelected(SelectionEvent event) {

                tbi = (TableItem) event.item;
                
                for (int a = 0; a < grilla.getItemCount(); a++) {

                    TableItem item = grilla.getItem(a);

                    item.setChecked(false);
                }

                tbi.setChecked(true);
            }
        });
        
        //
        // Columnas
        //
        TableColumn tc_codigo = new TableColumn(grilla, SWT.LEFT);
        
        // Column 0 holds a 1-based sequence that reEnumSecuencia rewrites after deletions.
        tc_codigo.setText("Secuencia");
        tc_codigo.setWidth(65);
        
        TableColumn tc_lugar = new TableColumn(grilla, SWT.LEFT);
        tc_lugar.setText("Lugar (ONU)");
        tc_lugar.setWidth(85);
        
        TableColumn tc_nombre = new TableColumn(grilla, SWT.LEFT);
        tc_nombre.setText("Nombre");
        tc_nombre.setWidth(226);
        
        tc_desc = new TableColumn(grilla, SWT.LEFT);
        tc_desc.setText("Descripción");
        // Starts at the wide setting because the table starts empty.
        tc_desc.setWidth(tc_max);
    }
    
    /**
     * Load
     * 
     * @param container contenedor con los datos a cargar
     */
    public void load(ContainerItem container) {
        
        try {
            
            // Without an "Itinerarios" child nothing changes, not even the column width.
            if(container.existContainer("Itinerarios")) {
                
                Enumeration items = container.getContainer("Itinerarios").getItems();
                
                while(items.hasMoreElements()) {
                    
                    ContainerItem ci = (ContainerItem) items.nextElement();
                    
                    Properties prop = ci.getAttributes();
                    
                    // The value of nombre is compared against both the Lugar and Nombre columns of
                    // rows already in the table. That includes rows added earlier in this loop and
                    // rows present before load was called. A missing or blank nombre never counts
                    // as a duplicate.
                    if(!existeRegistro("LOAD", (String) prop.get("nombre"))) {
                        
                        TableItem tbi = new TableItem(grilla, SWT.NONE);
                        
                        // The new item is already in the table when the count is read, so the
                        // first row loaded into an empty table gets "1".
                        tbi.setText(0, String.valueOf(grilla.getItemCount()));
                        
                        // A missing or empty attribute leaves that cell's text empty.
                        if(prop.get("lugar") != null && !prop.get("lugar").equals(""))
                            tbi.setText(1, (String) prop.get("lugar"));
                        
                        if(prop.get("nombre") != null && !prop.get("nombre").equals(""))
                            tbi.setText(2, (String) prop.get("nombre"));
                        
                        if(prop.get("descripcion") != null && !prop.get("descripcion").equals(""))
                            tbi.setText(3, (String) prop.get("descripcion"));
                    }
                    else {
                        
                        // On the first duplicate, an error is shown, Util.cleanGrilla is called on
                        // the table, and the remaining items are not read.
                        MessageBox mb = new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_ERROR);
                        
                        mb.setText("Itinerario");
                        mb.setMessage("Registro duplicado. No se cargarán los datos contenidos en <Itinerarios>");
                        
                        mb.open();
                        
                        Util.cleanGrilla(grilla);

                        break;
                    }
                }
                
                // Example: after loading 4 rows the description column narrows to 393; with 3 or
                // fewer it stays at 410. agregar and eliminar repeat the same rule.
                if(grilla.getItemCount() > 3)
                    tc_desc.setWidth(tc_min);
                else
                    tc_desc.setWidth(tc_max);
            }
        }
        catch(Exception e) {
            
            // Errors are only printed; the user sees no message, and rows added before the error
            // stay in the table.
            e.printStackTrace();
        }
    }
    
    /**
     * Create
     * 
     * @param objCpfType CpfType
     */
    public boolean create(DocumentoType.CpfsType.CpfType objCpfType) {
     
        ObjectFactory objFactory = new ObjectFactory();
  
        // Becomes true only on the path that stores the itinerary on objCpfType.
        boolean toReturn = false;
        
        // Declared outside the row loop and never reset, so once one row has a non-blank cell it
        // stays true for each later row. Rows made by this class always have a sequence in column
        // 0, so each of them is added.
        boolean dataIngresada = false;
        
        boolean errorEnValidacion = false;
        
        // para validar que se ingresen más de 1 registro si se selecciona Lugar
        int numeroLugaresIngresados = 0;
        
        try {
            
            // An empty table shows "Debe ingresar Itinerario" and the method returns false.
            if(grilla.getItemCount() > 0) {
                
                // do/while(false) runs once and lets each outcome leave the block with break.
                do {
                    
                    DocumentoType.CpfsType.CpfType.ItinerariosType objItinerariosType = objFactory.createDocumentoTypeCpfsTypeCpfTypeItinerariosType();
  
                    // One message box is prepared and used for whichever validation or count
                    // message comes up.
                    MessageBox mb = new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_ERROR);
                    mb.setText(VersionAction.getNmSistema() + " (Itinerario)");
                    
                    TableItem tbi;
                
                    for (int i = 0; i < grilla.getItemCount(); i++) {
                        
                        tbi = grilla.getItem(i);
                        
                        DocumentoType.CpfsType.CpfType.ItinerariosType.ItinerarioType objItinerarioType = objFactory.createDocumentoTypeCpfsTypeCpfTypeItinerariosTypeItinerarioType();
                        
                        // Only the first and last rows with a non-blank Lugar are checked against
                        // the direction. With a single row both conditions hold, and
                        // validaSentOperacion applies its first-row rule because it tests i == 0
                        // first.
                        if(i == 0 || i == (grilla.getItemCount() - 1)) {
                            
                            if(!tbi.getText(1).trim().equals("")) {
                                           
                                if(!validaSentOperacion(i, tbi).equals("")) {
                                    mb.setMessage(validaSentOperacion(i, tbi));
                                    mb.open();
                                    
                                    errorEnValidacion = true;
                                    
                                    // This break leaves only the row loop. Control still reaches
                                    // the count check, where errorEnValidacion makes both branches
                                    // leave without storing and without a second message.
                                    break;
                                }
                            }
                        }
                            
                        if(!tbi.getText(0).trim().equals("")) {
                            
                            objItinerarioType.setSecuencia(tbi.getText(0).trim());
                            
                            dataIngresada = true;
                        }
                        
                        if(!tbi.getText(1).trim().equals("")) {
                            
                            objItinerarioType.setLugar(tbi.getText(1).trim());
                            
                            dataIngresada = true;
                            
                            // Counts rows with a non-blank Lugar for the rule checked after the
                            // loop.
                            numeroLugaresIngresados++;
                        }
                        
                        if(!tbi.getText(2).trim().equals("")) {
                            
                            objItinerarioType.setNombre(tbi.getText(2).trim());
                            
                            dataIngresada = true;
                        }
                        
                        if(!tbi.getText(3).trim().equals("")) {
                            
                            objItinerarioType.setDescripcion(tbi.getText(3).trim());
                            
                            dataIngresada = true;
                        }
                        
                        if(dataIngresada)
                            objItinerariosType.getItinerario().add(objItinerarioType);
                    }
                    
                    // Accepts either no Lugar at all or at least two. Example: three rows with
                    // Lugar on rows 1 and 3 count 2 and pass; a single row with a Lugar counts 1
                    // and shows the origin/destination message, so create returns false.
                    if((numeroLugaresIngresados >= 2) || (numeroLugaresIngresados == 0)) {
                    
                        if(!errorEnValidacion) {
                        
                            // Only here is the built list attached to the CPF; on every other path
                            // objCpfType is left as it was.
                            objCpfType.setItinerarios(objItinerariosType);
                            
                            toReturn = true;
                        
                            break;
                        }
                        else
                            break;
                    }
                    else {
                        
                        if(!errorEnValidacion) {
                            
                            mb.setMessage("El Itinerario debe contener al menos 2 registros (Origen y Destino) si ingresa Nombre y Código");
                            mb.open();
                        }
                        
                        break;
                    }
                
                } while(false);
            }
            else {
                
                MessageBox mb = new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_ERROR);
                
                mb.setText(VersionAction.getNmSistema() + " (Itinerario)");
                mb.setMessage("Debe ingresar Itinerario");
                
                mb.open();
            }
        }
        catch(Exception e) {
            
            // Any exception while building prints its trace, shows a generic error and leaves
            // toReturn false.
            e.printStackTrace();
            
            MessageBox mb = new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_ERROR);
                
            mb.setText(VersionAction.getNmSistema() + " (Itinerario)");
            mb.setMessage("Error en el ingreso de datos");
            
            mb.open();
        }
        
        return toReturn;
    }
    
    //**************************
    //   Métodos Secundarios
    //**************************
    
    /**
     * Formulario
     */
    private Composite getForm() {
        
        // Each call creates a new modal shell and new fields, replacing lugar, nombre and
        // descripcion; the caller adds its own buttons and then opens the shell.
        final Shell formSchilps = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
        formSchilps.setSize(300, 240);
        Util.centraVentana(formSchilps);
        formSchilps.setImage(winLogo);
        formSchilps.setBackground(guiColor);
        
        lugar = new CampoButton(formSchilps, "Buscar");
        
        lugar.setPropiedades(10, 20, 75, 152, 40);
        lugar.setEtiqueta("Lugar (ONU)");
        // At most 5 characters can be typed into Lugar.
        lugar.setTextLimit(5);
        
        Button btnLugar = lugar.getBoton();
        
        btnLugar.addListener(SWT.Selection, new Listener() {
            
            public void handleEvent(Event event) {
                
                // Passes the current fields, so the location chosen later is written into this
                // dialog.
                getPaises(lugar, nombre);
            }
        });
        
        nombre = new Campo(formSchilps);
        
        nombre.setPropiedades(10, 45, 75, 195);
        nombre.setEtiqueta("Nombre");
        
        descripcion = new AreaText(formSchilps);
        
        descripcion.setPropiedades(10, 70, 75, 195, 70);
        descripcion.setEtiqueta("Descripción");
        // Caps the description at 1024 characters.
        descripcion.getCaja().setTextLimit(1024);
        
        return formSchilps;
    }
    
    /**
     * Set Form
     */
    private void setForm(TableItem tbi) {
        
        // Copies the row's Lugar, Nombre and Descripción into the form; it must run after getForm
        // so that the fields belong to the new dialog.
        lugar.setText(tbi.getText(1));
        nombre.setText(tbi.getText(2));
        descripcion.setText(tbi.getText(3));
    }
    
    /**
     * Agregar
     */
    private void agregar() {
        
        final Shell formSchilps = (Shell) getForm();
        formSchilps.setText("Agregar Itinerario");
        
        Button btnAceptar = new Button(formSchilps, SWT.NONE);
        
        // With the 240-pixel shell height the buttons sit at y = 175, and the x positions 67 and
        // 153 place two 80-pixel buttons side by side.
        btnAceptar.setBounds(67, formSchilps.getBounds().height - 65, 80, 25);
        btnAceptar.setText("Agregar");
        
        btnAceptar.addListener(SWT.Selection, new Listener() {
            
            public void handleEvent(Event event) {
                
                // Accepts either a description or both Lugar and Nombre. Example: Lugar "XXAAA"
                // with an empty Nombre and Descripción is rejected, while a Descripción alone is
                // enough.
                if((lugar.getText().trim().equals("") || nombre.getText().trim().equals("")) && descripcion.getText().trim().equals("")) {
                    
                    MessageBox mb = new MessageBox(formSchilps, SWT.YES | SWT.ICON_WARNING);
                    
                    mb.setText("Itinerario");
                    mb.setMessage("Debe ingresar Nombre, Código y/o Descripción del registro");
                    
                    mb.open();
                }
                else {
                    
                    // Adding checks the Lugar, not the Nombre, against both columns. A blank Lugar
                    // skips the check, so a row with only a description is never a duplicate.
                    if(!existeRegistro("AGR", lugar.getText())) {
                        
                        TableItem tbi = new TableItem(grilla, SWT.NONE);
                        
                        // The count already includes the new row, so its sequence equals its
                        // position while the existing sequence has no gaps.
                        tbi.setText(0, String.valueOf(grilla.getItemCount()));
                        tbi.setText(1, lugar.getText());
                        tbi.setText(2, nombre.getText());
                        tbi.setText(3, descripcion.getText());
                        
                        // The dialog closes only after a successful add; after a warning it stays
                        // open for correction.
                        formSchilps.close();
                        
                        if(grilla.getItemCount() > 3)
                            tc_desc.setWidth(tc_min);
                        else
                            tc_desc.setWidth(tc_max);
                    }
                    else {
                        
                        MessageBox mb = new MessageBox(formSchilps, SWT.YES | SWT.ICON_WARNING);
                        
                        mb.setText("Itinerario");
                        mb.setMessage("El registro ya existe en el Itinerario");
                        
                        mb.open();
                    }
                }
            }
        });
        
        Button btnCancelar = new Button(formSchilps, SWT.NONE);
        
        btnCancelar.setBounds(153, formSchilps.getBounds().height - 65, 80, 25);
        btnCancelar.setText("Cancelar");
        
        btnCancelar.addListener(SWT.Selection, new Listener() {
            
            public void handleEvent(Event event) {
                
                formSchilps.close();
            }
        });
        
        formSchilps.open();
    }
    
    /**
     * Modificar
     */
    private void modificar(final TableItem tbi) {
        
        final Shell formSchilps = (Shell) getForm();
        formSchilps.setText("Modificar Itinerario");
        
        // The form is prefilled from the row before the buttons are added.
        setForm(tbi);
        
        Button btnModificar = new Button(formSchilps, SWT.NONE);
        
        btnModificar.setSize(80, 25);
        btnModificar.setLocation(67, formSchilps.getBounds().height - 65);
        btnModificar.setText("Modificar");
        
        btnModificar.addListener(SWT.Selection, new Listener() {
            
            public void handleEvent(Event event) {
                
                if((lugar.getText().trim().equals("") || nombre.getText().trim().equals("")) && descripcion.getText().trim().equals("")) {
                    
                    MessageBox mb = new MessageBox(formSchilps, SWT.YES | SWT.ICON_WARNING);
                    
                    mb.setText("Itinerario");
                    mb.setMessage("Debe ingresar Nombre, Código y/o Descripción del registro");
                    
                    mb.open();
                }
                else {
                    
                    // Modifying checks the Nombre, and "MOD" mode skips checked rows. The row
                    // being edited is the one checked row, so it does not clash with itself.
                    if(!existeRegistro("MOD", nombre.getText())) {
                        
                        MessageBox mb = new MessageBox(formSchilps, SWT.YES | SWT.NO | SWT.ICON_QUESTION);

                        mb.setText("Modificar");
                        mb.setMessage("¿Está seguro de Modificar el registro?");

                        // The row changes only on Yes, but the dialog closes either way; the
                        // sequence cell is not touched.
                        if(mb.open() == SWT.YES) {

                            tbi.setText(1, lugar.getText());
                            tbi.setText(2, nombre.getText());
                            tbi.setText(3, descripcion.getText());
                        }
                        
                        formSchilps.close();
                    }
                    else {
                        
                        MessageBox mb = new MessageBox(formSchilps, SWT.YES | SWT.ICON_WARNING);
                        
                        mb.setText("Itinerario");
                        mb.setMessage("El registro modificado ya existe en el Itinerario");
                        
                        mb.open();
                    }
                }
            }
        });
        
        Button btnCancelar = new Button(formSchilps, SWT.NONE);
        
        btnCancelar.setSize(80, 25);
        btnCancelar.setLocation(153, formSchilps.getBounds().height - 65);
        btnCancelar.setText("Cancelar");
        
        btnCancelar.addListener(SWT.Selection, new Listener() {
            
            public void handleEvent(Event event) {
                
                formSchilps.close();
            }
        });
        
        formSchilps.open();
    }
    
    /**
     * Eliminar
     */
    private void eliminar() {

        int contItemSelect = 0;
        
        if(grilla.getItemCount() > 0) {
            
            // Walks from last to first, so disposing a row does not shift the indices of rows not
            // yet visited.
            for (int a = (grilla.getItemCount() - 1); a >= 0; a--) {
                
                TableItem tbi = grilla.getItem(a);
                
                if(tbi.getChecked()) {
                    
                    contItemSelect++;
                
                    MessageBox mb = new MessageBox(parent.getShell(), SWT.YES | SWT.NO | SWT.ICON_QUESTION);

                    mb.setText("Eliminar Itinerario");
                    // Each checked row gets its own confirmation, showing its sequence number.
                    mb.setMessage("¿Está seguro de Eliminar el registro [ " + tbi.getText(0) + " ] en el Itinerario?");

                    if(mb.open() == SWT.YES) {

                        tbi.dispose();
                        
                        if(grilla.getItemCount() > 3)
                            tc_desc.setWidth(tc_min);
                        else
                            tc_desc.setWidth(tc_max);
                    }
                }
            }
            
            // Renumbering runs after any pass over a non-empty table, even if every deletion was
            // declined.
            reEnumSecuencia();
        }
        
        // The warning appears only when no row was checked; declined deletions produce no message.
        if(contItemSelect == 0) {
            
            MessageBox mb = new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_WARNING);
            
            mb.setText("Itinerario");
            mb.setMessage("Debe seleccionar un registro");
            
            mb.open();
        }
    }

    /**
     * Paises
     * 
     * @param lugar1,nombre1 Campo Button y Campo Componente
     */
    private void getPaises(final CampoButton lugar1, final Object nombre1) {
        
        // First window of the location picker: a modal country list.
        final Shell formSchilps = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
        formSchilps.setSize(275, 155);
        formSchilps.setText("Países");
        formSchilps.setImage(winLogo);
        formSchilps.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
        
        Util.centraVentana(formSchilps);
        
        final Pais paises = new Pais(formSchilps);
        
        Button btnAceptar = new Button(formSchilps, SWT.NONE);
        
        btnAceptar.setSize(80, 25);
        btnAceptar.setLocation(53, 90);
        btnAceptar.setText("Aceptar");
        
        btnAceptar.addListener(SWT.Selection, new Listener() {
            
            public void handleEvent(Event event) {
                
                // Reads the country code for the Pais list's current text and opens the location
                // window, passing this shell so that window can close it.
                getTeltalin(lugar1, nombre1, paises.getCodigo(paises.getDocJAXB(), paises.getLista().getText()), formSchilps);
            }
        });
        
        Button btnCerrar = new Button(formSchilps, SWT.NONE);
        
        btnCerrar.setSize(80, 25);
        btnCerrar.setLocation(138, 90);
        btnCerrar.setText("Cerrar");
        
        btnCerrar.addListener(SWT.Selection, new Listener() {
            
            public void handleEvent(Event event) {
                
                formSchilps.close();
            }
        });
        
        formSchilps.open();
    }
    
    /**
     * Teltalin
     * 
     * @param lugar1,nombre1 Campo Button y Campo Componente
     * @param cdPais Codigo del Pais
     * @param paises Ventana de Paises que se cierra al aceptar
     */
    private void getTeltalin(final CampoButton lugar1, final Object nombre1, final String cdPais, final Composite paises) {
        
        // Second window of the picker, opened on top of the country window.
        final Shell formSchilps = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
        formSchilps.setSize(275, 155);
        formSchilps.setText("Itinerario");
        formSchilps.setImage(winLogo);
        formSchilps.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
        
        Util.centraVentana(formSchilps);
        
        // The location list is built for the chosen country code.
        final Locacion teltalin = new Locacion(formSchilps, cdPais);
        
        Button btnAceptar = new Button(formSchilps, SWT.NONE);
        
        btnAceptar.setSize(80, 25);
        btnAceptar.setLocation(53, 90);
        btnAceptar.setText("Aceptar");
        
        btnAceptar.addListener(SWT.Selection, new Listener() {
            
            public void handleEvent(Event event) {
                
                // Writes the chosen location's code into Lugar and its displayed text into Nombre,
                // then closes the country window and this one; nombre1 is cast to Campo, so it
                // must be one.
                lugar1.setText(teltalin.getCodigo(teltalin.getDocJAXB(cdPais), teltalin.getLista().getText()));
                ((Campo) nombre1).setText(teltalin.getLista().getText());
                
                ((Shell) paises).close();
                
                formSchilps.close();
            }
        });
        
        Button btnCerrar = new Button(formSchilps, SWT.NONE);
        
        btnCerrar.setSize(80, 25);
        btnCerrar.setLocation(138, 90);
        btnCerrar.setText("Cerrar");
        
        btnCerrar.addListener(SWT.Selection, new Listener() {
            
            public void handleEvent(Event event) {
                
                // Closing here leaves the country window open so another country can be chosen.
                formSchilps.close();
            }
        });
        
        formSchilps.open();
    }
    
    /**
     * Existe Registro
     * 
     * @param operacion Operacion a realizar
     * @param campo Campo a validar
     */
    private boolean existeRegistro(String operacion, String campo) {
        
        // Compares the trimmed value with the Lugar and Nombre columns. A null or empty value never
        // matches.
        boolean existReg = false;
        
        if(campo != null && !campo.trim().equals("")) {
            
            for (int i = 0; i < grilla.getItemCount(); i++) {
                
                TableItem tbi = grilla.getItem(i);
                
                if(operacion.equals("MOD")) {
                    
                    if(!tbi.getChecked()) {
                        
                        // In "MOD" mode checked rows are skipped; the match is exact and
                        // case-sensitive, and the cell text is not trimmed.
                        if(campo.trim().equals(tbi.getText(1)) || campo.trim().equals(tbi.getText(2))) {
                            
                            existReg = true;
                            
                            break;
                        }
                    }
                }
                else {
                    
                    // Other modes, "LOAD" and "AGR" here, compare against every row.
                    if(campo.trim().equals(tbi.getText(1)) || campo.trim().equals(tbi.getText(2))) {
                        
                        existReg = true;
                        
                        break;
                    }
                }
            }
        }
        
        return existReg;
    }
    
    /**
     * Rewrites column 0 as 1..n in the current row order.
     */
    private void reEnumSecuencia() {
        
        for (int a = 0; a < grilla.getItemCount(); a++) {
            
            TableItem tbi = grilla.getItem(a);
            
            // Example: after deleting the second of rows 1, 2, 3, the remaining rows become 1 and
            // 2.
            tbi.setText(0, String.valueOf(a + 1));
        }
    }
    
    /**
     * Returns an empty string when the row agrees with datosGrales.sentOp, otherwise the message
     * to show. Example: with sentOp "I", a first row with Lugar "CLXXX" is rejected and a last row
     * with "CLXXX" is accepted. With "S" it is the reverse. Any other sentOp value always passes.
     * The trimmed Lugar is Chilean when it starts with "CL"; a shorter Lugar is not Chilean.
     */
    private String validaSentOperacion(int i, TableItem tbi){
        
        if(i == 0){
            
            if((datosGrales.sentOp.getText()).equals("I") && tbi.getText(1).trim().startsWith("CL"))
                return "En el Itinerario, la locación del primer registro no debe ser Chilena para una CPF de Ingreso";
            else if((datosGrales.sentOp.getText()).equals("S") && !tbi.getText(1).trim().startsWith("CL"))
                return "En el Itinerario, la locación del primer registro debe ser Chilena para una CPF de Salida";
        }
        else if(i == (grilla.getItemCount() - 1)){
            
            if((datosGrales.sentOp.getText()).equals("I") && !tbi.getText(1).trim().startsWith("CL"))
                return "En el Itinerario, la locación del último registro debe ser Chilena para una CPF de Ingreso";
            else if((datosGrales.sentOp.getText()).equals("S") && tbi.getText(1).trim().startsWith("CL"))
                return "En el Itinerario, la locación del último registro no debe ser Chilena para una CPF de Salida";
        }        
        
        return "";
    }
}
