/*
 * Serializable discovery policy that keeps typed fields and, in parallel, a Properties mirror of
 * them. Most setters write both the field and its string form into theProperties. For nullable
 * values, a null updates the field but leaves any earlier property entry unchanged. toString
 * prints the mirror, and copy clones the mirror before replaying each setter onto a new instance.
 * The public constants give the allowed values of cycle, status and the two choice fields.
 */
package com.fenterix.common.topo.discovery.model;

import java.io.Serializable;
import java.util.List;
import java.util.Properties;

public class DiscoveryPolicy implements Serializable
{
	// properties
	private String name;
	/**
	 * One of CYCLE_ONCE (0), CYCLE_DAILY (1) or CYCLE_WEEKLY (2); stored in the mirror as a
	 * decimal string.
	 */
	private int cycle;
	private long executedTime;
	private String protocolType;
	private List NeType;
	private String startIPAddress;
	private String endIPAddress;
	private boolean isFindProxyNE;
        /**
         * Read community: setCommunity and setReadCommunity both assign this field and write it
         * under both "community" and "readCommunity".
         */
        private String community; /* SNMP */
        private String wcommunity; /* SNMP */
	private int snmpport; /* SNMP */
        private String GWIPAddress ;
	private int startRPCIndex; /* RPC */
	private int endRPCIndex; /* RPC */
	private String ownerGroup;
	private List addToDomain;

	private int choiceOfFirstTimeDiscovery; //Planning(0) Installed(1)
	private int choiceOfInstalledNE;//Skip(0)  Sync(1)

	/**
	 * One of STATUS_ACTIVE (0), STATUS_SUSPEND (1) or STATUS_RUNNING (2).
	 */
	private int status;

	//Properties
	private	Properties theProperties = new Properties();

	public static final int CYCLE_ONCE=0;
	public static final int CYCLE_DAILY=1;
	public static final int CYCLE_WEEKLY=2;

	public static final int CHOICE_FIRSTDISCOVERY_PLANNING = 0;
        public static final int CHOICE_FIRSTDISCOVERY_INSTALLED = 1;
        public static final int CHOICE_TOINSTALLNE_SKIP = 0;
        public static final int CHOICE_TOINSTALLNE_SYNC = 1;

	public static final int STATUS_ACTIVE=0;
	public static final int STATUS_SUSPEND=1;
	public static final int STATUS_RUNNING=2;

	public String getGWIPAddress()
	{
		return GWIPAddress;
	}

	public void setGWIPAddress(String GWAddress)
	{
		this.GWIPAddress = GWAddress;
                if (this.GWIPAddress != null)
                  theProperties.setProperty("GWIPAddress", GWIPAddress);
	}

        public String getCommunity()
        {
          return community;
        }

        /**
         * Identical in effect to setReadCommunity; for example "abc" sets the field and makes both
         * mirror keys "abc".
         */
        public void setCommunity(String community)
        {
          this.community = community;
          if (community != null)
          {
            theProperties.setProperty("community", community);
            theProperties.setProperty("readCommunity", community);
          }
        }

        public String getReadCommunity()
        {
          return community;
        }

        public void setReadCommunity(String rcommunity)
        {
          this.community = rcommunity;
          if (this.community != null)
          {
            theProperties.setProperty("community", community);
            theProperties.setProperty("readCommunity", community);
          }
        }

        public String getWriteCommunity()
        {
          return wcommunity;
        }

        public void setWriteCommunity(String wcommunity)
        {
          this.wcommunity = wcommunity;
          if (this.wcommunity != null)
            theProperties.setProperty("writeCommunity", wcommunity);
        }

	public int getSnmpport()
	{
		return snmpport;
	}

	/**
	 * The port is mirrored as a decimal string under "snmpPort", for example 8161 becomes "8161".
	 */
	public void setSnmpport(int snmpport)
	{
		this.snmpport = snmpport;
                try
                {
                  theProperties.setProperty("snmpPort", Integer.toString(snmpport));
                }
                catch(Exception ex)
                {
                }
	}

	public int getStartRPCIndex()
	{
		return startRPCIndex;
	}

	/**
	 * Int and long setters always write the mirror, using string concatenation, so 0 is stored as
	 * "0".
	 */
	public void setStartRPCIndex(int startRPCIndex)
	{
		this.startRPCIndex = startRPCIndex;
                theProperties.setProperty("startRPCIndex", "" + startRPCIndex);
	}

	public int getEndRPCIndex()
	{
		return endRPCIndex;
	}

