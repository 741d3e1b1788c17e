/*
 * Drives the busy hour modify panel against an owner dialog that holds two busy hours, 8-10 and
 * 18-21. A daemon watcher thread polls all windows, records the message of each showing option
 * dialog and disposes that dialog on the event thread, so a modal box neither blocks the test nor
 * goes unseen. Panel actions run on the event thread through onEventThread. modify fills the
 * panel's private text fields and calls the private modifyPeakHour by reflection. assertRefused
 * then expects exactly one new message with the keyed text and an unchanged first row.
 */
package com.fenterix.inms.upm.client.preconf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.swingx.UTButtonFactory;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.preconfigure.entities.BusyHour;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The busy hour modify dialog (Preconfiguration > busy option, Modify): the hours typed are refused
 * with the message the dialog gives for them, and the busy hour keeps its hours; hours that pass
 * every rule are stored in the row. Needs a display (Xvfb).
 */
public class PeakHourModifyPanelTest
{
    /**
     * Created fresh for each test and disposed in tearDown.
     */
    private BusyHourMgtDlg owner;

    /**
     * The watcher thread adds to this list under its lock, and the test reads it.
     */
    private final List messages = new ArrayList();

    /**
     * volatile, so the watcher thread sees the false that tearDown writes.
     */
    private volatile boolean watching = true;

    private Thread watcher;

    @Before
    public void setUp() throws Exception
    {
        // Texts are loaded first, so the keys compared in assertRefused resolve to the texts the
        // dialog shows.
        TextResource.init(ClientResource.textConf, Locale.US);
        // the executor the dialog reads its busy hours through, with no server behind it: none
        PreconfCmdExecutor.getInstance();
        owner = new BusyHourMgtDlg();
        // Row 0, 8 to 10, is the one modify changes; the 18 to 21 row is what the overlap cases
        // run into.
        owner.getBusyhourList().add(new BusyHour(1, "morning", 8, 10));
        owner.getBusyhourList().add(new BusyHour(2, "evening", 18, 21));
        // closes the message boxes the dialog shows, keeping their texts
        watcher = new Thread()
        {
            public void run()
            {
                while (watching)
                {
                    Window[] windows = Window.getWindows();
                    for (int i = 0; i < windows.length; i++)
                    {
                        // The option pane is searched for inside the window, because the showing
                        // window is the dialog that holds it.
                        JOptionPane pane = findOptionPane(windows[i]);
                        if (windows[i].isShowing() && windows[i] instanceof JDialog && pane != null)
                        {
                            synchronized (messages)
                            {
                                // String.valueOf also turns a null or non-string message into
                                // text.
                                messages.add(String.valueOf(pane.getMessage()));
                            }
                            final Window shown = windows[i];
                            try
                            {
                                // on the event thread, where the box was shown
                                SwingUtilities.invokeAndWait(new Runnable()
                                {
                                    public void run()
                                    {
                                        shown.dispose();
                                    }
                                });
                            }
                            catch (Exception e)
                            {
                                // If the close fails or is interrupted, the watcher ends, and
                                // later message boxes stay open.
                                return;
                            }
                        }
                    }
                    try
                    {
                        // Polls every 50 ms until tearDown clears watching.
                        Thread.sleep(50);
                    }
                    catch (InterruptedException e)
                    {
                        return;
                    }
                }
            }
        };
        // Daemon, so the watcher cannot keep the JVM alive if tearDown never runs.
        watcher.setDaemon(true);
        watcher.start();
    }

    @After
    public void tearDown()
    {
        // Ends the loop after its current pass; the thread is not joined.
        watching = false;
        if (owner != null)
        {
            owner.dispose();
        }
    }

