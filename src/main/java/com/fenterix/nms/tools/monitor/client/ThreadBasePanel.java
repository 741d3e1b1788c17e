/*
 * Bottom bar of the thread chart tab: a combo of numbers 1 to N and a GO button that asks the
 * owning TabbedDisplayPane to redraw the thread chart with the chosen number. initComboFiles
 * refills the combo from HTTPThreadFileReader's file count and selects the entry matching the
 * number the current chart used.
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

public class ThreadBasePanel extends JPanel {
	JComboBox filesComboBox = new JComboBox();
	JLabel computeLabel = new JLabel();
	JLabel filesLabel = new JLabel();
	JButton goButton = new JButton();
	FlowLayout flowLayout1 = new FlowLayout();
	AreaChart m_AreaChart = null;
	/**
	 * Receives the graph requests; assigned before jbInit so the GO listener always has an owner.
	 */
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
		computeLabel.setText(Messages.getString("Compute Graph using")+" ");
		filesLabel.setText(Messages.getString("Files"));
		goButton.setText(Messages.getString("GO"));
		goButton.setMnemonic('G');
		goButton.setPreferredSize(new Dimension(80,24));
		filesComboBox.setPreferredSize(new Dimension(80,24));
		goButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				goButton_actionPerformed(e);

			}
		});
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		this.add(computeLabel,null);
		this.add(filesComboBox, null);
		this.add(filesLabel, null);
		this.add(goButton, null);

		setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));

	}

	/**
	 * An empty combo yields a null selection, which makes parsing in the owner throw; that
	 * exception lands in this catch and shows an error dialog.
	 */
	void goButton_actionPerformed(ActionEvent e) {
		try {
			String str = (String) filesComboBox.getSelectedItem();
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
	 * Values below 1 leave the combo untouched. Otherwise it lists "1" to "N" for N files and
	 * selects index selectedIndex-1, so 3 selects "3"; a value above N makes setSelectedIndex
	 * throw IllegalArgumentException.
	 */
	public void initComboFiles(int selectedIndex) {
		if(selectedIndex < 1) {
			return;
		}
		filesComboBox.removeAllItems();
		int i = HTTPThreadFileReader.getNumberOfFiles();
		for(int j = 0;j<i;j++){
			filesComboBox.addItem(j+1+"");
		}
		filesComboBox.setSelectedIndex(selectedIndex-1);
	}

}
