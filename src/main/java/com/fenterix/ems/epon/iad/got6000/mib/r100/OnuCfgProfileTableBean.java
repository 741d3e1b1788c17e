/*
 * Maps one row of an SNMP configuration-profile table onto a bean whose named properties each pair
 * a column OID with a byte type code. The constructor registers every column through init, and the
 * typed getters and setters then read or write those registered properties by name. The retrieve
 * and retrieveAll paths queue the same nineteen columns with prepareRead before load or loadAll,
 * while modify and add queue them with prepareSave before save. The row is identified by the
 * profile index kept in index slot 0, not in a column value, and add and delete also queue the
 * rowStatus column to create or remove the row.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * One instance stands for one table row; its state is the set of SnmpMibBeanProperty objects
 * registered in init plus the index held by the base class, and all SNMP traffic goes through the
 * ISnmpProxy handed to the constructor.
 */
public class OnuCfgProfileTableBean extends SnmpMibBean {
    
    /**
     * Each constant's value equals its own name, and the same string is both the key given to
     * initProperty and the key later passed to getProperty, so renaming a value without changing
     * both uses breaks the lookup.
     */
    public static final String onuProfileIndex                           = "onuProfileIndex";
    public static final String onuProfileName                            = "onuProfileName";
    public static final String onuTypeProfileIndex                       = "onuTypeProfileIndex";
    public static final String onuUpstreamTrafficMappingType             = "onuUpstreamTrafficMappingType";
    public static final String onuUpStreamTrafficMappingProfileIndex     = "onuUpStreamTrafficMappingProfileIndex";
    public static final String onuTcontVirtualPortBindingType            = "onuTcontVirtualPortBindingType";
    public static final String onuTcontVirtualPortBindingProfileIndex    = "onuTcontVirtualPortBindingProfileIndex";
    
    public static final String onuManageIfIPConfigProfileIndex           = "onuManageIfIPConfigProfileIndex";
    public static final String onuVoIPDataIfIPConfigProfileIndex         = "onuVoIPDataIfIPConfigProfileIndex";
    public static final String onuVoIPSigIfIPConfigProfileIndex          = "onuVoIPSigIfIPConfigProfileIndex";
    public static final String onuVoIPBindingType                        = "onuVoIPBindingType";
    public static final String onuVoIPServiceProfileIndex                = "onuVoIPServiceProfileIndex";
    
    public static final String onuPriorityRetrieveMode                   = "onuPriorityRetrieveMode";
    public static final String onuDscpMappingProfileIndex                = "onuDscpMappingProfileIndex";
    public static final String onuMaxUpstreamTrafficClassNumber          = "onuMaxUpstreamTrafficClassNumber";
    public static final String onuMacLimit                               = "onuMacLimit";
    public static final String onuFecTxEnable                            = "onuFecTxEnable";
    public static final String onuMaxDownstreamTrafficClassNumber        = "onuMaxDownstreamTrafficClassNumber";
    public static final String ontServiceSubscription                    = "ontServiceSubscription";
    public static final String ontMulticastOperationProfileIndex         = "ontMulticastOperationProfileIndex";
    public static final String ontMaxGemPayloadSize                      = "ontMaxGemPayloadSize";
    public static final String ontTr069MgrServerProfileIndex             = "ontTr069MgrServerProfileIndex";
    public static final String ontCfgCurrentConnectivityMode             = "ontCfgCurrentConnectivityMode";
    public static final String ontPowerScheddingProfileIndex             = "ontPowerScheddingProfileIndex";
    public static final String ontCounterPmAdmin                         = "ontCounterPmAdmin";
    
    /**
     * init runs here, right after the proxy is stored by the superclass, because every accessor
     * and every read or write path looks properties up by the names init registers.
     */
    public OnuCfgProfileTableBean(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }
    
