/*
 * Front-end delegate that forwards every authentication check unchanged to the AuthenticationMgr
 * held in theAuthenticationMgr, returning its result and passing on its exceptions. The field is
 * public so AuthMgrFEImpl.reInitAPIs can swap the target in place, and calls made after a swap go
 * to the new back end.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.securitydb.util.SMConstant;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;

public class AuthenticationMgrFEImpl implements AuthenticationMgr , SMConstant
{
    static ULogger logger = ULoggerUtil.getLogger("SecurityManager");
    public AuthenticationMgr theAuthenticationMgr = null;

    public AuthenticationMgrFEImpl(AuthenticationMgr theMgr) throws RemoteException
    {
        // A null target is accepted here, and each check would then throw NullPointerException.
        theAuthenticationMgr = theMgr;
    }
    public boolean checkPassword(String username, String password, String ipaddress)
            throws RemoteException, SQLException
    {
        // Passes the IP address on to the target; the two-argument overload below does not.
        return theAuthenticationMgr.checkPassword(username,password,ipaddress);
    }
    public boolean checkPassword(String username, String password)
            throws RemoteException, SQLException
    {
        return theAuthenticationMgr.checkPassword(username,password);
    }
    public boolean checkPwdExpired(String username)
            throws  RemoteException, SQLException{
        return theAuthenticationMgr.checkPwdExpired(username);
    }
    public boolean checkIPAddress(String username, String ipaddress)
            throws RemoteException, SQLException
    {
        return theAuthenticationMgr.checkIPAddress(username,ipaddress);
    }

    public boolean checkAccessTime(String username, Date date)
            throws RemoteException, SQLException
    {
        return theAuthenticationMgr.checkAccessTime(username,date);
    }

}
