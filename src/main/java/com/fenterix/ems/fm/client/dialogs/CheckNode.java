/*
 * Tree node carrying a checkbox-style selected flag, a display name, an icon and an optional
 * Properties bag describing the item it represents. Selection set through setSelected spreads down
 * the subtree when the node is in DIG_IN_SELECTION mode, which every constructor sets by default.
 * Nodes built from Properties take their user object, display name and icon from the "name",
 * "displayName" and "type" keys.
 */
package com.fenterix.ems.fm.client.dialogs;

import java.util.Enumeration;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node class
 * 
 * 
 */
public class CheckNode extends DefaultMutableTreeNode {

    /**
     * Only DIG_IN_SELECTION changes behaviour in setSelected; any other value keeps selection on
     * this node alone.
     */
    public static final int SINGLE_SELECTION = 0;
    public static final int DIG_IN_SELECTION = 4;

	public String displayName = "";

    public Properties prop;
    
    public String type = "";
    
    // ip address
    public String ipAddress = "";
    
    // icon
    public Icon iconImage ; 

	
	protected int selectionMode;

    protected boolean isSelected;

    public CheckNode() {
        this((Object) null);
    }

    /**
     * The user object must be a String or null, because it is cast to String for displayName; the
     * no-argument constructor leaves displayName null.
     */
    public CheckNode(Object userObject) {
        this(userObject, true, false);
		displayName = (String) userObject;
		// An empty Properties means getType returns null for nodes built this way.
		prop = new Properties();
        iconImage = UIManager.getIcon("Tree.leafIcon");
    }

    public CheckNode(Properties userObject) {
        // "type" must be present, otherwise the equalsIgnoreCase call below throws a
        // NullPointerException.
        this(userObject.getProperty("name"), true, false);
		displayName = userObject.getProperty("displayName");
        prop = userObject;
		String tranverse = userObject.getProperty("tranverse");
        // Group nodes get the open-folder icon, everything else the leaf icon; matching ignores
        // case.
        if (userObject.getProperty("type").equalsIgnoreCase("NEGROUP")) {
            iconImage = UIManager.getIcon("Tree.openIcon");
		} else {
            iconImage = UIManager.getIcon("Tree.leafIcon");
		}
    }

    public CheckNode(Object userObject, boolean allowsChildren, boolean isSelected) {
        super(userObject, allowsChildren);
        this.isSelected = isSelected;
        setSelectionMode(DIG_IN_SELECTION);
    }

	public void setSelectionMode(int mode) {
		selectionMode = mode;
    }
    public int getSelectionMode() {
		return selectionMode;
    }

	public void setUserObj(Object obj)
	{
		setUserObject(obj);
		// The new user object must be a String, and the cast keeps displayName in step with it.
		displayName = (String)userObject;
	}

	public void setSelected(boolean isSelected) {
		setSelected(isSelected, true);
    }

	public void setSelected(boolean isSelected, boolean tranverse) {
		this.isSelected = isSelected;

		// propagate the selection to all children
        if (selectionMode == DIG_IN_SELECTION && children != null && tranverse) {
            Enumeration m_enum = children.elements();
            while (m_enum.hasMoreElements()) {
                // Every child must be a CheckNode, or this cast throws ClassCastException.
                CheckNode node = (CheckNode) m_enum.nextElement();
                node.setSelected(isSelected, tranverse);
            }
        }

    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getType() {
        return prop.getProperty("type");
    }

	/**
	 * Returns "" for a root node; the parent must be a CheckNode whose user object is a String.
	 */
	public String getParentName()
	{
		CheckNode node = (CheckNode) getParent();
		if (node != null)
		{
			return (String) node.getUserObject();
		}
		return "";
	}

}
