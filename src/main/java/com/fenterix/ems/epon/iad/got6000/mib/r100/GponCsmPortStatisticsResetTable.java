/*
 * Wraps one row of an SNMP table with a single Integer column on top of the SnmpMibBean base
 * class, addressed by a value held at row index position 0. init registers the index column and
 * that column. retrieve and retrieveAll prepare the column for reading before load or loadAll.
 * modify prepares it for saving before save, so the value given to the setter is the one modify
 * sends.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponCsmPortStatisticsResetTable extends SnmpMibBean {
    public static final String GponEthPortCfgIfIndex = "GponEthPortCfgIfIndex";
    public static final String GponCsmPortStatisticsResetCounter = "GponCsmPortStatisticsResetCounter";

    /*
    Full constructor of GponCsmPortStatisticsResetTable.
    * @param aSnmpProxy snmp proxy engine
    */
    public GponCsmPortStatisticsResetTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    @Override
    protected void init() {
        initProperty(GponEthPortCfgIfIndex, new SnmpMibBeanProperty(GponEthPortCfgIfIndex,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.1",
                (byte) 2));
        initProperty(GponCsmPortStatisticsResetCounter, new SnmpMibBeanProperty(GponCsmPortStatisticsResetCounter,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.23.2.4.1.1",
                (byte) 2));
    }

    /*
    Get the value of the GponEthPortCfgIfIndex
    */
    public Integer getGponEthPortCfgIfIndex() {
        // Read from row index position 0, not from the property registered in init, and cast to
        // Integer.
        return (Integer) getIndex(0);
    }

    /*
    Set the value of the GponEthPortCfgIfIndex
    */
    public void setGponEthPortCfgIfIndex(Integer aUtsGponEthPortCfgIfIndex) {
        setIndex(0, aUtsGponEthPortCfgIfIndex);
    }

    /*
    Get the value of the GponCsmPortStatisticsResetCounter
    */
    public Integer getGponCsmPortStatisticsResetCounter() {
        // The Integer cast matches the type byte 2 given to this column in init.
        return (Integer) getProperty(GponCsmPortStatisticsResetCounter).getValue();
    }

    /*
    Set the value of the GponCsmPortStatisticsResetCounter
    */
    public void setGponCsmPortStatisticsResetCounter(Integer aUtsGponCsmPortStatisticsResetCounter) {
        getProperty(GponCsmPortStatisticsResetCounter).setValue(aUtsGponCsmPortStatisticsResetCounter);
    }


    /*
    Retrieve Data of this gponCsmPortStatisticsResetTable from proxy.
    */
    @Override
    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(GponCsmPortStatisticsResetCounter));
        return load();
    }


    /*
    Retrieve all GponCsmPortStatisticsResetTable data from proxy.
    */
    @Override
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponCsmPortStatisticsResetCounter));
        // Returns the Vector from loadAll, called with the one-element int array {1}.
        return loadAll(new int[]{1});
    }

    /*
    Modify GponCsmPortStatisticsResetTable to proxy.
    */
    @Override
    public boolean modify() throws MibBeanException {
        // Only the counter column is prepared for save. The index is not written as a column.
        prepareSave(super.getProperty(GponCsmPortStatisticsResetCounter));
        return save();
    }
}
