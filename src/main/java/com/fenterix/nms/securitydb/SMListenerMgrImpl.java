/*
 * Server-side SMListenerMgr that keeps listeners in one static Vector. getInstance creates the
 * single instance on first call and builds the logger if it is still null. getListenerList returns
 * that Vector itself, so the notifier's deregistrations shrink the very list it is looping over.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;

import java.rmi.RemoteException;
import java.util.Vector;

public class SMListenerMgrImpl implements SMListenerMgr
{
	   static ULogger logger = ULoggerUtil.getLogger("SecurityManager");
    private static SMListenerMgrImpl smapi = null;
    private static Vector vListener = new Vector();

    public static SMListenerMgrImpl getInstance()
    {
        if(smapi==null)
        {
            smapi = new SMListenerMgrImpl();
            if( logger==null )
			{
				ULoggerUtil.init(ULPureUtils.rootDir);
				logger = ULoggerUtil.getLogger("SecurityManager");
			}
        }
        return smapi;
    }
    
    public void registerListener(SMListener smE)
    throws RemoteException
    {
	    logger.debug("Register the listener!");
        // Duplicates are not checked, so a listener registered twice is called twice per event;
        // removeElement takes out only the first copy.
        vListener.addElement(smE);
    }
    
    public void deregisterListener(SMListener smE)
    throws RemoteException
    {
        vListener.removeElement(smE);
    }

    public Vector getListenerList()
    throws RemoteException
    {
        // The live Vector is returned, not a copy.
        return vListener;
    }
}
