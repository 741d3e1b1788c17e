/*
 * Holds one text key and value of a profile and the id of the profile they belong to;
 * SnmpUtil.fetchData builds these from device values.
 */
package com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel;

import java.io.Serializable;

/**
 * One parameter (key and value, as text) of a stored ONU profile: a row of onu_profile_paras.
 */
public class OnuProfileParas implements Serializable {
    private static final long serialVersionUID = 1L;

    private int profile_data_id;
    private String key;
    private String value;

    public OnuProfileParas() {
    }

    /**
     * Leaves profile_data_id at its default 0; fetchData uses this form for values read from a
     * device.
     */
    public OnuProfileParas(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getProfile_data_id() {
        return profile_data_id;
    }

    public void setProfile_data_id(int profile_data_id) {
        this.profile_data_id = profile_data_id;
    }

    /**
     * SnmpUtil.assignBatchProfile parses this key with Integer.valueOf, so in a batch profile it
     * must be a decimal integer or NumberFormatException is thrown.
     */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
