/*
 * Round-trips a TIF document through documentWrapper. escribeTIF builds a Documento with the
 * tif.schema ObjectFactory and marshals it to an ISO-8859-1 file in a temporary folder. Each test
 * then opens that file with documentWrapper. The first test reads header values, the header
 * participation and the first CPF's nested containers by element name. The second changes one
 * value, saves over the same file, and checks both the text on disk and a fresh read.
 */
package ProcesadorDocumentos.XMLHelpers;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tif.schema.Documento;
import tif.schema.DocumentoType;
import tif.schema.ObjectFactory;

public class documentWrapperTest
{
	/**
	 * Each test gets a new folder that is deleted afterwards, so the fixed name tif.xml never
	 * collides between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Escribe con JAXB, como TIFForm, un TIF con una CPF que tiene Participaciones e Items. */
	private File escribeTIF() throws Exception
	{
		ObjectFactory of = new ObjectFactory();
		Documento doc = of.createDocumento();
		doc.setTipo( "TIF" );
		doc.setVersion( "1.0" );
		doc.setTipoAccion( "I" );
		doc.setNumeroReferencia( "TIF-1" );
		doc.setFechaEmision( "01-02-2024" );
		doc.setSentidoOperacion( "I" );
		doc.setCondicionCarga( "C" );
		doc.setNroVagon( "V1" );
		DocumentoType.ParticipacionesType parts = of.createDocumentoTypeParticipacionesType();
		DocumentoType.ParticipacionesType.ParticipacionType emi = of.createDocumentoTypeParticipacionesTypeParticipacionType();
		emi.setNombre( "EMI" );
		// The Ñ and accented characters check that non-ASCII text survives the ISO-8859-1 write,
		// the read and a later save.
		emi.setNombres( "Ñandú Año" );
		parts.getParticipacion().add( emi );
		doc.setParticipaciones( parts );
		DocumentoType.CpfsType.CpfType cpf = of.createDocumentoTypeCpfsTypeCpfType();
		cpf.setNumeroReferencia( "CPF-1" );
		DocumentoType.CpfsType.CpfType.ParticipacionesType cpfParts = of.createDocumentoTypeCpfsTypeCpfTypeParticipacionesType();
		DocumentoType.CpfsType.CpfType.ParticipacionesType.ParticipacionType rem = of.createDocumentoTypeCpfsTypeCpfTypeParticipacionesTypeParticipacionType();
		rem.setNombre( "REM" );
		rem.setNombres( "Remitente" );
		rem.setValorId( "76" );
		cpfParts.getParticipacion().add( rem );
		cpf.setParticipaciones( cpfParts );
		DocumentoType.CpfsType.CpfType.ItemsType items = of.createDocumentoTypeCpfsTypeCpfTypeItemsType();
		DocumentoType.CpfsType.CpfType.ItemsType.ItemType item = of.createDocumentoTypeCpfsTypeCpfTypeItemsTypeItemType();
		item.setNumeroItem( "1" );
		item.setCodigoTipoBulto( "BX" );
		item.setOrigenMercancia( "CL" );
		item.setDescMercancia( "Cobre" );
		item.setPesoBruto( "10.5" );
		items.getItem().add( item );
		cpf.setItems( items );
		// These sections are set to empty objects; the reading test expects the empty Fletes not
		// to be reported as a container.
		cpf.setTeltalin( of.createDocumentoTypeCpfsTypeCpfTypeTeltalinType() );
		cpf.setFletes( of.createDocumentoTypeCpfsTypeCpfTypeFletesType() );
		cpf.setItinerarios( of.createDocumentoTypeCpfsTypeCpfTypeItinerariosType() );
		cpf.setDocumentosAnexos( of.createDocumentoTypeCpfsTypeCpfTypeDocumentosAnexosType() );
		cpf.setPrecintos( of.createDocumentoTypeCpfsTypeCpfTypePrecintosType() );
		cpf.setObservaciones( of.createDocumentoTypeCpfsTypeCpfTypeObservacionesType() );
		DocumentoType.CpfsType cpfs = of.createDocumentoTypeCpfsType();
		cpfs.getCpf().add( cpf );
		doc.setCpfs( cpfs );
		Marshaller mar = JAXBContext.newInstance( "tif.schema" ).createMarshaller();
		// The second test decodes the saved file with this same charset, so the two must match.
		mar.setProperty( "jaxb.encoding", "ISO-8859-1" );
		mar.setProperty( "jaxb.formatted.output", Boolean.TRUE );
		File f = tmp.newFile( "tif.xml" );
		try ( FileOutputStream out = new FileOutputStream( f ) )
		{
			mar.marshal( doc, out );
		}
		return f;
	}

	@Test
	public void leeLoQueLosFormulariosPidenDelTIF() throws Exception
	{
		documentWrapper d = new documentWrapper( escribeTIF() );
		assertEquals( "TIF", d.getDocType() );
		assertEquals( "1.0", d.getVersion() );
		// Attributes are looked up by their hyphenated XML element name, not by the JAXB property
		// name.
		assertEquals( "TIF-1", d.getAttribute( "numero-referencia" ) );
		assertFalse( d.existAttribute( "numero-aceptacion" ) );
		// getItems gives an enumeration, and its first element is the single EMI participation.
		assertEquals( "Ñandú Año", d.getContainer( "Participaciones" ).getItems().nextElement().getAttributes().get( "nombres" ) );
		ContainerItem cpf = d.getContainer( "Cpfs" ).getItem( 0 );
		assertEquals( "CPF-1", cpf.getAttribute( "numero-referencia" ) );
		// Items is a nested container of the CPF, so it must not show up among the CPF's plain
		// attributes.
		assertFalse( cpf.getAttributes().containsKey( "Items" ) );
		assertFalse( cpf.existContainer( "Fletes" ) );
		assertEquals( "76", cpf.getContainer( "Participaciones" ).getItem( 0 ).getAttributes().get( "valor-id" ) );
		assertEquals( "10.5", cpf.getContainer( "Items" ).getItem( 0 ).getAttributes().get( "peso-bruto" ) );
	}

	@Test
	public void setAttributeCambiaElValorDondeEsta() throws Exception
	{
		File f = escribeTIF();
		documentWrapper d = new documentWrapper( f );
		d.setAttribute( "tipo-accion", "M" );
		d.saveToFile( f );
		String texto = new String( Files.readAllBytes( f.toPath() ), "ISO-8859-1" );
		// Splitting on the opening tag yields one more piece than there are occurrences. A count
		// of 1 therefore means the value was replaced in place and no second tipo-accion element
		// was added.
		assertEquals( 1, texto.split( "<tipo-accion>" ).length - 1 );
		assertTrue( texto.contains( "<nombres>Ñandú Año</nombres>" ) );
		// A new wrapper over the saved file shows that the change reached disk, not only the tree
		// in memory.
		assertEquals( "M", new documentWrapper( f ).getAttribute( "tipo-accion" ) );
	}
}
