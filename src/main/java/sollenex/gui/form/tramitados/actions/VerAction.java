/*
 * Opens ActionForm in "VDO" mode for one document. Before starting the form, run passes it the
 * SOAP arguments, the document wrapper and an optional parent composite through ActionForm's
 * static setters.
 */
package sollenex.gui.form.tramitados.actions;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import sollenex.gui.form.ActionForm;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.widgets.Composite;

public class VerAction extends Action {

  ApplicationWindow window;
  private documentWrapper docW;
  private String[] sms;
  /**
   * Stays null unless setParentTramitado is called, and null is then what ActionForm receives.
   */
  private Composite parentTramitado = null;
  
  public VerAction(ApplicationWindow window) {
    this.window = window;
  }
  
  public void setDocW(documentWrapper docW){
  		this.docW = docW;
  }
  
  public void setSms(String[] sm){
    this.sms = sm;
  }
  
  public void setParentTramitado(Composite ctr){
     this.parentTramitado = ctr;
  }
  
  public void run() {    
  	// Unlike the "ACL" and "MOD" actions, there is no setSms call with an empty array before the
  	// real arguments.
  	ActionForm.setSms(sms);
  	ActionForm.setDocW(docW);
  	ActionForm.setParentTramitado(parentTramitado);
  	ActionForm.main(new String[]{"VDO"});	
  }
}
