/*
 * Builds the system monitor frame as a split pane, with the scrollable NetworkTreePanel on the
 * left and a TabbedDisplayPane on the right. displayServerData forwards a chosen node and its path
 * length to that pane.
 */
package com.fenterix.nms.tools.monitor.client;

import com.fenterix.inms.topoui.Main;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class MainPanel extends JFrame {

	JSplitPane splitPane = new JSplitPane();
	protected NetworkTreePanel netTreePanel = null;
	protected TabbedDisplayPane tabbedDisplayPanel = null;
	JScrollPane scrollPanel;

	public MainPanel() {
		try {
			jbInit();
			System.out.println("Init gui");
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			int screenWidth = (int) screenSize.getWidth();
			int screenHeight = (int) screenSize.getHeight();
			// jbInit has already set the 900x500 size, so on a 1920x1080 screen the frame is
			// placed at (510, 290). The frame cannot be resized.
			this.setLocation(screenWidth / 2 - this.getWidth() / 2,
					screenHeight / 2 - this.getHeight() / 2);
			setIconImage(Main.uiIcon);
			setResizable(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		Container cont = getContentPane();
		netTreePanel = new NetworkTreePanel(this);
		scrollPanel = new JScrollPane(netTreePanel);

		scrollPanel.createHorizontalScrollBar();
		// Built after the tree, so the tree instance exists to be handed to the tab pane.
		tabbedDisplayPanel = new TabbedDisplayPane(this, netTreePanel);

		splitPane.add(scrollPanel, JSplitPane.LEFT);
		splitPane.add(tabbedDisplayPanel, JSplitPane.RIGHT);
		cont.add(splitPane, BorderLayout.CENTER);
		splitPane.setOneTouchExpandable(true);
		this.setVisible(true);
		this.setTitle(Messages.getString("System Monitor"));
		this.setSize(900, 500);
	}

	public void displayServerData(String node, final int pathLen) {
		tabbedDisplayPanel.displayServerData(node, pathLen);
	}
}
