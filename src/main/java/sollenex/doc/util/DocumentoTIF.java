/*
 * Writes a tif.schema.Documento as an A4 PDF with iText: a title, general and wagon tables, the
 * participants, then the same series of tables for every CPF. Each table comes from tabla, with a
 * title row spanning all columns and an optional header row. fila then adds cells left to right,
 * so the values passed must fill whole rows of that column count. Code values go through glosa,
 * which loads each properties list once from the working directory and keeps it in listas.
 */
package sollenex.doc.util;

import gui.util.Util;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Iterator;

import properties.util.PropertiesUtil;

import tif.schema.Documento;
import tif.schema.DocumentoType;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Escribe un TIF con sus CPF como PDF: datos generales, vagón, participantes y, por cada CPF,
 * sus participantes, locaciones, fletes, itinerario, items, totales, documentos anexos,
 * precintos y observaciones. Los códigos que los formularios muestran con glosa llevan la
 * glosa de su lista entre paréntesis; si la lista falta se muestra sólo el código.
 */
public class DocumentoTIF {

	/**
	 * Country list used for nationality, country and goods-origin codes; glosa appends this path
	 * to the working directory.
	 */
	private static final String PAISES = "/src/locaciones/properties/paises.xml";
	/**
	 * Data cells use the regular 7-point font; titles and headers use the bold one.
	 */
	private Font fuente = FontFactory.getFont(FontFactory.HELVETICA, 7);
	private Font negrita = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 7);
	/**
	 * Holds lists by path. A list that fails to load is stored as null, so it is not read again
	 * and its codes show without glosa.
	 */
	private HashMap<String, properties.schema.Documento> listas = new HashMap<String, properties.schema.Documento>();

	public void generaDocumentoPDF(Documento docOut, String[] sms, String path, String numeroAceptacion) throws Exception {
		// A4 with a 30-point margin on each side.
		Document pdf = new Document(PageSize.A4, 30, 30, 30, 30);
		// The writer must be attached before open() for the content to reach the file at path.
		PdfWriter.getInstance(pdf, new FileOutputStream(path));
		pdf.open();
		pdf.add(new Paragraph("TIF " + docOut.getNumeroReferencia(), FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12)));

		PdfPTable t = tabla("Datos Generales", null, 4);
		// Sixteen values make four rows of label and value pairs. The last pair is empty strings
		// to finish the fourth row, because iText leaves out a row that is not complete.
		fila(t, "Número Aceptación", numeroAceptacion, "Número TIF", docOut.getNumeroReferencia(),
				"Nro. original", docOut.getNumeroReferenciaOriginal(), "Fecha Emisión", docOut.getFechaEmision(),
				"Tránsito", docOut.getTransito(), "Sentido Operación", docOut.getSentidoOperacion(),
				"Condición Carga", docOut.getCondicionCarga(), "", "");
		pdf.add(t);

		t = tabla("Vagón", null, 4);
		fila(t, "Número", docOut.getNroVagon(), "Tipo", docOut.getTipoVagon(), "Peso Tara", docOut.getPesoTaraVagon(),
				"Origen", glosa("/src/teltalin/properties/paises.xml", docOut.getOrigenVagon()));
		pdf.add(t);

		t = tablaParticipantes();
		for (Iterator i = docOut.getParticipaciones().getParticipacion().iterator(); i.hasNext();) {
			DocumentoType.ParticipacionesType.ParticipacionType p = (DocumentoType.ParticipacionesType.ParticipacionType) i.next();
			// Seven values per participant match the seven columns of tablaParticipantes.
			fila(t, rol(p.getNombre()), p.getTipoId(), p.getValorId(), glosa(PAISES, p.getNacionId()), p.getNombres(), p.getDireccion(), glosa(PAISES, p.getCodigoPais()));
		}
		pdf.add(t);

		// Every section getter of a CPF is iterated directly, so each must return an object, even
		// for an empty section.
		for (Iterator c = docOut.getCpfs().getCpf().iterator(); c.hasNext();) {
			DocumentoType.CpfsType.CpfType cpf = (DocumentoType.CpfsType.CpfType) c.next();
			pdf.add(new Paragraph("CPF :: " + cpf.getNumeroReferencia(), FontFactory.getFont(FontFactory.HELVETICA_BOLD, 10)));

			t = tablaParticipantes();
			for (Iterator i = cpf.getParticipaciones().getParticipacion().iterator(); i.hasNext();) {
				DocumentoType.CpfsType.CpfType.ParticipacionesType.ParticipacionType p = (DocumentoType.CpfsType.CpfType.ParticipacionesType.ParticipacionType) i.next();
				fila(t, rol(p.getNombre()), p.getTipoId(), p.getValorId(), glosa(PAISES, p.getNacionId()), p.getNombres(), p.getDireccion(), glosa(PAISES, p.getCodigoPais()));
			}
			pdf.add(t);

			t = tabla("Teltalin", new String[] {"Tipo", "Código (ONU)", "Descripción"}, 3);
			for (Iterator i = cpf.getTeltalin().getLocacion().iterator(); i.hasNext();) {
				DocumentoType.CpfsType.CpfType.TeltalinType.LocacionType l = (DocumentoType.CpfsType.CpfType.TeltalinType.LocacionType) i.next();
				fila(t, l.getNombre(), l.getCodigo(), l.getDescripcion());
			}
			pdf.add(t);

			t = tabla("Fletes", new String[] {"Sector", "Monto"}, 2);
			for (Iterator i = cpf.getFletes().getFlete().iterator(); i.hasNext();) {
				DocumentoType.CpfsType.CpfType.FletesType.FleteType f = (DocumentoType.CpfsType.CpfType.FletesType.FleteType) i.next();
				fila(t, f.getSector(), f.getMonto());
			}
			pdf.add(t);

			t = tabla("Itinerario", new String[] {"Secuencia", "Lugar (ONU)", "Nombre", "Descripción"}, 4);
			for (Iterator i = cpf.getItinerarios().getItinerario().iterator(); i.hasNext();) {
				DocumentoType.CpfsType.CpfType.ItinerariosType.ItinerarioType it = (DocumentoType.CpfsType.CpfType.ItinerariosType.ItinerarioType) i.next();
				fila(t, it.getSecuencia(), it.getLugar(), it.getNombre(), it.getDescripcion());
			}
			pdf.add(t);

			// Ten headers, and each item row below passes exactly ten values.
			t = tabla("Items", new String[] {"Item", "Marcas", "Cod Bulto", "Orig Mercancía", "Desc Mercancía", "Peso", "Valor (US$)", "Cod NALADI", "Cantidad", "Observación"}, 10);
			for (Iterator i = cpf.getItems().getItem().iterator(); i.hasNext();) {
				DocumentoType.CpfsType.CpfType.ItemsType.ItemType it = (DocumentoType.CpfsType.CpfType.ItemsType.ItemType) i.next();
				fila(t, it.getNumeroItem(), it.getMarcas(), glosa("/src/ferroviario/gui/properties/tipo-bulto.xml", it.getCodigoTipoBulto()),
						glosa(PAISES, it.getOrigenMercancia()), it.getDescMercancia(), it.getPesoBruto(), it.getValorDolar(),
						it.getCodNaladi(), it.getCantidadBulto(), it.getObsItem());
			}
			pdf.add(t);

			t = tabla("Totales", null, 4);
			// Eight values fill two rows of four.
			fila(t, "Peso Total", cpf.getTotalPeso(), "Valor Total", cpf.getValorFot(), "Cantidad Total", cpf.getTotalBultos(), "Moneda", cpf.getMoneda());
			pdf.add(t);

			t = tabla("Documentos Anexos", new String[] {"Tipo", "Número", "Fecha", "Descripción"}, 4);
			for (Iterator i = cpf.getDocumentosAnexos().getDocumentoanexo().iterator(); i.hasNext();) {
				DocumentoType.CpfsType.CpfType.DocumentosAnexosType.DocumentoanexoType d = (DocumentoType.CpfsType.CpfType.DocumentosAnexosType.DocumentoanexoType) i.next();
				fila(t, d.getTipo(), d.getNumero(), d.getFecha(), d.getDescripcion());
			}
			pdf.add(t);

			t = tabla("Precintos", new String[] {"Número", "Tipo"}, 2);
			for (Iterator i = cpf.getPrecintos().getPrecinto().iterator(); i.hasNext();) {
				DocumentoType.CpfsType.CpfType.PrecintosType.PrecintoType p = (DocumentoType.CpfsType.CpfType.PrecintosType.PrecintoType) i.next();
				fila(t, p.getNumero(), p.getTipo());
			}
			pdf.add(t);

			t = tabla("Observaciones", new String[] {"Tipo", "Contenido"}, 2);
			for (Iterator i = cpf.getObservaciones().getObservacion().iterator(); i.hasNext();) {
				DocumentoType.CpfsType.CpfType.ObservacionesType.ObservacionType o = (DocumentoType.CpfsType.CpfType.ObservacionesType.ObservacionType) i.next();
				fila(t, o.getNombre(), o.getContenido());
			}
			pdf.add(t);
		}
		// Closing the document writes the remaining PDF content and closes the file.
		pdf.close();
	}

	private PdfPTable tablaParticipantes() {
		return tabla("Participantes", new String[] {"Participante", "Tipo Id", "Valor Id", "Nación Id", "Nombre", "Dirección", "País"}, 7);
	}

	/** Tabla con una fila de título y, si hay columnas, una fila de encabezados. */
	private PdfPTable tabla(String titulo, String[] columnas, int ancho) {
		// ancho is the number of columns, not a width; the table spans the full page width.
		PdfPTable t = new PdfPTable(ancho);
		t.setWidthPercentage(100);
		t.setSpacingBefore(6);
		PdfPCell c = new PdfPCell(new Phrase(titulo, negrita));
		// Spanning every column makes the title a row of its own; 0.85 is a light grey fill.
		c.setColspan(ancho);
		c.setGrayFill(0.85f);
		t.addCell(c);
		// Key and value tables pass null and get no header row.
		if (columnas != null) {
			for (int i = 0; i < columnas.length; i++) {
				t.addCell(new Phrase(columnas[i], negrita));
			}
		}
		return t;
	}

	private void fila(PdfPTable t, String... valores) {
		for (int i = 0; i < valores.length; i++) {
			// A null value still adds an empty cell, so later values stay in their columns.
			t.addCell(new Phrase(valores[i] == null ? "" : valores[i], fuente));
		}
	}

	/** Código seguido de su glosa entre paréntesis, como lo muestran los formularios. */
	private String glosa(String lista, String codigo) {
		// A missing code stays null, which fila prints as an empty cell.
		if (codigo == null) {
			return null;
		}
		if (!listas.containsKey(lista)) {
			// The list path is appended to the working directory, e.g. /app plus
			// /src/locaciones/properties/paises.xml.
			listas.put(lista, PropertiesUtil.getJAXBObj(Util.getPATH() + lista));
		}
		properties.schema.Documento doc = listas.get(lista);
		String glosa = doc == null ? null : PropertiesUtil.getGlosaCodigo(doc, codigo);
		// Code X1 with glosa Uno gives X1 (Uno); a missing list, a missing code or an empty glosa
		// gives just X1.
		return glosa == null || glosa.equals("") ? codigo : codigo + " (" + glosa + ")";
	}

	private String rol(String nombre) {
		// A switch on a null name throws NullPointerException, so each participant needs a name;
		// unknown codes are shown as they are.
		switch (nombre) {
			case "REM": return "Remitente";
			case "DES": return "Destinatario";
			case "CONS": return "Consignatario";
			case "EMI": return "Emisor";
			case "FER": return "Compañía Ferroviaria";
			default: return nombre;
		}
	}
}
