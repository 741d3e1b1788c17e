/*
 * Panel that places a site view above a right-aligned row of add, modify and delete buttons, and
 * turns button presses and view mouse events into view operations. Modify and delete start
 * disabled and are enabled on mouse release only while the view has a selected site; a double
 * click runs the modify path. After a successful operation the view is reloaded and the selection
 * moved, and the two buttons are disabled when no row stays selected. Remote errors appear as
 * warning dialogs, with a dedicated message when the site is still referenced.
 */
package com.fenterix.tools.sitemgr.client.ui;

import com.fenterix.tools.sitemgr.common.SiteReferredException;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.rmi.RemoteException;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class SiteMgrPanel extends JPanel implements ActionListener, MouseListener {

	public SiteMgrPanel(ISiteMgrView view) {
		this.view = view;
		// The panel receives the view's mouse events, which drive button enabling and double-click
		// modify.
		this.view.addViewActionListener(this);
		createGUI();
		disableModifyButtons();
	}

	/**
	 * getOperPanel creates the three built-in buttons first, so appended buttons always come after
	 * delete.
	 */
	public void appendAction(JButton button) {
		getOperPanel().add(button);
	}

	private void createGUI() {
		setLayout(new BorderLayout());
		add(view.getGUI(), BorderLayout.CENTER);
		add(getOperPanel(), BorderLayout.SOUTH);
	}

	private JPanel operPanel = null;

	private JPanel getOperPanel() {
		if (operPanel == null) {
			operPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			operPanel.add(getBtAdd());
			operPanel.add(getBtModify());
			operPanel.add(getBtDelete());
		}
		return operPanel;
	}

	private JButton btAdd = null;

	private JButton getBtAdd() {
		if (btAdd == null) {
			btAdd = new JButton(Messages.getString("SiteMgrPanel.AddAction")); //$NON-NLS-1$
			btAdd.setPreferredSize(new Dimension(80, 24));
			btAdd.addActionListener(this);
			btAdd.setMnemonic('A');
		}
		return btAdd;
	}

	private JButton btDelete = null;

	private JButton getBtDelete() {
		if (btDelete == null) {
			btDelete = new JButton(Messages.getString("SiteMgrPanel.DeleteAction")); //$NON-NLS-1$
			btDelete.setPreferredSize(new Dimension(80, 24));
			btDelete.addActionListener(this);
			btDelete.setMnemonic('D');
		}
		return btDelete;
	}

	private JButton btModify = null;

	private JButton getBtModify() {
		if (btModify == null) {
			btModify = new JButton(Messages.getString("SiteMgrPanel.ModifyAction")); //$NON-NLS-1$
			btModify.setPreferredSize(new Dimension(80, 24));
			btModify.addActionListener(this);
			btModify.setMnemonic('M');
		}
		return btModify;
	}

	private void disableModifyButtons() {
		getBtDelete().setEnabled(false);
		getBtModify().setEnabled(false);
	}

	public void actionPerformed(ActionEvent e) {
		try {
			boolean isOK = false;
			// Compares against the fields directly; they are set because the constructor already
			// created all three buttons.
			if (e.getSource() == btAdd) {
				isOK = view.onAddAction();
				if (isOK) {
					view.refresh();
					disableModifyButtons();
				}
				return;
			} else if (e.getSource() == btDelete) {
				isOK = view.onRemoveAction();
				if (isOK) {
					view.refresh();
					// Casts to SiteMgrView, so this branch needs that concrete view; a negative
					// row means no row is left to select.
					int currentRow = ((SiteMgrView)view).moveSelection2Next();
					if (currentRow < 0) {
						disableModifyButtons();
						return;
					}
				}
				return;
			} else if (e.getSource() == btModify) {
				isOK = view.onModifyAction();
				if (isOK) {
					view.refresh();
					int currentRow = ((SiteMgrView)view).moveSelection2Current();
					if (currentRow < 0) {
						disableModifyButtons();
						return;
					}
				}
				return;
			}
		}
		catch (RemoteException ex) {
			// RemoteException holds the server-side cause in detail; a SiteReferredException there
			// gets the referenced-site warning instead of the generic failure.
			if(ex.detail instanceof SiteReferredException) {
			    JOptionPane.showMessageDialog(this, 
		                Messages.getString("SiteMgrPanel.SiteReferredError"), 
		                Messages.getString("Warning"),
		                JOptionPane.WARNING_MESSAGE);
			} else {
			    ex.printStackTrace();
			    JOptionPane.showMessageDialog(this, 
		                Messages.getString("SiteMgrPanel.OperFailed"), 
		                Messages.getString("Warning"),
		                JOptionPane.WARNING_MESSAGE);
			}
		}
	}

	private ISiteMgrView view = null;

	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() >= 2) {
			// Builds a modify event so a double click follows the same path as the button,
			// including its error dialogs.
			this.actionPerformed(new ActionEvent(getBtModify(), 0, "Modify")); //$NON-NLS-1$
		}
	}

	public void mousePressed(MouseEvent e) {
	}

	/**
	 * After each click, matches the enabled state of delete and modify to whether a site is
	 * selected.
	 */
	public void mouseReleased(MouseEvent e) {
		SiteIntf site = view.getSelectedSite();
		if (site == null) {
			getBtDelete().setEnabled(false);
			getBtModify().setEnabled(false);
		} else {
			getBtDelete().setEnabled(true);
			getBtModify().setEnabled(true);
		}
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
}
