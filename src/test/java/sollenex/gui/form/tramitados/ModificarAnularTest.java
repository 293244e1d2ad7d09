package sollenex.gui.form.tramitados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import sollenex.gui.form.ActionForm;
import sollenex.gui.form.PruebaGUI;

/**
 * Ver › Tramitados: Modificar el aceptado TIF-SEM-001 y Aclarar el conformado TIF-SEM-002 (sin
 * observación MOT se rechazan; con ella se envían como M y A), y Anular TIF-SEM-001; cada paso
 * se ve en la historia que devuelve el servicio de aduanas.
 */
public class ModificarAnularTest extends PruebaGUI {


	@Test
	public void modificaAclaraYAnula() {
		enPrincipal(() -> {
			luego(() -> {
				Shell tra = ventana("Documentos Tramitados");
				try {
					envia(tra, "TIF-SEM-001", "ACEPTADO", "Modificar", "Modificación");
					assertTrue(fila(tra, "TIF-SEM-001", "ACEPTADO (M)") != null);
					envia(tra, "TIF-SEM-002", "CONFORMADO", "Aclarar", "Aclaración");
					assertTrue(fila(tra, "TIF-SEM-002", "CONFORMADO (A)") != null);

					fila(tra, "TIF-SEM-001", "ACEPTADO");
					pulsa(boton(tra, "Anular"));
					Shell an = ventana("Anular TIF ::: ");
					List<Text> textos = hijos(an, Text.class);
					textos.get(textos.size() - 1).setText("Viaje cancelado");
					responde(SWT.YES, SWT.YES);
					boton(an, "Aceptar").notifyListeners(SWT.MouseUp, new Event());
					assertEquals("La Anulación del Documento ha sido enviada al Servicio Nacional de Aduanas", ultimo());
					assertTrue(fila(tra, "TIF-SEM-001", "ANULADO") != null);
				} finally {
					TramitadosForm.setCerrar(true);
					tra.close();
				}
			});
			menu("Ver", "Tramitados...");
		});
	}

	/**
	 * Abre el documento de esa referencia y estado con la acción dada, lo envía sin observación MOT
	 * (rechazado con su mensaje) y con ella (enviado con su tipo de acción), y cierra la ventana.
	 */
	private static void envia(Shell tra, String ref, String estado, String accion, String tipo) {
		fila(tra, ref, estado);
		luego(() -> {
			Shell doc = ventana("(" + tipo + ")");
			try {
				responde(SWT.YES, SWT.YES);
				pulsa(boton(doc, "Enviar"));
				assertEquals("Debe ingresar el motivo de la Modificación o Aclaración (Observación de Tipo MOT)", ultimo());
				for (Group g : hijos(doc, Group.class))
					if (g.getText().equals("Observaciones"))
						for (Link l : hijos(g, Link.class))
							if (l.getText().equals("<a>Agregar</a>"))
								pulsa(l);
				Shell obs = ventana("Agregar Observación");
				Combo tipoObs = hijos(obs, Combo.class).get(0);
				tipoObs.select(tipoObs.indexOf("MOT"));
				hijos(obs, Text.class).get(0).setText("Motivo de prueba");
				pulsa(boton(obs, "Agregar"));
				responde(SWT.YES, SWT.YES);
				pulsa(boton(doc, "Enviar"));
				String msg = ultimo();
				assertTrue(msg, msg.matches("El TIF TIF\\d+ de tipo " + tipo + " fue enviada al Servicio Nacional de Aduanas"));
			} finally {
				ActionForm.setCerrar(true);
				doc.close();
			}
		});
		pulsa(boton(tra, accion));
	}

	/** Busca la referencia y selecciona la fila con ese estado; null si no está. */
	private static TableItem fila(Shell tra, String ref, String estado) {
		pulsa(boton(tra, "Buscar"));
		Shell b = ventana("Buscar");
		((Button) boton(b, "Búsqueda Específica")).setSelection(true);
		pulsa(boton(b, "Búsqueda Específica"));
		hijos(b, Text.class).get(0).setText(ref);
		pulsa(boton(b, "Aceptar"));
		Table grilla = hijos(tra, Table.class).get(0);
		for (TableItem i : grilla.getItems())
			if (i.getText(3).startsWith(estado)) {
				grilla.setSelection(i);
				grilla.notifyListeners(SWT.Selection, new Event());
				return i;
			}
		return null;
	}
}
