/*
 * A tree-shaped combo box over a tree model whose nodes carry Group user objects. Items are tree
 * nodes, and the Group is read from the selected node. To select a group, the code searches
 * depth-first from the tree root and selects the node it finds. When the group is null or no node
 * matches, it falls back to the node passed to the constructor.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.common.inventory.model.Group;
import com.fenterix.util.SwingCommon;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

/**
 * Drop down combo box to display group you can select.
 * 
 */

public class ComboBox4Group extends JTreeComboBox {

    public ComboBox4Group( DefaultMutableTreeNode treeNode, TreeModel treeModel ) {
        super( treeModel, true );
		this.treeNode = treeNode;
		setPreferredSize( new Dimension(120, 21));
    }
    
    public void setObjects(Vector vObjects) {
        SwingCommon.sortVectorIgnoreCase(vObjects);
        removeAllItems();
        for(int i=0; i<SwingCommon.getVectorLength(vObjects); i++) {
        	addItem(vObjects.elementAt(i));
        }
    }
    
    public Object getSelectedObject() {
        // Items are tree nodes, so the selected item is unwrapped to the Group it carries.
        DefaultMutableTreeNode objSelected = (DefaultMutableTreeNode)getSelectedItem();
        if (objSelected == null)
            return null;
        return (Group)objSelected.getUserObject();
    }

    public void setSelectedObject(Group group) {
    		DefaultMutableTreeNode node = getNodeByGroup( group );
            setSelectedItem(node);
    }
    
	private DefaultMutableTreeNode getNodeByGroup( Group group ) {
		if ( group == null ) {
			return treeNode ;
		}
		// The tree root is reached through the first item, so this lookup relies on the box
		// holding at least one item.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)getItemAt( 0 );
		DefaultMutableTreeNode retNode = digNode( (DefaultMutableTreeNode)node.getRoot(), group );
		if ( retNode != null ) {
			return retNode ;
		}
		return treeNode ;
	}
	
	// depth-first search for the node holding the given group
	private DefaultMutableTreeNode digNode( DefaultMutableTreeNode node, Group group ) {
		if ( node == null || group == null ) {
			return null ;
		}
		DefaultMutableTreeNode retNode = null ;
		// Preorder search: each child is compared before its own subtree is searched, so a match
		// inside an earlier child's subtree wins over a match in a later sibling.
		for(int i=0; i<node.getChildCount(); i++) {
			DefaultMutableTreeNode child = (DefaultMutableTreeNode)node.getChildAt( i );
			if ( InventoryUtils.isGroupEqual((Group)child.getUserObject(), group ) ) {
				retNode = child ;
				break ;
			}
			else {
				retNode = digNode( child, group ) ;
				if ( retNode != null ) {
					break ;
				}
			}
		}
		return retNode ;
	}
	/**
	 * The node selected when the group is null or not found in the tree.
	 */
	private DefaultMutableTreeNode treeNode = null ;
}
