/*
 * Builds the fixed log-manager tree: a root LMTreeObject with children for the system, operation
 * and login logs, plus an inventory-log child only when the remote ShowInvLog option is non-zero.
 * Each child gets its own popup menu holding the shared log-refresh action from
 * LMActionRepository. Every created node is also stored in fNodeHashtable under its untranslated
 * name, which getTreeNodeById uses for lookup. Lookups therefore return null until
 * createTreeRootNode has run, and calling it again overwrites the entries with the new nodes.
 */
package com.fenterix.nms.lm.client.gui.ui.tree;

import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.misc.LMActionRepository;
import com.fenterix.nms.lm.client.gui.misc.LMIconRepository;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.sm.client.api.ClientMgrClient;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public class LMTreeModelFactory implements ITreeModelFactory, LMIconRepository, Constants {
	//store all nodes
	Hashtable fNodeHashtable = new Hashtable(5);
	public LMTreeModelFactory() {
	}
	//create root node
	public TreeNode createTreeRootNode(ITreeNodeFactory aNodeFactory) {
		//create root node
		LMTreeObject rootObject = new LMTreeObject("Log Manager", rootIcon);
		//set root
		rootObject.setRoot(true);
		//root tree node
		MutableTreeNode rootNode = aNodeFactory.createTreeNode(rootObject);
		//create child nodes
		//System log
		LMTreeObject sysLogObject = new LMTreeObject("System Log", sysLogIcon);
		// The root object gets no popup menu; only these child objects carry one.
		sysLogObject.setPopupMenu(createSysLogPopupMenu());
		MutableTreeNode sysLogNode = aNodeFactory.createTreeNode(sysLogObject);
		// Inserting at getChildCount appends, so the children appear as system, operation, login,
		// then inventory log.
		rootNode.insert(sysLogNode, rootNode.getChildCount());
		//user operation log
		LMTreeObject userLogObject = new LMTreeObject("Operation Log", userOprLogIcon);
		userLogObject.setPopupMenu(createUserLogPopupMenu());
		MutableTreeNode userLogNode = aNodeFactory.createTreeNode(userLogObject);
		rootNode.insert(userLogNode, rootNode.getChildCount());
		//user logged information
		LMTreeObject loginLogObject = new LMTreeObject("Login Log", sessionIcon);
		loginLogObject.setPopupMenu(createLoginLogPopupMenu());
		MutableTreeNode loginLogNode = aNodeFactory.createTreeNode(loginLogObject);
		rootNode.insert(loginLogNode, rootNode.getChildCount());
		//Inventory log information
		LMTreeObject invLogObject = null;
		MutableTreeNode invLogNode = null;
		// The remote option is read again each time the tree is built.
		if (showInvLog()) {
			invLogObject = new LMTreeObject("Inventory Log", invLogIcon);
			invLogObject.setPopupMenu(createInvLogPopupMenu());
			invLogNode = aNodeFactory.createTreeNode(invLogObject);
			rootNode.insert(invLogNode, rootNode.getChildCount());
		}

		//store it
		fNodeHashtable.put("Log Manager", rootNode);
		// The keys are the untranslated names given to LMTreeObject, not the localized text
		// returned by its toString.
		fNodeHashtable.put("Operation Log", userLogNode);

		fNodeHashtable.put("System Log", sysLogNode);
		fNodeHashtable.put("Login Log", loginLogNode);
		if (invLogNode != null) {
			fNodeHashtable.put("Inventory Log", invLogNode);
		}

		return rootNode;
	}

	/**
	 * Reads the ShowInvLog option, which defaults to "0" when absent; the trimmed value is parsed
	 * as an integer and any non-zero number, such as " 2 ", shows the node. A RemoteException
	 * prints its trace and hides the node, while a non-integer value makes parseInt throw
	 * NumberFormatException out of createTreeRootNode.
	 */
	private boolean showInvLog() {
		Properties p = null;
		try {
			p = ClientMgrClient.getInstance().getPropertyOfOption();
		}
		catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
		String show = p.getProperty("ShowInvLog", "0");
		if (Integer.parseInt(show.trim()) == 0) {
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 * Each builder makes a new menu, but all four add the same LOG_REFRESH_HANDLER action, so the
	 * enabled state and text of that action are shared by every log node's item.
	 */
	private JPopupMenu createSysLogPopupMenu() {
		JPopupMenu popupMenu = new JPopupMenu();
		addMenuItem(popupMenu, LMActionRepository.getInstance().
					getAction(LOG_REFRESH_HANDLER));
		return popupMenu;
	}

	private JPopupMenu createUserLogPopupMenu() {
		JPopupMenu popupMenu = new JPopupMenu();
		addMenuItem(popupMenu, LMActionRepository.getInstance().
					getAction(LOG_REFRESH_HANDLER));
		return popupMenu;
	}

	private JPopupMenu createLoginLogPopupMenu() {
		JPopupMenu popupMenu = new JPopupMenu();
		addMenuItem(popupMenu, LMActionRepository.getInstance().
					getAction(LOG_REFRESH_HANDLER));
		return popupMenu;
	}

	private JPopupMenu createInvLogPopupMenu() {
		JPopupMenu popupMenu = new JPopupMenu();
		addMenuItem(popupMenu, LMActionRepository.getInstance().
					getAction(LOG_REFRESH_HANDLER));
		return popupMenu;
	}

	/**
	 * creates a Menu item and adds it to a JPopupMenu
	 */
	protected JMenuItem addMenuItem(JPopupMenu aMenu, AbstractAction aAction) {
		// JPopupMenu.add builds the item from the action; the accelerator and mnemonic are then
		// copied from the standard Action keys when they hold a KeyStroke and an Integer.
		JMenuItem menuItem = aMenu.add(aAction);
		// get the accelerator key. If the accelerator key is null, no
		// accelerator key is registered with the action
		Object acceleratorKey = aAction.getValue("AcceleratorKey");
		if (acceleratorKey != null && acceleratorKey instanceof KeyStroke) {
			menuItem.setAccelerator( (KeyStroke) acceleratorKey);
		}
		Object mnemonicKey = aAction.getValue("MnemonicKey");
		if (mnemonicKey != null && mnemonicKey instanceof Integer) {
			menuItem.setMnemonic( ( (Integer) mnemonicKey).intValue());
		}
		return menuItem;
	}

	/**
	 * Build Checkbox Menu item and add to a JMenu
	 * @param menu JMenu
	 * @param action AbstractAction
	 * @return JCheckBoxMenuItem
	 */
	protected JCheckBoxMenuItem addCheckBoxMenuItem(JMenu menu,
		AbstractAction action) {
		JMenuItem menuItem = new JCheckBoxMenuItem(action);
		menu.add(menuItem);
		// Unlike addMenuItem, this method also sets the item's font through LMClientUtil.
		LMClientUtil.setFont(menuItem);
		// get the accelerator key. If the accelerator key is null, no
		// accelerator key is registered with the action
		Object acceleratorKey = action.getValue("AcceleratorKey");
		if (acceleratorKey != null && acceleratorKey instanceof KeyStroke) {
			menuItem.setAccelerator( (KeyStroke) acceleratorKey);
		}
		Object mnemonicKey = action.getValue("MnemonicKey");
		if (mnemonicKey != null && mnemonicKey instanceof Integer) {
			menuItem.setMnemonic( ( (Integer) mnemonicKey).intValue());
		}
		// The cast holds because the item was created as a JCheckBoxMenuItem.
		return (JCheckBoxMenuItem) menuItem;
	}

	public MutableTreeNode getTreeNodeById(String nodeId) {
		// Unknown ids fall back to the root entry; for example, "Inventory Log" returns the root
		// node when ShowInvLog is 0.
		if (fNodeHashtable.containsKey(nodeId)) {
			return (MutableTreeNode) fNodeHashtable.get(nodeId);
		}
		return (MutableTreeNode) fNodeHashtable.get("Log Manager");
	}

	public Hashtable getTreeNodeHashtable() {
		// The live table is returned, so changes made by callers affect getTreeNodeById.
		return fNodeHashtable;
	}

}
