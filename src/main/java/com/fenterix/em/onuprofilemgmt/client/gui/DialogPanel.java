/*
 * Abstract base panel giving subclasses a BorderLayout center panel, localized Save and Cancel
 * buttons and a dialog status, none of which it adds to itself.
 */
package com.fenterix.em.onuprofilemgmt.client.gui;

import com.fenterix.em.onuprofilemgmt.common.RES;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public abstract  class DialogPanel extends JPanel{

	private static final long serialVersionUID = 1L;

	/**
	 * 	menu action status Add/Modify/Detail/SaveAs
	 */
	protected Status fStatus;
	
	protected JPanel fCenterPanel;
	
	protected JButton fSaveButton;
	
	protected JButton fCancelButton;
	
    /**
     * Only creates the parts; fStatus stays null until a subclass sets it.
     */
    public DialogPanel() {
    	fCenterPanel = new JPanel(new BorderLayout());
    	
    	fSaveButton = new JButton(RES.getString("Save"));
    	fCancelButton = new JButton(RES.getString("Cancel"));
	}
	
	public enum Status {
		Add,Modify,Detail,SaveAs;
	}
	
}
