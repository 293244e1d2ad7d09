package sollenex.gui.util;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;

import org.junit.Test;

/**
 * main convierte moneda.properties y tipo-bulto.properties en las listas moneda.xml y
 * tipo-bulto.xml (las mismas que se entregan).
 */
public class PropertiesUtilTest {

	@Test
	public void convierteLasListas() {
		File moneda = new File("src/ferroviario/gui/properties/moneda.xml");
		moneda.delete();
		PropertiesUtil.main(new String[0]);
		assertArrayEquals(new String[] { "USD", "CLP", "EUR", "ARS", "BOB", "PEN" },
				properties.util.PropertiesUtil.getListaCodigo(properties.util.PropertiesUtil.getJAXBObj(moneda.getPath())));
		assertArrayEquals(new String[] { "0", "BG", "BX", "DR", "PX", "VR" }, properties.util.PropertiesUtil.getListaCodigo(
				properties.util.PropertiesUtil.getJAXBObj("src/ferroviario/gui/properties/tipo-bulto.xml")));
	}
}
