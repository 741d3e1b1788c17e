package com.fenterix.inms.upm.client.tca.util;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Window helpers of the TCA and customized indicator windows.
 */
public class GuiUtil
{
    /**
     * Moves the window to the middle of the screen; a window larger than the screen is put at the
     * top left corner.
     */
    public static void centerOnScreen(Window window)
    {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = window.getSize();
        // Clamped at 0: a 1200 wide window on a 1024 wide screen gives (1024 - 1200) / 2 = -88,
        // which becomes 0.
        int x = Math.max(0, (screen.width - size.width) / 2);
        int y = Math.max(0, (screen.height - size.height) / 2);
        window.setLocation(x, y);
    }
}
