package com.fenterix.nms.sm.client.gui.ui.tree;

import javax.swing.tree.MutableTreeNode;

/**
 * Implementing tree node factory
 */

public class DefaultTreeNodeFactory implements ITreeNodeFactory
{

	/**
	 * Construct a new tree node and return it
	 *
	 * @param userObject the related user object that tree node associates
	 * @return  newly constructed tree node 
	 */
	public MutableTreeNode createTreeNode(Object userObject)
	{
		// Every node built here is a DefaultTreeNode, which the casts in DefaultGuideTree rely on.
		return new DefaultTreeNode(userObject);
	}

}
