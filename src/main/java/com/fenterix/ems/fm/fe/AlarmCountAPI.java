/*
 * Remote contract for alarm counts: listeners register per user for pushed updates, and callers
 * can fetch one user's count table or one NE's counts.
 */
package com.fenterix.ems.fm.fe;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Properties;

public interface AlarmCountAPI extends Remote {
    public void registerForUpdate(String user, AlarmCountListener listen) throws RemoteException;

    Hashtable getAlarmCount(String user) throws RemoteException;

    public void unRegisterForUpdate(String user, AlarmCountListener listen)
            throws RemoteException;

    public Properties getNeAlarmCount(String neId) throws RemoteException;

}
