package com.fenterix.em.framework.gui;

/**
 * The dialog in which a function tree node's function is edited.
 */
public interface IEditorDialog {
    /**
     * True shows the dialog, false hides it.
     */
    void setVisible(boolean isVisible);
}
