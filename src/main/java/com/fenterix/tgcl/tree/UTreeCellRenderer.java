/*
 * Renders tree rows. A UTreeNode value shows its element's label and shares a single
 * UTreeCellIcon, which is pointed at the current element on each call; any other value shows only
 * its toString text. A UTreeNode value is cast to UTree, so such nodes must live in a UTree. A row
 * whose element is being dragged gets a configured non-selection background.
 */
package com.fenterix.tgcl.tree;

import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.model.Element;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class UTreeCellRenderer extends DefaultTreeCellRenderer {
	
	private Color defaultBackgroundNonSelectionColor = null;
	
	private UTreeCellIcon treeCellIcon = null;
	
	public UTreeCellRenderer() {
		treeCellIcon = new UTreeCellIcon();
		setIcon(treeCellIcon);		
	}
	
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		
		if (!(value instanceof UTreeNode)) {
			setText(value.toString());
			return this;
		}
		
		UTree utree = (UTree)tree;
		
		Element element = ((UTreeNode)value).getElement();
		
		setText(element.getLabel());	
		
		if (!tree.isEnabled()) {
			setEnabled(false);
		}
		else {
			setEnabled(true);
		}
		
		// Captures the look-and-feel background once, so it can be restored on rows that are not
		// being dragged.
		if (defaultBackgroundNonSelectionColor == null) {
			defaultBackgroundNonSelectionColor = getBackgroundNonSelectionColor();
		}
		if (utree.isDraggedElement(element)) {
			setBackgroundNonSelectionColor(UIParams.getColor(UIConstants.TREE_DND_NONSELECTIONCOLOR));
		} else {
			setBackgroundNonSelectionColor(defaultBackgroundNonSelectionColor);
		}
		
		Color fg = null;
		
		if (selected) {
			fg = getTextSelectionColor();
		} else {
			fg = getTextNonSelectionColor();
		}
		
		setForeground(fg);
		
		treeCellIcon.setParameter(element, utree);
		
		setComponentOrientation(tree.getComponentOrientation());

		// Sets the renderer fields that DefaultTreeCellRenderer reads when painting focus and
		// selection.
		this.hasFocus = hasFocus;
		this.selected = selected;
				
		return this;
	}
}
