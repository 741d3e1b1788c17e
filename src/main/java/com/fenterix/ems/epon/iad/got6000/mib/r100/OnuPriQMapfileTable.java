/*
 * Maps one row of an SNMP table onto a bean whose columns are stored as named properties of the
 * SnmpMibBean base. The constructor registers each column's OID and value-type code through init.
 * The typed getters and setters read and write those property values. The retrieve, retrieveAll,
 * modify, add and delete methods mark which columns take part, then hand off to the base class's
 * load, loadAll or save. None of these methods checks ranges or nulls itself, so the caller must
 * set the index and column values first.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * Each column constant below serves as both the lookup key and the name passed to
 * SnmpMibBeanProperty, so changing one string changes both at once.
 */
public class OnuPriQMapfileTable extends SnmpMibBean
{

    /**
     * The index column is registered like the others, but it is read and written through
     * getIndex(0) and setIndex(0) rather than through its property. No retrieve or save method
     * marks it.
     */
    public static final String onuPriQMapfileIndex = "onuPriQMapfileIndex";
    public static final String onuPriQMapfileName = "onuPriQMapfileName";
    /**
     * The eight PriNQueue columns, for N from 0 to 7, share the same type code and Long accessors;
     * they differ only in key and OID.
     */
    public static final String onuPriQMapPri0Queue = "onuPriQMapPri0Queue";
    public static final String onuPriQMapPri1Queue = "onuPriQMapPri1Queue";
    public static final String onuPriQMapPri2Queue = "onuPriQMapPri2Queue";
    public static final String onuPriQMapPri3Queue = "onuPriQMapPri3Queue";
    public static final String onuPriQMapPri4Queue = "onuPriQMapPri4Queue";
    public static final String onuPriQMapPri5Queue = "onuPriQMapPri5Queue";
    public static final String onuPriQMapPri6Queue = "onuPriQMapPri6Queue";
    public static final String onuPriQMapPri7Queue = "onuPriQMapPri7Queue";
    /**
     * QConfOp and BackPressureOp are the only data columns registered with type code 2, and their
     * accessors use Integer rather than Long.
     */
    public static final String onuPriQMapQConfOp = "onuPriQMapQConfOp";
    public static final String onuPriQMapAllocQueueSize = "onuPriQMapAllocQueueSize";
    public static final String onuPriQMapDiscardCounterResetInterval = "onuPriQMapDiscardCounterResetInterval";
    public static final String onuPriQMapBufOverflowDiscardThreshold = "onuPriQMapBufOverflowDiscardThreshold";
    public static final String onuPriQMapBackPressureOp = "onuPriQMapBackPressureOp";
    public static final String onuPriQMapBackPressureTime = "onuPriQMapBackPressureTime";
    public static final String onuPriQMapBackPressureOccurQueueThreshold = "onuPriQMapBackPressureOccurQueueThreshold";
    public static final String onuPriQMapBackPressureClearQueueThreshold = "onuPriQMapBackPressureClearQueueThreshold";

    /**
     * Registration happens in the constructor, so every accessor can rely on its property existing
     * once the object is built.
     */
    public OnuPriQMapfileTable(ISnmpProxy aSnmpProxy)
    {
        super(aSnmpProxy);

        // init runs after the base constructor, so the proxy is already handed over when
        // properties are registered. Because init is protected and called from here, a subclass
        // override would run in place of this registration.
        init();
    }

