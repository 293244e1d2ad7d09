/*
 * Builds a TIF document with two CPFs in memory, renders it to a temporary PDF through
 * DocumentoTIF.generaDocumentoPDF, and reads the text back from every page with PdfTextExtractor.
 * The test passes only if that text contains the number given to the generator and both CPF
 * references.
 */
package sollenex.doc.util;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import tif.schema.Documento;
import tif.schema.DocumentoType;
import tif.schema.ObjectFactory;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

public class DocumentoTIFTest {

	@Test
	public void pdfConDosCPF() throws Exception {
		ObjectFactory f = new ObjectFactory();
		Documento doc = f.createDocumento();
		doc.setNumeroReferencia("TIF-77");
		doc.setParticipaciones(f.createDocumentoTypeParticipacionesType());
		// The document and each CPF get empty objects for every nested section, so the generator
		// receives complete structures that hold no rows.
		doc.setCpfs(f.createDocumentoTypeCpfsType());
		for (int i = 1; i <= 2; i++) {
			DocumentoType.CpfsType.CpfType cpf = f.createDocumentoTypeCpfsTypeCpfType();
			// With i running from 1 to 2, this gives the references CPF-001 and CPF-002 that the
			// final assertion looks for.
			cpf.setNumeroReferencia("CPF-00" + i);
			cpf.setParticipaciones(f.createDocumentoTypeCpfsTypeCpfTypeParticipacionesType());
			cpf.setTeltalin(f.createDocumentoTypeCpfsTypeCpfTypeTeltalinType());
			cpf.setFletes(f.createDocumentoTypeCpfsTypeCpfTypeFletesType());
			cpf.setItinerarios(f.createDocumentoTypeCpfsTypeCpfTypeItinerariosType());
			cpf.setItems(f.createDocumentoTypeCpfsTypeCpfTypeItemsType());
			cpf.setDocumentosAnexos(f.createDocumentoTypeCpfsTypeCpfTypeDocumentosAnexosType());
			cpf.setPrecintos(f.createDocumentoTypeCpfsTypeCpfTypePrecintosType());
			cpf.setObservaciones(f.createDocumentoTypeCpfsTypeCpfTypeObservacionesType());
			doc.getCpfs().getCpf().add(cpf);
		}
		File pdf = File.createTempFile("TIF-", ".pdf");
		// The file is removed when the JVM exits, not when the test ends.
		pdf.deleteOnExit();
		// The second argument is a three-element array of nulls.
		new DocumentoTIF().generaDocumentoPDF(doc, new String[3], pdf.getPath(), "4400123");

		PdfReader reader = new PdfReader(pdf.getPath());
		String texto = "";
		// PdfReader numbers pages from 1, so the loop runs up to getNumberOfPages inclusive.
		for (int p = 1; p <= reader.getNumberOfPages(); p++) {
			texto += new PdfTextExtractor(reader).getTextFromPage(p);
		}
		// The extracted text is the assertion message, so a failure shows what the PDF actually
		// contained.
		assertTrue(texto, texto.contains("4400123") && texto.contains("CPF-001") && texto.contains("CPF-002"));
	}
}
