/*
 * Abstract serializable base that holds the naming fields shared by measurement entities, an
 * optional version and a free-form extendInfo map. It also declares string constants, which this
 * class itself never reads. All fields are set only through setters, since the class has no
 * constructor taking them.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import java.io.Serializable;
import java.util.HashMap;

public abstract class BaseObject implements Serializable
{
    private String name;

    private String displayName;

    private String objectType;

    private String version = null;

    private String distinctName;

    /**
     * Stays null until setExtendInfo is called. The getter hands back this same map, so changes
     * made through it are seen by every holder of the object.
     */
    private HashMap extendInfo = null;

    public static final String Node_Group = "NEGROUP";
    public static final String WholeNetwork_Type = "ALL";
    public static final String Node_Type = "NE";

    public static final String Extend_Node_Type = "NodeType";
    public static final String Extend_Node_Version = "NodeVersion";
    public static final String Extend_Node_IPAddress = "IPAddress";

    public static final String Extend_Node_State = "NodeState";
    public static final String Extend_Node_State_Normal = "Normal";
    public static final String Extend_Node_State_AbNormal = "Abnormal";

    public String getDisplayName()
    {
        return displayName;
    }

    public String getDistinctName()
    {
        return distinctName;
    }

    public HashMap getExtendInfo()
    {
        return extendInfo;
    }

    public String getName()
    {
        return name;
    }

    public String getObjectType()
    {
        return objectType;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public void setObjectType(String objectType)
    {
        this.objectType = objectType;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setExtendInfo(HashMap extendInfo)
    {
        this.extendInfo = extendInfo;
    }

    public void setDistinctName(String distinctName)
    {
        this.distinctName = distinctName;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    /**
     * Only name and objectType count, and a null field counts as 0. For example, name "a" (hash
     * 97) with type "NE" (hash 2487) gives 29*97+2487 = 5300.
     */
    public int hashCode()
    {
        int result = (getName() != null ? getName().hashCode() : 0);
        result = 29 * result + (getObjectType() != null ? getObjectType().hashCode() : 0);
        return result;
    }
}
