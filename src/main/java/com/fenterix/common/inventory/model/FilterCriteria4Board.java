/*
 * Holds board search values on top of FilterCriteria: six nullable strings for type, admin status
 * and four version values, plus ORDER_BY keys naming sort columns. Callers fill it through the
 * setters. copyTo clones those values into another board filter after the parent's own copy has
 * run.
 */
package com.fenterix.common.inventory.model;

public class FilterCriteria4Board extends FilterCriteria {
  	public FilterCriteria4Board(String userName) {
		super(userName);
	}
	public String getBoardAdminStatus() {
		return boardAdminStatus;
	}
	public void setBoardAdminStatus(String boardAdminStatus) {
		this.boardAdminStatus = boardAdminStatus;
	}
	public String getBoardType() {
		return boardType;
	}
	public void setBoardType(String boardType) {
		this.boardType = boardType;
	}
	public String getFirmwareVersion() {
		return FirmwareVersion;
	}
	public void setFirmwareVersion(String firmwareVersion) {
		FirmwareVersion = firmwareVersion;
	}
	public String getFPGAVersion() {
		return FPGAVersion;
	}
	public void setFPGAVersion(String version) {
		FPGAVersion = version;
	}
	public String getHardwareVersion() {
		return HardwareVersion;
	}
	public void setHardwareVersion(String hardwareVersion) {
		HardwareVersion = hardwareVersion;
	}

	public String getSoftwareVersion() {
		return SoftwareVersion;
	}
	public void setSoftwareVersion(String softwareVersion) {
		SoftwareVersion = softwareVersion;
	}
	/**
	 * The cast comes before super.copyTo, so a target that is not a FilterCriteria4Board throws
	 * ClassCastException before anything is written to it. After the parent copy, exactly the six
	 * board strings are set on the target, sharing the same immutable String references.
	 */
	public void copyTo(FilterCriteria filter) {
		FilterCriteria4Board subFilter = (FilterCriteria4Board)filter;
		super.copyTo(filter);
		
		subFilter.setBoardAdminStatus(this.getBoardAdminStatus());
		subFilter.setBoardType(this.getBoardType());
		subFilter.setFirmwareVersion(this.getFirmwareVersion());
		subFilter.setFPGAVersion(this.getFPGAVersion());
		subFilter.setHardwareVersion(this.getHardwareVersion());
		subFilter.setSoftwareVersion(this.getSoftwareVersion());
	}	

	private String boardType;
	private String FPGAVersion;
	private String HardwareVersion;
	private String SoftwareVersion;
	private String FirmwareVersion;	
	private String boardAdminStatus;

	{
		 // This instance initializer runs after super(userName) returns, so each new board filter
		 // starts with all six fields null until a setter or copyTo fills them.
		 boardType = null;
		 FPGAVersion = null;
		 HardwareVersion = null;
		 SoftwareVersion = null;
		 FirmwareVersion = null;
		 boardAdminStatus = null;	
	}
	
	/**
	 * Region and site use the inv_tableheader_ne_ values that the Holder, Host, Module, ONU and
	 * Port filters also use. The remaining keys carry a board_ part of their own.
	 */
	public final static String ORDER_BY_REGION = "inv_tableheader_ne_region";
	public final static String ORDER_BY_SITE = "inv_tableheader_ne_site";
	public final static String ORDER_BY_NELABEL = "inv_tableheader_board_nelabel";	
    public final static String ORDER_BY_BOARDINDEX = "inv_tableheader_board_index";
    public final static String ORDER_BY_BOARDTYPE = "inv_tableheader_board_type";
    public final static String ORDER_BY_FPGAVERSION = "inv_tableheader_board_fpgaversion";
    public final static String ORDER_BY_SOFTWAREVERSION = "inv_tableheader_board_softwareversion";
    public final static String ORDER_BY_HARDWAREVERSION = "inv_tableheader_board_hardwareversion";
    public final static String ORDER_BY_FIRMWAREVERSION = "inv_tableheader_board_firmwareversion";    
    public final static String ORDER_BY_ADMINSTATUS = "inv_tableheader_board_adminstatus";    
}
