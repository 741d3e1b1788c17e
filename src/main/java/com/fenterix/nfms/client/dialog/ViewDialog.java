package com.fenterix.nfms.client.dialog;

import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.IView;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * This dialog is used to display a view. It has a close button after the
 * optional user buttons.
 */
public final class ViewDialog extends JDialog implements ActionListener {

	/**
	 * Modal dialog showing a view above a button row. The user buttons come first and the close
	 * button sits at the far right.
	 */
	private final IView view;

	private JButton closeButton = null;

	private JButton[] userButtons = null;

	/**
	 * The ViewDialog's contrusctor. Please used this constructor when you need
	 * other parent Window is a Frame.
	 *
	 * @param parent the parent Frame.
	 * @param title the title
	 * @param view the view to be presented
	 * @param buttons the button array
	 */
	ViewDialog(Frame parent, String title, IView view, JButton[] buttons) {
		super(parent, title, true);
		this.view = view;
		this.userButtons = buttons;
		initGUI();
	}

	/**
	 * The ViewDialog's contrusctor. Please used this constructor when you need
	 * other parent Window is a Dialog.
	 *
	 * @param parent the parent Dialog.
	 * @param title the title
	 * @param view the view to be presented
	 * @param buttons the button array to be presented
	 */
	ViewDialog(Dialog parent, String title, IView view, JButton[] buttons) {

		super(parent, title, true);
		this.view = view;
		this.userButtons = buttons;
		initGUI();
	}

	// init GUI
	private void initGUI() {
		getContentPane().setLayout(new BorderLayout(0, 8));
		getContentPane().add(view.getView(), BorderLayout.CENTER);
		getContentPane().add(newButtonPanel(), BorderLayout.SOUTH);
	}

	// create the button panel.
	private JPanel newButtonPanel() {
		JPanel panel =
				new JPanel(new FlowLayout(FlowLayout.RIGHT));

		// A null array means no extra buttons. User buttons are not given this dialog as a
		// listener, so clicking one does not close it.
		if (userButtons != null) {
			for (int i = 0; i < userButtons.length; i++) {
				panel.add(userButtons[i]);
			}
		}
		panel.add(getOKButton());
		return panel;
	}

	// new a close button.
	private JButton getOKButton() {
		// Lazily built once, so repeated calls return the same button.
		if (closeButton == null) {
			closeButton = new JButton(UIRes.getString("button.close"));//$NON-NLS-1$
			closeButton.addActionListener(this);
		}
		return closeButton;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Only the close button is registered here, so any event means close.
		setVisible(false);
		dispose();
	}

}
