/*
 * Serializable port model for one UNI port: its id, owning OLT logical port id, port name,
 * assigned profile names and aggregated assignment status.
 */
package com.fenterix.em.onuprofilemgmt.common.model;

import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;

import java.io.Serializable;

public class OnuProfileUniInfo implements Serializable, ICommonPortModel {
    
    private static final long serialVersionUID = -4159746044121277708L;
    private int uniinfoid;
    private int oltlogicalportid;
    public int getAssignStatusAgg() {
        return assignStatusAgg;
    }


    /**
     * Stores the given value into assignStatusAgg despite the parameter's name.
     */
    public void setAssignStatusAgg(int assignStatusAdd) {
        this.assignStatusAgg = assignStatusAdd;
    }

    /**
     * uniport and profilenames start as empty strings, while the int fields start at 0.
     */
    private String uniport="";
    private String profilenames="";
    private int assignStatusAgg;
    public int getUniinfoid() {
        return uniinfoid;
    }
    public void setUniinfoid(int uniinfoid) {
        this.uniinfoid = uniinfoid;
    }
    public int getOltlogicalportid() {
        return oltlogicalportid;
    }
    public void setOltlogicalportid(int oltlogicalportid) {
        this.oltlogicalportid = oltlogicalportid;
    }
    public String getUniport() {
        return uniport;
    }
    public void setUniport(String uniport) {
        this.uniport = uniport;
    }
    public String getProfilenames() {
        return profilenames;
    }
    public void setProfilenames(String profilenames) {
        this.profilenames = profilenames;
    }
    

}
