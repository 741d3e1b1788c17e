package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * Bean for one MAC bridge service profile row with a single index. It reads, modifies, creates and
 * deletes rows. Creation and deletion are driven by the rowStatus column.
 */
public class OnuMacBridgeSvcProfileTable extends SnmpMibBean
{
	/**
	 *  Index, uniquely identifying this MAC Bridge Service Profile. 
	 * Value 0 is reserved for 'not specified' usage.
	 */
	final static public String onuMacBridgeSvcProfileIndex="onuMacBridgeSvcProfileIndex";
	/**
	 *  Administered name for the MAC Bridge Service Profile. A 
	 * zero-length string indicates that an administered name 
	 * has not been provisioned.
	 */
	final static public String onuMacBridgeSvcProfileName="onuMacBridgeSvcProfileName";
	/**
	 *  Indication if this MAC Bridge Service Profile has spanning 
	 * tree function enabled (1) or not (2).
	 */
	final static public String onuMacBridgeSvcProfileSpanningTreeInd="onuMacBridgeSvcProfileSpanningTreeInd";
	/**
	 *  Indication if this MAC Bridge Service Profile enables MAC 
	 * address learning (1) or not (2).
	 */
	final static public String onuMacBridgeSvcProfileLearningInd="onuMacBridgeSvcProfileLearningInd";
	/**
	 *  Indicates the port bridging mode. This attribute works with 
	 * the dynamic filter entry discard attribute. If set to between
	 *  LAN-side MAC Bridge Port Configuration Data instances communication
	 *  according to the Dynamic filtering database values, the Dynamic 
	 * filter entry discard attribute must not be set to 1 (deny all frames).
	 * As an exception (e.g., the spanning tree attribute is set to 1), 
	 * filtering of some non-routed frames between ports of this MAC Bridge 
	 * Service Profile and the management entity (CPU) may be supported 
	 * independent of the dynamic filter entry discard attribute.
	 */
	final static public String onuMacBridgeSvcProfilePortBridgingInd="onuMacBridgeSvcProfilePortBridgingInd";
	/**
	 *  Priority of this MAC Bridge relative to other bridges 
	 * (lower numbers equal higher priority)
	 */
	final static public String onuMacBridgeSvcProfilePriority="onuMacBridgeSvcProfilePriority";
	/**
	 *  This value for the bridge's Max.Age parameter will be 
	 * used when this bridge is root.
	 */
	final static public String onuMacBridgeSvcProfileMaxAge="onuMacBridgeSvcProfileMaxAge";
	/**
	 *  This value for the bridge's HelloTime parameter will 
	 * be used when this bridge is the root.
	 */
	final static public String onuMacBridgeSvcProfileHelloTime="onuMacBridgeSvcProfileHelloTime";
	/**
	 *  This value for the bridge's Forward Delay parameter 
	 * will be used when this bridge is root.
	 */
	final static public String onuMacBridgeSvcProfileForwardDelay="onuMacBridgeSvcProfileForwardDelay";
	/**
	 *  Indication if the MAC Bridge is to map the Unknown MAC 
	 * address table entries to the CPU Port (even when it is 
	 * full) or to discard all unknown MAC addresses for the 
	 * learning domain. Note that setting 
	 * this attribute to 1 requires for routed operation that the
	 *  virtual port MAC FDB attribute controlling the automatic 
	 * learning of all frames be set to 1.
	 */
	final static public String onuMacBridgeSvcProfileUnknownMacAddrDiscard="onuMacBridgeSvcProfileUnknownMacAddrDiscard";
	/**
	 *  The maximum number of dynamic MAC address learning 
	 * entries allowed for this learning domain.(at the NE) 
	 * The maximum MAC addresses allowed for the bridge includes
	 * 1) Max number of MAC address allowed for the FDB. 2) Total 
	 * number of MAC address aging (using linux reported only). 
	 */
	final static public String onuMacBridgeSvcProfileMacLearningDepth="onuMacBridgeSvcProfileMacLearningDepth";
	/**
	 *  This value for the dynamic entry aging timer will be 
	 * used by the MAC address table aging function
	 */
	final static public String onuMacBridgeSvcProfileDynamicFilteringAgeingTime="onuMacBridgeSvcProfileDynamicFilteringAgeingTime";
	
