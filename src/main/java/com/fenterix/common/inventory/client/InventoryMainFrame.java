/*
 * Builds the inventory window as a lazily created singleton and keeps one current inventory type
 * in step across the data source, the entity table and the detail view. The quick search combo and
 * the type tree call back into it to switch the type, and the tree also starts queries, which are
 * forwarded to EntityTableManager. It also maps inventory type keys to the matching filter
 * criteria class and opens the search and statistics dialogs with the current type.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.common.inventory.model.FilterCriteria;
import com.fenterix.common.inventory.model.FilterCriteria4AppModule;
import com.fenterix.common.inventory.model.FilterCriteria4Board;
import com.fenterix.common.inventory.model.FilterCriteria4GeponONU;
import com.fenterix.common.inventory.model.FilterCriteria4Holder;
import com.fenterix.common.inventory.model.FilterCriteria4Host;
import com.fenterix.common.inventory.model.FilterCriteria4IPTerminal;
import com.fenterix.common.inventory.model.FilterCriteria4Module;
import com.fenterix.common.inventory.model.FilterCriteria4NE;
import com.fenterix.common.inventory.model.FilterCriteria4ONU;
import com.fenterix.common.inventory.model.FilterCriteria4Port;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * The inventory window: menu and tool bar, the quick search bar, the type and group tree on the
 * left, the entity table of the current inventory type with its detail below it, and a status bar.
 */
public class InventoryMainFrame extends JFrame {

    /**
     * The one shared window, kept after dispose so that a later getInstance can show it again with
     * its state.
     */
    private static InventoryMainFrame instance = null;

    /**
     * Null until a type is chosen; openFilterUI and openStatisticsUI read it.
     */
    private String currentInventoryType = null;

    private final InventoryMainMenuBar menuBar = new InventoryMainMenuBar();

    public static synchronized InventoryMainFrame getInstance() {
        if (instance == null) {
            instance = new InventoryMainFrame();
            // Because instance is assigned before the layout runs, a getInstance call reached
            // while the managers build their views returns this frame instead of building another.
            instance.layoutFrame();
            // the managed-window manager lists a newly opened window without showing it
            instance.setVisible(true);
        } else if (!instance.isDisplayable()) {
            // a window closed before is shown again
            instance.setVisible(true);
        }
        return instance;
    }

    private InventoryMainFrame() {
        super(TextResourceAPI.getString("inv_title_mainframe"));
        // Disposing releases the native window but keeps this object, so isDisplayable turns false
        // and getInstance re-shows it.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }

    private void layoutFrame() {
        setJMenuBar(menuBar);
        JPanel north = new JPanel(new BorderLayout());
        north.add(new InventoryMainToolBar(), BorderLayout.NORTH);
        north.add(QuickViewManager.getInstance().getView(), BorderLayout.CENTER);
        JSplitPane right = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
                EntityTableManager.getInstance().getView(), EntityDetailManager.getInstance().getView());
        right.setDividerLocation(380);
        JSplitPane center = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                TreeViewManager.getInstance().getView(), right);
        center.setDividerLocation(200);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(north, BorderLayout.NORTH);
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(new InventoryMainStatusBar(), BorderLayout.SOUTH);
        // Brings the menu bar in line with the tree manager's current view, which starts as view
        // 1.
        menuBar.setSelectedView(TreeViewManager.getInstance().getSelectedView());
        setSize(new Dimension(1000, 700));
    }

    public String getCurrentInventoryType() {
        return currentInventoryType;
    }

    /** Shows the table and detail of the inventory type. */
    void setCurrentInventoryType(String inventoryType) {
        currentInventoryType = inventoryType;
        // All three are told the same type so they stay in step; no query is started here.
        InventoryDataSource.getInstance().setRunningInventoryType(inventoryType);
        EntityTableManager.getInstance().setCurrentInventoryType(inventoryType);
        EntityDetailManager.getInstance().setCurrentInventoryType(inventoryType);
    }

    /**
     * A new criteria for the inventory type, for the logged-in user; null, with a message shown
     * over parent, when no type is chosen.
     */
    public FilterCriteria constructFilterCriteria(Component parent, String inventoryType) {
        // newCriteria gives null for a null or unknown key, which is what triggers the message
        // below.
        FilterCriteria c = newCriteria(inventoryType, Main.USER_NAME);
        if (c == null) {
            SwingCommon.showInfoMessage(parent, TextResourceAPI.getString("inv_message_no_proper_invtype"));
            return null;
        }
        // The type stored on the criteria lets openFilterUI switch the frame to
        // fc.getInventoryType() afterwards.
        c.setInventoryType(inventoryType);
        return c;
    }

    static FilterCriteria newCriteria(String type, String user) {
        if (type == null) {
            return null;
        } else if (type.equals("inv_type_ne") || type.equals("inv_type_serverne")) {
            return new FilterCriteria4NE(user);
        } else if (type.equals("inv_type_chassis") || type.equals("inv_type_shelf") || type.equals("inv_type_slot")
                || type.equals("inv_type_motherboard") || type.equals("inv_type_sub_slot")) {
            return new FilterCriteria4Holder(user);
        } else if (type.equals("inv_type_board")) {
            return new FilterCriteria4Board(user);
        } else if (type.equals("inv_type_module")) {
            return new FilterCriteria4Module(user);
        } else if (type.equals("inv_type_port")) {
            return new FilterCriteria4Port(user);
        } else if (type.equals("inv_type_host")) {
            return new FilterCriteria4Host(user);
        } else if (type.equals("inv_type_appmodule")) {
            return new FilterCriteria4AppModule(user);
        } else if (type.equals("inv_type_ipterminal")) {
            return new FilterCriteria4IPTerminal(user);
        } else if (type.equals("inv_type_onu")) {
            return new FilterCriteria4ONU(user);
        } else if (type.equals("inv_type_gepononu")) {
            return new FilterCriteria4GeponONU(user);
        }
        return null;
    }

    /** Runs the query of the current table: type 0 the quick search, 1 the tree's choice. */
    public void startQuery(int type) {
        // For a quick search the combo's type replaces the current one first; if the combo has
        // none, the current type is queried.
        if (type == 0 && QuickViewManager.getInstance().getSelectedInventoryType() != null) {
            setCurrentInventoryType(QuickViewManager.getInstance().getSelectedInventoryType());
        }
        EntityTableManager.getInstance().startQuery(type);
    }

    /** The search dialog; its criteria, when confirmed, are run in the table of their type. */
    public void openFilterUI() {
        ScopeSelection selection = new ScopeSelection();
        // Falls back to the quick search combo's type when no current type has been set yet.
        selection.inventorytype = currentInventoryType != null ? currentInventoryType
                : QuickViewManager.getInstance().getSelectedInventoryType();
        FilterUI ui = new FilterUI(selection);
        ui.showDialog(this, true, true);
        // A null criteria leaves the current type and the table untouched.
        FilterCriteria fc = ui.getFilterCriteria();
        if (fc != null) {
            setCurrentInventoryType(fc.getInventoryType());
            EntityTableManager.getInstance().startQuery(fc);
        }
    }

    public void openStatisticsUI() {
        // The current type, possibly null, is handed to the dialog as its starting type.
        new StatisticsUI(currentInventoryType).showDialog(this, false, false);
    }

    public void close() {
        // Only disposes; getInstance later shows the same frame again.
        dispose();
    }
}
