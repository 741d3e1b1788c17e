/*
 * Forwards add, modify, delete and query calls for customized measurement items to a remote
 * interface cached by the singleton. getIntf looks up the main process only while nothing is
 * cached. Each operation clears the cache when it sees a RemoteException and then rethrows it, so
 * the call after a failure looks up again.
 */
package com.fenterix.inms.upm.client.customized.cmi;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.customized.cmi.interfaces.CMIServiceRemoteIntf;
import com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf;
import com.fenterix.util.misc.OperationResult;

import java.rmi.Naming;
import java.rmi.RemoteException;

/**
 * Client side of the customized measurement item service of the PM main process
 * (rmi://remoteSvrIP:remoteRmiPort/PMMainProcess, getCMIServiceRemoteIntf), looked up on first use
 * and again after a failure. Failures reach the caller as RemoteException.
 */
public class CMIServiceAgent
{
    private static CMIServiceAgent instance = null;

    private CMIServiceRemoteIntf cmiIntf = null;

    public static synchronized CMIServiceAgent getInstance()
    {
        if (instance == null)
        {
            instance = new CMIServiceAgent();
        }
        return instance;
    }

    private CMIServiceAgent()
    {
    }

    /**
     * Lookup errors other than RemoteException, such as NotBoundException or a malformed URL, are
     * wrapped in a RemoteException that keeps the cause. Callers therefore handle one exception
     * type, and a RemoteException passes through unchanged.
     */
    private synchronized CMIServiceRemoteIntf getIntf() throws RemoteException
    {
        if (cmiIntf == null)
        {
            try
            {
                PMMainProcessRemoteIntf main = (PMMainProcessRemoteIntf) Naming.lookup("rmi://"
                        + ClientResource.remoteSvrIP + ":" + ClientResource.remoteRmiPort + "/PMMainProcess");
                cmiIntf = main.getCMIServiceRemoteIntf();
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (Exception e)
            {
                throw new RemoteException("PM main process not reachable", e);
            }
        }
        return cmiIntf;
    }

    /**
     * The OperationResult is the server's and is not checked here; the caller decides from its
     * error code.
     */
    public OperationResult addCMI(CustomizedMI cmi) throws RemoteException
    {
        try
        {
            return getIntf().addCMI(cmi);
        }
        catch (RemoteException e)
        {
            // The RemoteException may come from the lookup or from the call. Either way the cache
            // is cleared, so the next operation does a fresh lookup instead of reusing a reference
            // that failed.
            cmiIntf = null;
            throw e;
        }
    }

    public OperationResult modifyCMI(CustomizedMI cmi) throws RemoteException
    {
        try
        {
            return getIntf().modifyCMI(cmi);
        }
        catch (RemoteException e)
        {
            cmiIntf = null;
            throw e;
        }
    }

    public OperationResult deleteCMI(CustomizedMI cmi) throws RemoteException
    {
        try
        {
            return getIntf().deleteCMI(cmi);
        }
        catch (RemoteException e)
        {
            cmiIntf = null;
            throw e;
        }
    }

    /**
     * The customized items of the measurement type, all of them for null.
     */
    public CustomizedMI[] getAllCMIByMT(MeasurementType mt) throws RemoteException
    {
        try
        {
            return getIntf().getAllCMIByMT(mt);
        }
        catch (RemoteException e)
        {
            cmiIntf = null;
            throw e;
        }
    }
}
