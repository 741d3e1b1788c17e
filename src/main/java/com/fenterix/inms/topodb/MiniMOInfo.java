package com.fenterix.inms.topodb;

import java.io.Serializable;

/**
 * The name and type of a managed object, as MiniMOCacheMgr lists them by address.
 */
public class MiniMOInfo implements Serializable
{
    /**
     * Fixed at construction, and only this package can create one.
     */
    private static final long serialVersionUID = 1L;

    private final String moName;
    private final String moType;

    MiniMOInfo(String moName, String moType)
    {
        this.moName = moName;
        this.moType = moType;
    }

    public String getMOName()
    {
        return moName;
    }

    public String getMOType()
    {
        return moType;
    }
}
