/*
 * Drives the security window of a logged-in client. LoggedInClient.start logs in once for the
 * class. Each test opens the window through the menu, fills UIUserDlg on the Swing event thread,
 * presses its buttons with invokeLater and polls with waitFor until the dialog or the server shows
 * the change. Results are checked over RMI through the registry on LoggedInClient.lite.rmiPort.
 * Each test deletes the user it created in a finally block.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.nms.securitydb.AuthMgr;
import com.fenterix.nms.securitydb.LoginMgr;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.UserInfo;
import com.fenterix.nms.securitydb.UsersMgr;
import com.fenterix.nms.sm.client.common.CommonDialog;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.misc.SMActionRepository;
import com.fenterix.nms.sm.client.gui.ui.SMClientStore;
import com.fenterix.nms.sm.client.gui.ui.main.UIMainFrame;
import com.fenterix.nms.util.EncryptUtil;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "security management": System Admin > Security Management opens the security window
 * (SecurityFrameAction, MgMain), its User > Add dialog creates a user with a role, and that user
 * then logs in to the server. Needs the MariaDB database of db/setup.sh and a display (Xvfb).
 */
public class SecurityWindowAddUserTest
{
    /**
     * Set once by login(); each test asserts it first, so a failed start reports the server output
     * rather than a later Swing wait.
     */
    private static boolean inService;

    @BeforeClass
    public static void login() throws Exception
    {
        inService = LoggedInClient.start("security");
    }

    @AfterClass
    public static void logout() throws Exception
    {
        LoggedInClient.stop();
    }

    @Test
    public void aUserAddedInTheSecurityWindowLogsIn() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        LoggedInClient.clickMenu("System Admin", "Security Management");
        UIMainFrame window = LoggedInClient.window(UIMainFrame.class);

        // The menu item is found by the identity of the Action the repository hands out, so the
        // search does not rest on the item's label text.
        Action add = SMActionRepository.getInstance().getAction(Constants.CREATEUSER_HANDLER);
        JMenuItem addItem = null;
        for (int i = 0; i < window.getJMenuBar().getMenuCount(); i++) {
            for (java.awt.Component c : window.getJMenuBar().getMenu(i).getMenuComponents()) {
                if (c instanceof JMenuItem && ((JMenuItem) c).getAction() == add) {
                    addItem = (JMenuItem) c;
                }
            }
        }
        assertNotNull("User > Add", addItem);
        // doClick on a disabled item does nothing, so this is checked before clicking.
        assertTrue("User > Add is enabled for root", addItem.isEnabled());
        // invokeLater rather than invokeAndWait, so the test thread is not held while the dialog
        // the click opens stays open.
        SwingUtilities.invokeLater(addItem::doClick);

        // waitFor polls the lambda until it gives a non-null value and returns that value; find
        // with an always-true filter takes the first UIUserDlg it meets.
        UIUserDlg dlg = LoggedInClient.waitFor("the user dialog",
                () -> (UIUserDlg) LoggedInClient.find(UIUserDlg.class, c -> true));
        // The modulo keeps at most eight digits of the clock, e.g. 1700000012345 gives "sec12345".
        String name = "sec" + (System.currentTimeMillis() % 100000000L);
        // Fields are set on the event thread, and invokeAndWait returns only after all of them, so
        // OK is not pressed before the role is added.
        SwingUtilities.invokeAndWait(() -> {
            dlg.JTextUserName.setText(name);
            dlg.JTextFieldUserFullName.setText(name);
            dlg.JPasswordFieldPassword.setText("secret007");
            dlg.JPasswordFieldConfirmPassword.setText("secret007");
            dlg.JCheckBoxFirstLoginChangePwd.setSelected(false);
            // Index 0 is the first role the list offers; Add moves it to the user's roles, so the
            // new user has a role.
            dlg.JListUnselectedRoles.setSelectedIndex(0);
            dlg.JButtonRoleAdd.doClick();
        });
        // The OK, Apply and Cancel buttons belong to the CommonDialog window around the panel, not
        // to UIUserDlg itself.
        CommonDialog dialog = (CommonDialog) SwingUtilities.getWindowAncestor(dlg);
        AbstractButton ok = dialog.getButtonInstance(CommonDialog.SB_OK);
        SwingUtilities.invokeLater(ok::doClick);
        // Returning null keeps waiting until the dialog is no longer showing.
        LoggedInClient.waitFor("the user dialog to close", () -> dialog.isShowing() ? null : Boolean.TRUE);

