package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.MainApplet;
import com.fenterix.em.standard.device.DvmUtil;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponIfCfgTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponIfIpAddrCfgTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponMstpTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponStaticRouteCfgTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuEthBridgeUniPMThresholdProTable;

import device.OltStandIn;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Jobs of the device manager's configuration panels, on the OLT stand-in: "Alarm Settings" shows
 * the last alarm session and sequence numbers; "MSTP instance" Add lists the device's VLANs and
 * the checked ones are the new instance's VLANs on the device; "Static Route" Modify keeps the
 * route's egress interface; an interface's detail shows its type and admin status; an ONU UNI PM
 * threshold profile's Modify keeps counters beyond 2^31; "Static ARP" Add is refused while no
 * interface can be chosen. Needs a display (xvfb-run).
 */
public class GponConfigPanelsTest {
    /**
     * String.replace in setUp must match whole lines of the stub file exactly. If they do not
     * match, nothing is replaced and the alarm test fails on 7 and 42.
     */
    private static final String SCALARS = "1.3.6.1.4.1.40476.1.3.20.1.4.1.1.1.";
    private static final String VLAN_NAME = "1.3.6.1.4.1.40476.1.3.20.1.2.8.1.2.";
    private static final String ROUTE = "1.3.6.1.4.1.40476.1.3.20.1.2.15.1.";
    /**
     * The interface index used as the route's egress. The modify test expects it back unchanged.
     */
    private static final int LOOPBACK = 538446336;
    private static final String UNI_PM_THRESHOLD = "1.3.6.1.4.1.40476.1.3.20.1.5.3.17.1.";
    /**
     * The interface row that the interface detail test looks for.
     */
    private static final int TRUNK1 = 537395200;

    /**
     * The edited copy of the stub file, removed again in tearDown.
     */
    private File fData;
    private OltStandIn fDevice;
    private MainApplet fApplet;

