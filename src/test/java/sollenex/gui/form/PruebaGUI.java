package sollenex.gui.form;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.Converter;
import org.eclipse.swt.internal.gtk.GTK;
import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.internal.gtk3.GTK3;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.swt.widgets.Text;
import org.junit.BeforeClass;

import aduana.ServidorAduana;

/**
 * Base de las pruebas de los trabajos del programa bajo Xvfb: el servicio de aduanas de stubs/
 * en el puerto de conf/privados.xml, la ventana principal como la arma PrincipalForm.main, sus
 * menús, y las respuestas a los diálogos nativos (MessageBox, FileDialog), que se dan por GTK
 * porque sin gestor de ventanas el teclado no llega a ellos.
 */
public abstract class PruebaGUI {

	private static boolean servidor;
	/** La primera falla de la prueba en curso. */
	private static Throwable fallo;
	/** Los mensajes de los diálogos respondidos, en orden. */
	protected static final List<String> mensajes = new ArrayList<String>();
	/** Las respuestas dadas a responde que aún esperan su diálogo. */
	private static int pendientes;

	@BeforeClass
	public static void iniciaServidor() throws Exception {
		if (!servidor) {
			URL url = new URL(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("conf/privados.xml"))
					.getElementsByTagName("url").item(0).getTextContent().trim());
			ServidorAduana.start(url.getPort());
			servidor = true;
		}
	}

	/**
	 * Abre la ventana principal como PrincipalForm.main(".") y corre en ella el cuerpo de la
	 * prueba; al final la cierra (Salir, respondiendo que sí) y lanza la primera falla del cuerpo
	 * o de sus pasos (luego, cuando).
	 */
	protected static void enPrincipal(Paso cuerpo) {
		Display.getDefault().asyncExec(() -> {
			corre(cuerpo);
			responde(SWT.YES);
			menu("Archivo", "Salir");
		});
		PrincipalForm.main(new String[] { "." });
		Throwable t = fallo;
		fallo = null;
		if (t instanceof Error)
			throw (Error) t;
		if (t != null)
			throw new RuntimeException(t);
	}

	/** Un paso de la prueba, que puede fallar. */
	protected interface Paso {
		void corre() throws Exception;
	}

	private static void corre(Paso paso) {
		try {
			paso.corre();
		} catch (Throwable t) {
			if (fallo == null)
				fallo = t;
		}
	}

	/** Corre el paso dentro de la ventana modal que abre la acción siguiente. */
	protected static void luego(Paso paso) {
		Display.getDefault().asyncExec(() -> corre(paso));
	}

	/** Cuando aparezca la ventana con ese título, le hace la acción. */
	protected static void cuando(String titulo, Consumer<Shell> accion) {
		Runnable[] busca = new Runnable[1];
		busca[0] = () -> {
			Shell s = ventana(titulo);
			if (s == null)
				Display.getDefault().timerExec(100, busca[0]);
			else
				corre(() -> accion.accept(s));
		};
		Display.getDefault().timerExec(100, busca[0]);
	}

	/** La última ventana abierta cuyo título contiene el texto. */
	protected static Shell ventana(String titulo) {
		Shell v = null;
		for (Shell s : Display.getDefault().getShells())
			if (abierta(s) && s.getText().contains(titulo))
				v = s;
		return v;
	}

	/**
	 * Si la ventana está visible y su open() ya la terminó de mostrar: mientras Shell.setVisible
	 * espera que aparezca corren los timers, y una ventana que se cierra entonces deja open() a medias.
	 */
	protected static boolean abierta(Shell s) {
		try {
			Field abierta = Shell.class.getDeclaredField("opened");
			abierta.setAccessible(true);
			return s.isVisible() && abierta.getBoolean(s);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Los controles de ese tipo bajo c, en orden. */
	protected static <T> List<T> hijos(Composite c, Class<T> tipo) {
		List<T> l = new ArrayList<T>();
		for (Control h : c.getChildren()) {
			if (tipo.isInstance(h))
				l.add(tipo.cast(h));
			if (h instanceof Composite)
				l.addAll(hijos((Composite) h, tipo));
		}
		return l;
	}

	/** El primer botón o enlace con ese texto bajo c, o null. */
	protected static Control boton(Composite c, String texto) {
		for (Control h : hijos(c, Control.class))
			if (h instanceof Button && ((Button) h).getText().equals(texto) || h instanceof Link && ((Link) h).getText().replaceAll("</?a>", "").equals(texto))
				return h;
		return null;
	}

	/** La ventana principal abierta. */
	protected static Shell principal() {
		for (Shell s : Display.getDefault().getShells())
			if (s.getMenuBar() != null)
				return s;
		return null;
	}

	/** Elige en la barra de menús de la ventana principal el camino dado, p. ej. "Archivo", "Nuevo", "TIF". */
	protected static void menu(String... camino) {
		Menu menu = principal().getMenuBar();
		for (int i = 0; i < camino.length; i++) {
			menu.notifyListeners(SWT.Show, new Event());
			MenuItem elegido = null;
			for (MenuItem item : menu.getItems())
				if (item.getText().replace("&", "").split("\t")[0].equals(camino[i]))
					elegido = item;
			if (i == camino.length - 1)
				elegido.notifyListeners(SWT.Selection, new Event());
			else
				menu = elegido.getMenu();
		}
	}

	/** Pulsa un botón (o cualquier widget que escuche Selection). */
	protected static void pulsa(Widget boton) {
		boton.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Responde, en orden, los próximos diálogos nativos que se abran con las respuestas dadas
	 * (SWT.YES, SWT.NO, SWT.OK...); su texto queda en mensajes.
	 */
	protected static void responde(int... respuestas) {
		Display display = Display.getDefault();
		int[] siguiente = { 0 };
		pendientes += respuestas.length;
		Runnable[] busca = new Runnable[1];
		busca[0] = () -> {
			for (long ventana : dialogos())
				if (siguiente[0] < respuestas.length) {
					contesta(ventana, respuestas[siguiente[0]++]);
					pendientes--;
				}
			if (siguiente[0] < respuestas.length)
				display.timerExec(100, busca[0]);
		};
		display.timerExec(100, busca[0]);
	}

	/** El mensaje del último diálogo respondido, una vez respondidos todos los que esperaba responde. */
	protected static String ultimo() {
		espera(() -> pendientes == 0, 10000);
		return mensajes.get(mensajes.size() - 1);
	}

	/** Los diálogos de mensaje nativos (modales) visibles. */
	protected static List<Long> dialogos() {
		List<Long> l = new ArrayList<Long>();
		long lista = GTK.gtk_window_list_toplevels();
		for (int i = 0; i < OS.g_list_length(lista); i++) {
			long ventana = OS.g_list_nth_data(lista, i);
			if (GTK.gtk_window_get_modal(ventana) && "GtkMessageDialog".equals(Converter.cCharPtrToJavaString(OS.G_OBJECT_TYPE_NAME(ventana), false))
					&& GTK.gtk_widget_get_visible(ventana))
				l.add(ventana);
		}
		OS.g_list_free(lista);
		return l;
	}

	/** Responde el diálogo nativo; su texto queda en mensajes. */
	protected static void contesta(long ventana, int respuesta) {
		long[] texto = new long[1];
		OS.g_object_get(ventana, Converter.javaStringToCString("secondary-text"), texto, 0);
		if (texto[0] == 0)
			OS.g_object_get(ventana, Converter.javaStringToCString("text"), texto, 0);
		mensajes.add(Converter.cCharPtrToJavaString(texto[0], false));
		OS.g_signal_emit_by_name(ventana, OS.response, respuesta);
	}

	/** Corre el paso respondiendo que sí a cada diálogo nativo que abra, y da sus textos. */
	protected static List<String> respondiendo(Paso paso) throws Exception {
		int antes = mensajes.size();
		boolean[] activo = { true };
		Runnable[] busca = new Runnable[1];
		busca[0] = () -> {
			if (!activo[0])
				return;
			for (long ventana : dialogos())
				contesta(ventana, SWT.YES);
			Display.getDefault().timerExec(100, busca[0]);
		};
		Display.getDefault().timerExec(100, busca[0]);
		try {
			paso.corre();
		} finally {
			activo[0] = false;
		}
		return new ArrayList<String>(mensajes.subList(antes, mensajes.size()));
	}

	/** Elige el archivo en el próximo FileDialog que se abra, y lo acepta cuando el diálogo lo tiene elegido. */
	protected static void eligeArchivo(File archivo) {
		Display display = Display.getDefault();
		String ruta = archivo.getAbsolutePath();
		Runnable[] busca = new Runnable[1];
		busca[0] = () -> {
			long dialogo = 0;
			long lista = GTK.gtk_window_list_toplevels();
			for (int i = 0; i < OS.g_list_length(lista); i++) {
				long ventana = OS.g_list_nth_data(lista, i);
				if (GTK.gtk_window_get_modal(ventana) && GTK.gtk_widget_get_visible(ventana)
						&& "GtkFileChooserDialog".equals(Converter.cCharPtrToJavaString(OS.G_OBJECT_TYPE_NAME(ventana), false)))
					dialogo = ventana;
			}
			OS.g_list_free(lista);
			if (dialogo != 0) {
				// El diálogo carga la carpeta aparte: elige el archivo cuando la tiene, y hasta entonces no da nombre.
				long nombre = GTK3.gtk_file_chooser_get_filename(dialogo);
				boolean elegido = nombre != 0 && ruta.equals(Converter.cCharPtrToJavaString(nombre, true));
				if (elegido) {
					OS.g_signal_emit_by_name(dialogo, OS.response, GTK.GTK_RESPONSE_ACCEPT);
					return;
				}
				GTK3.gtk_file_chooser_set_uri(dialogo, Converter.javaStringToCString(archivo.getAbsoluteFile().toURI().toString()));
			}
			display.timerExec(100, busca[0]);
		};
		display.timerExec(100, busca[0]);
	}

	/** Corre el ciclo de eventos hasta que se cumpla la condición, a lo más ms milisegundos. */
	protected static boolean espera(BooleanSupplier condicion, long ms) {
		Display display = Display.getDefault();
		long fin = System.currentTimeMillis() + ms;
		while (!condicion.getAsBoolean() && System.currentTimeMillis() < fin)
			if (!display.readAndDispatch()) {
				display.timerExec(20, () -> {});
				display.sleep();
			}
		return condicion.getAsBoolean();
	}

	/** Escribe con el teclado, para las cajas que solo dejan pasar lo tecleado (tras lo que ya tienen). */
	protected static void teclea(Text caja, String valor) {
		Display d = caja.getDisplay();
		String antes = caja.getText();
		caja.getShell().forceActive();
		caja.setFocus();
		espera(() -> caja.isFocusControl(), 10000);
		for (char ch : valor.toCharArray()) {
			Event e = new Event();
			e.type = SWT.KeyDown;
			e.character = ch;
			d.post(e);
			e.type = SWT.KeyUp;
			d.post(e);
		}
		espera(() -> caja.getText().equals(antes + valor), 10000);
		assertEquals(antes + valor, caja.getText());
	}
}
