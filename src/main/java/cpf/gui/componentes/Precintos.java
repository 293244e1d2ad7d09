/*
 * Builds an SWT group holding a checkable table of seals, each a number and a type, with links
 * that add, modify or delete rows through modal forms. `load` fills the table from the "Precintos"
 * container of a `ContainerItem`, and `create` writes the rows back into a `CpfType`. The rows'
 * check state is shared by every action: a table selection leaves just the event's row checked,
 * modify needs exactly one checked row, delete confirms each checked row, and the duplicate test
 * skips checked rows when modifying. After each add, load or delete, the type column width is
 * recomputed from the row count.
 */
package cpf.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.Campo;
import gui.util.Util;

import java.util.Enumeration;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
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

import tif.schema.DocumentoType;
import tif.schema.ObjectFactory;

public class Precintos {
	// ********* ATRIBUTOS  ***********
	private Composite parent;
	private Group composite;
	private Color guiColor;
	private Image winLogo;
	private Font fuente;
	private Table grilla;
	private TableColumn tc_tipo;
	/**
	 * Widths for the type column: `tc_max` (188) while the table has up to three rows, `tc_min`
	 * (171) once it has more, so the fourth row added narrows the column by 17.
	 */
	private int tc_min=171, tc_max=188;
	/**
	 * Input fields of the most recent dialog; `getForm` replaces them on every call, and the add
	 * and modify button listeners read them when clicked.
	 */
	private Campo tipo, numero;

	// ********* CONSTRUCTOR  ***********
	public Precintos(Composite parent0, Color guiColor0, Font fuente0, Image winLogo0) {
		parent= parent0;
		guiColor= guiColor0;
		fuente= fuente0;
		winLogo= winLogo0;
		// `init` creates `composite` and the table, so it must run before `setPropiedades` or
		// `load` touch them.
		init();
	}

	// ********* PROPIEDADES DEL COMPONENTE  ***********
	public void setPropiedades(int x, int y, int ancho, int alto) {
		composite.setBounds(new Rectangle(x, y, ancho, alto));
	}

	public void init(){
		// ********* GRUPO  ***********
		composite = new Group(parent, SWT.NONE);
		composite.setBackground(guiColor);
		composite.setFont(fuente);
		composite.setText("Precintos");

		// ********* MODIFICAR  ***********
		Link modificar= new Link(composite, SWT.NONE);
		modificar.setBounds(10, 20, 45, 15);
		modificar.setBackground(guiColor);
		modificar.setText("<a>Modificar</a>");
		modificar.addListener (SWT.Selection, new Listener () {
			public void handleEvent(Event event) {
				// Counts the checked rows first; the modify form opens only for exactly one,
				// otherwise the warning text tells apart none from more than one.
				int count=0;
				for (int i=0; i<grilla.getItemCount(); i++) {
					TableItem item= grilla.getItem(i);
					if(item.getChecked()) {
						count+= 1;
					}
				}
				if (count==1) {
					for (int i=0; i<grilla.getItemCount(); i++) {
						TableItem item= grilla.getItem(i);
						if(item.getChecked()) {
							modificar(item);
							break;
						}
					}
				} else {
					MessageBox mb= new MessageBox(parent.getShell(), SWT.YES|SWT.ICON_WARNING);
					mb.setText("Precintos");
					if(count==0)
						mb.setMessage("Debe seleccionar un Precinto");
					else
						mb.setMessage("Debe seleccionar s\u00f3lo un Precinto");
					mb.open();
				}
			}
		});

		// ********* BORRAR  ***********
		Link borrar= new Link(composite, SWT.NONE);
		borrar.setBounds(61, 20, 38, 15);
		borrar.setBackground(guiColor);
		borrar.setText("<a>Eliminar</a>");
		borrar.addListener (SWT.Selection, new Listener () {
			public void handleEvent(Event event) {
				eliminar();
			}
		});

		// ********* Agregar  ***********
		Link agregar= new Link(composite, SWT.NONE);
		agregar.setBounds(105, 22, 41, 15);
		agregar.setBackground(guiColor);
		agregar.setFont(fuente);
		agregar.setText("<a>Agregar</a>");
		agregar.addListener (SWT.Selection, new Listener () {
			public void handleEvent(Event event) {
				agregar();
			}
		});

		// ********* GRILLA DE PRECINTOS  ***********
		grilla= new Table(composite, SWT.CHECK|SWT.FULL_SELECTION|SWT.BORDER);
		grilla.setBounds(10, 40, 380, 69);
		grilla.setHeaderVisible(true);
		grilla.setLinesVisible(true);
		// Any selection event, including a checkbox toggle, unchecks every row and then checks
		// only the row carried by the event.
		grilla.addSelectionListener(new SelectionListener() {
			TableItem selected=null;

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				selected= (TableItem)e.item;
				for (int i=0; i<grilla.getItemCount(); i++) {
					grilla.getItem(i).setChecked(false);
				}
				selected.setChecked(true);
			}
		});
		// Column 0 holds the number and column 1 the type; every `getText(0)`/`getText(1)` and
		// `setText(0|1, ...)` in this class relies on that order.
		TableColumn tc= new TableColumn(grilla, SWT.LEFT);
		tc.setText("N\u00famero");
		tc.setWidth(tc_max);

