package com.fenterix.inms.upm.client.jobmgmnt.gui;

/**
 * This interface contains a method to be invoked while the job group is
 * modified.
 * 
 * Classes (dialog, panel) implement this interface to allow job group change
 * detection.
 */
public interface JobGroupSettingPanelIntf
{
    /**
     * Called after the job group has been modified.
     */
    public void invokeJobGroupChange();
}
