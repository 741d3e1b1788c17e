/*
 * Opens a modal dialog holding a tabbed pane with an alarm delay rules tab and a close button. The
 * constructor does everything in order: creates the components, lays them out with a FormLayout,
 * sets the title, packs, positions relative to the parent and shows the dialog, so because it is
 * modal the constructor returns only after the user closes it.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.jgoodies.forms.builder.ButtonBarBuilder2;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.panels.HeaderPanel;
import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.client.util.ResourceManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public final class AlarmDelayRulesDialog extends JDialog {

	private JPanel contentPanel;

	private JTabbedPane tabbedPane;

	private JButton helpButton, closeButton;

    int tabNumber;

    /**
     * Expects a Frame object under "Frame" and a numeric string under "tabNumber"; a missing or
     * non-numeric tabNumber makes parseInt throw NumberFormatException.
     */
    public AlarmDelayRulesDialog(Properties prop){
        this((Frame)prop.get("Frame"), Integer.parseInt(prop.getProperty("tabNumber")));
    }

	public AlarmDelayRulesDialog(Frame parent, int tabNumber) {
		super(parent, true);
        this.tabNumber = tabNumber;
        initComponents();
		build();
		setTitle(getString("AlarmDelay"));
		pack();
		this.setLocationRelativeTo(parent);
		setVisible(true);
	}

    /**
     * Lets the anonymous close listener reach the dialog, since this inside the listener means the
     * listener.
     */
    JDialog getThis() {
        return this;
    }

	private void initComponents() {
		contentPanel = new JPanel();
		setContentPane(contentPanel);

		tabbedPane = new JTabbedPane();

		closeButton = new JButton(getString("close"));
		closeButton.setPreferredSize(new Dimension(75, 24));
		closeButton.setMnemonic('C');
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Hides first, then disposes to release the dialog's window resources.
                getThis().setVisible(false);
                getThis().dispose();
            }
        });
	}

	private void build() {
		// Content goes in the middle column between 4dlu margins; the tabbed pane takes row 3,
		// which grows, and the button bar takes row 5.
		FormLayout layout = new FormLayout("4dlu, fill:pref:grow, 4dlu",
				"pref, 4dlu, fill:pref:grow, 6dlu, pref, 5dlu");
		PanelBuilder builder = new PanelBuilder(layout, contentPanel);
		CellConstraints cc = new CellConstraints();
		builder.add(buildTabbedPane(tabNumber), cc.xy(2, 3));
		builder.add(buildButtonBar(), cc.xy(2, 5));
		Actions.registerHelp("fm_alarm_delayRules", builder.getPanel(), this);
	}

	private Component buildHeader() {
		return new HeaderPanel(("Alarm Setting"),
				"Seting Rules of Alarm.\nEach tab provides a context-sensitive help button.",
				ResourceManager.getIcon("aboutDialog.icon"), 80);
	}

	private Component buildTabbedPane(int tabNumber) {
		addTab(tabbedPane, new AlarmDelayRulesPanel().build(this), getString("AlarmDelayRules"), "swing");
		// Only one tab is added, so only index 0 is valid; any other value makes setSelectedIndex
		// throw IndexOutOfBoundsException.
		tabbedPane.setSelectedIndex(tabNumber);
		return tabbedPane;
	}

	private void addTab(final JTabbedPane parent, final JComponent card,
			final String label, final String help) {
		parent.add(card, label);
	}

	public String getString(String key) {
		return FMClientUtil.getString(key);
	}

	private JComponent buildButtonBar() {
		// The gap and glue push the close button to the right end of the bar.
		ButtonBarBuilder2 builder = new ButtonBarBuilder2();
		builder.addUnrelatedGap();
		builder.addGlue();
		builder.addButton(closeButton);
		return builder.getPanel();
	}

}
