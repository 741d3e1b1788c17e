/*
 * Remote interface for checks on a named user: password, optionally with the caller's IP address,
 * allowed IP address, allowed access time at a given date, and password expiry. Each check returns
 * a boolean and can fail with RemoteException or SQLException.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;

public abstract interface AuthenticationMgr extends Remote, UCommonModuleAPI
{
    public boolean checkPassword(String username, String password)    throws RemoteException, SQLException;
    public boolean checkPassword(String username, String password, String ipaddress)throws RemoteException,SQLException;
    public boolean checkIPAddress(String username, String ipaddress)    throws RemoteException, SQLException;
    public boolean checkAccessTime(String username, Date date)    throws RemoteException, SQLException;
    public boolean checkPwdExpired(String username)     throws RemoteException, SQLException;
}
