/*
 * Holds one security event as a plain serializable bean: seven fields, each with a getter and a
 * setter, and no checks or defaults of its own, so unset strings read as null and the creation
 * time reads as zero.
 */
package com.fenterix.nms.securitydb;

import java.io.Serializable;

/**
 * A security event (such as repeated login failures) handed to the information monitor through
 * IMonitorInfoMgr; the creation time is in milliseconds.
 */
public class SMMonitorInfo implements Serializable {
    /**
     * Fixed serialization version: an instance written by one copy of this class can be read only
     * by a copy that declares the same value.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String type;
    private String description;
    /**
     * Milliseconds, as the class comment states; stays zero until setCreatetime is called.
     */
    private long createtime;
    private String objectID;
    private String severity;
    private String entity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }
}
