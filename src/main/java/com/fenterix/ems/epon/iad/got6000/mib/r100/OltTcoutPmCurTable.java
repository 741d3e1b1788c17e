/*
 * Maps rows of the SNMP table under .1.3.6.1.4.1.40476.1.3.20.1.5.3.41 onto a bean. init()
 * registers seven columns, each with a name, an OID and a type code, and typed getters and setters
 * read or write them. Slot, port, alloc ID and interval type sit in index positions 0 to 3 through
 * getIndex and setIndex. Validity tag, logical port and byte count are ordinary properties.
 * retrieve() queues those three columns and loads one row, while retrieveAll() queues the same
 * columns and returns every row that loadAll produces.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

public class OltTcoutPmCurTable extends SnmpMibBean
{
    /**
     * Each key string is used three ways: as the key given to initProperty, as the name inside its
     * SnmpMibBeanProperty, and as the lookup key that getProperty uses below.
     */
    public static final String oltTcoutPmCurSlotNo = "oltTcoutPmCurSlotNo";
    public static final String oltTcoutPmCurPortNo = "oltTcoutPmCurPortNo";
    public static final String oltTcoutPmCurOltAllocID = "oltTcoutPmCurOltAllocID";
    public static final String oltTcoutPmCurIntervalType = "oltTcoutPmCurIntervalType";
    public static final String oltTcoutPmCurValidityTag = "oltTcoutPmCurValidityTag";
    public static final String oltTcoutPmCurLogicalPortNo = "oltTcoutPmCurLogicalPortNo";
    public static final String oltTcoutPmCurOltAllocPmRxTotalBytes = "oltTcoutPmCurOltAllocPmRxTotalBytes";

    public OltTcoutPmCurTable(ISnmpProxy aSnmpProxy)
    {
        super(aSnmpProxy);
        // init() has to run here, inside the constructor, because every getProperty and
        // prepareRead call below looks up the columns that it registers.
        init();
    }

    protected void init()
    {
        // Column sub-identifiers run 1, 2, 3, 4, 7, 8 and 9, so 5 and 6 are not registered in this
        // bean. Each getter's cast follows the type code given here: 2 goes with Integer, 66 with
        // Long and 70 with BigInteger.
        this.initProperty(oltTcoutPmCurSlotNo, new SnmpMibBeanProperty(oltTcoutPmCurSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.41.1.1", (byte) 2));
        this.initProperty(oltTcoutPmCurPortNo, new SnmpMibBeanProperty(oltTcoutPmCurPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.41.1.2", (byte) 2));
        this.initProperty(oltTcoutPmCurOltAllocID, new SnmpMibBeanProperty(oltTcoutPmCurOltAllocID, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.41.1.3", (byte) 66));
        this.initProperty(oltTcoutPmCurIntervalType, new SnmpMibBeanProperty(oltTcoutPmCurIntervalType, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.41.1.4", (byte) 66));
        this.initProperty(oltTcoutPmCurValidityTag, new SnmpMibBeanProperty(oltTcoutPmCurValidityTag, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.41.1.7", (byte) 2));
        this.initProperty(oltTcoutPmCurLogicalPortNo, new SnmpMibBeanProperty(oltTcoutPmCurLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.41.1.8", (byte) 2));
        this.initProperty(oltTcoutPmCurOltAllocPmRxTotalBytes, new SnmpMibBeanProperty(oltTcoutPmCurOltAllocPmRxTotalBytes, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.41.1.9", (byte) 70));
    }

    /**
     * The four key columns are read from index positions 0 to 3, in the same order in which init()
     * registers them, rather than from property values.
     */
    public Integer getOltTcoutPmCurSlotNo()
    {
        return (Integer) this.getIndex(0);
    }

    public void setOltTcoutPmCurSlotNo(Integer aOltTcoutPmCurSlotNo)
    {
        this.setIndex(0, aOltTcoutPmCurSlotNo);
    }

    public Integer getOltTcoutPmCurPortNo()
    {
        return (Integer) this.getIndex(1);
    }

    public void setOltTcoutPmCurPortNo(Integer aOltTcoutPmCurPortNo)
    {
        this.setIndex(1, aOltTcoutPmCurPortNo);
    }

    public Long getOltTcoutPmCurOltAllocID()
    {
        return (Long) this.getIndex(2);
    }

    public void setOltTcoutPmCurOltAllocID(Long aOltTcoutPmCurOltAllocID)
    {
        this.setIndex(2, aOltTcoutPmCurOltAllocID);
    }

    public Long getOltTcoutPmCurIntervalType()
    {
        return (Long) this.getIndex(3);
    }

    public void setOltTcoutPmCurIntervalType(Long aOltTcoutPmCurIntervalType)
    {
        this.setIndex(3, aOltTcoutPmCurIntervalType);
    }

    /**
     * Validity tag, logical port and byte count are read through getProperty(...).getValue(), not
     * through the index positions. This makes them the only columns that retrieve() and
     * retrieveAll() queue for reading.
     */
    public Integer getOltTcoutPmCurValidityTag()
    {
        return (Integer) this.getProperty(OltTcoutPmCurTable.oltTcoutPmCurValidityTag).getValue();
    }

    public void setOltTcoutPmCurValidityTag(Integer aOltTcoutPmCurValidityTag)
    {
        this.getProperty(OltTcoutPmCurTable.oltTcoutPmCurValidityTag).setValue(aOltTcoutPmCurValidityTag);
    }

    public Integer getOltTcoutPmCurLogicalPortNo()
    {
        return (Integer) this.getProperty(OltTcoutPmCurTable.oltTcoutPmCurLogicalPortNo).getValue();
    }

    public void setOltTcoutPmCurLogicalPortNo(Integer aOltTcoutPmCurLogicalPortNo)
    {
        this.getProperty(OltTcoutPmCurTable.oltTcoutPmCurLogicalPortNo).setValue(aOltTcoutPmCurLogicalPortNo);
    }

    public BigInteger getOltTcoutPmCurOltAllocPmRxTotalBytes()
    {
        return (BigInteger) this.getProperty(OltTcoutPmCurTable.oltTcoutPmCurOltAllocPmRxTotalBytes)
                               .getValue();
    }

    public void setOltTcoutPmCurOltAllocPmRxTotalBytes(
        BigInteger aOltTcoutPmCurOltAllocPmRxTotalBytes)
    {
        this.getProperty(OltTcoutPmCurTable.oltTcoutPmCurOltAllocPmRxTotalBytes)
            .setValue(aOltTcoutPmCurOltAllocPmRxTotalBytes);
    }

    /**
     * Queues only the three non-index columns, then returns load()'s result unchanged. The slot,
     * port, alloc ID and interval type values come from the index setters, not from prepareRead.
     */
    public boolean retrieve() throws MibBeanException
    {
        this.prepareRead(super.getProperty(OltTcoutPmCurTable.oltTcoutPmCurValidityTag));
        this.prepareRead(super.getProperty(OltTcoutPmCurTable.oltTcoutPmCurLogicalPortNo));
        this.prepareRead(super.getProperty(
                OltTcoutPmCurTable.oltTcoutPmCurOltAllocPmRxTotalBytes));

        return (this.load());
    }

    public Vector retrieveAll() throws MibBeanException
    {
        this.prepareRead(super.getProperty(OltTcoutPmCurTable.oltTcoutPmCurValidityTag));
        this.prepareRead(super.getProperty(OltTcoutPmCurTable.oltTcoutPmCurLogicalPortNo));
        this.prepareRead(super.getProperty(
                OltTcoutPmCurTable.oltTcoutPmCurOltAllocPmRxTotalBytes));

        // The array has four entries, the same count as index positions 0 to 3 used by the getters
        // above.
        Vector vReturn = this.loadAll(new int[]{1, 1, 1, 1});

        return (vReturn);
    }
}
