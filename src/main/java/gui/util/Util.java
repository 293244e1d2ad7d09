package gui.util;

import gui.componentes.Campo;
import gui.componentes.SWTCalendarDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

/**
 * Utilidades comunes de los formularios.
 */
public class Util {

	private static String PATH;

	/**
	 * Directorio de trabajo, canónico. Si falla, el valor de la llamada anterior.
	 */
	public static String getPATH() {
		try {
			PATH = new File(".").getCanonicalPath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return PATH;
	}

	/**
	 * Centra la ventana en el monitor principal.
	 */
	public static void centraVentana(Shell shell) {
		Rectangle monitor = shell.getDisplay().getPrimaryMonitor().getBounds();
		Rectangle ventana = shell.getBounds();
		shell.setLocation(monitor.x + (monitor.width - ventana.width) / 2,
				monitor.y + (monitor.height - ventana.height) / 2);
	}

	/**
	 * Número de referencia apto como parte de un nombre de archivo: los caracteres no
	 * permitidos en nombres de archivo se cambian por '_'.
	 */
	public static String transformaNumeroRefANombreArchivo(String numeroRef) {
		return numeroRef.replaceAll("[\\\\/:*?\"<>|]", "_");
	}

	public static void cleanGrilla(Table grilla) {
		grilla.removeAll();
	}

	public static void setLastColumnGrillaWidth(Table grilla, int ancho) {
		grilla.getColumn(grilla.getColumnCount() - 1).setWidth(ancho);
	}

	/**
	 * Borra los archivos de la carpeta (bajo el directorio de trabajo) y deja la carpeta.
	 */
	public static void cleanDir(String carpeta) {
		File[] archivos = new File(getPATH(), carpeta).listFiles();
		if (archivos != null)
			for (int i = 0; i < archivos.length; i++)
				if (archivos[i].isFile())
					archivos[i].delete();
	}

	public static boolean isRutValido(String valor, String tipo) {
		if (!"RUT".equals(tipo))
			return true;
		return isRutValido(valor);
	}

	/**
	 * RUT chileno (con o sin puntos) con guión y dígito verificador módulo 11, p. ej.
	 * 12.345.678-5.
	 */
	public static boolean isRutValido(String valor) {
		String rut = valor.replace(".", "").toUpperCase();
		if (!rut.matches("\\d+-[0-9K]"))
			return false;
		int suma = 0;
		int factor = 2;
		for (int i = rut.length() - 3; i >= 0; i--) {
			suma += (rut.charAt(i) - '0') * factor;
			factor = factor == 7 ? 2 : factor + 1;
		}
		int dv = 11 - suma % 11;
		char esperado = dv == 11 ? '0' : dv == 10 ? 'K' : (char) ('0' + dv);
		return rut.charAt(rut.length() - 1) == esperado;
	}

	/**
	 * RUT con puntos y guión: 123456785 o 12345678-5 da 12.345.678-5.
	 */
	public static String formateaRut(String rut) {
		String s = rut.replace(".", "").replace("-", "");
		if (s.length() < 2)
			return rut;
		StringBuffer cuerpo = new StringBuffer(s.substring(0, s.length() - 1));
		for (int i = cuerpo.length() - 3; i > 0; i -= 3)
			cuerpo.insert(i, '.');
		return cuerpo + "-" + s.charAt(s.length() - 1);
	}

	/**
	 * Fecha estricta: día y mes existentes y el texto entero con el largo del formato.
	 */
	public static boolean isFechaValida(String fecha, String formato) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(formato);
			sdf.setLenient(false);
			ParsePosition pos = new ParsePosition(0);
			return fecha.length() == formato.length() && sdf.parse(fecha, pos) != null
					&& pos.getIndex() == fecha.length();
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Fechas dd-MM-yyyy, desde no posterior a hasta y a lo más maxDias entre ambas.
	 */
	public static boolean isRangoFcValid(int maxDias, String desde, String hasta) {
		if (!isFechaValida(desde, "dd-MM-yyyy") || !isFechaValida(hasta, "dd-MM-yyyy"))
			return false;
		DateTimeFormatter formato = DateTimeFormatter.ofPattern("dd-MM-yyyy");
		long dias = ChronoUnit.DAYS.between(LocalDate.parse(desde, formato), LocalDate.parse(hasta, formato));
		return dias >= 0 && dias <= maxDias;
	}

	/**
	 * A lo más enteros dígitos en la parte entera y decimales tras el punto, p. ej. 123.456
	 * con (12, 3).
	 */
	public static boolean esFormatoDecimal(String valor, int enteros, int decimales) {
		return valor.matches("\\d{1," + enteros + "}(\\.\\d{1," + decimales + "})?");
	}

	/**
	 * Valor con los decimales del patrón (p. ej. "000") y punto decimal; null si la parte
	 * entera tiene más de enteros dígitos.
	 */
	public static String formateaDecimal(double valor, int enteros, String decimales) {
		String texto = new DecimalFormat("0." + decimales, new DecimalFormatSymbols(Locale.US)).format(valor);
		int punto = texto.indexOf('.');
		if ((punto < 0 ? texto.length() : punto) > enteros)
			return null;
		return texto;
	}

	public static String getActualDate(String formato) {
		return new SimpleDateFormat(formato).format(new Date());
	}

	/**
	 * formato 3: dd-MM-yyyy.
	 */
	public static String getDate(int formato, Calendar fecha) {
		if (formato == 3)
			return new SimpleDateFormat("dd-MM-yyyy").format(fecha.getTime());
		return null;
	}

	/**
	 * Abre el calendario y deja en el campo los primeros largo caracteres de la fecha elegida.
	 */
	public static void getCalendario(Composite parent, Campo campo, int largo) {
		SWTCalendarDialog dialogo = new SWTCalendarDialog(parent);
		dialogo.open();
		if (dialogo.getCalendar() != null)
			campo.setText(dialogo.getCalendar().substring(0, largo));
	}

	public static int contCaracteres(String texto, char caracter) {
		int n = 0;
		for (int i = 0; i < texto.length(); i++)
			if (texto.charAt(i) == caracter)
				n++;
		return n;
	}
}
