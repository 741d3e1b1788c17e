/*
 * Tests the e-mail notification tab against a fake RMI server. The test binds a session service
 * and a fault service in a local registry, and the fault service's mail getter returns fixed
 * settings. The test then builds the panel on the Swing thread, checks that the to-address field
 * shows the loaded value, edits the field and presses Apply. It checks that the save call reached
 * the server once, carrying the new to-address and the unchanged from-address.
 */
package com.fenterix.ems.fm.client.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.fe.AlarmUserViewAPI;
import com.fenterix.ems.fm.fe.ServerUserViewAPI;
import com.fenterix.ems.fm.inf.UFaultAPI;

import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The e-mail notification settings tab of the alarm notification dialog, against a server whose
 * fault API keeps the mail settings it is given. Needs a display (Xvfb).
 */
public class AlarmNotificationConfigPanelTest {

    static {
        // as on the programs' command lines (README): dynamic proxies instead of the tree's _Stub classes
        System.setProperty("java.rmi.server.ignoreStubClasses", "true");
    }

    /**
     * Differs from the redefinition test's port, so the two test classes each create their own
     * registry.
     */
    static final int PORT = 29063;

    static Registry registry;
    /**
     * Gets filled on RMI call threads and read on the test thread, which is why a synchronized
     * Vector is used.
     */
    static final Vector<Properties> saved = new Vector<Properties>();

    /**
     * Exports the interface proxy on an anonymous port (0) and returns its remote stub, which is
     * what gets bound in the registry.
     */
    static Remote export(Class<?> type, java.lang.reflect.InvocationHandler handler) throws Exception {
        return UnicastRemoteObject.exportObject((Remote) Proxy.newProxyInstance(
            AlarmNotificationConfigPanelTest.class.getClassLoader(), new Class[] {type}, handler), 0);
    }

    @BeforeClass
    public static void bindServer() throws Exception {
        registry = LocateRegistry.createRegistry(PORT);
        // The session service answers only getSessionId, with "1", and every other call returns
        // null.
        registry.rebind(AlarmUserViewAPI.API_NAME, export(ServerUserViewAPI.class,
            (proxy, method, args) -> method.getName().equals("getSessionId") ? "1" : null));
        registry.rebind("UFaultAPI", export(UFaultAPI.class, (proxy, method, args) -> {
            if (method.getName().equals("getSendMailProp")) {
                Properties mail = new Properties();
                mail.setProperty("server", "127.0.0.1");
                mail.setProperty("fromAddress", "nms@example.org");
                mail.setProperty("toAddress", "noc@example.org");
                return mail;
            }
            if (method.getName().equals("getSMSPara")) {
                return new Properties();
            }
            if (method.getName().equals("setSendMailProp")) {
                // Keeps the exact Properties each save call sends, so the test can count the calls
                // and read back their fields.
                saved.add((Properties) args[0]);
            }
            return null;
        }));
        Properties session = new Properties();
        session.setProperty("USERNAME", "root");
        session.setProperty("HOSTNAME", "127.0.0.1");
        session.setProperty("RMI-PORT", String.valueOf(PORT));
        // Points the client at the local host and this registry's port, after both services are
        // bound.
        FMClientUtil.init(session);
    }

    @AfterClass
    public static void unbind() throws Exception {
        // Forced unexport frees the registry's port even if a call is still in progress.
        UnicastRemoteObject.unexportObject(registry, true);
    }

    @Test
    public void theToAddressIsShownAndApplySavesIt() throws Exception {
        // One-element arrays let the lambdas that run on the Swing thread hand their results back
        // to the test thread.
        final AlarmNotificationConfigPanel[] panel = new AlarmNotificationConfigPanel[1];
        final JComponent[] built = new JComponent[1];
        SwingUtilities.invokeAndWait(() -> {
            panel[0] = new AlarmNotificationConfigPanel();
            built[0] = panel[0].build(null);
        });
        assertTrue("the to-address field is on the panel", SwingUtilities.isDescendingFrom(panel[0].ToEmailIdIPTField, built[0]));
        assertTrue(SwingUtilities.isDescendingFrom(panel[0].ToMailId, built[0]));
        assertEquals("noc@example.org", panel[0].ToEmailIdIPTField.getText());

        SwingUtilities.invokeAndWait(() -> {
            panel[0].ToEmailIdIPTField.setText("ops@example.org");
            panel[0].applyButton.doClick();
        });
        assertEquals(1, saved.size());
        // The from-address also has to survive, so the save must send all of the loaded settings
        // and not just the edited field.
        assertEquals("ops@example.org", saved.get(0).getProperty("toAddress"));
        assertEquals("nms@example.org", saved.get(0).getProperty("fromAddress"));
    }
}
