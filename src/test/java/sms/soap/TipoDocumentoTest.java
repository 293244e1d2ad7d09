/*
 * Checks that siguienteNumero never hands out the same number twice when four threads call it at
 * once, each building a new TipoDocumento for the same active TIF type on every call. It then
 * checks that the count continues right after the numbers drawn.
 */
package sms.soap;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

/**
 * siguienteNumero pedido a la vez desde varios hilos, cada uno con su TipoDocumento del mismo tipo.
 */
public class TipoDocumentoTest {

	@Test(timeout = 60000)
	public void numerosSinRepetirEntreHilos() throws Exception {
		// The settings only serve to build Config; no server is started for this test.
		Config conf = new Config(ServicioFijo.casa(1).getPath());
		ContainerItem tipo = new documentWrapper("tipos-documento", "1.0").addContainer("tipos", "tipo").addItem();
		tipo.setAttribute("codigo", "TIF");
		tipo.setAttribute("version", "1.0");
		tipo.setAttribute("activo", "si");
		// A concurrent set keeps only distinct values, so any repeated number leaves its size
		// below 100.
		Set<Long> numeros = ConcurrentHashMap.newKeySet();
		List<Exception> errores = Collections.synchronizedList(new ArrayList<Exception>());
		Thread[] hilos = new Thread[4];
		for (int h = 0; h < hilos.length; h++) {
			hilos[h] = new Thread(() -> {
				try {
					for (int k = 0; k < 25; k++)
						numeros.add(new TipoDocumento(conf, tipo).siguienteNumero());
				} catch (Exception e) {
					errores.add(e);
				}
			});
			hilos[h].start();
		}
		for (Thread hilo : hilos)
			hilo.join();
		assertEquals("[]", errores.toString());
		assertEquals(100, numeros.size());
		// 4 threads × 25 calls gives 100 numbers, and the one after them is expected to be 101.
		assertEquals(101, new TipoDocumento(conf, tipo).siguienteNumero(false));
	}
}
