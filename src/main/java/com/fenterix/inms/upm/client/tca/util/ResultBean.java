package com.fenterix.inms.upm.client.tca.util;

/**
 * The outcome of one checked field or one job of a TCA operation: the object it is about, a
 * result code (0 success, anything else failure) and the text shown for it.
 */
public class ResultBean
{
    private String id;

    private int resultCode;

    private String description;

    /**
     * Fields are set only here and there are no setters, so a bean keeps its values; nulls are
     * stored as given.
     */
    public ResultBean(String id, int resultCode, String description)
    {
        this.id = id;
        this.resultCode = resultCode;
        this.description = description;
    }

    public String getId()
    {
        return id;
    }

    public int getResultCode()
    {
        return resultCode;
    }

    public String getDescription()
    {
        return description;
    }
}
