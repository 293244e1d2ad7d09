/*
 * Drives TIFForm_OLD in standalone shells built the way ActionForm builds it, both fed the seed
 * TIF with a per-run reference. The VDO form checks that Ver XSL writes the document under
 * contenedor/documentos, shows it in a window and leaves the file released. It then checks that an
 * emptied Fecha Emisión stops the window with its message. The ABR form, built without start
 * folders, checks that Enviar reports the confirmation and the send error and writes no message
 * file.
 */
package sollenex.gui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

/**
 * TIFForm_OLD armado como ActionForm arma TIFForm, con el TIF semilla: Ver XSL escribe su archivo y
 * lo cierra; con la Fecha Emisión borrada no muestra el anterior; Enviar sin carpeta de inicio avisa
 * el error.
 */
public class TIFFormOLDTest extends PruebaGUI {

	@Test
	public void verXSLYEnvioSinInicio() throws Exception {
		// A time-stamped reference gives each run its own file names, so files left by earlier
		// runs cannot satisfy the existence checks.
		String ref = "TIF-OLD" + System.currentTimeMillis();
		documentWrapper doc = new documentWrapper(ActionFormTest.tif().replace(">TIF-SEM<", ">" + ref + "<"));
		File xsl = new File("contenedor/documentos/TIF-" + ref + ".xml");
		// VDO gets "." as its only start folder; ABR gets null, which is what makes its Enviar
		// fail.
		Composite vdo = forma("VDO", doc, new String[] { "." });
		Composite abr = forma("ABR", doc, null);
		try {
			pulsa(boton(vdo, "Ver XSL"));
			Shell ver = ventana("Ver Documento: ");
			assertNotNull(ver);
			ver.close();
			assertTrue(xsl.exists());
			// The file must be closed again once the viewer window is gone.
			assertFalse(ActionFormTest.abierto(xsl));

			ActionFormTest.caja(vdo, "Fecha Emisión").setText("");
			assertEquals(Arrays.asList("Debe ingresar Fecha Emisión"), respondiendo(() -> pulsa(boton(vdo, "Ver XSL"))));
			assertNull(ventana("Ver Documento: "));

			assertEquals(Arrays.asList("¿Está seguro de Enviar el TIF al Servicio Nacional de Aduanas?",
					"Error en el envío del TIF. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde"),
					respondiendo(() -> pulsa(boton(abr, "Enviar"))));
			// The failed send must leave no message file for this reference.
			assertFalse(new File("mensajes/SNA-TIF-1.0-" + ref + ".xml").exists());
		} finally {
			// Disposing in finally keeps a failed assertion from leaving shells open for later
			// tests.
			vdo.getShell().dispose();
			abr.getShell().dispose();
		}
	}

	/** El formulario en una pestaña, como lo arma ActionForm. */
	private static Composite forma(String id, documentWrapper doc, String[] sms) {
		Shell s = new Shell(Display.getDefault());
		s.setLayout(new FillLayout());
		CTabFolder ctf = new CTabFolder(s, SWT.BORDER);
		ScrolledComposite sc = new ScrolledComposite(ctf, SWT.V_SCROLL | SWT.H_SCROLL);
		new CTabItem(ctf, SWT.NULL).setControl(sc);
		Composite c = new Composite(sc, SWT.NULL);
		// The form is built into this fixed-size composite before it becomes the scrolled content.
		c.setSize(820, 1072);
		new TIFForm_OLD(c, id, sms, doc, null, ctf);
		sc.setContent(c);
		s.open();
		return c;
	}
}
