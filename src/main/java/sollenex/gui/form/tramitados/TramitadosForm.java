/*
 * Shows a window that lists submitted documents in a six-column table and lets the user search for
 * them and act on one selected row. main picks a mode from its arguments and stores it in static
 * fields, then createContents builds the table and the buttons. In "VES" mode it runs BuscarAction
 * at once for one reference; otherwise the Buscar dialog collects either a reference or a date
 * range with a state. Every search result passes through load, which fills the rows and writes the
 * state text that vistaBotones, ver, modificar, aclarar, anular and errores later test by its
 * first three letters. The static fields id, sms, TPDOC and cerrar are shared by all instances and
 * change as searches run.
 */
package sollenex.gui.form.tramitados;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import sollenex.gui.form.actions.VersionAction;
import sollenex.gui.form.tramitados.actions.AclararAction;
import sollenex.gui.form.tramitados.actions.BuscarAction;
import sollenex.gui.form.tramitados.actions.CerrarAction;
import sollenex.gui.form.tramitados.actions.ErroresAction;
import sollenex.gui.form.tramitados.actions.ModificarAction;
import sollenex.gui.form.tramitados.actions.VerAction;

import gui.componentes.BarraEstado;
import gui.componentes.Campo;
import gui.componentes.Lista;
import gui.componentes.SWTCalendarDialog;
import gui.util.Util;

import java.io.File;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

import properties.util.PropertiesUtil;

import sms.soap.Start;

public class TramitadosForm extends ApplicationWindow
{
    /**
     * Mode string. main sets it to args[0] or to "TRA", and the Buscar dialog later overwrites it
     * with "UNI" for a single-reference search or "TRA" for a date-range search. createContents
     * and load branch on it, so it must be set before the window is created.
     */
    private static String id;
    /**
     * Array handed unchanged to every action and to Start.main before each web-service call. It
     * stays null unless setSms is called first.
     */
    private static String[] sms = null;
    /**
     * Reference and action type taken from args[1] and args[2]. They are only read in "VES" mode,
     * for the window title, the initial search and the not-yet-processed message in load.
     */
    private static String nroRef;
    private static String tpAccion;
    private Table grilla;
    /**
     * Action buttons. createContents creates only one of buscar and status, depending on the mode,
     * so the other stays null; load touches status only when id is "VES".
     */
    private Button buscar,
                   ver,
                   modif,
                   aclarar,
                   anular,
                   error,
                   status;
    /**
     * Document type sent with each search and web-service call. It is null until setTPDOC or a
     * dialog search sets it, and each dialog search replaces it with the type chosen in the list.
     */
    private static String TPDOC = null;   
    /**
     * Version string paired with TPDOC in every call here that also takes the document type.
     */
    private static String VERSION_TPDOC = "1.0";    
    /**
     * One instance of each action is built in the constructor and reused for every click and for
     * the menu, so all calls of a kind go through the same object.
     */
    private BuscarAction buscarAction;
    private VerAction verAction;
    private ModificarAction modAction;    
    private AclararAction aclAction;
    private ErroresAction errAction;
    private CerrarAction cerrarAction; 
    /**
     * When true, the next close skips the confirmation box. close resets it to false, so one
     * setCerrar(true) covers a single close only.
     */
    private static boolean cerrar;
    /**
     * Wrapper over conf/privados.xml; it is read in ventanaProperties only for the login attribute
     * shown in the window title.
     */
    private documentWrapper config;
    /**
     * Column order fixes the indexes the other methods read: 1 is the original reference, 2 the
     * second number or "---", 3 the state text, 4 the date and 5 the service id.
     */
    private TableColumn tcNrAcep,
                        tcIdDoc,
                        tcNrRef;
    /**
     * Label above the table; it shows the chosen document type after each successful dialog
     * search.
     */
    private Label titulo;
    
    /**
     * Constructor
     */
    public TramitadosForm() 
    {
        // A null parent makes the window top level. The style must be set before open creates the
        // shell, and APPLICATION_MODAL blocks input to the application's other windows while this
        // one is open.
        super(null);        
        setShellStyle(SWT.CLOSE | SWT.MIN | SWT.RESIZE | SWT.APPLICATION_MODAL);     
        //ACTIONS            
        cerrarAction = new CerrarAction(this); 
        // Each action receives this window. They are created here, before any controls exist, so
        // the menu and the button listeners built later can share them.
        buscarAction = new BuscarAction(this);  
        verAction = new VerAction(this);
        modAction = new ModificarAction(this);
        aclAction = new AclararAction(this);        
        errAction = new ErroresAction(this);       
    }
    
    /**
     * M&eacute;todo principal de la clase.
     * @param args
     */
    public static void main(String[] args) 
    {    
        // args[0] is the mode. In "VES" mode args[1] (reference) and args[2] (action type) must
        // also be present, or indexing them throws before the window is built. Without arguments
        // the form opens in "TRA" mode, the generic list.
        if (args.length > 0)
        {
            // args[0] is taken as the mode as given. Any value other than "VES" skips args[1] and
            // args[2], and any value other than "TRA" still gets the grid-lined table layout in
            // createContents.
            id = args[0];
            if (id.equals("VES"))
            {
                nroRef = args[1];
                tpAccion = args[2];
            }
        }
        else
            id = "TRA";
        
        // setBlockOnOpen(true) makes open run the event loop and return only after the window
        // closes. addMenuBar has to come before open, because JFace builds the menu bar through
        // createMenuManager while it creates the shell.
        TramitadosForm tramitados = new TramitadosForm();
        tramitados.setBlockOnOpen(true);
        tramitados.addMenuBar();
        tramitados.open();      
        
        // Only a run started without arguments disposes the current Display. With arguments, the
        // display is left alive after the window closes.
        if (args.length == 0)
            Display.getCurrent().dispose();  
    }
    
