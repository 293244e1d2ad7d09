/*
 * Builds an SWT group of header fields for a rail-wagon document: reference number, issue date,
 * transit, operation direction and load condition. A nested "Vagón" group holds number, type, tare
 * weight and origin country, with a country picker dialog. The constructor stores its inputs and
 * builds the widgets with init. For the ids ABR, VDO, MOD or ACL with a non-null wrapper, it then
 * fills them from the wrapper's attributes through load. create checks the fields in order, copies
 * them into the Documento and returns 1 on success or 0 otherwise. The soloNumeros flag is shared
 * by load and the tare-weight verify listener.
 */
package cpf.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import cpf.schema.Documento;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.Campo;
import gui.componentes.Lista;
import gui.util.Util;

import teltalin.componentes.Pais;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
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

public class DatosGenerales_OLD 
{
	
	private Composite parent;
	private Documento documento;
	private String id;
	private documentWrapper docW;
	
	private Group composite;	
	private String[] sms;
	
	//Propiedades GUI
	private Color guiColor;
	private Image winLogo;
	private Font fuente;
	
	private Campo numRef;
	private Campo fcEmision;
	protected Lista sentOp;
	protected Lista transito;
	
	private Campo nroVagon;
	private Campo tpVagon;
	private Campo origenVagon;
	private Label lbOrigenVagon;
	private Campo pesoTara;
	protected Lista condCarga;
	
