/*
 * Builds and drives the SWT form where the three parties of a CPF are entered: sender (Remitente,
 * key REM), recipient (Destinatario, DES) and consignee (Consignatario, CONS). The constructor
 * calls init, which puts a tab folder inside a Group. It gives each tab the same fields, plus two
 * buttons that open the modal country picker from getPaises. load copies the attributes of a
 * container's Participaciones children back into the matching tab. create validates the three tabs
 * in order and, only when all of them pass, attaches a new Participaciones element to the given
 * CPF. The keys written by create are the same ones load matches, so saved data reloads into the
 * same tabs.
 */
package cpf.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.Campo;
import gui.componentes.Lista;
import gui.util.Util;

import java.util.Enumeration;
import java.util.Properties;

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

import tif.schema.DocumentoType;
import tif.schema.ObjectFactory;

/**
 * Clase que crea el componente Participantes utilizada para el
 * Ingreso de Participantes para un CPF
 */
public class Participantes {

	/**
	 * Parent, color, font and logo are kept from the constructor so that init, and the country
	 * dialog built later by getPaises, can reuse them.
	 */
	private Composite   parent;
	/**
	 * The outer Group is created in init, so setPropiedades works only after construction.
	 */
	private Group       composite;
	private Color       guiColor;
	private Image       winLogo;
	private Font        fuente;

	/**
	 * Remitente widgets. The Destinatario and Consignatario groups below repeat the same eight
	 * fields, and each method handles the three groups with identical code.
	 */
	private Campo valorIdREM;
	private Lista tpIdREM;
	private Campo nombreREM;
	private Campo direccionREM;
	private Campo nacionREM;
	private Campo paisREM;
	/**
	 * These labels show the parenthesized name for the code in nacionREM and paisREM; they are
	 * display only, and create never reads them.
	 */
	private Label nmNacionIdREM;
	private Label nmPaisREM;

	private Campo valorIdDES;
	private Lista tpIdDES;
	private Campo nombreDES;
	private Campo direccionDES;
	private Campo nacionDES;
	private Campo paisDES;
	private Label nmNacionIdDES;
	private Label nmPaisDES;

	private Campo valorIdCON;
	private Lista tpIdCON;
	private Campo nombreCON;
	private Campo direccionCON;
	private Campo nacionCON;
	private Campo paisCON;
	private Label nmNacionIdCON;
	private Label nmPaisCON;
	
	/**
	 * Constructor de la clase Participantes
	 * @param parent Composite donde se desplega el component
	 * @param guiColor Color de los componentes del componente
	 * @param fuente Tipo de letras de los componentes del componente
	 * @param winLogo Imagen del lado izquierdo
	 */
	public Participantes(Composite parent,Color guiColor,Font fuente,Image winLogo){
		this.parent   = parent;
		this.guiColor = guiColor;
		this.fuente   = fuente;
		this.winLogo  = winLogo;
		// init builds all widgets right away, so parent must already exist and must not be
		// disposed when this object is built.
		init();
	}
	
	/**
	 * Places the outer Group in parent coordinates; init gives every inner control fixed bounds
	 * but leaves the group itself unsized, so this call decides how much of the form is visible.
	 */
	public void setPropiedades(int x,int y,int ancho,int alto){
		composite.setBounds(new Rectangle(x, y, ancho, alto));
	}
	
