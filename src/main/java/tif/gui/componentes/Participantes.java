/*
 * Builds the participants panel of a document-entry form: an SWT group holding a tab folder with
 * five identical tabs (issuer, railway company, sender, recipient, consignee). Each tab has an id
 * value, an id type list, a nation code, a name, an address and a country code. init creates every
 * widget and stores it in the fields that load, loadPartFirstCPF, create and setDataEMI later read
 * and write, so init must run before any of them; the constructor runs it first. load and
 * loadPartFirstCPF copy attributes from a document container into the widgets, and setDataEMI
 * prefills the issuer tab from a local configuration file. create validates the widgets and writes
 * them back as JAXB objects: sender, recipient and consignee on the cpf, and issuer and railway
 * company on the document. Country buttons open a modal picker that fills a code field and its
 * caption label.
 */
package tif.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.Campo;
import gui.componentes.Lista;
import gui.util.Util;

import java.io.File;
import java.util.Enumeration;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import teltalin.componentes.Pais;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

import properties.util.PropertiesUtil;

import tif.schema.Documento;
import tif.schema.DocumentoType;
import tif.schema.ObjectFactory;

/**
 * The widget fields below are the only state; every method reads or writes the widgets directly
 * rather than a separate data model.
 */
public class Participantes {
	/**
	 * Container passed in by the caller; init adds the group to it, and getPaises and create use
	 * its display and shell for dialogs.
	 */
	private Composite parent;
	/**
	 * Outer group created by init. setPropiedades only resizes it, so it needs init to have run or
	 * it meets a null field.
	 */
	private Group composite;
	
	/**
	 * Background applied to the group, the tab folder, every tab page and every caption label, so
	 * one value keeps the whole panel uniform.
	 */
	private Color guiColor;
	/**
	 * Window icon for each country picker dialog opened by getPaises.
	 */
	private Image winLogo;
	private Font fuente;
	
	/**
	 * Sender tab widgets. load and loadPartFirstCPF fill them from items named REM, and create
	 * writes them back under that name. The two nm labels show the country description in
	 * parentheses beside the two-character code fields.
	 */
	private Campo valorIdREM;
	private Lista tpIdREM;
	private Campo nombreREM;
	private Campo direccionREM;
	private Campo nacionREM;
	private Campo paisREM;
	private Label nmNacionIdREM;
	private Label nmPaisREM;
	
	/**
	 * Recipient tab widgets, read and written under the role name DES.
	 */
	private Campo valorIdDES;
	private Lista tpIdDES;
	private Campo nombreDES;
	private Campo direccionDES;
	private Campo nacionDES;
	private Campo paisDES;
	private Label nmNacionIdDES;
	private Label nmPaisDES;
	
	/**
	 * Consignee tab widgets. Their document role name is CONS, not CON, in load, loadPartFirstCPF
	 * and create alike.
	 */
	private Campo valorIdCON;
	private Lista tpIdCON;
	private Campo nombreCON;
	private Campo direccionCON;
	private Campo nacionCON;
	private Campo paisCON;
	private Label nmNacionIdCON;
	private Label nmPaisCON;
	
	/**
	 * Issuer tab widgets. Besides load, setDataEMI can prefill them, and create adds the issuer to
	 * the document-level list only when its id value or name is filled.
	 */
	private Campo valorIdEMI;
	private Lista tpIdEMI;
	private Campo nombreEMI;
	private Campo direccionEMI;
	private Campo nacionEMI;
	private Campo paisEMI;
	private Label nmNacionIdEMI;
	private Label nmPaisEMI;
	
	/**
	 * Railway company tab widgets. create validates this tab every time and requires its name,
	 * then places it beside the issuer in the document-level list.
	 */
	private Campo valorIdFER;
	private Lista tpIdFER;
	private Campo nombreFER;
	private Campo direccionFER;
	private Campo nacionFER;
	private Campo paisFER;
	private Label nmNacionIdFER;
	private Label nmPaisFER;
	
	/**
	 * Styling is stored before init because init reads guiColor and fuente while it builds
	 * widgets. accion is compared with equals, so a null accion throws. For ABR or NUE the issuer
	 * tab is prefilled after init: with accion NUE and conf/emisor.xml present, valorIdEMI,
	 * nombreEMI and the others receive the file's values, while any other accion leaves every tab
	 * empty.
	 */
	public Participantes(Composite parent, String accion, Color guiColor, Font fuente, Image winLogo){
		this.parent    = parent;
		this.guiColor  = guiColor;
		this.fuente    = fuente;
		this.winLogo   = winLogo;
		this.init();
		if ((accion.equals("ABR")) || (accion.equals("NUE")))
			this.setDataEMI();
	}
	
	/**
	 * Positions the whole group in its parent's coordinates. The tab folder inside keeps its fixed
	 * 10,20 offset and 790 by 100 size whatever the bounds given here.
	 */
	public void setPropiedades(int x, int y, int width, int height){
		this.composite.setBounds(new Rectangle(x, y, width, height));
	}
	
