/*
 * Shows a small dialog that reports the server directory where automatic reports are saved: the
 * server path from TemplateClientMgr with report_auto appended, in a read-only text area, with an
 * OK button that closes it.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.template.mgr.TemplateClientMgr;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.TextResource;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class SelectLocalSite 
{
	// when the auto report set up server directory
	// always in the /report_auto directory
	
	// GUI
	private JDialog dlg = null;
	private JPanel pan = null;
	private JLabel labTitle = null;
	private JTextArea textaPath = null;
	private JButton but = null;
	
	public SelectLocalSite(Dialog owner,String title, boolean modal)
	{
		this.dlg = new JDialog(owner,title,modal);
		init();
	}
	
	public SelectLocalSite(Frame owner,String title, boolean modal)
	{
		this.dlg = new JDialog(owner,title,modal);
		init();
	}
	
	public void showDialog()
	{
        dlg.pack();       
        
    	Dimension dialogSize = dlg.getSize();
    	Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
    	// pack runs first so getSize returns the laid-out size used for centring; for a screen
    	// 1280 wide and a dialog 480 wide, x is 640 - 240 = 400.
    	int x = userScreen.width / 2 - dialogSize.width / 2;
    	int y = userScreen.height / 2 - dialogSize.height / 2;
   	    dlg.setLocation(x, y); 
		
		dlg.show();
	}
	
	// init the dialog
	private void init()
	{
	    labTitle = new JLabel(TemplateGUIConstants.SITE_SAVE_PATH);
	    
	    // text
		String path = TemplateClientMgr.getInstance().getServerPath();
		if(path.indexOf("/") >= 0)
	        textaPath = new JTextArea(path + "/report_auto");
		else
			textaPath = new JTextArea(path + "\\report_auto");
		
		// Taking the label's background makes the non-editable text area read like a label while
		// still wrapping a long path.
		textaPath.setBackground(labTitle.getBackground());
		textaPath.setEditable(false);
		textaPath.setPreferredSize(new Dimension(320,80));
		textaPath.setRows(5);
		textaPath.setLineWrap(true);
		
		
		but = new UPMButton(TemplateGUIConstants.OK);
		but.setMnemonic(but.getText().charAt(0));
		but.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				// Disposing releases the dialog, and with the reference cleared this instance
				// cannot be shown again.
				dlg.dispose();
				dlg = null;
			}
		});
		
		pan = new JPanel(new BorderLayout());
		pan.setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
		pan.add(labTitle,BorderLayout.NORTH);
		pan.add(textaPath,BorderLayout.CENTER);
		JPanel panbut = new JPanel(new BorderLayout());
		panbut.add(but,BorderLayout.EAST);
		pan.add(panbut,BorderLayout.SOUTH);
		
		pan.setPreferredSize(new Dimension(440,180));
		
		dlg.getContentPane().add(pan);
		// The title passed to the constructor is replaced here by the title_message text resource.
		dlg.setTitle(TextResource.getText("title_message"));
	}
}
