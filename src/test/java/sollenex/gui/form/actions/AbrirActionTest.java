package sollenex.gui.form.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import sollenex.gui.form.ActionForm;
import sollenex.gui.form.PrincipalForm;
import sollenex.gui.form.PruebaGUI;

/**
 * Archivo › Abrir: un TIF guardado abre en su ventana, un BTI en una pestaña; otro tipo u otra
 * versión se rechazan con su mensaje.
 */
public class AbrirActionTest extends PruebaGUI {

	/** Los textos de las cajas bajo el control dado. */
	private static String textos(Control c) {
		String s = c instanceof Text ? ((Text) c).getText() + "|" : "";
		if (c instanceof Composite)
			for (Control h : ((Composite) c).getChildren())
				s += textos(h);
		return s;
	}

	/** Abre el archivo por Archivo › Abrir con el contenido dado. */
	private static void abre(String nombre, String xml) throws Exception {
		File f = new File("contenedor/backup/" + nombre);
		f.getParentFile().mkdirs();
		Files.writeString(f.toPath(), xml);
		eligeArchivo(f);
		menu("Archivo", "Abrir...");
	}

	@Test
	public void abreTIFyBTIyRechazaOtros() {
		String[] tif = new String[1];
		enPrincipal(() -> {
			try {
				// ActionForm bloquea hasta cerrarse: se lee y se cierra desde el ciclo de eventos.
				Shell p = principal();
				Runnable[] cierra = new Runnable[1];
				cierra[0] = () -> {
					for (Shell s : Display.getDefault().getShells())
						if (s != p && s.getMenuBar() != null && abierta(s)) {
							tif[0] = s.getText() + textos(s);
							ActionForm.setCerrar(true);
							s.close();
						}
					if (tif[0] == null)
						Display.getDefault().timerExec(200, cierra[0]);
				};
				Display.getDefault().timerExec(200, cierra[0]);
				abre("SNA-TIF-1.0-TIF-PRUEBA-9.xml", Files.readString(new File("stubs/datos/documentos/tif.xml").toPath())
						.replace(">TIF-SEM<", ">TIF-PRUEBA-9<"));
				abre("SNA-BTI-1.0-BTI-PRUEBA-1.xml", "<Documento tipo=\"BTI\" version=\"1.0\"><numero-referencia>BTI-PRUEBA-1</numero-referencia>"
						+ "<acta>A-1</acta><tren>T-10</tren></Documento>");
				assertEquals("BTI :: BTI-PRUEBA-1", PrincipalForm.ctf.getSelection().getText());
				assertTrue(textos(PrincipalForm.ctf.getSelection().getControl()).contains("T-10"));
				responde(SWT.YES, SWT.YES);
				abre("otro.xml", "<Documento tipo=\"CPF\" version=\"1.0\"/>");
				abre("version.xml", "<Documento tipo=\"TIF\" version=\"2.0\"/>");
				assertEquals("El Documento que intenta abrir tiene una Versión inválida", ultimo());
				assertEquals("El Documento que intenta abrir tiene un Tipo inválido", mensajes.get(mensajes.size() - 2));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertTrue(tif[0], tif[0].contains("FCALP-1201"));
	}
}
