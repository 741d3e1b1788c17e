package com.fenterix.em.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.device.IDeviceManager;
import com.fenterix.em.framework.gui.IGuiComposer;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.gui.swing.tree.FunctionTreeNode;
import com.fenterix.em.standard.device.DeviceManager;
import com.fenterix.em.standard.device.DvmUtil;
import com.fenterix.em.standard.gui.GuiComposer;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.gui.SnmpTable;
import com.fenterix.em.standard.snmp.gui.SnmpTableButton;
import com.fenterix.em.standard.snmp.gui.SnmpTablePane;
import com.fenterix.em.standard.snmp.gui.SnmpTableModel;
import com.fenterix.ems.epon.iad.got6000.gui.r100.shelfview.ShelfView;

import device.OltStandIn;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;

import org.jdom.Element;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Job "open the device manager of an NE": the device manager window hands the applet the NE's
 * parameters and SNMP target, then init, start and launch make the device manager of the NE type
 * active and show its main view (the shelf) beside the function tree (GeponDvMWorkFrame.initDeviceMgr
 * and initMe); a node's table pane shows the rows of its MIB bean. Against the OLT stand-in on
 * 127.0.0.1; needs a display (xvfb-run).
 */
public class MainAppletTest {
    private OltStandIn fDevice;
    private MainApplet fApplet;

    @Before
    public void setUp() throws Exception {
        fDevice = new OltStandIn("stubs/device/olt.txt");
        int port = fDevice.start(0);
        Properties parameters = new Properties();
        parameters.setProperty("neType", "GOT6000");
        parameters.setProperty("neName", "ne1");
        parameters.setProperty("label", "OLT-1");
        parameters.setProperty("NodeIPAddress", "127.0.0.1");
        parameters.setProperty("swVersion", "2.1.0");
        parameters.setProperty("UserName", "root");
        SnmpParameter snmp = new SnmpParameter();
        snmp.setTargetHost("127.0.0.1");
        snmp.setTargetPort(port);
        snmp.setReadCommunity("public");
        snmp.setWriteCommunity("private");
        snmp.setTimeout(2);
        snmp.setSnmpVersion(DvmUtil.convertSnmpVersion("v2c"));

        fApplet = new MainApplet(false);
        fApplet.setParameterMap(parameters);
        fApplet.setSnmpParameter(snmp);
        fApplet.init();
    }

    @After
    public void tearDown() throws Exception {
        fApplet.destroy();
        fDevice.stop();
    }

    @Test
    public void launchShowsTheShelfBesideTheFunctionTree() {
        assertNull(fApplet.fApplication.getActiveDeviceManager());
        fApplet.start();
        fApplet.launch();

        IDeviceManager dm = fApplet.fApplication.getActiveDeviceManager();
        assertEquals("GOT6000", dm.getType());
        assertEquals("2.1.0", dm.getVersion());
        assertEquals("OLT-1", dm.getDisplayName());
        assertEquals("root", fApplet.fApplication.getSession().getUser());
        assertEquals("127.0.0.1", fApplet.fApplication.getSnmpProxy().getTargetHost());

        JSplitPane split = null;
        for (Component c : fApplet.getContentPane().getComponents()) {
            if (c instanceof JSplitPane) {
                split = (JSplitPane) c;
            }
        }
        assertNotNull(split);
        assertTrue(split.getRightComponent() instanceof ShelfView);
        JTree tree = (JTree) ((JScrollPane) split.getLeftComponent()).getViewport().getView();
        FunctionTreeNode root = (FunctionTreeNode) tree.getModel().getRoot();
        assertEquals("System", ((FunctionTreeNode) root.getChildAt(0)).getUserObject());
    }

    @Test
    public void tablePaneShowsTheRowsOfTheBeanItNames() {
        fApplet.launch();
        GuiComposer composer = (GuiComposer) fApplet.fApplication.getActiveDeviceManager().getGuiComposer();
        // The pane id names the bean, with or without the suffix of its class (MB, Bean, ...).
        assertEquals("OnuDscp2VlanPriMapProfTableMB", composer.composeSnmpTablePane("OnuDscp2VlanPriMapProfTable_Panel")
                .getModel().getClass().getSimpleName());

        UPanel pane = composer.composeSnmpTablePane("GponIfCfgTable_Panel");
        pane.refresh();
        SnmpTableModel model = (SnmpTableModel) ((SnmpTablePane) pane).getTable().getModel();
        assertEquals(5, model.getRowCount());
        // the columns are titled by the device manager's texts (Res of its resource folder)
        int column = -1;
        for (int i = 0; i < model.getColumnCount(); i++) {
            if ("Interface Name".equals(model.getColumnName(i))) {
                column = i;
            }
        }
        assertEquals("ge17/1", model.getValueAt(0, column));
    }

