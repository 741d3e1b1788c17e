package com.fenterix.nms.sm.common;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Exposes the MO base tree.
 */

public interface MOTreeQueryIntf {
    /**
     * Returns the root node of the MO base tree.
     */
    DefaultMutableTreeNode getRootMapTree();
}
