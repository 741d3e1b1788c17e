/*
 * Maps rows of the SNMP table under .1.3.6.1.4.1.40476.1.3.20.1.5.3.31 onto a bean, with nine
 * columns registered in init() and exposed through typed getters and setters. Slot, port, alloc
 * ID, interval type and interval number fill index positions 0 to 4. End time, validity tag,
 * logical port and byte count are ordinary properties. retrieve() queues those four property
 * columns and loads one row, while retrieveAll() queues them and returns every row from loadAll.
 * Unlike the current-data table, all sub-identifiers from 1 to 9 are registered here, and alloc ID
 * and interval type use type code 2 with Integer instead of 66 with Long.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

public class OltTcoutPmHisTable extends SnmpMibBean
{
    /**
     * Each key string names the column in initProperty, in its SnmpMibBeanProperty, and in every
     * getProperty lookup below, so the three uses must stay identical.
     */
    public static final String oltTcoutPmHisSlotNo = "oltTcoutPmHisSlotNo";
    public static final String oltTcoutPmHisPortNo = "oltTcoutPmHisPortNo";
    public static final String oltTcoutPmHisOltAllocID = "oltTcoutPmHisOltAllocID";
    public static final String oltTcoutPmHisIntervalType = "oltTcoutPmHisIntervalType";
    public static final String oltTcoutPmHisIntervalNum = "oltTcoutPmHisIntervalNum";
    public static final String oltTcoutPmHisEndTime = "oltTcoutPmHisEndTime";
    public static final String oltTcoutPmHisValidityTag = "oltTcoutPmHisValidityTag";
    public static final String oltTcoutPmHisLogicalPortNo = "oltTcoutPmHisLogicalPortNo";
    public static final String oltTcoutPmHisOltAllocPmRxTotalBytes = "oltTcoutPmHisOltAllocPmRxTotalBytes";

    public OltTcoutPmHisTable(ISnmpProxy aSnmpProxy)
    {
        super(aSnmpProxy);
        // init() runs inside the constructor, so every column exists before any getter, setter or
        // retrieve call looks it up.
        init();
    }

    protected void init()
    {
        // Each getter's cast follows the type code given here: 2 goes with Integer, 101 with
        // byte[] and 70 with BigInteger.
        this.initProperty(oltTcoutPmHisSlotNo, new SnmpMibBeanProperty(oltTcoutPmHisSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.31.1.1", (byte) 2));
        this.initProperty(oltTcoutPmHisPortNo, new SnmpMibBeanProperty(oltTcoutPmHisPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.31.1.2", (byte) 2));
        this.initProperty(oltTcoutPmHisOltAllocID, new SnmpMibBeanProperty(oltTcoutPmHisOltAllocID, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.31.1.3", (byte) 2));
        this.initProperty(oltTcoutPmHisIntervalType, new SnmpMibBeanProperty(oltTcoutPmHisIntervalType, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.31.1.4", (byte) 2));
        this.initProperty(oltTcoutPmHisIntervalNum, new SnmpMibBeanProperty(oltTcoutPmHisIntervalNum, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.31.1.5", (byte) 2));
        this.initProperty(oltTcoutPmHisEndTime, new SnmpMibBeanProperty(oltTcoutPmHisEndTime, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.31.1.6", (byte) 101));
        this.initProperty(oltTcoutPmHisValidityTag, new SnmpMibBeanProperty(oltTcoutPmHisValidityTag, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.31.1.7", (byte) 2));
        this.initProperty(oltTcoutPmHisLogicalPortNo, new SnmpMibBeanProperty(oltTcoutPmHisLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.31.1.8", (byte) 2));
        this.initProperty(oltTcoutPmHisOltAllocPmRxTotalBytes, new SnmpMibBeanProperty(oltTcoutPmHisOltAllocPmRxTotalBytes, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.31.1.9", (byte) 70));
    }

    /**
     * The row key has five parts, held in index positions 0 to 4 in registration order. Interval
     * number at position 4 is the part that the four-part key of the current-data table does not
     * have.
     */
    public Integer getOltTcoutPmHisSlotNo()
    {
        return (Integer) this.getIndex(0);
    }

    public void setOltTcoutPmHisSlotNo(Integer aOltTcoutPmHisSlotNo)
    {
        this.setIndex(0, aOltTcoutPmHisSlotNo);
    }

    public Integer getOltTcoutPmHisPortNo()
    {
        return (Integer) this.getIndex(1);
    }

    public void setOltTcoutPmHisPortNo(Integer aOltTcoutPmHisPortNo)
    {
        this.setIndex(1, aOltTcoutPmHisPortNo);
    }

    /**
     * The cast is to Integer, matching type code 2 for this column in init(). The current-data
     * table registers the same column with 66 and reads it as Long.
     */
    public Integer getOltTcoutPmHisOltAllocID()
    {
        return (Integer) this.getIndex(2);
    }

    public void setOltTcoutPmHisOltAllocID(Integer aOltTcoutPmHisOltAllocID)
    {
        this.setIndex(2, aOltTcoutPmHisOltAllocID);
    }

    public Integer getOltTcoutPmHisIntervalType()
    {
        return (Integer) this.getIndex(3);
    }

    public void setOltTcoutPmHisIntervalType(Integer aOltTcoutPmHisIntervalType)
    {
        this.setIndex(3, aOltTcoutPmHisIntervalType);
    }

    public Integer getOltTcoutPmHisIntervalNum()
    {
        return (Integer) this.getIndex(4);
    }

    public void setOltTcoutPmHisIntervalNum(Integer aOltTcoutPmHisIntervalNum)
    {
        this.setIndex(4, aOltTcoutPmHisIntervalNum);
    }

    /**
     * End time is handled only as a byte array, and this class neither decodes nor formats it.
     */
    public byte[] getOltTcoutPmHisEndTime()
    {
        return (byte[]) this.getProperty(OltTcoutPmHisTable.oltTcoutPmHisEndTime).getValue();
    }

    public void setOltTcoutPmHisEndTime(byte[] aOltTcoutPmHisEndTime)
    {
        this.getProperty(OltTcoutPmHisTable.oltTcoutPmHisEndTime).setValue(aOltTcoutPmHisEndTime);
    }

    public Integer getOltTcoutPmHisValidityTag()
    {
        return (Integer) this.getProperty(OltTcoutPmHisTable.oltTcoutPmHisValidityTag).getValue();
    }

    public void setOltTcoutPmHisValidityTag(Integer aOltTcoutPmHisValidityTag)
    {
        this.getProperty(OltTcoutPmHisTable.oltTcoutPmHisValidityTag).setValue(aOltTcoutPmHisValidityTag);
    }

    public Integer getOltTcoutPmHisLogicalPortNo()
    {
        return (Integer) this.getProperty(OltTcoutPmHisTable.oltTcoutPmHisLogicalPortNo).getValue();
    }

    public void setOltTcoutPmHisLogicalPortNo(Integer aOltTcoutPmHisLogicalPortNo)
    {
        this.getProperty(OltTcoutPmHisTable.oltTcoutPmHisLogicalPortNo).setValue(aOltTcoutPmHisLogicalPortNo);
    }

    public BigInteger getOltTcoutPmHisOltAllocPmRxTotalBytes()
    {
        return (BigInteger) this.getProperty(OltTcoutPmHisTable.oltTcoutPmHisOltAllocPmRxTotalBytes)
                                .getValue();
    }

    public void setOltTcoutPmHisOltAllocPmRxTotalBytes(
        BigInteger aOltTcoutPmHisOltAllocPmRxTotalBytes)
    {
        this.getProperty(OltTcoutPmHisTable.oltTcoutPmHisOltAllocPmRxTotalBytes)
            .setValue(aOltTcoutPmHisOltAllocPmRxTotalBytes);
    }

    /**
     * Queues the four non-index columns, starting with end time, and returns whatever load()
     * reports. The five index values set beforehand through the index setters are not passed to
     * prepareRead.
     */
    public boolean retrieve() throws MibBeanException
    {
        this.prepareRead(super.getProperty(OltTcoutPmHisTable.oltTcoutPmHisEndTime));
        this.prepareRead(super.getProperty(OltTcoutPmHisTable.oltTcoutPmHisValidityTag));
        this.prepareRead(super.getProperty(OltTcoutPmHisTable.oltTcoutPmHisLogicalPortNo));
        this.prepareRead(super.getProperty(
                OltTcoutPmHisTable.oltTcoutPmHisOltAllocPmRxTotalBytes));

        return (this.load());
    }

    public Vector retrieveAll() throws MibBeanException
    {
        this.prepareRead(super.getProperty(OltTcoutPmHisTable.oltTcoutPmHisEndTime));
        this.prepareRead(super.getProperty(OltTcoutPmHisTable.oltTcoutPmHisValidityTag));
        this.prepareRead(super.getProperty(OltTcoutPmHisTable.oltTcoutPmHisLogicalPortNo));
        this.prepareRead(super.getProperty(
                OltTcoutPmHisTable.oltTcoutPmHisOltAllocPmRxTotalBytes));

        // The array has five entries, one for each index position 0 to 4, while the current-data
        // table passes four.
        Vector vReturn = this.loadAll(new int[]{1, 1, 1, 1, 1});

        return (vReturn);
    }
}
