/*
 * Builds an SWT group holding a check-box table of observations (a type and a content per row),
 * with Modificar, Eliminar and Agregar links that edit the rows. load fills the table from the
 * "Observaciones" items of a ContainerItem. create turns the rows into an ObservacionesType on a
 * CpfType. Agregar and Modificar open a modal shell built by getForm, whose tipo and contenido
 * widgets are shared fields read by setForm and by the button listeners. The content column
 * narrows to tc_min once the table has more than three rows and returns to tc_max otherwise.
 */
package cpf.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.AreaText;
import gui.componentes.Lista;
import gui.util.Util;

import java.util.Enumeration;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

import properties.util.PropertiesUtil;

import tif.schema.DocumentoType;
import tif.schema.ObjectFactory;

public class Observaciones 
{
    /**
     * Owner of the group; its shell is the parent of the message boxes, and its display hosts the
     * modal forms.
     */
    private Composite parent;

	private Group	composite;

	private Color   guiColor;
    private Image   winLogo;
    private Font 	fuente;
    private Table 	grilla;

    private TableColumn tc_contenido;

	/**
	 * Rebuilt on every getForm call, so listeners always read the widgets of the form built most
	 * recently.
	 */
	private Lista 	tipo;
	private AreaText contenido;

    /**
     * Window id; "MOD" or "ACL" makes create demand at least one row whose type is "MOT".
     */
    private String id;	

    /**
     * Calls init last, so the group and table exist before setPropiedades, load or create can be
     * used.
     */
    public Observaciones(Composite parentWin,String idWin,Color guiColor,Font fuente,Image winLogo)
    {
        parent 		= parentWin;
        id			= idWin;

        this.guiColor 	= guiColor;
        this.fuente		= fuente;
        this.winLogo	= winLogo;
        
        init();
    }
    
