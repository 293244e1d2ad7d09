/*
 * Manages the cargo items of a CpfType in an SWT form: a checkable ten-column table with
 * Modificar, Eliminar and Agregar links, plus three read-only totals for weight, US$ value and
 * quantity. Rows come either from load, which copies the attributes of each child of an "Items"
 * container, or from the modal dialog built by getForm and finished by agregar or modificar;
 * eliminar removes checked rows. After each add, edit or delete, setTotales recomputes the totals
 * from the row texts, and the Observación column is resized by row count. create validates every
 * row and writes the rows and totals into the CpfType, depending on the condCarga text of the
 * DatosGenerales panel. The table cells are the only store of item data; the dialog fields are
 * shared fields that are rebuilt each time the dialog opens.
 */
package cpf.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import sollenex.gui.form.actions.VersionAction;
import sollenex.gui.util.TPBulto;

import gui.componentes.AreaText;
import gui.componentes.Campo;
import gui.util.Util;

import java.util.Enumeration;
import java.util.Properties;

import teltalin.componentes.Pais;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

import properties.util.PropertiesUtil;

import tif.gui.componentes.DatosGenerales;
import tif.schema.DocumentoType;
import tif.schema.ObjectFactory;

public class Items 
{
   private Composite            parent;
   private Group                composite;
   private Color                guiColor;
   private Image                winLogo;
   private Font                 fuente;
   /**
    * Rows are the item records. Cell 0 is the item number, then 1 Marcas, 2 Cod Bulto, 3 Orig
    * Mercancía, 4 Desc Mercancía, 5 Peso, 6 Valor, 7 Cod NALADI, 8 Cantidad and 9 Observación;
    * every method reads and writes cells by these numbers.
    */
   private Table                grilla;
   private TableColumn          tc_Obs;
   /**
    * Observación column widths. With tc_max (105) the ten columns add up to 786 pixels of the
    * 790-pixel table; with tc_min (88) they add up to 769. tc_min is used once there are more than
    * 6 rows.
    */
   private int                  tc_min=88;     
   private int                  tc_max=105;     
   /**
    * The entry fields from marcas to observaciones and both description labels are reassigned by
    * every getForm call, so they always refer to the most recently built dialog, whose listeners
    * read them directly.
    */
   private Campo                marcas;
   private Campo                codBulto;
   private Label                lb_bulto;
   private Campo                origMercancia;
   private Label                lb_origenMerc;
   private AreaText             descMercancia;
   private Campo                peso;
   private Campo                valor;
   private Campo                codNaladi;
   private Campo                cantidad;
   private Campo                observaciones;
   /**
    * Read-only totals. setTotales overwrites them from the row texts, load copies them from stored
    * attributes, and create writes their text into the document.
    */
   private Campo                pesoTotal;
   private Campo                valorTotal;
   private Campo                cantTotal;
   /**
    * When true, the verify listeners on Peso, Valor and Cantidad accept any change; setForm raises
    * it while it fills the fields in code.
    */
   private boolean              soloNumeros=false;
   /**
    * Source of condCarga, whose "S" or "N" text decides in create whether items are required or
    * rejected.
    */
   private DatosGenerales       datosGrales;

   
   /**
    * Stores the shared colour, font, logo and the DatosGenerales reference, then builds every
    * widget through init; the group gets a position only when setPropiedades is called.
    */
   public Items(Composite parent,
                Color     guiColor, 
                Font      fuente, 
                Image     winLogo, 
                DatosGenerales datosGrales)
   {
      this.parent    =parent;
      this.guiColor  =guiColor;
      this.fuente    =fuente;
      this.winLogo   =winLogo;
      this.datosGrales=datosGrales;
      init();
   }
   
   /**
    * Places the whole group inside the parent. Children use fixed coordinates inside it: the table
    * alone spans x 10 to 800 and y 40 to 154.
    */
   public void setPropiedades(int x, int y, int ancho, int alto)
   {
      composite.setBounds(new Rectangle(x,y,ancho,alto));
   }
   
