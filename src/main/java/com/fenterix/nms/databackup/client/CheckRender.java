/*
 * Tree cell renderer that draws each node as a check box plus a label, for a tree whose root holds
 * a String and whose children hold BackupItem objects. The root's box reflects its children:
 * unchecked when none is selected, checked when all are, and checked on a light gray background
 * when only some are. The static helpers read or set the selected flag of a node's direct
 * children. The same panel is returned for every cell, so each call first resets the check box
 * background.
 */
package com.fenterix.nms.databackup.client;

import com.fenterix.nms.databackup.common.model.BackupItem;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

public class CheckRender extends JPanel implements TreeCellRenderer {
   

	private static final long serialVersionUID = 8016080953114675077L;

public CheckRender() {
    add(check);
    add(label);
    this.setBackground(UIManager.getColor(Color.WHITE));
  }

  public Component getTreeCellRendererComponent(JTree tree, Object value,
      boolean isSelected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
    check.setBackground(UIManager.getColor("Tree.textBackground"));
      
    // Leaf icon by default; String nodes switch to the open-folder icon.
    Icon icon = UIManager.getIcon("Tree.leafIcon");
    DefaultMutableTreeNode node=(DefaultMutableTreeNode) value;
    // Only String user objects are treated as group nodes; any other object is cast to BackupItem
    // and throws ClassCastException if it is not one.
    if ((node.getUserObject()) instanceof String) {
      icon = UIManager.getIcon("Tree.openIcon");      
      if(isAllChildNotSelected(node))
      	check.setSelected(false);
      else
      { 
      	check.setSelected(true);
      	if(!isAllChildSelected(node))
      	{
      	   check.setBackground(Color.LIGHT_GRAY);
      	   check.validate();
      	}
      }
    }
    else
     {
       BackupItem bi = (BackupItem)node.getUserObject();
       check.setSelected(bi.isSelected());
     }     
 
    label.setIcon(icon);
    label.setFont(tree.getFont());
    label.setText(value.toString());
    return this;
   }
  /**
   * Returns true for a node with no children, so an empty group renders unchecked.
   */
  public static boolean isAllChildNotSelected(DefaultMutableTreeNode node)
  {
  	for(int i=0;i<node.getChildCount();i++)
    {
    	DefaultMutableTreeNode child=(DefaultMutableTreeNode)node.getChildAt(i);
  	  BackupItem bi = (BackupItem)child.getUserObject();
  	  if(bi.isSelected())
  	    return false;
    }
  	return true;
  }
  /**
   * Also returns true for no children; every child must hold a BackupItem user object.
   */
  public static boolean isAllChildSelected(DefaultMutableTreeNode node)
  {
  	for(int i=0;i<node.getChildCount();i++)
    {
    	DefaultMutableTreeNode child=(DefaultMutableTreeNode)node.getChildAt(i);
  	  BackupItem bi = (BackupItem)child.getUserObject();
  	  if(!bi.isSelected())
  	    return false;
    }
    return true; 
  }
   /**
    * Changes only direct children and does not repaint the tree.
    */
   public static void setAllNodeSelected(DefaultMutableTreeNode node,boolean bl)
  {
    for(int i=0;i<node.getChildCount();i++)
    {
	  	DefaultMutableTreeNode child=(DefaultMutableTreeNode)node.getChildAt(i);
	  	BackupItem bi = (BackupItem)child.getUserObject();
  	  bi.setSelected(bl);
   }  	 	
   		  
  }
  JCheckBox check = new JCheckBox();
  JLabel label = new JLabel();
  
}
