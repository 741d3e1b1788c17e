package com.fenterix.ems.epon.iad.got6000.gui.r100.shelfview;

import static org.junit.Assert.assertEquals;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.ISession;
import com.fenterix.em.framework.device.IDeviceManager;
import com.fenterix.em.framework.gui.IGuiComposer;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.log.ILogManager;
import com.fenterix.em.framework.model.OperationObject;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.task.ITaskManager;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GPonModuleHoldStatTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponFanStatTable;
import com.fenterix.tgcl.model.Card;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Port;
import com.fenterix.util.StringMap;

import device.OltStandIn;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The GOT6000 shelf view against the OLT stand-in on 127.0.0.1: it draws the boards of the
 * stand-in's data file (gponModuleHoldStatTable), with their ports, and draws them again on
 * refresh; a board's popup shows its details, the fan card's also enables the fan absent protection;
 * the CSM upgrade reads the board of a slot from the same table. Needs a display (Xvfb)
 * for the Swing view.
 */
public class ShelfViewTest {
    /**
     * Both are created anew for each test in setUp and released in tearDown, so no test sees
     * another's SNMP state.
     */
    private OltStandIn fDevice;
    private SnmpProxy fProxy;

    @Before
    public void setUp() throws Exception {
        fDevice = new OltStandIn("stubs/device/olt.txt");
        // The port that start returns is the one the proxy targets, so the test does not rely on a
        // fixed port.
        int port = fDevice.start(0);
        SnmpParameter parameter = new SnmpParameter("127.0.0.1");
        parameter.setTargetPort(port);
        parameter.setReadCommunity("public");
        parameter.setTimeout(2);
        fProxy = new SnmpProxy(parameter);
    }

    @After
    public void tearDown() throws Exception {
        fProxy.releaseResources();
        fDevice.stop();
    }

    /** The application the panels see: the proxy to the stand-in, strings that are their keys. */
    private IApplication application() {
        // getString returns the key itself, which is why the details test expects keys such as
        // "GponModuleEntityOprState" as label texts.
        final IGuiComposer composer = new IGuiComposer() {
            public String getString(String aKey) {
                return aKey;
            }

            public UPanel composeSnmpTablePane(String anId) {
                return null;
            }
        };
        // Reports the device as a GOT6000 of version r100, with empty properties and no operation
        // object.
        final IDeviceManager manager = new IDeviceManager() {
            public IGuiComposer getGuiComposer() {
                return composer;
            }

            public String getVersion() {
                return "r100";
            }

            public String getType() {
                return "GOT6000";
            }

            public String getDisplayName() {
                return "GOT6000";
            }

            public Properties getProperties() {
                return new Properties();
            }

            public OperationObject getOperationObject() {
                return null;
            }
        };
        // Only the proxy and the device manager are real. The frame, task manager, applet, log
        // manager and session are null, and each call returns a new, empty global string map.
        return new IApplication() {
            public ISnmpProxy getSnmpProxy() {
                return fProxy;
            }

            public IDeviceManager getActiveDeviceManager() {
                return manager;
            }

            public StringMap getGlobalStringMap() {
                return new StringMap(new HashMap());
            }

            public Frame getTopMostFrame() {
                return null;
            }

            public ITaskManager getTaskManager() {
                return null;
            }

            public Applet getMainApplet() {
                return null;
            }

            public ILogManager getLogManager() {
                return null;
            }

            public ISession getSession() {
                return null;
            }

            public boolean isDebug() {
                return false;
            }
        };
    }

    /**
     * Keeps only Card elements, in the data box's order. The assertions compare whole lists, so
     * order, missing cards and extra cards all count.
     */
    private List<String> cards(ShelfView aView) {
        List<String> labels = new ArrayList<String>();
        for (Element element : aView.dataBox.getAllElements()) {
            if (element instanceof Card) {
                labels.add(element.getLabel());
            }
        }
        return labels;
    }

    /**
     * Depth-first in component order. A JLabel is taken before the Container test, so its own
     * children are never visited.
     */
    private static void collectLabels(Container aParent, List<String> aTexts) {
        for (Component c : aParent.getComponents()) {
            if (c instanceof JLabel) {
                aTexts.add(((JLabel) c).getText());
            } else if (c instanceof Container) {
                collectLabels((Container) c, aTexts);
            }
        }
    }

