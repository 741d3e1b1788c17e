/*
 * Implements ClientInfoMgr by forwarding every call, with its arguments and return value
 * unchanged, to another ClientInfoMgr held in theClientInfoMgr. That delegate may be a remote
 * stub, so any method here can throw RemoteException.
 */
package com.fenterix.nms.securitydb;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

/**
 * @see ClientInfoMgr
 */
public class ClientInfoFEImpl implements ClientInfoMgr
{

    /**
     * constructor
     */
    public ClientInfoFEImpl() throws RemoteException
    {
    }

    /**
     * constructor
     */
    public ClientInfoFEImpl(ClientInfoMgr fServer) throws RemoteException
    {
        // The no-argument constructor leaves theClientInfoMgr null, and with that form every
        // method here throws NullPointerException until same-package code sets the field; this
        // constructor sets the delegate at once.
        theClientInfoMgr = fServer;
    }

    public String test() throws RemoteException
    {
        // Each method below delegates the same way, with no caching, checks or conversion, and any
        // exception from the delegate propagates to the caller.
        return theClientInfoMgr.test();
    }

    public String getMODPanelName() throws RemoteException
    {
        return theClientInfoMgr.getMODPanelName();
    }

    public long getServerTime() throws RemoteException
    {
        return theClientInfoMgr.getServerTime();
    }

    public String getTopoApiClassName() throws RemoteException
    {
        return  theClientInfoMgr.getTopoApiClassName();
    }

    public boolean isShowLogRefColumn() throws RemoteException
    {
        return theClientInfoMgr.isShowLogRefColumn();
    }

    public boolean isAllowSessionTimeoutCheck() throws RemoteException
    {
        return  theClientInfoMgr.isAllowSessionTimeoutCheck();
    }

    public void setSecurityParams(SecurityParams param) throws RemoteException
    {
        theClientInfoMgr.setSecurityParams(param);
    }
    
    public void setSecurityParams(String sSessionKey, SecurityParams param) throws RemoteException 
	{
    	// Forwards to the delegate's matching two-argument overload and passes the session key on
    	// exactly as given, null included.
    	theClientInfoMgr.setSecurityParams(sSessionKey, param);
	}

    public SecurityParams getSecurityParams() throws RemoteException
    {
        return theClientInfoMgr.getSecurityParams();
    }

    public boolean isShowSessionType() throws RemoteException
    {
        return theClientInfoMgr.isShowSessionType();
    }

    public boolean isCustomMenuEnabled() throws RemoteException
    {
        return  theClientInfoMgr.isCustomMenuEnabled();
    }

    public List getSessionPopupMenu() throws RemoteException
    {
        return theClientInfoMgr.getSessionPopupMenu();
    }

    public Hashtable getCustomMenuBar() throws RemoteException
    {
        return theClientInfoMgr.getCustomMenuBar();
    }

    public Properties getPropertyOfOption() throws RemoteException {
      return theClientInfoMgr.getPropertyOfOption();
    }

    /**
     * reference to the remote server
     */
    ClientInfoMgr theClientInfoMgr;
}
