/*
 * Creates a tree node for a data object; model factories build their nodes through it.
 */
package com.fenterix.nms.lm.client.gui.ui.tree;

import javax.swing.tree.MutableTreeNode;

/**
 * define tree node factory
 *
 */
public interface ITreeNodeFactory {


  public MutableTreeNode createTreeNode(Object aData);

}
