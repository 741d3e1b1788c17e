package com.fenterix.nms.lm.client.gui.misc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JToggleButton;

/**
 * This class will paint the border of a AbstractButton, when the mouse hangs over the button
 *
 * But in order for this to work, the button must be set button.setBorderPainted(false) by default.
 */
public class ToolbarMouseListener extends MouseAdapter {

    public void mouseEntered(MouseEvent evt) {
        Object source = evt.getSource();

        if (source instanceof AbstractButton) {
            // A selected toggle button keeps its current border while hovered.
            if (source instanceof JToggleButton && ((JToggleButton) source).isSelected())
                return;
            ((AbstractButton) source).setBorderPainted(true);
        }
    }

    /**
     * The border is cleared on exit for every button, selected toggles included.
     */
    public void mouseExited(MouseEvent evt) {

        Object source = evt.getSource();

        if (source instanceof AbstractButton) {
            ((AbstractButton) source).setBorderPainted(false);
        }

    }

}
