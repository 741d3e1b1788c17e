/*
 * Wraps an inner panel carrying an empty border of the given top, left, bottom and right widths,
 * and forwards every addComp call and layout change to that inner panel, so added components sit
 * inside the margin.
 */
package com.fenterix.ems.fm.client.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class BorderPanel extends JPanel{

	JPanel innerPanel = new JPanel();
	
	Border border = null;
	
	public BorderPanel(int upside, int leftside, int bottomside, int rightside){
		border = BorderFactory.createEmptyBorder(upside, leftside, bottomside, rightside);
		innerPanel = new JPanel();
		innerPanel.setBorder(border);
		this.setLayout(new BorderLayout());
		this.add(innerPanel);
	}

	public void addComp(Component comp){
		this.innerPanel.add(comp);
	}
	
	/**
	 * The int is passed to Container.add as the insertion index within the inner panel.
	 */
	public void addComp(Component comp, int direction){
		this.innerPanel.add(comp, direction);
	}

	public void addComp(Component comp, Object obj){
		this.innerPanel.add(comp, obj);
	}

	public void addComp(Component comp, Object obj, int direction){
		this.innerPanel.add(comp, obj, direction);
	}
	
	public void setInnerLayout(LayoutManager mgr){
		this.innerPanel.setLayout(mgr);
	}
}
