/*
 * Shows an application-modal calendar, and open() blocks in its own event loop until the window is
 * disposed. A date is stored only on double-click or Aceptar. The field keeps its value across
 * calls, so a later open() closed from the title bar still returns the earlier date.
 */
package gui.componentes;

import gui.util.Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * Calendario modal. open() espera hasta que se elige una fecha (doble clic o Aceptar) o se
 * cierra la ventana; getCalendar() da la fecha como dd-MM-yyyy, o null.
 */
public class SWTCalendarDialog {

	private Composite parent;
	private String fecha;
	private String calendar;

	public SWTCalendarDialog(Composite parent) {
		this.parent = parent;
	}

	/**
	 * Primera fecha mostrada, como dd-MM-yyyy.
	 */
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public String getCalendar() {
		return calendar;
	}

	public void open() {
		final Shell shell = new Shell(parent.getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		shell.setText("Calendario");
		shell.setSize(270, 260);
		Util.centraVentana(shell);

		final DateTime calendario = new DateTime(shell, SWT.CALENDAR);
		calendario.setBounds(10, 10, 240, 170);
		if (fecha != null) {
			try {
				SimpleDateFormat formato = new SimpleDateFormat("dd-MM-yyyy");
				// Strict parsing rejects dates such as 31-02-2024 instead of rolling them into
				// March, so they fall to the catch.
				formato.setLenient(false);
				Calendar c = Calendar.getInstance();
				c.setTime(formato.parse(fecha));
				// Calendar.MONTH and the DateTime month are both zero-based, so the month passes
				// unchanged.
				calendario.setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			} catch (Exception e) {
				// una fecha ilegible deja el día actual
			}
		}

		Button aceptar = new Button(shell, SWT.PUSH);
		aceptar.setText("Aceptar");
		aceptar.setBounds(90, 190, 80, 25);

		Listener elegir = new Listener() {
			public void handleEvent(Event event) {
				// The month comes zero-based, hence the +1: 5 March 2024 gives getMonth()=2 and
				// the text 05-03-2024.
				calendar = String.format("%02d-%02d-%04d", calendario.getDay(), calendario.getMonth() + 1, calendario.getYear());
				shell.close();
			}
		};
		calendario.addListener(SWT.DefaultSelection, elegir);
		aceptar.addListener(SWT.Selection, elegir);

		Display display = shell.getDisplay();
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
}
