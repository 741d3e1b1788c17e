/*
 * A serializable menu entry holding a name, a display label, an action value and a separator flag.
 * The strings default to empty and the flag to false. MenuData uses the name to find and replace a
 * duplicate entry within one menu.
 */
package com.fenterix.nms.securitydb.menu;

import java.io.Serializable;

/**
 *
 * <p>Description: Menu items data structure </p>
 *
 */
public class MenuItemData implements Serializable
{
    private String name = "";
    private String displayLabel = "";
    private String actionValue = "";
    private boolean isSeparator = false;

    public MenuItemData()
    {
    }

    /**
     * Sets values through the setters, so a null argument replaces the empty-string default with
     * null.
     */
    public MenuItemData(String name, String displayLabel, String actionValue)
    {
        setName(name);
        setDisplayLabel(displayLabel);
        setActionValue(actionValue);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDisplayLabel()
    {
        return displayLabel;
    }

    public void setDisplayLabel(String displayLabel)
    {
        this.displayLabel = displayLabel;
    }

    public String getActionValue()
    {
        return actionValue;
    }

    public void setActionValue(String actionValue)
    {
        this.actionValue = actionValue;
    }

    public boolean isSeparator() {
        return isSeparator;
    }

    public void setSeparator(boolean separator) {
        isSeparator = separator;
    }
}
