/*
 * Serializable record of one profile assignment: the assigned ONU id, the profile data id, the
 * assigned object type, a result code, detail text, the user name and a last-change time held as a
 * long.
 */
package com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel;

import java.io.Serializable;

public class OnuProfileAssign implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds for as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 5339295767616671442L;
	private int assignedonu_id;
    private int profile_data_id;
    private int assignedObjType;
    private int assign_result;
    /**
     * detailinfo and username start as empty strings, so their getters return null only after a
     * null has been set.
     */
    private String detailinfo="";
    private String username="";
    private long lastchgtime;
    public int getAssignedObjType() {
		return assignedObjType;
	}
	public void setAssignedObjType(int assignedObjType) {
		this.assignedObjType = assignedObjType;
	}
	public int getAssignedonu_id() {
        return assignedonu_id;
    }
    public void setAssignedonu_id(int assignedonu_id) {
        this.assignedonu_id = assignedonu_id;
    }
    public int getProfile_data_id() {
        return profile_data_id;
    }
    public void setProfile_data_id(int profile_data_id) {
        this.profile_data_id = profile_data_id;
    }
    public int getAssign_result() {
        return assign_result;
    }
    public void setAssign_result(int assign_result) {
        this.assign_result = assign_result;
    }
    public String getDetailinfo() {
        return detailinfo;
    }
    public void setDetailinfo(String detailinfo) {
        this.detailinfo = detailinfo;
    }
    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public long getLastchgtime() {
        return lastchgtime;
    }
    public void setLastchgtime(long lastchgtime) {
        this.lastchgtime = lastchgtime;
    }
    
}
