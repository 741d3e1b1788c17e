/*
 * Forwards each read and write of the five log backup policies, and the lookup of the backup
 * directory, straight to another LogBKPolicyMgr held in theLogBKPolicyMgrBEAPI, adding no logic of
 * its own. The delegate comes from the one-argument constructor or from assigning the public
 * field. With the no-argument constructor it stays null, and every method throws
 * NullPointerException until it is set. RemoteException from the delegate propagates unchanged.
 */
package com.fenterix.nms.logdb.feimpl;

import com.fenterix.nms.logdb.LogBKPolicyMgr;
import com.fenterix.nms.logdb.PBDefinition;
import com.fenterix.nms.logdb.backuppolicy.CmdLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.DBAccessLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.SysLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.TrapLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.UserOPLogBKPolicy;

import java.rmi.RemoteException;

public class LogBKPolicyMgrFEImpl
    implements LogBKPolicyMgr, PBDefinition
{
    /**
     * Public and non-final, so it can be replaced at any time; each call uses whichever delegate
     * the field holds at that moment.
     */
    public LogBKPolicyMgr theLogBKPolicyMgrBEAPI;

    /**
     * Leaves the delegate null; theLogBKPolicyMgrBEAPI must be assigned before any method is
     * called.
     */
    public LogBKPolicyMgrFEImpl()
    {
    }

    public LogBKPolicyMgrFEImpl(LogBKPolicyMgr logbkpolicymgr)
    {
        theLogBKPolicyMgrBEAPI = logbkpolicymgr;
    }

    /**
     * Returns the delegate's result as it is, with no conversion or caching here.
     */
    public SysLogBKPolicy getSysLogBKPolicy()
        throws RemoteException
    {
        return theLogBKPolicyMgrBEAPI.getSysLogBKPolicy();
    }

    public UserOPLogBKPolicy getUserOPLogBKPolicy()
        throws RemoteException
    {
        return theLogBKPolicyMgrBEAPI.getUserOPLogBKPolicy();
    }

    public TrapLogBKPolicy getTrapLogBKPolicy()
        throws RemoteException
    {
        return theLogBKPolicyMgrBEAPI.getTrapLogBKPolicy();
    }

    public DBAccessLogBKPolicy getDBAccessLogBKPolicy()
        throws RemoteException
    {
        return theLogBKPolicyMgrBEAPI.getDBAccessLogBKPolicy();
    }

    public CmdLogBKPolicy getCmdLogBKPolicy()
        throws RemoteException
    {
        return theLogBKPolicyMgrBEAPI.getCmdLogBKPolicy();
    }

    /**
     * Passes the policy on without checking it, so null or invalid values reach the delegate
     * exactly as given.
     */
    public void setSysLogBKPolicy(SysLogBKPolicy syslogbkpolicy)
        throws RemoteException
    {
        theLogBKPolicyMgrBEAPI.setSysLogBKPolicy(syslogbkpolicy);
    }

    public void setUserOPLogBKPolicy(UserOPLogBKPolicy useropbkpolicy)
        throws RemoteException
    {
        theLogBKPolicyMgrBEAPI.setUserOPLogBKPolicy(useropbkpolicy);
    }

    public void setTrapLogBKPolicy(TrapLogBKPolicy traplogbkpolicy)
        throws RemoteException
    {
        theLogBKPolicyMgrBEAPI.setTrapLogBKPolicy(traplogbkpolicy);
    }

    public void setDBAccessLogBKPolicy(DBAccessLogBKPolicy dbaccesslogbkpolicy)
        throws RemoteException
    {
        theLogBKPolicyMgrBEAPI.setDBAccessLogBKPolicy(dbaccesslogbkpolicy);
    }

    public void setCmdLogBKPolicy(CmdLogBKPolicy cmdlogbkpolicy)
        throws RemoteException
    {
        theLogBKPolicyMgrBEAPI.setCmdLogBKPolicy(cmdlogbkpolicy);
    }

    /**
     * Returns the backup directory string exactly as the delegate reports it.
     */
    public String getLogBackDir()
        throws RemoteException
    {
        return theLogBKPolicyMgrBEAPI.getLogBackDir();
    }
}