	public OnuMacBridgeSvcProfileTable(ISnmpProxy aSnmpProxy)
	{
	  super(aSnmpProxy);
	  init();
	}

	protected void init()
	{
	  // The index column is registered but never read or saved as a column. Its value lives at
	  // getIndex(0).
	  initProperty(onuMacBridgeSvcProfileIndex, new SnmpMibBeanProperty(onuMacBridgeSvcProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.69.1.1", (byte) 2));
	  // Type 4 is an SNMP OCTET STRING, read and written here as String.
	  initProperty(onuMacBridgeSvcProfileName, new SnmpMibBeanProperty(onuMacBridgeSvcProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.69.1.2", (byte) 4));
	  initProperty(onuMacBridgeSvcProfileSpanningTreeInd, new SnmpMibBeanProperty(onuMacBridgeSvcProfileSpanningTreeInd, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.69.1.3", (byte) 2));
	  initProperty(onuMacBridgeSvcProfileLearningInd, new SnmpMibBeanProperty(onuMacBridgeSvcProfileLearningInd, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.69.1.4", (byte) 2));
	  initProperty(onuMacBridgeSvcProfilePortBridgingInd, new SnmpMibBeanProperty(onuMacBridgeSvcProfilePortBridgingInd, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.69.1.5", (byte) 2));
	  // Type 66 is the SNMP Gauge32/Unsigned32 tag. Priority, max age, hello time, forward delay,
	  // learning depth and ageing time are all typed this way, so their accessors use Long.
	  initProperty(onuMacBridgeSvcProfilePriority, new SnmpMibBeanProperty(onuMacBridgeSvcProfilePriority, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.69.1.6", (byte) 66));
	  initProperty(onuMacBridgeSvcProfileMaxAge, new SnmpMibBeanProperty(onuMacBridgeSvcProfileMaxAge, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.69.1.7", (byte) 66));
	  initProperty(onuMacBridgeSvcProfileHelloTime, new SnmpMibBeanProperty(onuMacBridgeSvcProfileHelloTime, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.69.1.8", (byte) 66));
	  initProperty(onuMacBridgeSvcProfileForwardDelay, new SnmpMibBeanProperty(onuMacBridgeSvcProfileForwardDelay, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.69.1.9", (byte) 66));
	  initProperty(onuMacBridgeSvcProfileUnknownMacAddrDiscard, new SnmpMibBeanProperty(onuMacBridgeSvcProfileUnknownMacAddrDiscard, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.69.1.10", (byte) 2));
	  initProperty(onuMacBridgeSvcProfileMacLearningDepth, new SnmpMibBeanProperty(onuMacBridgeSvcProfileMacLearningDepth, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.69.1.11", (byte) 66));
	  initProperty(onuMacBridgeSvcProfileDynamicFilteringAgeingTime, new SnmpMibBeanProperty(onuMacBridgeSvcProfileDynamicFilteringAgeingTime, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.69.1.12", (byte) 66));
	  // The rowStatus column (.101) is registered under the literal "rowStatus", and add() and
	  // delete() look it up by the same literal. Renaming one without the others makes those
	  // lookups miss. It is never read by retrieve or sent by modify.
	  initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.69.1.101", (byte) 2));
	}


	/**
	 * getter and setter of onuMacBridgeSvcProfileIndex
	 * 			Index, uniquely identifying this MAC Bridge Service Profile. 
	 * Value 0 is reserved for 'not specified' usage.
	 */
	public Integer getOnuMacBridgeSvcProfileIndex ()
	{
		return (Integer) getIndex(0);
	}
	public void setOnuMacBridgeSvcProfileIndex (Integer aOnuMacBridgeSvcProfileIndex)
	{
	  setIndex(0,aOnuMacBridgeSvcProfileIndex );

	}
	/**
	 * getter and setter of onuMacBridgeSvcProfileName
	 * 			Administered name for the MAC Bridge Service Profile. A 
	 * zero-length string indicates that an administered name 
	 * has not been provisioned.
	 */
	public String getOnuMacBridgeSvcProfileName ()
	{
		return (String) getProperty(onuMacBridgeSvcProfileName).getValue();
	}
	public void setOnuMacBridgeSvcProfileName (String aOnuMacBridgeSvcProfileName)
	{
	  getProperty(onuMacBridgeSvcProfileName).setValue(aOnuMacBridgeSvcProfileName );

	}
	/**
	 * getter and setter of onuMacBridgeSvcProfileSpanningTreeInd
	 * 			Indication if this MAC Bridge Service Profile has spanning 
	 * tree function enabled (1) or not (2).
	 */
	public Integer getOnuMacBridgeSvcProfileSpanningTreeInd ()
	{
		return (Integer) getProperty(onuMacBridgeSvcProfileSpanningTreeInd).getValue();
	}
	public void setOnuMacBridgeSvcProfileSpanningTreeInd (Integer aOnuMacBridgeSvcProfileSpanningTreeInd)
	{
	  getProperty(onuMacBridgeSvcProfileSpanningTreeInd).setValue(aOnuMacBridgeSvcProfileSpanningTreeInd );

	}
	/**
	 * getter and setter of onuMacBridgeSvcProfileLearningInd
	 * 			Indication if this MAC Bridge Service Profile enables MAC 
	 * address learning (1) or not (2).
	 */
	public Integer getOnuMacBridgeSvcProfileLearningInd ()
	{
		return (Integer) getProperty(onuMacBridgeSvcProfileLearningInd).getValue();
	}
	public void setOnuMacBridgeSvcProfileLearningInd (Integer aOnuMacBridgeSvcProfileLearningInd)
	{
	  getProperty(onuMacBridgeSvcProfileLearningInd).setValue(aOnuMacBridgeSvcProfileLearningInd );

	}
	/**
	 * getter and setter of onuMacBridgeSvcProfilePortBridgingInd
	 * 			Indicates the port bridging mode. This attribute works with 
	 * the dynamic filter entry discard attribute. If set to between
	 *  LAN-side MAC Bridge Port Configuration Data instances communication
	 *  according to the Dynamic filtering database values, the Dynamic 
	 * filter entry discard attribute must not be set to 1 (deny all frames).
	 * As an exception (e.g., the spanning tree attribute is set to 1), 
	 * filtering of some non-routed frames between ports of this MAC Bridge 
	 * Service Profile and the management entity (CPU) may be supported 
	 * independent of the dynamic filter entry discard attribute.
	 */
	public Integer getOnuMacBridgeSvcProfilePortBridgingInd ()
	{
		return (Integer) getProperty(onuMacBridgeSvcProfilePortBridgingInd).getValue();
	}
	public void setOnuMacBridgeSvcProfilePortBridgingInd (Integer aOnuMacBridgeSvcProfilePortBridgingInd)
	{
	  getProperty(onuMacBridgeSvcProfilePortBridgingInd).setValue(aOnuMacBridgeSvcProfilePortBridgingInd );

	}
	/**
	 * getter and setter of onuMacBridgeSvcProfilePriority
	 * 			Priority of this MAC Bridge relative to other bridges 
	 * (lower numbers equal higher priority)
	 */
	public Long getOnuMacBridgeSvcProfilePriority ()
	{
		return (Long) getProperty(onuMacBridgeSvcProfilePriority).getValue();
	}
	public void setOnuMacBridgeSvcProfilePriority (Long aOnuMacBridgeSvcProfilePriority)
	{
	  getProperty(onuMacBridgeSvcProfilePriority).setValue(aOnuMacBridgeSvcProfilePriority );

	}
	/**
	 * getter and setter of onuMacBridgeSvcProfileMaxAge
	 * 			This value for the bridge's Max.Age parameter will be 
	 * used when this bridge is root.
	 */
	public Long getOnuMacBridgeSvcProfileMaxAge ()
	{
		return (Long) getProperty(onuMacBridgeSvcProfileMaxAge).getValue();
	}
	public void setOnuMacBridgeSvcProfileMaxAge (Long aOnuMacBridgeSvcProfileMaxAge)
	{
	  getProperty(onuMacBridgeSvcProfileMaxAge).setValue(aOnuMacBridgeSvcProfileMaxAge );

	}
	/**
	 * getter and setter of onuMacBridgeSvcProfileHelloTime
	 * 			This value for the bridge's HelloTime parameter will 
	 * be used when this bridge is the root.
	 */
	public Long getOnuMacBridgeSvcProfileHelloTime ()
	{
		return (Long) getProperty(onuMacBridgeSvcProfileHelloTime).getValue();
	}
	public void setOnuMacBridgeSvcProfileHelloTime (Long aOnuMacBridgeSvcProfileHelloTime)
	{
	  getProperty(onuMacBridgeSvcProfileHelloTime).setValue(aOnuMacBridgeSvcProfileHelloTime );

	}
	/**
	 * getter and setter of onuMacBridgeSvcProfileForwardDelay
	 * 			This value for the bridge's Forward Delay parameter 
	 * will be used when this bridge is root.
	 */
	public Long getOnuMacBridgeSvcProfileForwardDelay ()
	{
		return (Long) getProperty(onuMacBridgeSvcProfileForwardDelay).getValue();
	}
	public void setOnuMacBridgeSvcProfileForwardDelay (Long aOnuMacBridgeSvcProfileForwardDelay)
	{
	  getProperty(onuMacBridgeSvcProfileForwardDelay).setValue(aOnuMacBridgeSvcProfileForwardDelay );

	}
	/**
	 * getter and setter of onuMacBridgeSvcProfileUnknownMacAddrDiscard
	 * 			Indication if the MAC Bridge is to map the Unknown MAC 
	 * address table entries to the CPU Port (even when it is 
	 * full) or to discard all unknown MAC addresses for the 
	 * learning domain. Note that setting 
	 * this attribute to 1 requires for routed operation that the
	 *  virtual port MAC FDB attribute controlling the automatic 
	 * learning of all frames be set to 1.
	 */
	public Integer getOnuMacBridgeSvcProfileUnknownMacAddrDiscard ()
	{
		return (Integer) getProperty(onuMacBridgeSvcProfileUnknownMacAddrDiscard).getValue();
	}
	public void setOnuMacBridgeSvcProfileUnknownMacAddrDiscard (Integer aOnuMacBridgeSvcProfileUnknownMacAddrDiscard)
	{
	  getProperty(onuMacBridgeSvcProfileUnknownMacAddrDiscard).setValue(aOnuMacBridgeSvcProfileUnknownMacAddrDiscard );

	}
	/**
	 * getter and setter of onuMacBridgeSvcProfileMacLearningDepth
	 * 			The maximum number of dynamic MAC address learning 
	 * entries allowed for this learning domain.(at the NE) 
	 * The maximum MAC addresses allowed for the bridge includes
	 * 1) Max number of MAC address allowed for the FDB. 2) Total 
	 * number of MAC address aging (using linux reported only). 
	 */
	public Long getOnuMacBridgeSvcProfileMacLearningDepth ()
	{
		return (Long) getProperty(onuMacBridgeSvcProfileMacLearningDepth).getValue();
	}
	public void setOnuMacBridgeSvcProfileMacLearningDepth (Long aOnuMacBridgeSvcProfileMacLearningDepth)
	{
	  getProperty(onuMacBridgeSvcProfileMacLearningDepth).setValue(aOnuMacBridgeSvcProfileMacLearningDepth );

	}
	/**
	 * getter and setter of onuMacBridgeSvcProfileDynamicFilteringAgeingTime
	 * 			This value for the dynamic entry aging timer will be 
	 * used by the MAC address table aging function
	 */
	public Long getOnuMacBridgeSvcProfileDynamicFilteringAgeingTime ()
	{
		return (Long) getProperty(onuMacBridgeSvcProfileDynamicFilteringAgeingTime).getValue();
	}
	public void setOnuMacBridgeSvcProfileDynamicFilteringAgeingTime (Long aOnuMacBridgeSvcProfileDynamicFilteringAgeingTime)
	{
	  getProperty(onuMacBridgeSvcProfileDynamicFilteringAgeingTime).setValue(aOnuMacBridgeSvcProfileDynamicFilteringAgeingTime );

	}

	public boolean retrieve() throws MibBeanException 
	{
	  	// The same eleven non-index columns are read here and written by modify() and add(). Keep
	  	// the three lists identical so a read-then-write round-trips every column.
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfileName));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfileSpanningTreeInd));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfileLearningInd));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfilePortBridgingInd));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfilePriority));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfileMaxAge));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfileHelloTime));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfileForwardDelay));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfileUnknownMacAddrDiscard));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfileMacLearningDepth));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfileDynamicFilteringAgeingTime));
		return load();
	}

	public Vector retrieveAll() throws MibBeanException 
	{
  	    prepareRead(super.getProperty(onuMacBridgeSvcProfileName));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfileSpanningTreeInd));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfileLearningInd));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfilePortBridgingInd));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfilePriority));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfileMaxAge));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfileHelloTime));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfileForwardDelay));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfileUnknownMacAddrDiscard));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfileMacLearningDepth));
	  	prepareRead(super.getProperty(onuMacBridgeSvcProfileDynamicFilteringAgeingTime));
  		// One entry, matching the single index part at getIndex position 0.
  		return loadAll(new int[]{1});
	}

    /**
     * All eleven writable columns are queued on every call, not just changed ones. rowStatus is
     * not sent, so this only updates a row that already exists. Retrieve or set every column first
     * so the intended values go out.
     */
    public boolean modify() throws MibBeanException
    {
    	prepareSave(getProperty(onuMacBridgeSvcProfileName));
    	prepareSave(getProperty(onuMacBridgeSvcProfileSpanningTreeInd));
    	prepareSave(getProperty(onuMacBridgeSvcProfileLearningInd));
    	prepareSave(getProperty(onuMacBridgeSvcProfilePortBridgingInd));
    	prepareSave(getProperty(onuMacBridgeSvcProfilePriority));
    	prepareSave(getProperty(onuMacBridgeSvcProfileMaxAge));
    	prepareSave(getProperty(onuMacBridgeSvcProfileHelloTime));
    	prepareSave(getProperty(onuMacBridgeSvcProfileForwardDelay));
    	prepareSave(getProperty(onuMacBridgeSvcProfileUnknownMacAddrDiscard));
    	prepareSave(getProperty(onuMacBridgeSvcProfileMacLearningDepth));
    	prepareSave(getProperty(onuMacBridgeSvcProfileDynamicFilteringAgeingTime));
        return save();
    }
    public boolean add() throws MibBeanException
    {
    	prepareSave(getProperty(onuMacBridgeSvcProfileName));
    	prepareSave(getProperty(onuMacBridgeSvcProfileSpanningTreeInd));
    	prepareSave(getProperty(onuMacBridgeSvcProfileLearningInd));
    	prepareSave(getProperty(onuMacBridgeSvcProfilePortBridgingInd));
    	prepareSave(getProperty(onuMacBridgeSvcProfilePriority));
    	prepareSave(getProperty(onuMacBridgeSvcProfileMaxAge));
    	prepareSave(getProperty(onuMacBridgeSvcProfileHelloTime));
    	prepareSave(getProperty(onuMacBridgeSvcProfileForwardDelay));
    	prepareSave(getProperty(onuMacBridgeSvcProfileUnknownMacAddrDiscard));
    	prepareSave(getProperty(onuMacBridgeSvcProfileMacLearningDepth));
    	prepareSave(getProperty(onuMacBridgeSvcProfileDynamicFilteringAgeingTime));
    	// RowStatus 4 is createAndGo: the agent creates and activates the row in one request. For
    	// that reason every column is queued in the same save as the status. The index must be set
    	// beforehand, since it names the row being created.
    	super.setRowStatus(new Integer(4));
    	// rowStatus is queued last, after its value is set, so this single save carries all eleven
    	// columns plus createAndGo.
    	prepareSave(getProperty("rowStatus"));
        return save();
    }

    public boolean delete() throws MibBeanException {
        // RowStatus 6 is destroy. Only the status is queued, so no other column values are sent
        // with the delete.
        super.setRowStatus(new Integer(6));
        prepareSave(getProperty("rowStatus"));
        return save();
    }
    /* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
        // The StringBuffer(String) constructor throws NullPointerException on null, so the name
        // must be set or retrieved first. For example, name "video" at index 3 gives "video[3]",
        // and an empty name gives "[3]".
        StringBuffer sb = new StringBuffer(getOnuMacBridgeSvcProfileName());
        sb.append("[").append(getOnuMacBridgeSvcProfileIndex()).append("]");
        return sb.toString();
    }
}