    @Test
    public void showsTheBoardsOfTheDevice() throws Exception {
        ShelfView view = new ShelfView(application());
        List<String> expected = new ArrayList<String>();
        expected.add("Card 1 : GPLB1V");
        expected.add("Card 2 : GEB1V");
        // Slot 3 carries this prefix in its label while the other cards do not; the list must
        // match it exactly.
        expected.add("[assignednotinstalled] Card 3 : GPLB1V");
        expected.add("Card 4 : GEM1A");
        expected.add("Card 17 : CSM1A");
        expected.add("Card 25 : FAN1A");
        assertEquals(expected, cards(view));
        Element gplb = null;
        // If two elements carry the label, the last one wins. If none does, gplb stays null.
        for (Element element : view.dataBox.getAllElements()) {
            if ("Card 1 : GPLB1V".equals(element.getLabel())) {
                gplb = element;
            }
        }
        int ports = 0;
        // Only Port children are counted, so other children of the card do not change the count of
        // 8.
        for (Element child : view.dataBox.getChildren(gplb)) {
            ports += child instanceof Port ? 1 : 0;
        }
        assertEquals(8, ports);

        // Comparing the same list after refresh shows that the cards were drawn again without
        // duplicates or leftovers.
        view.refresh();
        assertEquals(expected, cards(view));

        // a board's popup shows its details, as the stand-in's board reports them
        Element gem = null;
        for (Element element : view.dataBox.getAllElements()) {
            if ("Card 4 : GEM1A".equals(element.getLabel())) {
                gem = element;
            }
        }
        ((JMenuItem) view.createContextualPopup(view, gem, null).getComponent(0)).doClick();
        List<String> details = new ArrayList<String>();
        // Every showing dialog is read and then disposed, so a dialog left over from earlier would
        // add its labels here too.
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && w instanceof JDialog) {
                collectLabels((Container) w, details);
                w.dispose();
            }
        }
        assertEquals(Arrays.asList("GponModuleEntityOprState", "operStateEnabled", "GponModuleEntityFwVersion", "N/A",
                "GponModuleEntitySoftwareVersion", "1.0.0", "GponModuleEntityHardwareVersion", "V1.0",
                "GponSystemInfoModuleCpuUsage", "12", "GponSystemInfoModuleMemoryUsage", "50"), details);

        // the CSM upgrade (UpgradeCSM) chooses single or redundant mode by the boards in slots 17
        // and 18 of the same table
        GPonModuleHoldStatTable holdStat = new GPonModuleHoldStatTable(fProxy);
        assertEquals("T1CardCSM1A", holdStat.getActCardName(17));
        assertEquals(null, holdStat.getActCardName(18));
    }

    @Test
    public void theFanCardsPopupEnablesTheFanAbsentProtection() throws Exception {
        ShelfView view = new ShelfView(application());
        Element fan = null;
        for (Element element : view.dataBox.getAllElements()) {
            if ("Card 25 : FAN1A".equals(element.getLabel())) {
                fan = element;
            }
        }
        // The second popup item is the fan protection action.
        final JMenuItem item = (JMenuItem) view.createContextualPopup(view, fan, null).getComponent(1);
        assertEquals("Enable_FanAbsentProtection", item.getText());
        // The click is queued on the event thread, which leaves the test thread free to answer the
        // confirmation dialog that the click opens.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                item.doClick();
            }
        });
        GponFanStatTable protection = new GponFanStatTable(fProxy);
        protection.setGponModuleEntityFid(Long.valueOf(0));
        // Polls up to 100 times, 100 ms apart, so about ten seconds. Each pass answers every
        // showing dialog with OK and stops once the device reads true.
        for (int i = 0; i < 100 && !protection.getFanAbsentProtection(); i++) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof JDialog) {
                    // Assumes the dialog's first content component is a JOptionPane; any other
                    // dialog showing here would cause a ClassCastException.
                    final JOptionPane confirm = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            confirm.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
                        }
                    });
                }
            }
            Thread.sleep(100);
        }
        assertEquals(true, protection.getFanAbsentProtection());
    }

    /** Over SNMP v1 an empty slot is an error answer: its board stays unknown, not the last one read. */
    @Test
    public void csmOfAnEmptySlotOverV1() throws Exception {
        // Slot 17 is read before slot 18, so a stale value would show up as slot 18 returning slot
        // 17's card name.
        fProxy.setSnmpVersion(0);
        GPonModuleHoldStatTable holdStat = new GPonModuleHoldStatTable(fProxy);
        assertEquals("T1CardCSM1A", holdStat.getActCardName(17));
        assertEquals(null, holdStat.getActCardName(18));
    }
}
