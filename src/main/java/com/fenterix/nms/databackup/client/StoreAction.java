/*
 * Drives the client's backup screens and requests over a shared CommandClient. process dispatches
 * on a command constant, sends the matching request string and reads the reply within the same
 * call. Results are kept in shared state on this object, namely the data table, tree model and
 * current BackupInfo, which the dialogs built here read back. STORE and RESTORE run on a new
 * thread through run, which relies on sCommand and the UIResult set just before.
 */
package com.fenterix.nms.databackup.client;

import com.fenterix.nms.databackup.common.MgProperties;
import com.fenterix.nms.databackup.common.inf.IDataTable;
import com.fenterix.nms.databackup.common.model.BackupInfo;
import com.fenterix.nms.databackup.common.model.BackupItem;

import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

/**
 * 
 * <p>
 * Store/Restore operation actions
 * </p>
 * 
 */
public class StoreAction implements Runnable {

	private CommandClient cc;

	private TreeModel tmTree;

	private IDataTable dataTable;

	private BackupInfo bi;

	private JFrame frameParent;

	/**
	 * Last command passed to process; run reads it on the worker thread to choose between store
	 * and restore.
	 */
	private String sCommand;
	
	/**
	 * Result window for STORE/RESTORE, handed to the CommandClient as the IWriteResult that
	 * receives progress text.
	 */
	private UIResult ui;
	
	public static final String DELETE = "DELETE";
	
	public static final String SHOW_STOREUI = "SHOW_STOREUI";

	public static final String SHOW_RESTOREUI = "SHOW_RESTOREUI";

	public static final String SHOW_STOREDLIST = "SHOW_STOREDLIST";

	public static final String REFRESH_STOREDLIST = "REFRESH_STOREDLIST";

	public static final String STORE = "STORE";

	public static final String RESTORE = "RESTORE";

	public StoreAction(CommandClient cc) {
		this.cc = cc;
	}

	/**
	 * Executes the given command: delete, refresh or show the stored list,
	 * show the store/restore UI, or start a store/restore and show its result
	 * 
	 * @param sCommand
	 */
	public void process(String sCommand) {
		// Set before dispatch so that run can see it; a later process call, such as the refresh
		// after a store, overwrites it.
		setCommand(sCommand);
		if (DELETE.equals(sCommand)) {
			try {
				// Sends the command, then the current BackupInfo stamped with the user and IP from
				// ClientEnv. A non-null String reply is shown as a message, and the list is
				// refreshed either way.
				getCommandClient().writeObject("delete");
				getBackupInfo().setUserName(ClientEnv.getInstance().getUserName());
				getBackupInfo().setClientIP(ClientEnv.getInstance().getClientIP());
				// Forces the stamped BackupInfo to be serialized in full even if the same object
				// was written before.
				getCommandClient().getObjectOutputStream().reset();
				getCommandClient().writeObject(getBackupInfo());
				String sResult = (String)getCommandClient().readObject();
				if (sResult != null) {
					JOptionPane.showMessageDialog(getParent(), sResult);
				}

				refresh();
				
			} catch (Exception e) {
				System.out.println(MgProperties
						.getResourceString("Communicate error"));
				System.out.println(e);
				e.printStackTrace();
			}
			
		} else if (REFRESH_STOREDLIST.equals(sCommand)) {
			try {
				refresh();
			} catch (Exception e) {
				System.out.println(MgProperties
						.getResourceString("Communicate error"));
				System.out.println(e);
				e.printStackTrace();
			}
		} else if (SHOW_STOREDLIST.equals(sCommand)) {
			try {

				// Columns are fetched and the data table is created before refresh, because
				// refresh writes rows into that table.
				getCommandClient().writeObject("getColumns");
				List<com.fenterix.nms.databackup.common.model.KeyValue> lstColumn = (List<com.fenterix.nms.databackup.common.model.KeyValue>) getCommandClient()
						.readObject();

				UBaseTableAdaptor adaptor = new UBaseTableAdaptor(lstColumn);
				setDataTable(adaptor);
				refresh();
									
				UIShowStoredList ui = new UIShowStoredList(
						this);
				ui.show();

			} catch (Exception e) {
				System.out.println(MgProperties
						.getResourceString("Communicate error"));
				System.out.println(e);
				e.printStackTrace();
			}

		} else if (SHOW_STOREUI.equals(sCommand)) {

			List<BackupItem> lst = null;
			try {
				getCommandClient().writeObject("getAllModules");
				Object o = getCommandClient().readObject();
				// A String reply is shown as a message in place of the module list; any other
				// reply is taken as a list of BackupItem.
				if (o instanceof String) {
					JOptionPane.showMessageDialog(getParent(), (String) o);
					return;
				}

				lst = (List) o;

			} catch (Exception e) {
				System.out.println(MgProperties
						.getResourceString("Communicate error"));
				System.out.println(e);
				e.printStackTrace();
				return;
			}

			// The root holds a String so that CheckRender treats it as the group node; each child
			// holds one BackupItem.
			DefaultMutableTreeNode node = new DefaultMutableTreeNode();
			node.setUserObject(MgProperties.getResourceString("Module list"));

			for (int i = 0; i < lst.size(); i++) {
				DefaultMutableTreeNode nodeModule = new DefaultMutableTreeNode();

				BackupItem bi = lst.get(i);
				nodeModule.setUserObject(bi);

				node.add(nodeModule);
			}

			TreeModel model = new DefaultTreeModel(node);
			setTreeModel(model);

			UIShowStore ui = new UIShowStore(this);
			ui.setNextAction(STORE);
			ui.show();

		} else if (SHOW_RESTOREUI.equals(sCommand)) {

			DefaultMutableTreeNode node = new DefaultMutableTreeNode();
			node.setUserObject(MgProperties.getResourceString("Module list"));

			// Restore builds the tree from the items of the BackupInfo already set on this action,
			// unchecking each item so nothing starts selected.
			List<BackupItem> lst = getBackupInfo().getBackupItems();
			for (int i = 0; i < lst.size(); i++) {
				DefaultMutableTreeNode nodeModule = new DefaultMutableTreeNode();
				BackupItem bi = lst.get(i);

				// reset the value
				bi.setSelected(false);

				nodeModule.setUserObject(bi);

				node.add(nodeModule);
			}

			TreeModel model = new DefaultTreeModel(node);
			setTreeModel(model);

			UIShowStore ui = new UIShowStore(this);
			ui.setNextAction(RESTORE);
			ui.show();

		} else if (STORE.equals(sCommand)) {
			ui = new UIResult(this, getParent(), MgProperties
					.getResourceString("Store Result"));
			// The thread is started before show, so the transfer runs while the result window is
			// displayed.
			new Thread(this).start();
			ui.show();
		} else if (RESTORE.equals(sCommand)) {
			ui = new UIResult(this, getParent(), MgProperties
					.getResourceString("Restore Result"));
			new Thread(this).start();
			ui.show();
		}
	}

