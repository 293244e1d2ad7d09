package gui.componentes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ProgressBar;

/**
 * Barra de avance que ocupa la ventana de espera.
 */
public class BarraEstado {

	private ProgressBar pb;

	public BarraEstado(Composite parent, int maximo) {
		pb = new ProgressBar(parent, SWT.SMOOTH);
		pb.setMaximum(maximo);
		pb.setBounds(parent.getClientArea());
	}

	public ProgressBar getPb() {
		return pb;
	}
}
