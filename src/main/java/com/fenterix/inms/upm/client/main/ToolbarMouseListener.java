/*
 * Gives toolbar buttons a rollover border: an etched border appears while the mouse is over a
 * button and is replaced by an empty one when it leaves. Toggle buttons instead switch border
 * painting on and off, and keep it on after exit while selected.
 */
package com.fenterix.inms.upm.client.main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JToggleButton;

class ToolbarMouseListener extends MouseAdapter {
	ToolbarMouseListener() {
	}

	// change button border to be rectangle when mouse enter
	public void mouseEntered(MouseEvent evt) {
		Object obj = evt.getSource();
		if (obj instanceof AbstractButton) {
			// Toggle buttons keep their own border object and only have painting turned on, so
			// their border style is preserved.
			if(obj instanceof JToggleButton)
			{
				JToggleButton but = (JToggleButton) obj;
				but.setBorderPainted(true);
			}
			else
			{
				AbstractButton but = (AbstractButton) obj;
				but.setBorder(BorderFactory.createEtchedBorder());
			}
		}
	}

	// change button border to be empty when mouse exit
	public void mouseExited(MouseEvent evt) {
		Object obj = evt.getSource();
		if (obj instanceof JToggleButton) {
			JToggleButton but = (JToggleButton) obj;
			// A selected toggle keeps its border painted, so its pressed state stays visible after
			// the mouse leaves.
			if(!but.isSelected())
				but.setBorderPainted(false);
		}
		else
		{
			AbstractButton but = (AbstractButton) obj;
			but.setBorder(BorderFactory.createEmptyBorder());
		}
	}

}