	/**
	 * While true, the tare-weight verify listener accepts any change; load sets it only around its
	 * own setText call.
	 */
	private boolean soloNumeros = false;
		
		
	public DatosGenerales_OLD(Composite parent, Documento documento, String id, documentWrapper docW, String[] sms,
			Color guiColor, Font fuente, Image winLogo)
	{
		
		this.parent = parent;
		this.documento = documento;
		this.id = id;
		this.docW = docW;
		
		this.sms = sms;
		this.guiColor = guiColor;
		this.fuente = fuente;
		this.winLogo = winLogo;
		
		init();
		
		// load runs after init because it writes into the widgets that init creates.
		if( (id.equals("ABR")|| id.equals("VDO") || id.equals("MOD") || id.equals("ACL")) &&  docW != null){
			load();
		}
	}
	
	
	/**
	 * init never sets the outer group's bounds, so the group is only placed once this method is
	 * called.
	 */
	public void setPropiedades(int x, int y, int width, int height){
		composite.setBounds(new Rectangle(x,y,width,height));
	}
	
	
	public void init()
	{				
		composite = new Group(parent, SWT.NONE);
		composite.setBackground(guiColor);
		
		// PRIMERA FILA
		numRef = new Campo(composite);
		numRef.setPropiedades(10, 20, 100, 200);
		numRef.setEtiqueta("Número Referencia");
		numRef.setTextLimit(30);
		numRef.getEtiqueta().setFont(fuente);
		numRef.getEtiqueta().setLocation(10, 22);
		// In MOD and ACL modes the reference number is read-only and painted with the panel
		// colour, so it keeps the value loaded from the document.
		if(id.equals("MOD") || id.equals("ACL"))
		{
			numRef.setEditable(false);
			numRef.getCaja().setBackground(guiColor);
		}		
		
		fcEmision = new Campo(composite);
		fcEmision.setPropiedades(340, 20, 75, 70);
		fcEmision.setEtiqueta("Fecha Emisión");		
		// Pre-filled with today's date in dd-MM-yyyy, the same pattern that create validates
		// against, and kept read-only.
		fcEmision.setText(Util.getActualDate("dd-MM-yyyy"));		
		fcEmision.setEditable(false);
		fcEmision.setTextLimit(10);	
		fcEmision.getCaja().setBackground(guiColor);
		
		
		// The three lists take their choices from XML property files under the application path;
		// load maps stored codes through these same files.
		transito = new Lista(composite, PropertiesUtil.getListaCodigo( PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/ferroviario/gui/properties/transito.xml" ) ));
		transito.setPropiedades(515, 20, 46, 40);		
		transito.setEtiqueta("Tránsito");
		
		
		sentOp = new Lista(composite, PropertiesUtil.getListaCodigo( PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/ferroviario/gui/properties/sentido-operacion.xml" ) ));
		sentOp.setPropiedades(631, 17, 96, 40);
		sentOp.setEtiqueta("Sentido Operación");
		
		
		condCarga = new Lista(composite, PropertiesUtil.getListaCodigo( PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/ferroviario/gui/properties/cond-carga.xml" ) ));
		condCarga.setPropiedades(631, 42, 96, 40);		
		condCarga.setEtiqueta("Condición Carga");
		
		
		// SEGUNDA FILA
		Group tmpG = new Group(composite, SWT.NONE);
		tmpG.setBackground(guiColor);
		tmpG.setBounds(10, 62, 790, 55);
		tmpG.setFont(fuente);
		tmpG.setText("Vagón");
		
		nroVagon = new Campo(tmpG);
		nroVagon.setPropiedades(10, 25, 45, 120);
		nroVagon.setEtiqueta("Número");
			
		tpVagon = new Campo(tmpG);
		tpVagon.setPropiedades(205, 25, 30, 120);
		tpVagon.setEtiqueta("Tipo");
		
		
		pesoTara = new Campo(tmpG);
		pesoTara.setPropiedades(385, 25, 55, 120);
		pesoTara.setEtiqueta("Peso Tara");
		pesoTara.setTextLimit(16);
		pesoTara.getCaja().addVerifyListener(new VerifyListener(){
			public void verifyText(VerifyEvent e) 
			{
				// Each change is rejected by default and then allowed only for: anything while
				// soloNumeros is set, backspace, a digit, a dot, text exactly "0", or empty text
				// such as a deletion. Typing "a" stays rejected, while "7" or "." passes; the full
				// number format is checked later in create.
				e.doit = false;				
				
				if (soloNumeros || e.character == SWT.BS) {
		            e.doit = true;
		            return;	            
		         }else {
		            if (Character.isDigit(e.character)){
		                e.doit = true;
		                return;
		            }else if (e.character == '.' ||
		            		e.text.equals("0") ||
		            		e.text.equals(""))
		            {
		               e.doit = true;
		            }
		         }				
			}		
		});
		
		
		
		Button btnOrigenVagon = new Button(tmpG, SWT.NONE);
		btnOrigenVagon.setBounds(590, 23, 40, 20);
		btnOrigenVagon.setText("Origen");
		btnOrigenVagon.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event e){
				// Opens the country picker, which writes the chosen code into origenVagon and the
				// country name into lbOrigenVagon.
				getPaises(origenVagon, lbOrigenVagon, "Origen");
			}	
		});
				
		origenVagon = new Campo(tmpG);
		origenVagon.setPropiedades(633, 25, 0, 40);
		// The two-character limit matches the country code that the picker writes here.
		origenVagon.setTextLimit(2);
		
		lbOrigenVagon = new Label(tmpG, SWT.NONE);
		lbOrigenVagon.setBounds(676, 25, 100, 15);
		lbOrigenVagon.setBackground(guiColor);	
		
	}
	
	
	/**
	 * Carga en los campos los atributos del documento existente.
	 */	
	private void load()
	{
		// Each attribute is applied only when it is present and non-blank after trimming. An
		// exception stops the remaining fields and is only printed.
		try{
			
				//Número Referencia
				if( docW.existAttribute("numero-referencia") &&
					!docW.getAttribute("numero-referencia").trim().equals("") ){
					numRef.setText( docW.getAttribute("numero-referencia").trim());
				}
							
			
				//Transito
				if( docW.existAttribute("transito") &&
						!docW.getAttribute("transito").trim().equals("") ){
					
					// The stored code is resolved against transito.xml before it is selected in
					// the list; the next two lists do the same with their own files.
					transito.setSeleccion( PropertiesUtil.getIdCodigo(
							PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/ferroviario/gui/properties/transito.xml" ) , 
							docW.getAttribute("transito").trim() 
						));
					
				}
				
				//Sentido Operación
				if( docW.existAttribute("sentido-operacion") &&
						!docW.getAttribute("sentido-operacion").trim().equals("") )
				{
					
					sentOp.setSeleccion( PropertiesUtil.getIdCodigo(
							PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/ferroviario/gui/properties/sentido-operacion.xml" ) , 
							docW.getAttribute("sentido-operacion").trim() 
						));			
				}
				
				//Condición Carga
				if( docW.existAttribute("condicion-carga") &&
						!docW.getAttribute("condicion-carga").trim().equals("") ){
					
					condCarga.setSeleccion( PropertiesUtil.getIdCodigo(
							PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/ferroviario/gui/properties/cond-carga.xml" ) , 
							docW.getAttribute("condicion-carga").trim() 
						));
				}
									
				
				//Número Vagón
				if( docW.existAttribute("nro-vagon") &&
					!docW.getAttribute("nro-vagon").trim().equals("") ){					
					nroVagon.setText(docW.getAttribute("nro-vagon").trim());					
				}
				
				//Tipo Vagón
				if( docW.existAttribute("tipo-vagon") &&
					!docW.getAttribute("tipo-vagon").trim().equals("") ){					
					tpVagon.setText(docW.getAttribute("tipo-vagon").trim());
				}
				
				//Peso Tara Vagón
				if( docW.existAttribute("peso-tara-vagon") &&
					!docW.getAttribute("peso-tara-vagon").trim().equals("") ){
					// The flag is raised so the verify listener accepts the whole stored value at
					// once, then lowered so typing is filtered again.
					soloNumeros = true;
					pesoTara.setText( docW.getAttribute("peso-tara-vagon").trim() );
					soloNumeros = false;
				}				
				//Origen Vagón
				if( docW.existAttribute("origen-vagon") &&
					!docW.getAttribute("origen-vagon").trim().equals("") )
				{
					origenVagon.setText(docW.getAttribute("origen-vagon").trim());
					// The label shows the country name looked up in paises.xml for the stored
					// code, wrapped in parentheses.
					lbOrigenVagon.setText("(" + 
							PropertiesUtil.getGlosaCodigo(
									PropertiesUtil.getJAXBObj( Util.getPATH() + "/src/teltalin/properties/paises.xml" ) , 
									docW.getAttribute("origen-vagon")
								)
							 + ")" );					
				}					
			
		}catch(Exception e){	
			e.printStackTrace();			
		}				
	}

	
	/**
	 * Crear Documento DatosGenerales 
	 * @return 1 si los datos son válidos, 0 en caso contrario
	 */
	public int create() 
	{
		// resultado stays 0 unless the loop body reaches its end.
		int resultado = 0; //0=error 1=ok
		boolean bucle = true;		
		
		try
		{
			// The loop body runs at most once: each failed check breaks out after showing one
			// message, leaving resultado at 0. Passing every check clears bucle and sets resultado
			// to 1.
			while(bucle)
			{	
				MessageBox msgBox = new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_ERROR);			
				msgBox.setText(VersionAction.getNmSistema());
				String tmpTipoAccion = "I";
							
				if(id.equals("MOD")){
					tmpTipoAccion = "M";
				}else if(id.equals("ACL")){
					tmpTipoAccion = "A";
				}
				
				documento.setTipoAccion(tmpTipoAccion);
					
				if( numRef.getText().trim().equals("") ){
					msgBox.setMessage("Debe ingresar Número Referencia");				
					msgBox.open();					
					break;		
				}
				// Values are written as soon as they pass their check, so a later failure leaves
				// the Documento partly updated.
				documento.setNumeroReferencia( numRef.getText().trim() );
				
				if( fcEmision.getText().trim().equals("") ){
					msgBox.setMessage("Debe ingresar Fecha Emisión");				
					msgBox.open();					
					break;		
				}
				if( !Util.isFechaValida(fcEmision.getText().trim(), "dd-MM-yyyy") ){
					msgBox.setMessage("Fecha Emisión inválida. El formato debe ser [dd-MM-aaaa]");			
					msgBox.open();					
					break;
				}
				documento.setFechaEmision( fcEmision.getText().trim() );
				
				// Transit, wagon type and origin are optional and are written only when non-blank.
				if( !transito.getText().trim().equals("") ){
					documento.setTransito( transito.getText().trim() );
				}
				
				
				
				if( sentOp.getText().trim().equals("") ){
					msgBox.setMessage("Debe ingresar Sentido Operación");				
					msgBox.open();					
					break;		
				}				
				documento.setSentidoOperacion( sentOp.getText().trim() );
							
				
				
				if( condCarga.getText().trim().equals("") ){
					msgBox.setMessage("Debe ingresar Condición Carga");				
					msgBox.open();					
					break;		
				}
				documento.setCondicionCarga( condCarga.getText().trim() );
				
				
				if( nroVagon.getText().trim().equals("") ){
					msgBox.setMessage("Debe ingresar Número Vagón");				
					msgBox.open();					
					break;		
				}				
				documento.setNroVagon(nroVagon.getText().trim() );
							
				
				if( !tpVagon.getText().trim().equals("") ){					
					documento.setTipoVagon(tpVagon.getText().trim() );
				}
				
				
				if( !pesoTara.getText().trim().equals("") )
				{
					// Allows at most 12 integer digits and 3 decimals, so by the message's rule
					// "1234.5" passes and "1.2345" fails.
					if( !Util.esFormatoDecimal(pesoTara.getText(), 12, 3) ){
						msgBox.setMessage("El formato de Peso Tara Vagón es inválido. Debe tener, a lo más, 12 dígitos en la parte entera y 3 decimales");				
						msgBox.open();					
						break;	
					}
					
					documento.setPesoTaraVagon(pesoTara.getText().trim());		
				}
				
				
				if( !origenVagon.getText().trim().equals("") ){
					documento.setOrigenVagon(origenVagon.getText().trim());
				}
				
				bucle = false;
				resultado = 1;				
			}		
		}
		catch(Exception e){
			// Any unexpected exception shows a generic error box, and the method returns 0.
			e.printStackTrace();
			
			MessageBox msgBox = new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_ERROR);			
			msgBox.setText(VersionAction.getNmSistema());
			msgBox.setMessage("Error en el ingreso de datos");				
			msgBox.open();			
		}
				
		return resultado;
	}
	
	
	
	/**
	 * Obtener Código y Glosa País [Códigos Comercio Exterior]
	 * 
	 * @param campoCod - objeto a detallar (Código País) 
	 * @param objGlosa - objeto a detallar (Glosa País)
	 * @param titulo - título Ventana contenedora
	 */
	private void getPaises(Campo campoCod, Label objGlosa, String titulo)
	{
		// The application-modal shell is sized and centred before the country list and buttons are
		// added to it.
		Shell shell = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
		shell.setSize(275, 155);
		shell.setText(titulo);
		shell.setImage(winLogo);
		shell.setBackground( new Color(parent.getDisplay(), 255,255,255) );
		Util.centraVentana(shell);
				
		final Pais paises = new Pais(shell);
		
		Button btnOk = new Button(shell, SWT.NONE);
		btnOk.setSize(80,25);
		btnOk.setLocation(53, 90);
		btnOk.setText("Aceptar");
		btnOk.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event e){
				// "Aceptar" looks up the code for the selected country name, writes the code into
				// campoCod and the name in parentheses into objGlosa, then closes the dialog.
				// "Cerrar" only closes it.
				campoCod.setText(paises.getCodigo(paises.getDocJAXB(), paises.getLista().getText()));
				objGlosa.setText("(" + paises.getLista().getText() + ")");
				
				shell.close();
			}	
		});
		
		
		Button btnCancelar = new Button(shell, SWT.NONE);
		btnCancelar.setSize(80,25);
		btnCancelar.setLocation(138, 90);
		btnCancelar.setText("Cerrar");
		btnCancelar.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event e){
				shell.close();
			}	
		});
		
		// open does not wait for the user; the fields change later, only from the "Aceptar"
		// listener.
		shell.open();
	}

	
	
}
