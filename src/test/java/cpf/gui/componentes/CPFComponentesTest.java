package cpf.gui.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;
import sollenex.gui.form.PruebaGUI;

/**
 * Paneles de la CPF armados como los arma CPFForm (y DatosGenerales_OLD con un documento
 * abierto): carga de un documento, Agregar y Modificar, duplicados y totales.
 */
public class CPFComponentesTest extends PruebaGUI {

	private Shell shell;
	private Color color;
	private Font fuente;
	private Image logo;

	@Before
	public void abre() {
		shell = new Shell(Display.getDefault());
		shell.setSize(850, 400);
		color = new Color(shell.getDisplay(), 255, 255, 255);
		fuente = new Font(shell.getDisplay(), "Tahoma", 7, SWT.BOLD);
		logo = new Image(shell.getDisplay(), "src/img/logo_ventana_smdt_16px.gif");
		shell.open();
	}

	@After
	public void cierra() {
		shell.dispose();
		fuente.dispose();
		logo.dispose();
	}

	/** Un documento abierto con transito, sentido de operación y condición de carga selecciona esos códigos. */
	@Test
	public void datosGeneralesOldSeleccionaLosCodigosGuardados() throws Exception {
		DatosGenerales_OLD dg = new DatosGenerales_OLD(shell, null, "ABR", new documentWrapper("<Documento tipo=\"CPF\" version=\"1.0\">"
				+ "<numero-referencia>CPF-9</numero-referencia><transito>N</transito><sentido-operacion>S</sentido-operacion>"
				+ "<condicion-carga>N</condicion-carga></Documento>"), new String[] { "." }, color, fuente, logo);
		assertEquals("N", dg.transito.getText());
		assertEquals("S", dg.sentOp.getText());
		assertEquals("N", dg.condCarga.getText());
	}

	/** Anexos del mismo Tipo con otro Número, o con un Número igual a otra descripción, se cargan todos. */
	@Test
	public void documentosAnexosDelMismoTipoSeCargan() throws Exception {
		assertNull(aviso(() -> new DocumentosAnexos(shell, color, fuente, logo, null).load(cpf("<DocumentosAnexos>"
				+ anexo("FACT", "F-1", "Factura") + anexo("FACT", "F-2", "Flete") + anexo("GUIA", "Factura", "Guía") + "</DocumentosAnexos>"))));
		assertEquals(3, grilla(0).getItemCount());
	}

	/**
	 * Items: se cargan y se agregan filas cuyas Marcas son el número de otro item o cuyo Cod Bulto
	 * son las Marcas de otro; mismas Marcas y Cod Bulto es duplicado; una fila cargada sin Cantidad
	 * suma 0 a los totales.
	 */
	@Test
	public void itemsDuplicadosPorMarcasYCodBultoYTotales() throws Exception {
		Items items = new Items(shell, color, fuente, logo, null);
		assertNull(aviso(() -> items.load(cpf("<Items>" + item("1", "BG", "BX", "<cantidad-bulto>10</cantidad-bulto>") + item("2", "M-2", "BG", "")
				+ "</Items>"))));
		assertEquals(2, grilla(0).getItemCount());
		assertNull(agregaItem("2", "BX"));
		assertEquals(3, grilla(0).getItemCount());
		assertEquals("15", hijos(shell, Text.class).get(2).getText());
		assertEquals("El Item ya existe", agregaItem("BG", "BX"));
		ventana("Agregar Item").close();
		assertEquals(3, grilla(0).getItemCount());
	}

