/*
 * Lays out three labelled fields (Acta N°, Tren N° and Fecha) directly on the given composite,
 * with Fecha prefilled with the current date. load copies attributes from a documentWrapper into
 * these fields and into a reference field owned by the caller. create checks the reference number,
 * the fields and the totals one after another. It writes each accepted value straight into a
 * Documento and returns whether every check passed. The id picks the action code written to the
 * document.
 */
package bti.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import bti.schema.Documento;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.Campo;
import gui.util.Util;

import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;

public class Root
{
	private Composite parent;
	private String id;	
	private Campo actaNro,trenNro,fecha;
			
	public Root( Composite parent, String id )
	{
		this.parent=parent;
		this.id=id;		
		init();
	}
	
	public void init()
	{
		this.actaNro= new Campo( this.parent );
		this.actaNro.setPropiedades(25,20,45,200);
		this.actaNro.setEtiqueta("Acta N°");
		this.actaNro.setTextLimit(30);
		
		this.trenNro= new Campo( this.parent );
		this.trenNro.setPropiedades(25,45,45,200);
		this.trenNro.setEtiqueta("Tren N°");
		this.trenNro.setTextLimit(30);
								
		this.fecha= new Campo( this.parent );
		this.fecha.setPropiedades(25,70,45,200);
    this.fecha.setEtiqueta("Fecha");
    this.fecha.setTextLimit(10);
    // The pattern dd-MM-yyyy has exactly ten characters, which matches the text limit set above.
    this.fecha.setText( Util.getActualDate( "dd-MM-yyyy" ) );
	}
	
	/**
	 * Each attribute is trimmed and only present ones overwrite a field. An exception is only
	 * printed, with no dialog, and fields set before it keep their new values.
	 */
	public void load( documentWrapper wrapper, Campo numRef )
	{
		try
		{
			// the acceptance number takes precedence over the reference number
			if( wrapper.existAttribute("numero-aceptacion") ){ numRef.setText( wrapper.getAttribute("numero-aceptacion").trim() ); }
			else if( wrapper.existAttribute("numero-referencia") ){ numRef.setText( wrapper.getAttribute("numero-referencia").trim() ); }
			
			if( wrapper.existAttribute("acta")  ){ this.actaNro.setText( wrapper.getAttribute("acta").trim() ); }
			if( wrapper.existAttribute("tren")  ){ this.trenNro.setText( wrapper.getAttribute("tren").trim() ); }
			if( wrapper.existAttribute("fecha") ){ this.fecha.setText( wrapper.getAttribute("fecha").trim() );  }
		}
		catch(Exception ex)	{ ex.printStackTrace(); }				
	}
	
	/**
	 * The loop runs at most once. Values go into xmlObject as each check passes, so a false result
	 * can still leave earlier setters applied to xmlObject.
	 */
	public boolean create( Documento xmlObject, String btiNumRef,Hashtable totales )
	{	
		boolean exito=false;
		String input="in";
		
		try
		{			
			while( input.equals("in") )
			{				
				MessageBox msg= new MessageBox(this.parent.getShell(), SWT.ICON_ERROR|SWT.YES );
				msg.setText(VersionAction.getNmSistema());	
					
				// MOD gives "M", ACL gives "A" and any other id gives "I". A null id throws and
				// ends in the error dialog.
				String accion="I";				
				if( this.id.equals("MOD")      ){ accion="M"; }
				else if( this.id.equals("ACL") ){ accion="A"; }

				xmlObject.setTipoAccion( accion );
													
				// The emptiness checks here compare untrimmed text. A value of only spaces passes
				// the check and is stored as an empty string after trim.
				if( btiNumRef.equals("")                   ){ msg.setMessage("Debe ingresar Nro. Referencia BTI"); msg.open();  break; }				
				xmlObject.setNumeroReferencia( btiNumRef.trim() );
				
				if( this.actaNro.getText().equals("")      ){ msg.setMessage("Debe ingresar Acta N°"); msg.open();    break;	}				
				xmlObject.setActa( this.actaNro.getText().trim() );
				
				if( this.trenNro.getText().equals("")      ){ msg.setMessage("Debe ingresar Tren N°"); msg.open();  break;	}					
				xmlObject.setTren( this.trenNro.getText().trim() );
				
				if( this.fecha.getText().equals("") ){ msg.setMessage("Debe ingresar Fecha"); msg.open();  break;	}
				
				// The format is checked on the untrimmed text, while the trimmed text is what gets
				// stored.
				if( !Util.isFechaValida( this.fecha.getText(),"dd-MM-yyyy") ){ msg.setMessage("El formato de la Fecha es inválido, debe ser [dd-MM-aaaa]"); msg.open();  break;	}			
				
				xmlObject.setFecha( this.fecha.getText().trim() );
				
				// totales maps names to Campo objects. An empty table stops here, but once it has
				// any entry each total is optional.
				if( totales.isEmpty() ){ msg.setMessage("Debe ingresar Totales"); msg.open();    break;	}					
				
				// Vagones and peso bruto are copied whenever their Campo is present, even when
				// blank. Bultos and peso neto are skipped when blank. For example, a totalBultos
				// of "  " is not set, while a totalVagones of "  " is set to "".
				if( !(totales.get("totalVagones")==null) )
				{ xmlObject.setTotalVagones( ((Campo)totales.get("totalVagones")).getText().trim() ); }
				
				if( totales.get("totalBultos")==null || ((Campo)totales.get("totalBultos")).getText().trim().equals("") ){}
				else
				{ xmlObject.setTotalBultos( ((Campo)totales.get("totalBultos")).getText().trim() );  }
				
  			if( totales.get("totalPesoN")==null || ((Campo)totales.get("totalPesoN")).getText().trim().equals("") ){}
  			else	
	  		{ xmlObject.setTotalPesoNeto( ((Campo)totales.get("totalPesoN")).getText().trim() ); 	}
					
				if( !(totales.get("totalPesoB")==null) )
				{ xmlObject.setTotalPesoBruto( ((Campo)totales.get("totalPesoB")).getText().trim() );	}
										
				input="out";
				// This is the only place that sets the result to true, so any break or exception
				// returns false.
				exito=true;
			}
		}
		catch(Exception ex)
		{ 
			ex.printStackTrace();
			MessageBox msg= new MessageBox(this.parent.getShell(), SWT.ICON_ERROR|SWT.YES );
			msg.setText(VersionAction.getNmSistema());
			msg.setMessage("Error en el ingreso de datos (bti.componentes.Root)");	
			msg.open();				
		}
		return( exito  );
	}			
}