	/**
	 * Each call creates a new Group under parent and rebinds every widget field to it, so calling
	 * it again after construction points all fields at a second copy of the form.
	 */
	public void init(){
		composite = new Group(parent,SWT.NONE);
		composite.setBackground(guiColor);
		composite.setFont(fuente);
		composite.setText("Participantes");
		
		// The folder sits at a fixed offset inside the group, below the group caption; every field
		// coordinate in the tabs is likewise absolute, relative to its tab.
		CTabFolder tabFolder = new CTabFolder(composite,SWT.BORDER);
	    tabFolder.setBounds(new Rectangle(10,20,790,100));
	    tabFolder.setBackground(guiColor);
	    tabFolder.setSelectionBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
	
	    // The type codes are read once and shared by all three lists. The path is under
	    // Util.getPATH().
	    String[] listaCodigo = PropertiesUtil.getListaCodigo(
     		   PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/ferroviario/gui/properties/tipo-id.xml"));
	    
		Composite objREM = new Composite(tabFolder,SWT.NONE);
		objREM.setBackground(guiColor);

		CTabItem itemREM = new CTabItem(tabFolder,SWT.NONE);
		itemREM.setText("Remitente");
		itemREM.setControl(objREM);
		// Selecting the Remitente item makes it the tab shown first.
		tabFolder.setSelection(itemREM);
		
		valorIdREM = new Campo(objREM);
		valorIdREM.setPropiedades(10, 20, 55, 100);
		valorIdREM.setEtiqueta("Valor Id");
		valorIdREM.setTextLimit(255);

		tpIdREM = new Lista(objREM,listaCodigo);
		tpIdREM.setPropiedades(165, 20, 0, 70);
        // Picking RUT fills the nation with CL and the label with (Chile); any other type clears
        // both, replacing a nation the user may have chosen with the button. The listener reads
        // nacionREM and nmNacionIdREM only when it fires, which is after init has assigned them
        // further down.
        tpIdREM.getLista().addListener (SWT.Selection, new Listener () {
        public void handleEvent (Event e){
        	if (tpIdREM.getLista().getText().equals("RUT")){
        		nacionREM.setText("CL");
        		nmNacionIdREM.setText("(Chile)");
        	}else{
        		nacionREM.setText("");
        		nmNacionIdREM.setText("");
        	}
        }});
        		
		Button btnNacionIdREM = new Button(objREM,SWT.NONE);
		btnNacionIdREM.setSize(55, 20);
		btnNacionIdREM.setLocation(250, 18);
		btnNacionIdREM.setText("Nación Id");
		// Fills nacionREM and its label through the modal picker; the title argument is only the
		// dialog caption.
		btnNacionIdREM.addListener (SWT.Selection, new Listener () {
			public void handleEvent (Event e){
				getPaises(nacionREM,nmNacionIdREM,"Nación Id");
			}});
	
		nacionREM = new Campo(objREM);
		nacionREM.setPropiedades(308, 20, 0, 40);
		// Code fields accept two characters, the length of the codes that the picker and the RUT
		// listener write.
		nacionREM.setTextLimit(2);
		
		nmNacionIdREM = new Label(objREM,SWT.NONE);
		nmNacionIdREM.setBounds(351, 20, 100, 15);
		nmNacionIdREM.setBackground(guiColor);
		
		nombreREM = new Campo(objREM);
		nombreREM.setPropiedades(475, 20, 45, 250);
		nombreREM.setEtiqueta("Nombre");
		nombreREM.setTextLimit(255);

		direccionREM = new Campo(objREM);
		direccionREM.setPropiedades(10, 45, 55, 330);
		direccionREM.setEtiqueta("Dirección");
		direccionREM.setTextLimit(255);

		Button btnPaisREM = new Button(objREM,SWT.NONE);
		btnPaisREM.setBounds(475, 43, 42, 20);
		btnPaisREM.setText("País");
		btnPaisREM.addListener (SWT.Selection, new Listener () {
			public void handleEvent (Event e){
				// Same picker as the nation button, but it targets the country code that goes with
				// the address.
				getPaises(paisREM,nmPaisREM,"País");
			}});

		paisREM = new Campo(objREM);
		paisREM.setPropiedades(520, 45, 0, 40);
		paisREM.setTextLimit(2);
		
		nmPaisREM = new Label(objREM,SWT.NONE);
		nmPaisREM.setBounds(563, 45, 163, 15);
		nmPaisREM.setBackground(guiColor);

		// Destinatario tab: same layout and behaviour as Remitente, bound to the DES fields.
		Composite objDes = new Composite(tabFolder,SWT.NONE);
		objDes.setBackground(guiColor);

		CTabItem itemDes = new CTabItem(tabFolder,SWT.NONE);
		itemDes.setText("Destinatario");
		itemDes.setControl(objDes);
		
		valorIdDES = new Campo(objDes);
		valorIdDES.setPropiedades(10, 20, 55, 100);
		valorIdDES.setEtiqueta("Valor Id");
		valorIdDES.setTextLimit(255);

		tpIdDES = new Lista(objDes,listaCodigo);
		tpIdDES.setPropiedades(165, 20, 0, 70);
        // Same RUT rule as the Remitente list, applied to the DES nation field and label.
        tpIdDES.getLista().addListener (SWT.Selection, new Listener () {
        public void handleEvent (Event e){
        	if (tpIdDES.getLista().getText().equals("RUT")){
        		nacionDES.setText("CL");
        		nmNacionIdDES.setText("(Chile)");
        	}else{
        		nacionDES.setText("");
        		nmNacionIdDES.setText("");
        	}
        }});
		
		Button btnNacionIdDES = new Button(objDes,SWT.NONE);
		btnNacionIdDES.setSize(55, 20);
		btnNacionIdDES.setLocation(250, 18);
		btnNacionIdDES.setText("Nación Id");
		btnNacionIdDES.addListener (SWT.Selection, new Listener () {
			public void handleEvent (Event e){
				getPaises(nacionDES,nmNacionIdDES,"Nación Id");
			}});
	
		nacionDES = new Campo(objDes);
		nacionDES.setPropiedades(308, 20, 0, 40);
		nacionDES.setTextLimit(2);
		
		nmNacionIdDES = new Label(objDes,SWT.NONE);
		nmNacionIdDES.setBounds(351, 20, 100, 15);
		nmNacionIdDES.setBackground(guiColor);
		
		nombreDES = new Campo(objDes);
		nombreDES.setPropiedades(475, 20, 45, 250);
		nombreDES.setEtiqueta("Nombre");
		nombreDES.setTextLimit(255);

		direccionDES = new Campo(objDes);
		direccionDES.setPropiedades(10, 45, 55, 330);
		direccionDES.setEtiqueta("Dirección");
		direccionDES.setTextLimit(255);

		Button btnPaisDES = new Button(objDes,SWT.NONE);
		btnPaisDES.setBounds(475, 43, 42, 20);
		btnPaisDES.setText("País");
		btnPaisDES.addListener (SWT.Selection, new Listener () {
			public void handleEvent (Event e){
				getPaises(paisDES,nmPaisDES,"País");
			}});

		paisDES = new Campo(objDes);
		paisDES.setPropiedades(520, 45, 0, 40);
		paisDES.setTextLimit(2);
		
		nmPaisDES = new Label(objDes,SWT.NONE);
		nmPaisDES.setBounds(563, 45, 163, 15);
		nmPaisDES.setBackground(guiColor);

		// Consignatario tab, bound to the CON fields; its participation key is CONS rather than
		// CON.
		Composite objCon = new Composite(tabFolder,SWT.NONE);
		objCon.setBackground(guiColor);

		CTabItem itemCon = new CTabItem(tabFolder,SWT.NONE);
		itemCon.setText("Consignatario");
		itemCon.setControl(objCon);
		
		valorIdCON = new Campo(objCon);
		valorIdCON.setPropiedades(10, 20, 55, 100);
		valorIdCON.setEtiqueta("Valor Id");
		valorIdCON.setTextLimit(255);

		tpIdCON = new Lista(objCon,listaCodigo);
		tpIdCON.setPropiedades(165, 20, 0, 70);
        // Same RUT rule, applied to the CON nation field and label.
        tpIdCON.getLista().addListener (SWT.Selection, new Listener () {
        public void handleEvent (Event e){
        	if (tpIdCON.getLista().getText().equals("RUT")){
        		nacionCON.setText("CL");
        		nmNacionIdCON.setText("(Chile)");
        	}else{
        		nacionCON.setText("");
        		nmNacionIdCON.setText("");
        	}
        }});
		
		Button btnNacionIdCON = new Button(objCon,SWT.NONE);
		btnNacionIdCON.setSize(55, 20);
		btnNacionIdCON.setLocation(250, 18);
		btnNacionIdCON.setText("Nación Id");
		btnNacionIdCON.addListener (SWT.Selection, new Listener () {
			public void handleEvent (Event e){
				getPaises(nacionCON,nmNacionIdCON,"Nación Id");
			}});
	
		nacionCON = new Campo(objCon);
		nacionCON.setPropiedades(308, 20, 0, 40);
		nacionCON.setTextLimit(2);
		
		nmNacionIdCON = new Label(objCon,SWT.NONE);
		nmNacionIdCON.setBounds(351, 20, 100, 15);
		nmNacionIdCON.setBackground(guiColor);
		
		nombreCON = new Campo(objCon);
		nombreCON.setPropiedades(475, 20, 45, 250);
		nombreCON.setEtiqueta("Nombre");
		nombreCON.setTextLimit(255);

		direccionCON = new Campo(objCon);
		direccionCON.setPropiedades(10, 45, 55, 330);
		direccionCON.setEtiqueta("Dirección");
		direccionCON.setTextLimit(255);

		Button btnPaisCON = new Button(objCon,SWT.NONE);
		btnPaisCON.setBounds(475, 43, 42, 20);
		btnPaisCON.setText("País");
		btnPaisCON.addListener (SWT.Selection, new Listener () {
			public void handleEvent (Event e){
				getPaises(paisCON,nmPaisCON,"País");
			}});

		paisCON = new Campo(objCon);
		paisCON.setPropiedades(520, 45, 0, 40);
		paisCON.setTextLimit(2);
		
		nmPaisCON = new Label(objCon,SWT.NONE);
		nmPaisCON.setBounds(563, 45, 163, 15);
		nmPaisCON.setBackground(guiColor);
		
	}

	/**
	 * Dispara la carga de información de la clase Participantes con información existente
	 * @param container Nodo Participantes el cual debe cargarse en la GUI
	 */
	public void load(ContainerItem container){
		// Any exception in the loop is only printed, so a failing item leaves the tabs partly
		// filled with whatever was loaded before it.
		try{
			// A container without Participaciones leaves every field as it is.
			if (container.existContainer("Participaciones")){
				Enumeration e = container.getContainer("Participaciones").getItems();
			    for (; e.hasMoreElements();){
			    	// Each child carries one participant as flat attributes; its nombre attribute
			    	// selects the tab.
			    	Properties p = ((ContainerItem)e.nextElement()).getAttributes();

			    	// The nombre value is read without a containsKey check, so a child lacking it
			    	// throws and ends the load through the catch.
			    	if (p.get("nombre").equals("REM")){
			    		// Missing or empty attributes are skipped, so the field keeps whatever
			    		// text it had; load never clears a field.
			    		if (p.containsKey("valor-id") && !p.get("valor-id").equals("") ) 
			    			valorIdREM.setText((String)p.get("valor-id"));
			    		// The stored type code is looked up in tipo-id.xml through
			    		// PropertiesUtil.getIdCodigo, and that result is what setSeleccion
			    		// receives; the file is read again for every item that has a type.
			    		if (p.containsKey("tipo-id") && !p.get("tipo-id").equals("") ) 
			    			tpIdREM.setSeleccion(PropertiesUtil.getIdCodigo(
			    					   PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/ferroviario/gui/properties/tipo-id.xml")
			    					   ,(String)p.get("tipo-id")));
			    		if (p.containsKey("nacion-id") && !p.get("nacion-id").equals("")){
			    			nacionREM.setText((String)p.get("nacion-id"));
			    			// The label gets the glosa from paises.xml for the stored code,
			    			// wrapped in parentheses like the text that the picker and the RUT
			    			// listener write.
			    			nmNacionIdREM.setText("("+PropertiesUtil.getGlosaCodigo(
			    					PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/locaciones/properties/paises.xml")
						    				,(String)p.get("nacion-id"))+")");
			    		}
			    		if (p.containsKey("nombres") && !p.get("nombres").equals("")) nombreREM.setText((String)p.get("nombres"));
			    		if (p.containsKey("direccion") && !p.get("direccion").equals("")) direccionREM.setText((String)p.get("direccion"));
			    		// The country code goes through the same lookup and label format as the
			    		// nation code.
			    		if (p.containsKey("codigo-pais") && !p.get("codigo-pais").equals("")){
			    			paisREM.setText((String)p.get("codigo-pais"));
			    			nmPaisREM.setText("("+PropertiesUtil.getGlosaCodigo(
			    					PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/locaciones/properties/paises.xml")
						    				,(String)p.get("codigo-pais"))+")");
			    		} 
			    	}
					
			    	// DES items fill the Destinatario tab by the same rules.
			    	if (p.get("nombre").equals("DES")){
			    		if (p.containsKey("valor-id") && !p.get("valor-id").equals("") ) 
			    			valorIdDES.setText((String)p.get("valor-id"));
			    		if (p.containsKey("tipo-id") && !p.get("tipo-id").equals("") ) 
			    			tpIdDES.setSeleccion(PropertiesUtil.getIdCodigo(
	 					    	PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/ferroviario/gui/properties/tipo-id.xml")
	 					    	,(String)p.get("tipo-id")));
			    		if (p.containsKey("nacion-id") && !p.get("nacion-id").equals("")){
			    			nacionDES.setText((String)p.get("nacion-id"));
			    			nmNacionIdDES.setText("("+PropertiesUtil.getGlosaCodigo(
			    					PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/locaciones/properties/paises.xml")
						    				,(String)p.get("nacion-id"))+")");
			    		}
			    		if (p.containsKey("nombres") && !p.get("nombres").equals("")) nombreDES.setText((String)p.get("nombres"));
			    		if (p.containsKey("direccion") && !p.get("direccion").equals("")) direccionDES.setText((String)p.get("direccion"));
			    		if (p.containsKey("codigo-pais") && !p.get("codigo-pais").equals("")){
			    			paisDES.setText((String)p.get("codigo-pais"));
			    			nmPaisDES.setText("("+PropertiesUtil.getGlosaCodigo(
			    					PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/locaciones/properties/paises.xml")
						    				,(String)p.get("codigo-pais"))+")");
			    		}
			    	}

			    	// Consignee items are stored under the key CONS, the value create writes for
			    	// the Consignatario tab.
			    	if (p.get("nombre").equals("CONS")){
			    		if (p.containsKey("valor-id") && !p.get("valor-id").equals("") ) 
			    			valorIdCON.setText((String)p.get("valor-id"));
			    		if (p.containsKey("tipo-id") && !p.get("tipo-id").equals("") ) 
			    			tpIdCON.setSeleccion(PropertiesUtil.getIdCodigo(
	 					    	PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/ferroviario/gui/properties/tipo-id.xml")
	 					    	,(String)p.get("tipo-id")));
			    		if (p.containsKey("nacion-id") && !p.get("nacion-id").equals("")){
			    			nacionCON.setText((String)p.get("nacion-id"));
			    			nmNacionIdCON.setText("("+PropertiesUtil.getGlosaCodigo(
			    					PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/locaciones/properties/paises.xml")
						    				,(String)p.get("nacion-id"))+")");
			    		}
			    		if (p.containsKey("nombres") && !p.get("nombres").equals("")) nombreCON.setText((String)p.get("nombres"));
			    		if (p.containsKey("direccion") && !p.get("direccion").equals("")) direccionCON.setText((String)p.get("direccion"));
			    		if (p.containsKey("codigo-pais") && !p.get("codigo-pais").equals("")){
			    			paisCON.setText((String)p.get("codigo-pais"));
			    			nmPaisCON.setText("("+PropertiesUtil.getGlosaCodigo(
			    					PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/locaciones/properties/paises.xml")
						    				,(String)p.get("codigo-pais"))+")");
			    		}
			    	}
				}
			}
		}catch(Exception e){e.printStackTrace();}
	}	

	/**
	 * Dispara la creación del componente de la clase Participantes desde la GUI al XML
	 * @param ctCpf objType el cual se utiliza para guardar en el esquema JAXB
	 * @return bolValido : Boolean que indica su el componente tiene la consistencia pertinente
	 */
	public boolean create(DocumentoType.CpfsType.CpfType ctCpf){
		// Validation runs Remitente, then Destinatario, then Consignatario. The first failing rule
		// shows one message and leaves the loop by break, so later tabs go unchecked and bolValido
		// stays false.
		ObjectFactory objFactory = new ObjectFactory(); 
		boolean bolValido = false;
		int bCancel = 0;
		int chk = 0;
		int tp = 0;
		try{
			// When control reaches the loop test, tp is always 0, because every tab that passes
			// ends by resetting it. The body therefore runs once, and each failure exits through a
			// break.
			do{
				// A fresh Participaciones object is filled and handed to ctCpf only at the end, so
				// a failed validation leaves ctCpf unchanged.
				DocumentoType.CpfsType.CpfType.ParticipacionesType ctPart = objFactory.createDocumentoTypeCpfsTypeCpfTypeParticipacionesType();
				// One error box is shared by every check; each failure sets its message and opens
				// it before breaking.
				MessageBox mbox = new MessageBox(parent.getShell(),SWT.ICON_ERROR|SWT.YES);
				mbox.setText("Participantes");

				// Remitente 
				DocumentoType.CpfsType.CpfType.ParticipacionesType.ParticipacionType ctRem = objFactory.createDocumentoTypeCpfsTypeCpfTypeParticipacionesTypeParticipacionType();

				// Trimmed text is used for every test and every stored value, so a field holding
				// only spaces counts as empty.
				if (!valorIdREM.getText().trim().equals("")){
					// When a value is present, Util.isRutValido receives the value and the
					// selected type; a false result rejects the tab before the type itself is
					// checked.
					if (Util.isRutValido(valorIdREM.getText().trim(),
							   tpIdREM.getText().trim())){
						ctRem.setValorId(valorIdREM.getText().trim());
						chk = 1;

						// A value with no type is rejected, so tipoId is written only together
						// with valorId.
						if (tpIdREM.getText().trim().equals("")){
							mbox.setMessage("Debe ingresar Tipo Id del Remitente");
							mbox.open();
							tp = 1;
							break;	   					
						}else{
							ctRem.setTipoId(tpIdREM.getText().trim());
							tp = 1;
						}
					} else{
						mbox.setMessage("El Valor Id del Remitente es inválido");
						mbox.open();
						chk = 1;
						break;	   					
					}
				}else{
					// Without a value, the only rule is that the type must not be RUT, compared
					// case-insensitively; any other type, or none, passes and is not stored.
					if (tpIdREM.getText().trim().toLowerCase().equals("rut")){
						mbox.setMessage("Si el tipo de Id es RUT, debe ingresar Valor Id del Remitente");
						mbox.open();
						chk = 1;
						break;	   					
					}
				}
				// Nation, address and country are optional and are copied only when non-empty.
				if (!nacionREM.getText().trim().equals("")){
					ctRem.setNacionId(nacionREM.getText().trim());
					chk = 1;
				}
				
				// The name is the one field every participant must have.
				if (nombreREM.getText().trim().equals("")){
					mbox.setMessage("Debe ingresar Nombre del Remitente");
					mbox.open();
					chk = 1;
					break;	   					
				}else{
					ctRem.setNombres(nombreREM.getText().trim());
					chk = 1;
				}

				if (!direccionREM.getText().trim().equals("")){
					ctRem.setDireccion(direccionREM.getText().trim());
					chk = 1;
				}
				
				if (!paisREM.getText().trim().equals("")){
					ctRem.setCodigoPais(paisREM.getText().trim());
					chk = 1;
				}
				
				if (chk==0){
					mbox.setMessage("Debe ingresar Remitente");
					mbox.open();
					tp = 1;
					break;	   					
				}else{
					// The key REM lets load put this entry back in the Remitente tab.
					ctRem.setNombre("REM");
					ctPart.getParticipacion().add(ctRem);
					tp = 0;
				}

				// Destinatario
				tp = 0;
				// The Destinatario checks mirror the Remitente ones, with their own messages.
				DocumentoType.CpfsType.CpfType.ParticipacionesType.ParticipacionType ctDes = objFactory.createDocumentoTypeCpfsTypeCpfTypeParticipacionesTypeParticipacionType();
				
				if (!valorIdDES.getText().trim().equals("")){
					if (Util.isRutValido(valorIdDES.getText().trim(),
							   tpIdDES.getText().trim())){
						ctDes.setValorId(valorIdDES.getText().trim());
						chk = 1;
						
						if (tpIdDES.getText().trim().equals("")){
							mbox.setMessage("Debe ingresar Tipo Id del Destinatario");
							mbox.open();
							tp = 1;
							break;	   					
						}else{
							ctDes.setTipoId(tpIdDES.getText().trim());
							tp = 1; 
						}
					} else{
						mbox.setMessage("El Valor Id del Destinatario es inválido");
						mbox.open();
						chk = 1;
						break;	   					
					}
				}else{
					if (tpIdDES.getText().trim().toLowerCase().equals("rut")){
						mbox.setMessage("Si el tipo de Id es RUT, debe ingresar Valor Id del Destinatario");
						mbox.open();
						chk = 1;
						break;	   					
					}
				}
				if (!nacionDES.getText().trim().equals("")){
					ctDes.setNacionId(nacionDES.getText().trim());
					chk = 1;
				}
				
				if (nombreDES.getText().trim().equals("")){
					mbox.setMessage("Debe ingresar Nombre del Destinatario");
					mbox.open();
					chk = 1;
					break;	   					
				}else{
					ctDes.setNombres(nombreDES.getText().trim());
					chk = 1;
				}

				if (!direccionDES.getText().trim().equals("")){
					ctDes.setDireccion(direccionDES.getText().trim());
					chk = 1;
				}
				
				if (!paisDES.getText().trim().equals("")){
					ctDes.setCodigoPais(paisDES.getText().trim());
					chk = 1;
				}
				
				if (chk==0){
					mbox.setMessage("Debe ingresar Destinatario");
					mbox.open();
					tp = 1;
					break;	   					
				}else{
					// Stored as DES, the key load matches for the Destinatario tab.
					ctDes.setNombre("DES");
					ctPart.getParticipacion().add(ctDes);
					tp = 0;
				}

				// Consignatario
				tp = 0;
				// The Consignatario checks follow the same rules.
				DocumentoType.CpfsType.CpfType.ParticipacionesType.ParticipacionType ctCon = objFactory.createDocumentoTypeCpfsTypeCpfTypeParticipacionesTypeParticipacionType();
				
				if (!valorIdCON.getText().trim().equals("")){
					if (Util.isRutValido(valorIdCON.getText().trim(),
							   tpIdCON.getText().trim())){
						ctCon.setValorId(valorIdCON.getText().trim());
						chk = 1;
						
						if (tpIdCON.getText().trim().equals("")){
							mbox.setMessage("Debe ingresar Tipo Id del Consignatario");
							mbox.open();
							tp = 1;
							break;	   					
						}else{
							ctCon.setTipoId(tpIdCON.getText().trim());
							tp = 1;
						}
					} else{
						mbox.setMessage("El Valor Id del Consignatario es inválido");
						mbox.open();
						chk = 1;
						break;	   					
					}
				}else{
					if (tpIdCON.getText().trim().toLowerCase().equals("rut")){
						mbox.setMessage("Si el tipo de Id es RUT, debe ingresar Valor Id del Consignatario");
						mbox.open();
						chk = 1;
						break;	   					
					}
				}
				if (!nacionCON.getText().trim().equals("")){
					ctCon.setNacionId(nacionCON.getText().trim());
					chk = 1;
				}
				
				if (nombreCON.getText().trim().equals("")){
					mbox.setMessage("Debe ingresar Nombre del Consignatario");
					mbox.open();
					chk = 1;
					break;	   					
				}else{
					ctCon.setNombres(nombreCON.getText().trim());
					chk = 1;
				}

				if (!direccionCON.getText().trim().equals("")){
					ctCon.setDireccion(direccionCON.getText().trim());
					chk = 1;
				}
				
				if (!paisCON.getText().trim().equals("")){
					ctCon.setCodigoPais(paisCON.getText().trim());
					chk = 1;
				}
				
				if (chk==0){
					mbox.setMessage("Debe ingresar Consignatario");
					mbox.open();
					tp = 1;
					break;	   					
				}else{
					// Written as CONS, matching the key load looks for.
					ctCon.setNombre("CONS");
					ctPart.getParticipacion().add(ctCon);
					tp = 0;
				}

				if (bCancel!=0) break;

				// Reached only when all three tabs passed; ctCpf receives the three entries in
				// REM, DES, CONS order.
				ctCpf.setParticipaciones(ctPart);
				bolValido = true;
				
			}while(tp>=1);
		}catch(Exception e){
			// Unexpected errors are printed and reported with a generic message titled with the
			// system name from VersionAction; bolValido is still false here, so the method returns
			// false.
			e.printStackTrace();
			MessageBox mbox = new MessageBox(parent.getShell(),SWT.ICON_ERROR|SWT.YES);
			mbox.setText(VersionAction.getNmSistema()+" (Participantes)");
			mbox.setMessage("Error en el ingreso de datos");
			mbox.open();
		}
		// True only when the loop got through setParticipaciones.
		return bolValido;
	}
	
	/**
	 * Opens a modal country picker that writes the selected code into campoCod and the
	 * parenthesized name into objGlosa. shell.open returns at once, so the caller continues before
	 * any choice is made; the result arrives later through the Aceptar listener.
	 */
	private void getPaises(final Campo campoCod,final Label objGlosa,String titulo){
		// APPLICATION_MODAL blocks the main form while the picker is open.
		final Shell shell = new Shell(parent.getDisplay(),SWT.CLOSE|SWT.APPLICATION_MODAL);
		shell.setSize(275,155);
		shell.setText(titulo);
		shell.setImage(winLogo);
		shell.setBackground(new Color(parent.getDisplay(),255,255,255));
		Util.centraVentana(shell);
		// Pais fills the shell with its own country list; its getLista and getDocJAXB are read
		// back when Aceptar is pressed.
		final Pais paises = new Pais(shell);
		
	    Button btnAceptar = new Button(shell,SWT.NONE);
	    btnAceptar.setSize(80, 25);
	    btnAceptar.setLocation(53, 90);
	    btnAceptar.setText("Aceptar");
	    btnAceptar.addListener (SWT.Selection, new Listener () {
	    	public void handleEvent (Event e){
	    		// The visible name is turned back into a code by paises.getCodigo, using the Pais
	    		// JAXB document, before it is written to the field.
	    		campoCod.setText(paises.getCodigo(paises.getDocJAXB(),paises.getLista().getText()));
	    		objGlosa.setText("("+paises.getLista().getText()+")");
	    		shell.close();
	    }});
	    
	    Button btnCerrar = new Button(shell,SWT.NONE);
	    btnCerrar.setSize(80, 25);
	    btnCerrar.setLocation(138, 90);
	    btnCerrar.setText("Cerrar");
	    btnCerrar.addListener (SWT.Selection, new Listener () {
	    	public void handleEvent (Event e){
	    		// Cerrar closes the dialog without touching the field or the label.
	    		shell.close();
	    }});

	    shell.open();
	}

}
