package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.util.Vector;

/**
 * GponEthPortStatTable
 * OID: .1.3.6.1.4.1.40476.1.3.20.1.2.4
 *
 */
public class GponEthPortStatTable extends SnmpMibBean
{
    // Define Indexes and Properties

    public static final String GponEthPortStatIfIndex = "GponEthPortStatIfIndex"; // integer32
    public static final String GponEthPortStatRemoteFault = "GponEthPortStatRemoteFault"; // integer32
    public static final String GponEthPortStatSpeedStatus = "GponEthPortStatSpeedStatus"; // integer32
    public static final String GponEthPortStatDuplexStatus = "GponEthPortStatDuplexStatus"; // integer32
    public static final String GponEthPortStatPauseOperMode = "GponEthPortStatPauseOperMode"; // integer32
    public static final String GponEthPortStatMtu = "GponEthPortStatMtu"; // integer32
    public static final String GponEthPortStatSfpType = "GponEthPortStatSfpType"; // integer32
    /**
     * This key has no SNMP column in init(). Its value is derived from the ifIndex by
     * getGponEthPortStatIfIndexDisplay().
     */
    public static final String GponEthPortStatIfIndexDisplay = "GponEthPortStatIfIndexDisplay";

    /**
     * Constructor
     *
     * @param aSnmpProxy SnmpProxy object to be used for communications
     *
     */
    public GponEthPortStatTable(ISnmpProxy aSnmpProxy)
    {
        super(aSnmpProxy);
        // Registers the column properties. Every getter, setter and retrieve call looks them up by
        // name, so this must run before any of them.
        init();
    }

    /**
     * Initializes the SnmpMibBean properties for the Ethernet port status SNMP table
     */
    @Override
    protected void init()
    {
        // Type byte 2 is the BER INTEGER tag, which matches the Integer casts in the getters. The
        // ifIndex column is registered but never queued for reading; the row is addressed through
        // index slot 0 instead.
        initProperty(GponEthPortStatIfIndex, new SnmpMibBeanProperty(GponEthPortStatIfIndex, ".1.3.6.1.4.1.40476.1.3.20.1.2.4.1.1", (byte) 2));
        initProperty(GponEthPortStatRemoteFault, new SnmpMibBeanProperty(GponEthPortStatRemoteFault, ".1.3.6.1.4.1.40476.1.3.20.1.2.4.1.2", (byte) 2));
        initProperty(GponEthPortStatSpeedStatus, new SnmpMibBeanProperty(GponEthPortStatSpeedStatus, ".1.3.6.1.4.1.40476.1.3.20.1.2.4.1.3", (byte) 2));
        initProperty(GponEthPortStatDuplexStatus, new SnmpMibBeanProperty(GponEthPortStatDuplexStatus, ".1.3.6.1.4.1.40476.1.3.20.1.2.4.1.4", (byte) 2));
        initProperty(GponEthPortStatPauseOperMode, new SnmpMibBeanProperty(GponEthPortStatPauseOperMode, ".1.3.6.1.4.1.40476.1.3.20.1.2.4.1.5", (byte) 2));
        initProperty(GponEthPortStatMtu, new SnmpMibBeanProperty(GponEthPortStatMtu, ".1.3.6.1.4.1.40476.1.3.20.1.2.4.1.6", (byte) 2));
        initProperty(GponEthPortStatSfpType, new SnmpMibBeanProperty(GponEthPortStatSfpType, ".1.3.6.1.4.1.40476.1.3.20.1.2.4.1.7", (byte) 2));
    }

    // Properties

    /**
     * return value is Integer
     * @return GponEthPortStatIfIndex
     */
    public Integer getGponEthPortStatIfIndex()
    {
        // Slot 0 is the only index this table uses, so get and set must agree on that position.
        return (Integer) getIndex(0); // Integer
    }

    public void setGponEthPortStatIfIndex(Integer aUtsGponEthPortStatIfIndex)
    {
        setIndex(0, aUtsGponEthPortStatIfIndex);
    }
    
    /**
     * return value is String
     * @return GponEthPortStatIfIndexDisplay
     */
    public String getGponEthPortStatIfIndexDisplay()
    {
    	// Recomputed from the index on every call, so it always follows the current index value.
    	return GponIfIndexUtil.getCfgIfIndexDisplay(getGponEthPortStatIfIndex());
    }

    /**
     * Ignores its argument. The display value is only ever derived from the index, never stored.
     */
    public void setGponEthPortStatIfIndexDisplay(String aUtsGponEthPortStatIfIndex)
    {    	
    }

