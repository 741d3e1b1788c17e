package com.fenterix.common.topo.model;

import java.io.Serializable;

/**
 * A managed object domain the user controls, as offered when NEs are created or discovered: the
 * domain's id and the label shown for it.
 */
public class UserControlledDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id = null;
    private String label = null;

    public UserControlledDomain() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** The label, as lists show it. */
    public String toString() {
        // This gives null until setLabel is called.
        return label;
    }
}
