/*
 * Shows the error and warning log of a rejected document in a fixed-layout dialog. The log is
 * fetched in two passes, errors then warnings. Each pass opens its own progress shell and its own
 * SOAP client, and only the entries of one kind are kept. The dialog opens only when the error
 * text is not blank, so nroRef, tpDoc, sms and parent must be set before run.
 */
package sollenex.gui.form.tramitados.actions;

import gui.componentes.BarraEstado;
import gui.util.Util;

import java.util.Vector;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import sms.soap.Start;

public class ErroresAction extends Action {
  ApplicationWindow window;
  private String[] sms;
  private Composite parent;
  private String nroRef;
  private String tpDoc;
  private String errorTitulo;
  
  public ErroresAction(ApplicationWindow window) {
    this.window = window;
  }
  
  public void setSms(String[] sms){
    this.sms = sms;
  }
  
  public void setErrorTitulo(String errorTitulo){
    this.errorTitulo = errorTitulo;
  }
  
  public void setNroRef(String n){
    this.nroRef = n;
  }
  
  public void setParent(Composite c){
  	this.parent = c;
  }
  
  public void setTpDoc(String tpd){
    this.tpDoc = tpd;
  }
  
  public void run() {   
   
    final Shell shell = new Shell(parent.getDisplay(),65601);    
    
    // The shell gets no layout, so each control below is placed by its own setSize and
    // setLocation.
    shell.setSize(417,400+35);
    Util.centraVentana(shell);
    // With tpDoc "X" and errorTitulo "Y", the title reads "Errores/Warnings :: SNA-X-1.0-Y.xml".
    shell.setText("Errores/Warnings :: SNA-"+this.tpDoc+"-1.0-"+this.errorTitulo+".xml");
    final Image imagen = new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif");
    final Font negrita = new Font(shell.getDisplay(),"Tahoma",7,SWT.BOLD);
    final Font normal = new Font(shell.getDisplay(),"Tahoma",8,SWT.NORMAL);
    // The image and fonts are freed with the shell, whether it was opened or not.
    shell.addDisposeListener(new DisposeListener() {
      public void widgetDisposed(DisposeEvent e) {
        imagen.dispose();
        negrita.dispose();
        normal.dispose();
      }
    });
    shell.setImage(imagen);
    shell.setBackground(new Color(parent.getDisplay(),255,255,255));
    
    Label labelError = new Label(shell, SWT.NONE);
    labelError.setSize(100,20);
    labelError.setLocation(5,10);
    labelError.setFont(negrita);
    labelError.setText("Errores:");
    labelError.setBackground(new Color(parent.getDisplay(),255,255,255)); 
    
        
    final Text textError = new Text(shell,SWT.V_SCROLL|SWT.BORDER|SWT.MULTI|SWT.WRAP);
    textError.setEditable(false);
    textError.setSize(400,150);
    textError.setLocation(5,30);
    textError.setBackground(new Color(shell.getDisplay(),255,255,230));
    textError.setFont(normal);
    textError.setForeground(new Color(shell.getDisplay(),240,0,0));
    
    
    Label labelWarn = new Label(shell, SWT.NONE);
    labelWarn.setSize(100,20);
    labelWarn.setLocation(5,190);
    labelWarn.setFont(negrita);
    labelWarn.setText("Warnings:");
    labelWarn.setBackground(new Color(parent.getDisplay(),255,255,255)); 
        
    final Text textWarn = new Text(shell,SWT.V_SCROLL|SWT.BORDER|SWT.MULTI|SWT.WRAP);
    textWarn.setEditable(false);
    textWarn.setSize(400,150);
    textWarn.setLocation(5,210);
    textWarn.setBackground(new Color(shell.getDisplay(),255,255,230));
    textWarn.setFont(normal);
    textWarn.setForeground(new Color(shell.getDisplay(),0,0,240));
   

    Button btnCerrar = new Button(shell, SWT.NONE);
    btnCerrar.setSize(80,25);
    btnCerrar.setLocation(168,370);
    btnCerrar.setText("Cerrar");   
      	
    // Closing a top-level shell disposes it, which triggers the dispose listener above.
    btnCerrar.addListener(SWT.Selection, new Listener() {
      public void handleEvent(Event event) {        
          shell.close();		
      }
    });
    
    // The server is queried twice for the same document, once for each kind. A failed query yields
    // an empty string.
    String errores = getDetLogMFRechazado(this.nroRef,"e");
    String warnings = getDetLogMFRechazado(this.nroRef,"w");
    
    // la ventana solo se muestra si hay errores
    if(errores != null && !errores.trim().equals("")){
    	textError.setText(errores);
    	if(errores != null && !errores.trim().equals("")){
    		textWarn.setText(warnings);
    	}
    	shell.open();
    }else{
    	shell.dispose();
    }
  }
  
