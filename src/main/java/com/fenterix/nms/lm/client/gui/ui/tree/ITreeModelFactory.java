package com.fenterix.nms.lm.client.gui.ui.tree;

import javax.swing.tree.TreeNode;

/**
 * define tree model factory
 *
 */
public interface ITreeModelFactory {
  /**
   * create root node
   * @param aNodeFactory ITreeNodeFactory
   * @return TreeNode
   */
  public TreeNode createTreeRootNode(ITreeNodeFactory aNodeFactory);
}
