/*
 * Leaf tree node for one gateway port, identified by IP address, shelf, slot and port, and
 * optionally carrying a UMapLeaf as its user data. It reports no children, no parent and no icon,
 * so it always stands alone as a leaf. getFormattedDescription joins the four fields with "-".
 * HGWNeContainerModel uses that string as the key for telling ports apart.
 */
package com.fenterix.nfms.client.model;

import com.fenterix.common.topo.model.UMapLeaf;

import java.io.Serializable;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

public class HGWLeafNode extends TopoTreeNode implements Serializable
{
	private String ipAddress = "";

	private String shelf = "";

	private String slot = "";

	private String port = "";

	private final UMapLeaf mapLeaf;

	/**
	 * mapLeaf may be null, as it is for nodes rebuilt from an encoded list, and then getUserData
	 * returns null.
	 */
	public HGWLeafNode(String ipAddress, String shelf, String slot, String port, UMapLeaf mapLeaf)
	{
		this.ipAddress = ipAddress;
		this.shelf = shelf;
		this.slot = slot;
		this.port = port;
		
		this.mapLeaf = mapLeaf;
	}
	
	public String getIpAddress() {
		return ipAddress;
	}

	public String getShelf() {
		return shelf;
	}

	public String getSlot() {
		return slot;
	}

	public String getPort() {
		return port;
	}

	public TreeNode getChildAt(int childIndex) {
		return null;
	}

	public int getChildCount() {
		return 0;
	}

	public TreeNode getParent() {
		return null;
	}

	public int getIndex(TreeNode node) {
		return 0;
	}

	public boolean getAllowsChildren() {
		return false;
	}

	public boolean isLeaf() {
		return true;
	}

	/**
	 * Returns null, not an empty enumeration, so callers must check the result before iterating.
	 */
	public Enumeration children() {
		return null;
	}

	public Object getUserData() {
		return mapLeaf;
	}

	public Icon getIcon() {
		return null;
	}

	public String toString() {
		return "port:" + port;
	}

	/**
	 * For IP "a", shelf "1", slot "2" and port "3" this gives "a-1-2-3".
	 */
	public String getFormattedDescription() {
		return ipAddress + "-" + shelf + "-" + slot + "-" + port;
	}
}
