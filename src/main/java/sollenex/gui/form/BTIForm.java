/*
 * Builds the SWT form for one BTI document: a header with a number field and four read-only
 * totals, a group holding the Root, Locomotoras and Teltalin sections, and a tab folder with one
 * Participante per tab. The constructor creates every widget through init and then, for ids ABR,
 * VDO, MOD and ACL with a non-null wrapper, fills them through load. Each bottom button goes
 * through create, which builds a Documento from all sections, validates it with JAXB, writes XML
 * to disk and sets isDocumento. enviar and verXSL act only when that flag is true after their own
 * create call. The totals table is shared with every Participante, so all tabs report into the
 * same four fields.
 */
package sollenex.gui.form;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import bti.gui.componentes.Teltalin;
import bti.gui.componentes.Locomotoras;
import bti.gui.componentes.Participante;
import bti.gui.componentes.Root;
import bti.schema.Documento;
import bti.schema.DocumentoType;
import bti.schema.ObjectFactory;

import sollenex.gui.form.actions.VersionAction;
import sollenex.gui.form.tramitados.TramitadosForm;

import gui.componentes.Campo;
import gui.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Validator;

import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;

import sms.soap.Start;

public class BTIForm extends ApplicationWindow {
	/**
	 * Form mode code; it decides whether load runs, which buttons getControles adds, the button
	 * bar width and the backup file name chosen in create.
	 */
	private String id;
	private documentWrapper docIn = null;
	/**
	 * Rebuilt from scratch on each create call; verEstado and the success message in enviar read
	 * the reference number and action type from the most recent build.
	 */
	private Documento docOut;

	private Color guiColor;
	
	private Root root;
	private Locomotoras locomotoras;
	private Teltalin teltalin;
	private Participante participante;

	private Label msgEnvio;
	
	private Button grabarDown, enviarDown, verEstado, agregarPart, verXSLDown;
	
	private Composite parent, parentTramitado;
	
	/**
	 * Passed unchanged to each Participante, to Start.main when sending and to TramitadosForm when
	 * showing the status.
	 */
	private String[] sms;
	
	private Campo nroBti;
	
	/**
	 * True only when the latest create call validated and wrote the document; enviar resets it
	 * after a send attempt that throws no exception.
	 */
	private boolean isDocumento = false;
	
	private Image winLogo;
	private Font fuente, fuenteBoton;
	
	/**
	 * Each tab stores its Participante under the data key "participante"; create and the close
	 * listener read it back from there by position.
	 */
	private CTabFolder ctfRoot;
	
	/**
	 * Keys are totalVagones, totalBultos, totalPesoN and totalPesoB; Root.create receives the same
	 * table when the document is built.
	 */
	private Hashtable<String, Campo> totales;
	
	public BTIForm(Composite parent, String id, String[] sms, documentWrapper docIn, Composite parentTramitado, CTabFolder ctf) {
		super(null);

		this.parent = parent;
		this.id = id;
		this.sms = sms;
		
		this.docIn = docIn;
		guiColor = new Color(parent.getDisplay(), 255, 255, 255);
		winLogo = new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif");
		fuente = new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD);
		fuenteBoton = new Font(parent.getDisplay(), "Tahoma", 8, SWT.NORMAL);
		
		this.parentTramitado = parentTramitado;
		
		// init must run before load, because load fills widgets that init creates, including the
		// first Participante tab.
		init();
		
