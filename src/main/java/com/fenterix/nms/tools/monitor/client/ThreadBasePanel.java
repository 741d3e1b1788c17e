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
 * Bar under the thread chart: the combo picks how many files the graph is computed from, and GO
 * redraws it.
 */
public class ThreadBasePanel extends JPanel {
	JComboBox jComboBox2 = new JComboBox();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JButton jButton1 = new JButton();
	FlowLayout flowLayout1 = new FlowLayout();
	AreaChart m_AreaChart = null;
	TabbedDisplayPane m_owner;

	public ThreadBasePanel(TabbedDisplayPane owner) {
		try {
			m_owner = owner;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setLayout(flowLayout1);
		jLabel1.setText(Messages.getString("Compute Graph using")+" ");
		jLabel2.setText(Messages.getString("Files"));
		jButton1.setText(Messages.getString("GO"));
		jButton1.setMnemonic('G');
		jButton1.setPreferredSize(new Dimension(80,24));
		jComboBox2.setPreferredSize(new Dimension(80,24));
		jButton1.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				jButton1_actionPerformed(e);

			}
		});
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		this.add(jLabel1,null);
		this.add(jComboBox2, null);
		this.add(jLabel2, null);
		this.add(jButton1, null);

		setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));

	}

	/**
	 * Passes the selected count as text; any exception from the redraw is printed and reported in
	 * an error dialog.
	 */
	void jButton1_actionPerformed(ActionEvent e) {
		try {
			String str = (String) jComboBox2.getSelectedItem();
			System.err.println(" Files Needed "+str);
			// 2 selects the thread graph in TabbedDisplayPane.fireGraphChangeEvent
			m_owner.fireGraphChangeEvent(str,2);
		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, Messages
					.getString("Error Retrieving Server Information"),
					Messages.getString("Error"),JOptionPane.ERROR_MESSAGE);
			return;
		}

	}
	/**
	 * selectedIndex is 1-based; values below 1 leave the combo unchanged. With 3 files and
	 * selectedIndex 2 the items are "1", "2", "3" and "2" is selected. A selectedIndex above the
	 * file count makes setSelectedIndex throw IllegalArgumentException.
	 */
	public void initComboFiles(int selectedIndex) {
		if(selectedIndex < 1) {
			return;
		}
		// Rebuilt on every call so the items follow the current number of files.
		jComboBox2.removeAllItems();
		int i = HTTPThreadFileReader.getNumberOfFiles();
		for(int j = 0;j<i;j++){
			jComboBox2.addItem(j+1+"");
		}
		jComboBox2.setSelectedIndex(selectedIndex-1);
	}

}
