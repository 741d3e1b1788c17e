/*
 * Places a node's state indicators relative to the bounds of a depended part, shifted left by half
 * the width of the first state.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.state.State;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.List;

public class NodeStatePartsUI extends BaseStatePartsUI {
    private PartsUI dependedUI;

    public NodeStatePartsUI(ElementUI _elementUI, PartsUI _dependedUI) {
        super(_elementUI);
        dependedUI = _dependedUI;
    }

    @Override
    protected Rectangle2D getDependedBounds() {
        return dependedUI.getBounds2D();
    }

    @Override
    protected Point getShift(List<State> states) {
        // Requires a non-empty list. Example: a width of 15 gives -7.5, which is truncated toward
        // zero to -7.
        Dimension firstStateSize = states.get(0).getSize();
        return new Point ((int)(-firstStateSize.width / 2.0), 0);
    }
}
