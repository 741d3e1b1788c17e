package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.network.UNetwork;

import java.awt.event.MouseEvent;

/**
 * Gives the canvas the keyboard focus when it is pressed, so that the key handlers work.
 */
public class RequestFocusHandler extends AbstractInputHandler {
    public RequestFocusHandler(UNetwork network) {
        super(network.getCanvas());
        setNetwork(network);
    }

    public String getName() {
        return "RequestFocus";
    }

    /**
     * Returns false so the press still reaches the handlers after this one.
     */
    public boolean mousePressed(MouseEvent e) {
        network.getCanvas().requestFocusInWindow();
        return false;
    }
}
