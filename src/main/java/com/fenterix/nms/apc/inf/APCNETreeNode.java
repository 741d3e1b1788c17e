/*
 * Carries one tree node to the clients by Java serialization. Its fields are filled only through
 * setters and read here only by toString.
 */
package com.fenterix.nms.apc.inf;

import java.io.Serializable;

/**
 * A node of the NE tree the presentation clients browse: a map group (type "NEGROUP") or an NE.
 */
public class APCNETreeNode implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String name;
    private String displayName;
    private String type;
    private boolean hasChild;
    private String ipAddress;

    public void setName(String name)
    {
        this.name = name;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setHasChild(boolean hasChild)
    {
        this.hasChild = hasChild;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    public String toString()
    {
        // For example, name n1, display name "Node 1", type NEGROUP, hasChild true and no IP give
        // "n1(Node 1,NEGROUP,group)".
        return name + "(" + displayName + "," + type + (hasChild ? ",group" : "") + (ipAddress == null ? "" : "," + ipAddress) + ")";
    }
}