  /**
   * Builds a numbered text from the log entries of one kind, "e" or "w". Entry 0 of the reply is a
   * status and "error" there means the server failed. A reply with only that entry means there are
   * no records. Each later entry that starts with "E" or "W", matching tipo, loses its first two
   * characters and gets a running number and a blank line. For example, the entries "E:bad",
   * "W:odd" and "E:late" with tipo "e" give "1) bad\n\n2) late\n\n". Each failure path returns the
   * empty string.
   */
  private String getDetLogMFRechazado(String nro,String tipo){
  	
  	String log = new String();
  	int i=1;
  	Shell shell = null;
  	try{
 	  	// The progress shell is modal over the application while the SOAP call runs.
 	  	shell = new Shell(parent.getShell().getDisplay(),SWT.APPLICATION_MODAL|SWT.CLOSE);
	  	barraEstado(shell);
      	shell.open();
	      
	    Start start = new Start();
	    start.main(sms);
	    
	    Vector log_err = start.getLogDocRechazado(nro,this.tpDoc);    
	    // The progress shell is closed before any message box appears. This is why the finally
	    // block checks isDisposed before closing again.
	    shell.close();
	    if(!log_err.get(0).toString().equals("error")){
		    if(log_err.size()> 1){
		    	// The loop starts at 1 because index 0 holds the status tested above.
		    	for(int ii=1;ii<log_err.size();ii++){
		    		String s = (String)log_err.get(ii);
		    		if(s.startsWith("E") && tipo.equals("e")){
		    			log +=(i++)+ ") "+s.substring(2,s.length()) + "\n"+"\n";	
		    		}else if(s.startsWith("W") && tipo.equals("w")){
		   				log +=(i++)+ ") "+s.substring(2,s.length()) + "\n"+"\n";
		    		}    		
		    	}
		    }else{
		    	MessageBox winError = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
			    winError.setText("Errores");
			    winError.setMessage("No existen registros para el documento seleccionado");
			    winError.open();
		    }
	    }else{
	    	MessageBox winError = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
		    winError.setText("Errores");
		    winError.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
		    winError.open();
	    }
	    
  	}catch(Exception e){
	   e.printStackTrace();
	}finally{
	   // The progress shell is closed also when the SOAP client throws.
	   if(shell != null && !shell.isDisposed())
		   shell.close();
	}
	  
  	return log;	
  }
  
  /**
   * Sizes the given shell to 340x70 and centres it on the primary monitor. On a 1920x1080 monitor
   * at 0,0, this gives x = (1920-340)/2 = 790 and y = (1080-70)/2 = 505. It then sets the title
   * and icon and adds a progress bar with a fixed selection.
   */
  private void barraEstado(Composite parent){
	    parent.setSize(340,70);
	    Rectangle r= parent.getDisplay().getPrimaryMonitor().getBounds(); 
	    Rectangle rr= parent.getBounds(); 
		  int x= r.x+(r.width-rr.width)/2; 
		  int y= r.y+(r.height-rr.height)/2; 
	    parent.setLocation(x,y);
	    parent.getShell().setText("Recuperando...");
	    // The icon uses the display of the action's own parent field, not the argument. It is freed
	    // when the shell is disposed.
	    final Image imagen = new Image(this.parent.getShell().getDisplay(), "src/img/logo_ventana_smdt_16px.gif");
	    parent.getShell().setImage(imagen);
	    parent.addDisposeListener(new DisposeListener() {
	      public void widgetDisposed(DisposeEvent e) {
	        imagen.dispose();
	      }
	    });
	    BarraEstado barra = new BarraEstado(parent,100);
	    barra.getPb().setSelection(1400);
	}
}
