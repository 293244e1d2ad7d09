/*
 * Menu action labelled Salir whose run closes the ApplicationWindow given to its constructor.
 */
package sollenex.gui.form.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;

public class SalirAction extends Action {
	
	ApplicationWindow window;
		
	/**
	 * Constructor for Action
	 */
	public SalirAction(ApplicationWindow window) {
		super();
		this.window = window;
		setText("Salir");
	}
	
	public void run() {
		window.close();
	}

}
