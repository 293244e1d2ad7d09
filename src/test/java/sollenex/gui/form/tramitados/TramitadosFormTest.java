/*
 * Opens Ver › Tramitados and works through its Buscar dialog. It checks that a global range over
 * seven days is rejected, then runs a specific search for TIF-SEM-001 and reads the
 * Errores/Warnings of its rejected row. A global search for CONFORMADO follows, and Ver on
 * TIF-SEM-002 opens the document form, where Ver XSL and Ver PDF must write their files. Each
 * nested window blocks, so its checks are scheduled with luego before the action that opens it.
 */
package sollenex.gui.form.tramitados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import sollenex.gui.form.ActionForm;
import sollenex.gui.form.PruebaGUI;

/**
 * Ver › Tramitados: Buscar por referencia y por fechas y estado con los documentos semilla del
 * servicio de aduanas; Errores del reenvío rechazado de TIF-SEM-001; Ver del conformado
 * TIF-SEM-002, con Ver XSL y Ver PDF.
 */
public class TramitadosFormTest extends PruebaGUI {

	/**
	 * Counts the blocks that ran to their end; both must finish for the test to pass.
	 */
	private static int pasos;

	@Test
	public void buscaVeYMuestraErrores() {
		enPrincipal(() -> {
			luego(() -> {
				Shell tra = ventana("Documentos Tramitados");
				try {
					Table grilla = hijos(tra, Table.class).get(0);
					// Un rango de más de 7 días se rechaza con su mensaje.
					Shell b = buscar(tra, "Búsqueda Global");
					hijos(b, Text.class).get(1).setText("01-01-2025");
					// The two dates are 19 days apart, beyond the 7-day limit.
					hijos(b, Text.class).get(2).setText("20-01-2025");
					responde(SWT.YES);
					pulsa(boton(b, "Aceptar"));
					assertEquals("Debe ingresar un rango de Fechas válido (máx. 7 días)", ultimo());
					b.close();

					b = buscar(tra, "Búsqueda Específica");
					hijos(b, Text.class).get(0).setText("TIF-SEM-001");
					pulsa(boton(b, "Aceptar"));
					elige(grilla, "TIF-SEM-001", "RECHAZADO");
					pulsa(boton(tra, "Errores/Warnings"));
					Shell err = ventana("Errores/Warnings :: SNA-TIF-1.0-TIF-SEM-001.xml");
					assertEquals("1) El documento con número de referencia TIF-SEM-001 ya existe en el sistema", hijos(err, Text.class).get(0).getText().trim());
					err.close();

					b = buscar(tra, "Búsqueda Global");
					Combo estado = hijos(b, Combo.class).get(1);
					estado.select(estado.indexOf("CONFORMADO"));
					pulsa(boton(b, "Aceptar"));
					// Column 2 of the chosen row gives the reference used in the file names.
					String ref = elige(grilla, "TIF-SEM-002", "CONFORMADO").getText(2);
					File xml = new File("contenedor/documentos/TIF-" + ref + ".xml");
					File pdf = new File("contenedor/pdf/TIF-" + ref + ".pdf");
					// Deleting first makes sure the checks below see files written by this run.
					xml.delete();
					pdf.delete();
					// Ver opens a blocking document form, so the checks are scheduled before the
					// press.
					luego(() -> {
						Shell doc = null;
						for (Shell s : Display.getDefault().getShells())
							if (boton(s, "Ver XSL") != null)
								doc = s;
						try {
							pulsa(boton(doc, "Ver XSL"));
							assertTrue(Files.readString(xml.toPath(), StandardCharsets.ISO_8859_1).contains("<?xml-stylesheet type=\"text/xsl\""));
							assertTrue(ventana("Ver Documento: ").getText().endsWith("/contenedor/documentos/TIF-" + ref + ".xml"));
							ventana("Ver Documento: ").close();
							pulsa(boton(doc, "Ver PDF"));
							assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
							ventana("Ver PDF: ").close();
							pasos++;
						} finally {
							ActionForm.setCerrar(true);
							doc.close();
						}
					});
					pulsa(boton(tra, "Ver"));
					pasos++;
				} finally {
					TramitadosForm.setCerrar(true);
					tra.close();
				}
			});
			menu("Ver", "Tramitados...");
		});
		// 2 means both the inner document block and the outer list block completed.
		assertEquals(2, pasos);
	}

	/** Abre Buscar y elige el tipo de búsqueda. */
	private static Shell buscar(Shell tra, String tipo) {
		pulsa(boton(tra, "Buscar"));
		Shell b = ventana("Buscar");
		((Button) boton(b, tipo)).setSelection(true);
		pulsa(boton(b, tipo));
		return b;
	}

	/** Selecciona en la grilla la fila de esa referencia con ese estado. */
	private static TableItem elige(Table grilla, String ref, String estado) {
		for (TableItem i : grilla.getItems())
			if (i.getText(1).equals(ref) && i.getText(3).startsWith(estado)) {
				grilla.setSelection(i);
				grilla.notifyListeners(SWT.Selection, new Event());
				return i;
			}
		// Fails the test when no row has both that reference and a status starting with the given
		// text.
		throw new AssertionError(ref + " " + estado);
	}
}
