package com.fenterix.inms.upm.client.swingx;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Small Swing helpers of the PM windows.
 */
public class SwingToolBox
{
    /**
     * Puts the window in the middle of the screen (a window larger than the screen at its top left).
     */
    public static void centralizeWindow(Window window)
    {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = window.getSize();
        // Negative when the window is larger than the screen, so it is clamped to 0. Example: a
        // 1280 wide screen and an 800 wide window give x = 240.
        int x = Math.max(0, (screen.width - size.width) / 2);
        int y = Math.max(0, (screen.height - size.height) / 2);
        window.setLocation(x, y);
    }

    /**
     * A table over the model whose columns cannot be reordered.
     */
    public static JTable createTable(TableModel model)
    {
        JTable table = new JTable(model);
        // Columns stay in the order they were created.
        table.getTableHeader().setReorderingAllowed(false);
        return table;
    }
}
