/*
 * Keeps the country list and the per-country location lists as plain text files under
 * src\locacion\properties, refreshed from the Start service and read back by index or by code. The
 * static setters fill shared fields that updatePaises and updateTeltalin read. Those two methods
 * show modal SWT progress shells and fetch a Vector whose first entry is "error" on failure and
 * whose later entries are Hashtables. They join the rows into a ';'-separated string and hand it
 * to crearPaisProp or crearLocacionProp, which write one token per line followed by ';'.
 * getListado, getSelected and getCodPais parse those files back by joining lines and splitting on
 * a separator.
 */
package teltalin.util;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.BarraEstado;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.driver.OracleDriver;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

import sms.soap.Start;

/**
 * setParent, setIdPais and setSms must be called before updatePaises or updateTeltalin. Those
 * methods read the static fields, and a null parent ends in an exception that is printed and
 * swallowed.
 */
public class Util {
	
	/**
	 * Recomputed on every getPATH call; holds the last canonical working directory, or null if the
	 * first lookup failed.
	 */
	private static String PATH;
	/**
	 * Arguments passed to Start.main before each query in getPaises and getTeltalin.
	 */
	private static String[] sms;
	private static Composite parent;
	/**
	 * Country id that updateTeltalin uses both for the query and, through getCodPais, to name the
	 * file it deletes when the server has no rows.
	 */
	private static String idPais;
	
	public static void setParent(Composite _parent){
		parent = _parent;
	}
	
	public static void setIdPais(String _idPais) {
		idPais = _idPais;
	}

	public static void setSms(String[] _sms) {
		sms = _sms;
	}
	
