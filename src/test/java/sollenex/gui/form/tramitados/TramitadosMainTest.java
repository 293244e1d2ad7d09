/*
 * Drives the Tramitados list window through SWT. The first test starts TramitadosForm.main with no
 * arguments and records the title of the window it opens. The second test opens the list from the
 * menu, selects a rejected row and points the SOAP client at an empty temporary folder. It then
 * checks that the progress windows of Errores/Warnings, Ver and Buscar are gone after each click.
 * Both tests queue their checks before the call that shows the window, and both call
 * setCerrar(true) before closing it.
 */
package sollenex.gui.form.tramitados;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import sollenex.gui.form.PruebaGUI;

/**
 * Tramitados iniciado sin argumentos abre la lista; con un cliente SOAP que falla (un programa
 * sin conf/privados.xml), Errores/Warnings, Ver y Buscar cierran su ventana de progreso.
 */
public class TramitadosMainTest extends PruebaGUI {

	@Test
	public void abreSinArgumentos() {
		// A one-element array lets the queued lambda pass the title back to the assert that runs
		// after main.
		String[] titulo = new String[1];
		// Queued before main, so it runs only once main is dispatching events on the display
		// thread.
		Display.getDefault().asyncExec(() -> {
			// La ventana recién abierta, aunque no tenga su título.
			Shell tra = ventana("");
			titulo[0] = tra.getText();
			TramitadosForm.setCerrar(true);
			tra.close();
		});
		TramitadosForm.main(new String[0]);
		// The title is only checked for its ending, so whatever text comes before " ::: Documentos
		// Tramitados" passes.
		assertTrue(titulo[0], titulo[0].endsWith(" ::: Documentos Tramitados"));
	}

	@Test
	public void cierraElProgresoSiFallaElCliente() throws Exception {
		// An empty folder with no conf/privados.xml, so the client built from it fails on every
		// call.
		File home = Files.createTempDirectory("sinconf").toFile();
		enPrincipal(() -> {
			// luego is registered before menu opens the window, so the checks run against the
			// window that menu creates.
			luego(() -> {
				Shell tra = ventana("Documentos Tramitados");
				try {
					busca(tra);
					Table grilla = hijos(tra, Table.class).get(0);
					for (TableItem i : grilla.getItems())
						if (i.getText(3).startsWith("RECHAZADO"))
							grilla.setSelection(i);
					// setSelection in SWT sends no Selection event, so the listeners are notified
					// by hand to make the form take up the row.
					grilla.notifyListeners(SWT.Selection, new Event());
					TramitadosForm.setSms(new String[] { home.getPath() });
					pulsa(boton(tra, "Errores/Warnings"));
					assertNull(ventana("Recuperando..."));
					pulsa(boton(tra, "Ver"));
					assertNull(ventana("Recuperando..."));
					busca(tra);
					assertNull(ventana("Buscando..."));
				} finally {
					// Puts back the "." path even when an assert failed, before the leftover
					// windows are disposed.
					TramitadosForm.setSms(new String[] { "." });
					// Each title is looped on because more than one window with the same title may
					// still be open.
					for (String t : new String[] { "Recuperando...", "Buscando...", "Buscar" })
						while (ventana(t) != null)
							ventana(t).dispose();
					TramitadosForm.setCerrar(true);
					tra.close();
					home.delete();
				}
			});
			menu("Ver", "Tramitados...");
		});
	}

	/** Busca TIF-SEM-001 por referencia. */
	private static void busca(Shell tra) {
		pulsa(boton(tra, "Buscar"));
		Shell b = ventana("Buscar");
		((Button) boton(b, "Búsqueda Específica")).setSelection(true);
		// Setting the radio with setSelection fires nothing, so pulsa delivers the event the
		// dialog reacts to.
		pulsa(boton(b, "Búsqueda Específica"));
		hijos(b, Text.class).get(0).setText("TIF-SEM-001");
		pulsa(boton(b, "Aceptar"));
	}
}
