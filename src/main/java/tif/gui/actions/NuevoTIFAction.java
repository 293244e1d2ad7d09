/*
 * Opens a new TIF form in a closable tab of a tab folder. Callers set the folder with setParent,
 * and optionally sms and id, before run. If tabs are open, the user must confirm closing them all
 * first. The new form is stored in the tab's data under "tif".
 */
package tif.gui.actions;

import sollenex.gui.form.PrincipalForm;
import sollenex.gui.form.TIFForm;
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

public class NuevoTIFAction extends Action {
	ApplicationWindow window;
	private CTabFolder parent;
	private String [] sms;
	private boolean crear;
	private String id="NUE";
	
	public NuevoTIFAction(ApplicationWindow window) {
		super();
		this.window=window;
		setText("TIF");
	}
	
	public void setParent(CTabFolder parent) {
		this.parent = parent;
	}

	public void setSms(String[] sms) {
		this.sms = sms;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	public void run() {
		try{
			CTabItem tab=null;
						
			// Only the default "NUE" id hides the main window's background and repaints the
			// folder.
			if(id.equals("NUE")){
				PrincipalForm.getFondo().setVisible(false);
				parent.setBackground(window.getShell().getDisplay().getSystemColor(
				SWT.COLOR_WIDGET_BACKGROUND));				
			}
			
			ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
			sc.setBackground(new Color(parent.getDisplay(),255,255,255));
			if(parent.getItemCount()>0){
				MessageBox mb=new MessageBox(parent.getShell(),SWT.ICON_WARNING | SWT.YES | SWT.NO);
				mb.setText(VersionAction.getNmSistema());
				mb.setMessage("¿Está seguro de crear un Nuevo TIF y Cerrar el(los) actual(es) documento(s)?");
				int rc=mb.open();
				if(rc==SWT.YES){
					// Disposing from the last index down keeps the indexes of the remaining items
					// valid.
					for(int i=parent.getItemCount()-1; i>=0; i--)
						parent.getItem(i).dispose();
					crear=true;
				}else{
					// The scrolled composite was created before the prompt, so without this it
					// would stay in the folder as a child with no tab.
					sc.dispose();
					crear=false;
				}
			}else
				crear=true;
			
			if(crear){
				tab= new CTabItem(parent, SWT.CLOSE);
				tab.setControl(sc);
				tab.setText("Nuevo TIF");
				parent.setSelection(tab);
				Composite pesta=new Composite(sc, SWT.NONE);
				// This fixed size sets how far the scrolled composite can scroll.
				pesta.setSize(820,1072);
				pesta.setBackground(new Color(parent.getDisplay(),255,255,255));
				
				TIFForm form=new TIFForm(pesta,id,sms,null,null,parent);
				tab.setData("tif",form);			
				sc.setContent(pesta);
			}
		}catch(Exception e){
			e.printStackTrace();
		}		
	}			
}
