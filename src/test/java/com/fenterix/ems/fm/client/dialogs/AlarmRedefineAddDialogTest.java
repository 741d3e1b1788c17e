/*
 * Tests the severity redefinition dialog, including an edit made before a re-sort. A local
 * registry holds a session service and a fault service. The fault service lists three alarms whose
 * current and redefined severities are both 3, and it records each update as alarm id to redefined
 * severity. A proxy placed by reflection into FMClientUtil's static moAPI field supplies the one
 * NE type. The test edits a row, sorts, edits the same row again, presses Ok, closes the
 * confirmation window, and expects only the two edited alarms to be saved.
 */
package com.fenterix.ems.fm.client.dialogs;

import static org.junit.Assert.assertEquals;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.ems.fm.TroubleShoot;
import com.fenterix.ems.fm.client.inf.Topo2FMClientAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.fe.AlarmUserViewAPI;
import com.fenterix.ems.fm.fe.ServerUserViewAPI;
import com.fenterix.ems.fm.inf.UFaultAPI;

import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The severity redefinition dialog against a server whose fault API lists three alarms of one NE
 * type and keeps the redefinitions it is given. Needs a display (Xvfb).
 */
public class AlarmRedefineAddDialogTest {

    static {
        // as on the programs' command lines (README): dynamic proxies instead of the tree's _Stub classes
        System.setProperty("java.rmi.server.ignoreStubClasses", "true");
    }

    static final int PORT = 29087;

    static Registry registry;
    /** Redefined severity of each alarm id the dialog saved. */
    static final Map<String, Integer> saved = Collections.synchronizedMap(new TreeMap<String, Integer>());

    static Remote export(Class<?> type, java.lang.reflect.InvocationHandler handler) throws Exception {
        return UnicastRemoteObject.exportObject((Remote) Proxy.newProxyInstance(
            AlarmRedefineAddDialogTest.class.getClassLoader(), new Class[] {type}, handler), 0);
    }

    @BeforeClass
    public static void bindServer() throws Exception {
        registry = LocateRegistry.createRegistry(PORT);
        registry.rebind(AlarmUserViewAPI.API_NAME, export(ServerUserViewAPI.class,
            (proxy, method, args) -> method.getName().equals("getSessionId") ? "1" : null));
        registry.rebind("UFaultAPI", export(UFaultAPI.class, (proxy, method, args) -> {
            if (method.getName().equals("getAllNETroubleShoots")) {
                Vector<TroubleShoot> shoots = new Vector<TroubleShoot>();
                // Every row starts with severity and redefined severity at 3, so a saved value
                // other than 3 can only come from an edit.
                for (String id : new String[] {"1", "2", "3"}) {
                    TroubleShoot ts = new TroubleShoot();
                    ts.setNeType("GOT6000");
                    ts.setAlarmId("alarm" + id);
                    ts.setAlarmDisplayId(id);
                    ts.setCause("cause " + id);
                    ts.setSpecificReason("");
                    ts.setSeverity(3);
                    ts.setRefSeverity(3);
                    shoots.add(ts);
                }
                return shoots;
            }
            if (method.getName().equals("updateTroubleShoot")) {
                TroubleShoot ts = (TroubleShoot) args[0];
                // A later update for the same alarm id overwrites the earlier one. The final
                // assertion also requires that alarm2, which is never edited, is never passed
                // here.
                saved.put(ts.getAlarmId(), ts.getRefSeverity());
            }
            return null;
        }));
        Properties session = new Properties();
        session.setProperty("USERNAME", "root");
        session.setProperty("HOSTNAME", "127.0.0.1");
        session.setProperty("RMI-PORT", String.valueOf(PORT));
        FMClientUtil.init(session);
        // the topology client's side: the one NE type
        Field mo = FMClientUtil.class.getDeclaredField("moAPI");
        mo.setAccessible(true);
        mo.set(null, Proxy.newProxyInstance(AlarmRedefineAddDialogTest.class.getClassLoader(),
            new Class[] {Topo2FMClientAPI.class}, (proxy, method, args) -> {
                if (method.getName().equals("getAllTroubleShootTypes")) {
                    Properties type = new Properties();
                    type.setProperty("name", "GOT6000");
                    type.setProperty("displayName", "GOT6000");
                    Vector<Properties> types = new Vector<Properties>();
                    types.add(type);
                    return types;
                }
                return null;
            }));
    }

    @AfterClass
    public static void unbind() throws Exception {
        UnicastRemoteObject.unexportObject(registry, true);
    }

    /** Chooses the redefined severity of a row in its editor, as the user does. */
    static void redefine(AlarmRedefineAddDialog dialog, int row, String severity) {
        // Selects the row before starting the edit, as a click would. Column 4 is the one whose
        // editor the test treats as a JComboBox.
        dialog.table.setRowSelectionInterval(row, row);
        dialog.table.editCellAt(row, 4);
        ((JComboBox) dialog.table.getEditorComponent()).setSelectedItem(FMClientUtil.getString(severity));
    }

    @Test
    public void anEditBeforeASortIsSavedWithTheOneAfterIt() throws Exception {
        final AlarmRedefineAddDialog[] dialog = new AlarmRedefineAddDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            // Non-modal, so setVisible returns and does not hold the Swing thread.
            dialog[0] = new AlarmRedefineAddDialog(null);
            dialog[0].setModal(false);
            dialog[0].setVisible(true);
        });
        // Both edits and the sort run in one Swing task, so no other event can come between the
        // first edit and the re-sort.
        SwingUtilities.invokeAndWait(() -> {
            // alarm 1 on the first row; sorted by id descending, alarm 3 comes to that row
            redefine(dialog[0], 0, "Critical");
            dialog[0].sortAlarmRedefinition(0, false);
            redefine(dialog[0], 0, "Major");
        });
        // Finds Ok by its localized label, the same way the severity items are chosen.
        JButton ok = (JButton) LoggedInClient.findIn(dialog[0], JButton.class,
            b -> FMClientUtil.getString("Ok").equals(((JButton) b).getText()));
        // invokeLater lets the test thread go on to find and close the message window the click
        // brings up, rather than waiting for the click to finish.
        SwingUtilities.invokeLater(ok::doClick);
        // the dialog says the alarms are redefined
        JOptionPane message = LoggedInClient.waitFor("the saved message", () -> {
            for (Window w : Window.getWindows()) {
                // Skips the redefinition dialog itself and any window that is no longer showing,
                // so only the new message window matches.
                if (w instanceof JDialog && w.isShowing() && w != dialog[0]) {
                    return (JOptionPane) LoggedInClient.findIn(w, JOptionPane.class, c -> true);
                }
            }
            return null;
        });
        // Disposes the message window on the Swing thread, so it does not stay open after the
        // test.
        SwingUtilities.invokeLater(() -> SwingUtilities.getWindowAncestor(message).dispose());
        Map<String, Integer> expected = new TreeMap<String, Integer>();
        // Traced: alarm1 was on row 0 when Critical was chosen, so Critical is expected as 1.
        // After the sort, alarm3 got Major, expected as 2.
        expected.put("alarm1", 1);
        expected.put("alarm3", 2);
        // Copies the synchronized map into a TreeMap, so the comparison reads a snapshot of it.
        assertEquals(expected, new TreeMap<String, Integer>(saved));
    }
}
