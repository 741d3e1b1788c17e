package com.fenterix.common.topo.model;

import java.io.Serializable;
import java.util.Properties;

/**
 * Serializable alarm record. getProperties flattens its fields into the same Properties object
 * that also holds the values added through setProperty.
 */
public class GenericAlarm implements Serializable {
    private int severity;  // the current severity of the alarm
    /**
     * Starts at -1 while severity starts at 1, so a new alarm's previous severity differs from its
     * current one until it is set.
     */
    private int preSeverity = -1;  // the previous severity of the alarm
    private String objName;  // the topo object that this alarm applies to
    private String nodeName;  // the source node of the alarm
    private long createdTime;  // the creation time of the alarm in elapsed millisecond
    private long updatedTime;  // the update time of the alarm in elapsed millisecond
    private String message;

    private boolean ackStatus = false;  // the alarm is acknowledged or not
    private String entity;
    private String category;
    private Properties extraProperties = new Properties();

    public GenericAlarm() {
        // Severity defaults to 1 until setSeverity is called. No range check is made on it
        // anywhere in this class.
        severity = 1;
    }

    /**
     * Sets the current severity of the alarm.
     *
     * @param _severity the new severity for this alarm.
     */
    public void setSeverity(int _severity) {
        severity = _severity;
    }

    /**
     * Gets the current severity of the alarm.
     *
     * @return severity the severity for this alarm.
     */
    public int getSeverity() {
        return severity;
    }

    /**
     * Sets the previous severity of the alarm.
     *
     * @param _severity the new severity for this alarm.
     */
    public void setPreSeverity(int _severity) {
        preSeverity = _severity;
    }

    /**
     * Gets the previous severity of the alarm.
     *
     * @return preSeverity the previous severity for this alarm.
     */
    public int getPreSeverity() {
        return preSeverity;
    }


    /**
     * Sets the creation time of the alarm.
     *
     * @param _createdTime new creation time of the alarm.
     */
    public void setCreatedTime(long _createdTime) {
        createdTime = _createdTime;
    }

    /**
     * Gets the creation time of the alarm.
     *
     * @return creation time of the alarm.
     */
    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * Sets the lastest update time of the alarm.
     *
     * @param _updatedTime new update time of the alarm.
     */
    public void setUpdatedTime(long _updatedTime) {
        updatedTime = _updatedTime;
    }


    /**
     * Gets the update time of the alarm.
     *
     * @return update time of the alarm.
     */
    public long getUpdatedTime() {
        return updatedTime;
    }

    /**
     * Sets the message of the alarm.
     *
     * @param _message the new message of the alarm.
     */
    public void setMessage(String _message) {
        message = _message;
    }

    /**
     * Sets the ack status of the alarm.
     */
    public void setAckStatus(boolean b) {
        ackStatus = b;
    }

    /**
     * Gets the ack status of the alarm.
     */
    public boolean getAckStatus() {
        return ackStatus;
    }
    /**
     * Gets the alarm message.
     *
     * @return the alarm message.
     */
    public String getMessage() {
        return message;
    }


    /**
     * Set the alarm object that this alarm applies to
     *
     * @param _objName the alarm object name that this alarm applies to.
     */
    public void setObjName(String _objName) {
        objName = _objName;
    }

    /**
     * Gets the alarm object name that this alarm applies to.
     *
     * @return name of the alarm object that this alarm applies to.
     */
    public String getObjName() {
        return objName;
    }

    /**
     * Set the node that this alarm applies to
     *
     * @param _nodeName the node name of the alarm applies to.
     */
    public void setNodeName(String _nodeName) {
        this.nodeName = _nodeName;
    }

    /**
     * Gets the node name of the alarm applies to.
     *
     * @return the node name of the alarm applies to.
     */
    public String getNodeName() {
        return nodeName;
    }

    /**
     * this is used for NE alarm
     *
     * @param _entity different from objName which is a specific identification  of the alarm event
     */
    public void setEntity(String _entity) {
        entity = _entity;
    }

    /**
     * Gets the entity of different alarms.
     */

    public String getEntity() {
        return entity;
    }

    /**
     * Sets user defined properties.
     */
    public void setProperty(String key, String val) {
        // Properties is a Hashtable and throws on a null key or value, so a call with either one
        // null is dropped silently instead.
        if (val == null || key == null)
            return;
        extraProperties.setProperty(key, val);
    }

    /**
     * Sets the alarm category.
     */
    public void setCategory(String _category) {
        category = _category;
    }

    /**
     * Gets the alarm category.
     */
    public String getCategory() {
        return category;
    }

    /**
     * Gets the properties that is used by topo map.
     */
    public Properties getProperties() {
        // Returns the live extraProperties object, not a copy. Changes the caller makes to it show
        // up in later calls.
        if (entity != null)
            extraProperties.setProperty("entity", entity); // entity name for NE resource tree alarm

        // Fields are written after the user properties, so a setProperty key such as "severity" or
        // "message" is overwritten on every call.
        extraProperties.setProperty("ackStatus", String.valueOf(ackStatus)); // alarm ack status
        extraProperties.setProperty("severity", String.valueOf(severity)); // alarm severity
        // Null fields are skipped, not removed, so a value written by an earlier call for that key
        // stays in place.
        if (nodeName != null) // node on the map which will change its color to the severity
            extraProperties.setProperty("nodeName", nodeName);
        if (objName != null) // alarm entity of (NE resource tree or graphical object in topo map)
            extraProperties.setProperty("objName", objName);
        if (message != null) // alarm message
            extraProperties.setProperty("message", message);
        // Times are written as decimal strings of the long value, for example "0" when never set.
        extraProperties.setProperty("createdTime", String.valueOf(createdTime));
        extraProperties.setProperty("updatedTime", String.valueOf(updatedTime));
        if (category != null)
            extraProperties.setProperty("category", category); // category is useed during the summary of alarm count
        return extraProperties;
    }


}
