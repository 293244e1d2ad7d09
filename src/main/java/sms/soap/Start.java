/*
 * Sends locally queued XML documents to a SOAP server and follows up on their status, moving files
 * between folders under the configured home. main stores the proxy flag and home path in static
 * fields and calls initStart, which builds the Config and ServidorSOAP that the other methods
 * dereference, so it must run first. Most public methods forward to the server object, adding the
 * configured user and password. procesaEntrada validates the user, sends each file in mensajes
 * with a modal progress window and up to three attempts, moves it to enviados, then runs
 * procesaPendientes, which queries each pending file and files it under terminados or rechazados
 * while saving the server's answer.
 */
package sms.soap;

import ProcesadorDocumentos.XMLHelpers.AttrContainer;
import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.BarraEstado;

import java.io.File;
import java.net.InetAddress;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * En esta clase comienza el hilo que hace el interfaz entre el servicio web y el cliente
 * SOAP.
 */

public class Start extends Thread{
	/**
	 * Stays null until initStart runs; every forwarding method below dereferences it.
	 */
	public	ServidorSOAP serverSoap			= null;
	private Config conf						= null;
	public  static int time					= 0;
	/**
	 * Index into main's arguments: it stays 0 unless the first argument is "-p", which shifts the
	 * home path to the second argument.
	 */
	public  static int i					= 0;
	/**
	 * Must be set before initStart, because Config is built from this path.
	 */
	public  static String sms_home			= null;
	public  static boolean use_proxy		= false;
  
  /**
   * Any exception here is only printed, so conf or serverSoap may be left null and later calls
   * would then fail on them.
   */
  private void initStart(){
		try{
			conf = new Config(sms_home);
			serverSoap = new ServidorSOAP(conf.getUrl(),use_proxy);
			// Proxy settings are applied only when the flag is on and both host and port are
			// configured; user name and password are passed as the configuration returns them.
			if(use_proxy && conf.getHostProxy()!=null && conf.getPortProxy()!=null){
				serverSoap.setProxyHost(conf.getHostProxy());
				serverSoap.setProxyPort(conf.getPortProxy());
				serverSoap.setProxyUserName(conf.getUsuarioProxy());
				serverSoap.setProxyPassword(conf.getPasswordProxy());
			}
		}catch(Exception e){
			System.err.println("Error: " + e.getMessage());
		}
	}
	
	/**
	 * A result of 1 means the configured user is accepted; procesaEntrada treats any other value
	 * as a rejection.
	 */
	public int isUserValido() {
		return this.serverSoap.isUserValido(conf.getUsuario(), conf.getPassword() );
	}

	public int isUserValido(String user, String password) {
		return this.serverSoap.isUserValido( user, password);
	}
	
	public Vector getDocsTramitados(String pdesde, String phasta, String pdocTipo, String pversion){
		return this.serverSoap.getDocsTramitados(conf.getUsuario(), conf.getPassword() , pdesde, phasta, pdocTipo, pversion);
  }

  public Vector getDocsTramitadosPorEstado(String pdesde, String phasta, String pdocTipo, String pversion, String pestado){
        return this.serverSoap.getDocsTramitadosPorEstado(conf.getUsuario(), conf.getPassword() , pdesde, phasta, pdocTipo, pversion, pestado );
  }//getDocsTramitadosPor Estado

  public Vector getDocTramitado(String idDoc, String tpDoc, String version, String idImagen, String tpAccion) {
        return this.serverSoap.getDocTramitado(conf.getUsuario(), conf.getPassword(),  idDoc,  tpDoc,  version,  idImagen,  tpAccion );
  }

  public boolean isDocProcesado(String idDoc){
		return this.serverSoap.isDocProcesado(conf.getUsuario(), conf.getPassword() , idDoc );
  }
  
  public String getXMLDocAprobado(String idDoc){
        return this.serverSoap.getXMLDocAprobado (conf.getUsuario(), conf.getPassword(), idDoc);
  }

  public Vector getTIFxNro(String idNro, String tpDoc, String version){
        return this.serverSoap.getTIFxNro(conf.getUsuario(), conf.getPassword(), idNro, tpDoc, version);
  }

