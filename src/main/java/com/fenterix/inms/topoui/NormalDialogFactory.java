package com.fenterix.inms.topoui;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Places and opens the client's plain dialogs.
 */
public class NormalDialogFactory {

    private NormalDialogFactory() {
    }

    public static void centerDialogOnScreen(Window dialog) {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = dialog.getSize();
        // A dialog larger than the screen is placed at 0 rather than off screen. Example: a 400 x
        // 300 dialog on 1920 x 1080 goes to 760, 390. The size must be set before the call.
        dialog.setLocation(Math.max(0, (screen.width - size.width) / 2), Math.max(0, (screen.height - size.height) / 2));
    }

    /** Shows a message in a StdMessageDialog of the main frame. */
    public static void ShowMessageDialog(String title, String msg) {
        new StdMessageDialog(Main.getInstance().getMainFrame(), title, msg);
    }
}
