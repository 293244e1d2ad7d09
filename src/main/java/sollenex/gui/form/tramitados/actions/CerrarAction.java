/*
 * Menu action labelled "Cerrar" that closes the application window it was given.
 */
package sollenex.gui.form.tramitados.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;

public class CerrarAction extends Action {

	ApplicationWindow window;

	public CerrarAction(ApplicationWindow window) {
		this.window = window;
		setText("Cerrar");		
	}

	public void run() {
		window.close();
	}
}
