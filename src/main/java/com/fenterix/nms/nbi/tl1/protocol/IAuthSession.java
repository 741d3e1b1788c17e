/*
 * Extends ISession with an authenticated flag that can be read and set, plus login by user and
 * password and logout, all throwing RemoteException.
 */
package com.fenterix.nms.nbi.tl1.protocol;

import com.fenterix.nms.nbi.core.ISession;

import java.rmi.RemoteException;

public interface IAuthSession extends ISession{

    public boolean isAuth() throws RemoteException;

    public void setAuth(boolean auth) throws RemoteException;

    public boolean login(String user, String password) throws RemoteException;

    public boolean logout() throws RemoteException;
}
