package tif.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.Campo;
import gui.componentes.Lista;
import gui.componentes.SWTCalendarDialog;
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

import tif.schema.Documento;

public class DatosGenerales {
	private Composite parent;
	private String id;
	private Group composite;
	private Color guiColor;
	private Image winLogo;
	private Font fuente;
	private Campo numRef;
	private Campo numRefOriginal;
	private Campo fcEmision;
	public Lista sentOp;
	public Lista transito;
	private Campo nroVagon;
	private Campo tpVagon;
	private Campo origenVagon;
	private Label lbOrigenVagon;
	private Campo pesoTara;
	public Lista condCarga;
	private boolean soloNumeros=false;

	public DatosGenerales(Composite parent, String id, Color guiColor,
			Font fuente, Image winLogo) {
		super();
		this.parent = parent;
		this.id = id;
		this.guiColor= guiColor;
		this.fuente= fuente;
		this.winLogo= winLogo;
		init();
	}

	public void setPropiedades(int x,int y,int w,int h){
		composite.setBounds(new Rectangle(x,y,w,h));
	}
	
	public void init(){
		composite = new Group(parent, SWT.NONE);
		composite.setBackground(guiColor);

		numRef= new Campo(composite);
		numRef.setPropiedades(10, 20, 70, 200);
		numRef.setEtiqueta("Número TIF");
		numRef.setTextLimit(30);
		numRef.getEtiqueta().setFont(fuente);
		numRef.getEtiqueta().setLocation(10, 22);
		if(id.equals("MOD") || id.equals("ACL") || id.equals("VDO")){
			if(id.equals("MOD") || id.equals("ACL")){
				numRef.setEditable(false);
				numRef.getCaja().setBackground(guiColor);
			}
			numRefOriginal= new Campo(composite);
			numRefOriginal.setPropiedades(10,40,70,200);
			numRefOriginal.setEtiqueta("(Nro. original)");
			numRefOriginal.setEditable(false);
			numRefOriginal.getCaja().setBackground(guiColor);			
		}

		fcEmision= new Campo(composite);
		fcEmision.setPropiedades(320,20,75,70);
		fcEmision.setEtiqueta("Fecha Emisión");
		fcEmision.setText(Util.getActualDate("dd-MM-yyyy"));
		fcEmision.setTextLimit(10);

		fcEmision.getCaja().setBackground(guiColor);
		Button bCalendario = new Button(composite, SWT.NONE);
		bCalendario.setSize(20, 20);
		bCalendario.setLocation(468,17);
		bCalendario.setImage(new Image(parent.getDisplay(),"src/img/calendar3.jpg"));
		bCalendario.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				getCalendario(composite,fcEmision);
			}
		});

		transito= new Lista(composite,PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/ferroviario/gui/properties/transito.xml")));
		transito.setPropiedades(528, 20, 46, 40);
		transito.setEtiqueta("Tránsito");

		sentOp= new Lista(composite,PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/ferroviario/gui/properties/sentido-operacion.xml")));
		sentOp.setPropiedades(654, 17, 96, 40);
		sentOp.setEtiqueta("Sentido Operación");
		
		condCarga= new Lista(composite,PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/ferroviario/gui/properties/cond-carga.xml")));
		condCarga.setPropiedades(654, 42, 96, 40);
		condCarga.setEtiqueta("Condición Carga");

		final Group grupoVagon= new Group(composite, SWT.NONE);
		grupoVagon.setBackground(guiColor);
		grupoVagon.setBounds(10, 62, 790, 55);
		grupoVagon.setFont(fuente);
		grupoVagon.setText("Vagón");

		nroVagon= new Campo(grupoVagon);
		nroVagon.setPropiedades(10, 25, 45, 120);
		nroVagon.setEtiqueta("Número");

		tpVagon= new Campo(grupoVagon);
		tpVagon.setPropiedades(205, 25, 30, 120);
		tpVagon.setEtiqueta("Tipo");

		pesoTara= new Campo(grupoVagon);
		pesoTara.setPropiedades(385, 25, 55, 120);
		pesoTara.setEtiqueta("Peso Tara");
		pesoTara.setTextLimit(16);
		pesoTara.getCaja().addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e){
				e.doit = false;				
				// soloNumeros permite asignar el texto desde el documento sin filtrar
				if(soloNumeros || e.character=='\u0008'){
					e.doit = true;
					return;
				}
				if (Character.isDigit(e.character)){
					e.doit = true;
					return;
				} 
				if(e.character == '.'){
					e.doit = true;
					return;
				}
				if(e.text.equals("0") || e.text.equals("")){
					e.doit = true;
					return;
				}
			}
		});

		Button bOrigenV = new Button(grupoVagon, SWT.NONE);
		bOrigenV.setBounds(590, 23, 40, 20);
		bOrigenV.setText("Origen");
		bOrigenV.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				getPaises(origenVagon,lbOrigenVagon,"Origen");
			}
		});

		origenVagon= new Campo(grupoVagon);
		origenVagon.setPropiedades(633, 25, 0, 40);
		origenVagon.setTextLimit(2);
		
		lbOrigenVagon= new Label(grupoVagon,SWT.NONE);
		lbOrigenVagon.setBounds(676, 25, 100, 15);
		lbOrigenVagon.setBackground(guiColor);
	}

	public void load(documentWrapper doc){
		try{
			if(id.equals("MOD") || id.equals("ACL")){
				if(doc.existAttribute("numero-aceptacion") && !doc.getAttribute("numero-aceptacion").trim().equals(""))
					numRef.setText(doc.getAttribute("numero-aceptacion").trim());						
				if(doc.existAttribute("numero-referencia-original") && !doc.getAttribute("numero-referencia-original").trim().equals(""))
					numRefOriginal.setText(doc.getAttribute("numero-referencia-original").trim());
				else
					if(doc.existAttribute("numero-referencia") && !doc.getAttribute("numero-referencia").trim().equals(""))
						numRefOriginal.setText(doc.getAttribute("numero-referencia").trim());
			}else 
				if(id.equals("VDO")){
					if(doc.existAttribute("numero-aceptacion")){
						if(!doc.getAttribute("numero-aceptacion").trim().equals("")){
							numRef.setText(doc.getAttribute("numero-aceptacion").trim());						
							if(doc.existAttribute("numero-referencia-original")){
								if(!doc.getAttribute("numero-referencia-original").trim().equals(""))
									numRefOriginal.setText(doc.getAttribute("numero-referencia-original").trim());
							}else{
								if(doc.existAttribute("numero-referencia")){
									if(!doc.getAttribute("numero-referencia").trim().equals(""))
										numRefOriginal.setText(doc.getAttribute("numero-referencia").trim());
								}
							}							
						}else{
							if(doc.existAttribute("numero-referencia")){
								if(!doc.getAttribute("numero-referencia").trim().equals(""))
									numRef.setText(doc.getAttribute("numero-referencia").trim());
							}
							numRefOriginal.getEtiqueta().setVisible(false);
							numRefOriginal.getCaja().setVisible(false);
						}
					}else{
						if(doc.existAttribute("numero-referencia")){
							if(!doc.getAttribute("numero-referencia").trim().equals(""))
								numRef.setText(doc.getAttribute("numero-referencia").trim());
						}
						numRefOriginal.getEtiqueta().setVisible(false);
						numRefOriginal.getCaja().setVisible(false);
					}
				}else{					
					if(doc.existAttribute("numero-referencia")){
						if(!doc.getAttribute("numero-referencia").trim().equals(""))
							numRef.setText(doc.getAttribute("numero-referencia").trim());
					}
				}			
			if(doc.existAttribute("fecha-emision") && !doc.getAttribute("fecha-emision").trim().equals(""))					
				fcEmision.setText(doc.getAttribute("fecha-emision").trim());
			if(doc.existAttribute("transito") && !doc.getAttribute("transito").trim().equals(""))
				transito.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/ferroviario/gui/properties/transito.xml"),doc.getAttribute("transito").trim()));
			if(doc.existAttribute("sentido-operacion") && !doc.getAttribute("sentido-operacion").trim().equals(""))
				sentOp.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/ferroviario/gui/properties/sentido-operacion.xml"),doc.getAttribute("sentido-operacion").trim()));
			if(doc.existAttribute("condicion-carga") && !doc.getAttribute("condicion-carga").trim().equals(""))
				condCarga.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/ferroviario/gui/properties/cond-carga.xml"),doc.getAttribute("condicion-carga").trim()));
			if(doc.existAttribute("nro-vagon") && !doc.getAttribute("nro-vagon").trim().equals(""))
				nroVagon.setText(doc.getAttribute("nro-vagon").trim());	
			if(doc.existAttribute("tipo-vagon") && !doc.getAttribute("tipo-vagon").trim().equals(""))
				tpVagon.setText(doc.getAttribute("tipo-vagon").trim());	
			if(doc.existAttribute("peso-tara-vagon") && !doc.getAttribute("peso-tara-vagon").trim().equals("")){ 
				soloNumeros= true;
				pesoTara.setText(doc.getAttribute("peso-tara-vagon").trim());	
				soloNumeros= false;
			}
			if(doc.existAttribute("origen-vagon") && !doc.getAttribute("origen-vagon").trim().equals("")){				
				origenVagon.setText(doc.getAttribute("origen-vagon").trim());
				lbOrigenVagon.setText("("+PropertiesUtil.getGlosaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/teltalin/properties/paises.xml"),doc.getAttribute("origen-vagon"))+")");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public boolean create(Documento documento){
		boolean rc=false;
		try{
			while(true){
				MessageBox mb=new MessageBox(parent.getShell(),SWT.ICON_ERROR | SWT.YES);
				mb.setText(VersionAction.getNmSistema());
				String id="I";
				if(this.id.equals("MOD"))
					id="M";
				else
					if(this.id.equals("ACL"))
						id="A";
				documento.setTipoAccion(id);
				
				if(numRef.getText().trim().equals("")){
					mb.setMessage("Debe ingresar Número Referencia");
					mb.open();
					break;
				}
				documento.setNumeroReferencia(numRef.getText().trim());

				if((this.id.equals("MOD") || this.id.equals("ACL") || this.id.equals("VDO")) && !numRefOriginal.getText().trim().equals(""))
					documento.setNumeroReferenciaOriginal(numRefOriginal.getText().trim());

				if(fcEmision.getText().trim().equals("")){
					mb.setMessage("Debe ingresar Fecha Emisión");
					mb.open();
					break;
				}
				if(!Util.isFechaValida(fcEmision.getText().trim(),"dd-MM-yyyy")){
					mb.setMessage("Fecha Emisión inválida. El formato debe ser [dd-MM-aaaa]");
					mb.open();
					break;
				}
				documento.setFechaEmision(fcEmision.getText().trim());

				if(!transito.getText().trim().equals(""))
					documento.setTransito(transito.getText().trim());

				if(sentOp.getText().trim().equals("")){
					mb.setMessage("Debe ingresar Sentido Operación");
					mb.open();
					break;
				}
				documento.setSentidoOperacion(sentOp.getText().trim());

				if(condCarga.getText().trim().equals("")){
					mb.setMessage("Debe ingresar Condición Carga");
					mb.open();
					break;
				}
				documento.setCondicionCarga(condCarga.getText().trim());

				if(nroVagon.getText().trim().equals("")){
					mb.setMessage("Debe ingresar Número Vagón");
					mb.open();
					break;
				}
				documento.setNroVagon(nroVagon.getText().trim());

				if(!tpVagon.getText().trim().equals(""))
					documento.setTipoVagon(tpVagon.getText().trim());

				if(!pesoTara.getText().trim().equals("")){ 
					if(!Util.esFormatoDecimal(pesoTara.getText(),12,3)){
						mb.setMessage("El formato de Peso Tara Vagón es inválido. Debe tener, a lo más, 12 dígitos en la parte entera y 3 decimales");
						mb.open();
						break;
					}
					documento.setPesoTaraVagon(pesoTara.getText().trim());
				}

				if(!origenVagon.getText().trim().equals(""))
					documento.setOrigenVagon(origenVagon.getText().trim());

				rc=true;			
				break;
			}
		}catch(Exception e){
			e.printStackTrace();
			MessageBox mb=new MessageBox(parent.getShell(),SWT.ICON_ERROR | SWT.YES);
			mb.setText(VersionAction.getNmSistema());
			mb.setMessage("Error en el ingreso de datos (tif.componentes.DatosGenerales)");
			mb.open();						
		}
		return rc;		
	}
	
	private void getPaises(final Campo campoCod, final Label objGlosa, String titulo){
		final Shell shell=new Shell(parent.getDisplay(),SWT.CLOSE | SWT.APPLICATION_MODAL);
		shell.setSize(275, 155);
		shell.setText(titulo);
		shell.setImage(winLogo);
		shell.setBackground(new Color(parent.getDisplay(),255,255,255));
		Util.centraVentana(shell);
		
		final Pais paises= new Pais(shell);

		Button aceptar= new Button(shell,SWT.NONE);
		aceptar.setSize(80,25);
		aceptar.setLocation(53,90);
		aceptar.setText("Aceptar");
		aceptar.addListener(SWT.Selection,new Listener() {
			public void handleEvent(Event event) {
				campoCod.setText(paises.getCodigo(paises.getDocJAXB(),paises.getLista().getText()));
				objGlosa.setText("("+paises.getLista().getText()+")");
				shell.close();
			}
		});

		Button cerrar= new Button(shell,SWT.NONE);
		cerrar.setSize(80,25);
		cerrar.setLocation(138,90);
		cerrar.setText("Cerrar");
		cerrar.addListener(SWT.Selection,new Listener() {
			public void handleEvent(Event event) {
				shell.close();
			}
		});

		shell.open();
	}
	
	public String getNumRef(){
		return numRef.getText();
	}
	
	private void getCalendario(Composite parent,Campo texto){
		SWTCalendarDialog dialog= new SWTCalendarDialog(parent);
		dialog.open();
		if(dialog.getCalendar()!=null)
			texto.setText(dialog.getCalendar().substring(0,10));
	}
}
