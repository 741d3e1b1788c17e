package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.fe.AlarmCountAPI;
import com.fenterix.ems.fm.fe.AlarmCountListener;

import javax.swing.JPanel;

/**
 * Status panel of the alarm counts by severity, kept current by the server's AlarmCountAPI
 * through an AlarmCountAdapter.
 */
public class AlarmCountPanel extends JPanel
{
    AlarmCountAPI countAPI = null;
    String user = null;
    AlarmCountListener adapter = null;

    /** Stops the count updates from the server. */
    public void unregisterForUpdate()
    {
        // Any failure is only printed. The adapter is dropped either way, so a second call does
        // nothing.
        try
        {
            if (countAPI != null && adapter != null)
            {
                countAPI.unRegisterForUpdate(user, adapter);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        adapter = null;
    }
}
