/*
 * Drives the running topology client end to end against a server started by LoggedInClient.start.
 * The class setup creates a user with role 1 through the server's SMMgr registry entry. One test
 * logs out, logs in as that user through the login form and reopens Alarms until FMClientUtil
 * reports the new name. The other adds a discovery policy through the policy dialog and its group
 * chooser, then reopens the list and looks for the name. Every step polls Swing state with
 * LoggedInClient.waitFor instead of sleeping a fixed time.
 */
package com.fenterix.inms.topoui;

import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.securitydb.UsersMgr;
import com.fenterix.util.swingx.MultiItemSelector;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Joins of the topology client's menu file (conf/inms/INMSClientMenuConfiguration.xml): its
 * client hook resets the alarm client at logout, so that after a login as another user the alarm
 * client serves that user; Topology > Discovery Policies lists the server's policies and adds one
 * with the policy dialog. Needs the MariaDB database of db/setup.sh and a display (Xvfb).
 */
public class TopoClientJoinsTest
{
    /**
     * False when the server could not be started; each test asserts it first, so a failure shows
     * the server output instead of a later null pointer.
     */
    private static boolean inService;
    private static UsersMgr users;
    private static Users user;

    @BeforeClass
    public static void login() throws Exception
    {
        inService = LoggedInClient.start("topojoins");
        if (inService) {
            // SMMgr is looked up in the registry on the local host at the lite server's RMI port.
            users = ((SMMgr) LocateRegistry.getRegistry("127.0.0.1", LoggedInClient.lite.rmiPort).lookup("SMMgr")).getUsersMgrAPI();
            // The remainder keeps the last eight digits of the clock, so names from separate runs
            // rarely clash; a clock of 123456789012 ms gives "hook56789012".
            String name = "hook" + (System.currentTimeMillis() % 100000000L);
            // The password here must match the one the login test types.
            user = users.createUser(name, name, "TopoClientJoinsTest", "hook0001", name, "", 0, 0);
            // Gives the new user role 1, by its numeric ID.
            users.assignRole(1, user.getID());
        }
    }

    @AfterClass
    public static void logout() throws Exception
    {
        // Null when the server did not start or setup failed before the user existed, so there is
        // then nothing to delete.
        if (user != null) {
            users.deleteUser(user.getID());
            // the server drops the user's toolbars and its MIT thread deletes their rows after it: a server
            // stopped before would leave them to a later one, whose DN counters may lag behind them (they
            // are saved every 5 s), so that it refuses root's next toolbars, given the same DNs
            for (String table : new String[] { "CustToolBar", "CustToolBarButton" }) {
                // databaseValue returns the count as a string. The lambda yields null until it
                // reads "0", which makes waitFor keep polling.
                LoggedInClient.waitFor(table + " rows of " + user.getUserID() + " deleted", () -> "0".equals(LoggedInClient.databaseValue(
                        "select count(*) from " + table + " where userName = ?", user.getUserID())) ? Boolean.TRUE : null);
            }
        }
        // Reached only after the deletion waits succeed.
        LoggedInClient.stop();
    }

