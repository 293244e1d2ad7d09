/*
 * Builds a modal window for cancelling a processed document and sends the cancellation. It shows
 * the reference number and server id read-only, and collects the emitter's identification and a
 * reason. On confirmation it builds a JAXB Documento with action "N", validates it, writes it as
 * ISO-8859-1 XML under mensajes, and hands it to Start for sending. The constructor builds and
 * opens the window at once. Before the window opens, setEmisor pre-fills the emitter from
 * conf/emisor.xml or, for TIF documents, from the approved document fetched through Start.
 */
package sollenex.gui.form.tramitados;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import sollenex.anulacion.schema.Documento;
import sollenex.anulacion.schema.DocumentoType;
import sollenex.anulacion.schema.ObjectFactory;
import sollenex.gui.form.actions.VersionAction;

import gui.componentes.AreaText;
import gui.componentes.Campo;
import gui.componentes.Lista;
import gui.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.Validator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

import properties.util.PropertiesUtil;

import sms.soap.Start;

public class AnularForm {

	private Composite padre;
	/**
	 * Reference number shown in the title and the read-only field, and set as NumeroReferencia;
	 * only the output file name uses its transformed form.
	 */
	private String nroRef = "";
	/**
	 * Server id of the document, written into the cancellation and used to fetch the approved XML
	 * in the TIF branch of setEmisor.
	 */
	private String idServ = "";
	private Campo nrRef;
	private Campo idDoc;
	private Campo valorId;
	private Campo nombre;
	private Lista tpId;
	private Lista tpObs;
	private AreaText motivo;
	private Shell main;
	/**
	 * Reused for each of the three groups in turn, so after viewForm it holds only the observation
	 * group.
	 */
	private Group comp;
	/**
	 * Arguments handed to Start.main before each use of Start, both when sending and when fetching
	 * the approved document.
	 */
	private String[] sms;
	private String text;
	/**
	 * Document type: goes into the document and the file name, and the value "TIF" selects the
	 * remote pre-fill in setEmisor.
	 */
	private String tpDoc;
	private String version;
	private documentWrapper docW;
	private Color fondo;

		
	/**
	 * Creating the object is enough to show the dialog, because viewForm builds and opens the
	 * shell here.
	 */
	public AnularForm(Composite composite, String nro, String id, String[] smsArgs, String tipo, String doc, String ver) {		
		padre = composite;
		nroRef = nro;
		idServ = id;
		sms = smsArgs;
		text = tipo;
		tpDoc = doc;
		version = ver;
		fondo = new Color(composite.getDisplay(), 255, 255, 255);
		viewForm();
	}
	
