/*
 * Manages an SWT table of wagon rows and four total fields that follow its contents. The columns
 * are Nro. Vagón, Cantidad Bultos, Peso Neto, Peso Bruto, Número TIF/DTA, Observaciones and
 * Tránsito, at indexes 0 to 6. agregar, modificar, eliminar and eliminarTodo change rows, either
 * through the modal form that getForm builds or by disposing rows, and each change passes through
 * setTotales so the totals stay in step with the table. load fills rows from a ContainerItem, and
 * create turns the rows into a JAXB ItemsType, returning null when required values are missing.
 * modificar needs calculaTotal to run before the edit, because setTotales("MOD") subtracts that
 * snapshot from the totals before adding the new sums.
 */
package bti.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import bti.schema.DocumentoType.ParticipacionesType.ParticipacionType.ItemsType;
import bti.schema.DocumentoType.ParticipacionesType.ParticipacionType.ItemsType.ItemType;
import bti.schema.ObjectFactory;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.Campo;
import gui.componentes.Lista;
import gui.util.Util;

import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

import properties.util.PropertiesUtil;

public class Items{
	private String id;
	private Color guiColor;
	private Image winLogo;
	private Table grilla;
	/**
	 * Campo fields keyed "totalVagones", "totalBultos", "totalPesoN" and "totalPesoB".
	 * totalVagones must hold an integer and totalPesoB a number, because they are always parsed.
	 * totalBultos and totalPesoN are left untouched while they are empty.
	 */
	private Hashtable totales;
	private Campo nroVagon;
	private Campo cantBultos;
	private Campo pesoNeto;
	private Campo pesoBruto;
	private Campo nroTIF;
	private Campo observaciones;
	private Lista transito;

	//Para calcular totales en modificar
	private int tv = 0,tb = 0;
	/**
	 * Together with tv and tb on the line above, these hold the row count and the bultos, neto and
	 * bruto sums over the whole table, taken before a modification. setTotales("MOD") subtracts
	 * them so the totals change only by the difference.
	 */
	private double pn = 0,pb = 0;
	/**
	 * While true, the verify listeners on cantBultos, pesoNeto and pesoBruto accept any change, so
	 * setForm can load stored values that per-character typing rules would refuse.
	 */
	private boolean soloNumeros = false;
	
	/**
	 * totales is kept by reference, so setTotales writes straight into the caller's total fields.
	 */
	public Items(Table grilla,String id,Color guiColor, Image winLogo,Hashtable totales){
		this.grilla = grilla;
		this.guiColor = guiColor;
		this.winLogo = winLogo;
		this.totales = totales;
	}
	
	/**
	 * Opens the shared form with an Agregar button. A new row is created only when every check in
	 * the listener passes; otherwise a warning is shown and the form stays open.
	 */
	public void agregar(){
		final Shell form = (Shell) getForm();
		form.setText("Agregar item");
		
		Button aceptar = new Button(form,SWT.NONE);
		// Centres two 80-pixel buttons with a 6-pixel gap. For the 320x310 form, x is (320 - 166)
		// / 2 = 77 and y is 310 - 65 = 245, and Cancelar sits 86 pixels to the right.
		aceptar.setBounds((form.getBounds().width - 80*2 - 6) / 2,form.getBounds().height - 65, 80, 25);
		aceptar.setText("Agregar");
		aceptar.addListener(SWT.Selection, new Listener(){
					public void handleEvent(Event evento){
						// Checks run in this order: vagón and bruto present, then the neto format,
						// then the bruto format. An empty neto passes, because it contains no dots
						// and is not ".".
						if(!nroVagon.getText().trim().equals("") 
								&& !pesoBruto.getText().trim().equals("")){
							if(!(Util.contCaracteres(pesoNeto.getText().trim(),'.')>1 || pesoNeto.getText().trim().equals("."))){
								if(!(Util.contCaracteres(pesoBruto.getText().trim(),'.')>1 || pesoBruto.getText().trim().equals("."))){
									TableItem item = new TableItem(grilla, SWT.NONE);
									item.setText(0,nroVagon.getText().trim());
									item.setText(1,cantBultos.getText().trim());
									item.setText(2,pesoNeto.getText().trim());
									item.setText(3,pesoBruto.getText().trim());
									item.setText(4,nroTIF.getText().trim());
									item.setText(5,observaciones.getText().trim());
									item.setText(6,transito.getText().trim());
									
									// "AGR" reads the last table row, so this call must come after
									// the new TableItem is created.
									setTotales("AGR",-1);
									//Setear tamaño última columna
									Util.setLastColumnGrillaWidth(grilla, Participante.lastColumnWidth);
										
									form.close();
									setGrillaWidth();
								}else{
									MessageBox msjDialog = new MessageBox(form,SWT.ICON_WARNING|SWT.YES);
									msjDialog.setText(VersionAction.getNmSistema());
									msjDialog.setMessage("Formato inválido para Peso Bruto");
									msjDialog.open();
								}
							}else{
								MessageBox msjDialog = new MessageBox(form,SWT.ICON_WARNING|SWT.YES);
								msjDialog.setText(VersionAction.getNmSistema());
								msjDialog.setMessage("Formato inválido para Peso Neto");
								msjDialog.open();
								}
						}else{
							MessageBox msjDialog = new MessageBox(form,SWT.ICON_WARNING|SWT.YES);
							msjDialog.setText(VersionAction.getNmSistema());
							msjDialog.setMessage("Debe ingresar, al menos, Nro. Vagón y Peso Bruto");
							msjDialog.open();
						}
					}
		});
		form.open();
	}
	
