/*
 * Builds an SWT form for a TIF document with a general-data panel, a CPF number field, a
 * participants panel, the first CPF form, and two matching button bars at the top and bottom, each
 * with a status label. The id mode string decides which buttons appear and whether load fills the
 * panels from docIn; any CPF after the first opens as its own tab in ctf. Every button action goes
 * through create, which rebuilds docOut from the panels and all CPF tabs, validates it with JAXB
 * and writes it to a path chosen by mode and action. verXSL, verPDF, enviar and verEstado then
 * read docOut, so they depend on a create call that has already succeeded.
 */
package sollenex.gui.form;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import cpf.gui.actions.NuevaCPFAction;

import sollenex.doc.util.DocumentoTIF;
import sollenex.gui.form.actions.VersionAction;
import sollenex.gui.form.tramitados.TramitadosForm;

import gui.componentes.BarraEstado;
import gui.componentes.Campo;
import gui.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Validator;

import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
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

import tif.gui.componentes.DatosGenerales;
import tif.gui.componentes.Participantes;
import tif.schema.Documento;
import tif.schema.DocumentoType;
import tif.schema.ObjectFactory;

public class TIFForm extends ApplicationWindow {

	private Composite parent;	
	/**
	 * Rebuilt from scratch on every create call, including calls that later fail validation;
	 * verXSL, verPDF, enviar and verEstado all read it afterwards.
	 */
	private Documento docOut;
	/**
	 * Mode code compared against "INI", "NUE", "ABR", "VDO", "MOD" and "ACL"; it picks the button
	 * layout, whether load runs, and the backup file name in create.
	 */
	private String id;
	/**
	 * Passed unchanged to CPFForm, NuevaCPFAction, the SOAP consumer, TramitadosForm and the PDF
	 * generator.
	 */
	private String[] sms;
	/**
	 * Source document for load; may be null, in which case no attribute lookups happen and the
	 * form starts empty.
	 */
	private documentWrapper docIn;
	
	/**
	 * Each Up/Down pair mirrors the top and bottom bars; a given branch of getControlesUp/Down
	 * creates only some of these, so the rest stay null.
	 */
	private Button grabarUp, grabarDown, enviarUp, enviarDown, estadoUp, estadoDown, verXSLUp,
			verXSLDown, verPDFUp, verPDFDown, agregarCPFUp, agregarCPFDown;
	
	
	private Color guiColor;
	private Image winLogo;
	private Font fuente;	
	private Label msgUp,msgDown;
	
	private DatosGenerales datosGrales;
	private Participantes participantes;
	private Font fuenteBoton;
	
	/**
	 * One shared action object; both "Agregar Carta de Porte" listeners reconfigure it on every
	 * click before running it.
	 */
	private NuevaCPFAction nuevaCPF = new NuevaCPFAction(this);
	
	/**
	 * Tab folder whose tabs from index 1 onward each carry a CPFForm under the data key "cpf";
	 * load adds such tabs and create reads them back in order.
	 */
	private CTabFolder ctf;
	/**
	 * Optional window that verEstado closes in MOD, ACL and VDO modes when it is not null.
	 */
	private Composite parentTramitado;
	/**
	 * CPF panel embedded in the main form; create always builds the document's first CPF from it.
	 */
	private CPFForm cpfFirst;
	private Campo numRefCPF;
	/**
	 * Constructor
	 */
	public TIFForm(Composite p, String id, String[] sms, 
			 	   documentWrapper docIn, Composite parentTramitado, CTabFolder ctf) {
		// Passing null creates the window without a parent shell.
		super(null);
		this.parent = p;
		this.id = id;
		this.sms = sms;
		this.docIn = docIn;

		this.guiColor  = new Color(p.getDisplay(), 255, 255, 255); 
		this.winLogo = new Image(p.getDisplay(), "src/img/logo_ventana_smdt_16px.gif");
		this.fuente = new Font(p.getDisplay(), "Tahoma", 7, SWT.BOLD);
		this.fuenteBoton=new Font(p.getDisplay(), "Tahoma", 8, SWT.NONE);
		this.parentTramitado = parentTramitado;
		this.ctf = ctf;
		// initForm has to run before load, because load fills the widgets that initForm creates.
		initForm();
		// Only modes that reopen an existing document load data, and only when a docIn was
		// supplied; INI and NUE always start with empty panels.
		if ((id.equals("ABR")  || id.equals("VDO") || id.equals("MOD") || id.equals("ACL")) && this.docIn != null) {
			this.load();
		}
	}
	
