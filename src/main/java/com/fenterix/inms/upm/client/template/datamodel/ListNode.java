package com.fenterix.inms.upm.client.template.datamodel;

/**
 * An item of a check list of the template wizard (measurement items, chart objects): the object
 * shown, whether it is checked and whether it may be changed. It shows as its object.
 */
public class ListNode
{
    private final Object object;

    private boolean select;

    /**
     * A node starts changeable; checked and changeable are set independently.
     */
    private boolean enable = true;

    public ListNode(Object object)
    {
        // A node made with only its object starts unchecked.
        this(object, false);
    }

    public ListNode(Object object, boolean select)
    {
        this.object = object;
        this.select = select;
    }

    public Object getObject()
    {
        return object;
    }

    public boolean isSelect()
    {
        return select;
    }

    public void setSelect(boolean select)
    {
        this.select = select;
    }

    public boolean isEnable()
    {
        return enable;
    }

    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }

    public String toString()
    {
        // A null object shows as "null".
        return String.valueOf(object);
    }
}
