/*
 * Statistics criteria for host operating systems, adding an OS name, stored as given by the
 * constructor and possibly null, beside scope type and user name.
 */
package com.fenterix.common.inventory.model;

public class StatCriteria4HostOS extends StatCriteria {
	public StatCriteria4HostOS(String _scopeType, String _OSName, String userName) {
		super(_scopeType, userName);
		setOSName(_OSName);
	}

	public String getOSName() {
		return OSName;
	}
	public void setOSName(String OSName) {
		this.OSName = OSName;
	}
	
	private String OSName = null;
}
