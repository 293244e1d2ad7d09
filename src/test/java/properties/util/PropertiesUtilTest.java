/*
 * Loads the tipo-bulto code list from the project's properties XML and checks lookups on it.
 * Position 0 holds code 0 with the Seleccione... text, and the second code's id is 1. An unknown
 * code gives -1, and a missing file gives null.
 */
package properties.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import gui.util.Util;

import org.junit.Test;

import properties.schema.Documento;

public class PropertiesUtilTest {

	@Test
	public void buscaEnLista() {
		Documento doc = PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-bulto.xml");
		String[] codigos = PropertiesUtil.getListaCodigo(doc);
		assertEquals("0", codigos[0]);
		assertEquals("Seleccione...", PropertiesUtil.getGlosaCodigo(doc, "0"));
		assertEquals(1, PropertiesUtil.getIdCodigo(doc, codigos[1]));
		assertNotNull(PropertiesUtil.getGlosaCodigo(doc, codigos[1]));
		assertEquals(-1, PropertiesUtil.getIdCodigo(doc, "NO-EXISTE"));
		assertNull(PropertiesUtil.getJAXBObj(Util.getPATH() + "/no-existe.xml"));
	}
}