	public void updatePaises(){
		Vector paisesServer;
		String cadena = new String();
		try {
			Shell shellEsperaPaises = new Shell(parent.getDisplay(),SWT.CLOSE | SWT.APPLICATION_MODAL);
			shellEsperaPaises.setSize(340,70);
			gui.util.Util.centraVentana(shellEsperaPaises);
			shellEsperaPaises.setText("Conectando...");
			shellEsperaPaises.setImage(new Image(parent.getDisplay(),"src/img/logo_ventana_smdt_16px.gif"));
			
			BarraEstado barraEspera = new BarraEstado(shellEsperaPaises,100);
			// The selection is set once before the blocking getPaises call, and nothing updates it
			// while the request runs.
			barraEspera.getPb().setSelection(80*20);
			shellEsperaPaises.open();
			paisesServer = getPaises();
			shellEsperaPaises.close();
			
			// Entry 0 is a status slot: getPaises places "error" there when the request throws,
			// and data rows start at index 1, so a size of 1 means no rows.
			if(!paisesServer.get(0).toString().equals("error")){			
				if(paisesServer.size()>1){
					Shell shellActualizaPaises = new Shell(parent.getDisplay(),SWT.CLOSE | SWT.APPLICATION_MODAL);
					shellActualizaPaises.setSize(340,70);
					gui.util.Util.centraVentana(shellActualizaPaises);
					shellActualizaPaises.setText("Actualizando Países...");
					shellActualizaPaises.setImage(new Image(parent.getDisplay(),"src/img/logo_ventana_smdt_16px.gif"));
					BarraEstado barraActualiza = new BarraEstado(shellActualizaPaises,paisesServer.size());
					shellActualizaPaises.open();
					Thread.sleep(2000);
					
					for(int i = 1; i< paisesServer.size();i++){
						Hashtable temporal = (Hashtable)paisesServer.get(i);
						// Each country becomes "pais#id_pais-cod_pais;". For example, pais Chile,
						// id 5 and code CL give "Chile#5-CL;", the form that getCodPais and
						// getSelected parse back.
						cadena += temporal.get("pais")+"#"+temporal.get("id_pais")+"-"+temporal.get("cod_pais")+";";
						// The bar advances by 20 per row, whatever the total.
						barraActualiza.getPb().setSelection(i*20);
					}
					
					shellActualizaPaises.close();
					// The string is split on ';' again, so each country becomes one line of
					// paises.properties.
					crearPaisProp(new StringTokenizer(cadena,";"));
					MessageBox dialogoPaises = new MessageBox (parent.getShell(), SWT.ICON_INFORMATION | SWT.YES);
					dialogoPaises.setText(VersionAction.getNmSistema());
					dialogoPaises.setMessage("Países actualizados exitosamente");
					dialogoPaises.open();
				}
				else{
					MessageBox dialogoPaises = new MessageBox (parent.getShell(), SWT.ICON_WARNING | SWT.YES);
					dialogoPaises.setText(VersionAction.getNmSistema());
					dialogoPaises.setMessage("No a sido posible realizar la acción. No hay registros para actualizar.");
					dialogoPaises.open();
				}
			}
			else{
				MessageBox dialogoPaises = new MessageBox (parent.getShell(), SWT.ICON_ERROR | SWT.YES);
				dialogoPaises.setText(VersionAction.getNmSistema());
				dialogoPaises.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
				dialogoPaises.open();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void updateTeltalin(){
		Vector teltalinServer;
		String cadena = new String();
		try {
			Shell shellEsperaTeltalin = new Shell(parent.getDisplay(),SWT.CLOSE | SWT.APPLICATION_MODAL);
			shellEsperaTeltalin.setSize(340,70);
			gui.util.Util.centraVentana(shellEsperaTeltalin);
			shellEsperaTeltalin.setText("Conectando...");
			shellEsperaTeltalin.setImage(new Image(parent.getDisplay(),"src/img/logo_ventana_smdt_16px.gif"));
			
			BarraEstado barraEsperaL = new BarraEstado(shellEsperaTeltalin,100);
			barraEsperaL.getPb().setSelection(80*20);
			shellEsperaTeltalin.open();
			teltalinServer = getTeltalin(idPais);
			shellEsperaTeltalin.close();
			
			if(!teltalinServer.get(0).toString().equals("error")){
				if(teltalinServer.size()>1){
					
					// The first data row's cod_pais leads the string because crearLocacionProp
					// uses the first token as the file name.
					Hashtable temporal1 = (Hashtable)teltalinServer.get(1);
					cadena += temporal1.get("cod_pais")+";";
					
					Shell shellActualizaTeltalin = new Shell(parent.getDisplay(),SWT.CLOSE | SWT.APPLICATION_MODAL);
					shellActualizaTeltalin.setSize(340,70);
					gui.util.Util.centraVentana(shellActualizaTeltalin);
					shellActualizaTeltalin.setText("Actualizando Teltalin...");
					shellActualizaTeltalin.setImage(new Image(parent.getDisplay(),"src/img/logo_ventana_smdt_16px.gif"));
					BarraEstado barraActualizaTeltalin = new BarraEstado(shellActualizaTeltalin,teltalinServer.size());
					shellActualizaTeltalin.open();
					Thread.sleep(2000);
					
					for(int i = 1; i< teltalinServer.size(); i++){
						Hashtable temporal = (Hashtable)teltalinServer.get(i);
						// Each location is appended as "locacion#cod_locacion;".
						cadena += temporal.get("locacion")+"#"+temporal.get("cod_locacion")+";";
						barraActualizaTeltalin.getPb().setSelection(i*20);
					}
					
					shellActualizaTeltalin.close();
					crearLocacionProp(new StringTokenizer(cadena,";"));
					MessageBox dialogoTeltalin = new MessageBox (parent.getShell(), SWT.ICON_INFORMATION | SWT.YES);
					dialogoTeltalin.setText(VersionAction.getNmSistema());
					dialogoTeltalin.setMessage("Teltalin actualizadas exitosamente");
					dialogoTeltalin.open();
				}
				else{
					MessageBox dialogoTeltalin = new MessageBox (parent.getShell(), SWT.ICON_WARNING | SWT.YES);
					dialogoTeltalin.setText(VersionAction.getNmSistema());
					dialogoTeltalin.setMessage("No a sido posible realizar la acción. No hay registros para actualizar.");
					dialogoTeltalin.open();
					// With no rows, the country's locations file is removed. Its name comes from
					// getCodPais, which returns null when paises.properties has no entry for
					// idPais; the name check then fails and nothing is deleted.
					File f = new File(Util.getPATH()+"\\src\\locacion\\properties\\"+Util.getCodPais(idPais)+".properties");
					if(esNombreArchivo(Util.getCodPais(idPais)) && f.exists()){
						f = new File(Util.getPATH()+"\\src\\locacion\\properties\\"+Util.getCodPais(idPais)+".properties");
						f.delete();
					}
				}
			}
			else{
				MessageBox dialogoTeltalin = new MessageBox (parent.getShell(), SWT.ICON_ERROR | SWT.YES);
				dialogoTeltalin.setText(VersionAction.getNmSistema());
				dialogoTeltalin.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
				dialogoTeltalin.open();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Registers the Oracle thin driver and opens a connection; any failure is printed and null is
	 * returned.
	 */
	private static Connection getConn(){
		Connection con = null;
		try {
		OracleDriver orDriver = new OracleDriver();
		DriverManager.registerDriver(orDriver);
		con = DriverManager.getConnection("jdbc:oracle:thin:@172.20.100.100:1521:test","DB_USER","DB_PASSWORD");	
		} catch (Exception e) {
			e.printStackTrace();
		}
		return con;
	}
	
	/**
	 * Runs Start.main with the shared sms arguments on a fresh instance, then asks it for the
	 * country rows. Any exception yields a one-entry vector holding "error".
	 */
	private static Vector getPaises(){
		Vector vPaises = new Vector();
		try {
			Start sms_u = new Start();
			sms_u.main(sms);
			vPaises = sms_u.getPaises();
		} catch (Exception e) {
			vPaises.add("error");
			e.printStackTrace();
		}
		return vPaises;
	}
	
	/**
	 * Same pattern as getPaises, but queries the location rows for one country id.
	 */
	private static Vector getTeltalin(String id_pais){
		Vector vTeltalin = new Vector();
		try {
			Start sms_u = new Start();
			sms_u.main(sms);
			vTeltalin = sms_u.getIATA(id_pais);
		} catch (Exception e) {
			vTeltalin.add("error");
			e.printStackTrace();
		}
		return vTeltalin;
	}
	
	/**
	 * Overwrites paises.properties with one token per line, each followed by ';'; an empty
	 * tokenizer leaves an empty file.
	 */
	public static void crearPaisProp(StringTokenizer paisProp){
		BufferedWriter fProp = null;
		PrintWriter oPropertie = null;
		try {
			fProp = new BufferedWriter(new FileWriter(Util.getPATH()+"\\src\\locacion\\properties\\paises.properties"));
			oPropertie = new PrintWriter(fProp);
			while(paisProp.hasMoreTokens()){
				oPropertie.println(paisProp.nextToken()+";");		
			}
			oPropertie.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// The first token is the country code and names the file.
	public static void crearLocacionProp(StringTokenizer locProp){
		BufferedWriter fProp = null;
		PrintWriter oPropertie = null;
		try { 
			// An empty tokenizer makes nextToken throw, which is caught and printed, so no file is
			// written.
			String idP = locProp.nextToken();
			if(!esNombreArchivo(idP)){
				throw new IllegalArgumentException("Código de país inválido: "+idP);
			}
			fProp = new BufferedWriter(new FileWriter(Util.getPATH()+"\\src\\locacion\\properties\\"+idP+".properties"));
			oPropertie = new PrintWriter(fProp);
			// Every remaining token becomes one line ending in ';'.
			while(locProp.hasMoreTokens()){
				oPropertie.println(locProp.nextToken()+";");
			}
			oPropertie.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Rejects null or empty names, names holding a slash or backslash, and "." or "..";
	 * crearLocacionProp and updateTeltalin check file names with it.
	 */
	private static boolean esNombreArchivo(String nombre){
		return nombre != null && nombre.length() > 0
				&& nombre.indexOf('/') < 0 && nombre.indexOf('\\') < 0
				&& !nombre.equals("..") && !nombre.equals(".");
	}
	
	/**
	 * Same line format as crearPaisProp, written to sitios.properties.
	 */
	public static void crearSitioProp(StringTokenizer sitProp){
		BufferedWriter fProp = null;
		PrintWriter oPropertie = null;
		try { 
			fProp = new BufferedWriter(new FileWriter(Util.getPATH()+"\\src\\locacion\\properties\\sitios.properties"));
			oPropertie = new PrintWriter(fProp);
			while(sitProp.hasMoreTokens()){
				oPropertie.println(sitProp.nextToken()+";");
			}
			oPropertie.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Canonical path of the current working directory, resolved anew on each call; on failure the
	 * previous value, possibly null, is returned.
	 */
	public static String getPATH(){
		try {
			PATH = new File( "." ).getCanonicalPath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return PATH;
	}
	
	/**
	 * Reads a file from the properties folder and returns its entries, optionally trimmed; a
	 * missing file or any exception gives an empty array.
	 */
	public static String[] getListado(String fichero,String separador,int inicio,int fin, String deDonde){
		Vector t_listado = new Vector();
		String[] listado = new String[0];
		BufferedReader propertie = null;
		String cadena = new String();
		String x = new String();
		try {
			File f = new File(Util.getPATH()+"\\src\\locacion\\properties\\"+fichero);
			if(f.exists()){
				FileReader fProp = new FileReader(Util.getPATH()+"\\src\\locacion\\properties\\"+fichero);
				propertie = new BufferedReader(fProp);
				while((x = propertie.readLine())!=null){
					// Lines are joined with nothing between them, so the ';' that each written
					// line ends with is what keeps entries apart when separador is ";".
					cadena += x;
				}
				propertie.close();
				StringTokenizer l = new StringTokenizer(cadena,separador);
				while(l.hasMoreTokens()){
					String temp = l.nextToken();
					// With both bounds set, each token is cut to [inicio, fin). With only inicio
					// and deDonde set, it is cut from inicio to the first deDonde. Otherwise it is
					// kept whole.
					if(inicio != -1 && fin != -1){
						temp = temp.substring(inicio,fin);
					}else{
						if(inicio != -1 && deDonde != null){
							// Example: token "Chile#5-CL" with inicio 0 and deDonde "#" gives
							// "Chile".
							temp = temp.substring(inicio,temp.indexOf(deDonde));
						}
					}
					t_listado.add(temp);
				}
				listado = new String[t_listado.size()];
				for (int i = 0; i < t_listado.size(); i++) {
					listado[i] =  (String)t_listado.get(i);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listado;
	}
	
	
	/**
	 * Returns the zero-based position of the first entry whose text after deDonde equals el_item.
	 * A missing file gives 0, and an entry that never matches gives the entry count.
	 */
	public static int getSelected(String el_item, String f, String deDonde){
		int pos = 0;
		BufferedReader propertie = null;
		String cadena = new String();
		String q = new String();
		try {
			File fp = new File(Util.getPATH()+"\\src\\locacion\\properties\\"+f);
			if(fp.exists()){
				FileReader fProp = new FileReader(Util.getPATH()+"\\src\\locacion\\properties\\"+f);
				propertie = new BufferedReader(fProp);
				while((q = propertie.readLine())!=null){
					// Each line gets an extra ';'. StringTokenizer skips the resulting empty
					// tokens, so ";;" splits like ";".
					cadena += q+";";
				}
				propertie.close();
				StringTokenizer t = new StringTokenizer(cadena,";");
				while(t.hasMoreTokens()){
					String temp = t.nextToken();
					// Keeps everything after the first deDonde; for example "Chile#5-CL" with
					// deDonde "#" gives "5-CL".
					String s = (temp.substring((temp.indexOf(deDonde)+deDonde.length()),temp.length()));
					if(!s.equals(el_item)){
						pos++;
					}else{
						break;
					}
				}
			} 
		}catch(Exception e){
			e.printStackTrace();
		}
		return pos;
	}
	
	/**
	 * Writes one locations file per country that has records and prints its code to stdout. A
	 * country with no records goes to stderr, and one whose reply holds "error" is skipped silently.
	 * paises.properties is written only after the loop.
	 */
	public static void update(){
		Vector vPaises;
		String cadena = new String();
		String x = new String();
		try {
			vPaises = getPaises();
			// Entry 0 is "error" only when getPaises itself threw; otherwise rows start at index
			// 1.
			if(!vPaises.get(0).toString().equals("error")){
				if(vPaises.size()>1){
					for(int i = 1; i< vPaises.size();i++){
						Hashtable temporal = (Hashtable)vPaises.get(i);
						cadena += temporal.get("pais")+"#"+temporal.get("id_pais")+"-"+temporal.get("cod_pais")+";";
						Vector vTeltalin = getTeltalin((String)temporal.get("id_pais"));
						// Unlike updateTeltalin, this checks whether "error" appears anywhere in
						// the vector.
						if(!vTeltalin.contains("error")){
							if(vTeltalin.size()>1){
								Hashtable temporal1 = (Hashtable)vTeltalin.get(1);
								// x is reassigned, not appended, for each country, so one
								// country's locations never leak into the next file; cod_pais
								// leads so it becomes the file name.
								x = temporal1.get("cod_pais")+";";
								for(int h = 1; h< vTeltalin.size(); h++){
									Hashtable temporal2 = (Hashtable)vTeltalin.get(h);
									x += temporal2.get("locacion")+"#"+temporal2.get("cod_locacion")+";";
								}
								System.out.println(temporal.get("cod_pais"));
								crearLocacionProp(new StringTokenizer(x,";"));
							}else{
								System.err.println(temporal.get("cod_pais"));
							}
						}
					}
					// paises.properties lists every country, including those whose location lookup
					// failed or came back empty.
					crearPaisProp(new StringTokenizer(cadena,";"));
					System.out.println("Update finished...");
				}
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Looks up the country code for an id in paises.properties and returns null when the file is
	 * missing or no line matches.
	 */
	private static String getCodPais(String id_pais){
		BufferedReader propertie = null;
		String cadena = new String();
		String x = new String();
		try {
			File f = new File(Util.getPATH()+"\\src\\locacion\\properties\\paises.properties");
			if(f.exists()){
				FileReader fProp = new FileReader(Util.getPATH()+"\\src\\locacion\\properties\\paises.properties");
				propertie = new BufferedReader(fProp);
				while((x = propertie.readLine())!=null){
					cadena += x;
				}
				propertie.close();
				StringTokenizer token = new StringTokenizer(cadena,";");
				while(token.hasMoreTokens()){
					String pais = token.nextToken();
					// Compares the text between the last '#' and the last '-' with id_pais, so
					// "Chile#5-CL" yields id "5" and code "CL". A line lacking either mark throws,
					// and the search ends with null.
					if(pais.substring(pais.lastIndexOf("#")+1,pais.lastIndexOf("-")).equals(id_pais)){
						return pais.substring(pais.lastIndexOf("-")+1,pais.length());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
