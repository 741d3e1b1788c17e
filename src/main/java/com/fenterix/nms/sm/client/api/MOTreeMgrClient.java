/*
 * Implements MOTreeQueryIntf by returning a new, empty DefaultMutableTreeNode on each
 * getRootMapTree call, without any remote lookup.
 */
package com.fenterix.nms.sm.client.api;

import com.fenterix.nms.sm.common.MOTreeQueryIntf;

import javax.swing.tree.DefaultMutableTreeNode;

public class MOTreeMgrClient implements MOTreeQueryIntf {
    public MOTreeMgrClient () {
    }

	@Override
	public DefaultMutableTreeNode getRootMapTree() {
		return new DefaultMutableTreeNode();
    }
}