	public void run() {

		if (STORE.equals(sCommand)) {

			// On success the stored list is reloaded through process, which also changes sCommand
			// to REFRESH_STOREDLIST; restore does no refresh.
			String sResult = getCommandClient().doStore(getBackupInfo(), ui);
			if (sResult != null) {
				JOptionPane.showMessageDialog(getParent(), sResult);
				System.out.println(sResult);
			} else {
				// refresh
				process(StoreAction.REFRESH_STOREDLIST);
			}
		}

		if (RESTORE.equals(sCommand)) {
			String sResult = getCommandClient().doRestore(getBackupInfo(), ui);
			if (sResult != null) {
				JOptionPane.showMessageDialog(getParent(), sResult);
				System.out.println(sResult);
			}
		}

	}

	public void setBackupInfo(BackupInfo bi) {
		this.bi = bi;
	}

	public BackupInfo getBackupInfo() {
		return bi;
	}

	public void setTreeModel(TreeModel tmTree) {
		this.tmTree = tmTree;
	}

	public TreeModel getTreeModel() {
		return tmTree;
	}

	public void setDataTable(IDataTable dataTable) {
		this.dataTable = dataTable;
	}

	public IDataTable getDataTable() {
		return dataTable;
	}

	public CommandClient getCommandClient() {
		return cc;
	}

	public void setParent(JFrame frameParent) {
		this.frameParent = frameParent;
	}

	public JFrame getParent() {
		return frameParent;
	}

	public void setCommand(String sCommand) {
		this.sCommand = sCommand;
	}

	/**
	 * Sends "getStoredList" and pushes the returned BackupInfo list into the current data table,
	 * which must already have been set by SHOW_STOREDLIST, or a NullPointerException is thrown.
	 */
	private void refresh() throws Exception {

		getCommandClient().writeObject("getStoredList");
		List<BackupInfo> lstBackupInfo = (List<BackupInfo>) getCommandClient()
				.readObject();

		getDataTable().setBackupInfo(lstBackupInfo);
	}
}