  public Vector getTIFxFecha(String desde, String hasta, String tpDoc, String version){
        return this.serverSoap.getTIFxFecha(conf.getUsuario(), conf.getPassword(), desde, hasta, tpDoc, version);
  }

  public Vector getTIFxEstado(String desde, String hasta, String tpDoc, String version, String tpEstado){
        return this.serverSoap.getTIFxEstado(conf.getUsuario(), conf.getPassword(), desde, hasta, tpDoc, version, tpEstado);
  }

  public Vector getDocTramitadoHist(String idDoc, String tpDoc, String version){
        return this.serverSoap.getDocTramitadoHist(conf.getUsuario(), conf.getPassword() , idDoc, tpDoc, version);
  }
  
  public String getXMLDocAprobadoxId(String idServ, String idDoc){
        return this.serverSoap.getXMLDocAprobadoxId(conf.getUsuario(), conf.getPassword(), idServ, idDoc);
  }	
  
  public String getXMLDocRechazado(String  nroRef, String tpDoc, String versionTpDoc, String tpQueue){
    return this.serverSoap.getXMLDocRechazado(conf.getUsuario(), conf.getPassword() , nroRef, tpDoc, versionTpDoc, tpQueue);
  }

  public Vector getLogDocRechazado(String nroRef, String tpDoc){
        return this.serverSoap.getLogDocRechazado(conf.getUsuario(), conf.getPassword(), nroRef,
                                            tpDoc);
  }
  
  /**
   * Any exception from the server is printed and a Vector holding only "error" is returned instead.
   */
  public Vector getPaises (){
  	// Created up front so the catch block has a Vector to put "error" into when the server call
  	// throws.
  	Vector vector = new Vector();
  	try{
  		vector = this.serverSoap.getPaises(conf.getUsuario(), conf.getPassword());
  	}catch(Exception x){
  		vector.add("error");
  		x.printStackTrace();
  	}
  	return vector;
  }
  
  public documentWrapper getPaisestoXML(){
  	return this.serverSoap.getPaisestoXML(conf.getUsuario(), conf.getPassword());
  }
  
  public documentWrapper getONUSollenex(String pCodigo){
  	return this.serverSoap.getONUSollenex(conf.getUsuario(), conf.getPassword(), pCodigo);
  }
  
  /**
   * Same as getPaises: a Vector holding only "error" on any exception.
   */
  public Vector getIATA (String pCodigo){
  	Vector vector = new Vector();
  	try{
  		vector = this.serverSoap.getIATA(conf.getUsuario(), conf.getPassword(), pCodigo);
  	}catch(Exception x){
  		vector.add("error");
  		x.printStackTrace();
  	}
  	return vector;
  }
  
  public Vector getDatosEmisor(){
  	return this.serverSoap.getDatosEmisor(conf.getUsuario(), conf.getPassword());
  }
  
  public Vector getDatosSoftware(String pProducto, String pVersion){
  	return this.serverSoap.getDatosSoftware(conf.getUsuario(), conf.getPassword(), pProducto, pVersion);
  }
  
  public Vector getGlosasTeltalinIATA(String codigosIATA){
  	return this.serverSoap.getGlosasTeltalinIATA(conf.getUsuario(), conf.getPassword(), codigosIATA);
  }

  public Vector getOperadores(String tpOp){
  	return this.serverSoap.getOperadores(conf.getUsuario(), conf.getPassword() , tpOp);
  }
   