   /**
    * Builds the group with fixed-position children: three action links, the checkable table with
    * its ten columns, and the three total fields starting at "0". The constructor calls it once; a
    * second call would create another group and repoint the fields to the new widgets.
    */
   public void init()
   {
      composite  =new Group(parent,SWT.NONE);
      composite.setBackground(guiColor);
      composite.setFont(fuente);
      composite.setText("Items");
      
      // link Modificar
      Link lnkModificar=new Link(composite,SWT.NONE);
      lnkModificar.setBounds(10,20,45,15);
      lnkModificar.setBackground(guiColor);
      lnkModificar.setText("<a>Modificar</a>");
      lnkModificar.addListener(SWT.Selection,new Listener() 
       {
         public void handleEvent(Event e)
         {
            // Counts checked rows first, so the edit dialog opens only when exactly one row is
            // checked; 0 checked, or more than one, shows a warning instead.
            TableItem tbi;
            int checked=0;
            for (int i=0; i<grilla.getItemCount();i++)
            {   
               tbi=grilla.getItem(i);          
               if (tbi.getChecked())
                  checked++;
            }
            if (checked==1)
            { 
               // A second pass finds that single checked row and hands it to modificar, which
               // edits it in place.
               for (int i=0; i<grilla.getItemCount();i++)
               {   
                  tbi=grilla.getItem(i);          
                  if (tbi.getChecked())
                  {    
                     modificar(tbi);           
                     return;
                  }
               }
            }
            else
            { 
               MessageBox msg=new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
               msg.setText("Items");
               if (checked==0)
                  msg.setMessage("Debe seleccionar un Item");
               else
                  msg.setMessage("Debe seleccionar sólo un Item");
               msg.open();
            }
         } 
       });
    
      // link Eliminar 
      Link lnkEliminar=new Link(composite,SWT.NONE);
      lnkEliminar.setBounds(61,20,38,15);
      lnkEliminar.setBackground(guiColor);
      lnkEliminar.setText("<a>Eliminar</a>");
      lnkEliminar.addListener(SWT.Selection,new Listener() 
      {
        public void handleEvent(Event e)
        {
            // eliminar makes its own checks and shows its own warning when no row is checked.
            eliminar();
        } 
      });
        
      // link Agregar
      Link lnkAgregar=new Link(composite,SWT.NONE);
      lnkAgregar.setBounds(105,22,41,15);
      lnkAgregar.setBackground(guiColor);
      lnkAgregar.setFont(fuente);
      lnkAgregar.setText("<a>Agregar</a>");
      lnkAgregar.addListener(SWT.Selection,new Listener() 
      {
        public void handleEvent(Event e)
        {
              agregar();
        } 
      });
      
      
      
      // SWT.CHECK gives each row a checkbox. Modificar and Eliminar act on the checked state, not
      // on the highlighted selection.
      grilla=new Table(composite,SWT.BORDER | SWT.FULL_SELECTION | SWT.CHECK);
      grilla.setBounds(10,40,790,114);
      grilla.setHeaderVisible(true);
      grilla.setLinesVisible(true);
      grilla.addSelectionListener(new SelectionListener() 
      {
        TableItem tbi=null;
        public void widgetDefaultSelected(SelectionEvent e) {}
         
        // Any selection event, including a click on a checkbox, unchecks every row and then checks
        // the row the event came from, so clicking a row makes it the only checked one.
        public void widgetSelected(SelectionEvent e)
        {    
           tbi=(TableItem)e.item;
           for (int i=0;i<grilla.getItemCount();i++) 
              grilla.getItem(i).setChecked(false);
           tbi.setChecked(true);
        }
      });
      
      
      // Columns are created in the order of the cell indices used throughout (0 to 9); adding or
      // reordering a column shifts every getText and setText index.
      TableColumn tc_Item=new TableColumn(grilla,SWT.LEFT);
      tc_Item.setText("Item");
      tc_Item.setWidth(57);
      
      TableColumn tc_Marcas=new TableColumn(grilla,SWT.LEFT);
      tc_Marcas.setText("Marcas");
      tc_Marcas.setWidth(78);

      TableColumn tc_CodBulto=new TableColumn(grilla,SWT.LEFT);
      tc_CodBulto.setText("Cod Bulto");
      tc_CodBulto.setWidth(68);

      TableColumn tc_OrigMercancia=new TableColumn(grilla,SWT.LEFT);
      tc_OrigMercancia.setText("Orig Mercancía");
      tc_OrigMercancia.setWidth(88);
      
      TableColumn tc_DescMercancia=new TableColumn(grilla,SWT.LEFT);
      tc_DescMercancia.setText("Desc Mercancía");
      tc_DescMercancia.setWidth(98);

      TableColumn tc_Peso=new TableColumn(grilla,SWT.LEFT);
      tc_Peso.setText("Peso");
      tc_Peso.setWidth(68);

      TableColumn tc_Valor=new TableColumn(grilla,SWT.LEFT);
      tc_Valor.setText("Valor (US$)");
      tc_Valor.setWidth(78);

      TableColumn tc_CodNaladi=new TableColumn(grilla,SWT.LEFT);
      tc_CodNaladi.setText("Cod NALADI");
      tc_CodNaladi.setWidth(78);

      TableColumn tc_Cantidad=new TableColumn(grilla,SWT.LEFT);
      tc_Cantidad.setText("Cantidad");
      tc_Cantidad.setWidth(68);

      // Observación is the only column kept as a field, because load, agregar and eliminar change
      // its width with the row count.
      tc_Obs=new TableColumn(grilla,SWT.LEFT);
      tc_Obs.setText("Observación");
      tc_Obs.setWidth(tc_max);
      
      
      // Totals start at "0" and are not editable by the user; only setTotales and load change
      // them.
      pesoTotal=new Campo(composite);
      pesoTotal.setPropiedades(236,16,60,100);
      pesoTotal.getEtiqueta().setLocation(236,18);
      pesoTotal.getEtiqueta().setFont(fuente);
      pesoTotal.getEtiqueta().setForeground(new Color(composite.getDisplay(),0,0,128));
      pesoTotal.setEtiqueta("Peso Total:");
      pesoTotal.setText("0");
      pesoTotal.setEditable(false);
      pesoTotal.getCaja().setBackground(guiColor);
      
      valorTotal=new Campo(composite);
      valorTotal.setPropiedades(416,16,84,100);
      valorTotal.getEtiqueta().setLocation(416,18);
      valorTotal.getEtiqueta().setFont(fuente);
      valorTotal.getEtiqueta().setForeground(new Color(composite.getDisplay(),0,0,128));
      valorTotal.setEtiqueta("Valor Total: US$");
      valorTotal.setText("0");
      valorTotal.setEditable(false);
      valorTotal.getCaja().setBackground(guiColor);
      
      cantTotal=new Campo(composite);
      cantTotal.setPropiedades(620,16,80,100);
      cantTotal.getEtiqueta().setLocation(620,18);
      cantTotal.getEtiqueta().setFont(fuente);
      cantTotal.getEtiqueta().setForeground(new Color(composite.getDisplay(),0,0,128));
      cantTotal.setEtiqueta("Cantidad Total:");
      cantTotal.setText("0");
      cantTotal.setEditable(false);
      cantTotal.getCaja().setBackground(guiColor);
   }
    