        Registry registry = LocateRegistry.getRegistry("127.0.0.1", LoggedInClient.lite.rmiPort);
        LoginMgr login = ((AuthMgr) registry.lookup("AuthMgr")).getLoginMgrAPI();
        // The password goes in the same transfer encoding the client uses, so a non-null session
        // shows the server stored the user with the password typed in the dialog.
        String session = login.login(name, EncryptUtil.encrypt("secret007"), "127.0.0.1");
        try {
            assertNotNull(session);
        } finally {
            // Cleanup runs even if the assertion fails; the user is found by name because the
            // window, not the test, created it.
            if (session != null) {
                login.logout(session);
            }
            UsersMgr users = ((SMMgr) registry.lookup("SMMgr")).getUsersMgrAPI();
            if (users.getUser(name) != null) {
                users.deleteUser(users.getUser(name));
            }
        }
    }

    /**
     * User > Modify on an added user, a change and Apply, another change and Apply: both are saved
     * (the second Apply used to find the first one's encrypted password and refuse).
     */
    @Test
    public void aUserModifiedTwiceWithApplyIsSavedBothTimes() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        LoggedInClient.clickMenu("System Admin", "Security Management");
        LoggedInClient.window(UIMainFrame.class);
        String name = "mod" + (System.currentTimeMillis() % 100000000L);
        UserDialog add = openDialog(Constants.CREATEUSER_HANDLER, null);
        SwingUtilities.invokeAndWait(() -> {
            add.dlg.JTextUserName.setText(name);
            add.dlg.JPasswordFieldPassword.setText("secret007");
            add.dlg.JPasswordFieldConfirmPassword.setText("secret007");
            add.dlg.JListUnselectedRoles.setSelectedIndex(0);
            add.dlg.JButtonRoleAdd.doClick();
        });
        add.press(CommonDialog.SB_OK);
        LoggedInClient.waitFor("the add dialog to close", () -> add.dialog.isShowing() ? null : Boolean.TRUE);

        Registry registry = LocateRegistry.getRegistry("127.0.0.1", LoggedInClient.lite.rmiPort);
        UsersMgr users = ((SMMgr) registry.lookup("SMMgr")).getUsersMgrAPI();
        try {
            UserDialog modify = openDialog(Constants.MODIFYUSER_HANDLER, name);
            AbstractButton apply = modify.dialog.getButtonInstance(CommonDialog.SB_APPLY);
            // The same dialog is applied twice, so the second Apply starts from the state the
            // first one left behind.
            for (String description : new String[] { "first", "second" }) {
                SwingUtilities.invokeAndWait(() -> modify.dlg.JTextAreaDescription.setText(description));
                modify.press(CommonDialog.SB_APPLY);
                // Apply counts as saved when the button turns disabled and as refused when a
                // JOptionPane appears; either ends the wait with its own string.
                assertEquals("Apply of " + description, "saved", LoggedInClient.waitFor("Apply",
                        () -> !apply.isEnabled() ? "saved"
                                : LoggedInClient.find(JOptionPane.class, c -> true) != null ? "refused" : null));
                // The server's copy, read over RMI, must carry the description just applied.
                assertEquals(description, users.getUser(name).getDescription());
            }
            // Cancel closes the Modify dialog, which Apply leaves open.
            modify.press(CommonDialog.SB_CANCEL);
        } finally {
            if (users.getUser(name) != null) {
                users.deleteUser(users.getUser(name));
            }
        }
    }

    private static class UserDialog
    {
        UIUserDlg dlg;
        CommonDialog dialog;

        /**
         * As with the menu click, invokeLater keeps the test thread free while the click's handler
         * runs.
         */
        void press(int button)
        {
            AbstractButton b = dialog.getButtonInstance(button);
            SwingUtilities.invokeLater(b::doClick);
        }
    }

    /** Runs the user action, on the row of the named user if one is given, and waits for its dialog. */
    private static UserDialog openDialog(Long handler, String name) throws Exception
    {
        // Modify acts on the selected row, so the named user's row is selected first, waiting
        // until it appears in the table.
        if (name != null) {
            List<Component> tables = new ArrayList<>();
            LoggedInClient.collect(SMClientStore.getInstance().getPanel("User"), UBaseTable.class, tables);
            // The first UBaseTable found in the User panel is taken as the user table.
            UBaseTable table = (UBaseTable) tables.get(0);
            LoggedInClient.waitFor("the row of " + name, () -> {
                for (int r = 0; r < table.getRowCount(); r++) {
                    // Rows are matched by user ID through the UserInfo each row carries as its
                    // target.
                    if (name.equals(((UserInfo) table.getTargetByRow(r)).getUser().getUserID())) {
                        table.setRowSelectionInterval(r, r);
                        return Boolean.TRUE;
                    }
                }
                return null;
            });
        }
        Action action = SMActionRepository.getInstance().getAction(handler);
        // The Action is fired directly with an ActionEvent on the event thread rather than through
        // a menu item, so no item's enabled state is checked.
        SwingUtilities.invokeLater(() -> action.actionPerformed(new ActionEvent(action, ActionEvent.ACTION_PERFORMED, null)));
        UserDialog d = new UserDialog();
        d.dlg = LoggedInClient.waitFor("the user dialog",
                () -> (UIUserDlg) LoggedInClient.find(UIUserDlg.class, c -> true));
        // The buttons are reached through the surrounding CommonDialog, as in the first test.
        d.dialog = (CommonDialog) SwingUtilities.getWindowAncestor(d.dlg);
        return d;
    }
}
