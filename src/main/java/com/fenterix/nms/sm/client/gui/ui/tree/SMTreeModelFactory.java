/*
 * Builds the fixed Security Manager tree: a root with User, Role, MOD and Session children, each
 * wrapping an SMTreeObject that carries its icon and right-click popup menu. The menus are filled
 * from actions held by SMActionRepository, and the User menu's create action is disabled when the
 * server options say the user may only view. Each node built is also stored by name in
 * fNodeHashtable, which SMGuideTree reads through getTreeNodeById to select a category.
 */
package com.fenterix.nms.sm.client.gui.ui.tree;

import com.fenterix.nms.sm.client.api.ClientMgrClient;
import com.fenterix.nms.sm.client.common.SMConstant;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.misc.SMActionRepository;
import com.fenterix.nms.sm.client.gui.misc.SMIconRepository;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public class SMTreeModelFactory implements ITreeModelFactory, SMIconRepository, SMConstant, Constants {
    /**
     * Maps node names to the nodes from the latest createTreeRootNode call, and a second call
     * replaces each of the five entries with new nodes.
     */
    Hashtable fNodeHashtable = new Hashtable(5);

    /**
     * Construct tree model
     *
     * @param factory node factory pattern interface
     * @return newly constructed tree root node
     */
    public TreeNode createTreeRootNode(ITreeNodeFactory factory) {
        //when set, the User, MOD and Session nodes are not added to the root
        boolean eaaMode = false;

        MutableTreeNode rootNode = null;
        SMTreeObject rootObject = null;

        // The root is given no popup menu, so a right-click on it gets null from
        // DefaultTreeNode.getPopupMenu and DefaultGuideTree shows no menu.
        rootObject = new SMTreeObject("Security Manager", rootIcon);
        rootObject.setRoot(true);
        rootNode = factory.createTreeNode(rootObject);

        SMTreeObject userObject = new SMTreeObject("User", userIcon);
        userObject.setPopupMenu(createUserPopupMenu());
        MutableTreeNode userNode = factory.createTreeNode(userObject);
        if (!eaaMode) {
            // Appending at getChildCount keeps the children in creation order: User at index 0,
            // Role 1, MOD 2, Session 3.
            rootNode.insert(userNode, rootNode.getChildCount());
        }

        SMTreeObject roleObject = new SMTreeObject("Role", roleIcon);
        roleObject.setPopupMenu(createRolePopupMenu());
        MutableTreeNode roleNode = factory.createTreeNode(roleObject);
        rootNode.insert(roleNode, rootNode.getChildCount());

        SMTreeObject modObject = new SMTreeObject("MOD", modIcon);
        modObject.setPopupMenu(createModPopupMenu());
        MutableTreeNode modNode = factory.createTreeNode(modObject);
        if (!eaaMode) {
            rootNode.insert(modNode, rootNode.getChildCount());
        }

        SMTreeObject sessionObject = new SMTreeObject("Session", sessionIcon);
        sessionObject.setPopupMenu(createSessionPopupMenu());
        MutableTreeNode sessionNode = factory.createTreeNode(sessionObject);
        if (!eaaMode) {
            rootNode.insert(sessionNode, rootNode.getChildCount());
        }

        // These keys are the names SMGuideTree maps its handlers to, and any other name makes
        // getTreeNodeById fall back to the root.
        fNodeHashtable.put("Security Manager", rootNode);
        fNodeHashtable.put("User", userNode);
        fNodeHashtable.put("Role", roleNode);
        fNodeHashtable.put("MOD", modNode);
        fNodeHashtable.put("Session", sessionNode);

        return rootNode;
    }

    //creates a popup menu for the MOD tree node
    private JPopupMenu createModPopupMenu() {
        JPopupMenu popupMenu = new JPopupMenu();
        addMenuItem(popupMenu, SMActionRepository.getInstance().getAction(CREATEMOD_HANDLER));
        popupMenu.addSeparator();
        addMenuItem(popupMenu, SMActionRepository.getInstance().getAction(REFRESHMOD_HANDLER));

        return popupMenu;
    }

    //creates a popup menu for the Role tree node
    private JPopupMenu createRolePopupMenu() {
        JPopupMenu popupMenu = new JPopupMenu();
        addMenuItem(popupMenu, SMActionRepository.getInstance().getAction(CREATEROLE_HANDLER));
        popupMenu.addSeparator();
        addMenuItem(popupMenu, SMActionRepository.getInstance().getAction(REFRESHROLE_HANDLER));

        return popupMenu;
    }

    //creates a popup menu for the Session tree node
    private JPopupMenu createSessionPopupMenu() {
        JPopupMenu popupMenu = new JPopupMenu();
        addMenuItem(popupMenu, SMActionRepository.getInstance().getAction(REFRESHSESSION_HANDLER));

        return popupMenu;
    }

    //creates a popuop menu for the User tree node
    private JPopupMenu createUserPopupMenu() {
        JPopupMenu popupMenu = new JPopupMenu();
        addMenuItem(popupMenu, SMActionRepository.getInstance().getAction(CREATEUSER_HANDLER));
        popupMenu.addSeparator();
        try {
            // Disabling the action also greys out the User menu item added above, because a menu
            // item built from an Action follows its enabled state. On RemoteException the trace is
            // printed and the action keeps its current state.
            if (canOnlyView()) {
                SMActionRepository.getInstance().getAction(CREATEUSER_HANDLER).setEnabled(false);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        addMenuItem(popupMenu, SMActionRepository.getInstance().getAction(REFRESHUSER_HANDLER));

        return popupMenu;
    }

    //whether the user may only view the configuration instead of changing it
    private boolean canOnlyView() throws RemoteException {
        // The option is trimmed and parsed: a missing key defaults to "0" and gives false, while
        // any other integer such as "1" gives true. A non-numeric value throws
        // NumberFormatException, which propagates out of createUserPopupMenu.
        Properties pro = ClientMgrClient.getInstance().getPropertyOfOption();
        String allowLogin = pro.getProperty("UserCanOnlyView", "0");
        if (Integer.parseInt(allowLogin.trim()) == 0) {
            return false;
        }
        return true;
    }

    /**
     * Copies the action's accelerator and mnemonic onto the new item only when they have the
     * expected types, and values of any other type are ignored.
     */
    protected JMenuItem addMenuItem(JPopupMenu aMenu, AbstractAction aAction) {
        JMenuItem item = aMenu.add(aAction);

        Object accelerator = aAction.getValue(AbstractAction.ACCELERATOR_KEY);
        if ((accelerator != null) && (accelerator instanceof KeyStroke))
            item.setAccelerator((KeyStroke) accelerator);

        Object mnemonic = aAction.getValue(AbstractAction.MNEMONIC_KEY);
        if ((mnemonic != null) && (mnemonic instanceof Integer))
            item.setMnemonic(((Integer) mnemonic).intValue());

        return item;
    }

    public MutableTreeNode getTreeNodeById(String id) {
        // Unknown ids resolve to the root node, so once the table is filled this does not return
        // null, while before createTreeRootNode has run it does.
        if (fNodeHashtable.containsKey(id))
            return (MutableTreeNode) fNodeHashtable.get(id);
        else
            return (MutableTreeNode) fNodeHashtable.get("Security Manager");
    }

    /**
     * Returns the table itself, so changes made by the caller affect later getTreeNodeById
     * lookups.
     */
    public Hashtable getTreeNodeHashtable() {
        return fNodeHashtable;
    }

}
