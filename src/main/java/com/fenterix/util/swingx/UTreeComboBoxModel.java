package com.fenterix.util.swingx;

import javax.swing.tree.TreeNode;

/**
 * The tree combo box model under the name the inventory client imports. The model itself is
 * com.fenterix.broadband.cft.client.uicomp.UTreeComboBoxModel; this name only hands on to it.
 */
public class UTreeComboBoxModel extends com.fenterix.broadband.cft.client.uicomp.UTreeComboBoxModel {

	/**
	 * Takes the same root as the model it extends and passes it on unchanged.
	 */
	public UTreeComboBoxModel(TreeNode root) {
		super(root);
	}
}
