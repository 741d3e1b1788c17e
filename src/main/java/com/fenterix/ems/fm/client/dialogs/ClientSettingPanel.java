/*
 * Modal preferences dialog for two client limits, the maximum monitor client count and the maximum
 * monitor row length. showSettingPanel builds the dialog, fills each field from the matching
 * ClientAPI parameter or, when that is null or empty, from FMClientUtil's current value, then
 * blocks until the dialog closes. actionPerformed handles the two buttons: Ok parses both fields
 * as integers and stores them in FMClientUtil and as ClientAPI parameters before disposing the
 * dialog, while Cancel just disposes it. The dialog field is created by showSettingPanel and
 * nulled on close, so button events are only valid while a dialog is shown.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.client.inf.ClientAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Client setting panel
 * 
 * 
 */

public class ClientSettingPanel implements ActionListener {

	private JDialog clientSettingDialog = null;

	private Frame frame = null;

	private JButton close_btn, ok_btn;

	private JButton max_row_btn;

	private JButton max_client_btn;

	private JTextField max_row_textfield;

	private JTextField max_client_textfield;

	private JLabel max_row_label;

	private JLabel max_client_label;

	private TitledBorder title1;

	/**
	 * Obtained once in the constructor and used both to read the stored limits and to write new
	 * ones.
	 */
	ClientAPI clientapi = null;

	/**
	 * Constructor
	 */
	public ClientSettingPanel(JFrame frame) {
		this.frame = frame;
		clientapi = FMClientUtil.getAlarmAPI();
	}

	/**
	 * Method to show the setting panel
	 */

	public void showSettingPanel() {

		JPanel clientSettingPanel = new JPanel();
		JPanel closeBtnPanel = new JPanel();

		// Modal, so setVisible(true) at the end does not return until Ok or Cancel disposes the
		// dialog.
		clientSettingDialog = new JDialog(frame, getString("preferences"), true);

		Container cont = clientSettingDialog.getContentPane();

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		clientSettingPanel.setLayout(gridbag);

		gbc.weightx = 0.5;
		gbc.weighty = 0.5;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.insets = new java.awt.Insets(7, 10, 7, 10);
		// Labels sit in grid column 1 and their text fields in column 2, one row per setting.
		gbc.gridy = 0;
		gbc.gridx = 1;
		gbc.gridwidth = 1;

		// All widget of max client begin

		max_client_label = new JLabel(getString("MaxClientConfig"));
		gridbag.setConstraints(max_client_label, gbc);
		clientSettingPanel.add(max_client_label);

		gbc.gridy = 0;
		// Moves to column 2 for the field on the same row as its label.
		gbc.gridx = gbc.gridx + 1;
		gbc.gridwidth = 1;

		max_client_textfield = new JTextField(10);
		gridbag.setConstraints(max_client_textfield, gbc);
		clientSettingPanel.add(max_client_textfield);

		String maxClient = clientapi
				.getParameter("MAX_MONITOR_CLIENT");

		// A stored value wins; an absent or empty parameter falls back to the limit currently held
		// by FMClientUtil.
		if ((maxClient != null) && (!maxClient.equals(""))) {
			max_client_textfield.setText(maxClient);
		} else {
			int max = FMClientUtil.getMaxClient();
			max_client_textfield.setText(String.valueOf(max));
		}

		// All widget of max client end

		gbc.gridy = 1;
		// Column reset to 1 because the previous row advanced it to 2.
		gbc.gridx = 1;
		gbc.gridwidth = 1;

		// All widget of max row begin

		max_row_label = new JLabel(getString("MaxRowConfig"));
		gridbag.setConstraints(max_row_label, gbc);
		clientSettingPanel.add(max_row_label);

		gbc.gridy = 1;
		gbc.gridx = gbc.gridx + 1;
		gbc.gridwidth = 1;

		max_row_textfield = new JTextField(14);
		gridbag.setConstraints(max_row_textfield, gbc);
		clientSettingPanel.add(max_row_textfield);

		String monitorViewLength = clientapi
				.getParameter("MAX_MONITOR_ROW_LENGTH");

		if ((monitorViewLength != null) && (!monitorViewLength.equals(""))) {
			max_row_textfield.setText(monitorViewLength);
		} else {
			max_row_textfield.setText(String.valueOf(FMClientUtil.getMaxRow()));
		}

		// All widget of max row end

		title1 = BorderFactory.createTitledBorder(BorderFactory
				.createEtchedBorder(), getString("ClientPropConfig"));

		clientSettingPanel.setBorder(title1);

		cont.add(clientSettingPanel, BorderLayout.CENTER);

		// add close button at south.
		closeBtnPanel = new JPanel();
		FlowLayout flowLay = new FlowLayout(FlowLayout.RIGHT);
		closeBtnPanel.setLayout(flowLay);

		ok_btn = new JButton(getString("Ok"));
		ok_btn.setPreferredSize(new java.awt.Dimension(75, 24));
		ok_btn.setMnemonic('O');
		ok_btn.setActionCommand("Ok");
		ok_btn.addActionListener(this);

		closeBtnPanel.add(ok_btn);

		close_btn = new JButton(getString("Cancel"));
		close_btn.setPreferredSize(new java.awt.Dimension(75, 24));
		close_btn.setMnemonic('C');
		close_btn.setActionCommand("Cancel");
		close_btn.addActionListener(this);

		closeBtnPanel.add(close_btn);

		cont.add(closeBtnPanel, BorderLayout.SOUTH);

		// pack sizes the dialog to its contents before it is centred on the owner frame.
		clientSettingDialog.pack();
		clientSettingDialog.setLocationRelativeTo(frame);
		clientSettingDialog.setVisible(true);
	}

	/**
	 * Uitility function. Return a string of resource.
	 * 
	 * @param key
	 *            label key
	 * @return a string of the resource
	 */
	public String getString(String key) {
		return FMClientUtil.getString(key);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) {
		// Commands match the strings set with setActionCommand, compared ignoring case.
		if (evt.getActionCommand().equalsIgnoreCase("Ok")) {

			String sClient = max_client_textfield.getText();
			String sRow = max_row_textfield.getText();

			// Both parses run before anything is saved, so with "50" and "abc" the second parse
			// throws and neither limit changes; text with spaces such as " 50" also fails to
			// parse.
			try {
				// check for input is a number
				int i = Integer.parseInt(sClient);
				int j = Integer.parseInt(sRow);

				FMClientUtil.setMaxClient(i);
				FMClientUtil.setMaxRow(j);

				// The original field text, not the parsed number, is written as the parameter
				// value.
				clientapi.setParameter("MAX_MONITOR_CLIENT", sClient);
				clientapi.setParameter("MAX_MONITOR_ROW_LENGTH",
						sRow);

				// close the dialog
				clientSettingDialog.setVisible(false);
				clientSettingDialog.dispose();
				// Cleared so that a later showSettingPanel call builds a fresh dialog.
				clientSettingDialog = null;
			} catch (Exception e) {
				// show dialog to warning user
				JOptionPane.showMessageDialog(null,
						getString("InvalidNumberInput"), getString("Error"),
						JOptionPane.ERROR_MESSAGE);
			}
		} else if (evt.getActionCommand().equalsIgnoreCase("Cancel")) {

			// Closes without saving; both limits keep their previous values.
			clientSettingDialog.setVisible(false);
			clientSettingDialog.dispose();
			clientSettingDialog = null;
		}
	}

}