		//----CARGA LOS DATOS DE docIn  EN FORMULARIO----//
		if ((id.equals("ABR") || id.equals("VDO") || id.equals("MOD") || id.equals("ACL")) && this.docIn != null)
			load(docIn);
	}
	
	private void init() {
		try {
			//------compositos para los controles-----//
			Composite comHeader = new Composite(parent, SWT.NONE);
			comHeader.setSize(850,51);
			// The header composite is placed from a fixed offset and size, with the background
			// image below giving the form its banner.
			comHeader.setLocation(-17, 0);
			Image imagenFondo = new Image(parent.getDisplay(), "src/img/init_form_sifer.jpg");
			comHeader.setBackgroundImage(imagenFondo);
			
			nroBti = new Campo(parent);
			// nroBti is read by create as the BTI number and handed to Root.load when a document
			// is opened.
			nroBti.setPropiedades(270, 64, 40, 200);
			nroBti.setEtiqueta("BTI N°");
			nroBti.setTextLimit(30);
			nroBti.getEtiqueta().setFont(fuente);
			nroBti.getEtiqueta().setLocation(270, 66);
			
			Campo totalVagones = new Campo(parent);
			totalVagones.setPropiedades(30, 780, 0, 90);
			// Each total starts at "0" and is read-only, so it changes only through the
			// Participante objects that share the totales table.
			totalVagones.setText("0");
			totalVagones.setEditable(false);
			
			Campo totalBultos = new Campo(parent);
			totalBultos.setPropiedades(130, 780, 0, 90);
			totalBultos.setText("0");
			totalBultos.setEditable(false);
			
			Campo totalPesoN = new Campo(parent);
			totalPesoN.setPropiedades(230, 780, 0, 90);
			totalPesoN.setText("0");
			totalPesoN.setEditable(false);
			
			Campo totalPesoB = new Campo(parent);
			totalPesoB.setPropiedades(330, 780, 0, 90);
			totalPesoB.setText("0");
			totalPesoB.setEditable(false);
			
			totales = new Hashtable<String, Campo>();
			totales.put("totalVagones", totalVagones);
			totales.put("totalBultos", totalBultos);
			totales.put("totalPesoN", totalPesoN);
			totales.put("totalPesoB", totalPesoB);
			
			Group comCabecera = new Group(parent, SWT.NONE);
			comCabecera.setBackground(guiColor);
			comCabecera.setBounds(10, 85, 810, 199);
			// The three header sections share one white group; each receives the form id so it can
			// adjust to the mode.
			root = new Root(comCabecera, id);
			locomotoras = new Locomotoras(comCabecera, id, winLogo, fuente, guiColor);
			teltalin = new Teltalin(comCabecera, id, winLogo);
			
			ctfRoot = new CTabFolder(parent, SWT.BORDER );
			ctfRoot.setBounds(new Rectangle(10, 318, 810, 453));
			ctfRoot.setBackground(guiColor);
			ctfRoot.setSelectionBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
			
			//-------------EVENTO CERRAR CTABITEM-----------
			ctfRoot.addCTabFolder2Listener(new CTabFolder2Adapter() {
				public void close(CTabFolderEvent event) {
					MessageBox messageBox = new MessageBox(ctfRoot.getShell(), SWT.YES | SWT.NO | SWT.ICON_QUESTION);
					messageBox.setText(VersionAction.getNmSistema());
					messageBox.setMessage("¿Está seguro de cerrar el Participante?");
					if(messageBox.open() == SWT.YES){
						// Recovers the 1-based tab number from the item's toString, which SWT
						// builds as the class name plus the text in braces: "CTabItem
						// {Participante BTI :: 3}" cuts from after ":: " to before "}", giving "3"
						// and pos 2.
						int pos = Integer.parseInt(event.item.toString().
								substring(event.item.toString().indexOf("::")+3, event.item.toString().length()-1))-1;
						Participante participante = (Participante)ctfRoot.getItem(pos).getData("participante");
						// Removes the closing tab's items through its own eliminarTodo before the
						// tab is dropped, since event.doit lets the close go ahead.
						participante.items.eliminarTodo();
						event.doit = true;
						
						// The closing tab is still in the folder here, so tabs up to it keep k+1
						// and later ones shift down to k; with four tabs and the second closing,
						// the remaining three end up numbered 1, 2, 3.
						for(int k=0; k<ctfRoot.getItemCount(); k++){
							if(k+1 <= pos+1)
								ctfRoot.getItems()[k].setText("Participante BTI :: "+(k+1));
							else
								ctfRoot.getItems()[k].setText("Participante BTI :: "+(k));
						}
					} else {
						event.doit = false;
					}
				}
			});
			
			// First Participante tab always exists; load fills it with the first participation and
			// adds new tabs for the rest.
			participante = new Participante(ctfRoot, id, guiColor, winLogo, totales, fuente, sms);
			
			// The status label sits at y 779, inside the orange bottom bar that getControles
			// places at y 771.
			getMsgEnvioDown(779);
			if(id.equals("INI") ||id.equals("NUE") || id.equals("ABR")) {
				getControles(0, 771, 820, 54);
			} else {
				getControles(0, 771, 826, 54);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Muestra los comandos del formulario
	 */
	private void getControles(int x, int y, int width, int height) {
		
		// Bottom bar holding the command buttons; its width depends on the id chosen by init.
		Group comDown = new Group(parent, SWT.NONE);
		comDown.setBounds(new Rectangle(x, y, width, height));
		comDown.setBackground(new Color(parent.getDisplay(), 255, 163, 80));
		
		// Stays "-1" when there is no wrapper or it lacks the estado-documento attribute, so only
		// an explicit REC changes the layout.
		String estadoDoc = "-1";
		
		if(docIn != null)
			if(docIn.existAttribute("estado-documento"))
				estadoDoc = docIn.getAttribute("estado-documento");
		
		agregarPart = new Button(parent, SWT.NONE);
		agregarPart.setBounds(691, 291, 120, 20);
		agregarPart.setText("Agregar Participante");
		agregarPart.setFont(fuenteBoton);
	    // Each click adds one more Participante tab wired to the same totals table; numbering is
	    // handled inside Participante.
	    agregarPart.addListener(SWT.Selection, new Listener() {
	      public void handleEvent(Event event) {
	        new Participante(ctfRoot, id, guiColor, winLogo, totales, fuente, sms);
	      }
	    });
	    
	    // A VDO form that is not REC gets only Guardar and Ver XSL; every other case, including
	    // VDO with REC, gets Guardar, Enviar or Reenviar, and Ver Estado.
	    if(id.equals("VDO") && !estadoDoc.equals("REC")){
			grabarDown = new Button(comDown, SWT.NONE);
			grabarDown.setBounds(631, 20, 85, 20);
			grabarDown.setText("Guardar");
			grabarDown.setFont(fuenteBoton);
			grabarDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					create("GUARDAR");
				}
			});
			
			verXSLDown = new Button(comDown, SWT.NONE);
			verXSLDown.setBounds(726, 20, 85, 20);
			verXSLDown.setText("Ver XSL");
			verXSLDown.setFont(fuenteBoton);
			verXSLDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					verXSL(parent);
				}
		    });
		}else{
			grabarDown = new Button(comDown, SWT.NONE);
			grabarDown.setBounds(536, 20, 85, 20);
			grabarDown.setText("Guardar");
			grabarDown.setFont(fuenteBoton);
			grabarDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					create("GUARDAR");
				}
			});
			
			enviarDown = new Button(comDown, SWT.NONE);
			enviarDown.setBounds(631, 20, 85, 20);
			// REC relabels the send button to Reenviar; the action behind it is the same enviar
			// call.
			if(!estadoDoc.equals("REC"))
				enviarDown.setText("Enviar");
			else
				enviarDown.setText("Reenviar");
			enviarDown.setFont(fuenteBoton);
			enviarDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					enviar(parent);
				}
			});
			
			verEstado = new Button(comDown, SWT.NONE);
			verEstado.setBounds(726, 20, 85, 20);
			verEstado.setText("Ver Estado");
			// Starts disabled and is enabled only by enviar after a successful send, so verEstado
			// normally runs with a docOut that has a reference number.
			verEstado.setEnabled(false);
			verEstado.setFont(fuenteBoton);
			verEstado.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					verEstado(parent);
				}
			});
		}
	    
	}
	
	/**
	 * muestra el mensaje de envio en el formlario
	 * @param y
	 */
	private void getMsgEnvioDown(int y) {
		msgEnvio = new Label(parent, SWT.RIGHT);
		msgEnvio.setBounds(430, y, 380, 12);
		// Font and color are created per label here rather than reusing the fields, and match the
		// bottom bar color.
		msgEnvio.setFont(new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD));
		msgEnvio.setBackground(new Color(parent.getDisplay(), 255, 163, 80));
		msgEnvio.setForeground(parent.getDisplay().getSystemColor(SWT.COLOR_BLUE));
	}
	
	/**
	 * Muestra el XSL del formulario
	 * @param pare 
	 */
	private void verXSL(Composite pare) {
		try {
			// create writes the XML with an xml-stylesheet mark to contenedor/documentos only for
			// id VDO in mode VER_XSL, which is the only case that shows this button.
			create("VER_XSL");
			if(isDocumento) {
				String nmFichero = Util.transformaNumeroRefANombreArchivo(docOut.getNumeroReferencia());
				final Shell shDebug = new Shell(pare.getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.MIN | SWT.RESIZE);
				Monitor primary = shDebug.getDisplay().getPrimaryMonitor ();
				// Window is 851 wide and as tall as the primary monitor's client area, then
				// centred horizontally at the top edge.
				shDebug.setSize(851, primary.getClientArea().height);
				
				Rectangle bounds = primary.getBounds ();
				Rectangle rect = shDebug.getBounds ();
				int x = bounds.x + (bounds.width - rect.width) / 2;
				int y = 0;
				shDebug.setLocation(x, y);
				shDebug.setText("Ver Documento: " + Util.getPATH()+"/contenedor/documentos/BTI-" + nmFichero + ".xml");
				
				Image winImg = new Image(pare.getDisplay(), "src/img/logo_ventana_smdt_16px.gif");
				shDebug.setImage(winImg);
				
				//-----INICIO DEL NAVEGADOR----//
				shDebug.setLayout(new FillLayout());
				Browser navegador = null;
				// Browser creation can throw SWTError when no browser engine is available; the
				// window still opens, just empty, after the warning.
				try {
					navegador = new Browser(shDebug, SWT.NONE);
				} catch (SWTError	e) {
					MessageBox messageBox = new MessageBox(shDebug.getShell(), SWT.YES | SWT.ICON_WARNING);
					messageBox.setText("Navegador de Documentos");
					messageBox.setMessage("No se ha podido inicializar el Navegador.");
					messageBox.open();
				}
				if (navegador != null)
					navegador.setUrl(Util.getPATH()+"/contenedor/documentos/BTI-" + nmFichero + ".xml");
				
				//-----MOSTRAR VENTANA----//
				shDebug.open();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Ve el estado del mensaje en el SMDT
	 * @param composite 
	 */
	private void verEstado(Composite composite) {
		// A missing or blank reference number means nothing was sent yet; the user is warned and
		// the button is disabled again.
		if(docOut.getNumeroReferencia() != null && !docOut.getNumeroReferencia().trim().equals("")) {
			MessageBox messageBox = new MessageBox(composite.getShell(), SWT.YES | SWT.NO | SWT.ICON_INFORMATION);
			messageBox.setText(VersionAction.getNmSistema());
			messageBox.setMessage("¿Desea ver el estado del BTI " + (docOut.getNumeroReferencia()) + "?");
			if(messageBox.open() == SWT.YES){
				verEstado.setEnabled(false);
				// For MOD, ACL and VDO the current form and any tramitados window are closed, with
				// the close flags set, before the status window opens.
				if(id.equals("MOD") || id.equals("ACL") || id.equals("VDO")){
					if(parentTramitado != null){
						TramitadosForm.setCerrar(true);
						parentTramitado.getShell().close();
					}
					ActionForm.setCerrar(true);
					composite.getShell().close();
				} 
				TramitadosForm.setSms(sms);
				TramitadosForm.setTPDOC("BTI");
				// Arguments are the mode VES, the reference number and the action type of the last
				// built document.
				TramitadosForm.main(new String[] { "VES", docOut.getNumeroReferencia(), docOut.getTipoAccion() });
			}
		} else {
			MessageBox messageBox = new MessageBox(composite.getShell(), SWT.YES | SWT.ICON_WARNING);
			messageBox.setText(VersionAction.getNmSistema());
			messageBox.setMessage("El Documento primero debe ser enviado");
			messageBox.open();
			verEstado.setEnabled(false);	
		}
	}
	
	/**
	 * Envia los datos al SNA
	 * @param composite 
	 */
	private void enviar(Composite composite) {
		MessageBox messageBox = new MessageBox(composite.getShell(), SWT.YES | SWT.NO | SWT.ICON_QUESTION);
		messageBox.setText(VersionAction.getNmSistema());
		messageBox.setMessage("¿Está seguro de Enviar el BTI al Servicio Nacional de Aduanas?");
		if(messageBox.open() == SWT.YES){
			// The mensajes folder is emptied before create so it holds only this document's
			// outgoing file when Start processes it.
			Util.cleanDir("mensajes");
			create("ENVIAR");
			if(isDocumento){
				try {
					Start start = new Start();
					
					// Start receives sms through main, then procesaEntrada does the sending; a
					// non-zero result is treated as success.
					start.main(sms);
					if(start.procesaEntrada(composite) != 0) {
						String nro = docOut.getNumeroReferencia();
						String acc = docOut.getTipoAccion();
						
						// Action codes I, M and A become readable text for the message; any other
						// code is shown as it is.
						if(acc.equals("I"))
							acc = "Ingreso (nuevo Documento)";
						else if(acc.equals("M"))
							acc = "Modificación";
						else if(acc.equals("A"))
							acc = "Aclaración";
						
						MessageBox messageBoxInformation = new MessageBox(composite.getShell(), SWT.YES | SWT.ICON_INFORMATION);
						messageBoxInformation.setText(VersionAction.getNmSistema());
						messageBoxInformation.setMessage("El BTI " + (nro) + " de tipo " + (acc) + " fue enviada al Servicio Nacional de Aduanas");
						messageBoxInformation.open();
						DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm");
						// Example label: "BTI Enviado: <reference> (I / 05.03.2024 14:30)" using
						// the dd.MM.yyyy HH:mm pattern.
						msgEnvio.setText("BTI Enviado: " + docOut.getNumeroReferencia() + " (" + docOut.getTipoAccion() + " / " + (formatter.format(new Date())) + ")");
						
						verEstado.setEnabled(true);
					} else {
						MessageBox messageBoxError = new MessageBox(composite.getShell(), SWT.YES | SWT.ICON_ERROR);
						messageBoxError.setText(VersionAction.getNmSistema());
						messageBoxError.setMessage("Error en el envío del BTI. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
						messageBoxError.open();
					}
					
					// The outgoing folder is cleared again after either result so a later send
					// never picks up this file.
					Util.cleanDir("mensajes");
					isDocumento = false;
				}
				catch(Exception e) {
					e.printStackTrace();
					MessageBox messageBoxError = new MessageBox(composite.getShell(), SWT.YES | SWT.ICON_ERROR);
					messageBoxError.setText(VersionAction.getNmSistema());
					messageBoxError.setMessage("Error en el envío del BTI. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
					messageBoxError.open();
					// On an exception isDocumento is left as create set it; the folder is still
					// cleared.
					Util.cleanDir("mensajes");
				}
			}
		}
	}
	
	/**
	 * Carga los datos xml en el formulario
	 * @param docIn
	 */
	private void load(documentWrapper docIn) {
		try {
			
			// Root also receives nroBti so it can put the stored BTI number back into the header
			// field.
			root.load(docIn, nroBti);
			locomotoras.load(docIn);
			teltalin.load(docIn);
			/*--------------------------------------------------*/
			/*-------Esta Parte Recorre las Participaciones-----*/
			/*--------------------------------------------------*/
			if(docIn.existContainer("Participaciones")){
				
				Enumeration participaciones = docIn.getContainer("Participaciones").getItems();
				
				// The first participation goes into the tab made by init; an empty container
				// leaves that tab blank.
				if(participaciones.hasMoreElements())
					participante.load((ContainerItem)participaciones.nextElement());
				
				while (participaciones.hasMoreElements()) {
					
					ContainerItem containerItem = (ContainerItem)participaciones.nextElement();
					
					// Each further participation gets a new tab, added to ctfRoot like those from
					// the Agregar Participante button.
					Participante participante = new Participante(ctfRoot, id, guiColor, winLogo, totales, fuente, sms);
					participante.load(containerItem);
				}
			}
			/*-----------------------------------------------------------*/
			/*-------Esta Parte Recorre las Participaciones - FIN--------*/
			/*-----------------------------------------------------------*/
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Transforma a XML
	 * @param modo 
	 */
	private void create(String modo) {
		// Used only to end the do-while after one pass; the loop exists so break can leave the
		// build early.
		int contador = 0;
		// The flag only speaks for this call, so a failed build never passes on an earlier file.
		isDocumento = false;
		try {
		//-----CREA CARPETAS CONTENEDOR SI NO EXISTEN----//
			File directorio = new File(Util.getPATH() + "/mensajes");
			// Creates the output folders under Util.getPATH on demand so the writes further down
			// do not fail on a fresh install.
			if (!directorio.exists())
				directorio.mkdirs();
			
			directorio = new File(Util.getPATH() + "/contenedor/backup");
			if (!directorio.exists())
				directorio.mkdirs();
			
			directorio = new File(Util.getPATH() + "/contenedor/documentos");
			if (!directorio.exists())
				directorio.mkdirs();
			
			ObjectFactory of = new ObjectFactory();
			docOut = of.createDocumento();
			
		//----DATOS DE ENCABEZADO XML----//
			docOut.setTipo("BTI");
			docOut.setVersion("1.0");
			
			do {
				
			//-----CALLS THE INITIALIZERS FROM EACH SECCTION----//
				if(!root.create(docOut, nroBti.getText(), totales))
					break;
				
				// A null from a section means that section is left out of the document.
				if(locomotoras.create() != null)
					docOut.setLocomotoras(locomotoras.create());
				
				if(teltalin.create() != null)
					docOut.setTeltalin(teltalin.create());
			
			//-----CALLS THE INITIALIZERS FROM EACH SECCTION----//
				int participacionesRequeridas = 0;
				CTabItem[] cti = ctfRoot.getItems();
				
				DocumentoType.ParticipacionesType partType = of.createDocumentoTypeParticipacionesType();
				for(int k=0; k<cti.length; k++){
					Participante p = (Participante)cti[k].getData("participante");
					if(p.create() != null){
						partType.getParticipacion().add(p.create());
						participacionesRequeridas++;
					}
				}
				
				// If any tab's Participante returns null, the counts differ and the build stops,
				// so one incomplete tab blocks the whole document.
				if(cti.length != participacionesRequeridas)
					break;
				
				docOut.setParticipaciones(partType);
					
				// Set before validation so the loop ends whether or not validation passes.
				contador = 1;
				JAXBContext jc = JAXBContext.newInstance("bti.schema");
				Validator validador = jc.createValidator();
				
				//----VALIDA EL DOCUMENTO CON LOS DATOS INGRESADOS EN EL FORMULARIO----//
				if(validador.validateRoot(docOut) &&  contador ==1) {
					Marshaller marshaller = jc.createMarshaller();
					// Files are written in ISO-8859-1 with indented output.
					marshaller.setProperty(Marshaller.JAXB_ENCODING, "ISO-8859-1");
					marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, new Boolean(true));
					
					String nmFichero = Util.transformaNumeroRefANombreArchivo(docOut.getNumeroReferencia());
					String ficheroEnvio = Util.getPATH() + "/mensajes/SNA-BTI-1.0-" + nmFichero + ".xml";
					String ficheroBackup = "";
					
					// MOD and ACL backups get a suffix so they do not replace the plain backup;
					// VDO with VER_XSL writes into documentos instead.
					if(id.equals("MOD")) {
						ficheroBackup = Util.getPATH() + "/contenedor/backup/SNA-BTI-1.0-" + nmFichero + "(MOD).xml";
					} else if(id.equals("ACL")) {
						ficheroBackup = Util.getPATH() + "/contenedor/backup/SNA-BTI-1.0-" + nmFichero + "(ACL).xml";
					} else if(id.equals("VDO") && modo.equals("VER_XSL")) {
						ficheroBackup = Util.getPATH() + "/contenedor/documentos/BTI-" + nmFichero + ".xml";
					} else if(id.equals("VDO") && modo.equals("VER_PDF")) {
						ficheroBackup = Util.getPATH() + "/contenedor/pdf/BTI-" + nmFichero + ".pdf";
					} else {
						ficheroBackup = Util.getPATH() + "/contenedor/backup/SNA-BTI-1.0-" + nmFichero + ".xml";
					}
					
					if(modo.equals("ENVIAR")) {
						// Sending writes two copies: one in mensajes for Start to pick up, and one
						// in the backup path chosen above.
						try (FileOutputStream salida = new FileOutputStream(ficheroEnvio)) { marshaller.marshal(docOut, salida); }
			        	try (FileOutputStream salida = new FileOutputStream(ficheroBackup)) { marshaller.marshal(docOut, salida); }
					} else if(modo.equals("GUARDAR")) {
						// An existing backup is replaced only after confirmation; answering no
						// breaks out before isDocumento is set.
						if(new File(ficheroBackup).exists()) {
							MessageBox messageBox = new MessageBox(parent.getShell(), SWT.YES | SWT.NO | SWT.ICON_WARNING);
							messageBox.setText(VersionAction.getNmSistema());
							messageBox.setMessage(ficheroBackup + " ya existe. ¿Desea reemplazarlo?");
							if(messageBox.open() == SWT.YES){
								try (FileOutputStream salida = new FileOutputStream(ficheroBackup)) { marshaller.marshal(docOut, salida); }
								
								MessageBox messageBoxInformation = new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_INFORMATION);
								messageBoxInformation.setText(VersionAction.getNmSistema());
								messageBoxInformation.setMessage("El BTI '" + docOut.getNumeroReferencia() + "' ha sido creado en [contenedor\\backup]");
								messageBoxInformation.open();
							}
							else 
								break;			
						} else {
							try (FileOutputStream salida = new FileOutputStream(ficheroBackup)) { marshaller.marshal(docOut, salida); }
							
							MessageBox messageBoxInformation = new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_INFORMATION);
							messageBoxInformation.setText(VersionAction.getNmSistema());
							messageBoxInformation.setMessage("El BTI '" + docOut.getNumeroReferencia() + "' ha sido creado en [contenedor\\backup]");
							messageBoxInformation.open();
						}
					} else if(modo.equals("VER_XSL")) {
						try (FileOutputStream salida = new FileOutputStream(ficheroBackup)) { marshaller.marshal(docOut, salida); }
						// Adds a stylesheet mark pointing to BTI.xsl so the browser in verXSL
						// renders the XML with it.
						sollenex.gui.util.Util.setMarcaXSL(ficheroBackup, "<?xml-stylesheet type=\"text/xsl\" href=\"../../src/sollenex/xsl/BTI.xsl\"?>");	
					}
					// Reached only after validation and a completed write, so enviar and verXSL
					// can rely on the file being present.
					isDocumento = true;
				} 
			}while(contador < 1);
		}
		catch(Exception e){
			e.printStackTrace();
			// Any exception, including JAXB or file errors, is reported as an invalid document,
			// and isDocumento stays false.
			MessageBox messageBox = new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_ERROR);
			messageBox.setText(VersionAction.getNmSistema());
			messageBox.setMessage("Documento Inválido. Error en la creacion del BTI");
			messageBox.open();
		}
	}
}
