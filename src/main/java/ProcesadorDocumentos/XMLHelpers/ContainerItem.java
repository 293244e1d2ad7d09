package ProcesadorDocumentos.XMLHelpers;

import java.util.Properties;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Un item de un contenedor: sus atributos son sus atributos XML y sus elementos hijos
 * que solo tienen texto; sus contenedores son los elementos hijos que contienen elementos.
 */
public class ContainerItem
{
	/** Elemento XML del item */
	private Element elemento;

	ContainerItem( Element elemento )
	{
		this.elemento = elemento;
	}

	public String getAttribute( String nombre )
	{
		return leeAtributo( elemento, nombre );
	}

	public boolean existAttribute( String nombre )
	{
		return getAttribute( nombre ) != null;
	}

	public void setAttribute( String nombre, String valor )
	{
		escribeAtributo( elemento, nombre, valor );
	}

	public Long getLongAttribute( String nombre )
	{
		return aLong( getAttribute( nombre ) );
	}

	public void setLongAttribute( String nombre, Long valor )
	{
		setAttribute( nombre, valor.toString() );
	}

	/**
	 * Devuelve los atributos presentes en el item.
	 * @return Nombre y valor de cada atributo.
	 */
	public Properties getAttributes()
	{
		Properties atributos = new Properties();
		NamedNodeMap xml = elemento.getAttributes();
		for ( int i = 0; i < xml.getLength(); i++ )
			atributos.setProperty( xml.item( i ).getNodeName(), xml.item( i ).getNodeValue() );
		for ( Node n = elemento.getFirstChild(); n != null; n = n.getNextSibling() )
			if ( esTexto( n ) )
				atributos.setProperty( n.getNodeName(), n.getTextContent() );
		return atributos;
	}

	public AttrContainer getContainer( String nombre )
	{
		Element hijo = hijo( elemento, nombre );
		if ( hijo == null || esTexto( hijo ) )
			return null;
		return new AttrContainer( hijo, null );
	}

	public boolean existContainer( String nombre )
	{
		return getContainer( nombre ) != null;
	}

	/** Primer elemento hijo con ese nombre, o null. */
	static Element hijo( Element padre, String nombre )
	{
		for ( Node n = padre.getFirstChild(); n != null; n = n.getNextSibling() )
			if ( n instanceof Element && n.getNodeName().equals( nombre ) )
				return ( Element ) n;
		return null;
	}

	/** Indica si el nodo es un elemento sin elementos hijos. */
	static boolean esTexto( Node n )
	{
		if ( !( n instanceof Element ) )
			return false;
		for ( Node h = n.getFirstChild(); h != null; h = h.getNextSibling() )
			if ( h instanceof Element )
				return false;
		return true;
	}

	static String leeAtributo( Element elemento, String nombre )
	{
		if ( elemento.hasAttribute( nombre ) )
			return elemento.getAttribute( nombre );
		Element hijo = hijo( elemento, nombre );
		return esTexto( hijo ) ? hijo.getTextContent() : null;
	}

	/** Cambia el valor donde ya está; si no existe, agrega un elemento hijo con el valor. */
	static void escribeAtributo( Element elemento, String nombre, String valor )
	{
		if ( elemento.hasAttribute( nombre ) )
		{
			elemento.setAttribute( nombre, valor );
			return;
		}
		Element hijo = hijo( elemento, nombre );
		if ( !esTexto( hijo ) )
		{
			hijo = elemento.getOwnerDocument().createElement( nombre );
			elemento.appendChild( hijo );
		}
		hijo.setTextContent( valor );
	}

	static Long aLong( String valor )
	{
		try
		{
			return Long.valueOf( valor.trim() );
		}
		catch ( Exception e )
		{
			return null;
		}
	}
}
