package sollenex.gui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import sollenex.gui.form.tramitados.TramitadosForm;

/**
 * Archivo › Nuevo › BTI: cabecera, locomotora, estaciones por Buscar, un participante con los
 * items que trae Buscar TIF/DTA (por fechas y por número) del servicio; Guardar, Enviar y Ver
 * Estado. Antes, Guardar con el N° de BTI vacío.
 */
public class BTIFormTest extends PruebaGUI {

	@Test
	public void llenaBuscaTIFGuardaEnviaYVeEstado() throws Exception {
		File backup = new File("contenedor/backup/SNA-BTI-1.0-BTI-PRUEBA-1.xml");
		File enviado = new File("xml/enviados/SNA-BTI-1.0-BTI-PRUEBA-1.xml");
		backup.delete();
		enviado.delete();
		String[] tif = new String[1];
		String[] estado = new String[1];
		enPrincipal(() -> {
			menu("Archivo", "Nuevo", "BTI");
			Composite form = (Composite) ((ScrolledComposite) PrincipalForm.ctf.getSelection().getControl()).getContent();
			responde(SWT.YES);
			pulsa(boton(form, "Guardar"));
			assertEquals("Debe ingresar Nro. Referencia BTI", ultimo());
			assertFalse(backup.exists());

			// N° BTI, 4 totales, acta, tren, fecha, 3 de origen, 3 de destino y los 4 del participante.
			List<Text> t = hijos(form, Text.class);
			String[] valores = { "BTI-PRUEBA-1", null, null, null, null, "ACTA-1", "TREN-7", null, null, "Jefe O", "Carrocero O", null, "Jefe D",
					"Carrocero D", "Remitente", "Consignatario", "Calama", "Cobre" };
			for (int i = 0; i < valores.length; i++)
				if (valores[i] != null)
					t.get(i).setText(valores[i]);
			Composite cabecera = t.get(5).getParent();
			for (Button buscar : hijos(cabecera, Button.class)) {
				if (!buscar.getText().equals("Buscar"))
					continue;
				pulsa(buscar);
				pulsa(boton(ventana("Países"), "Aceptar"));
				pulsa(boton(ventana("Teltalin"), "Aceptar"));
			}
			pulsa(boton(cabecera, "Agregar"));
			List<Text> loco = hijos(ventana("Agregar Locomotora"), Text.class);
			loco.get(0).setText("LOC-1");
			loco.get(1).setText("Maquinista");
			loco.get(2).setText("Auxiliar");
			pulsa(boton(ventana("Agregar Locomotora"), "Agregar"));

			// Buscar TIF/DTA por fechas en el participante y por ese número en uno agregado.
			tif[0] = buscaTIF(t.get(14).getParent(), null);
			pulsa(boton(form, "Agregar Participante"));
			t = hijos(form, Text.class);
			for (int i = 18; i < 22; i++)
				t.get(i).setText(valores[i - 4]);
			assertEquals(tif[0], buscaTIF(t.get(18).getParent(), tif[0]));
			for (int i = 14; i < 22; i += 4)
				assertEquals(tif[0], hijos(t.get(i).getParent(), Table.class).get(0).getItem(0).getText(4));
			assertEquals("2", t.get(1).getText());

			responde(SWT.YES);
			pulsa(boton(form, "Guardar"));
			responde(SWT.YES, SWT.YES);
			pulsa(boton(form, "Enviar"));
			assertTrue(enviado.exists());
			assertTrue(ultimo().startsWith("El BTI BTI-PRUEBA-1 de tipo Ingreso"));

			cuando("Tramitado N°: BTI-PRUEBA-1", s -> {
				estado[0] = hijos(s, Table.class).get(0).getItem(0).getText(3);
				TramitadosForm.setCerrar(true);
				s.close();
			});
			responde(SWT.YES);
			pulsa(boton(form, "Ver Estado"));
		});
		new File("xml/pendientes/SNA-BTI-1.0-BTI-PRUEBA-1.xml").delete();
		assertEquals("ACEPTADO (I)", estado[0]);
		String xml = new String(Files.readAllBytes(backup.toPath()), "ISO-8859-1");
		assertTrue(xml, xml.split("<numero-tif>" + tif[0] + "</numero-tif>").length == 3 && xml.contains("<id>LOC-1</id>") && xml.contains("<tipo>DST</tipo>"));
	}

	/**
	 * Agrega al participante la primera fila que da Buscar TIF/DTA por fechas (numero null) o por
	 * ese número, y da su N° TIF/DTA.
	 */
	private static String buscaTIF(Composite participante, String numero) {
		pulsa(boton(participante, "Buscar TIF/DTA"));
		Shell buscador = ventana("Buscar TIF/DTA");
		Button opcion = (Button) boton(buscador, numero == null ? "Fechas" : "N° TIF/DTA");
		opcion.setSelection(true);
		pulsa(opcion);
		if (numero != null)
			hijos(buscador, Text.class).get(0).setText(numero);
		pulsa(boton(buscador, "Buscar"));
		Table encontrados = hijos(buscador, Table.class).get(0);
		assertTrue(numero == null || encontrados.getItemCount() == 1);
		encontrados.getItem(0).setChecked(true);
		pulsa(boton(buscador, "Agregar"));
		String encontrado = encontrados.getItem(0).getText(0);
		pulsa(boton(buscador, "Cerrar"));
		return encontrado;
	}
}
