/*
 * Carries one stored measurement object's five text fields, fixed at construction and read back
 * through getters; it holds no other behaviour.
 */
package com.fenterix.inms.upm.server.commoninfo;

/**
 * A stored measurement object: a row of upm_measurementobject (parent id, id, value, display
 * name, distinguished name).
 */
public class MOInfo {
    private final String pid;
    private final String id;
    private final String value;
    private final String displayname;
    private final String dn;

    /**
     * Arguments come in the order pid, id, value, displayname, dn, and since all five are strings
     * a swapped pair would not be caught.
     */
    public MOInfo(String pid, String id, String value, String displayname, String dn) {
        this.pid = pid;
        this.id = id;
        this.value = value;
        this.dn = dn;
        this.displayname = displayname;
    }

    public String getPid() {
        return pid;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getDn() {
        return dn;
    }

    public String getDisplayname() {
        return displayname;
    }
}
