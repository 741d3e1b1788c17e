/*
 * Shows a modal dialog holding a scrollable text area that collects result lines and an OK button
 * that closes it. The constructor only creates the dialog, and show builds its contents and opens
 * it. writeResult appends each message on its own line and scrolls to the bottom. It uses the
 * scroll pane that show creates, so show must run before any result is written.
 */
package com.fenterix.nms.databackup.client;

import com.fenterix.nms.databackup.common.MgProperties;
import com.fenterix.nms.databackup.common.inf.IWriteResult;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class UIResult implements ActionListener,IWriteResult 
{

	private StoreAction action;
	
	public UIResult(StoreAction action,JFrame frame,String sTitle)
	{
		this.action = action;
		dialog = new JDialog(frame,sTitle);
		dialog.setModal(true);
		dialog.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
	}
	
	/**
	 * Because the dialog is modal, setVisible(true) at the end blocks the caller until OK or the
	 * window close disposes the dialog.
	 */
	public void show()
	{
		JPanel pContent = new JPanel();
		dialog.setSize(new Dimension(480, 400));

		Dimension dialogSize = dialog.getSize();
		Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the dialog: with a 1920x1080 screen and a 480x400 dialog, x = 960 - 240 = 720
		// and y = 540 - 200 = 340.
		int x = (userScreen.width / 2 - dialogSize.width / 2);
		int y = (userScreen.height / 2 - dialogSize.height / 2);
		dialog.setLocation(x, y);

		pContent.setLayout(new BorderLayout());
		
		jspTree = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jspTree.setViewportView(txtResult);
		jspTree.setPreferredSize(new Dimension(380,330));
		
		pContent.add(jspTree,BorderLayout.NORTH);
		
		JPanel pButton = new JPanel();
		pButton.setLayout(new FlowLayout(java.awt.FlowLayout.RIGHT));
		
		btnOK.addActionListener(this);		
		btnOK.setSize(80,24);
		
		pButton.add(btnOK);
		
		pContent.add(pButton,BorderLayout.SOUTH);

		dialog.getContentPane().add(pContent);
		dialog.setVisible(true);
	}
	
	public void actionPerformed(ActionEvent event)
	{
		Object object = event.getSource();
		if (object == btnOK)
		{
			dialog.dispose();
		}
	}
	
	public void writeResult(String s)
	{
		// Appending with a newline keeps one message per line, and setting the scroll bar to its
		// maximum keeps the newest line in view.
		txtResult.setText(txtResult.getText()+s+"\n");
		jspTree.getVerticalScrollBar().setValue(jspTree.getVerticalScrollBar().getMaximum());
	}
	
	JTextArea txtResult = new JTextArea(18,75);
	private JButton btnOK = new JButton(MgProperties.getResourceString("OK"));
	private JDialog dialog;
	JScrollPane jspTree;
}
