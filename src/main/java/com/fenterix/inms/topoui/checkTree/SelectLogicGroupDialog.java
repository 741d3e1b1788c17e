/*
 * Wraps the group selector panel in a modal dialog with OK and Cancel buttons. showDialog packs
 * and centres the dialog, then blocks in setVisible until a button disposes it. It then reads the
 * flag set by OK and the panel's first selected node. Cancel, closing the window, or OK with
 * nothing ticked all yield null.
 */
package com.fenterix.inms.topoui.checkTree;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.TextResourceAPI;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class SelectLogicGroupDialog extends JDialog implements ActionListener {

	public SelectLogicGroupDialog(Dialog parent, USubMap rootGroup) {
		// Passing true makes the dialog modal, which is what lets showDialog read the result as
		// soon as setVisible returns.
		super(parent, true);
		setTitle(TextResourceAPI.getString("select_logic_group"));
		createComponents(rootGroup);
		layoutUI();
	}

	private JLogicGroupSelectorPanel logicGroupSelectorPanel = null;
	private void createComponents(USubMap rootGroup) {
		/*Dialog Panel*/
		logicGroupSelectorPanel = new JLogicGroupSelectorPanel(rootGroup);
		logicGroupSelectorPanel.setPreferredSize(new Dimension(320, 360));			
		
		/*Action Panel*/
		okButton = new JButton();		
		okButton.setPreferredSize(new Dimension(80, 24));
		okButton.addActionListener(this);
		okButton.setText(TextResourceAPI.getString("okButtonText"));
		okButton.setActionCommand("OK");
		
		cancelButton = new JButton();		
		cancelButton.setPreferredSize(new Dimension(80, 24));
		cancelButton.setText(TextResourceAPI.getString("cancelButtonText"));
		cancelButton.setActionCommand("Cancel");
		cancelButton.addActionListener(this);		
	
	}
	
	private void layoutUI() {		

		JPanel buttonPanel = new JPanel();
		FlowLayout fl = new FlowLayout();
		fl.setHgap(5);
		fl.setAlignment(FlowLayout.CENTER);  
		buttonPanel.setLayout(fl);		
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);	
	
		
		add(logicGroupSelectorPanel, BorderLayout.CENTER);
		add(buttonPanel,BorderLayout.SOUTH);
	}

	private JButton okButton;
	private JButton cancelButton;
	
	private boolean isOk = false;

	/**
	 * Dispatches on the action command set on each button; only OK sets isOk before disposing.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("OK")) {			
			isOk = true;
			dispose();
		} else if (e.getActionCommand().equals("Cancel")) {
			dispose();
		}
	}

	public static USubMap showDialog(Dialog parent,USubMap rootGroup) {
		SelectLogicGroupDialog dialog = new SelectLogicGroupDialog(parent, rootGroup);
		dialog.pack();
		/*Auto Location*/
		Dimension dialogsize = dialog.getSize();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the dialog on the screen; for example, a 1920x1080 screen and a 340x420 dialog
		// give (790, 330).
		int postionx = (screen.width - dialogsize.width) / 2;
		int postiony = (screen.height - dialogsize.height) / 2;
		dialog.setLocation(postionx, postiony);

		dialog.setVisible(true);
		if (dialog.isOk) {
			USubMap selectMap = null;
			List<CheckTreeNode> selectNodes = dialog.logicGroupSelectorPanel.getSeletedNodes();
			// The panel keeps at most one node in its list, so the first entry is the chosen
			// group.
			if ((selectNodes != null) && (selectNodes.size() > 0)) {
			    selectMap = (USubMap) selectNodes.get(0).getUserObject();
			}			
			return selectMap;
		}
		else {			
			return null;
		}
	}

}
