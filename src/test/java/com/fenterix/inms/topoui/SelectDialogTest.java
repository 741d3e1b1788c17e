package com.fenterix.inms.topoui;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The question dialog with a check box (e.g. the confirmation of deleting several NEs): closing it
 * from its title bar declines, as Cancel does. Needs a display (Xvfb).
 */
public class SelectDialogTest
{
    private static SelectDialog shown()
    {
        for (Window w : Window.getWindows()) {
            if (w instanceof SelectDialog && w.isShowing()) {
                return (SelectDialog) w;
            }
        }
        return null;
    }

    @Test
    public void closingFromTheTitleBarCancels() throws Exception
    {
        final AtomicInteger result = new AtomicInteger();
        SwingUtilities.invokeLater(() -> result.set(SelectDialog.showSelectDialog(null, "Confirm",
                "Delete the selected NEs?", false, "Delete NEs with links")));
        long end = System.currentTimeMillis() + 30000;
        while (shown() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        final SelectDialog dialog = shown();
        SwingUtilities.invokeAndWait(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
        while (result.get() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(SelectDialog.CANCEL, result.get());
    }
}
