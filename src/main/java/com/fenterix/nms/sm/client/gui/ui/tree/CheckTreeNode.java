package com.fenterix.nms.sm.client.gui.ui.tree;

import com.fenterix.nms.securitydb.util.SMConstant;

import java.io.Serializable;
import java.util.Properties;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This class extends the DefaultMutableTreeNode by allowing the node to be selected in the tree.
 */
public class CheckTreeNode extends DefaultMutableTreeNode implements SMConstant, Serializable {

    /**
     * Selection mode in which only the node itself is marked as selected.
     */
    public final static int SINGLE_SELECTION = 0;

    //Selection mode in which the node and its subtree are meant to be selected.
    public final static int DIG_IN_SELECTION = 4;
    /**
     * Holds SINGLE_SELECTION or DIG_IN_SELECTION. The constructors that take arguments set
     * DIG_IN_SELECTION. The no-argument constructor leaves it at 0, which is SINGLE_SELECTION.
     */
    protected int selectionMode;
    protected boolean isSelected;//this node is selected
    protected boolean isPartSelected;//this node is partially selected to indicates it has the children which is selected.
    public String displayName = "";//the node cell display name.
    public Properties prop;
    public String type = "";

    /**
     * Creates a CheckTreeNode without a user object.
     */
    public CheckTreeNode() {
    }

    /**
     * Creates a CheckTreeNode with the specified user object. The user object is usually a String object. The node is
     * not selected and is allowed to have children after creation.
     *
     * @param userObject a user object
     */
    public CheckTreeNode(Object userObject) {
        this(userObject, true, false);
        // The cast needs userObject to be a String or null; any other type throws
        // ClassCastException. This overwrites the empty default label.
        this.displayName = (String) userObject;
        this.prop = new Properties();
    }

    public CheckTreeNode(Properties userObject) {
        // The user object comes from the "name" key and the label from the "displayName" key.
        // Either is null when its key is absent. The Properties instance is kept as prop.
        this(userObject.getProperty("name"), true, false);
        this.displayName = userObject.getProperty("displayName");
        this.prop = userObject;
    }

    /**
     * Creates a CheckTreeNode with the specified user object, allows children, allows or disallows the selection
     * function.
     *
     * @param userObject a user object
     * @param allowsChildren if true, the node is allowed to have child nodes -- otherwise,it is always a leaf node
     * @param isSelected the check box is selected(ture) or not(false).
     */
    public CheckTreeNode(Object userObject, boolean allowsChildren, boolean isSelected) {
        super(userObject, allowsChildren);
        this.isSelected = isSelected;
        // All constructors that delegate here start in DIG_IN_SELECTION mode, whatever mode the
        // caller passes later.
        setSelectionMode(DIG_IN_SELECTION);
    }

    public String getTreeNodeType() {
        return type;
    }

    public void setTreeNodeType(String type) {
        this.type = type;
    }

    /**
     * Sets the selection mode for the CheckTreeNode. The expected values are CheckTreeNode.SINGLE_SELECTION and
     * CheckTreeNode.DIG_IN_SELECTION.
     *
     * @param mode the new selection mode
     */
    public void setSelectionMode(int mode) {
        selectionMode = mode;
    }

    /**
     * Returns the current selection mode for the node.
     *
     * @return the current selection mode for the node
     */
    public int getSelectionMode() {
        return selectionMode;
    }

    /**
     * Sets the user object of the TreeNode.
     *
     * @param obj a Object,can be a string(name),or Object with nested.
     */
    public void setUserObj(Object obj) {
        setUserObject(obj);
    }

    /**
     * Determines whether the node is selected.
     *
     * @param selected true if the node is selected, otherwise false
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Has the same effect as setSelected. Neither method touches children or isPartSelected.
     */
    public void setSelected4Self(boolean selected) {
        isSelected = selected;
    }

    public boolean isPartSelected() {
        return isPartSelected;
    }

    /**
     * Set independently of isSelected. Nothing in this class keeps the two flags consistent.
     */
    public void setPartSelected(boolean isPartSelected) {
        this.isPartSelected = isPartSelected;
    }
}
