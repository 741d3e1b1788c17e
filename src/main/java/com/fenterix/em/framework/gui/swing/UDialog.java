package com.fenterix.em.framework.gui.swing;

import com.fenterix.em.framework.IApplication;

import javax.swing.JDialog;

/**
 * A dialog of a device manager, owned by the application's frame.
 */
public class UDialog extends JDialog {
    protected IApplication fApplication;

    public UDialog(IApplication anApplication, String aTitle, boolean isModal) {
        // The dialog is owned by the top-most frame, which is read once, here.
        super(anApplication.getTopMostFrame(), aTitle, isModal);
        fApplication = anApplication;
    }
}
