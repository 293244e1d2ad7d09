/*
 * Builds, saves, sends and previews a TIF document as SWT widgets, producing its XML through JAXB
 * from the tif.schema classes. The constructor places several parts on the given composite: a
 * general-data block, a participants block, a CPF number field, a first CPFForm, and matching
 * button bars at the top and bottom. For an existing document it then fills them from the wrapped
 * input XML and opens one extra tab in the tab folder for each further CPF. The save, send and
 * both preview buttons go through create, which rebuilds docOut from the widgets and from the
 * CPFForm stored on each tab after the first, validates it, and writes it to a path chosen by form
 * id and mode. create reports success through isDocumento, and a successful send is what enables
 * the state buttons used by verEstado.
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

import java.io.FileOutputStream;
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

/**
 * Widgets are placed by absolute bounds on parent; no layout manager is set on it here.
 */
public class TIFForm_OLD extends ApplicationWindow {
	private Composite parent;
	/**
	 * Document built by the latest create call. It is null until the first create, and it is
	 * replaced as soon as create starts building, even if that call later stops on a bad CPF or
	 * fails validation.
	 */
	private Documento docOut;
	
	// identificador del formulario a mostar
	private String id;
	
	// parestro que se ocupa para poder crear el documento final con todos los
	// parametros necesarios
	private String sms[];
	private Button grabarUp;
	private Button grabarDown;
	private Button enviarUp;
	private Button enviarDown;
	private Button estadoUp;
	private Button estadoDown;
	private Button verXSLUp;
	private Button verXSLDown;
	private Button verPDFUp;
	private Button verPDFDown;
	private Button agregarCPFUp;
	private Button agregarCPFDown;
	private boolean isDocumento = false;
	private Color guiColor;
	private Image winLogo;
	private Font fuente;
	private Label msgUp;
	private Label msgDown;
	// Clases que representan los documentos de entrada (xml)
	private documentWrapper docIn;
	private DatosGenerales datosGrales;
	private Participantes participantes;
	private Font fuenteBoton;
	/**
	 * One action instance shared by both "Agregar Carta de Porte" buttons; its parent, sms, id and
	 * datosGrales are set again before each run.
	 */
	private NuevaCPFAction nuevaCPF = new NuevaCPFAction(this);
	/**
	 * Tab folder of CPF tabs. create skips tab 0 and expects every later tab to carry a CPFForm
	 * under the data key "cpf", which is what load stores when it adds a tab.
	 */
	private CTabFolder ctf;
	/**
	 * May be null; verEstado closes its shell for MOD, ACL and VDO forms when it is set.
	 */
	private Composite parentTramitado;
	private CPFForm cpfFirst;
	private Campo numRefCPF;

