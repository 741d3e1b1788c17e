package com.fenterix.ems.fm.client.inf;

import java.util.Properties;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The dialog in which NEs, NE groups or NE types are picked for a criterion.
 */
public interface NETree {

    /** Shows the dialog modally; JOptionPane.OK_OPTION when it was closed with OK. */
    public int showDialog();

    /** The picked items: "source" (NEs), "neGroup" or "neType", each a comma list. */
    public Properties getSelectedValues();

    /** The picked items as one comma list, or "All". */
    public String getSelectedValue();

    /**
     * The tree the dialog shows, rooted at getRootNode; the fill methods below add under nodes of
     * it.
     */
    public JTree getCurrentNETypeTree();

    /**
     * The root under which the NEs, groups or types are added; clear empties it.
     */
    public DefaultMutableTreeNode getRootNode();

    /** Empties the tree. */
    public void clear();

    /** Fills the node with the NEs by group type, those in the vector checked. */
    public void getNEsByGrpType(DefaultMutableTreeNode node, Vector selected);

    /** Fills the node with the NE groups, those in the vector checked. */
    public void getNEGroups(DefaultMutableTreeNode node, Vector selected);

    /** Fills the node with the NEs by NE type, those in the vector checked. */
    public void getNEsByNEType(DefaultMutableTreeNode node, Vector selected);

    /** Takes the checked items as the selection, as OK does. */
    public void okBtn_performed();
}
