/*
 * Static GUI helpers that write the emitter configuration XML from a query result, tell the user
 * when a newer system version is available, and insert a line after the first line of an XSL file.
 * creaEmisorConf and verificaVersionSistema both read a Vector whose element 1 is a Hashtable of
 * named values, and each acts on data only when the Vector has at least two elements. File
 * locations come from gui.util.Util.getPATH().
 */
package sollenex.gui.util;

import sollenex.emisor.schema.Documento;
import sollenex.emisor.schema.ObjectFactory;
import sollenex.gui.form.actions.VersionAction;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Validator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;

public class Util {
	
	
	private static String PATH;
		
	public static void creaEmisorConf(Vector vLista) {

		try {
			
			Documento doc = (new ObjectFactory())
			.createDocumento();
						
			// With fewer than two rows there is no emitter data, and the document carries only
			// tipo, version and observacion "NO_DATA" so that the written file records the
			// absence.
			if (! vLista.isEmpty() && vLista.size() > 1) {
				
				Hashtable<String,String> hEmisor = (Hashtable<String,String>)vLista.get(1);
				
				doc.setCodPais(hEmisor.get("cdPais"));
				// direccion is set only when it is present and non-empty, so an empty address
				// leaves the field unset instead of storing "".
				if (hEmisor.get("direccion") != null && ! hEmisor.get("direccion").equals(""))
					doc.setDireccion(hEmisor.get("direccion"));
				doc.setNacionalidad(hEmisor.get("nacionalidad"));
				doc.setNombre(hEmisor.get("nombre"));
				doc.setTipo("SOLLENEX");
				doc.setTipoId(hEmisor.get("tpId"));
				doc.setValorId(hEmisor.get("valorId"));
				doc.setVersion("1.0");
			}
			else {
				doc.setTipo("SOLLENEX");
				doc.setObservacion("NO_DATA");
				doc.setVersion("1.0");
			}
			
			JAXBContext jaxbCtx = JAXBContext.newInstance("sollenex.emisor.schema");
			Validator val = jaxbCtx.createValidator();

			// conf/emisor.xml is written only when validateRoot returns true; try-with-resources
			// closes the stream even when marshal throws.
			if (val.validateRoot(doc)) {
				Marshaller marshaller = jaxbCtx.createMarshaller();
	            marshaller.setProperty("jaxb.encoding", "ISO-8859-1");
	            marshaller.setProperty("jaxb.formatted.output", Boolean.TRUE);
	            
	        	String archivo = gui.util.Util.getPATH() + "/conf/emisor.xml";
	        	
	        	try (FileOutputStream salida = new FileOutputStream(archivo)) { marshaller.marshal(doc, salida); }
			}

			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Compares the installed version n.m.r with the one in row 1 (keys nivel, modificaciones and
	 * correcciones) and opens an information box when the available version is newer; tipo "B",
	 * "T" or "P" selects the text. parseInt throws NumberFormatException on a missing or
	 * non-numeric value, and nothing here catches it.
	 */
	public static void verificaVersionSistema(Composite parent, int nVersion, int mVersion, int rVersion, Vector vLista, String tipo) {
		
		if (! vLista.isEmpty() && vLista.size() > 1) {
			
			Hashtable<String,String> hVersion = (Hashtable<String,String>)vLista.get(1);
			
			int nVersionDisponible = Integer.parseInt(hVersion.get("nivel"));
			int mVersionDisponible = Integer.parseInt(hVersion.get("modificaciones"));
			int rVersionDisponible = Integer.parseInt(hVersion.get("correcciones"));
			
			// A version counts as newer when its first number is higher, or its first is not lower
			// and its second is higher, or neither of those is lower and its third is higher. For
			// installed 1.2.3, the versions 1.2.4, 1.3.0 and 2.0.0 open the box, while 1.2.3 and
			// 1.1.9 do not.
			if (	   (nVersionDisponible >= nVersion
					&& mVersionDisponible >= mVersion
					&& rVersionDisponible > rVersion)
					|| (nVersionDisponible >= nVersion
					&& mVersionDisponible > mVersion)
					|| nVersionDisponible > nVersion) {
				
				MessageBox msg = new MessageBox(parent.getShell(), SWT.ICON_INFORMATION | SWT.YES);
				msg.setText(VersionAction.getNmSistema());
				
				// For any tipo other than "B", "T" or "P" the box still opens, but with only its
				// title and no message text.
				if (tipo.equals("B"))
					msg.setMessage(	"Disponible nueva versión Beta de " + VersionAction.getNmSistema()
							+ "\n\n"
							+ "Su versión: " + nVersion + "." + mVersion + "." + rVersion + "\n"
							+ "Versión disponible: " + nVersionDisponible + "." + mVersionDisponible + "." + rVersionDisponible
							+ "\n\n"
							+ "Ingrese a \\\\172.20.111.126\\ferroviario y descárguela");
				else if (tipo.equals("T"))
					msg.setMessage(	"Existe una nueva versión de " + VersionAction.getNmSistema() + " para Pruebas publicada en el portal de Aduana"
									+ "\n\n"
									+ "Su versión: " + nVersion + "." + mVersion + "." + rVersion + "\n"
									+ "Versión disponible: " + nVersionDisponible + "." + mVersionDisponible + "." + rVersionDisponible
									+ "\n\n"
									+ "Ingrese a www.aduana.cl, Manifiesto de Carga Ferroviaria y descárguela");
				else if (tipo.equals("P"))
					msg.setMessage(	"Existe una nueva versión de " + VersionAction.getNmSistema() + " publicada en el portal de Aduana"
									+ "\n\n"
									+ "Su versión: " + nVersion + "." + mVersion + "." + rVersion + "\n"
									+ "Versión disponible: " + nVersionDisponible + "." + mVersionDisponible + "." + rVersionDisponible
									+ "\n\n"
									+ "Ingrese a www.aduana.cl, Manifiesto de Carga Ferroviaria y descárguela");
				msg.open();			}
		}
	}
	
	/**
	 * Reads the whole file as ISO-8859-1 and rewrites it with scriptMarca on a new line right
	 * after the first line, ending each line with println's platform separator. Tokenizing on "\n"
	 * drops blank lines, so "a\n\nb" becomes a, the mark, then b.
	 */
	public static void setMarcaXSL(String filename, String scriptMarca) { 
        InputStreamReader fr = null; 
        BufferedReader br = null; 
        BufferedWriter bw = null; 
        PrintWriter pw = null; 
        String texto = new String();
        
        		String cadena = new String();
        		try { 
        			StringTokenizer res;
        			// The file is ISO-8859-1, as the JAXB writers make it.
        			fr = new InputStreamReader(new FileInputStream(filename), "ISO-8859-1"); 
        			br = new BufferedReader(fr); 
			           
        			while((cadena = br.readLine())!=null)
			    	   	   texto = texto + cadena + "\n";
        			
        			br.close();
        			
					res = new StringTokenizer(texto,"\n");
					
		  		  	// The whole file must be read before this point, because the writer truncates
		  		  	// it on opening.
		  		  	bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filename), "ISO-8859-1"));
		  		  	pw = new PrintWriter(bw);
		  		  	
					int i = 0;
					
					// reescribe el archivo insertando la marca tras la primera linea
					while(res.hasMoreTokens()) {
						pw.println(res.nextToken());
						// i is 0 only for the first token, so the mark goes in once; a file that
						// is empty or holds only blank lines yields no tokens, so no mark is
						// written and the file is left empty.
						if (i == 0)
							pw.println(scriptMarca);
						i++;
					}
		  		  	
		  		  	pw.close();

        		} 
        		catch(FileNotFoundException fnfe) { 
			      	// Errors are only printed to standard output and not rethrown, so the caller
			      	// cannot tell whether the mark was inserted.
			      	System.out.println("Archivo no encontrado: "+fnfe); 
				} 
				catch (IOException ioe) { 
			      	System.out.println("Error insertando la marca XSL: "+ioe); 
				}
	} 
}
