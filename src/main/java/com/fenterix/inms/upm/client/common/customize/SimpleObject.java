package com.fenterix.inms.upm.client.common.customize;

/**
 * One object of a measurement object's full name in a template: its name, whether it is a
 * measurement object or a group object, and its object type.
 */
public class SimpleObject
{
    /**
     * Values of type. A new object counts as a measurement object until setType says otherwise.
     */
    public static final int MEASUREMENT_OBJECT = 0;

    public static final int GROUP_OBJECT = 1;

    private String name;

    private int type = MEASUREMENT_OBJECT;

    /**
     * The object type, kept apart from type, which only tells measurement objects from group
     * objects.
     */
    private String moType;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String getMoType()
    {
        return moType;
    }

    public void setMoType(String moType)
    {
        this.moType = moType;
    }
}