    /**
     * Each call pairs a key with an SnmpMibBeanProperty carrying that key, the column OID and a
     * byte type code. For the data columns, the getter casts follow the code: 4 for the String
     * name, 2 for the Integer columns and 66 for the Long columns.
     */
    protected void init()
    {
        initProperty(onuPriQMapfileIndex, new SnmpMibBeanProperty(onuPriQMapfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.1", (byte)66));
        initProperty(onuPriQMapfileName, new SnmpMibBeanProperty(onuPriQMapfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.2", (byte)4));
        initProperty(onuPriQMapPri0Queue, new SnmpMibBeanProperty(onuPriQMapPri0Queue, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.3", (byte)66));
        initProperty(onuPriQMapPri1Queue, new SnmpMibBeanProperty(onuPriQMapPri1Queue, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.5", (byte)66));
        initProperty(onuPriQMapPri2Queue, new SnmpMibBeanProperty(onuPriQMapPri2Queue, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.6", (byte)66));
        initProperty(onuPriQMapPri3Queue, new SnmpMibBeanProperty(onuPriQMapPri3Queue, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.7", (byte)66));
        initProperty(onuPriQMapPri4Queue, new SnmpMibBeanProperty(onuPriQMapPri4Queue, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.8", (byte)66));
        initProperty(onuPriQMapPri5Queue, new SnmpMibBeanProperty(onuPriQMapPri5Queue, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.9", (byte)66));
        initProperty(onuPriQMapPri6Queue, new SnmpMibBeanProperty(onuPriQMapPri6Queue, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.10", (byte)66));
        initProperty(onuPriQMapPri7Queue, new SnmpMibBeanProperty(onuPriQMapPri7Queue, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.11", (byte)66));
        initProperty(onuPriQMapQConfOp, new SnmpMibBeanProperty(onuPriQMapQConfOp, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.12", (byte)2));
        initProperty(onuPriQMapAllocQueueSize, new SnmpMibBeanProperty(onuPriQMapAllocQueueSize, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.13", (byte)66));
        initProperty(onuPriQMapDiscardCounterResetInterval, new SnmpMibBeanProperty(onuPriQMapDiscardCounterResetInterval, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.14", (byte)66));
        initProperty(onuPriQMapBufOverflowDiscardThreshold, new SnmpMibBeanProperty(onuPriQMapBufOverflowDiscardThreshold, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.15", (byte)66));
        initProperty(onuPriQMapBackPressureOp, new SnmpMibBeanProperty(onuPriQMapBackPressureOp, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.16", (byte)2));
        initProperty(onuPriQMapBackPressureTime, new SnmpMibBeanProperty(onuPriQMapBackPressureTime, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.17", (byte)66));
        initProperty(onuPriQMapBackPressureOccurQueueThreshold, new SnmpMibBeanProperty(onuPriQMapBackPressureOccurQueueThreshold, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.18", (byte)66));
        initProperty(onuPriQMapBackPressureClearQueueThreshold, new SnmpMibBeanProperty(onuPriQMapBackPressureClearQueueThreshold, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.19", (byte)66));
        // rowStatus has no constant or public accessor. add and delete set it through setRowStatus
        // and then look it up by this exact literal, so the spelling here, in add and in delete
        // must agree.
        initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.11.1.101", (byte)2));
    }

    /**
     * Reads position 0 of the base bean's index, not the property registered for this column, and
     * casts the result to Integer.
     */
    public Integer getOnuPriQMapfileIndex()
    {
        return (Integer) getIndex(0);
    }

    public void setOnuPriQMapfileIndex(Integer aOnuPriQMapfileIndex)
    {
        setIndex(0, aOnuPriQMapfileIndex);
    }

    /**
     * Like every getter below, returns the property's current value with a cast. A value of
     * another type stored under this key would raise ClassCastException here.
     */
    public String getOnuPriQMapfileName()
    {
        return (String)getProperty(onuPriQMapfileName).getValue();
    }

    public void setOnuPriQMapfileName(String aOnuPriQMapfileName)
    {
        getProperty(onuPriQMapfileName).setValue(aOnuPriQMapfileName);
    }

    public Long getOnuPriQMapPri0Queue()
    {
        return (Long)getProperty(onuPriQMapPri0Queue).getValue();
    }

    public void setOnuPriQMapPri0Queue(Long aOnuPriQMapPri0Queue)
    {
        getProperty(onuPriQMapPri0Queue).setValue(aOnuPriQMapPri0Queue);
    }

    public Long getOnuPriQMapPri1Queue()
    {
        return (Long)getProperty(onuPriQMapPri1Queue).getValue();
    }

    public void setOnuPriQMapPri1Queue(Long aOnuPriQMapPri1Queue)
    {
        getProperty(onuPriQMapPri1Queue).setValue(aOnuPriQMapPri1Queue);
    }

    public Long getOnuPriQMapPri2Queue()
    {
        return (Long)getProperty(onuPriQMapPri2Queue).getValue();
    }

    public void setOnuPriQMapPri2Queue(Long aOnuPriQMapPri2Queue)
    {
        getProperty(onuPriQMapPri2Queue).setValue(aOnuPriQMapPri2Queue);
    }

    public Long getOnuPriQMapPri3Queue()
    {
        return (Long)getProperty(onuPriQMapPri3Queue).getValue();
    }

    public void setOnuPriQMapPri3Queue(Long aOnuPriQMapPri3Queue)
    {
        getProperty(onuPriQMapPri3Queue).setValue(aOnuPriQMapPri3Queue);
    }

    public Long getOnuPriQMapPri4Queue()
    {
        return (Long)getProperty(onuPriQMapPri4Queue).getValue();
    }

    public void setOnuPriQMapPri4Queue(Long aOnuPriQMapPri4Queue)
    {
        getProperty(onuPriQMapPri4Queue).setValue(aOnuPriQMapPri4Queue);
    }

    public Long getOnuPriQMapPri5Queue()
    {
        return (Long)getProperty(onuPriQMapPri5Queue).getValue();
    }

    public void setOnuPriQMapPri5Queue(Long aOnuPriQMapPri5Queue)
    {
        getProperty(onuPriQMapPri5Queue).setValue(aOnuPriQMapPri5Queue);
    }

    public Long getOnuPriQMapPri6Queue()
    {
        return (Long)getProperty(onuPriQMapPri6Queue).getValue();
    }

    public void setOnuPriQMapPri6Queue(Long aOnuPriQMapPri6Queue)
    {
        getProperty(onuPriQMapPri6Queue).setValue(aOnuPriQMapPri6Queue);
    }

    public Long getOnuPriQMapPri7Queue()
    {
        return (Long)getProperty(onuPriQMapPri7Queue).getValue();
    }

    public void setOnuPriQMapPri7Queue(Long aOnuPriQMapPri7Queue)
    {
        getProperty(onuPriQMapPri7Queue).setValue(aOnuPriQMapPri7Queue);
    }

    /**
     * Integer accessor, matching the type code 2 this column was registered with.
     */
    public Integer getOnuPriQMapQConfOp()
    {
        return (Integer)getProperty(onuPriQMapQConfOp).getValue();
    }

    public void setOnuPriQMapQConfOp(Integer aOnuPriQMapQConfOp)
    {
        getProperty(onuPriQMapQConfOp).setValue(aOnuPriQMapQConfOp);
    }

    public Long getOnuPriQMapAllocQueueSize()
    {
        return (Long)getProperty(onuPriQMapAllocQueueSize).getValue();
    }

    public void setOnuPriQMapAllocQueueSize(Long aOnuPriQMapAllocQueueSize)
    {
        getProperty(onuPriQMapAllocQueueSize).setValue(aOnuPriQMapAllocQueueSize);
    }

    public Long getOnuPriQMapDiscardCounterResetInterval()
    {
        return (Long)getProperty(onuPriQMapDiscardCounterResetInterval).getValue();
    }

    public void setOnuPriQMapDiscardCounterResetInterval(Long aOnuPriQMapDiscardCounterResetInterval)
    {
        getProperty(onuPriQMapDiscardCounterResetInterval).setValue(aOnuPriQMapDiscardCounterResetInterval);
    }

    public Long getOnuPriQMapBufOverflowDiscardThreshold()
    {
        return (Long)getProperty(onuPriQMapBufOverflowDiscardThreshold).getValue();
    }

    public void setOnuPriQMapBufOverflowDiscardThreshold(Long aOnuPriQMapBufOverflowDiscardThreshold)
    {
        getProperty(onuPriQMapBufOverflowDiscardThreshold).setValue(aOnuPriQMapBufOverflowDiscardThreshold);
    }

    public Integer getOnuPriQMapBackPressureOp()
    {
        return (Integer)getProperty(onuPriQMapBackPressureOp).getValue();
    }

    public void setOnuPriQMapBackPressureOp(Integer aOnuPriQMapBackPressureOp)
    {
        getProperty(onuPriQMapBackPressureOp).setValue(aOnuPriQMapBackPressureOp);
    }

    public Long getOnuPriQMapBackPressureTime()
    {
        return (Long)getProperty(onuPriQMapBackPressureTime).getValue();
    }

    public void setOnuPriQMapBackPressureTime(Long aOnuPriQMapBackPressureTime)
    {
        getProperty(onuPriQMapBackPressureTime).setValue(aOnuPriQMapBackPressureTime);
    }

    public Long getOnuPriQMapBackPressureOccurQueueThreshold()
    {
        return (Long)getProperty(onuPriQMapBackPressureOccurQueueThreshold).getValue();
    }

    public void setOnuPriQMapBackPressureOccurQueueThreshold(Long aOnuPriQMapBackPressureOccurQueueThreshold)
    {
        getProperty(onuPriQMapBackPressureOccurQueueThreshold).setValue(aOnuPriQMapBackPressureOccurQueueThreshold);
    }

    public Long getOnuPriQMapBackPressureClearQueueThreshold()
    {
        return (Long)getProperty(onuPriQMapBackPressureClearQueueThreshold).getValue();
    }

    public void setOnuPriQMapBackPressureClearQueueThreshold(Long aOnuPriQMapBackPressureClearQueueThreshold)
    {
        getProperty(onuPriQMapBackPressureClearQueueThreshold).setValue(aOnuPriQMapBackPressureClearQueueThreshold);
    }


    /**
     * Marks seventeen data columns for reading, lets load() fetch them and returns its boolean
     * unchanged. Neither the index column nor rowStatus is marked, so neither is requested as a
     * column.
     */
    public boolean retrieve() throws MibBeanException
    {
        // super.getProperty bypasses any subclass override of getProperty. modify and add call the
        // plain getProperty instead.
        prepareRead(super.getProperty(onuPriQMapfileName));
        prepareRead(super.getProperty(onuPriQMapPri0Queue));
        prepareRead(super.getProperty(onuPriQMapPri1Queue));
        prepareRead(super.getProperty(onuPriQMapPri2Queue));
        prepareRead(super.getProperty(onuPriQMapPri3Queue));
        prepareRead(super.getProperty(onuPriQMapPri4Queue));
        prepareRead(super.getProperty(onuPriQMapPri5Queue));
        prepareRead(super.getProperty(onuPriQMapPri6Queue));
        prepareRead(super.getProperty(onuPriQMapPri7Queue));
        prepareRead(super.getProperty(onuPriQMapQConfOp));
        prepareRead(super.getProperty(onuPriQMapAllocQueueSize));
        prepareRead(super.getProperty(onuPriQMapDiscardCounterResetInterval));
        prepareRead(super.getProperty(onuPriQMapBufOverflowDiscardThreshold));
        prepareRead(super.getProperty(onuPriQMapBackPressureOp));
        prepareRead(super.getProperty(onuPriQMapBackPressureTime));
        prepareRead(super.getProperty(onuPriQMapBackPressureOccurQueueThreshold));
        prepareRead(super.getProperty(onuPriQMapBackPressureClearQueueThreshold));
        // Columns not passed to prepareRead above are left out of this request, so a column added
        // to init must also be added here to be read.
        return load();
    }

    /**
     * Marks the same seventeen columns as retrieve, in the same order, but returns the Vector from
     * loadAll rather than a boolean.
     */
    public Vector retrieveAll() throws MibBeanException
    {
        prepareRead(super.getProperty(onuPriQMapfileName));
        prepareRead(super.getProperty(onuPriQMapPri0Queue));
        prepareRead(super.getProperty(onuPriQMapPri1Queue));
        prepareRead(super.getProperty(onuPriQMapPri2Queue));
        prepareRead(super.getProperty(onuPriQMapPri3Queue));
        prepareRead(super.getProperty(onuPriQMapPri4Queue));
        prepareRead(super.getProperty(onuPriQMapPri5Queue));
        prepareRead(super.getProperty(onuPriQMapPri6Queue));
        prepareRead(super.getProperty(onuPriQMapPri7Queue));
        prepareRead(super.getProperty(onuPriQMapQConfOp));
        prepareRead(super.getProperty(onuPriQMapAllocQueueSize));
        prepareRead(super.getProperty(onuPriQMapDiscardCounterResetInterval));
        prepareRead(super.getProperty(onuPriQMapBufOverflowDiscardThreshold));
        prepareRead(super.getProperty(onuPriQMapBackPressureOp));
        prepareRead(super.getProperty(onuPriQMapBackPressureTime));
        prepareRead(super.getProperty(onuPriQMapBackPressureOccurQueueThreshold));
        prepareRead(super.getProperty(onuPriQMapBackPressureClearQueueThreshold));
        // The int array is passed to loadAll unchanged; its contents are used nowhere else in this
        // class.
        return loadAll(new int[]{1});
    }

    /**
     * Marks the same seventeen columns for saving and leaves rowStatus alone. That row-status
     * write is the only thing separating it from add.
     */
    public boolean modify() throws MibBeanException
    {
        // Uses getProperty without super, so an overriding getProperty in a subclass would supply
        // the properties saved here and in add.
        prepareSave(getProperty(onuPriQMapfileName));
        prepareSave(getProperty(onuPriQMapPri0Queue));
        prepareSave(getProperty(onuPriQMapPri1Queue));
        prepareSave(getProperty(onuPriQMapPri2Queue));
        prepareSave(getProperty(onuPriQMapPri3Queue));
        prepareSave(getProperty(onuPriQMapPri4Queue));
        prepareSave(getProperty(onuPriQMapPri5Queue));
        prepareSave(getProperty(onuPriQMapPri6Queue));
        prepareSave(getProperty(onuPriQMapPri7Queue));
        prepareSave(getProperty(onuPriQMapQConfOp));
        prepareSave(getProperty(onuPriQMapAllocQueueSize));
        prepareSave(getProperty(onuPriQMapDiscardCounterResetInterval));
        prepareSave(getProperty(onuPriQMapBufOverflowDiscardThreshold));
        prepareSave(getProperty(onuPriQMapBackPressureOp));
        prepareSave(getProperty(onuPriQMapBackPressureTime));
        prepareSave(getProperty(onuPriQMapBackPressureOccurQueueThreshold));
        prepareSave(getProperty(onuPriQMapBackPressureClearQueueThreshold));
        // Nothing here compares old and new values, so what gets sent depends only on the
        // prepareSave marks and on save.
        return save();
    }

    /**
     * Marks the same data columns as modify, then adds the row-status column, so column values and
     * row status go out in one save call.
     */
    public boolean add() throws MibBeanException
    {
        prepareSave(getProperty(onuPriQMapfileName));
        prepareSave(getProperty(onuPriQMapPri0Queue));
        prepareSave(getProperty(onuPriQMapPri1Queue));
        prepareSave(getProperty(onuPriQMapPri2Queue));
        prepareSave(getProperty(onuPriQMapPri3Queue));
        prepareSave(getProperty(onuPriQMapPri4Queue));
        prepareSave(getProperty(onuPriQMapPri5Queue));
        prepareSave(getProperty(onuPriQMapPri6Queue));
        prepareSave(getProperty(onuPriQMapPri7Queue));
        prepareSave(getProperty(onuPriQMapQConfOp));
        prepareSave(getProperty(onuPriQMapAllocQueueSize));
        prepareSave(getProperty(onuPriQMapDiscardCounterResetInterval));
        prepareSave(getProperty(onuPriQMapBufOverflowDiscardThreshold));
        prepareSave(getProperty(onuPriQMapBackPressureOp));
        prepareSave(getProperty(onuPriQMapBackPressureTime));
        prepareSave(getProperty(onuPriQMapBackPressureOccurQueueThreshold));
        prepareSave(getProperty(onuPriQMapBackPressureClearQueueThreshold));
        // The value 4 is stored through the base class's setRowStatus before the rowStatus
        // property is marked, so the mark is made on the already updated property.
        super.setRowStatus(new Integer(4));
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * Marks only the row-status column, so no data column values are sent with this save, whatever
     * has been set on the bean.
     */
    public boolean delete() throws MibBeanException
    {
        // Uses the value 6, unlike the 4 written by add. Both go through setRowStatus and the same
        // rowStatus property.
        super.setRowStatus(new Integer(6));
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * Renders the name followed by the index in brackets; for name "map1" and index 3 the result
     * is "map1[3]".
     */
    public String toString()
    {
        // The StringBuffer constructor throws NullPointerException on a null String, so the name
        // must be set or loaded before toString is called. A null index only prints as "null".
        StringBuffer sb = new StringBuffer(getOnuPriQMapfileName());
        sb.append("[").append(getOnuPriQMapfileIndex()).append("]");
        return sb.toString();
    }
}
