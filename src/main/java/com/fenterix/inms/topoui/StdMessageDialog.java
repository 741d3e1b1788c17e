/*
 * Builds and immediately shows a message dialog with the text in a MessagePanel and a Close button
 * below it. Every constructor ends in init, which sizes the dialog from the panel's showContent
 * result, centres it and makes it visible, so callers make no further call. The two frame-parented
 * constructors and the two-argument one take their modality from the shared static IS_MODAL. If
 * SetFont has set the static theFont before construction, it replaces Main.STD_FONT on the button.
 */
package com.fenterix.inms.topoui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The message dialog
 */

public class StdMessageDialog extends JDialog
{

    public static void SetFont(Font _font)
    {
        theFont = _font;
    }

	public StdMessageDialog(JFrame parentFrame, String title, String msg,
	boolean isModal) {
		super(parentFrame, title, IS_MODAL);
		init(msg);
	}

	public StdMessageDialog(JFrame parentFrame, String title, String msg) {
		super(parentFrame, title, IS_MODAL);
		init(msg);
	}

	/**
	 * Without a parent, the title and modality are set after the ownerless JDialog has been
	 * created.
	 */
	public StdMessageDialog(String title, String msg, boolean isModal) {
		setTitle(title);
		setModal(isModal);
		init(msg);
	}

	public StdMessageDialog(String title, String msg) {
		this(title, msg, IS_MODAL);
	}

	private void init(String msg) {
		myContentPanel = new MessagePanel(msg);
		getContentPane().add("Center", myContentPanel);

		closeButton = new JButton(TextResourceAPI.getString("Close"));
		closeButton.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Close only hides the dialog without disposing it, so it can be shown again.
					StdMessageDialog.this.setVisible(false);
				}
			}
		);
        if (theFont == null) {
            closeButton.setFont(Main.STD_FONT);
        } else {
            closeButton.setFont(theFont);
        }
            
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout());
		buttonPanel.add(closeButton);
		getContentPane().add("South", buttonPanel);

		Dimension contentSize = myContentPanel.showContent(null);
		setSize(contentSize);
		NormalDialogFactory.centerDialogOnScreen(this);
        setVisible(true);  
	}
	
	MessagePanel myContentPanel = null;
	private JButton closeButton = null;

	/**
	 * Resizes to fit the new text but does not re-centre.
	 */
	public void setMessage(String msg)
	{
		myContentPanel.setMsg(msg);		
		Dimension contentSize =  myContentPanel.showContent(null);
		setSize(contentSize);
				
	}
	
	public void enableCloseButton(boolean b)
	{
		closeButton.setEnabled(b);
	}
	


	public static boolean IS_MODAL = false;
	
    public static  Font  theFont    = null;
}
