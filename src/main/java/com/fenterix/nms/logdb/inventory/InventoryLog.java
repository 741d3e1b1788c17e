/*
 * Value object for one inventory log record. The inventory code builds it and passes it to
 * IInventoryLogMgr.log, and InventoryLogMain later saves batches of these records. It has plain
 * getters and setters with no checks, so a field left unset stays null or 0.
 */
package com.fenterix.nms.logdb.inventory;

import java.io.Serializable;

/**
 * One inventory change: the object (level, type, label, software version, IP address), the
 * action taken on it, the time in milliseconds and a description.
 */
public class InventoryLog implements Serializable {
    /**
     * Kept explicit because instances cross RMI through IInventoryLogMgr.log. Sender and receiver
     * must load a class with the same value, or deserialization fails.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This field has a setter but no getter, so among the shown methods only toString reads it.
     */
    private long id;
    private String objectLevel;
    private String type;
    private String label;
    private String swVersion;
    private String IPAddress;
    private String actionType;
    private long time;
    private String description;

    public void setID(long id) {
        this.id = id;
    }

    public String getObjectLevel() {
        return objectLevel;
    }

    public void setObjectLevel(String objectLevel) {
        this.objectLevel = objectLevel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSwVersion() {
        return swVersion;
    }

    public void setSwVersion(String swVersion) {
        this.swVersion = swVersion;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String address) {
        IPAddress = address;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Joins four fields with single spaces and leaves out type, swVersion, IPAddress, time and
     * description. For example, id 7, objectLevel "NE", label "olt1" and actionType "ADD" give "7
     * NE olt1 ADD". An unset field prints as "null".
     */
    public String toString() {
        return id + " " + objectLevel + " " + label + " " + actionType;
    }
}
