package sollenex.gui.form;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import cpf.gui.actions.NuevaCPFAction;
import cpf.gui.componentes.DocumentosAnexos;
import cpf.gui.componentes.Fletes;
import cpf.gui.componentes.Items;
import cpf.gui.componentes.Itinerarios;
import cpf.gui.componentes.Teltalin;
import cpf.gui.componentes.Observaciones;
import cpf.gui.componentes.Participantes;
import cpf.gui.componentes.Precintos;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.Campo;

import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;

import tif.gui.componentes.DatosGenerales;
import tif.schema.DocumentoType;

/**
 * Esta Clase construye el compuesto Carta de Porte Sollenex
 * de SIFER
 * @param_in  parent: Contenedor de la ventana
 * @param_in  id: Identificador CPF En Curso
 * @param_in  sms: Atributo asociado a los Parametros de Inicializacion de SIFER
 */
public class CPFForm extends ApplicationWindow{
    /**
     * One instance lays out every CPF panel on parent with fixed coordinates. The bool given to
     * the constructor decides whether numRef and participantes exist, so load and create must be
     * called in line with it.
     */
    private Composite parent;
    private String id;
    private String[] sms;   // Atributo asociado a los Parametros de Inicializacion de SIFER
    //Inicio declaracion controles y componentes Compuesto ventana de trabajos con documentos
    private Button agregarCPF;
    private Color guiColor;
    private Image winLogo;
    private Font fuente;
    private DatosGenerales datosGrales;
    //Inicio declaracion paneles componentes compuesto ventana de trabajos con documentos
    private Participantes participantes;
    private Teltalin teltalin;
    private Items items;
    private Precintos precintos;
    private Fletes fletes;
    private Itinerarios itinerarios;
    private DocumentosAnexos docAnexos;
    private Observaciones observaciones;
    //Fin declaracion compentes
    private Font fuenteBoton;
    // Inicio definicion Acciones
    private NuevaCPFAction nuevaCPF = new NuevaCPFAction(this);  //Accion Agregar Carta de Porte
    //Fin definicion Acciones
    private CTabFolder ctf;
    /**
     * Null when the form was built with bool true, because initFirst never creates it.
     */
    private Campo numRef;    // Campo contenedor del Identificador Alfanumerico de una CPF

    /**
     * Constructor de la clase
     * @param_in  parent: Contenedor de la ventana
     * @param_in  id: Identificador CPF En Curso
     * @param_in  sms: Atributo asociado a los Parametros de Inicializacion de SIFER
     * @param_in  datosGrales: Referencia del compuesto Datos de referencia
     * @param_in  bool: Asociado al Identificador en uso para identificar si es una por primera vez
     */
    public CPFForm(Composite parent, String id, String[] sms, DatosGenerales datosGrales, boolean bool){
        super(null);         //Constructor de superclase
        this.parent = parent;
        this.id = id;
        this.sms = sms;
        this.datosGrales = datosGrales;
        // These resources are made once per form and shared by every panel built below, so they
        // must exist before initFirst or initForm runs.
        guiColor = new Color(parent.getDisplay(),255,255,255);
        winLogo = new Image(parent.getDisplay(),"src/img/logo_ventana_smdt_16px.gif");
        fuente = new Font(parent.getDisplay(),"Tahoma", 7, SWT.BOLD);
        fuenteBoton = new Font(parent.getDisplay(),"Tahoma", 8, SWT.NORMAL);
        // True builds only the panels from teltalin down, placed lower on the page. False builds
        // the full form with the header, numRef, participantes and both action bars.
        if(bool)
            //init compuesto
            this.initFirst();
        else  // variable controla cuando se levanta por primera vez el compuesto
            this.initForm();
    }

    /**
     * Permite agregar el contenedor al compuesto asociado en sifer
     * @param_in  ctf: Contenedor a agregar
     * @return void
     */
    public void setParent(CTabFolder ctf){
        // The button listener reads ctf at click time, so this must be set before the user presses
        // Agregar Carta de Porte. Until then the action receives null.
        this.ctf = ctf;
    }

