/*
 * Statistics criteria for board versions, adding a board type and a version type to the scope type
 * and user name held by StatCriteria.
 */
package com.fenterix.common.inventory.model;

public class StatCriteria4BoardVersion extends StatCriteria {
	public StatCriteria4BoardVersion(String _scopeType, String _boardType
									, String _versionType, String userName){
		super(_scopeType, userName);
		setBoardType(_boardType);
		setVersionType(_versionType);
	}
	
	public String getBoardType() {
		return boardType;
	}
	public void setBoardType(String boardType) {
		this.boardType = boardType;
	}

	public String getVersionType() {
		return versionType;
	}
	public void setVersionType(String versionType) {
		this.versionType = versionType;
	}
	
	private String boardType = null;
	/**
	 * The initializer runs before the constructor body, so the constructor's setVersionType always
	 * replaces this default; passing null leaves versionType null. The three constants below are
	 * the values defined for it.
	 */
	private String versionType = "inv_combobox_stat_hardwareversion";
	public static final String VERSIONTYPE_HARDWARE = "inv_combobox_stat_hardwareversion";
    public static final String VERSIONTYPE_SOFTWARE = "inv_combobox_stat_softwareversion";
    public static final String	VERSIONTYPE_FIRMWARE= "inv_combobox_stat_firmwareversion";
}