   /**
    * Fills the table from a container that may hold an "Items" child. Each child of it becomes one
    * row, taking its cells from the attributes numero-item through obs-item; a missing or empty
    * attribute leaves its cell empty. The table is not cleared first, so rows already present take
    * part in the duplicate check. Any exception is printed, and the rest of the load is abandoned.
    */
   public void load(ContainerItem itm)
   {
      TableItem tbi;
      Enumeration enu;
      Properties prop;
      try
      {
         // Se cargan datos de Items
         if (itm.existContainer("Items"))
         {
            // Se cargan los valores de <Items><Item ...>
            enu=itm.getContainer("Items").getItems();
            while (enu.hasMoreElements())
            {   
               // Each element of the enumeration is cast to ContainerItem, and its attributes map
               // one to one onto the ten cells.
               prop=((ContainerItem)enu.nextElement()).getAttributes();
               // A duplicate has the same non-empty Marcas and the same Cod Bulto as an existing
               // row. For example, two children with marcas "A" and codigo-tipo-bulto "X" stop the
               // load at the second one.
               if (!existeItem("LOAD", prop.getProperty("marcas", ""), prop.getProperty("codigo-tipo-bulto", ""))) 
               {
                  tbi = new TableItem(grilla, SWT.NONE);
                  // Cell 0 takes the stored item number as it is; load does not renumber the rows
                  // the way eliminar does.
                  if (!(prop.get("numero-item")==null || prop.get("numero-item").equals(""))) tbi.setText(0, (String)prop.get("numero-item"));
                  if (!(prop.get("marcas")==null  || prop.get("marcas").equals(""))) tbi.setText(1, (String)prop.get("marcas"));
                  if (!(prop.get("codigo-tipo-bulto")==null || prop.get("codigo-tipo-bulto").equals(""))) tbi.setText(2, (String)prop.get("codigo-tipo-bulto"));
                  if (!(prop.get("origen-mercancia")==null || prop.get("origen-mercancia").equals(""))) tbi.setText(3, (String)prop.get("origen-mercancia"));
                  if (!(prop.get("desc-mercancia")==null || prop.get("desc-mercancia").equals(""))) tbi.setText(4, (String)prop.get("desc-mercancia"));
                  if (!(prop.get("peso-bruto")==null || prop.get("peso-bruto").equals(""))) tbi.setText(5, (String)prop.get("peso-bruto"));
                  if (!(prop.get("valor-dolar")==null || prop.get("valor-dolar").equals(""))) tbi.setText(6, (String)prop.get("valor-dolar"));
                  if (!(prop.get("cod-naladi")==null || prop.get("cod-naladi").equals(""))) tbi.setText(7, (String)prop.get("cod-naladi"));
                  if (!(prop.get("cantidad-bulto")==null || prop.get("cantidad-bulto").equals(""))) tbi.setText(8, (String)prop.get("cantidad-bulto"));
                  if (!(prop.get("obs-item")==null || prop.get("obs-item").equals(""))) tbi.setText(9, (String)prop.get("obs-item"));
               }
               else
               {
                  // On a duplicate, the whole table is emptied and no further children are read,
                  // so a partial set of rows is not kept; the totals below are still copied from
                  // the attributes.
                  MessageBox msg=new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
                  msg.setText("Items");
                  msg.setMessage("Item duplicado. No se cargarán los datos contenidos en <Items>"); 
                  msg.open();
                  Util.cleanGrilla(grilla);
                  break;
               }
            } 
         
            // Se cargan datos de Totales
            if (itm.existAttribute("total-peso")) 
                pesoTotal.setText(itm.getAttribute("total-peso"));
            // Totals are copied as stored, not recomputed with setTotales, so they need not match
            // the sums of the loaded rows; only the weight total's format is checked, later, in
            // create.
            if (itm.existAttribute("valor-fot")) 
                valorTotal.setText(itm.getAttribute("valor-fot"));
            if (itm.existAttribute("total-bultos")) 
                cantTotal.setText(itm.getAttribute("total-bultos"));
            
            
            // Se modifica el espacio en la tabla para el campo Observación,
            // según la cantidad de items de la grilla 
            if (grilla.getItemCount()>6) 
               tc_Obs.setWidth(tc_min);
            else
               tc_Obs.setWidth(tc_max);
         }
      }
      catch(Exception e)
      {e.printStackTrace();}
    }
    
