/*
 * Reads real-time performance counter values from a network element over SNMP. getValues looks the
 * element up by name in the topology database and builds an SNMP target from its address, port and
 * read community. It then issues one SNMP GET per requested OID instance and maps each instance to
 * its value as a string, rewriting port instances to an ifIndex-based OID first. Counter reset and
 * monitor maintenance only return success or a new, empty result.
 */
package com.fenterix.em.broadband.got6000.realtime;

import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.inms.upm.common.job.entities.SnmpProperty;
import com.fenterix.inms.upm.common.omcinterface.RealTimeIntf;
import com.fenterix.inms.upm.common.realtime.PMCounters;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.inms.upm.common.realtime.PMOidInstance;
import com.fenterix.nms.topodb.ULManagedObject;
import com.fenterix.snmp.beans.SnmpTarget;
import com.fenterix.snmp.snmp2.DefaultSnmpException;
import com.fenterix.snmp.snmp2.SnmpCounter64;
import com.fenterix.snmp.snmp2.SnmpOID;
import com.fenterix.snmp.snmp2.SnmpVar;
import com.fenterix.util.misc.OperationResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class RTMIntfImpl implements RealTimeIntf
{

    /**
     * Reset counter; always reports success.
     *
     * @param pmc        PMCounters
     * @param countersId String
     * @return boolean
     */
    public boolean resetCounter(PMCounters pmc, String countersId)
    {
        return true;
    }

    /**
     * maintain real-time monitor
     *
     * @param operationId int
     * @param monitor     PMMonitor
     * @return OperationResult
     */
    public OperationResult maintainRealtimeMonitor(int operationId, PMMonitor monitor) throws
        Exception
    {
        return new OperationResult();
    }

    /**
     * 获取监控点的值
     *
     * @return Map
     *         <PMOidInstance,String>
     */
    public Map getValues(PMCounters counters)
    {
    	Map <PMOidInstance, String > rtnMap = new HashMap <PMOidInstance, String >();
    	
    	String neName = counters.getNEName();
    	
        try
        {            
            // An element unknown to the topology database yields an empty map.
            SnmpProperty property = RTMIntfImpl.getNeSnmpProperty(neName);
            
            if(property==null)
            	return rtnMap;        
            
            List oidList = counters.getOidInstanceList();
            
            SnmpTarget snmpTarget = this.getSnmpTarget(property);            
            
            PMOidInstance oidInstance = null;
            String oid = null, value = null;
            
            // Each instance gets its own entry; a GET that fails with an SNMP error stores null
            // under that key. Any other exception leaves the loop through the outer catch, so the
            // map holds only the instances read so far.
            for(Object object : oidList)
            {
            	oidInstance = (PMOidInstance)object;
            	oid = RTMIntfImpl.getSnmpOid(oidInstance);
            	
            	try
            	{
            		value = this.getValue(oid, snmpTarget);
            	}
            	catch(DefaultSnmpException e)
            	{
            		e.printStackTrace();
            		value = null;
            	}
            	finally
            	{
            		// The target is released after every GET, whether or not it succeeded, and the
            		// same target is used again for the next OID.
            		snmpTarget.releaseResources();
            	}
            	
            	rtnMap.put(oidInstance, value);            	    	
            }                    	
        }
        catch(Exception ex)
        {
        	ex.printStackTrace();
        }
           
        return rtnMap;
    }

	private static SnmpProperty getNeSnmpProperty(String neName) throws Exception
    {
        ULManagedObject mo;
        // A name with no managed object makes this return null.
        mo = UTopoAPI.getAPI().getByName(neName);
        
        if (mo != null)
        {
            Properties properties = mo.getProperties();
            
            // The port is the element's SNMP port setting (161, the standard port, when unset).
            return new SnmpProperty(
	        		properties.getProperty("ipAddress"),			//EMS地址
	        		Integer.parseInt(properties.getProperty("SnmpPort", "161")),	//端口号					
	        		properties.getProperty("readCommunity"),		//读Community					
	        		properties.getProperty("writeCommunity") 		//写Community       
            );
        }

        return null;
    }
	
	/**
	 * The OID to read: a port, named by its levels below the NE ("chassis-slot-board-port"), is
	 * read at the ifIndex of its slot's Ethernet port, as the PM job reads it; any other instance
	 * (the NE's "0") as it is appended to the item's OID.
	 */
	private static String getSnmpOid(PMOidInstance oidInstance)
	{
		String[] levels = oidInstance.getInstance().split("-");
		if(levels.length != 4)
			return oidInstance.getOid();
		String oid = oidInstance.getOid();
		// The OID must end with the instance text, since exactly that many trailing characters are
		// cut off. For instance "0-2-1-4" (7 characters), the last 7 characters are replaced by
		// the ifIndex that getCfgIfIndex gives for "2/4" and "Ethernet", built from levels 1 and
		// 3.
		return oid.substring(0, oid.length() - oidInstance.getInstance().length())
			+ GponIfIndexUtil.getCfgIfIndex(levels[1] + "/" + levels[3], "Ethernet");
	}
	
	private String getValue(String oid, SnmpTarget snmpTarget) throws DefaultSnmpException
	{
	    SnmpVar valueTemp = null;
	    Object value = null;
	      
	    // A null result makes getTypeString throw inside the try below, so the method then returns
	    // null.
	    valueTemp = snmpTarget.snmpGet(new SnmpOID(oid));
	    
	    try
	    {
	    	//COUNTER64 values are formatted as a decimal string
	    	if(valueTemp.getTypeString().equals("COUNTER64"))
	    	{
	    	    SnmpCounter64 counter = (SnmpCounter64)valueTemp;
				// Radix 10 gives the full unsigned counter as decimal digits.
				value = counter.toString(10);
	    	}
	    	else
	    	    value = valueTemp.getVarObject(); 				
	    }
	    catch(Exception ex)
	    {
	    	ex.printStackTrace();
	    }
	    
	    return value != null ? value.toString() : null;
	}
	
	private SnmpTarget getSnmpTarget(SnmpProperty property)
	{		
		// Only the read community is set, because this target is used only for GETs.
		SnmpTarget snmpTarget = new SnmpTarget();
	    snmpTarget.setTargetHost(property.getSnmpAddress());
	    snmpTarget.setTargetPort(property.getSnmpPort());
	    snmpTarget.setCommunity(property.getReadCommunity());
	    
	    return snmpTarget;
	}
}
