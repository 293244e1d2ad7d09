/*
 * Opens a fresh BTI form in a new closable tab of the CTabFolder given through setParent. When id
 * is still "NUE", it hides the main background and gives the folder the standard widget colour. If
 * the first tab's title ends in "TIF", the user must confirm before all tabs are closed. A
 * scrolled composite is created first and is either placed in the new tab or disposed when the
 * user declines. setParent must be called before run, and setSms passes the array straight to
 * BTIForm.
 */
package bti.gui.actions;

import sollenex.gui.form.BTIForm;
import sollenex.gui.form.PrincipalForm;
import sollenex.gui.form.actions.VersionAction;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;

public class NuevoBTIAction extends Action {

	ApplicationWindow window;
	private CTabFolder parent;
	private String[] sms;
	private boolean crear;
	/**
	 * Defaults to "NUE"; run hides the background and recolours the folder only while id keeps
	 * this value.
	 */
	private String id = "NUE";

	public NuevoBTIAction(ApplicationWindow window){
		this.window = window;
		setText("BTI");
	}

	public void setParent(CTabFolder parent){
		this.parent = parent;
	}

	public void setSms(String[] sms){
		this.sms = sms;
	}

	public void setId(String id){
		this.id = id;
	}

	public void run(){
		try{
			if(id.equals("NUE")){
				PrincipalForm.getFondo().setVisible(false);
				parent.setBackground(window.getShell().getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
			}
			ScrolledComposite sc = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
			sc.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
			if(parent.getItemCount() > 0){
				CTabItem item = parent.getItem(0);
				// Only the first tab is checked, using the last three characters of its title.
				if(item.getText().substring(item.getText().length() - 3, item.getText().length()).equals("TIF")){
					MessageBox dialog = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES | SWT.NO);
					dialog.setText(VersionAction.getNmSistema());
					dialog.setMessage("¿Está seguro de crear un Nuevo BTI y Cerrar el actual TIF?");
					if(dialog.open() == SWT.YES){
						// Tabs are disposed from the highest index down, so each disposal leaves
						// the indices still to be visited unchanged.
						for(int i = parent.getItemCount() - 1;i >= 0;i--){
							parent.getItem(i).dispose();
						}
						crear = true;
					}else{
						crear = false;
						// The scrolled composite was already created as a child of the folder, so
						// it is disposed here when no tab will hold it.
						sc.dispose();
					}
				}else{
					crear = true;
				}
			}else{
				crear = true;
			}
			if(crear){
				CTabItem nuevo = new CTabItem(parent, SWT.CLOSE);
				nuevo.setControl(sc);
				// The count is read after the new tab exists, so after all tabs were closed the
				// title becomes "Nuevo BTI :: 1".
				nuevo.setText("Nuevo BTI :: " + parent.getItemCount());
				parent.setSelection(nuevo);
				//crea el Principal
				Composite pnl = new Composite(sc, SWT.NULL);
				// The panel has a fixed size, so the scrolled composite shows scroll bars when the
				// tab is smaller than 820x825.
				pnl.setSize(820, 825);
				pnl.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
				new BTIForm(pnl, id, sms, null, null, parent);
				sc.setContent(pnl);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
