package com.fenterix.nfms.client.dialog;

import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.ICommitView;
import com.fenterix.nfms.util.AssertFailedException;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * This dialog is a window to present a view. This dialog has 2 button:
 * OK button and CANCEL button.
 */
public final class CommitViewDialog extends JDialog implements ActionListener {

	/**
	 * Stays false unless OK passes checkCommit and commit() returns. Cancel sets it false.
	 */
	private boolean isOK = false;

	private final ICommitView view;

	/*
	 * The OK button
	 */
	private JButton okButton;

	/*
	 * The CANCEL button
	 */
	private JButton cancelButton;

	/**
	 * The CommitViewDailog's constructor
	 * @param parent the parent Frame
	 * @param title the title
	 * @param view the view to be present int this dialog
	 */
	CommitViewDialog(Frame parent, String title, ICommitView view) {
		// Modal, so showing this dialog blocks until it is hidden. Callers read isOK() only after
		// that.
		super(parent, title, true);
		this.view = view;
		initGUI();
	}

	/**
	 * The CommitViewDailog's constructor
	 * @param parent the parent dialog
	 * @param title the title
	 * @param view the view to be presented int this dialog
	 */
	CommitViewDialog(Dialog parent, String title, ICommitView view) {
		super(parent, title, true);
		this.view = view;
		initGUI();
	}

	/*
	 * Initial this dialog.
	 */
	private void initGUI() {
		getContentPane().setLayout(new BorderLayout(0, 8));
		getContentPane().add(getViewArea(), BorderLayout.CENTER);
		getContentPane().add(newBtPanel(), BorderLayout.SOUTH);
	}
	
	// get the view's Compoent object;
	private Component getViewArea() {
		return view.getView();
	}

	// new a jpanel to contain the 2 button
	private Component newBtPanel() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		panel.add(getOKButton());
		panel.add(getCancelButton());
		return panel;
	}

	// new the cancel buttom
	private JButton getCancelButton() {

		// Lazily built once. actionPerformed compares event sources against the same instances.
		if (cancelButton == null) {
			cancelButton = new JButton(UIRes.getString("button.cancel"));//$NON-NLS-1$
			cancelButton.addActionListener(this);
		}
		return cancelButton;
	}

	// new the ok buttom
	private JButton getOKButton() {
		if (okButton == null) {
			okButton = new JButton(UIRes.getString("button.ok"));//$NON-NLS-1$
			okButton.addActionListener(this);
		}
		return okButton;
	}

	/**
	 * Judge this dialog is cancel or OK operation.
	 * @return true is OK, false is CANCEL.
	 */
	public boolean isOK() {
		return isOK;
	}

	private void setOK(boolean isOK) {
		this.isOK = isOK;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Only the OK and Cancel buttons have this dialog as their listener. Any other source is
		// an assertion failure.
		if (e.getSource() == getOKButton()) {
			// if click ok botton, do ok operation.
			String s = view.checkCommit();
			// A non-null message keeps the dialog open. Nothing is committed and isOK is
			// unchanged.
			if (s != null) {
				// show the warning dialog to prompt user to do something.
				DialogManager.showWarningDialog(view.getView(), s);
				return;
			}
			// Commit runs before isOK is set. If commit throws, the dialog stays open and isOK
			// stays false.
			view.commit();
			setOK(true);
		}
		else if (e.getSource() == getCancelButton()) {
			// if click cancel button, do cancel operation.
			setOK(false);
		}
		else {
			throw new AssertFailedException();
		}

		// hide and dispose this dialog.
		setVisible(false);
		// The dialog is disposed here, but isOK() remains readable afterwards.
		dispose();
	}
}
