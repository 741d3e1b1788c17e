package com.fenterix.em.broadband.common.alarm.parser.config;

import java.util.Vector;

/**
 * Holds one received trap as handed to execute. bindVars must contain SnmpVarBind elements, since
 * getVarBinds casts each one. A null community is treated as not from a proxy, while a null
 * bindVars list fails in getVarBinds.
 */
public class TrapEntity {

	private String moName;
	private String moType;
	private String trapOID;
	private String senderIP;
	private Vector  bindVars;
	private String  community;
	/**
	 * @return Returns the bindVars.
	 */
	public Vector getBindVars() {
		return bindVars;
	}
	/**
	 * @param aBindVars The bindVars to set.
	 */
	public void setBindVars(Vector aBindVars) {
		this.bindVars = aBindVars;
	}
	/**
	 * @return Returns the community.
	 */
	public String getCommunity() {
		return community;
	}
	/**
	 * @param aCommunity The community to set.
	 */
	public void setCommunity(String aCommunity) {
		this.community = aCommunity;
	}
	/**
	 * @return Returns the moName.
	 */
	public String getMoName() {
		return moName;
	}
	/**
	 * @param aMoName The moName to set.
	 */
	public void setMoName(String aMoName) {
		this.moName = aMoName;
	}
	/**
	 * @return Returns the moType.
	 */
	public String getMoType() {
		return moType;
	}
	/**
	 * @param aMoType The moType to set.
	 */
	public void setMoType(String aMoType) {
		this.moType = aMoType;
	}
	/**
	 * @return Returns the senderIP.
	 */
	public String getSenderIP() {
		return senderIP;
	}
	/**
	 * @param aSenderIP The senderIP to set.
	 */
	public void setSenderIP(String aSenderIP) {
		this.senderIP = aSenderIP;
	}
	/**
	 * @return Returns the trapOID.
	 */
	public String getTrapOID() {
		return trapOID;
	}
	/**
	 * @param aTrapOID The trapOID to set.
	 */
	public void setTrapOID(String aTrapOID) {
		this.trapOID = aTrapOID;
	}
}
