/*
 * Builds an SWT group with a two-column table of fletes (sector and monto) and links to add,
 * modify and delete rows. It fills the table from a ContainerItem's "Fletes" container and writes
 * the rows into a CpfType as a FletesType. The constructor calls init, which creates the group,
 * links and table, so setPropiedades only works after construction. Adding and modifying open a
 * modal Shell from getForm, whose Campo fields are kept in the shared sector and monto fields. The
 * load, add and edit paths all check existeFlete, which rejects repeated sector or monto values.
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

public class Fletes {
  private Composite parent;
  private Group composite;
  private Color guiColor;
  private Image winLogo;
  private Font fuente;
  private Table grilla;
  private TableColumn tc_monto;
  /**
   * Widths for the monto column: tc_min (171) once the table holds more than three rows, tc_max
   * (188) otherwise, so the column narrows by 17 pixels.
   */
  private int tc_min=171, tc_max=188;
  private Campo sector, monto;

  /**
   * The colors, font and logo are stored before init because init and the forms read them.
   */
  public Fletes(Composite parent,Color guiColor,Font fuente,Image winLogo) {
    this.parent=parent;
    this.guiColor=guiColor;
    this.fuente=fuente;
    this.winLogo=winLogo;
    init();
  }
//SETEO DE PROPIEDADES PRINCIPALES
  public void setPropiedades(int x, int y, int width, int height) {
    composite.setBounds(new Rectangle(x, y, width, height));
  }

  public void init() {
    composite = new Group(parent, SWT.NONE);
    composite.setBackground(guiColor);
    composite.setFont(fuente);
    composite.setText("Fletes");
    Link lnk_modificar=new Link(composite,SWT.NONE);
    lnk_modificar.setBounds(10,20,45,15);
    lnk_modificar.setBackground(guiColor);
    lnk_modificar.setText("<a>Modificar</a>");
    lnk_modificar.addListener(SWT.Selection,
      new Listener() {
        public void handleEvent(Event e) {
          // Counts the checked rows first, because editing is only allowed with exactly one. For
          // example, two checked rows give ck=2 and the "only one" warning, and none gives ck=0
          // and the "select one" warning.
          int ck=0;
          for(int i=0;i<grilla.getItemCount();i++) {
            TableItem tbi=grilla.getItem(i);
            if(tbi.getChecked()) { ck++; }
          }
          if(ck==1) {
            // A second pass finds the single checked row and opens the edit form for it.
            for(int i=0;i<grilla.getItemCount();i++) {
              TableItem tbi=grilla.getItem(i);
              if(tbi.getChecked()) {
                modificar(tbi);
                break;
              }
            }
          } else {
            MessageBox msg = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
            msg.setText("Fletes");
            if(ck==0) {
              msg.setMessage("Debe seleccionar un Flete");
            } else {
              msg.setMessage("Debe seleccionar sólo un Flete");
            }
            msg.open();
          }
        }
      }
    );
    Link lnk_quitar=new Link(composite,SWT.NONE);
    lnk_quitar.setBounds(61,20,38,15);
    lnk_quitar.setBackground(guiColor);
    lnk_quitar.setText("<a>Eliminar</a>");
    lnk_quitar.addListener(SWT.Selection,
      new Listener() {
        public void handleEvent(Event e) {
          eliminar();
        }
      }
    );
    Link lnk_agregar=new Link(composite,SWT.NONE);
    lnk_agregar.setBounds(105,22,41,15);
    lnk_agregar.setBackground(guiColor);
    lnk_agregar.setFont(fuente);
    lnk_agregar.setText("<a>Agregar</a>");
    lnk_agregar.addListener(SWT.Selection,
      new Listener() {
        public void handleEvent(Event e) {
          agregar();
        }
      }
    );
    grilla=new Table(composite,SWT.BORDER | SWT.FULL_SELECTION | SWT.CHECK);
    grilla.setBounds(10,40,380,69);
    grilla.setHeaderVisible(true);
    grilla.setLinesVisible(true);
    // Only one row may be checked at a time: selecting a row checks it alone
    grilla.addSelectionListener(new SelectionListener(){
      // Holds the row from the latest selection event.
      TableItem tbi=null;
      public void widgetDefaultSelected(SelectionEvent e) {}
      public void widgetSelected(SelectionEvent e) {
        // The event's detail is not read, so a click on a row's check box is handled like a plain
        // selection and still ends with that row checked.
        tbi=(TableItem)e.item;
        for(int i=0;i<grilla.getItemCount();i++) {
          TableItem tbei=grilla.getItem(i);
          tbei.setChecked(false);
        }
        tbi.setChecked(true);
      }
    });
    TableColumn tcColumn=new TableColumn(grilla,SWT.LEFT);
    tcColumn.setText("Sector");
    tcColumn.setWidth(188);
    // Kept in a field so load, agregar and eliminar can resize it as the row count changes.
    tc_monto=new TableColumn(grilla,SWT.LEFT);
    tc_monto.setText("Monto");
    tc_monto.setWidth(tc_max);
  }

  /**
   * Reads each item's "sector" and "monto" attributes into new rows. Each value is checked against
   * all rows already in the table, including rows added earlier in the same load. Any exception is
   * printed and swallowed, so the rows added up to that point remain.
   */
  public void load(ContainerItem ci) {
    try{
      if (ci.existContainer("Fletes")) {
        Enumeration fletes=ci.getContainer("Fletes").getItems();
        while(fletes.hasMoreElements()) {
          Properties flete=((ContainerItem)fletes.nextElement()).getAttributes();
          // Missing attributes default to "", so an item with no sector matches any row whose
          // sector cell is blank and counts as a duplicate.
          if(!existeFlete("LOAD",flete.getProperty("sector",""),flete.getProperty("monto",""))) {
            TableItem tbi=new TableItem(grilla,SWT.NONE);
            // An empty or missing value leaves that cell unset rather than writing "".
            if(flete.get("sector")!=null && !flete.get("sector").equals("")) { tbi.setText(0,(String)flete.get("sector")); }
            if(flete.get("monto")!=null && !flete.get("monto").equals("")) { tbi.setText(1,(String)flete.get("monto")); }
            // Adding a fourth row gives a count of 4, which is greater than 3, so the column
            // shrinks to 171.
            if(grilla.getItemCount()>3) {
              tc_monto.setWidth(tc_min);
            } else {
              tc_monto.setWidth(tc_max);
            }
          } else {
            // The first duplicate stops the load. The table goes to Util.cleanGrilla and the
            // column width is reset to tc_max.
            MessageBox msg=new MessageBox(parent.getShell(),SWT.ICON_ERROR | SWT.YES);
            msg.setText("Fletes");
            msg.setMessage("Flete duplicado. No se cargarán los datos contenidos en <Fletes>");
            msg.open();
            Util.cleanGrilla(grilla);
            tc_monto.setWidth(tc_max);
            break;
          }
        }
      }
    }catch(Exception e){ e.printStackTrace(); }
  }

  /**
   * Returns true only when the table has rows and every row has a nonblank sector and monto. It
   * stops at the first blank cell and shows a message. An empty table shows "Debe ingresar Fletes"
   * and returns false.
   */
  public boolean create(DocumentoType.CpfsType.CpfType c) {
    ObjectFactory objFactory = new ObjectFactory();
    boolean error=false, succes=false;
    try{
      if(grilla.getItemCount()>0) {
        DocumentoType.CpfsType.CpfType.FletesType fs=objFactory.createDocumentoTypeCpfsTypeCpfTypeFletesType();
        // A single error box is reused for whichever row check fails first.
        MessageBox msg = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
        msg.setText("Fletes");
        for(int i=0;i<grilla.getItemCount();i++) {
          TableItem tbi=grilla.getItem(i);
          DocumentoType.CpfsType.CpfType.FletesType.FleteType ft=objFactory.createDocumentoTypeCpfsTypeCpfTypeFletesTypeFleteType();
          if(tbi.getText(0).trim().equals("")) {
            msg.setMessage("Debe ingresar Sector para flete "+tbi.getText(0));
            msg.open();
            error=true;
            break;
          }
          // Values are trimmed before they go into the FleteType.
          ft.setSector(tbi.getText(0).trim());
          if(tbi.getText(1).trim().equals("")) {
            msg.setMessage("Debe ingresar Monto para flete "+tbi.getText(0));
            msg.open();
            error=true;
            break;
          }
          ft.setMonto(tbi.getText(1).trim());
          fs.getFlete().add(ft);
        }
        if(!error) {
          // The FletesType is attached to c only after every row passes, so c never receives a
          // partial list.
          c.setFletes(fs);
          succes=true;
        }
      } else {
        MessageBox msg = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
        msg.setText("Fletes");
        msg.setMessage("Debe ingresar Fletes");
        msg.open();
      }
    } catch(Exception e) {
      e.printStackTrace();
      MessageBox msg = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
      msg.setText(VersionAction.getNmSistema()+" (Fletes)");
      msg.setMessage("Error en el ingreso de datos");
      msg.open();
    }
    return succes;
  }

  /**
   * Each form reassigns sector and monto. The button listeners read these fields, so they always
   * see the fields of the most recently opened form.
   */
  private Composite getForm() {
    // APPLICATION_MODAL blocks the main window, so the table's checks cannot change while the form
    // is open.
    Shell form=new Shell(parent.getDisplay(),SWT.CLOSE | SWT.APPLICATION_MODAL);
    form.setSize(300,165);
    Util.centraVentana(form);
    form.setImage(winLogo);
    form.setBackground(guiColor);
    sector=new Campo(form);
    sector.setPropiedades(10,20,75,195);
    sector.setEtiqueta("Sector");
    monto=new Campo(form);
    monto.setPropiedades(10,45,75,195);
    monto.setEtiqueta("Monto");
    return form;
  }

  /**
   * Copies the row's cells into the form. It must run after getForm, which creates the sector and
   * monto fields.
   */
  private void setForm(TableItem tbi) {
    sector.setText(tbi.getText(0));
    monto.setText(tbi.getText(1));
  }

  private void agregar() {
    final Shell form=(Shell)getForm();
    form.setText("Agregar Flete");
    Button crear=new Button(form,SWT.NONE);
    // After setSize(300,165), the bounds height is 165, so the buttons sit at y = 165 - 65 = 100.
    crear.setBounds(67,form.getBounds().height-65,80,25);
    crear.setText("Agregar");
    crear.addListener(SWT.Selection,
      new Listener() {
        public void handleEvent(Event e) {
          // Blank input is detected on the trimmed text, but the cells get the text as typed.
          // existeFlete trims both sides when comparing.
          if(!sector.getText().trim().equals("") && !monto.getText().trim().equals("") ) { // Condiciones de OBLIGATORIO
            if (!existeFlete("AGR",sector.getText(),monto.getText())) {
              TableItem tbi=new TableItem(grilla, SWT.NONE);
              tbi.setText(0,sector.getText());
              tbi.setText(1,monto.getText());
              // The form closes only on success. On blank or duplicate input it stays open so the
              // user can correct the data.
              form.close();
              if(grilla.getItemCount()>3) {
                tc_monto.setWidth(tc_min);
              } else {
                tc_monto.setWidth(tc_max);
              }
            } else {
              MessageBox msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
              msg.setText("Fletes");
              msg.setMessage("El Flete ya existe");
              msg.open();
            }
          } else {
            MessageBox msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
            msg.setText("Fletes");
            msg.setMessage("Debe ingresar todos los datos del Flete");
            msg.open();
          }
        }
      }
    );
    Button cancelar=new Button(form,SWT.NONE);
    cancelar.setBounds(153,form.getBounds().height-65,80,25);
    cancelar.setText("Cancelar");
    cancelar.addListener(SWT.Selection,
      new Listener() {
        public void handleEvent(Event e) {
          form.close();
        }
      }
    );
    form.open();
  }

  /**
   * tbi is final so the button listener can write the edited values back into that row.
   */
  private void modificar(final TableItem tbi) {
    final Shell form=(Shell)getForm();
    form.setText("Modificar Flete");
    setForm(tbi);
    Button modificar=new Button(form,SWT.NONE);
    modificar.setSize(80,25);
    modificar.setLocation(67,form.getBounds().height-65);
    modificar.setText("Modificar");
    modificar.addListener(SWT.Selection,
      new Listener() {
        public void handleEvent(Event e) {
          if(!sector.getText().trim().equals("") && !monto.getText().trim().equals("") ) {
            // The row being edited is the only checked one, because modificar is reached only with
            // exactly one checked row and the modal form keeps checks from changing. "MOD"
            // therefore compares against every other row.
            if (!existeFlete("MOD",sector.getText(),monto.getText())) {
              MessageBox msg = new MessageBox(form, SWT.YES | SWT.NO | SWT.ICON_QUESTION);
              msg.setText("Modificar");
              msg.setMessage("¿Está seguro de Modificar el Flete?");
              int opc = msg.open();
              // The row changes only when the user answers Yes. The form closes either way.
              if(opc==SWT.YES) {
                tbi.setText(0,sector.getText());
                tbi.setText(1,monto.getText());
              }
              form.close();
            } else {
              MessageBox msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
              msg.setText("Fletes");
              msg.setMessage("El Flete Modificado ya existe");
              msg.open();
            }
          } else {
            MessageBox msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
            msg.setText("Fletes");
            msg.setMessage("Debe ingresar todos los datos del Flete");
            msg.open();
          }
        }
      }
    );
    Button cancelar=new Button(form,SWT.NONE);
    cancelar.setSize(80,25);
    cancelar.setLocation(153,form.getBounds().height-65);
    cancelar.setText("Cancelar");
    cancelar.addListener(SWT.Selection,
      new Listener() {
        public void handleEvent(Event e) {
          form.close();
        }
      }
    );
    form.open();
  }

  /**
   * Asks once for each checked row and disposes it only on Yes.
   */
  private void eliminar() {
    int ck=0;
    if(grilla.getItemCount()>0) {
      // Walks from the last index down, so disposing a row does not shift the indices still to be
      // visited.
      for(int i=(grilla.getItemCount()-1);i>=0;i--) {
        TableItem tbi=grilla.getItem(i);
        if(tbi.getChecked()) {
          // A checked row counts even when the user answers No, so the warning below appears only
          // when no row is checked, or the table is empty.
          ck++;
          MessageBox msg = new MessageBox(parent.getShell(), SWT.YES | SWT.NO | SWT.ICON_QUESTION);
          msg.setText("Eliminar Flete");
          msg.setMessage("¿Está seguro de Eliminar el Flete [ "+tbi.getText(0)+" ]?");
          int opc = msg.open();
          if(opc==SWT.YES) {
            tbi.dispose();
            if(grilla.getItemCount()>3) {
              tc_monto.setWidth(tc_min);
            } else {
              tc_monto.setWidth(tc_max);
            }
          }
        }
      }
    }
    if(ck==0) {
      MessageBox msg = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
      msg.setText("Fletes");
      msg.setMessage("Debe seleccionar un Flete");
      msg.open();
    }
  }

  /**
   * A row counts as a duplicate when its sector or its monto matches an existing row, so two
   * fletes may never share either value. For "MOD", checked rows are skipped so the row being
   * edited is not compared with itself. The trimmed arguments are compared with the trimmed cell
   * text.
   */
  private boolean existeFlete(String operacion,String sector,String monto) {
    // Every operation other than "MOD", including "LOAD" and "AGR", takes the else branch and
    // compares against all rows.
    boolean existe=false;
    for(int i=0;i<grilla.getItemCount();i++) {
      TableItem tbi=grilla.getItem(i);
      if(operacion.equals("MOD")) {
        if(!tbi.getChecked()) {
          if(sector.trim().equals(tbi.getText(0).trim()) || monto.trim().equals(tbi.getText(1).trim())) {
            existe=true;
            break;
          }
        }
      } else {
          if(sector.trim().equals(tbi.getText(0).trim()) || monto.trim().equals(tbi.getText(1).trim())) {
            existe=true;
            break;
          }
      }
    }
    return existe;
  }
}
