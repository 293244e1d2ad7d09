/*
 * Stand-in for the customs web service, written for this project: a SOAP 1.1 RPC server (namespace
 * urn:aduana:Documentos, path /SmdtWS/SmdtService.jws) on 127.0.0.1 that answers every method
 * sms.soap.ServidorSOAP calls, from the store in Almacen (data under stubs/datos, documents in
 * memory). Run it from the repository root:
 *   java -cp <classes and dependencies> aduana.ServidorAduana [puerto]
 * Without a port it takes the one of the url in conf/privados.xml.
 */
package aduana;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.soap.Constants;
import org.apache.soap.Envelope;
import org.apache.soap.Fault;
import org.apache.soap.Utils;
import org.apache.soap.encoding.SOAPMappingRegistry;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;
import org.apache.soap.rpc.SOAPContext;
import org.w3c.dom.Document;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class ServidorAduana implements HttpHandler {

	private static final String URI = "urn:aduana:Documentos";
	private final Almacen almacen;

	private ServidorAduana(Almacen almacen) {
		this.almacen = almacen;
	}

	public static void main(String[] args) throws Exception {
		int puerto;
		if (args.length > 0) {
			puerto = Integer.parseInt(args[0]);
		} else {
			// El puerto de la url de conf/privados.xml.
			Document conf = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("conf/privados.xml"));
			puerto = new URL(conf.getElementsByTagName("url").item(0).getTextContent().trim()).getPort();
		}
		start(puerto);
		System.out.println("Servicio de Aduanas (stand-in) en http://127.0.0.1:" + puerto + "/SmdtWS/SmdtService.jws");
	}

	/** Arranca el servidor con los datos de stubs/datos; stop(0) lo detiene. */
	public static HttpServer start(int puerto) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
		server.createContext("/SmdtWS/SmdtService.jws", new ServidorAduana(new Almacen(new File("stubs/datos"))));
		server.start();
		return server;
	}

	public void handle(HttpExchange ex) throws IOException {
		SOAPMappingRegistry smr = new SOAPMappingRegistry();
		SOAPContext ctx = new SOAPContext();
		String metodo = null;
		Response respuesta;
		int codigo = 200;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			Envelope env = Envelope.unmarshall(dbf.newDocumentBuilder().parse(ex.getRequestBody()).getDocumentElement());
			Response llamada = Response.extractFromEnvelope(env, smr, ctx);
			metodo = llamada.getMethodName();
			// Leida como respuesta, el primer parametro queda como valor de retorno.
			Map<String, String> params = new HashMap<String, String>();
			Parameter primero = llamada.getReturnValue();
			if (primero != null)
				params.put(primero.getName(), (String) primero.getValue());
			if (llamada.getParams() != null) {
				for (Object o : llamada.getParams())
					params.put(((Parameter) o).getName(), (String) ((Parameter) o).getValue());
			}
			Object valor = almacen.responde(metodo, params);
			respuesta = new Response(URI, metodo, new Parameter("return", valor instanceof byte[] ? byte[].class : String.class, valor, null),
					null, null, Constants.NS_URI_SOAP_ENC, ctx);
		} catch (Exception e) {
			System.err.println("Fault en " + metodo + ": " + e);
			Fault fault = new Fault();
			fault.setFaultCode(Constants.FAULT_CODE_SERVER);
			fault.setFaultString(Utils.cleanString(String.valueOf(e.getMessage())));
			respuesta = new Response(URI, metodo, fault, null, null, Constants.NS_URI_SOAP_ENC, ctx);
			codigo = 500;
		}
		StringWriter sw = new StringWriter();
		respuesta.buildEnvelope().marshall(sw, smr, ctx);
		byte[] salida = sw.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(codigo, salida.length);
		OutputStream os = ex.getResponseBody();
		os.write(salida);
		os.close();
	}
}
