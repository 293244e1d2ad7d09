/*
 * Lets the user pick a saved document from the backup folder under the application path and opens
 * it according to its type. run shows a file dialog and wraps the chosen file in a
 * documentWrapper. Only type TIF or BTI at version 1.0 is accepted. TIF documents go to ActionForm
 * through its static setters before its main is called, while BTI documents get a new closable tab
 * in the CTabFolder holding a scrolled BTIForm. setParent and setSms must be called before run,
 * because run reads both fields.
 */
package sollenex.gui.form.actions;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import sollenex.gui.form.ActionForm;
import sollenex.gui.form.BTIForm;
import sollenex.gui.form.PrincipalForm;

import gui.util.Util;

import java.io.File;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;

public class AbrirAction extends Action {
	ApplicationWindow window;

	private CTabFolder parent;
	private String[] sms;
	
	/**
	 * Constructor for Action
	 */
	public AbrirAction(ApplicationWindow window) {
		super();
		this.window = window;
		setText("Abrir...");
	}
	
	public void setParent(CTabFolder parent) {
		this.parent = parent;
	}
	
	public void setSms(String[] sms) {
		this.sms = sms;
	}
		
	public void run() {
		try {
			FileDialog dialog = new FileDialog(parent.getShell());
			dialog.setText("Abrir");
			// The backup folder is created when absent, so the dialog always opens on an existing
			// directory.
			File f = new File(Util.getPATH() + "/contenedor/backup");
			if(!f.exists()) {
				f.mkdirs();
			}
			dialog.setFilterPath(Util.getPATH() + "/contenedor/backup"); 
			String file = dialog.open();
			// A cancelled dialog returns null, and a blank path is ignored too, so in both cases
			// nothing happens.
			if (file != null && !file.trim().equals("")) {
				documentWrapper docW = null;
				docW = new documentWrapper(new File(file));
				// The type is checked before the version, so a document with a wrong type reports
				// the type error even if its version is also wrong.
				if (docW.getDocType().equals("TIF") || docW.getDocType().equals("BTI")) {
					if(docW.getVersion().equals("1.0")) {
						if(docW.getDocType().equals("TIF")) {
							ActionForm.setSms(sms);
							ActionForm.setDocW(docW);
							ActionForm.main(new String[] {"ABR"});
						} else {
							// Hides the PrincipalForm background and resets the folder colour so
							// the new tab shows on the normal widget background.
							PrincipalForm.getFondo().setVisible(false);
							parent.setBackground(window.getShell().getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
							ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
							sc.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
							CTabItem item = new CTabItem(parent, SWT.CLOSE);
							item.setControl(sc);
							item.setText("BTI :: " + docW.getAttribute("numero-referencia"));
							parent.setSelection(item);
							Composite comp = new Composite(sc, SWT.NONE);
							// The content gets a fixed 820 by 825 size because the
							// ScrolledComposite scrolls its content at the size it has; it is
							// attached with setContent only after BTIForm fills it.
							comp.setSize(820,825);
							comp.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
							new BTIForm(comp, "ABR", sms, docW, null, parent);
							sc.setContent(comp);
						}
					} else {
						MessageBox mb = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
						mb.setText(VersionAction.getNmSistema());
						mb.setMessage("El Documento que intenta abrir tiene una Versión inválida");
						mb.open();
					}
				} else {
					MessageBox mb = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
					mb.setText(VersionAction.getNmSistema());
					mb.setMessage("El Documento que intenta abrir tiene un Tipo inválido");
					mb.open();
				}
			}
		} catch (Exception e) {
			// Any exception, including a file that cannot be read or parsed, ends here and is
			// reported as a malformed document.
			e.printStackTrace();
			MessageBox mb = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
			mb.setText(VersionAction.getNmSistema());
			mb.setMessage("El Documento que intenta abrir está mal formado");
			mb.open();
		}
	}
}
