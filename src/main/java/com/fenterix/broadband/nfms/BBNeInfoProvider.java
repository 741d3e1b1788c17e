package com.fenterix.broadband.nfms;

import java.rmi.RemoteException;
import java.util.Properties;

import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.nfms.epi.neinfo.INeInfoProvider;
import com.fenterix.nfms.epi.neinfo.NeInfo;
import com.fenterix.nms.topodb.ULManagedObject;
import com.fenterix.nms.topodb.ULTopoObject;

/**
 * The NE information of a broadband NE, read from the topology database: its type, software
 * version (the "nodeVersion" property, else "swVersion"), display name, address and SNMP write
 * community, and its SNMP port as the user data "SnmpPort". An unknown managed object gives null.
 */
public class BBNeInfoProvider implements INeInfoProvider
{
    /**
     * Returns null both when the remote lookup fails and when no managed object has this name, so
     * callers cannot tell the two apart.
     */
    public NeInfo getNeInfo(String mo)
    {
        ULManagedObject obj;
        try
        {
            obj = UTopoAPI.getAPI().getByName(mo);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            return null;
        }
        if (obj == null)
        {
            return null;
        }
        Properties prop = obj.getProperties();
        String version = prop.getProperty("nodeVersion");
        // "nodeVersion" wins over "swVersion", and the version stays null when neither property is
        // set.
        if (version == null)
        {
            version = prop.getProperty("swVersion");
        }
        NeInfo info = new NeInfo(mo, obj.getType(), version);
        info.setMoDisplayName(obj.getDisplayName());
        if (obj instanceof ULTopoObject)
        {
            info.setIpAddress(((ULTopoObject) obj).getIpAddress());
            info.setWriteCommunity(((ULTopoObject) obj).getWriteCommunity());
            // A port of 0 or less counts as unset, so no "SnmpPort" user data is added and readers
            // keep their own default port.
            if (((ULTopoObject) obj).getSnmpport() > 0)
            {
                info.setUserData("SnmpPort", String.valueOf(((ULTopoObject) obj).getSnmpport()));
            }
        }
        return info;
    }
}
