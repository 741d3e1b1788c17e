/*
 * Looks up a managed object by name through the topology API and reads its properties, either to
 * resolve the node address or to build an SNMP proxy. buildProxy calls getNodeAddress, which
 * repeats the same lookup. Both methods print any exception and return null, as they also do for
 * an unknown name.
 */
package com.fenterix.ems.fm.common;

import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.nms.topodb.ULManagedObject;

import java.util.Properties;

public class SyncHelper
{

    public SyncHelper()
    {
    }

    public static ISnmpProxy buildProxy(String moName)
    {
        try
        {
            ULManagedObject moInstance = UTopoAPI.getAPI().getByName(moName);
            if(moInstance == null)
                return null;
            // The address comes from the "nodeAddr" property, falling back to "ipAddress", and may
            // still be null when it reaches SnmpParameter.
            String nodeAddress = getNodeAddress(moName);
            SnmpParameter parameter = new SnmpParameter(nodeAddress);
            parameter.setReadCommunity(moInstance.getProperties().getProperty("readCommunity", "public"));
            // Defaults are community "public" and port 161. A non-numeric port throws
            // NumberFormatException, which the catch below turns into a null result.
            parameter.setTargetPort(Integer.parseInt(moInstance.getProperties().getProperty("SnmpPort", "161")));
            return new SnmpProxy(parameter);
        }
        catch(Exception ex)
        {
            ex.printStackTrace(System.err);
        }
        return null;
    }

    public static String getNodeAddress(String nodeName)
    {
        String nodeAddr = null;
        try
        {
            ULManagedObject moInstance = UTopoAPI.getAPI().getByName(nodeName);
            if(moInstance != null)
            {
                Properties prop = moInstance.getProperties();
                nodeAddr = prop.getProperty("nodeAddr");
                if(nodeAddr == null)
                    nodeAddr = prop.getProperty("ipAddress");
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return nodeAddr;
    }
}
