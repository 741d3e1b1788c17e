package com.fenterix.inms.upm.client.customized.cmi.entities;

/**
 * A data type code of a measurement item (1 integer, 3 number, 4 percentage) with its label, as
 * an item of the data type combo boxes. Two wrappers of the same code are equal, so a combo box
 * can select the entry of a given code.
 */
public class DataTypeWrapper
{
    private byte type;

    private String label;

    public DataTypeWrapper(byte type, String label)
    {
        this.type = type;
        this.label = label;
    }

    public byte getType()
    {
        return type;
    }

    /**
     * Equality and the hash use only the code. Wrappers with different labels but the same code
     * are equal.
     */
    public boolean equals(Object obj)
    {
        return obj instanceof DataTypeWrapper && ((DataTypeWrapper) obj).type == type;
    }

    public int hashCode()
    {
        return type;
    }

    /**
     * This label is the text the combo box shows.
     */
    public String toString()
    {
        return label;
    }
}