	/**
	 * Creates the widgets for the five tabs in the order Emisor, Compañía Ferroviaria, Remitente,
	 * Destinatario, Consignatario, and the tab strip follows that creation order. Every tab uses
	 * the same coordinates, so the pages line up when switching. The constructor runs it once; a
	 * second call would add another group to parent and rebind every field to the new widgets.
	 */
	public void init(){
		//Contenedor
		this.composite = new Group(this.parent, SWT.NONE);
		this.composite.setBackground(this.guiColor);
		this.composite.setFont(this.fuente);
		this.composite.setText("Participantes");
	    //Tab
		final CTabFolder tabFolder = new CTabFolder(this.composite, SWT.BORDER);
		tabFolder.setBounds(new Rectangle(10, 20, 790,100));
		tabFolder.setBackground(this.guiColor);
		// The selected tab uses the system widget background so it stands out from the others,
		// which keep guiColor.
		tabFolder.setSelectionBackground(this.parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		// Id type codes are read once here and shared by all five lists. load, loadPartFirstCPF
		// and setDataEMI read the same tipo-id.xml again to map a stored code to a list selection.
		String[] listaCodigo = PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml"));
		
		//Emisor
		final Composite compositeEMI = new Composite(tabFolder, SWT.NONE);
		compositeEMI.setBackground(this.guiColor);
		final CTabItem cTabEmisor = new CTabItem(tabFolder, SWT.NONE);
		cTabEmisor.setText("Emisor");
		cTabEmisor.setControl(compositeEMI);
		// Makes Emisor the tab shown first.
		tabFolder.setSelection(cTabEmisor);
		valorIdEMI  = new Campo(compositeEMI); 
		valorIdEMI.setPropiedades(10, 20, 55, 100); 
		valorIdEMI.setEtiqueta("Valor Id");
		valorIdEMI.setTextLimit(255);
		tpIdEMI = new Lista(compositeEMI, listaCodigo);
		tpIdEMI.setPropiedades(165, 20, 0, 70);
		// Choosing RUT presets the nation code to CL with the caption (Chile); choosing any other
		// type clears both, including a nation the user typed earlier. The comparison is exact,
		// unlike the case-insensitive rut check in create. The listener names nacionEMI before
		// that field is assigned below, but it reads it only when an event arrives, after init has
		// finished.
		tpIdEMI.getLista().addListener(SWT.Selection, new Listener() {
	        public void handleEvent(Event e) {
	          if (tpIdEMI.getLista().getText().equals("RUT")){
	        	  nacionEMI.setText("CL");
	        	  nmNacionIdEMI.setText("(Chile)");
	          }else{
	        	  nacionEMI.setText(""); nmNacionIdEMI.setText("");
	          }
	        }
	      });
		// Opens the country picker, which writes the chosen code into nacionEMI and the
		// description into nmNacionIdEMI after the user confirms.
		Button btnNacionEmi = new Button(compositeEMI, SWT.NONE); 
		btnNacionEmi.setSize(55, 20);
		btnNacionEmi.setLocation(250, 18);
		btnNacionEmi.setText("Nación Id");
		btnNacionEmi.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event){ getPaises(nacionEMI, nmNacionIdEMI, "Nación Id"); };
		});
		nacionEMI    = new Campo(compositeEMI);
		nacionEMI.setPropiedades(308, 20, 0, 40);
		// Nation and country fields accept two characters, the length of the CL code preset by the
		// RUT listener.
		nacionEMI.setTextLimit(2);
		// Caption label placed right after the nation code field; it is filled by the RUT
		// listener, the picker, load or setDataEMI.
		nmNacionIdEMI  = new Label(compositeEMI, SWT.NONE); nmNacionIdEMI.setBounds(351, 20, 100, 15);
		nmNacionIdEMI.setBackground(this.guiColor);
		nombreEMI    = new Campo(compositeEMI);
		nombreEMI.setPropiedades(475, 20, 45, 250);
		nombreEMI.setEtiqueta("Nombre");
		nombreEMI.setTextLimit(255);
		direccionEMI  = new Campo(compositeEMI); 
		direccionEMI.setPropiedades(10, 45, 55, 330); 
		direccionEMI.setEtiqueta("Dirección");
		direccionEMI.setTextLimit(255);
		// The second picker button serves the address country and writes paisEMI and nmPaisEMI,
		// independent of the nation pair.
		Button btnPaisEmi = new Button(compositeEMI, SWT.NONE); 
		btnPaisEmi.setBounds (475, 43, 42, 20);
		btnPaisEmi.setText("País");
		btnPaisEmi.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event){ getPaises(paisEMI,nmPaisEMI, "País"); };
		});
		paisEMI   = new Campo(compositeEMI);
		paisEMI.setPropiedades(520, 45, 0, 40);
		paisEMI.setTextLimit(2);
		nmPaisEMI    = new Label(compositeEMI, SWT.NONE); nmPaisEMI.setBounds(563, 45, 163, 15);
		nmPaisEMI.setBackground(this.guiColor);
		
		//Compañía Ferroviaria
		final Composite compositeFER = new Composite(tabFolder, SWT.NONE);
		compositeFER.setBackground(this.guiColor);
		final CTabItem cTabFerro = new CTabItem(tabFolder, SWT.NONE);
		cTabFerro.setText("Compañía Ferroviaria");
		cTabFerro.setControl(compositeFER);
		valorIdFER  = new Campo(compositeFER); 
		valorIdFER.setPropiedades(10, 20, 55, 100); 
		valorIdFER.setEtiqueta("Valor Id");
		valorIdFER.setTextLimit(255);
		tpIdFER = new Lista(compositeFER, listaCodigo);
		tpIdFER.setPropiedades(165, 20, 0, 70);
		// Same RUT preset and clear rule as the issuer tab, applied to nacionFER and its caption.
		tpIdFER.getLista().addListener(SWT.Selection, new Listener() {
	        public void handleEvent(Event e) {
	          if (tpIdFER.getLista().getText().equals("RUT")){
	        	  nacionFER.setText("CL");
	        	  nmNacionIdFER.setText("(Chile)");
	          }else{
	        	  nacionFER.setText(""); nmNacionIdFER.setText("");
	          }
	        }
	      });
		Button btnNacionFer = new Button(compositeFER, SWT.NONE); 
		btnNacionFer.setSize(55, 20);
		btnNacionFer.setLocation(250, 18);
		btnNacionFer.setText("Nación Id");
		btnNacionFer.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event){ getPaises(nacionFER, nmNacionIdFER, "Nación Id"); };
		});
		nacionFER    = new Campo(compositeFER);
		nacionFER.setPropiedades(308, 20, 0, 40);
		nacionFER.setTextLimit(2);
		nmNacionIdFER  = new Label(compositeFER, SWT.NONE); nmNacionIdFER.setBounds(351, 20, 100, 15);
		nmNacionIdFER.setBackground(this.guiColor);
		nombreFER    = new Campo(compositeFER);
		nombreFER.setPropiedades(475, 20, 45, 250);
		nombreFER.setEtiqueta("Nombre");
		nombreFER.setTextLimit(255);
		direccionFER  = new Campo(compositeFER); 
		direccionFER.setPropiedades(10, 45, 55, 330); 
		direccionFER.setEtiqueta("Dirección");
		direccionFER.setTextLimit(255);
		Button btnPaisFer = new Button(compositeFER, SWT.NONE); 
		btnPaisFer.setBounds (475, 43, 42, 20);
		btnPaisFer.setText("País");
		btnPaisFer.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event){ getPaises(paisFER,nmPaisFER, "País"); };
		});
		paisFER   = new Campo(compositeFER);
		paisFER.setPropiedades(520, 45, 0, 40);
		paisFER.setTextLimit(2);
		nmPaisFER    = new Label(compositeFER, SWT.NONE); nmPaisFER.setBounds(563, 45, 163, 15);
		nmPaisFER.setBackground(this.guiColor);
		
		//Remitente
		final Composite compositeREM = new Composite(tabFolder, SWT.NONE);
		compositeREM.setBackground(this.guiColor);
		final CTabItem cTabRem = new CTabItem(tabFolder, SWT.NONE);
		cTabRem.setText("Remitente");
		cTabRem.setControl(compositeREM);
		valorIdREM  = new Campo(compositeREM); 
		valorIdREM.setPropiedades(10, 20, 55, 100); 
		valorIdREM.setEtiqueta("Valor Id");
		valorIdREM.setTextLimit(255);
		tpIdREM = new Lista(compositeREM, listaCodigo);
		tpIdREM.setPropiedades(165, 20, 0, 70);		
		// Same RUT preset and clear rule, applied to nacionREM and its caption.
		tpIdREM.getLista().addListener(SWT.Selection, new Listener() {
	        public void handleEvent(Event event) {
	          if (tpIdREM.getLista().getText().equals("RUT")){
	        	  nacionREM.setText("CL");
	        	  nmNacionIdREM.setText("(Chile)");
	          }else{
	        	  nacionREM.setText(""); nmNacionIdREM.setText("");
	          }
	        }
	      });
		Button btnNacionRem = new Button(compositeREM, SWT.NONE); 
		btnNacionRem.setSize(55, 20);
		btnNacionRem.setLocation(250, 18);
		btnNacionRem.setText("Nación Id");
		btnNacionRem.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event){ getPaises(nacionREM, nmNacionIdREM, "Nación Id"); };
		});
		nacionREM    = new Campo(compositeREM);
		nacionREM.setPropiedades(308, 20, 0, 40);
		nacionREM.setTextLimit(2);
		nmNacionIdREM  = new Label(compositeREM, SWT.NONE); nmNacionIdREM.setBounds(351, 20, 100, 15);
		nmNacionIdREM.setBackground(this.guiColor);
		nombreREM    = new Campo(compositeREM);
		nombreREM.setPropiedades(475, 20, 45, 250);
		nombreREM.setEtiqueta("Nombre");
		nombreREM.setTextLimit(255);
		direccionREM  = new Campo(compositeREM); 
		direccionREM.setPropiedades(10, 45, 55, 330); 
		direccionREM.setEtiqueta("Dirección");
		direccionREM.setTextLimit(255);
		Button btnPaisRem = new Button(compositeREM, SWT.NONE); 
		btnPaisRem.setBounds (475, 43, 42, 20);
		btnPaisRem.setText("País");
		btnPaisRem.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event){ getPaises(paisREM,nmPaisREM, "País"); };
		});
		paisREM   = new Campo(compositeREM);
		paisREM.setPropiedades(520, 45, 0, 40);
		paisREM.setTextLimit(2);
		nmPaisREM    = new Label(compositeREM, SWT.NONE); nmPaisREM.setBounds(563, 45, 163, 15);
		nmPaisREM.setBackground(this.guiColor);
		
		
		//Destinatario
		final Composite compositeDES = new Composite(tabFolder, SWT.NONE);
		compositeDES.setBackground(this.guiColor);
		final CTabItem cTabDes = new CTabItem(tabFolder, SWT.NONE);
		cTabDes.setText("Destinatario");
		cTabDes.setControl(compositeDES);
		valorIdDES  = new Campo(compositeDES); 
		valorIdDES.setPropiedades(10, 20, 55, 100); 
		valorIdDES.setEtiqueta("Valor Id");
		valorIdDES.setTextLimit(255);
		tpIdDES = new Lista(compositeDES, listaCodigo);
		tpIdDES.setPropiedades(165, 20, 0, 70);
		tpIdDES.getLista().addListener(SWT.Selection, new Listener() {
	        public void handleEvent(Event event) {
	          if (tpIdDES.getLista().getText().equals("RUT")){
	        	  nacionDES.setText("CL");
	        	  nmNacionIdDES.setText("(Chile)");
	          }else{
	        	  nacionDES.setText(""); nmNacionIdDES.setText("");
	          }
	        }
	      });
		Button btnNacionDes = new Button(compositeDES, SWT.NONE); 
		btnNacionDes.setSize(55, 20);
		btnNacionDes.setLocation(250, 18);
		btnNacionDes.setText("Nación Id");
		btnNacionDes.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event){ getPaises(nacionDES, nmNacionIdDES, "Nación Id"); };
		});
		nacionDES    = new Campo(compositeDES);
		nacionDES.setPropiedades(308, 20, 0, 40);
		nacionDES.setTextLimit(2);
		nmNacionIdDES  = new Label(compositeDES, SWT.NONE); nmNacionIdDES.setBounds(351, 20, 100, 15);
		nmNacionIdDES.setBackground(this.guiColor);
		nombreDES    = new Campo(compositeDES);
		nombreDES.setPropiedades(475, 20, 45, 250);
		nombreDES.setEtiqueta("Nombre");
		nombreDES.setTextLimit(255);
		direccionDES  = new Campo(compositeDES); 
		direccionDES.setPropiedades(10, 45, 55, 330); 
		direccionDES.setEtiqueta("Dirección");
		direccionDES.setTextLimit(255);
		Button btnPaisDes = new Button(compositeDES, SWT.NONE); 
		btnPaisDes.setBounds (475, 43, 42, 20);
		btnPaisDes.setText("País");
		btnPaisDes.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event){ getPaises(paisDES,nmPaisDES, "País"); };
		});
		paisDES   = new Campo(compositeDES);
		paisDES.setPropiedades(520, 45, 0, 40);
		paisDES.setTextLimit(2);
		nmPaisDES    = new Label(compositeDES, SWT.NONE); nmPaisDES.setBounds(563, 45, 163, 15);
		nmPaisDES.setBackground(this.guiColor);
		
		//Consignatario
		final Composite compositeCON = new Composite(tabFolder, SWT.NONE);
		compositeCON.setBackground(this.guiColor);
		final CTabItem cTabCon = new CTabItem(tabFolder, SWT.NONE);
		cTabCon.setText("Consignatario");
		cTabCon.setControl(compositeCON);
		valorIdCON  = new Campo(compositeCON); 
		valorIdCON.setPropiedades(10, 20, 55, 100); 
		valorIdCON.setEtiqueta("Valor Id");
		valorIdCON.setTextLimit(255);
		tpIdCON = new Lista(compositeCON, listaCodigo);
		tpIdCON.setPropiedades(165, 20, 0, 70);
		tpIdCON.getLista().addListener(SWT.Selection, new Listener() {
	        public void handleEvent(Event event) {
	          if (tpIdCON.getLista().getText().equals("RUT")){
	        	  nacionCON.setText("CL");
	        	  nmNacionIdCON.setText("(Chile)");
	          }else{
	        	  nacionCON.setText(""); nmNacionIdCON.setText("");
	          }
	        }
	      });
		Button btnNacionCon = new Button(compositeCON, SWT.NONE); 
		btnNacionCon.setSize(55, 20);
		btnNacionCon.setLocation(250, 18);
		btnNacionCon.setText("Nación Id");
		btnNacionCon.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event){ getPaises(nacionCON, nmNacionIdCON, "Nación Id"); };
		});
		nacionCON    = new Campo(compositeCON);
		nacionCON.setPropiedades(308, 20, 0, 40);
		nacionCON.setTextLimit(2);
		nmNacionIdCON  = new Label(compositeCON, SWT.NONE); nmNacionIdCON.setBounds(351, 20, 100, 15);
		nmNacionIdCON.setBackground(this.guiColor);
		nombreCON    = new Campo(compositeCON);
		nombreCON.setPropiedades(475, 20, 45, 250);
		nombreCON.setEtiqueta("Nombre");
		nombreCON.setTextLimit(255);
		direccionCON  = new Campo(compositeCON); 
		direccionCON.setPropiedades(10, 45, 55, 330); 
		direccionCON.setEtiqueta("Dirección");
		direccionCON.setTextLimit(255);
		Button btnPaisCon = new Button(compositeCON, SWT.NONE); 
		btnPaisCon.setBounds (475, 43, 42, 20);
		btnPaisCon.setText("País");
		btnPaisCon.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event){ getPaises(paisCON,nmPaisCON, "País"); };
		});
		paisCON   = new Campo(compositeCON);
		paisCON.setPropiedades(520, 45, 0, 40);
		paisCON.setTextLimit(2);
		nmPaisCON    = new Label(compositeCON, SWT.NONE); nmPaisCON.setBounds(563, 45, 163, 15);
		nmPaisCON.setBackground(this.guiColor);
		
	}
	
	/**
	 * Copies each item of the Participaciones container into the tab whose suffix matches its
	 * nombre attribute: REM, DES, CONS, EMI or FER. An attribute is applied only when present and
	 * non-empty, so a missing value leaves whatever the widget already held, for example a value
	 * from setDataEMI. Items with any other nombre are skipped, and a later item with the same
	 * nombre overwrites fields set by an earlier one.
	 */
	public void load(documentWrapper docWrap){
		try{
			if (docWrap.existContainer("Participaciones")){
				Enumeration<ContainerItem> items = docWrap.getContainer("Participaciones").getItems();
				while ( items.hasMoreElements() ) {
					// Properties.get returns null for a missing key, so an item without nombre
					// throws NullPointerException at the first comparison; the catch below prints
					// it, and the remaining items are not loaded.
					Properties atributos = items.nextElement().getAttributes();
					if (atributos.get("nombre").equals("REM")){
						if (atributos.containsKey("valor-id") && (!atributos.get("valor-id").equals("")))
							valorIdREM.setText((String)atributos.get("valor-id"));
						// tipo-id holds the stored code text. getIdCodigo converts it against
						// tipo-id.xml into the value setSeleccion expects, and the file is read
						// again on each such call.
						if (atributos.containsKey("tipo-id") && (!atributos.get("tipo-id").equals("")))
							tpIdREM.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml"),(String)atributos.get("tipo-id")));
						// Besides the code, the caption gets the description that paises.xml gives
						// for that code, wrapped in parentheses the same way the picker dialog
						// writes it.
						if (atributos.containsKey("nacion-id") && (!atributos.get("nacion-id").equals(""))){
							nacionREM.setText((String)atributos.get("nacion-id"));
							nmNacionIdREM.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/locaciones/properties/paises.xml"),(String)atributos.get("nacion-id"))+")");
						}
						if (atributos.containsKey("nombres") && (!atributos.get("nombres").equals("")))
							nombreREM.setText((String)atributos.get("nombres"));
						if (atributos.containsKey("direccion") && (!atributos.get("direccion").equals("")))
							direccionREM.setText((String)atributos.get("direccion"));
						if (atributos.containsKey("codigo-pais") && (!atributos.get("codigo-pais").equals(""))){
							paisREM.setText((String)atributos.get("codigo-pais"));
							nmPaisREM.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/locaciones/properties/paises.xml"),(String)atributos.get("codigo-pais"))+")");
						}
					}
					// The five role checks are separate ifs, not else-ifs, so each item is tested
					// against every name, though at most one can match.
					if (atributos.get("nombre").equals("DES")){
						if (atributos.containsKey("valor-id") && (!atributos.get("valor-id").equals("")))
							valorIdDES.setText((String)atributos.get("valor-id"));
						if (atributos.containsKey("tipo-id") && (!atributos.get("tipo-id").equals("")))
							tpIdDES.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml"),(String)atributos.get("tipo-id")));
						if (atributos.containsKey("nacion-id") && (!atributos.get("nacion-id").equals(""))){
							nacionDES.setText((String)atributos.get("nacion-id"));
							nmNacionIdDES.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/locaciones/properties/paises.xml"),(String)atributos.get("nacion-id"))+")");
						}
						if (atributos.containsKey("nombres") && (!atributos.get("nombres").equals("")))
							nombreDES.setText((String)atributos.get("nombres"));
						if (atributos.containsKey("direccion") && (!atributos.get("direccion").equals("")))
							direccionDES.setText((String)atributos.get("direccion"));
						if (atributos.containsKey("codigo-pais") && (!atributos.get("codigo-pais").equals(""))){
							paisDES.setText((String)atributos.get("codigo-pais"));
							nmPaisDES.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/locaciones/properties/paises.xml"),(String)atributos.get("codigo-pais"))+")");
						}						
					}
					// Consignee items are stored under CONS, matching the name create writes.
					if (atributos.get("nombre").equals("CONS")){
						if (atributos.containsKey("valor-id") && (!atributos.get("valor-id").equals("")))
							valorIdCON.setText((String)atributos.get("valor-id"));
						if (atributos.containsKey("tipo-id") && (!atributos.get("tipo-id").equals("")))
							tpIdCON.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml"),(String)atributos.get("tipo-id")));
						if (atributos.containsKey("nacion-id") && (!atributos.get("nacion-id").equals(""))){
							nacionCON.setText((String)atributos.get("nacion-id"));
							nmNacionIdCON.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/locaciones/properties/paises.xml"),(String)atributos.get("nacion-id"))+")");
						}
						if (atributos.containsKey("nombres") && (!atributos.get("nombres").equals("")))
							nombreCON.setText((String)atributos.get("nombres"));
						if (atributos.containsKey("direccion") && (!atributos.get("direccion").equals("")))
							direccionCON.setText((String)atributos.get("direccion"));
						if (atributos.containsKey("codigo-pais") && (!atributos.get("codigo-pais").equals(""))){
							paisCON.setText((String)atributos.get("codigo-pais"));
							nmPaisCON.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/locaciones/properties/paises.xml"),(String)atributos.get("codigo-pais"))+")");
						}						
					}
					
					// Issuer items fill the Emisor tab and can overwrite values setDataEMI placed
					// there.
					if (atributos.get("nombre").equals("EMI")){
						if (atributos.containsKey("valor-id") && (!atributos.get("valor-id").equals("")))
							valorIdEMI.setText((String)atributos.get("valor-id"));
						if (atributos.containsKey("tipo-id") && (!atributos.get("tipo-id").equals("")))
							tpIdEMI.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml"),(String)atributos.get("tipo-id")));
						if (atributos.containsKey("nacion-id") && (!atributos.get("nacion-id").equals(""))){
							nacionEMI.setText((String)atributos.get("nacion-id"));
							nmNacionIdEMI.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/locaciones/properties/paises.xml"),(String)atributos.get("nacion-id"))+")");
						}
						if (atributos.containsKey("nombres") && (!atributos.get("nombres").equals("")))
							nombreEMI.setText((String)atributos.get("nombres"));
						if (atributos.containsKey("direccion") && (!atributos.get("direccion").equals("")))
							direccionEMI.setText((String)atributos.get("direccion"));
						if (atributos.containsKey("codigo-pais") && (!atributos.get("codigo-pais").equals(""))){
							paisEMI.setText((String)atributos.get("codigo-pais"));
							nmPaisEMI.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/locaciones/properties/paises.xml"),(String)atributos.get("codigo-pais"))+")");
						}						
					}
					// Railway company items fill the Compañía Ferroviaria tab.
					if (atributos.get("nombre").equals("FER")){
						if (atributos.containsKey("valor-id") && (!atributos.get("valor-id").equals("")))
							valorIdFER.setText((String)atributos.get("valor-id"));
						if (atributos.containsKey("tipo-id") && (!atributos.get("tipo-id").equals("")))
							tpIdFER.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml"),(String)atributos.get("tipo-id")));
						if (atributos.containsKey("nacion-id") && (!atributos.get("nacion-id").equals(""))){
							nacionFER.setText((String)atributos.get("nacion-id"));
							nmNacionIdFER.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/locaciones/properties/paises.xml"),(String)atributos.get("nacion-id"))+")");
						}
						if (atributos.containsKey("nombres") && (!atributos.get("nombres").equals("")))
							nombreFER.setText((String)atributos.get("nombres"));
						if (atributos.containsKey("direccion") && (!atributos.get("direccion").equals("")))
							direccionFER.setText((String)atributos.get("direccion"));
						if (atributos.containsKey("codigo-pais") && (!atributos.get("codigo-pais").equals(""))){
							paisFER.setText((String)atributos.get("codigo-pais"));
							nmPaisFER.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/locaciones/properties/paises.xml"),(String)atributos.get("codigo-pais"))+")");
						}						
					}
				}
			}
		}catch(Exception e){
			// Any failure, including a lookup error in the properties files, is only printed.
			// Fields set before the failure keep their new values, so the form can be partly
			// loaded.
			e.printStackTrace();
		}
	}
	/**
	 * Uses the same attribute mapping as load but reads the Participaciones container of a single
	 * cpf item, and recognises only REM, DES and CONS. The issuer and railway tabs therefore keep
	 * their current contents.
	 */
	public void loadPartFirstCPF(ContainerItem item){
		try{
			// With no Participaciones container nothing changes and no error is shown.
			if (item.existContainer("Participaciones")){
				Enumeration<ContainerItem> items = item.getContainer("Participaciones").getItems();
				while ( items.hasMoreElements() ) {
					Properties atributos = items.nextElement().getAttributes();
					if (atributos.get("nombre").equals("REM")){
						if (atributos.containsKey("valor-id") && (!atributos.get("valor-id").equals("")))
							valorIdREM.setText((String)atributos.get("valor-id"));
						if (atributos.containsKey("tipo-id") && (!atributos.get("tipo-id").equals("")))
							tpIdREM.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml"),(String)atributos.get("tipo-id")));
						if (atributos.containsKey("nacion-id") && (!atributos.get("nacion-id").equals(""))){
							nacionREM.setText((String)atributos.get("nacion-id"));
							nmNacionIdREM.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/locaciones/properties/paises.xml"),(String)atributos.get("nacion-id"))+")");
						}
						if (atributos.containsKey("nombres") && (!atributos.get("nombres").equals("")))
							nombreREM.setText((String)atributos.get("nombres"));
						if (atributos.containsKey("direccion") && (!atributos.get("direccion").equals("")))
							direccionREM.setText((String)atributos.get("direccion"));
						if (atributos.containsKey("codigo-pais") && (!atributos.get("codigo-pais").equals(""))){
							paisREM.setText((String)atributos.get("codigo-pais"));
							nmPaisREM.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/locaciones/properties/paises.xml"),(String)atributos.get("codigo-pais"))+")");
						}
					}
					if (atributos.get("nombre").equals("DES")){
						if (atributos.containsKey("valor-id") && (!atributos.get("valor-id").equals("")))
							valorIdDES.setText((String)atributos.get("valor-id"));
						if (atributos.containsKey("tipo-id") && (!atributos.get("tipo-id").equals("")))
							tpIdDES.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml"),(String)atributos.get("tipo-id")));
						if (atributos.containsKey("nacion-id") && (!atributos.get("nacion-id").equals(""))){
							nacionDES.setText((String)atributos.get("nacion-id"));
							nmNacionIdDES.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/locaciones/properties/paises.xml"),(String)atributos.get("nacion-id"))+")");
						}
						if (atributos.containsKey("nombres") && (!atributos.get("nombres").equals("")))
							nombreDES.setText((String)atributos.get("nombres"));
						if (atributos.containsKey("direccion") && (!atributos.get("direccion").equals("")))
							direccionDES.setText((String)atributos.get("direccion"));
						if (atributos.containsKey("codigo-pais") && (!atributos.get("codigo-pais").equals(""))){
							paisDES.setText((String)atributos.get("codigo-pais"));
							nmPaisDES.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/locaciones/properties/paises.xml"),(String)atributos.get("codigo-pais"))+")");
						}						
					}
					if (atributos.get("nombre").equals("CONS")){
						if (atributos.containsKey("valor-id") && (!atributos.get("valor-id").equals("")))
							valorIdCON.setText((String)atributos.get("valor-id"));
						if (atributos.containsKey("tipo-id") && (!atributos.get("tipo-id").equals("")))
							tpIdCON.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml"),(String)atributos.get("tipo-id")));
						if (atributos.containsKey("nacion-id") && (!atributos.get("nacion-id").equals(""))){
							nacionCON.setText((String)atributos.get("nacion-id"));
							nmNacionIdCON.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/locaciones/properties/paises.xml"),(String)atributos.get("nacion-id"))+")");
						}
						if (atributos.containsKey("nombres") && (!atributos.get("nombres").equals("")))
							nombreCON.setText((String)atributos.get("nombres"));
						if (atributos.containsKey("direccion") && (!atributos.get("direccion").equals("")))
							direccionCON.setText((String)atributos.get("direccion"));
						if (atributos.containsKey("codigo-pais") && (!atributos.get("codigo-pais").equals(""))){
							paisCON.setText((String)atributos.get("codigo-pais"));
							nmPaisCON.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/locaciones/properties/paises.xml"),(String)atributos.get("codigo-pais"))+")");
						}						
					}
				}
			}
		}catch(Exception e){
			// As in load, a failure is printed and the items after it are left unloaded.
			e.printStackTrace();
		}
	}
	/**
	 * Validates the tabs in the order sender, recipient, consignee, issuer, railway company and
	 * builds JAXB participation objects from the trimmed texts. The do/while(false) wrapper lets
	 * each failed check show its message and break straight to the end. On a break neither cpf nor
	 * doc is changed and false is returned; only when every check passes are both lists attached
	 * and true returned.
	 */
	public boolean create(Documento doc, DocumentoType.CpfsType.CpfType cpf){
		ObjectFactory objectFactory = new ObjectFactory();
		// ok is the result. vacio records a failed check. tipOk records that at least one field
		// was copied into the current participant, and it is reset after each participant is
		// added.
		boolean ok     = false;
		boolean tipOk = false;
		boolean vacio = false;
		try{
			do{
		DocumentoType.CpfsType.CpfType.ParticipacionesType parCpf = objectFactory.createDocumentoTypeCpfsTypeCpfTypeParticipacionesType();
		// One error box is reused for every validation message; each failure sets the text, opens
		// it modally and then breaks.
		MessageBox msg  = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES); msg.setText("Participantes");
		//REMITENTE
		DocumentoType.CpfsType.CpfType.ParticipacionesType.ParticipacionType objRem = objectFactory.createDocumentoTypeCpfsTypeCpfTypeParticipacionesTypeParticipacionType();
		// A given id value must pass isRutValido together with the selected type, and a type then
		// becomes mandatory. With a value but an empty type, isRutValido sees the empty type
		// first, and the missing-type message appears only if that call passes.
		if (!valorIdREM.getText().trim().equals("")){
			if (!Util.isRutValido(valorIdREM.getText().trim(),tpIdREM.getText().trim())){
				msg.setMessage("El Valor Id del Remitente es inválido"); msg.open(); vacio=true;break;}
			objRem.setValorId(valorIdREM.getText().trim()); tipOk = true;
			if (!tpIdREM.getText().trim().equals("")){ 
				objRem.setTipoId(tpIdREM.getText().trim()); tipOk = true;
			}else{
				msg.setMessage("Debe ingresar Tipo Id del Remitente"); msg.open(); vacio=true; break;
			}
		}else{
			// With no id value, the RUT type is rejected in any letter case, while other types or
			// no type are accepted without a value.
			if (tpIdREM.getText().trim().toLowerCase().equals("rut")){
				msg.setMessage("Si el tipo de Id es RUT, debe ingresar Valor Id del Remitente"); msg.open(); vacio=true; break;
			}
		}
		// Nation, address and country are optional and copied only when non-empty, but the name is
		// required and its absence stops the whole save.
		if (!nacionREM.getText().trim().equals("")){ objRem.setNacionId(nacionREM.getText().trim()); tipOk = true; }
		if (!nombreREM.getText().trim().equals("")){
			objRem.setNombres(nombreREM.getText().trim()); tipOk = true;
		}else{
			msg.setMessage("Debe ingresar Nombre del Remitente"); msg.open(); vacio=true; break;
		}
		if (!direccionREM.getText().trim().equals("")){ objRem.setDireccion(direccionREM.getText().trim()); tipOk = true; }
		if (!paisREM.getText().trim().equals("")){ objRem.setCodigoPais(paisREM.getText().trim()); tipOk = true; }
		// Tags the object with role REM and appends it to the cpf list. tipOk is cleared so the
		// next participant's check starts from false.
		if (tipOk){
			objRem.setNombre("REM");
			parCpf.getParticipacion().add(objRem);
			tipOk = false;
		}else{
			msg.setMessage("Debe ingresar Remitente"); msg.open(); vacio=true; break;
		}
		
		//-------------------------------------------------------------------------------------------------------------------------------
		//DESTINATARIO
		DocumentoType.CpfsType.CpfType.ParticipacionesType.ParticipacionType objDes = objectFactory.createDocumentoTypeCpfsTypeCpfTypeParticipacionesTypeParticipacionType();
		// The recipient follows exactly the sender rules and is tagged DES.
		if (!valorIdDES.getText().trim().equals("")){
			if (!Util.isRutValido(valorIdDES.getText().trim(),tpIdDES.getText().trim())){
				msg.setMessage("El Valor Id del Destinatario es inválido"); msg.open(); vacio=true; break;}
			objDes.setValorId(valorIdDES.getText().trim()); tipOk = true;
			if (!tpIdDES.getText().trim().equals("")){ 
				objDes.setTipoId(tpIdDES.getText().trim()); tipOk = true;
			}else{
				msg.setMessage("Debe ingresar Tipo Id del Destinatario"); msg.open(); vacio=true; break;
			}
		}else{
			if (tpIdDES.getText().trim().toLowerCase().equals("rut")){
				msg.setMessage("Si el tipo de Id es RUT, debe ingresar Valor Id del Destinatario"); msg.open(); vacio=true; break;
			}
		}
		if (!nacionDES.getText().trim().equals("")){ objDes.setNacionId(nacionDES.getText().trim()); tipOk = true; }
		if (!nombreDES.getText().trim().equals("")){
			objDes.setNombres(nombreDES.getText().trim()); tipOk = true;
		}else{
			msg.setMessage("Debe ingresar Nombre del Destinatario"); msg.open(); vacio=true; break;
		}
		if (!direccionDES.getText().trim().equals("")){ objDes.setDireccion(direccionDES.getText().trim()); tipOk = true; }
		if (!paisDES.getText().trim().equals("")){ objDes.setCodigoPais(paisDES.getText().trim()); tipOk = true; }
		if (tipOk){
			objDes.setNombre("DES");
			parCpf.getParticipacion().add(objDes);
			tipOk = false;
		}else{
			msg.setMessage("Debe ingresar Destinatario"); msg.open(); vacio=true; break;
		}
		
		//-------------------------------------------------------------------------------------------------------------------------------
		//CONSIGNATARIO
		DocumentoType.CpfsType.CpfType.ParticipacionesType.ParticipacionType objCon = objectFactory.createDocumentoTypeCpfsTypeCpfTypeParticipacionesTypeParticipacionType();
		// The consignee follows the same rules and is tagged CONS, the name load and
		// loadPartFirstCPF look for.
		if (!valorIdCON.getText().trim().equals("")){
			if (!Util.isRutValido(valorIdCON.getText().trim(),tpIdCON.getText().trim())){
				msg.setMessage("El Valor Id del Consignatario es inválido"); msg.open(); vacio=true; break;}
			objCon.setValorId(valorIdCON.getText().trim()); tipOk = true;
			if (!tpIdCON.getText().trim().equals("")){ 
				objCon.setTipoId(tpIdCON.getText().trim()); tipOk = true;
			}else{
				msg.setMessage("Debe ingresar Tipo Id del Consignatario"); msg.open(); vacio=true; break;
			}
		}else{
			if (tpIdCON.getText().trim().toLowerCase().equals("rut")){
				msg.setMessage("Si el tipo de Id es RUT, debe ingresar Valor Id del Consignatario"); msg.open(); vacio=true; break;
			}
		}
		if (!nacionCON.getText().trim().equals("")){ objCon.setNacionId(nacionCON.getText().trim()); tipOk = true; }
		if (!nombreCON.getText().trim().equals("")){
			objCon.setNombres(nombreCON.getText().trim()); tipOk = true;
		}else{
			msg.setMessage("Debe ingresar Nombre del Consignatario"); msg.open(); vacio=true; break;
		}
		if (!direccionCON.getText().trim().equals("")){ objCon.setDireccion(direccionCON.getText().trim()); tipOk = true; }
		if (!paisCON.getText().trim().equals("")){ objCon.setCodigoPais(paisCON.getText().trim()); tipOk = true; }
		if (tipOk){
			objCon.setNombre("CONS");
			parCpf.getParticipacion().add(objCon);
			tipOk = false;
		}else{
			msg.setMessage("Debe ingresar Consignatario"); msg.open(); vacio=true; break;
		}
		//-------------------------------------------------------------------------------------------------------------------------------
		//DATOS DEL DOCUMENTO
		DocumentoType.ParticipacionesType parDoc = objectFactory.createDocumentoTypeParticipacionesType();
		//EMISOR
		if (!valorIdEMI.getText().trim().equals("") || !nombreEMI.getText().trim().equals("")){
			// The issuer uses the document-level participation type, not the cpf one. This block
			// runs only when the id value or name is filled, so an empty Emisor tab adds nothing
			// to doc. Once either is entered the usual rules apply: filling only the id value
			// still fails with the missing-name message.
			DocumentoType.ParticipacionesType.ParticipacionType objEmi = objectFactory.createDocumentoTypeParticipacionesTypeParticipacionType();
			if (!valorIdEMI.getText().trim().equals("")){
				if (!Util.isRutValido(valorIdEMI.getText().trim(),tpIdEMI.getText().trim())){
					msg.setMessage("El Valor Id del Emisor es inválido"); msg.open(); vacio=true; break;}
				objEmi.setValorId(valorIdEMI.getText().trim()); tipOk = true;
				if (!tpIdEMI.getText().trim().equals("")){ 
					objEmi.setTipoId(tpIdEMI.getText().trim()); tipOk = true;
				}else{
					msg.setMessage("Debe ingresar Tipo Id del Emisor"); msg.open(); vacio=true; break;
				}
			}else{
				if (tpIdEMI.getText().trim().toLowerCase().equals("rut")){
					msg.setMessage("Si el tipo de Id es RUT, debe ingresar Valor Id del Emisor"); msg.open(); vacio=true; break;
				}
			}
			if (!nacionEMI.getText().trim().equals("")){ objEmi.setNacionId(nacionEMI.getText().trim()); tipOk = true; }
			if (!nombreEMI.getText().trim().equals("")){
				objEmi.setNombres(nombreEMI.getText().trim()); tipOk = true;
			}else{
				msg.setMessage("Debe ingresar Nombre del Emisor"); msg.open(); vacio=true; break;
			}
			if (!direccionEMI.getText().trim().equals("")){ objEmi.setDireccion(direccionEMI.getText().trim()); tipOk = true; }
			if (!paisEMI.getText().trim().equals("")){ objEmi.setCodigoPais(paisEMI.getText().trim()); tipOk = true; }
			if (tipOk){
				objEmi.setNombre("EMI");
				parDoc.getParticipacion().add(objEmi);
				tipOk = false;
			}
		}
		
		//SOLLENEX
		DocumentoType.ParticipacionesType.ParticipacionType objFer = objectFactory.createDocumentoTypeParticipacionesTypeParticipacionType();
			// Unlike the issuer, the railway company is checked every time. An empty tab whose
			// type is not RUT stops at the missing-name message, and create returns false.
			if (!valorIdFER.getText().trim().equals("")){
				if (!Util.isRutValido(valorIdFER.getText().trim(),tpIdFER.getText().trim())){
					msg.setMessage("El Valor Id del Compañía Ferroviaria es inválido"); msg.open(); vacio=true; break;}
				objFer.setValorId(valorIdFER.getText().trim()); tipOk = true;
				if (!tpIdFER.getText().trim().equals("")){ 
					objFer.setTipoId(tpIdFER.getText().trim()); tipOk = true;
				}else{
					msg.setMessage("Debe ingresar Tipo Id del Compañía Ferroviaria"); msg.open(); vacio=true; break;
				}
			}else{
				if (tpIdFER.getText().trim().toLowerCase().equals("rut")){
					msg.setMessage("Si el tipo de Id es RUT, debe ingresar Valor Id del Compañía Ferroviaria"); msg.open(); vacio=true; break;
				}
			}
			if (!nacionFER.getText().trim().equals("")){ objFer.setNacionId(nacionFER.getText().trim()); tipOk = true; }
			if (!nombreFER.getText().trim().equals("")){
				objFer.setNombres(nombreFER.getText().trim()); tipOk = true;
			}else{
				msg.setMessage("Debe ingresar Nombre del Compañía Ferroviaria"); msg.open(); vacio=true; break;
			}
			if (!direccionFER.getText().trim().equals("")){ objFer.setDireccion(direccionFER.getText().trim()); tipOk = true; }
			if (!paisFER.getText().trim().equals("")){ objFer.setCodigoPais(paisFER.getText().trim()); tipOk = true; }
			// Appended after the issuer in the same document-level list and tagged FER.
			if (tipOk){
				objFer.setNombre("FER");
				parDoc.getParticipacion().add(objFer);
				tipOk = false;
			}
				
		
		// Reached only when no check broke out; both lists are attached together, so a failed
		// validation never leaves cpf or doc half updated.
		if (vacio ==false){
			cpf.setParticipaciones(parCpf);
			doc.setParticipaciones(parDoc);
			ok = true;
		}
			}while (false);
		}catch(Exception e){
			// Exceptions thrown by a widget, an object factory or isRutValido are printed and
			// reported in a generic box titled with the system name, and ok stays false.
			e.printStackTrace();
			MessageBox msg  = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
			msg.setText(VersionAction.getNmSistema() + " (Participantes)");
			msg.setMessage("Error en el ingreso de datos");
			msg.open();
		}
		return ok;
	}
	/**
	 * Opens a small modal window with the country list from Pais and two buttons. Aceptar writes
	 * the code of the selected entry into campoCod and the entry text, in parentheses, into
	 * objGlosa, then closes; Cerrar closes without changes. The method returns right after
	 * shell.open, so the fields are updated later by the listener, not by this call.
	 */
	private void getPaises(Campo campoCod, Label objGlosa, String titulo){
		final Shell shell    = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
		shell.setSize(275, 155);
		shell.setText(titulo);
		shell.setImage(this.winLogo);
	    shell.setBackground(new org.eclipse.swt.graphics.Color(parent.getDisplay(), 255, 255, 255));		
		// Centres the dialog after its size is set, so the final size is what gets centred.
		Util.centraVentana(shell);
		final Pais paises = new Pais(shell);
		Button btnAceptar = new Button(shell, SWT.NONE); btnAceptar.setSize(80, 25); btnAceptar.setLocation(53, 90); btnAceptar.setText("Aceptar");
		btnAceptar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// getCodigo maps the visible list text back to its code through the document Pais
				// loaded. Selecting an entry writes its code into the field and "(" + entry + ")"
				// beside it, the same caption format load builds from paises.xml.
				campoCod.setText(paises.getCodigo(paises.getDocJAXB(), paises.getLista().getText()));
				objGlosa.setText("(" + paises.getLista().getText() + ")");
				shell.close();
			}
		});
		Button btnCerrar = new Button(shell, SWT.NONE); btnCerrar.setSize(80, 25); btnCerrar.setLocation(138, 90); btnCerrar.setText("Cerrar");
		btnCerrar.addListener(SWT.Selection, new Listener() { public void handleEvent(Event event) { shell.close(); } });
		shell.open();
	}

	/**
	 * Prefills the issuer tab from conf/emisor.xml when the file exists, unmarshalling it with a
	 * JAXB context for the issuer schema package. A missing file leaves the tab empty without any
	 * message, and read or parse errors are only printed. Each value is applied only when
	 * non-null; the file's nationality fills the nation code and its caption, and no country code
	 * is set from it.
	 */
	private void setDataEMI(){
		try {
				File fileEmi = new File(Util.getPATH() + "/conf/emisor.xml");
				// Paths here and elsewhere in the class are joined onto Util.getPATH().
				if (fileEmi.exists()) {
					JAXBContext emisor = JAXBContext.newInstance("sollenex.emisor.schema");
					Unmarshaller unmarshaller = emisor.createUnmarshaller();
					sollenex.emisor.schema.Documento emisorObj = (sollenex.emisor.schema.Documento) unmarshaller.unmarshal(fileEmi);
					if (emisorObj.getValorId() !=null)
						valorIdEMI.setText(emisorObj.getValorId());
					if (emisorObj.getTipoId()!=null)
						tpIdEMI.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml"), emisorObj.getTipoId()));
					if (emisorObj.getNombre()!=null)
						nombreEMI.setText(emisorObj.getNombre());
					if (emisorObj.getDireccion()!=null)
						direccionEMI.setText(emisorObj.getDireccion());
					if (emisorObj.getNacionalidad()!=null){
						nacionEMI.setText(emisorObj.getNacionalidad());
						// The caption is built like the one in load: the description for the
						// nationality code from paises.xml, wrapped in parentheses.
						nmNacionIdEMI.setText("(" + PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/locaciones/properties/paises.xml"), emisorObj.getNacionalidad()) + ")");
					}
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