    /**
     * Copies the table into cpf when condCarga is "S" and the table has rows; it returns true only
     * if every row and the weight total pass the checks. Rows and condCarga must agree: rows with
     * "N", or no rows with "S", give an error and false. No rows with any other value returns true
     * without touching cpf. Nothing is set on cpf until all rows have passed.
     */
    public boolean create(DocumentoType.CpfsType.CpfType cpf)
    {
      DocumentoType.CpfsType.CpfType.ItemsType          items=null;
      DocumentoType.CpfsType.CpfType.ItemsType.ItemType item=null;
      TableItem               tbi;
      ObjectFactory           fact=new ObjectFactory();
      boolean ok                   =false;
      boolean error                =false;
      
      try
      {
         if (grilla.getItemCount()>0 && datosGrales.condCarga.getText().equals("S"))
         {
            // One MessageBox is reused for every message in the loop. The first failing check sets
            // error and breaks out, and the method then returns false.
            items=fact.createDocumentoTypeCpfsTypeCpfTypeItemsType();
            MessageBox msg=new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
            msg.setText("Items");
            for (int i=0; i<grilla.getItemCount();i++)
            {   
               tbi=grilla.getItem(i);           
               item=fact.createDocumentoTypeCpfsTypeCpfTypeItemsTypeItemType();
               
               // Validaciones                          
               if (tbi.getText(0).trim().equals(""))
               {
                  // Required cells are checked in column order, so only the first missing field of
                  // the first bad row is reported. Marcas, Valor, Cod NALADI and Observación are
                  // optional and are set only when non-empty.
                  msg.setMessage("Debe ingresar Nro de Item para item "+tbi.getText(0));
                  msg.open();
                  error=true;
                  break;
               } else item.setNumeroItem(tbi.getText(0).trim());
              
               // Campo 1 : MARCAS
               if (!tbi.getText(1).trim().equals("")) item.setMarcas(tbi.getText(1).trim()); 
               
               // Campo 2 : CODIGO TIPOB
               if (tbi.getText(2).trim().equals(""))
               {
                  msg.setMessage("Debe ingresar Cod Bulto para item "+tbi.getText(0));
                  msg.open();
                  error=true;
                  break;
               } else item.setCodigoTipoBulto(tbi.getText(2).trim());
               
               // Campo 3 : ORIGEN MERCANCÍA
               if (tbi.getText(3).trim().equals(""))
               {
                  msg.setMessage("Debe ingresar Orig Mercancía para item "+tbi.getText(0));
                  msg.open();
                  error=true;
                  break;
               } else item.setOrigenMercancia(tbi.getText(3).trim());
               
               // Campo 4 : DESCRIPCIÓN MERCANCÍA
               if (tbi.getText(4).trim().equals(""))
               {
                  msg.setMessage("Debe ingresar Desc Mercancía para item "+tbi.getText(0));
                  msg.open();
                  error=true;
                  break;
               } else item.setDescMercancia(tbi.getText(4).trim());
               
               // Campo 5 : PESO
               if (tbi.getText(5).trim().equals(""))
               {
                  msg.setMessage("Debe ingresar Peso para item "+tbi.getText(0));
                  msg.open();
                  error=true;
                  break;
               } 
               else
               {
                  // Peso must parse as a number greater than 0 and then fit 12 integer and 3
                  // decimal digits. Text that does not parse throws NumberFormatException, which
                  // the outer catch turns into the generic error and a false result. For example,
                  // "0" is rejected here, while "1.5" goes on to the format check.
                  if (Double.parseDouble(tbi.getText(5).trim())>0)
                  {
                     if(Util.esFormatoDecimal(tbi.getText(5).trim(), 12, 3))
                        item.setPesoBruto(tbi.getText(5).trim());
                     else
                     {
                        msg.setMessage("El formato de Peso es inválido para item "+tbi.getText(0)+
                                       ". Debe tener, a lo más, 12 dígitos en la parte entera y 3 decimales");
                        msg.open();
                        error=true;
                        break;
                     }   
                  }
                  else
                  {
                     msg.setMessage("El Peso para item "+tbi.getText(0)+" debe ser mayor que 0 (cero)");
                     msg.open();
                     error=true;
                     break;
                  }
               }
               
               // Campo 6 : VALOR (US$)
               if (!tbi.getText(6).trim().equals("")) item.setValorDolar(tbi.getText(6).trim()); 
               
               
               // Campo 7 : CÓD NALADI
               if (!tbi.getText(7).trim().equals("")) item.setCodNaladi(tbi.getText(7).trim());           
               
               
               // Campo 8 : CANTIDAD
               if (!tbi.getText(8).trim().equals(""))
                  item.setCantidadBulto(tbi.getText(8).trim());
               else
               {
                  msg.setMessage("Debe ingresar Cantidad para item "+tbi.getText(0));
                  msg.open();
                  error=true;
                  break;
               } 
              
               // Campo 9 : OBSERVACIÓN
               if (!tbi.getText(9).trim().equals("")) item.setObsItem(tbi.getText(9).trim());
               // A row is added only after every check on it has passed, because any failure
               // breaks out before this line.
               items.getItem().add(item);
            }
            
            if (error) return false;
            // Only the weight total is format-checked. The value and quantity totals are written
            // as their displayed text, and the currency is fixed to "USD".
            if (Util.esFormatoDecimal(pesoTotal.getText(), 12, 3)) 
               cpf.setTotalPeso(pesoTotal.getText());
            else
            {
               msg.setMessage("El formato de Peso Total es inválido. Debe tener, a lo más, 12 dígitos en la parte entera y 3 decimales");
               msg.open();
               return false;
            }    
            cpf.setValorFot(valorTotal.getText());
            cpf.setTotalBultos(cantTotal.getText());
            cpf.setMoneda("USD");
            cpf.setItems(items);
            ok=true;
         }
         else
         {
            // Reached when the table is empty or condCarga is not "S". The two mismatches below
            // are errors; every other combination is accepted.
            if (grilla.getItemCount()>0 && datosGrales.condCarga.getText().equals("N"))
            {
               MessageBox msg=new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
               msg.setText("Items");
               msg.setMessage("Debe existir Condición de Carga para ingresar Items");
               msg.open();
            }
            else if (grilla.getItemCount()==0 && datosGrales.condCarga.getText().equals("S"))
            {
               MessageBox msg=new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
               msg.setText("Items");
               msg.setMessage("Si existe Condición de Carga debe ingresar Items");
               msg.open();
            }
            else
               ok=true;
         }
      }
      catch(Exception e)
      {e.printStackTrace();
      // Any exception during validation or building, such as a non-numeric Peso, ends here with a
      // generic message, and the method returns false.
      MessageBox msg=new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
      msg.setText(VersionAction.getNmSistema()+" (Items)");
      msg.setMessage("Error en el ingreso de datos de Items");
      msg.open();
      }  
      return ok;
   }
   
