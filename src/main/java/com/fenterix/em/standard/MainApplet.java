package com.fenterix.em.standard;

import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.gui.swing.tree.FunctionTreeNode;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.standard.device.DeviceManager;
import com.fenterix.em.standard.device.DvmUtil;
import com.fenterix.em.standard.gui.GuiComposer;
import com.fenterix.em.standard.gui.action.NonModalAction;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.tree.TreePath;

/**
 * The device-manager applet. It runs in a browser, or embedded in a frame (the device manager
 * window of the client) that hands it its parameters (neType, neName, NodeIPAddress, label,
 * swVersion, UserName, ...) and the device's SNMP parameters before init. init builds the
 * application, launch makes the device manager of the NE type active and shows it.
 */
public class MainApplet extends JApplet {
    /** The application the device manager's panels and actions work with; built by init. */
    public Application fApplication;

    private boolean fStandalone;
    private Properties fParameterMap;
    private SnmpParameter fSnmpParameter;
    private ISnmpProxy fSnmpProxy;
    private JLabel fTitle;

    /**
     * @param isStandalone true when the applet runs on its own (debug mode), false when a frame
     *        embeds it
     */
    public MainApplet(boolean isStandalone) {
        fStandalone = isStandalone;
    }

    /**
     * The constructor a browser uses; the applet is not standalone.
     */
    public MainApplet() {
        this(false);
    }

    public void setParameterMap(Properties aParameterMap) {
        fParameterMap = aParameterMap;
    }

    public void setSnmpParameter(SnmpParameter aParameter) {
        fSnmpParameter = aParameter;
    }

    /**
     * The parameter from the map the embedding frame gave, else from the browser.
     */
    public String getParameter(String aName) {
        // Once a map is set, the browser is never asked, even for names the map lacks. Those give
        // null.
        if (fParameterMap != null) {
            return fParameterMap.getProperty(aName);
        }
        return super.getParameter(aName);
    }

    public void init() {
        // SNMP parameters handed over by the frame take precedence. Without them only the node
        // address is known.
        if (fSnmpParameter == null) {
            fSnmpParameter = new SnmpParameter(getParameter("NodeIPAddress"));
        }
        fSnmpProxy = new SnmpProxy(fSnmpParameter);
        // fApplication and fTitle are first built here, so launch must run after init.
        fApplication = new Application(this, fSnmpProxy, fStandalone);
        getContentPane().setLayout(new BorderLayout());
        fTitle = new JLabel("", SwingConstants.CENTER);
        getContentPane().add(fTitle, BorderLayout.NORTH);
    }

    /**
     * Makes the device manager of the NE type active: the product of the device configuration
     * (DvmUtil) with the resource folder of its last version, and the device's software version.
     */
    public void launch() {
        String neType = getParameter("neType");
        Map verMap = DvmUtil.getDeviceManagerVersionInfo(neType);
        String path = null;
        String guiVersion = null;
        // Keeps the last entry. DvmUtil keeps document order, so the last Version element of the
        // product wins. For an unknown neType the map is empty, and path and guiVersion stay null,
        // which gives a composer with no strings and no description.
        for (Iterator it = verMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            guiVersion = (String) entry.getKey();
            path = (String) entry.getValue();
        }
        String displayName = getParameter("label");
        // The label parameter is preferred, then neName.
        if (displayName == null) {
            displayName = getParameter("neName");
        }
        DeviceManager deviceManager = new DeviceManager(fApplication, neType, getParameter("swVersion"), displayName, path, guiVersion);
        fApplication.setActiveDeviceManager(deviceManager);
        fTitle.setText(DvmUtil.getDisplayName(neType) + " - " + displayName + " (" + getParameter("NodeIPAddress") + ")");

        // The main view (the shelf) beside the function tree; a double click on a node opens its
        // function.
        GuiComposer composer = (GuiComposer) deviceManager.getGuiComposer();
        final JTree tree = new JTree(composer.composeFunctionTree());
        tree.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // Only a double click opens anything.
                if (e.getClickCount() != 2) {
                    return;
                }
                TreePath selected = tree.getPathForLocation(e.getX(), e.getY());
                // The click was outside every row.
                if (selected == null) {
                    return;
                }
                FunctionTreeNode node = (FunctionTreeNode) selected.getLastPathComponent();
                // The root node carries neither a panel nor a pane, so double-clicking it does
                // nothing.
                if (node.getPanelClass() != null || node.getPaneId() != null) {
                    new NonModalAction(fApplication, node).actionPerformed(new ActionEvent(tree, ActionEvent.ACTION_PERFORMED, "open"));
                }
            }
        });
        // getRowCount grows as rows expand, so this loop expands nested nodes too and leaves the
        // whole tree open.
        for (int i = 0; i < tree.getRowCount(); i++) {
            tree.expandRow(i);
        }
        UPanel mainView = composer.composeMainView();
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree),
                mainView != null ? (java.awt.Component) mainView : new JLabel());
        split.setDividerLocation(240);
        getContentPane().add(split, BorderLayout.CENTER);
        validate();
    }

    public void initFocus() {
        requestFocusInWindow();
    }

    public void destroy() {
        // destroy may come without init having run. Then fApplication and fSnmpProxy are null, and
        // both checks skip.
        if (fApplication != null) {
            fApplication.setActiveDeviceManager(null);
        }
        // Only SnmpProxy has resources to release.
        if (fSnmpProxy instanceof SnmpProxy) {
            ((SnmpProxy) fSnmpProxy).releaseResources();
        }
    }
}
