/*
 * Serializable description of one network element during search and discovery. getProperties and
 * SetProperties convert its descriptive fields to and from a Properties map. The existence flag,
 * managed-object name and planning flag are kept outside that map; the policy handler reads them
 * to choose between sync and install.
 */
package com.fenterix.common.topo.discovery.model;

import java.io.Serializable;
import java.util.Properties;

public class DiscoveryNode implements Serializable
{
	private String 	userLabel;
	private String 	ipAddress;
	private String 	NEType;
	private String 	version;
	private boolean findAttachedNE = true;
	private	String	selectedDomainId;

	/**
	 * Written to Properties under "parentSymbolID"; the policy handler sets it to the policy's
	 * owner group before installing.
	 */
	private String  parentSymbolID; //for search/discovery reference

	/**
	 * Together with moName, records whether a managed object already exists for this node and its
	 * name.
	 */
	private boolean isExist=false;
	private String moName = null;

        //need user choice:
        private boolean isPlanning=false;
        public boolean isPlanning() {
          return isPlanning;
        }

        public void setPlanning(boolean isPlanning) {
          this.isPlanning = isPlanning;
        }

	public boolean isExist() {
            return isExist;
        }

	public void setExist(boolean isExist) {
            this.isExist = isExist;
        }
	public String getMoName() {
            return moName;
        }
	public void setMoName(String moName) {
            this.moName = moName;
        }

        public String getParentSymbolID()
        {
          return parentSymbolID;
        }

        public void setParentSymbolID(String parentSymbolID)
        {
          this.parentSymbolID = parentSymbolID;
        }


	/**
	 * Builds a new map on every call, so editing the result does not change the node. Null fields
	 * are left out, NEType goes under "type" and selectedDomainId under "domainID". findAttachedNE
	 * is always written, as "true" or "false".
	 */
	public Properties getProperties()
	{
		Properties prop = new Properties();
		if (userLabel!=null)
			prop.setProperty("userLabel",userLabel);
		if (ipAddress!=null)
			prop.setProperty("ipAddress",ipAddress);
		if (NEType!=null)
			prop.setProperty("type",NEType);
		if (version!=null)
			prop.setProperty("version",version);

		prop.setProperty("findAttachedNE",String.valueOf(findAttachedNE));

		if (selectedDomainId!=null)
			prop.setProperty("domainID",selectedDomainId);
                if (parentSymbolID!=null)
                  prop.setProperty("parentSymbolID",parentSymbolID);

		return prop;
	}

	/**
	 * Overwrites every mapped field, so absent keys become null. findAttachedNE is true only for
	 * the exact value "true". A map without that key therefore gives false, even though the field
	 * defaults to true. Subclasses reach this through their own lowercase setProperties.
	 */
	public void SetProperties(Properties prop)
	{
		userLabel = prop.getProperty("userLabel");
		ipAddress = prop.getProperty("ipAddress");
		NEType = prop.getProperty("type");
		version = prop.getProperty("version");

		String tmpValue	= prop.getProperty("findAttachedNE");
		if (tmpValue!=null && tmpValue.compareTo("true")==0)
			findAttachedNE = true;
		else
			findAttachedNE = false;

		selectedDomainId = prop.getProperty("domainID");
		this.parentSymbolID =  prop.getProperty("parentSymbolID");
	}

	public String getSelectedDomainId()
	{
		return selectedDomainId;
	}
	public void setSelectedDomainId(String selectedDomain)
	{
		this.selectedDomainId=selectedDomain;
	}


	public String getUserLabel()
	{
		return userLabel;
	}
	public void setUserLabel(String userLabel)
	{
		this.userLabel = userLabel;
	}

	public String getIpAddress()
	{
		return ipAddress;
	}
	public void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	public String getNEType()
	{
		return NEType;
	}
	public void setNEType(String NEType)
	{
		this.NEType = NEType;
	}

	public String getVersion()
	{
		return version;
	}
	public void setVersion(String version)
	{
		this.version = version;
	}

	public boolean isFindAttachedNE()
	{
		return findAttachedNE;
	}
	public void setFindAttachedNE(boolean findAttachedNE)
	{
		this.findAttachedNE = findAttachedNE;
	}

}
