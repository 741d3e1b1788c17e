package com.fenterix.inms.topoui.ext;

import java.io.Serializable;

/**
 * How a version an NE type reports (actual) is shown (display), used when NEs are searched by
 * their shown software version.
 */
public class NEVersionMapping implements Serializable {

    /**
     * Changing this number stops objects written earlier from being read back.
     */
    private static final long serialVersionUID = 1L;

    private String neType = null;
    private String displayVersion = null;
    private String actualVersion = null;

    /**
     * There are no setters, so a new instance answers null to all three. Being Serializable, a
     * filled instance can come from deserialization.
     */
    public NEVersionMapping() {
    }

    public String getNEType() {
        return neType;
    }

    public String getDisplayVersion() {
        return displayVersion;
    }

    public String getActualVersion() {
        return actualVersion;
    }
}
