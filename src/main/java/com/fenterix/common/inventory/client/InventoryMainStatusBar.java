/*
 * Status strip for the inventory window: one left-aligned label starting with the localized ready
 * text, filling a BorderLayout center inside an etched border padded 2 pixels top and bottom.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.inms.topoui.TextResourceAPI;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class InventoryMainStatusBar
	extends JPanel
{

	public InventoryMainStatusBar()
	{
		lbText = new JLabel(TextResourceAPI.getString("label_statusbar_ready"), JLabel.LEFT);
			
		setLayout(new BorderLayout());
		add(lbText,BorderLayout.CENTER);
		setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEtchedBorder(),
				BorderFactory.createEmptyBorder(2,0,2,0)
				));
	}
	
	private JLabel lbText = null;
}
