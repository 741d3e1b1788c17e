/*
 * Static helpers shared by the dialogs and panes: placing and showing dialogs, finding a panel's
 * frame, showing error and warning messages, and holding one shared Properties object.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.config.UIResource;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class UIUtil {

    public static void showDialog(JDialog dialog) {
        showDialog(dialog, true);
    }

    public static void showDialog(JDialog dialog, boolean needPack) {
        if (needPack) {
            dialog.pack();
        }
        //center the dialog on the screen
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Example: on a 1280 by 1024 screen a 400 by 300 dialog lands at (440, 362); the size is
        // read after the optional pack, so it reflects the final size.
        dialog.setLocation((screen.width - dialog.getWidth()) / 2, (screen.height - dialog.getHeight()) / 2);
        dialog.setVisible(true);
    }

    /**
     * Shared cascade position for showRamdomDialog, wrapping back to 0 after 8 dialogs.
     */
    public static int steps = 0;

    public static void showRamdomDialog(JDialog dialog) {
        if (steps >= 8) {
            steps = 0;
        }
        // Both coordinates use the same step, and steps is incremented only on the second line:
        // steps 3 puts the dialog at (175, 175) and leaves steps at 4, so offsets run from 100 to
        // 275.
        int x = 100 + 25 * steps;
        int y = 100 + 25 * steps++;
        dialog.setLocation(x, y);
        dialog.setVisible(true);
    }

    /**
     * Walks up from the panel's parent, not the panel itself, and throws a RuntimeException if no
     * ancestor is a JFrame.
     */
    public static JFrame getJFrame(JPanel panel) {
        Component comp = panel;
        while (comp != null) {
            comp = comp.getParent();
            if (comp instanceof JFrame)
                return (JFrame) comp;
        }
        throw new RuntimeException("Assert Failed! The panel has no JFrame parent");
    }

    public static void showErrorDialog(Component c, String msg) {
        JOptionPane.showMessageDialog(c, msg, UIResource.getString("title.errordialog"), JOptionPane.ERROR_MESSAGE);
    }

    public static void showWarningDialog(Component c, String msg) {
        JOptionPane.showMessageDialog(
            c,
            msg,
            UIResource.getString("title.warndialog"),
            JOptionPane.WARNING_MESSAGE);
    }
    
    /**
     * Replaced as a whole by setLctProps, so callers holding the old object keep the old values.
     */
    private static Properties lctProps = new Properties();
    
    public static Properties getLctProps()
    {
    	return lctProps;
    }
    
    public static void setLctProps(Properties _props)
    {
    	lctProps = _props;
    }

}
