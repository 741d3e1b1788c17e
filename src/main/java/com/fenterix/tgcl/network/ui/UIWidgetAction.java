/*
 * Handles a mouse event at given coordinates and returns a boolean result.
 */
package com.fenterix.tgcl.network.ui;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

public interface UIWidgetAction {
    public boolean performActionIfNeed(Point2D.Double coordinates, MouseEvent e);

}
