/*
 * Holds two cards in one CardLayout panel and moves the single type list scroll pane between them,
 * because a Swing component can have only one parent. List positions index into typeIds, which is
 * filled once from the data source's supported catalogs. Choosing a type or a group makes
 * InventoryMainFrame switch type and run query 1, and fillCriteria then supplies the chosen group
 * as that query's scope. The group tree is built only when the physical view is first shown.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.common.inventory.model.FilterCriteria;
import com.fenterix.common.inventory.model.Group;
import com.fenterix.common.inventory.model.Scope;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * Left side of the inventory window: the inventory types to browse, and the group tree of the
 * network. View 0 (physical) shows the group tree above the types, view 1 (objective) the types
 * alone. Choosing a type, or a group in the physical view, shows that type's entities of the
 * chosen group (a composite query, criteria type 1).
 */
public class TreeViewManager {

    private static TreeViewManager instance = null;

    /**
     * Starts in the objective view; any index other than 0 counts as 1.
     */
    private int selectedView = 1;
    private final JPanel view = new JPanel(new CardLayout());
    private final JList typeList;
    /**
     * Runs parallel to the list labels: list index i stands for typeIds.elementAt(i).
     */
    private final Vector typeIds = new Vector();
    private JTree groupTree = null;
    private final JPanel physical = new JPanel(new BorderLayout());
    private final JPanel objective = new JPanel(new BorderLayout());
    private final JScrollPane typeScroll;

    private TreeViewManager() {
        Vector labels = new Vector();
        Vector catalogs = InventoryDataSource.getInstance().getSupportedCatalogs();
        for (int i = 0; i < SwingCommon.getVectorLength(catalogs); i++) {
            typeIds.add(catalogs.elementAt(i));
            labels.add(InventoryDataSource.getInstance().getTypeLabelById((String) catalogs.elementAt(i)));
        }
        typeList = new JList(labels);
        typeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        typeList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Skipping adjusting events means a single settled choice runs one query, not one
                // per intermediate event.
                if (!e.getValueIsAdjusting() && getSelectedInventoryType() != null) {
                    InventoryMainFrame.getInstance().setCurrentInventoryType(getSelectedInventoryType());
                    InventoryMainFrame.getInstance().startQuery(1);
                }
            }
        });
        typeScroll = new JScrollPane(typeList);
        view.add(physical, "0");
        view.add(objective, "1");
        // Shows the objective card at construction, with the type list alone.
        setSelectedView(1);
    }

    public static synchronized TreeViewManager getInstance() {
        if (instance == null) {
            instance = new TreeViewManager();
        }
        return instance;
    }

    public Component getView() {
        return view;
    }

    public int getSelectedView() {
        return selectedView;
    }

    public void setSelectedView(int index) {
        // For example, setSelectedView(5) is stored as 1.
        selectedView = index == 0 ? 0 : 1;
        if (selectedView == 0) {
            physical.removeAll();
            // Adding typeScroll here takes it out of the objective card; the else branch adds it
            // back when switching.
            JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(getGroupTree()), typeScroll);
            split.setDividerLocation(250);
            physical.add(split, BorderLayout.CENTER);
        } else {
            objective.removeAll();
            objective.add(typeScroll, BorderLayout.CENTER);
        }
        ((CardLayout) view.getLayout()).show(view, String.valueOf(selectedView));
        // Revalidating lays out the re-parented scroll pane in the card now shown.
        view.revalidate();
    }

    private JTree getGroupTree() {
        if (groupTree == null) {
            Group group = new Group();
            // The root group carries only a display name; getSelectedGroup maps a null or root id
            // to the whole network.
            group.setName(TextResourceAPI.getString("inv_text_wholenetwork"));
            DefaultMutableTreeNode root = new DefaultMutableTreeNode(group);
            MapTreeFactory.createSubNodes(root);
            groupTree = new JTree(root);
            groupTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
            groupTree.addTreeSelectionListener(new TreeSelectionListener() {
                public void valueChanged(TreeSelectionEvent e) {
                    // The group is recorded on every selection, even without a type, so a later
                    // type choice still uses it.
                    EntityTableManager.getInstance().setCurrentGroup(getSelectedGroup());
                    if (getSelectedInventoryType() != null) {
                        InventoryMainFrame.getInstance().startQuery(1);
                    }
                }
            });
        }
        return groupTree;
    }

    /** The group chosen in the physical view; null for the whole network or in the objective view. */
    Group getSelectedGroup() {
        // The objective view ignores any tree selection, even if the tree was built earlier.
        if (selectedView != 0 || groupTree == null || groupTree.getSelectionPath() == null) {
            return null;
        }
        Object node = groupTree.getSelectionPath().getLastPathComponent();
        Group group = (Group) ((DefaultMutableTreeNode) node).getUserObject();
        // A null id or a root id means the whole network, which the caller scopes as whole.
        if (group.getId() == null || InventoryRawDataSource.getInstance().isRoot(group.getId())) {
            return null;
        }
        return group;
    }

    /** The inventory type chosen in the type list, null when none is. */
    public String getSelectedInventoryType() {
        int i = typeList.getSelectedIndex();
        // A negative index means nothing is selected.
        return i < 0 ? null : (String) typeIds.elementAt(i);
    }

    /** A composite query (criteria type 1) without a scope gets the chosen group as its scope. */
    public void fillCriteria(FilterCriteria c) {
        // Other criteria types, or a criteria that already has a scope, are left as they are.
        if (c.getCriteriaType() != 1 || c.getScope() != null) {
            return;
        }
        Group group = getSelectedGroup();
        // For example, group id "g1" gives Scope("g1", "inv_scopetype_group"), and no group gives
        // the whole scope.
        c.setScope(group == null ? new Scope(null, "inv_scopetype_whole")
                : new Scope(group.getId(), "inv_scopetype_group"));
    }
}
