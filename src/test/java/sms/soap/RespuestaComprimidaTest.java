/*
 * Checks that Start turns a truncated or non-zlib service reply into a one-element Vector holding
 * "error" for both getPaises and getIATA, within a 60-second limit that fails the test if reading
 * the bad data hangs.
 */
package sms.soap;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import aduana.Almacen;

/**
 * Una respuesta comprimida truncada o dañada llega a Start como "error", sin colgar el hilo.
 */
public class RespuestaComprimidaTest {

	@Test(timeout = 60000)
	public void respuestaTruncadaODanadaDaError() throws Exception {
		byte[] paises = Almacen.zlib("Chile#1#CL;Peru#2#PE;");
		byte[] truncada = Arrays.copyOf(paises, paises.length / 2);
		// getPaises gets the first half of a valid zlib stream, and every other method gets plain
		// bytes that are not zlib at all.
		HttpServer servicio = ServicioFijo.start((metodo, p) -> metodo.equals("getPaises") ? truncada : "no es zlib".getBytes());
		try {
			Start start = new Start();
			start.main(new String[] { ServicioFijo.casa(servicio.getAddress().getPort()).getPath() });
			Vector error = new Vector();
			error.add("error");
			assertEquals(error, start.getPaises());
			assertEquals(error, start.getIATA("1"));
		} finally {
			servicio.stop(0);
		}
	}
}
