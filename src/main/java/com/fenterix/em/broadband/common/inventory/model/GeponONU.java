/*
 * Holds one ONU's details as string fields with accessors: indexes locating it by chassis, board
 * and port, version and hardware information, management and VoIP addresses, and several numbers.
 * Identity comes from InventoryObject's DN. It parallels Onu's index fields but uses differently
 * named accessors.
 */
package com.fenterix.em.broadband.common.inventory.model;

public class GeponONU extends InventoryObject {

    /**
     * Fields have package access, so other classes in this model package can read or write them
     * without going through the accessors.
     */
    String fIndex;

    String fChassisIndex;

    String fBoardIndex;

    String fPortIndex;

    /**
     * Every value, addresses and numbers alike, is stored as the string given, so no format, range
     * or null check happens on set; a number such as "8" stays text.
     */
    String onuVersion;

    String onuMgmtIP;

    String voipSgnlIP;

    String voipMediaIP;

    String hardwareType;

    String hardwareVersion;

    String gemPortNumber;

    String tcountNumber;

    String ethernetUNINumber;

    String potsUNINumber;

    /**
     * Accessors keep the field prefix in their names, getFIndex rather than Onu's getIndex, so
     * code written against one class's names does not apply to the other.
     */
    public String getFIndex() {
        return fIndex;
    }

    public void setFIndex(String index) {
        fIndex = index;
    }

    public String getFChassisIndex() {
        return fChassisIndex;
    }

    public void setFChassisIndex(String chassisIndex) {
        fChassisIndex = chassisIndex;
    }

    public String getFBoardIndex() {
        return fBoardIndex;
    }

    public void setFBoardIndex(String boardIndex) {
        fBoardIndex = boardIndex;
    }

    public String getFPortIndex() {
        return fPortIndex;
    }

    public void setFPortIndex(String portIndex) {
        fPortIndex = portIndex;
    }

    public String getOnuVersion() {
        return onuVersion;
    }

    public void setOnuVersion(String onuVersion) {
        this.onuVersion = onuVersion;
    }

    public String getOnuMgmtIP() {
        return onuMgmtIP;
    }

    public void setOnuMgmtIP(String onuMgmtIP) {
        this.onuMgmtIP = onuMgmtIP;
    }

    public String getVoipSgnlIP() {
        return voipSgnlIP;
    }

    public void setVoipSgnlIP(String voipSgnlIP) {
        this.voipSgnlIP = voipSgnlIP;
    }

    public String getVoipMediaIP() {
        return voipMediaIP;
    }

    public void setVoipMediaIP(String voipMediaIP) {
        this.voipMediaIP = voipMediaIP;
    }

    public String getHardwareType() {
        return hardwareType;
    }

    public void setHardwareType(String hardwareType) {
        this.hardwareType = hardwareType;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getGemPortNumber() {
        return gemPortNumber;
    }

    public void setGemPortNumber(String gemPortNumber) {
        this.gemPortNumber = gemPortNumber;
    }

    public String getTcountNumber() {
        return tcountNumber;
    }

    public void setTcountNumber(String tcountNumber) {
        this.tcountNumber = tcountNumber;
    }

    public String getEthernetUNINumber() {
        return ethernetUNINumber;
    }

    public void setEthernetUNINumber(String ethernetUNINumber) {
        this.ethernetUNINumber = ethernetUNINumber;
    }

    public String getPotsUNINumber() {
        return potsUNINumber;
    }

    public void setPotsUNINumber(String potsUNINumber) {
        this.potsUNINumber = potsUNINumber;
    }
}
