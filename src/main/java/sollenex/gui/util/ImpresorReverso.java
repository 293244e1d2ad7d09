/*
 * Opens a modal window that shows a PDF from under the application path inside an embedded SWT
 * browser, or shows a message box when that cannot be done. The constructor stores the parent and
 * builds the window at once, so creating the object is all a caller has to do. The window takes
 * its display from the parent, and the object keeps no other state once it is set up.
 */
package sollenex.gui.util;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;

public class ImpresorReverso {

    private Composite parent;

    private Shell shell;

    /**
     * Constructor.
     *
     * @param parent
     *   Padre.
     */
    public ImpresorReverso(Composite parent) {

        this.parent = parent;
        init();
    }

    private void init() {

        // The window is modal to the application, so other windows of the program take no input
        // while it is open. It can be minimised, closed and resized.
        shell = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.MIN | SWT.CLOSE | SWT.RESIZE);
        Monitor monitor = shell.getDisplay().getPrimaryMonitor();
        Rectangle clientArea = monitor.getClientArea();
        // Height fills the primary monitor's client area, while the width stays fixed at 851
        // pixels.
        shell.setSize(851, clientArea.height);
        Rectangle monitorBounds = monitor.getBounds();
        Rectangle shellBounds = shell.getBounds();
        // Centres the window horizontally on the primary monitor and pins its top at 0; for a
        // monitor at x 0 with width 1920 and a shell width of 851, x = 0 + (1920 - 851) / 2 = 534
        // with integer division.
        int x = monitorBounds.x + ((monitorBounds.width - shellBounds.width) / 2);
        shell.setLocation(x, 0);
        shell.setText("Impresión Reverso TIF");
        shell.setImage(new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));
        FillLayout fl = new FillLayout();
        shell.setLayout(fl);

        Browser browser = null;
        try {
            // Creating a Browser throws SWTError when no native browser can be created, and the
            // catch below turns that into a warning box.
            browser = new Browser(shell, SWT.NONE);

            if (browser != null) {
                // The shell opens only when the PDF exists; otherwise an error box appears with
                // the unopened shell as its parent.
                if ((new File(gui.util.Util.getPATH()  + "/src/img/reversoTIF.pdf")).exists()) {

                    browser.setUrl(gui.util.Util.getPATH()  + "/src/img/reversoTIF.pdf");

                    shell.open();

                } else {
                    MessageBox msg = new MessageBox(shell.getShell(), SWT.ICON_ERROR | SWT.YES);
                    msg.setText("Impresión Reverso TIF");
                    msg.setMessage("Error al tratar de desplegar el Reverso. Archivo no encontrado");
                    msg.open();
                }
            }
        } catch (SWTError swte) {
            MessageBox msg = new MessageBox(shell.getShell(), SWT.ICON_WARNING | SWT.YES);
            msg.setText("Impresión Reverso TIF");
            msg.setMessage("No se ha podido inicializar el Navegador");
            msg.open();
        }
    }


}
