/*
 * Stand-in for com.jgoodies.swing.util.UIFactory from the old JGoodies Swing suite (not served
 * by any registry). Makes a split pane without the look-and-feel's borders.
 */
package com.jgoodies.swing.util;

import java.awt.Component;
import javax.swing.BorderFactory;
import javax.swing.JSplitPane;

public final class UIFactory {

    private UIFactory() {
    }

    /** A split pane of the two components with no borders and the given resize weight. */
    public static JSplitPane createStrippedSplitPane(int orientation, Component left, Component right,
            double resizeWeight) {
        JSplitPane split = new JSplitPane(orientation, left, right);
        split.setBorder(BorderFactory.createEmptyBorder());
        split.setOneTouchExpandable(false);
        split.setResizeWeight(resizeWeight);
        return split;
    }
}
