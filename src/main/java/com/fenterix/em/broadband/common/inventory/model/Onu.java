/*
 * Holds one ONU's position and service settings: four index strings locating it under a chassis,
 * board and port, an integer interface type, up and down bandwidth and burst values, a label and
 * two UNI port fields. Identity and equality come from InventoryObject's DN, so two Onu instances
 * with the same DN compare equal whatever their other fields hold. Every member is a plain getter
 * or setter with no checks or conversion.
 */
package com.fenterix.em.broadband.common.inventory.model;

public class Onu extends InventoryObject {
    public static final String PROP_APPLICATION_TYPE = "apptype";

    public static final String PROP_TYPE = "type";

    /**
     * Indexes are kept as text exactly as set, so an index "01" stays distinct from "1" here.
     */
    private String fIndex;

    private String fChassisIndex;

    private String fBoardIndex;

    private String fPortIndex;
    
    /**
     * Holds 0 until setInterfaceType runs; this class gives the value no meaning.
     */
    private int fInterfaceType;

    /**
     * Committed, maximum and burst figures for each direction are stored as strings exactly as
     * set, with no unit, parsing or check that committed stays at or below maximum.
     */
    private String fDownCommittedBandwidth;

    private String fDownMaxBandwidth;

    private String fDownMaxBurstSize;

    private String fUpCommittedBandwidth;

    private String fUpMaxBandwidth;

    private String fUpMaxBurstSize;
    
    private String onuLabel;
    
    /**
     * The two UNI port fields are set separately; nothing ties usedUniPort to uniPort.
     */
    private String uniPort;
    
    private String usedUniPort;

    public String getIndex() {
        return fIndex;
    }

    public void setIndex(String aIndex) {
        fIndex = aIndex;
    }

    public String getChassisIndex() {
        return fChassisIndex;
    }

    public void setChassisIndex(String aChassisIndex) {
        fChassisIndex = aChassisIndex;
    }

    public String getBoardIndex() {
        return fBoardIndex;
    }

    public void setBoardIndex(String aBoardIndex) {
        fBoardIndex = aBoardIndex;
    }

    public String getPortIndex() {
        return fPortIndex;
    }

    public void setPortIndex(String aPortIndex) {
        fPortIndex = aPortIndex;
    }
    
    public int getInterfaceType() {
        return fInterfaceType;
    }
    
    public void setInterfaceType(int aInterfaceType) {
        fInterfaceType = aInterfaceType;
    }

    public String getDownCommittedBandwidth() {
        return fDownCommittedBandwidth;
    }

    public void setDownCommittedBandwidth(String aDownCommittedBandwidth) {
        fDownCommittedBandwidth = aDownCommittedBandwidth;
    }

    public String getDownMaxBandwidth() {
        return fDownMaxBandwidth;
    }

    public void setDownMaxBandwidth(String aDownMaxBandwidth) {
        fDownMaxBandwidth = aDownMaxBandwidth;
    }

    public String getDownMaxBurstSize() {
        return fDownMaxBurstSize;
    }

    public void setDownMaxBurstSize(String aDownMaxBurstSize) {
        fDownMaxBurstSize = aDownMaxBurstSize;
    }

    public String getUpCommittedBandwidth() {
        return fUpCommittedBandwidth;
    }

    public void setUpCommittedBandwidth(String aUpCommittedBandwidth) {
        fUpCommittedBandwidth = aUpCommittedBandwidth;
    }

    public String getUpMaxBandwidth() {
        return fUpMaxBandwidth;
    }

    public void setUpMaxBandwidth(String aUpMaxBandwidth) {
        fUpMaxBandwidth = aUpMaxBandwidth;
    }

    public String getUpMaxBurstSize() {
        return fUpMaxBurstSize;
    }

    public void setUpMaxBurstSize(String aUpMaxBurstSize) {
        fUpMaxBurstSize = aUpMaxBurstSize;
    }

	/**
	 * @return the onuLabel
	 */
	public String getOnuLabel() {
		return onuLabel;
	}

	/**
	 * @param aLabel the onuLabel to set
	 */
	public void setOnuLabel(String aLabel) {
		this.onuLabel = aLabel;
	}

	/**
	 * @return the uniPort
	 */
	public String getUniPort() {
		return uniPort;
	}

	/**
	 * @param port the uniPort to set
	 */
	public void setUniPort(String port) {
		this.uniPort = port;
	}

	/**
	 * @return the usedUniPort
	 */
	public String getUsedUniPort() {
		return usedUniPort;
	}

	/**
	 * @param port the usedUniPort to set
	 */
	public void setUsedUniPort(String port) {
		this.usedUniPort = port;
	}
    
}
