package sollenex.gui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

/**
 * Un documento abierto en su ventana (ActionForm): sin modo dado; TIF y BTI guardados y luego
 * editados (archivos cerrados tras escribirlos, nada se envía ni se crea con datos que faltan); un
 * envío que falla antes de llegar al servicio.
 * abreSinModo va primero, antes de que main dé un modo.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ActionFormTest extends PruebaGUI {

	private static final String BTI = "<Documento tipo=\"BTI\" version=\"1.0\"><tipo-accion>I</tipo-accion><numero-referencia>REF</numero-referencia>"
			+ "<acta>ACTA-1</acta><tren>TREN-7</tren><fecha>17-12-2026</fecha><total-vagones>1</total-vagones><total-bultos>40</total-bultos>"
			+ "<total-peso-neto>40000.000</total-peso-neto><total-peso-bruto>40500.000</total-peso-bruto>"
			+ "<Locomotoras><locomotora><id>LOC-1</id><maquinista>Maquinista</maquinista><auxiliar>Auxiliar</auxiliar></locomotora></Locomotoras><Teltalin><locacion><tipo>ORG</tipo><estacion>Arica</estacion><jefe-estacion>Jefe O</jefe-estacion><carrocero>Carrocero O</carrocero></locacion>"
			+ "<locacion><tipo>DST</tipo><estacion>Arica</estacion><jefe-estacion>Jefe D</jefe-estacion><carrocero>Carrocero D</carrocero></locacion></Teltalin>"
			+ "<Participaciones><participacion><remitente>Remitente</remitente><consignatario>Consignatario</consignatario><destino>Calama</destino>"
			+ "<producto>Cobre</producto><Items><item><nro-vagon>FCALP-1201</nro-vagon><cantidad-bultos>40</cantidad-bultos><peso-neto>40000</peso-neto>"
			+ "<peso-bruto>40500</peso-bruto><numero-tif>TIF2026000001</numero-tif><transito>N</transito></item></Items></participacion></Participaciones></Documento>";

	/** Abierta sin main, la ventana muestra el documento dado por setDocW. */
	@Test
	public void abreSinModo() throws Exception {
		ActionForm.setDocW(new documentWrapper(tif()));
		ActionForm.setSms(new String[] { "." });
		String[] pestana = new String[1];
		enPrincipal(() -> {
			ActionForm v = new ActionForm();
			luego(() -> {
				try {
					pestana[0] = hijos(v.getShell(), CTabFolder.class).get(0).getItem(0).getText();
				} finally {
					ActionForm.setCerrar(true);
					v.close();
				}
			});
			v.setBlockOnOpen(true);
			v.open();
		});
		assertEquals("TIF :: TIF-SEM", pestana[0]);
	}

	/** BTI guardado y luego sin N° BTI: Enviar no manda nada ni habilita Ver Estado. */
	@Test
	public void btiGuardadoYSinNumeroNoSeEnvia() throws Exception {
		String ref = "BTI-E" + System.currentTimeMillis();
		File backup = new File("contenedor/backup/SNA-BTI-1.0-" + ref + ".xml");
		ActionForm.setDocW(new documentWrapper(BTI.replace(">REF<", ">" + ref + "<")));
		abre(new String[] { "." }, form -> {
			assertEquals(Arrays.asList("El BTI '" + ref + "' ha sido creado en [contenedor\\backup]"), respondiendo(() -> pulsa(boton(form, "Guardar"))));
			assertFalse(abierto(backup));
			hijos(form, Text.class).get(0).setText("");
			assertEquals(Arrays.asList("¿Está seguro de Enviar el BTI al Servicio Nacional de Aduanas?", "Debe ingresar Nro. Referencia BTI"),
					respondiendo(() -> pulsa(boton(form, "Enviar"))));
			assertFalse(boton(form, "Ver Estado").isEnabled());
		});
	}

	/** TIF guardado y luego con una segunda CPF sin Número CPF: Guardar se detiene en ese aviso. */
	@Test
	public void tifGuardadoYCPFSinNumero() throws Exception {
		String ref = "TIF-E" + System.currentTimeMillis();
		File backup = new File("contenedor/backup/SNA-TIF-1.0-" + ref + ".xml");
		ActionForm.setDocW(new documentWrapper(tif().replace(">TIF-SEM<", ">" + ref + "<").replaceAll("(?s)(<cpf>.*</cpf>)", "$1$1")));
		abre(new String[] { "." }, form -> {
			assertEquals(Arrays.asList("El TIF '" + ref + "' ha sido creado en [contenedor\\backup]"), respondiendo(() -> pulsa(boton(form, "Guardar"))));
			assertFalse(abierto(backup));
			CTabFolder ctf = hijos(form.getShell(), CTabFolder.class).get(0);
			caja((Composite) ((ScrolledComposite) ctf.getItem(1).getControl()).getContent(), "Número CPF").setText("");
			assertEquals(Arrays.asList("Debe ingresar Número CPF"), respondiendo(() -> pulsa(boton(form, "Guardar"))));
		});
	}

	/** Enviar un TIF con el programa iniciado sin carpeta de inicio avisa el error y vacía mensajes. */
	@Test
	public void tifEnvioSinInicioAvisaElError() throws Exception {
		String ref = "TIF-E" + System.currentTimeMillis();
		ActionForm.setDocW(new documentWrapper(tif().replace(">TIF-SEM<", ">" + ref + "<")));
		abre(null, form -> assertEquals(Arrays.asList("¿Está seguro de Enviar el TIF al Servicio Nacional de Aduanas?",
				"Error en el envío del TIF. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde"),
				respondiendo(() -> pulsa(boton(form, "Enviar")))));
		assertFalse(new File("mensajes/SNA-TIF-1.0-" + ref + ".xml").exists());
	}

	static String tif() throws IOException {
		return Files.readString(new File("stubs/datos/documentos/tif.xml").toPath());
	}

	/** Un paso sobre el formulario abierto. */
	interface PasoForm {
		void corre(Composite form) throws Exception;
	}

	/** Abre el documento de setDocW como Archivo › Abrir (ABR) con esos sms, corre el paso en su formulario y cierra la ventana. */
	private static void abre(String[] sms, PasoForm paso) {
		ActionForm.setSms(sms);
		enPrincipal(() -> {
			luego(() -> {
				Shell v = null;
				for (Shell s : Display.getDefault().getShells())
					if (s != principal() && boton(s, "Guardar") != null)
						v = s;
				try {
					paso.corre((Composite) ((ScrolledComposite) hijos(v, CTabFolder.class).get(0).getItem(0).getControl()).getContent());
				} finally {
					ActionForm.setCerrar(true);
					v.close();
				}
			});
			ActionForm.main(new String[] { "ABR" });
		});
	}

	/** La caja que sigue a la etiqueta con ese texto bajo c. */
	static Text caja(Composite c, String etiqueta) {
		Control[] h = c.getChildren();
		for (int i = 0; i < h.length; i++) {
			if (h[i] instanceof Label && ((Label) h[i]).getText().equals(etiqueta))
				return (Text) h[i + 1];
			if (h[i] instanceof Composite && caja((Composite) h[i], etiqueta) != null)
				return caja((Composite) h[i], etiqueta);
		}
		return null;
	}

	/** Si el proceso aún tiene abierto el archivo (Linux, /proc/self/fd). */
	static boolean abierto(File f) throws IOException {
		for (File fd : new File("/proc/self/fd").listFiles())
			try {
				if (Files.readSymbolicLink(fd.toPath()).equals(f.getCanonicalFile().toPath()))
					return true;
			} catch (IOException e) {
				// cerrado entre listar y leer
			}
		return false;
	}
}
