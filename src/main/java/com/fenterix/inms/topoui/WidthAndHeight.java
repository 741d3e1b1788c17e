package com.fenterix.inms.topoui;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Sizes of the client's windows, worked out from the screen by init(). Main calls init() before
 * anything is built: the main frame fills the screen, the standard dialog is centred on it.
 */
public class WidthAndHeight {

    /**
     * Defaults used until init() runs, and kept when the screen size cannot be read.
     */
    public static int ScreenWidth = 1024;
    public static int ScreenHeight = 768;

    public static int MainFrameWidth = 1024;
    public static int MainFrameHeight = 768;

    public static int StdDialogWidth = 400;
    public static int StdDialogHeight = 300;

    public static int POPUPDIALOG_X = 312;
    public static int POPUPDIALOG_Y = 234;

    private WidthAndHeight() {
    }

    public static void init() {
        try {
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            ScreenWidth = screen.width;
            ScreenHeight = screen.height;
        } catch (Exception ex) {
            // headless: the defaults stay
        }
        MainFrameWidth = ScreenWidth;
        MainFrameHeight = ScreenHeight;
        // Top-left corner of a standard dialog centred on the screen: on 1024x768 that is
        // (1024-400)/2 = 312 and (768-300)/2 = 234, the defaults above.
        POPUPDIALOG_X = (ScreenWidth - StdDialogWidth) / 2;
        POPUPDIALOG_Y = (ScreenHeight - StdDialogHeight) / 2;
    }
}
