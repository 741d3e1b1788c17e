/*
 * Modal dialog, owned by the main application frame, that hosts the site manager panel. After
 * constructing it, callers call installandRefreshView with a remote site manager. That call builds
 * the view and panel, appends the close button, makes it the default button, and loads the site
 * data; a failure propagates to the caller. The close button hides and disposes the dialog.
 */
package com.fenterix.tools.sitemgr.client;

import com.fenterix.inms.topoui.Main;
import com.fenterix.tools.sitemgr.client.ui.Messages;
import com.fenterix.tools.sitemgr.client.ui.SiteMgrPanel;
import com.fenterix.tools.sitemgr.client.ui.SiteMgrView;
import com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

public class SiteMgrFrame extends JDialog implements ActionListener {

	public SiteMgrFrame() {
		super(Main.getInstance().getMainFrame());
		setTitle(Messages.getString("SiteMgrFrame.SiteManager"));
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setSize(600, 400);
		setModal(true);
	}

	public void installandRefreshView(SiteMgrIntf siteMgr) throws Exception {
		SiteMgrView siteMgrView = new SiteMgrView(siteMgr);
		SiteMgrPanel siteMgrPanel = new SiteMgrPanel(siteMgrView);
		siteMgrPanel.appendAction(getBtClose());
		setContentPane(siteMgrPanel);
		// The root pane is looked up only after the panel becomes the content pane, because before
		// that the button has no root pane.
		JRootPane rootpane = SwingUtilities.getRootPane(btClose);
		if (rootpane != null) {
			rootpane.setDefaultButton(btClose);
		}
		siteMgrView.refresh();
	}

	private JButton btClose = null;

	private JButton getBtClose() {
		if (btClose == null) {
			btClose = new JButton(Messages.getString("SiteMgrFrame.Close"));
			btClose.setPreferredSize(new Dimension(80, 24));
			btClose.addActionListener(this);
			btClose.setMnemonic('C');
		}
		return btClose;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == getBtClose()) {
			setVisible(false);
			dispose();
		}
	}

}
