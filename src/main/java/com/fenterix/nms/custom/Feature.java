package com.fenterix.nms.custom;

import java.io.Serializable;

/**
 * A feature switch: its name and value ("false" switches the feature off).
 */
public class Feature implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * FeatureGroup matches the name exactly and the value "false" ignoring case.
     */
    private String name;
    private String value;

    public Feature(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }
}
