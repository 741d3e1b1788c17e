package com.fenterix.inms.upm.common.reporttemplate.entities;

import java.io.Serializable;

/**
 * One condition of a report template: a tag name with its value (the template's parameters).
 */
public class Tag implements Serializable {
    public String strTagName;
    public String strTagValue;

    /**
     * Name and value are public and are not checked, so either may be null.
     */
    public Tag(String strTagName, String strTagValue) {
        this.strTagName = strTagName;
        this.strTagValue = strTagValue;
    }
}
