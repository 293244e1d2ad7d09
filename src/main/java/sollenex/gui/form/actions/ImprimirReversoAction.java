/*
 * Menu action that, when run, creates an ImpresorReverso for the CTabFolder given through
 * setParent, so setParent should be called first.
 */
package sollenex.gui.form.actions;

import sollenex.gui.util.ImpresorReverso;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.custom.CTabFolder;

public class ImprimirReversoAction extends Action {
	
	ApplicationWindow window;
	
	private CTabFolder parent;
			
	/**
	 * Constructor for Action
	 */
	public ImprimirReversoAction(ApplicationWindow window) {
		super();
		this.window = window;
		setText("Imprimir Reverso...");
	}
	
	public void setParent(CTabFolder parent) {
		this.parent = parent;
	}
	
	public void run() {
		new ImpresorReverso(parent);
	}

}