	private void viewForm(){
		Display display = padre.getDisplay();		
		// APPLICATION_MODAL blocks input to the application's other windows while this one is
		// open; only the close trim is given.
		main = new Shell(display, SWT.APPLICATION_MODAL | SWT.CLOSE);
		main.setSize(375, 420);		
		Util.centraVentana(main);
		main.setText("Anular " + text + " ::: "+ nroRef);
		main.setImage(new Image(display, "src/img/logo_ventana_smdt_16px.gif"));
		main.setBackground(fondo);
		//FORM DE DATOS GENERALES				  
		    comp = new Group(main, SWT.NONE);
		    comp.setBounds(new Rectangle(20, 20, 330, 85));
		    comp.setFont(new Font(display, "Tahoma", 7, SWT.BOLD));
		    comp.setText("Datos Generales");
		    comp.setBackground(fondo);
		    
		    nrRef = new Campo(comp);
		    nrRef.setPropiedades(10, 25, 90, 220);
		    nrRef.setEditable(false);
		    nrRef.setEtiqueta("Nro. Aceptación:");
		    nrRef.setText(nroRef);
		    
		    idDoc = new Campo(comp);
		    idDoc.setPropiedades(10, 50, 90, 220);
		    idDoc.setEditable(false);
		    idDoc.setEtiqueta("Id. Documento:");
		    idDoc.setText(idServ);
		    
		 //FORM DEL EMISOR      
		    comp = new Group(main, SWT.NONE);
		    comp.setBounds(new Rectangle(20, 115, 330, 85));
		    comp.setFont(new Font(display, "Tahoma", 7, SWT.BOLD));
		    comp.setText("Emisor");
		    comp.setBackground(fondo);
		    
		    nombre = new Campo(comp);
		    nombre.setPropiedades(10, 25, 90, 220);
		    nombre.setEtiqueta("Nombre:");
		    nombre.getCaja().setTextLimit(255);
		    
		    valorId = new Campo(comp);
		    valorId.setPropiedades(10, 50, 90, 150);
		    valorId.setEtiqueta("Identificación:");
		    valorId.getCaja().setTextLimit(255);
		    
		    // Choices come from the codes in tipo-id.xml; setEmisor maps a stored tipo-id back
		    // through the same file, so both must read the same list.
		    tpId = new Lista(comp, PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml")));
			tpId.setPropiedades(250, 50, 0, 70);
		
		//FORM DE OBSERVACION
		    comp = new Group(main, SWT.NONE);
		    comp.setBounds(new Rectangle(20, 210, 330, 114));
		    comp.setFont(new Font(display, "Tahoma", 7, SWT.BOLD));
		    comp.setText("Observación");
		    comp.setBackground(fondo);
		    
		    // The observation type offers only "MOT" and cannot be edited, so the type check in
		    // setAnulacion depends on a selection being made.
		    String[] datos = {"MOT"};
		    tpObs = new Lista(comp, datos);
		    tpObs.setPropiedades(10, 25, 90, 220);
		    tpObs.setEtiqueta("Tipo:");
		    tpObs.setEditable(false);
		    
		    motivo = new AreaText(comp);
		    motivo.setPropiedades(10, 50, 90, 220, 50);
		    motivo.setEtiqueta("Motivo:");
		    motivo.getCaja().setTextLimit(255);
		    
	   //boton aceptar y cancelar
		    Button aceptar = new Button(main, SWT.NONE);
			aceptar.setSize(80, 25);
			// 166 is two 80-pixel buttons plus a 6-pixel gap; with width 375 Aceptar sits at
			// x=(375-166)/2=104 and Cancelar at 104+86=190, both at y=420-65=355.
			aceptar.setLocation((main.getSize().x - 166) / 2, main.getSize().y - 65);
			aceptar.setText("Aceptar");
			aceptar.addMouseListener(new MouseAdapter(){			
				public void mouseDown(MouseEvent event) {}

				// Acceptance runs on mouse release; mouseDown does nothing.
				public void mouseUp(MouseEvent event) {
					setAnulacion();
				}
			});
			
			Button cancelar = new Button(main, SWT.NONE);
			cancelar.setSize(80, 25);
			cancelar.setLocation(((main.getSize().x - 166) / 2) + 86, main.getSize().y - 65);
			cancelar.setText("Cancelar");
			cancelar.addMouseListener(new MouseAdapter(){			
				public void mouseDown(MouseEvent event) {}

				public void mouseUp(MouseEvent event) {
					// Cancelling clears the mensajes folder before closing.
					Util.cleanDir("mensajes");
					main.close();
				}
			});					
			// Runs after every field exists, because it writes into nombre, valorId and tpId;
			// values it fills are visible when the shell opens.
			setEmisor();
	    main.open();
	}

	/**
	 * Fills the document from the form and records in i which check failed: 0 passes, 2 is an
	 * invalid RUT, 3 is missing emitter data, 4 is a missing observation.
	 */
	private void setAnulacion() {
		int i = 0;
		boolean b = true;
		DocumentoType.ParticipacionesType.ParticipacionType part;
		DocumentoType.ParticipacionesType partTypes;
		DocumentoType.ObservacionesType.ObservacionType obs;
		DocumentoType.ObservacionesType obsTypes;
		Marshaller m;
				
		try {				
			ObjectFactory fac = new ObjectFactory();
			Documento doc = fac.createDocumento();

			// The body runs at most once. A failing check breaks out with its code; otherwise the
			// final test, i-i being 0, ends the pass.
			while (b) {
				 doc.setIdDocumentoServidor(idServ);
				  doc.setNumeroReferencia(nroRef);
				  doc.setTipo(tpDoc);				  
				  doc.setTipoAccion("N");
				  doc.setVersion(version);
				   
				    // Blank value or type gives 3 before any RUT check. The RUT is checked only
				    // when the type text is exactly "RUT"; an invalid value there gives 2.
				    if (valorId.getText().trim().equals("") || tpId.getText().trim().equals("")) {
						i = 3;
						break;						
					}else if(tpId.getText().equals("RUT") && !Util.isRutValido(valorId.getText()) ){
						i = 2;
						break;
					}else {				
						part = fac.createDocumentoTypeParticipacionesTypeParticipacionType();
						part.setNombre("EMI");
						part.setTipoId(tpId.getText());
						part.setValorId(valorId.getText());
						partTypes = fac.createDocumentoTypeParticipacionesType();
						partTypes.setParticipacion(part);
						doc.setParticipaciones(partTypes);
					}
				    
				    // Reached only when the emitter passed, so a single problem is reported, with
				    // emitter errors first.
				    if (tpObs.getText().trim().equals("") || motivo.getText().trim().equals("")) {
						i = 4;
						break;					
					} else {					
						obs = fac.createDocumentoTypeObservacionesTypeObservacionType();
						obs.setContenido(motivo.getText());
						obs.setNombre(tpObs.getText());					
						obsTypes = fac.createDocumentoTypeObservacionesType();
						obsTypes.getObservacion().add(obs);										
						doc.setObservaciones(obsTypes);
					}				   
				if((i-i) >= 0)
					break;
			}
			
			// All three failures share the "Participantes" title; the form stays open for
			// correction.
			if(i != 0){
				MessageBox m1 = new MessageBox(main, SWT.YES | SWT.ICON_WARNING); 
				m1.setText("Participantes");
				switch(i){
				case 2: m1.setMessage("El RUT del Emisor es inválido"); break;
				case 3: m1.setMessage("Debe ingresar datos del Emisor");	break;
				case 4: m1.setMessage("Debe ingresar datos de Observación");	break;
				}		
				m1.open();
				return;
			}

			MessageBox m9 = new MessageBox(main, SWT.YES | SWT.NO | SWT.ICON_INFORMATION);
			m9.setText(VersionAction.getNmSistema());
			m9.setMessage("¿Está seguro de enviar la Anulación del Documento " + nroRef + " al Servicio Nacional de Aduanas?");

			// The file is written and sent only when the user confirms; NO returns to the form.
			if (m9.open() == SWT.YES) {
				JAXBContext jc = JAXBContext.newInstance("sollenex.anulacion.schema");
		        Validator validator = jc.createValidator();
		        // A document that fails schema validation is neither written nor sent.
		        if(validator.validateRoot(doc)){
		        	m = jc.createMarshaller();
		        	m.setProperty(Marshaller.JAXB_ENCODING, "ISO-8859-1");
		        	m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		        	// Creates mensajes under the application path before writing.
		        	if(!(new File(Util.getPATH() + "/mensajes")).exists())
		        		(new File(Util.getPATH() + "/mensajes")).mkdirs();
		        	// Only the file name takes the file-name form of the reference; the field keeps
		        	// the reference for the document, also on a retry.
		        	String nroArchivo = Util.transformaNumeroRefANombreArchivo(nroRef);
					// For example, tpDoc "TIF", version "1" and transformed reference X give
					// mensajes/SNA-TIF-1-X.xml.
					String nombre = Util.getPATH() + "/mensajes/SNA-" + tpDoc + "-" + version + "-" + nroArchivo + ".xml";
					FileOutputStream salida = new FileOutputStream(nombre);
					// The stream is closed even when marshalling throws; the exception then
					// reaches the outer catch, which shows the invalid-structure message and
					// nothing is sent.
					try {
						m.marshal(doc, salida);
					} finally {
						salida.close();
					}
					// Sending starts only after the file is fully written and closed.
					envioAnulacion();
		        }else{
		        	MessageBox m1 = new MessageBox(main, SWT.YES | SWT.ICON_ERROR); 
		     		m1.setText(VersionAction.getNmSistema());
		     		m1.setMessage("Documento de Anulación inválido. Revise su estructura");
		     		m1.open();
		        }						
			}
		}catch (Exception e) {
			e.printStackTrace();
			MessageBox m1 = new MessageBox(main, SWT.YES | SWT.ICON_ERROR); 
	 		m1.setText(VersionAction.getNmSistema());
	 		m1.setMessage("Documento de Anulación inválido. Revise su estructura");
	 		m1.open();
		}
	}
	
	/**
	 * Sets up Start with sms, then uses procesaEntrada's result: non-zero shows the sent message,
	 * zero or an exception shows the network error.
	 */
	private void envioAnulacion(){
		Start start;
		try {
			start = new Start();
			start.main(sms);				
			
			int x = start.procesaEntrada(main);
			if(x != 0){
				MessageBox m4 = new MessageBox(main, SWT.YES | SWT.ICON_INFORMATION);
				m4.setText(VersionAction.getNmSistema());
				m4.setMessage("La Anulación del Documento ha sido enviada al Servicio Nacional de Aduanas");
				m4.open();					
			}else{
				MessageBox m3 = new MessageBox(main, SWT.YES | SWT.ICON_ERROR);
				m3.setText(VersionAction.getNmSistema());
				m3.setMessage("Error en el envío de la Anulación. Posiblemente usted no tiene servicio " +
						      "de red en este momento. Inténtelo más tarde");
				m3.open();
			}
		}catch (Exception e) {				
			e.printStackTrace();
			MessageBox m3 = new MessageBox(main, SWT.YES | SWT.ICON_ERROR);
			m3.setText(VersionAction.getNmSistema());
			m3.setMessage("Error en el envío de la Anulación. Posiblemente usted no tiene servicio " +
					      "de red en este momento. Inténtelo más tarde");
			m3.open();
		}finally {
			// The folder is cleared and the window closed whatever the result, also when Start
			// throws.
			Util.cleanDir("mensajes");
			main.close();	
		}
	}

	/**
	 * conf/emisor.xml takes precedence; only when it is absent and the type is TIF is the approved
	 * document fetched. Each field filled becomes read-only, while null or empty values leave it
	 * editable.
	 */
	private void setEmisor() {
		ContainerItem itemP;
		Enumeration enumP;
		try {
			if (new File(Util.getPATH() + "/conf/emisor.xml")
					.exists()) {
				JAXBContext jc = JAXBContext.newInstance("sollenex.emisor.schema");
				Unmarshaller u = jc.createUnmarshaller();
				sollenex.emisor.schema.Documento emisor = (sollenex.emisor.schema.Documento) u
						.unmarshal(new File(Util.getPATH() + "/conf/emisor.xml"));
				// A null tipo-id in emisor.xml leaves the list selectable, even when the value was
				// filled.
				if(emisor.getValorId() != null) {valorId.setText(emisor.getValorId()); valorId.setEditable(false);}				
				if(emisor.getTipoId() != null){ tpId.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml"),emisor.getTipoId()));tpId.setEditable(false);}				
				if(emisor.getNombre() != null) { nombre.setText(emisor.getNombre()); nombre.setEditable(false);}				
			}else if(tpDoc.equals("TIF")){				
				Start start = new Start();
				start.main(sms);				
				String documentoXML = start.getXMLDocAprobado(idServ);
				// Null, "error" or blank replies leave the emitter fields empty and editable.
				if (documentoXML != null && !documentoXML.equals("error") && !documentoXML.trim().equals("")) {
					docW = new documentWrapper(documentoXML);																	
					//se recogen los participantes
					if(docW.existContainer("Participaciones")){
						enumP = docW.getContainer("Participaciones").getItems();
						while(enumP.hasMoreElements()){
							itemP = (ContainerItem) enumP.nextElement();
							Properties part = itemP.getAttributes();
							// Only items named EMI are used; if several match, later ones
							// overwrite earlier values. An item without nombre throws here, which
							// ends the pre-fill through the catch.
							if(part.get("nombre").equals("EMI")){
								if(part.containsKey("tipo-id")){
									if(!part.get("tipo-id").equals("")){ 
										tpId.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml"),(String)part.get("tipo-id"))); 
										tpId.setEditable(false);
									}
								}
								if(part.containsKey("valor-id")){
									if(!part.get("valor-id").equals("")){
										valorId.setText((String)part.get("valor-id")); 
										valorId.setEditable(false);
									}
								}
								if(part.containsKey("nombres")){
									if(!part.get("nombres").equals("")){ 
										nombre.setText((String)part.get("nombres")); 
										nombre.setEditable(false);
									}
								}
							}
						}
					}
				}
			}			
		} catch (Exception e1) {
			// Any failure is only logged, so the form opens with whatever was filled before it.
			e1.printStackTrace();
		}
	}
	
}
