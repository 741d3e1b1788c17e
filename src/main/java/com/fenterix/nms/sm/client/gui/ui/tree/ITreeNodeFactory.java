package com.fenterix.nms.sm.client.gui.ui.tree;

import javax.swing.tree.MutableTreeNode;

/**
 * Tree node needs to be constructed by implementing tree node factory pattern interface
 */

public interface ITreeNodeFactory
{

	/**
	 * Create a new tree node with the specified userobject associated.
	 *
	 * @param userObject user object
	 * @return  newly constructed tree node
	 */
	public MutableTreeNode createTreeNode(Object userObject);
}
