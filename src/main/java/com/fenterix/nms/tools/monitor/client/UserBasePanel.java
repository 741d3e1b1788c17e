/*
 * Bar beneath a UserTable that shows how many session rows it holds and offers Retrieve and Force
 * Logout buttons. Both actions read the node and depth selected in the NetworkTreePanel. They load
 * rows for that node from UserMngr.getAllLoggedUsers, empty the table and refill it, then refresh
 * the count field. Force Logout also requires an administrator session, a selected row and a
 * confirmation. Only then does it end that row's session before reloading.
 */
package com.fenterix.nms.tools.monitor.client;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.sm.client.api.AuthManagementClient;
import com.fenterix.nms.tools.monitor.client.user.UserMngr;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UserBasePanel extends JPanel {
    JButton forceLogoutButton = new JButton();

    JButton retrieveButton = new JButton();

    UserTable userTable;

    UserMngr userMngr;

    JDialog jd = new JDialog();

    JFrame parent;

    FlowLayout flowLayout1 = new FlowLayout(FlowLayout.RIGHT);

    NetworkTreePanel m_NetTreePanel;

    JTextField userCountField = new JTextField();

    JLabel userCountLabel = new JLabel();

    /**
     * The collaborators are stored before jbInit so the button handlers can reach them; an
     * exception from jbInit is only printed, leaving the panel partly built.
     */
    public UserBasePanel(JFrame parent, UserTable userTable, NetworkTreePanel netTreePanel) {
        try {
        	this.userTable= userTable;
        	this.parent = parent;
        	this.m_NetTreePanel = netTreePanel;
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {

        setLayout(new BorderLayout());
        userMngr = new UserMngr();
        retrieveButton.setText(Messages.getString("Retrieve"));
        forceLogoutButton.setText(Messages.getString("Force Logout"));
        forceLogoutButton.setMnemonic('F');
        retrieveButton.setMnemonic('R');
        forceLogoutButton.setPreferredSize(new Dimension(100, 24));
        retrieveButton.setPreferredSize(new Dimension(100, 24));
        forceLogoutButton.setMargin(new Insets(2, 0, 0, 0));
        retrieveButton.setMargin(new Insets(2, 0, 0, 0));
        forceLogoutButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                forceLogoutButton_actionPerformed(e);
            }
        });
        retrieveButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                retrieveButton_actionPerformed(e);
            }
        });
        JPanel countPane = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel btnPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        userCountLabel.setText(Messages.getString("User Count:") + " ");
        // Blank placeholder text until updateUserCount first runs after a retrieval.
        userCountField.setText("        ");
        userCountField.setPreferredSize(new Dimension(80, 21));
        userCountField.setEditable(false);
        countPane.add(userCountLabel, null);
        countPane.add(userCountField, null);
        btnPane.add(forceLogoutButton, null);
        btnPane.add(retrieveButton, null);        
        // The count field sits at the left edge and both buttons at the right.
        add(countPane, BorderLayout.WEST);
        add(btnPane, BorderLayout.EAST);
    }
    /**
     * Writes the table's row count with a leading space, e.g. 3 rows gives " 3".
     */
    public void updateUserCount()
    {
    	int count = userTable.getRowCount();
    	userCountField.setText(" "+count+"");
    }
     /**
      * Nothing happens when no tree node is selected or the root labelled "Network" is selected;
      * otherwise the table is emptied and refilled for that node and its depth.
      */
     private void retrieveButton_actionPerformed(ActionEvent e) {
     	String node = m_NetTreePanel.getSelectedObject();
		if (node == null || node.equals(Messages.getString("Network"))) {
			return;
		}
		int depth = m_NetTreePanel.getSelectedObjectDepth();
		if (userTable.getRowCount() > 0) {
			// Row 0 is deleted on every pass because the remaining rows shift up after each
			// delete.
			while (userTable.getRowCount() > 0) {
				userTable.deleteRow(userTable.getTargetByRow(0));
			}
		}
		userTable.setRows(userMngr.getAllLoggedUsers(node, depth));
		updateUserCount();
	}

    private void forceLogoutButton_actionPerformed(ActionEvent e) {
        AuthManagementClient authClient = new AuthManagementClient(
    	    ClientCommonStore.getInstance().getSessionKey());
        // The administrator check comes first, so a user without privilege gets that message even
        // with no row selected.
        if (!authClient.isAdministrator()) {
            JOptionPane.showMessageDialog(null, Messages.getString("No privilege"));
            return;
        }
    	String node = m_NetTreePanel.getSelectedObject();
    	int depth = m_NetTreePanel.getSelectedObjectDepth();
        int i = userTable.getSelectedRow();
        if(i<0) {
        	JOptionPane.showMessageDialog(parent, Messages.getString("Please Select a Row"));
            return;
        }        
        // Each row target is the String[] built by UserMngr.getAllLoggedUsers: index 0 is the user
        // name and index 5 the session ID, which UserTable does not display.
        String[] str = (String[])userTable.getTargetByRow(i);
        String sessionID = str[5];
        String userID = str[0];
        System.out.println(" user ID "+userID);
        System.out.println(" sessionID "+sessionID);
        int ret = JOptionPane.showConfirmDialog(parent, Messages.getString("Sure you want to force log-out")
                + " " + userID, Messages.getString("KILL USER SESSION"),
                JOptionPane.YES_NO_OPTION);
        // JOptionPane defines OK_OPTION and YES_OPTION as the same value 0, so choosing Yes goes
        // ahead.
        if(ret==JOptionPane.OK_OPTION)
        {        
            userMngr.forceUserLogout(sessionID);
			if (userTable.getRowCount() > 0) {
				while (userTable.getRowCount() > 0) {
					userTable.deleteRow(userTable.getTargetByRow(0));
				}
			}
			// The reload uses the node and depth read before the dialog, even if the tree
			// selection changed while it was open.
			userTable.setRows(userMngr.getAllLoggedUsers(node, depth));
			updateUserCount();
        }       
    }
     
    

}
