/*
 * Drives the create-folder dialog on the Swing event thread while the test thread polls its state.
 * shownDialog builds and shows the dialog, find locates its text field and buttons, and
 * errorDialog spots a showing message dialog. One test has a blank name refused, closes the
 * message and then the dialog itself, and checks that nothing counts as created. The other test
 * enters a name, clicks create and reads the name back.
 */
package com.fenterix.broadband.cft.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The create-folder dialog of the config file transfer window, as LocalFilePane.newDirectory
 * shows it and then reads isOK and getDirName.
 */
public class NewDirDialogTest {

    private static boolean waitFor(Callable<Boolean> state) throws Exception {
        // Polls every 50 ms for up to 30 s; false means the state never held.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            if (state.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * The search is depth first and takes the first match in component order, so a JButton search
     * returns the first button added.
     */
    private static <T extends Component> T find(Container container, Class<T> type) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Window errorDialog() {
        for (Window w : Window.getWindows()) {
            // Any showing dialog whose content holds a JOptionPane counts, whatever its title or
            // text.
            if (w.isShowing() && w instanceof javax.swing.JDialog
                    && find(((javax.swing.JDialog) w).getContentPane(), JOptionPane.class) != null) {
                return w;
            }
        }
        return null;
    }

    /** A new folder dialog, shown and waited for. */
    private static NewDirDialog shownDialog() throws Exception {
        final NewDirDialog[] dialog = new NewDirDialog[1];
        // invokeAndWait, so the dialog exists and is laid out before the test thread goes on.
        SwingUtilities.invokeAndWait(() -> {
            dialog[0] = new NewDirDialog(null);
            dialog[0].pack();
        });
        // invokeLater keeps the test thread from being held by setVisible, which for a modal
        // dialog returns only once the dialog closes.
        SwingUtilities.invokeLater(() -> dialog[0].setVisible(true));
        assertTrue(waitFor(() -> dialog[0].isShowing()));
        return dialog[0];
    }

    @Test
    public void closingTheWindowAfterABlankNameIsRefusedIsNoCreate() throws Exception {
        final NewDirDialog[] dialog = { shownDialog() };

        // the create button (the first of the two), with the name left blank
        SwingUtilities.invokeLater(() -> find(dialog[0].getContentPane(), JButton.class).doClick());
        // The click was queued with invokeLater for the same reason: a message opened by it would
        // hold that call.
        assertTrue("the blank name is refused", waitFor(() -> errorDialog() != null));
        final Window error = errorDialog();
        // A window-closing event, as the title-bar close sends, rather than a button of the
        // message.
        SwingUtilities.invokeAndWait(() -> error.dispatchEvent(new WindowEvent(error, WindowEvent.WINDOW_CLOSING)));
        assertTrue(waitFor(() -> errorDialog() == null));
        assertTrue("the dialog stays open", dialog[0].isShowing());

        SwingUtilities.invokeAndWait(() -> dialog[0].dispatchEvent(new WindowEvent(dialog[0], WindowEvent.WINDOW_CLOSING)));
        assertTrue(waitFor(() -> !dialog[0].isShowing()));
        // isOK stays false when the dialog is closed through the window rather than through
        // create.
        assertFalse("closed without a create", dialog[0].isOK());
        SwingUtilities.invokeAndWait(() -> dialog[0].dispose());
    }

    @Test
    public void createWithANameClosesTheDialogAsConfirmed() throws Exception {
        final NewDirDialog[] dialog = { shownDialog() };

        // Done with invokeAndWait so the text is in place before the click is queued.
        SwingUtilities.invokeAndWait(() -> find(dialog[0].getContentPane(), JTextField.class).setText("logs"));
        SwingUtilities.invokeLater(() -> find(dialog[0].getContentPane(), JButton.class).doClick());
        assertTrue(waitFor(() -> !dialog[0].isShowing()));
        assertTrue(dialog[0].isOK());
        assertEquals("logs", dialog[0].getDirName());
        SwingUtilities.invokeAndWait(() -> dialog[0].dispose());
    }
}
