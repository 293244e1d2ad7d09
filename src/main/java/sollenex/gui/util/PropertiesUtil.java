/*
 * Converts two semicolon-separated text lists under the application path, one of currency codes
 * and one of package types, into XML documents of the JAXB properties schema. Both builders take
 * the same steps: build a Documento, read the whole text file into one string, split it on ';',
 * add one propertie element per token with a running id, validate the root and marshal it as
 * formatted ISO-8859-1 XML next to the source file. main runs the currency conversion first and
 * then the package-type one. Each method catches and prints its own exceptions, so a failure in
 * the first does not stop the second.
 */
package sollenex.gui.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.StringTokenizer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Validator;

import properties.schema.Documento;
import properties.schema.DocumentoType;
import properties.schema.ObjectFactory;

public class PropertiesUtil {
	
	private static void creaMonedaPropertie(){
		
		
		try {
		// genera un estructura JAXB para poder generar un XML
        ObjectFactory objFactory = new ObjectFactory();
        Documento documento = objFactory.createDocumento();

        // tipo and version are set before the file check, so a missing source file still sends a
        // document without properties on to validation.
        documento.setTipo("PROPERTIES");
        documento.setVersion("1.0");
        
        DocumentoType.PropertiesType propertiesType = objFactory.createDocumentoTypePropertiesType();
        DocumentoType.PropertiesType.PropertieType propertieType = null;
        
        FileReader in = null;
        String cadena = new String();
        String linea = new String();
        
        // recupera archivo de propiedades de monedas
        if (new File(gui.util.Util.getPATH()  + "/src/ferroviario/gui/properties/moneda.properties").exists()) {
			
			// lectura del archivo
			in = new FileReader(gui.util.Util.getPATH() + "/src/ferroviario/gui/properties/moneda.properties");
			BufferedReader buffer = new BufferedReader(in);
		      
			// Lines are joined without any separator, so only ';' delimits codes; a line that does
			// not end in ';' merges its last code with the first code of the next line.
			while((linea=buffer.readLine())!=null)
				cadena = cadena + linea;
			
			buffer.close();
			
			// separa los codigos
			StringTokenizer todo = new StringTokenizer(cadena,";");
			
			// Ids start at 0 here: the text "CLP;USD" yields id "0" for CLP and id "1" for USD.
			int idPropertie = 0;
			String codigo;
	        
	        while(todo.hasMoreTokens()) {
	        	codigo = todo.nextToken();
		        propertieType = objFactory.createDocumentoTypePropertiesTypePropertieType();
		        propertieType.setCodigo(codigo);
		        propertieType.setId(String.valueOf(idPropertie));
		        idPropertie++;
		        
		        propertiesType.getPropertie().add(propertieType);
	        }
	        
	        documento.setProperties(propertiesType);

        }
        
        JAXBContext jaxbCtx = JAXBContext.newInstance("properties.schema");
        Validator val = jaxbCtx.createValidator();

        // The XML is written only when validateRoot returns true; a false result writes nothing
        // and reports nothing.
        if (val.validateRoot(documento)) {
            Marshaller marshaller = jaxbCtx.createMarshaller();
            marshaller.setProperty("jaxb.encoding", "ISO-8859-1");
            marshaller.setProperty("jaxb.formatted.output", Boolean.TRUE);
            marshaller.marshal(documento, new FileOutputStream(gui.util.Util.getPATH() + "/src/ferroviario/gui/properties/moneda.xml"));
        }

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static void creaTpBultoPropertie(){
		
		
		try {
		// genera un estructura JAXB para poder generar un XML
        ObjectFactory objFactory = new ObjectFactory();
        Documento documento = objFactory.createDocumento();

        documento.setTipo("PROPERTIES");
        documento.setVersion("1.0");
        
        DocumentoType.PropertiesType propertiesType = objFactory.createDocumentoTypePropertiesType();
        DocumentoType.PropertiesType.PropertieType propertieType = null;
        
        FileReader in = null;
        String cadena = new String();
        String linea = new String();
        
        // recupera archivo de propiedades de tipos de bulto
        if (new File(gui.util.Util.getPATH() + "/src/ferroviario/gui/properties/tipo-bulto.properties").exists()) {
			
			// lectura del archivo
			in = new FileReader(gui.util.Util.getPATH() + "/src/ferroviario/gui/properties/tipo-bulto.properties");
			BufferedReader buffer = new BufferedReader(in);
		      
			while((linea=buffer.readLine())!=null)
				cadena = cadena + linea;
			
			buffer.close();
			
			// separa codigo de glosa
			StringTokenizer todo = new StringTokenizer(cadena,";");
			
			// Ids start at 1 because id 0 belongs to the fixed "Seleccione..." entry with codigo
			// "0", which is added first and heads the list.
			int idPropertie = 1;
			String codigo;
	        
			propertieType = objFactory.createDocumentoTypePropertiesTypePropertieType();
	        propertieType.setCodigo("0");
	        propertieType.setGlosa("Seleccione...");
	        propertieType.setId("0");
	        
	        propertiesType.getPropertie().add(propertieType);

	        while(todo.hasMoreTokens()) {
	        	codigo = todo.nextToken();
		        propertieType = objFactory.createDocumentoTypePropertiesTypePropertieType();
		        // Each token has the form glosa#codigo and is split at the first '#': "Caja#CJ"
		        // gives codigo "CJ" and glosa "Caja". A token without '#' makes substring(0, -1)
		        // throw, the catch below handles it, and no XML is written.
		        propertieType.setCodigo(codigo.substring(codigo.indexOf("#")+ 1, codigo.length()));
		        propertieType.setGlosa(codigo.substring(0, codigo.indexOf("#")));
		        propertieType.setId(String.valueOf(idPropertie));
		        idPropertie++;
		        
		        propertiesType.getPropertie().add(propertieType);
	        }
	        
	        documento.setProperties(propertiesType);

        }
        
        JAXBContext jaxbCtx = JAXBContext.newInstance("properties.schema");
        Validator val = jaxbCtx.createValidator();

        if (val.validateRoot(documento)) {
            Marshaller marshaller = jaxbCtx.createMarshaller();
            marshaller.setProperty("jaxb.encoding", "ISO-8859-1");
            marshaller.setProperty("jaxb.formatted.output", Boolean.TRUE);
            // Output goes next to the source file as tipo-bulto.xml, the path that
            // TPBulto.getDocJAXB reads.
            marshaller.marshal(documento, new FileOutputStream(gui.util.Util.getPATH() + "/src/ferroviario/gui/properties/tipo-bulto.xml"));
        }

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static void main(String[] args) {
		creaMonedaPropertie();
		creaTpBultoPropertie();
	}

}
