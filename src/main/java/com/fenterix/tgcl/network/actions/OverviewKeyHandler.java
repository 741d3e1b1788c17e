package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.network.UNetwork;

import java.awt.event.KeyEvent;

/**
 * F12 on the canvas shows or hides the overview window of the network.
 */
public class OverviewKeyHandler extends AbstractInputHandler {
    public OverviewKeyHandler(UNetwork network) {
        super(network.getCanvas());
        setNetwork(network);
    }

    public String getName() {
        return "OverviewKey";
    }

    public boolean keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F12) {
            network.setOverviewVisible(!network.isOverviewVisible());
            // Returning true makes the set consume the F12 press.
            return true;
        }
        return false;
    }
}
