/*
 * Callback for CommonDoubleListPanel: per-item move approval and display text.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

public interface CommonDoubleListPanelIntf {
    public boolean moveToRight(Object obj);
    public boolean moveToLeft(Object obj);
    public String getStringValue(Object obj);
}
