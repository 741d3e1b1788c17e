/*
 * Maps one row of a GPON module inventory table onto named SNMP properties, each tied to a column
 * OID, and adds display getters on top of them. The row key sits in index slot 0 and is read and
 * written through the PhyFid accessors. retrieve and retrieveAll first pass the six inventory
 * columns to prepareRead and then call load or loadAll. Most string getters turn a null or a
 * literal "(null)" value into "N/A". The manufacture date is kept as raw bytes and becomes text
 * only when getGponInventoryManDateDisplay is called.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.DateAndTimeUtil;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;

import java.util.Vector;

public class GponModuleBaseInventoryTable extends SnmpMibBean {
    public static final String GponModuleEntityPhyFid         = "GponModuleEntityPhyFid";
    public static final String GponModuleInventoryManFac      = "GponModuleInventoryManFac";
    public static final String GponModuleInventoryManDate     = "GponModuleInventoryManDate";
    public static final String GponModuleInventoryPartNo      = "GponModuleInventoryPartNo";
    public static final String GponModuleInventorySN          = "GponModuleInventorySN";
    public static final String GponModuleInventorySpecId      = "GponModuleInventorySpecId";
    public static final String GponModuleInventoryVersion     = "GponModuleInventoryVersion";
    /**
     * GponFidDisplay and GponInventoryManDateDisplay are registered with the OID "." and are not
     * passed to prepareRead in this class; the readable text comes from
     * getGponModuleEntityPhyFidDisplay and getGponInventoryManDateDisplay.
     */
    public static final String GponFidDisplay = "GponFidDisplay";
    public static final String GponInventoryManDateDisplay = "GponInventoryManDateDisplay";

    public GponModuleBaseInventoryTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        // init has to run before any property accessor, because each getter and setter except the
        // index ones looks up a property by the name registered there.
        init();
    }

    /**
     * Each property pairs a name with a column OID and a type byte. The name is the key that
     * getProperty uses later, so the string constants and these registrations must stay in step.
     */
    protected void init() {
        initProperty(GponModuleEntityPhyFid, new SnmpMibBeanProperty(
                        GponModuleEntityPhyFid,
                        ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.5.1.1",
                        (byte) 2));
        initProperty(GponModuleInventoryManFac, new SnmpMibBeanProperty(
                        GponModuleInventoryManFac,
                        ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.5.1.2",
                        (byte) 4));
        initProperty(GponModuleInventoryManDate, new SnmpMibBeanProperty(
                        GponModuleInventoryManDate,
                        ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.5.1.3",
                        (byte) 101));
        initProperty(GponModuleInventoryPartNo, new SnmpMibBeanProperty(
                        GponModuleInventoryPartNo,
                        ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.5.1.4",
                        (byte) 4));
        initProperty(GponModuleInventorySN, new SnmpMibBeanProperty(
                        GponModuleInventorySN,
                        ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.5.1.5",
                        (byte) 4));
        initProperty(GponModuleInventorySpecId, new SnmpMibBeanProperty(
                        GponModuleInventorySpecId,
                        ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.5.1.6",
                        (byte) 4));
        initProperty(GponModuleInventoryVersion, new SnmpMibBeanProperty(
                        GponModuleInventoryVersion,
                        ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.5.1.7",
                        (byte) 4));
        initProperty(GponFidDisplay, new SnmpMibBeanProperty(
                GponFidDisplay,
                ".",
                (byte) 4));
        initProperty(GponInventoryManDateDisplay, new SnmpMibBeanProperty(
                GponInventoryManDateDisplay,
                ".",
                (byte) 4));
    }
    
    /**
     * Builds the date text from the raw GponModuleInventoryManDate bytes through DateAndTimeUtil.
     * Any exception thrown during the conversion or by toString is swallowed, and "N/A" is
     * returned instead.
     */
    public String getGponInventoryManDateDisplay() {
    	try{
    	return DateAndTimeUtil.createDateAndtime(getGponModuleInventoryManDate()).toString();
    	}catch (Exception e){
    		// unreadable date: fall through to "N/A"
    	}
    	return "N/A";
    }
    
    public String getGponModuleEntityPhyFidDisplay(){
    	// Passes the Integer in index slot 0 to GponModuleIndexUtil.getModuleIndexDisplay2 and
    	// returns its text unchanged.
    	return GponModuleIndexUtil.getModuleIndexDisplay2(getGponModuleEntityPhyFid());
    }

    public Integer getGponModuleEntityPhyFid() {
        // The row key is read from index slot 0, not from the GponModuleEntityPhyFid property, and
        // the cast requires an Integer to have been stored there.
        return (Integer) getIndex(0);
    }

    public void setGponModuleEntityPhyFid(Integer aUtsGponModuleEntityPhyFid) {
        setIndex(0, aUtsGponModuleEntityPhyFid);
    }

    public String getGponModuleInventoryManFac() {
        String re = (String) getProperty(GponModuleInventoryManFac).getValue();
        // Both a Java null and the literal text "(null)" map to "N/A", so this getter never
        // returns either of them; PartNo, SN and Version follow the same rule.
        if(re == null || re.equals("(null)")){
        	return "N/A";
        }else{
        	return re;
        }
    }

    public void setGponModuleInventoryManFac(String aUtsGponModuleInventoryManFac) {
        getProperty(GponModuleInventoryManFac).setValue(aUtsGponModuleInventoryManFac);
    }

    public byte[] getGponModuleInventoryManDate() {
        // Returns the raw bytes unconverted; getGponInventoryManDateDisplay gives the readable
        // form.
        return ((byte[]) getProperty(GponModuleInventoryManDate).getValue());
    }

    public void setGponModuleInventoryManDate(byte[] aUtsGponModuleInventoryManDate) {
        getProperty(GponModuleInventoryManDate).setValue(aUtsGponModuleInventoryManDate);
    }

    public String getGponModuleInventoryPartNo() {
    	String re= (String) getProperty(GponModuleInventoryPartNo).getValue();
    	if(re == null || re.equals("(null)")){
    		return "N/A";
    	}else{
    		return re;
    	}
    }

    public void setGponModuleInventoryPartNo(String aUtsGponModuleInventoryPartNo) {
        getProperty(GponModuleInventoryPartNo).setValue(aUtsGponModuleInventoryPartNo);
    }

    public String getGponModuleInventorySN() {
        String re = (String) getProperty(GponModuleInventorySN).getValue();
        if(re == null || re.equals("(null)")){
        	return "N/A";
        }else{
        	return re;
        }
    }

    public void setGponModuleInventorySN(String aUtsGponModuleInventorySN) {
        getProperty(GponModuleInventorySN).setValue(aUtsGponModuleInventorySN);
    }

    public String getGponModuleInventorySpecId() {
        // Unlike the other string getters, this one returns the stored value as it is, so null or
        // "(null)" can reach the caller.
        return (String) getProperty(GponModuleInventorySpecId).getValue();
    }

    public void setGponModuleInventorySpecId(String aUtsGponModuleInventorySpecId) {
        getProperty(GponModuleInventorySpecId).setValue(aUtsGponModuleInventorySpecId);
    }

    public String getGponModuleInventoryVersion() {
        String re = (String) getProperty(GponModuleInventoryVersion).getValue();
        
        if(re == null || re.equals("(null)")){
        	return "N/A";
        }else{
        	return re;
        }
        
    }

    public void setGponModuleInventoryVersion(String aUtsGponModuleInventoryVersion) {
        getProperty(GponModuleInventoryVersion).setValue(aUtsGponModuleInventoryVersion);
    }

    /**
     * The six inventory columns are passed to prepareRead before super.load(), and load's boolean
     * is returned. The index property and the two display properties are not among them.
     */
    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(GponModuleInventoryManFac));
        prepareRead(super.getProperty(GponModuleInventoryManDate));
        prepareRead(super.getProperty(GponModuleInventoryPartNo));
        prepareRead(super.getProperty(GponModuleInventorySN));
        prepareRead(super.getProperty(GponModuleInventorySpecId));
        prepareRead(super.getProperty(GponModuleInventoryVersion));
        return super.load();
    }

    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponModuleInventoryManFac));
        prepareRead(super.getProperty(GponModuleInventoryManDate));
        prepareRead(super.getProperty(GponModuleInventoryPartNo));
        prepareRead(super.getProperty(GponModuleInventorySN));
        prepareRead(super.getProperty(GponModuleInventorySpecId));
        prepareRead(super.getProperty(GponModuleInventoryVersion));
        // retrieveAll prepares the same six columns as retrieve, so a new column must be added to
        // both lists. The resulting Vector comes straight from loadAll.
        int[] noDeletedCheckIndex = {1};
        return super.loadAll(noDeletedCheckIndex);
    }

}
