/*
 * Logs a client in once for the class, then drives the lock screen through its real Swing
 * components. The test opens the lock from the File menu, finds the unlock form from its button,
 * and sets the password fields on the event thread. It waits through LoggedInClient.waitFor polls
 * rather than fixed sleeps, and reads the lock state from the ScreenLockManager singleton and the
 * main frame's visibility. A wrong password is tried first, and the right one only after the
 * refusal dialog has closed.
 */
package com.fenterix.inms.topoui.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.inms.topoui.ScreenLockManager;

import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "lock screen": File > LockScreen hides the main window behind the login form in lock mode;
 * a wrong password is refused and the screen stays locked, root's password unlocks it and the
 * main window shows again. Needs the MariaDB database of db/setup.sh and a display (Xvfb).
 */
public class LockScreenTest
{
    /**
     * Holds the result of the class-wide start, so the test itself can fail with the server's
     * output instead of failing inside setup.
     */
    private static boolean inService;

    @BeforeClass
    public static void login() throws Exception
    {
        inService = LoggedInClient.start("lockscreen");
    }

    @AfterClass
    public static void logout() throws Exception
    {
        LoggedInClient.stop();
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneUnlocks() throws Exception
    {
        // Checked first, so a failed start reports the server output rather than a later wait
        // timing out.
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        LoggedInClient.clickMenu("File", "LockScreen");
        // The button is found by its "Unlock" action command rather than by its label; the lambda
        // yields null until such a button exists.
        AbstractButton unlock = LoggedInClient.waitFor("the unlock form", () -> (AbstractButton) LoggedInClient.find(
                AbstractButton.class, c -> "Unlock".equals(((AbstractButton) c).getActionCommand())));
        assertTrue(ScreenLockManager.getInstance().isLocked());
        LoggedInClient.waitFor("the main window to hide", () -> LoggedInClient.frame.isShowing() ? null : Boolean.TRUE);
        // Lookups are limited to the form's own window, so fields of the hidden main frame cannot
        // match.
        Window form = SwingUtilities.getWindowAncestor(unlock);
        JPasswordField password = (JPasswordField) LoggedInClient.findIn(form, JPasswordField.class, c -> true);
        // JPasswordField is a subclass of JTextField, so the filter must exclude it to get the
        // user field.
        JTextField user = (JTextField) LoggedInClient.findIn(form, JTextField.class, c -> !(c instanceof JPasswordField));
        assertEquals("root", user.getText());

        // invokeAndWait makes sure the text is in the field before the click is queued.
        SwingUtilities.invokeAndWait(() -> password.setText("wrong-password"));
        // The click is queued with invokeLater: if it opens a modal dialog, invokeAndWait would
        // not return until that dialog closed, and only this thread closes it.
        SwingUtilities.invokeLater(unlock::doClick);
        JOptionPane refusal = LoggedInClient.waitFor("the refusal",
                () -> (JOptionPane) LoggedInClient.find(JOptionPane.class, c -> true));
        // The expected message is read from the login bundle, so the check holds whatever the
        // default locale is.
        assertEquals(ResourceBundle.getBundle("com.fenterix.client.login.Res").getString("PasswordWrong"),
                String.valueOf(refusal.getMessage()));
        // Setting the value closes the option pane's dialog as an OK press would.
        SwingUtilities.invokeAndWait(() -> refusal.setValue(JOptionPane.OK_OPTION));
        // Waiting for the dialog to go makes sure the lock state checked below is the state after
        // the refusal.
        LoggedInClient.waitFor("the refusal to close",
                () -> LoggedInClient.find(JOptionPane.class, c -> true) == null ? Boolean.TRUE : null);
        assertTrue(ScreenLockManager.getInstance().isLocked());
        assertTrue(!LoggedInClient.frame.isShowing());

        SwingUtilities.invokeAndWait(() -> password.setText("public00"));
        SwingUtilities.invokeLater(unlock::doClick);
        LoggedInClient.waitFor("the main window again", () -> LoggedInClient.frame.isShowing() ? Boolean.TRUE : null);
        assertTrue(!ScreenLockManager.getInstance().isLocked());
        assertTrue(!form.isShowing());
    }
}
