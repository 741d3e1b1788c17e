/*
 * A serializable pair of a name string and a value string, fixed by the constructor since the
 * class has no setters.
 */
package com.fenterix.inms.upm.common.tca.entities;

import java.io.Serializable;

public class ExtraInfo implements Serializable {
    public ExtraInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }
    public String getName() {
        return name;
    }
    private String name;
    public String getValue() {
        return value;
    }
    private String value;
}