	/** Itinerario: un Lugar o un Nombre ya presente es duplicado al agregar, modificar y cargar; dos filas solo con Descripción no. */
	@Test
	public void itinerariosDuplicadosPorLugarYNombre() throws Exception {
		Itinerarios it = new Itinerarios(shell, color, fuente, logo, null);
		String dos = "<Itinerarios>" + itinerario("BOLPB", "La Paz") + itinerario("CLARI", "Arica");
		assertEquals("Registro duplicado. No se cargarán los datos contenidos en <Itinerarios>",
				aviso(() -> it.load(cpf(dos + itinerario("BOLPB", "La Paz") + "</Itinerarios>"))));
		assertEquals(0, grilla(0).getItemCount());
		it.load(cpf(dos + "</Itinerarios>"));
		assertEquals("El registro ya existe en el Itinerario", agregaItinerario("BOLPB", "La Paz", ""));
		ventana("Agregar Itinerario").close();
		assertNull(agregaItinerario("", "", "Directo"));
		assertNull(agregaItinerario("", "", "Por Charaña"));
		assertEquals(4, grilla(0).getItemCount());
		grilla(0).getItem(1).setChecked(true);
		pulsa(boton(shell, "Modificar"));
		Shell f = ventana("Modificar Itinerario");
		hijos(f, Text.class).get(1).setText("La Paz");
		assertEquals("El registro modificado ya existe en el Itinerario", aviso(() -> pulsa(boton(f, "Modificar"))));
		f.close();
		assertEquals("Arica", grilla(0).getItem(1).getText(2));
	}

	/** Agregar Item con esas Marcas y Cod Bulto, el resto llenado como un usuario; el aviso que dé, o null. */
	private String agregaItem(String marcas, String codBulto) {
		pulsa(boton(shell, "Agregar"));
		List<Text> t = hijos(ventana("Agregar Item"), Text.class);
		t.get(0).setText(marcas);
		t.get(1).setText(codBulto);
		t.get(2).setText("BO");
		t.get(3).setText("Estaño");
		teclea(t.get(4), "300");
		teclea(t.get(7), "5");
		return aviso(() -> pulsa(boton(ventana("Agregar Item"), "Agregar")));
	}

	private String agregaItinerario(String lugar, String nombre, String descripcion) {
		pulsa(boton(shell, "Agregar"));
		Shell f = ventana("Agregar Itinerario");
		List<Text> t = hijos(f, Text.class);
		t.get(0).setText(lugar);
		t.get(1).setText(nombre);
		t.get(2).setText(descripcion);
		return aviso(() -> pulsa(boton(f, "Agregar")));
	}

	/**
	 * Corre el paso respondiendo Sí al aviso que abra; da su texto, o null si no abrió ninguno (un
	 * aviso propio consume entonces la respuesta pendiente).
	 */
	private String aviso(Runnable paso) {
		int antes = mensajes.size();
		boolean abrio;
		responde(SWT.YES);
		try {
			paso.run();
		} finally {
			abrio = mensajes.size() > antes;
			if (!abrio) {
				MessageBox mb = new MessageBox(shell, SWT.YES);
				mb.setMessage("-");
				mb.open();
			}
		}
		return abrio ? mensajes.get(antes) : null;
	}

	private Table grilla(int i) {
		return hijos(shell, Table.class).get(i);
	}

	private static ContainerItem cpf(String contenido) {
		try {
			return new documentWrapper("<Documento tipo=\"TIF\" version=\"1.0\"><Cpfs><cpf>" + contenido + "</cpf></Cpfs></Documento>")
					.getContainer("Cpfs").getItem(0);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static String anexo(String tipo, String numero, String descripcion) {
		return "<documentoanexo><tipo>" + tipo + "</tipo><numero>" + numero + "</numero><descripcion>" + descripcion + "</descripcion></documentoanexo>";
	}

	private static String item(String numero, String marcas, String codBulto, String resto) {
		return "<item><numero-item>" + numero + "</numero-item><marcas>" + marcas + "</marcas><codigo-tipo-bulto>" + codBulto
				+ "</codigo-tipo-bulto><origen-mercancia>BO</origen-mercancia><desc-mercancia>Zinc</desc-mercancia><peso-bruto>100</peso-bruto>"
				+ resto + "</item>";
	}

	private static String itinerario(String lugar, String nombre) {
		return "<itinerario><lugar>" + lugar + "</lugar><nombre>" + nombre + "</nombre></itinerario>";
	}
}
