/*
 * Runs Archivo › Nuevo › TIF as a user would and then checks what reached disk. It first checks
 * that Guardar refuses an unnumbered TIF. It then fills the header through calendar and country
 * dialogs and fills three CPF tabs through cpf and participantes. Guardar, Enviar and Ver Estado
 * follow in that order, each after answers to its dialogs have been set up. The saved backup XML
 * is inspected once the main window has closed. A second test runs ActionForm.main in VDO mode and
 * checks the Ver XSL window title. The helpers find controls by walking the widget tree, treating
 * a label's text as the anchor and later siblings as its fields.
 */
package sollenex.gui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

/**
 * Archivo › Nuevo › TIF: un TIF llenado como un usuario (calendarios y selectores de país, locación
 * y bulto) con tres CPF, la segunda y la tercera por Agregar Carta de Porte; Guardar, Enviar al
 * servicio de aduanas y Ver Estado.
 */
public class TIFFormTest extends PruebaGUI {

	@Test
	public void llenaGuardaEnviaYVeEstado() throws Exception {
		// The timestamp makes the reference, and so the backup and sent file names, unique per
		// run.
		String ref = "TIF-H" + System.currentTimeMillis();
		File backup = new File("contenedor/backup/SNA-TIF-1.0-" + ref + ".xml");
		// Calendar dialogs are only accepted, so every date they fill is today; this string is
		// what the XML checks expect.
		String hoy = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
		enPrincipal(() -> {
			menu("Archivo", "Nuevo", "TIF");
			Composite tif = contenido(0);
			// Guardar sin Número TIF: su mensaje y ningún archivo.
			responde(SWT.YES);
			pulsa(busca(tif, "Guardar", 0));
			assertEquals("Debe ingresar Número Referencia", ultimo());
			assertFalse(backup.exists());

			escribe(tif, "Número TIF", ref);
			escribe(tif, "Fecha Emisión", "");
			// The handler is registered before the press that opens the Calendario window.
			cuando("Calendario", s -> pulsa(busca(s, "Aceptar", 0)));
			// Offset 2 skips the Fecha Emisión label's text box and reaches the control that opens
			// the calendar.
			pulsa(busca(tif, "Fecha Emisión", 2));
			escribe(tif, "Número", "V-77");
			pulsa(busca(tif, "Origen", 0));
			elige("Origen", 1);
			// Country index 1 in the selector is expected to fill Origen with BO.
			assertEquals("BO", texto(busca(tif, "Origen", 2)));
			escribe(tif, "Número CPF", "CPF-1");
			participantes(tif, "Compañía Ferroviaria", "Remitente", "Destinatario", "Consignatario");
			cpf(tif);

			pulsa(busca(tif, "Agregar Carta de Porte", 0));
			Composite cpf2 = contenido(1);
			escribe(cpf2, "Número CPF", "CPF-2");
			participantes(cpf2, "Remitente", "Destinatario", "Consignatario");
			cpf(cpf2);
			// y la tercera desde la pestaña de la segunda
			pulsa(busca(cpf2, "Agregar Carta de Porte", 0));
			Composite cpf3 = contenido(2);
			escribe(cpf3, "Número CPF", "CPF-3");
			participantes(cpf3, "Remitente", "Destinatario", "Consignatario");
			cpf(cpf3);

			responde(SWT.YES);
			pulsa(busca(tif, "Guardar", 0));
			// The message carries a backslash path, so this assertion matches only that form of
			// the folder name.
			assertEquals("El TIF '" + ref + "' ha sido creado en [contenedor\\backup]", ultimo());

			responde(SWT.YES, SWT.YES);
			pulsa(busca(tif, "Enviar", 0));
			assertEquals("El TIF " + ref + " de tipo Ingreso (nuevo Documento) fue enviada al Servicio Nacional de Aduanas", ultimo());
			assertTrue(Arrays.stream(tif.getChildren()).anyMatch(h -> h instanceof Label && ((Label) h).getText().startsWith("TIF Enviado: " + ref + " (I / ")));

			// A one-element array lets the lambda hand the status read in the window back to the
			// test.
			String[] estado = new String[1];
			responde(SWT.YES);
			cuando("Tramitado N°: " + ref, s -> {
				// Column 3 of the first row holds the status, for example ACEPTADO (I).
				estado[0] = ((Table) primero(s, Table.class)).getItem(0).getText(3);
				responde(SWT.YES);
				s.close();
			});
			pulsa(busca(tif, "Ver Estado", 0));
			assertEquals("ACEPTADO (I)", estado[0]);
		});
		assertTrue(new File("xml/enviados/SNA-TIF-1.0-" + ref + ".xml").exists());
		String xml = new String(Files.readAllBytes(backup.toPath()), "ISO-8859-1");
		// Splitting on "<cpf>" yields one more piece than there are occurrences, so three CPF
		// elements give 4 pieces and 4 - 1 = 3.
		assertEquals(3, xml.split("<cpf>").length - 1);
		for (String s : new String[] { "<fecha-emision>" + hoy, "<origen-vagon>BO<", "<codigo>BOORU<", "<descripcion>La Paz<",
				"<codigo-tipo-bulto>BX<", "<origen-mercancia>BO<", "<peso-bruto>1200.5<", "<fecha>" + hoy })
			assertTrue(s, xml.contains(s));
	}

