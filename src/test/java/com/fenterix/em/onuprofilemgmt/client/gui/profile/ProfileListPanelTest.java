/*
 * Drives ProfileListPanel inside a JFrame, doing each piece of component work on the Swing event
 * thread. Steps that open a modal dialog are queued with invokeLater, which leaves the test thread
 * free to poll with shownDialog and then close the dialog. What was stored is checked through the
 * server-side profile operations directly, not through the GUI. The button and field helpers find
 * components by their exact text with a depth-first search.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "create an ONU profile": in the profile list of the ONU profile window, Add then Save stores
 * a profile of the first type (ONU bandwidth, with its fields) in the database, and the list shows
 * it. The profile operations run in this process instead of over RMI. Needs the MariaDB database
 * of db/setup.sh and a display (xvfb-run).
 */
public class ProfileListPanelTest {

    /**
     * Runs once before both tests, so the panel's profile operations use the database in this
     * process.
     */
    @BeforeClass
    public static void start() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        // Assigning the static profileOpration is what makes every ProfileUtils caller in this JVM
        // go server-side.
        ProfileUtils.profileOpration = ProfileUtils.getProfileOpServerSide();
    }

    @Test
    public void addedProfileIsStoredAndListed() throws Exception {
        // A time-based name means the part-name lookup below should find only this run's profile,
        // so exactly one match is expected.
        final String name = "pt" + System.currentTimeMillis();
        // One-element arrays let the anonymous Runnables set values that the test thread reads
        // later, because captured locals must be final.
        final ProfileListPanel[] panel = new ProfileListPanel[1];
        final JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                panel[0] = new ProfileListPanel();
                frame[0] = new JFrame();
                frame[0].add(panel[0]);
                frame[0].pack();
                frame[0].setVisible(true);
                // After Add, the new profile's name field holds "default", which is how field
                // finds it. If no field holds that text, the result is null and setText throws.
                button(panel[0], "Add").doClick();
                JTextField nameField = field(panel[0], "default");
                nameField.setText(name);
            }
        });
        // Save shows a modal message when done: press it later and close the message here.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // doClick runs inside the modal message's event loop and does not return until the
                // dialog closes, so it is queued rather than awaited.
                button(panel[0], "Save").doClick();
            }
        });
        // Polls from the test thread while the event thread is held by the modal dialog.
        final JDialog shown = shownDialog();
        assertNotNull("no message after Save", shown);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                shown.dispose();
            }
        });

        // The part-name lookup returns only summaries, so the full profile and its parameters are
        // fetched again by id.
        Vector<OnuProfileData> stored = ProfileUtils.getProfileOpServerSide().getProfilesByPartName(name);
        assertEquals(1, stored.size());
        OnuProfileData profile = ProfileUtils.getProfileOpServerSide().getProfileById(stored.get(0).getProfile_data_id());
        assertEquals(name, profile.getName());
        assertEquals("PROFILE_TYPE_BANDWIDTH", profile.getProfile_type());
        // A bandwidth profile is expected to carry eight parameters.
        assertEquals(8, profile.getParas().size());

        final boolean[] listed = new boolean[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                javax.swing.table.TableModel model = panel[0].getTable().getModel();
                for (int r = 0; r < model.getRowCount(); r++) {
                    for (int c = 0; c < model.getColumnCount(); c++) {
                        // Every cell of every row is compared, so the name counts in any column,
                        // and |= keeps the flag true once it has been found.
                        listed[0] |= name.equals(model.getValueAt(r, c));
                    }
                }
                // The frame is disposed in the same event-thread step that reads the table.
                frame[0].dispose();
            }
        });
        assertTrue("the new profile is not in the list", listed[0]);
    }

    /** the message a field shows for a value out of its range names the field by its label */
    @Test
    public void outOfRangeMessageNamesTheField() throws Exception {
        final ProfileListPanel[] panel = new ProfileListPanel[1];
        // The frame is assigned only once, outside the Runnables, so a plain final local is enough
        // here.
        final JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                panel[0] = new ProfileListPanel();
                frame.add(panel[0]);
                frame.pack();
                frame.setVisible(true);
                button(panel[0], "Add").doClick();
            }
        });
        // the upstream priority (1 to 10, default 1) typed on to 11; the message is modal
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // Picks the first text field in depth-first order whose text is "1". The caret is
                // placed after that digit and a second "1" is inserted, which gives "11" the way
                // typing would.
                JTextField priority = field(panel[0], "1");
                priority.setCaretPosition(1);
                priority.replaceSelection("1");
            }
        });
        final JDialog shown = shownDialog();
        assertNotNull("no message for 11", shown);
        final Object[] message = new Object[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // read before dispose: the closed option pane's dialog empties its content pane
                message[0] = ((JOptionPane) shown.getContentPane().getComponent(0)).getMessage();
                shown.dispose();
                frame.dispose();
            }
        });
        assertEquals("Upstream Priority: the value must be from 1 to 10.", message[0]);
    }

    /**
     * Polls up to 200 times, 100 ms apart, for about 20 seconds in all. It returns the first
     * showing JDialog in getWindows order, whoever opened it, or null if none shows up.
     */
    private static JDialog shownDialog() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    return (JDialog) w;
                }
            }
        }
        return null;
    }

    /**
     * Checks each child before descending into it and returns the first AbstractButton whose text
     * equals the given text exactly, or null.
     */
    private static AbstractButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton b = button((Container) child, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * Works like button but for JTextField. The text is compared at the moment of the call, so the
     * field must still hold that value.
     */
    private static JTextField field(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof JTextField && text.equals(((JTextField) child).getText())) {
                return (JTextField) child;
            }
            if (child instanceof Container) {
                JTextField f = field((Container) child, text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