  /**
   * Returns 0 when the user check fails or nothing was sent, and 1 once any document was sent; it
   * is a flag, not a count.
   */
  public int procesaEntrada(Composite composite) throws Exception{
        // Rejected credentials end the run before any folder is read, so nothing is sent and no
        // pending file is queried.
        if (this.isUserValido(conf.getUsuario(), conf.getPassword()) != 1){
    	  		return 0;
    	  }
    	  int cuantos = 0; 
		      try{
			   	    // Files are read from home/mensajes, and those sent successfully are moved to
			   	    // home/xml/enviados.
			   	    CarpetaDoc carmen  = new CarpetaDoc("mensajes",conf.getHome() + "/mensajes");
	    			CarpetaDoc carenv  = new CarpetaDoc("enviados",conf.getHome()  + "/xml/enviados");
				    Documento docs[]   = carmen.getDocumentos();
				    // With an empty or missing inbox the method returns 0 without running
				    // procesaPendientes.
				    if(docs==null || docs.length == 0){
				    	  p("\tNo se encontraron archivos en " + carmen.getPath());
						    return cuantos;
				    }
  			  for (int i = 0; i < docs.length; i++){
  			  	  if(docs[i] == null) continue;
  			  	  // One-based position, used only in the progress message; for example, the first
  			  	  // file logs as "1.-".
  			  	  int cant_leidos = i+1;
  	      			//3.- Enviar los documentos:        
  	            Shell shell = new Shell(composite.getDisplay(),SWT.CLOSE | SWT.APPLICATION_MODAL );
  	    		    shell.setSize(340,70);
  							Rectangle displayBounds = shell.getDisplay().getPrimaryMonitor().getBounds();
  							Rectangle shellBounds = shell.getBounds();
  							// Centres the window on the primary monitor. For example, a monitor
  							// 1920 wide at x 0 and a shell 340 wide give x = (1920 - 340) / 2 =
  							// 790.
  							int x = displayBounds.x + (displayBounds.width - shellBounds.width)/2;
  							int y = displayBounds.y + (displayBounds.height - shellBounds.height)/2;
  	            shell.setLocation(x, y);
  	    		    shell.setText("Enviando documento...");
  	    		    shell.setImage(new Image (composite.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));
  	    		        			    		
               BarraEstado barraEst = new BarraEstado(shell, 100);
               barraEst.getPb().setSelection(500);
               shell.open();
	    		         // hasta tres intentos de envío
	    		         int intentos = 0;
	    		         // The body runs at most three times; a success breaks out at once, and
	    		         // each failure waits three seconds before the next try.
	    		         do{
	    		            	 intentos++;
	    		        try{
	    	              	 
			                 documentWrapper doc = docs[i].getDocXML();
			                 
    	                     // Builds a sender tag from the lowercased system name, level, mod and
    	                     // correlative. For example, name "ABC", level 2, mod 1 and corr 3
    	                     // give "abc2.1.3".
    	                     doc.setAttribute("id-sender",
    	     		            		VersionAction.getNmSistema().toLowerCase()+ VersionAction.getNivel()+"." +                      		            		 
    	  	                		VersionAction.getMod()+"."+
    	  	                		VersionAction.getCorr());		                 
                             // The local host name and address are stamped as the origin host
                             // before the send.
                             if(InetAddress.getLocalHost()!=null)
    			        	         doc.setAttribute("user-host-origen",InetAddress.getLocalHost().toString());
                             else
    	  	                     doc.setAttribute("user-host-origen","NO_DATA");
                             
                            //+++++ Guardo el documento con los nuevos datos en el disco.
 			                doc.saveToFile(new File(conf.getHome() + "/mensajes/" +  docs[i].getFileSrc())); 
		                    // The file was rewritten just before this call, so the copy under
		                    // mensajes already carries the sender and host attributes.
		                    this.serverSoap.enviaDocumento(docs[i], conf.getUsuario(), conf.getPassword());
		                    p("\t" + cant_leidos + ".- Enviando archivo : " + docs[i].getFileSrc());
		                    //	 graba el registro de control.
		                    docs[i].agregaItemControl("Enviado al servidor " + conf.getNombreServidor(), null);
		                    carenv.mueveDocumento(docs[i], true);//         mueve el documento
		                    // A flag rather than a count: any single success makes the method
		                    // return 1.
		                    cuantos = 1;
		                    break;
	                  }catch(Exception e){
	                     	 pe("\tError enviando documento : " + docs[i].getFileSrc() + "\n\t" + e.getMessage());
	                     	 Thread.sleep(3000);//3 segundos
	                     	 // After a failure the bar is moved to the attempt number times 1000,
	                     	 // so it advances on each retry.
	                     	 barraEst.getPb().setSelection(intentos*1000);//avanzando
	                   	}
	    		         }while(intentos < 3);
             // The image was created for this shell and is not released by closing it, so it is
             // disposed explicitly after close to avoid leaking one image per document.
             Image icono = shell.getImage();
             shell.close();
             icono.dispose();
  			  }//for
  			  // Los enviados dejan una copia en pendientes: se consulta su estado.
  			  this.procesaPendientes();
	    }catch(Exception e){
        	 // Failures outside the per-document retry loop, including those from
        	 // procesaPendientes, are only logged, and the flag reached so far is returned.
        	 pe(" Error en método procesaEntrda :" + e.getMessage());
   	}
      return cuantos;
   }//procesaEntrada
  
  
   //Busca docs ya enviados y les solicita estado al servidor.
   public void procesaPendientes() throws Exception{
		    // Pending files are moved to terminados when the server approves them and to
		    // rechazados for any other final state.
		    CarpetaDoc carpendte = new CarpetaDoc("pendientes",conf.getHome()  + "/xml/pendientes");
    	  	CarpetaDoc carterm   = new CarpetaDoc("terminados", conf.getHome()  + "/xml/terminados");
		    CarpetaDoc carerr    = new CarpetaDoc("rechazados", conf.getHome()  + "/xml/rechazados");
		    Documento docs[] = carpendte.getDocumentos();
		    if(docs == null || docs.length==0){
		    	  p("\tNo se encontraron archivos en " + carpendte.getPath());
				    return;
		    }
        	for (int i = 0; i < docs.length; i++){
                // A failure on one document is caught inside the loop, so the remaining pending
                // files are still queried.
                if(docs[i] == null) continue;
                try{
                        documentWrapper respuesta = this.serverSoap.consultaDocumento(docs[i],
                        						conf.getUsuario(), conf.getPassword());
                        String est = respuesta.getAttribute("Estado");
                        String mensaje = respuesta.getAttribute("Mensaje");
                        AttrContainer detalles = respuesta.getContainer("Detalles");
                        // A missing status, "Error" and "No Procesado" all leave the file in
                        // pendientes untouched, so it is queried again on the next run.
                        if(est == null){
                        	  p("\tExiste un error consultando por el estado del documento " + docs[i].getFileSrc() + 
                              ": No hay un estado en la respuesta: "  + respuesta);
                              continue;
                        }
                        if(est.equals("Error")){
                        	  p("\tEl servidor " + conf.getServer() +
                              " reporta un error consultando por el estado del documento " + docs[i].getFileSrc() + 
                              ": "  + mensaje);
                              continue;
                        }
                        if(est.equals("No Procesado")){
                        	  p("\tEl documento " + docs[i].getFileSrc() + " aun no ha sido procesado por el servidor.");
                        	continue;
                        }
                       
                        //  aqui se actualiza el documento = graba el registro de control:
                        AttrContainer registro = docs[i].agregaItemControl("Respuesta recibida desde el servidor " + conf.getServer(), est);
                        //Mapeo de detalles:
                        AttrContainer instrucciones = null;
                        ContainerItem instrItem = null;
                        
                        // Every detail is copied into the control record. "Instruccion" details in
                        // "key:value" form also become attributes of a single instruction item;
                        // for example, "tipo:bajar-documento" sets tipo to "bajar-documento".
                        if(detalles != null){
                        	for(int j = 0; j < detalles.size(); j++){
                        		ContainerItem item = detalles.getItem(j);
                        		String tipo = item.getAttribute("tipo");
                        		String valor = item.getAttribute("valor");
                        		ContainerItem nuevo = registro.addItem();
                        		nuevo.setAttribute("tipo",tipo);
                        		nuevo.setAttribute("valor",valor);
                        		if(tipo.equals("Instruccion")){
                        			int enc = valor.indexOf(":");
                        			// Requires a non-empty key: a value starting with ":" gives
                        			// enc 0 and is skipped, as is one with no colon at all.
                        			if(enc > 0){
                        				// The instruction document is created lazily on the first
                        				// valid instruction, so all such details share one item.
                        				if(instrItem==null){
                        					instrucciones = (new documentWrapper("instruccion","1.0")).addContainer("instrucciones","instruccion");
                        					instrItem = instrucciones.addItem();
                        				}
                        				instrItem.setAttribute(valor.substring(0,enc),valor.substring(enc+1));
                        			}
                        		}else{
                        			nuevo.setAttribute("tipo",tipo);
                        			nuevo.setAttribute("valor",valor);
                            }//else
                        	}//for
                        }else
                        	System.err.println("\tNo hay detalles en la respuesta:\n" + respuesta);            
                        // The comparison is exact, so any status other than "Aprobado" that
                        // reaches here, such as a rejection, is moved to rechazados along with its
                        // saved answer.
                        if(!est.equals("Aprobado")){//Solo los aceptados se tratan como aprobados
                        	  carerr.mueveDocumento(docs[i]);//Se mueve al directorio de los documentos con error
                        	  p("\tMoviendo documento " + docs[i].getFileSrc() + " a " + carerr.getPath());
                        	  this.grabaRespuesta(conf,respuesta, docs[i]);
                        	  continue;
                        }
                        // The server-side id is required before approval is completed. Without it
                        // the document goes to rechazados and the method returns, leaving later
                        // files for another run.
                        Long idserver = respuesta.getLongAttribute("id-documento-servidor"); 
                        if(idserver == null){
                        	p("\tDocumento sin respuesta del servidor " + docs[i].getFileSrc());
                        	carerr.mueveDocumento(docs[i]);
                        	this.grabaRespuesta(conf,respuesta, docs[i]);
                        	return;
                        }//if
                        // Versioning is turned on before the id is written, so the change is
                        // tracked in the document.
                        docs[i].getDocXML().activateVersionning();
                        docs[i].getDocXML().setLongAttribute("id-documento-servidor", idserver);
				
                        // The instruction item gets the same server id, which procesaInstrucciones
                        // reads as id-documento.
                        if(instrucciones != null && instrItem != null)
                        	instrItem.setLongAttribute("id-documento", idserver);
			
                        //+++++ Se procesan las instrucciones:
                        p("\tMoviendo documento " + docs[i].getFileSrc() + " desde Pendientes hacia Terminados.");
                        // Instructions are applied while the file is still in its current folder;
                        // the move to terminados follows.
                        this.procesaInstrucciones(conf, docs[i], instrucciones,"Confirmación de recepción del documento " + docs[i], docs[i].getCarpeta());
                        carterm.mueveDocumento(docs[i]);
                        this.grabaRespuesta(conf,respuesta, docs[i]);
                        continue;            
                }catch(Exception e){
                        pe("\tError en método procesaPendientes :" + e.getMessage());
                }//catch
        }//for
   }//procesaPendientes
   