    /**
     * Metodo que Inicializa los componente de compuesto CPF
     * @return void
     */
    private void initForm(){
        // An exception stops the layout at that point and is only printed, so every panel after it
        // stays null.
        try{
            Composite cpsDatosGnerales = new Composite(parent,SWT.NONE);
            cpsDatosGnerales.setSize(850,51);
            cpsDatosGnerales.setLocation(-17,0);
            cpsDatosGnerales.setBackgroundImage(new Image(parent.getDisplay(),"src/img/init_form_sifer.jpg"));
            //Describe numero referencia CPF
            numRef = new Campo(parent);
            numRef.setPropiedades(260,112,70,200);
            numRef.setEtiqueta("Número CPF");
            // Número CPF accepts at most 30 characters.
            numRef.setTextLimit(30);
            numRef.getEtiqueta().setFont(fuente);
            numRef.getEtiqueta().setLocation(260,114);
            //Panel Participantes
            participantes = new Participantes(parent,guiColor,fuente,winLogo);
            // Rows stack with a 5-pixel gap: participantes ends at 137+121=258 and the next row
            // starts at 263. Half-width panels are 400 wide, at x 10 and x 420.
            participantes.setPropiedades(10,137,810,121);
            //Panel Teltalin
            teltalin = new Teltalin(parent,guiColor,fuente,winLogo, datosGrales);
            teltalin.setPropiedades(10,263,400,112);
            //Panel Fletes
            fletes = new Fletes(parent,guiColor,fuente,winLogo);
            fletes.setPropiedades(420,263,400,112);
            //Panel Itinerarios
            itinerarios = new Itinerarios(parent,guiColor,fuente,winLogo, datosGrales);
            itinerarios.setPropiedades(10,380,810,112);
            //Panel Items
            items = new Items(parent,guiColor,fuente,winLogo, datosGrales);
            items.setPropiedades(10,497,810,157);
            //Panel Documentos Anexos
            docAnexos = new DocumentosAnexos(parent,guiColor,fuente,winLogo, datosGrales);
            docAnexos.setPropiedades(10,659,810,112);
            //Panel Precintos
            precintos = new Precintos(parent,guiColor,fuente,winLogo);
            precintos.setPropiedades(10,776,400,112);
            //Panel Observaciones
            observaciones = new Observaciones(parent, id, guiColor,fuente,winLogo);
            observaciones.setPropiedades(420,776,400,112);
            //Barra de Acciones
            if(id.equals("INI") || id.equals("NUE") || id.equals("ABR")){
                getControles(0,45,820,54);
                getControles(0,888,820,54);
            }else{
                getControles(0,45,826,54);
                getControles(0,888,826,54);
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Metodo que Inicializa los componente del compuesto CPF cuando esta es levantada por primera vez
     * @return void
     */
    private void initFirst(){
        //Panel Teltalin
        teltalin = new Teltalin(parent,guiColor,fuente,winLogo, datosGrales);
        // Same layout as initForm moved 130 pixels down, for example 263+130=393, with no header,
        // numRef or participantes.
        teltalin.setPropiedades(10,393,400,112);
        //Panel Fletes
        fletes = new Fletes(parent,guiColor,fuente,winLogo);
        fletes.setPropiedades(420,393,400,112);
        //Panel Itinerarios
        itinerarios = new Itinerarios(parent,guiColor,fuente,winLogo, datosGrales);
        itinerarios.setPropiedades(10,510,810,112);
        //Panel Items
        items = new Items(parent,guiColor,fuente,winLogo, datosGrales);
        items.setPropiedades(10,627,810,157);
        //Panel Documentos Anexos
        docAnexos = new DocumentosAnexos(parent,guiColor,fuente,winLogo, datosGrales);
        docAnexos.setPropiedades(10,789,810,112);
        //Panel Precintos
        precintos = new Precintos(parent,guiColor,fuente,winLogo);
        precintos.setPropiedades(10,906,400,112);
        //Panel Observaciones
        observaciones = new Observaciones(parent, id, guiColor,fuente,winLogo);
        observaciones.setPropiedades(420,906,400,112);
    }

    /**
     * Metodo que Inicializa los componentes asociados al barra de acciones
     * @return void
     */
    private void getControles(int iHor,int iVer,int width,int height){
        // Called twice per form, so agregarCPF ends up holding the lower bar's button. Both
        // buttons share the same nuevaCPF action.
        Group controles = new Group(parent, SWT.NONE);
        controles.setBounds(new Rectangle(iHor,iVer,width,height));
        controles.setBackground(new Color(parent.getDisplay(),255,163,80));
        //Inicio Declaracion de Botones para la Barra
        //Botón Agregar CPF
        agregarCPF = new Button(controles, SWT.NONE);
        // The button ends at x 686+125=811, inside both bar widths.
        agregarCPF.setBounds(686,20,125,20);
        agregarCPF.setText("Agregar Carta de Porte");
        agregarCPF.setFont(fuenteBoton);
        agregarCPF.addListener(SWT.Selection,new Listener(){
            public void handleEvent(Event e){
                // ctf, sms, id and datosGrales are pushed into the shared action on every click,
                // right before it runs.
                nuevaCPF.setParent(ctf);
                nuevaCPF.setSms(sms);
                nuevaCPF.setId(id);
                nuevaCPF.setDatosGrales(datosGrales);
                nuevaCPF.run();
            }
        });
        //Fin Declaracion de Botones para la Barra
    }

    /**
     * Metodo para Carga de los datos de una CPF
     * @param_in  cpf: Elemento contenedor de los datos de una CPF
     * @param_in  bool: Asociado al Identificador en uso para identificar si es una por primera vez
     * @return void
     */
    protected void load(ContainerItem cpf, boolean bool){
        // bool must match the constructor's: true skips numRef and participantes, which initFirst
        // never creates. Panels load in order, and an exception stops the remaining ones and is
        // only printed.
        try{
            if(!bool){
                numRef.setText(cpf.getAttribute("numero-referencia"));
                participantes.load(cpf);
            }
            teltalin.load(cpf);
            fletes.load(cpf);
            itinerarios.load(cpf);
            items.load(cpf);
            docAnexos.load(cpf);
            precintos.load(cpf);
            observaciones.load(cpf);
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Metodo que Crea un Items completo de una CPF
     * @param_in  itmp: Elemento contenedor de los datos de una CPF
     * @param_in  cpfNumref: Numero de referencia de la CPF; si viene vacio se toma del campo Número CPF
     * @return boolean
     */
    protected boolean create(DocumentoType.CpfsType.CpfType itmp,String cpfNumref){
        // Fills itmp panel by panel in a fixed order. Returns true only when every panel accepted
        // its part.
        boolean ban = false;
        try{
           //Carga numero de Referencia de una CPF
        	do{
        		// A null or empty cpfNumref means the number and the participants come from this
        		// form's own fields. That needs a form built with bool false; otherwise numRef is
        		// null and the catch below reports the error.
        		if(cpfNumref == null || cpfNumref.equals("")){
                    if(!numRef.getText().trim().equals(""))
                        itmp.setNumeroReferencia(numRef.getText());
                    else{
                        MessageBox msg = new MessageBox(parent.getShell(),SWT.ICON_ERROR | SWT.YES);
                        msg.setText(VersionAction.getNmSistema());
                        msg.setMessage("Debe ingresar Número CPF");
                        msg.open();
                        break; // Aborta sin Número CPF
                    }
                    // Asociar Elemento de Participantes de una CPF
                    if(!participantes.create(itmp))
                        break;  // Aborta Actualización Participantes CPF
        		}else{
        			// A supplied cpfNumref skips participantes entirely.
        			itmp.setNumeroReferencia(cpfNumref);
        		}
             	// Asociar Elemento de Teltalin de una CPF
                if(!teltalin.create(itmp))
                    break;  // Aborta Actualización Teltalin CPF
                // Asociar Elemento de Fletes de una CPF
                if(!fletes.create(itmp))
                    break; // Aborta Actualización Fletes CPF
                // Asociar Elemento de Itinerarios de una CPF
                if(!itinerarios.create(itmp))
                    break;  // Aborta Actualización Itinerarios CPF
                // Asociar Elemento de Items de una CPF
                if(!items.create(itmp))
                    break; // Aborta Actualización Items CPF
                // Asociar Elemento de Documentos Anexos de una CPF
                if(!docAnexos.create(itmp))
                    break;  // Aborta Actualización Documentos Anexos CPF
                // Asociar Elemento de Precintos de una CPF
                if(!precintos.create(itmp))
                    break;  // Aborta Actualización Precintos CPF
                // Asociar Elemento de Observaciones de una CPF
                if(!observaciones.create(itmp))
                    break;  // Aborta Actualización Observaciones CPF
                ban = true;
           	}while(!ban);
        }catch(Exception ex){
            // Any exception, including one thrown inside a panel, shows a generic error and
            // returns false.
            ex.printStackTrace();
            MessageBox msg = new MessageBox(parent.getShell(),SWT.ICON_ERROR | SWT.YES);
            msg.setText(VersionAction.getNmSistema());
            msg.setMessage("Error creando CPF");
            msg.open();
        }
        return ban;
    }
}
