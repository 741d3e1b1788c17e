/*
 * Answers remote status queries about the BE server by gathering values from the local host,
 * system properties, EmsBEServerUtil, FeListMaintainer, the security session manager and DBParams.
 * getServerDetails() collects them into one BeServer by calling this class's own getLocalTime()
 * and getFEServerList() and the logged-in user count. Failures are printed and swallowed, so
 * callers receive partly filled or default values instead of exceptions.
 */
package com.fenterix.nms.tools.monitor.beMngr.server;

import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.session.SessionInfoManager;
import com.fenterix.nms.tools.ems.util.EmsBEServerUtil;
import com.fenterix.nms.tools.monitor.beMngr.common.BeServer;
import com.fenterix.nms.tools.util.FeListMaintainer;

import java.io.File;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * Title:        BeServerDetailsImpl.java
 * Description:  Gets the BE server info and does coordination between client and BE server.
 */
public class BeServerDetailsImpl  extends UnicastRemoteObject
        implements BeServerDetails  {

    public BeServerDetailsImpl() throws RemoteException
    {
    }


    public BeServer getServerDetails()
    {
    	String hostName   = "";
    	String hostAddr   = "";

        try
        {
        	InetAddress            addr =  InetAddress.getLocalHost();
        	hostName = addr.getHostName();
        	hostAddr = addr.getHostAddress();
        	// The reported address is replaced by LiteContext's server host, while the name stays
        	// the local one. If getLocalHost() fails, both stay empty strings.
        	hostAddr = LiteContext.getServerHost();
        }
        catch(Exception ex)
        {
      	    ex.printStackTrace();
        }

        BeServer beServer = new BeServer();
        // All setters share one try block, so a failure partway leaves later fields at their
        // NmsInstance defaults. For example, a failure before the version step leaves the version
        // as "unknown".
        try
        {
            Properties prop = System.getProperties();

            beServer.setHost( hostAddr );
            beServer.setHostName( hostName );
            // Joins os.name and os.version with a space.
            beServer.setOsType( prop.getProperty("os.name") + " " + prop.getProperty("os.version") );
            beServer.setMode( EmsBEServerUtil.getMode() );
            beServer.setLocalTime( getLocalTime() );
            beServer.setUsersLoggedOn(getNumberOfLoggedInUsers());

            Vector vec = getFEServerList();
            // A null list, which getFEServerList() returns when FeListMaintainer fails, counts as
            // zero FE servers.
            if( vec == null || vec.size() ==0 )
            {
                beServer.setFEServerCount(0);
            }
            else
            {
                beServer.setFEServerCount( vec.size() );
            }
            
            
            // Without a server info API a fixed version string is used; otherwise the version
            // reads "<product name> v<product version>".
            if (ScoaAPI.getApiFactory().getServerInfoAPI() == null)
            {              
                beServer.setVersion("iPlatform v3.1.0");
            }			    
            else
            {
                beServer.setVersion(ScoaAPI.getApiFactory().getServerInfoAPI().getProductName()+" v"+    ScoaAPI.getApiFactory().getServerInfoAPI().getProductVersion());
            }
            
       }
       catch (Exception ex)
       {
        	ex.printStackTrace();
       }

       return beServer;
    }

    /** Method to get the execution mode of the server */
    public String getMode()
    {
        return EmsBEServerUtil.getMode();
    }

    /** Method to set the execution mode on the server */
    public void setMode(String newMode)
    {
        EmsBEServerUtil.setMode(newMode);
    }

    /** Method to get the local time on the server */
    public String getLocalTime()
    {
        // Formatted by Date.toString() in the server JVM's default time zone.
        Date date = new Date();
        return date.toString();
    }

    public Vector getFEServerList()
    {
    	Vector feVec = null;

    	try
    	{

    		// feVec stays null if this throws.
    		feVec = FeListMaintainer.getUpdatedFEList();
    	}
    	catch (Exception ex)
    	{
    		ex.printStackTrace();
        }
    	return feVec;
    }

    /**
     * Returns -1 when SMMgrBE is not in the registry or reading the sessions fails, so -1 means
     * unknown rather than zero users; getServerDetails() stores that value as is.
     */
    private int getNumberOfLoggedInUsers()
    {
            int noOfUsers = -1;
            try
        {
                SMMgr smMgr = (SMMgr)LiteContext.getLocalRepository().lookupObjectInRegistry("SMMgrBE");
                if (smMgr == null) 
                {
                    System.err.println("SMMgrBEImpl.theSMMgrBE was not initialized");
                    return noOfUsers;
                }
                
                SessionInfoManager sessionInfoManager = smMgr.getSessionInfoManager();
                List list = sessionInfoManager.readSessionInfos();
                noOfUsers = list.size();

        }
        catch(Exception ex)
        {
                ex.printStackTrace();
        }
        return noOfUsers;
    }


    public Properties getDBInfo() {

        Properties prop=new Properties();
        // isEmpty stays true only if DBParams.getParams() fails, in which case it is the only key
        // returned.
        prop.setProperty("isEmpty", "true") ;

        try {

            String dbParsmFile="."+File.separator+"conf"+File.separator+"database_params.conf";

            DBParams dbParser=DBParams.getParams();

            // From here on isEmpty is false, so a failure in a later getter leaves the result
            // marked filled with some keys missing. The two connection counts are turned into
            // strings by concatenation.
            prop.setProperty("isEmpty", "false") ;
            prop.setProperty("ip", dbParser.getHostname()) ;
            prop.setProperty("port", dbParser.getDatabasePort()) ;
            prop.setProperty("dbName", dbParser.getDatabasename()) ;
            prop.setProperty("userName", dbParser.getUsername()) ;
            prop.setProperty("transConn", dbParser.getMaxTransactionConnection()+"") ;
            prop.setProperty("nonTransConn", dbParser.getMaxConnection()+"") ;
            prop.setProperty("driver", dbParser.getDriverType() ) ;

        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return prop;
}
}
