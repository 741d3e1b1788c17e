/*
 * Turns a received SNMP trap into a ParseEntity through per-device rules. processTrap derives the
 * trap OID, copies sender, device and varbinds into a TrapEntity, and finds the rule keyed by
 * device type plus OID. The rule, given the node version, builds the result. The constructor loads
 * the rule map through init.
 */
package com.fenterix.em.broadband.common.alarm.parser;

import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.alarm.parser.config.BbSnmpFilterConfReader;
import com.fenterix.em.broadband.common.alarm.parser.config.SnmpTrapParserRule;
import com.fenterix.em.broadband.common.alarm.parser.config.TrapEntity;
import com.fenterix.em.broadband.common.alarm.util.TrapData;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.snmp.snmp2.SnmpOID;
import com.fenterix.snmp.snmp2.SnmpPDU;
import com.fenterix.snmp.snmp2.SnmpVar;

import java.util.HashMap;
import java.util.Vector;

public class BBSnmpTrapParser implements ParserInf {
	
	/**
	 * Maps "moType-trapOID" strings to SnmpTrapParserRule objects.
	 */
	private HashMap allProductRuleMap = null;
	
	/**
	 * keep a map Key is trapID, e.g.
	 * management device type-oid
	 * such as 
	 * TPT-1.3.6.1.4.1.1949.1.3.4.20 
	 * AN2KB900-1.3.6.1.4.1.1949.1.3.4.20
	 */
	public BBSnmpTrapParser() {
		init();
	}
	
	/**
	 * processTrap, 
	 * analyze the Trap information and pack them to ParseEntity
	 * 
	 */
	public Object processTrap(Object trapPDU, TrapData trapData) {
		
		SnmpPDU trapPdu = (SnmpPDU)trapPDU;
		String senderIP = trapData.getnodeAddr();
		String trapID = getTrapOID(trapPdu);
		if (trapID == null || trapID.length() == 0) {
			FmLogUtil.writeOutLog("BBSnmpTrapParser-->the trapID compose is null");
			return null;
		}
		
		String moName = trapData.getMoname();
		String moType = trapData.getMotype();
		String nodeVersion = trapData.getNodeversion();
		
		String community = trapPdu.getCommunity();
		Vector varbinds = trapPdu.getVariableBindings();
		
		TrapEntity messEntity = new TrapEntity();
		messEntity.setMoName(moName);
		messEntity.setMoType(moType);
		messEntity.setCommunity(community);
		messEntity.setSenderIP(senderIP);
		messEntity.setTrapOID(trapID); //<The value is must notice!>
		messEntity.setBindVars(varbinds);
		  
        //	Create TrapID for get Parser rule
        trapID = moType + "-" + trapID;
                
		// The key includes moType, so a trap from a device type with no configured rule is logged
		// and dropped here.
		SnmpTrapParserRule snmpTrapParserRule = (SnmpTrapParserRule)allProductRuleMap.get(trapID);
		
		if (snmpTrapParserRule == null) {
			FmLogUtil.writeErrLog("TrapID is:" + trapID + " rule is null, for moName is :" + moName);
			return null;
		}
		
		// The version is set on the shared rule object just before execute, so execute sees the
		// version of the trap being parsed.
		snmpTrapParserRule.setNodeVersion(nodeVersion);
		ParseEntity result = null;
		
		try{
			result = snmpTrapParserRule.execute(messEntity);
		} catch (Exception e){
			FmLogUtil.writeErrLog("the Parse have some problem:" + e.getMessage());
		}
		
		return result;
	 
	}
    private String getTrapOID(SnmpPDU trapPDU){
		String trapOID = null;		
	    // Version 0 is SNMPv1, where the OID is built from the enterprise and trap types. Other
	    // versions take the varbind at index 1, which the standard trap layout fills with
	    // snmpTrapOID after sysUpTime.
	    if (trapPDU.getVersion() == 0) {//SNMP V1 trap PDU
	        int trapType = trapPDU.getTrapType();
	        // SNMPv1 generic trap types run from 0 to 6, so anything else is rejected.
	        if (trapType < 0 || trapType > 6) {
	        	FmLogUtil.writeErrLog("BBSnmpTrapParser-->SNMP V1 Trap type is error."
	        			+"the value is:" + trapType);
	            return null;
	        }
    		String enterpriseOIDStr = null;
    		SnmpOID enterpriseOID = trapPDU.getEnterprise();
    		if( enterpriseOID == null) {
    			return null;
    		}
    		enterpriseOIDStr = enterpriseOID.toString();
    		
	        //v1 TrapID : enterprise.genericType.specificType
	        int gtv = trapPDU.getTrapType();
	        int stv = trapPDU.getSpecificType();
            // For example, enterprise 1.3.6.1.4.1.100 with generic 6 and specific 3 gives
            // 1.3.6.1.4.1.100.6.3.
            trapOID = enterpriseOIDStr + "." + gtv + "." + stv;
	    } else {
	    	SnmpVar notifyOID = trapPDU.getVariable(1);
	    	if (notifyOID != null) {
	    		trapOID = notifyOID.toString();
	    	}
	    }
		
		if (trapOID == null || trapOID.length() == 0) {
			return null;
		}
		return trapOID;
	}
	/**
	 * init
	 */
	public void init() {
		// Loads only when the map is missing or empty, so repeated calls keep a map that is
		// already loaded.
		if (allProductRuleMap == null || allProductRuleMap.size() == 0){
			BbSnmpFilterConfReader confReader = BbSnmpFilterConfReader.getInstance();
			allProductRuleMap = confReader.getAllproductConf();
		}
	}
}
