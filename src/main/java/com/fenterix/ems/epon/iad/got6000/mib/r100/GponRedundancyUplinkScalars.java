/*
 * Groups three uplink redundancy scalars, Conf, Status and Protection, which retrieve() reads
 * together in one load. modify() always prepares Conf and adds Protection only when Conf is 1,
 * then calls save() once. Status is never prepared for saving, so its setter changes only the
 * value held in the bean.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * 
 * Provides the generalized operation for scalars.
 *
 */
public class GponRedundancyUplinkScalars extends SnmpMibBean {
    
    public static final String GponRedundancyUplinkConf = "GponRedundancyUplinkConf";
    /**
     * Has a setter, but modify() never passes this property to prepareSave.
     */
    public static final String GponRedundancyUplinkStatus = "GponRedundancyUplinkStatus";
    public static final String GponRedundancyUplinkProtection = "GponRedundancyUplinkProtection";
    
    public GponRedundancyUplinkScalars(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }
    
    protected void init() {  
        initProperty(GponRedundancyUplinkConf, new SnmpMibBeanProperty(GponRedundancyUplinkConf, ".1.3.6.1.4.1.40476.1.3.20.1.1.3.2.1.1", (byte) 2));
        initProperty(GponRedundancyUplinkStatus, new SnmpMibBeanProperty(GponRedundancyUplinkStatus, ".1.3.6.1.4.1.40476.1.3.20.1.1.3.2.1.2", (byte) 2));
        initProperty(GponRedundancyUplinkProtection, new SnmpMibBeanProperty(GponRedundancyUplinkProtection, ".1.3.6.1.4.1.40476.1.3.20.1.1.3.2.1.3", (byte) 2));
    }
        
    public Integer getGponRedundancyUplinkConf() {
        return (Integer) getProperty(GponRedundancyUplinkConf).getValue();
    }

    public void setGponRedundancyUplinkConf(Integer aUtsGponRedundancyUplinkConf) {
        getProperty(GponRedundancyUplinkConf).setValue(aUtsGponRedundancyUplinkConf);
    }
        
    public Integer getGponRedundancyUplinkStatus() {
        return (Integer) getProperty(GponRedundancyUplinkStatus).getValue();
    }

    public void setGponRedundancyUplinkStatus(Integer aUtsGponRedundancyUplinkStatus) {
        getProperty(GponRedundancyUplinkStatus).setValue(aUtsGponRedundancyUplinkStatus);
    }
        
    public Integer getGponRedundancyUplinkProtection() {
        return (Integer) getProperty(GponRedundancyUplinkProtection).getValue();
    }

    public void setGponRedundancyUplinkProtection(Integer aUtsGponRedundancyUplinkProtection) {
        getProperty(GponRedundancyUplinkProtection).setValue(aUtsGponRedundancyUplinkProtection);
    }

     public boolean retrieve() throws MibBeanException {
        // All three scalars are prepared before the single load() call, so one retrieve()
        // refreshes them together.
        prepareRead(super.getProperty(GponRedundancyUplinkConf));
        prepareRead(super.getProperty(GponRedundancyUplinkStatus));
        prepareRead(super.getProperty(GponRedundancyUplinkProtection));        
        return load();
    }
        
    public boolean modify() throws MibBeanException {
        // Conf is prepared first because the branch below reads its current value to decide
        // whether Protection joins the save.
        prepareSave(getProperty(GponRedundancyUplinkConf));
        // protection is only written when redundancy is enabled
        if (getGponRedundancyUplinkConf().intValue() == 1) {
        	prepareSave(getProperty(GponRedundancyUplinkProtection));
        }
        // One save() call writes whatever was prepared above, which is one or two properties
        // depending on Conf.
        return save();
    }
    
}
