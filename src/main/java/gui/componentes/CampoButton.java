/*
 * Lays out a label, a one-line text box and a push button in one row. Each public constructor
 * builds the three widgets through the private one, then gives the button an image or a caption.
 */
package gui.componentes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Etiqueta, caja de texto y botón a su derecha.
 */
public class CampoButton {

	private Label etiqueta;
	private Text caja;
	private Button boton;

	public CampoButton(Composite parent, Image imagen) {
		this(parent);
		boton.setImage(imagen);
	}

	public CampoButton(Composite parent, String texto) {
		this(parent);
		boton.setText(texto);
	}

	private CampoButton(Composite parent) {
		etiqueta = new Label(parent, SWT.NONE);
		caja = new Text(parent, SWT.BORDER);
		boton = new Button(parent, SWT.PUSH);
	}

	public void setPropiedades(int x, int y, int anchoEtiqueta, int anchoCaja, int anchoBoton) {
		etiqueta.setBounds(x, y + 3, anchoEtiqueta, 17);
		caja.setBounds(x + anchoEtiqueta, y, anchoCaja, 20);
		// Each widget starts where the previous one ends: x=10, anchoEtiqueta=80 and anchoCaja=120
		// put the box at 90 and the button at 210, all 20 pixels high.
		boton.setBounds(x + anchoEtiqueta + anchoCaja, y, anchoBoton, 20);
	}

	public void setEtiqueta(String texto) {
		etiqueta.setText(texto);
	}

	public Button getBoton() {
		return boton;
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

	public void setTextLimit(int limite) {
		caja.setTextLimit(limite);
	}
}
