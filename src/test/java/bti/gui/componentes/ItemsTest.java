/*
 * Drives the BTI form through the PruebaGUI helpers. It opens a new BTI from the menu, finds the
 * participant panel by walking the form's Text widgets, and enters weights that are only a dot in
 * the Agregar and Modificar dialogs. Before each click, responde queues the message-box answers,
 * and ultimo returns the last message shown. After each rejection the test checks that the grid
 * row count and the totals are unchanged.
 */
package bti.gui.componentes;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import sollenex.gui.form.PrincipalForm;
import sollenex.gui.form.PruebaGUI;

/**
 * Items del participante de Archivo › Nuevo › BTI: un peso que es solo un punto se rechaza al
 * Agregar y al Modificar, sin tocar la grilla ni los totales.
 */
public class ItemsTest extends PruebaGUI {

	@Test
	public void pesoSoloPuntoSeRechaza() {
		enPrincipal(() -> {
			menu("Archivo", "Nuevo", "BTI");
			// The new form is the content of the ScrolledComposite in the main window's selected
			// tab.
			Composite form = (Composite) ((ScrolledComposite) PrincipalForm.ctf.getSelection().getControl()).getContent();
			List<Text> t = hijos(form, Text.class);
			// The panel is found as the parent of the fifteenth Text in the form, so adding or
			// removing Text widgets before it breaks this lookup.
			Composite participante = t.get(14).getParent();
			Table grilla = hijos(participante, Table.class).get(0);

			pulsa(boton(participante, "Agregar"));
			Shell agregar = ventana("Agregar item");
			List<Text> c = hijos(agregar, Text.class);
			c.get(0).setText("V1");
			teclea(c.get(3), ".");
			// The answer is queued before the click, so the message box the click opens is
			// answered without blocking the test.
			responde(SWT.YES);
			pulsa(boton(agregar, "Agregar"));
			assertEquals("Formato inválido para Peso Bruto", ultimo());
			assertEquals(0, grilla.getItemCount());

			c.get(3).setText("");
			teclea(c.get(3), "10");
			teclea(c.get(2), ".");
			responde(SWT.YES);
			pulsa(boton(agregar, "Agregar"));
			assertEquals("Formato inválido para Peso Neto", ultimo());
			assertEquals(0, grilla.getItemCount());

			c.get(2).setText("");
			pulsa(boton(agregar, "Agregar"));
			assertEquals(1, grilla.getItemCount());
			assertEquals("1", t.get(1).getText());
			// The total shows the accepted weight of 10 with three decimals.
			assertEquals("10.000", t.get(4).getText());

			grilla.setSelection(0);
			pulsa(boton(participante, "Modificar"));
			Shell modificar = ventana("Modificar item");
			c = hijos(modificar, Text.class);
			c.get(3).setText("");
			teclea(c.get(3), ".");
			// Two Yes answers are queued for the message boxes this modify path opens.
			responde(SWT.YES, SWT.YES);
			pulsa(boton(modificar, "Modificar"));
			assertEquals("Formato inválido para Peso Bruto", ultimo());
			// The grid cell still holds the earlier text 10, showing the rejected edit was not
			// applied.
			assertEquals("10", grilla.getItem(0).getText(3));
			assertEquals("10.000", t.get(4).getText());
			pulsa(boton(modificar, "Cancelar"));
		});
	}
}