		tc_tipo= new TableColumn(grilla, SWT.LEFT);
		tc_tipo.setText("Tipo");
		tc_tipo.setWidth(tc_max);
	}

	/**
	 * Each child of the "Precintos" container becomes one row, checked for duplicates against the
	 * rows already in the table, including those added earlier in this same call. Exceptions are
	 * printed and swallowed, so rows loaded before the failure stay in the table.
	 */
	public void load(ContainerItem containerItem){
		try{
			if (containerItem.existContainer("Precintos")){
				Enumeration enumeration = containerItem.getContainer("Precintos").getItems();
				while (enumeration.hasMoreElements()){
					Properties properties = ((ContainerItem) enumeration.nextElement()).getAttributes();
					// A missing number is compared as "", so two entries without a number collide:
					// the second matches the first row's empty column 0 and triggers the duplicate
					// branch.
					if (!existePrecinto("LOAD", (String) properties.get("tipo"), properties.getProperty("numero", ""))) {
						TableItem ti= new TableItem(grilla, SWT.NONE);
						// Null or empty values leave the cell unset, and it then reads back as "".
						if (properties.get("numero")!=null && !properties.get("numero").equals(""))
							ti.setText(0, (String) properties.get("numero"));
						if (properties.get("tipo")!=null && !properties.get("tipo").equals(""))
							ti.setText(1, (String) properties.get("tipo"));
						if(grilla.getItemCount()>3)
							tc_tipo.setWidth(tc_min);
						else
							tc_tipo.setWidth(tc_max);
					} else {
						// On the first duplicate the whole load is abandoned: the message is
						// shown, `Util.cleanGrilla` is applied to the table, the width is reset to
						// `tc_max` and the loop stops.
						MessageBox mb=new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_ERROR) ;
						mb.setText("Precintos");
						mb.setMessage("Precinto duplicado. No se cargar\u00e1n los datos contenidos en <Precintos>");
						mb.open();
						Util.cleanGrilla(grilla);
						tc_tipo.setWidth(tc_max);
						break;
					}
				}
			}
		}catch (Exception excepcion){
			excepcion.printStackTrace();
		}
	}

	/**
	 * Returns true when the table is empty, leaving `cpf` untouched, or when every row has a
	 * number, in which case a fresh `PrecintosType` holding one `PrecintoType` per row is set on
	 * `cpf`. The do-while body runs once, since both of its exits break.
	 */
	public boolean create(DocumentoType.CpfsType.CpfType cpf){
		ObjectFactory factory = new ObjectFactory();
		boolean fin= false;
		int i=0, j=0, error=0;
		try{
			if(grilla.getItemCount()>0){
				do{

					DocumentoType.CpfsType.CpfType.PrecintosType gcontainer = factory.createDocumentoTypeCpfsTypeCpfTypePrecintosType ();
					MessageBox mb= new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_ERROR);
					mb.setText("Precintos");
					for(i=0;i<grilla.getItemCount();i++){
						//Obtener Item de la Grilla
						TableItem item = grilla.getItem(i);

						//Crear Contenedor Items para Item, e Ingresar Datos
						DocumentoType.CpfsType.CpfType.PrecintosType.PrecintoType container = factory.createDocumentoTypeCpfsTypeCpfTypePrecintosTypePrecintoType  ();
						boolean flag= false;

						// The first row with a blank number shows the message, sets `error` and
						// stops the loop, so `cpf` is not changed and the method returns false.
						if (item.getText(0).trim().equals("")){
							mb.setMessage("Debe ingresar N\u00famero para precinto "+item.getText(0));
							mb.open();
							error=1;
							break;
						}
						container.setNumero(item.getText(0).trim());
						// `flag` is already true once the number is set, so each row that passes
						// the blank check is added to `gcontainer`.
						flag= true;

						// Type is optional; a blank type leaves it unset on the container, and
						// both values are stored trimmed.
						if (!item.getText(1).trim().equals("")){
							container.setTipo(item.getText(1).trim());
							flag= true;
						}
						if (flag) {
							gcontainer.getPrecinto().add(container);
						}
					}
					if(error!=1){
						cpf.setPrecintos(gcontainer);
						fin=true;
						break;
					}
					break;
				}while(!fin);
			}
			else
				fin= true;
		}catch (Exception e){
			e.printStackTrace();
			// `fin` only becomes true after `setPrecintos`, so an exception here makes the method
			// return false.
			MessageBox mb= new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_ERROR);
			mb.setText(VersionAction.getNmSistema()+" (Precintos)");
			mb.setMessage("Error en el ingreso de datos");
			mb.open();
		}
		return fin;
	}

	private Composite getForm() {
		// Each call builds a new application-modal 300x165 shell with two fields; the caller adds
		// its own buttons and opens it. `Shell.open` does not wait for the dialog, so the button
		// listeners do the actual work later.
		Shell shell= new Shell(parent.getDisplay(), SWT.CLOSE | SWT.APPLICATION_MODAL);
		shell.setSize(300, 165);
		Util.centraVentana(shell);
		shell.setImage(winLogo);
		shell.setBackground(guiColor);

		// ******  NUMERO ***********
		numero= new Campo(shell);
		numero.setPropiedades(10, 20, 75, 195);
		numero.setEtiqueta("N\u00famero");

		// ******  TIPO ***********
		tipo= new Campo(shell);
		tipo.setPropiedades(10, 45, 75, 195);
		tipo.setEtiqueta("Tipo");
		return shell;
	}

	private void setForm(TableItem tableItem) {
		// Copies number and type from the row into the new form's fields so the user edits the
		// current values.
		numero.setText(tableItem.getText(0));
		tipo.setText(tableItem.getText(1));
	}

	private void agregar() {
		final Shell form= (Shell)getForm();
		form.setText("Agregar Precinto");

		// ********* BOTON AGREGAR ***********
		Button guardar= new Button(form, SWT.NONE);
		// Buttons sit 65 pixels above the shell's bottom edge; with a height of 165 that puts them
		// at y=100.
		guardar.setBounds(67, form.getBounds().height-65, 80, 25);
		guardar.setText("Agregar");
		guardar.addListener(SWT.Selection, new Listener() {		// listener para el evento del boton Agregar
			public void handleEvent(Event event) {
				if(!numero.getText().trim().equals("")){
					// Duplicates are judged on the trimmed number alone, while the row stores the
					// untrimmed text; " 12" and "12" therefore count as the same seal.
					if(!existePrecinto("AGR", tipo.getText(), numero.getText())){
						TableItem ti= new TableItem(grilla, SWT.NONE);
						ti.setText(0, numero.getText());
						ti.setText(1, tipo.getText());
						// The width update after `close` uses the row count that already includes
						// the new row.
						form.close();
						if(grilla.getItemCount()>3)
							tc_tipo.setWidth(tc_min);
						else
							tc_tipo.setWidth(tc_max);
					} else {
						MessageBox mb= new MessageBox(form, SWT.YES | SWT.ICON_WARNING);
						mb.setText("Precintos");
						mb.setMessage("El Precinto ya existe");
						mb.open();
					}
				} else {
					MessageBox mb= new MessageBox(form, SWT.YES | SWT.ICON_WARNING);
					mb.setText("Precintos");
					mb.setMessage("Debe ingresar N\u00famero para el Precinto");
					mb.open();
				}
			}
		});

		// ********* BTN CANCELAR  ***********
		Button btnCancelar= new Button(form, SWT.NONE);
		btnCancelar.setBounds(153, form.getBounds().height-65, 80, 25);
		btnCancelar.setText("Cancelar");
		btnCancelar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				form.close();
			}
		});

		form.open();
	}

	private void modificar(final TableItem tableItem){
		final Shell form= (Shell)getForm();
		form.setText("Modificar Precinto");
		setForm(tableItem);

		// ********* BOTON MODIFICAR ***********
		Button btnModificar= new Button(form, SWT.NONE);
		btnModificar.setSize(80, 25);
		btnModificar.setLocation(67, form.getBounds().height-65);
		btnModificar.setText("Modificar");
		btnModificar.addListener(SWT.Selection, new Listener() {		// listener para el evento del boton Modificar
			public void handleEvent(Event event) {
				if(!numero.getText().trim().equals("")){
					// "MOD" skips checked rows, and `modificar` is only reached with exactly one
					// checked row, so the edited row may keep its own number without being
					// reported as a duplicate.
					if(!existePrecinto("MOD", tipo.getText(), numero.getText())){
						MessageBox mb= new MessageBox(form, SWT.YES|SWT.NO|SWT.ICON_QUESTION);
						mb.setText("Modificar");
						mb.setMessage("\u00bfEst\u00e1 seguro de Modificar el Precinto?");
						// Answering No still closes the form, leaving the row unchanged.
						if(mb.open()==SWT.YES){
							tableItem.setText(0, numero.getText());
							tableItem.setText(1, tipo.getText());
						}
						form.close();
					} else {
						MessageBox mb= new MessageBox(form, SWT.YES | SWT.ICON_WARNING);
						mb.setText("Precintos");
						mb.setMessage("El Precinto Modificado ya existe");
						mb.open();
					}
				} else {
					MessageBox mb= new MessageBox(form, SWT.YES | SWT.ICON_WARNING);
					mb.setText("Precintos");
					mb.setMessage("Debe ingresar N\u00famero para el Precinto");
					mb.open();
				}
			}
		});

		// ********* BTN CANCELAR  ***********
		Button btnCancelar= new Button(form, SWT.NONE);
		btnCancelar.setSize(80, 25);
		btnCancelar.setLocation(153, form.getBounds().height-65);
		btnCancelar.setText("Cancelar");
		btnCancelar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				form.close();
			}
		});

		form.open();
	}

	private void eliminar(){
		int count=0;
		if(grilla.getItemCount()>0){
			// Walks from the last row down so that disposing a row does not shift the indices
			// still to be visited. Each checked row gets its own confirmation.
			for(int i= grilla.getItemCount()-1; i>=0; i--){
				TableItem item= grilla.getItem(i);
				if(item.getChecked()){
					// `count` grows for every checked row whatever the answer, so the warning
					// below appears only when no row was checked.
					count+= 1;
					MessageBox mb= new MessageBox(parent.getShell(), SWT.YES|SWT.NO|SWT.ICON_QUESTION);
					mb.setText("Eliminar Precinto");
					mb.setMessage("\u00bfEst\u00e1 seguro de Eliminar el Precinto [ "+item.getText(0)+" ]?");
					if(mb.open()==SWT.YES){
						item.dispose();
						if(grilla.getItemCount()>3)
							tc_tipo.setWidth(tc_min);
						else
							tc_tipo.setWidth(tc_max);
					}
				}
			}
		}
		if (count==0){
			MessageBox mb= new MessageBox(parent.getShell(), SWT.YES|SWT.ICON_WARNING);
			mb.setText("Precintos");
			mb.setMessage("Debe seleccionar un Precinto");
			mb.open();
		}
	}

	/**
	 * Matches on the trimmed number against the trimmed column 0 only. Outside MOD mode every row
	 * is compared.
	 */
	private boolean existePrecinto(String modo, String tipo, String numero) {
		// A linear scan that stops at the first match; an empty table always returns false.
		for (int i=0; i<grilla.getItemCount(); i++) {
			TableItem item= grilla.getItem(i);
			if(modo.equals("MOD")){
				// For example, editing only the type of the checked row "12" finds no match, but
				// renaming it to another row's number does.
				if (!item.getChecked() && (numero.trim()).equals(item.getText(0).trim()))
					return true;
			}
			else{
				if (numero.trim().equals(item.getText(0).trim()))
					return true;
			}
		}
		return false;
	}
}
