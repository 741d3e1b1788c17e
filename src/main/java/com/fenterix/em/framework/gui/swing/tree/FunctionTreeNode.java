package com.fenterix.em.framework.gui.swing.tree;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a device manager's function tree; its action opens the node's function.
 */
public class FunctionTreeNode extends DefaultMutableTreeNode {
}