    /** The showing window of the title, once shown. */
    private static Window window(String title) throws Exception
    {
        // Looks for a showing JDialog or JFrame whose title equals the one given; other window
        // kinds do not match. Returning null makes waitFor try again.
        return LoggedInClient.waitFor(title, () -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && (w instanceof JDialog && title.equals(((JDialog) w).getTitle())
                        || w instanceof JFrame && title.equals(((JFrame) w).getTitle()))) {
                    return w;
                }
            }
            return null;
        });
    }

    private static void click(Window window, String text) throws Exception
    {
        // The button is matched by its exact text and waited for until present. The click is
        // queued with invokeLater so that a modal dialog it opens does not block the test thread.
        AbstractButton button = LoggedInClient.waitFor(text, () -> (AbstractButton) LoggedInClient.findIn(window,
                AbstractButton.class, b -> text.equals(((AbstractButton) b).getText())));
        SwingUtilities.invokeLater(button::doClick);
    }

    @Test
    public void afterLogoutTheAlarmClientServesTheNextUser() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        // The user at start, against which the first alarm client's user name is compared.
        String first = Main.USER_NAME;
        LoggedInClient.clickMenu("Fault Management", "Alarms");
        LoggedInClient.waitFor("the alarm client of " + first, () -> first.equals(FMClientUtil.getUserName()) ? Boolean.TRUE : null);

        SwingUtilities.invokeLater(() -> Main.getInstance().logout(false));
        // The login button is identified by its action command "connect", not by its label.
        AbstractButton login = LoggedInClient.waitFor("the login button", () -> (AbstractButton) LoggedInClient.find(
                AbstractButton.class, c -> "connect".equals(((AbstractButton) c).getActionCommand())));
        // Fields are then searched only inside the login form's window.
        Window form = SwingUtilities.getWindowAncestor(login);
        // JPasswordField extends JTextField, so the user field is the first text field that is not
        // a password field.
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) LoggedInClient.findIn(form, JTextField.class, c -> !(c instanceof JPasswordField))).setText(user.getUserID());
            ((JPasswordField) LoggedInClient.findIn(form, JPasswordField.class, c -> true)).setText("hook0001");
        });
        // Queued rather than waited for, so the test thread can poll while the login proceeds.
        SwingUtilities.invokeLater(login::doClick);
        // A main window counts only once it is showing and Main.USER_NAME is the new user, so the
        // old session's frame is not taken for it.
        LoggedInClient.frame = LoggedInClient.waitFor("the main window", () -> {
            Main main = Main.getInstance();
            JFrame f = main == null ? null : main.getMainFrame();
            return (f != null && f.isShowing() && user.getUserID().equals(Main.USER_NAME)) ? f : null;
        });

        // Passes only once FMClientUtil reports the new user's ID, which shows the alarm client
        // was reset at logout.
        LoggedInClient.clickMenu("Fault Management", "Alarms");
        LoggedInClient.waitFor("the alarm client of " + user.getUserID(),
                () -> user.getUserID().equals(FMClientUtil.getUserName()) ? Boolean.TRUE : null);
    }

    @Test
    public void aDiscoveryPolicyAddedIsListed() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        // The same name scheme as for the user; the finally block deletes the policy by this name.
        String name = "adp" + (System.currentTimeMillis() % 100000000L);
        LoggedInClient.clickMenu("Topology", "Discovery Policies");
        Window policies = window(TextResourceAPI.getString("Discovery Policies"));
        // The try block ensures the delete through the map API runs even when a dialog step fails.
        try {
            click(policies, TextResourceAPI.getString("DiscoveryPolicy_Add"));
            Window add = window(TextResourceAPI.getString("DiscoveryPolicy_Add_Title"));
            List<Component> fields = new ArrayList<Component>();
            SwingUtilities.invokeAndWait(() -> {
                LoggedInClient.collect(add, JTextField.class, fields);
                // Keeps only showing, editable fields and drops the NE type selector. Of the
                // fields left, index 0 takes the name and indices 2 and 3 the address range; index
                // 1 is left unchanged.
                fields.removeIf(f -> !f.isShowing() || !((JTextField) f).isEditable() || f instanceof MultiItemSelector);
                ((JTextField) fields.get(0)).setText(name);
                ((JTextField) fields.get(2)).setText("127.0.0.10");
                ((JTextField) fields.get(3)).setText("127.0.0.20");
            });
            // the NE type, checked in the selector's popup as a user checks it
            MultiItemSelector types = (MultiItemSelector) LoggedInClient.findIn(add, MultiItemSelector.class, c -> true);
            // A single left click at (5, 5) dispatched straight to the selector, as a user's click
            // would arrive, opens its popup.
            SwingUtilities.invokeLater(() -> types.dispatchEvent(new MouseEvent(types, MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
            // Takes the first check box inside any popup menu, that is, the first NE type offered.
            JCheckBox type = LoggedInClient.waitFor("the NE types", () -> (JCheckBox) LoggedInClient.find(JCheckBox.class,
                    c -> SwingUtilities.getAncestorOfClass(JPopupMenu.class, c) != null));
            SwingUtilities.invokeAndWait(() -> {
                // Checks the type and hides the popup in the same event-thread task.
                type.doClick();
                ((JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class, type)).setVisible(false);
            });
            // the group the NEs go to, the physical view
            click(add, "...");
            // The group chooser's tree is the one inside a dialog other than the add dialog.
            JTree groups = LoggedInClient.waitFor("the groups", () -> (JTree) LoggedInClient.find(JTree.class,
                    c -> SwingUtilities.getWindowAncestor(c) != add && SwingUtilities.getWindowAncestor(c) instanceof JDialog));
            // Row 0 is the tree's first row.
            SwingUtilities.invokeAndWait(() -> groups.setSelectionRow(0));
            click(SwingUtilities.getWindowAncestor(groups), "OK");
            // Waits for the chooser to close before OK is pressed on the add dialog.
            LoggedInClient.waitFor("the group chosen", () -> groups.isShowing() ? null : Boolean.TRUE);
            click(add, "OK");
            // The add dialog closing is the sign that OK was accepted.
            LoggedInClient.waitFor("the dialog to close", () -> add.isShowing() ? null : Boolean.TRUE);

            // listed from the server in the window opened again
            SwingUtilities.invokeAndWait(policies::dispose);
            LoggedInClient.clickMenu("Topology", "Discovery Policies");
            // The old list window was disposed first, so this title search cannot return it.
            Window again = window(TextResourceAPI.getString("Discovery Policies"));
            // Passes once some table in the window has the name exactly in column 0 of any row.
            LoggedInClient.waitFor(name + " listed", () -> LoggedInClient.findIn(again, JTable.class, t -> {
                for (int i = 0; i < ((JTable) t).getRowCount(); i++) {
                    if (name.equals(((JTable) t).getValueAt(i, 0))) {
                        return true;
                    }
                }
                return false;
            }));
            SwingUtilities.invokeLater(again::dispose);
        } finally {
            // Also runs when the add never happened; the delete is then asked for a name the
            // server does not hold.
            ClientEnv.instance().getMapAPI().deleteDiscoveryPolicy(name);
        }
    }
}
