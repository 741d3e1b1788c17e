/*
 * Builds the popup menu for a click, given the component, the element under the click and the
 * click point.
 */
package com.fenterix.tgcl;

import com.fenterix.tgcl.model.Element;

import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

public interface PopupMenuFactory {
    public JPopupMenu createPopupMenu(JComponent componentClickOn, Element elementClickOn, Point2D pointClickOn);
}
