package com.fenterix.inms.upm.common.reporttemplate.entities;

import com.fenterix.inms.upm.common.security.PMAttribute;

import java.io.Serializable;

/**
 * A report template: its conditions are kept as ReportParam rows, its report types (ReportType)
 * say when and how reports are made from it.
 */
public class ReportTemplate implements Serializable {
    public int id;
    public String name;
    public int JobGroup_id;
    public int Directory_id;
    public int status;
    private PMAttribute attribute;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getJobGroup_id() {
        return JobGroup_id;
    }

    public int getDirectory_id() {
        return Directory_id;
    }

    public int getStatus() {
        return status;
    }

    public PMAttribute getAttribute() {
        return attribute;
    }

    public void setAttribute(PMAttribute attribute) {
        this.attribute = attribute;
    }

    /**
     * Returns the name field as it is, so it is null until a name is set.
     */
    public String toString() {
        return name;
    }
}
