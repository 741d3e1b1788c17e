/*
 * Lets the user choose whether closing the console exits or goes to the tray, and saves that
 * choice. The radio buttons are preselected from LiteContext's current console exit option when
 * the panel is built. Pressing save writes "Tray" or "Exit" back to LiteContext, asks
 * LiteServerInfoReader to save the configuration and confirms with a dialog. The panel is its own
 * ActionListener and branches on the action command.
 */
package com.fenterix.nms.lite.adminconsole.gui.workpanel;

import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.adminconsole.AdminConsoleContext;
import com.fenterix.nms.lite.configfilereader.LiteServerInfoReader;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ConfigurationPanel extends JPanel implements ActionListener {

	JRadioButton exitRadioButton = new JRadioButton(AdminConsoleContext.ResourceMessage
			.getString("workpanel.ConfigurationPanel.exitoption_exit"));
	JRadioButton trayRadioButton = new JRadioButton(AdminConsoleContext.ResourceMessage
			.getString("workpanel.ConfigurationPanel.exitoption_tray"));
	JLabel serverStatusIcon = new JLabel();
	JLabel serverStatusText = new JLabel();

	public ConfigurationPanel() {
		guiInit();
	}

	private void guiInit() {
		// The group keeps the two options mutually exclusive, so the user can't select both.
		ButtonGroup bgExitGroup = new ButtonGroup();
		bgExitGroup.add(exitRadioButton);
		bgExitGroup.add(trayRadioButton);

		JPanel conselOptionPanel = new JPanel();
		conselOptionPanel.setBorder(BorderFactory.createTitledBorder(AdminConsoleContext.ResourceMessage
				.getString("workpanel.ConfigurationPanel.consoleoption")));

		conselOptionPanel.setLayout(new GridBagLayout());
		// The label sits in column 0 and the two radio buttons in column 1 on the rows below it,
		// so the options appear indented under the label.
		conselOptionPanel.add(new JLabel(AdminConsoleContext.ResourceMessage
				.getString("workpanel.ConfigurationPanel.exitoption")),
				new GridBagConstraints(0, 1, 1, 1, 0, 0,
						GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
						new Insets(10, 10, 10, 10), 0, 0));
		conselOptionPanel.add(exitRadioButton, new GridBagConstraints(1, 2, 1,
				1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 1, 0), 0, 0));
		conselOptionPanel.add(trayRadioButton, new GridBagConstraints(1, 3, 1,
				1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 1, 0), 0, 0));

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton save = new JButton(AdminConsoleContext.ResourceMessage
				.getString("workpanel.ConfigurationPanel.save"));
		save.setActionCommand("save");
		save.addActionListener(this);
		buttonPanel.add(save);

		this.setLayout(new GridBagLayout());
		this.add(conselOptionPanel, new GridBagConstraints(0, 1, 1, 1, 1, 0,
				GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets(20, 0, 0, 0), 0, 0));
		this.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1, 0,
				GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets(20, 0, 0, 0), 0, 0));
		// This empty filler has weighty 1 and absorbs all leftover height, which keeps the option
		// box and save button pinned to the top.
		this.add(new JPanel(), new GridBagConstraints(0, 3, 1, 1, 1, 1,
				GridBagConstraints.NORTH, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		// The test is case-insensitive and any other stored value, including null, selects Exit:
		// "tray" selects Tray, while "" or "Minimize" selects Exit.
		if ("Tray"
				.equalsIgnoreCase(LiteContext.getConsoleExitOption())) {
			trayRadioButton.setSelected(true);
		} else {
			exitRadioButton.setSelected(true);
		}
	}

	public void actionPerformed(ActionEvent e) {
		String actinCmd = e.getActionCommand();

		if (actinCmd.equalsIgnoreCase("save")) {
			String exitOption = null;
			try {
				// The saved strings match the case-insensitive test used when the panel loads, so
				// a saved choice is reselected the next time the panel is built.
				if (trayRadioButton.isSelected()) {
					exitOption = ("Tray");
				} else {
					exitOption = ("Exit");
				}
			} catch (NumberFormatException e1) {
				JOptionPane
						.showMessageDialog(
								this,
								AdminConsoleContext.ResourceMessage
										.getString("workpanel.ConfigurationPanel.invalidedata"));
				return;
			}

			// saveConfiguration is passed no value, so the new option is placed in LiteContext
			// before it is called.
			LiteContext.setConsoleExitOption(exitOption);
			LiteServerInfoReader.saveConfiguration();

			JOptionPane.showMessageDialog(this,
							AdminConsoleContext.ResourceMessage
									.getString("workpanel.ConfigurationPanel.datasave"));
		}

		// Restores the radio selection from LiteContext using the same Tray-or-Exit rule as
		// guiInit.
		if (actinCmd.equalsIgnoreCase("reset")) {
			if ("Tray".equalsIgnoreCase(LiteContext
					.getConsoleExitOption())) {
				trayRadioButton.setSelected(true);
			} else {
				exitRadioButton.setSelected(true);
			}
		}

	}
}
