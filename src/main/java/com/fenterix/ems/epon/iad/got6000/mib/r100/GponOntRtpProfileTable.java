/*
 * Maps one table row of RTP profile settings onto an SnmpMibBean, binding each column to its
 * object identifier so the base class can read and write it through the supplied ISnmpProxy. The
 * constructor registers every column in init; typed getters and setters then cast or store values
 * held in the base class's property map, and the row's index is kept separately through
 * getIndex/setIndex. Each of retrieve, retrieveAll, modify, add and delete queues the columns it
 * needs and then runs a single load, loadAll or save. The add and delete calls also set and queue
 * the row status column.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponOntRtpProfileTable extends SnmpMibBean
{
    /**
     * Each string constant equals its own field name and serves as the key for initProperty and
     * getProperty, so renaming a value without updating init would break the lookups.
     */
    public static final String GponOntRtpProfileIndex = "GponOntRtpProfileIndex";

    public static final String GponOntRtpProfileName = "GponOntRtpProfileName";

    public static final String GponOntRtpPortMin = "GponOntRtpPortMin";

    public static final String GponOntRtpPortMax = "GponOntRtpPortMax";

    public static final String GponOntRtpDscpMark = "GponOntRtpDscpMark";

    public static final String GponOntRtpPiggybackEvents = "GponOntRtpPiggybackEvents";

    public static final String GponOntRtpToneEvents = "GponOntRtpToneEvents";

    public static final String GponOntRtpDtmfEvents = "GponOntRtpDtmfEvents";

    public static final String GponOntRtpCasEvents = "GponOntRtpCasEvents";

    /**
     * Constructor
     */
    public GponOntRtpProfileTable(ISnmpProxy aSnmpProxy)
    {
        super(aSnmpProxy);
        // Runs after the base constructor so every column is registered before any accessor or
        // retrieve/save call looks it up by key.
        init();
    }

    protected void init()
    {
        // The index column is registered with the others but is never queued by retrieve, modify
        // or add; the row's index value is handled through getIndex(0)/setIndex(0) instead.
        initProperty(GponOntRtpProfileIndex, new SnmpMibBeanProperty(GponOntRtpProfileIndex,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.3.1.1", (byte) 2));

        // The trailing byte is the type code given to SnmpMibBeanProperty, and the getters must
        // cast to match it: in this class code 4 is read as String, code 2 as Integer, and code 66
        // as Long.
        initProperty(GponOntRtpProfileName, new SnmpMibBeanProperty(GponOntRtpProfileName,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.3.1.2", (byte) 4));

        // PortMin, PortMax and DscpMark all use code 66, which is why their accessors take and
        // return Long rather than Integer.
        initProperty(GponOntRtpPortMin, new SnmpMibBeanProperty(GponOntRtpPortMin,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.3.1.3", (byte) 66));

        initProperty(GponOntRtpPortMax, new SnmpMibBeanProperty(GponOntRtpPortMax,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.3.1.4", (byte) 66));

        initProperty(GponOntRtpDscpMark, new SnmpMibBeanProperty(GponOntRtpDscpMark,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.3.1.5", (byte) 66));

        initProperty(GponOntRtpPiggybackEvents, new SnmpMibBeanProperty(GponOntRtpPiggybackEvents,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.3.1.6", (byte) 2));

        initProperty(GponOntRtpToneEvents, new SnmpMibBeanProperty(GponOntRtpToneEvents,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.3.1.7", (byte) 2));

        initProperty(GponOntRtpDtmfEvents, new SnmpMibBeanProperty(GponOntRtpDtmfEvents,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.3.1.8", (byte) 2));

        initProperty(GponOntRtpCasEvents, new SnmpMibBeanProperty(GponOntRtpCasEvents,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.3.1.9", (byte) 2));

        // The row status column has no named constant and is looked up by the literal "rowStatus";
        // its object identifier continues the same column sequence, ending in 10.
        initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus",
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.3.1.10", (byte) 2));
    }

    public Integer getGponOntRtpProfileIndex()
    {
        // Returns the first index value cast to Integer, so the index stored by
        // setGponOntRtpProfileIndex must be an Integer or this cast throws ClassCastException.
        return (Integer) getIndex(0);
    }

    public void setGponOntRtpProfileIndex(Integer aUtsGponOntRtpProfileIndex)
    {
        setIndex(0, aUtsGponOntRtpProfileIndex);
    }

    public String getGponOntRtpProfileName()
    {
        // The cast relies on the stored value being a String; a value of any other type stored
        // under this key would throw ClassCastException here.
        return (String) getProperty(GponOntRtpProfileName).getValue();
    }

    public void setGponOntRtpProfileName(String aUtsGponOntRtpProfileName)
    {
        getProperty(GponOntRtpProfileName).setValue(aUtsGponOntRtpProfileName);
    }

    public Long getGponOntRtpPortMin()
    {
        // Returns null until a value has been set or loaded, so callers that unbox the Long to a
        // long need a null check.
        return (Long) getProperty(GponOntRtpPortMin).getValue();
    }

    public void setGponOntRtpPortMin(Long aUtsGponOntRtpPortMin)
    {
        getProperty(GponOntRtpPortMin).setValue(aUtsGponOntRtpPortMin);
    }

    public Long getGponOntRtpPortMax()
    {
        return (Long) getProperty(GponOntRtpPortMax).getValue();
    }

    public void setGponOntRtpPortMax(Long aUtsGponOntRtpPortMax)
    {
        getProperty(GponOntRtpPortMax).setValue(aUtsGponOntRtpPortMax);
    }

    public Long getGponOntRtpDscpMark()
    {
        return (Long) getProperty(GponOntRtpDscpMark).getValue();
    }

    public void setGponOntRtpDscpMark(Long aUtsGponOntRtpDscpMark)
    {
        getProperty(GponOntRtpDscpMark).setValue(aUtsGponOntRtpDscpMark);
    }

    public Integer getGponOntRtpPiggybackEvents()
    {
        // The four event columns use type code 2, so their accessors work with Integer.
        return (Integer) getProperty(GponOntRtpPiggybackEvents).getValue();
    }

    public void setGponOntRtpPiggybackEvents(Integer aUtsGponOntRtpPiggybackEvents)
    {
        getProperty(GponOntRtpPiggybackEvents).setValue(aUtsGponOntRtpPiggybackEvents);
    }

    public Integer getGponOntRtpToneEvents()
    {
        return (Integer) getProperty(GponOntRtpToneEvents).getValue();
    }

    public void setGponOntRtpToneEvents(Integer aUtsGponOntRtpToneEvents)
    {
        getProperty(GponOntRtpToneEvents).setValue(aUtsGponOntRtpToneEvents);
    }

    public Integer getGponOntRtpDtmfEvents()
    {
        return (Integer) getProperty(GponOntRtpDtmfEvents).getValue();
    }

    public void setGponOntRtpDtmfEvents(Integer aUtsGponOntRtpDtmfEvents)
    {
        getProperty(GponOntRtpDtmfEvents).setValue(aUtsGponOntRtpDtmfEvents);
    }

    public Integer getGponOntRtpCasEvents()
    {
        return (Integer) getProperty(GponOntRtpCasEvents).getValue();
    }

    public void setGponOntRtpCasEvents(Integer aUtsGponOntRtpCasEvents)
    {
        getProperty(GponOntRtpCasEvents).setValue(aUtsGponOntRtpCasEvents);
    }

    public boolean retrieve() throws MibBeanException
    {
        // Queues the eight data columns for reading, leaving out both the index and rowStatus, and
        // then performs one load for the row selected by the current index.
        prepareRead(super.getProperty(GponOntRtpProfileName));
        prepareRead(super.getProperty(GponOntRtpPortMin));
        prepareRead(super.getProperty(GponOntRtpPortMax));
        prepareRead(super.getProperty(GponOntRtpDscpMark));
        prepareRead(super.getProperty(GponOntRtpPiggybackEvents));
        prepareRead(super.getProperty(GponOntRtpToneEvents));
        prepareRead(super.getProperty(GponOntRtpDtmfEvents));
        prepareRead(super.getProperty(GponOntRtpCasEvents));
        // The boolean is whatever load reports; the queued values are expected to be available
        // through the getters afterward.
        return load();
    }

    public Vector retrieveAll() throws MibBeanException
    {
        prepareRead(super.getProperty(GponOntRtpProfileName));
        prepareRead(super.getProperty(GponOntRtpPortMin));
        prepareRead(super.getProperty(GponOntRtpPortMax));
        prepareRead(super.getProperty(GponOntRtpDscpMark));
        prepareRead(super.getProperty(GponOntRtpPiggybackEvents));
        prepareRead(super.getProperty(GponOntRtpToneEvents));
        prepareRead(super.getProperty(GponOntRtpDtmfEvents));
        prepareRead(super.getProperty(GponOntRtpCasEvents));
        // Queues the same eight columns as retrieve, then calls loadAll with the one-element array
        // {1} and returns its Vector of results instead of filling this object.
        return loadAll(new int[]{1});
    }

    public boolean modify() throws MibBeanException
    {
        // Writes the eight data columns of an existing row in one save without touching rowStatus,
        // so it does not create or remove a row.
        prepareSave(getProperty(GponOntRtpProfileName));
        prepareSave(getProperty(GponOntRtpPortMin));
        prepareSave(getProperty(GponOntRtpPortMax));
        prepareSave(getProperty(GponOntRtpDscpMark));
        prepareSave(getProperty(GponOntRtpPiggybackEvents));
        prepareSave(getProperty(GponOntRtpToneEvents));
        prepareSave(getProperty(GponOntRtpDtmfEvents));
        prepareSave(getProperty(GponOntRtpCasEvents));
        return save();
    }

    public boolean add() throws MibBeanException
    {
        prepareSave(getProperty(GponOntRtpProfileName));
        prepareSave(getProperty(GponOntRtpPortMin));
        prepareSave(getProperty(GponOntRtpPortMax));
        prepareSave(getProperty(GponOntRtpDscpMark));
        prepareSave(getProperty(GponOntRtpPiggybackEvents));
        prepareSave(getProperty(GponOntRtpToneEvents));
        prepareSave(getProperty(GponOntRtpDtmfEvents));
        prepareSave(getProperty(GponOntRtpCasEvents));
        // row status 4: createAndGo
        super.setRowStatus(new Integer(4));
        // rowStatus is queued after the data columns and after its value has been set, so one save
        // carries both the column values and the create request.
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    public boolean delete() throws MibBeanException
    {
        // row status 6: destroy
        super.setRowStatus(new Integer(6));
        // Only rowStatus is queued here, so the save sends no data columns, just the destroy value
        // for the row at the current index.
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    @Override
    public String toString()
    {
        // Formats as name[index], for example "voice[3]"; a name or index that was never set
        // appears as the text "null".
        return getGponOntRtpProfileName() + "[" + getGponOntRtpProfileIndex() + "]";
    }
}
