/*
 * Holds the client's connection settings in one shared static Properties object; each getter falls
 * back to a default when its key is absent. The host and port getters build RMI lookup names, so
 * settings must be stored before getAPI, getBEAPI or the cached API getters are called. The
 * front-end host falls back to the back-end host when it is unset. The authorization and
 * operation-log APIs are looked up lazily through getAPI and then cached. The class also has
 * screen helpers for centering a window and for maximizing a frame by a synthetic click.
 */
package com.fenterix.client.util;

import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.UserOPLogMgr;
import com.fenterix.nms.securitydb.AuthMgr;
import com.fenterix.util.Debugger;

import java.awt.AWTException;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

import javax.naming.NamingException;
import javax.swing.JFrame;

public class NmsClientUtil
{
    /**
     * Keys under which each setting is stored in clientBasicProperties; the getters below read
     * through these same fields.
     */
    public static String HOSTNAME = "HOSTNAME";
    public static String RMIPORT = "RMIPORT";
    public static String USERNAME = "USERNAME";
    public static String PASSWORD = "PASSWORD";
    public static String WEB_SERVER_PORT = "WEB-SERVER-PORT";
    public static String LANGUAGE = "LANGUAGE";
    public static String COUNTRY = "COUNTRY"; 
    public static String HOSTADDRESS = "HOSTADDRESS";  // for self IP address explictily set
    public static String FE_HOST = "FE_HOST";

    public static void setBasicProperties(Properties p)
    {
	// Stores the caller's object itself, so later setter calls write into that same Properties
	// instance.
	clientBasicProperties = p;
    }

    public static Properties getBasicProperties()
    {
	return clientBasicProperties;
    }

    // looks up the named API on the BE host
    public static Remote getBEAPI(String apiName) throws
	NotBoundException, RemoteException, MalformedURLException, NamingException
    {
	// With hostname "hostA", port unset and apiName "AuthMgr", this builds "//hostA:1099/AuthMgr",
	// using the back-end host rather than the front-end host.
	String rmiStr="//"+getBEHost()+":"+getRMIPort()+ "/" +apiName;
	Debugger.printInfo("Now ready to lookup BE's API:"+rmiStr);
	return Naming.lookup(rmiStr);
    }

    public static Remote getAPI(String apiName) throws NotBoundException, RemoteException, MalformedURLException, NamingException
    {
	// Same lookup as getBEAPI, but against getFEHost, which falls back to the back-end host when
	// FE_HOST is unset.
	String rmiStr="//" + getFEHost() + ":" + getRMIPort()+"/"+ apiName;
	Debugger.printInfo("Now ready to lookup:"+rmiStr);
	return Naming.lookup(rmiStr);
    }

    public static void setBEHost(String name)
    {
	clientBasicProperties.put(HOSTNAME,name);
    }

    public static void setFEHost(String feHost)
    {
        clientBasicProperties.put(FE_HOST, feHost);
    }

    public static void setRMIPort(int iPort)
    {
	// The port is stored as text and parsed back in getRMIPort, so a value put there by other
	// means must be numeric or getRMIPort throws NumberFormatException.
	clientBasicProperties.put(RMIPORT,iPort+"");
    }

    public static void setUser(String suser)
    {
	clientBasicProperties.put(USERNAME,suser);
    }

    public static void setPassword(String pw)
    {
	clientBasicProperties.put(PASSWORD,pw);
    }

    public static void setWebPort(String  port)
    {
	clientBasicProperties.put(WEB_SERVER_PORT,port);
    }

    public static String getWebPort()
    {
	// With no web port set, the port defaults to "9999".
	return clientBasicProperties.getProperty(WEB_SERVER_PORT, "9999");
    }

    public static Locale getLocale()
    {
	// With neither value set, the locale is zh_CN, from the defaults of the two getters below.
	return new Locale(getLanguage(), getCountry());
    }
    
    public static void setLanguage(String s)
    {
	clientBasicProperties.put(LANGUAGE,s);
    }
    
    public static void setCountry(String s)
    {
	clientBasicProperties.put(COUNTRY,s);
    }
    
    public static String getLanguage()
    {
	Object obj=clientBasicProperties.get(LANGUAGE);
	if (obj!=null)
	    return obj+"";
	else
	    return "zh";
    }
    
    public static String getCountry()
    {
	Object obj=clientBasicProperties.get(COUNTRY);
	if(obj!=null)
	    return obj+"";
	else
	    return "CN";
    }

    public static String getBEHost()
    {
	Object obj=clientBasicProperties.get(HOSTNAME);
	if (obj!=null)
	    return obj+"";
	else
	    return "localhost";
    }

    public static String getFEHost()
    {
        // The value is cast rather than converted with +"" as the other getters do, so FE_HOST
        // must hold a String.
        String host = (String)clientBasicProperties.get(FE_HOST);
        if(host != null)
            return host;
        else
            return getBEHost();
    }

