/*
 * Stand-in for javax.jnlp.BasicService, the Java Web Start service that shows a document in the
 * desktop's browser (Web Start is gone from the JDK). Shows it through java.awt.Desktop.
 */
package javax.jnlp;

import java.awt.Desktop;
import java.net.URL;

/**
 * Only showDocument here; the Web Start interface also has getCodeBase, isOffline and
 * isWebBrowserSupported.
 */
public class BasicService {

    BasicService() {
    }

    /** Opens the URL in the desktop's browser; false when that fails. */
    public boolean showDocument(URL url) {
        try {
            Desktop.getDesktop().browse(url.toURI());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
