/*
 * Lets the user choose a country and refresh its Teltalin records. run builds a modal dialog with
 * a Pais component listing the countries, plus Aceptar and Cerrar buttons. Aceptar looks up the
 * code of the selected country and passes it to updateTeltalin. That method asks for confirmation,
 * then shows a progress shell while Locacion.create runs with the sms array and that code, reports
 * the outcome and closes the dialog. The dialog is kept in the shell field so the listeners and
 * updateTeltalin can reach it. setParent and setSms must be called before run.
 */
package sollenex.gui.form.actions;

import gui.componentes.BarraEstado;
import gui.util.Util;

import teltalin.componentes.Locacion;
import teltalin.componentes.Pais;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class UpdateTeltalinAction extends Action {
	
	ApplicationWindow window;
		
	private Composite parent;
	private String[] sms; 
	private Pais paises;
	private Shell shell;
	
	/**
	 * Constructor for Action
	 */
	public UpdateTeltalinAction(ApplicationWindow window) {
		super();
		this.window = window;
		setText("Teltalin...");		
	}
	
	public void setParent(Composite parent) {
		this.parent = parent;
	}
	
	public void setSms(String[] sms) {
		this.sms = sms;
	}
	
	public void run() {
		shell = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
		shell.setSize(275,155);
		shell.setText("Actualizar Teltalin");
		final Image imagen = new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif");
		shell.setImage(imagen);
		// The image is freed when the dialog is disposed.
		shell.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				imagen.dispose();
			}
		});
		shell.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
		Util.centraVentana(shell);
		// The Pais component is built inside the dialog and kept in a field so both the Aceptar
		// listener and updateTeltalin can read the current list text.
		paises = new Pais(shell);
		Button btnAceptar = new Button(shell, SWT.NULL);
		btnAceptar.setSize(80, 25);
		btnAceptar.setLocation(53, 90);
		btnAceptar.setText("Aceptar");
		btnAceptar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// The code is resolved at click time from the text currently shown in the list, so
				// it follows whatever the user last selected.
				updateTeltalin(paises.getCodigo(paises.getDocJAXB(), paises.getLista().getText()));
			}
		});
		Button btnCerrar = new Button(shell, SWT.NULL);
		btnCerrar.setSize(80, 25);
		btnCerrar.setLocation(138, 90);
		btnCerrar.setText("Cerrar");
		btnCerrar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				shell.close();
			}
		});
		shell.open();
	}
	
	private void updateTeltalin(String codigo) {
		try {
			MessageBox msgBoxConf = new MessageBox(shell, SWT.ICON_QUESTION | SWT.YES | SWT.NO);
			msgBoxConf.setText(VersionAction.getNmSistema());
			msgBoxConf.setMessage("Se procederá a actualizar las Teltalin de " + paises.getLista().getText() + 
					              ". ¿Está seguro de realizar esta acción?");
			int buttonID = msgBoxConf.open();
			// On No the dialog stays open, so another country can be chosen and confirmed.
			if (buttonID == SWT.YES) {
				Shell sAvance = new Shell(shell.getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
				sAvance.setSize(340, 70);
				sAvance.setText("Actualizando Teltalin de " + paises.getLista().getText() + "...");
				Image imgAvance = new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif");
				sAvance.setImage(imgAvance);
				sAvance.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
				Util.centraVentana(sAvance);
				BarraEstado bEstado = new BarraEstado(sAvance, 500);
				bEstado.getPb().setSelection(5000);
				sAvance.open();
				Thread.sleep(2000);	
				int update = Locacion.create(sms, codigo);
				sAvance.close();
				// The progress image is disposed right after its shell closes, since unlike the
				// dialog's image it has no dispose listener.
				imgAvance.dispose();
				// As with countries, 0 is reported as nothing found for the selected country; any
				// other value is reported as success.
				if(update != 0) {
					MessageBox msgBoxInf = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES);
					msgBoxInf.setText(VersionAction.getNmSistema());
					msgBoxInf.setMessage("Actualización exitosa!");
					msgBoxInf.open();
				} else {
					MessageBox msgBoxRes = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES);
					msgBoxRes.setText(VersionAction.getNmSistema());
					msgBoxRes.setMessage("No fue posible realizar la actualización. Probablemente, " +
										 "no existen teltalin para el país seleccionado");
					msgBoxRes.open();
				}				
				// The dialog closes after either outcome, but only when the user confirmed.
				shell.close();
			}
		} catch (Exception e) {
			// Errors are only printed; the dialog then stays open because the close above is
			// skipped.
			e.printStackTrace();
		}
	}

}
