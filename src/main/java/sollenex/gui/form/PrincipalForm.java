package sollenex.gui.form;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import bti.gui.actions.NuevoBTIAction;

import sollenex.gui.form.actions.AbrirAction;
import sollenex.gui.form.actions.ImprimirReversoAction;
import sollenex.gui.form.actions.SalirAction;
import sollenex.gui.form.actions.TramitadosAction;
import sollenex.gui.form.actions.UpdateTeltalinAction;
import sollenex.gui.form.actions.UpdatePaisesAction;
import sollenex.gui.form.actions.VersionAction;

import gui.util.Util;

import java.io.File;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

import tif.gui.actions.NuevoTIFAction;

/**
 * Esta Clase construye la pantalla principal de SIFER
 */
public class PrincipalForm extends ApplicationWindow{
    /**
     * Static so other classes can reach the single tab folder. It is only set once createContents
     * has run.
     */
    public static CTabFolder ctf;         //Compuesto de tabulacion de SIFER
    private NuevoTIFAction nuevoTIF;      //Accion de agregar documento
    private NuevoBTIAction nuevoBTI;      //Accion Nuevo BTI
    private AbrirAction abrirAction;      //Accion abrir documento
    private SalirAction salirAction;      //Accion salir del sistema
    private TramitadosAction tramitados;  //Accion Ver documentos Tramitados
    private UpdateTeltalinAction updLocAction; //Accion Actualizar Teltalin
    private UpdatePaisesAction updPaisesAction;  //Accion Actualizar Paises
    private VersionAction versionAction;  //Accion Version Sistema (opcion Acerca de)
    /**
     * Stays null when main gets no arguments, and every action then receives null.
     */
    private static String[] sms = null;   //Parametros iniciales aplicacion SIFER
    private static Composite fondo;
    private documentWrapper config;       //Representacion Abstracta del Archivo de Configuracion de SIFER
    /**
     * Shell width and height. an is also used to center the background logo.
     */
    private int an = 851;
    private int al = 900;
    private ImprimirReversoAction impRevAction; //Accion Imprimir Reverso Carta Porte

    /**
     * Constructor de la clase
     */
    public PrincipalForm(){
        super(null);         //Constructor de superclase
        // Set in the constructor so it applies when the shell is created on open.
        setShellStyle(SWT.CLOSE | SWT.MIN | SWT.RESIZE | SWT.APPLICATION_MODAL);  //Estilo de ventana principal
        nuevoTIF = new NuevoTIFAction(this);
        nuevoBTI = new NuevoBTIAction(this);
        abrirAction = new AbrirAction(this);
        salirAction = new SalirAction(this);
        tramitados = new TramitadosAction(this);
        updLocAction = new UpdateTeltalinAction(this);
        updPaisesAction = new UpdatePaisesAction(this);
        versionAction = new VersionAction(this);
        impRevAction = new ImprimirReversoAction(this);
    }

    /**
     * Metodo principal
     * @param_in:  sms: Correspondiente a los Parametros iniciales aplicacion SIFER
     * @return void
     */
    public static void main(String[] sms){
        if(sms.length > 0)
            PrincipalForm.sms = sms;
        PrincipalForm ventana = new PrincipalForm();
        // With blocking on, open returns only after the window closes.
        ventana.setBlockOnOpen(true);   //Ejecucion Bloqueante
        ventana.addMenuBar();
        ventana.open();
        // The display is disposed here only when the program started without arguments.
        if(sms.length == 0)
            Display.getCurrent().dispose();
    }

    /**
     * Contenido ventana principal
     * @param Composite parent
     * @return Control
     */
    public Control createContents(Composite parent){
        ventanaProperties(parent);
        //Declaracion de create de CTabFolder
        ctf = new CTabFolder(parent,SWT.BORDER);
        ctf.addCTabFolder2Listener(new CTabFolder2Adapter(){
            public void close(CTabFolderEvent e){
                //Verifica si se desea cerrar todas las CPFs
                String ext = e.item.toString();
                String estado = ext.substring(ext.indexOf("{")+1,ext.indexOf("}"));
                // Closing the TIF tab while other tabs are open closes all of them after
                // confirmation. Any other case, or a lone tab, asks for a single close.
                if(ctf.getItemCount() > 1 && (estado.toLowerCase().equals("tif ::") || estado.toLowerCase().equals("nuevo tif"))){
                    MessageBox msg = new MessageBox(ctf.getShell(),SWT.ICON_WARNING | SWT.YES | SWT.NO);
                    msg.setText(VersionAction.getNmSistema());
                    msg.setMessage("Si cierra este formulario, todas las Cartas de Porte anexas se cerrarán. ¿Está seguro de ejecutar esta acción?");
                    int opt = msg.open();
                    if(opt == SWT.YES){
                        // Disposes from the last index down so the remaining indices stay valid.
                        // The tab being closed is disposed as well.
                        for(int i=ctf.getItemCount()-1;i>=0;i--){
                            ctf.getItem(i).dispose();
                        }
                        ctf.setBackground(new Color(ctf.getDisplay(),255,255,255));
                        fondo.setVisible(true);
                    }
                    else
                        e.doit = false;
                }
                else{
                    MessageBox msg = new MessageBox(ctf.getShell(),SWT.ICON_QUESTION | SWT.YES | SWT.NO);
                    msg.setText(VersionAction.getNmSistema());
                    msg.setMessage("¿Está seguro de Cerrar el Documento?");
                    int opt = msg.open();
                    if(opt == SWT.YES){
                        e.doit = true;
                        // A count of 1 means the tab being closed is the last one, so the
                        // background logo is shown again.
                        if(ctf.getItemCount() == 1){
                            ctf.setBackground(new Color(ctf.getDisplay(),255,255,255));
                            fondo.setVisible(true);
                        }
                    }
                    else
                        e.doit = false;
                }
            }
        });
        ctf.setBackground(new Color(parent.getDisplay(),255,255,255));
        ctf.setSelectionBackground(new Color(parent.getDisplay(),255,163,80));
        ctf.setSelectionForeground(new Color(parent.getDisplay(),255,255,255));
        ctf.setFont(new Font(parent.getDisplay(),"Tahoma",7,SWT.BOLD));
        // The actions get ctf and sms here, before the menu can be used. impRevAction gets no sms,
        // and tramitados gets no parent.
        nuevoTIF.setParent(ctf);
        nuevoTIF.setSms(sms);
        nuevoBTI.setParent(ctf);
        nuevoBTI.setSms(sms);
        abrirAction.setParent(ctf);
        abrirAction.setSms(sms);
        impRevAction.setParent(ctf);
        tramitados.setSms(sms);
        updPaisesAction.setParent(ctf);
        updPaisesAction.setSms(sms);
        updLocAction.setParent(ctf);
        updLocAction.setSms(sms);
        versionAction.setParent(ctf);
        //Logo de fondo centrado
        fondo = new Composite(ctf,SWT.NONE);
        int width=400;
        fondo.setSize(width,180);
        // Centers the 400-pixel logo in the 851-pixel window: (851-400)/2 = 225.
        fondo.setLocation((an-width)/2,200);
        fondo.setBackgroundImage(new Image(ctf.getDisplay(),"src/img/sifer_logo05.jpg"));
        return parent;
    }

