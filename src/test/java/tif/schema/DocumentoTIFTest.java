/*
 * Builds a TIF Documento with one CPF through the JAXB ObjectFactory and fills each nested list
 * before attaching its container to the parent. It then validates the tree, marshals it to
 * ISO-8859-1 bytes and unmarshals those bytes. The test passes only if the accented participant
 * name and the CPF reference survive the round trip.
 */
package tif.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.junit.Test;

import tif.schema.DocumentoType.CpfsType.CpfType;

public class DocumentoTIFTest {

	/**
	 * Un TIF con una CPF, armado como TIFForm.create (sin carga: sin Items, Precintos ni
	 * Observaciones), valida, se escribe en ISO-8859-1 y se vuelve a leer.
	 */
	@Test
	public void validaEscribeYLeeEnISO() throws Exception {
		ObjectFactory f = new ObjectFactory();
		Documento doc = f.createDocumento();
		doc.setTipo("TIF");
		doc.setVersion("1.0");
		doc.setTipoAccion("I");
		doc.setNumeroReferencia("TIF-1");
		doc.setFechaEmision("17-12-2024");
		doc.setSentidoOperacion("E");
		doc.setCondicionCarga("N");
		doc.setNroVagon("V1");
		// Each container holds a list that is filled through its getter, and only then is the
		// container set on its parent.
		DocumentoType.ParticipacionesType pd = f.createDocumentoTypeParticipacionesType();
		DocumentoType.ParticipacionesType.ParticipacionType fer = f.createDocumentoTypeParticipacionesTypeParticipacionType();
		fer.setNombre("FER");
		fer.setNombres("Compañía Ferroviaria");
		pd.getParticipacion().add(fer);
		doc.setParticipaciones(pd);

		DocumentoType.CpfsType cpfs = f.createDocumentoTypeCpfsType();
		CpfType cpf = f.createDocumentoTypeCpfsTypeCpfType();
		cpf.setNumeroReferencia("CPF-1");
		CpfType.ParticipacionesType pc = f.createDocumentoTypeCpfsTypeCpfTypeParticipacionesType();
		CpfType.ParticipacionesType.ParticipacionType rem = f.createDocumentoTypeCpfsTypeCpfTypeParticipacionesTypeParticipacionType();
		rem.setNombre("REM");
		rem.setNombres("Remitente");
		pc.getParticipacion().add(rem);
		cpf.setParticipaciones(pc);
		CpfType.TeltalinType tel = f.createDocumentoTypeCpfsTypeCpfTypeTeltalinType();
		CpfType.TeltalinType.LocacionType loc = f.createDocumentoTypeCpfsTypeCpfTypeTeltalinTypeLocacionType();
		loc.setNombre("ORG");
		loc.setCodigo("CLARI");
		loc.setDescripcion("Arica");
		tel.getLocacion().add(loc);
		cpf.setTeltalin(tel);
		CpfType.FletesType fs = f.createDocumentoTypeCpfsTypeCpfTypeFletesType();
		CpfType.FletesType.FleteType fl = f.createDocumentoTypeCpfsTypeCpfTypeFletesTypeFleteType();
		fl.setSector("1");
		fl.setMonto("100");
		fs.getFlete().add(fl);
		cpf.setFletes(fs);
		CpfType.ItinerariosType its = f.createDocumentoTypeCpfsTypeCpfTypeItinerariosType();
		CpfType.ItinerariosType.ItinerarioType iti = f.createDocumentoTypeCpfsTypeCpfTypeItinerariosTypeItinerarioType();
		iti.setSecuencia("1");
		its.getItinerario().add(iti);
		cpf.setItinerarios(its);
		CpfType.DocumentosAnexosType das = f.createDocumentoTypeCpfsTypeCpfTypeDocumentosAnexosType();
		CpfType.DocumentosAnexosType.DocumentoanexoType da = f.createDocumentoTypeCpfsTypeCpfTypeDocumentosAnexosTypeDocumentoanexoType();
		da.setDescripcion("Factura");
		das.getDocumentoanexo().add(da);
		cpf.setDocumentosAnexos(das);
		cpfs.getCpf().add(cpf);
		doc.setCpfs(cpfs);

		// The context is built from the package name, so it covers every generated class in
		// tif.schema, including the nested CPF types.
		JAXBContext jc = JAXBContext.newInstance("tif.schema");
		// validateRoot checks the whole tree against the schema constraints, so a missing required
		// field fails here rather than producing invalid output.
		assertTrue(jc.createValidator().validateRoot(doc));
		Marshaller m = jc.createMarshaller();
		// Without this property a JAXB marshaller writes UTF-8, and the declaration would not
		// match the ISO-8859-1 bytes expected below.
		m.setProperty(Marshaller.JAXB_ENCODING, "ISO-8859-1");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		m.marshal(doc, out);
		// The bytes are decoded with the same charset, so the name is found only if ñ and í were
		// written as ISO-8859-1 characters.
		assertTrue(out.toString("ISO-8859-1").contains("Compañía Ferroviaria"));

		// No charset is given here, so the unmarshaller takes it from the XML declaration the
		// marshaller wrote.
		Documento leido = (Documento) jc.createUnmarshaller().unmarshal(new ByteArrayInputStream(out.toByteArray()));
		// The item comes back untyped from getParticipacion and is cast to the participation type
		// to reach getNombres.
		assertEquals("Compañía Ferroviaria", ((DocumentoType.ParticipacionesType.ParticipacionType) leido.getParticipaciones().getParticipacion().get(0)).getNombres());
		cpf = (CpfType) leido.getCpfs().getCpf().get(0);
		assertEquals("CPF-1", cpf.getNumeroReferencia());
	}
}
