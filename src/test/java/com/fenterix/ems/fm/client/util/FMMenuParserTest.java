package com.fenterix.ems.fm.client.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.client.browser.ApplicationController;

import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import org.junit.Test;

/**
 * The alarm browser's menus and tool bars as conf/alert/fmmenu.xml defines them: each action is
 * registered under its Actions id and carried out by a public method of ApplicationController,
 * and each client type gets its own menu bar. Run from the repository root.
 */
public class FMMenuParserTest {

    @Test
    public void everyActionOfTheFileIsRegisteredAndReachesTheController() throws Exception {
        JMenuBar bar = FMMenuParser.buildMenu("alarm");
        assertTrue(FMMenuParser.actionIdsHash.size() > 20);
        assertTrue(Actions.getActionIdHashTable() == FMMenuParser.actionIdsHash);
        for (Enumeration e = FMMenuParser.actionIdsHash.keys(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            Properties p = (Properties) FMMenuParser.actionIdsHash.get(name);
            assertEquals(Actions.class.getField(name).get(null), p.getProperty("actionIdValue"));
            assertNotNull(ActionManager.get(p.getProperty("actionIdValue")));
            // Actions calls the named method on the controller
            assertNotNull(name, ApplicationController.class.getMethod(p.getProperty("invokeFunctionName")));
        }
        assertEquals("Operation", bar.getMenu(2).getText());
        JMenu operation = bar.getMenu(2);
        assertEquals("Acknowledge", operation.getItem(1).getText());
        assertTrue(operation.getItem(1).getAction() == ActionManager.get("alarmAck"));
    }

    @Test
    public void eachClientTypeHasItsMenuAndToolBar() {
        assertEquals(5, FMMenuParser.buildMenu("alarm").getMenuCount());
        JMenuBar history = FMMenuParser.buildMenu("historyalarm");
        assertEquals("Tools", history.getMenu(3).getText());
        JToolBar tools = FMMenuParser.buildToolBar("alarm");
        boolean ack = false;
        for (int i = 0; i < tools.getComponentCount(); i++) {
            if (tools.getComponent(i) instanceof JButton
                && ((JButton) tools.getComponent(i)).getAction() == ActionManager.get("alarmAck")) {
                ack = true;
            }
        }
        assertTrue(ack);
        assertEquals(0, FMMenuParser.buildMenu("nosuchtype").getMenuCount());
    }
}
