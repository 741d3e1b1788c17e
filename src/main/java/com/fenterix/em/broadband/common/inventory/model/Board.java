/*
 * Holds one board's inventory attributes as plain fields with accessors, on top of the DN, MEID
 * and label identity inherited from InventoryObject. Type, specific type and install status can
 * also be rendered for display: each of the three String methods turns the number into its decimal
 * text and passes it, with one of the property keys below and the board itself, to
 * ModelConverter.toDisplayString.
 */
package com.fenterix.em.broadband.common.inventory.model;

import com.fenterix.em.broadband.common.inventory.ModelConverter;

public class Board extends InventoryObject {
    /**
     * Keys passed to ModelConverter alongside the matching value, so renaming one changes what the
     * converter is asked for.
     */
    public static final String PROP_TYPE = "type";

    public static final String PROP_SPECIFIC_TYPE = "specifictype";

    public static final String PROP_INSTALL_STATUS = "installstatus";

    private String fIndex;
    private int fType;
    private int fSpecificType;
    private String fSoftwareVersion;
    private String fHardwareVersion;
    /**
     * The status and count fields are bytes, so a value from a wider source must fit -128 to 127
     * and be narrowed before it can be set.
     */
    private byte fAdminStatus;
    private byte fPortCount;
    private byte fInstallStatus;
    private String fSerialNumber;
    private byte fHAStatus;
    private boolean fHarden;

    public Board() {
        // A new board starts with install status 1 and admin status 2 rather than 0; every other
        // field keeps its Java default until set.
        fInstallStatus = 1;
        fAdminStatus = 2;
    }

    public String getIndex() {
        return fIndex;
    }

    public void setIndex(String aIndex) {
        fIndex = aIndex;
    }

    public int getType() {
        return fType;
    }

    public void setType(int aType) {
        fType = aType;
    }

    public int getSpecificType() {
        return fSpecificType;
    }

    public void setSpecificType(int aSpecificType) {
        fSpecificType = aSpecificType;
    }

    public String getSoftwareVersion() {
        return fSoftwareVersion;
    }

    public void setSoftwareVersion(String aSoftwareVersion) {
        fSoftwareVersion = aSoftwareVersion;
    }

    public String getHardwareVersion() {
        return fHardwareVersion;
    }

    public void setHardwareVersion(String aHardwareVersion) {
        fHardwareVersion = aHardwareVersion;
    }

    public byte getAdminStatus() {
        return fAdminStatus;
    }

    public void setAdminStatus(byte aAdminStatus) {
        fAdminStatus = aAdminStatus;
    }

    public byte getInstallStatus() {
        return fInstallStatus;
    }

    public void setInstallStatus(byte aInstallStatus) {
        fInstallStatus = aInstallStatus;
    }

    public byte getPortCount() {
        return fPortCount;
    }

    public void setPortCount(byte aPortCount) {
        fPortCount = aPortCount;
    }

    public String getSerialNumber() {
        return fSerialNumber;
    }

    public void setSerialNumber(String aSerialNumber) {
        fSerialNumber = aSerialNumber;
    }

    public byte getHAStatus() {
        return fHAStatus;
    }

    public void setHAStatus(byte aHAStatus) {
        fHAStatus = aHAStatus;
    }

    public boolean isHarden() {
        return fHarden;
    }

    public void setHarden(boolean aHarden) {
        fHarden = aHarden;
    }

    public String getTypeString() {
        // For example, a type of 12 becomes the text "12", which is passed together with the
        // "type" key.
        return ModelConverter.toDisplayString(this, PROP_TYPE, String.valueOf(getType()));
    }

    public String getSpecificTypeString() {
        return ModelConverter.toDisplayString(this, PROP_SPECIFIC_TYPE, String.valueOf(getSpecificType()));
    }

    public String getInstallStatusString() {
        return ModelConverter.toDisplayString(this, PROP_INSTALL_STATUS, String.valueOf(getInstallStatus()));
    }
}
