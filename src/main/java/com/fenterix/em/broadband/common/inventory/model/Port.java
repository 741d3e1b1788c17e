/*
 * Holds one port's location indices and its byte-coded attributes, inherited from InventoryObject.
 * Each "...String" getter turns the raw value into decimal text and passes it to
 * ModelConverter.toDisplayString together with this object and a property key. The key is what
 * picks the display value. The getters and setters only read and write the fields and do no
 * checks, so any value is accepted.
 */
package com.fenterix.em.broadband.common.inventory.model;

import com.fenterix.em.broadband.common.inventory.ModelConverter;

public class Port extends InventoryObject {

	/**
	 * The private keys are used only inside this class. The type and application-type keys are
	 * public, so other code can use them as well.
	 */
	private static final String PROP_BAND_WIDTH = "bandwidth";
	private static final String PROP_ADMIN_STATE = "adminstate";
	private static final String PROP_MEDIA_TYPE = "mediatype";

    public static final String PROP_APPLICATION_TYPE = "apptype";
	public static final String PROP_TYPE = "type";

	private String fIndex;
	private String fChassisIndex;
	private String fBoardIndex;
	private byte   fInterfaceType;
	private byte   fApplicationType;
	private byte   fMediaType;
	private long   fBandwidth;
	private byte   fAdminStatus;
    /**
     * Install status starts at 1, while the other byte fields start at Java's default of 0 until
     * they are set.
     */
    private byte  fInstallStatus = 1;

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

	public byte getInterfaceType() {
		return fInterfaceType;
	}

	public void setInterfaceType(byte aInterfaceType) {
		fInterfaceType = aInterfaceType;
	}

	public byte getApplicationType() {
		return fApplicationType;
	}

	public void setApplicationType(byte aApplicationType) {
		fApplicationType = aApplicationType;
	}

	public byte getMediaType() {
		return fMediaType;
	}

	public void setMediaType(byte aMediaType) {
		fMediaType = aMediaType;
	}

	public long getBandwidth() {
		return fBandwidth;
	}

	public void setBandwidth(long aBandwidth) {
		fBandwidth = aBandwidth;
	}

	public byte getAdminStatus() {
		return fAdminStatus;
	}

	public void setAdminStatus(byte aAdminStatus) {
		this.fAdminStatus = aAdminStatus;
	}
	
	/**
	 * String.valueOf on a byte gives signed decimal text. For example, a stored 0xFF is sent to
	 * the converter as "-1", not "255".
	 */
	public String getInterfaceTypeString() {
		return ModelConverter.toDisplayString(this, PROP_TYPE,
				String.valueOf(this.getInterfaceType()));
	}

	public String getApplicationTypeString() {
		return ModelConverter.toDisplayString(this, PROP_APPLICATION_TYPE,
				String.valueOf(this.getApplicationType()));
	}

	public String getMediaTypeString() {
		return ModelConverter.toDisplayString(this, PROP_MEDIA_TYPE,
				String.valueOf(this.getMediaType()));
	}

	public String getAdminStatusString() {
		return ModelConverter.toDisplayString(this, PROP_ADMIN_STATE,
				String.valueOf(this.getAdminStatus()));
	}

	/**
	 * Bandwidth is passed as plain long text with no scaling here. For example, 1000000 becomes
	 * "1000000", and any unit formatting is left to the converter.
	 */
	public String getBandwidthString() {
		return ModelConverter.toDisplayString(this, PROP_BAND_WIDTH,
				String.valueOf(this.getBandwidth()));
	}
	
	public byte getInstallStatus() {
		return fInstallStatus;
	}

	public void setInstallStatus(byte aInstallStatus) {
		this.fInstallStatus = aInstallStatus;
	}
}