    public static int getRMIPort()
    {
	Object obj=clientBasicProperties.get(RMIPORT);
	if (obj!=null)
	    return Integer.parseInt(obj+"");
	return 1099;
    }
    
    public static String getUser()
    {
	Object obj=clientBasicProperties.get(USERNAME);
        if (obj!=null)
	    return obj+"";
	return "root";
    }
    
    public static String getPassword()
    {
	Object obj=clientBasicProperties.get(PASSWORD);
        if (obj!=null)
	    return obj+"";
	return "public";
    }
    
    public static String getLocalIPAddress()
    {
	Object obj=clientBasicProperties.get(HOSTADDRESS);
        if (obj!=null)
	    return obj+"";
	return "localhost";
    }

    public static URL getDocumentBase()
    {
	try
	{
	    return new URL("http://" + getFEHost() + ":" + getWebPort() + "/");
	}
	catch(Exception e)
	{	    
	    e.printStackTrace();
	    return null;
	}
    }

    public static void centerWindow(Component component) {
        if(component == null) return;
        Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
        int comWidth = component.getWidth();
        int comHeight = component.getHeight();
        // An unsized component is treated as 200 by 200. On a 1920x1080 screen it is placed at
        // (860, 440); a component larger than the screen gets negative coordinates.
        if(comWidth == 0) comWidth = 200; // default value
        if(comHeight == 0) comHeight = 200; // default value
        Point point = new Point((scrSize.width - comWidth)/2 ,
           (scrSize.height - comHeight)/2);
        component.setLocation(point);
     }

    ////like mouse clicking the Maximize Button on the right-corner of top-frame
    public static void maximizeFrame(JFrame frame) {
        try {
            // Moves the real mouse pointer to 30 pixels left of the frame's right edge and 5 below
            // its top, then presses and releases the left button. This relies on the title-bar
            // button layout, and the frame must be showing so its screen location can be read.
            Robot robot = new Robot();
            Point p = frame.getLocationOnScreen();
            Dimension s = frame.getSize();
            //click on the Maximize Button
            robot.mouseMove(p.x+s.width-30,p.y+5);
            robot.mousePress(InputEvent.BUTTON1_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_MASK);
        } catch(AWTException ae) {
            ae.printStackTrace();
        }
    }


    private static AuthMgr thePermissionChecker = null;
    private static UserOPLogMgr theUserOPLogMgr = null;

    public static AuthMgr getAuthMgrAPI()
    {
	// Until a lookup succeeds, each call tries getAPI again; a failure is printed and null is
	// returned.
	if (thePermissionChecker == null)
	{
	    try
	    {
		thePermissionChecker = (AuthMgr) getAPI("AuthMgr");
	    }
	    catch (Exception exx)
	    {
		exx.printStackTrace();
	    }
	}

	return thePermissionChecker;
    }

    public static UserOPLogMgr getUserOPLogAPI()
    {
	if (theUserOPLogMgr==null)
	{
	    try
	    {
		// Looks up the log manager once and caches only its user-operation sub-API; on failure the
		// field stays null and the next call retries.
		theUserOPLogMgr = ((LogMgr) getAPI("LogFEMgr")).getUserOPLogMgrAPI();
	    }
	    catch (Exception exx)
	    {
		exx.printStackTrace();
	    }
	}
	return theUserOPLogMgr;
    }

    public static void writeUserOPLog(String operateobj, String operation, String notation, short logStatus)
    {
	// Each entry gets fixed level 5. The local address and host name keep these defaults if
	// resolving the local host fails.
	int level = 5;
	String ip = " 127.0.0.1";
	String hostName = "localhost";

	try
	{
	    ip = InetAddress.getLocalHost().getHostAddress();
	    hostName = InetAddress.getLocalHost().getHostName();
	}
	catch (Exception exx)
	{
	    exx.printStackTrace();
	}

	String username = UTopoUIContext.getInstance().getLoginUserName();
	Date logTime = new Date(System.currentTimeMillis());
	UserOPLog log = new com.fenterix.nms.logdb.UserOPLog(level,	ip, hostName,	username, operateobj,	operation, notation);
	log.setTime(logTime);
	log.setLogStatus(logStatus);

	try
	{
	    // A null API from a failed lookup, or a remote error, is caught and printed, so logging
	    // never throws to the caller.
	    getUserOPLogAPI().log(log);
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
    }

    public static boolean checkPermission(String userName, String privilege)
    {
	try
	{
	    // Any failure, including a lookup that left the API null, is caught and answered with
	    // false, so errors deny the privilege.
	    return getAuthMgrAPI().getAuthorizationMgrAPI().isAuthorized(userName, privilege);
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	    return false;
	}
    }

    ///////////////////////////////////////////////////////
    //
    //      DATA MEMBERS
    //
    ///////////////////////////////////////////////////////

    protected static Properties clientBasicProperties = new Properties();
}
