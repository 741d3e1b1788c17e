/*
 * Drives the GOT6000 device manager's table panes through their buttons and editor dialogs, and
 * checks each change by reading the OltStandIn device directly over SNMP. setUp starts the device,
 * exports an SnmpExecutor in a fresh RMI registry, and points Main.SERVER_NAME and Main.RMI_PORT
 * at it. It then launches a MainApplet whose SNMP parameters are marked client, while fDirect is a
 * separate SnmpProxy that bypasses the GUI. press clicks a pane button without blocking the test
 * thread and returns the first showing dialog; close clicks a dialog button and drains the event
 * queue. tearDown unexports the RMI objects and restores the two Main fields.
 */
package com.fenterix.em.standard.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.MainApplet;
import com.fenterix.em.standard.device.DvmUtil;
import com.fenterix.em.standard.snmp.SnmpExecutor;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;
import com.fenterix.em.standard.snmp.gui.SnmpTableButton;
import com.fenterix.em.standard.snmp.gui.SnmpTableModel;
import com.fenterix.em.standard.snmp.gui.SnmpTablePane;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponMirrorCfgTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOntSipUserCfgTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponSnmpCommunityTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuPhyPortBindProfileTableBean;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuTcontSvcProfTableBean;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuTypeProfileTableBean;
import com.fenterix.inms.topoui.Main;

import device.OltStandIn;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Job "add, modify and delete a table row in the device manager": the SNMP Community pane of the
 * GOT6000 device manager, as the client opens it (its SNMP requests go through the server's
 * SnmpExecutor over RMI), adds a row through its editor panel, modifies it and deletes it; the
 * OLT stand-in on 127.0.0.1 holds, changes and drops the row. The panes take what their function
 * tree nodes name: column formatters, the commands their bean does, actions, the checker. Needs
 * a display (xvfb-run).
 */
public class TablePaneEditTest {
    private OltStandIn fDevice;
    private Registry fRegistry;
    private SnmpExecutor fExecutor;
    private MainApplet fApplet;
    /**
     * SNMP proxy straight to the device, not through the applet or RMI; tests use it to seed rows
     * and to verify what the panes did.
     */
    private SnmpProxy fDirect;
    /**
     * fServerName and fRmiPort keep Main's static values from before setUp so tearDown can put
     * them back.
     */
    private String fServerName;
    private String fRmiPort;

    @Before
    public void setUp() throws Exception {
        // With this property RMI exports objects through dynamically generated proxies instead of
        // looking for generated stub classes.
        System.setProperty("java.rmi.server.ignoreStubClasses", "true");
        fDevice = new OltStandIn("stubs/device/olt.txt");
        // Port 0 lets the device pick a free port; the returned port is the target of both the
        // applet's and fDirect's SNMP parameters.
        int snmpPort = fDevice.start(0);
        int rmiPort;
        // Opening and closing a socket on port 0 yields a free port number for the registry.
        ServerSocket socket = new ServerSocket(0);
        rmiPort = socket.getLocalPort();
        socket.close();
        fRegistry = LocateRegistry.createRegistry(rmiPort);
        fExecutor = new SnmpExecutor();
        // Bound under the name tearDown later unbinds.
        fRegistry.rebind("SnmpExecutor", fExecutor);
        fServerName = Main.SERVER_NAME;
        fRmiPort = Main.RMI_PORT;
        // Main's static server name and RMI port are overwritten so the applet's RMI lookups go to
        // this registry; the previous values were saved just above.
        Main.SERVER_NAME = "127.0.0.1";
        Main.RMI_PORT = String.valueOf(rmiPort);

        Properties parameters = new Properties();
        parameters.setProperty("neType", "GOT6000");
        parameters.setProperty("neName", "ne1");
        parameters.setProperty("label", "OLT-1");
        parameters.setProperty("NodeIPAddress", "127.0.0.1");
        parameters.setProperty("swVersion", "V1");
        parameters.setProperty("UserName", "root");
        SnmpParameter snmp = new SnmpParameter();
        // Marks the parameters as client-side, the mode in which the panes' SNMP requests go over
        // RMI to the SnmpExecutor registered above.
        snmp.setClient(true);
        snmp.setTargetHost("127.0.0.1");
        snmp.setTargetPort(snmpPort);
        snmp.setReadCommunity("public");
        snmp.setWriteCommunity("private");
        snmp.setTimeout(2);
        snmp.setSnmpVersion(DvmUtil.convertSnmpVersion("v2c"));
        fApplet = new MainApplet(false);
        fApplet.setParameterMap(parameters);
        fApplet.setSnmpParameter(snmp);
        fApplet.init();
        // init then launch make the GOT6000 device manager active; every test takes its
        // GuiComposer from it.
        fApplet.launch();

        SnmpParameter direct = new SnmpParameter("127.0.0.1");
        direct.setTargetPort(snmpPort);
        direct.setTimeout(2);
        // Zero retries, so a direct read that gets no answer fails after one timeout instead of
        // repeating.
        direct.setRetries(0);
        fDirect = new SnmpProxy(direct);
    }