    /** The System Clock node's panel reads the device's clock scalars. */
    @Test
    public void systemClockPanelShowsTheDevicesClock() {
        fApplet.launch();
        GuiComposer composer = (GuiComposer) fApplet.fApplication.getActiveDeviceManager().getGuiComposer();
        FunctionTreeNode system = (FunctionTreeNode) composer.composeFunctionTree().getChildAt(0);
        FunctionTreeNode clock = (FunctionTreeNode) system.getChildAt(2);
        assertEquals("System Clock", clock.getUserObject());
        composer.composePanel(clock).refresh();
    }

    /**
     * Every node of the function tree opens on the stand-in (its panel or table pane, and the editor
     * the node names on the pane's first row, as Modify shows it, or as Add where the pane offers
     * no Modify), and every text these look up is in the device manager's strings: the composer
     * gives a key it lacks as its own text, a raw key on the screen (a key without a letter is a
     * value shown as it is).
     */
    @Test
    public void everyNodeOpensWithItsTexts() throws Exception {
        fApplet.launch();
        final Application application = fApplet.fApplication;
        FunctionTreeNode root = ((GuiComposer) application.getActiveDeviceManager().getGuiComposer()).composeFunctionTree();
        final ResourceBundle texts = ResourceBundle.getBundle("com.fenterix.ems.epon.iad.got6000.Res");
        final Set<String> missing = new TreeSet<String>();
        final GuiComposer composer = new GuiComposer(application, "com/fenterix/ems/epon/iad/got6000", "r100") {
            public String getString(String aKey) {
                if (!texts.containsKey(aKey) && aKey.matches(".*[A-Za-z].*")) {
                    missing.add(aKey);
                }
                return super.getString(aKey);
            }
        };
        application.setActiveDeviceManager(new DeviceManager(application, "GOT6000", "2.1.0", "OLT-1", null, null) {
            public IGuiComposer getGuiComposer() {
                return composer;
            }
        });
        Map<String, String> editors = new HashMap<String, String>();
        Element tree = new SAXBuilder().build(getClass().getResourceAsStream(
                "/com/fenterix/ems/epon/iad/got6000/gui/r100/FunctionTree.xml")).getRootElement();
        for (Iterator it = tree.getDescendants(new ElementFilter("Node")); it.hasNext();) {
            Element node = (Element) it.next();
            if (node.getAttributeValue("editor") != null) {
                editors.put(node.getAttributeValue("pane"), node.getAttributeValue("editor"));
            }
        }
        List<String> failures = new ArrayList<String>();
        for (Enumeration nodes = root.preorderEnumeration(); nodes.hasMoreElements();) {
            FunctionTreeNode node = (FunctionTreeNode) nodes.nextElement();
            if (node.getPanelClass() == null && node.getPaneId() == null) {
                continue;
            }
            missing.clear();
            try {
                UPanel panel = composer.composePanel(node);
                panel.refresh();
                String editor = editors.get(node.getPaneId());
                if (editor != null && !(panel instanceof SnmpTablePane)) {
                    // a panel that shows the pane among other things
                    panel = composer.composeSnmpTablePane(node.getPaneId());
                    panel.refresh();
                }
                SnmpTable table = panel.getTable();
                for (int column = 0; table != null && table.getRowCount() > 0 && column < table.getColumnCount(); column++) {
                    table.getValueAt(0, column);
                }
                String commands = "";
                for (Object button : editor == null ? new ArrayList() : ((SnmpTablePane) panel).getButtonList()) {
                    commands += ((SnmpTableButton) button).getType() + " ";
                }
                String command = commands.contains("Modify") && table.getRowCount() > 0 ? "Modify" : "Add";
                if (commands.contains(command)) {
                    UPanel row = (UPanel) Class.forName(editor).getConstructor(IApplication.class).newInstance(application);
                    row.setTable(table);
                    row.setCommand(command);
                    if (command.equals("Modify")) {
                        row.setModel(((SnmpTableModel) table.getModel()).getRow(0));
                    }
                    row.refresh();
                }
            } catch (Exception e) {
                failures.add(node + ": " + e);
            }
            if (!missing.isEmpty()) {
                failures.add(node + ": " + missing);
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }
}