    /**
     * Depth-first search that returns the first option pane found, or null.
     */
    private static JOptionPane findOptionPane(Component c)
    {
        if (c instanceof JOptionPane)
        {
            return (JOptionPane) c;
        }
        if (c instanceof Container)
        {
            Component[] children = ((Container) c).getComponents();
            for (int i = 0; i < children.length; i++)
            {
                JOptionPane p = findOptionPane(children[i]);
                if (p != null)
                {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Runs the action on the event thread, as a press of a button does: a message box shown there
     * enters its modal loop before the watcher's close, which waits for that thread, is handled.
     */
    private static Object onEventThread(final Callable action) throws Exception
    {
        // A one-slot array carries the value out of the Runnable.
        final Object[] result = new Object[1];
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                try
                {
                    result[0] = action.call();
                }
                catch (Exception e)
                {
                    // The exception is kept and rethrown on the calling thread as it is, rather
                    // than wrapped by invokeAndWait.
                    result[0] = e;
                }
            }
        });
        if (result[0] instanceof Exception)
        {
            throw (Exception) result[0];
        }
        return result[0];
    }

    /** Types the hours into the modify panel of the first busy hour and presses its OK. */
    private boolean modify(final String start, final String end) throws Exception
    {
        // Index 0 selects the first busy hour, 8-10.
        final PeakHourModifyPanel panel = new PeakHourModifyPanel(0, owner, "modify");
        ((JTextField) field(panel, "textStartHour")).setText(start);
        ((JTextField) field(panel, "textEndHour")).setText(end);
        // The fields are filled and the same strings are also passed as the method's arguments.
        final Method m = PeakHourModifyPanel.class.getDeclaredMethod("modifyPeakHour", new Class[] {String.class, String.class});
        m.setAccessible(true);
        return ((Boolean) onEventThread(new Callable()
        {
            public Object call() throws Exception
            {
                return m.invoke(panel, new Object[] {start, end});
            }
        })).booleanValue();
    }

    private static Object field(Object o, String name) throws Exception
    {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass would throw NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private String lastMessage()
    {
        synchronized (messages)
        {
            // Returns null when no message has been recorded yet.
            return messages.isEmpty() ? null : (String) messages.get(messages.size() - 1);
        }
    }

    private void assertRefused(String start, String end, String key) throws Exception
    {
        int before = messages.size();
        assertFalse(start + "-" + end, modify(start, end));
        // Each refused attempt must show exactly one message box.
        assertEquals(before + 1, messages.size());
        assertEquals(TextResource.getText(key), lastMessage());
        BusyHour first = (BusyHour) owner.getBusyhourList().get(0);
        // The row keeps its original hours, 8 and 10.
        assertEquals(8, first.getStartHour());
        assertEquals(10, first.getEndHour());
    }

    @Test
    public void wrongHoursAreRefusedWithTheirMessageAndTheRowKeepsItsHours() throws Exception
    {
        // An empty start hour is refused as invalid.
        assertRefused("", "9", "Invalid_Busy_Hour");
        // End 24 is refused, while start 0 is accepted in the test below.
        assertRefused("7", "24", "Invalid_Busy_Hour");
        assertRefused("25", "3", "Invalid_Busy_Hour");
        // Both hours are in range, but start 11 is after end 9.
        assertRefused("11", "9", "Busy_Hour_IncorrectOrder");
        // 17-19 reaches into the evening busy hour, 17-22 covers it
        assertRefused("17", "19", "Busy_Time_Overlap");
        assertRefused("17", "22", "Busy_Time_Overlap");
    }

    /** OK of the busy hour dialog when the server does not store the hours (none here) says so. */
    @Test
    public void okWhoseSaveFailsTellsTheUser() throws Exception
    {
        // The OK text is read from the factory's button, so the match follows the loaded texts.
        String ok = UTButtonFactory.getInstance().createButton(100).getText();
        // Returns null when no button in the content pane has that text.
        final JButton button = findButton(owner.getContentPane(), ok);
        onEventThread(new Callable()
        {
            public Object call()
            {
                // doClick runs the listeners at once on this thread, so any message box they show
                // comes from the event thread.
                button.doClick();
                return null;
            }
        });
        assertEquals(TextResource.getText("save_failure"), lastMessage());
    }

    /**
     * Depth-first search by button text; returns null if no button matches.
     */
    private static JButton findButton(Container c, String text)
    {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++)
        {
            if (children[i] instanceof JButton && text.equals(((JButton) children[i]).getText()))
            {
                return (JButton) children[i];
            }
            if (children[i] instanceof Container)
            {
                JButton b = findButton((Container) children[i], text);
                if (b != null)
                {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    public void hoursThatPassEveryRuleAreStoredInTheRow() throws Exception
    {
        // 0 to 17 ends before the evening row starts at 18, so no overlap rule applies.
        assertTrue(modify("0", "17"));
        BusyHour first = (BusyHour) owner.getBusyhourList().get(0);
        assertEquals(0, first.getStartHour());
        assertEquals(17, first.getEndHour());
        // An accepted change shows no message box at all.
        assertTrue(messages.isEmpty());
    }

    @Test
    public void aPastedHourWithALetterIsRefused() throws Exception
    {
        PeakHourModifyPanel panel = new PeakHourModifyPanel(0, owner, "modify");
        JTextField start = (JTextField) field(panel, "textStartHour");
        start.setText("");
        // what paste does with "9x"
        start.replaceSelection("9x");
        // Empty text means the whole inserted string is refused, not only its letter.
        assertEquals("", start.getText());
    }
}
