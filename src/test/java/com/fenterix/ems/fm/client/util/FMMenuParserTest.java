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

    /**
     * buildMenu fills the static FMMenuParser.actionIdsHash as a side effect, and every check
     * below reads that table, so this call comes first.
     */
    @Test
    public void everyActionOfTheFileIsRegisteredAndReachesTheController() throws Exception {
        JMenuBar bar = FMMenuParser.buildMenu("alarm");
        assertTrue(FMMenuParser.actionIdsHash.size() > 20);
        // Identity rather than equality: Actions must look ids up in the very table the parser
        // filled, not in a copy.
        assertTrue(Actions.getActionIdHashTable() == FMMenuParser.actionIdsHash);
        for (Enumeration e = FMMenuParser.actionIdsHash.keys(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            Properties p = (Properties) FMMenuParser.actionIdsHash.get(name);
            // Each key must name a public static field of Actions whose value is the id the file
            // registered; getField throws NoSuchFieldException for a name Actions lacks, which
            // fails the test.
            assertEquals(Actions.class.getField(name).get(null), p.getProperty("actionIdValue"));
            assertNotNull(ActionManager.get(p.getProperty("actionIdValue")));
            // Actions calls the named method on the controller (a submenu's action names none)
            if (p.getProperty("invokeFunctionName") != null) {
                // getMethod with only a name finds a public method taking no arguments, so the
                // controller's handler must be public and parameterless.
                assertNotNull(name, ApplicationController.class.getMethod(p.getProperty("invokeFunctionName")));
            }
        }
        // Menus are found by position in the file: reordering the menus of fmmenu.xml moves
        // Operation off index 2 and breaks this check and the next three lines.
        assertEquals("Operation", bar.getMenu(2).getText());
        JMenu operation = bar.getMenu(2);
        assertEquals("Acknowledge", operation.getItem(1).getText());
        // The item holds the registered Action instance itself, so enabling or disabling it
        // through ActionManager reaches the item.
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
        // An unknown client type gives an empty menu bar, not null and not an exception.
        assertEquals(0, FMMenuParser.buildMenu("nosuchtype").getMenuCount());
    }

    /**
     * The actions OperationPrivilege switches by the user's rights exist (ActionManager.get throws
     * for an unknown id), and the archive submenu of the history and event browsers follows its
     * action archiveAtTime: the privilege disables Archive Now, Archive Schedule and Aging Days
     * together.
     */
    @Test
    public void thePrivilegeSwitchedActionsExistAndTheArchiveSubmenuFollowsItsAction() {
        FMMenuParser.buildMenu("alarm");
        for (String id : new String[] { "configureSeverityAudioId", "archiveAtTime", "archiveAgingDays" }) {
            assertNotNull(id, ActionManager.get(id));
        }
        JMenu settings = FMMenuParser.buildMenu("alarm").getMenu(3);
        boolean audio = false;
        for (int i = 0; i < settings.getItemCount(); i++) {
            audio |= settings.getItem(i).getAction() == ActionManager.get("configureSeverityAudioId");
        }
        assertTrue(audio);
        for (String type : new String[] { "historyalarm", "event" }) {
            JMenu tools = FMMenuParser.buildMenu(type).getMenu(3);
            // The archive submenu has to stay the last item of Tools in both the history and the
            // event menu bars.
            JMenu archive = (JMenu) tools.getItem(tools.getItemCount() - 1);
            assertTrue(archive.getAction() == ActionManager.get("archiveAtTime"));
            assertEquals(3, archive.getItemCount());
            assertTrue(archive.getItem(2).getAction() == ActionManager.get("archiveAgingDays"));
            // ActionManager hands out one shared instance per id, so the action is enabled again
            // at once to leave it as the other cases expect.
            ActionManager.get("archiveAtTime").setEnabled(false);
            assertTrue(!archive.isEnabled());
            ActionManager.get("archiveAtTime").setEnabled(true);
            assertTrue(archive.isEnabled());
        }
    }
}
