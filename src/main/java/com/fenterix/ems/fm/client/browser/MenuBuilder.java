package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.client.util.FMMenuParser;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;

/**
 * Builds the menu system for the NMS-Client, consists of functions that
 * construct menus and corresponding menu items as a JMenuBar.
 */
final class MenuBuilder {

    /**
     * Builds the FM-Client Main <tt>JMenuBar</tt>.
     * 
     * @return A JMenuBar for the FM-Client Main Window.
     */
    JMenuBar build() {
        // The key passed to FMMenuParser picks the menu definition. "alarm" is also used by
        // buildToolBar, so the main window's menu bar and toolbar are built from the same key.
        return FMMenuParser.buildMenu("alarm");
    }

    /**
     * Builds the FM-Client History Alarm Win <tt>JMenuBar</tt>.
     * 
     * @return A JMenuBar for the FM-Client History Alarm Window.
     */
    JMenuBar buildHistoryMenu() {
        // "historyalarm" is the same string NmsHistoryPanel returns as its panel type.
        return FMMenuParser.buildMenu("historyalarm");
    }

    /**
     * Builds the FM-Client Event Win <tt>JMenuBar</tt>.
     * 
     * @return A JMenuBar for the FM-Client Event Window.
     */
    JMenuBar buildEventMenu() {
        // "event" is the same string NmsEventPanel returns as its panel type.
        return FMMenuParser.buildMenu("event");
    }

    /**
     * Builds the FM-Client Alarm Win <tt>JToolBar</tt>
     * 
     * @return A JToolBar for the FM-Client Alarm Window.
     */
    public JToolBar buildToolBar() {
        return FMMenuParser.buildToolBar("alarm");
    }

    /**
     * Builds the FM-Client History Win <tt>JToolBar</tt>.
     * 
     * @return A JToolBar for the FM-Client History Alarm Window.
     */
    public JToolBar buildHistoryToolBar() {
        return FMMenuParser.buildToolBar("historyalarm");
    }

    /**
     * Builds the FM-Client Event Win <tt>JToolBar</tt>.
     * 
     * @return A JToolBar for the FM-Client Event Window.
     */
    public JToolBar buildEventToolBar() {
        return FMMenuParser.buildToolBar("event");
    }

    /**
     * Gets via abstracted resource management the values corresponding to the keys.
     * 
     * @param key
     *            Key of the entry sought.
     * @return The entry in the properties.
     */
    private String getString(String key) {
        // Keys are looked up through FMClientUtil, so this class holds no resource bundle of its
        // own.
        return FMClientUtil.getString(key);
    }
}
