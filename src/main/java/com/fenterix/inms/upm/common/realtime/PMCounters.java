package com.fenterix.inms.upm.common.realtime;

import java.io.Serializable;
import java.util.List;

/**
 * The objects (PMOidInstance) to read in real time from one NE.
 */
public class PMCounters implements Serializable {
    private final String neName;
    private final List oidInstanceList;

    /**
     * Keeps the list it is given, so later changes to that list show through getOidInstanceList.
     */
    public PMCounters(String neName, List oidInstanceList) {
        this.neName = neName;
        this.oidInstanceList = oidInstanceList;
    }

    public String getNEName() {
        return neName;
    }

    public List getOidInstanceList() {
        return oidInstanceList;
    }
}
