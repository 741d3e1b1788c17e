/*
 * Stand-in for javax.jnlp.ServiceManager, the Java Web Start service registry (Web Start is gone
 * from the JDK). Answers "javax.jnlp.BasicService" with a BasicService that shows documents
 * through java.awt.Desktop, where this desktop can browse; anything else is unavailable.
 */
package javax.jnlp;

import java.awt.Desktop;
import java.awt.GraphicsEnvironment;

/**
 * Lacks getServiceNames and setServiceManagerStub of the Web Start class.
 */
public final class ServiceManager {

    private ServiceManager() {
    }

    public static Object lookup(String name) throws UnavailableServiceException {
        if ("javax.jnlp.BasicService".equals(name) && !GraphicsEnvironment.isHeadless()
                && Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
            return new BasicService();
        throw new UnavailableServiceException(name);
    }
}
