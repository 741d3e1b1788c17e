/*
 * Statistics criteria for IP terminal versions, adding a terminal type and a version type to the
 * scope type and user name.
 */
package com.fenterix.common.inventory.model;

public class StatCriteria4IPTerminalVersion extends StatCriteria {
	public StatCriteria4IPTerminalVersion(String _scopeType, String _terminalType
									, String _versionType, String userName){
		super(_scopeType, userName);
		setTerminalType(_terminalType);
		setVersionType(_versionType);
	}
	
	public String getTerminalType() {
		return terminalType;
	}
	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	public String getVersionType() {
		return versionType;
	}
	public void setVersionType(String versionType) {
		this.versionType = versionType;
	}
	
	private String terminalType = null;
	/**
	 * The constructor argument always replaces this default, null included. These constants differ
	 * from the board and NE version strings, so compare against this class's own.
	 */
	private String versionType = "hardware";
	
	public static final String VERSIONTYPE_HARDWARE = "hardware";
	public static final String VERSIONTYPE_SOFTWARE = "software";
}