   // procesar instrucciones recibidas 
   private boolean procesaInstrucciones(Config config, Documento doc, AttrContainer instrucciones,
	     String descripcion, CarpetaDoc carpeta) throws Exception{
   		
   	// Null or empty instruction sets do nothing.
   	if(instrucciones != null && instrucciones.size() > 0){
       for(int j = 0; j < instrucciones.size(); j++){
           // obtengo la instruccion en item:
           ContainerItem item = instrucciones.getItem(j);
           //obtengo el id del documento al que esta instruccion se refiere:
           Long idDoc = item.getLongAttribute("id-documento");//debe estar en el docuemnto principal
           if(idDoc == null){
               // When id-documento is missing, id-documento-servidor is read instead.
               idDoc = item.getLongAttribute("id-documento-servidor");//pero no en el secundario, lo busco en el princ.
           }
           //obtener el tipo de instrucción
           String tipo = item.getAttribute("tipo");
           // proceso la instrucción:
           boolean ok = false;
           // Only these four instruction types are acted on; any other type is ignored with no
           // save.
           if(tipo.equals("jscript") || tipo.equals("cambia-atributo") || tipo.equals("bajar-documento")
             || tipo.equals("bajar-nuevo-documento")){
           	
               ok = true;
           }
           if(ok){
               if(doc != null){
                       doc.getDocXML().activateVersionning();//versionar todo:
               }
               //Si modificaron el docto
               String nomArch = doc.getNombreArchivo();
               // Searching from the end of the name covers the whole string. A "-M-" or "-A-"
               // after the first character marks the action type; when both appear, "A" is written
               // last and wins.
               int ret1 = nomArch.lastIndexOf("-M-",nomArch.length());
               int ret2 = nomArch.lastIndexOf("-A-",nomArch.length());
               this.procesaInstruccion(config, item, doc, tipo, descripcion);
               if (ret1>0) {
            	    doc.getDocXML().setAttribute("tipo-accion", "M");
               }
               if(ret2>0)
                     doc.getDocXML().setAttribute("tipo-accion", "A");
     
               //guardo el docuemnto con los cambios:
               if(doc != null){
                   // Each recognised instruction rewrites the document to its origin file, so the
                   // changes are on disk before the caller moves it.
                   doc.getDocXML().saveToFile(doc.getArchivoOrigen());
                   carpeta = new CarpetaDoc("terminados", config.getHome()  + "/xml/terminados");
               }
           }
       	} 
   	}
   	return false;
   }
   
