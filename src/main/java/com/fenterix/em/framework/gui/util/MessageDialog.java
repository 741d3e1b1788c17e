/*
 * Shows the device manager's modal confirm, error and information dialogs on the application's
 * top-most frame, with their titles taken from the global string map; the operation-failed and
 * select-row messages are built on the error and information dialogs.
 */
package com.fenterix.em.framework.gui.util;

import com.fenterix.em.framework.IApplication;

import javax.swing.JOptionPane;

/**
 * The standard messages of a device manager, shown on the application's frame with the texts of
 * the global string map.
 */
public class MessageDialog {
    /**
     * @return JOptionPane.OK_OPTION (0) or JOptionPane.CANCEL_OPTION (2)
     */
    public static int showConfirmDialog(IApplication anApplication, String aMessage) {
        // Closing the window instead of pressing a button returns JOptionPane.CLOSED_OPTION (-1).
        return JOptionPane.showConfirmDialog(anApplication.getTopMostFrame(), aMessage,
                anApplication.getGlobalStringMap().getString("Confirm"), JOptionPane.OK_CANCEL_OPTION);
    }

    public static void showErrorMessageDialog(IApplication anApplication, String aMessage) {
        JOptionPane.showMessageDialog(anApplication.getTopMostFrame(), aMessage,
                anApplication.getGlobalStringMap().getString("Error"), JOptionPane.ERROR_MESSAGE);
    }

    public static void showInfoMessageDialog(IApplication anApplication, String aMessage) {
        JOptionPane.showMessageDialog(anApplication.getTopMostFrame(), aMessage,
                anApplication.getGlobalStringMap().getString("Information"), JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showOperationFailedDialog(IApplication anApplication) {
        // The message is looked up in the global string map under its English text, and it is
        // shown with the "Error" title.
        showErrorMessageDialog(anApplication, anApplication.getGlobalStringMap().getString("Operation failed"));
    }

    public static void showSelectRowDialog(IApplication anApplication) {
        // Shown as information with the "Information" title, not as an error.
        showInfoMessageDialog(anApplication, anApplication.getGlobalStringMap().getString("Please select a row"));
    }
}
