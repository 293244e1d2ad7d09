/*
 * Builds a modal JFace window that shows one document in a single tab. main, or a caller that
 * first sets the static fields, opens the window; createContents then sizes and titles the shell
 * and builds a tab folder holding a scrolled TIF or BTI form. The static id, sms, docW,
 * parentTramitado and cerrar values are shared by every instance and read when contents are built
 * or the window closes. Closing a tab or the window asks for confirmation, unless cerrar was set
 * beforehand.
 */
package sollenex.gui.form;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import sollenex.gui.form.actions.VersionAction;
import sollenex.gui.form.tramitados.actions.CerrarAction;

import gui.util.Util;

import java.io.File;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Window that shows one document in a single tab and picks the TIF or BTI form by its type. The
 * id, sms, docW and parent values are static and must be set through the setters or main before
 * the window opens; id is "ABR" (an opened document) until main is given another.
 */
public class ActionForm extends ApplicationWindow {
	
	/**
	 * Being static, id and sms keep the last assigned values for every later window in the same
	 * JVM.
	 */
	private static String id = "ABR", sms[] = null;
	private CerrarAction cerrarAction;
	private static documentWrapper docW;
	/**
	 * When true, close skips its confirmation dialog; close clears it again after one use.
	 */
	private static boolean cerrar = false;
	private documentWrapper config;
	private static Composite parentTramitado = null;
	
	public ActionForm() {
        super(null);
        setShellStyle(SWT.APPLICATION_MODAL | SWT.MIN | SWT.CLOSE | SWT.RESIZE);
        // Built here because createMenuManager, called when the menu bar is created, adds this
        // action to the File menu.
        cerrarAction   = new CerrarAction(this);
    }
	
    public static void main(String[] args) {
    	// id is replaced only when an argument is given, so the default or a previously set value
    	// otherwise stays.
    	if(args.length > 0){
    		id = args[0];
    	}
        ActionForm window = new ActionForm();
        window.setBlockOnOpen(true);
        window.addMenuBar();
        window.open();
        // With setBlockOnOpen(true), open returns only after the window closes, so the display is
        // disposed after use, and only for a no-argument launch.
        if(args.length == 0){
        	Display.getCurrent().dispose();
        }
    }
    
    public static void setSms(String[] s){
    	sms = s;
    }
    
    public static void setDocW(documentWrapper dw){
    	docW = dw;
    }
    
    public static void setParentTramitado(Composite pt) {
    	parentTramitado = pt;
    }
    
	private void ventanaProperties(Composite parent){
		// titVersion stays empty for any id other than MOD or ACL; usuario stays empty if the
		// config file cannot be read, and the title is still set.
		String titVersion = "", usuario = new String();
		try{
			config = new documentWrapper(new File(Util.getPATH() + "/conf/privados.xml"));
			usuario = "::: [usuario: " + config.getAttribute("login") + "]";
		}catch(Exception e){
			System.err.println("Error leyendo archivo configuracion");
			e.printStackTrace();
		}
		parent.getShell().setSize(851,900);
		if(id.equals("MOD")){
			titVersion = " ::: (Modificación)";
		}else if(id.equals("ACL")){
			titVersion = " ::: (Aclaración)";
		}
		parent.getShell().setText("::: " + VersionAction.getNmSistema() + VersionAction.getTpVersion() + usuario + titVersion);
		// The icon path is resolved against the working directory; the image is disposed with the
		// shell to release its OS resource.
		Image logo = new Image(parent.getDisplay(),"src/img/logo_ventana_smdt_16px.gif");
		parent.getShell().setImage(logo);
		parent.getShell().addDisposeListener(e -> logo.dispose());
		Util.centraVentana(parent.getShell());
	}
	
    public Control createContents(Composite parent) {
    	ventanaProperties(parent);
		CTabFolder ctf = new CTabFolder(parent, SWT.BORDER);
		ctf.addCTabFolder2Listener(new CTabFolder2Adapter() {  
	        // Setting event.doit to false vetoes the tab close, so the tab stays open when the
	        // user answers No.
	        public void close(CTabFolderEvent event) {  
	    		MessageBox msgBox = new MessageBox(ctf.getShell(), SWT.ICON_WARNING | SWT.YES|SWT.NO);
	            msgBox.setText(VersionAction.getNmSistema());
	            msgBox.setMessage("¿Está seguro de Cerrar el Documento?"); 
	            if (msgBox.open() == SWT.YES){
	                event.doit = true;
	            }else{
	                event.doit = false;
	            }
	        }  
	  });
		ctf.setSelectionBackground(new Color(parent.getDisplay(), 255, 163, 80));
		ctf.setSelectionForeground(new Color(parent.getDisplay(), 255, 255, 255));
		Font fuente = new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD);
		ctf.setFont(fuente);
		ctf.addDisposeListener(e -> fuente.dispose());
		
		ScrolledComposite scrolledComposite = new ScrolledComposite(ctf, SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite.setBackground(new Color(ctf.getDisplay(), 255, 255, 255));
		CTabItem ctabItem = new CTabItem(ctf, SWT.NULL);
		ctabItem.setControl(scrolledComposite);
    	// Tab label joins the document type and reference, for example "TIF :: 123".
    	ctabItem.setText(docW.getDocType()+" :: "+docW.getAttribute("numero-referencia"));
    	ctf.setSelection(ctabItem);
		
		Composite child1 = new Composite(scrolledComposite, SWT.NULL);
        child1.setBackground(new Color(ctf.getDisplay(), 255, 255, 255));
        // trim lets a type with surrounding spaces still match; the fixed child size sets the area
        // the ScrolledComposite scrolls over.
        if(docW.getDocType().trim().equals("TIF")){
			//Content Starts here
        	child1.setSize(820,1072);
        	new TIFForm(child1, id, sms, docW, parentTramitado, ctf);
		}else if(docW.getDocType().trim().equals("BTI")){
			//Content Starts here
        	child1.setSize(820,825);
        	new BTIForm(child1, id, sms, docW, parentTramitado, ctf);
		}else{
	    	MessageBox msgBox = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.YES);
	        msgBox.setText(VersionAction.getNmSistema());
	        msgBox.setMessage("Documento desconocido (ActionForm)"); 
	        msgBox.open();
        }
        scrolledComposite.setContent(child1);
        return parent;
    }    
    
    protected MenuManager createMenuManager() { 
        MenuManager mBarManager = new MenuManager();
    	MenuManager fileMgr = new MenuManager("&Archivo");

        // The separator is placed before the close entry, so it heads the File menu.
        fileMgr.add(new Separator());
        fileMgr.add(cerrarAction);
        
        mBarManager.add(fileMgr);
        return mBarManager;
    }

	public static boolean isCerrar() {
		return cerrar;
	}

	public static void setCerrar(boolean cerrar) {
		ActionForm.cerrar = cerrar;
	}
	
	/**
	 * When cerrar is false the user must confirm; otherwise the flag is reset first so the next
	 * close asks again, then the window closes without a prompt.
	 */
	public boolean close(){
		if(!isCerrar()){
			MessageBox msgBox1 = new MessageBox(getShell(), SWT.ICON_QUESTION | SWT.YES |SWT.NO);
	        msgBox1.setText(VersionAction.getNmSistema());
	        msgBox1.setMessage("¿Está seguro de Cerrar?"); 
	        if (msgBox1.open() == SWT.YES){
	        	return super.close();
	        }else{
	        	return false;
	        }
		}else{
			setCerrar(false);
			return super.close();
		}
    }
}
