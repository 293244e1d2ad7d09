/*
 * Builds one participant tab inside a CTabFolder. Each tab holds four text fields, four action
 * links and a seven-column table, and the table is handed to an Items object that manages the
 * rows. The links and the search dialog all work on that same Items and table. load fills the
 * fields from a ContainerItem and passes the same container on to Items. create checks the fields
 * in a fixed order and builds a schema ParticipacionType whose items come from Items.create. Each
 * tab keeps this object under the data key "participante".
 */
package bti.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import bti.schema.DocumentoType;
import bti.schema.ObjectFactory;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.Campo;

import java.util.Hashtable;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class Participante
{
	private CTabFolder parent;
	private String id;	
	private Color guiColor;
  private Image winLogo;		
	private Table grilla;		
	private Campo remitente,consignatario,destino,producto;
	private Hashtable totales;
	public Items items;	
	private Font fuente;	
	/**
	 * Static and shared by every instance, so a change affects only tables built afterwards, since
	 * init reads it once for the last column.
	 */
	protected static int lastColumnWidth=76;
	/**
	 * Used here only to pass on to each new Buscador.
	 */
	private String[] sms;

	
	/**
	 * init must run before Items is built, because init is what creates grilla. The id argument is
	 * stored first, so Items gets the participant's id.
	 */
	public Participante( CTabFolder parent, String id, Color guiColor, Image winLogo, Hashtable totales, Font fuente , String[] sms)
	{
		this.parent=parent;
		this.id=id;
		this.guiColor=guiColor;
	  this.winLogo=winLogo;	
		this.totales=totales;
		this.fuente=fuente;
		this.sms=sms;
		this.init();
		items=new Items( grilla, this.id, guiColor, winLogo, totales );
	}
	
	public void init()
	{
		// The item count is read before the new CTabItem exists. The first tab in an empty folder
		// therefore gets no close button, and every later tab gets SWT.CLOSE.
		int estiloTab= this.parent.getItemCount()>=1 ? SWT.CLOSE: SWT.NONE;				
		final Composite composite= new Composite( this.parent, SWT.NONE );
		composite.setBackground( this.guiColor );
    CTabItem item= new CTabItem( this.parent, estiloTab );
    // The count is read again after the CTabItem was added, so the first tab reads "Participante
    // BTI :: 1" and the second "2".
    item.setText( "Participante BTI :: "+this.parent.getItemCount() );
    item.setControl( composite );
    this.parent.setSelection( item );
    item.setData("participante",this);
    
    remitente=new Campo(composite);
    remitente.setPropiedades(25,15,80,280);
    remitente.setEtiqueta("Remitente");
    remitente.setTextLimit( 255 );    
    
    consignatario=new Campo(composite);
    consignatario.setPropiedades(25,40,80,280);
    consignatario.setEtiqueta("Consignatario");    
    consignatario.setTextLimit( 255 );    
    
    destino=new Campo(composite);
    destino.setPropiedades(425,15,60,280);
    destino.setEtiqueta("Destino");
    destino.setTextLimit( 255 );    
    
    producto=new Campo(composite);
    producto.setPropiedades(425,40,60,280);
    producto.setEtiqueta("Producto");
    producto.setTextLimit( 255 );    
    
    Link modificar=new Link(composite,SWT.NONE);		
		modificar.setBounds(10,75,45,15);		
		modificar.setBackground( this.guiColor );		
		modificar.setText("<a>Modificar</a>");
		// The listeners read the items field only when clicked. They still work although the
		// constructor assigns items only after init returns.
		modificar.addListener(SWT.Selection,new Listener() {public void handleEvent(Event evt){ items.modificar();}} );		
    
		Link eliminar=new Link(composite,SWT.NONE);						
		eliminar.setBounds(61,75,38,15);		
		eliminar.setBackground( this.guiColor );		
		eliminar.setText("<a>Eliminar</a>");
		eliminar.addListener(SWT.Selection,new Listener() {public void handleEvent(Event evt){ items.eliminar();}} );				

		Link agregar=new Link(composite,SWT.NONE);						
		agregar.setBounds(105,77,41,15);		
		agregar.setBackground( this.guiColor );		
		agregar.setFont( this.fuente  );		
		agregar.setText("<a>Agregar</a>");
		agregar.addListener(SWT.Selection,new Listener() {public void handleEvent(Event evt){ items.agregar();}});
		
		Link buscar=new Link(composite,SWT.NONE);						
		buscar.setBounds(713,77,120,15);		
		buscar.setBackground( this.guiColor );		
		buscar.setFont( this.fuente  );		
		buscar.setText("<a>Buscar TIF/DTA</a>");
		// Each click opens a new Buscador on the same composite, table and Items. grilla is read
		// at click time, after it has been assigned below.
		buscar.addListener(SWT.Selection,new Listener() {public void handleEvent(Event evt){ new Buscador( composite, winLogo, guiColor, fuente, sms, grilla, items); }});	
					
		this.grilla=new Table(composite,SWT.BORDER|SWT.FULL_SELECTION|SWT.MULTI);		
		this.grilla.setBounds( 10 ,100,785,330);
		this.grilla.setHeaderVisible(true);
		this.grilla.setLinesVisible( true );		
				
		this.grilla.addSelectionListener( new SelectionListener()
		{
			// Holds the row from the latest selection event; it is only read within the handler.
			TableItem selected= null;
			
			public void widgetDefaultSelected(SelectionEvent e){}
			public void widgetSelected(SelectionEvent e)
			{
				this.selected=(TableItem)e.item;
				TableItem items[]=grilla.getItems();
        // Every row is unchecked before the clicked one is checked, so the flag marks at most one
        // row. Clicking row 2 and then row 5 leaves only row 5 checked, even with SWT.MULTI
        // selection.
        for( int i=0; i < grilla.getItemCount(); i++){ items[i].setChecked(false);}     			
				this.selected.setChecked(true);
			}
		});
				
		// Columns are created left to right in this order. With the default last width the widths
		// add up to 95+100+95+95+100+220+76 = 781, just inside the table width of 785.
		TableColumn numVagon=new TableColumn(this.grilla,SWT.LEFT);
		numVagon.setText( "N° Vagón" );
		numVagon.setWidth( 95 );
		
		TableColumn nVbultos=new TableColumn(this.grilla,SWT.LEFT);
		nVbultos.setText( "Cantidad Bultos" );
		nVbultos.setWidth( 100 );
		
		TableColumn pesoNeto=new TableColumn(this.grilla,SWT.LEFT);
		pesoNeto.setText( "Peso Neto" );		
		pesoNeto.setWidth( 95 );
		
		TableColumn pesoBruto=new TableColumn(this.grilla,SWT.LEFT);
		pesoBruto.setText( "Peso Bruto" );		
		pesoBruto.setWidth( 95 );
		
		TableColumn numTif=new TableColumn(this.grilla,SWT.LEFT);
		numTif.setText( "Número TIF/DTA" );
		numTif.setWidth( 100 );
		
		TableColumn observacion=new TableColumn(this.grilla,SWT.LEFT);
		observacion.setText( "Observaciones" );
		observacion.setWidth( 220 );

		TableColumn transito=new TableColumn(this.grilla,SWT.LEFT);
		transito.setText( "Tránsito" );
		// The static width is read through this. Setting Participante.lastColumnWidth before
		// construction widens only this column.
		transito.setWidth( this.lastColumnWidth );
	}
	
	/**
	 * A null container changes nothing, and only attributes that are present overwrite a field.
	 * Any exception is printed and shown, since a failure partway leaves a partial load.
	 */
	public void load( ContainerItem container )
	{
		try
		{
			if ( container!=null )
			{
  			Properties attr=container.getAttributes();
  			if( attr.containsKey("remitente") ){ this.remitente.setText( attr.getProperty("remitente") );  }
  			if( attr.containsKey("consignatario") ){ this.consignatario.setText( attr.getProperty("consignatario") ); }
  			if( attr.containsKey("destino") ){ this.destino.setText( attr.getProperty("destino") );             }
  			if( attr.containsKey("producto") ){ this.producto.setText( attr.getProperty("producto") );          }
  			// Rows are loaded from the same container after the four fields. If no attribute key
  			// matched, Items.load is still called.
  			this.items.load( container );
			} 
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			MessageBox msg= new MessageBox(this.parent.getShell(), SWT.ICON_ERROR|SWT.YES );
			msg.setText(VersionAction.getNmSistema());
			msg.setMessage("Error en la carga de datos (bti.componentes.Participante)");
			msg.open();
		}
	}
	
	/**
	 * The loop runs at most once. A break on the first empty field shows its message and leaves
	 * input at "in", so null is returned. The check compares the trimmed text, so a field of
	 * only spaces is rejected too.
	 */
	public DocumentoType.ParticipacionesType.ParticipacionType create()
	{
		String input="in";
		
		try
		{
			ObjectFactory obj= new ObjectFactory();	
			DocumentoType.ParticipacionesType.ParticipacionType participacion=null;
			
			while( input.equals("in") )
			{
				// A fresh dialog is prepared on each pass, but it opens only when a field is
				// missing.
				MessageBox msg= new MessageBox(this.parent.getShell(), SWT.ICON_ERROR|SWT.YES );
				msg.setText(VersionAction.getNmSistema());
				
				// A new object is made for each call, so a rejected attempt leaves nothing behind
				// for the caller.
				participacion=obj.createDocumentoTypeParticipacionesTypeParticipacionType();
				
				// Fields are checked in screen order: Remitente, Consignatario, Destino, Producto.
				// Only the first empty one is reported.
				if( this.remitente.getText().trim().equals("") ){ msg.setMessage("Debe ingresar Remitente"); msg.open(); break;	}
				participacion.setRemitente( this.remitente.getText().trim() );				
				
				if( this.consignatario.getText().trim().equals("") ){ msg.setMessage("Debe ingresar Consignatario"); msg.open(); break;	}
				participacion.setConsignatario( this.consignatario.getText().trim() );
				
				if( this.destino.getText().trim().equals("") ){ msg.setMessage("Debe ingresar Destino"); msg.open(); break;	}
				participacion.setDestino( this.destino.getText().trim() );
				
				if( this.producto.getText().trim().equals("") ){ msg.setMessage("Debe ingresar Producto"); msg.open(); break;	}
				participacion.setProducto( this.producto.getText().trim() );
				
				// Rows are built only after all four fields pass. An exception from Items.create
				// goes to the catch below and ends in a null result.
				participacion.setItems( this.items.create()  );
								
				input="out"; 								
			}
			
			if( input.equals("out") ){ return( participacion ); }			
		}
		catch(Exception ex)
		{ 
			ex.printStackTrace();			
			MessageBox msg= new MessageBox(this.parent.getShell(), SWT.ICON_ERROR|SWT.YES );
			msg.setText(VersionAction.getNmSistema());
			msg.setMessage("Error en el ingreso de datos (bti.componentes.Participante)");	
			msg.open();					
		}
		// Null is returned both after a validation message and after an exception, so callers must
		// test for null before using the result.
		return( null );
	}			
}
