/*
 * Builds the File, log and Help menus and fills them with items bound to shared actions from the
 * action repository. The constructor creates the menus before their items, because createMenuItems
 * adds to the menu fields that createMenus sets. Each item copies its accelerator and mnemonic
 * from its action. The search entry in the log menu is a checkbox, kept in a field for
 * getSearchMenuItem.
 */
package com.fenterix.nms.lm.client.gui.ui.main;

import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.misc.LMActionRepository;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * The top menubar of main window; menu labels and mnemonics are read from the
 * resource properties.
 */
public class LMMainMenuBar extends JMenuBar implements Constants
{
    JMenu fFileMenu = null;

    JMenu fLogMenu = null;

    JMenu fHelpMenu = null;

    JCheckBoxMenuItem fSearchMenuItem = null;

    public LMMainMenuBar()
    {
        createMenus();
        createMenuItems();

    }

    /**
     * Each menu's label and mnemonic come from the resource keys built from its base key plus
     * "Label" and "Mnemonic". For example, "LM.File" reads "LM.FileLabel" and "LM.FileMnemonic".
     */
    private void createMenus()
    {
        String text = "LM.File";
        fFileMenu = new JMenu(getString(text));
        fFileMenu.setMnemonic(getMnemonicChar(text).charValue());
        add(fFileMenu);

        text = "LM.LM";
        fLogMenu = new JMenu(getString(text));
        fLogMenu.setMnemonic(getMnemonicChar(text).charValue());
        add(fLogMenu);

        text = "LM.Help";
        fHelpMenu = new JMenu(getString(text));
        fHelpMenu.setMnemonic(getMnemonicChar(text).charValue());
        add(fHelpMenu);
        
    	LMClientUtil.setFont(fFileMenu);
    	LMClientUtil.setFont(fLogMenu);
    	LMClientUtil.setFont(fHelpMenu);
    }

    private void createMenuItems()
    {
        // File menu
        addMenuItem(fFileMenu, LMActionRepository.getInstance().getAction(
                EXPORTCURRENT_HANDLER));
        addMenuItem(fFileMenu, LMActionRepository.getInstance().getAction(
                EXPORTALL_HANDLER));
        fFileMenu.addSeparator();

        addMenuItem(fFileMenu, LMActionRepository.getInstance().getAction(
                PRINT_HANDLER));
        fFileMenu.addSeparator();

        addMenuItem(fFileMenu, LMActionRepository.getInstance().getAction(
                EXITACTION_HANDLER));
        
        // Disabling the shared actions also disables every menu item and button bound to them, so
        // both export entries start greyed out until other code enables the actions.
        LMActionRepository.getInstance().getAction(EXPORTCURRENT_HANDLER).setEnabled(false);
        LMActionRepository.getInstance().getAction(EXPORTALL_HANDLER).setEnabled(false);

        // LM menu

        if(LMClientStore.getInstance().isShowBackupPanel())
        {
            // The backup and backup-policy items, and the separator after them, are added only
            // when the client store says the backup panel is shown.
            addMenuItem(fLogMenu, LMActionRepository.getInstance().getAction(
                	LOG_BACKUP_HANDLER));
            addMenuItem(fLogMenu, LMActionRepository.getInstance().getAction(
            	LOG_BACKUP_POLICY_HANDLER));
            fLogMenu.addSeparator();
        }

        addMenuItem(fLogMenu, LMActionRepository.getInstance().getAction(
                LOG_FILTER_HANDLER));
        fLogMenu.addSeparator();
        addMenuItem(fLogMenu, LMActionRepository.getInstance().getAction(
                LOG_REFRESH_HANDLER));
        // Kept in a field so callers can reach the checkbox and read or set its selected state.
        fSearchMenuItem = addCheckBoxMenuItem(fLogMenu, LMActionRepository
                .getInstance().getAction(LOG_SEARCH_HANDLER));

        // Help menu
        addMenuItem(fHelpMenu, LMActionRepository.getInstance().getAction(
                HELPACTION_HANDLER));
    }

    /**
     * menu.add(action) creates a JMenuItem tied to the action, so its text, icon and enabled state
     * follow the action. The accelerator and mnemonic are copied only when the action holds them
     * with the expected types.
     */
    protected JMenuItem addMenuItem(JMenu menu, AbstractAction action)
    {

        JMenuItem item = menu.add(action);
        LMClientUtil.setFont(item);
        Object accelerator = action.getValue("AcceleratorKey");
        if(accelerator != null && accelerator instanceof KeyStroke)
        {
        	item.setAccelerator((KeyStroke) accelerator);
        }
        Object mnemonic = action.getValue("MnemonicKey");
        if(mnemonic != null && mnemonic instanceof Integer)        
        {
        	item.setMnemonic(((Integer) mnemonic).intValue());
        }
        return item;
    }

    /**
     * Wraps the action in a JCheckBoxMenuItem, adds it to the menu, and copies the accelerator and
     * mnemonic the same way addMenuItem does.
     */
    protected JCheckBoxMenuItem addCheckBoxMenuItem(JMenu menu, AbstractAction action)
    {
        JMenuItem item = new JCheckBoxMenuItem(action);
        menu.add(item);
        LMClientUtil.setFont(item);
        Object accelerator = action.getValue("AcceleratorKey");
        if(accelerator != null && accelerator instanceof KeyStroke)
        {
        	item.setAccelerator((KeyStroke) accelerator);
        }
        Object mnemonic = action.getValue("MnemonicKey");
        if(mnemonic != null && mnemonic instanceof Integer)
        {
        	item.setMnemonic(((Integer) mnemonic).intValue());
        }

        // Fires the search action on every selection change not made by a click, both checking
        // and unchecking, including changes made by setSelected. A click already fires the action
        // through the item itself. The handler id is passed as the command string.
        item.addItemListener( new ItemListener() {
        	public void itemStateChanged(ItemEvent evt) {
        		if (item.getModel().isPressed())
        		{
        			return;
        		}

        		LMActionRepository.getInstance().getAction(LOG_SEARCH_HANDLER).actionPerformed(
        				new ActionEvent(item, 0, 
        						String.valueOf(LOG_SEARCH_HANDLER)));	
        	}
        });

        // The cast holds because item was created as a JCheckBoxMenuItem.
        return (JCheckBoxMenuItem)item;
    }
    
    public JCheckBoxMenuItem getSearchMenuItem()
    {
    	return fSearchMenuItem;
    }

    private String getString(String text)
    {
        return MgProperties.getResourceString(text + "Label");
    }

    /**
     * Uses only the first character of the "Mnemonic" resource string.
     */
    private Character getMnemonicChar(String text)
    {
        return new Character(MgProperties.getResourceString(text + "Mnemonic")
                .charAt(0));
    }
    
    /**
     * Overrides getFont so Swing always gets the shared small font for the bar, whatever setFont
     * was given.
     */
    public Font getFont()
    {
    	return LMClientUtil.SM_FONT;
    }
}
