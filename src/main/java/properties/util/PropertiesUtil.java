package properties.util;

import java.io.File;
import java.util.List;

import javax.xml.bind.JAXBContext;

import properties.schema.Documento;
import properties.schema.DocumentoType.PropertiesType.PropertieType;

/**
 * Lectura de las listas de propiedades (documentos properties.schema).
 */
public class PropertiesUtil {

	/**
	 * El Documento del archivo, o null si no se puede leer.
	 */
	public static Documento getJAXBObj(String archivo) {
		try {
			JAXBContext jc = JAXBContext.newInstance("properties.schema");
			return (Documento) jc.createUnmarshaller().unmarshal(new File(archivo));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Los códigos en el orden del documento.
	 */
	public static String[] getListaCodigo(Documento doc) {
		List<PropertieType> lista = doc.getProperties().getPropertie();
		String[] codigos = new String[lista.size()];
		for (int i = 0; i < codigos.length; i++)
			codigos[i] = lista.get(i).getCodigo();
		return codigos;
	}

	/**
	 * Posición de la entrada con ese código, o -1 si no está.
	 */
	public static int getIdCodigo(Documento doc, String codigo) {
		List<PropertieType> lista = doc.getProperties().getPropertie();
		for (int i = 0; i < lista.size(); i++)
			if (lista.get(i).getCodigo().equals(codigo))
				return i;
		return -1;
	}

	/**
	 * Glosa de la entrada con ese código, o null si no está.
	 */
	public static String getGlosaCodigo(Documento doc, String codigo) {
		int i = getIdCodigo(doc, codigo);
		return i < 0 ? null : ((PropertieType) doc.getProperties().getPropertie().get(i)).getGlosa();
	}
}
