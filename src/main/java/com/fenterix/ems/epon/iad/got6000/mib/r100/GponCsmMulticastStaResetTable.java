package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * This bean has one writable column, GponCsmMulticastStaReset, keyed by the VID held in index slot
 * 0.
 */
public class GponCsmMulticastStaResetTable extends SnmpMibBean {
    public static final String GponCsmMulticastPacketStaVid = "GponCsmMulticastPacketStaVid";
    public static final String GponCsmMulticastStaReset = "GponCsmMulticastStaReset";

    /*
    Full constructor of GponCsmMulticastStaResetTable.
    * @param aSnmpProxy snmp proxy engine
    */
    public GponCsmMulticastStaResetTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    @Override
    protected void init() {
        // The VID property is registered but never queued for read or save. The VID itself comes
        // from index slot 0.
        initProperty(GponCsmMulticastPacketStaVid, new SnmpMibBeanProperty(GponCsmMulticastPacketStaVid,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.14.1.1",
                (byte) 2));
        initProperty(GponCsmMulticastStaReset, new SnmpMibBeanProperty(GponCsmMulticastStaReset,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.19.15.1.1",
                (byte) 2));
    }

    /*
    Get the value of the UtsGponCsmMulticastPacketStaVid
    */
    public Integer getGponCsmMulticastPacketStaVid() {
        // This reads index slot 0, the same slot filled by the setter below, not a fetched column.
        return (Integer) getIndex(0);
    }

    /*
    Set the value of the UtsGponCsmMulticastPacketStaVid
    */
    public void setGponCsmMulticastPacketStaVid(Integer aUtsGponCsmMulticastPacketStaVid) {
        setIndex(0, aUtsGponCsmMulticastPacketStaVid);
    }

    /*
    Get the value of the utsGponCsmStaReset
    */
    public Integer getGponCsmMulticastStaReset() {
        return (Integer) getProperty(GponCsmMulticastStaReset).getValue();
    }

    /*
    Set the value of the utsGponCsmStaReset
    */
    public void setGponCsmMulticastStaReset(Integer aUtsGponCsmMulticastStaReset) {
        getProperty(GponCsmMulticastStaReset).setValue(aUtsGponCsmMulticastStaReset);
    }


    /*
    Retrieve Data of this gponCsmMulticastStaResetTable from proxy.
    */
    @Override
    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(GponCsmMulticastStaReset));
        return load();
    }



    /*
    Retrieve all GponCsmMulticastStaReset data from proxy.
    */
    @Override
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponCsmMulticastStaReset));
        // The one-element array matches the single index slot used for the VID.
        return loadAll(new int[]{1});
    }

    /*
    Modify GponCsmMulticastStaReset to proxy.
    */
    @Override
    public boolean modify() throws MibBeanException {
        // Only the reset column is written. The VID is not saved as a column; it comes from index
        // slot 0.
        prepareSave(getProperty(GponCsmMulticastStaReset));
        return save();
    }
}
