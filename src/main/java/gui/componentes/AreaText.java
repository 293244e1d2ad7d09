/*
 * Pairs a label with a bordered, wrapping, vertically scrolling multi-line text box in one parent.
 */
package gui.componentes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Etiqueta y caja de texto de varias líneas.
 */
public class AreaText {

	private Label etiqueta;
	private Text caja;

	public AreaText(Composite parent) {
		etiqueta = new Label(parent, SWT.NONE);
		caja = new Text(parent, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
	}

	public void setPropiedades(int x, int y, int anchoEtiqueta, int anchoCaja, int altoCaja) {
		// The label sits 3 pixels lower at a fixed height of 17, and the box starts where the
		// label ends: x=10 with anchoEtiqueta=80 puts the box at x=90.
		etiqueta.setBounds(x, y + 3, anchoEtiqueta, 17);
		caja.setBounds(x + anchoEtiqueta, y, anchoCaja, altoCaja);
	}

	public void setEtiqueta(String texto) {
		etiqueta.setText(texto);
	}

	public Text getCaja() {
		return caja;
	}

	public String getText() {
		return caja.getText();
	}

	public void setText(String texto) {
		caja.setText(texto);
	}
}
