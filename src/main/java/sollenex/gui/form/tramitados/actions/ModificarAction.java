/*
 * Opens ActionForm in "MOD" mode for one document: the setters store the document wrapper and the
 * SOAP arguments, and run copies both into ActionForm's static state before starting it.
 */
package sollenex.gui.form.tramitados.actions;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import sollenex.gui.form.ActionForm;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;

public class ModificarAction extends Action {

  ApplicationWindow window;
  private documentWrapper docW;
  private String[] sms;
  
  public ModificarAction(ApplicationWindow window) {
    this.window = window;
  }
  public void setDocW(documentWrapper docW){
  		this.docW = docW;
  }
  public void setSms(String[] sm){
    this.sms = sm;
  }
  public void run() {    
  	// An empty array goes to setSms first and is then replaced by sms after the document is set;
  	// main is called last.
  	ActionForm.setSms(new String[0]);
  	ActionForm.setDocW(docW);
  	ActionForm.setSms(sms);
  	ActionForm.main(new String[]{"MOD"});	
  }
}
