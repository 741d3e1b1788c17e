/*
 * Builds the application's menu bar in three steps run from the constructor: six fixed top-level
 * menus with localized labels and mnemonics, then their items taken from shared actions in the
 * action repository, then optional menus supplied by the server. A server menu whose translated
 * label matches a menu already on the bar is merged into that menu instead of being added again.
 * The parent frame is kept so that custom item actions can run against it.
 */
package com.fenterix.nms.sm.client.gui.ui.main;

import com.fenterix.nms.securitydb.menu.MenuData;
import com.fenterix.nms.securitydb.menu.MenuItemData;
import com.fenterix.nms.sm.client.action.SMMenuItemAction;
import com.fenterix.nms.sm.client.api.ClientMgrClient;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.misc.SMActionRepository;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * SMMainMenuBar creates main menu bar.
 *
 */
public class SMMainMenuBar extends JMenuBar implements Constants {
	JMenu fFileMenu = null;
	JMenu fUserMenu = null;
	JMenu fRoleMenu = null;
	JMenu fModMenu = null;
	JMenu fSessionMenu = null;
	JMenu fHelpMenu = null;
	/**
	 * Frame handed to each custom item's action when that item is chosen.
	 */
	Frame parentFrame = null;

	public SMMainMenuBar(Frame parentFrame) {
		this.parentFrame = parentFrame;
		// Order matters: createMenuItems fills the menu fields set by createMenus, and
		// createCustomMenu runs last so getMenu can find the fixed menus by label and append to
		// them.
		createMenus();
		createMenuItems();
		createCustomMenu();
	}

	private void createMenus() {
		String text = "SM.File";
		// The label key gets "Label" appended, so "SM.File" looks up the resource "SM.FileLabel".
		fFileMenu = new JMenu(getString(text));
		fFileMenu.setMnemonic(getMnemonicChar(text).charValue());
		add(fFileMenu);

		text ="SM.SM.User";
		fUserMenu = new JMenu(getString(text));
		fUserMenu.setMnemonic(getMnemonicChar(text).charValue());
		add(fUserMenu);

		text = "SM.SM.Role";
		fRoleMenu = new JMenu(getString(text));
		fRoleMenu.setMnemonic(getMnemonicChar(text).charValue());
		add(fRoleMenu);

		text = "SM.SM.MOD";
		fModMenu = new JMenu(getString(text));
		fModMenu.setMnemonic(getMnemonicChar(text).charValue());
		add(fModMenu);

		text = "SM.SM.Session";
		fSessionMenu = new JMenu(getString(text));
		fSessionMenu.setMnemonic(getMnemonicChar(text).charValue());
		add(fSessionMenu);

		text = "SM.Help";
		fHelpMenu = new JMenu(getString(text));
		fHelpMenu.setMnemonic(getMnemonicChar(text).charValue());
		add(fHelpMenu);

		SMClientUtil.setFont(fFileMenu);
		SMClientUtil.setFont(fUserMenu);
		SMClientUtil.setFont(fRoleMenu);
		SMClientUtil.setFont(fModMenu);
		SMClientUtil.setFont(fSessionMenu);
		SMClientUtil.setFont(fHelpMenu);
	}

	private void createMenuItems() {
		// Items are built from the shared repository actions, so enabling or disabling an action
		// elsewhere, as the main frame's hidePanels does, changes the matching menu item too.
		addMenuItem(fFileMenu, SMActionRepository.getInstance().getAction(PARAMS_SET_ACTION_HANDLER));
		fFileMenu.addSeparator();
		addMenuItem(fFileMenu, SMActionRepository.getInstance().getAction(EXITACTION_HANDLER));

		addMenuItem(fUserMenu, SMActionRepository.getInstance().getAction(CREATEUSER_HANDLER));
		fUserMenu.addSeparator();
		addMenuItem(fUserMenu, SMActionRepository.getInstance().getAction(MODIFYUSER_HANDLER));
		addMenuItem(fUserMenu, SMActionRepository.getInstance().getAction(DELETEUSER_HANDLER));
		fUserMenu.addSeparator();
		addMenuItem(fUserMenu, SMActionRepository.getInstance().getAction(VIEWUSERLIST_HANDLER));
		fUserMenu.addSeparator();
		addMenuItem(fUserMenu, SMActionRepository.getInstance().getAction(REFRESHUSER_HANDLER));

		addMenuItem(fRoleMenu, SMActionRepository.getInstance().getAction(CREATEROLE_HANDLER));
		fRoleMenu.addSeparator();
		addMenuItem(fRoleMenu, SMActionRepository.getInstance().getAction(MODIFYROLE_HANDLER));
		addMenuItem(fRoleMenu, SMActionRepository.getInstance().getAction(DELETEROLE_HANDLER));
		fRoleMenu.addSeparator();
		addMenuItem(fRoleMenu, SMActionRepository.getInstance().getAction(VIEWROLELIST_HANDLER));
		fRoleMenu.addSeparator();
		addMenuItem(fRoleMenu, SMActionRepository.getInstance().getAction(REFRESHROLE_HANDLER));

		addMenuItem(fModMenu, SMActionRepository.getInstance().getAction(CREATEMOD_HANDLER));
		fModMenu.addSeparator();
		addMenuItem(fModMenu, SMActionRepository.getInstance().getAction(MODIFYMOD_HANDLER));
		addMenuItem(fModMenu, SMActionRepository.getInstance().getAction(DELETEMOD_HANDLER));
		fModMenu.addSeparator();
		addMenuItem(fModMenu, SMActionRepository.getInstance().getAction(VIEWMODLIST_HANDLER));
		fModMenu.addSeparator();
		addMenuItem(fModMenu, SMActionRepository.getInstance().getAction(REFRESHMOD_HANDLER));

		addMenuItem(fSessionMenu, SMActionRepository.getInstance().getAction(DELETESESSION_HANDLER));
		fSessionMenu.addSeparator();
		addMenuItem(fSessionMenu, SMActionRepository.getInstance().getAction(VIEWSESSION_HANDLER));
		addMenuItem(fSessionMenu, SMActionRepository.getInstance().getAction(VIEWSESSIONLIST_HANDLER));
		fSessionMenu.addSeparator();
		addMenuItem(fSessionMenu, SMActionRepository.getInstance().getAction(REFRESHSESSION_HANDLER));

		addMenuItem(fHelpMenu, SMActionRepository.getInstance().getAction(HELPACTION_HANDLER));
	}

