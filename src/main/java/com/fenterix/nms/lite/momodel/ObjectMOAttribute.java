/*
 * Attribute wrapper holding an arbitrary object value. It passes null as the class to MOAttribute
 * and reports the value's runtime class instead, so the value must be non-null for getValueClass.
 */
package com.fenterix.nms.lite.momodel;

class ObjectMOAttribute extends MOAttribute
{
    private Object value;

    public ObjectMOAttribute(final Object value)
    {
        super(null);
        this.value = value;
    }

    public Class getValueClass()
    {
        return value.getClass();
    }

    public Object getValue()
    {
        return value;
    }

    public boolean equals(final Object o)
    {
        if (this == o)                                  return true;
        if (!(o instanceof ObjectMOAttribute))          return false;
        final ObjectMOAttribute sma = (ObjectMOAttribute)o;
        // A null value never equals another attribute, even one that also holds null.
        return ((value != null) && (sma.value != null)) ? value.equals(sma.value) : false;
    }

    public int hashCode()
    {
        return (value != null) ? value.hashCode() : 0;
    }
}