    @Override
    protected void init() {
        // Every registration shares the OID prefix ending in .13.1, and only the last arc (the
        // column number) changes; for example onuMacLimit goes to .13.1.20 with code 66 and is
        // read back through getOnuMacLimit as a Long.
        initProperty(onuProfileIndex,
                new SnmpMibBeanProperty(onuProfileIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.1",
                        (byte) 2));
        
        // Code 4 is used only for this column, which is also the only property whose accessors use
        // String.
        initProperty(onuProfileName,
                new SnmpMibBeanProperty(onuProfileName,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.2",
                        (byte) 4));
        
        // Columns registered with code 66 are the ones whose accessors cast to and accept Long.
        initProperty(onuTypeProfileIndex,
                new SnmpMibBeanProperty(onuTypeProfileIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.3",
                        (byte) 66));
     
        // Columns registered with code 2 are the ones whose accessors use Integer, as for this
        // mapping type and the binding type below.
        initProperty(onuUpstreamTrafficMappingType,
                new SnmpMibBeanProperty(onuUpstreamTrafficMappingType,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.4",
                        (byte) 2));
        
        initProperty(onuUpStreamTrafficMappingProfileIndex,
                new SnmpMibBeanProperty(onuUpStreamTrafficMappingProfileIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.5",
                        (byte) 66));
        
        initProperty(onuTcontVirtualPortBindingType,
                new SnmpMibBeanProperty(onuTcontVirtualPortBindingType,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.6",
                        (byte) 2));
        
        initProperty(onuTcontVirtualPortBindingProfileIndex,
                new SnmpMibBeanProperty(onuTcontVirtualPortBindingProfileIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.7",
                        (byte) 66));
        
        initProperty(onuManageIfIPConfigProfileIndex,
                new SnmpMibBeanProperty(onuManageIfIPConfigProfileIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.8",
                        (byte) 66));
        
        initProperty(onuVoIPDataIfIPConfigProfileIndex,
                new SnmpMibBeanProperty(onuVoIPDataIfIPConfigProfileIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.9",
                        (byte) 66));
        
        initProperty(onuVoIPSigIfIPConfigProfileIndex,
                new SnmpMibBeanProperty(onuVoIPSigIfIPConfigProfileIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.10",
                        (byte) 66));
        
        initProperty(onuVoIPBindingType,
                new SnmpMibBeanProperty(onuVoIPBindingType,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.11",
                        (byte) 2));
        
        initProperty(onuVoIPServiceProfileIndex,
                new SnmpMibBeanProperty(onuVoIPServiceProfileIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.12",
                        (byte) 66));
        
        // Although this is a mode value, it is registered with code 66 like the profile indexes,
        // so its accessors use Long rather than Integer.
        initProperty(onuPriorityRetrieveMode,
                new SnmpMibBeanProperty(onuPriorityRetrieveMode,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.14",
                        (byte) 66));
        
        initProperty(onuDscpMappingProfileIndex,
                new SnmpMibBeanProperty(onuDscpMappingProfileIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.16",
                        (byte) 66));
        
        initProperty(onuMaxUpstreamTrafficClassNumber,
                new SnmpMibBeanProperty(onuMaxUpstreamTrafficClassNumber,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.18",
                        (byte) 66));
        
        initProperty(onuMacLimit,
                new SnmpMibBeanProperty(onuMacLimit,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.20",
                        (byte) 66));
        
        // Registered with code 2, so its accessors use Integer, matching the other code 2 columns.
        initProperty(onuFecTxEnable,
                new SnmpMibBeanProperty(onuFecTxEnable,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.22",
                        (byte) 2));
        
        initProperty(onuMaxDownstreamTrafficClassNumber,
                new SnmpMibBeanProperty(onuMaxDownstreamTrafficClassNumber,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.24",
                        (byte) 66));
        
        initProperty(ontServiceSubscription,
                new SnmpMibBeanProperty(ontServiceSubscription,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.26",
                        (byte) 66));
        
        initProperty(ontMulticastOperationProfileIndex,
                new SnmpMibBeanProperty(ontMulticastOperationProfileIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.28",
                        (byte) 66));
        
        initProperty(ontMaxGemPayloadSize,
                new SnmpMibBeanProperty(ontMaxGemPayloadSize,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.29",
                        (byte) 66));
        
        initProperty(ontTr069MgrServerProfileIndex,
                new SnmpMibBeanProperty(ontTr069MgrServerProfileIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.30",
                        (byte) 66));
        
        initProperty(ontCfgCurrentConnectivityMode,
                new SnmpMibBeanProperty(ontCfgCurrentConnectivityMode,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.32",
                        (byte) 66));
        
        initProperty(ontPowerScheddingProfileIndex,
                new SnmpMibBeanProperty(ontPowerScheddingProfileIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.34",
                        (byte) 66));
        
        initProperty(ontCounterPmAdmin,
                new SnmpMibBeanProperty(ontCounterPmAdmin,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.35",
                        (byte) 66));

        // Registered under a literal name with no constant; add and delete fetch it with the same
        // literal, so the two spellings must stay identical.
        initProperty("rowStatus", 
                new SnmpMibBeanProperty("rowStatus",
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.13.1.101",
                        (byte) 2));
    }
    