   /**
    * Builds a new modal dialog of 300 by 385 pixels with fresh entry widgets and stores them in
    * the shared fields; the caller adds its own buttons and opens it. Each call replaces the
    * previous references, so only the newest dialog's fields are reachable.
    */
   private Composite getForm()
   {
      Shell form = new Shell(parent.getDisplay(),SWT.CLOSE|SWT.APPLICATION_MODAL);
      form.setSize(300,385);
      Util.centraVentana(form);
      form.setImage(winLogo);
      form.setBackground(guiColor);
      // Campo MARCAS
      marcas=new Campo(form);
      marcas.setPropiedades(10,20,80,190); 
      marcas.setEtiqueta("Marcas");
      
      Link lnkBultos=new Link(form,SWT.NONE);
      lnkBultos.setBounds(10,45,80,15);
      lnkBultos.setBackground(guiColor);
      lnkBultos.setText("<a>Cod Bulto</a>");
      // The Cod Bulto link opens a pick list that writes the chosen code into codBulto and its
      // description into lb_bulto.
      lnkBultos.addListener(SWT.Selection, new Listener(){
         public void handleEvent(Event e) {
            getBultos(codBulto, lb_bulto);
         }});
      // Código Bulto
      codBulto=new Campo(form);
      codBulto.setPropiedades(90,45,0,40);
      
      lb_bulto = new Label(form,SWT.NONE); 
      lb_bulto.setBounds(133,45,147,15);
      lb_bulto.setBackground(guiColor);
    
      
      Link lnkOrigen=new Link(form,SWT.NONE);
      lnkOrigen.setBounds(10,70,80,15);
      lnkOrigen.setBackground(guiColor);
      lnkOrigen.setText("<a>Orig Mercancía</a>");
      // The Orig Mercancía link does the same with the country list, writing into origMercancia
      // and lb_origenMerc.
      lnkOrigen.addListener(SWT.Selection, new Listener(){
         public void handleEvent(Event e) {
            getPaises(origMercancia, lb_origenMerc);
         }});
      // Orig Mercancía
      origMercancia=new Campo(form);
      origMercancia.setPropiedades(90,70,0,40);
      
      lb_origenMerc = new Label(form,SWT.NONE); 
      lb_origenMerc.setBounds(133,70,147,15);
      lb_origenMerc.setBackground(guiColor);
      
      
      // Descripcion Mercancia
      descMercancia=new AreaText(form);
      descMercancia.setPropiedades(10,95,80,190,71);
      descMercancia.setEtiqueta("Desc Mercancía");
      // The description input is limited to 1024 characters.
      descMercancia.getCaja().setTextLimit(1024);
      
      // Peso
      peso=new Campo(form);
      peso.setPropiedades(10,170,80,190);
      peso.setEtiqueta("Peso");
      peso.getCaja().addVerifyListener(new VerifyListener()
         {
            public void verifyText(VerifyEvent e){
              // Starts by rejecting the change. It then accepts digits, '.', backspace, a change
              // whose text is "0", and an empty change, which is a deletion. Pasted text, or text
              // set in code, carries no typed character, so it passes only if it is "0" or empty,
              // unless soloNumeros is true. For example, typing "1", ".", "5" yields "1.5", while
              // "-" or "," is dropped.
              e.doit = false;
              if (!soloNumeros)
                 if (e.character != SWT.BS)
                 {
                    if(Character.isDigit(e.character)) 
                       e.doit = true;
                    else if(e.character== '.' || e.text.equals("0") || e.text.equals(""))
                       e.doit = true;
                 }
                 else
                    e.doit = true;
              else
                 e.doit = true;
         }});  
      
      // Valor
      valor=new Campo(form);
      valor.setPropiedades(10,195,80,190);
      valor.setEtiqueta("Valor (US$)");
      valor.getCaja().addVerifyListener(new VerifyListener()
         {
            public void verifyText(VerifyEvent e){
              // Same filter as Peso. No format or range is checked for Valor, either here or in
              // create.
              e.doit = false;
              if (!soloNumeros)
                 if (e.character != SWT.BS)
                 {
                    if(Character.isDigit(e.character)) 
                       e.doit = true;
                    else if(e.character== '.' || e.text.equals("0") || e.text.equals(""))
                       e.doit = true;
                    
                 }
                 else
                    e.doit = true;
              else
                 e.doit = true;
         }});      
      
      // Código Naladi
      codNaladi=new Campo(form);
      codNaladi.setPropiedades(10,220,80,190);
      codNaladi.setEtiqueta("Cod NALADI");
      // Cod NALADI is limited to 8 characters and has no character filter.
      codNaladi.setTextLimit(8);
        
      // Cantidad
      cantidad=new Campo(form);
      cantidad.setPropiedades(10,245,80,190);
      cantidad.setEtiqueta("Cantidad");
      cantidad.getCaja().addVerifyListener(new VerifyListener()
         {
            public void verifyText(VerifyEvent e){
              // Like Peso but without '.', so Cantidad takes whole numbers, which setTotales
              // parses with Integer.parseInt.
              e.doit = false;
              if (!soloNumeros)
                 if (e.character != SWT.BS)
                 {
                    if(Character.isDigit(e.character)) 
                       e.doit = true;
                    else if(e.text.equals("0")|| e.text.equals(""))
                       e.doit = true;
                 }
                 else
                    e.doit = true;
              else
                 e.doit = true;
      }});  
      
      // Observaciones
      observaciones=new Campo(form);
      observaciones.setPropiedades(10,270,80,190);
      observaciones.setEtiqueta("Observación");
      
      return form;
   }
   