    // procesa una instrucción individual
    private void procesaInstruccion(Config config, ContainerItem item, Documento doc, String tipo,
                                    String descripcion)throws Exception{
    	
    	// Only "bajar-documento" has an effect here; the other recognised types reach this method
    	// and return without changes.
    	if(tipo.equals("bajar-documento")){
    		try{
    			Long ids = doc.getDocXML().getLongAttribute("id-documento-servidor");
    			documentWrapper nuevo = this.serverSoap.getXMLDocumento(config.getUsuario(),config.getPassword(),doc);
    			// The downloaded data replaces the local content, which may drop the server id.
    			// The id read beforehand is restored when it is missing afterwards.
    			doc.getDocXML().setXMLOnlyData(nuevo);
    			if(doc.getDocXML().getLongAttribute("id-documento-servidor") == null && ids != null){
    				doc.getDocXML().setLongAttribute("id-documento-servidor", ids);
    			}
    		}catch(Exception t){
    			pe("Se produjo un error al procesar las instrucciones del documento" + doc.getNombreArchivo());
    		}
    		return;
    	}
    }
    
    // graba la respuesta del servidor en un directorio de respuestas
    private void grabaRespuesta(Config config, documentWrapper doc, Documento documento){
    	//Graba la respuesta:
        File dirRespuestas = new File(config.getHome()  + "/xml/respuestas");
        // Creates the answers folder, and any missing parents, on first use.
        if(!dirRespuestas.exists())
        	dirRespuestas.mkdirs();

        try{
            // Buscando un nombre adecuado para la respuesta:
            int i = 0;
            File salida = null;
            // Picks the first unused number starting at 1. For example, if respuesta-1-X and
            // respuesta-2-X exist, the answer is written as respuesta-3-X, so earlier answers are
            // never overwritten.
            do{
                i++;
                salida = new File(config.getHome()  + "/xml/respuestas/respuesta-" + i +
            				"-" + documento.getNombreArchivo());
            }while(salida.exists());
            // A failed write is only printed and does not stop the caller from moving the
            // document.
            doc.saveToFile(salida);
        }catch(Exception e){
        	e.printStackTrace();
        }
    }
    
    
    /**
     * Progress and information messages go to standard output.
     */
    protected static void  p(String mensaje){
			System.out.println(mensaje);
	}
    /**
     * Error messages go to standard error.
     */
    protected static void pe(String mensaje){
			System.err.println(mensaje);
	}
	
	public void main(String[] args){
		 // Two or more arguments are needed for "-p" to count; with fewer, args[0] is taken as the
		 // home path.
		 if(args.length>=2){
		 	// Example: "-p /home/sms" turns the proxy on and sets i to 1, so the home becomes
		 	// "/home/sms".
		 	if(args[0].equals("-p")){
		 		use_proxy=true;
		 		i=1;
		 	}
		 	File home = new File(args[i]);
		 }
		 sms_home=args[i];
     // Must run after sms_home and use_proxy are set, because it reads both.
     initStart();
	 }
	       
}
