/*
 * Maps one row of the module operation-state table. The module index lives in index slot 0, and
 * the only data column read is GponModuleEntityOperState. GponModuleLockTable uses this class as a
 * companion: it copies its own index in before calling retrieve and matches rows from retrieveAll
 * by that index. The display accessors convert between the Integer index and its text form through
 * GponModuleIndexUtil.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;

import java.util.Vector;

public class GponModuleOperationStatTable extends SnmpMibBean {
    public static final String GponModuleEntityOperState = "GponModuleEntityOperState";
    public static final String GponModuleEntityExtFid = "GponModuleEntityExtFid";

    public GponModuleOperationStatTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        initProperty(GponModuleEntityOperState, new SnmpMibBeanProperty(
                        GponModuleEntityOperState,
                        ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.2.1.1",
                        (byte) 2));
        // This property shares its OID with the lock and MO beans but is not passed to prepareRead
        // here; the index accessors use index slot 0 instead.
        initProperty(GponModuleEntityExtFid, new SnmpMibBeanProperty(
                        GponModuleEntityExtFid,
                        ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.1.1.1",
                        (byte) 2));
    }
    
    public String getGponModuleEntityExtFidDisplay() {
        return GponModuleIndexUtil.getModuleIndexDisplay(getGponModuleEntityExtFid());
    }
    
    public void setGponModuleEntityExtFidDisplay(String aUtsGponModuleEntityExtFid){
    	setIndex(0, GponModuleIndexUtil.getModuleIndex(aUtsGponModuleEntityExtFid));
    }

    public Integer getGponModuleEntityExtFid() {
        return (Integer) getIndex(0);
    }

    public void setGponModuleEntityExtFid(Integer aUtsGponModuleEntityExtFid) {
        setIndex(0, aUtsGponModuleEntityExtFid);
    }

    public Integer getGponModuleEntityOperState() {
        return (Integer) getProperty(GponModuleEntityOperState).getValue();
    }

    public void setGponModuleEntityOperState(Integer aUtsGponModuleEntityOperState) {
        getProperty(GponModuleEntityOperState).setValue(aUtsGponModuleEntityOperState);
    }

    public boolean retrieve() throws MibBeanException {
        // Only the oper-state column is prepared. GponModuleLockTable.retrieve sets this bean's
        // index just before calling this method.
        prepareRead(super.getProperty(GponModuleEntityOperState));
        return super.load();
    }

    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponModuleEntityOperState));
        // GponModuleLockTable casts each element of the returned Vector to this class and keys it
        // by getGponModuleEntityExtFid.
        int[] noDeletedCheckIndex = {1};
        return super.loadAll(noDeletedCheckIndex);
    }
}
