/*
 * Follows one TIF document from an input folder, through a move to enviados and a copy in
 * pendientes. It checks that the registro-control entries travel with the document but stay out of
 * its data. CarpetaDoc lists and moves the files, and Documento carries the parsed
 * documentWrapper. toXMLOnlyData and setXMLOnlyData read and replace the data while leaving
 * registro-control in place.
 */
package sms.soap;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ProcesadorDocumentos.XMLHelpers.AttrContainer;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

public class CarpetaDocTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void registroDeControlViajaConElDocumentoPeroNoEnSusDatos() throws Exception
	{
		String home = tmp.getRoot().getPath();
		File mensajes = tmp.newFolder( "mensajes" );
		new documentWrapper( "<Documento tipo=\"TIF\" version=\"1.0\"><numero-referencia>R1</numero-referencia></Documento>" ).saveToFile( new File( mensajes, "R1.xml" ) );
		Documento doc = new CarpetaDoc( "mensajes", mensajes.getPath() ).getDocumentos()[0];
		// agregaItemControl adds the descripcion entry as item 0, and addItem appends item 1; the
		// assertions read both back from pendientes.
		doc.agregaItemControl( "Enviado al servidor", null ).addItem().setAttribute( "tipo", "Aviso" );

		// Como en Start.procesaEntrada: el documento enviado queda también en pendientes.
		new CarpetaDoc( "enviados", home + "/xml/enviados" ).mueveDocumento( doc, true );
		// The move removes the source file and points the document's origin at its new path.
		assertFalse( new File( mensajes, "R1.xml" ).exists() );
		assertEquals( new File( home + "/xml/enviados/R1.xml" ), doc.getArchivoOrigen() );
		Documento pendiente = new CarpetaDoc( "pendientes", home + "/xml/pendientes" ).getDocumentos()[0];
		documentWrapper d = pendiente.getDocXML();
		AttrContainer control = d.getContainer( "registro-control" );
		assertEquals( "Enviado al servidor", control.getItem( 0 ).getAttribute( "descripcion" ) );
		assertEquals( "Aviso", control.getItem( 1 ).getAttribute( "tipo" ) );

		String datos = d.toXMLOnlyData();
		assertTrue( datos.contains( "<numero-referencia>R1</numero-referencia>" ) );
		// The ordinary elements are kept, while the control container is left out.
		assertFalse( datos.contains( "registro-control" ) );

		d.setXMLOnlyData( new documentWrapper( "<Documento tipo=\"TIF\" version=\"1.0\"><numero-referencia>R2</numero-referencia></Documento>" ) );
		assertEquals( "R2", pendiente.getNumeroReferencia() );
		// Replacing the data keeps the control container that was already on the document.
		assertTrue( d.existContainer( "registro-control" ) );
	}
}
