/*
 * Draws a tree cell's element icon and its state icons. When the tree draws alarm colors, the
 * element icon is tinted with the highest new alarm severity, and the cell is outlined in the
 * highest acknowledged alarm color. paintIcon reads the element and tree stored by setParameter,
 * so setParameter must run before each paint; the renderer does this for every cell. The reported
 * footprint is a fixed 19 by 19, however many states are drawn.
 */
package com.fenterix.tgcl.tree;

import com.fenterix.tgcl.ImageHandler;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.alarm.AlarmSeverity;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.state.State;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class UTreeCellIcon implements Icon {
	
	private Element element;
	public final static int SIZE_ICON = 16;
	/**
	 * 17 plus 2, so 19 pixels; used as the reported width and height and as the outline
	 * rectangle's size.
	 */
	public final static int SIZE_OCCUPIED = 17 + 2;
	
	private UTree tree;
	
	public void setParameter(Element element, UTree tree) {
		this.element = element;
		this.tree = tree;
	}
	
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2d = (Graphics2D)g;
		AlarmSeverity highestNewAlarmSeverity = null;
		AlarmSeverity highestAckAlarmSeverity = null;
		
		int oldx;
		
		highestNewAlarmSeverity = element.getAlarmState().getHighestNewAlarmSeverity();
		highestAckAlarmSeverity = element.getAlarmState().getHighestAckAlarmSeverity();
		
		ImageIcon icon = UIParams.getElementIcon(element);
		
		if (tree.isAlarmColorDrawn()) {
			if (highestNewAlarmSeverity != null) {
				icon = ImageHandler.getInstance().getRenderedImageIcon(icon, highestNewAlarmSeverity.getColor());
			}
		}
		
		oldx = x;
		
		g2d.drawImage(icon.getImage(), x + 2, y + 2, SIZE_ICON, SIZE_ICON, null);
	
		List<State> states = element.getAllStates();
		
		if (states != null && states.size() > 0) {
			// Raises the state icons by one pixel; y is not restored, so when states exist the
			// alarm outline also starts one pixel higher.
			y--;
			for (int i=0; i<states.size(); i++) {
				if (i != 0)
					x = x + UIParams.getInteger(UIConstants.ELEMENT_STATE_GAP);
				State state = states.get(i);
				Dimension iconSize = state.getSize();
				// Moves the origin so the state paints at its own 0,0, then restores the origin
				// for the next state.
				g2d.translate(x, y);
				state.paintShrink(element, g2d);
				g2d.translate(-x, -y);
				// Advances by the shrunken width: a 20 pixel wide state moves x by 16, and the
				// configured gap is added before the next state.
				x = (int)(x + iconSize.width * 0.8);
			}
		}
		
		x = oldx;
		
		if (tree.isAlarmColorDrawn()) {
			if (highestAckAlarmSeverity != null) {
				g2d.setColor(highestAckAlarmSeverity.getColor());
				g2d.drawRect(x, y, UTreeCellIcon.SIZE_OCCUPIED, UTreeCellIcon.SIZE_OCCUPIED);
			}
		}
	}

	public int getIconWidth() {
		return UTreeCellIcon.SIZE_OCCUPIED;
	}

	public int getIconHeight() {
		return UTreeCellIcon.SIZE_OCCUPIED;
	}

}
