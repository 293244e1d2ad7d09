/*
 * Menu action that opens TramitadosForm. run hands the stored sms array to the form's static
 * setter, then starts it through main with the arguments TRA, 0 and 0. setSms must come before
 * run, or null is what the form receives.
 */
package sollenex.gui.form.actions;

import sollenex.gui.form.tramitados.TramitadosForm;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.widgets.Composite;

public class TramitadosAction extends Action {
	
	ApplicationWindow window;
	
	private String[] sms;
	private Composite parent;
		
	/**
	 * Constructor for Action
	 */
	public TramitadosAction(ApplicationWindow window) {
		super();
		this.window = window;
		setText("Tramitados...");
	}
	
	public void setSms(String[] sms) {
		this.sms = sms;
	}
	
	public void setParent(Composite parent) {
		this.parent = parent;
	}
	
	public void run() {
		TramitadosForm.setSms(sms);
		TramitadosForm.main(new String[] {"TRA", "0", "0"});
	}

}