	/**
	 * @param id
	 *            - Identificador del formulario a mostrar (NUE, ABR, MOD,
	 *            ACL, VDO, ...).
	 * @param parentTramitado
	 *            - parent de la ventana desde donde se llama al formulario.
	 */
	public TIFForm_OLD(Composite parent, String id, String sms[],
			documentWrapper docIn, Composite parentTramitado, CTabFolder ctf) {
		// No parent shell is given to the ApplicationWindow, and the constructor does not open it;
		// all widgets are drawn on the parent composite instead.
		super(null);
		this.parent = parent;
		this.id = id;
		this.sms = sms;
		this.docIn=docIn;
		// White background passed to the general-data and participants blocks.
		this.guiColor = new Color(parent.getDisplay(), 255, 255, 255);
		this.winLogo = new Image(parent.getDisplay(),
				"src/img/logo_ventana_smdt_16px.gif");
		this.fuente = new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD);
		this.fuenteBoton = new Font(parent.getDisplay(), "Tahoma", 8, SWT.NORMAL);
		this.parentTramitado = parentTramitado;
		this.ctf = ctf;
		// initForm must run before load, because load fills datosGrales, participantes, numRefCPF
		// and cpfFirst, which initForm creates. INI and NUE forms, or any form without docIn,
		// start empty.
		initForm();
		// si el documento ya existe se cargan sus datos
		if ((this.id.equals("ABR") || this.id.equals("VDO")
				|| this.id.equals("MOD") || this.id.equals("ACL"))
				&& this.docIn!=null)
			load();
	}

	/**
	 * Inicializacion de Formulario
	 */
	private void initForm() {
		try {
			Composite titulo = new Composite(this.parent, SWT.NONE);
			// The title band is wider than the 820–826 px button bars and starts at x=-17, so its
			// background image bleeds past the left edge.
			titulo.setSize(850, 51);
			titulo.setLocation(-17, 0);
			Image fondo = new Image(parent.getDisplay(),
					"src/img/init_form_sifer.jpg");
			titulo.setBackgroundImage(fondo);

			//Datos Generales ( GUI )
			this.datosGrales = new DatosGenerales(this.parent,this.id, this.guiColor, this.fuente, this.winLogo);
			this.datosGrales.setPropiedades(10, 107, 810, 120);

			// CPF reference number of the first CPF only; create passes its text to cpfFirst,
			// while CPFs on other tabs get an empty number.
			numRefCPF = new Campo(this.parent);
			numRefCPF.setPropiedades(260, 242, 70, 200);
			numRefCPF.setEtiqueta("Número CPF");
			numRefCPF.setTextLimit(30);
			numRefCPF.getEtiqueta().setFont(this.fuente);		
			numRefCPF.getEtiqueta().setLocation(260, 242+2);
			
			//Participantes (GUI)
			this.participantes = new Participantes(this.parent,this.id, this.guiColor, this.fuente, this.winLogo);
			this.participantes.setPropiedades(10,267,810,121);
			
			//Primera CPF (GUI)
			this.cpfFirst = new CPFForm(this.parent, this.id, this.sms,this.datosGrales,true);		
			
			// Worked positions: 585-500 = 85 falls inside the top bar, which spans y 45 to 99, and
			// 1526-500 = 1026 falls inside the bottom bar, which spans 1018 to 1072, so each
			// message label sits over its bar.
			getMsgEnvioUp(585-500);
			getMsgEnvioDown(1526-500);
			
			// INI, NUE and ABR forms get 820 px wide bars; every other id gets 826 px.
			if (id.equals("INI") || id.equals("NUE") || id.equals("ABR")) {
				getControlesUp(0, 45, 820, 54);
				getControlesDown(0, 1018, 820, 54);
			} else {
				getControlesUp(0, 45, 826, 54);
				getControlesDown(0, 1018, 826, 54);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * @param x
	 * @param y
	 * @param ancho
	 * @param alto
	 */
	private void getControlesUp(int x, int y, int ancho, int alto) {
		// Top button bar. Which buttons it gets depends on the form id and on the document state
		// read from docIn.
		Group btn = new Group(this.parent, SWT.NONE);
		btn.setBounds(new Rectangle(x, y, ancho, alto));
		btn.setBackground(new Color(parent.getDisplay(), 255, 163, 80));

		// "-1" stands when there is no docIn or it has no estado-documento attribute; only the
		// value "REC" changes the layout.
		String estadoDoc = "-1";
		if ((this.docIn!=null) && this.docIn.existAttribute("estado-documento"))
			estadoDoc = this.docIn.getAttribute("estado-documento");
		
		// A VDO form not yet marked REC gets Guardar at x 631 and Ver PDF at 726, plus a hidden
		// Ver XSL in the same spot as Ver PDF. Every other case, including a VDO already at REC,
		// gets Agregar at 401–526, Guardar at 536, Enviar or Reenviar at 631 and Ver Estado at
		// 726. The fields of the other layout stay null, and the handlers that touch estadoUp and
		// estadoDown are wired only in the layout that creates them.
		if (this.id.equals("VDO") && !estadoDoc.equals("REC")) {
			this.grabarUp = new Button(btn, SWT.NONE);
			this.grabarUp.setBounds(631, 20, 85, 20);
			this.grabarUp.setText("Guardar");
			this.grabarUp.setFont(this.fuenteBoton);
			this.grabarUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					create("GUARDAR");
				}
			});

			this.verPDFUp = new Button(btn, SWT.NONE);
			this.verPDFUp.setBounds(631+95, 20, 85, 20);
			this.verPDFUp.setText("Ver PDF");
			this.verPDFUp.setFont(this.fuenteBoton);
			this.verPDFUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					verPDF(parent);
				}
			});

			this.verXSLUp = new Button(btn, SWT.NONE);
			this.verXSLUp.setBounds(631+95, 20, 85, 20);
			this.verXSLUp.setText("Ver XSL");
			this.verXSLUp.setFont(this.fuenteBoton);
			this.verXSLUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					verXSL(parent);
				}
			});
			// Hidden but still wired, so it works if made visible.
			this.verXSLUp.setVisible(false);
		} else {
			
			this.agregarCPFUp = new Button(btn, SWT.NONE);
			this.agregarCPFUp.setBounds(401, 20, 125, 20);
			this.agregarCPFUp.setText("Agregar Carta de Porte");
			this.agregarCPFUp.setFont(fuenteBoton);
			// The action is filled with this form's current values right before each run.
			this.agregarCPFUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					nuevaCPF.setParent(ctf);
					nuevaCPF.setSms(sms);
					nuevaCPF.setId(id);
					nuevaCPF.setDatosGrales(datosGrales);
					nuevaCPF.run();
				}
			});				
			

			this.grabarUp = new Button(btn, SWT.NONE);
			this.grabarUp.setBounds(536, 20, 85, 20);
			this.grabarUp.setText("Guardar");
			this.grabarUp.setFont(this.fuenteBoton);
			this.grabarUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					create("GUARDAR");
				}
			});			
			
			this.enviarUp = new Button(btn, SWT.NONE);
			this.enviarUp.setBounds(631, 20, 85, 20);
			// A document already at REC shows "Reenviar"; both labels run the same enviar.
			if (!estadoDoc.equals("REC"))
				this.enviarUp.setText("Enviar");
			else
				this.enviarUp.setText("Reenviar");
			this.enviarUp.setFont(this.fuenteBoton);
			this.enviarUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					enviar(parent);
				}
			});
			

			this.estadoUp = new Button(btn, SWT.NONE);
			this.estadoUp.setBounds(631+95, 20, 85, 20);
			this.estadoUp.setText("Ver Estado");
			// Starts disabled; only a successful enviar enables it, and verEstado disables it
			// again.
			this.estadoUp.setEnabled(false);
			this.estadoUp.setFont(this.fuenteBoton);
			this.estadoUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					verEstado(parent);
				}
			});
		}
	}

	/**
	 * @param x
	 * @param y
	 * @param ancho
	 * @param alto
	 */
	private void getControlesDown(int x, int y, int ancho, int alto) {
		// Bottom bar, built like getControlesUp but into the Down fields; any change to one layout
		// must be repeated here to keep the two bars matching.
		Group btn = new Group(this.parent, SWT.NONE);
		btn.setBounds(new Rectangle(x, y, ancho, alto));
		btn.setBackground(new Color(this.parent.getDisplay(), 255, 163, 80));

		String estadoDoc = "-1";
		if (this.docIn!=null && this.docIn.existAttribute("estado-documento"))
			estadoDoc = this.docIn.getAttribute("estado-documento");
		
		if (this.id.equals("VDO") && !estadoDoc.equals("REC")) {
			this.grabarDown = new Button(btn, SWT.NONE);
			this.grabarDown.setBounds(631, 20, 85, 20);
			this.grabarDown.setText("Guardar");
			this.grabarDown.setFont(this.fuenteBoton);
			this.grabarDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					create("GUARDAR");
				}
			});

			
			this.verPDFDown = new Button(btn, SWT.NONE);
			this.verPDFDown.setBounds(631+95, 20, 85, 20);
			this.verPDFDown.setText("Ver PDF");
			this.verPDFDown.setFont(this.fuenteBoton);
			this.verPDFDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					verPDF(parent);
				}
			});

			this.verXSLDown = new Button(btn, SWT.NONE);
			this.verXSLDown.setBounds(631+95, 20, 85, 20);
			this.verXSLDown.setText("Ver XSL");
			this.verXSLDown.setFont(this.fuenteBoton);
			this.verXSLDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					verXSL(parent);
				}
			});
			this.verXSLDown.setVisible(false);
		} else {
			this.agregarCPFDown = new Button(btn, SWT.NONE);
			this.agregarCPFDown.setBounds(401, 20, 125, 20);
			this.agregarCPFDown.setText("Agregar Carta de Porte");
			this.agregarCPFDown.setFont(this.fuenteBoton);
			this.agregarCPFDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					nuevaCPF.setParent(ctf);
					nuevaCPF.setSms(sms);
					nuevaCPF.setId(id);
					nuevaCPF.setDatosGrales(datosGrales);
					nuevaCPF.run();
				}
			});
			
			this.grabarDown = new Button(btn, SWT.NONE);
			this.grabarDown.setBounds(536, 20, 85, 20);
			this.grabarDown.setText("Guardar");
			this.grabarDown.setFont(this.fuenteBoton);
			this.grabarDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					create("GUARDAR");
				}
			});

			this.enviarDown = new Button(btn, SWT.NONE);
			this.enviarDown.setBounds(631, 20, 85, 20);
			if (!estadoDoc.equals("REC"))
				this.enviarDown.setText("Enviar");
			else
				this.enviarDown.setText("Reenviar");
			this.enviarDown.setFont(this.fuenteBoton);
			this.enviarDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					enviar(parent);
				}
			});

			this.estadoDown = new Button(btn, SWT.NONE);
			this.estadoDown.setBounds(631+95, 20, 85, 20);
			this.estadoDown.setText("Ver Estado");
			this.estadoDown.setEnabled(false);
			this.estadoDown.setFont(this.fuenteBoton);
			this.estadoDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					verEstado(parent);
				}
			});
		}
	}

	/**
	 * msgEnvioUp
	 */
	private void getMsgEnvioUp(int y) {
		// Status label that enviar fills with the reference, action code and time of a successful
		// send.
		this.msgUp = new Label(parent, SWT.CENTER);
		this.msgUp.setBounds(402, y, 408, 12);
		this.msgUp.setFont(new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD));
		this.msgUp.setBackground(new Color(parent.getDisplay(), 255, 163, 80));
	}

	/**
	 * msgEnvioDown
	 */
	private void getMsgEnvioDown(int y) {
		msgDown = new Label(this.parent, SWT.CENTER);
		msgDown.setBounds(402, y, 408, 12);
		msgDown.setFont(new Font(this.parent.getDisplay(), "Tahoma", 7, SWT.BOLD));
		msgDown.setBackground(new Color(this.parent.getDisplay(), 255, 163, 80));
	}

	/**
	 * Visualizar XSL
	 * @param parent
	 */
	private void verXSL(Composite parent) {
		// The viewer opens only when isDocumento is set. That flag becomes true at the end of a
		// successful create and is cleared at the start of each create and by enviar.
		try {
			// The XSL button exists only in the VDO layout, where create with VER_XSL writes
			// documentos/TIF-<name>.xml, the same path the browser loads below.
			this.create("VER_XSL");
			if (isDocumento) {
				String nmFichero = Util.transformaNumeroRefANombreArchivo(this.docOut.getNumeroReferencia());
				Shell sh = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.MIN | SWT.CLOSE | SWT.RESIZE);
				Monitor primary = sh.getDisplay().getPrimaryMonitor();
				// Full client-area height of the primary monitor, fixed width 851.
				sh.setSize(851, primary.getClientArea().height);

				Rectangle bounds = primary.getBounds();
				Rectangle rect = sh.getBounds();

				// Centres horizontally on the primary monitor: with a 1920 px wide monitor at x 0,
				// x = (1920-851)/2 = 534 (integer division), and the window sits at the top edge.
				int x = bounds.x + (bounds.width - rect.width) / 2;
				int y = 0;
				sh.setLocation(x, y);
				sh.setText("Ver Documento: " + Util.getPATH() + "/contenedor/documentos/TIF-" + nmFichero + ".xml");
				Image logo = new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif");
				sh.setImage(logo);
				sh.setLayout(new FillLayout());
				Browser browser = null;
				try {
					// If no browser can be created, a warning is shown and the shell still opens,
					// empty.
					browser = new Browser(sh, SWT.NONE);
				} catch (SWTError e) {
					MessageBox mb = new MessageBox(sh.getShell(), SWT.ICON_WARNING | SWT.YES);
					mb.setText("Navegador de Documentos");
					mb.setMessage("No se ha podido inicializar el Navegador.");
					mb.open();
				}
				if (browser != null)
					browser.setUrl(Util.getPATH() + "/contenedor/documentos/TIF-" + nmFichero + ".xml");
				sh.open();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Visualizar PDF.
	 * @param parent
	 */
	private void verPDF(Composite parent) {
		try {
			// The PDF button exists only in the VDO layout, where create with VER_PDF generates
			// pdf/TIF-<name>.pdf, the path loaded below.
			this.create("VER_PDF");
			if (this.isDocumento) {
				String nmFichero = Util.transformaNumeroRefANombreArchivo(this.docOut.getNumeroReferencia());
				Shell sh = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.MIN | SWT.CLOSE | SWT.RESIZE);
				sh.setSize(851, 900);
				Util.centraVentana(sh);
				sh.setText("Ver PDF: " + Util.getPATH() + "/contenedor/pdf/TIF-" + nmFichero + ".pdf");
				Image logo = new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif");
				sh.setImage(logo);
				sh.setLayout(new FillLayout());
				Browser browser = null;
				try {
					browser = new Browser(sh, SWT.NONE);
				} catch (SWTError e) {
					MessageBox mb = new MessageBox(sh.getShell(), SWT.ICON_WARNING | SWT.YES);
					mb.setText("Navegador de Documentos");
					mb.setMessage("No se ha podido inicializar el Navegador.");
					mb.open();
				}
				if (browser != null)
					browser.setUrl(Util.getPATH() + "/contenedor/pdf/TIF-" + nmFichero + ".pdf");
				sh.open();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Visualizar Estados del documento
	 * @param parent
	 */
	private void verEstado(Composite parent) {
		// docOut is set by the time this runs, since the state buttons start disabled and only a
		// send after create enables them. A blank or missing reference gets a warning and leaves
		// both state buttons disabled.
		if (this.docOut.getNumeroReferencia() != null	&& !this.docOut.getNumeroReferencia().trim().equals("")) {
			MessageBox top = new MessageBox(parent.getShell(),SWT.ICON_INFORMATION | SWT.YES | SWT.NO);
			top.setText(VersionAction.getNmSistema());
			top.setMessage("¿Desea ver el estado del TIF "+ this.docOut.getNumeroReferencia()+ "?");
			int buttonID = top.open();
			if (buttonID == SWT.YES) {
				// Both state buttons are disabled on Yes; on No they stay as they were.
				this.estadoUp.setEnabled(false);
				this.estadoDown.setEnabled(false);
			
				// MOD, ACL and VDO forms close the calling list window and this form's own shell,
				// setting each static close flag before the matching close.
				if (this.id.equals("MOD") || id.equals("ACL") || id.equals("VDO")) {
					if (this.parentTramitado != null) {
						TramitadosForm.setCerrar(true);
						this.parentTramitado.getShell().close();
					}
					ActionForm.setCerrar(true);
					parent.getShell().close();
				}
				// The static setters come before main so the list window it opens uses this form's
				// sms and the TIF type; "VES" is passed with the reference and action code.
				TramitadosForm.setSms(this.sms);
				TramitadosForm.setTPDOC("TIF");
				String[] args = {"VES",this.docOut.getNumeroReferencia(),this.docOut.getTipoAccion() };
				TramitadosForm.main(args);
			}
		} else {
			MessageBox top = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
			top.setText(VersionAction.getNmSistema());
			top.setMessage("El Documento primero debe ser enviado");
			top.open();
			this.estadoUp.setEnabled(false);
			this.estadoDown.setEnabled(false);
		}
	}

	/**
	 * Enviar documento.
	 * @param parent
	 */
	private void enviar(Composite parent) {
		MessageBox top = new MessageBox(parent.getShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);
		top.setText(VersionAction.getNmSistema());
		top.setMessage("¿Está seguro de Enviar el TIF al Servicio Nacional de Aduanas?");
		int buttonID = top.open();
		if (buttonID == SWT.YES) {
			// Emptying mensajes first leaves only the message file that create writes next; the
			// folder is emptied again after the attempt, on success, failure or exception.
			Util.cleanDir("mensajes");
			this.create("ENVIAR");
			if (this.isDocumento) {
				try {
					Start start= new Start();
					// Start gets sms, and then a non-zero result from procesaEntrada counts as a
					// successful send.
					start.main(this.sms);
					if (start.procesaEntrada(parent) != 0) {
						String nref = this.docOut.getNumeroReferencia();
						String caccion = this.docOut.getTipoAccion();
						// Maps the action code to text for the dialog: "I" becomes "Ingreso (nuevo
						// Documento)", "M" becomes "Modificación", "A" becomes "Aclaración"; any
						// other code is shown as is.
						if (caccion.equals("I"))
							caccion = "Ingreso (nuevo Documento)";
						else if (caccion.equals("M"))
							caccion = "Modificación";
						else if (caccion.equals("A"))
							caccion = "Aclaración";
						MessageBox rexito = new MessageBox(parent.getShell(),SWT.ICON_INFORMATION | SWT.YES);
						rexito.setText(VersionAction.getNmSistema());
						rexito.setMessage("El "	+ "TIF"	+ " "+ nref+ " de tipo "	+ caccion+ " fue enviada al Servicio Nacional de Aduanas"	);
						rexito.open();
						
						java.text.DateFormat df = new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm");
					
						// The status labels show the raw action code, not the mapped text,
						// followed by the time as day.month.year hour:minute.
						this.msgUp.setText("TIF Enviado: "+ this.docOut.getNumeroReferencia()+ " ("+ this.docOut.getTipoAccion()+ " / "+ df.format(new java.util.Date())+ ")");					
						this.msgDown.setText("TIF Enviado: "+ this.docOut.getNumeroReferencia()+ " ("+ this.docOut.getTipoAccion()+ " / "+ df.format(new java.util.Date())+ ")");					
						this.estadoUp.setEnabled(true);
						this.estadoDown.setEnabled(true);
					} else {
						MessageBox merror = new MessageBox(parent.getShell(),SWT.ICON_ERROR | SWT.YES);
						merror.setText(VersionAction.getNmSistema());
						merror.setMessage("Error en el envío del TIF. "+ "Posiblemente usted no tiene servicio de red "+ "en este momento. Inténtelo más "+ "tarde"	);
						merror.open();
					}
					Util.cleanDir("mensajes");
					// Cleared so a later view or send must build the document again; create also
					// clears it at its start.
					this.isDocumento = false;
				} catch (Exception ex) {
					ex.printStackTrace();
					MessageBox merror = new MessageBox(parent.getShell(),SWT.ICON_ERROR | SWT.YES);
					merror.setText(VersionAction.getNmSistema());
					merror.setMessage("Error en el envío del TIF. "+ "Posiblemente usted no tiene servicio de red "+ "en este momento. Inténtelo más "+ "tarde"	);
					merror.open();
					Util.cleanDir("mensajes");
				}
			}
		}
	}

	private void load() {
		try {
			this.datosGrales.load(this.docIn);
			this.participantes.load(this.docIn);
			
			// The first CPF item fills this form (CPF number, its participants and cpfFirst); each
			// later item gets a new closable tab.
			if (this.docIn.existContainer("Cpfs")) {
				Enumeration cpfs = this.docIn.getContainer("Cpfs").getItems();
				int i = 0;
				while (cpfs.hasMoreElements()) {
					i++;
					ContainerItem item = (ContainerItem) cpfs.nextElement();
					if (i==1)
					{
						this.numRefCPF.setText(item.getAttribute("numero-referencia"));
						this.participantes.loadPartFirstCPF(item);						
						this.cpfFirst.load(item,true);						
					}
					else{
						//1. se genera un tabItem
						ScrolledComposite sccp = new ScrolledComposite(this.ctf, SWT.V_SCROLL | SWT.H_SCROLL);
						sccp.setBackground(new Color(this.ctf.getDisplay(),255,255,255));
	
						CTabItem tbi = new CTabItem(this.ctf, SWT.CLOSE);
						tbi.setControl(sccp);
	
						tbi.setText("CPF :: "+ item.getAttribute("numero-referencia"));
	
						Composite cp = new Composite(sccp, SWT.NONE);
						cp.setSize(820, 942);
						cp.setBackground(new Color(this.ctf.getDisplay(), 255,255,255));
						
						CPFForm cpfIter = new CPFForm(cp, this.id, this.sms,this.datosGrales,false);// false, significa que no es el primer cpf
						cpfIter.setParent(this.ctf);
	
						cpfIter.load(item,false);
	
						// create reads the CPFForm back from this "cpf" key, for every tab after
						// the first.
						tbi.setData("cpf", cpfIter);
						sccp.setContent(cp);					
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * @param modo
	 *            - modo de ejecución
	 */
	private void create(String modo) {
		// The flag only speaks for this call, so a failed build never passes on an earlier file.
		this.isDocumento = false;
		// Makes sure the four output folders under Util.getPATH() exist before any file is
		// written.
		try {
			//creando los directorios
			java.io.File d1 = new java.io.File(Util.getPATH()+ "/mensajes");
			if (!d1.exists())
				d1.mkdirs();

			java.io.File d2 = new java.io.File(Util.getPATH()+ "/contenedor/backup");
			if (!d2.exists())
				d2.mkdirs();

			java.io.File d3 = new java.io.File(Util.getPATH()+ "/contenedor/documentos");
			if (!d3.exists())
				d3.mkdirs();

			java.io.File d4 = new java.io.File(Util.getPATH()+ "/contenedor/pdf");
			if (!d4.exists())
				d4.mkdirs();

			// generacion del nodo Documento principal
			ObjectFactory factory = new ObjectFactory();
			// docOut is replaced here, before any check, so a later failure leaves a partly built
			// document in it.
			this.docOut = factory.createDocumento();
			// elemento hijo donde contendra los CPF
			DocumentoType.CpfsType tcpf = factory.createDocumentoTypeCpfsType();
            // elemento CPF
			DocumentoType.CpfsType.CpfType cpf =factory.createDocumentoTypeCpfsTypeCpfType();
			
			docOut.setTipo("TIF");
			docOut.setVersion("1.0");
			// Each block fills docOut and returns false to stop. A false result ends the call with
			// no file written and isDocumento still false.
			if (datosGrales.create(docOut)) {
				// The participants block fills both docOut and the first CPF element.
				if (participantes.create(docOut, cpf)) {
					cpfFirst.create(cpf, this.numRefCPF.getText());
					tcpf.getCpf().add(cpf);
					CTabItem[] items = this.ctf.getItems();
					boolean isOk = true;
					// Tabs from index 1 are added in tab order; the first CPF that fails to build
					// stops the loop, and the return below skips writing.
					for (int i = 1; i < items.length; i++) {
						// crear CPFs.
						cpf =factory.createDocumentoTypeCpfsTypeCpfType();
						isOk = ((CPFForm) items[i].getData("cpf")).create(cpf,"");					
						if (isOk)
							tcpf.getCpf().add(cpf);
						else
							break;
					}
					if (!isOk)
						return;
				
					this.docOut.setCpfs(tcpf);

					// validación y grabación de documento
					boolean isValid = true;
					// JAXB context for the tif.schema package; validateRoot checks the whole
					// document tree before anything is written.
					JAXBContext jaxbContext = JAXBContext.newInstance("tif.schema");
					Validator validator = jaxbContext.createValidator();					
					// If validation fails, nothing is written, no message is shown and isDocumento
					// stays false.
					if (validator.validateRoot(this.docOut)) {
						isValid = true;
					} else {
						isValid = false;
					}
					if (isValid) {
						Marshaller marshaller = jaxbContext.createMarshaller();
						// Files are written as ISO-8859-1 with indented output.
						marshaller.setProperty("jaxb.encoding", "ISO-8859-1");
						marshaller.setProperty("jaxb.formatted.output", Boolean.TRUE);
						// Used only by ENVIAR, as the outgoing message in mensajes.
						String fichMsg = Util.getPATH() + "/mensajes" + "/SNA-TIF-1.0-" + Util.transformaNumeroRefANombreArchivo(this.docOut.getNumeroReferencia()) + ".xml";
						// Path choice, with <n> from the reference number: MOD →
						// backup/SNA-TIF-1.0-<n>(MOD).xml, ACL → …(ACL).xml, VDO with VER_XSL →
						// documentos/TIF-<n>.xml, VDO with VER_PDF → pdf/TIF-<n>.pdf, and any
						// other id or mode (VDO saving or sending too) →
						// backup/SNA-TIF-1.0-<n>.xml. So every GUARDAR file lands in backup, as
						// its messages say.
						String fichXML = "";
						// MOD
						if (this.id.equals("MOD"))
							fichXML = Util.getPATH()+ "/contenedor/backup" + "/SNA-TIF-1.0-"+ Util.transformaNumeroRefANombreArchivo(this.docOut.getNumeroReferencia()) + "(MOD)" + ".xml";
						// ACL
						else if (this.id.equals("ACL"))
							fichXML = Util.getPATH()+ "/contenedor/backup" + "/SNA-TIF-1.0-"	+ Util.transformaNumeroRefANombreArchivo(this.docOut.getNumeroReferencia())+ "(ACL)" + ".xml";

						else if (this.id.equals("VDO") && modo.equals("VER_XSL"))
							fichXML = Util.getPATH()+ "/contenedor/documentos" + "/TIF-"	+ Util.transformaNumeroRefANombreArchivo(this.docOut.getNumeroReferencia())	+ ".xml";
						else if (this.id.equals("VDO") && modo.equals("VER_PDF"))
							fichXML = Util.getPATH() + "/contenedor/pdf"+ "/TIF-" + Util.transformaNumeroRefANombreArchivo(this.docOut.getNumeroReferencia())+ ".pdf";

						else
							// otros
							fichXML = Util.getPATH()+ "/contenedor/backup" + "/SNA-TIF-1.0-"+ Util.transformaNumeroRefANombreArchivo(this.docOut.getNumeroReferencia()) + ".xml";

						// The same XML goes to the outgoing message and to the backup copy.
						if (modo.equals("ENVIAR")) {
							try (FileOutputStream salida = new FileOutputStream(fichMsg)) { marshaller.marshal(this.docOut, salida); }
							try (FileOutputStream salida = new FileOutputStream(fichXML)) { marshaller.marshal(this.docOut, salida); }
						} else if (modo.equals("GUARDAR")) {
							// An existing file is replaced only on Yes; No returns without setting
							// isDocumento.
							if (new java.io.File(fichXML).exists()) {
								MessageBox top = new MessageBox(parent.getShell(),SWT.ICON_WARNING | SWT.YES | SWT.NO);
								top.setText(VersionAction.getNmSistema());
								top.setMessage(fichXML+ " ya existe. ¿Desea reemplazarlo?");
								int buttonID = top.open();
								if (buttonID == SWT.YES) {
									try (FileOutputStream salida = new FileOutputStream(fichXML)) { marshaller.marshal(this.docOut, salida); }
									MessageBox tinfo = new MessageBox(parent.getShell(),SWT.ICON_INFORMATION | SWT.YES);
									tinfo.setText(VersionAction.getNmSistema());
									tinfo.setMessage("El "+ "TIF"+ " '"	+ this.docOut.getNumeroReferencia()	+ "' ha sido creado en [contenedor\\backup]");
									tinfo.open();
								} else
									return;
							} else {
								try (FileOutputStream salida = new FileOutputStream(fichXML)) { marshaller.marshal(this.docOut, salida); }
								MessageBox tinfo = new MessageBox(parent.getShell(),SWT.ICON_INFORMATION	| SWT.YES);
								tinfo.setText(VersionAction.getNmSistema());
								tinfo.setMessage("El "+ "TIF" + " '"+ this.docOut.getNumeroReferencia()+ "' ha sido creado en [contenedor\\backup]");
								tinfo.open();
							}
						} else if (modo.equals("VER_XSL")) {
							// After writing, setMarcaXSL adds a stylesheet instruction pointing at
							// CPF.xsl so the browser shows the XML styled.
							try (FileOutputStream salida = new FileOutputStream(fichXML)) { marshaller.marshal(this.docOut, salida); }
							sollenex.gui.util.Util.setMarcaXSL(fichXML,"<?xml-stylesheet type=\"text/xsl\" href=\"../../src/sollenex/xsl/CPF.xsl\"?>");
						} else if (modo.equals("VER_PDF")) {
							// Small modal progress window shown while the PDF is generated.
							Shell sh = new Shell(this.parent.getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE);
							sh.setSize(340, 70);
							sh.setText("Ver PDF");
							Image logo = new Image(this.parent.getDisplay(),"src/img/logo_ventana_smdt_16px.gif");
							sh.setImage(logo);
							Util.centraVentana(sh);
							BarraEstado be = new BarraEstado(sh, 100);
							be.getPb().setSelection(500);
							sh.open();
							DocumentoTIF ct = new DocumentoTIF();
							// A fixed placeholder is used when the input document has no
							// numero-aceptacion.
							String numAcept="xxxxxxxxxx";
							if (this.docIn.existAttribute("numero-aceptacion"))
								numAcept = this.docIn.getAttribute("numero-aceptacion");
							try {
								ct.generaDocumentoPDF(this.docOut, this.sms, fichXML,numAcept);
							} finally {
								sh.close();
							}
						}
						// Reached only after the file for the chosen mode was written.
						this.isDocumento = true;
					}
				}
			}						
		} catch (Exception ex) {
			// Any exception, including folder, marshalling, file or PDF errors, ends here with a
			// generic invalid-document message and isDocumento left false.
			ex.printStackTrace();
			MessageBox merror = new MessageBox(this.parent.getShell(),SWT.ICON_ERROR | SWT.YES);
			merror.setText(VersionAction.getNmSistema());
			merror.setMessage("Documento Inválido. Error en la creacion del TIF");
			merror.open();
		}
	}
}
