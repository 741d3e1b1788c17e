package com.fenterix.em.standard.gui;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.IEditorDialog;
import com.fenterix.em.framework.gui.swing.UDialog;

/**
 * The editor dialog of a function tree node, modal or not, on the application's frame.
 */
public class EditorDialog extends UDialog implements IEditorDialog {
    public EditorDialog(IApplication anApplication, boolean isModal) {
        super(anApplication, null, isModal);
    }
}