    /**
     * M&eacute;todo que setea las propiedades de la ventana.
     * @param parent
     */
    private void ventanaProperties(final Composite parent)
    {
        // usuario desde privados.xml
        String usuario = new String();
        // A missing or unreadable file is only reported on stderr. The title is then built without
        // the user part, and the window still opens.
        try 
        {
            // Util.getPATH is the base for this file and also for the property lists loaded in the
            // Buscar dialog.
            config = new documentWrapper(new File(Util.getPATH() + "/conf/privados.xml"));    
            usuario = "::: [usuario: " + config.getAttribute("login") + "]";
        } 
        catch (Exception e1) 
        {
            System.err.println("Error leyendo archivo configuracion");
            e1.printStackTrace();
        }    
        
        // The size is set before the centering below, because the centering reads the shell's
        // current bounds. The title depends on the mode: "TRA" gets the generic caption, and any
        // other mode appends nroRef.
        parent.getShell().setSize(851, 900);            
        if (id.equals("TRA"))
            parent.getShell().setText("::: " + VersionAction.getNmSistema() + VersionAction.getTpVersion() + usuario + " ::: Documentos Tramitados");                
        else
            parent.getShell().setText("::: " + VersionAction.getNmSistema() + VersionAction.getTpVersion() + usuario + " ::: Documentos Tramitado N°: " + nroRef);                                  
        // The image path is relative, so the file is looked up from the process working directory.
        parent.getShell().setImage(new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif")); 
        parent.getShell().setBackground(new Color(parent.getDisplay(), 255, 255, 255));
        // centrar ventana      
        Rectangle monitor_bounds = parent.getShell().getDisplay().getPrimaryMonitor().getBounds();
        Rectangle shellBounds = parent.getShell().getBounds();                       
        // Centers the window on the primary monitor. For a 1920x1080 monitor at 0,0 and this
        // 851x900 shell, x = (1920 - 851) / 2 = 534 and y = (1080 - 900) / 2 = 90. A shell larger
        // than the monitor gets a negative offset.
        int x = monitor_bounds.x + (monitor_bounds.width - shellBounds.width) / 2;
        int y = monitor_bounds.y + (monitor_bounds.height - shellBounds.height) / 2;                              
        parent.getShell().setLocation(x, y);                
    }       
    
    /**
     * Creo el Menu.
     * @return MenuManager
     */
    protected MenuManager createMenuManager() 
    {    
        // Called by JFace because main requested a menu bar. The only menu is Archivo, which holds
        // a separator and the shared close action.
        MenuManager menuManager = new MenuManager();
        // archivo
        MenuManager mmArchivo = new MenuManager("&Archivo");
        mmArchivo.add(new Separator());
        mmArchivo.add(cerrarAction);        
        menuManager.add(mmArchivo);
        
        return menuManager;      
    }
    
    /**
     * Creo los controles que componen la pantalla.
     * @param parent
     * @return Control 
     */
    public Control createContents(final Composite parent)
    {            
        // propiedades ventana
        ventanaProperties(parent);
        // Any exception while building the controls or during the initial "VES" search is printed.
        // parent is still returned, so a failure can leave a partly built form.
        try
        {                      
            // The fixed-size composite below is the scrolled content, so scroll bars appear when
            // the shell is smaller than 820x775.
            final ScrolledComposite scrollComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
            scrollComposite.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
                
            final Composite composite = new Composite(scrollComposite, SWT.NONE);                                                                
            composite.setSize(820, 775); 
            composite.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
                  
            Group grupo2 = new Group(composite, SWT.NONE);
            // A y of -3 places the group's top edge three pixels above the composite, so only the
            // label area below it shows.
            grupo2.setBounds(20, -3, 674, 27);
            grupo2.setBackground(new Color(composite.getDisplay(), 255, 255, 255));

            titulo = new Label(grupo2, SWT.CENTER);
            titulo.setBounds(262, 11, 150, 13);
            titulo.setFont(new Font(composite.getDisplay(), "Tahoma", 7, SWT.BOLD));
            titulo.setBackground(new Color(composite.getDisplay(), 255, 255, 255));

            // SINGLE allows one selected row, which matches the action methods that handle only
            // the first selected item. In modes other than "TRA" the table starts with grid lines
            // and the 255,255,215 background that load also applies after any non-empty result.
            grilla = new Table(composite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
            grilla.setBounds(20, 30, 674, 723);      
            grilla.setHeaderVisible(true);
            if (!id.equals("TRA"))
            {
                grilla.setLinesVisible(true);            
                grilla.setBackground(new Color(composite.getDisplay(), 255, 255, 215));
            }
            else
                grilla.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
            // Every selection change recomputes which action buttons are enabled from the selected
            // row's state text.
            grilla.addListener(SWT.Selection, new Listener()
            {
                public void handleEvent(Event event) 
                {
                     vistaBotones(grilla);                     
                }
            });     
            
            // The six widths add up to 30 + 142 + 107 + 142 + 132 + 117 = 670 pixels inside the
            // 674-pixel table. load later passes 117 for the last column again.
            TableColumn tcNro = new TableColumn(grilla, SWT.CENTER);
            tcNro.setText("N°");
            tcNro.setWidth(30);
            
            tcNrRef = new TableColumn(grilla, SWT.CENTER);   
            tcNrRef.setText("N° Referencia");
            tcNrRef.setWidth(142);
            
            tcNrAcep = new TableColumn(grilla, SWT.CENTER);  
            tcNrAcep.setText("N° Aceptación");
            tcNrAcep.setWidth(107);
                       
            TableColumn tcEstado = new TableColumn(grilla, SWT.CENTER);
            tcEstado.setText("Estado");
            tcEstado.setWidth(142);
                                                                           
            TableColumn tcFecha = new TableColumn(grilla, SWT.CENTER);
            tcFecha.setText("Fecha");
            tcFecha.setWidth(132);
                      
            tcIdDoc = new TableColumn(grilla, SWT.CENTER);
            tcIdDoc.setText("Id Documento");
            tcIdDoc.setWidth(117);                             

            // buscar
            if (id.equals("VES"))
            {
                // In "VES" mode the Estado button repeats the search on the shared BuscarAction,
                // which by the time of any click holds the values set further down in this method,
                // and reloads the table with the result.
                status = new Button(composite, SWT.NONE);
                status.setSize(100, 25);  
                status.setText("Estado");
                status.setFont(new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD));    
                status.addListener (SWT.Selection, new Listener() 
                {
                    public void handleEvent (Event event) 
                    {                                                                            
                         buscarAction.run();    
                         load(buscarAction.getTramitados());
                    }
                });
            }
            else
            {
                // In the other modes Buscar opens the search dialog. A search there changes id, so
                // later loads follow the chosen search type.
                buscar = new Button(composite, SWT.NONE);
                buscar.setSize(100, 25);  
                buscar.setText("Buscar");
                buscar.setFont(new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD));    
                buscar.addListener (SWT.Selection, new Listener() 
                {
                    public void handleEvent (Event event) 
                    {
                        buscar(composite, grilla);                   
                    }
                });
            }
            
            // ver
            ver = new Button(composite, SWT.NONE);
            ver.setSize(100, 25);  
            ver.setText("Ver");
            ver.setFont(new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD));   
            // ver through error start disabled. vistaBotones enables them once a row is selected,
            // and load disables them again whenever it refills the table.
            ver.setEnabled(false);
            ver.addListener (SWT.Selection, new Listener() 
            {
                public void handleEvent (Event event) 
                {  
                    ver();
                }
            });
                 
            // modificar
            modif = new Button(composite, SWT.NONE);
            modif.setSize(100, 25);      
            modif.setText("Modificar");
            modif.setFont(new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD));   
            modif.setEnabled(false);
            modif.addListener (SWT.Selection, new Listener() 
            {
                public void handleEvent (Event event) 
                {     
                    modificar();
                }
            });
                 
