/*
 * Presents a DOM element as a list of items, one per element child. Every read rebuilds the list
 * from the live DOM, so size, getItem and getItems see items added by addItem at once. Each
 * ContainerItem wraps the same node, so edits made through it change the document.
 */
package ProcesadorDocumentos.XMLHelpers;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Un contenedor: cada elemento hijo es un item.
 */
public class AttrContainer
{
	/** Elemento XML del contenedor */
	private Element elemento;
	/** Nombre de los items que agrega addItem */
	private String nombreItem;

	AttrContainer( Element elemento, String nombreItem )
	{
		this.elemento = elemento;
		this.nombreItem = nombreItem;
	}

	public int size()
	{
		return items().size();
	}

	public ContainerItem getItem( int i )
	{
		return items().get( i );
	}

	public ContainerItem addItem()
	{
		Element item = elemento.getOwnerDocument().createElement( nombreItem );
		elemento.appendChild( item );
		return new ContainerItem( item );
	}

	public Enumeration<ContainerItem> getItems()
	{
		return Collections.enumeration( items() );
	}

	private Vector<ContainerItem> items()
	{
		Vector<ContainerItem> items = new Vector<ContainerItem>();
		// Text, comment and whitespace nodes are skipped, so indexes count element children only.
		for ( Node n = elemento.getFirstChild(); n != null; n = n.getNextSibling() )
			if ( n instanceof Element )
				items.add( new ContainerItem( ( Element ) n ) );
		return items;
	}
}