    @Before
    public void setUp() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/device/olt.txt")), "UTF-8");
        fData = File.createTempFile("olt", ".txt");
        FileWriter out = new FileWriter(fData);
        // Scalars 5 and 6 change from 1 to 7 and 42; the alarm settings test looks for these two
        // texts.
        out.write(data.replace(SCALARS + "5.0 u 1\n", SCALARS + "5.0 u 7\n")
                .replace(SCALARS + "6.0 u 1\n", SCALARS + "6.0 u 42\n"));
        for (int vid : new int[] { 8, 10, 1024, 1025 }) {
            out.write(VLAN_NAME + vid + " s v" + vid + "\n");
        }
        // a route over the loopback interface, the second of the egress choices (vlan1, loopback)
        out.write(ROUTE + "3.10.0.0.0.255.0.0.0 a 127.0.0.2\n");
        out.write(ROUTE + "4.10.0.0.0.255.0.0.0 i " + LOOPBACK + "\n");
        // an ONU UNI PM threshold profile whose counters are beyond 32-bit signed (Gauge32)
        out.write(UNI_PM_THRESHOLD + "2.2 s big\n");
        // Columns 3 to 13 each get 3000000000 plus the column number: 3 gives 3000000003 and 13
        // gives 3000000013. Both are above 2147483647, the signed 32-bit maximum, and the test
        // reads them back.
        for (int column = 3; column <= 13; column++) {
            out.write(UNI_PM_THRESHOLD + column + ".2 u " + (3000000000L + column) + "\n");
        }
        out.write(UNI_PM_THRESHOLD + "101.2 i 1\n");
        out.close();
        fDevice = new OltStandIn(fData.getPath());
        fApplet = applet(fDevice.start(0));
    }

    /** The device manager of NE ne1, a GOT6000 reached over SNMP v2c at this port. */
    public static MainApplet applet(int aPort) {
        Properties parameters = new Properties();
        parameters.setProperty("neType", "GOT6000");
        parameters.setProperty("neName", "ne1");
        parameters.setProperty("NodeIPAddress", "127.0.0.1");
        parameters.setProperty("swVersion", "V1");
        SnmpParameter snmp = new SnmpParameter();
        snmp.setTargetHost("127.0.0.1");
        snmp.setTargetPort(aPort);
        snmp.setReadCommunity("public");
        snmp.setWriteCommunity("private");
        snmp.setTimeout(2);
        snmp.setSnmpVersion(DvmUtil.convertSnmpVersion("v2c"));
        MainApplet applet = new MainApplet(false);
        applet.setParameterMap(parameters);
        applet.setSnmpParameter(snmp);
        applet.init();
        applet.launch();
        return applet;
    }

    @After
    public void tearDown() throws Exception {
        fApplet.destroy();
        fDevice.stop();
        fData.delete();
    }

    @Test
    public void alarmSettingsShowTheLastSessionAndSequenceNumbers() throws Exception {
        GponFmGeneralScalarsPanel panel = new GponFmGeneralScalarsPanel(fApplet.fApplication);
        panel.refresh();
        List<String> texts = new ArrayList<String>();
        labels(panel, texts);
        assertTrue(texts.toString(), texts.contains("7"));
        assertTrue(texts.toString(), texts.contains("42"));
    }

    @Test
    public void theCheckedVlansAreTheMstpInstancesVlansOnTheDevice() throws Exception {
        GponMstpTablePanel panel = new GponMstpTablePanel(fApplet.fApplication);
        panel.setCommand("Add");
        panel.refresh();
        // find returns the first JTable in the panel, assumed to be the VLAN list. Column 1 is the
        // checkbox column that is set for every row.
        JTable vids = (JTable) find(panel, JTable.class);
        // these and the stand-in's VLANs 1 and 100
        assertEquals(6, vids.getRowCount());
        for (int row = 0; row < vids.getRowCount(); row++) {
            vids.setValueAt(Boolean.TRUE, row, 1);
        }
        panel.updateModel();
        assertTrue(((GponMstpTable) panel.getModel()).add());

        // Component 1 and instance 1 are taken to be the instance that the add created. getAllVids
        // must then hold exactly the six checked VLANs.
        GponMstpTable instance = new GponMstpTable(fApplet.fApplication.getSnmpProxy());
        instance.setIeee8021MstpComponentId(Integer.valueOf(1));
        instance.setIeee8021MstpId(Integer.valueOf(1));
        instance.retrieve();
        assertEquals(new HashSet<Integer>(Arrays.asList(1, 8, 10, 100, 1024, 1025)), instance.getAllVids());
    }

    @Test
    public void modifyKeepsTheStaticRoutesEgressInterface() throws Exception {
        // The first row read is the route written in setUp. Later, a size of 1 shows that modify
        // did not add a second row.
        GponStaticRouteCfgTable route = (GponStaticRouteCfgTable) new GponStaticRouteCfgTable(
                fApplet.fApplication.getSnmpProxy()).retrieveAll().get(0);
        GponStaticRouteCfgTablePanel panel = new GponStaticRouteCfgTablePanel(fApplet.fApplication);
        panel.setCommand("Modify");
        panel.setModel(route);
        // refresh then updateModel with no edit in between, so the values must survive the round
        // trip through the widgets. The egress is the second of the choices.
        panel.refresh();
        panel.updateModel();
        assertTrue(route.modify());

        Vector routes = new GponStaticRouteCfgTable(fApplet.fApplication.getSnmpProxy()).retrieveAll();
        assertEquals(1, routes.size());
        assertEquals(Integer.valueOf(LOOPBACK), ((GponStaticRouteCfgTable) routes.get(0)).getGponStaticRouteCfgEgressIntf());
    }

    @Test
    public void interfaceDetailShowsTheRowsTypeAndAdminStatus() throws Exception {
        // The last row with TRUNK1's index wins. trunk stays null if there is none.
        GponIfCfgTable trunk = null;
        for (Object row : new GponIfCfgTable(fApplet.fApplication.getSnmpProxy()).retrieveAll()) {
            if (Integer.valueOf(TRUNK1).equals(((GponIfCfgTable) row).getGponIfCfgIfIndex())) {
                trunk = (GponIfCfgTable) row;
            }
        }
        GponIfCfgTablePanel panel = new GponIfCfgTablePanel(fApplet.fApplication);
        panel.setCommand("Modify");
        panel.setModel(trunk);
        panel.refresh();
        List<Object> selected = new ArrayList<Object>();
        // Selections are kept in component order: type, admin status, oper status. The third is
        // not checked.
        combos(panel, selected);
        // type, admin status, oper status
        assertEquals("Trunk", selected.get(0));
        // The expected text goes through the applet's own composer rather than a literal, so it
        // follows whatever string it maps "noShutdown" to.
        assertEquals(fApplet.fApplication.getActiveDeviceManager().getGuiComposer().getString("noShutdown"), selected.get(1));
    }

    @Test
    public void modifyKeepsThresholdsBeyondTheSigned32BitRange() throws Exception {
        OnuEthBridgeUniPMThresholdProTable profile = new OnuEthBridgeUniPMThresholdProTable(fApplet.fApplication.getSnmpProxy());
        profile.setOnuEthBridgeUniPMThrProIndex(Integer.valueOf(2));
        // Profile 2 is the row setUp wrote with counters beyond the signed 32-bit range.
        assertTrue(profile.retrieve());
        OnuEthBridgeUniPMThresholdProTablePanel panel = new OnuEthBridgeUniPMThresholdProTablePanel(fApplet.fApplication);
        panel.setCommand("Modify");
        panel.setModel(profile);
        panel.refresh();
        panel.updateModel();
        assertTrue(profile.modify());

        OnuEthBridgeUniPMThresholdProTable read = new OnuEthBridgeUniPMThresholdProTable(fApplet.fApplication.getSnmpProxy());
        read.setOnuEthBridgeUniPMThrProIndex(Integer.valueOf(2));
        assertTrue(read.retrieve());
        assertEquals(Long.valueOf(3000000003L), read.getOnuEthBridgeUniPMThrupstreamDropEvents());
        assertEquals(Long.valueOf(3000000013L), read.getOnuEthBridgeUniPMThrreceivedAndDiscardCounter());
    }

    @Test
    public void staticArpAddWithNoInterfaceToChooseIsRefused() throws Exception {
        // the device has no interface address left, so no interface can be chosen
        for (Object row : new GponIfIpAddrCfgTable(fApplet.fApplication.getSnmpProxy()).retrieveAll()) {
            // Every address row must be deleted, or the panel would still have an interface to
            // offer.
            assertTrue(((GponIfIpAddrCfgTable) row).delete());
        }
        GponArpCfgTablePanel panel = new GponArpCfgTablePanel(fApplet.fApplication);
        panel.setCommand("Add");
        panel.refresh();
        List<String> errors = new ArrayList<String>();
        assertFalse(validate(panel, errors));
        assertTrue(errors.toString(), errors.contains("Interface"));
    }

    /** The panel's check as the OK button runs it; the texts of the errors it shows are kept. */
    private static boolean validate(final UPanel aPanel, List<String> someErrors) throws Exception {
        final boolean[] valid = new boolean[1];
        Thread check = new Thread() {
            public void run() {
                valid[0] = aPanel.validateFrom();
            }
        };
        check.start();
        long deadline = System.currentTimeMillis() + 60000;
        while (check.isAlive() && System.currentTimeMillis() < deadline) {
            for (final Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    List<String> texts = new ArrayList<String>();
                    labels((JDialog) w, texts);
                    someErrors.addAll(texts);
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            w.dispose();
                        }
                    });
                }
            }
            check.join(100);
        }
        assertFalse("the check did not end", check.isAlive());
        return valid[0];
    }

    /**
     * Depth-first like labels. A JComboBox matches before the Container test, so its inner parts
     * are skipped.
     */
    private static void combos(Container aContainer, List<Object> someSelections) {
        for (Component c : aContainer.getComponents()) {
            if (c instanceof JComboBox) {
                someSelections.add(((JComboBox) c).getSelectedItem());
            } else if (c instanceof Container) {
                combos((Container) c, someSelections);
            }
        }
    }

    private static void labels(Container aContainer, List<String> someTexts) {
        for (Component c : aContainer.getComponents()) {
            if (c instanceof JLabel) {
                someTexts.add(((JLabel) c).getText());
            } else if (c instanceof Container) {
                labels((Container) c, someTexts);
            }
        }
    }

    /** The first component of this type inside the container. */
    static Component find(Container aContainer, Class aType) {
        for (Component c : aContainer.getComponents()) {
            if (aType.isInstance(c)) {
                return c;
            }
            if (c instanceof Container && find((Container) c, aType) != null) {
                return find((Container) c, aType);
            }
        }
        return null;
    }
}
