/*
 * Mutable bean for one OLT logical port row: its numeric id, the OLT name, IP and type, the port
 * string, and the onumac, loid, onulabel, onutype and onudesc fields. It also holds an authmode
 * code, a profilenames string and an aggregate assignment status.
 */
package com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel;

/**
 * Marked deprecated, so the compiler warns wherever it is used; unlike the neighbouring model
 * classes it is not Serializable.
 */
@Deprecated
public class OnuProfileBindLogicalport {
    /**
     * The int fields default to 0, and every String field starts as an empty string, so getters
     * return null only after a null has been set.
     */
    private int oltlogicalportid;
    private String oltname="";
    private String logicalport="";
    
    private String onumac="";
    private String loid="";
    private String onulabel="";
    private String onutype="";
    
    private String oltip="";
    private String olttype="";
    
    /**
     * All profile names are held in one String, which this class neither splits nor validates.
     */
    private String profilenames="";

    private int authmode;
    private String onudesc="";
    
    /**
     * The aggregate status is set and read only through its accessors, and no range of values is
     * enforced here.
     */
    private int assignStatusAgg;
    
	public int getAssignStatusAgg() {
		return assignStatusAgg;
	}

	public void setAssignStatusAgg(int assignStatusAgg) {
		this.assignStatusAgg = assignStatusAgg;
	}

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
