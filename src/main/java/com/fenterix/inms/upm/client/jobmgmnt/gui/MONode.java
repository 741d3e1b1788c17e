/*
 * A tree node holding a MeasurementObject and a check flag. Every constructor sets
 * DIG_IN_SELECTION mode, in which setSelected applies the flag recursively to all descendants,
 * while setPureSelected changes only this node. toString shows the object's display name and falls
 * back to its name. isLeaf is true only after setIsLeaf, whatever the child count, so JTree treats
 * childless nodes as expandable until they are marked.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.util.Enumeration;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;

public class MONode extends DefaultMutableTreeNode {
	private static final long serialVersionUID = -6710898572333832591L;
    public static final int SINGLE_SELECTION = 0;
    /**
     * setSelected checks only for DIG_IN_SELECTION; any other mode makes it behave like
     * setPureSelected.
     */
    public static final int DIG_IN_SELECTION = 4;
    protected int selectionMode;
    public boolean isSelected;

    public MONode() {
        this(null);
    }

    public MONode(Object userObject) {
        this(userObject, true, false);
    }

    public MONode(Object userObject, boolean allowsChildren, boolean isSelected) {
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

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        if (selectionMode == DIG_IN_SELECTION) {
            // DefaultMutableTreeNode creates children only when the first child is added, so a
            // node that has never had children skips the loop.
            if ( children != null ) {
                Enumeration enums = children.elements();
                while ( enums.hasMoreElements() ) {
                    // Every child is cast to MONode, so only MONode children may be inserted.
                    MONode node = (MONode)enums.nextElement();
                    node.setSelected(isSelected);
                }
            }
        }
    }

    public void setPureSelected(boolean isSelected){
        this.isSelected = isSelected;
    }
    
    public boolean isSelected() {
        return isSelected;
    }
    
    public JPopupMenu getPopupMenu(){
    	JPopupMenu menu = new JPopupMenu();
    	UTPMAbstractAction action = new AddIndexAction("addIndex");
    	action.setActionObject(this);
    	JMenuItem menuItem = action.getDefaultJMenuItem();    	
    	// With no menu item from the action, the caller gets null instead of an empty menu.
    	if( menuItem == null){
    		return null;
    	}
    	
    	menu.add(menuItem);
    	menu.addSeparator();
    	return menu;
    }
    
    @Override
    public String toString(){
    	// Needs a MeasurementObject user object; a node built with MONode() has none to read.
    	if(((MeasurementObject)this.getUserObject()).getDisplayName()!=null)
			return ((MeasurementObject)this.getUserObject()).getDisplayName();
    	else
    		return ((MeasurementObject)this.getUserObject()).getName();
    }
    
    public boolean isRealLeaf =false;
    
    @Override
    public boolean isLeaf(){
    	if(isRealLeaf)
    		return true;
    	else
    		return false;
    }
    
    public void setIsLeaf(){
    	isRealLeaf = true;
    }
}