    /**
     * The profile index lives in index slot 0 of the base class rather than in its registered
     * property, which is why it is absent from every prepareRead and prepareSave list; set it
     * before retrieve, modify, add or delete so the call targets the right row.
     */
    public Integer getOnuProfileIndex(){
        return (Integer) getIndex(0);
    }
    public void setOnuProfileIndex(Integer aOnuProfileIndex){
        setIndex(0, aOnuProfileIndex);
    }

    /**
     * The cast holds because this column is the only one registered with code 4; a value of any
     * other type would throw ClassCastException here.
     */
    public String getOnuProfileName() {
        return (String) getProperty(onuProfileName).getValue();
   }
    public void setOnuProfileName(String aOnuProfileName) {
        getProperty(onuProfileName).setValue(aOnuProfileName);
    }

    /**
     * Registered with code 66, so the stored value is cast to Long; the setter stores the object
     * as given and it is sent only when a later modify or add calls save.
     */
    public Long getOnuTypeProfileIndex() {
       return (Long) getProperty(onuTypeProfileIndex).getValue();
    }
    public void setOnuTypeProfileIndex(Long aOnuTypeProfileIndex) {
        getProperty(onuTypeProfileIndex).setValue(aOnuTypeProfileIndex);
    }


    /**
     * Code 2 column, read as Integer; a Long stored under this name would make the cast throw
     * ClassCastException.
     */
    public Integer getOnuUpstreamTrafficMappingType() {
       return (Integer) getProperty(onuUpstreamTrafficMappingType).getValue();
    }
    public void setOnuUpstreamTrafficMappingType(Integer aOnuUpstreamTrafficMappingType) {
        getProperty(onuUpstreamTrafficMappingType).setValue(aOnuUpstreamTrafficMappingType);
    }

    public Long getOnuUpStreamTrafficMappingProfileIndex() {
       return (Long) getProperty(onuUpStreamTrafficMappingProfileIndex).getValue();
    }
    public void setOnuUpStreamTrafficMappingProfileIndex(Long aOnuUpStreamTrafficMappingProfileIndex) {
        getProperty(onuUpStreamTrafficMappingProfileIndex).setValue(aOnuUpStreamTrafficMappingProfileIndex);
    }

    public Integer getOnuTcontVirtualPortBindingType() {
       return (Integer) getProperty(onuTcontVirtualPortBindingType).getValue();
    }
    public void setOnuTcontVirtualPortBindingType(Integer aOnuTcontVirtualPortBindingType) {
        getProperty(onuTcontVirtualPortBindingType).setValue(aOnuTcontVirtualPortBindingType);
    }

    public Long getOnuTcontVirtualPortBindingProfileIndex() {
       return (Long) getProperty(onuTcontVirtualPortBindingProfileIndex).getValue();
    }
    public void setOnuTcontVirtualPortBindingProfileIndex(Long aOnuTcontVirtualPortBindingProfileIndex) {
        getProperty(onuTcontVirtualPortBindingProfileIndex).setValue(aOnuTcontVirtualPortBindingProfileIndex);
    }
    
    /**
     * Cast to Long to match its code 66 registration, even though the neighbouring type columns
     * use Integer.
     */
    public Long getOnuPriorityRetrieveMode() {
       return (Long) getProperty(onuPriorityRetrieveMode).getValue();
    }
    public void setOnuPriorityRetrieveMode(Long aOnuPriorityRetrieveMode) {
        getProperty(onuPriorityRetrieveMode).setValue(aOnuPriorityRetrieveMode);
    }

