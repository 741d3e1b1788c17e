/*
 * Holds the id, name and status of a template directory as public fields, with a PMAttribute
 * behind a getter and setter. toString returns the name alone, so id and status never appear in
 * its text.
 */
package com.fenterix.inms.upm.common.reporttemplate.entities;

import com.fenterix.inms.upm.common.security.PMAttribute;

import java.io.Serializable;

/**
 * A directory of report templates.
 */
public class ReportDirectory implements Serializable {
    public int id;
    public String name;
    public int status;
    private PMAttribute attribute;

    public int getId() {
        return id;
    }

    public PMAttribute getAttribute() {
        return attribute;
    }

    public void setAttribute(PMAttribute attribute) {
        this.attribute = attribute;
    }

    public String toString() {
        return name;
    }
}
