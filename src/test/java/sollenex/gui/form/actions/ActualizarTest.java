/*
 * Deletes the country list and Chile's location list, rebuilds them through Actualizar › Paises
 * and › Teltalin, and checks that CL reads Chile and CLARI reads Arica. It then opens Util ›
 * Imprimir Reverso and waits for the browser to load reversoTIF.pdf. The original file bytes are
 * written back in finally.
 */
package sollenex.gui.form.actions;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import sollenex.gui.form.PruebaGUI;
import teltalin.componentes.Locacion;
import teltalin.componentes.Pais;

/**
 * Actualizar › Paises y › Teltalin reescriben las listas desde el servicio; Util › Imprimir
 * Reverso muestra src/img/reversoTIF.pdf.
 */
public class ActualizarTest extends PruebaGUI {

	@Test
	public void actualizaListasYMuestraReverso() throws Exception {
		File paises = new File("src/locaciones/properties/paises.xml"), cl = new File("src/locaciones/properties/CL.xml");
		// Both files are read before deletion so finally can restore them even if the test fails.
		byte[] paises0 = Files.readAllBytes(paises.toPath()), cl0 = Files.readAllBytes(cl.toPath());
		String[] url = new String[1];
		try {
			paises.delete();
			cl.delete();
			enPrincipal(() -> {
				responde(SWT.YES, SWT.YES);
				menu("Actualizar", "Paises...");
				assertEquals("Chile", new Pais().getGlosa(new Pais().getDocJAXB(), "CL"));
				menu("Actualizar", "Teltalin...");
				Control[] hijos = ventana("Actualizar Teltalin").getChildren();
				// The country combo is child 2 of the window and the button that starts the update
				// is child 3.
				Combo lista = (Combo) hijos[2];
				lista.select(lista.indexOf("Chile"));
				responde(SWT.YES, SWT.YES);
				pulsa(hijos[3]);
				assertEquals("Actualización exitosa!", ultimo());
				assertEquals("Arica", new Locacion().getGlosa(new Locacion().getDocJAXB("CL"), "CLARI"));
				menu("Util", "Imprimir Reverso...");
				Shell reverso = ventana("Impresión Reverso TIF");
				// Waits up to 30000 ms for the browser to navigate to the PDF.
				espera(() -> ((Browser) reverso.getChildren()[0]).getUrl().endsWith("reversoTIF.pdf"), 30000);
				url[0] = ((Browser) reverso.getChildren()[0]).getUrl();
				reverso.close();
			});
		} finally {
			Files.write(paises.toPath(), paises0);
			Files.write(cl.toPath(), cl0);
		}
		assertEquals("file://" + new File("src/img/reversoTIF.pdf").getCanonicalPath(), url[0]);
	}
}
