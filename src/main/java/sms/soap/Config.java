package sms.soap;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import java.io.File;

/**
 * Configuración del cliente, leída desde &lt;home&gt;/conf/privados.xml.
 */
public class Config
{
	/** Carpeta de la aplicación, sin separador al final */
	private String home;
	/** Contenido de privados.xml */
	private documentWrapper privados;

	public Config( String home ) throws Exception
	{
		this.home = new File( home ).getPath();
		this.privados = new documentWrapper( new File( this.home + "/conf/privados.xml" ) );
	}

	public String getHome()
	{
		return home;
	}

	public String getUsuario()
	{
		return privados.getAttribute( "login" );
	}

	public String getPassword()
	{
		return privados.getAttribute( "password" );
	}

	/** URL base del servidor; ServidorSOAP le agrega la ruta del servicio. */
	public String getUrl()
	{
		return privados.getAttribute( "url" );
	}

	/** El servidor, tal como se nombra en los mensajes: su URL. */
	public String getServer()
	{
		return getUrl();
	}

	public String getNombreServidor()
	{
		return privados.getAttribute( "nombre-servidor" );
	}

	public String getHostProxy()
	{
		return privados.getAttribute( "host-proxy" );
	}

	public String getPortProxy()
	{
		return privados.getAttribute( "port-proxy" );
	}

	public String getUsuarioProxy()
	{
		return privados.getAttribute( "usuario-proxy" );
	}

	public String getPasswordProxy()
	{
		return privados.getAttribute( "password-proxy" );
	}
}
