/*
 * Maps the rows of a GPON module temperature table onto SNMP bean properties. init registers each
 * column under its name with an OID and a type code, and position 0 of the bean's index holds the
 * module number. Getters and setters only read and write the cached property values. retrieve and
 * retrieveAll queue the four value columns before the framework loads them. Two display getters
 * turn the raw index and the raw change-time bytes into text through utility classes, and nothing
 * here writes back to the device.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.DateAndTimeUtil;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;

import java.util.Vector;

public class GponTemperatureTable extends SnmpMibBean {
	
 	/**
 	 * Property-name keys shared by init, the accessors and the retrieve methods; each must match
 	 * the key used when the column is registered in init.
 	 */
 	public static final String GponModuleEntityPhyFid = "GponModuleEntityPhyFid";
	public static final String GponTemperatureCurTemp = "GponTemperatureCurTemp";
	public static final String GponTemperatureHighMark = "GponTemperatureHighMark";
	public static final String GponTemperatureLowMark = "GponTemperatureLowMark";
	public static final String GponTemperatureLastChgTime = "GponTemperatureLastChgTime";
    public static final String GponTemperatureLastChgTimeDisplay = "GponTemperatureLastChgTimeDisplay";
	
	public GponTemperatureTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * Runs from the constructor, so every property exists before any accessor or retrieve call.
	 * The display entry has OID "." and is never queued for reading; its text comes from
	 * getGponTemperatureLastChgTimeDisplay instead.
	 */
	protected void init() {
		initProperty(GponModuleEntityPhyFid, new SnmpMibBeanProperty(GponModuleEntityPhyFid, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.5.1.1", (byte) 2));
		initProperty(GponTemperatureCurTemp, new SnmpMibBeanProperty(GponTemperatureCurTemp, ".1.3.6.1.4.1.40476.1.3.20.1.1.7.2.2.1.1", (byte) 2));
		initProperty(GponTemperatureHighMark, new SnmpMibBeanProperty(GponTemperatureHighMark, ".1.3.6.1.4.1.40476.1.3.20.1.1.7.2.2.1.2", (byte) 2));
		initProperty(GponTemperatureLowMark, new SnmpMibBeanProperty(GponTemperatureLowMark, ".1.3.6.1.4.1.40476.1.3.20.1.1.7.2.2.1.3", (byte) 2));
		initProperty(GponTemperatureLastChgTime, new SnmpMibBeanProperty(GponTemperatureLastChgTime, ".1.3.6.1.4.1.40476.1.3.20.1.1.7.2.2.1.4", (byte) 101));
		initProperty(GponTemperatureLastChgTimeDisplay, new SnmpMibBeanProperty(GponTemperatureLastChgTimeDisplay, ".", (byte) 4));
		}
	
	/**
	 * Formats index position 0 through GponModuleIndexUtil, so the index must be set or loaded
	 * first.
	 */
	public String getGponModuleEntityPhyFidDisplay() {
		return GponModuleIndexUtil.getModuleIndexDisplay2(getGponModuleEntityPhyFid());
	}
	
	/**
	 * Parses the raw bytes of the last-change column into a date object and returns its string
	 * form; the column must have been loaded by retrieve or retrieveAll.
	 */
	public String getGponTemperatureLastChgTimeDisplay() {
        return DateAndTimeUtil.createDateAndtime(getGponTemperatureLastChgTime()).toString();
    }
	
    /**
     * The module number is kept in the bean's index at position 0, not in the registered property
     * of the same name.
     */
    public Integer getGponModuleEntityPhyFid() {
    	 return (Integer) this.getIndex(0);
     }
     
     public void setGponModuleEntityPhyFid( Integer aUtsGponModuleEntityPhyFid) {
         this.setIndex(0, aUtsGponModuleEntityPhyFid);
     }
    
    /**
     * Returns the value cached by the last load or setter; nothing is fetched here, and a stored
     * value of another type would raise ClassCastException on the cast.
     */
    public Integer getGponTemperatureCurTemp() {
    	return ( Integer ) this.getProperty(GponTemperatureCurTemp).getValue();
    }

    public void setGponTemperatureCurTemp( Integer aUtsGponTemperatureCurTemp) {		
    	this.getProperty(GponTemperatureCurTemp).setValue(aUtsGponTemperatureCurTemp);	
    }

    public Integer getGponTemperatureHighMark() {
    	return ( Integer ) this.getProperty(GponTemperatureHighMark).getValue();
    }

    public void setGponTemperatureHighMark( Integer aUtsGponTemperatureHighMark) {		
    	this.getProperty(GponTemperatureHighMark).setValue(aUtsGponTemperatureHighMark);	
    }

    public Integer getGponTemperatureLowMark() {
    	return ( Integer ) this.getProperty(GponTemperatureLowMark).getValue();
    }

    public void setGponTemperatureLowMark( Integer aUtsGponTemperatureLowMark) {		
    	this.getProperty(GponTemperatureLowMark).setValue(aUtsGponTemperatureLowMark);	
    }

    public byte[] getGponTemperatureLastChgTime() {
    	return ( byte[] ) this.getProperty(GponTemperatureLastChgTime).getValue();
    }

    public void setGponTemperatureLastChgTime( byte[] aUtsGponTemperatureLastChgTime) {		
    	this.getProperty(GponTemperatureLastChgTime).setValue(aUtsGponTemperatureLastChgTime);	
    }
	
    /**
     * Reads one row addressed by the index set beforehand through setGponModuleEntityPhyFid. Only
     * the value columns are queued, since the index is not read as a property; returns the result
     * of load.
     */
    public boolean retrieve() throws MibBeanException {
		prepareRead( super.getProperty(GponTemperatureCurTemp) );
        prepareRead( super.getProperty(GponTemperatureHighMark) );
        prepareRead( super.getProperty(GponTemperatureLowMark) );
        prepareRead( super.getProperty(GponTemperatureLastChgTime) );
 		return load();	
 	}	
	
    /**
     * Queues the same four columns but hands them to loadAll, which returns the rows as a Vector
     * instead of filling this bean.
     */
    public Vector retrieveAll() throws MibBeanException {
		prepareRead( super.getProperty(GponTemperatureCurTemp) );
        prepareRead( super.getProperty(GponTemperatureHighMark) );
        prepareRead( super.getProperty(GponTemperatureLowMark) );
        prepareRead( super.getProperty(GponTemperatureLastChgTime) );
 		return loadAll(new int[]{1});
 	}	


}
