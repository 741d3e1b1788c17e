/*
 * Attribute wrapper for a short value, registered with MOAttribute as Short.class.
 */
package com.fenterix.nms.lite.momodel;

class ShortMOAttribute extends MOAttribute
{
    private short value;

    public ShortMOAttribute(final short value)
    {
        super(Short.class);
        this.value = value;
    }

    public short toShort() { return value; }

    public boolean equals(final Object o)
    {
        if (this == o)                                  return true;
        if (!(o instanceof ShortMOAttribute))           return false;
        final ShortMOAttribute sma = (ShortMOAttribute)o;
        return value == sma.value;
    }

    public int hashCode()
    {
        // The short widens to int, so -5 hashes to -5; equal values always give equal hashes.
        return value;
    }
}
