package com.fenterix.inms.upm.client.util;

import javax.swing.JFrame;
import javax.swing.text.Keymap;

/**
 * helper class for UPM Frame.
 */

public abstract class UTPMFrame extends JFrame {

    /**
     * add the key mappings to all components in the frame tree.
     */
    protected abstract void installKeyMap(Keymap parent);


    /**
     * display the specified string in the status bar.
     * if there is an status bar in the frame.
     */
    public abstract void displayStatus(String theString);


}
