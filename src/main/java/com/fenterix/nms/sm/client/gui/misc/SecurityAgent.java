/*
 * Tracks permission limits for one button or one action and sets that component's enabled state
 * from the caller's request combined with isGreenLight. The constructor used fixes the single
 * target. Each bindLimit or changeLimit stores the limit under its privilege name and reapplies
 * the last requested state. Since isGreenLight returns true, the target's enabled state equals the
 * last value passed to setEnabled.
 */
package com.fenterix.nms.sm.client.gui.misc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.Action;

public class SecurityAgent
{

    private ArrayList                 fPermissions         = new ArrayList(2);

    private ArrayList                 fParameters          = new ArrayList(2);

    private Map                       fPermissionMap       = new HashMap();

    private AbstractButton            fbtnSource           = null;

    private Action                    fActionSource        = null;

    /**
     * The last state requested through setEnabled; it starts true, so binding a limit before any
     * setEnabled call enables the target.
     */
    private boolean                   fUserSet             = true;

    public SecurityAgent(AbstractButton abtn)
    {
        fbtnSource = abtn;
    }

    public SecurityAgent(Action action)
    {
        fActionSource = action;
    }

    public void bindLimit(String priviledge, Object limit)
    {
        // A repeated privilege name replaces the earlier limit, just as changeLimit does.
        fPermissionMap.put(priviledge, limit);
        setEnabled(fUserSet);
    }

    public void changeLimit(String priviledge, Object limit)
    {
        fPermissionMap.put(priviledge, limit);
        setEnabled(fUserSet);
    }

    public boolean isGreenLight()
    {
        return true;
    }

    public void setEnabled(boolean b)
    {
        fUserSet = b;
        if (fbtnSource != null)
        {
            fbtnSource.setEnabled(fUserSet && isGreenLight());
        }
        if (fActionSource != null)
        {
            fActionSource.setEnabled(fUserSet && isGreenLight());
        }
    }

    /**
     * Reads the state back from the target rather than from fUserSet; returns false when neither
     * target was given, such as after a null constructor argument.
     */
    public boolean isEnabled()
    {
        if (fbtnSource != null)
        {
            return fbtnSource.isEnabled();
        }
        if (fActionSource != null)
        {
            return fActionSource.isEnabled();
        }
        return false;
    }
}
