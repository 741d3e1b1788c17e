/*
 * Holds the network settings of a topology object (IP address, netmask, SNMP port and version,
 * read and write communities and a node flag) on top of the generic managed object, and converts
 * them to and from a flat Properties map. getProperties adds these fields as string values to
 * whatever the superclass returns. setProperties takes the same keys and hands every other key on
 * to the superclass. The no-argument constructor fills every field, so a new instance writes all
 * its keys before any setter is called.
 */
package com.fenterix.nms.topodb;

import java.util.Enumeration;
import java.util.Properties;

public class ULTopoObject extends ULManagedObject
{
        
	public static final String PROPNAME_IPADDRESS    = "ipAddress";
	public static final String PROPNAME_SNMPPORT     = "SnmpPort";
	public static final String PROPNAME_SNMPVERSION  = "SnmpVersion";
	public static final String PROPNAME_COMMUNITY    = "community";
	public static final String PROPNAME_READCOMMUNITY     = "readCommunity";
	public static final String PROPNAME_WRITECOMMUNITY    = "writeCommunity";
	public static final String PROPNAME_ISNODE       = "isNode";    	
	public static final String PROPNAME_NETMASK      = "netmask";   
    String ipAddress;
    int snmpport;
    /**
     * Backs both the Version and the SnmpVersion accessor pairs, so setting through either pair
     * changes what both getters return.
     */
    String version;
    /**
     * Read community; there is no separate read field, so the readCommunity property key is stored
     * here too.
     */
    String community;
    String writeCommunity; 
    
	boolean isNode; 
	String netmask;
   	
    
    
    public ULTopoObject() { 
    	setClassname("TopoObject");
        setIpAddress("0.0.0.0");  
        setNetmask("255.255.255.0");
        setSnmpVersion("v2");  
        setCommunity("public");
        setWriteCommunity("public");
        setIsNode(true);
        setSnmpport(161);
        
    }

    
    public String getIpAddress(){
        return ipAddress;
    }

    public void setIpAddress(String aIpAddress){
        ipAddress = aIpAddress;
    }
    
    public String getVersion(){
        return version;
    }

    public void setVersion(String aVersion){
        version = aVersion;
    }

    public String getSnmpVersion(){
        return version;
    }

    public void setSnmpVersion(String aVersion){
        version = aVersion;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String _community) {
        community = _community;
    }
    
    public String getWriteCommunity() {
        return writeCommunity;
    }

    public void setWriteCommunity(String _wcommunity) {
        writeCommunity = _wcommunity;
    }
    
    public boolean getIsNode(){
        return isNode;
    }

    public void setIsNode(boolean aIsNode){
        isNode = aIsNode;
    }
    
    
    public String getNetmask(){
        return netmask;
    }
    
    public void setNetmask(String netmask){
        this.netmask = netmask; 
    }
    
    public int getSnmpport() {
		return snmpport;
	}

	public void setSnmpport(int snmpport) {
		this.snmpport = snmpport;
	}
	
    /**
     * Null string fields are left out rather than stored, because Properties rejects null values.
     * The port and node flag are primitives, so they are always written: for example 161 becomes
     * "161" and true becomes "true".
     */
    public Properties getProperties() {
    	
    	Properties ret = super.getProperties();
        if (getIpAddress() != null) {
            ret.put(PROPNAME_IPADDRESS,  getIpAddress());            
        }
        if (getNetmask() != null) {
            ret.put(PROPNAME_NETMASK,  getNetmask());            
        }
        ret.put(PROPNAME_SNMPPORT, String.valueOf(getSnmpport()));
        // The single community value is written under both the community and readCommunity keys.
        if (getCommunity() != null) {
            ret.put(PROPNAME_COMMUNITY,    getCommunity());            
            ret.put(PROPNAME_READCOMMUNITY,    getCommunity()); 
        }
        if (getWriteCommunity()!= null) {
        	ret.put(PROPNAME_WRITECOMMUNITY,    getWriteCommunity()); 
       }
        ret.put(PROPNAME_ISNODE,    String.valueOf(getIsNode()));
        if (getSnmpVersion() != null) {
        	ret.put(PROPNAME_SNMPVERSION,    getSnmpVersion());            
        }
 		
		return ret;    	
    }

    
    /**
     * Routes each known key to its setter and collects the rest into a new Properties that is
     * passed once to the superclass, so the superclass never sees this class's keys. Keys are cast
     * to String, so a non-String key throws ClassCastException.
     */
    public void setProperties(Properties aProperties) {

    	
		Properties aProp = new Properties();
		String key;
		Enumeration e = aProperties.keys();
		while (e.hasMoreElements()) {
			key = (String) e.nextElement();
			if (key.equals(PROPNAME_IPADDRESS)) {
				setIpAddress(aProperties.getProperty(key));
	        	
			} else if (key.equals(PROPNAME_NETMASK)) {
				setNetmask(aProperties.getProperty(key));
	        	
			} else if (key.equals(PROPNAME_SNMPPORT)) {
				// Integer.parseInt throws NumberFormatException for a non-numeric port, which ends
				// the loop before the remaining keys and the superclass call are handled.
				setSnmpport(Integer.parseInt(aProperties.getProperty(key)));
				
			} else if (key.equals(PROPNAME_COMMUNITY)) {				
				setCommunity(aProperties.getProperty(key));				
			} else if (key.equals(PROPNAME_READCOMMUNITY)) {				
				setCommunity(aProperties.getProperty(key));
				
			} else if (key.equals(PROPNAME_WRITECOMMUNITY)) {				
				setWriteCommunity(aProperties.getProperty(key));	
	            
			} else if (key.equals(PROPNAME_ISNODE)) {				
				// Boolean.valueOf gives true only for "true" in any letter case; any other text,
				// or a missing value, gives false.
				setIsNode(Boolean.valueOf(aProperties.getProperty(key)));
	            
			} else if (key.equals(PROPNAME_SNMPVERSION)) {
				setSnmpVersion(aProperties.getProperty(key));

			} else {
				aProp.put(key, aProperties.getProperty(key));
				
			}
		}
		super.setProperties(aProp);
    	
    } 

}
