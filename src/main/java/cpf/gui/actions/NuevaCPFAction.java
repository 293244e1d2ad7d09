/*
 * Opens a new closable tab in the given tab folder that holds a white scrollable panel with a CPF
 * form. The form is built from the configured id, message array and general data. The setters
 * supply the folder, messages, general data and id before run is called. run hides the main
 * window's background only when the id is "NUE", and stores the form on the tab under the key
 * "cpf" so it can be looked up later.
 */
package cpf.gui.actions;

import sollenex.gui.form.CPFForm;
import sollenex.gui.form.PrincipalForm;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;

import tif.gui.componentes.DatosGenerales;

public class NuevaCPFAction extends Action
{
	ApplicationWindow window;
	private CTabFolder parent;
	private String[] sms;
	private String id = "NUE";
	private DatosGenerales datosGrales;
	
	
	public NuevaCPFAction(ApplicationWindow window)
	{
		this.window = window;
		
		setText("asdfasdfasdfasdf");
	}
	
	
	public void setParent(CTabFolder parent){
		this.parent = parent;
	}
	
	public void setSms(String[] sms){
		this.sms = sms;
	}
	
	public void setDatosGrales(DatosGenerales datosGrales){
		this.datosGrales = datosGrales;
	}
	
	public void setId(String id){
		this.id = id;
	}
	
	/**
	 * Expects setParent and setDatosGrales to have been called; the id defaults to "NUE".
	 */
	public void run() 
	{
		try 
		{
			if(id.equals("NUE")){
				PrincipalForm.getFondo().setVisible(false);
			}
			
			ScrolledComposite sc = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
			sc.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
			
			CTabItem tabItem = new CTabItem(parent, SWT.CLOSE);
			tabItem.setControl(sc);
			// The item count is read after the new item is added, so a folder that had 2 tabs gets
			// the title "CPF :: 3".
			tabItem.setText("CPF :: " + parent.getItemCount() + "");
		
			parent.setSelection(tabItem); // Seleccionar pestaña actual
			Composite cpf = new Composite(sc, SWT.NONE);
			cpf.setSize(820, 942);
			cpf.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
			
			CPFForm cpfform = new CPFForm(cpf, this.id, sms, datosGrales, false);
			cpfform.setParent(parent);
			
			tabItem.setData("cpf", cpfform);	
			
			sc.setContent(cpf);
		} 
		catch (Exception e)
		{
			// Exceptions are printed and swallowed, so the caller gets no signal that the tab was
			// not built.
			e.printStackTrace();		
		}				
	}
	
}
