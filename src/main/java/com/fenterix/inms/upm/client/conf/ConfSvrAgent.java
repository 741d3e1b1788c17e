/*
 * Tells client code which server modules are present and fetches customization info through one
 * remote configuration interface, cached by the singleton and shared by all callers. Every query
 * goes through getConfIntf, which looks up the main process only while nothing is cached.
 * hasModule drops the cache on any failure, so the next query looks up again. The two info getters
 * print a failure and return a fallback value, but they keep the cache.
 */
package com.fenterix.inms.upm.client.conf;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.common.customized.cmo.EMSCustomizeInfo;
import com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf;
import com.fenterix.inms.upm.common.modulemgr.PMConfRemoteIntf;

import java.rmi.Naming;
import java.util.ArrayList;
import java.util.List;

/**
 * Client side of the server's module configuration (PMConfRemoteIntf of the PM main process at
 * rmi://remoteSvrIP:remoteRmiPort/PMMainProcess). Each hasXxxModule() asks the server for the
 * module's id, as the server's PMConfManager numbers them. When the server cannot be reached a
 * module counts as absent.
 */
public class ConfSvrAgent
{
    /**
     * Module ids sent to the server's hasModule; each value must match the server's numbering, and
     * the values are not consecutive.
     */
    private static final byte JOB_MANAGE = 0x01;
    private static final byte TEMPLATE = 0x02;
    private static final byte TCA = 0x04;
    private static final byte REALTIME = 0x05;
    private static final byte BUSY = 0x08;
    private static final byte CMI = 0x09;
    private static final byte DATAPROFILE = 0x0a;
    private static final byte GROUPOBJECT = 0x0b;
    private static final byte EMSCUSTOMIZED_DS = 0x0d;
    private static final byte NE_SYNC = 0x0e;
    private static final byte COLLECTOR = 0x0f;
    private static final byte ADVANCE_CHART = 0x10;
    private static final byte CMO = 0x11;
    private static final byte TCA_NELIST = 0x12;

    /**
     * Created on the first getInstance call; getInstance is synchronized, so concurrent first
     * calls share one instance.
     */
    private static ConfSvrAgent instance = null;

    private PMConfRemoteIntf confIntf = null;

    public static synchronized ConfSvrAgent getInstance()
    {
        if (instance == null)
        {
            instance = new ConfSvrAgent();
        }
        return instance;
    }

    private ConfSvrAgent()
    {
    }

    /**
     * Synchronized, so concurrent first calls do a single lookup. Naming.lookup can fail with
     * NotBoundException, MalformedURLException or RemoteException, and all of them pass up as
     * Exception.
     */
    private synchronized PMConfRemoteIntf getConfIntf() throws Exception
    {
        if (confIntf == null)
        {
            PMMainProcessRemoteIntf main = (PMMainProcessRemoteIntf) Naming.lookup("rmi://"
                    + ClientResource.remoteSvrIP + ":" + ClientResource.remoteRmiPort + "/PMMainProcess");
            confIntf = main.getConfIntf();
        }
        return confIntf;
    }

    /**
     * A failure in the lookup or in the remote call is printed, clears the cached interface and
     * reads as false. So false means either that the module is absent or that the server could not
     * be reached.
     */
    private boolean hasModule(byte module)
    {
        try
        {
            return getConfIntf().hasModule(module);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            confIntf = null;
            return false;
        }
    }

    public boolean hasJobManageModule()
    {
        return hasModule(JOB_MANAGE);
    }

    public boolean hasTemplateModule()
    {
        return hasModule(TEMPLATE);
    }

    public boolean hasTcaModule()
    {
        return hasModule(TCA);
    }

    public boolean hasRealtimeModule()
    {
        return hasModule(REALTIME);
    }

    public boolean hasBusyModule()
    {
        return hasModule(BUSY);
    }

    public boolean hasCMIModule()
    {
        return hasModule(CMI);
    }

    public boolean hasDataProfileModule()
    {
        return hasModule(DATAPROFILE);
    }

    public boolean hasGroupObjectModule()
    {
        return hasModule(GROUPOBJECT);
    }

    /**
     * Asks for the CMO id, not GROUPOBJECT, so this can answer differently from
     * hasGroupObjectModule.
     */
    public boolean hasGroupObjectModuleForClient()
    {
        return hasModule(CMO);
    }

    public boolean hasEmsCustomizedDSModule()
    {
        return hasModule(EMSCUSTOMIZED_DS);
    }

    public boolean hasNESyncModule()
    {
        return hasModule(NE_SYNC);
    }

    /**
     * Sends the same NE_SYNC id as hasNESyncModule, so both methods always give the same answer.
     */
    public boolean hasNEManageModule()
    {
        return hasModule(NE_SYNC);
    }

    public boolean hasCollectorModule()
    {
        return hasModule(COLLECTOR);
    }

    public boolean hasAdvanceChartModule()
    {
        return hasModule(ADVANCE_CHART);
    }

    public boolean hasTcaNeListModule()
    {
        return hasModule(TCA_NELIST);
    }

    /**
     * Callers must handle null, which is what any failure returns; unlike hasModule, this keeps
     * the cached interface.
     */
    public EMSCustomizeInfo[] getCustomizeInfo(String omcType, String module)
    {
        try
        {
            return getConfIntf().getCustomizeInfo(omcType, module);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * On failure this returns a new empty list, so callers cannot tell a failure from a server
     * with no menu entries.
     */
    public List getDSCustomizedMenuInfo()
    {
        try
        {
            return getConfIntf().getDSCustomizedMenuInfo();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return new ArrayList();
        }
    }
}
