package com.fenterix.inms.topodb;

import java.util.Properties;
import java.util.Vector;

import com.fenterix.nms.topodb.ULManagedObject;
import com.fenterix.nms.topodb.ULTopoObject;

/**
 * Finds the managed objects of an IP address (for example the sender of a trap) in the
 * topology database.
 */
public class MiniMOCacheMgr
{
    private static final MiniMOCacheMgr instance = new MiniMOCacheMgr();

    public static MiniMOCacheMgr getInstance()
    {
        return instance;
    }

    /**
     * The MiniMOInfo of each managed object whose ipAddress is the address; empty when there is
     * none or the topology cannot be read.
     */
    public Vector getItems(String ipAddress)
    {
        Vector ret = new Vector();
        try
        {
            Properties match = new Properties();
            // Only objects whose ipAddress equals the address exactly are found. A null address
            // fails here and gives an empty result.
            match.setProperty(ULTopoObject.PROPNAME_IPADDRESS, ipAddress);
            Vector names = UTopoAPI.getAPI().getObjectNamesWithProps(match);
            for (int i = 0; names != null && i < names.size(); i++)
            {
                // A name whose object can no longer be read is skipped.
                ULManagedObject mo = UTopoAPI.getAPI().getByName((String) names.get(i));
                if (mo != null)
                {
                    ret.add(new MiniMOInfo(mo.getName(), mo.getType()));
                }
            }
        }
        catch (Exception e)
        {
            // An error part way through keeps the objects already found in the result.
            e.printStackTrace();
        }
        return ret;
    }
}
