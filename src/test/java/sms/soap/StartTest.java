/*
 * Drives Start against the stub customs server, run in-process on a free port. One server, one
 * home folder and one Start are shared by every test in the class. The class setup starts the
 * server, writes the home's settings with that port and calls main with the folder. Each test then
 * uses Start the way the forms do and checks its return values and the files it leaves under the
 * home.
 */
package sms.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import aduana.ServidorAduana;

/**
 * Start y ServidorSOAP, como los llaman los formularios, contra el servicio de aduanas de
 * stubs/ en un puerto libre.
 */
public class StartTest {

	private static HttpServer servidor;
	private static File home;
	/**
	 * Because this instance and its home are shared, files one test leaves in mensajes or xml/ are
	 * still there for the next test.
	 */
	private static Start start;

	@BeforeClass
	public static void inicia() throws Exception {
		servidor = ServidorAduana.start(0);
		home = ServicioFijo.casa(servidor.getAddress().getPort());
		start = new Start();
		start.main(new String[] { home.getPath() });
	}

	@AfterClass
	public static void termina() {
		servidor.stop(0);
	}

	@Test
	public void validaUsuario() {
		assertEquals(1, start.isUserValido());
		// The configured login gives 1, and the same user with a different password gives 0.
		assertEquals(0, start.isUserValido("operador", "otra"));
	}

	@Test
	public void enviaListaYRechazaRepetido() throws Exception {
		// The stub TIF gets its own reference so that the server's records for this document can
		// be picked out by nroRefOrig afterwards.
		String tif = Files.readString(new File("stubs/datos/documentos/tif.xml").toPath())
				.replace("<numero-referencia>TIF-SEM</numero-referencia>", "<numero-referencia>TIF-PRUEBA-1</numero-referencia>");
		Shell shell = new Shell(Display.getDefault());
		// The same document is sent twice, and the message file is rewritten before each round.
		// Both rounds must return 1 and leave a copy in xml/enviados.
		for (int envio = 0; envio < 2; envio++) {
			new File(home, "mensajes").mkdirs();
			Files.writeString(new File(home, "mensajes/SNA-TIF-1.0-TIF-PRUEBA-1.xml").toPath(), tif);
			assertEquals(1, start.procesaEntrada(shell));
			assertTrue(new File(home, "xml/enviados/SNA-TIF-1.0-TIF-PRUEBA-1.xml").exists());
		}
		shell.dispose();
		// The query runs from today to today in dd-MM-yyyy format, so only documents processed
		// today are listed.
		String hoy = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
		String estados = "";
		for (Object r : start.getDocsTramitados(hoy, hoy, "TIF", "1.0"))
			if (r instanceof Hashtable && "TIF-PRUEBA-1".equals(((Hashtable) r).get("nroRefOrig")))
				estados += ((Hashtable) r).get("codEstado") + " ";
		// States are concatenated in list order: the first send is accepted (acp) and the repeat
		// is rejected (rec).
		assertEquals("acp rec ", estados);
		Vector log = start.getLogDocRechazado("TIF-PRUEBA-1", "TIF");
		// The rejection log is expected to begin with a "cabecera" entry, followed by an entry
		// starting with "E-".
		assertEquals("cabecera", log.get(0));
		assertTrue(((String) log.get(1)).startsWith("E-"));
	}

	@Test
	public void enviarProcesaPendientes() throws Exception {
		String tif = Files.readString(new File("stubs/datos/documentos/tif.xml").toPath());
		new File(home, "mensajes").mkdirs();
		new File(home, "xml/pendientes").mkdirs();
		// TIF-SEM-001 espera su estado (su último envío fue rechazado); TIF-PRUEBA-2 se envía y se acepta.
		Files.writeString(new File(home, "xml/pendientes/SNA-TIF-1.0-TIF-SEM-001.xml").toPath(), tif.replace(">TIF-SEM<", ">TIF-SEM-001<"));
		Files.writeString(new File(home, "mensajes/SNA-TIF-1.0-TIF-PRUEBA-2.xml").toPath(), tif.replace(">TIF-SEM<", ">TIF-PRUEBA-2<"));
		Shell shell = new Shell(Display.getDefault());
		assertEquals(1, start.procesaEntrada(shell));
		shell.dispose();
		assertTrue(new File(home, "xml/terminados/SNA-TIF-1.0-TIF-PRUEBA-2.xml").exists());
		assertTrue(new File(home, "xml/rechazados/SNA-TIF-1.0-TIF-SEM-001.xml").exists());
		// Both documents must have left the pending folder, one moved to terminados and one to
		// rechazados.
		assertEquals(0, new File(home, "xml/pendientes").list().length);
	}

	@Test
	public void sinServicioNoEnvia() throws Exception {
		// This home points at port 1, where no server is started here. procesaEntrada is therefore
		// expected to return 0 and leave the message file in place.
		File caida = ServicioFijo.casa(1);
		new File(caida, "mensajes").mkdirs();
		File doc = new File(caida, "mensajes/SNA-TIF-1.0-X.xml");
		Files.writeString(doc.toPath(), "<Documento tipo=\"TIF\" version=\"1.0\"/>");
		Start sinServicio = new Start();
		sinServicio.main(new String[] { caida.getPath() });
		Shell shell = new Shell(Display.getDefault());
		assertEquals(0, sinServicio.procesaEntrada(shell));
		shell.dispose();
		assertTrue(doc.exists());
	}

	@Test
	public void listaPaises() {
		boolean chile = false;
		// The flag becomes true once any row is a Hashtable with cod_pais "CL" and pais "Chile",
		// and it stays true after that.
		for (Object r : start.getPaises())
			chile |= r instanceof Hashtable && "CL".equals(((Hashtable) r).get("cod_pais")) && "Chile".equals(((Hashtable) r).get("pais"));
		assertTrue(chile);
	}
}
