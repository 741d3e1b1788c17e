/*
 * Serializable holder for an NE type string and two flags, planning and unreachable, which are
 * false until set and are read through get-style boolean accessors.
 */
package com.fenterix.common.topo.model.custdvm;

import java.io.Serializable;

public class OpenDvmConstraintData implements Serializable {
    private String netype;
    private boolean planning;
    private boolean unreachable;

    public String getNetype() {
        return netype;
    }

    public void setNetype(String netype) {
        this.netype = netype;
    }

    public boolean getPlanning() {
        return planning;
    }

    public void setPlanning(boolean planning) {
        this.planning = planning;
    }

    public boolean getUnreachable() {
        return unreachable;
    }

    public void setUnreachable(boolean unreachable) {
        this.unreachable = unreachable;
    }
}
