package sms.soap;

import ProcesadorDocumentos.XMLHelpers.AttrContainer;
import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Esta clase será utilizada para guardar un objeto de tipo documento blindado
 * de realizar en el momento alguna operación sobre un objeto activo. Se llamó
 * documento blindado porque todos los atributos se cargan en memoria desde el
 * container que compone el vector de documentos guardado en la clase "config".
 * <p> 
 * También se guardan en esta clase datos básicos del documento, de utilidad para
 * la ejecución normal.
 * </p>
 * @see #Config
 */
public class TipoDocumento
{
	/** Configuración actual */
	private Config conf;
	/** Código alternativo (numérico) con el que se identifica este tipo de documento */
	private String codigo;
	/** Versión del tipo de documento. Se utiliza en facturas, guías de despacho
	 *	y notas de débito/crédito*/
	private String version;	
	/** Descripción para este tipo de documento */
	private String descripcion;
	/** Indica si el tipo de documento está activo */
	private boolean activo;
	/** Contenedor con los atributos relacionados con los digitadores */
	private AttrContainer digitadores;
	/** Contenedor con los atributos relacionados con los modificadores */
	private AttrContainer modificadores;
	/** Contenedor con los atributos relacionados con los aclaradores */
	private AttrContainer aclaradores;
	/** Contenedor con los atributos relacionados con los anuladores */
	private AttrContainer anuladores;
	/** Contenedor con los atributos relacionados con los visadores */
	private AttrContainer visadores;
	/** ContainerItem que carga todos los datos del container item que representa un    */
	/** tipo de documento autorizado                                                    */
	private ContainerItem item;
	/** Vector con atributos extras que podrían ser utilizados para personalizar
	 *	los plugins */
	private Vector atributosExtra = null;
	/**
	 * Constructor por defecto, carga en memoria un ContainerItem.
	 * @param tipo Item que contiene un tipo de documento autorizado.
	 */
	public TipoDocumento( ContainerItem tipo )
	{
		this.item = tipo;
		this.codigo      = tipo.getAttribute("codigo");
		this.version     = tipo.getAttribute("version");
		this.descripcion = tipo.getAttribute("descripcion");
		// activo is true only for the exact value "si"; any other value, including a different
		// case, gives false.
		this.activo      = tipo.getAttribute("activo").equals("si");
		//
		this.digitadores   = tipo.getContainer("digitadores-autorizados");
		this.modificadores = tipo.getContainer("modificadores-autorizados");
		this.aclaradores   = tipo.getContainer("aclaradores-autorizados");
		this.anuladores    = tipo.getContainer("anuladores-autorizados");
		this.visadores     = tipo.getContainer("visadores-autorizados");
		// atributosExtra stays null when there is no "atributos-extra" container, and is an empty
		// Vector when the container has no items.
		AttrContainer cont = tipo.getContainer("atributos-extra");
		if( cont != null )
		{
			this.atributosExtra = new Vector();
			for ( int i = 0; i < cont.size(); i++ )
				atributosExtra.add( cont.getItem( i ).getAttribute( "nombre-atributo" ) );
		}
	}
	/**
	 * Constructor por defecto, carga en memoria un ContainerItem.
	 * @param tipo Item que contiene un tipo de documento autorizado.
	 */
	public TipoDocumento( Config conf, ContainerItem tipo )
	{
		// Only this constructor sets conf. siguienteNumero needs it, so objects built with the
		// one-argument constructor cannot number documents.
		this.conf = conf;
		this.item = tipo;
		this.codigo      = tipo.getAttribute("codigo");
		this.version     = tipo.getAttribute("version");
		this.descripcion = tipo.getAttribute("descripcion");
		this.activo      = tipo.getAttribute("activo").equals("si");
		//
		this.digitadores   = tipo.getContainer("digitadores-autorizados");
		this.modificadores = tipo.getContainer("modificadores-autorizados");
		this.aclaradores   = tipo.getContainer("aclaradores-autorizados");
		this.anuladores    = tipo.getContainer("anuladores-autorizados");
		this.visadores     = tipo.getContainer("visadores-autorizados");
		AttrContainer cont = tipo.getContainer("atributos-extra");
		if( cont != null )
		{
			this.atributosExtra = new Vector();
			for ( int i = 0; i < cont.size(); i++ )
				atributosExtra.add( cont.getItem( i ).getAttribute( "nombre-atributo" ) );
		}
	}
	/**
	 * Devuelve el código de este tipo de documento.
	 * @return Código del tipo de documento.
	 */
	public String getCodigo()
	{
		return this.codigo;
	}
	/**
	 * Devuelve la versión de este tipo de documento.
	 * @return Versión del tipo de documento.
	 */
	public String getVersion()
	{
		return this.version;
	}
	/**
	 * Este metodo permite obtener un nuevo número de documento para un prefijo
	 * particular.
	 * @return Siguiente número valido de este tipo de documento.
	 * @throws Exception Cuando hay problemas al intentar aislar un nuevo número
	 */
	public long siguienteNumero() throws Exception
	{
		return siguienteNumero( true );
	}
	/**
	 * Este metodo permite obtener un nuevo número de documento para un prefijo
	 * particular o obtener el siguiente sin guardar el último número.
	 * @param guardar <b>TRUE</b> para generar un nuevo número. <b>FALSE</b>
	 * para obtener el siguiente sin guardar el último número (obtener el mismo número
	 * siempre)
	 * @return Siguiente número valido de este tipo de documento.
	 * @throws Exception Cuando hay problemas al intentar aislar un nuevo número
	 */
	public long siguienteNumero( boolean guardar ) throws Exception
	{
		// Leer, sumar y guardar el contador van juntos; cada Documento crea su propio TipoDocumento,
		// así que el bloqueo es de la clase.
		synchronized( TipoDocumento.class )
		{
			// Despite the .xml name, the file holds a Java-serialized Hashtable of counters, and the
			// whole table is rewritten on each save.
			String pname = conf.getHome() + "/servidor-numeros.xml";
			File file = new File( pname );
			Hashtable table;
			if( file.exists() )
			{
				FileInputStream stream = new FileInputStream( file );
				ObjectInputStream ostream = new ObjectInputStream( stream );
				table = ( Hashtable ) ostream.readObject();
				stream.close();
			}
			else
				table = new Hashtable();
			// The counter key is server name plus "-" plus codigo. For example, with server "S1",
			// codigo "33" and a stored 7, the method returns 8 and stores 8 under "S1-33". The first
			// request for a key returns 1.
			Long n = ( Long ) table.get( conf.getNombreServidor() + "-" + codigo ); 
			if( n == null )
				n = new Long(1);
			else
			{
				table.remove( conf.getNombreServidor() + "-" + codigo );
				n = new Long( n.longValue() + 1 );
			}
			// With guardar false nothing is written, so repeated calls return the same next number.
			if( guardar )
			{
				table.put( conf.getNombreServidor() + "-" + codigo, n );
				FileOutputStream stream = new FileOutputStream( file );
				ObjectOutputStream ostream = new ObjectOutputStream(stream);
				ostream.writeObject(table);
				ostream.flush();

				// Cerrando el archivo:
				stream.close();
			}
			return n.longValue();
		}
	}
	/**
	 * Obtiene el vector con atributos extras para este tipo de documento.
	 * @return Vector con el conjunto de atributos extras.
	 */
	public Vector getAtributosExtra()
	{
		// May return null when the type has no extra attributes.
		return this.atributosExtra;
	}
}
