package com.fenterix.nms.securitydb.menu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: This defines the menu item and a set of session types
 * to which that menu item can appear within </p>
 *
 */
public class SessionMenuItemData extends MenuItemData implements Serializable
{
    /**
     * Empty by default; setSessionTypes stores the caller's list itself, not a copy.
     */
    private List sessionTypes = new ArrayList();

    public SessionMenuItemData()
    {
        super();
    }

    public List getSessionTypes()
    {
        return sessionTypes;
    }

    public void setSessionTypes(List sessionTypes)
    {
        this.sessionTypes = sessionTypes;
    }
}
