/*
 * Shows a modal dialog with two tabs: the notification rules panel and the notification
 * configuration panel. A constructor builds the components, lays out the tabs with a close button
 * below, packs the dialog, centres it on the parent and shows it. Because the dialog is modal,
 * setVisible(true) blocks inside the constructor until Close hides and disposes it.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.jgoodies.swing.panels.HeaderPanel;
import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.client.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * 
 * Alarm notification dialog class.
 * 
 * 
 */

public final class AlarmNotificationDialog extends JDialog {
	private JPanel contentPanel;

	private JTabbedPane tabbedPane;

	private JButton helpButton;

	private JButton closeButton;
	
	
	int tabNumber;

	/**
	 * Creates a new AlarmNotificationDialog object.
	 * @param prop holds the parent "Frame" and the "tabNumber" to select
	 */
	public AlarmNotificationDialog(Properties prop) {
		// prop must hold the parent Frame under "Frame" and a decimal tab index under "tabNumber".
		// A missing tabNumber makes parseInt throw NumberFormatException.
		this((Frame) prop.get("Frame"), Integer.parseInt(prop
						.getProperty("tabNumber")));
	}

	public AlarmNotificationDialog(Frame parent, int tabNumber) {
		// true makes the dialog modal.
		super(parent, true);
		this.tabNumber = tabNumber;
		initComponents();
		// build needs the tabbed pane and close button from initComponents, and pack must follow
		// build so the size fits the finished content.
		build();
		setTitle(getString("AlarmNotification"));
		pack();
		setLocationRelativeTo(parent);
		setVisible(true);
	}

	/**
	 * Lets the anonymous listener reach the dialog, because inside the listener this refers to the
	 * listener.
	 */
	JDialog getThis() {
		return this;
	}

	/**
	 * Initializes the components.
	 */
	private void initComponents() {
		contentPanel = new JPanel(new BorderLayout());
		setContentPane(contentPanel);

		tabbedPane = new JTabbedPane();

		closeButton = new JButton(getString("close"));
		closeButton.setPreferredSize(new Dimension(80, 24));
		closeButton.setMnemonic('C');
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getThis().setVisible(false);
				getThis().dispose();
			}
		});
	}

	/**
	 * Lays out the tabs and the button bar and registers the help context.
	 */
	private void build() {
		contentPanel.add(buildTabbedPane(tabNumber), BorderLayout.CENTER);
		contentPanel.add(buildButtonBar(), BorderLayout.SOUTH);
		Actions.registerHelp("fm_alarm_notification", contentPanel, this);
	}

	private Component buildHeader() {
		return new HeaderPanel(
				"Alarm Setting",
				"Seting Rules of Alarm.\n" +
						"Each tab provides a context-sensitive help button.",
				ResourceManager.getIcon("aboutDialog.icon"), 80);
	}

	/**
	 * Builds the rules and configuration tabs and selects the given one.
	 */
	private Component buildTabbedPane(int tabNumber) {

		addTab(tabbedPane, new AlarmNotificationPanel().build(this),
				getString("AlarmNotificationRules"), "swing");
		addTab(tabbedPane, new AlarmNotificationConfigPanel().build(this),
				getString("AlarmNotificationConfig"), "swing");
		// Index 0 is the rules tab and 1 is the configuration tab. Any other index except -1 makes
		// setSelectedIndex throw IndexOutOfBoundsException.
		tabbedPane.setSelectedIndex(tabNumber);

		return tabbedPane;
	}

	private void addTab(JTabbedPane parent, JComponent card, String label,
			String help) {
		parent.add(card, label);

	}

	public String getString(String key) {
		return FMClientUtil.getString(key);
	}

	/**
	 * Builds the button bar.
	 * 
	 * @return the built component
	 */
	private JComponent buildButtonBar() {
		JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		btnPanel.add(closeButton);
		return btnPanel;
	}

}
