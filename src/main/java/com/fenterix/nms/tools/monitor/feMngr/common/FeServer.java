package com.fenterix.nms.tools.monitor.feMngr.common;

import com.fenterix.nms.tools.ems.util.NmsInstance;

import java.io.Serializable;

/**
 * Class to store the server information 
 *
 */
public class FeServer extends NmsInstance implements Serializable {
	/**
	 * Instances travel to clients as the result of FeServerDetails.getServerDetails, so every
	 * field must stay serializable.
	 */
	private String localTime;
	private String beAddress;
	/**
	 * Holds the RMI port as text, filled from LiteContext.getRmiPort().
	 */
	private String rmiPort;
	/**
	 * Is -1 when the session count could not be read.
	 */
	private int usersLoggedOn;

    /**
     * Sets the server local time
     * @param time the server current time to be set
     */
	public void setLocalTime(String time) {
		this.localTime = time;
	}

    /**
     * Returns the server local time
     * @return the server time as a string
     */
	public String getLocalTime() {
			return this.localTime;
	}

    /**
     * Returns the BE server address
     * @return the BE server address
     */
	public String getBeAddress() {
		return beAddress;
	}

	public void setBeAddress(String beAdd) {
		beAddress = beAdd;
	}

	public String getRMIPort() {
		return rmiPort;
	}

	public void setRMIPort(String rmiPort) {
		this.rmiPort = rmiPort;
	}

	public int getUsersLoggedOn() {
		return this.usersLoggedOn;
	}

	public void setUsersLoggedOn(int usersCount) {
		this.usersLoggedOn = usersCount;
	}
}
