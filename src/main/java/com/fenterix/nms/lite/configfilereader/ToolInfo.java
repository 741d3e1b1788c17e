package com.fenterix.nms.lite.configfilereader;

/**
 * An installed tool listed in a release file: its name (also the name of its folder under conf),
 * whether it is installed, and its version.
 */
public class ToolInfo
{
    /**
     * Package-private fields, read directly by classes in this package.
     */
    String name;
    boolean installed;
    String version;

    public ToolInfo(String name, boolean installed, String version)
    {
        this.name = name;
        this.installed = installed;
        this.version = version;
    }
}
