package com.fenterix.ems.lct;

/**
 * A node the LCT (local craft terminal) manages over SNMP with community access control: its
 * address, its read community, and the software version the node type reads from the node
 * (retrieveNodeVersion).
 */
public abstract class CommunityCtrlNode {
    /**
     * The address the node is reached at, with readCommunity used for reads.
     */
    protected String nodeAddress;

    protected String readCommunity;

    /**
     * Stays null until setNodeVersion is called, normally from retrieveNodeVersion.
     */
    protected String nodeVersion;

    /** Reads the node's software version and keeps it with setNodeVersion. */
    protected abstract void retrieveNodeVersion();

    public String getNodeAddress() {
        return nodeAddress;
    }

    public String getReadCommunity() {
        return readCommunity;
    }

    public void setNodeVersion(String aVersion) {
        nodeVersion = aVersion;
    }
}