    /**
	 * Propiedades del componente Observaciones
	 * 
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
    public void setPropiedades(int x,int y,int width,int height)
    {
        // Only positions the group; init places its children at fixed coordinates inside it.
        composite.setBounds( new org.eclipse.swt.graphics.Rectangle(x, y, width, height));   	
    }
        
	public void init()
	{
		composite = new Group(parent,SWT.NONE);
        composite.setBackground(guiColor);
        composite.setFont(fuente);
        composite.setText("Observaciones");

        Link mod_observa = new Link(composite,SWT.NONE);
		mod_observa.setBounds(10,20,45,15);
		mod_observa.setBackground(guiColor);
		mod_observa.setText("<a>Modificar</a>");
		mod_observa.addListener(SWT.Selection,new Listener()
		{
			public void handleEvent(Event event)
			{
				// Counts checked rows first, so Modificar acts only when exactly one row is
				// checked; zero and several give different warnings.
				int cont = 0;
				for(int i = 0; i < grilla.getItemCount();i++)
				{
					if( grilla.getItem(i).getChecked() )
						cont++;
				}
				
				if( cont == 1 )
				{
					for(int i = 0; i < grilla.getItemCount();i++)
					{
						TableItem tbi = grilla.getItem(i);

						if( tbi.getChecked() )
						{
							modificar(tbi); break;
						}
					}
				}
				else
				{
					MessageBox mensaje = new MessageBox (parent.getShell(),SWT.ICON_WARNING | SWT.YES); 
					mensaje.setText("Observaciones");
					if( cont == 0 )
						mensaje.setMessage("Debe seleccionar una Observación");
					else
						mensaje.setMessage("Debe seleccionar sólo una Observación");
					mensaje.open();
				}
			}
		});

		

		Link del_observa = new Link(composite,SWT.NONE);
		del_observa.setBounds(61,20,38,15);
		del_observa.setBackground(guiColor);
		del_observa.setText("<a>Eliminar</a>");
		del_observa.addListener(SWT.Selection,new Listener()
		{
			public void handleEvent(Event event)
			{
				eliminar();
			}
		});
		

		Link add_observa = new Link(composite,SWT.NONE);
		add_observa.setBounds(105,22,41,15);
		add_observa.setBackground(guiColor);
		add_observa.setFont(fuente);
		add_observa.setText("<a>Agregar</a>");
		add_observa.addListener(SWT.Selection,new Listener()
		{
			public void handleEvent(Event event)
			{
				agregar();
			}
		});
		
		
		// SWT.CHECK gives each row a check box, and the Modificar and Eliminar links act on those
		// checks rather than on the table selection.
		grilla = new Table (composite,SWT.CHECK|SWT.BORDER|SWT.FULL_SELECTION);
		grilla.setBounds(10,40,380,69);
		grilla.setHeaderVisible(true);
		grilla.setLinesVisible(true);

		grilla.addSelectionListener(new SelectionListener()
		{
			TableItem tbi = null;
			public void widgetSelected(SelectionEvent evt)
			{
				// Unchecks every row and checks the selected one, so selecting a row leaves it as
				// the only checked row.
				tbi = (TableItem)evt.item;

				for (int i = 0; i < grilla.getItemCount(); i++)
					grilla.getItem(i).setChecked(false);

				tbi.setChecked(true);
			}
			public void widgetDefaultSelected(SelectionEvent evt){ }
		});

		TableColumn tc_nombre = new TableColumn (grilla,SWT.LEFT);
		tc_nombre.setText ("Tipo");
		tc_nombre.setWidth(56);

		tc_contenido = new TableColumn (grilla,SWT.LEFT);
		tc_contenido.setText ("Contenido");
		// Java sets field initializers before the constructor body runs init, so tc_max is already
		// 320 here even though it is declared further down.
		tc_contenido.setWidth(tc_max);

	}

	public void load(ContainerItem cointem)
	{
		try
		{
    		// With no "Observaciones" container the table is left as it is.
    		if(cointem.existContainer("Observaciones"))
    		{
	            Enumeration enu = cointem.getContainer("Observaciones").getItems();

	            while(enu.hasMoreElements())
	            {
	                ContainerItem cinItem = (ContainerItem)enu.nextElement();
					Properties propiedades = cinItem.getAttributes();

					// "LOAD" mode compares against every row, checked or not. An item counts as a
					// duplicate if its name or its content matches a row already in the table,
					// including rows from an earlier load.
					if(!existeObservacion("LOAD",propiedades.getProperty("nombre",""),propiedades.getProperty("contenido","")) )
					{
						TableItem itemTabla = new TableItem(grilla,SWT.NONE);

						// Empty or missing attributes leave that cell blank instead of failing.
						if(propiedades.get("nombre") != null && !propiedades.get("nombre").equals(""))
							itemTabla.setText(0, (String)propiedades.get("nombre") );

						if(propiedades.get("contenido") != null && !propiedades.get("contenido").equals(""))
							itemTabla.setText(1, (String)propiedades.get("contenido") );

						// Example: adding the fourth row gives a count of 4, which is more than 3,
						// so the width becomes 303. With three or fewer rows it is 320.
						if(grilla.getItemCount() > 3)
							tc_contenido.setWidth(tc_min);
						else
							tc_contenido.setWidth(tc_max);

					}
					else
					{
						MessageBox mensaje = new MessageBox(parent.getShell(),SWT.ICON_ERROR | SWT.YES);
						mensaje.setText("Observaciones");
						mensaje.setMessage("Observación duplicada. No se cargarán los datos contenidos en <Observaciones>");
						mensaje.open();
						
						// On the first duplicate the table is passed to Util.cleanGrilla, the
						// column width is reset and no further items are read.
						Util.cleanGrilla(grilla);
						tc_contenido.setWidth(tc_max);
						break;
					}
	            }
			}
		}
		catch(Exception e)
		{
			// Exceptions are only printed; rows added before the failure stay in the table.
			e.printStackTrace();
		}
	}

	/**
	 * Retorna true o false si se pudieron o no crear las Observaciones
	 * 
	 * @param cpfitype -> CpfType
	 */
	@SuppressWarnings("unchecked")
	public boolean create(DocumentoType.CpfsType.CpfType cpfitype)
	{
		ObjectFactory factory 	= new ObjectFactory();
		boolean crear 			= false;
		// items starts at 1 and is incremented at the end of the body, so the while runs at most
		// once. An error breaks out before the increment.
		int items				= 1;
		int fcont				= 0;
		int cont 				= 0;
		boolean error			= false;
		boolean mod				= false;
		boolean mot				= false;

		try
		{
			if(grilla.getItemCount() > 0)
			{
				// For MOD and ACL the rows are scanned for the type "MOT", compared after
				// trimming.
				if( id.equals("MOD") || id.equals("ACL") )
				{
					mod 	= true;
					
					for(int g = 0;g < grilla.getItemCount();g++)
					{
						TableItem item = grilla.getItem(g);

						if( item.getText(0).trim().equals("MOT") )
						{
							mot = true;
							break;
						}
					}
				}

				// Fails only when mod is true and mot is false. When id is neither MOD nor ACL,
				// mot stays false and the check passes.
				if( (!mod && !mot) || (mod && mot) )
				{
					while(items == 1)
					{
						DocumentoType.CpfsType.CpfType.ObservacionesType xmlobservaciones 				= factory.createDocumentoTypeCpfsTypeCpfTypeObservacionesType();
						DocumentoType.CpfsType.CpfType.ObservacionesType.ObservacionType 	xmlobservacion = null;

						MessageBox mensaje = new MessageBox( parent.getShell(),SWT.ICON_ERROR | SWT.YES );
						mensaje.setText("Observaciones");

						for(int f = 0;f < grilla.getItemCount();f++)
						{
							// fcont is reset for each row and reaches 2 only when both type and
							// content are set, which is when the row is added.
							fcont = 0;
							TableItem item = grilla.getItem(f);
							xmlobservacion = factory.createDocumentoTypeCpfsTypeCpfTypeObservacionesTypeObservacionType();

							// The first row with a blank type or content shows a message and stops
							// the loop, so no later row is checked.
							if(item.getText(0).trim().equals(""))
							{
								mensaje.setMessage("Debe ingresar Tipo para la observación" + " " + item.getText(0) );
								mensaje.open();
								error = true;
								break;
							}
							else
							{
								xmlobservacion.setNombre(item.getText(0).trim());
								fcont++;
							}

							if(item.getText(1).trim().equals(""))
							{
								mensaje.setMessage("Debe ingresar Contenido para la observación" + " " + item.getText(0) );
								mensaje.open();
								error = true;
								break;
							}
							else
							{
								xmlobservacion.setContenido(item.getText(1).trim() );
								fcont++;
							}

							if(fcont == 2) // Posicion de la ultima propiedad ingresada
								xmlobservaciones.getObservacion().add(xmlobservacion);
						}

						// The observations are attached only if every row was valid. Example: with
						// three rows and blank content in the second, error is set and cpfitype is
						// left untouched.
						if( !error )
						{
							// Incluye las Observaciones al CpfType
							cpfitype.setObservaciones(xmlobservaciones);
						}
						else
							break;
						items++;
					}
					crear = error ? false :true;
				}
				else
				{
					MessageBox mensaje = new MessageBox( parent.getShell(),SWT.ICON_ERROR | SWT.YES );
					mensaje.setText("Observaciones");
					mensaje.setMessage("Debe ingresar el motivo de la Modificación o Aclaración (Observación de Tipo MOT)");
					mensaje.open();
					crear = false;
				}
			}
			else
			{
				// An empty table fails for MOD and ACL, which need a MOT row. Otherwise it
				// succeeds without setting any observations.
				if( id.equals("MOD") || id.equals("ACL") )
				{
					MessageBox mensaje = new MessageBox( parent.getShell(),SWT.ICON_ERROR | SWT.YES );
					mensaje.setText("Observaciones");
					mensaje.setMessage("Debe ingresar el motivo de la Modificación o Aclaración (Observación de Tipo MOT)");
					mensaje.open();
					crear = false;
				}
				else
					crear = true;
			}

		}
		catch(Exception e)
		{
			// crear is set true only as the last step of a branch, so any exception returns false.
			e.printStackTrace();

			MessageBox mensaje = new MessageBox( parent.getShell(),SWT.ICON_ERROR | SWT.YES );
			mensaje.setText(VersionAction.getNmSistema() + " (Observaciones)");
			mensaje.setMessage("Error en el ingreso de datos");
			mensaje.open();
		}

		return crear;
	}