    /**
     * return value is Integer
     * @return GponEthPortStatRemoteFault
     */
    public Integer getGponEthPortStatRemoteFault()
    {
        // The cast throws ClassCastException if the property holds anything other than an Integer.
        // The same holds for every Integer getter below.
        return (Integer) getProperty(GponEthPortStatRemoteFault).getValue(); // Integer
    }

    public void setGponEthPortStatRemoteFault(Integer aUtsGponEthPortStatRemoteFault)
    {
        getProperty(GponEthPortStatRemoteFault).setValue(aUtsGponEthPortStatRemoteFault);
    }

    /**
     * return value is Integer
     * @return GponEthPortStatSpeedStatus
     */
    public Integer getGponEthPortStatSpeedStatus()
    {
        return (Integer) getProperty(GponEthPortStatSpeedStatus).getValue(); // Integer
    }

    public void setGponEthPortStatSpeedStatus(Integer aUtsGponEthPortStatSpeedStatus)
    {
        getProperty(GponEthPortStatSpeedStatus).setValue(aUtsGponEthPortStatSpeedStatus);
    }

    /**
     * return value is Integer
     * @return GponEthPortStatDuplexStatus
     */
    public Integer getGponEthPortStatDuplexStatus()
    {
        return (Integer) getProperty(GponEthPortStatDuplexStatus).getValue(); // Integer
    }

    public void setGponEthPortStatDuplexStatus(Integer aUtsGponEthPortStatDuplexStatus)
    {
        getProperty(GponEthPortStatDuplexStatus).setValue(aUtsGponEthPortStatDuplexStatus);
    }

    /**
     * return value is Integer
     * @return GponEthPortStatPauseOperMode
     */
    public Integer getGponEthPortStatPauseOperMode()
    {
        return (Integer) getProperty(GponEthPortStatPauseOperMode).getValue(); // Integer
    }

    public void setGponEthPortStatPauseOperMode(Integer aUtsGponEthPortStatPauseOperMode)
    {
        getProperty(GponEthPortStatPauseOperMode).setValue(aUtsGponEthPortStatPauseOperMode);
    }

    /**
     * return value is Integer
     * @return GponEthPortStatMtu
     */
    public Integer getGponEthPortStatMtu()
    {
        return (Integer) getProperty(GponEthPortStatMtu).getValue(); // Integer
    }

    public void setGponEthPortStatMtu(Integer aUtsGponEthPortStatMtu)
    {
        getProperty(GponEthPortStatMtu).setValue(aUtsGponEthPortStatMtu);
    }

    /**
     * return value is Integer
     * @return GponEthPortStatSfpType
     */
    public Integer getGponEthPortStatSfpType()
    {
        return (Integer) getProperty(GponEthPortStatSfpType).getValue(); // Integer
    }

    public void setGponEthPortStatSfpType(Integer aUtsGponEthPortStatSfpType)
    {
        getProperty(GponEthPortStatSfpType).setValue(aUtsGponEthPortStatSfpType);
    }

    /**
     * This method Retrieves an SNMP mib bean and loads the properties with their current values from device
     *
     * @return true if retrieval of SNMP mib bean was successful.
     *
     * @exception MibBeanException
     */
    @Override
    public boolean retrieve() throws MibBeanException
    {
        // Only the six status columns are queued. The index column is left out because the row is
        // chosen by getIndex(0)/setIndex(0).
        prepareRead(super.getProperty(GponEthPortStatRemoteFault));
        prepareRead(super.getProperty(GponEthPortStatSpeedStatus));
        prepareRead(super.getProperty(GponEthPortStatDuplexStatus));
        prepareRead(super.getProperty(GponEthPortStatPauseOperMode));
        prepareRead(super.getProperty(GponEthPortStatMtu));
        prepareRead(super.getProperty(GponEthPortStatSfpType));
       
        return load();
    }

    /**
     * This method Retrieves all rows of the SNMP table with their current values from device
     *
     * @return the retrieved rows.
     *
     * @exception MibBeanException
     */
    @Override
    public Vector retrieveAll() throws MibBeanException
    {
        // Reads the same column set as retrieve(), but for every row. The class overrides no
        // modify, add or delete, so through this bean the table is only read.
        prepareRead(super.getProperty(GponEthPortStatRemoteFault));
        prepareRead(super.getProperty(GponEthPortStatSpeedStatus));
        prepareRead(super.getProperty(GponEthPortStatDuplexStatus));
        prepareRead(super.getProperty(GponEthPortStatPauseOperMode));
        prepareRead(super.getProperty(GponEthPortStatMtu));
        prepareRead(super.getProperty(GponEthPortStatSfpType));
       
        return loadAll(new int[] {1});
    }

}