   /**
    * Copies cells 1 to 9 of a row into the dialog fields and shows the descriptions for its Cod
    * Bulto and Orig Mercancía codes. soloNumeros is raised around the setText calls so the verify
    * filters do not reject the stored Peso, Valor and Cantidad texts, which arrive without a typed
    * character.
    */
   private void setForm(TableItem item)
   {
      soloNumeros=true;
      marcas.setText(item.getText(1));
      codBulto.setText(item.getText(2));  
      // The description shown next to each code is looked up in XML files under Util.getPATH().
      lb_bulto.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/ferroviario/gui/properties/tipo-bulto.xml"),
                                                          item.getText(2))+")");
      origMercancia.setText(item.getText(3)); 
      lb_origenMerc.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/locaciones/properties/paises.xml"),
                                                          item.getText(3))+")");
      descMercancia.setText(item.getText(4));
      peso.setText(item.getText(5));  
      valor.setText(item.getText(6));
      codNaladi.setText(item.getText(7));
      cantidad.setText(item.getText(8));
      observaciones.setText(item.getText(9));
      soloNumeros=false;
   }

   /**
    * Opens the dialog empty. On Agregar, it appends a row if the required fields are filled, the
    * Marcas and Cod Bulto pair is not already present, and Peso fits 12 integer and 3 decimal
    * digits; any failure shows a warning and leaves the dialog open. Shell.open does not block, so
    * this method returns as soon as the dialog is shown.
    */
   private void agregar()
   {   
      final Shell form=(Shell)getForm();
      form.setText("Agregar Item");
      Button btnAgregar=new Button(form,SWT.NONE);
      // Buttons sit 65 pixels above the dialog's bottom edge; with the 385-pixel height set in
      // getForm, that is y=320.
      btnAgregar.setBounds(67, form.getBounds().height-65, 80, 25);
      btnAgregar.setText("Agregar");
      btnAgregar.addListener(SWT.Selection,new Listener()
      {
         public void handleEvent(Event e)
         {     
               // Checks run in this order and stop at the first empty required field; Marcas,
               // Valor, Cod NALADI and Observación may stay empty.
               if (codBulto.getText().trim().equals(""))
               {
                  MessageBox msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
                  msg.setText("Itinerario");
                  msg.setMessage("Debe ingresar Cod Bulto");
                  msg.open();
               }    
               else if (origMercancia.getText().trim().equals(""))
               {
                  MessageBox msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
                  msg.setText("Itinerario");
                  msg.setMessage("Debe ingresar Orig Mercancía");
                  msg.open();
               }   
               else if (descMercancia.getText().trim().equals(""))
               {
                  MessageBox msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
                  msg.setText("Itinerario");
                  msg.setMessage("Debe ingresar Desc Mercancía");
                  msg.open();
               }
               else if (peso.getText().trim().equals(""))
               {
                  MessageBox msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
                  msg.setText("Itinerario");
                  msg.setMessage("Debe ingresar Peso");
                  msg.open();
               }
               else if (cantidad.getText().trim().equals(""))
               {
                  MessageBox msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
                  msg.setText("Itinerario");
                  msg.setMessage("Debe ingresar Cantidad");
                  msg.open();
               }
               // Se verifica que no exista el item
               else if (!existeItem("AGR", marcas.getText(), codBulto.getText()))
               {
                  // Validación del formato del PESO para el nuevo Item
                  if(!Util.esFormatoDecimal(peso.getText(), 12, 3))
                  {
                     MessageBox msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
                     msg.setText("Items");
                     msg.setMessage("El formato del Peso es inválido. Debe tener, a lo más, 12 dígitos en la parte entera y 3 decimales");
                     msg.open();
                  }
                  else
                  {
                     TableItem tbi=new TableItem(grilla,SWT.NONE);
                     // The new row is already in the table, so getItemCount gives its 1-based
                     // number: with 3 existing rows, the new one is numbered 4, matching what
                     // reEnumSecuencia would assign.
                     tbi.setText(0, String.valueOf(grilla.getItemCount()));
                     tbi.setText(1, marcas.getText());
                     tbi.setText(2, codBulto.getText());
                     tbi.setText(3, origMercancia.getText());
                     tbi.setText(4, descMercancia.getText());
                     tbi.setText(5, peso.getText());  
                     tbi.setText(6, valor.getText());
                     tbi.setText(7, codNaladi.getText());
                     tbi.setText(8, cantidad.getText());
                     tbi.setText(9, observaciones.getText());
                     // Cells keep the untrimmed field text. The dialog closes before the column
                     // width and totals are updated.
                     form.close();
                      
                     // Se modifica el espacio en la tabla para el campo Observación,
                     // según la cantidad de items de la grilla
                     if (grilla.getItemCount()>6) 
                        tc_Obs.setWidth(tc_min);
                     else
                        tc_Obs.setWidth(tc_max);
                     
                     // Recomputes all three totals from every row, so totals copied by load are
                     // replaced on the first add.
                     setTotales();
                  }
               }    
               else  
               {
                  MessageBox msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
                  msg.setText("Items");
                  msg.setMessage("El Item ya existe");
                  msg.open();
               }
         }
       });
       
      Button btnCancelar=new Button(form, SWT.NONE);
      btnCancelar.setBounds(153, form.getBounds().height-65, 80, 25);
      btnCancelar.setText("Cancelar");
      btnCancelar.addListener(SWT.Selection,new Listener()
      {
         public void handleEvent(Event e)
         {
            form.close();
         }
       });
         
      form.open();
    }
   
    /**
     * Opens the dialog filled from tbi. After the same checks as agregar and a Yes/No
     * confirmation, it overwrites cells 1 to 9 of that row and keeps the item number in cell 0.
     * The duplicate check uses "MOD", which skips checked rows, so it depends on tbi being the
     * single checked row the Modificar link found.
     */
    private void modificar(final TableItem tbi)	
    {
       final Shell form=(Shell)getForm();
       form.setText("Modificar Item");
       // Filling runs right after getForm, because setForm writes into the fields that getForm has
       // just created.
       setForm(tbi);
       Button btnModificar=new Button(form,SWT.NONE);
       btnModificar.setSize(80,25);
       btnModificar.setLocation(67,form.getBounds().height-65);
       btnModificar.setText("Modificar");
       btnModificar.addListener(SWT.Selection,new Listener()
         {
            public void handleEvent(Event e)
            {   
               MessageBox msg;
               if (codBulto.getText().trim().equals(""))
               {
                  msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
                  msg.setText("Itinerario");
                  msg.setMessage("Debe ingresar Cod Bulto");
                  msg.open();
               }    
               else if (origMercancia.getText().trim().equals(""))
               {
                  msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
                  msg.setText("Itinerario");
                  msg.setMessage("Debe ingresar Orig Mercancía");
                  msg.open();
               }   
               else if (descMercancia.getText().trim().equals(""))
               {
                  msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
                  msg.setText("Itinerario");
                  msg.setMessage("Debe ingresar Desc Mercancía");
                  msg.open();
               }
               else if (peso.getText().trim().equals(""))
               {
                  msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
                  msg.setText("Itinerario");
                  msg.setMessage("Debe ingresar Peso");
                  msg.open();
               }
               else if (cantidad.getText().trim().equals(""))
               {
                  msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
                  msg.setText("Itinerario");
                  msg.setMessage("Debe ingresar Cantidad");
                  msg.open();
               }
               // Se verifica que no exista el item
               else if (!existeItem("MOD" ,marcas.getText(), codBulto.getText()))
               {
                  // Validación del formato del PESO para el Item
                  if(!Util.esFormatoDecimal(peso.getText(), 12, 3))
                  {
                     msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
                     msg.setText("Items");
                     msg.setMessage("El formato del Peso es inválido. Debe tener, a lo más, 12 dígitos en la parte entera y 3 decimales");
                     msg.open();
                  }
                  else
                  {
                     // Answering No keeps the row as it was, but the dialog still closes and
                     // setTotales still runs.
                     msg=new MessageBox(form,SWT.ICON_QUESTION | SWT.YES | SWT.NO);
                     msg.setText("Modificar");
                     msg.setMessage("¿Está seguro de Modificar el Item?");
                     int resp = msg.open();
                     if(resp==SWT.YES)
                     {
                        tbi.setText(1, marcas.getText());
                        tbi.setText(2, codBulto.getText());
                        tbi.setText(3, origMercancia.getText());
                        tbi.setText(4, descMercancia.getText());
                        tbi.setText(5, peso.getText());  
                        tbi.setText(6, valor.getText());
                        tbi.setText(7, codNaladi.getText());
                        tbi.setText(8, cantidad.getText());
                        tbi.setText(9, observaciones.getText());
                     }
                     form.close();
                     setTotales();
                  }
               }
               else
               {
                  msg=new MessageBox(form,SWT.ICON_WARNING | SWT.YES);
                  msg.setText("Items");
                  msg.setMessage("El Item Modificado ya existe");
                  msg.open();
               }
            }
          });
        
         Button btnCancelar=new Button(form,SWT.NONE);
         btnCancelar.setSize(80,25);
         btnCancelar.setLocation(153,form.getBounds().height-65);
         btnCancelar.setText("Cancelar");
         btnCancelar.addListener(SWT.Selection,new Listener()
         {
            public void handleEvent(Event e)
            {
               form.close();
            }
          });
         
         form.open();
    }
 
    /**
     * Walks the rows from last to first and asks for confirmation on each checked row, disposing
     * it on Yes; walking backwards keeps the indices of unvisited rows valid after a dispose.
     * Afterwards, item numbers are rewritten as 1..n and the totals are recomputed. The warning
     * appears when no row was checked, including when the table is empty.
     */
    private void eliminar()
    {   
       TableItem tbi;
       MessageBox msg;
       int checked=0;
       int resp;
       if (grilla.getItemCount()>0)
       {
          for (int i=grilla.getItemCount()-1;i>=0;i--)
          {   
             tbi=grilla.getItem(i);
             if (tbi.getChecked()) 
             {
                checked++;
                msg=new MessageBox(parent.getShell(),SWT.ICON_QUESTION | SWT.YES | SWT.NO);
                msg.setText("Eliminar Item");
                msg.setMessage("¿Está seguro de Eliminar el Item [ "+tbi.getText(0)+" ]?");
                resp = msg.open();
                if(resp==SWT.YES)
                {      
                    // The width is re-evaluated after each removal, since the count may drop to 6
                    // or below.
                    tbi.dispose();
                    if (grilla.getItemCount()>6) 
                       tc_Obs.setWidth(tc_min);
                    else
                       tc_Obs.setWidth(tc_max);
               }
            }
         }
         // Renumbering closes the gaps left by deleted rows: deleting item 2 of 3 turns the old
         // item 3 into 2.
         reEnumSecuencia();
         setTotales();
       }
       if (checked==0)
       {
          msg=new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
          msg.setText("Items");
          msg.setMessage("Debe seleccionar un Item");
          msg.open();
       }
    }
   
   /**
    * Opens a modal country pick list. Aceptar converts the selected list text into its code
    * through the Pais lookup, writes the code into campoCod, and writes the selected text in
    * parentheses into objGlosa, which must be a Label. Cerrar closes without changes.
    */
   private void getPaises(Campo campoCod, Object objGlosa)
   {
      final Shell vLista=new Shell(parent.getDisplay(),SWT.CLOSE|SWT.APPLICATION_MODAL);
      vLista.setSize(275,155);
      vLista.setText("Países");
      vLista.setImage(winLogo);
      vLista.setBackground(new Color(parent.getDisplay(),0xFF,0xFF,0xFF));
      Util.centraVentana(vLista);
      
      final Pais paises=new Pais(vLista);
     
      Button btnAceptar=new Button(vLista,SWT.NONE);
      btnAceptar.setSize(80,25);
      btnAceptar.setLocation(53,90);
      btnAceptar.setText("Aceptar");
      btnAceptar.addListener(SWT.Selection,new Listener()
      {
         public void handleEvent(Event e)
         {
            // getCodigo maps the visible list text back to its code; the label shows that same
            // text as the description.
            campoCod.setText(paises.getCodigo(paises.getDocJAXB(), paises.getLista().getText()));
            ((Label)objGlosa).setText("("+paises.getLista().getText()+")");
            vLista.close();
         }
       });
        
      Button btnCerrar=new Button(vLista,SWT.NONE);
      btnCerrar.setSize(80,25);
      btnCerrar.setLocation(138,90);
      btnCerrar.setText("Cerrar");
      btnCerrar.addListener(SWT.Selection,new Listener()
      {
         public void handleEvent(Event e)
         {
            vLista.close();
         }
       });
      
      vLista.open();
   }
   
   /**
    * Same pick-list flow as getPaises, except that the list and the code lookup come from TPBulto.
    */
   private void getBultos(Campo campoCod, Object objGlosa)
   {
      final Shell vLista=new Shell(parent.getDisplay(),SWT.CLOSE|SWT.APPLICATION_MODAL);
      vLista.setSize(275,155);
      vLista.setText("Bultos");
      vLista.setImage(winLogo);
      vLista.setBackground(new Color(parent.getDisplay(),0xFF,0xFF,0xFF));
      Util.centraVentana(vLista);
      
      final TPBulto bultos=new TPBulto(vLista);
     
      Button btnAceptar=new Button(vLista,SWT.NONE);
      btnAceptar.setSize(80,25);
      btnAceptar.setLocation(53,90);
      btnAceptar.setText("Aceptar");
      btnAceptar.addListener(SWT.Selection,new Listener()
      {
         public void handleEvent(Event e)
         {
            campoCod.setText(bultos.getCodigo(bultos.getDocJAXB(), bultos.getLista().getText()));
            ((Label)objGlosa).setText("("+bultos.getLista().getText()+")");
            vLista.close();
         }
       });
        
      Button btnCerrar=new Button(vLista,SWT.NONE);
      btnCerrar.setSize(80,25);
      btnCerrar.setLocation(138,90);
      btnCerrar.setText("Cerrar");
      btnCerrar.addListener(SWT.Selection,new Listener()
      {
         public void handleEvent(Event e)
         {
            vLista.close();
         }
       });
      
      vLista.open();
   }
    
    /**
     * Duplicate check used by load ("LOAD"), agregar ("AGR") and modificar ("MOD"). A row with the
     * same Marcas (column 1) and the same Cod Bulto (column 2) is a duplicate; rows without Marcas
     * never match. Arguments are trimmed but cell texts are not. With "MOD",
     * checked rows are skipped, so the row being edited is never compared with itself.
     */
    private boolean existeItem(String op, String marcas, String codBulto)
    {
       TableItem tbi;
       for (int i=0; i<grilla.getItemCount();i++)
       {   
          tbi=grilla.getItem(i);          
          if (op.equals("MOD"))
          {
             if (!tbi.getChecked())
             {
                if (!tbi.getText(1).equals("") && marcas.trim().equals(tbi.getText(1)) && codBulto.trim().equals(tbi.getText(2)))
                   return true;
             }      
          } 
          else
          {
             if (!tbi.getText(1).equals("") && marcas.trim().equals(tbi.getText(1)) && codBulto.trim().equals(tbi.getText(2)))     
                return true;
          }
       }
       return false;
    }
    
    /**
     * Rewrites cell 0 of every row with its 1-based position, so the numbers stay consecutive
     * after deletions.
     */
    private void reEnumSecuencia()
    {
       TableItem tbi;
       for (int i=0; i<grilla.getItemCount();i++)
       {
          tbi=grilla.getItem(i);
          tbi.setText(0, String.valueOf(i+1));
       }    
    }
    
    private void setTotales()
    {
       TableItem  tbi   	     = null;
       double    sumaPeso      = 0;
       double    sumaValor     = 0;
       int       sumaCant      = 0;
       String    fEntero       = "00";
       String    fDecimal      = "000";
       MessageBox msg;
     
       if (grilla.getItemCount()>0)
       {
          for (int i=0;i<grilla.getItemCount();i++)
          {   
             tbi=grilla.getItem(i);          
             // An empty Cantidad, Peso or Valor (a loaded row may lack them) counts as 0. With
             // an empty grid, all totals are formatted from 0.
             if (!tbi.getText(8).trim().equals(""))
                sumaCant+=Integer.parseInt(tbi.getText(8).trim());
             if (!tbi.getText(5).trim().equals(""))
                sumaPeso+=Double.parseDouble(tbi.getText(5).trim());
             if (!tbi.getText(6).trim().equals(""))
                sumaValor+=Double.parseDouble(tbi.getText(6));
             else
                sumaValor+=0;
          }
         
          // Validación formato del PESO TOTAL
          if (Util.formateaDecimal(sumaPeso, 12, fDecimal)==null)
          {
             msg=new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
             msg.setText("Items");
             msg.setMessage("El valor Total del Peso excede el máximo permitido (999.999.999.999)");
             msg.open();
          }
          
          
          // Validación formato del VALOR TOTAL
          if (Util.formateaDecimal(sumaValor, 12, fEntero)==null)
          {
             msg=new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
             msg.setText("Items");
             msg.setMessage("El valor Total del Volumen excede el máximo permitido (999.999.999.999)");
             msg.open();
          }
       }
       pesoTotal.setText(Util.formateaDecimal(sumaPeso, 12, fDecimal));
       valorTotal.setText(Util.formateaDecimal(sumaValor, 12, fDecimal));
       // The quantity total is the plain integer sum, written without decimal formatting.
       cantTotal.setText(String.valueOf(sumaCant));
    }
}
