package com.fenterix.nms.util;

import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/* *******************************************************

	Description:
            Utility class to query system versions.

	Instance Variable Description:

            VERION_INFO_RESOURCE    resource file name containing verion information;
            STR_PLATFORM            name of Platform version;

************************************************************** */

public class VersionQuery{


    /**
     * No instances; every member is static.
     */
    private VersionQuery(){
    }

    static String VERION_INFO_RESOURCE = "com.fenterix.nms.resources.versioninfo";
    
    public final static String STR_PLATFORM = "Platform";
	
    /**
     * Does no setup and always reports success.
     */
    static boolean init(){
        return true;
    }

    /**
     * Returns null when no bundle is loaded; otherwise a Vector of every key the bundle and its
     * parents provide.
     */
    public static Vector getSystemIDs(){
        if(versionBundle==null)
            return null;
        Enumeration theKeys=versionBundle.getKeys();
        Vector rtnVec=new Vector();
        while(theKeys.hasMoreElements())
            rtnVec.addElement(theKeys.nextElement());
        return rtnVec;
    }

    /**
     * The same string comes back for every systemId, including null.
     */
    public static String getVersion(String systemId){
        return "UNMS";
    }

    private static ResourceBundle versionBundle =null;

}
