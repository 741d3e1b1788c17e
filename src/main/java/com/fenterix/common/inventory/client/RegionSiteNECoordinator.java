/*
 * Keeps a group tree combo box and an NE combo box in step so the user can choose an inventory
 * scope. The constructor builds the group tree under a whole-network root and makes each new group
 * selection call refreshNEs. refreshNEs can push the group to the entity table and, while NE
 * selection is on, reloads the NE list with the NEs under that group, sorted by user label.
 * getCurrentScope reads both boxes and returns the narrowest scope selected: a single NE, then a
 * group, then the whole network. getSelectedGroup, and refreshNEs when it updates the table,
 * report the root group as null.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.common.inventory.model.Group;
import com.fenterix.common.inventory.model.ISubMap;
import com.fenterix.common.inventory.model.Scope;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.swingx.UTreeComboBoxModel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

/**
 * <li> Coordinates the region site combobox and the NE combobox.
 */
public class RegionSiteNECoordinator implements ActionListener {
    /**
     * Constructor.
     *
     * @param clearResultTableWhileChange
     *            true for clearing the result table while group changed
     */
    public RegionSiteNECoordinator(boolean clearResultTableWhileChange,
                                   int type) {
        this.clearResultTableWhileChange = clearResultTableWhileChange;
        // strAllNEs already holds its text here, because field initializers run before the
        // constructor body.
        cbNE = new ComboBox4RegionSiteNE(strAllNEs, type);
        Dimension dimension = cbNE.getSize();

        double width = dimension.getWidth();
        double high = dimension.getHeight();
        // The doubled width is applied only to cbGroup below; cbNE itself is not resized here.
        dimension.setSize(2.0 * width, high);

        Group group = new Group();
        group.setName(TextResourceAPI.getString("inv_text_wholenetwork"));

        DefaultMutableTreeNode root = new DefaultMutableTreeNode(group);
        long t1 = System.currentTimeMillis();
        // The root node holds a Group with only a name set, standing for the whole network;
        // createSubNodes adds the group hierarchy beneath it.
        MapTreeFactory.createSubNodes(root);

        TreeModel model = new DefaultTreeModel(root);
        cbGroup = new ComboBox4Group(root, model);
        cbGroup.setSize(dimension);
        cbGroup.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // A selection change fires DESELECTED for the old item and SELECTED for the new
                // one, so filtering on SELECTED refreshes once per change.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    refreshNEs();
                }
            }
        });
    }

    private UTreeComboBoxModel getComboBoxModel(DefaultMutableTreeNode root,
                                                ISubMap rootMap) {

        UTreeComboBoxModel model = new UTreeComboBoxModel(root);
        model.setKeepHistory(true);
        // rootMap.getChildren() must not be null, because the first level is iterated without the
        // null check that guards the deeper levels.
        rescuire(rootMap, model);

        return model;
    }

    /**
     * Adds the children of the given sub map to the model, recursively.
     */
    private void rescuire(ISubMap sub, UTreeComboBoxModel model) {
        List list = sub.getChildren();
        DefaultMutableTreeNode parent = null;
        Group subGroup = new Group();
        subGroup.setId(sub.getId());
        // Nodes take the model's currently selected item as their parent; the nesting of the sub
        // maps is carried only by each Group's parentId.
        parent = (DefaultMutableTreeNode) model.getSelectedItem();
        for (Iterator it = list.iterator(); it.hasNext();) {

            ISubMap mapValue = (ISubMap) it.next();
            Group group = new Group();
            group.setId(mapValue.getId());
            if (mapValue.getLabel() != null) {
                group.setName(mapValue.getLabel());
            }
            if (mapValue.getParentMapID() != null) {
                group.setparentId(mapValue.getParentMapID());
            }
            DefaultMutableTreeNode nodeCursor = new DefaultMutableTreeNode(
                    group);
            nodeCursor.setParent(parent);
            model.addElement(nodeCursor);
            // if List of map have still nodes, find in recursive.
            if (!(mapValue.getChildren() == null)) {
                if (!(mapValue.getChildren().isEmpty())) {
                    rescuire(mapValue, model);
                }
            }
        }

    }

    /**
     * Gets the current Scope of this instance.
     *
     * @return the current Scope of this instance
     */
    public Scope getCurrentScope() {
        // The NE scope is used only while cbNE is enabled, so once NE selection is off and a
        // refresh has run, a leftover NE selection is ignored and the group scope is returned.
        if (cbNE.isEnabled() && cbNE.getSelectedObject() != null) {
            return new Scope(((ManagedElement) cbNE.getSelectedObject())
                    .getObjectInstance(),
                    "inv_scopetype_node");
        } else if (cbGroup.getSelectedObject() != null) {
            // The root group's id is passed on unchanged here; only getSelectedGroup and
            // refreshNEs map the root to null.
            return new Scope(((Group) cbGroup.getSelectedObject()).getId(),
                    "inv_scopetype_group");
        } else {
            return new Scope(null, "inv_scopetype_whole");
        }
    }

    /**
     * Gets the selected group int cbGroup.
     *
     * @return the selected group in cbGroup
     */
    public Group getSelectedGroup() {
        return transformGroup((Group) cbGroup.getSelectedObject());
    }

    /**
     * Transforms the root group to null.
     *
     * @param groupOriginal
     *            the group be processed
     * @return the transformed group
     */
    private Group transformGroup(Group groupOriginal) {
        // A null input comes back as null, and a group whose id isRoot accepts also comes back as
        // null, meaning no group filter.
        if ((groupOriginal != null) &&
                InventoryRawDataSource.getInstance()
                        .isRoot(groupOriginal.getId())) {
            return null;
        } else {
            return groupOriginal;
        }
    }

    /**
     * Gets the region site combo box for NE.
     *
     * @return the region site combo box for NE
     */
    public ComboBox4RegionSiteNE getNEComboBox() {
        return cbNE;
    }

    /**
     * Gets the combo box for group.
     *
     * @return the combo box for group
     */
    public ComboBox4Group getGroupComboBox() {
        return cbGroup;
    }

    /**
     * ActionListener
     */
    public void actionPerformed(ActionEvent e) {
        // Runs the same refresh as the item listener, for callers that register this object as an
        // action listener.
        if (e.getSource() == cbGroup) {
            refreshNEs();
        }
    }

    /**
     * Sets if the instance need NE.
     *
     * @param invNe
     *            whether the instance need NE
     */
    public void setInvNE(boolean invNe) {
        isInvNe = invNe;
        // Turning NE selection off does not disable cbNE at once; that happens at the next
        // refreshNEs.
        if (isInvNe) {
            refreshNEs();
        }
    }

    /**
     * Refreshes the NEs under cbGroup.
     */
    public void refreshNEs() {
        Group group = (Group) cbGroup.getSelectedObject();
        // The table's group is updated before the isInvNe check, so the table follows group
        // changes even while NE selection is off.
        if (clearResultTableWhileChange) {
            Group groupTransformed = transformGroup(group);
            EntityTableManager.getInstance().setCurrentGroup(groupTransformed);
        }

        if (!isInvNe) {
            cbNE.setEnabled(false);
            return;
        }

        // A group must be selected here, since its id is read without a null check.
        ISubMap subMap = InventoryRawDataSource.getInstance().getSubMapById(
                group.getId());
        Vector vReturn = new Vector();
        // While the raw data source is still loading, a worker polls isInitFinish every 50 ms; its
        // finished callback closes the progress dialog when that dialog is its user object.
        if (!InventoryRawDataSource.isInitFinish()) {
            SwingWorker job = new SwingWorker() {
                public Object construct() {
                    while (!InventoryRawDataSource.isInitFinish()) {

                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }

                public void finished() {
                    super.finished();

                    if (this.getUserObject() instanceof StdWorkerDialog) {
                        ((StdWorkerDialog) this.getUserObject()).close();
                    }
                }
            };
            StdWorkerDialog dlg = new StdWorkerDialog(InventoryMainFrame
                    .getInstance(), job, TextResourceAPI.getString("title_waiting"),

            TextResourceAPI.getString("inv_message_operation_in_progress"),
                    true, 0);
        }

        // The NEs under the sub map are appended into vReturn, which starts empty.
        InventoryRawDataSource.getInstance().getAllNEsUnderGroup(subMap,
                vReturn);
        // The sort uses String.compareTo on user labels, so every label must be non-null and order
        // goes by character code: "NE10" sorts before "NE2", and "Zeta" before "alpha".
        Collections.sort(vReturn, new Comparator() {
            public int compare(Object o1, Object o2) {
                String s1 = ((ManagedElement) o1).getUserLabel();
                String s2 = ((ManagedElement) o2).getUserLabel();
                return s1.compareTo(s2);
            }
        });
        cbNE.setObjects(vReturn);

        // cbNE is enabled only after its list has been replaced, so an enabled cbNE holds the NEs
        // of the current group.
        cbNE.setEnabled(true);
    }

    // *******************************
    // private data members
    // *******************************
    private ComboBox4RegionSiteNE cbNE = null;
    private ComboBox4Group cbGroup = null;
    private String strAllNEs =

    TextResourceAPI.getString("inv_combobox_all_nes");
    /**
     * Decides whether refreshNEs loads NEs; it stays false until setInvNE(true).
     */
    private boolean isInvNe = false;
    private boolean clearResultTableWhileChange = false;
}
