/*
 * Front-end LoginLogMgr that forwards each call, with its arguments and result unchanged, to the
 * backing LoginLogMgr held in theLoginMgrBEAPI; exceptions propagate as thrown.
 */
package com.fenterix.nms.logdb.feimpl;

import com.fenterix.nms.logdb.LoginLog;
import com.fenterix.nms.logdb.LoginLogConditions;
import com.fenterix.nms.logdb.LoginLogMgr;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

public class LoginLogMgrFEImpl implements LoginLogMgr {
    /**
     * Public and left null by the no-argument constructor, so it must be assigned before any
     * method is called or the call throws NullPointerException.
     */
    public LoginLogMgr theLoginMgrBEAPI;

    public LoginLogMgrFEImpl() throws RemoteException {
    }

    public LoginLogMgrFEImpl(LoginLogMgr logmgrbe) {
        this.theLoginMgrBEAPI = logmgrbe;
    }

    public LoginLog log(LoginLog loginLog) throws RemoteException, SQLException {
        return this.theLoginMgrBEAPI.log(loginLog);
    }

    public List getLog(LoginLogConditions condition, int startrecord, int recordnum) throws RemoteException, SQLException {
        return this.theLoginMgrBEAPI.getLog(condition, startrecord, recordnum);
    }

    public int getLogNum(LoginLogConditions condition) throws RemoteException, SQLException {
        return this.theLoginMgrBEAPI.getLogNum(condition);
    }
}