   	private Composite getForm()
	{
		// Builds a new application-modal shell on every call and replaces tipo and contenido. The
		// type list comes from tipo-obs.xml under Util.getPATH(), and the content is limited to
		// 1024 characters.
		Shell shell = new Shell(parent.getDisplay(), SWT.CLOSE | SWT.APPLICATION_MODAL)	;
		shell.setSize(300,210);
		Util.centraVentana(shell);
		shell.setImage(winLogo);
        shell.setBackground(guiColor);

        tipo = new Lista(shell, PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/sollenex/gui/properties/tipo-obs.xml")));
        tipo.setPropiedades(10, 20, 75, 200);
        tipo.setEtiqueta("Tipo");

        contenido = new AreaText(shell);
        contenido.setPropiedades(10, 45, 75, 200, 70);
        contenido.setEtiqueta("Contenido");
        contenido.getCaja().setTextLimit(1024);
     
		return shell;
	}

	
	private void setForm(TableItem tbi)
	{
        // Maps the row's type text back to its code through the same tipo-obs.xml, so the list
        // shows the row's current type.
        tipo.setSeleccion( PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/sollenex/gui/properties/tipo-obs.xml"), tbi.getText(0)) );
        contenido.setText(	 tbi.getText(1) );
	}

	
	private void agregar()
	{
		// In SWT, open returns right away; everything after it happens in the button listeners.
		final Shell form = (Shell)getForm();
		form.setText("Agregar Observación");

		Button btnAdd = new Button(form,SWT.NONE);
		btnAdd.setBounds(67,form.getBounds().height - 65,80,25);
		btnAdd.setText("Agregar");
		btnAdd.addListener(SWT.Selection,new Listener()
		{
			public void handleEvent(Event event)
			{
				// A row is added only when both fields are non-blank after trimming; the untrimmed
				// text is stored, and duplicates are not checked.
				if(!tipo.getText().trim().equals("")
						&& !contenido.getText().trim().equals("") )
				{
					TableItem tabla = new TableItem(grilla,SWT.NONE);

					tabla.setText(0,tipo.getText());
					tabla.setText(1,contenido.getText());
					form.close();
					
					if(grilla.getItemCount() > 3)
						tc_contenido.setWidth(tc_min);
					else
						tc_contenido.setWidth(tc_max);
				}
				else
				{
					MessageBox mensaje = new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
					mensaje.setText("Observaciones");
					mensaje.setMessage("Debe ingresar todos los datos de la Observación");
					mensaje.open();
				}
			}
		});
		
		Button btnCancel = new Button(form,SWT.NONE);
		btnCancel.setBounds(153,form.getBounds().height - 65,80,25);
		btnCancel.setText("Cancelar");
		btnCancel.addListener(SWT.Selection,new Listener()
		{
			public void handleEvent(Event event)
			{
				form.close();
			}
		});
		
		form.open();

	}

	/**
	 * Widths of the content column for more than three rows (tc_min) and for three or fewer
	 * (tc_max).
	 */
	private int tc_min  = 303;
	private int tc_max	= 320;
	
	private void modificar(final TableItem tbi)
	{
		final Shell form = (Shell)getForm();
		form.setText("Modificar Observación");
		// Must follow getForm, which creates the widgets that setForm fills.
		setForm(tbi);
		
		Button btnAdd = new Button(form,SWT.NONE);
		btnAdd.setSize(80,25);
		btnAdd.setLocation(67,form.getBounds().height - 65);
		btnAdd.setText("Modificar");
		btnAdd.addListener(SWT.Selection,new Listener()
		{
			public void handleEvent(Event event)
			{
				if(!tipo.getText().trim().equals("")
						&& !contenido.getText().trim().equals("") )
				{
					MessageBox mensaje = new MessageBox(form,SWT.ICON_QUESTION | SWT.YES | SWT.NO);
					mensaje.setText("Modificar");
					mensaje.setMessage("¿Está seguro de Modificar la Observación?");
					// Only YES writes the values back into the row captured as tbi; the form
					// closes whatever the answer.
					if(mensaje.open() == SWT.YES)
					{
						tbi.setText(0,tipo.getText());
						tbi.setText(1,contenido.getText());
					}
					form.close();
				}
				else
				{
					MessageBox mensaje = new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
					mensaje.setText("Observaciones");
					mensaje.setMessage("Debe ingresar todos los datos de la Observación");
					mensaje.open();
				}
			}
		});
		
		Button btnCancel = new Button(form,SWT.NONE);
		btnCancel.setSize(80,25);
		btnCancel.setLocation(153,form.getBounds().height - 65);
		btnCancel.setText("Cancelar");
		btnCancel.addListener(SWT.Selection,new Listener()
		{
			public void handleEvent(Event event)
			{
				form.close();
			}
		});

		form.open();
	}

	private void eliminar()
	{
		int cont = 0;
		
		if(grilla.getItemCount() > 0)
		{
			// Walks from the last row back to the first, so disposing a row does not shift the
			// indices of rows still to be visited.
			for(int f = grilla.getItemCount() - 1; f >= 0;f--)
			{
				TableItem item = grilla.getItem(f);

				if(item.getChecked())
				{
					// Counts every checked row even if the user answers NO, so the warning below
					// appears only when no row was checked.
					cont++;
					
					MessageBox delobserva = new MessageBox(parent.getShell(),SWT.ICON_QUESTION | SWT.YES | SWT.NO);
					delobserva.setText("Eliminar Observación");
					delobserva.setMessage("¿Está seguro de Eliminar la Observación [ " + item.getText(0) + " ]?");

					if(delobserva.open() == SWT.YES)
					{
						item.dispose();

						if(grilla.getItemCount() > 3)
							tc_contenido.setWidth(tc_min);
						else
							tc_contenido.setWidth(tc_max);
					}
				}
			}
		}
		
		if( cont == 0 )
		{
			MessageBox mensaje = new MessageBox (parent.getShell(),SWT.ICON_WARNING | SWT.YES); 
			mensaje.setText("Observaciones");
			mensaje.setMessage("Debe seleccionar una Observación");
			mensaje.open();
		}
		
	}
	
	/**
	 * Returns true when any row's type equals the trimmed nombre or its content equals the trimmed
	 * contenido. Example: rows ("OBS","a") and input ("MOT","a") match on content. In "MOD" mode
	 * checked rows are skipped, so a checked row never counts as its own duplicate.
	 */
	private boolean existeObservacion(String modo,String nombre,String contenido)
	{
		boolean existe = false;

		 for(int i = 0;i < grilla.getItemCount();i++)
		 {
			 TableItem item = grilla.getItem(i);

			 if(modo.equals("MOD") )
			 {
				 if(!item.getChecked() && (	nombre.trim().equals(item.getText(0))
						 				||	contenido.trim().equals(item.getText(1))) )
				 {
					 existe = true; break;
				 }
			 }
			 else
			 {
				 if( nombre.trim().equals(item.getText(0))
						 				||	contenido.trim().equals(item.getText(1)) )
				 {
					 existe = true; break;
				 }
			 }
		 }

		 return existe;
	}

}
