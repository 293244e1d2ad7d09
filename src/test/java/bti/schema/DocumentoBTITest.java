/*
 * Builds a BTI Documento with the bti.schema ObjectFactory: one locomotive, one Teltalin location,
 * and one participation holding one item. It then validates the tree, marshals it to memory in
 * ISO-8859-1 and unmarshals it back. The locomotive's id is checked after each step: it must be
 * written as an id element and read back unchanged.
 */
package bti.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.junit.Test;

import bti.schema.DocumentoType.LocomotorasType.LocomotoraType;
import bti.schema.DocumentoType.ParticipacionesType.ParticipacionType;

public class DocumentoBTITest {

	/** Un BTI armado como BTIForm.create valida, se escribe con <id> y se vuelve a leer. */
	@Test
	public void validaYEscribeLocomotoraConId() throws Exception {
		ObjectFactory of = new ObjectFactory();
		Documento doc = of.createDocumento();
		doc.setTipo("BTI");
		doc.setVersion("1.0");
		doc.setTipoAccion("I");
		doc.setNumeroReferencia("BTI-1");
		doc.setActa("10");
		doc.setTren("20");
		doc.setFecha("17-12-2024");
		doc.setTotalVagones("1");
		doc.setTotalPesoBruto("500");

		DocumentoType.LocomotorasType locs = of.createDocumentoTypeLocomotorasType();
		LocomotoraType loc = of.createDocumentoTypeLocomotorasTypeLocomotoraType();
		loc.setId("L-7");
		loc.setMaquinista("Perez");
		loc.setAuxiliar("Soto");
		locs.getLocomotora().add(loc);
		doc.setLocomotoras(locs);

		DocumentoType.TeltalinType tel = of.createDocumentoTypeTeltalinType();
		DocumentoType.TeltalinType.LocacionType lc = of.createDocumentoTypeTeltalinTypeLocacionType();
		lc.setTipo("ORG");
		lc.setEstacion("Arica");
		lc.setJefeEstacion("Rojas");
		lc.setCarrocero("Diaz");
		tel.getLocacion().add(lc);
		doc.setTeltalin(tel);

		DocumentoType.ParticipacionesType parts = of.createDocumentoTypeParticipacionesType();
		ParticipacionType p = of.createDocumentoTypeParticipacionesTypeParticipacionType();
		p.setRemitente("R");
		p.setConsignatario("C");
		p.setDestino("D");
		p.setProducto("Cobre");
		ParticipacionType.ItemsType items = of.createDocumentoTypeParticipacionesTypeParticipacionTypeItemsType();
		ParticipacionType.ItemsType.ItemType it = of.createDocumentoTypeParticipacionesTypeParticipacionTypeItemsTypeItemType();
		it.setNroVagon("V1");
		it.setPesoBruto("500");
		items.getItem().add(it);
		p.setItems(items);
		parts.getParticipacion().add(p);
		doc.setParticipaciones(parts);

		JAXBContext jc = JAXBContext.newInstance("bti.schema");
		// The assertion fails if the tree built above does not satisfy the schema's validation.
		assertTrue(jc.createValidator().validateRoot(doc));
		Marshaller m = jc.createMarshaller();
		m.setProperty(Marshaller.JAXB_ENCODING, "ISO-8859-1");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		m.marshal(doc, out);
		// The bytes are decoded with the same charset that was set on the marshaller.
		assertTrue(out.toString("ISO-8859-1").contains("<id>L-7</id>"));

		Documento leido = (Documento) jc.createUnmarshaller().unmarshal(new ByteArrayInputStream(out.toByteArray()));
		// The locomotive list element is cast to LocomotoraType before its id is compared.
		loc = (LocomotoraType) leido.getLocomotoras().getLocomotora().get(0);
		assertEquals("L-7", loc.getId());
	}
}
