package com.fenterix.nfms.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The configuration files of one NE type and version (a ConfigFile element of
 * NEConfigFile.xml): the files a backup of such an NE takes.
 */
public class NEConfigFileInfo
{
    private String type;

    private String version;

    private final List<String> files = new ArrayList<String>();

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    /**
     * The list itself is returned, not a copy, so changes to it change this info.
     */
    public List<String> getFiles()
    {
        return files;
    }
}