    public Long getOnuDscpMappingProfileIndex() {
       return (Long) getProperty(onuDscpMappingProfileIndex).getValue();
    }
    public void setOnuDscpMappingProfileIndex(Long aOnuDscpMappingProfileIndex) {
        getProperty(onuDscpMappingProfileIndex).setValue(aOnuDscpMappingProfileIndex);
    }

    public Long getOnuMaxUpstreamTrafficClassNumber() {
       return (Long) getProperty(onuMaxUpstreamTrafficClassNumber).getValue();
    }
    public void setOnuMaxUpstreamTrafficClassNumber(Long aOnuMaxUpstreamTrafficClassNumber) {
        getProperty(onuMaxUpstreamTrafficClassNumber).setValue(aOnuMaxUpstreamTrafficClassNumber);
    }

    public Long getOnuMacLimit() {
       return (Long) getProperty(onuMacLimit).getValue();
    }
    public void setOnuMacLimit(Long aOnuMacLimit) {
        getProperty(onuMacLimit).setValue(aOnuMacLimit);
    }

    /**
     * One of the code 2 columns, so the getter and setter use Integer.
     */
    public Integer getOnuFecTxEnable() {
       return (Integer) getProperty(onuFecTxEnable).getValue();
    }
    public void setOnuFecTxEnable(Integer aOnuFecTxEnable) {
        getProperty(onuFecTxEnable).setValue(aOnuFecTxEnable);
    }

    public Long getOnuMaxDownstreamTrafficClassNumber() {
       return (Long) getProperty(onuMaxDownstreamTrafficClassNumber).getValue();
    }
    public void setOnuMaxDownstreamTrafficClassNumber(Long aOnuMaxDownstreamTrafficClassNumber) {
        getProperty(onuMaxDownstreamTrafficClassNumber).setValue(aOnuMaxDownstreamTrafficClassNumber);
    }
    
    /**
     * From here on the accessors follow one pattern: code 66 column, Long value, read and written
     * through getProperty with the matching constant.
     */
    public Long getOntServiceSubscription() {
       return (Long) getProperty(ontServiceSubscription).getValue();
    }
    public void setOntServiceSubscription(Long aOntServiceSubscription) {
        getProperty(ontServiceSubscription).setValue(aOntServiceSubscription);
    }
    
    public Long getOntMulticastOperationProfileIndex() {
       return (Long) getProperty(ontMulticastOperationProfileIndex).getValue();
    }
    public void setOntMulticastOperationProfileIndex(Long aOntMulticastOperationProfileIndex) {
        getProperty(ontMulticastOperationProfileIndex).setValue(aOntMulticastOperationProfileIndex);
    }
    
    public Long getOntMaxGemPayloadSize() {
       return (Long) getProperty(ontMaxGemPayloadSize).getValue();
    }
    public void setOntMaxGemPayloadSize(Long aOntMaxGemPayloadSize) {
        getProperty(ontMaxGemPayloadSize).setValue(aOntMaxGemPayloadSize);
    }
    
    public Long getOntTr069MgrServerProfileIndex() {
       return (Long) getProperty(ontTr069MgrServerProfileIndex).getValue();
    }
    public void setOntTr069MgrServerProfileIndex(Long aOntTr069MgrServerProfileIndex) {
        getProperty(ontTr069MgrServerProfileIndex).setValue(aOntTr069MgrServerProfileIndex);
    }
    
    public Long getOntCfgCurrentConnectivityMode() {
       return (Long) getProperty(ontCfgCurrentConnectivityMode).getValue();
    }
    public void setOntCfgCurrentConnectivityMode(Long aOntCfgCurrentConnectivityMode) {
        getProperty(ontCfgCurrentConnectivityMode).setValue(aOntCfgCurrentConnectivityMode);
    }
    
    public Long getOntPowerScheddingProfileIndex() {
       return (Long) getProperty(ontPowerScheddingProfileIndex).getValue();
    }
    public void setOntPowerScheddingProfileIndex(Long aOntPowerScheddingProfileIndex) {
        getProperty(ontPowerScheddingProfileIndex).setValue(aOntPowerScheddingProfileIndex);
    }
    