    @After
    public void tearDown() throws Exception {
        // The applet is destroyed while the executor is still exported; then the binding, the
        // executor and the registry are unexported with force true, even if calls are still in
        // progress.
        fApplet.destroy();
        fRegistry.unbind("SnmpExecutor");
        UnicastRemoteObject.unexportObject(fExecutor, true);
        UnicastRemoteObject.unexportObject(fRegistry, true);
        fDevice.stop();
        // Main's fields are restored last so later tests see their earlier values.
        Main.SERVER_NAME = fServerName;
        Main.RMI_PORT = fRmiPort;
    }

    @Test
    public void communityRowIsAddedModifiedAndDeletedOnTheDevice() throws Exception {
        GuiComposer composer = (GuiComposer) fApplet.fApplication.getActiveDeviceManager().getGuiComposer();
        final SnmpTablePane pane = (SnmpTablePane) composer.composeSnmpTablePane("GponSnmpCommunityTable_Panel");
        pane.refresh();
        // The device starts with no community rows, so each later count of 1 or 0 refers to the
        // test's own row.
        assertEquals(0, pane.getTable().getRowCount());

        // Add: the editor asks for the name and access (readWrite, 2)
        JDialog editor = press(pane, "Add");
        ((JTextField) find(editor, JTextField.class)).setText("emtest");
        // Access is left at the editor's default, which the next check expects to be stored as 2.
        close(editor, "OK");
        assertEquals(1, pane.getTable().getRowCount());
        assertEquals("emtest", pane.getTable().getValueAt(0, 0));
        // communityAccess also asserts that exactly one community row exists and that it has this
        // name.
        assertEquals(new Integer(2), communityAccess("emtest"));

        // Modify: readOnly (1)
        pane.getTable().setRowSelectionInterval(0, 0);
        // Modify acts on the row selected just above.
        editor = press(pane, "Modify");
        final JComboBox access = (JComboBox) find(editor, JComboBox.class);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Set on the event thread; index 1 is the combo's second choice, which the device
                // is expected to store as 1.
                access.setSelectedIndex(1);
            }
        });
        close(editor, "OK");
        assertEquals(new Integer(1), communityAccess("emtest"));

        // Delete, confirmed
        pane.getTable().setRowSelectionInterval(0, 0);
        close(press(pane, "Delete"), "OK");
        assertEquals(0, pane.getTable().getRowCount());
        // Checked both in the pane and by a direct read, so a pane that only hid the row would
        // fail.
        assertEquals(0, new GponSnmpCommunityTable(fDirect).retrieveAll().size());
    }

    /**
     * Port Mirror (Interface): a session from port 17/2 to port 17/1 is added beside the stand-in's
     * one, its direction modified, and deleted.
     */
    @Test
    public void mirrorSessionIsAddedModifiedAndDeletedOnTheDevice() throws Exception {
        GuiComposer composer = (GuiComposer) fApplet.fApplication.getActiveDeviceManager().getGuiComposer();
        final SnmpTablePane pane = (SnmpTablePane) composer.composeSnmpTablePane("GponMirrorCfgTable_Panel");
        pane.refresh();
        // The device already holds one mirror session, so every count is that session plus the
        // test's.
        assertEquals(1, pane.getTable().getRowCount());

        // Add: destination the first port (17/1), source 17/2, direction the first (Tx, 1)
        JDialog editor = press(pane, "Add");
        // select finds the combo by its component name and asserts that the item took.
        select(editor, "Source Port", "17/2");
        close(editor, "OK");
        assertEquals(2, pane.getTable().getRowCount());
        assertEquals(Integer.valueOf(1), mirrorDirection());

        // Modify (the rows in index order, the new one first): Rx (0)
        pane.getTable().setRowSelectionInterval(0, 0);
        editor = press(pane, "Modify");
        select(editor, "Direction", "Rx");
        close(editor, "OK");
        assertEquals(Integer.valueOf(0), mirrorDirection());

        // Delete, confirmed
        pane.getTable().setRowSelectionInterval(0, 0);
        close(press(pane, "Delete"), "OK");
        assertEquals(1, pane.getTable().getRowCount());
        // Null means no session with those interface indices remains; the row count of 1 is the
        // session that was there before.
        assertEquals(null, mirrorDirection());
    }

    /** The direction of the device's mirror session from 17/2 to 17/1, null when there is none. */
    private Integer mirrorDirection() throws Exception {
        // retrieveAll gives rows as Objects, hence the casts; a session is matched by its MTP and
        // mirror-from ifIndex values together.
        for (Object o : new GponMirrorCfgTable(fDirect).retrieveAll()) {
            GponMirrorCfgTable row = (GponMirrorCfgTable) o;
            if (row.getGponMirrorCfgMtpIfIndex().intValue() == 536940545 && row.getGponMirrorCfgMirrorFromIfIndex().intValue() == 536940546) {
                return row.getGponMirrorCfgMirrorDirection();
            }
        }
        return null;
    }

    /**
     * VoIP > SIP User of the function tree: a SIP user of ONU 1.1.2's UNI (its index from the
     * form's slot, port and ONU) is added through its editor, its display name modified, and it is
     * deleted, each seen in the stand-in's SIP user table.
     */
    @Test
    public void sipUserIsAddedModifiedAndDeletedOnTheDevice() throws Exception {
        GuiComposer composer = (GuiComposer) fApplet.fApplication.getActiveDeviceManager().getGuiComposer();
        SnmpTablePane pane = (SnmpTablePane) composer.composeSnmpTablePane("GponOntSipUserCfgTable_Panel");
        pane.refresh();

        // In the editor, the first enabled text field gets 2, and the account field is found by
        // its component name, the composer's text for GponOntSipUserAccount.
        JDialog editor = press(pane, "Add");
        ((JTextField) find(editor, JTextField.class)).setText("2");
        ((JTextField) findNamed(editor, composer.getString("GponOntSipUserAccount"))).setText("2001");
        close(editor, "OK");
        assertEquals("2001", sipUser(2).getGponOntSipUserAccount());

        // The row is picked by its ONU number in the model, not by its position, before Modify and
        // Delete.
        select(pane, 2);
        editor = press(pane, "Modify");
        ((JTextField) findNamed(editor, composer.getString("GponOntSipUserDisplayName"))).setText("Lobby");
        close(editor, "OK");
        assertEquals("Lobby", sipUser(2).getGponOntSipUserDisplayName());

        select(pane, 2);
        close(press(pane, "Delete"), "OK");
        assertEquals(null, sipUser(2));
    }

    /** The stand-in's SIP user of ONU 1.1.N, null when there is none. */
    private GponOntSipUserCfgTable sipUser(int anOnu) throws Exception {
        // Linear scan; the first row whose logical port number equals the ONU number is returned.
        for (Object row : new GponOntSipUserCfgTable(fDirect).retrieveAll()) {
            if (((GponOntSipUserCfgTable) row).getGponOntUniCfgLogicalPortNo().intValue() == anOnu) {
                return (GponOntSipUserCfgTable) row;
            }
        }
        return null;
    }

    /** Selects the item in the dialog's combo box of this name. */
    private static void select(Container aDialog, String aName, final Object anItem) throws Exception {
        // A missing combo fails with the name as the message. The selection is made on the event
        // thread, and the final check fails when the item is not in the list, since
        // setSelectedItem then leaves the selection unchanged.
        final JComboBox combo = (JComboBox) findNamed(aDialog, aName);
        assertNotNull(aName, combo);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                combo.setSelectedItem(anItem);
            }
        });
        assertEquals(anItem, combo.getSelectedItem());
    }

    /**
     * Depth-first search by Component.getName; it finds only components whose names were set.
     */
    private static Component findNamed(Container aContainer, String aName) {
        for (Component c : aContainer.getComponents()) {
            if (aName.equals(c.getName())) {
                return c;
            }
            if (c instanceof Container) {
                Component found = findNamed((Container) c, aName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Selects the pane's row of ONU 1.1.N. */
    private void select(SnmpTablePane aPane, int anOnu) {
        // getRow takes model indexes, while selection takes view indexes; convertRowIndexToView
        // maps between them when a sorter reorders rows. If several rows match, the last one stays
        // selected.
        SnmpTableModel model = (SnmpTableModel) aPane.getTable().getModel();
        for (int i = 0; i < model.getRowCount(); i++) {
            if (((GponOntSipUserCfgTable) model.getRow(i)).getGponOntUniCfgLogicalPortNo().intValue() == anOnu) {
                int row = aPane.getTable().convertRowIndexToView(i);
                aPane.getTable().setRowSelectionInterval(row, row);
            }
        }
    }

    @Test
    public void aPaneWhoseNodeNamesNoEditorIsOnlyRead() {
        GuiComposer composer = (GuiComposer) fApplet.fApplication.getActiveDeviceManager().getGuiComposer();
        // Only Export and Refresh appear, in the button list's order, when the pane's node names
        // no editor.
        assertEquals(Arrays.asList("Export", "Refresh"), types(composer.composeSnmpTablePane("GPonModuleHoldStatTable_Panel")));
    }

    @Test
    public void aColumnShowsWhatItsNodesFormatterMakesOfIt() throws Exception {
        // Seeds, directly on the device, binding profile 2.1 named uni2 and an ONU type whose
        // binding profile index is 2.
        OnuPhyPortBindProfileTableBean ports = new OnuPhyPortBindProfileTableBean(fDirect);
        ports.setOnuPhyPortProfileIndex1(2);
        ports.setOnuPhyPortProfileIndex2(1);
        ports.setOnuPhyPortBindProfileName("uni2");
        assertTrue(ports.add());
        OnuTypeProfileTableBean type = new OnuTypeProfileTableBean(fDirect);
        type.setOnuTypeIndex(Integer.valueOf(1));
        type.setOnuTypeName("ont1");
        type.setOnuPhyPortBindingProfileIndex(Long.valueOf(2));
        assertTrue(type.add());

        GuiComposer composer = (GuiComposer) fApplet.fApplication.getActiveDeviceManager().getGuiComposer();
        SnmpTablePane pane = (SnmpTablePane) composer.composeSnmpTablePane("OnuTypeProfileTableBean_Panel");
        pane.refresh();
        // The column is found by its header, the composer's text for
        // OnuPhyPortBindingProfileIndex; the formatter shows index 2 as the profile's name with
        // both indices, "uni2[2,1]".
        assertEquals("uni2[2,1]", pane.getTable().getValueAt(0,
                pane.getTable().getColumnModel().getColumnIndex(composer.getString("OnuPhyPortBindingProfileIndex"))));
    }

    @Test
    public void aPaneWhoseBeanOnlyModifiesOffersNoAddOrDelete() {
        GuiComposer composer = (GuiComposer) fApplet.fApplication.getActiveDeviceManager().getGuiComposer();
        // Modify is offered but not Add or Delete, since the bean only modifies.
        assertEquals(Arrays.asList("Modify", "Export", "Refresh"), types(composer.composeSnmpTablePane("GponAlarmActiveTable_Panel")));
    }

    @Test
    public void cloneAddsCopiesOfTheSelectedProfile() throws Exception {
        OnuTcontSvcProfTableBean profile = new OnuTcontSvcProfTableBean(fDirect);
        profile.setOnuTcontServiceProfileIndex(Integer.valueOf(1));
        profile.setOnuTcontSvcProfileName("tc");
        profile.setUpstreamTrafficDescriptorProfileIndex(Long.valueOf(0));
        profile.setUpstreamSchedulingMode(Long.valueOf(1));
        profile.setDbruMode(Integer.valueOf(1));
        profile.setPriorityQueueMappingProfileIndex(Long.valueOf(0));
        assertTrue(profile.add());
        GuiComposer composer = (GuiComposer) fApplet.fApplication.getActiveDeviceManager().getGuiComposer();
        SnmpTablePane pane = (SnmpTablePane) composer.composeSnmpTablePane("OnuTcontSvcProfTableBean_Panel");
        pane.refresh();

        pane.getTable().setRowSelectionInterval(0, 0);
        // The clone dialog's first enabled text field gets 2, the number of copies made.
        JDialog clone = press(pane, "Clone");
        ((JTextField) find(clone, JTextField.class)).setText("2");
        close(clone, "OK");
        List<String> names = new ArrayList<String>();
        for (Object row : new OnuTcontSvcProfTableBean(fDirect).retrieveAll()) {
            names.add(((OnuTcontSvcProfTableBean) row).toString());
        }
        // The seeded tc at index 1, the device's existing tcont-voice at 2, then two copies named
        // tc_1 and tc_2 at the next indices 3 and 4.
        assertEquals(Arrays.asList("tc[1]", "tcont-voice[2]", "tc_1[3]", "tc_2[4]"), names);
    }

    @Test
    public void theSessionsCommunityIsNotDeleted() throws Exception {
        GponSnmpCommunityTable community = new GponSnmpCommunityTable(fDirect);
        // "public" is the read community the applet's session uses in setUp.
        community.setGponSnmpCommunity("public");
        community.setGponSnmpCommunityAccess(Integer.valueOf(1));
        assertTrue(community.add());
        GuiComposer composer = (GuiComposer) fApplet.fApplication.getActiveDeviceManager().getGuiComposer();
        SnmpTablePane pane = (SnmpTablePane) composer.composeSnmpTablePane("GponSnmpCommunityTable_Panel");
        pane.refresh();

        pane.getTable().setRowSelectionInterval(0, 0);
        // Here Delete opens a message dialog instead of a confirmation, and its text must be the
        // composer's string for the refusal.
        JDialog refusal = press(pane, "Delete");
        assertEquals(composer.getString("Can not delete or modify current communities"),
                ((JOptionPane) find(refusal, JOptionPane.class)).getMessage());
        close(refusal, "OK");
        // The row is unchanged on the device, with access still 1.
        assertEquals(Integer.valueOf(1), communityAccess("public"));
    }

    private static List<String> types(UPanel aPane) {
        List<String> types = new ArrayList<String>();
        for (Object button : ((SnmpTablePane) aPane).getButtonList()) {
            types.add(((SnmpTableButton) button).getType());
        }
        return types;
    }

    /**
     * Asserts exactly one community row exists and that it has the given name before returning its
     * access.
     */
    private Integer communityAccess(String aName) throws Exception {
        Vector rows = new GponSnmpCommunityTable(fDirect).retrieveAll();
        assertEquals(1, rows.size());
        GponSnmpCommunityTable row = (GponSnmpCommunityTable) rows.get(0);
        assertEquals(aName, row.getGponSnmpCommunity());
        return row.getGponSnmpCommunityAccess();
    }

    /** Presses the pane's button of the type and gives the dialog it opens. */
    private JDialog press(UPanel aPane, String aType) throws Exception {
        // If several buttons share the type, the last one is kept.
        Vector buttons = ((SnmpTablePane) aPane).getButtonList();
        SnmpTableButton button = null;
        for (int i = 0; i < buttons.size(); i++) {
            if (aType.equals(((SnmpTableButton) buttons.get(i)).getType())) {
                button = (SnmpTableButton) buttons.get(i);
            }
        }
        assertNotNull(aType, button);
        final SnmpTableButton pressed = button;
        // The click runs later on the event thread while the test thread goes on to poll, so a
        // dialog that blocks the click's handler does not block the test.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                pressed.doClick();
            }
        });
        // Polls up to 100 times, 100 ms apart (about 10 seconds), and returns the first showing
        // JDialog, whatever opened it.
        for (int i = 0; i < 100; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    return (JDialog) window;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog after " + aType);
    }

    /** Presses the dialog's button and waits until the action has run (the dialog gone). */
    private void close(final JDialog aDialog, String aText) throws Exception {
        // Matches the button's visible text exactly, e.g. "OK".
        final AbstractButton button = (AbstractButton) findButton(aDialog, aText);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The click is made on the event thread, and invokeAndWait returns once its
                // handler has returned.
                button.doClick();
            }
        });
        // the action goes on in the event thread after the dialog has closed
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        // A dialog still showing after the click means the action did not close it.
        assertTrue(!aDialog.isShowing());
    }

    /**
     * Depth-first search for the first enabled component of the type; disabled ones are passed
     * over, so a greyed-out field before the editable one is skipped.
     */
    private static Component find(Container aContainer, Class aType) {
        for (Component c : aContainer.getComponents()) {
            if (aType.isInstance(c) && c.isEnabled()) {
                return c;
            }
            if (c instanceof Container) {
                Component found = find((Container) c, aType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search for a button whose text equals aText exactly; null when none does.
     */
    private static Component findButton(Container aContainer, String aText) {
        for (Component c : aContainer.getComponents()) {
            if (c instanceof AbstractButton && aText.equals(((AbstractButton) c).getText())) {
                return c;
            }
            if (c instanceof Container) {
                Component found = findButton((Container) c, aText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
