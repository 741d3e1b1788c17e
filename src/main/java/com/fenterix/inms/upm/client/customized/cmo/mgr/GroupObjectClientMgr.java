package com.fenterix.inms.upm.client.customized.cmo.mgr;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf;

import java.rmi.Naming;

/**
 * Client side of the object group service of the PM main process
 * (rmi://remoteSvrIP:remoteRmiPort/PMMainProcess, getGroupObjectRemoteIntf): group objects and
 * the measurement objects of a group type. The service is looked up on first use and again after
 * a failure; a failed call is printed and answered with null.
 */
public class GroupObjectClientMgr
{
    private static GroupObjectClientMgr instance = null;

    private GroupObjectMgrRemoteIntf groupIntf = null;

    /**
     * The instance is created on first use; the method is synchronized so concurrent first calls
     * share one manager.
     */
    public static synchronized GroupObjectClientMgr getInstance()
    {
        if (instance == null)
        {
            instance = new GroupObjectClientMgr();
        }
        return instance;
    }

    private GroupObjectClientMgr()
    {
    }

    /**
     * The remote interface is cached after the first lookup. The server address and port are read
     * only when the lookup runs, so a change to them takes effect after the next failure drops the
     * cache.
     */
    private synchronized GroupObjectMgrRemoteIntf getIntf() throws Exception
    {
        if (groupIntf == null)
        {
            PMMainProcessRemoteIntf main = (PMMainProcessRemoteIntf) Naming.lookup("rmi://"
                    + ClientResource.remoteSvrIP + ":" + ClientResource.remoteRmiPort + "/PMMainProcess");
            groupIntf = main.getGroupObjectRemoteIntf();
        }
        return groupIntf;
    }

    /**
     * Dropping the cached interface makes the next call look the service up again, for example
     * after the server has restarted.
     */
    private void failed(Exception e)
    {
        e.printStackTrace();
        groupIntf = null;
    }

    /**
     * The group object of the full name.
     */
    public GroupObject getGroupObject(String fullName)
    {
        try
        {
            // Lookup failures and remote failures both end in failed(e) and null, so every caller
            // must handle null.
            return getIntf().getGroupObject(fullName);
        }
        catch (Exception e)
        {
            failed(e);
            return null;
        }
    }

    public GroupObject[] getAllValidGroupObjects()
    {
        try
        {
            return getIntf().getAllValidGroupObjects();
        }
        catch (Exception e)
        {
            failed(e);
            return null;
        }
    }

    /**
     * The group objects of the measurement type below the measurement object.
     */
    public GroupObject[] getGroupObjects(MeasurementType mt, MeasurementObject mo)
    {
        try
        {
            return getIntf().getGroupObjects(mt, mo);
        }
        catch (Exception e)
        {
            failed(e);
            return null;
        }
    }

    /**
     * Every measurement object of the group type.
     */
    public MeasurementObject[] getAllMeasurementObjects(GroupType gt)
    {
        try
        {
            return getIntf().getAllMeasurementObjects(gt);
        }
        catch (Exception e)
        {
            failed(e);
            return null;
        }
    }

    /**
     * The objects of the list that are valid members of the group type.
     */
    public MeasurementObject[] getValidMeasurementObjects(GroupType gt, MeasurementObject[] moes)
    {
        try
        {
            return getIntf().getValidMeasurementObjects(gt, moes);
        }
        catch (Exception e)
        {
            failed(e);
            return null;
        }
    }
}
