package gui.componentes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Etiqueta y caja de texto de una línea.
 */
public class Campo {

	private Label etiqueta;
	private Text caja;

	public Campo(Composite parent) {
		etiqueta = new Label(parent, SWT.NONE);
		caja = new Text(parent, SWT.BORDER);
	}

	/**
	 * La caja empieza donde termina la etiqueta; ancho de etiqueta 0 es sin etiqueta.
	 */
	public void setPropiedades(int x, int y, int anchoEtiqueta, int anchoCaja) {
		etiqueta.setBounds(x, y + 3, anchoEtiqueta, 17);
		caja.setBounds(x + anchoEtiqueta, y, anchoCaja, 20);
	}

	public void setEtiqueta(String texto) {
		etiqueta.setText(texto);
	}

	public Label getEtiqueta() {
		return etiqueta;
	}

	public Text getCaja() {
		return caja;
	}

	public String getText() {
		return caja.getText();
	}

	public void setText(String texto) {
		caja.setText(texto == null ? "" : texto);
	}

	public void setEditable(boolean editable) {
		caja.setEditable(editable);
	}

	public void setTextLimit(int limite) {
		caja.setTextLimit(limite);
	}
}
