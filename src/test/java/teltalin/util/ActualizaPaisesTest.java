package teltalin.util;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import aduana.Almacen;

import sms.soap.ServicioFijo;

/**
 * Util.update sigue con los demás países cuando la respuesta de uno es "error", y escribe la lista
 * de países. Los archivos que toca quedan al final como estaban.
 */
public class ActualizaPaisesTest {

	@Test(timeout = 60000)
	public void updateSigueTrasUnPaisConError() throws Exception {
		// La respuesta de Chile tiene un salto de línea tras el último ';': getIATA la da por error.
		HttpServer servicio = ServicioFijo.start((metodo, p) -> Almacen.zlib(metodo.equals("getPaises") ? "Chile#1#CL;Peru#2#PE;"
				: p.get("cdPais").equals("1") ? "Arica#CLARI#CL;\n" : "Tacna#PETCQ#PE;"));
		Map<File, byte[]> originales = new HashMap<File, byte[]>();
		for (String nombre : new String[] { "paises", "CL", "PE" }) {
			File f = new File(Util.getPATH() + "\\src\\locacion\\properties\\" + nombre + ".properties");
			originales.put(f, f.exists() ? Files.readAllBytes(f.toPath()) : null);
			f.delete();
		}
		try {
			Util.setSms(new String[] { ServicioFijo.casa(servicio.getAddress().getPort()).getPath() });
			Util.update();
			assertArrayEquals(new String[] { "Chile#1-CL", "Peru#2-PE" }, Util.getListado("paises.properties", ";", -1, -1, null));
			assertArrayEquals(new String[] { "Tacna#PETCQ" }, Util.getListado("PE.properties", ";", -1, -1, null));
			assertArrayEquals(new String[0], Util.getListado("CL.properties", ";", -1, -1, null));
		} finally {
			servicio.stop(0);
			for (Map.Entry<File, byte[]> e : originales.entrySet()) {
				e.getKey().delete();
				if (e.getValue() != null)
					Files.write(e.getKey().toPath(), e.getValue());
			}
		}
	}
}
