/*
 * Starts a throwaway SOAP server on a free loopback port whose answers come from a function given
 * by the test, and writes a program home folder whose settings point at a given local port. Each
 * request body is parsed as a SOAP envelope. Its method name and string arguments go to the
 * function, and whatever the function returns is marshalled back as the "return" parameter. Tests
 * call start first, then pass the server's port to casa.
 */
package sms.soap;

import java.io.File;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.soap.Constants;
import org.apache.soap.Envelope;
import org.apache.soap.encoding.SOAPMappingRegistry;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;
import org.apache.soap.rpc.SOAPContext;

import com.sun.net.httpserver.HttpServer;

/**
 * Servicio de aduanas para pruebas, en un puerto libre: cada método responde lo que da la función
 * de la prueba (con el nombre del método y sus parámetros), un String o un byte[].
 */
public class ServicioFijo {

	public static HttpServer start(BiFunction<String, Map<String, String>, Object> respuestas) throws Exception {
		// Port 0 lets the system pick a free port; callers read it back with
		// getAddress().getPort().
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/SmdtWS/SmdtService.jws", ex -> {
			try {
				SOAPMappingRegistry smr = new SOAPMappingRegistry();
				SOAPContext ctx = new SOAPContext();
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				dbf.setNamespaceAware(true);
				Envelope env = Envelope.unmarshall(dbf.newDocumentBuilder().parse(ex.getRequestBody()).getDocumentElement());
				Response llamada = Response.extractFromEnvelope(env, smr, ctx);
				Map<String, String> params = new HashMap<String, String>();
				// The return value and the parameters are merged into one map keyed by name, so a
				// later entry with the same name overwrites an earlier one.
				if (llamada.getReturnValue() != null)
					params.put(llamada.getReturnValue().getName(), (String) llamada.getReturnValue().getValue());
				if (llamada.getParams() != null)
					for (Object o : llamada.getParams())
						params.put(((Parameter) o).getName(), (String) ((Parameter) o).getValue());
				Object valor = respuestas.apply(llamada.getMethodName(), params);
				// The reply's declared type is the runtime class of the function's result, for
				// example String or byte[]. The function must not return null, because getClass()
				// is called on it.
				Response respuesta = new Response("urn:aduana:Documentos", llamada.getMethodName(), new Parameter("return",
						valor.getClass(), valor, null), null, null, Constants.NS_URI_SOAP_ENC, ctx);
				StringWriter sw = new StringWriter();
				respuesta.buildEnvelope().marshall(sw, smr, ctx);
				byte[] salida = sw.toString().getBytes(StandardCharsets.UTF_8);
				ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
				// The length passed is the UTF-8 byte count of the marshalled envelope, which
				// matches exactly what is written below.
				ex.sendResponseHeaders(200, salida.length);
				OutputStream os = ex.getResponseBody();
				os.write(salida);
				os.close();
			} catch (Exception e) {
				// The checked exception is wrapped because the handler lambda may only throw
				// IOException.
				throw new RuntimeException(e);
			}
		});
		server.start();
		return server;
	}

	/** Una carpeta del programa con sus settings apuntando al puerto dado de esta máquina. */
	public static File casa(int puerto) throws Exception {
		// Each call creates a fresh temporary folder, so homes from different tests never share
		// files.
		File casa = Files.createTempDirectory("home").toFile();
		new File(casa, "conf").mkdirs();
		Files.writeString(new File(casa, "conf/privados.xml").toPath(), "<Documento tipo=\"privados\" version=\"1.0\">"
				+ "<login>operador</login><password>operador123</password><nombre-servidor>local</nombre-servidor>"
				+ "<url>http://127.0.0.1:" + puerto + "</url></Documento>");
		return casa;
	}
}
