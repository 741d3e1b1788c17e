/*
 * Collects the source details of one received trap: the sender address and protocol from an
 * SnmpPDU, then the node version, MO name and MO type looked up by that address through
 * BBFMUtil.getMoProperties. Any value the lookup cannot supply stays null.
 */
package com.fenterix.em.broadband.common.alarm.util;

import com.fenterix.em.broadband.common.alarmsync.config.FMEConstant;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.snmp.snmp2.SnmpPDU;

import java.util.Map;

/**
 *
 *         This class is used to store the message of nodeAddr nodeVersion moName moType and protocol for function use.
 */
public class TrapData {
	
	private String nodeAddr;
	private String nodeVersion;
	private String moName;
	private String moType;
	private String protocol;
	
	
	
	public TrapData(Object pdu){
		if (pdu instanceof SnmpPDU){
			SnmpPDU trapPdu =  (SnmpPDU)pdu;
			nodeAddr   =   trapPdu.getRemoteHost();
			protocol   =   FMEConstant.SNMP;
		}else{
			// For input that is not an SnmpPDU, nodeAddr is still null here, so the log shows null
			// and the MO lookup below runs with a null address.
			FmLogUtil.writeErrLog("TrapData->constructor: Can't not identify this trap: sender IP ="+nodeAddr);
			protocol   =   FMEConstant.UNKNOWN;
		}	
		Map moMap = BBFMUtil.getMoProperties(nodeAddr);
		// A null or empty map leaves the version, name and type null.
		if (moMap != null && moMap.size() != 0){
			this.nodeVersion = (String) moMap.get(FMEConstant.NODE_VERSION);
			this.moName      = (String) moMap.get(FMEConstant.MO_NAME);
			this.moType      = (String) moMap.get(FMEConstant.MO_TYPE);
			FmLogUtil.writeOutLog(String.format(
					"TrapData->constructor:  TRapData success. nodeAddr=%s,nodeVersion=%s,moName=%s,moType=%s.",
					nodeAddr, nodeVersion, moName, moType));
		}else{
			FmLogUtil.writeErrLog("TrapData->constructor: can't find MO from MiniMOCacheMgr(Platform) for this trap: sender IP ="+nodeAddr);
		}
	}
	
	public String getnodeAddr(){
		return nodeAddr;
	}
	
	public String getNodeversion(){
		return nodeVersion;
	}
	
	public String getMoname(){
		return moName;
	}
	
	public String getMotype(){
		return moType;
	}
	
	public String getProtocol(){
		return protocol;
	}
}
