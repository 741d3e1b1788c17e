/*
 * Tree node wrapping an element. It decides whether it may hold children by asking the owning
 * tree's data box, so expandability follows the data model rather than the child nodes already
 * loaded.
 */
package com.fenterix.tgcl.tree;

import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.model.Element;

import javax.swing.tree.DefaultMutableTreeNode;

public class UTreeNode extends DefaultMutableTreeNode {
	
	private UTree tree;
	
	private Element element;
	
	private boolean isHiddenRoot;
	
	public UTreeNode(UTree tree, Element element, boolean isHiddenRoot) {
		super(element);
		this.tree = tree;
		this.element = element;
		this.isHiddenRoot = isHiddenRoot;
	}
	
	public Element getElement() {
		return element;
	}
	
	public Element getChildElementAt(int index) {
		return ((UTreeNode)getChildAt(index)).getElement();
	}
	
	public boolean getAllowsChildren() {
		if (isHiddenRoot) // some odd behavior to make the hidden root node expanded by default!!!
			return true;
		// Without a data box, no node except the hidden root allows children.
		if (tree.getDataBox() == null)
			return false;
		return Utils.getListSize(tree.getDataBox().getChildren(element)) != 0;
	}
}