    public Long getOntCounterPmAdmin() {
       return (Long) getProperty(ontCounterPmAdmin).getValue();
    }
    public void setOntCounterPmAdmin(Long aOntCounterPmAdmin) {
        getProperty(ontCounterPmAdmin).setValue(aOntCounterPmAdmin);
    }

    /**
     * Queues the nineteen column properties for reading and then calls load, which fetches them
     * for the row named by the index in slot 0 and reports the outcome as a boolean.
     */
    @Override
    public boolean retrieve() throws MibBeanException {
        // Calls super.getProperty directly, while the accessors and save paths call getProperty;
        // both are used with the same registered names.
        prepareRead(super.getProperty(onuProfileName));
        prepareRead(super.getProperty(onuTypeProfileIndex));
        prepareRead(super.getProperty(onuUpstreamTrafficMappingType));
        prepareRead(super.getProperty(onuUpStreamTrafficMappingProfileIndex));
        prepareRead(super.getProperty(onuTcontVirtualPortBindingType));
        prepareRead(super.getProperty(onuTcontVirtualPortBindingProfileIndex));
        prepareRead(super.getProperty(onuPriorityRetrieveMode));
        prepareRead(super.getProperty(onuDscpMappingProfileIndex));
        prepareRead(super.getProperty(onuMaxUpstreamTrafficClassNumber));
        prepareRead(super.getProperty(onuMacLimit));
        prepareRead(super.getProperty(onuFecTxEnable));
        prepareRead(super.getProperty(onuMaxDownstreamTrafficClassNumber));
        prepareRead(super.getProperty(ontServiceSubscription));
        prepareRead(super.getProperty(ontMulticastOperationProfileIndex));
        prepareRead(super.getProperty(ontMaxGemPayloadSize));
        prepareRead(super.getProperty(ontTr069MgrServerProfileIndex));
        prepareRead(super.getProperty(ontCfgCurrentConnectivityMode));
        prepareRead(super.getProperty(ontPowerScheddingProfileIndex));
        prepareRead(super.getProperty(ontCounterPmAdmin));
        // Only the columns queued above take part in this load; a column registered in init but
        // not queued here is not fetched by this method.
        return load();
    }

