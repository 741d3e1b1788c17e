/*
 * Groups six strings (OMC type, NE type, NE version, measurement type set, measurement type and NE
 * name) with an optional NetElement, an agent type and a common agent version. The six strings are
 * fixed by the constructor and together form the identity. netElement, agentType and
 * commonAgentVersion have setters but play no part in equals or hashCode. So changing them does
 * not move an instance that is already a hash key.
 */
package com.fenterix.inms.upm.common.job.entities;

import java.io.Serializable;
import java.util.Objects;

/**
 * This class is used as a wrapper for the OMC, NE and measurement type parameters.
 */
public class OmcParamWrapper implements Serializable {

    private String omcType;
    private String neType;
    private String neVersion;
    private String mesTypeSet;
    private String mesType;
    private String neName;
    private NetElement netElement;
    /**
     * Defaults to 1 and can be changed only through setAgentType, which stores any value
     * unchecked.
     */
    private int agentType = 1;
    private String commonAgentVersion = null;

    /**
     * Leaves netElement null until setNetElement is called.
     */
    public OmcParamWrapper(String omcType, String neType, String neVersion
            , String mesTypeSet, String mesType, String neName) {
        this.omcType = omcType;
        this.neType = neType;
        this.neVersion = neVersion;
        this.mesTypeSet = mesTypeSet;
        this.mesType = mesType;
        this.neName = neName;
    }

    public OmcParamWrapper(String omcType, String neType, String neVersion, String mesTypeSet, String mesType, String neName, NetElement netElement) {
        this.omcType = omcType;
        this.neType = neType;
        this.neVersion = neVersion;
        this.mesTypeSet = mesTypeSet;
        this.mesType = mesType;
        this.neName = neName;
        this.netElement = netElement;

    }

    public void setAgentType(int agentType) {
        this.agentType = agentType;
    }

    public int getAgentType() {
        return this.agentType;
    }

    public void setNetElement(NetElement netElement) {
        this.netElement = netElement;
    }
    public NetElement getNetElement() {
        return this.netElement;
    }

    public String getCommonAgentVersion() {
        return commonAgentVersion;
    }

    public void setCommonAgentVersion(String commonAgentVersion) {
        this.commonAgentVersion = commonAgentVersion;
    }

    public String getOmcType() {
        return this.omcType;
    }

    public String getNeType() {
        return this.neType;
    }

    public String getNeVersion() {
        return this.neVersion;
    }

    public String getMesTypeSet() {
        return this.mesTypeSet;
    }

    public String getMesType() {
        return this.mesType;
    }

    public String getNeName() {
        return this.neName;
    }

    /**
     * Each of this side's six strings must be non-null. A null field on the other side only makes
     * the result false.
     */
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof OmcParamWrapper))
            return false;
        if (!this.omcType.equals(((OmcParamWrapper) obj).omcType))
            return false;
        if (!this.neType.equals(((OmcParamWrapper) obj).neType))
            return false;
        if (!this.neVersion.equals(((OmcParamWrapper) obj).neVersion))
            return false;
        if (!this.mesTypeSet.equals(((OmcParamWrapper) obj).mesTypeSet))
            return false;
        if (!this.mesType.equals(((OmcParamWrapper) obj).mesType))
            return false;
        if (!this.neName.equals(((OmcParamWrapper) obj).neName))
            return false;
        return true;
    }

    /**
     * Objects.hash over the same six fields as equals accepts nulls, and equal instances get equal
     * hashes.
     */
    public int hashCode() {
        return Objects.hash(omcType, neType, neVersion, mesTypeSet, mesType, neName);
    }

}