	/**
	 * Edits the first selected row in the form. When nothing is selected, it only shows an
	 * information message.
	 */
	public void modificar(){
		if(grilla.getSelection().length > 0){
			final Shell form = (Shell) getForm();
			form.setText("Modificar item");
			// Snapshots the totals before setForm fills the fields and before any row changes, so
			// the "MOD" update can subtract the old sums.
			calculaTotal();
			setForm(grilla.getSelection()[0]);
			
			Button aceptar = new Button(form,SWT.NONE);
			aceptar.setBounds((form.getBounds().width - 80*2 - 6) / 2,form.getBounds().height - 65, 80, 25);
			aceptar.setText("Modificar");
			aceptar.addListener(SWT.Selection, new Listener(){
						public void handleEvent(Event evento){
							boolean valido = true;
							MessageBox respuesta = new MessageBox(form,SWT.YES|SWT.NO|SWT.ICON_QUESTION);
							respuesta.setText(VersionAction.getNmSistema()); 
							respuesta.setMessage("¿Está seguro de Modificar el item?");
						// Answering No leaves valido true, so the form still closes
						// without changes.
						if(respuesta.open() == SWT.YES){
							if(!nroVagon.getText().trim().equals("") 
									&& !pesoBruto.getText().trim().equals("")){
								if(!(Util.contCaracteres(pesoNeto.getText().trim(),'.')>1 || pesoNeto.getText().trim().equals("."))){
									if(!(Util.contCaracteres(pesoBruto.getText().trim(),'.')>1 || pesoBruto.getText().trim().equals("."))){
										// Only the first selected row is rewritten. Unlike
										// agregar, the values are stored untrimmed.
										TableItem item = grilla.getSelection()[0];
										item.setText(0,nroVagon.getText());
										item.setText(1,cantBultos.getText());
										item.setText(2,pesoNeto.getText());
										item.setText(3,pesoBruto.getText());
										item.setText(4,nroTIF.getText());
										item.setText(5,observaciones.getText());
										item.setText(6,transito.getText());
										
										// Recomputes the table sums after the row is rewritten and
										// shifts each total field by the new sum minus the
										// snapshot.
										setTotales("MOD",-1);
									}else{
										MessageBox msjDialog = new MessageBox(form,SWT.ICON_WARNING|SWT.YES);
										msjDialog.setText(VersionAction.getNmSistema());
										msjDialog.setMessage("Formato inválido para Peso Bruto");
										msjDialog.open();
										valido = false;
									}
								}else{
									MessageBox msjDialog = new MessageBox(form,SWT.ICON_WARNING|SWT.YES);
									msjDialog.setText(VersionAction.getNmSistema());
									msjDialog.setMessage("Formato inválido para Peso Neto");
									msjDialog.open();
									valido = false;
									}
							}else{
								MessageBox msjDialog = new MessageBox(form,SWT.ICON_WARNING|SWT.YES);
								msjDialog.setText(VersionAction.getNmSistema());
								msjDialog.setMessage("Debe ingresar, al menos, Nro. Vagón y Peso Bruto");
								msjDialog.open();
								valido = false;
							}	
						}
						// valido becomes false only on a validation warning, which keeps the form
						// open for correction. A successful edit or a No answer closes it.
						if(valido == true){
							form.close();
						}
					}
			});
			form.open();
		}else{
			MessageBox msjDialog = new MessageBox(grilla.getShell(),SWT.ICON_INFORMATION|SWT.YES);
			msjDialog.setText(VersionAction.getNmSistema());
			msjDialog.setMessage("Debe seleccionar un item");
			msjDialog.open();
		}
	}
	
