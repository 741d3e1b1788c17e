/*
 * Describes a network element by its type, a NamePair holding its name and display name, optional
 * FTP and SNMP connection settings, and two version strings. Many getters simply forward to the
 * FTP or SNMP property object, so that object must be set before those getters are called. equals
 * and hashCode use only the name inside the NamePair.
 */
package com.fenterix.inms.upm.common.job.entities;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.io.Serializable;

/**
 * This class describe the NE.
 */
public class NetElement implements Serializable {
    private String neType = null;

    /**
     * setNeName and setDisplayName write into this pair in place rather than replacing it. So the
     * pair passed to the constructor changes for every other holder of it too.
     */
    private NamePair neName = null;

    private FtpProperty ftpProperty = null;

    private SnmpProperty snmpProperty = null;

    private String version = null;

    private String commonAgentVersion = null;

    public NetElement(String neType,
                      NamePair neName,
                      FtpProperty ftpProperty,
                      SnmpProperty snmpProperty, String version) {
        this.neType = neType;
        this.neName = neName;
        this.ftpProperty = ftpProperty;
        this.snmpProperty = snmpProperty;
        this.version = version;
    }

    /**
     * Builds its own pair with a null display name; the type, FTP, SNMP and versions stay null.
     */
    public NetElement(String neName) {
        this.neType = null;
        this.neName = new NamePair(neName, null);
        this.ftpProperty = null;
        this.snmpProperty = null;
    }

    /**
     * neName stays null here, and getNeName, setNeName, equals, hashCode and toString all
     * dereference it.
     */
    public NetElement() {
    }

    public NetElement(String neName, String displayName) {
        this.neType = null;
        this.neName = new NamePair(neName, displayName);
        this.ftpProperty = null;
        this.snmpProperty = null;
    }

    public NetElement(String neType,
                      NamePair neName,
                      FtpProperty ftpProperty,
                      SnmpProperty snmpProperty, String version, String agentVersion) {
        this.neType = neType;
        this.neName = neName;
        this.ftpProperty = ftpProperty;
        this.snmpProperty = snmpProperty;
        this.version = version;
        this.commonAgentVersion = agentVersion;
    }

    public String toString() {
        return "NetElement[" +
                "neName(" + neName.name + ")" +
                "]"
                ;
    }

    /**
     * Compares this name with the other's getNeName() string, so type, display name, version and
     * connection settings are ignored. This side's name must be non-null.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof NetElement)) {
            return false;
        }
        if (!neName.name.equals(((NetElement) obj).getNeName())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return neName.name == null ? 0 : neName.name.hashCode();
    }

    /**
     * Writes into the existing FtpProperty, so ftpProperty must be non-null.
     */
    public void setFtpUserAndPassword(String username, String password) {
        ftpProperty.setFtpUser(username);
        ftpProperty.setFtpPassword(password);
    }

    public String getNeType() {
        return neType;
    }

    public NamePair getNamePair() {
        return neName;
    }

    public FtpProperty getFtpProperty() {
        return ftpProperty;
    }

    public void setFtpProperty(FtpProperty ftpProperty) {
        this.ftpProperty = ftpProperty;
    }

    public SnmpProperty getSnmpProperty() {
        return snmpProperty;
    }

    public void setSnmpProperty(SnmpProperty snmpProperty) {
        this.snmpProperty = snmpProperty;
    }

    public void setNeType(String neType) {
        this.neType = neType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public String getNeName() {
        return neName.name;
    }

    public void setNeName(String neName) {
        this.neName.name = neName;
    }

    public String getDisplayName() {
        return neName.displayName;
    }

    public void setDisplayName(String displayName) {
        this.neName.displayName = displayName;
    }

    /**
     * This and the other FTP forwarders need a non-null ftpProperty.
     */
    public String getFtpAddress() {
        return ftpProperty.getFtpAddress();
    }

    public int getFtpPort() {
        return ftpProperty.getFtpPort();
    }

    public String getFtpUserName() {
        return ftpProperty.getFtpUserName();
    }

    public String getFtpPassword() {
        return ftpProperty.getFtpPassword();
    }

    public String getFtpPath() {
        return this.ftpProperty.getFtpPath();
    }

    /**
     * This and the other SNMP forwarders need a non-null snmpProperty.
     */
    public String getSnmpAddress() {
        return snmpProperty.getSnmpAddress();
    }

    public int getSnmpPort() {
        return snmpProperty.getSnmpPort();
    }

    public String getReadCommunity() {
        return snmpProperty.getReadCommunity();
    }

    public String getWriteCommunity() {
        return snmpProperty.getWriteCommunity();
    }

    public String getCommonAgentVersion() {
        return commonAgentVersion;
    }

}
