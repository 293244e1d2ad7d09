package sms.soap;

import ProcesadorDocumentos.XMLHelpers.AttrContainer;
import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Un documento XML guardado en una carpeta de documentos.
 */
public class Documento
{
	/** Carpeta donde está el documento */
	CarpetaDoc carpeta;
	/** Archivo del documento */
	File archivo;
	/** Contenido del documento */
	private documentWrapper docXML;

	Documento( CarpetaDoc carpeta, File archivo ) throws Exception
	{
		this.carpeta = carpeta;
		this.archivo = archivo;
		this.docXML = new documentWrapper( archivo );
	}

	public documentWrapper getDocXML()
	{
		return docXML;
	}

	/** Nombre del archivo, sin carpeta. */
	public String getFileSrc()
	{
		return archivo.getName();
	}

	/** Nombre del archivo, sin carpeta. */
	public String getNombreArchivo()
	{
		return archivo.getName();
	}

	public File getArchivoOrigen()
	{
		return archivo;
	}

	public CarpetaDoc getCarpeta()
	{
		return carpeta;
	}

	/** Tipo de documento cuyo código es el tipo del documento XML. */
	public TipoDocumento getTipoDocumento() throws Exception
	{
		ContainerItem tipo = new documentWrapper( "tipos-documento", "1.0" ).addContainer( "tipos", "tipo" ).addItem();
		tipo.setAttribute( "codigo", docXML.getDocType() );
		tipo.setAttribute( "version", docXML.getVersion() );
		tipo.setAttribute( "activo", "si" );
		return new TipoDocumento( tipo );
	}

	public String getNumeroReferencia()
	{
		return docXML.getAttribute( "numero-referencia" );
	}

	/**
	 * Agrega al documento un registro de control con la fecha, la descripción y el estado.
	 * @return Contenedor del registro, donde se pueden agregar detalles.
	 */
	public AttrContainer agregaItemControl( String descripcion, String estado )
	{
		AttrContainer registro = docXML.addContainer( "registro-control", "detalle" );
		ContainerItem control = registro.addItem();
		control.setAttribute( "fecha", new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ).format( new Date() ) );
		control.setAttribute( "descripcion", descripcion );
		control.setAttribute( "estado", estado );
		return registro;
	}

	public String toString()
	{
		return getNombreArchivo();
	}
}