    /**
     * addMenuItem sets the font for the JMenuItem to the default.
     * It will also check for accelerator keys and set them accordingly
     */
	protected JMenuItem addMenuItem(JMenu menu, AbstractAction action) {
        // JMenu.add(Action) creates an item bound to the action, so the item's text and enabled
        // state follow the action.
        JMenuItem item = menu.add(action);
        SMClientUtil.setFont(item);
        Object accelerator = action.getValue(AbstractAction.ACCELERATOR_KEY);
        // Only a KeyStroke value is used as the accelerator; any other type is ignored.
        if (accelerator != null && accelerator instanceof KeyStroke) {
            item.setAccelerator((KeyStroke)accelerator);
        }

        Object mnemonic = action.getValue(AbstractAction.MNEMONIC_KEY);
        // The mnemonic is read as an Integer key code; a value of another type leaves the item
        // without a mnemonic.
        if (mnemonic != null && mnemonic instanceof Integer) {
            item.setMnemonic(((Integer)mnemonic).intValue());
        }
        return item;
    }

	private void createCustomMenu() {
		// Any exception from the server calls, remote or not, is printed and leaves the bar with
		// only the fixed menus.
		ClientMgrClient clientApi = new ClientMgrClient();
		Hashtable customMenuBar;
		try {
			boolean isCustomMenuEnabled = clientApi.isCustomMenuEnabled();
			// When custom menus are turned off, the menu bar itself is not fetched.
			if (!isCustomMenuEnabled) {
				return;
			}
			customMenuBar = clientApi.getCustomMenuBar();
		} catch (RemoteException e1) {
			e1.printStackTrace();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		if (customMenuBar == null) {
			return;
		}
		// Only the table's values are used. Hashtable iteration order is unspecified, so new
		// custom menus may be appended in any order relative to each other.
		Iterator itMenu = customMenuBar.values().iterator();

		while (itMenu.hasNext()) {
			MenuData menuData = (MenuData) itMenu.next();

			// The label is translated before lookup because the fixed menus' texts are already
			// translated, so a match is made on display text.
			String menuLabel = MgProperties.getResourceString(menuData.getDisplayLabel());
			JMenu menu = getMenu(menuLabel);

			// A new menu is appended after Help, and its mnemonic is the first character of the
			// given string when that string is non-empty.
			if (menu == null) {
				menu = new JMenu(menuLabel);
				if (menuData.getMnemonic() != null && menuData.getMnemonic().length() > 0) {
					menu.setMnemonic(menuData.getMnemonic().charAt(0));
				}
				add(menu);
			}

			Vector menuItemList = menuData.getMenuItems();
			for (int i = 0; i < menuItemList.size(); i++) {
				MenuItemData menuItemData = (MenuItemData) menuItemList.get(i);
				 // Separators are added as they occur, so item order follows the server's list.
				 if (menuItemData.isSeparator()) {
					 menu.addSeparator();
				 } else {
					final JMenuItem menuItem = new JMenuItem(MgProperties.getResourceString(menuItemData.getDisplayLabel()));
					String actionName = menuItemData.getActionValue();
					final SMMenuItemAction itemAction = SMClientUtil.getSMItemActionClass(actionName);
					// An item whose action name resolves to no action is created but never added,
					// so it does not appear.
					if (itemAction != null) {
						ActionListener actionListener = new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								// The action gets null as its first argument and the frame passed
								// in at construction.
								itemAction.performAction(null, parentFrame);
							}
						};
						menuItem.addActionListener(actionListener);
						menu.add(menuItem);
					}

				 }
			}
		}
	}

	/**
	 * Scans the top-level menus in bar order and returns the first whose text equals the label
	 * exactly, case-sensitive, or null when none does.
	 */
	private JMenu getMenu(String menuLabel) {
		int menuCount = getMenuCount();
		for (int i = 0; i < menuCount; i++) {
			JMenu menu = getMenu(i);
			if (menu.getText().equals(menuLabel)) {
				return menu;
			}
		}
		return null;
	}

	private String getString(String text) {
		return MgProperties.getResourceString(text + "Label");
	}

	private Character getMnemonicChar(String text) {
		// Takes the first character of the "...Mnemonic" resource, for example "SM.HelpMnemonic";
		// an empty resource value makes charAt(0) throw.
		return new Character(MgProperties.getResourceString(text + "Mnemonic").charAt(0));
	}

	/**
	 * Returns the shared client font instead of the look-and-feel font.
	 */
	public Font getFont() {
		return SMClientUtil.SM_FONT;
	}
}
