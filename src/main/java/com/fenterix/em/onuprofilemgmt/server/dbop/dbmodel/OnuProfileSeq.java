/*
 * Serializable row of a named counter, copied to and from the sequname, currentVal and valstep
 * columns by OnuProfileSeqManager.
 */
package com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel;

import java.io.Serializable;

public class OnuProfileSeq implements Serializable{
    private static final long serialVersionUID = -2540268803038631067L;
    /**
     * The field names differ from the accessor names, and the manager reads and writes these
     * fields only through the accessors.
     */
    private String seqname="";
    private int curval;
    private int step;
	public String getSequname() {
        return seqname;
    }
    public void setSequname(String seqname) {
        this.seqname = seqname;
    }
    public int getCurrentval() {
        return curval;
    }
    public void setCurrentval(int curval) {
        this.curval = curval;
    }
    public int getValstep() {
        return step;
    }
    public void setValstep(int step) {
        this.step = step;
    }
    
    
}
