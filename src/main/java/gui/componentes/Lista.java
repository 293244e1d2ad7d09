/*
 * Pairs a label with a read-only drop-down list filled from the given items, with the first item
 * selected.
 */
package gui.componentes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Etiqueta y lista desplegable de solo lectura, con el primer elemento seleccionado.
 */
public class Lista {

	private Label etiqueta;
	private Combo lista;

	public Lista(Composite parent, String[] items) {
		etiqueta = new Label(parent, SWT.NONE);
		lista = new Combo(parent, SWT.READ_ONLY);
		lista.setItems(items);
		// With an empty items array, index 0 is out of range; Combo.select ignores it and leaves
		// nothing selected.
		lista.select(0);
	}

	public void setPropiedades(int x, int y, int anchoEtiqueta, int anchoLista) {
		etiqueta.setBounds(x, y + 3, anchoEtiqueta, 17);
		lista.setBounds(x + anchoEtiqueta, y, anchoLista, 21);
	}

	public void setEtiqueta(String texto) {
		etiqueta.setText(texto);
	}

	public Combo getLista() {
		return lista;
	}

	public String getText() {
		return lista.getText();
	}

	/**
	 * Con -1 no queda ningún elemento seleccionado.
	 */
	public void setSeleccion(int indice) {
		if (indice < 0)
			lista.deselectAll();
		else
			lista.select(indice);
	}

	public void setEditable(boolean editable) {
		// A read-only combo has no typed text, so disabling it is what blocks changing the choice.
		lista.setEnabled(editable);
	}
}
