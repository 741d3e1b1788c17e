package com.fenterix.inms.topoui.infomonitor;

import java.io.Serializable;
import java.util.Date;

/**
 * A piece of information about the system the server tells the clients (a notification event of
 * type 550), shown in the information monitor of the status bar: what it is about (name, type,
 * object, entity), its severity, when it happened and its description.
 */
public class MonitorInfo implements Serializable {

    /**
     * Kept at 1 so that serialized instances still match while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String name = null;
    private String type = null;
    private String description = null;
    /**
     * May be null; the dialog then shows an empty time cell.
     */
    private Date createtime = null;
    /**
     * objID and entity are carried along but are not among the dialog's columns.
     */
    private String objID = null;
    /**
     * Shown as it is; no severity level is derived from it.
     */
    private String severity = null;
    private String entity = null;

    public MonitorInfo() {
    }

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

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public String getObjID() {
        return objID;
    }

    public void setObjID(String objID) {
        this.objID = objID;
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
