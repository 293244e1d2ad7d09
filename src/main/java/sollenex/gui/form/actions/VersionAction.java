/*
 * Holds the system's version data and fixed service settings and shows them in an About dialog.
 * The version properties are loaded once, at class initialisation, from conf/version.properties
 * under the application path. If the file cannot be read or a required key is missing, class
 * initialisation fails, so any use of this class depends on that file, including getNmSistema,
 * which other actions call for their message titles. run builds a modal dialog whose label
 * combines the name, level, modification, correction, status suffix and publication date.
 */
package sollenex.gui.form.actions;

import gui.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class VersionAction extends Action {
	
	ApplicationWindow window;
	
	private CTabFolder parent;
	private Shell shell;
	
	/**
	 * Because this runs during class initialisation, the first use of any static member, even
	 * getNmSistema, reads the file.
	 */
	private static final Properties VERSION = cargarVersion();
	
	private static String tpVersion = " ";
	
	private static String serviceName = "/SmdtWS/SmdtService.jws";
	
	private static String uri = "urn:aduana:Documentos";
	
	private static String nmSistema = "SIFER";
		
	/**
	 * Constructor for Action
	 */
	public VersionAction(ApplicationWindow window) {
		super();
		this.window = window;
		setText("Acerca de " + getNmSistema());
	}

	/**
	 * Reads the file as UTF-8 and checks that the five required keys exist and are not blank. Any
	 * failure, whether from opening, parsing or a missing key, is wrapped in one
	 * IllegalStateException that carries the cause.
	 */
	private static Properties cargarVersion() {
		Properties props = new Properties();
		FileInputStream fis = null;
		InputStreamReader isr = null;
		try {
			File file = new File(gui.util.Util.getPATH() + java.io.File.separator + "conf" + java.io.File.separator + "version.properties");
			fis = new FileInputStream(file);
			isr = new InputStreamReader(fis, "UTF-8");
			props.load(isr);

			String[] required = { "version.nivel", "version.modificacion", "version.correccion", "version.fecha", "version.estado" };
			for (String k : required) {
				String v = props.getProperty(k);
				if (v == null || v.trim().length() == 0) {
					throw new IllegalStateException("Falta la propiedad obligatoria: " + k);
				}
			}
			return props;
		} catch (Exception e) {
			throw new IllegalStateException("No se pudo cargar conf/version.properties", e);
		} finally {
			try {
				// Closing the reader also closes the stream under it, so the stream is closed
				// directly only when the reader was never created.
				if (isr != null) isr.close(); else if (fis != null) fis.close();
			} catch (Exception ignore) {}
		}
	}

	public void setParent(CTabFolder parent) {
		this.parent = parent;
		}
	
	public void run() {
		// The dialog is kept in a field so the Cerrar listener can close it.
		shell = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
		shell.setSize(300,210);
		shell.setText("Acerca de " + getNmSistema());
		Util.centraVentana(shell);
		shell.setImage(new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));
		Label label = new Label(shell, SWT.BORDER);
		label.setSize(293,140);
		label.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
		label.setForeground(new Color(parent.getDisplay(),0,0,128));
		// For example, level 2, modification 1, correction 3 and status B give the line "Versión:
		// 2.1.3  (Beta) ", with two spaces before the suffix.
		label.setText("\n   Sistema para Manifiesto Electrónico Sollenex" +							  
				      "\n   " + VersionAction.getNmSistema() + "\n\n" +
				      "   Versión: " + 
				      VersionAction.getNivel() + "." +
				      VersionAction.getMod() + "." +
					  VersionAction.getCorr() + " " +
					  VersionAction.getTpVersion() + "\n" +
					  "   Publicación: " + 
					  VersionAction.getFcVersion() + "\n\n" +
					  "   Gobierno de Chile\n" +
					  "   Servicio Nacional de Aduanas\n");
		Button btnCerrar = new Button(shell, SWT.NULL);
		btnCerrar.setSize(60, 25);
		btnCerrar.setLocation(230,150);
		btnCerrar.setText("Cerrar");
		btnCerrar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				shell.close();
			}
		});
		shell.open();	
	}

	public static String getCorr() {
		return VERSION.getProperty("version.correccion");
	}

	public static String getMod() {
		return VERSION.getProperty("version.modificacion");
	}

	public static String getNivel() {
		return VERSION.getProperty("version.nivel");
	}

	/**
	 * The comparison is case sensitive: T gives the Test suffix, B the Beta suffix, and anything
	 * else, a lowercase letter included, gives tpVersion.
	 */
	public static String getTpVersion() {
		String estado = getEstado();
		if ("T".equals(estado)) {
			return " (Test) ";
		} else if ("B".equals(estado)) {
			return " (Beta) ";
		} else {
			return tpVersion; // " "
		}
	}

	public static String getEstado() {
		return VERSION.getProperty("version.estado");
	}

	public static String getServiceName() {
		return serviceName;
	}

	public static String getUri() {
		return uri;
	}

	public static String getNmSistema() {
		return nmSistema;
	}

	public static String getFcVersion() {
		// A value that does not split into exactly three parts, such as one without hyphens, is
		// returned as stored.
		String fecha = VERSION.getProperty("version.fecha").toString();
		String[] p = fecha.split("-");
		if (p.length == 3)
			return p[2] + "-" + p[1] + "-" + p[0]; // yyyy-MM-dd -> dd-MM-yyyy
		return fecha;
	}

}