	/**
	 * 
	 * Carga solo los controles necesarios para la carga de la informacion general y la primer CPF
	 */
	private void initForm() {
		// Any exception is printed and swallowed, so a failure leaves the form partly built with
		// some fields still null.
		try {
			
			Composite titulo = new Composite(parent, SWT.NONE);
			titulo.setSize(850,51);
			titulo.setLocation(-17,0);
			titulo.setBackgroundImage(new Image(parent.getDisplay(), "src/img/init_form_sifer.jpg"));
			
			datosGrales = new DatosGenerales(parent,id,guiColor,fuente,winLogo);
			datosGrales.setPropiedades(10, 107, 810, 120);
			numRefCPF = new Campo(parent);
			numRefCPF.setPropiedades(260, 242, 70, 200);
			numRefCPF.setEtiqueta("Número CPF");
			numRefCPF.setTextLimit(30);
			numRefCPF.getEtiqueta().setFont(fuente);
			numRefCPF.getEtiqueta().setLocation(260, 244);
			participantes = new Participantes(parent, id, guiColor, fuente, winLogo);
			participantes.setPropiedades(10, 267, 810, 121);
	
			cpfFirst = new CPFForm(parent, id, sms, datosGrales, true);	
			
			// The labels sit at y=85 and y=1026, just below the bar tops at 45 and 1018, so they
			// show inside the button bars.
			this.getMsgEnvioUp(85);
			this.getMsgEnvioDown(1026);	
			
			// INI, NUE and ABR get bars 820 wide; all other modes get bars 826 wide at the same
			// positions.
			if (id.equals("INI") || id.equals("NUE") || id.equals("ABR")) { 	
			    this.getControlesUp(0,45,820,54);
				this.getControlesDown(0,1018,820,54);				
			} else {
			    this.getControlesUp(0,45,826,54);
				this.getControlesDown(0,1018,826,54);				
			}	
						
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Parameters are the bounds of the orange group that holds the top buttons.
	 */
	private void getControlesUp(int l, int t, int w, int h) {
		
		Group pp = new Group(parent, SWT.NONE);		
		
		pp.setBounds(new Rectangle(l,t,w,h));		
		pp.setBackground(new Color(parent.getDisplay(), 255, 163, 80));
		// The default "-1" applies when there is no docIn or no estado-documento attribute, and it
		// never matches "REC".
		String estado = "-1"; 
		if(docIn != null) {
			if(docIn.existAttribute("estado-documento")) {
				estado  = docIn.getAttribute("estado-documento");
			}
		}
		// VDO documents not yet in state REC get Guardar, Ver PDF and Ver XSL; every other case,
		// including VDO in state REC, gets Agregar CPF, Guardar, Enviar/Reenviar and Ver Estado.
		if(id.equals("VDO")  && (!estado.equals("REC"))){
			grabarUp = new Button(pp, SWT.NONE);
			grabarUp.setBounds(536, 20, 85, 20);
			grabarUp.setText("Guardar");
			grabarUp.setFont(fuenteBoton);
			
			grabarUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) { 
					create("GUARDAR"); 
				}});
			
			verPDFUp = new Button(pp, SWT.NONE);
			verPDFUp.setBounds(631, 20, 85, 20);
			verPDFUp.setText("Ver PDF");
			verPDFUp.setFont(fuenteBoton);
			verPDFUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) { 

					verPDF(parent); 
				}});
			
			verXSLUp = new Button(pp, SWT.NONE);
			verXSLUp.setBounds(726, 20, 85, 20);
			verXSLUp.setText("Ver XSL");
			verXSLUp.setFont(fuenteBoton);
			verXSLUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) { 
						verXSL(parent); 
				}});
			verXSLUp.setVisible(true);
			
		} else {
			agregarCPFUp = new Button(pp, SWT.NONE);
			agregarCPFUp.setBounds(401, 20, 125, 20);
			agregarCPFUp.setText("Agregar Carta de Porte");
			agregarCPFUp.setFont(fuenteBoton);
			
			agregarCPFUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) { 
					// The shared action is reset on each click, so it always uses the current
					// datosGrales and the tab folder.
					nuevaCPF.setParent(ctf);
					nuevaCPF.setSms(sms);
					nuevaCPF.setId(id);
					nuevaCPF.setDatosGrales(datosGrales);
					nuevaCPF.run();
				}});
			

			grabarUp = new Button(pp, SWT.NONE);
			grabarUp.setBounds(536, 20, 85, 20);
			grabarUp.setText("Guardar");
			grabarUp.setFont(fuenteBoton);
			grabarUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) { 
					create("GUARDAR"); 
				}});
			enviarUp = new Button(pp, SWT.NONE);
			enviarUp.setBounds(631, 20, 85, 20);
			// Only the caption changes for state REC; both captions call the same enviar.
			if(!estado.equals("REC")) { 
				enviarUp.setText("Enviar");
			} else {
				enviarUp.setText("Reenviar");
			}
						
			enviarUp.setFont(fuenteBoton);
			enviarUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) { 
					enviar(parent); 

				}});
			
			estadoUp = new Button(pp, SWT.NONE);
			estadoUp.setBounds(726, 20, 85, 20);
			estadoUp.setText("Ver Estado");
			// Stays disabled until enviar completes a send, which ensures docOut holds a sent
			// document before verEstado reads it.
			estadoUp.setEnabled(false);
			estadoUp.setFont(fuenteBoton);
			estadoUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) { 
					
					verEstado(parent); 
			}});
		}
		
	}
	
	/**
	 * Mirrors getControlesUp at the given bounds; the two must stay in step because enviar and
	 * verEstado toggle the Up and Down buttons together.
	 */
	private void getControlesDown(int l, int t, int w, int h) {
		
		Group pp = new Group(parent, SWT.NONE);		
		
		pp.setBounds(new Rectangle(l,t,w,h));		
		pp.setBackground(new Color(parent.getDisplay(), 255, 163, 80));
		String estado = "-1"; 
		if(docIn != null) {
			if(docIn.existAttribute("estado-documento")) {
				estado  = docIn.getAttribute("estado-documento");
			}
		}
		if(id.equals("VDO")  && (!estado.equals("REC"))){
			grabarDown = new Button(pp, SWT.NONE);
			grabarDown.setBounds(536, 20, 85, 20);
			grabarDown.setText("Guardar");
			grabarDown.setFont(fuenteBoton);
			
			grabarDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) { 
					create("GUARDAR"); 
				}});
			
			verPDFDown = new Button(pp, SWT.NONE);
			verPDFDown.setBounds(631, 20, 85, 20);
			verPDFDown.setText("Ver PDF");
			verPDFDown.setFont(fuenteBoton);
			verPDFDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) { 

					verPDF(parent); 
				}});
			
			verXSLDown = new Button(pp, SWT.NONE);
			verXSLDown.setBounds(726, 20, 85, 20);
			verXSLDown.setText("Ver XSL");
			verXSLDown.setFont(fuenteBoton);
			verXSLDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) { 
						verXSL(parent); 
				}});
			verXSLDown.setVisible(true);
			
		} else {
			agregarCPFDown = new Button(pp, SWT.NONE);
			agregarCPFDown.setBounds(401, 20, 125, 20);
			agregarCPFDown.setText("Agregar Carta de Porte");
			agregarCPFDown.setFont(fuenteBoton);
			
			agregarCPFDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) { 
					nuevaCPF.setParent(ctf);
					nuevaCPF.setSms(sms);
					nuevaCPF.setId(id);
					nuevaCPF.setDatosGrales(datosGrales);
					nuevaCPF.run();
				}});
			
			grabarDown = new Button(pp, SWT.NONE);
			grabarDown.setBounds(536, 20, 85, 20);
			grabarDown.setText("Guardar");
			grabarDown.setFont(fuenteBoton);
			grabarDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) { 
					
					create("GUARDAR"); 
				}});
			enviarDown = new Button(pp, SWT.NONE);
			enviarDown.setBounds(631, 20, 85, 20);
			if(!estado.equals("REC")) { 
				enviarDown.setText("Enviar");
			} else {
				enviarDown.setText("Reenviar");
			}
			enviarDown.setFont(fuenteBoton);
			enviarDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) { 
					enviar(parent); 
				}});
			
			estadoDown = new Button(pp, SWT.NONE);
			estadoDown.setBounds(726, 20, 85, 20);
			estadoDown.setText("Ver Estado");
			estadoDown.setEnabled(false);
			estadoDown.setFont(fuenteBoton);
			estadoDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) { 
					
					verEstado(parent); 
				}});
		}	
	}
	
	
	/**
	 * Creates the top status label, which enviar fills after a successful send.
	 */
	private void getMsgEnvioUp(int t){
		msgUp = new Label(parent, SWT.CENTER);
		
		msgUp.setBounds(402, t, 408, 12);
		msgUp.setFont(new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD));
		msgUp.setBackground(new Color(parent.getDisplay(), 255, 163, 80));
	}
	
	/**
	 * Bottom twin of getMsgEnvioUp; enviar writes the same text to both labels.
	 */
	private void getMsgEnvioDown(int t){
		msgDown = new Label(parent, SWT.CENTER);
		msgDown.setBounds(402, t, 408, 12);
		msgDown.setFont(new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD));
		msgDown.setBackground(new Color(parent.getDisplay(), 255, 163, 80));
	}
	
	/**
	 * create("VER_XSL") writes the XML to contenedor/documentos and adds the stylesheet
	 * instruction when in VDO mode, the only mode with this button; the browser then renders that
	 * file through the XSL.
	 */
	private void verXSL(Composite p) {
		try {
			if (create("VER_XSL")) {
				
				// The file name comes from docOut, which create has just written.
				String nombreXSL = Util.transformaNumeroRefANombreArchivo(docOut.getNumeroReferencia());	
				
				final Shell v = new Shell(p.getDisplay(), SWT.APPLICATION_MODAL | SWT.MIN | SWT.CLOSE | SWT.RESIZE);
				Monitor monitor_v = v.getDisplay().getPrimaryMonitor();
				
				// The window is 851 pixels wide and as tall as the primary monitor's client area.
				v.setSize(851, monitor_v.getClientArea().height);
				Rectangle area_v = monitor_v.getBounds ();
				Rectangle rect_v = v.getBounds ();
				// Centres the window horizontally; for a monitor at x=0 and 1920 wide, x = (1920 -
				// 851) / 2 = 534.
				int x_v = area_v.x + (area_v.width - rect_v.width) / 2;
				v.setLocation (x_v, 0);
				v.setText("Ver Documento: " + Util.getPATH() + "/contenedor/documentos/TIF-" + nombreXSL + ".xml");
				v.setImage(new Image(p.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));
				v.setLayout(new FillLayout());
				
				Browser browser_v = null;
				// Browser construction throws SWTError when no native browser is available; the
				// warning is shown and the shell still opens, empty.
				try {
					browser_v = new Browser(v, SWT.NONE);
				} catch(SWTError e) {
					MessageBox box_v = new MessageBox(v.getShell(), SWT.ICON_WARNING | SWT.YES);
					box_v.setText("Navegador de Documentos");
					box_v.setMessage("No se ha podido inicializar el Navegador.");
					box_v.open();
				}
				if(browser_v != null) {
					browser_v.setUrl(Util.getPATH() + "/contenedor/documentos/TIF-" + nombreXSL + ".xml");
				}
				v.open();
				
			}
		} catch(Exception e) {
			e.printStackTrace();
		} 		
	}
	
	/**
	 * Same pattern as verXSL, except that create("VER_PDF") generates the PDF under
	 * contenedor/pdf, which the embedded browser then opens.
	 */
	private void verPDF(Composite p) {		
		try {					
			if (create("VER_PDF")) {
				
				String nombrePDF = Util.transformaNumeroRefANombreArchivo(docOut.getNumeroReferencia());	
				
				final Shell verPDF = new Shell(p.getDisplay(), SWT.APPLICATION_MODAL | SWT.MIN | SWT.CLOSE | SWT.RESIZE);
				Monitor monitor_pdf = verPDF.getDisplay().getPrimaryMonitor();		
				
				verPDF.setSize(851, monitor_pdf.getClientArea().height);
				Rectangle area_pdf = monitor_pdf.getBounds ();
				Rectangle rect_pdf = verPDF.getBounds ();
				int x_pdf = area_pdf.x + (area_pdf.width - rect_pdf.width) / 2;
				verPDF.setLocation (x_pdf, 0);
				verPDF.setText("Ver PDF: " + Util.getPATH() + "/contenedor/pdf/TIF-" + nombrePDF + ".pdf");
				verPDF.setImage(new Image(p.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));
				verPDF.setLayout(new FillLayout());
				
				Browser browser_pdf = null;
				try {
					browser_pdf = new Browser(verPDF, SWT.NONE);				
				} catch(SWTError e) {
					MessageBox box_pdf = new MessageBox(verPDF.getShell(), SWT.ICON_WARNING | SWT.YES);
					box_pdf.setText("Navegador de Documentos");
					box_pdf.setMessage("No se ha podido inicializar el Navegador.");
					box_pdf.open();
				}
				if(browser_pdf != null) {
					browser_pdf.setUrl(Util.getPATH() + "/contenedor/pdf/TIF-" + nombrePDF + ".pdf");
				}					
				verPDF.open();	
				
			}		
		} catch(Exception ex) {
			ex.printStackTrace();
		}		
	}	
	
	/**
	 * Only reachable once an estado button has been enabled by a successful enviar, so docOut is
	 * set; a blank reference number still falls to the warning branch.
	 */
	private void verEstado(Composite parent) {
		
		if (docOut.getNumeroReferencia() != null && !docOut.getNumeroReferencia().trim().equals("")) {
			MessageBox box = new MessageBox(parent.getShell(), SWT.ICON_INFORMATION | SWT.YES | SWT.NO );
			box.setText(VersionAction.getNmSistema());
			box.setMessage("¿Desea ver el estado del TIF "+ docOut.getNumeroReferencia() + "?");
			
				if (box.open() == SWT.YES) {
					// Both buttons are disabled before navigating, so a second click cannot open
					// the status view twice.
					estadoUp.setEnabled(false);
					estadoDown.setEnabled(false);
					// In MOD, ACL and VDO modes the close flags are set before closing the
					// tramitado window and this one, then the status view opens with "VES", the
					// reference number and the raw action code.
					if (id.equals("MOD") || id.equals("ACL") || id.equals("VDO")){
						if(parentTramitado != null){
							TramitadosForm.setCerrar(true);
							parentTramitado.getShell().close();
						}
						ActionForm.setCerrar(true);
						parent.getShell().close();
						
					}
					TramitadosForm.setSms(sms);				
					TramitadosForm.setTPDOC("TIF");
					TramitadosForm.main(new String[] { "VES", docOut.getNumeroReferencia(), docOut.getTipoAccion() });
			}
		} else { 
			MessageBox box = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
			box.setText(VersionAction.getNmSistema());
			box.setMessage("El Documento primero debe ser enviado");
			box.open();
			estadoUp.setEnabled(false);
			estadoDown.setEnabled(false);
		}
	}
	
	/**
	 * Order: confirm, empty the mensajes directory, run create("ENVIAR") to write the message and
	 * backup files, start the SOAP consumer with sms, then process the result; a nonzero status
	 * counts as success.
	 */
	private void enviar (Composite parent) {
		
		MessageBox box = new MessageBox(parent.getShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO );
		box.setText(VersionAction.getNmSistema());
		box.setMessage( "¿Está seguro de Enviar el TIF al Servicio Nacional de Aduanas?");
		if (box.open() == SWT.YES) {
			// Cleaning before create leaves only this document's message file in mensajes for the
			// consumer to pick up.
			Util.cleanDir("mensajes");
			if (create("ENVIAR")) {
				try {
					
					Start consumidor = new Start();
					consumidor.main(sms);	
			
					int estado = consumidor.procesaEntrada(parent);				
					if (estado != 0) {
						String numeroReferencia = docOut.getNumeroReferencia();
						String tipoAccion = docOut.getTipoAccion();
						
                        // Maps the action code to a readable label for the confirmation box only;
                        // the status labels still show the raw code.
                        if (tipoAccion.equals("I")) {
                                tipoAccion = "Ingreso (nuevo Documento)";
                        } else if (tipoAccion.equals("M")) {
                                tipoAccion = "Modificación";
                        } else if (tipoAccion.equals("A")) {
                                tipoAccion = "Aclaración";
                        } 
						
						MessageBox box_info = new MessageBox(parent.getShell(), SWT.ICON_INFORMATION | SWT.YES);
						box_info.setText(VersionAction.getNmSistema());					
						box_info.setMessage("El TIF " + numeroReferencia + " de tipo " + tipoAccion + " fue enviada al Servicio Nacional de Aduanas");
						box_info.open();
						
						// Label text follows the pattern "TIF Enviado: <reference> (<code> /
						// day.month.year hour:minute)".
						DateFormat d = new SimpleDateFormat("dd.MM.yyyy HH:mm");
						msgUp.setText("TIF Enviado: " + docOut.getNumeroReferencia() + " ("+ docOut.getTipoAccion() + " / " + d.format(new Date()) + ")");
						msgDown.setText("TIF Enviado: " + docOut.getNumeroReferencia() + " ("+ docOut.getTipoAccion() + " / " + d.format(new Date()) + ")");
						estadoUp.setEnabled(true);
						estadoDown.setEnabled(true);
					} else {
						MessageBox box_info = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
						box_info.setText(VersionAction.getNmSistema());					
						box_info.setMessage("Error en el envío del TIF. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
						box_info.open();
					}	
					// mensajes is emptied again after every outcome, including the exception path
					// below.
					Util.cleanDir("mensajes");
					
				} catch (Exception ex) {
					ex.printStackTrace();		
					MessageBox box_info = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
					box_info.setText(VersionAction.getNmSistema());					
					box_info.setMessage("Error en el envío del TIF. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
					box_info.open();
					Util.cleanDir("mensajes");
				}					
			} 
		}
	}

	/**
	 * The first item of the "Cpfs" container fills numRefCPF, the participants' first-CPF part and
	 * cpfFirst; each later item opens a closable tab. For example, three items give one CPF in the
	 * main form and two new tabs.
	 */
	private void load() {
		try {
			datosGrales.load(docIn);					
			participantes.load(docIn);
						
			if (docIn.existContainer("Cpfs")) {					
				Enumeration e = docIn.getContainer("Cpfs").getItems();				
				int cant = 0;
				
				while(e.hasMoreElements()) {
					cant++;
					ContainerItem item_temp = (ContainerItem) e.nextElement();
					if(cant == 1) {
						
						numRefCPF.setText(item_temp.getAttribute("numero-referencia"));		
						participantes.loadPartFirstCPF(item_temp);
						cpfFirst.load(item_temp, true);
					} else {
						ScrolledComposite sc =  new ScrolledComposite (ctf, SWT.H_SCROLL | SWT.V_SCROLL);
						sc.setBackground(new Color(ctf.getDisplay(),255,255,255));
						// The tab keeps the CPFForm under the key "cpf", which create casts back
						// when it collects the CPFs.
						CTabItem cpfItem =  new CTabItem(ctf, SWT.CLOSE ); 	
						cpfItem.setControl(sc);
						cpfItem.setText("CPF :: " +  item_temp.getAttribute("numero-referencia") );
						Composite c = new Composite(sc, SWT.NONE);
						c.setSize(820,942);
						c.setBackground(new Color(ctf.getDisplay(),255,255,255));
						
						CPFForm cpf = new CPFForm(c,id,sms, datosGrales, false);
						cpf.setParent(ctf);
						cpf.load(item_temp,false);
						cpfItem.setData("cpf", cpf);	
						sc.setContent(c);
					}
					
				}			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
		
	/**
	 * Returns true only when docOut was built from every panel and tab, passed JAXB validation and
	 * was written or rendered for the given action; every failure path returns false.
	 */
	private boolean create(String accion) {
		int val = 0;
		try {

			// Makes sure the four working directories under Util.getPATH() exist before any file
			// is written.
			File f_m = new File(Util.getPATH() + "/mensajes");
			if(!f_m.exists()) {
				f_m.mkdirs();
			}
			
			File f_b = new File(Util.getPATH() + "/contenedor/backup");
			if(!f_b.exists()) {
				f_b.mkdirs();
			}
			
			File f_d = new File(Util.getPATH() + "/contenedor/documentos");
			if(!f_d.exists()) {
				f_d.mkdirs();
			}
			
			File f_p = new File(Util.getPATH() + "/contenedor/pdf");
			if(!f_p.exists()) {
				f_p.mkdirs();
			}
			
			ObjectFactory tifFactory = new ObjectFactory();			
			// A new docOut on every call keeps data from an earlier attempt out of this one.
			docOut = tifFactory.createDocumento();
			DocumentoType.CpfsType cpfs = tifFactory.createDocumentoTypeCpfsType();
			DocumentoType.CpfsType.CpfType cpf = tifFactory.createDocumentoTypeCpfsTypeCpfType();
			
			docOut.setTipo("TIF");
			docOut.setVersion("1.0");
			
			// General data, participants (which also fill the first cpf) and the first CPF must
			// all succeed in order; any failure sets val to -1 and skips validation.
			if (datosGrales.create(docOut)) {
				
				if (participantes.create(docOut, cpf)) {
					if (cpfFirst.create(cpf, numRefCPF.getText())){
						cpfs.getCpf().add(cpf);
						// The loop starts at index 1, so tab 0 is never read as a CPF; each later
						// tab has to carry a CPFForm under "cpf".
						CTabItem[] items  = ctf.getItems();
						boolean b = true;
						for (int i=1; i < items.length; i++) 
						{
							cpf = tifFactory.createDocumentoTypeCpfsTypeCpfType();
							if(!((CPFForm)items[i].getData("cpf")).create(cpf, "")) {
								b=false;
								break;
							}
							cpfs.getCpf().add(cpf);
						}
						// If one extra CPF tab fails to build, create returns false at once and
						// shows no message of its own.
						if (!b){ 
							return false;
						 
						}
						docOut.setCpfs(cpfs);
					}
					else {
						val = -1;
						
					}	
				} else {
					val = -1;
					
				}				
			} else {
				val = -1;
				
			}		
			
			if (val == 0) {
				// Validation runs only when every panel succeeded; a document that fails the
				// schema is not written.
				JAXBContext jc = JAXBContext.newInstance("tif.schema");
				Validator v = jc.createValidator();
				boolean is_ok = v.validateRoot(docOut);
				if (is_ok && val == 0) {
					
					Marshaller mar = jc.createMarshaller();
					// Output is ISO-8859-1 encoded and indented.
					mar.setProperty("jaxb.encoding", "ISO-8859-1");
					mar.setProperty("jaxb.formatted.output", Boolean.TRUE);		
					
					String nombreXML = Util.transformaNumeroRefANombreArchivo(docOut.getNumeroReferencia());									
					String strSalidaMensajes = Util.getPATH() + "/mensajes/SNA-TIF-1.0-" + nombreXML + ".xml";
					String strSalidaBackup = "";
					
					// Picks the target path by mode and action; with a reference converted to the
					// file name N, MOD gives backup/SNA-TIF-1.0-N(MOD).xml, VDO viewing gives
					// documentos/TIF-N.xml or pdf/TIF-N.pdf, and other modes give
					// backup/SNA-TIF-1.0-N.xml.
					if(id.equals("MOD")) {
						strSalidaBackup = Util.getPATH() + "/contenedor/backup/SNA-TIF-1.0-" + nombreXML + "(MOD).xml";
					} else if(id.equals("ACL")) {
						strSalidaBackup = Util.getPATH() + "/contenedor/backup/SNA-TIF-1.0-" + nombreXML + "(ACL).xml";						
					} else if(id.equals("VDO") && accion.equals("VER_XSL")){
						strSalidaBackup = Util.getPATH() + "/contenedor/documentos/TIF-" + nombreXML + ".xml";						
					} else if(id.equals("VDO") && accion.equals("VER_PDF")){
						strSalidaBackup = Util.getPATH() + "/contenedor/pdf/TIF-" + nombreXML + ".pdf";						
					} else {
						strSalidaBackup = Util.getPATH() + "/contenedor/backup/SNA-TIF-1.0-" + nombreXML + ".xml";	
					}					
				
					// Sending writes the same marshalled document twice: once to mensajes for the
					// consumer, once to the backup path.
					if(accion.equals("ENVIAR")) {
						
						try (FileOutputStream salida = new FileOutputStream(strSalidaMensajes)) { mar.marshal(docOut, salida); }		
						try (FileOutputStream salida = new FileOutputStream(strSalidaBackup)) { mar.marshal(docOut, salida); }	
						
					} else if (accion.equals("GUARDAR")){
						
						// An existing backup is overwritten only after confirmation; answering No
						// makes create return false, so no follow-up step runs.
						File fileBak = new File(strSalidaBackup);
						if(fileBak.exists()) {
							MessageBox b_alert = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES | SWT.NO );
							b_alert.setText(VersionAction.getNmSistema());
							b_alert.setMessage(strSalidaBackup + " ya existe. ¿Desea reemplazarlo?");						
							if (b_alert.open() == SWT.YES) {
								try (FileOutputStream salida = new FileOutputStream(strSalidaBackup)) { mar.marshal(docOut, salida); }
								
								MessageBox b_ok = new MessageBox(parent.getShell(), SWT.ICON_INFORMATION | SWT.YES);
								b_ok.setText(VersionAction.getNmSistema());
								b_ok.setMessage("El TIF '" + docOut.getNumeroReferencia() + "' ha sido creado en [contenedor\\backup]");
								b_ok.open();								
							} else {
								return false;
							}
						}  else {
							try (FileOutputStream salida = new FileOutputStream(strSalidaBackup)) { mar.marshal(docOut, salida); }
							MessageBox b_ok = new MessageBox(parent.getShell(), SWT.ICON_INFORMATION | SWT.YES);
							b_ok.setText(VersionAction.getNmSistema());
							b_ok.setMessage("El TIF '" + docOut.getNumeroReferencia() + "' ha sido creado en [contenedor\\backup]");
							b_ok.open();							
						}
							
					} else if(accion.equals("VER_XSL")) {
						
						try (FileOutputStream salida = new FileOutputStream(strSalidaBackup)) { mar.marshal(docOut, salida); }
						
						// Adds a stylesheet instruction with a relative path, so a browser opening
						// the XML renders it through TIF.xsl.
						sollenex.gui.util.Util.setMarcaXSL(strSalidaBackup, "<?xml-stylesheet type=\"text/xsl\" href=\"../../src/sollenex/xsl/TIF.xsl\"?>");
						
					} else if(accion.equals("VER_PDF")) {
						
						// A modal progress window stays up while the PDF is generated and is
						// closed in the finally block even if generation throws.
						final Shell shellBarra = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
						shellBarra.setSize(340, 70);		
						shellBarra.setText("Ver PDF");				
						shellBarra.setImage(new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));

						Util.centraVentana(shellBarra);	
						
						BarraEstado be = new BarraEstado(shellBarra, 100);
						be.getPb().setSelection(500);		
						shellBarra.open();
						
						DocumentoTIF doctif = new DocumentoTIF();	
						// This default acceptance number is used when docIn has no
						// numero-aceptacion attribute.
						String numAceptacion = "xxxxxxxxxx";						
						if (docIn.existAttribute("numero-aceptacion")){
							numAceptacion = docIn.getAttribute("numero-aceptacion"); 
						}
						try {
							doctif.generaDocumentoPDF(docOut, sms, strSalidaBackup, numAceptacion);
						} finally {
							shellBarra.close();
						}
					}
					// Reached for every action once the document has been validated and handled,
					// including an action string that matches none of the branches.
					return true;
				} else {
					// val is always 0 here, so a document that fails validation returns false
					// without a message.
					if (val >= 0) {			
						return false;
					}					
				}				
			}			
		} catch(Exception e) {
			// Any exception, from file writing, marshalling, a missing tab form or PDF generation,
			// shows the invalid-document message and falls through to return false.
			e.printStackTrace();
			
			MessageBox exception = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
			exception.setText(VersionAction.getNmSistema());
			exception.setMessage("Documento Inválido. Error en la creacion del TIF");
			exception.open();	
		}
			
		return false;
	}

}