    /**
     * Uses the same list of queued columns as retrieve, so a column added to one list should also
     * be added to the other to keep single-row and whole-table reads alike.
     */
    @Override
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(onuProfileName));
        prepareRead(super.getProperty(onuTypeProfileIndex));
        prepareRead(super.getProperty(onuUpstreamTrafficMappingType));
        prepareRead(super.getProperty(onuUpStreamTrafficMappingProfileIndex));
        prepareRead(super.getProperty(onuTcontVirtualPortBindingType));
        prepareRead(super.getProperty(onuTcontVirtualPortBindingProfileIndex));
        prepareRead(super.getProperty(onuPriorityRetrieveMode));
        prepareRead(super.getProperty(onuDscpMappingProfileIndex));
        prepareRead(super.getProperty(onuMaxUpstreamTrafficClassNumber));
        prepareRead(super.getProperty(onuMacLimit));
        prepareRead(super.getProperty(onuFecTxEnable));
        prepareRead(super.getProperty(onuMaxDownstreamTrafficClassNumber));
        prepareRead(super.getProperty(ontServiceSubscription));
        prepareRead(super.getProperty(ontMulticastOperationProfileIndex));
        prepareRead(super.getProperty(ontMaxGemPayloadSize));
        prepareRead(super.getProperty(ontTr069MgrServerProfileIndex));
        prepareRead(super.getProperty(ontCfgCurrentConnectivityMode));
        prepareRead(super.getProperty(ontPowerScheddingProfileIndex));
        prepareRead(super.getProperty(ontCounterPmAdmin));
        // A one-element position array is handed to loadAll, matching the single index value this
        // bean exposes through getIndex(0).
        int[] indexPosition = {1};    //change index position here
        return loadAll(indexPosition);
    }

    /**
     * Queues the same nineteen columns as add but no rowStatus, so it writes values into an
     * existing row without changing its row status.
     */
    @Override
    public boolean modify() throws MibBeanException {
        prepareSave(getProperty(onuProfileName));
        prepareSave(getProperty(onuTypeProfileIndex));
        prepareSave(getProperty(onuUpstreamTrafficMappingType));
        prepareSave(getProperty(onuUpStreamTrafficMappingProfileIndex));
        prepareSave(getProperty(onuTcontVirtualPortBindingType));
        prepareSave(getProperty(onuTcontVirtualPortBindingProfileIndex));
        prepareSave(getProperty(onuPriorityRetrieveMode));
        prepareSave(getProperty(onuDscpMappingProfileIndex));
        prepareSave(getProperty(onuMaxUpstreamTrafficClassNumber));
        prepareSave(getProperty(onuMacLimit));
        prepareSave(getProperty(onuFecTxEnable));
        prepareSave(getProperty(onuMaxDownstreamTrafficClassNumber));
        prepareSave(getProperty(ontServiceSubscription));
        prepareSave(getProperty(ontMulticastOperationProfileIndex));
        prepareSave(getProperty(ontMaxGemPayloadSize));
        prepareSave(getProperty(ontTr069MgrServerProfileIndex));
        prepareSave(getProperty(ontCfgCurrentConnectivityMode));
        prepareSave(getProperty(ontPowerScheddingProfileIndex));
        prepareSave(getProperty(ontCounterPmAdmin));
        
        // Writes every queued column in this one save call, and its boolean result is returned
        // unchanged to the caller.
        return save();
    }

    /**
     * Queues the nineteen columns first and rowStatus last, so the new row's column values go out
     * in the same save call that asks for the row to be created.
     */
    @Override
    public boolean add() throws MibBeanException {
        prepareSave(getProperty(onuProfileName));
        prepareSave(getProperty(onuTypeProfileIndex));
        prepareSave(getProperty(onuUpstreamTrafficMappingType));
        prepareSave(getProperty(onuUpStreamTrafficMappingProfileIndex));
        prepareSave(getProperty(onuTcontVirtualPortBindingType));
        prepareSave(getProperty(onuTcontVirtualPortBindingProfileIndex));
        prepareSave(getProperty(onuPriorityRetrieveMode));
        prepareSave(getProperty(onuDscpMappingProfileIndex));
        prepareSave(getProperty(onuMaxUpstreamTrafficClassNumber));
        prepareSave(getProperty(onuMacLimit));
        prepareSave(getProperty(onuFecTxEnable));
        prepareSave(getProperty(onuMaxDownstreamTrafficClassNumber));
        prepareSave(getProperty(ontServiceSubscription));
        prepareSave(getProperty(ontMulticastOperationProfileIndex));
        prepareSave(getProperty(ontMaxGemPayloadSize));
        prepareSave(getProperty(ontTr069MgrServerProfileIndex));
        prepareSave(getProperty(ontCfgCurrentConnectivityMode));
        prepareSave(getProperty(ontPowerScheddingProfileIndex));
        prepareSave(getProperty(ontCounterPmAdmin));
        
        // RowStatus createAndGo
        super.setRowStatus(new Integer(4));
        // The value passed to setRowStatus must already be in place when this property is queued,
        // which is why the setRowStatus call comes first.
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * Only rowStatus is queued, so the column values held in this bean are not sent; the row is
     * chosen by the index in slot 0.
     */
    @Override
    public boolean delete() throws MibBeanException {
        // RowStatus destroy
        super.setRowStatus(new Integer(6));
        // The same literal name used in init and add, queued after setRowStatus so the destroy
        // value is the one saved.
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * Builds a label of the form name[index]; for a profile named p1 with index 3 the result is
     * p1[3].
     */
    @Override
    public String toString() {
        // The profile name must be non-null here, since the StringBuffer(String) constructor
        // throws NullPointerException on a null argument.
        StringBuffer sb = new StringBuffer(getOnuProfileName());
        // The index comes from slot 0, so a bean whose index was never set prints the name
        // followed by whatever getIndex(0) returns for an unset slot.
        sb.append("[").append(getOnuProfileIndex()).append("]");
        return sb.toString();
    }
    
}
