package com.fenterix.inms.upm.client.template.datamodel;

import java.util.List;

public class TemplateDataGroup
{
    // public key NamePair name,type: table column name.display
    // public String value: function string, key.getName()
    List groupItem = null;

    public TemplateDataGroup()
    {

    }

    /**
     * Keeps the caller's list rather than a copy. Entries follow the layout described in the field
     * comment.
     */
    public TemplateDataGroup(List groupItem)
    {
        this.groupItem = groupItem;
    }

    public List getGroupItem()
    {
        return groupItem;
    }

    public void setGroupItem(List groupItem)
    {
        this.groupItem = groupItem;
    }
}
