/*
 * Right-aligned control row for the memory view: a combo of file counts and a Go button. The
 * button asks the owning TabbedDisplayPane to redraw its graph using the chosen count.
 * initComboFiles fills the combo from the count HTTPFileReader recorded in its last load, so the
 * choices reflect the most recent memory fetch.
 */
package com.fenterix.nms.tools.monitor.client;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class MemoryBasePanel extends JPanel {

	JComboBox filesComboBox = new JComboBox();

	JLabel computeLabel = new JLabel();

	JLabel filesLabel = new JLabel();

	JButton goButton = new JButton();

	FlowLayout flowLayout1 = new FlowLayout();

	AreaChart m_AreaChart = null;

	TabbedDisplayPane m_owner;

	public MemoryBasePanel(TabbedDisplayPane owner) {
		try {
			m_owner = owner;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setLayout(flowLayout1);
		computeLabel.setText(Messages.getString("Compute Graph using") + " "); //$NON-NLS-1$ //$NON-NLS-2$
		filesLabel.setText(Messages.getString("Files")); //$NON-NLS-1$
		goButton.setText(Messages.getString("GO")); //$NON-NLS-1$
		goButton.setMnemonic('G');
		goButton.setPreferredSize(new Dimension(80, 24));
		filesComboBox.setPreferredSize(new Dimension(80, 24));
		goButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				goButton_actionPerformed(e);
			}
		});

		flowLayout1.setAlignment(FlowLayout.RIGHT);
		this.add(computeLabel, null);
		this.add(filesComboBox, null);
		this.add(filesLabel, null);
		this.add(goButton, null);
		this.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
	}

	void goButton_actionPerformed(ActionEvent e) {
		try {
			// The item is the count as a string such as "3", or null when the combo is empty. Any
			// exception from the owner is reported in an error dialog.
			String str = (String) filesComboBox.getSelectedItem();
			System.err.println(" Files Needed " + str); //$NON-NLS-1$
			m_owner.fireGraphChangeEvent(str, 1);

		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, Messages
					.getString("Error Retriving Server Information"), Messages.getString("Error"), //$NON-NLS-1$ //$NON-NLS-2$
					JOptionPane.ERROR_MESSAGE);
		}
	}

	public void initComboFiles(final int selectedIndex) {
		// Values below 1 leave the combo untouched. With 4 files and selectedIndex 2, the items
		// are "1" to "4" and "2" is chosen. A selectedIndex above the file count makes
		// setSelectedIndex throw IllegalArgumentException.
		if (selectedIndex < 1) {
			return;
		}
		filesComboBox.removeAllItems();
		int i = HTTPFileReader.getNumberOfFiles();
		for (int j = 0; j < i; j++) {
			filesComboBox.addItem(j + 1 + ""); //$NON-NLS-1$
		}
		filesComboBox.setSelectedIndex(selectedIndex - 1);
	}
}
