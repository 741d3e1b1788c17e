/*
 * Describes one row of a per-T-CONT transmit counter table to the SNMP framework and reads it
 * back, as a subclass of SnmpMibBean. The constructor calls init, which registers every column
 * under its name constant with an OID and a type byte. The accessors then go through that
 * registry: the four key columns use getIndex and setIndex positions 0 to 3, and the rest use
 * getProperty. retrieve and retrieveAll queue the six non-key columns with prepareRead, then hand
 * off to load or loadAll. The class declares no write methods of its own.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

/**
 * Each instance stands for one row, and the values set through the four index setters form that
 * row's key.
 */
public class OnuTcontPmTable
    extends SnmpMibBean
{

    //Setup the attributes here with [SnmpMibBeanAttr]
    public final static String onuTcontPmSlotNo = "onuTcontPmSlotNo";
    /**
     * The name constants double as keys into the property registry filled in init, so init, the
     * getters and the prepareRead calls must all use the same string; referring to the constant
     * rather than retyping the literal keeps them from drifting apart.
     */
    public final static String onuTcontPmPortNo = "onuTcontPmPortNo";
    public final static String onuTcontPmlogicalPortNo = "onuTcontPmlogicalPortNo";
    public final static String onuTcontPmTcontIndex = "onuTcontPmTcontIndex";
    public final static String onuTcontPmOltAllocID = "onuTcontPmOltAllocID";
    /**
     * These five counter columns share type byte 70 in init and are read back as BigInteger,
     * unlike the key and alloc ID columns, which are read as Integer.
     */
    public final static String onuTcontPmOnuAllocPmTxTotalFrames = "onuTcontPmOnuAllocPmTxTotalFrames";
    public final static String onuTcontPmOnuAllocPmTxUnicastFrames = "onuTcontPmOnuAllocPmTxUnicastFrames";
    public final static String onuTcontPmOnuAllocPmTxMulticastFrames = "onuTcontPmOnuAllocPmTxMulticastFrames";
    public final static String onuTcontPmOnuAllocPmTxBroadcastFrames = "onuTcontPmOnuAllocPmTxBroadcastFrames";
    public final static String onuTcontPmOnuAllocPmTxDiscardedFrames = "onuTcontPmOnuAllocPmTxDiscardedFrames";

    /**
     * init runs inside the constructor, so every name constant is registered before any getter,
     * setter or retrieve call can look it up.
     */
    public OnuTcontPmTable(ISnmpProxy aSnmpProxy)
    {
        super(aSnmpProxy);
        init();
    }

    /**
     * The OIDs differ only in the final arc, running 1 to 10 in the same order as the constants;
     * the key columns are registered here too, even though retrieve never queues them.
     */
    protected void init()
    {
        //Setup the variables or columns here
        initProperty(onuTcontPmSlotNo, new SnmpMibBeanProperty(onuTcontPmSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.4.1.1", (byte) 2));
        // Type byte 2 is used for every column whose getter casts to Integer; when editing a
        // column, keep its byte in step with the cast in its getter.
        initProperty(onuTcontPmPortNo, new SnmpMibBeanProperty(onuTcontPmPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.4.1.2", (byte) 2));
        initProperty(onuTcontPmlogicalPortNo, new SnmpMibBeanProperty(onuTcontPmlogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.4.1.3", (byte) 2));
        initProperty(onuTcontPmTcontIndex, new SnmpMibBeanProperty(onuTcontPmTcontIndex, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.4.1.4", (byte) 2));
        initProperty(onuTcontPmOltAllocID, new SnmpMibBeanProperty(onuTcontPmOltAllocID, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.4.1.5", (byte) 2));
        // The counters use type byte 70 and their getters cast to BigInteger; changing either side
        // alone makes the registered type and the cast disagree.
        initProperty(onuTcontPmOnuAllocPmTxTotalFrames, new SnmpMibBeanProperty(onuTcontPmOnuAllocPmTxTotalFrames, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.4.1.6", (byte) 70));
        initProperty(onuTcontPmOnuAllocPmTxUnicastFrames, new SnmpMibBeanProperty(onuTcontPmOnuAllocPmTxUnicastFrames, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.4.1.7", (byte) 70));
        initProperty(onuTcontPmOnuAllocPmTxMulticastFrames, new SnmpMibBeanProperty(onuTcontPmOnuAllocPmTxMulticastFrames, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.4.1.8", (byte) 70));
        initProperty(onuTcontPmOnuAllocPmTxBroadcastFrames, new SnmpMibBeanProperty(onuTcontPmOnuAllocPmTxBroadcastFrames, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.4.1.9", (byte) 70));
        initProperty(onuTcontPmOnuAllocPmTxDiscardedFrames, new SnmpMibBeanProperty(onuTcontPmOnuAllocPmTxDiscardedFrames, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.4.1.10", (byte) 70));
    }

    //Setters and getters for indexs
    public Integer getOnuTcontPmSlotNo()
    {
        // Index positions follow the key order slot, port, logical port, T-CONT index, and the
        // array passed to loadAll in retrieveAll has one element for each of these four positions.
        return (Integer)super.getIndex(0);
    }

    public void setOnuTcontPmSlotNo(Integer aOnuTcontPmSlotNo)
    {
        super.setIndex(0, aOnuTcontPmSlotNo);
    }

    public Integer getOnuTcontPmPortNo()
    {
        return (Integer)super.getIndex(1);
    }

    public void setOnuTcontPmPortNo(Integer aOnuTcontPmPortNo)
    {
        super.setIndex(1, aOnuTcontPmPortNo);
    }

    public Integer getOnuTcontPmlogicalPortNo()
    {
        return (Integer)super.getIndex(2);
    }

    public void setOnuTcontPmlogicalPortNo(Integer aOnuTcontPmlogicalPortNo)
    {
        super.setIndex(2, aOnuTcontPmlogicalPortNo);
    }

    public Integer getOnuTcontPmTcontIndex()
    {
        return (Integer)super.getIndex(3);
    }

    public void setOnuTcontPmTcontIndex(Integer aOnuTcontPmTcontIndex)
    {
        super.setIndex(3, aOnuTcontPmTcontIndex);
    }

    //Setters and getters for properties

    public Integer getOnuTcontPmOltAllocID()
    {
        // Non-key values come from the registered property object, so this returns whatever the
        // last load or setter left there, cast to Integer.
        return (Integer)getProperty(onuTcontPmOltAllocID).getValue();
    }

    public void setOnuTcontPmOltAllocID(Integer aOnuTcontPmOltAllocID)
    {
        getProperty(onuTcontPmOltAllocID).setValue(aOnuTcontPmOltAllocID);
    }

    public BigInteger getOnuTcontPmOnuAllocPmTxTotalFrames()
    {
        // BigInteger holds a counter of any size, including values past Long.MAX_VALUE that a Long
        // could not represent.
        return (BigInteger)getProperty(onuTcontPmOnuAllocPmTxTotalFrames).getValue();
    }

    public void setOnuTcontPmOnuAllocPmTxTotalFrames(BigInteger aOnuTcontPmOnuAllocPmTxTotalFrames)
    {
        getProperty(onuTcontPmOnuAllocPmTxTotalFrames).setValue(aOnuTcontPmOnuAllocPmTxTotalFrames);
    }

    public BigInteger getOnuTcontPmOnuAllocPmTxUnicastFrames()
    {
        return (BigInteger)getProperty(onuTcontPmOnuAllocPmTxUnicastFrames).getValue();
    }

    public void setOnuTcontPmOnuAllocPmTxUnicastFrames(BigInteger aOnuTcontPmOnuAllocPmTxUnicastFrames)
    {
        getProperty(onuTcontPmOnuAllocPmTxUnicastFrames).setValue(aOnuTcontPmOnuAllocPmTxUnicastFrames);
    }

    public BigInteger getOnuTcontPmOnuAllocPmTxMulticastFrames()
    {
        return (BigInteger)getProperty(onuTcontPmOnuAllocPmTxMulticastFrames).getValue();
    }

    public void setOnuTcontPmOnuAllocPmTxMulticastFrames(BigInteger aOnuTcontPmOnuAllocPmTxMulticastFrames)
    {
        getProperty(onuTcontPmOnuAllocPmTxMulticastFrames).setValue(aOnuTcontPmOnuAllocPmTxMulticastFrames);
    }

    public BigInteger getOnuTcontPmOnuAllocPmTxBroadcastFrames()
    {
        return (BigInteger)getProperty(onuTcontPmOnuAllocPmTxBroadcastFrames).getValue();
    }

    public void setOnuTcontPmOnuAllocPmTxBroadcastFrames(BigInteger aOnuTcontPmOnuAllocPmTxBroadcastFrames)
    {
        getProperty(onuTcontPmOnuAllocPmTxBroadcastFrames).setValue(aOnuTcontPmOnuAllocPmTxBroadcastFrames);
    }

    public BigInteger getOnuTcontPmOnuAllocPmTxDiscardedFrames()
    {
        return (BigInteger)getProperty(onuTcontPmOnuAllocPmTxDiscardedFrames).getValue();
    }

    public void setOnuTcontPmOnuAllocPmTxDiscardedFrames(BigInteger aOnuTcontPmOnuAllocPmTxDiscardedFrames)
    {
        getProperty(onuTcontPmOnuAllocPmTxDiscardedFrames).setValue(aOnuTcontPmOnuAllocPmTxDiscardedFrames);
    }


    //Setup the implementation of the following functions
    public boolean retrieve() throws MibBeanException
    {
        // Only the alloc ID and the five counters are queued; the four key columns are left out
        // and reach the bean through the index positions instead.
        super.prepareRead(super.getProperty(OnuTcontPmTable.onuTcontPmOltAllocID));
        super.prepareRead(super.getProperty(onuTcontPmOnuAllocPmTxTotalFrames));
        super.prepareRead(super.getProperty(onuTcontPmOnuAllocPmTxUnicastFrames));
        super.prepareRead(super.getProperty(onuTcontPmOnuAllocPmTxMulticastFrames));
        super.prepareRead(super.getProperty(onuTcontPmOnuAllocPmTxBroadcastFrames));
        super.prepareRead(super.getProperty(onuTcontPmOnuAllocPmTxDiscardedFrames));
        // The boolean comes straight from load; after it, the queued values are read through the
        // property getters above.
        return super.load();
    }

    /**
     * Queues the same six columns as retrieve, so a column added to one list should also be added
     * to the other.
     */
    public Vector retrieveAll() throws MibBeanException
    {
        super.prepareRead(super.getProperty(OnuTcontPmTable.onuTcontPmOltAllocID));
        super.prepareRead(super.getProperty(onuTcontPmOnuAllocPmTxTotalFrames));
        super.prepareRead(super.getProperty(onuTcontPmOnuAllocPmTxUnicastFrames));
        super.prepareRead(super.getProperty(onuTcontPmOnuAllocPmTxMulticastFrames));
        super.prepareRead(super.getProperty(onuTcontPmOnuAllocPmTxBroadcastFrames));
        super.prepareRead(super.getProperty(onuTcontPmOnuAllocPmTxDiscardedFrames));
        // One array element per index position, four here for the four-part key; the other two
        // beans pass one and two elements to match their own key lengths.
        return super.loadAll(new int[]
        {
            1, 1, 1, 1
        });
    }

}
