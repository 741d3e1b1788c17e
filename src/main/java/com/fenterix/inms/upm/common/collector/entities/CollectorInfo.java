package com.fenterix.inms.upm.common.collector.entities;

import com.fenterix.inms.upm.common.collector.interfaces.CollectorInt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * A collector registered with the collector manager: where it is, how many NEs it takes, the NEs
 * it has, its remote object and when it last sent a heart beat.
 */
public class CollectorInfo implements Serializable {
    private String pmDataCollectorIPAddr;
    private int m_port;
    private int maxNodes;
    private long lastUpdateTime;
    private ArrayList assignedNodeList = new ArrayList();
    private Calendar registerTime;
    private CollectorInt collector;

    public String getPMDataCollectorIPAddr() {
        return pmDataCollectorIPAddr;
    }

    public void setPMDataCollectorIPAddr(String pmDataCollectorIPAddr) {
        this.pmDataCollectorIPAddr = pmDataCollectorIPAddr;
    }

    /** The RMI registry port of the collector. */
    public int getM_port() {
        return m_port;
    }

    public void setM_port(int m_port) {
        this.m_port = m_port;
    }

    public int getMaxNodes() {
        return maxNodes;
    }

    public void setMaxNodes(int maxNodes) {
        this.maxNodes = maxNodes;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /** The NEs (MeasurementObject) given to this collector. */
    public ArrayList getAssignedNodeList() {
        // The list itself, not a copy; changes by the caller change this collector.
        return assignedNodeList;
    }

    public void setAssignedNodeList(ArrayList assignedNodeList) {
        // Must not be null, because getAssignedNodeCount reads its size.
        this.assignedNodeList = assignedNodeList;
    }

    public int getAssignedNodeCount() {
        return assignedNodeList.size();
    }

    public void setRegisterTime(Calendar registerTime) {
        this.registerTime = registerTime;
    }

    public CollectorInt getCollector() {
        return collector;
    }

    public void setCollector(CollectorInt collector) {
        this.collector = collector;
    }

    /** Collectors are the same when they have the same address. */
    public boolean equals(Object obj) {
        // Address and port decide equality. maxNodes, the node list and the times do not, so an
        // updated record still finds the old one in a list or set.
        return obj instanceof CollectorInfo
            && String.valueOf(pmDataCollectorIPAddr).equals(((CollectorInfo) obj).pmDataCollectorIPAddr)
            && m_port == ((CollectorInfo) obj).m_port;
    }

    public int hashCode() {
        // Built from the same address and port as equals, so equal collectors hash alike.
        return String.valueOf(pmDataCollectorIPAddr).hashCode() + m_port;
    }
}