            // aclarar
            aclarar = new Button(composite, SWT.NONE);
            aclarar.setSize(100, 25);                
            aclarar.setText("Aclarar");
            aclarar.setFont(new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD));   
            aclarar.setEnabled(false);
            aclarar.addListener (SWT.Selection, new Listener() 
            {
                public void handleEvent (Event event) 
                {              
                    aclarar();
                }
            });
         
            // anular
            anular = new Button(composite, SWT.NONE);
            anular.setSize(100, 25);      
            anular.setText("Anular");
            anular.setFont(new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD));   
            anular.setEnabled(false);
            anular.addListener (SWT.Selection, new Listener() 
            {
                public void handleEvent (Event event) 
                {  
                    // anular receives the window's content parent and passes it on as the parent
                    // of the annulment form.
                    anular(parent); 
                }
            });
             
            // errores/warnings
            error = new Button(composite, SWT.NONE);
            error.setSize(100, 25);                
            error.setText("Errores/Warnings");
            error.setFont(new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD));   
            error.setEnabled(false);  
            error.addListener (SWT.Selection, new Listener() 
            {
                public void handleEvent (Event event) 
                {     
                    errores();
                }
            });
          
            // The buttons stack at x 720, 30 pixels apart, to the right of the table, which ends
            // at x 694.
            if (id.equals("VES"))    
                status.setLocation(720, 30);
            else
                buscar.setLocation(720, 30);
            ver.setLocation(720, 60); 
            modif.setLocation(720, 90);        
            aclarar.setLocation(720, 120);
            anular.setLocation(720, 150);
            error.setLocation(720, 180);
             
            // The content is set after all children exist; the composite keeps the explicit size
            // given above.
            scrollComposite.setContent(composite);
            
            // si es visualizacion
            if (id.equals("VES"))    
            {                    
                 // The initial search runs only after every button exists, because load enables
                 // and disables them and would hit null fields if it ran earlier. tpAccion and
                 // nroRef come from the command line.
                 buscarAction.setSms(sms);
                 buscarAction.setTpDoc(TPDOC);
                 buscarAction.setTpDocVersion(VERSION_TPDOC);
                 buscarAction.setId(id);
                 buscarAction.setParent(parent);
                 buscarAction.setTpAccion(tpAccion);
                 buscarAction.setNroRef(nroRef);
                 buscarAction.run();
                 load(buscarAction.getTramitados());
            }
        }    
        catch (Exception e) 
        { 
            e.printStackTrace();
        }
        return parent;
    } 
    
    /**
     * M&eacute;todo que setea el valor de la variable cerrar.
     * @param cerrar
     */
    public static void setCerrar(boolean cerrar) 
    {
        // The field is static, so the flag applies to whichever window is closed next, not to a
        // particular instance.
        TramitadosForm.cerrar = cerrar;
    }
    
    /**
     * M&eacute;todo que cierra la ventana, pidiendo confirmaci&oacute;n si no se forz&oacute; el cierre.
     */
    public boolean close() 
    {  
        // A forced close consumes the flag and closes without asking.
        if (cerrar)
        {
            cerrar = false;
            return super.close();
        }
        
        // Otherwise the user must confirm; answering No returns false and the window stays open.
        MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.NO | SWT.ICON_WARNING);  
        msg.setText(VersionAction.getNmSistema());
        msg.setMessage("¿Está seguro de Cerrar?");                            
        if (msg.open() == SWT.YES)                    
            return super.close();
        else 
            return false;         
    }
    
    /**
     * M&eacute;todo que setea el valor de la variable sms.
     * @param sms
     */
    public static void setSms(String[] sms)
    {
        // Stores the given array in the shared static field; every later action call in any
        // instance uses it.
        TramitadosForm.sms = sms;   
    }
    
    /**
     * M&eacute;todo que setea el tipo de documento.
     * @param tpDoc
     */
    public static void setTPDOC(String tpDoc)
    {
        // Sets the shared document type used by the initial "VES" search and by every action,
        // until a dialog search replaces it.
        TramitadosForm.TPDOC = tpDoc;   
    }
    
    /**
     * M&eacute;todo que habilita los controles segun el estado de cada documento.
     * @param tabla
     */
    private void vistaBotones(Table tabla)
    {
        // Column 3 holds the state text written by load. Its first three letters decide the
        // buttons, plus its last three characters for rejected rows. "ACEPTADO (x)" enables ver,
        // modif and anular; "CONFORMADO" enables ver and aclarar; "RECHAZADO (x)" enables ver and
        // error; "RECHAZADO (N)" enables only error; ANULADO and PENDIENTE disable all five.
        TableItem[] item = tabla.getSelection();  
        if (item.length > 0)
        {            
            // Because the table allows one selection, the loop runs once. A state of "---" matches
            // no branch, so the buttons keep whatever the previous selection left.
            for (int i = 0; i < item.length; i++)
            {   
                // si el estado es aceptado 
                if (item[i].getText(3).substring(0, 3).equals("ACE"))
                {   
                    ver.setEnabled(true);
                    modif.setEnabled(true);
                    aclarar.setEnabled(false);
                    anular.setEnabled(true);
                    error.setEnabled(false);                           
                }
                else // si el estado es conformado
                    if (item[i].getText(3).substring(0, 3).equals("CON"))
                    {
                        ver.setEnabled(true);
                        modif.setEnabled(false);
                        aclarar.setEnabled(true);
                        anular.setEnabled(false);
                        error.setEnabled(false);        
                    }
                    else //si el estado es rechazado 
                        if (item[i].getText(3).substring(0, 3).equals("REC") && !item[i].getText(3).substring(item[i].getText(3).length() - 3, item[i].getText(3).length()).equals("(N)"))
                        {
                            ver.setEnabled(true);
                            modif.setEnabled(false);
                            aclarar.setEnabled(false);
                            anular.setEnabled(false);
                            error.setEnabled(true);   
                        }                                
                        else
                            if (item[i].getText(3).substring(0, 3).equals("REC") && item[i].getText(3).substring(item[i].getText(3).length() - 3, item[i].getText(3).length()).equals("(N)"))
                            {
                                ver.setEnabled(false);
                                modif.setEnabled(false);
                                aclarar.setEnabled(false);
                                anular.setEnabled(false);
                                error.setEnabled(true);     
                            }                
                            else
                                if (item[i].getText(3).substring(0, 3).equals("ANU"))
                                {
                                    ver.setEnabled(false);
                                    modif.setEnabled(false);
                                    aclarar.setEnabled(false);
                                    anular.setEnabled(false);
                                    error.setEnabled(false);            
                                }
                                else
                                    if (item[i].getText(3).substring(0, 3).equals("PEN"))
                                    {
                                        ver.setEnabled(false);
                                        modif.setEnabled(false);
                                        aclarar.setEnabled(false);
                                        anular.setEnabled(false);
                                        error.setEnabled(false);  
                                    }
            }            
        }            
    }
    
    /**
     * M&eacute;todo que carga los controles para la b&uacute;squeda de un documento.
     * @param parent
     * @param tabla
     */
    private void buscar(Composite parent, Table tabla)
    {        
        // Builds and opens a separate modal dialog and returns at once. The search itself runs
        // from the Aceptar listener, which fills this window's table and closes the dialog only
        // when the input passes its checks.
        final Color blanco = new Color(parent.getDisplay(), 255, 255, 255);
        
        // The dialog has its own shell on the same display, so its controls are independent of
        // this window's composite.
        final Shell shell = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
        shell.setSize(265, 420);    
        shell.setText("Buscar");
        shell.setImage(new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));                         
        Util.centraVentana(shell);
        shell.setBackground(blanco);
        
        // The options for both drop-down lists come from XML files under the application path,
        // read through PropertiesUtil.
        String path = Util.getPATH() + "/src/sollenex/gui/properties/tipo-documento.xml";              
        final Lista tpDoc = new Lista(shell, PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(path)));
        tpDoc.setPropiedades(10, 20, 85, 155);
        tpDoc.setEtiqueta("Tipo Documento");
        
        // The two radio buttons choose between a single-reference search and a date-range search.
        // The listeners near the end of this method make only the chosen group's fields editable.
        final Button unitario = new Button(shell, SWT.RADIO);
        unitario.setBounds(10, 50, 120, 20);
        unitario.setFont(new Font(shell.getDisplay(), "Tahoma", 7, SWT.BOLD));
        unitario.setText("Búsqueda Específica");
        unitario.setBackground(blanco);        
        
        Group grupo = new Group(shell, SWT.NONE);
        grupo.setBounds(10, 70, 240, 65);  
        grupo.setBackground(blanco);   
        
        Label etiqueta = new Label(grupo, SWT.NONE);
        etiqueta.setBounds(10, 10, 200, 20);
        etiqueta.setText("Ingrese N° Referencia:");    
        etiqueta.setBackground(blanco); 
        
        final Campo nrRef = new Campo(grupo);  
        nrRef.setPropiedades(10, 35, 0, 220);
        nrRef.setEditable(false);
        
        final Button masivo = new Button(shell, SWT.RADIO);
        masivo.setBounds(10, 150, 120, 20);
        masivo.setFont(new Font(shell.getDisplay(), "Tahoma", 7, SWT.BOLD));
        masivo.setText("Búsqueda Global");
        masivo.setBackground(blanco);  
                
        final Group grupoFechas = new Group(shell, SWT.NONE);
        grupoFechas.setBounds(10, 170, 240, 150);        
        grupoFechas.setBackground(blanco);
        
        Label etiqueta_1 = new Label(grupoFechas, SWT.NONE);
        etiqueta_1.setSize(200, 20);
        etiqueta_1.setLocation(10, 20);
        etiqueta_1.setText("Ingrese Fechas (máx. 7 días):");  
        etiqueta_1.setBackground(blanco);
        
        final Campo fcDesde = new Campo(grupoFechas);  
        fcDesde.setPropiedades(30, 45, 40, 137);
        fcDesde.setEtiqueta("Desde:");
        // Both dates start as Util.getDate(3, now). The text is capped at 16 characters and stays
        // read-only until Búsqueda Global is chosen.
        fcDesde.setText(Util.getDate(3, Calendar.getInstance()));
        fcDesde.getCaja().setTextLimit(16);
        fcDesde.setEditable(false);
                               
        final Button calDesde = new Button(grupoFechas, SWT.NONE);
        calDesde.setSize(20, 20);
        calDesde.setLocation(210, 42);
        calDesde.setImage(new Image(parent.getDisplay(), "src/img/calendar3.jpg"));
        // The calendar buttons start disabled and follow the same radio toggle as the date fields.
        calDesde.setEnabled(false);
        calDesde.addListener (SWT.Selection, new Listener() 
        {
            public void handleEvent (Event event) 
            {     
                getCalendario(grupoFechas, fcDesde);
            }
        });
              
        final Campo fcHasta = new Campo(grupoFechas);  
        fcHasta.setPropiedades(30, 70, 40, 137);
        fcHasta.setEtiqueta("Hasta:");
        fcHasta.setText(Util.getDate(3, Calendar.getInstance()));
        fcHasta.getCaja().setTextLimit(16);
        fcHasta.setEditable(false);
                               
        final Button calHasta = new Button(grupoFechas, SWT.NONE);
        calHasta.setSize(20, 20);
        calHasta.setLocation(210, 67);
        calHasta.setImage(new Image(parent.getDisplay(), "src/img/calendar3.jpg"));
        calHasta.setEnabled(false);
        calHasta.addListener (SWT.Selection, new Listener() 
        {
            public void handleEvent (Event event) 
            {     
                getCalendario(grupoFechas, fcHasta);
            }
        });      
        
        Label etiqueta_2 = new Label(grupoFechas, SWT.NONE);
        etiqueta_2.setSize(200, 20);
        etiqueta_2.setLocation(10, 95);
        etiqueta_2.setText("Ingrese Estado:");    
        etiqueta_2.setBackground(blanco);
        
        path = Util.getPATH() + "/src/sollenex/gui/properties/tipo-estado.xml";                   
        final Lista tpEstado = new Lista(grupoFechas, PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(path)));
        tpEstado.setPropiedades(30, 120, 40, 160);
        tpEstado.setEditable(false);
        
        final Button aceptar = new Button(shell, SWT.NONE);
        // Both buttons sit 65 pixels above the bottom of the 420-pixel shell, so their y is 355.
        aceptar.setBounds(49, shell.getSize().y - 65, 80, 25);    
        aceptar.setText("Aceptar");
        // Aceptar stays disabled until either radio listener enables it.
        aceptar.setEnabled(false);
        aceptar.addListener (SWT.Selection, new Listener() 
        {
            public void handleEvent (Event event) 
            {   
                // A single-reference search requires a non-empty reference. It sends an empty
                // action type, sets id to "UNI" and takes the document type from the list at the
                // moment of the click.
                if (unitario.getSelection())
                {
                    if (!nrRef.getText().equals(""))
                    {
                        buscarAction.setSms(sms);
                        TPDOC = tpDoc.getText();
                        buscarAction.setTpDoc(TPDOC);
                        buscarAction.setTpDocVersion(VERSION_TPDOC);
                        // With id "UNI", load treats every row as in the system and reports an
                        // empty result as no records for the reference.
                        id = "UNI";
                        buscarAction.setId(id);
                        buscarAction.setParent(parent);
                        buscarAction.setTpAccion("");                          
                        buscarAction.setNroRef(nrRef.getText());                        
                        buscarAction.run();                           
                        load(buscarAction.getTramitados());
                        // The dialog closes once load returns, even when load only showed a
                        // message. The title label is updated after that.
                        shell.close();
                        
                        // seteo el tipo de documento en el label
                        titulo.setText("::: " + TPDOC + " :::");
                    }            
                    else
                    {
                        MessageBox msg = new MessageBox(shell, SWT.YES | SWT.ICON_WARNING);
                        msg.setText("Buscar");
                        msg.setMessage("Debe ingresar N° Referencia");
                        msg.open();
                    }                    
                }
                else
                    if (masivo.getSelection())
                    {
                        // A range search needs both dates. Util.isRangoFcValid is then called with
                        // 7, the seven-day maximum named in the label, before the chosen state is
                        // mapped through getTpEstado.
                        if (!fcDesde.getText().trim().equals("") && !fcHasta.getText().trim().equals(""))
                        {                        
                            if (Util.isRangoFcValid(7, fcDesde.getText(), fcHasta.getText()))
                            {
                                buscarAction.setFcDesde(fcDesde.getText());
                                buscarAction.setFcHasta(fcHasta.getText());
                                buscarAction.setSms(sms);
                                TPDOC = tpDoc.getText();
                                buscarAction.setTpDoc(TPDOC);
                                buscarAction.setTpDocVersion(VERSION_TPDOC);
                                // With id "TRA", load reads each row's situacion and can show
                                // PENDIENTE rows.
                                id = "TRA";
                                buscarAction.setId(id);
                                buscarAction.setParent(parent);
                                buscarAction.setTpEstado(getTpEstado(tpEstado.getText()));                        
                                buscarAction.run();     
                                load(buscarAction.getTramitados());
                                shell.close();

                                // seteo el tipo de documento en el label
                                titulo.setText("::: " + TPDOC + " :::");
                            }
                            else
                            {
                                MessageBox msg = new MessageBox(shell, SWT.YES | SWT.ICON_WARNING);
                                msg.setText("Buscar");
                                msg.setMessage("Debe ingresar un rango de Fechas válido (máx. 7 días)");
                                msg.open();                                
                            }
                        }
                        else
                        {
                            MessageBox msg = new MessageBox(shell, SWT.YES | SWT.ICON_WARNING);
                            msg.setText("Buscar");
                            msg.setMessage("Debe ingresar un rango de Fechas");
                            msg.open();                    
                        }
                    }
                    else
                    {
                        MessageBox msg = new MessageBox(shell, SWT.YES | SWT.ICON_WARNING);
                        msg.setText("Buscar");
                        msg.setMessage("Debe seleccionar un tipo de búsqueda");
                        msg.open();                    
                    }                    
            }
        });       
               
        Button cancelar = new Button(shell, SWT.NONE);
        cancelar.setBounds(135, shell.getSize().y - 65, 80, 25);    
        cancelar.setText("Cancelar");
        cancelar.addListener (SWT.Selection, new Listener() 
        {
            public void handleEvent (Event event) 
            {     
                shell.close();   
            }
        });  
        // Choosing a search type enables Aceptar and switches editability, so only that type's
        // inputs can be changed.
        unitario.addListener (SWT.Selection, new Listener() 
        {
            public void handleEvent (Event event) 
            {                   
                aceptar.setEnabled(true);
                nrRef.setEditable(true);
                fcDesde.setEditable(false);
                calDesde.setEnabled(false);
                fcHasta.setEditable(false);
                calHasta.setEnabled(false);
                tpEstado.setEditable(false);
            }
        });
        masivo.addListener (SWT.Selection, new Listener() 
        {
            public void handleEvent (Event event) 
            {                                
                aceptar.setEnabled(true);
                nrRef.setEditable(false);  
                fcDesde.setEditable(true);                
                calDesde.setEnabled(true);
                fcHasta.setEditable(true);     
                calHasta.setEnabled(true);
                tpEstado.setEditable(true);
            }
        });       
        
        // open returns immediately. This method runs no event loop of its own and relies on the
        // main window's loop.
        shell.open();        
    } 
    
    /**
     * M&eacute;todo que s&oacute;lo retorna en el componente  campo el calendario generado.
     * Es &uacute;nicamente para los rangos de fechas que se selecciona al buscar un archivo.    
     * @param parent
     * @param fecha
     */
    private void getCalendario(Composite parent, Campo fecha)
    {                              
       // Opens the calendar dialog and, if a value was chosen, keeps only its first 10 characters.
       // When getCalendar returns null, the field keeps its previous text.
       SWTCalendarDialog calendar = new SWTCalendarDialog(parent); 
       calendar.open();
       if (calendar.getCalendar() != null)
           fecha.setText(calendar.getCalendar().substring(0, 10));       
    }
    
    /**
     * M&eacute;todo que muestra el documento seleccionado.
     */
    private void ver()
    {               
        // Any exception, including one from the web-service call or from wrapping the reply, is
        // printed and the click ends without a message.
        try
        {
            TableItem[] item = grilla.getSelection();    
            if (item.length > 0)
            {    
                // Only the first selected row is handled, because of the break at the end of the
                // loop body. Accepted and conformed rows fetch the approved document by the
                // service id in column 5; rejected rows fetch by the original reference in column
                // 1.
                for (int i = 0; i < item.length; i++)
                {
                    // si el estado es aceptado/conformado
                    if (item[i].getText(3).substring(0, 3).equals("ACE") || item[i].getText(3).substring(0, 3).equals("CON"))
                    {   
                        // The modal progress shell stays open around the blocking web-service call
                        // and is closed as soon as the reply arrives, or the call throws.
                        Shell barEstado = new Shell(this.getShell().getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
                        barraEstado(barEstado);
                        barEstado.open();  
                                                 
                        // A new Start object is created per click, and Start.main receives the
                        // shared array before the query.
                        Start wsSMDT = new Start();
                        String docAprobado;
                        try
                        {
                            wsSMDT.main(sms);
                            docAprobado = wsSMDT.getXMLDocAprobado(item[i].getText(5));
                        }
                        finally
                        {
                            barEstado.close();
                        }
                        
                        // The reply "error" produces the network message, and an empty reply
                        // produces the no-record message.
                        if (!docAprobado.equals("error"))   
                        {
                            if (docAprobado != null && !docAprobado.trim().equals(""))
                            {                                    
                                // The XML gets the original reference, plus the column 2 number
                                // unless it is "---", before it goes to VerAction with this shell
                                // as parent.
                                documentWrapper docW = new documentWrapper(docAprobado);  
                                docW.setAttribute("numero-referencia-original", item[i].getText(1));    
                                if (!item[i].getText(2).trim().equals("---"))
                                    docW.setAttribute("numero-aceptacion", item[i].getText(2));                            

                                verAction.setDocW(docW);     
                                verAction.setParentTramitado(this.getShell());
                                verAction.setSms(sms);   
                                verAction.run();
                            }
                            else
                            {
                                MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_WARNING);
                                msg.setText("Ver");
                                msg.setMessage("No existe registro para el documento seleccionado");
                                msg.open();                         
                            }   
                        }
                        else
                        {
                            MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_ERROR);
                            msg.setText("Ver");
                            msg.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
                            msg.open();                           
                        }
                    }
                    else // si el estado es rechazado
                        if (item[i].getText(3).substring(0, 3).equals("REC"))
                        {         
                            Shell barEstado = new Shell(this.getShell().getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
                            barraEstado(barEstado);
                            barEstado.open();  
                            
                            Start wsSMDT = new Start();
                            String docRechazado;
                            try
                            {
                                wsSMDT.main(sms);
                                // The first query passes "q". If it returns nothing usable (empty
                                // or "---"), a second query on the same Start object passes "h"
                                // before the method gives up with the no-record message.
                                docRechazado = wsSMDT.getXMLDocRechazado(item[i].getText(1), TPDOC, VERSION_TPDOC, "q");
                            }
                            finally
                            {
                                barEstado.close();
                            }
                            
                            if (!docRechazado.equals("error"))   
                            {
                                if (docRechazado != null && !docRechazado.trim().equals("") && !docRechazado.trim().equals("---"))
                                {
                                    documentWrapper docW = new documentWrapper(docRechazado);
                                    docW.setAttribute("numero-referencia-original", item[i].getText(1));  
                                    // The state attribute is set to REC in the document passed to
                                    // VerAction.
                                    docW.setAttribute("estado-documento", "REC");

                                    verAction.setDocW(docW);     
                                    verAction.setSms(sms);   
                                    verAction.setParentTramitado(this.getShell());
                                    verAction.run();
                                }
                                else
                                {
                                    // The retry opens its own progress shell and closes it right
                                    // after the second query returns.
                                    Shell barEstado2 = new Shell(this.getShell().getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
                                    barraEstado(barEstado2);
                                    barEstado2.open();  
                                    docRechazado = wsSMDT.getXMLDocRechazado(item[i].getText(1), TPDOC, VERSION_TPDOC, "h");
                                    barEstado2.close();          
                                    if (docRechazado != null && !docRechazado.trim().equals("") && !docRechazado.trim().equals("---"))
                                    {
                                        documentWrapper docW = new documentWrapper(docRechazado);
                                        docW.setAttribute("numero-referencia-original", item[i].getText(1));  
                                        docW.setAttribute("estado-documento", "REC");

                                        verAction.setDocW(docW); 
                                        verAction.setSms(sms);   
                                        verAction.run();
                                    }
                                    else   
                                    {
                                        MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_WARNING);
                                        msg.setText("Ver");
                                        msg.setMessage("No existe registro para el documento seleccionado");
                                        msg.open();                                            
                                    }
                                }                                    
                            }  
                            else
                            {
                                MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_ERROR);
                                msg.setText("Ver");
                                msg.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
                                msg.open();                       
                            }
                        }
                        else // si el estado no es aceptado, conformado ni rechazado
                        {
                            // ANULADO, PENDIENTE and "---" rows get this message.
                            MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_WARNING);
                            msg.setText("Ver");
                            msg.setMessage("El documento debe estar ACEPTADO, CONFORMADO ó RECHAZADO");
                            msg.open();                         
                        }
                    // solo se procesa el primer item seleccionado
                    break;
                }            
            }        
            else // si no hay un item seleccionado
            {
                MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_WARNING);
                msg.setText("Ver");
                msg.setMessage("Debe seleccionar un item");
                msg.open();                         
            }             
        }
        catch (Exception e)
        {
            e.printStackTrace();
        } 
    } 
    
    /**
     * M&eacute;todo que carga el formulario necesario para realizar la modificaci&oacute;n de un documento.
     */
    private void modificar()
    {        
        // Same fetch as ver, but only accepted rows qualify. The document, with the same two
        // attributes set, goes to ModificarAction; conformed or rejected rows get the ACEPTADO
        // warning instead.
        try
        {
            TableItem[] item = grilla.getSelection();
            if (item.length > 0)
            {
                for (int i = 0; i < item.length; i++)
                {   
                    // si el estado es aceptado
                    if (item[i].getText(3).substring(0, 3).equals("ACE"))
                    {      
                        Shell barEstado = new Shell(this.getShell().getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);                            
                        barraEstado(barEstado);
                        barEstado.open();  
                        
                        Start wsSMDT = new Start();
                        String docAprobado;
                        try
                        {
                            wsSMDT.main(sms);
                            docAprobado = wsSMDT.getXMLDocAprobado(item[i].getText(5));
                        }
                        finally
                        {
                            barEstado.close();
                        }
                        
                        if (!docAprobado.equals("error"))   
                        {
                            if (docAprobado != null && !docAprobado.trim().equals(""))
                            {                                    
                                documentWrapper docW = new documentWrapper(docAprobado);                                    
                                docW.setAttribute("numero-referencia-original", item[i].getText(1));
                                if (!item[i].getText(2).trim().equals("---"))
                                    docW.setAttribute("numero-aceptacion", item[i].getText(2));                            

                                modAction.setDocW(docW);                                            
                                modAction.setSms(sms);
                                modAction.run();  
                            }
                            else
                            {
                                MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_WARNING);
                                msg.setText("Modificar");
                                msg.setMessage("No existe registro para el documento seleccionado");
                                msg.open();                         
                            }   
                        }
                        else
                        {
                            MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_ERROR);
                            msg.setText("Modificar");
                            msg.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
                            msg.open();                            
                        }
                    }                      
                    else // si el estado no es aceptado
                    {
                        MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_WARNING);
                        msg.setText("Modificar");
                        msg.setMessage("El Documento debe estar ACEPTADO");
                        msg.open();                         
                    }
                    // solo se procesa el primer item seleccionado
                    break;
                }  
            }        
            else // si no hay un item seleccionado
            {
                MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_WARNING);
                msg.setText("Modificar");
                msg.setMessage("Debe seleccionar un item");
                msg.open();                         
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        } 
    } 
    
    /**
     * M&eacute;todo que carga el formulario necesario para realizar la aclaraci&oacute;n de un documento.
     */
    private void aclarar()
    {        
        // Mirrors modificar for conformed rows: the approved document fetched by column 5 goes to
        // AclararAction. Rows shown as "CONFORMADO" and as "CONFORMADO (A)" both pass the CON
        // test.
        try
        {
            TableItem[] item = grilla.getSelection();    
            if (item.length > 0)
            {   
                for (int i = 0; i < item.length; i++)
                {   
                    // si el estado es conformado
                    if (item[i].getText(3).substring(0, 3).equals("CON"))
                    {      
                        Shell barEstado = new Shell(this.getShell().getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);                            
                        barraEstado(barEstado);
                        barEstado.open();  
                        
                        Start wsSMDT = new Start();
                        String docAprobado;
                        try
                        {
                            wsSMDT.main(sms);
                            docAprobado = wsSMDT.getXMLDocAprobado(item[i].getText(5));
                        }
                        finally
                        {
                            barEstado.close();
                        }
                        
                        if (!docAprobado.equals("error"))   
                        {
                            if (docAprobado != null && !docAprobado.trim().equals(""))
                            {                                    
                                documentWrapper docW = new documentWrapper(docAprobado);
                                docW.setAttribute("numero-referencia-original", item[i].getText(1));    
                                
                                if (!item[i].getText(2).trim().equals("---"))
                                    docW.setAttribute("numero-aceptacion", item[i].getText(2));                            
                                
                                aclAction.setDocW(docW);     
                                aclAction.setSms(sms);   
                                aclAction.run();
                            }
                            else
                            {
                                MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_WARNING);
                                msg.setText("Aclarar");
                                msg.setMessage("No existe registro para el documento seleccionado");
                                msg.open();                         
                            }   
                        }
                        else
                        {
                            MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_ERROR);
                            msg.setText("Aclarar");
                            msg.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
                            msg.open();                            
                        }
                    }                      
                    else // si el estado no es conformado
                    {
                        MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_WARNING);
                        msg.setText("Aclarar");
                        msg.setMessage("El Documento debe estar CONFORMADO");
                        msg.open();                         
                    }
                    // solo se procesa el primer item seleccionado
                    break;
                }  
            }        
            else // si no hay un item seleccionado
            {
                MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_WARNING);
                msg.setText("Aclarar");
                msg.setMessage("Debe seleccionar un item");
                msg.open();                         
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        } 
    } 
    
    /**
     * M&eacute;todo que carga el formulario necesario para realizar la anulacion de un documento.   
     * @param parent
     */
    private void anular(Composite parent)
    {        
       // Unlike the other actions, this makes no web-service call here. For an accepted row it
       // opens AnularForm directly with the column 2 number, the column 5 service id, the shared
       // array, the constant "TIF", TPDOC and the version.
       TableItem[] item = grilla.getSelection();  
       if (item.length > 0)
       {
          for (int i = 0; i < item.length; i++)
          {   
              // si el estado es aceptado 
              if (item[i].getText(3).substring(0, 3).equals("ACE"))
              {                      
                  String nroAcep = item[i].getText(2);
                  String idServ = item[i].getText(5);
                  new AnularForm(parent, nroAcep, idServ, sms, "TIF", TPDOC, VERSION_TPDOC);
              }
              else // si el estado no es aceptado
              {
                  MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_WARNING);
                  msg.setText("Anular");
                  msg.setMessage("El Documento debe estar ACEPTADO");
                  msg.open();                         
              }  
              // solo se procesa el primer item seleccionado
              break;
          }
       }        
       else // si no hay un item seleccionado
       {
           MessageBox msg = new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_WARNING);
           msg.setText("Anular");
           msg.setMessage("Debe seleccionar un item");
           msg.open();                         
       }
    } 
    
    /**
     * M&eacute;todo que carga el formulario necesario para visualizar los errores/warnings de la validaci&oacute;n de un documento.
     */
    private void errores()
    {       
       // Only rejected rows qualify. The title is always the column 1 reference, and the reference
       // sent is column 2 when it holds a number, else column 1. A row with "---" in both gets the
       // invalid-reference error.
       TableItem[] item = grilla.getSelection();  
       if (item.length > 0)
       {
          for (int i = 0; i < item.length; i++)
          {   
              // si el estado es rechazado
              if (item[i].getText(3).substring(0, 3).equals("REC"))
              {    
                  // si existe numero referencia
                  if (!item[i].getText(2).equals("---"))
                  {
                      errAction.setErrorTitulo(item[i].getText(1));
                      errAction.setNroRef(item[i].getText(2));
                      errAction.setParent(this.getShell());
                      errAction.setSms(sms);
                      errAction.setTpDoc(TPDOC);
                      errAction.run();                      
                  }
                  else // si no existe numero referencia
                      if (!item[i].getText(1).equals("---"))
                      {
                          errAction.setErrorTitulo(item[i].getText(1));
                          errAction.setNroRef(item[i].getText(1));
                          errAction.setParent(this.getShell());
                          errAction.setSms(sms);
                          errAction.setTpDoc(TPDOC);
                          errAction.run();                         
                      }                 
                      else //error
                      {
                          MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_ERROR);
                          msg.setText("Errores");
                          msg.setMessage("El N° de Referencia '" + item[i].getText(1) + "' es inválido");
                          msg.open();                        
                      }                          
              }
              else // si el estado no es rechazado
              {
                  MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_WARNING);
                  msg.setText("Errores");
                  msg.setMessage("El Documento debe estar RECHAZADO");
                  msg.open();                         
              }                
              // solo se procesa el primer item seleccionado
              break;
          }
       }        
       else // si no hay un item seleccionado
       {
           MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_WARNING);
           msg.setText("Errores");
           msg.setMessage("Debe seleccionar un item");
           msg.open();                         
       }  
    } 
    
    /**
     * M&eacute;todo que carga los registros correspondientes a la tabla de datos a mostrar.
     * @param tramitados
     */
    private void load(Vector tramitados)
    {                        
        // Element 0 of the vector is a status slot: the text "error" means the server failed, any
        // other value is ignored, and records start at index 1. A size of 1 therefore means an
        // empty result, while an empty vector makes get(0) throw, which is caught and printed.
        try 
        {      
            if (!tramitados.get(0).toString().equals("error"))
            {
                // no vengo vacio
                if (tramitados.size() > 1)
                {                    
                    // deshabilito el boton de estado
                    if (id.equals("VES"))
                        status.setEnabled(false);                    
                    // A refill clears the selection, so every action button is disabled until a
                    // row is picked. In "VES" mode the Estado button is also turned off after the
                    // first non-empty load.
                    ver.setEnabled(false);
                    modif.setEnabled(false);
                    aclarar.setEnabled(false);        
                    anular.setEnabled(false);
                    error.setEnabled(false);                   
                    
                    // Old rows are removed, and the table switches to grid lines and the
                    // 255,255,215 background. The last column is given 117 pixels, the Id
                    // Documento width.
                    Util.cleanGrilla(grilla);
                    grilla.setLinesVisible(true);            
                    grilla.setBackground(new Color(this.getShell().getDisplay(), 255, 255, 215));
                    Util.setLastColumnGrillaWidth(grilla, 117);                    
                    
                    //el desde = 1 por que en el 0 viene el mensaje de error, si hubiere
                    for (int i = 1; i < tramitados.size(); i++)
                    {                 
                        // Each record is a Hashtable with the keys read below. Column 0 is a
                        // 1-based counter, so the third record is numbered 3.
                        Hashtable datos = (Hashtable)tramitados.get(i);
                        TableItem item = new TableItem(grilla, SWT.CENTER);

                        // codEstado is compared ignoring case. "acp" or "mod" gives "ACEPTADO
                        // (x)", "rec" gives "RECHAZADO (x)", where x is tipoAccion; "anu" gives
                        // ANULADO; any other code, including null, gives "---".
                        String tpEsNro = (String)datos.get("codEstado");  

                        // datos
                        item.setText(0, String.valueOf(i));
                        item.setText(1, (String)datos.get("nroRefOrig"));
                        // Column 2 shows nroRef only when it differs from nroRefOrig, otherwise
                        // "---"; ver, modificar, aclarar and errores test for that marker.
                        if (!datos.get("nroRefOrig").equals(datos.get("nroRef")))
                            item.setText(2, (String)datos.get("nroRef"));
                        else
                            item.setText(2, "---");
                        // In "VES" and "UNI" modes every row counts as in the system. Only "TRA"
                        // results use the record's situacion, where "S" shows PENDIENTE and any
                        // value other than "N" or "S" shows "---".
                        String situacion = new String();
                        if (id.equals("VES") || id.equals("UNI"))
                            situacion = "N";
                        else                            
                            situacion = (String)datos.get("situacion");
                        
                        // si el documento esta en el Sistema
                        if (situacion.trim().equals("N"))    
                        {                                                                    
                            // documento aceptado
                            if (tpEsNro != null && (tpEsNro.toLowerCase().equals("acp") || tpEsNro.toLowerCase().equals("mod")))  
                            {    
                                item.setForeground(new Color(this.getShell().getDisplay(), 0, 0, 180));
                                item.setText(3, "ACEPTADO (" + (String)datos.get("tipoAccion") + ")");
                            }                                                                          
                            else
                                // documento rechazado
                                if (tpEsNro != null && tpEsNro.toLowerCase().equals("rec"))  
                                {    
                                    item.setForeground(new Color(this.getShell().getDisplay(), 250, 120, 0));
                                    item.setText(3, "RECHAZADO" + " (" + (String)datos.get("tipoAccion") + ")");
                                }                 
                                else
                                    // documento conformado
                                    if (tpEsNro != null && (tpEsNro.toLowerCase().equals("cmp") || (tpEsNro.toLowerCase().equals("acl")) || (tpEsNro.toLowerCase().equals("cmpfp"))))  
                                    {    
                                        item.setForeground(new Color(this.getShell().getDisplay(), 0, 130, 0));
                                        // Only "cmp", "acl" and "cmpfp" reach here, so tipoAccion
                                        // decides the label: "A" gives "CONFORMADO (A)", anything
                                        // else "CONFORMADO".
                                        if (!tpEsNro.toLowerCase().equals("aclarado") && !datos.get("tipoAccion").equals("A"))
                                            item.setText(3, "CONFORMADO");
                                        else 
                                            item.setText(3, "CONFORMADO" + " (A)");
                                    }   
                                    else
                                        // documento anulado
                                        if (tpEsNro != null && tpEsNro.toLowerCase().equals("anu"))  
                                        {    
                                            item.setForeground(new Color(this.getShell().getDisplay(), 200, 0, 200));
                                            item.setText(3, "ANULADO");
                                        }  
                                        else
                                            item.setText(3, "---");
                        }
                        else
                        {
                            // si el documento esta pendiente
                            if (situacion.trim().equals("S"))                        
                                item.setText(3, "PENDIENTE");
                            else
                                item.setText(3, "---");
                        }
                            
                            
                        String fecha = (String)datos.get("fecha");  
                        // Reorders the date by fixed positions: characters 8-9, 5-6 and 0-3 become
                        // day-month-year, followed by the text from index 11 up to five characters
                        // before the end. A string shorter than 16 characters makes substring
                        // throw, and the load stops at that row with earlier rows kept.
                        item.setText(4, fecha.substring(8, 10) + "-" + fecha.substring(5, 7) + "-" + fecha.substring(0 , 4) + " " + fecha.substring(11 , fecha.length() - 5));
                        
                        String idServ = (String)datos.get("idServ");  
                        // A service id of "0" is shown as "---". ver, modificar, aclarar and
                        // anular read column 5 as shown.
                        if (!idServ.equals("0"))                        
                            item.setText(5, idServ);     
                        else
                            item.setText(5, "---");   
                    }              
                }
                else // si no vino registro
                {                            
                    // An empty result names what was searched. In "TRA" and "UNI" modes the old
                    // rows are also cleared, while "VES" keeps them.
                    MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_WARNING);
                    msg.setText("Buscar");            
                    if (id.equals("VES")) 
                        msg.setMessage("El Documento " + nroRef + " aún no ha sido procesado");
                    else
                        if (id.equals("TRA"))
                        {                 
                            msg.setMessage("No existen registros para el rango de fecha y tipo de estado ingresados");     
                            Util.cleanGrilla(grilla);
                        }
                        else
                            if (id.equals("UNI"))
                            {                 
                                msg.setMessage("No existen registros para el N° Referencia ingresado");     
                                Util.cleanGrilla(grilla);
                            }
                    msg.open();                                
                } 
            }
            else
            {
                // A server error leaves the table and the buttons as they were.
                MessageBox msg = new MessageBox(this.getShell(), SWT.YES | SWT.ICON_ERROR);
                msg.setText("Buscar");
                msg.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
                msg.open();                      
            }
        } 
        catch (Exception e) {
            e.printStackTrace();
        }      
    }
    
    /**
     * M&eacute;todo que crea la barra de estado.
     * @param parent
     */
    private void barraEstado(Composite parent)
    {
        // Prepares, but does not open, a 340x70 progress shell centered on the primary monitor;
        // for a 1920x1080 monitor, x = (1920 - 340) / 2 = 790 and y = (1080 - 70) / 2 = 505. The
        // size is set first because the centering reads the current bounds, and callers open the
        // shell before their blocking call.
        parent.setSize(340, 70);
        Rectangle monitor_bounds = parent.getDisplay().getPrimaryMonitor().getBounds();
        Rectangle shellBounds = parent.getBounds();                       
        int x = monitor_bounds.x + (monitor_bounds.width - shellBounds.width) / 2;
        int y = monitor_bounds.y + (monitor_bounds.height - shellBounds.height) / 2;                            
        parent.setLocation(x, y);
        // Callers pass a Shell, so parent.getShell() is that same shell.
        parent.getShell().setText("Recuperando...");
        // The image is freed when the progress shell is disposed.
        final Image imagen = new Image(this.getShell().getDisplay(), "src/img/logo_ventana_smdt_16px.gif");
        parent.getShell().setImage(imagen);      
        parent.addDisposeListener(new DisposeListener()
        {
            public void widgetDisposed(DisposeEvent e)
            {
                imagen.dispose();
            }
        });
        // The bar reference is local, so its selection is set once here and nothing advances it
        // later.
        BarraEstado barra = new BarraEstado(parent, 100);
        barra.getPb().setSelection(1400);
    }
    
    private String getTpEstado(String tpEstado)
    {
        if (tpEstado.substring(0, 3).toUpperCase().equals("ACE"))
            tpEstado = "ACP";
        else
            if (tpEstado.substring(0, 3).toUpperCase().equals("REC"))
                tpEstado = "REC";            
            else
                if (tpEstado.substring(0, 3).toUpperCase().equals("CON"))
                    tpEstado = "CMP";
                else
                    if (tpEstado.substring(0, 3).toUpperCase().equals("ANU"))
                        tpEstado = "ANU";
                    else
                        if (tpEstado.substring(0, 3).toUpperCase().equals("TOD"))
                            tpEstado = "TODOS";
        
        return tpEstado;
    }
}
