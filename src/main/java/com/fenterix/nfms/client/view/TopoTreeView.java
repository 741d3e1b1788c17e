/*
 * Builds a Swing panel that shows a topology tree of maps and NE leaves, lets the user narrow it
 * by NE type, version and IP address, and drives contributed actions from the tree selection. The
 * constructor sets the model filter, builds the filter row, tree and button row, then applies the
 * initial type lock and pushes a filter read back from the combo boxes. Changing the type reloads
 * the version list. The filter button sends full criteria to the model and then selects every leaf
 * found in the tree. Contributed actions are shared by the popup menu and the button row and are
 * enabled only while a leaf row is selected, and getSelectedNodes and checkCommit expose the
 * selection to callers.
 */
package com.fenterix.nfms.client.view;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.em.broadband.common.util.OEMClientUtils;
import com.fenterix.nfms.client.dialog.DialogManager;
import com.fenterix.nfms.client.model.TopoTreeModel;
import com.fenterix.nfms.client.model.TopoTreeNode;
import com.fenterix.nfms.client.model.UMapLeafNode;
import com.fenterix.nfms.client.model.USubMapNode;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.server.filter.TopoFiltCriteria;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.EtchedBorder;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

public class TopoTreeView extends JPanel implements ICommitView, ItemListener, ActionListener {

    // Assigned by constructor
    private final TopoTreeModel model;
    private final TaskPropertyView taskPropertyView; // could be set to null

    /**
     * Every action passed to contributeAction, kept so refreshActionState can enable or disable
     * all of them together.
     */
    private List actionList = new ArrayList(1);

    public TopoTreeView(TopoTreeModel model) {
        this(model, null, null);
    }

    public TopoTreeView(TopoTreeModel model,
                        TopoFiltCriteria initialCriteria,
                        TaskPropertyView taskPropertyView) {
        this.model = model;
        this.taskPropertyView = taskPropertyView;
        // The caller's criteria reach the model before the GUI exists; refreshModel at the end
        // then replaces them with criteria built from the combo boxes, which carry only type and
        // version.
        if (initialCriteria != null) {
            model.setTopoFilter(initialCriteria);
        }
        initGUI();
        // Must run after initGUI because it needs the type combo box; selecting the item fires
        // itemStateChanged, so the version list is reloaded for the locked type before
        // refreshModel reads it.
        if (initialCriteria != null) {
            constraintsUI(initialCriteria);
        }
        // At this point no action has been contributed yet, so the loop in refreshActionState has
        // nothing to update.
        refreshActionState();

        refreshModel();
    }

    /**
     * The IP address field is not read here, so criteria from this path have no address part; only
     * the filter button sends one.
     */
    private void refreshModel() {
        String type = getTypeId();
        String version = (String) getVersionFilter().getSelectedItem();
        model.setTopoFilter(new TopoFiltCriteria(type, version));
    }

    /**
     * Shows the criteria's type by its display label and locks the type combo so the user cannot
     * leave that NE type, while version and IP address stay editable.
     */
    private void constraintsUI(TopoFiltCriteria criteria) {
        String selectedLabel = OEMClientUtils.getLabelByNEType(criteria.getId());
        getTypeFilter().setSelectedItem(selectedLabel);
        getTypeFilter().setEnabled(false);
    }

    private void initGUI() {
        setLayout(new BorderLayout());
        add(newFilterPane(), BorderLayout.NORTH);
        JScrollPane treePane = new JScrollPane(getTopoTree());
        add(treePane, BorderLayout.CENTER);
        add(getActionPane(), BorderLayout.SOUTH);
    }
    
    private JPanel actionPane = null;
    /**
     * Created lazily so contributeAction and initGUI both get the same panel instance, whichever
     * asks first.
     */
    private JPanel getActionPane(){
        if (actionPane == null){
            actionPane = new JPanel(new FlowLayout());            
        }
        return actionPane;
    }

    // Assigned by getTopoTree()
    private JTree tree = null;

