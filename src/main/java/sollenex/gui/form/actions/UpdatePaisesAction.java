/*
 * Refreshes the country list after a yes/no confirmation. run asks the user, then shows a small
 * modal progress shell with a BarraEstado and calls Pais.create with the sms array. It then closes
 * that shell and reports success or a warning depending on the returned value. setParent must be
 * called before run, because the progress shell's image and colour are built on the parent's
 * display.
 */
package sollenex.gui.form.actions;

import gui.componentes.BarraEstado;
import gui.util.Util;

import teltalin.componentes.Pais;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class UpdatePaisesAction extends Action {
	
	ApplicationWindow window;
		
	private Composite parent;
	private String[] sms; 
	
	/**
	 * Constructor for Action
	 */
	public UpdatePaisesAction(ApplicationWindow window) {
		super();
		this.window = window;
		setText("Paises...");		
	}
	
	public void setParent(Composite parent) {
		this.parent = parent;
	}
	
	public void setSms(String[] sms) {
		this.sms = sms;
	}
	
	public void run() {
		try {
			MessageBox msgBoxConf = new MessageBox(window.getShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);
			msgBoxConf.setText(VersionAction.getNmSistema());
			msgBoxConf.setMessage("Se procederá a actualizar el listado de Países. ¿Está seguro de realizar esta acción?");
			int buttonID = msgBoxConf.open();
			// Any answer other than Yes, including closing the dialog, leaves the list untouched.
			if (buttonID == SWT.YES) {
				Shell sAvance = new Shell(window.getShell().getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
				sAvance.setSize(340, 70);
				sAvance.setText("Actualizando listado de Países...");
				sAvance.setImage(new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));
				sAvance.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
				Util.centraVentana(sAvance);
				BarraEstado bEstado = new BarraEstado(sAvance, 500);
				bEstado.getPb().setSelection(5000);
				sAvance.open();
				// The two-second pause and Pais.create both run on the calling thread while the
				// progress shell is open; it is closed only after the update returns.
				Thread.sleep(2000);	
				int update = Pais.create(sms);
				sAvance.close();
				// A return of 0 is treated as failure and reported as probably having no data; any
				// other value, positive or negative, counts as success.
				if(update != 0) {
					MessageBox msgBoxInf = new MessageBox(window.getShell(), SWT.ICON_INFORMATION | SWT.YES);
					msgBoxInf.setText(VersionAction.getNmSistema());
					msgBoxInf.setMessage("Actualización exitosa!");
					msgBoxInf.open();
				} else {
					MessageBox msgBoxRes = new MessageBox(window.getShell(), SWT.ICON_WARNING | SWT.YES);
					msgBoxRes.setText(VersionAction.getNmSistema());
					msgBoxRes.setMessage("No fue posible realizar la actualización. Probablemente, " +
										 "no existen datos");
					msgBoxRes.open();
				}				
			}
		} catch (Exception e) {
			// Exceptions from the dialogs, the pause or the update are only printed, so the user
			// sees no message.
			e.printStackTrace();
		}
	}

}