	/**
	 * After confirmation, removes every selected row, subtracting each row from the totals before
	 * it is disposed.
	 */
	public void eliminar(){
		if(grilla.getSelection().length > 0){
			MessageBox respuesta = new MessageBox(grilla.getShell(),SWT.YES|SWT.NO|SWT.ICON_WARNING);
			respuesta.setText(VersionAction.getNmSistema()); 
			respuesta.setMessage("¿Está seguro de Eliminar el(los) item(s) seleccionado(s)?");
			if(respuesta.open() == SWT.YES){
				// Runs from the last selected index down. Disposing a row shortens getSelection(),
				// so indexes below i still point at the same rows, while ascending order would
				// skip rows or run past the array.
				for(int i = grilla.getSelectionCount()-1;i >= 0;i--){
					// Must run before dispose, because "ELM" reads the row through
					// getSelection()[i].
					setTotales("ELM",i);
					
					grilla.getSelection()[i].dispose();
					Util.setLastColumnGrillaWidth(grilla, Participante.lastColumnWidth);
				}
				setGrillaWidth();
			}
		}else{
			MessageBox msjDialog = new MessageBox(grilla.getShell(),SWT.ICON_INFORMATION|SWT.YES);
			msjDialog.setText(VersionAction.getNmSistema());
			msjDialog.setMessage("Debe seleccionar, al menos, un item");
			msjDialog.open();
		}
	}
	
	/**
	 * Removes every row without asking. setSelection(i) leaves only row i selected, so
	 * setTotales("ELM", 0) subtracts exactly that row before it is disposed.
	 */
	public void eliminarTodo(){
		if(grilla.getItemCount() > 0){
			for(int i = grilla.getItemCount()-1;i >= 0;i--){
				grilla.setSelection(i);
				setTotales("ELM",0);
				
				grilla.getItem(i).dispose();
				Util.setLastColumnGrillaWidth(grilla, Participante.lastColumnWidth);
			}
		}
	}	

