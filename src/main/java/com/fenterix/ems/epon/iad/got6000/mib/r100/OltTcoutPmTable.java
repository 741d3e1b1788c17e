/*
 * Maps rows of the SNMP table under .1.3.6.1.4.1.40476.1.3.20.1.5.3.1 onto a bean with five
 * columns. Slot, port and alloc ID fill index positions 0 to 2, and logical port and byte count
 * are ordinary properties. Both retrieve() and retrieveAll() queue only the byte-count column
 * before loading.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

public class OltTcoutPmTable extends SnmpMibBean
{
    public static final String oltTcoutPmSlotNo = "oltTcoutPmSlotNo";
    public static final String oltTcoutPmPortNo = "oltTcoutPmPortNo";
    public static final String oltTcoutPmOltAllocID = "oltTcoutPmOltAllocID";
    public static final String oltTcoutPmLogicalPortNo = "oltTcoutPmLogicalPortNo";
    public static final String oltTcoutPmOltAllocPmRxTotalBytes = "oltTcoutPmOltAllocPmRxTotalBytes";

    public OltTcoutPmTable(ISnmpProxy aSnmpProxy)
    {
        super(aSnmpProxy);
        init();
    }

    protected void init()
    {
        // Sub-identifiers run 1 to 5. Each getter's cast follows the type code given here: 2 goes
        // with Integer, 66 with Long for the alloc ID, and 70 with BigInteger.
        this.initProperty(oltTcoutPmSlotNo, new SnmpMibBeanProperty(oltTcoutPmSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.1.1.1", (byte) 2));
        this.initProperty(oltTcoutPmPortNo, new SnmpMibBeanProperty(oltTcoutPmPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.1.1.2", (byte) 2));
        this.initProperty(oltTcoutPmOltAllocID, new SnmpMibBeanProperty(oltTcoutPmOltAllocID, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.1.1.3", (byte) 66));
        this.initProperty(oltTcoutPmLogicalPortNo, new SnmpMibBeanProperty(oltTcoutPmLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.1.1.4", (byte) 2));
        this.initProperty(oltTcoutPmOltAllocPmRxTotalBytes, new SnmpMibBeanProperty(oltTcoutPmOltAllocPmRxTotalBytes, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.1.1.5", (byte) 70));
    }

    public Integer getOltTcoutPmSlotNo()
    {
        return (Integer) this.getIndex(0);
    }

    public void setOltTcoutPmSlotNo(Integer aOltTcoutPmSlotNo)
    {
        this.setIndex(0, aOltTcoutPmSlotNo);
    }

    public Integer getOltTcoutPmPortNo()
    {
        return (Integer) this.getIndex(1);
    }

    public void setOltTcoutPmPortNo(Integer aOltTcoutPmPortNo)
    {
        this.setIndex(1, aOltTcoutPmPortNo);
    }

    /**
     * Alloc ID is index position 2 and is cast to Long, which matches type code 66 in init().
     */
    public Long getOltTcoutPmOltAllocID()
    {
        return (Long) this.getIndex(2);
    }

    public void setOltTcoutPmOltAllocID(Long aOltTcoutPmOltAllocID)
    {
        this.setIndex(2, aOltTcoutPmOltAllocID);
    }

    /**
     * Logical port is registered in init() but is never passed to prepareRead in this class.
     * Neither retrieve() nor retrieveAll() queues it for reading.
     */
    public Integer getOltTcoutPmLogicalPortNo()
    {
        return (Integer) this.getProperty(OltTcoutPmTable.oltTcoutPmLogicalPortNo).getValue();
    }

    public void setOltTcoutPmLogicalPortNo(Integer aOltTcoutPmLogicalPortNo)
    {
        this.getProperty(OltTcoutPmTable.oltTcoutPmLogicalPortNo).setValue(aOltTcoutPmLogicalPortNo);
    }

    public BigInteger getOltTcoutPmOltAllocPmRxTotalBytes()
    {
        return (BigInteger) this.getProperty(OltTcoutPmTable.oltTcoutPmOltAllocPmRxTotalBytes)
                                .getValue();
    }

    public void setOltTcoutPmOltAllocPmRxTotalBytes(
        BigInteger aOltTcoutPmOltAllocPmRxTotalBytes)
    {
        this.getProperty(OltTcoutPmTable.oltTcoutPmOltAllocPmRxTotalBytes)
            .setValue(aOltTcoutPmOltAllocPmRxTotalBytes);
    }

    /**
     * Queues the single byte-count column and returns load()'s result unchanged. The slot, port
     * and alloc ID index values are not queued.
     */
    public boolean retrieve() throws MibBeanException
    {
        this.prepareRead(super.getProperty(OltTcoutPmTable.oltTcoutPmOltAllocPmRxTotalBytes));

        return (this.load());
    }

    public Vector retrieveAll() throws MibBeanException
    {
        this.prepareRead(super.getProperty(OltTcoutPmTable.oltTcoutPmOltAllocPmRxTotalBytes));

        // The array has three entries, one for each index position 0 to 2. Unlike the other two
        // tables, its last entry is 2 rather than 1.
        Vector vReturn = this.loadAll(new int[]{1, 1, 2});

        return (vReturn);
    }
}
