package teltalin.componentes;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import sollenex.gui.form.PruebaGUI;

/**
 * Pais.main refresca desde el servicio la lista de países y las locaciones de cada uno; al final
 * se devuelven los archivos de src/locaciones/properties tal como estaban.
 */
public class PaisTest extends PruebaGUI {

	@Test
	public void mainRefrescaPaisesYLocaciones() throws Exception {
		File dir = new File("src/locaciones/properties");
		Map<File, byte[]> originales = new HashMap<File, byte[]>();
		for (File f : dir.listFiles())
			originales.put(f, Files.readAllBytes(f.toPath()));
		try {
			for (File f : dir.listFiles())
				f.delete();
			Pais.main(new String[0]);
			assertEquals("Chile", new Pais().getGlosa(new Pais().getDocJAXB(), "CL"));
			assertEquals("Tacna", new Locacion().getGlosa(new Locacion().getDocJAXB("PE"), "PETCQ"));
		} finally {
			for (File f : dir.listFiles())
				f.delete();
			for (Map.Entry<File, byte[]> e : originales.entrySet())
				Files.write(e.getKey().toPath(), e.getValue());
		}
	}
}
