package cpf.gui.componentes;

import static org.junit.Assert.assertEquals;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.After;
import org.junit.Test;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

/**
 * La carga de una CPF guardada (CPFForm.load) en Fletes, Precintos y Observaciones, cuando una
 * entrada posterior viene sin uno de sus atributos: se carga con esa celda en blanco, junto a
 * todas las demás.
 */
public class CargaTest {

	private Shell shell = new Shell(Display.getDefault());

	@After
	public void cierra() {
		shell.dispose();
	}

	/** La CPF del TIF con ese contenido, leída como la lee TIFForm.load. */
	private static ContainerItem cpf(String contenido) throws Exception {
		documentWrapper doc = new documentWrapper("<Documento tipo=\"TIF\" version=\"1.0\"><Cpfs><cpf>"
				+ "<numero-referencia>CPF-1</numero-referencia>" + contenido + "</cpf></Cpfs></Documento>");
		return (ContainerItem) doc.getContainer("Cpfs").getItems().nextElement();
	}

	/** Las filas de la grilla del componente: texto de cada celda, filas separadas por "|". */
	private String grilla() {
		Table t = null;
		for (Control c : ((Composite) shell.getChildren()[0]).getChildren())
			if (c instanceof Table)
				t = (Table) c;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < t.getItemCount(); i++)
			sb.append(i > 0 ? "|" : "").append(t.getItem(i).getText(0)).append(",").append(t.getItem(i).getText(1));
		return sb.toString();
	}

	@Test
	public void fletesSinSectorOMonto() throws Exception {
		new Fletes(shell, null, null, null).load(cpf("<Fletes>"
				+ "<flete><sector>A</sector><monto>10</monto></flete>"
				+ "<flete><monto>20</monto></flete>"
				+ "<flete><sector>C</sector></flete>"
				+ "</Fletes>"));
		assertEquals("A,10|,20|C,", grilla());
	}

	@Test
	public void precintosSinNumero() throws Exception {
		new Precintos(shell, null, null, null).load(cpf("<Precintos>"
				+ "<precinto><numero>P1</numero><tipo>T</tipo></precinto>"
				+ "<precinto><tipo>U</tipo></precinto>"
				+ "<precinto><numero>P3</numero></precinto>"
				+ "</Precintos>"));
		assertEquals("P1,T|,U|P3,", grilla());
	}

	@Test
	public void observacionesSinNombreOContenido() throws Exception {
		new Observaciones(shell, "NUE", null, null, null).load(cpf("<Observaciones>"
				+ "<observacion><nombre>OBS</nombre><contenido>uno</contenido></observacion>"
				+ "<observacion><contenido>dos</contenido></observacion>"
				+ "<observacion><nombre>MOT</nombre></observacion>"
				+ "</Observaciones>"));
		assertEquals("OBS,uno|,dos|MOT,", grilla());
	}
}
