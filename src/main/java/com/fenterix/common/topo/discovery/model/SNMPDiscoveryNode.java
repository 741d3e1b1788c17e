/*
 * DiscoveryNode that adds SNMP read and write communities and a port, and extends the parent's
 * Properties conversion with them.
 */
package com.fenterix.common.topo.discovery.model;

import java.util.Properties;

public class SNMPDiscoveryNode extends DiscoveryNode
{
	/**
	 * Shared by getCommunity and getReadCommunity, so the two accessors always agree.
	 */
	private String community; //SNMP
        private String wcommunity; //SNMP
	private	int	snmpport; //SNMP

	public SNMPDiscoveryNode()
	{
		super();
	}

        public String getReadCommunity()
        {
          return community;
        }

        public void setReadCommunity(String rcommunity)
        {
          this.community = rcommunity;
        }

        public String getWriteCommunity()
        {
          return wcommunity;
        }

        public void setWriteCommunity(String wcommunity)
        {
          this.wcommunity = wcommunity;
        }

	public String getCommunity()
	{
		return community;
	}

	public void setCommunity(String community)
	{
		this.community = community;
	}

	public int getSnmpport()
	{
		return snmpport;
	}

	public void setSnmpport(int snmpport)
	{
		this.snmpport = snmpport;
	}



	/**
	 * The read community goes under both "community" and "readCommunity". "snmpPort" is always
	 * written, as "0" if no port was ever set.
	 */
	public Properties getProperties()
	{
		Properties prop = super.getProperties();
		if(community !=null)
                {
                  prop.setProperty("community",community);
                  prop.setProperty("readCommunity", community);
                }
                if (wcommunity != null)
                  prop.setProperty("writeCommunity", wcommunity);
                try
		{
			prop.setProperty("snmpPort", Integer.toString(snmpport));
		}catch(Exception e){}

		return prop;
	}
	/**
	 * "readCommunity" overrides "community": community=a and readCommunity=b gives b. A missing
	 * write-community key keeps the old value. The port is trimmed before parsing; a bad number
	 * leaves it unchanged.
	 */
	public void setProperties(Properties prop)
	{
		super.SetProperties(prop);

		community = prop.getProperty("community");
                if (prop.getProperty("readCommunity") != null)
                  community = prop.getProperty("readCommunity");
                if (prop.getProperty("writeCommunity") != null)
                  wcommunity = prop.getProperty("writeCommunity");
		if(prop.getProperty("snmpPort") !=null)
			try
			{
				snmpport = Integer.parseInt(prop.getProperty("snmpPort").trim());
			}catch(Exception e){}
	}



}
