package sms.soap;

import java.io.File;
import java.util.Arrays;

/**
 * Carpeta de documentos XML.
 */
public class CarpetaDoc
{
	private String path;

	/**
	 * @param nombre Nombre de la carpeta.
	 * @param path Ruta de la carpeta.
	 */
	public CarpetaDoc( String nombre, String path )
	{
		this.path = path;
	}

	public String getPath()
	{
		return path;
	}

	/**
	 * Devuelve un Documento por cada archivo .xml de la carpeta; el de un archivo que no se
	 * puede leer queda nulo.
	 * @return Documentos de la carpeta, o null si la carpeta no existe.
	 */
	public Documento[] getDocumentos()
	{
		File[] archivos = new File( path ).listFiles( ( dir, n ) -> n.endsWith( ".xml" ) );
		if ( archivos == null )
			return null;
		Arrays.sort( archivos );
		Documento[] docs = new Documento[archivos.length];
		for ( int i = 0; i < archivos.length; i++ )
		{
			try
			{
				docs[i] = new Documento( this, archivos[i] );
			}
			catch ( Exception e )
			{
				System.err.println( "Error leyendo " + archivos[i] + ": " + e.getMessage() );
			}
		}
		return docs;
	}

	public void mueveDocumento( Documento doc ) throws Exception
	{
		mueveDocumento( doc, false );
	}

	/**
	 * Graba el documento en esta carpeta y borra su archivo de origen.
	 * @param pendiente true si el documento queda esperando la respuesta del servidor: se
	 * deja además una copia en la carpeta "pendientes" vecina a ésta.
	 */
	public void mueveDocumento( Documento doc, boolean pendiente ) throws Exception
	{
		File carpeta = new File( path );
		carpeta.mkdirs();
		File destino = new File( carpeta, doc.getNombreArchivo() );
		doc.getDocXML().saveToFile( destino );
		if ( pendiente )
		{
			File pendientes = new File( carpeta.getParentFile(), "pendientes" );
			pendientes.mkdirs();
			doc.getDocXML().saveToFile( new File( pendientes, doc.getNombreArchivo() ) );
		}
		doc.getArchivoOrigen().delete();
		doc.carpeta = this;
		doc.archivo = destino;
	}
}
