/*
 * The default ITreeNodeFactory: it wraps each data object in a new DefaultTreeNode, the type
 * DefaultGuideTree casts its root to.
 */
package com.fenterix.nms.lm.client.gui.ui.tree;

import javax.swing.tree.MutableTreeNode;

/**
 * define default tree node
 *
 */
public class DefaultTreeNodeFactory implements ITreeNodeFactory {


  public DefaultTreeNodeFactory() {

  }

  public MutableTreeNode createTreeNode(Object aData) {
    return new DefaultTreeNode(aData);
  }
}