	/**
	 * Builds a fresh modal shell on each call and reassigns the Campo and Lista fields. The accept
	 * listeners added by agregar and modificar therefore read the widgets of the newest form.
	 */
	private Composite getForm(){
		final Shell form = new Shell(grilla.getDisplay(),SWT.CLOSE | SWT.APPLICATION_MODAL);
		form.setSize(320,310);
		Util.centraVentana(form);
		form.setImage(winLogo);
		form.setBackground(guiColor);

		nroVagon = new Campo(form);
		nroVagon.setPropiedades(10,20,90,200);
		nroVagon.setEtiqueta("Nro. Vagón");
		
		cantBultos = new Campo(form);
		cantBultos.setPropiedades(10,45,90,200);
		cantBultos.setEtiqueta("Cantidad Bultos");
		// Typed input is limited to backspace and digits. A change whose text is "" (a deletion)
		// or "0" is also let through.
		cantBultos.getCaja().addVerifyListener(new VerifyListener(){
			public void verifyText(VerifyEvent event){
				event.doit = false;				
				if(soloNumeros || event.character == SWT.BS){
					event.doit = true;
				}else{
					if(Character.isDigit(event.character)){
						event.doit = true;
					}else{
						if(event.text.equals("0") || event.text.equals("")){
							event.doit = true;
						}
					}
				}
			}
		});

		pesoNeto = new Campo(form);
		pesoNeto.setPropiedades(10,70,90,200);
		pesoNeto.setEtiqueta("Peso Neto");
		pesoNeto.getCaja().addVerifyListener(new VerifyListener(){
			public void verifyText(VerifyEvent event){
				event.doit = false;
				
				if(soloNumeros || event.character == SWT.BS){
					event.doit = true;
				}else{
					if(Character.isDigit(event.character)){
						event.doit = true;
					}else{
						// Peso fields also accept '.'. Text with more than one dot, or only a dot, is only
						// rejected when the accept button is pressed.
						if(event.character == '.' || event.text.equals("0") || event.text.equals("")){
							event.doit = true;
						}						
					}
				}
			}
		});

		pesoBruto = new Campo(form);
		pesoBruto.setPropiedades(10,95,90,200);
		pesoBruto.setEtiqueta("Peso Bruto");
		pesoBruto.getCaja().addVerifyListener(new VerifyListener(){
			public void verifyText(VerifyEvent event){
				event.doit = false;
				
				if(soloNumeros || event.character == SWT.BS){
					event.doit = true;
				}else{
					if(Character.isDigit(event.character)){
						event.doit = true;
					}else{
						if(event.character == '.' || event.text.equals("0") || event.text.equals("")){
							event.doit = true;
						}
					}
				}
			}
	
		});

		nroTIF = new Campo(form);
		nroTIF.setPropiedades(10,120,90,200);
		nroTIF.setEtiqueta("Número TIF/DTA");
		
		observaciones = new Campo(form);
		observaciones.setPropiedades(10,145,90,200);
		observaciones.setEtiqueta("Observaciones");
		
		// The Tránsito options are read from transito.xml under Util.getPATH() each time a form is
		// built.
		transito = new Lista(form,PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/ferroviario/gui/properties/transito.xml")));
		transito.setPropiedades(10,170,90,200);
		transito.setEtiqueta("Tránsito");
		
		// Ticking or unticking the box calls setVagonVacio, which clears the optional cargo fields
		// in both cases.
		final Button vagonVacio = new Button(form,SWT.CHECK);
		vagonVacio.setText("Vagón vacío");
		vagonVacio.setBounds(225,195,80,20);
		vagonVacio.setBackground(guiColor);
		vagonVacio.addListener(SWT.Selection, new Listener(){
					public void handleEvent(Event evento){
						if(vagonVacio.getSelection()){
							setVagonVacio(true);
						}else{
							setVagonVacio(false);
						}
					}
		});
				
		Button cancelar = new Button(form,SWT.NONE);
		// Cancelar sits 86 pixels right of Agregar/Modificar: x = 77 + 86 = 163 on the 320-wide
		// form.
		cancelar.setBounds((form.getBounds().width - 80*2 - 6) / 2 + 86,form.getBounds().height - 65, 80, 25);
		cancelar.setText("Cancelar");
		cancelar.addListener(SWT.Selection, new Listener(){
					public void handleEvent(Event evento){
						form.close();
					}
		});
		
		return form;
	}
	
	/**
	 * Copies the row's columns into the form fields. Tránsito is matched by looking up the stored
	 * text in transito.xml to get the list index.
	 */
	private void setForm(TableItem item){
		soloNumeros = true;
		nroVagon.setText(item.getText(0));
		cantBultos.setText(item.getText(1));
		pesoNeto.setText(item.getText(2));
		pesoBruto.setText(item.getText(3));
		nroTIF.setText(item.getText(4));
		observaciones.setText(item.getText(5));
		//Combos
		transito.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH()+"/src/ferroviario/gui/properties/transito.xml"), item.getText(6).trim()));
		
		// Restored so typing in the form goes through the input filters again.
		soloNumeros = false;		
	}
	
	/**
	 * Updates the total fields for an add ("AGR", last row), a modify ("MOD", whole table against
	 * the snapshot) or any other operation, which removes getSelection()[indice]. Parse errors
	 * from non-numeric text propagate to the caller.
	 */
	protected void setTotales(String operacion,int indice){
		DecimalFormat df;
		
		// Changes the JVM-wide default locale, so DecimalFormat below uses '.' as its decimal
		// separator and Double.parseDouble can read the result back.
		Locale.setDefault(Locale.ENGLISH);
		// The pattern requires no integer digit but always three decimals. 12.5 + 3.25 formats as
		// "15.750", and a zero sum formats as ".000", which is replaced with "0" at the end.
		df = new DecimalFormat("############.000");
		
		// Vagones always goes up by one and bruto is always added. Bultos and neto are added only
		// when both the total and the row value are non-empty.
		if(operacion.equals("AGR")){
			TableItem item = grilla.getItem(grilla.getItemCount()-1);
			
			//Vagones
			((Campo) totales.get("totalVagones")).setText(String.valueOf(Integer.parseInt((((Campo) totales.get("totalVagones")).getText()))+1));
			
			//Bultos
			if(!((Campo) totales.get("totalBultos")).getText().equals("") && !item.getText(1).equals("")){
				((Campo) totales.get("totalBultos")).setText(String.valueOf(Integer.parseInt((((Campo)totales.get("totalBultos")).getText())) + Integer.parseInt(item.getText(1))));
			}
			
			//Peso Neto
			if(!((Campo) totales.get("totalPesoN")).getText().equals("") && !item.getText(2).equals("")){
				((Campo) totales.get("totalPesoN")).setText(String.valueOf(df.format((Double.parseDouble(((Campo) totales.get("totalPesoN")).getText())) + Double.parseDouble(item.getText(2)))));
			}
	
			//Peso Bruto
			((Campo) totales.get("totalPesoB")).setText(String.valueOf(df.format((Double.parseDouble(((Campo) totales.get("totalPesoB")).getText())) + Double.parseDouble(item.getText(3)))));
		}else{
			if(operacion.equals("MOD")){
				TableItem item = null;
				// These locals shadow the snapshot fields: the locals are the sums after the edit,
				// and this.tv and the others are the sums from before.
				int tv = 0,tb = 0;
				double pn = 0,pb = 0;
				
				
				for(int i = 0;i < grilla.getItemCount();i++){
					item = grilla.getItem(i);
					tv++;
					if(!item.getText(1).equals("")){
						tb = tb + Integer.parseInt(item.getText(1));
					}
					
					if(!item.getText(2).equals("")){
						pn = pn + Double.parseDouble(item.getText(2));
					}
					
					pb = pb + Double.parseDouble(item.getText(3));
				}
				
				((Campo) totales.get("totalVagones")).setText(String.valueOf(Integer.parseInt((((Campo) totales.get("totalVagones")).getText()))-this.tv + tv));
				if(!((Campo) totales.get("totalBultos")).getText().equals("")){
					((Campo) totales.get("totalBultos")).setText(String.valueOf(Integer.parseInt((((Campo) totales.get("totalBultos")).getText()))-this.tb + tb));
				}
				
				if(!((Campo) totales.get("totalPesoN")).getText().equals("")){
					((Campo) totales.get("totalPesoN")).setText(String.valueOf(df.format((Double.parseDouble(((Campo) totales.get("totalPesoN")).getText())) - this.pn + pn)));
				}

				((Campo) totales.get("totalPesoB")).setText(String.valueOf(df.format((Double.parseDouble(((Campo) totales.get("totalPesoB")).getText())) - this.pb + pb)));
				
			}else{
				// Removal path, used by eliminar and eliminarTodo. It subtracts the chosen
				// selected row's values, with the same empty-value rules as the add path.
				TableItem item = grilla.getSelection()[indice];
				
				//Vagones
				((Campo) totales.get("totalVagones")).setText(String.valueOf(Integer.parseInt((((Campo) totales.get("totalVagones")).getText()))-1));
				
				//Bultos
				if(!((Campo) totales.get("totalBultos")).getText().equals("") && !item.getText(1).equals("")){
					((Campo) totales.get("totalBultos")).setText(String.valueOf(Integer.parseInt((((Campo) totales.get("totalBultos")).getText()))-Integer.parseInt(item.getText(1))));
				}
				
				//Peso Neto
				if(!((Campo) totales.get("totalPesoN")).getText().equals("") && !item.getText(2).equals("")){
					((Campo) totales.get("totalPesoN")).setText(String.valueOf(df.format((Double.parseDouble(((Campo) totales.get("totalPesoN")).getText()))-Double.parseDouble(item.getText(2)))));
				}
	
				//Peso Bruto
				((Campo) totales.get("totalPesoB")).setText(String.valueOf(df.format((Double.parseDouble(((Campo) totales.get("totalPesoB")).getText()))-Double.parseDouble(item.getText(3)))));
			}
		}
		
		// Turns the ".000" that DecimalFormat gives for zero into "0".
		if(((Campo)totales.get("totalPesoN")).getText().equals(".000")){
			((Campo)totales.get("totalPesoN")).setText("0");	
		}
		
		if(((Campo)totales.get("totalPesoB")).getText().equals(".000")){
			((Campo)totales.get("totalPesoB")).setText("0");	
		}
	}

	//Sólo en MODIFICAR
	private void calculaTotal(){
		TableItem item = null;
		// Resets the snapshot and sums every row. Empty bultos and neto cells are skipped, while
		// bruto is always parsed.
		this.tv = 0;this.tb = 0;this.pn = 0;this.pb = 0; 
		
		for(int i = 0;i < grilla.getItemCount();i++){
			item = grilla.getItem(i);
			this.tv++;
			
			//Calculo Bultos
			if(!item.getText(1).equals("")){
				this.tb = (int) (this.tb + Double.parseDouble(item.getText(1)));
			}
			
			//Calculo Peso Neto
			if(!item.getText(2).equals("")){
				this.pn = this.pn + Double.parseDouble(item.getText(2));
			}
			//Calculo Peso Bruto
			this.pb = this.pb + Double.parseDouble(item.getText(3));
		}
	}
	
	/**
	 * Both branches clear bultos, neto and TIF and reset Tránsito to index 0. Only the editable
	 * state differs. Vagón, bruto and observaciones stay usable because vagón and bruto are
	 * required.
	 */
	private void setVagonVacio(boolean estado){
		if(estado){
			cantBultos.setText("");
			cantBultos.setEditable(false);
			pesoNeto.setText("");
			pesoNeto.setEditable(false);
			nroTIF.setText("");
			nroTIF.setEditable(false);
			transito.setSeleccion(0);
			transito.setEditable(false);
		}else{
			cantBultos.setText("");
			cantBultos.setEditable(true);
			pesoNeto.setText("");
			pesoNeto.setEditable(true);
			nroTIF.setText("");
			nroTIF.setEditable(true);
			transito.setSeleccion(0);
			transito.setEditable(true);
		}
	}
	
	/**
	 * Reads the "Items" container, if present, and adds one row per child from its attributes.
	 * nro-vagon and peso-bruto are read unconditionally, while the other columns are set only when
	 * their key exists.
	 */
	public void load(ContainerItem contenedor){
		try{
			if(contenedor.existContainer("Items")){
				Enumeration<ContainerItem> items = contenedor.getContainer("Items").getItems();
				Properties itemInfo;
				TableItem ti;
				while(items.hasMoreElements()){
					itemInfo = items.nextElement().getAttributes();
					
					ti = new TableItem(grilla,SWT.NONE);

					ti.setText(0,itemInfo.getProperty("nro-vagon"));
					if(itemInfo.containsKey("cantidad-bultos")){
						ti.setText(1,itemInfo.getProperty("cantidad-bultos"));
					}
					if(itemInfo.containsKey("peso-neto")){
						ti.setText(2,itemInfo.getProperty("peso-neto"));
					}
					ti.setText(3,itemInfo.getProperty("peso-bruto"));
					if(itemInfo.containsKey("numero-tif")){
						ti.setText(4,itemInfo.getProperty("numero-tif"));
					}
					if(itemInfo.containsKey("observaciones")){
						ti.setText(5,itemInfo.getProperty("observaciones"));
					}
					if(itemInfo.containsKey("transito")){
						ti.setText(6,itemInfo.getProperty("transito"));
					}
					
					// Adds each loaded row to the totals as it is appended, relying on it being
					// the last row.
					setTotales("AGR",-1);
				}
				setGrillaWidth();
			}
		}catch(Exception e){
			// Any failure, such as a non-numeric value in setTotales, ends the loading with an
			// error dialog. Rows already added stay in the table.
			e.printStackTrace();
			MessageBox msjDialog = new MessageBox(grilla.getShell(),SWT.ICON_ERROR|SWT.YES);
			msjDialog.setText(VersionAction.getNmSistema());
			msjDialog.setMessage("Error en la carga de datos (bti.componentes.Items)");
			msjDialog.open();
		}
	}
	
	/**
	 * Builds one ItemType per row through the JAXB ObjectFactory. It returns null when the table
	 * is empty, when a row lacks vagón or bruto, or when an exception occurs.
	 */
	public ItemsType create(){
		ItemsType items;
		boolean salida = true;
		
		try{
			ObjectFactory obj = new ObjectFactory();
			items = obj.createDocumentoTypeParticipacionesTypeParticipacionTypeItemsType();
			
			// A single message box is prepared here and reused by each validation message below.
			MessageBox msjDialog = new MessageBox(grilla.getShell(),SWT.ICON_ERROR|SWT.YES);
			msjDialog.setText(VersionAction.getNmSistema());
						
			if(grilla.getItemCount()>0){
				TableItem itemGrilla;
				for(int i = 0;i < grilla.getItemCount();i++){
					itemGrilla = grilla.getItem(i);
					ItemType item = obj.createDocumentoTypeParticipacionesTypeParticipacionTypeItemsTypeItemType(); 
					// Stops at the first row with a blank vagón and reports its 1-based position,
					// so item 1 is table row 0.
					if(itemGrilla.getText(0).trim().equals("")){
						msjDialog.setMessage("Debe ingresar Nro. Vagón en item " + (i+1));
						msjDialog.open();
						salida = false;
						break;
					}else{
						item.setNroVagon(itemGrilla.getText(0));
					}
						
					// Optional columns are copied only when non-blank after trimming, but the
					// untrimmed text is the value stored.
					if(!itemGrilla.getText(1).trim().equals("")){
						item.setCantidadBultos(itemGrilla.getText(1));
					}
					
					if(!itemGrilla.getText(2).trim().equals("")){
						item.setPesoNeto(itemGrilla.getText(2));
					}

					if(itemGrilla.getText(3).trim().equals("")){
						msjDialog.setMessage("Debe ingresar Peso Bruto en item " + (i+1));
						msjDialog.open();
						salida = false;
						break;
					}else{
						item.setPesoBruto(itemGrilla.getText(3));
					}
						
					if(!itemGrilla.getText(4).trim().equals("")){
						item.setNumeroTif(itemGrilla.getText(4));
					}
					
					if(!itemGrilla.getText(5).trim().equals("")){
						item.setObservaciones(itemGrilla.getText(5));						
					}
					
					if(!itemGrilla.getText(6).trim().equals("")){
						item.setTransito(itemGrilla.getText(6));						
					}
					
					items.getItem().add(item);
				}
			}else{
				msjDialog.setMessage("Debe ingresar Items");
				msjDialog.open();
				salida = false;
			}	
			// The loop can set salida to false after a break, and the loop itself cannot return
			// early, so this check is what makes a partial list become null.
			if(salida){
				return items;
			}
		}catch(Exception e){
			e.printStackTrace();
			MessageBox msjDialog = new MessageBox(grilla.getShell(),SWT.ICON_ERROR|SWT.YES);
			msjDialog.setText(VersionAction.getNmSistema());
			msjDialog.setMessage("Error en el ingreso de datos (bti.componentes.Items)");
			msjDialog.open();
		}
		return null;
	}

	/**
	 * With more than 21 rows, the last column is set 17 pixels narrower than
	 * Participante.lastColumnWidth; otherwise it gets the full width.
	 */
	private void setGrillaWidth(){
		if(grilla.getItemCount() > 21){
			grilla.getColumn(grilla.getColumnCount()-1).setWidth(Participante.lastColumnWidth - 17);
		}else{
			grilla.getColumn(grilla.getColumnCount()-1).setWidth(Participante.lastColumnWidth);
		}		
	}
}
