package com.fenterix.nms.sm.client.gui.ui.tree;

import javax.swing.tree.TreeNode;

/**
 * Tree models need to be constructed by implementing this tree model factory pattern interface.
 */

public interface ITreeModelFactory
{


	/**
	 * Create root node of a tree data model with the specified node factory.
	 *
	 * @param nodeFactory node factory pattern interface
	 * @return TreeNode root node
	 */
	public TreeNode createTreeRootNode(ITreeNodeFactory nodeFactory);
}