    /* Not-null tree */
    JTree getTopoTree() {
        if (tree == null) {
            tree = new JTree(model.getTreeModel());
            tree.setBorder(new EtchedBorder());
            tree.setCellRenderer(CELL_RENDERER);
            // Action state is refreshed on every mouse release because a click may change the
            // selection; the popup appears at the click point only when the release is the
            // platform's popup trigger.
            tree.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                    refreshActionState();// en-able the actions
                    if (e.isPopupTrigger()) {
                        getPopupMenu().show(TopoTreeView.this.getTopoTree(), e.getX(), e.getY());
                    }
                }
            });
        }
        return tree;
    }

    // Assigned by getPopupMenu()
    private JPopupMenu popupMenu = null;
    private JPopupMenu getPopupMenu(){
        if (popupMenu == null){
            popupMenu = new JPopupMenu();
        }
        return popupMenu; 
    }
    
    /**
     * The same Action instance goes into the list, the popup menu and a new button, so one
     * setEnabled call in refreshActionState updates the menu item and the button together.
     */
    public void contributeAction(Action action) {
        actionList.add(action);
        getPopupMenu().add(action);        
        getActionPane().add(new JButton(action));
    }

    private JPanel newFilterPane() {
        JPanel panel = new JPanel(new BorderLayout(4, 0));
        // GridLayout does not use the BorderLayout constants passed below; it fills its three
        // equal-width cells in add order: type, then version, then IP address.
        JPanel centerPanel = new JPanel(new GridLayout(1, 3, 4, 0));
        centerPanel.add(newTypePanel(), BorderLayout.WEST);
        centerPanel.add(newVersionPanel(), BorderLayout.CENTER);
        centerPanel.add(newIPAddressPanel(), BorderLayout.EAST);
        panel.add(centerPanel, BorderLayout.CENTER);
        panel.add(getFilterButton(), BorderLayout.EAST);
        return panel;
    }

    private JPanel newTypePanel() {
        JPanel panel = new JPanel(new BorderLayout(6, 6));
        panel.add(new JLabel(UIRes.getString("ne.type") + ":"), BorderLayout.WEST);        
        panel.add(getTypeFilter(), BorderLayout.CENTER);
        return panel;
    }

    private JPanel newVersionPanel() {
        JPanel panel = new JPanel(new BorderLayout(6, 6));
        panel.add(new JLabel(UIRes.getString("ne.version") + ":"), BorderLayout.WEST);
        panel.add(getVersionFilter(), BorderLayout.CENTER);
        return panel;
    }
    
    private JPanel newIPAddressPanel() {
        JPanel panel = new JPanel(new BorderLayout(6, 6));
        panel.add(new JLabel(UIRes.getString("ne.ip") + ":"), BorderLayout.WEST);
        panel.add(getIPAddressFilter(), BorderLayout.CENTER);
        return panel;
    }
    
    private JTextField ipAddressFilter = null;
    private JTextField getIPAddressFilter() {
        if (ipAddressFilter == null) {
            ipAddressFilter = new JTextField();
        }
        return ipAddressFilter;
    }

    private JComboBox versionFilter = null;
    private JComboBox getVersionFilter() {
        if (versionFilter == null) {                                    
            versionFilter = new JComboBox(newVersionsModel());            
        }
        return versionFilter;
    }

    private ComboBoxModel newVersionsModel() {
        // Versions are looked up for whatever type is selected at call time; during initGUI that
        // is the type combo's initial selection, which is its first label when the list is
        // non-empty.
        String[] versions = model.getVersions(getTypeId());
        return new DefaultComboBoxModel(getFilterVersion(versions));
    }

    private String[] getFilterVersion(String[] version) {
        return version;
    }

    private JComboBox typeFilter;

    private JComboBox getTypeFilter() {        
        if (typeFilter == null) {
            // The combo holds display labels, not type ids, and getTypeId maps the selected label
            // back; a null type array gives an empty combo instead of failing.
            String[] types = model.getTypes();
            int len = (types != null ? types.length : 0);          
            Vector tDisplayTypes = new Vector(len);
            for (int x = 0; x < len; x++) {            	
            	tDisplayTypes.add(OEMClientUtils.getLabelByNEType(types[x]));
            }            
            typeFilter = new JComboBox(tDisplayTypes);
            // The listener is attached only after the combo is filled, so building it does not
            // trigger a version reload.
            typeFilter.addItemListener(this);
        }
        return typeFilter;
    }

    private JButton filterButton = null;

    private Component getFilterButton() {
        if (filterButton == null) {
            // Icon-only button; actionPerformed recognizes it by comparing the event source with
            // this instance.
            filterButton = new JButton(UIRes.getIcon("img/filter.gif")); // NON-NLS
            filterButton.addActionListener(this);
        }
        return filterButton;
    }

    /**
     * If the NE Type is changed, then needs to update the version list.
     * 
     * @param e the event.
     */
    public void itemStateChanged(ItemEvent e) {
        // A combo box fires DESELECTED for the old item and SELECTED for the new one, so checking
        // for SELECTED reloads the versions once per change.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            if (e.getSource() == getTypeFilter()) {
                fireNeTypeChanged();
            }
        }
    }

    private void fireNeTypeChanged() {
        // Replacing the whole model resets the version choice; a DefaultComboBoxModel built from a
        // non-empty array starts with its first version selected.
        getVersionFilter().setModel(newVersionsModel());
    }

    /**
     * The callback for submitting the filter operation.
     * 
     * @param e the event.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == getFilterButton()) {
            String type = getTypeId();
            String version = (String)getVersionFilter().getSelectedItem();
            // The IP text is trimmed, so surrounding spaces do not reach the criteria; an empty
            // field is sent as an empty string.
            String ipAddress = getIPAddressFilter().getText().trim();
            model.setTopoFilter(new TopoFiltCriteria(type, version, ipAddress));
            
            // Paths are collected from the tree model after the new filter has been set, covering
            // every leaf below the root, not only rows already expanded.
            List<TreePath> list = retrieveUMapLeafNodePath();            
            if (list.size() == 0) {
                DialogManager.showWarningDialog(this, UIRes.getString("no.ne.matched"));
            } else {
                for (TreePath path : list) {
                    // makeVisible expands each leaf's ancestors so every matched NE row can be
                    // shown and selected.
                    getTopoTree().makeVisible(path);
                }
                TreePath visiablePaths[] = list.toArray(new TreePath[list.size()]);
                getTopoTree().setSelectionPaths(visiablePaths); 
                // Needed because the selection changed in code; the mouse listener only refreshes
                // the actions on a mouse release.
                refreshActionState();
            }                                    
        }
    }

    /**
     * Retrieve the tree paths of all UMapLeafNodes.
     */
    private List<TreePath> retrieveUMapLeafNodePath() {
        // The root must be a USubMapNode or this cast fails; a null root yields an empty list.
        USubMapNode root = (USubMapNode)getTopoTree().getModel().getRoot();
        List<TreePath> list = new ArrayList<TreePath> ();

        recureChildNodePath(list, root);
        return list;
    }

    /**
     * Recursively add the tree path of every UMapLeafNode below the given node to the collection.
     */
    private void recureChildNodePath(List list, USubMapNode mapNode) {
        if (mapNode == null) {
            return;
        }

        TreePath treePath = null;

        // Only children are examined, so the given node itself is never added; leaves come in
        // depth-first child order, e.g. a root with leaf A and submap S holding leaf B gives the
        // path to A, then the path to B.
        Enumeration e = mapNode.children();
        while (e.hasMoreElements()) {
            Object o = e.nextElement();
            if (o instanceof UMapLeafNode) {
                treePath = new TreePath(
                        ((DefaultTreeModel)getTopoTree().getModel()).getPathToRoot((UMapLeafNode)o));
                list.add(treePath);
            } else if (o instanceof USubMapNode) {
                recureChildNodePath(list, (USubMapNode)o);
            }
        }
    }

    private void refreshActionState() {
        // True only if at least one selected row is itself a leaf, so selecting submaps alone
        // leaves the actions disabled even though getSelectedNodes would expand those submaps to
        // their leaves.
        boolean state = isNeSelected();
        Iterator it = this.actionList.iterator();
        while (it.hasNext()) {
            Action action = (Action) it.next();
            action.setEnabled(state);
        }
    }

    private boolean isNeSelected() {
        // JTree returns null rather than an empty array when nothing is selected.
        TreePath[] paths = getTopoTree().getSelectionPaths();
        if (paths == null) {
            return false;
        }
        // Any NE leaf path selected?
        for (int i = 0; i < paths.length; i++) {
            Object obj = paths[i].getLastPathComponent();
            if (obj instanceof UMapLeafNode) {
                return true;
            }
        }
        return false;
    }

    public String getTypeId() {
        String selected = (String) getTypeFilter().getSelectedItem();
        // Reverses the label mapping used to fill the type combo in getTypeFilter.
        return OEMClientUtils.getNETypeByLabel(selected);           
    }

    public UMapLeafNode[] getSelectedNodes() {
        TreePath[] paths = getTopoTree().getSelectionPaths();
        if (paths == null) {
            return new UMapLeafNode[0];
        } else {
            // Selected leaves are kept as they are and selected submaps are expanded to every leaf
            // beneath them; the contains checks drop duplicates, so selecting submap S and its
            // leaf B returns B once. Order follows the selection paths, then depth-first within
            // submaps.
            List list = new ArrayList(paths.length);
            for (int i = 0; i < paths.length; i++) {
                Object obj = paths[i].getLastPathComponent();
                if (obj instanceof UMapLeafNode && !list.contains(obj)) {
                    list.add(obj);
                } else if (obj instanceof USubMapNode) {
                    recureChildNode(list, (USubMapNode)obj);
                }
            }
            return (UMapLeafNode[]) list.toArray(new UMapLeafNode[list.size()]);
        }
    }

    /**
     * Recursively add UMapLeafNodes to the collection.
     */
    protected void recureChildNode(List list, USubMapNode mapNode) {
        if (mapNode == null) {
            return;
        }
        // Same walk as recureChildNodePath, but it collects the nodes themselves and skips any
        // already in the list.
        Enumeration e = mapNode.children();
        while (e.hasMoreElements()) {
            Object o = e.nextElement();
            if (o instanceof UMapLeafNode && !list.contains(o)) {
                list.add(o);
            } else if (o instanceof USubMapNode) {
                recureChildNode(list, (USubMapNode)o);
            }
        }
    }

    /**
     * Returns the common object type of the selected nodes, or null if none is selected or the types differ.
     */
    public String checkNodesTypes() {
        UMapLeafNode[] nodes = getSelectedNodes();
        if (nodes.length < 1) {
            return null;
        }
        // All of the selected nodes must have the same type
        UMapLeaf mapLeaf = (UMapLeaf) nodes[0].getUserData();
        // Each node's user data must be a UMapLeaf; e.g. object types X, X, Y return null at the
        // third node, while X, X returns X.
        String type = mapLeaf.getObjType();
        for (int i = 1; i < nodes.length; i++) {
            mapLeaf = (UMapLeaf) nodes[i].getUserData();
            if (!type.equals(mapLeaf.getObjType())) {
                return null;
            }
        }
        return type;
    }

    public Component getView() {
        return this;
    }

    public String checkCommit() {
        // Submaps count through their leaves, so a selection of only empty submaps also yields the
        // no-NE message; null is returned otherwise.
        if (getSelectedNodes().length == 0) {
            return UIRes.getString("no.ne.selected");
        } else {
            return null;
        }
    }

    public void commit() {}


    // Customized the cell renderer
    private static final TreeCellRenderer CELL_RENDERER = new CellRenderer();

    /**
     * The tree cell renderer.
     */
    private static final class CellRenderer extends DefaultTreeCellRenderer {
        public Component getTreeCellRendererComponent(JTree tree,
                                                      Object value,
                                                      boolean sel,
                                                      boolean expanded,
                                                      boolean leaf,
                                                      int row,
                                                      boolean hasFocus) {
            JLabel label = (JLabel) super
                    .getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

            // Every value in the tree must be a TopoTreeNode; its own icon replaces the leaf or
            // folder icon chosen by the superclass.
            TopoTreeNode node = (TopoTreeNode) value;
            label.setIcon(node.getIcon());
            return label;
        }
    }

}
