/*
 * Looks up a map tree's root node and home-map label by string key.
 */
package com.fenterix.nms.securitydb;

import javax.swing.tree.DefaultMutableTreeNode;

public interface MapTreeInf {
	public DefaultMutableTreeNode getRootMapTree(String mapKey);
	public String getHomemapLabelByKey(String mapKey);    
}
