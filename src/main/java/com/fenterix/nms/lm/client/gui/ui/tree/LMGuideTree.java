/*
 * The log-manager tree: the no-argument constructor gives DefaultGuideTree a
 * DefaultTreeNodeFactory, an LMTreeRenderer and an LMTreeModelFactory.
 */
package com.fenterix.nms.lm.client.gui.ui.tree;

import com.fenterix.nms.lm.client.gui.Constants;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

public class LMGuideTree extends DefaultGuideTree implements Constants{

  public LMGuideTree(){
    this(new DefaultTreeNodeFactory(),new LMTreeRenderer(),new LMTreeModelFactory());
  }
  public LMGuideTree(ITreeNodeFactory aITreeNodeFactory,DefaultTreeCellRenderer aCellRenderer,ITreeModelFactory aModelFactory){
    super(aITreeNodeFactory,aCellRenderer,aModelFactory);
  }

  /**
   * set select path
   */
  private void setSelectPath(String nodeId){
    // The node is looked up by its untranslated name, and unknown ids give the root; the cast
    // requires the model factory to be an LMTreeModelFactory.
    MutableTreeNode node = ((LMTreeModelFactory)fTreeModelFactory).getTreeNodeById(nodeId);
    this.setSelectionPath(new TreePath(((DefaultMutableTreeNode)node).getPath()));

  }

}
