/*
 * Writes an ISO-8859-1 XML file holding an ñ, runs Util.setMarcaXSL on it, and reads the file
 * back. The check is that the stylesheet instruction is on its own line right after the
 * declaration and that the rest is byte-for-byte unchanged.
 */
package sollenex.gui.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * setMarcaXSL pone la marca de la hoja de estilo en un documento ISO-8859-1 sin cambiar su texto.
 */
public class UtilTest {

	@Test
	public void marcaXSLConservaElTexto() throws Exception {
		File doc = File.createTempFile("TIF-", ".xml");
		// Encoded as ISO-8859-1 to match the declaration, so the ñ is one byte that a wrong
		// charset would garble.
		Files.write(doc.toPath(), "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<Documento><nombres>Compañía</nombres></Documento>\n"
				.getBytes(StandardCharsets.ISO_8859_1));
		Util.setMarcaXSL(doc.getPath(), "<?xml-stylesheet type=\"text/xsl\" href=\"TIF.xsl\"?>");
		assertEquals("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<?xml-stylesheet type=\"text/xsl\" href=\"TIF.xsl\"?>\n"
				+ "<Documento><nombres>Compañía</nombres></Documento>\n", Files.readString(doc.toPath(), StandardCharsets.ISO_8859_1));
	}
}
