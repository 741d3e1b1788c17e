/*
 * Gives toolbar buttons a hover border: entering a button shows an etched border, or turns on
 * border painting for a toggle button, and leaving removes it again.
 */
package com.fenterix.inms.upm.client.realtime;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JToggleButton;

public class ToolbarMouseListener
    extends MouseAdapter {
  public ToolbarMouseListener() {
  }

  public void mouseEntered(MouseEvent evt) {
    Object obj = evt.getSource();
    if (obj instanceof AbstractButton) {
      if (obj instanceof JToggleButton) {
        ( (JToggleButton) obj).setBorderPainted(true);
      }
      else {
        ( (AbstractButton) obj).setBorder(BorderFactory.createEtchedBorder());
      }
    }
  }

  public void mouseExited(MouseEvent evt) {
    Object obj = evt.getSource();
    // A selected toggle button keeps its border after the pointer leaves, so its pressed state
    // stays visible.
    if (obj instanceof JToggleButton) {
      if (!( (JToggleButton) obj).isSelected()) {
        ( (JToggleButton) obj).setBorderPainted(false);
      }
    }
    else {
      ( (AbstractButton) obj).setBorder(BorderFactory.createEmptyBorder());
    }

  }
}
