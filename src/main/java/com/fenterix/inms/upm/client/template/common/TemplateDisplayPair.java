package com.fenterix.inms.upm.client.template.common;

/**
 * A choice of a template form (filter logic and operator, sort order, time of a period): the
 * value stored in the template (name) and the text shown for it (displayname).
 */
public class TemplateDisplayPair
{
    public String name;

    public String displayname;

    public TemplateDisplayPair(String name, String displayname)
    {
        this.name = name;
        this.displayname = displayname;
    }

    /** Pairs with the same stored value are equal. */
    public boolean equals(Object o)
    {
        // String.valueOf lets a null name compare, so a pair with a null name equals one named
        // "null".
        return o instanceof TemplateDisplayPair && String.valueOf(name).equals(String.valueOf(((TemplateDisplayPair) o).name));
    }

    public int hashCode()
    {
        // Hashes the same text that equals compares, so equal pairs hash alike.
        return String.valueOf(name).hashCode();
    }

    public String toString()
    {
        // Combo boxes and tables show this text, not the stored name.
        return displayname;
    }
}
