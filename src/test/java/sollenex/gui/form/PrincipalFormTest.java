package sollenex.gui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * Inicio: la ventana principal con el login en su título, ? › Acerca de y Archivo › Salir.
 */
public class PrincipalFormTest extends PruebaGUI {

	@Test
	public void iniciaMuestraVersionYSale() {
		Shell[] ventana = new Shell[1];
		enPrincipal(() -> {
			ventana[0] = principal();
			assertTrue(ventana[0].getText(), ventana[0].getText().endsWith("[usuario: operador]"));
			menu("?", "Acerca de SIFER");
			Shell acerca = null;
			for (Shell s : Display.getDefault().getShells())
				if (s.getText().equals("Acerca de SIFER"))
					acerca = s;
			assertTrue(((Label) acerca.getChildren()[0]).getText().contains("Versión: 1.0.0"));
			acerca.close();
			// Salir respondiendo que no deja la ventana abierta.
			responde(SWT.NO);
			menu("Archivo", "Salir");
			assertEquals("¿Está seguro de Salir del Sistema?", ultimo());
			assertTrue(!ventana[0].isDisposed());
		});
		assertTrue(ventana[0].isDisposed());
	}
}
