/*
 * Mouse listener for toolbar buttons that paints a button's border while the pointer is over it
 * and removes the border when the pointer leaves. Events from sources that are not buttons are
 * ignored.
 */
package com.fenterix.nms.sm.client.gui.misc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JToggleButton;

public class ToolbarMouseListener extends MouseAdapter
{
    public ToolbarMouseListener()
    {
    }

    public void mouseEntered(MouseEvent evt)
    {
        Object obj = evt.getSource();
        if (obj instanceof AbstractButton)
        {
            if (obj instanceof JToggleButton)
            {
                // A selected toggle button is left unchanged on hover, while the exit handler
                // still turns its border off.
                if (((JToggleButton) obj).isSelected()) return;
            }
            ((AbstractButton) obj).setBorderPainted(true);
        }
    }

    public void mouseExited(MouseEvent evt)
    {
        Object obj = evt.getSource();
        if (obj instanceof AbstractButton)
        {
            ((AbstractButton) obj).setBorderPainted(false);
        }
    }
}
