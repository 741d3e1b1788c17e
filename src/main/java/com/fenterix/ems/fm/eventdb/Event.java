/*
 * Serializable value object for one stored event: a numeric id, text fields for the event kind,
 * entity, NE, network, domain, map, source and message, a creation time and a sequence number.
 * Unset numbers are -1 and unset text is null. CommonEventAPIImpl fills the fields from a table
 * row or writes them to one, and getProperties flattens them into a Properties table.
 */
package com.fenterix.ems.fm.eventdb;

import java.io.Serializable;
import java.util.Properties;

/**
 * Event represents a notification from an EMS entity that needs no clearing (it is stored, but not
 * kept as an outstanding alarm).
 */
public class Event implements Serializable {

    // primary key
    long id = -1;

    // identifier of the kind of event
    String eventId = null;

    String entityType = null;

    String entityInstance = null;

    // the NE that raised the event
    String neId = null;

    String neType = null;

    String network = null;

    String domain = null;

    String mapName = null;

    // where the event was raised
    String source = null;

    String message = null;

    /**
     * Kept as a plain long and stored unchanged; -1 until set.
     */
    long createTime = -1;

    int seqNo = -1;

    /**
     * Leaves every field unset; getEvents builds events this way and then fills them from a row.
     */
    public Event() {
    }

    public long getId() {
        return id;
    }

    /**
     * Overwritten by CommonEventAPIImpl when the event is inserted, so a value set before adding
     * is not kept.
     */
    public void setId(long i) {
        id = i;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String s) {
        eventId = s;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String s) {
        entityType = s;
    }

    public String getEntityInstance() {
        return entityInstance;
    }

    public void setEntityInstance(String s) {
        entityInstance = s;
    }

    public String getNeId() {
        return neId;
    }

    public void setNeId(String s) {
        neId = s;
    }

    public String getNeType() {
        return neType;
    }

    public void setNeType(String s) {
        neType = s;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String s) {
        network = s;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String s) {
        domain = s;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String s) {
        mapName = s;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String s) {
        source = s;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String s) {
        message = s;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long t) {
        createTime = t;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int i) {
        seqNo = i;
    }

    /** Null fields are left out; the numbers are always written. */
    public Properties getProperties() {
        // id, createTime and seqNo are always written, so unset ones appear as "-1". Example: a
        // new Event with only the message set gives id=-1, message, createTime=-1 and seqNo=-1,
        // and no other keys.
        Properties p = new Properties();
        p.setProperty("id", id + "");
        put(p, "eventId", eventId);
        put(p, "entityType", entityType);
        put(p, "entityInstance", entityInstance);
        put(p, "neId", neId);
        put(p, "neType", neType);
        put(p, "network", network);
        put(p, "domain", domain);
        put(p, "mapName", mapName);
        put(p, "source", source);
        put(p, "message", message);
        p.setProperty("createTime", createTime + "");
        p.setProperty("seqNo", seqNo + "");
        return p;
    }

    /**
     * Needed because Properties, as a Hashtable, throws NullPointerException for a null value.
     */
    private static void put(Properties p, String key, String val) {
        if (val != null)
            p.setProperty(key, val);
    }
}
