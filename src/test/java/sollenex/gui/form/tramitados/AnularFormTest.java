package sollenex.gui.form.tramitados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import sms.soap.Start;
import sollenex.gui.form.PruebaGUI;

/**
 * Anular como lo abre Tramitados (new AnularForm sobre su ventana): el reintento tras una
 * escritura fallida envía la referencia tal cual; un envío en que Start falla avisa, limpia
 * mensajes y cierra el formulario.
 */
public class AnularFormTest extends PruebaGUI {

	@Test
	public void reintentoEnviaLaReferencia() throws Exception {
		String ref = "TIF/2026/7";
		// Una carpeta con el nombre del archivo hace fallar la escritura.
		File archivo = new File("mensajes/SNA-TIF-1.0-TIF_2026_7.xml");
		Shell padre = new Shell(Display.getDefault());
		try {
			archivo.mkdirs();
			Shell an = anular(padre, ref, ".");
			responde(SWT.YES, SWT.YES);
			aceptar(an);
			assertEquals("Documento de Anulación inválido. Revise su estructura", ultimo());
			archivo.delete();
			responde(SWT.YES, SWT.YES);
			aceptar(an);
			assertEquals("La Anulación del Documento ha sido enviada al Servicio Nacional de Aduanas", ultimo());
			Start start = new Start();
			start.main(new String[] { "." });
			assertEquals(2, start.getDocTramitadoHist(ref, "TIF", "1.0").size());
		} finally {
			archivo.delete();
			padre.dispose();
		}
	}

	@Test
	public void envioFallidoAvisaYCierra() throws Exception {
		// Un programa sin conf/privados.xml: Start no tiene cliente SOAP.
		File home = Files.createTempDirectory("sinconf").toFile();
		Shell padre = new Shell(Display.getDefault());
		try {
			Shell an = anular(padre, "TIF2026000099", home.getPath());
			responde(SWT.YES, SWT.YES);
			aceptar(an);
			assertEquals("Error en el envío de la Anulación. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde",
					ultimo());
			assertTrue(an.isDisposed());
			assertFalse(new File("mensajes/SNA-TIF-1.0-TIF2026000099.xml").exists());
		} finally {
			padre.dispose();
			home.delete();
		}
	}

	/** Abre Anular para esa referencia con ese programa y escribe el motivo. */
	private static Shell anular(Shell padre, String ref, String home) {
		new AnularForm(padre, ref, "0", new String[] { home }, "TIF", "TIF", "1.0");
		Shell an = ventana("Anular TIF ::: " + ref);
		List<Text> textos = hijos(an, Text.class);
		textos.get(textos.size() - 1).setText("Viaje cancelado");
		return an;
	}

	private static void aceptar(Shell an) {
		boton(an, "Aceptar").notifyListeners(SWT.MouseUp, new Event());
	}
}
