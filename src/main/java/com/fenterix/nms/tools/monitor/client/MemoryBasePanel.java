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

/**
 * Toolbar row for choosing how many memory log files feed the chart.
 */
public class MemoryBasePanel extends JPanel {

	JComboBox jComboBox2 = new JComboBox();

	JLabel jLabel1 = new JLabel();

	JLabel jLabel2 = new JLabel();

	JButton jButton1 = new JButton();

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
		jLabel1.setText(Messages.getString("Compute Graph using") + " "); //$NON-NLS-1$ //$NON-NLS-2$
		jLabel2.setText(Messages.getString("Files")); //$NON-NLS-1$
		jButton1.setText(Messages.getString("GO")); //$NON-NLS-1$
		jButton1.setMnemonic('G');
		jButton1.setPreferredSize(new Dimension(80, 24));
		jComboBox2.setPreferredSize(new Dimension(80, 24));
		jButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton1_actionPerformed(e);
			}
		});

		flowLayout1.setAlignment(FlowLayout.RIGHT);
		this.add(jLabel1, null);
		this.add(jComboBox2, null);
		this.add(jLabel2, null);
		this.add(jButton1, null);
		this.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
	}

	void jButton1_actionPerformed(ActionEvent e) {
		try {
			// The count arrives as a string such as "3". With an empty combo it is null.
			String str = (String) jComboBox2.getSelectedItem();
			System.err.println(" Files Needed " + str); //$NON-NLS-1$
			m_owner.fireGraphChangeEvent(str, 1);

		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, Messages
					.getString("Error Retriving Server Information"), Messages.getString("Error"), //$NON-NLS-1$ //$NON-NLS-2$
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Refills the choices 1..N, where N is the file count from the last HTTPFileReader load.
	 * selectedIndex is 1-based, so 3 selects "3". Values below 1 leave the combo untouched. A
	 * value above N makes setSelectedIndex throw IllegalArgumentException.
	 */
	public void initComboFiles(final int selectedIndex) {
		if (selectedIndex < 1) {
			return;
		}
		jComboBox2.removeAllItems();
		int i = HTTPFileReader.getNumberOfFiles();
		for (int j = 0; j < i; j++) {
			jComboBox2.addItem(j + 1 + ""); //$NON-NLS-1$
		}
		jComboBox2.setSelectedIndex(selectedIndex - 1);
	}
}
