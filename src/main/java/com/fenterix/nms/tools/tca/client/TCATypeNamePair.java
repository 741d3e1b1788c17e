package com.fenterix.nms.tools.tca.client;

import com.fenterix.nms.tools.tca.TCAMessages;

/**
 * A monitor task type as a combo box item: its name, shown as the given label or, without one,
 * as the name's text in TCAMessages. Two pairs of the same name are equal.
 */
public class TCATypeNamePair
{
    private final String name;
    private final String label;

    public TCATypeNamePair(String name, String label)
    {
        this.name = name;
        this.label = label;
    }

    public String getName()
    {
        return name;
    }

    public String toString()
    {
        // A label, even an empty one, wins over the TCAMessages text.
        return (label != null) ? label : TCAMessages.getString(name);
    }

    public boolean equals(Object o)
    {
        // Only the name counts, so a pair matches one with another label; the name must not be
        // null.
        return (o instanceof TCATypeNamePair) && ((TCATypeNamePair) o).name.equals(name);
    }

    public int hashCode()
    {
        return name.hashCode();
    }
}
