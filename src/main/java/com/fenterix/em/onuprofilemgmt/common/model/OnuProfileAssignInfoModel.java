/*
 * Serializable bean holding one ONU's identity (OLT logical port id, OLT name, IP and type,
 * logical port, MAC, LOID, label and type) together with the profile names assigned to it and an
 * aggregated assignment status. It implements ICommonPortModel, so it can be passed anywhere a
 * port model is expected, for example as the logicalPortModel of ProfileAssignTaskModel. The first
 * ten fields start as 0 or empty strings, while authmode, onudesc, assignstatusagg and realOnuType
 * start as 0 or null.
 */
package com.fenterix.em.onuprofilemgmt.common.model;

import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;

import java.io.Serializable;

/**
 * A POJO for status and onu information of the profile assigned ONU
 */
public class OnuProfileAssignInfoModel implements Serializable,
        ICommonPortModel {
    /**
     * Fixed so that serialized instances stay readable; changing it makes streams written with the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 6734792530830331408L;
    private int oltlogicalportid = 0;
    private String oltname = "";
    private String logicalport = "";
    private String onumac = "";
    private String loid = "";
    private String onulabel = "";
    private String onutype = "";
    private String oltip = "";
    private String olttype = "";
    /**
     * Kept as one string, which ProfileAssignSearchCondition matches with a like pattern under the
     * column name "profilenames".
     */
    private String profilenames = "";
    private int authmode;
    /**
     * Unlike most string fields this starts as null, so readers must check for null.
     */
    private String onudesc;
    /**
     * Filtered by equality as column ASSIGNSTATUSAGG when a search sets assignResult to 0 or more.
     */
    private int assignstatusagg;
    /**
     * Kept apart from onutype; a search on ONU type applies the same type list to both realonutype
     * and onutype.
     */
    private String realOnuType;
    
    public int getOltlogicalportid() {
        return oltlogicalportid;
    }
    public void setOltlogicalportid(int oltlogicalportid) {
        this.oltlogicalportid = oltlogicalportid;
    }
    public String getOltname() {
        return oltname;
    }
    public void setOltname(String oltname) {
        this.oltname = oltname;
    }
    public String getLogicalport() {
        return logicalport;
    }
    public void setLogicalport(String logicalport) {
        this.logicalport = logicalport;
    }
    public String getOnumac() {
        return onumac;
    }
    public void setOnumac(String onumac) {
        this.onumac = onumac;
    }
    public String getLoid() {
        return loid;
    }
    public void setLoid(String loid) {
        this.loid = loid;
    }
    public String getOnulabel() {
        return onulabel;
    }
    public void setOnulabel(String onulabel) {
        this.onulabel = onulabel;
    }
    public String getOnutype() {
        return onutype;
    }
    public void setOnutype(String onutype) {
        this.onutype = onutype;
    }
    public String getOltip() {
        return oltip;
    }
    public void setOltip(String oltip) {
        this.oltip = oltip;
    }
    public String getOlttype() {
        return olttype;
    }
    public void setOlttype(String olttype) {
        this.olttype = olttype;
    }
    public String getProfilenames() {
        return profilenames;
    }
    public void setProfilenames(String profilenames) {
        this.profilenames = profilenames;
    }
    public int getAssignstatusagg() {
        return assignstatusagg;
    }
    public void setAssignstatusagg(int assignstatusagg) {
        this.assignstatusagg = assignstatusagg;
    }
    public String getRealOnuType() {
        return realOnuType;
    }
    public void setRealOnuType(String realOnuType) {
        this.realOnuType = realOnuType;
    }
    public int getAuthmode() {
        return authmode;
    }
    public void setAuthmode(int authmode) {
        this.authmode = authmode;
    }
    public String getOnudesc() {
        return onudesc;
    }
    public void setOnudesc(String onudesc) {
        this.onudesc = onudesc;
    }
    
}