	public void setEndRPCIndex(int endRPCIndex)
	{
		this.endRPCIndex = endRPCIndex;
                theProperties.setProperty("endRPCIndex", "" + endRPCIndex);
	}

	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
                if (name != null)
                  theProperties.setProperty("name", name);
	}

	public int getCycle()
	{
		return cycle;
	}
	public void setCycle(int cycle)
	{
		this.cycle = cycle;
                theProperties.setProperty("cycle", "" + cycle);
	}

	public long getExecutedTime()
	{
		return executedTime;
	}
	public void setExecutedTime(long executedTime)
	{
		this.executedTime = executedTime;
                theProperties.setProperty("executedTime", "" + executedTime);
	}

	public String getProtocolType()
	{
		return protocolType;
	}
	public void setProtocolType(String protocolType)
	{
		this.protocolType = protocolType;
                if (protocolType != null)
                  theProperties.setProperty("protocolType", protocolType);
	}

	public List getNeType()
	{
		return NeType;
	}
	/**
	 * The list is kept by reference and mirrored through List.toString, so a list of A and B is
	 * stored as "[A, B]". Later edits to the list change the field but not the mirror.
	 */
	public void setNeType(List NeType)
	{
		this.NeType = NeType;
                if (NeType != null)
                  theProperties.setProperty("neType", NeType.toString());
	}

	public String getStartIPAddress()
	{
		return startIPAddress;
	}

	public void setStartIPAddress(String startIPAddress)
	{
		this.startIPAddress = startIPAddress;
                if (startIPAddress != null)
                  theProperties.setProperty("startIPAddress", startIPAddress);
	}

	public String getEndIPAddress()
	{
		return endIPAddress;
	}

	public void setEndIPAddress(String endIPAddress)
	{
		this.endIPAddress = endIPAddress;
                if (endIPAddress != null)
                  theProperties.setProperty("endIPAddress", endIPAddress);
	}

	/**
	 * The mirror key is "findProxyNE", holding "true" or "false".
	 */
	public boolean getFindProxyNE()
	{
		return isFindProxyNE;
	}

	public void setFindProxyNE(boolean isFindProxyNE)
	{
		this.isFindProxyNE = isFindProxyNE;
                theProperties.setProperty("findProxyNE", "" + isFindProxyNE);
	}

	public String getOwnerGroup()
	{
		return ownerGroup;
	}

	public void setOwnerGroup(String ownerGroup)
	{
		this.ownerGroup = ownerGroup;
                if (ownerGroup != null)
                  theProperties.setProperty("ownerGroup", ownerGroup);
	}

	public List getAddToDomain()
	{
		return addToDomain;
	}

	/**
	 * Stored by reference, with the same toString mirroring as setNeType.
	 */
	public void setAddToDomain(List addToDomain)
	{
		this.addToDomain = addToDomain;
                if (addToDomain != null)
                  theProperties.setProperty("addToDomain", addToDomain.toString());
	}

	public int getChoiceOfFirstTimeDiscovery() {
          return choiceOfFirstTimeDiscovery;
        }

        /**
         * Expected values are CHOICE_FIRSTDISCOVERY_PLANNING (0) or
         * CHOICE_FIRSTDISCOVERY_INSTALLED (1), but any int is accepted.
         */
        public void setChoiceOfFirstTimeDiscovery(int
                                                  choiceOfFirstTimeDiscovery) {
          this.choiceOfFirstTimeDiscovery = choiceOfFirstTimeDiscovery;
          theProperties.setProperty("choiceOfFirstTimeDiscovery", "" +
                                    choiceOfFirstTimeDiscovery);

        }

        public int getChoiceOfInstalledNE() {
          return choiceOfInstalledNE;
        }

        /**
         * Expected values are CHOICE_TOINSTALLNE_SKIP (0) or CHOICE_TOINSTALLNE_SYNC (1), but any
         * int is accepted.
         */
        public void setChoiceOfInstalledNE(int choiceOfInstalledNE) {
          this.choiceOfInstalledNE = choiceOfInstalledNE;
          theProperties.setProperty("choiceOfInstalledNE", "" +
                                    choiceOfInstalledNE);
        }

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
                theProperties.setProperty("status", "" + status);
	}

	/**
	 * Returns the live mirror, so a caller's changes show up in toString and are carried into
	 * copy.
	 */
	public Properties getTheProperties()
	{
		return theProperties;
	}

        /**
         * Prints only the mirror, so it shows the keys that setters have written, not fields still
         * at their defaults.
         */
        public String toString()
        {
          return theProperties.toString();
        }

        /**
         * The clone keeps any keys that no setter writes. The replayed setters then overwrite the
         * mirrored keys. A null string field therefore leaves the cloned entry in place. The
         * NeType and addToDomain lists end up shared by both policies.
         */
        public DiscoveryPolicy copy()
        {
          DiscoveryPolicy newpolicy = new DiscoveryPolicy();
          newpolicy.theProperties = (Properties) this.theProperties.clone();
          newpolicy.setStatus(this.status);
          newpolicy.setStartRPCIndex(this.startRPCIndex);
          newpolicy.setStartIPAddress(this.startIPAddress);
          newpolicy.setProtocolType(this.protocolType);
          newpolicy.setOwnerGroup(this.ownerGroup);
          newpolicy.setNeType(this.NeType);
          newpolicy.setName(this.name);
          newpolicy.setGWIPAddress(this.GWIPAddress);
          newpolicy.setFindProxyNE(this.isFindProxyNE);
          newpolicy.setExecutedTime(this.executedTime);
          newpolicy.setEndRPCIndex(this.endRPCIndex);
          newpolicy.setEndIPAddress(this.endIPAddress);
          newpolicy.setCycle(this.cycle);
          newpolicy.setCommunity(this.community);
          newpolicy.setWriteCommunity(this.wcommunity);
          newpolicy.setSnmpport(this.snmpport);
          newpolicy.setChoiceOfInstalledNE(this.choiceOfInstalledNE);
          newpolicy.setChoiceOfFirstTimeDiscovery(this.choiceOfFirstTimeDiscovery);
          newpolicy.setAddToDomain(this.addToDomain);
          return newpolicy;
        }




}
