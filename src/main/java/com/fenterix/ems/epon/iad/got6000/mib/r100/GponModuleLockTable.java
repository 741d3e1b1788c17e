/*
 * Represents one row of the module admin-state table and joins it with the matching row of the
 * operation-state table, which is held in the public field moduleOperationBean. retrieve copies
 * this row's index into the stat bean and reads that bean before reading the admin state.
 * retrieveAll loads all stat rows, keys them by module index in a Hashtable, then loads all admin
 * rows and attaches each matching stat bean. modify, lock and unlock write only the admin-state
 * column, with lock first storing 0 and unlock first storing 1.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;

import java.util.Hashtable;
import java.util.Vector;

public class GponModuleLockTable extends SnmpMibBean {
    public static final String GponModuleEntityExtFid = "GponModuleEntityExtFid";
    public static final String GponModuleEntityAdmState = "GponModuleEntityAdmState";
    public static final String GponNeAttrStatCurSlot = "GponNeAttrStatCurSlot";
    public static final String GponModuleEntityExtFidDisplay = "GponModuleEntityExtFidDisplay";
    public static final String GponModuleOperLastChgTimeDisplay = "GponModuleOperLastChgTimeDisplay";
    /**
     * Created in the constructor over the same proxy and replaced by setModuleOperationStatTable.
     * The oper-state getter and setter delegate to whichever bean this field holds at the time of
     * the call.
     */
    public GponModuleOperationStatTable moduleOperationBean;

    public GponModuleLockTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        moduleOperationBean = new GponModuleOperationStatTable(aSnmpProxy);
        init();
    }

    protected void init() {
        initProperty(GponModuleEntityExtFid, new SnmpMibBeanProperty(
                GponModuleEntityExtFid, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.1.1.1",
                (byte) 2));
        initProperty(GponModuleEntityAdmState, new SnmpMibBeanProperty(
                GponModuleEntityAdmState, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.1.1.2",
                (byte) 2));
    }

    public void setModuleOperationStatTable(GponModuleOperationStatTable statBean) {
        moduleOperationBean = statBean;
    }

    public String getGponModuleEntityExtFidDisplay() {
        return GponModuleIndexUtil.getModuleIndexDisplay(getGponModuleEntityExtFid());
    }
    
    public void setGponModuleEntityExtFidDisplay(String aUtsGponModuleEntityExtFid){
    	// Parses display text back to the Integer index with GponModuleIndexUtil.getModuleIndex
    	// and stores it in index slot 0, the same slot that getGponModuleEntityExtFid reads.
    	setIndex(0, GponModuleIndexUtil.getModuleIndex(aUtsGponModuleEntityExtFid));
    }
    
    public Integer getGponModuleEntityExtFid() {
        return (Integer) getIndex(0);
    }

    public void setGponModuleEntityExtFid(Integer aUtsGponModuleEntityExtFid) {
        setIndex(0, aUtsGponModuleEntityExtFid);
    }
    
    public Integer getGponModuleEntityOperState(){
        // With no stat bean this returns a fixed Integer 2 instead of null; otherwise it returns
        // whatever value the attached bean holds.
        if(moduleOperationBean != null)
            return moduleOperationBean.getGponModuleEntityOperState();
        else
            return new Integer(2);
    }
    
    public void setGponModuleEntityOperState(Integer aUtsGponModuleEntityOperState){
        // With no stat bean the value is dropped without any error.
        if(moduleOperationBean != null)
            moduleOperationBean.setGponModuleEntityOperState(aUtsGponModuleEntityOperState);
    }

    public void setGponModuleOperLastChgTimeDisplay(String aUtsGponModuleOperLastChgTime){
    }

    public Integer getGponModuleEntityAdmState() {
        return (Integer) getProperty(GponModuleEntityAdmState).getValue();
    }

    public void setGponModuleEntityAdmState(Integer aUtsGponModuleEntityAdmState) {
        getProperty(GponModuleEntityAdmState).setValue(aUtsGponModuleEntityAdmState);
    }

    /**
     * The stat bean reads under this bean's module index, set on it first. Its result is ignored,
     * and an exception from it stops the admin state read.
     */
    public boolean retrieve() throws MibBeanException {
        moduleOperationBean.setGponModuleEntityExtFid(getGponModuleEntityExtFid());
        moduleOperationBean.retrieve();
        prepareRead(super.getProperty(GponModuleEntityAdmState));
        return super.load();
    }

    public Vector retrieveAll() throws MibBeanException {
        // Stat rows are loaded first and keyed by module index. A later row with the same index
        // replaces an earlier one, and a null index would make Hashtable.put throw
        // NullPointerException.
        Vector operStateList =  moduleOperationBean.retrieveAll();
        Hashtable beanHash = new Hashtable();
        GponModuleOperationStatTable statTable;
        for( int i = 0; operStateList != null && i < operStateList.size(); i++ ){
            statTable = (GponModuleOperationStatTable)operStateList.get(i);
            beanHash.put(statTable.getGponModuleEntityExtFid(), statTable);
        }
        prepareRead(super.getProperty(GponModuleEntityAdmState));
        int[] noDeletedCheckIndex = {1};
        Vector adminStateList  = super.loadAll(noDeletedCheckIndex);
        GponModuleLockTable tBean;
        for( int i = 0; adminStateList != null && i < adminStateList.size(); i++ ){
            tBean = (GponModuleLockTable)adminStateList.get(i);
            // Admin rows with no matching stat row keep the stat bean they already hold, so their
            // oper state does not come from this load.
            if(beanHash.get(tBean.getGponModuleEntityExtFid()) != null)
                tBean.setModuleOperationStatTable((GponModuleOperationStatTable)beanHash.get(tBean.getGponModuleEntityExtFid()));
        }
        return adminStateList;
    }

    /**
     * modify writes whatever admin state was last set. lock and unlock overwrite it with 0 or 1
     * and then go through the same prepareSave and save steps.
     */
    public boolean modify() throws MibBeanException {
        super.prepareSave(getProperty(GponModuleEntityAdmState));
        return super.save();
    }

    public boolean lock() throws MibBeanException {
        setGponModuleEntityAdmState(new Integer(0));
        super.prepareSave(getProperty(GponModuleEntityAdmState));
        return super.save();
    }

    public boolean unlock() throws MibBeanException {
        setGponModuleEntityAdmState(new Integer(1));
        super.prepareSave(getProperty(GponModuleEntityAdmState));
        return super.save();
    }
}
