/*
 * Declares the two calls that dialog content must answer: perform for a resource ID, returning a
 * boolean, and initDialog.
 */
package com.fenterix.nms.lm.client.gui.ui.base;

public interface CommonDialogInterface {

    boolean perform(int nResourceID);

    void initDialog();
}