	/** Ver XSL de un TIF sin número de aceptación muestra el archivo que acaba de escribir. */
	@Test
	public void verXSLMuestraElArchivoEscrito() throws Exception {
		// The document and start folders are set statically before main, which reads them when it
		// builds the VDO form.
		ActionForm.setDocW(new documentWrapper(Files.readString(new File("stubs/datos/documentos/tif.xml").toPath()).replace(">TIF-SEM<", ">TIF-XSL-1<")));
		ActionForm.setSms(new String[] { "." });
		String[] titulo = new String[1];
		enPrincipal(() -> {
			// ActionForm.main blocks until its window closes, so the checks are scheduled to run
			// from inside its event loop.
			luego(() -> {
				Shell vdo = null;
				// Takes the last open shell that has a Ver XSL button.
				for (Shell s : Display.getDefault().getShells())
					if (boton(s, "Ver XSL") != null)
						vdo = s;
				pulsa(boton(vdo, "Ver XSL"));
				Shell ver = ventana("Ver Documento: ");
				titulo[0] = ver == null ? null : ver.getText();
				if (ver != null)
					ver.close();
				ActionForm.setCerrar(true);
				vdo.close();
			});
			ActionForm.main(new String[] { "VDO" });
		});
		assertTrue(titulo[0], titulo[0].endsWith("/contenedor/documentos/TIF-TIF-XSL-1.xml"));
		assertTrue(new File("contenedor/documentos/TIF-TIF-XSL-1.xml").exists());
	}

	/** Teltalin por Buscar, flete, itinerario, item por los selectores, documento anexo con calendario, precinto y observación. */
	private static void cpf(Composite c) {
		// Adds six locations, one per location type at combo index i. Indexes 0, 3 and 4 pick
		// Teltalin entry 0 (La Paz), and the rest pick entry 2 (Oruro).
		for (int i = 0; i < 6; i++) {
			Shell f = agrega(c, "Teltalin", "Agregar Locación");
			((Combo) primero(f, Combo.class)).select(i);
			pulsa(busca(f, "Buscar", 0));
			elige("Países", 1);
			// origen (EO, ADO, LRM) en La Paz, destino en Oruro
			elige("Teltalin", i == 0 || i == 3 || i == 4 ? 0 : 2);
			pulsa(busca(f, "Agregar", 0));
		}
		Shell f = agrega(c, "Fletes", "Agregar Flete");
		escribe(f, "Sector", "La Paz - Oruro");
		escribe(f, "Monto", "1500");
		pulsa(busca(f, "Agregar", 0));
		f = agrega(c, "Itinerario", "Agregar Itinerario");
		escribe(f, "Descripción", "Directo");
		pulsa(busca(f, "Agregar", 0));
		f = agrega(c, "Items", "Agregar Item");
		// Offset 0 returns the link itself, which opens the bulk-type selector.
		pulsa(busca(f, "<a>Cod Bulto</a>", 0));
		elige("Bultos", 2);
		pulsa(busca(f, "<a>Orig Mercancía</a>", 0));
		elige("Países", 1);
		escribe(f, "Desc Mercancía", "Estaño");
		// 1200.5 is the value later expected in the XML as peso-bruto.
		teclea((Text) busca(f, "Peso", 1), "1200.5");
		teclea((Text) busca(f, "Cantidad", 1), "10");
		pulsa(busca(f, "Agregar", 0));
		f = agrega(c, "Documentos Anexos", "Agregar Documento Anexo");
		escribe(f, "Tipo", "FAC");
		escribe(f, "Número", "F-1");
		cuando("Calendario", s -> pulsa(busca(s, "Aceptar", 0)));
		pulsa(busca(f, "Fecha", 2));
		escribe(f, "Descripción", "Factura");
		pulsa(busca(f, "Agregar", 0));
		f = agrega(c, "Precintos", "Agregar Precinto");
		escribe(f, "Número", "P-1");
		pulsa(busca(f, "Agregar", 0));
		f = agrega(c, "Observaciones", "Agregar Observación");
		escribe(f, "Contenido", "Sin novedad");
		pulsa(busca(f, "Agregar", 0));
	}

