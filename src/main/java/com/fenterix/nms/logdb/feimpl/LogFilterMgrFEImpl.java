/*
 * Front-end LogFilterMgr that passes each of its five get and five set filter calls, unchanged, to
 * the back-end LogFilterMgr held in theLogFilterMgrBEAPI and returns its result. The field is
 * public so LogMgrFEImpl.reInitAPIs can point an already exported instance at a new back end. A
 * RemoteException from the back end reaches the caller as is.
 */
package com.fenterix.nms.logdb.feimpl;

import com.fenterix.nms.logdb.LogFilterMgr;
import com.fenterix.nms.logdb.filter.CmdLogFilter;
import com.fenterix.nms.logdb.filter.DBAccessLogFilter;
import com.fenterix.nms.logdb.filter.SysLogFilter;
import com.fenterix.nms.logdb.filter.TrapLogFilter;
import com.fenterix.nms.logdb.filter.UserOPLogFilter;

import java.rmi.RemoteException;

public class LogFilterMgrFEImpl implements LogFilterMgr {
    /**
     * Target of every call in this class. It is null until set by the one-argument constructor or
     * by direct assignment, and any call made while it is null throws NullPointerException.
     */
    public LogFilterMgr theLogFilterMgrBEAPI;
       
    /**
     * Leaves theLogFilterMgrBEAPI null, so the field must be assigned before any filter method is
     * used.
     */
    public LogFilterMgrFEImpl() throws RemoteException {
    }
    
    /**
     * The given back end is stored as it is, and a null argument is accepted here.
     */
    public LogFilterMgrFEImpl(LogFilterMgr theLogFilterMgrBEAPI) {
        this.theLogFilterMgrBEAPI = theLogFilterMgrBEAPI;
    }

    /**
     * Returns whatever the back end returns, including null. Each getter below follows the same
     * pattern.
     */
    public CmdLogFilter getCmdLogFilter() throws RemoteException {
        return theLogFilterMgrBEAPI.getCmdLogFilter();
    }

    public DBAccessLogFilter getDBAccessLogFilter() throws RemoteException {
        return theLogFilterMgrBEAPI.getDBAccessLogFilter();
    }

    public TrapLogFilter getTrapLogFilter() throws RemoteException {
        return theLogFilterMgrBEAPI.getTrapLogFilter();
    }

    public UserOPLogFilter getUserOPLogFilter() throws RemoteException {
        return theLogFilterMgrBEAPI.getUserOPLogFilter();
    }

    public SysLogFilter getSysLogFilter() throws RemoteException {
        return theLogFilterMgrBEAPI.getSysLogFilter();
    }

    /**
     * The filter goes straight to the back end, and nothing is stored or validated on this side.
     */
    public void setCmdLogFilter(CmdLogFilter theCmdLogFilter) throws RemoteException {
        theLogFilterMgrBEAPI.setCmdLogFilter(theCmdLogFilter);
    }

    public void setUserOPLogFilter(UserOPLogFilter theUserOPLogFilter) throws RemoteException {
        theLogFilterMgrBEAPI.setUserOPLogFilter(theUserOPLogFilter);
    }

    public void setTrapLogFilter(TrapLogFilter theTrapLogFilter) throws RemoteException {
        theLogFilterMgrBEAPI.setTrapLogFilter(theTrapLogFilter);
    }

    public void setSysLogFilter(SysLogFilter theSysLogFilter) throws RemoteException {
        theLogFilterMgrBEAPI.setSysLogFilter(theSysLogFilter);
    }

    public void setDBAccessLogFilter(DBAccessLogFilter theDBAccessLogFilter) throws RemoteException {
        theLogFilterMgrBEAPI.setDBAccessLogFilter(theDBAccessLogFilter);
    }
}
