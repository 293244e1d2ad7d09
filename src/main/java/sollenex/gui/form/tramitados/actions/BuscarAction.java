/*
 * Runs one search for processed documents through the SOAP client and keeps the result for the
 * caller. The setters must be called before run, and which of them matter depends on id. "TRA"
 * uses the date range, type, version and state, while "UNI" and "VES" use the reference number,
 * type and version. A small modal progress shell stays up while the query runs. The caller reads
 * the outcome afterwards through getTramitados.
 */
package sollenex.gui.form.tramitados.actions;

import gui.componentes.BarraEstado;
import gui.util.Util;

import java.util.Vector;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

import sms.soap.Start;

public class BuscarAction extends Action {
  ApplicationWindow window;
  private Composite parent;
  private String[] sms;
  private String id; // UNI,TRA,VES
  private String tpDoc;
  private String tpDocVersion;
  private String fcDesde;
  private String fcHasta;
  private String tpAccion;
  private String nroRef;
  private Vector tramitados;
  private String tpEstado;
  
  public BuscarAction(ApplicationWindow window) {
    this.window = window;
  }
  
  public void setSms(String[] sms){
    this.sms = sms;
  }
  public void setFcDesde(String f){
    this.fcDesde = f;
  }
  public void setFcHasta(String f){
    this.fcHasta = f;
  }
  public void setId(String id){
    this.id = id;
  }
  public void setNroRef(String n){
    this.nroRef = n;
  }
  
  public void setParent(Composite c){
  	this.parent = c;
  }
  public void setTpAccion(String s){
    this.tpAccion = s;
  }
  public void setTpDoc(String s){
    this.tpDoc = s;
  }
  public void setTpDocVersion(String s){
    this.tpDocVersion = s;
  }
  
  public void setTpEstado(String ss){
  	this.tpEstado = ss;
  }
  
  /**
   * Blocks until the search returns. No exception reaches the caller, so the result has to be read
   * from getTramitados.
   */
  public void run() {
    Shell shell = null;
    Image imagen = null;
    try {
      shell = new Shell(parent.getDisplay(),SWT.APPLICATION_MODAL|SWT.CLOSE);
      shell.setSize(340,70);      
      Util.centraVentana(shell);
      shell.setText("Buscando...");
      imagen = new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif");
      shell.setImage(imagen);
      shell.setBackground(new Color(parent.getDisplay(),255,255,255));
      // The bar is given one fixed selection and is not advanced while the search runs.
      BarraEstado barra = new BarraEstado(shell,100);
      barra.getPb().setSelection(1400);           
      shell.open();      
      Start start = new Start();      
      // The client is started with the stored arguments before any query method is called on it.
      start.main(sms);
      // The list is reset before branching, so an id that matches no branch leaves an empty list.
      tramitados = new Vector();
      
      if(id.equals("TRA")){
        if(!tpEstado.equals("TODOS")){
        	tramitados =  start.getDocsTramitadosPorEstado(fcDesde,fcHasta,tpDoc,tpDocVersion,tpEstado);	
        }else{
           tramitados =  start.getDocsTramitados(fcDesde,fcHasta,tpDoc,tpDocVersion);
        }
      }else if(id.equals("UNI")){
        tramitados = start.getDocTramitadoHist(nroRef,tpDoc,tpDocVersion);
      }else if(id.equals("VES")){
      	// For "VES" the document is looked up only when the client reports it as processed.
      	if(start.isDocProcesado(nroRef)){
	        tramitados = start.getDocTramitado(nroRef,tpDoc,tpDocVersion,"1","I");	
      	}else{
      		// Callers get a single marker string in place of results and must test for it.
      		tramitados.add("doc_no_procesado");
      	}        
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // The progress shell is closed, and its image freed, also when the search throws.
      if (shell != null)
        shell.close();
      if (imagen != null)
        imagen.dispose();
    }
  }

  /**
   * Returns the list from the last run, or null if run was never called.
   */
  public Vector getTramitados(){
    return tramitados;
  }
}