	/** Cada participante con Tipo Id RUT, que pone Chile, un RUT válido y su nombre. */
	private static void participantes(Composite c, String... pestanas) {
		// t stays null when no tab has the given text, and the next lookup then fails.
		for (String p : pestanas) {
			Composite t = null;
			for (CTabItem i : ((CTabFolder) primero(c, CTabFolder.class)).getItems())
				if (i.getText().equals(p))
					t = (Composite) i.getControl();
			Combo tipo = (Combo) primero(t, Combo.class);
			tipo.select(0);
			// Selecting from code sends no Selection event in SWT, so the event is sent by hand
			// for the form to react and fill Nación Id.
			tipo.notifyListeners(SWT.Selection, new Event());
			assertEquals("(Chile)", texto(busca(t, "Nación Id", 3)));
			escribe(t, "Valor Id", "12.345.678-5");
			escribe(t, "Nombre", p + " S.A.");
		}
	}

	private static Composite contenido(int tab) {
		// Each main tab holds a ScrolledComposite whose content is the form composite.
		return (Composite) ((ScrolledComposite) PrincipalForm.ctf.getItem(tab).getControl()).getContent();
	}

	/** Pulsa Agregar del grupo y da la ventana que abre. */
	private static Shell agrega(Composite c, String grupo, String titulo) {
		// Offset 0 takes the group itself, and inside it the Agregar link.
		pulsa(busca((Composite) busca(c, grupo, 0), "<a>Agregar</a>", 0));
		return ventana(titulo);
	}

	/** En la ventana de selección abierta elige el elemento y pulsa Aceptar. */
	private static void elige(String titulo, int indice) {
		Shell s = ventana(titulo);
		((Combo) primero(s, Combo.class)).select(indice);
		pulsa(busca(s, "Aceptar", 0));
	}

	private static String texto(Control c) {
		try {
			// Reflection reads any control with a public getText; a control without one yields
			// null and never matches a label.
			return (String) c.getClass().getMethod("getText").invoke(c);
		} catch (Exception e) {
			return null;
		}
	}

	/** El control que va salto lugares después del que muestra ese texto (una etiqueta y su caja). */
	private static Control busca(Composite c, String texto, int salto) {
		Control[] hijos = c.getChildren();
		for (int i = 0; i < hijos.length; i++) {
			// Text boxes are skipped so a box already holding the label's text is not taken as the
			// label. The search is depth-first in child order, and the label needs at least salto
			// siblings after it.
			if (texto.equals(texto(hijos[i])) && !(hijos[i] instanceof Text))
				return hijos[i + salto];
			if (hijos[i] instanceof Composite) {
				Control x = busca((Composite) hijos[i], texto, salto);
				if (x != null)
					return x;
			}
		}
		return null;
	}

	private static Control primero(Composite c, Class<?> tipo) {
		for (Control h : c.getChildren()) {
			if (tipo.isInstance(h))
				return h;
			// Searches depth-first and returns the first match in child order.
			if (h instanceof Composite && primero((Composite) h, tipo) != null)
				return primero((Composite) h, tipo);
		}
		return null;
	}

	/**
	 * The control right after the label must be a Text, or the cast fails.
	 */
	private static void escribe(Composite c, String etiqueta, String valor) {
		((Text) busca(c, etiqueta, 1)).setText(valor);
	}
}
