/*
 * Drives the export dialog on the Swing event thread while the test thread polls its state.
 * showDialog builds the dialog with invokeAndWait and then posts the modal doModule call with
 * invokeLater, so only the event thread blocks in it; its result lands in answer once the dialog
 * closes. The first test presses OK with an empty name, closes the error window that opens, then
 * closes the dialog and expects false. The second fills name, type and directory, presses OK and
 * expects true with the three values copied to the dialog's fields. errorBox finds the error
 * window by searching the showing dialogs for a JOptionPane.
 */
package com.fenterix.inms.upm.client.reportfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.util.TextResource;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * The export file dialog of the report window, as ExportReportApplet.doExport shows it with
 * doModule and then reads the name, type and directory. Needs a display (Xvfb).
 */
public class InputExportFileDialogTest
{
    /**
     * Assigned on the event thread by showDialog before any test reads it.
     */
    private InputExportFileDialog dialog;

    /** doModule's answer, once it has returned */
    private volatile Boolean answer;

    @Before
    public void setUp() throws Exception
    {
        // Loads the US text resources before each test, ahead of the dialog being built in
        // showDialog.
        TextResource.init(ClientResource.textConf, Locale.US);
    }

    /**
     * Calls state every 50 ms until it returns true or 30 seconds pass; it returns false only at
     * the deadline, and an exception from state propagates out.
     */
    private static boolean waitFor(Callable<Boolean> state) throws Exception
    {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; )
        {
            if (state.call())
            {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * Depth-first search of the component tree; && binds tighter than ||, so the recursion runs
     * only for children that are Containers but not JOptionPanes.
     */
    private static boolean hasOptionPane(Container container)
    {
        for (Component child : container.getComponents())
        {
            if (child instanceof JOptionPane
                || child instanceof Container && hasOptionPane((Container) child))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first showing JDialog, in Window.getWindows order, whose content pane holds a
     * JOptionPane, or null if none does.
     */
    private static Window errorBox()
    {
        for (Window w : Window.getWindows())
        {
            if (w.isShowing() && w instanceof JDialog && hasOptionPane(((JDialog) w).getContentPane()))
            {
                return w;
            }
        }
        return null;
    }

    /** The dialog shown by doModule on the event thread, as the applet's Export button does. */
    private void showDialog() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> dialog = new InputExportFileDialog());
        // invokeLater, not invokeAndWait: the modal doModule does not return until the dialog
        // closes, so waiting on it here would hang the test.
        SwingUtilities.invokeLater(() -> answer = Boolean.valueOf(dialog.doModule()));
        assertTrue(waitFor(() -> dialog.isShowing()));
    }

    @Test
    public void closingTheWindowAfterABlankNameIsRefusedIsNoExport() throws Exception
    {
        showDialog();
        // Posted with invokeLater because the error box that OK opens is modal and would block an
        // invokeAndWait call.
        SwingUtilities.invokeLater(() -> dialog.CB_OK.doClick());
        assertTrue("the blank name is refused", waitFor(() -> errorBox() != null));
        final Window error = errorBox();
        // WINDOW_CLOSING acts like the title bar's close button, not like pressing a button of the
        // error box.
        SwingUtilities.invokeAndWait(() -> error.dispatchEvent(new WindowEvent(error, WindowEvent.WINDOW_CLOSING)));
        assertTrue(waitFor(() -> errorBox() == null));
        assertTrue("the dialog stays open", dialog.isShowing());

        // Closing the export dialog the same way ends doModule, which sets answer.
        SwingUtilities.invokeAndWait(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
        assertTrue(waitFor(() -> answer != null));
        assertFalse("closed without an export", answer.booleanValue());
        SwingUtilities.invokeAndWait(() -> dialog.dispose());
    }

    @Test
    public void okWithNameAndDirectoryGivesTheChoice() throws Exception
    {
        showDialog();
        SwingUtilities.invokeAndWait(() -> {
            dialog.JT_ReportName.setText("daily");
            dialog.JC_FileType.setSelectedItem("CSV");
            dialog.JT_FileDirectory.setText("/tmp");
        });
        // Posted with invokeLater so the test thread is not held in the click while doModule
        // returns.
        SwingUtilities.invokeLater(() -> dialog.CB_OK.doClick());
        assertTrue(waitFor(() -> answer != null));
        assertTrue(answer.booleanValue());
        // Read on the test thread only after answer is set, that is after doModule has returned.
        assertEquals("daily", dialog.strReportFileName);
        assertEquals("CSV", dialog.strReportFileType);
        assertEquals("/tmp", dialog.strReportDirectory);
    }
}
