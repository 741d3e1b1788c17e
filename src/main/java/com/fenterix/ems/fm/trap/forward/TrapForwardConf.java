/*
 * A Serializable settings holder for trap forwarding: destination count, destination IP list,
 * service enabled flag and filter rule list, each with a getter and setter.
 */
package com.fenterix.ems.fm.trap.forward;

import java.io.Serializable;
import java.util.Vector;

public class TrapForwardConf implements Serializable {
    /**
     * Five until setDestinationNum changes it; both Vectors start null until set.
     */
    private int destinationNum = 5;
    private Vector destinationIpList;
    private boolean serviceStatus;
    private Vector filterRuleList;

    public int getDestinationNum() {
        return destinationNum;
    }

    public void setDestinationNum(int destinationNum) {
        this.destinationNum = destinationNum;
    }

    /**
     * Returns the stored Vector itself, so a caller's changes to it are seen by this object.
     */
    public Vector getDestinationIpList() {
        return destinationIpList;
    }

    public boolean getServiceStatus() {
        return serviceStatus;
    }

    public Vector getFilterRuleList() {
        return filterRuleList;
    }

    public void setDestinationIpList(Vector destIpList) {
        this.destinationIpList = destIpList;
    }

    public void setServiceStatus(boolean isEnabled) {
        this.serviceStatus = isEnabled;
    }

    public void setFilterRuleList(Vector filtRulist) {
        this.filterRuleList = filtRulist;
    }
}
