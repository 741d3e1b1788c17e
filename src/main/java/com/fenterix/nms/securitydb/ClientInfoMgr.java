/*
 * Declares the remote operations a client calls on the server: getters returning a Hashtable, a
 * List, Properties, Strings, flags, the server clock and SecurityParams, plus two
 * setSecurityParams overloads, one of which also takes a String key. Extending Remote is why every
 * method declares RemoteException, and the stub above implements exactly this list.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

public interface ClientInfoMgr extends Remote, UCommonModuleAPI
{
    public Hashtable getCustomMenuBar() throws RemoteException;
    public String getMODPanelName() throws RemoteException;
    public Properties getPropertyOfOption() throws RemoteException;
    public SecurityParams getSecurityParams() throws RemoteException;
    public long getServerTime() throws RemoteException;
    public List getSessionPopupMenu() throws RemoteException;
    public String getTopoApiClassName() throws RemoteException;
    public boolean isAllowSessionTimeoutCheck() throws RemoteException;
    public boolean isCustomMenuEnabled() throws RemoteException;
    public boolean isShowLogRefColumn() throws RemoteException;
    public boolean isShowSessionType() throws RemoteException;
    public void setSecurityParams(final SecurityParams param) throws RemoteException;
    public void setSecurityParams(final String key, final SecurityParams param) throws RemoteException;
    public String test() throws RemoteException;
}