    /**
     * Inicializa las propiedades de la ventana Principal de SIFER
     * @param_in  parent: Contenedor de la ventana Principal.
     * @return void
     */
    private void ventanaProperties(Composite parent){
        String user = new String();
        //Obtiene Usuario Conectado al Sistema
        try{
            // If reading fails, user stays empty and
            // the title is shown without the login.
            config = new documentWrapper(new File(Util.getPATH()+"/conf/privados.xml"));
            user = "::: [usuario: "+config.getAttribute("login")+"]";
        }catch(Exception ex){
            System.err.println("Error leyendo archivo configuracion");
            ex.printStackTrace();
        }
        //Fin Obtiene Usuario Conectado al Sistema
        parent.getShell().setSize(an,al);
        parent.getShell().setText("::: "+VersionAction.getNmSistema()+VersionAction.getTpVersion()+user);
        parent.getShell().setImage(new Image(parent.getDisplay(),"src/img/logo_ventana_smdt_16px.gif"));
        //Ubicacion central al sistema
        Rectangle bds = parent.getShell().getDisplay().getPrimaryMonitor().getBounds();
        Rectangle rect = parent.getShell().getBounds();
        // For a 1920x1080 monitor at the origin, x = (1920-851)/2 = 534 and y = (1080-900)/2 = 90.
        int x = bds.x + (bds.width - rect.width)/2;
        int y = bds.y + (bds.height - rect.height)/2;
        parent.getShell().setLocation(x,y);
        //Fin ubicacion central al sistema
    }

    /**
     * Componentes menu sifer
     */
    protected MenuManager createMenuManager() {
        // Menus and items appear in the order they are added, and the separator sits between Abrir
        // and Salir.
        MenuManager menuManager = new MenuManager();
        MenuManager archivo = new MenuManager("&Archivo");
        MenuManager nuevo = new MenuManager("&Nuevo");
        MenuManager ver = new MenuManager("&Ver");
        MenuManager actualizar = new MenuManager("&Actualizar");
        MenuManager util = new MenuManager("&Util");
        MenuManager ayuda = new MenuManager("&?");
        Separator separador = new Separator();//separador
        //Menu Archivo
        nuevo.add(nuevoTIF);
        nuevo.add(nuevoBTI);
        archivo.add(nuevo);
        archivo.add(abrirAction);
        archivo.add(separador);
        archivo.add(salirAction);
        menuManager.add(archivo);
        //Menu Ver
        ver.add(tramitados);
        menuManager.add(ver);
        //Menu Actualizar
        actualizar.add(updPaisesAction);
        actualizar.add(updLocAction);
        menuManager.add(actualizar);
        //Menu Utilidades
        util.add(impRevAction);
        menuManager.add(util);
        //Menu Ayuda
        ayuda.add(versionAction);
        menuManager.add(ayuda);
        return menuManager;
    }

    /**
     * Reemplaza el comportamiento del boton cerrar ventana para SIFER
     * @return boolean
     */
    @Override
    public boolean close(){
        // Returning false keeps the window open. Only YES lets the window close.
        MessageBox msg = new MessageBox(getShell(),SWT.ICON_QUESTION | SWT.YES | SWT.NO);
        msg.setText(VersionAction.getNmSistema());
        msg.setMessage("¿Está seguro de Salir del Sistema?");
        int opt = msg.open();
        if(opt == SWT.YES)
            return super.close();
        return false;
    }

    /**
     * Devuelve el fondo de sifer
     * @return Composite
     */
    public static Composite getFondo(){
        // Null until createContents has run.
        return fondo;
    }
}
