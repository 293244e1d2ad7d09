package ProcesadorDocumentos.XMLHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Documento XML: el tipo y la versión son los atributos tipo y version de la raíz; un
 * atributo del documento es un elemento hijo de la raíz que solo tiene texto, o un atributo
 * XML de la raíz; un contenedor es un elemento hijo de la raíz y sus elementos hijos son
 * sus items.
 * <p>
 * Los registros locales (los de control que agrega sms.soap.Documento y los valores
 * anteriores que se guardan después de activateVersionning) no son datos del documento:
 * toXMLOnlyData los deja fuera y setXMLOnlyData los conserva.
 * </p>
 */
public class documentWrapper
{
	/** Nombre de los registros de control */
	private static final String CONTROL = "registro-control";
	/** Nombre de los registros con valores anteriores */
	private static final String VERSION = "version-anterior";

	private Document documento;
	/** Indica si se guardan los valores anteriores de cada cambio */
	private boolean versionando = false;

	public documentWrapper( String xml ) throws Exception
	{
		documento = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( new InputSource( new StringReader( xml ) ) );
	}

	public documentWrapper( File archivo ) throws Exception
	{
		documento = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( archivo );
	}

	/**
	 * Crea un documento vacío.
	 * @param tipo Tipo del documento.
	 * @param version Versión del documento.
	 */
	public documentWrapper( String tipo, String version ) throws Exception
	{
		documento = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element raiz = documento.createElement( "Documento" );
		raiz.setAttribute( "tipo", tipo );
		raiz.setAttribute( "version", version );
		documento.appendChild( raiz );
	}

	public String getDocType()
	{
		return raiz().getAttribute( "tipo" );
	}

	public String getVersion()
	{
		return raiz().getAttribute( "version" );
	}

	public String getAttribute( String nombre )
	{
		return ContainerItem.leeAtributo( raiz(), nombre );
	}

	public boolean existAttribute( String nombre )
	{
		return getAttribute( nombre ) != null;
	}

	public void setAttribute( String nombre, String valor )
	{
		if ( versionando )
		{
			Element anterior = nuevaVersion();
			ContainerItem.escribeAtributo( anterior, "atributo", nombre );
			ContainerItem.escribeAtributo( anterior, "valor", getAttribute( nombre ) );
		}
		ContainerItem.escribeAtributo( raiz(), nombre, valor );
	}

	public Long getLongAttribute( String nombre )
	{
		return ContainerItem.aLong( getAttribute( nombre ) );
	}

	public void setLongAttribute( String nombre, Long valor )
	{
		setAttribute( nombre, valor.toString() );
	}

	public AttrContainer getContainer( String nombre )
	{
		Element hijo = ContainerItem.hijo( raiz(), nombre );
		return hijo == null ? null : new AttrContainer( hijo, null );
	}

	public boolean existContainer( String nombre )
	{
		return getContainer( nombre ) != null;
	}

	/**
	 * Agrega al final del documento un contenedor vacío.
	 * @param nombre Nombre del contenedor.
	 * @param nombreItem Nombre de los items que se le agreguen.
	 */
	public AttrContainer addContainer( String nombre, String nombreItem )
	{
		Element contenedor = documento.createElement( nombre );
		raiz().appendChild( contenedor );
		return new AttrContainer( contenedor, nombreItem );
	}

	/**
	 * Desde ahora se guarda el valor anterior de cada cambio del documento.
	 */
	public void activateVersionning()
	{
		versionando = true;
	}

	/**
	 * Devuelve el XML del documento sin los registros locales.
	 */
	public String toXMLOnlyData() throws Exception
	{
		Document copia = ( Document ) documento.cloneNode( true );
		Element raiz = copia.getDocumentElement();
		Node siguiente;
		for ( Node n = raiz.getFirstChild(); n != null; n = siguiente )
		{
			siguiente = n.getNextSibling();
			if ( esLocal( n ) )
				raiz.removeChild( n );
		}
		StringWriter salida = new StringWriter();
		escribe( copia, new StreamResult( salida ) );
		return salida.toString();
	}

	/**
	 * Reemplaza los datos de este documento por los de otro; conserva los registros locales.
	 * @param otro Documento con los datos nuevos.
	 */
	public void setXMLOnlyData( documentWrapper otro )
	{
		Element raiz = raiz();
		Element datosAnteriores = null;
		if ( versionando )
		{
			datosAnteriores = documento.createElement( "datos" );
			nuevaVersion().appendChild( datosAnteriores );
		}
		Node siguiente;
		for ( Node n = raiz.getFirstChild(); n != null; n = siguiente )
		{
			siguiente = n.getNextSibling();
			if ( !esLocal( n ) )
			{
				raiz.removeChild( n );
				if ( datosAnteriores != null )
					datosAnteriores.appendChild( n );
			}
		}
		NamedNodeMap atributos = otro.raiz().getAttributes();
		for ( int i = 0; i < atributos.getLength(); i++ )
			raiz.setAttribute( atributos.item( i ).getNodeName(), atributos.item( i ).getNodeValue() );
		Node primero = raiz.getFirstChild();
		for ( Node n = otro.raiz().getFirstChild(); n != null; n = n.getNextSibling() )
			if ( !esLocal( n ) )
				raiz.insertBefore( documento.importNode( n, true ), primero );
	}

	public void saveToFile( File archivo ) throws Exception
	{
		try ( FileOutputStream salida = new FileOutputStream( archivo ) )
		{
			escribe( documento, new StreamResult( salida ) );
		}
	}

	public String toString()
	{
		StringWriter salida = new StringWriter();
		try
		{
			escribe( documento, new StreamResult( salida ) );
		}
		catch ( Exception e )
		{
			throw new RuntimeException( e );
		}
		return salida.toString();
	}

	private Element raiz()
	{
		return documento.getDocumentElement();
	}

	/** Agrega un registro de valores anteriores, con la fecha del cambio. */
	private Element nuevaVersion()
	{
		Element version = documento.createElement( VERSION );
		raiz().appendChild( version );
		ContainerItem.escribeAtributo( version, "fecha", new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ).format( new Date() ) );
		return version;
	}

	private static boolean esLocal( Node n )
	{
		return n instanceof Element && ( n.getNodeName().equals( CONTROL ) || n.getNodeName().equals( VERSION ) );
	}

	private static void escribe( Document documento, Result salida ) throws Exception
	{
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty( OutputKeys.ENCODING, "ISO-8859-1" );
		t.transform( new DOMSource( documento ), salida );
	}
}
