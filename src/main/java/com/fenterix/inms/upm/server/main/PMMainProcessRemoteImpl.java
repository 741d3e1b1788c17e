/*
 * Starts the PM services and serves them over RMI. `callMain` runs its startup steps in a fixed
 * order: registry, self-binding, configuration service, heart beat, collector threads, group
 * object service, security listener, configuration check, pretreatment thread. It sets
 * `initialized` only when every step has succeeded. Every getter routes through the synchronized
 * `service` cache, so a client and the startup code share one instance per implementation class.
 * `getRemoteService` maps published service names onto those same getters, and `shutDown` undoes
 * the thread, the binding and the export that `callMain` made.
 */
package com.fenterix.inms.upm.server.main;

import com.fenterix.inms.upm.common.collector.interfaces.CollectorRemoteIntf;
import com.fenterix.inms.upm.common.commoninfo.interfaces.CommonInfoRemoteIntf;
import com.fenterix.inms.upm.common.customized.cmi.interfaces.CMIServiceRemoteIntf;
import com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf;
import com.fenterix.inms.upm.common.datacollection.interfaces.DataCollectRemoteIntf;
import com.fenterix.inms.upm.common.datasource.interfaces.DataSourceRemoteIntf;
import com.fenterix.inms.upm.common.expression.entities.ErrorInfo;
import com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf;
import com.fenterix.inms.upm.common.mail.interfaces.PMMailRemoteIntf;
import com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.modulemgr.PMConfRemoteIntf;
import com.fenterix.inms.upm.common.nbi.intf.PMNBIRemoteIntf;
import com.fenterix.inms.upm.common.omcagent.interfaces.OMCAgentRemoteIntf;
import com.fenterix.inms.upm.common.preconfigure.interfaces.PreConfigRemoteIntf;
import com.fenterix.inms.upm.common.preconfigure.interfaces.PreprocessRemoteIntf;
import com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf;
import com.fenterix.inms.upm.common.reference.interfaces.ReferUtilIntf;
import com.fenterix.inms.upm.common.reportfile.interfaces.ReportFileMgrRemoteIntf;
import com.fenterix.inms.upm.common.reporttemplate.interfaces.NeObjectMgrRemoteIntf;
import com.fenterix.inms.upm.common.reporttemplate.interfaces.ReportTemplateMgrRemoteIntf;
import com.fenterix.inms.upm.common.security.PMSecurityRemoteIntf;
import com.fenterix.inms.upm.common.tca.frame.PMTCAAlarmRemoteIntf;
import com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf;
import com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf;
import com.fenterix.inms.upm.server.collectorManager.CollectorManagerThread;
import com.fenterix.inms.upm.server.collectorManager.hbm.HeartBeatCheckImpl;
import com.fenterix.inms.upm.server.collectorManager.hbm.PMCollectorMonitor;
import com.fenterix.inms.upm.server.common.CollectorManagerLog;
import com.fenterix.inms.upm.server.commoninfo.SMListener4UPM;
import com.fenterix.inms.upm.server.commoninfo.UPMConfValidityCheck;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.nms.lite.userprocess.RunProcessInterface;
import com.fenterix.nms.securitydb.SMListenerMgrImpl;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;

/**
 * The PM main process: the entry point of the performance management services. It is started by
 * the server from conf/PlugIn_ProcessRegistry.xml, binds itself as BIND_NAME in the RMI registry
 * at the UPMService port of PMServerConf.xml (making the registry if there is none), starts the
 * collector manager (the heart beat service the collectors register with, and its monitor) and
 * the hourly pretreatment of the collected data, follows the security events (SMListener4UPM),
 * logs duplicated customized measurement item names, and hands out the services of the server.
 * Each service is made on first use and kept.
 */
public class PMMainProcessRemoteImpl implements PMMainProcessRemoteIntf, RunProcessInterface {
    /** The name the PM main process is bound under. */
    public static final String BIND_NAME = "PMMainProcess";

    /**
     * Package prefix that `service` puts before each relative class name, so
     * "job.services.JobRemoteImpl" loads
     * "com.fenterix.inms.upm.server.job.services.JobRemoteImpl".
     */
    private static final String SERVER = "com.fenterix.inms.upm.server.";

    /**
     * Cache of made services keyed by the relative class name; it is read and written only inside
     * the synchronized `service` method.
     */
    private final Map services = new HashMap();

    /**
     * Kept from `callMain` so `shutDown` can unbind `BIND_NAME` from the same registry; it stays
     * null if the port could not be read.
     */
    private Registry registry;

    /**
     * True only after `callMain` has run every startup step without an exception, and false again
     * after `shutDown`.
     */
    private boolean initialized;

    /**
     * Held so `shutDown` can stop the collector manager; it is null when startup failed before the
     * thread was made.
     */
    private CollectorManagerThread collectorManagerThread;

    /**
     * Makes the service (the class of the server package SERVER + implClass) on first use; a
     * service that cannot be loaded or made is reported and given as null.
     */
    private synchronized Remote service(String implClass) {
        // The method is synchronized, so two concurrent first calls for one class cannot make and
        // cache two instances.
        Remote service = (Remote) services.get(implClass);
        if (service == null) {
            try {
                // The class needs a no-argument constructor and must implement `Remote`; any
                // failure, including a `ClassCastException` or an `Error`, lands in the
                // `Throwable` catch.
                service = (Remote) Class.forName(SERVER + implClass).getDeclaredConstructor().newInstance();
                // Only a made instance is stored, so after a failure the next call for the same
                // class tries to load it again.
                services.put(implClass, service);
            } catch (Throwable e) {
                CollectorManagerLog.log("PMMainProcess: cannot start " + implClass + ", " + e);
                e.printStackTrace();
            }
        }
        return service;
    }

    public void callMain(String[] args) {
        try {
            // A port that is not a number throws `NumberFormatException`, which the outer catch
            // logs, leaving `initialized` false and nothing bound.
            int port = Integer.parseInt(PMConfMgr.getUPMServicePort());
            try {
                registry = LocateRegistry.getRegistry(port);
                // `getRegistry` does not contact the port, so `list` forces a remote call; its
                // `RemoteException` shows no registry answers, and one is created in this JVM.
                registry.list();
            } catch (RemoteException e) {
                registry = LocateRegistry.createRegistry(port);
            }
            // `exportObject` with port 0 exports on an anonymous port and returns the stub, and
            // `rebind` replaces whatever an earlier run left under the name.
            registry.rebind(BIND_NAME, UnicastRemoteObject.exportObject(this, 0));
            System.out.println("PMMainProcess bound at rmi://127.0.0.1:" + port + "/" + BIND_NAME);
            // NamePair (upm.common) looks the configuration service up by this name on the client.
            registry.rebind("ConfMgrService", getConfIntf());

            // The heart beat object is bound under the module name that `PMCollectorManager`
            // gives, the name the collectors look up.
            HeartBeatCheckImpl heartBeat = new HeartBeatCheckImpl();
            registry.rebind(com.fenterix.inms.upm.server.collectorManager.PMCollectorManager
                .getInstance().getPMCollectorManagerHeartBeatModuleName(), heartBeat);
            // The monitor and the other startup threads are daemons, so they do not keep the JVM
            // alive once the process is shut down.
            Thread monitor = new Thread(new PMCollectorMonitor(), "PMCollectorMonitor");
            monitor.setDaemon(true);
            monitor.start();
            collectorManagerThread = new CollectorManagerThread();
            collectorManagerThread.setDaemon(true);
            collectorManagerThread.start();
            // The group object service registers itself with GroupObjectServiceStore, where the
            // report and job services look it up.
            getGroupObjectRemoteIntf();
            // A deleted user's PM object privileges go with him, as the topology's listener
            // (UTopoStart) follows the security events.
            SMListenerMgrImpl.getInstance().registerListener(SMListener4UPM.getInstance());
            // The check's result is logged through `PMLog.logCMI` only when its error code is 100;
            // any other code is passed over.
            ErrorInfo cmiCheck = UPMConfValidityCheck.checkCMIConf();
            if (cmiCheck.getErrorCode() == 100) {
                PMLog.logCMI(cmiCheck.getErrorObject());
            }
            // The hourly pretreatment that sums the collected data into the day, busy hour, month
            // and year tables the reports read.
            Thread pretreatment = new Thread(new Runnable() {
                public void run() {
                    // Run in its own thread so `callMain` returns without waiting for the
                    // pretreatment work.
                    new PMRawDataPreProcessing().run();
                }
            }, "PMRawDataPreProcessing");
            pretreatment.setDaemon(true);
            pretreatment.start();
            // Reached only when no earlier step threw, so a partly started process still reports
            // not initialized.
            initialized = true;
        } catch (Exception e) {
            CollectorManagerLog.log("PMMainProcess: start failed, " + e);
            e.printStackTrace();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Each step runs in one try, so an exception (for example `NotBoundException` from `unbind`)
     * skips the steps after it. `initialized` still becomes false.
     */
    public void shutDown() {
        try {
            if (collectorManagerThread != null) {
                collectorManagerThread.shutDown();
            }
            if (registry != null) {
                registry.unbind(BIND_NAME);
            }
            // The `true` argument unexports even while remote calls are still in progress.
            UnicastRemoteObject.unexportObject(this, true);
        } catch (Exception e) {
            CollectorManagerLog.log("PMMainProcess: shut down, " + e);
        }
        // Set outside the try, so a failed shutdown also reports the process as not initialized.
        initialized = false;
    }

    public CMIServiceRemoteIntf getCMIServiceRemoteIntf() {
        // Like every getter below that calls `service`, this returns the cached instance, or null
        // when the class could not be made.
        return (CMIServiceRemoteIntf) service("customized.cmi.implement.CMIServiceRemoteImpl");
    }

    public CollectorRemoteIntf getCollectorRemoteIntf() {
        return (CollectorRemoteIntf) service("collector.services.CollectorRemoteImpl");
    }

    public CommonInfoRemoteIntf getCommonInfoRemoteIntf() {
        return (CommonInfoRemoteIntf) service("commoninfo.CommonInfoRemoteImpl");
    }

    /**
     * `callMain` calls this to bind the configuration service, so this service is made at startup
     * rather than on first client use.
     */
    public PMConfRemoteIntf getConfIntf() {
        return (PMConfRemoteIntf) service("common.PMConfRemoteImpl");
    }

    /** The data collection service; not in this tree yet. */
    public DataCollectRemoteIntf getDataCollectRemoteIntf() {
        return null;
    }

    public DataSourceRemoteIntf getDataSourceRemoteIntf() {
        return (DataSourceRemoteIntf) service("datasource.services.DataSourceRemoteImpl");
    }

    public GroupObjectMgrRemoteIntf getGroupObjectRemoteIntf() {
        return (GroupObjectMgrRemoteIntf) service("customized.cmo.GroupObjectMgrRemoteImpl");
    }

    public JobRemoteIntf getJobRemoteIntf() {
        return (JobRemoteIntf) service("job.services.JobRemoteImpl");
    }

    public NeObjectMgrRemoteIntf getNeObjMgrRemoteIntf() {
        return (NeObjectMgrRemoteIntf) service("reporttemplate.NeObjectMgrRemoteImpl");
    }

    public OMCAgentRemoteIntf getOMCAgentRemoteIntf() {
        return (OMCAgentRemoteIntf) service("omcagent.OMCAgentRemoteImpl");
    }

    public PMMailRemoteIntf getPMMailRemoteIntf() {
        return (PMMailRemoteIntf) service("mail.PMMailRemoteImpl");
    }

    public PMNBIRemoteIntf getPMNBIRemoteIntf() {
        return (PMNBIRemoteIntf) service("nbi.PMNBIRemoteImpl");
    }

    public PMSecurityRemoteIntf getPMSecurityRemoteIntf() {
        return (PMSecurityRemoteIntf) service("security.PMSecurityRemoteImpl");
    }

    public PreConfigRemoteIntf getPreConfigRemoteIntf() {
        return (PreConfigRemoteIntf) service("preconfigure.services.PreConfigRemoteImpl");
    }

    public PreprocessRemoteIntf getPreprocessIntf() {
        return (PreprocessRemoteIntf) service("preconfigure.services.PreprocessRemoteImpl");
    }

    public RTCommonRemoteIntf getRTCommonRemoteIntf() {
        return (RTCommonRemoteIntf) service("realtime.services.RTCommonRemoteImpl");
    }

    public ReferUtilIntf getReferUtilIntf() {
        return (ReferUtilIntf) service("reference.implement.ReferUtilRemoteImpl");
    }

    public ReportFileMgrRemoteIntf getReportFileMgrRemoteIntf() {
        return (ReportFileMgrRemoteIntf) service("reportfile.ReportFileMgrRemoteImpl");
    }

    public ReportTemplateMgrRemoteIntf getReportTemplateMgrRemoteIntf() {
        return (ReportTemplateMgrRemoteIntf) service("reporttemplate.ReportTemplateMgrRemoteImpl");
    }

    public ReportUIServiceRemoteIntf getReportUIServiceRemoteIntf() {
        return (ReportUIServiceRemoteIntf) service("uiservice.ReportUIServiceRemoteImpl");
    }

    public PMTCAAlarmRemoteIntf getTCAAlarmRemoteIntf() {
        return (PMTCAAlarmRemoteIntf) service("tca.standard.PMTCAAlarmRemoteImpl");
    }

    public TCACommonRemoteIntf getTCACommonRemoteIntf() {
        return (TCACommonRemoteIntf) service("tca.standard.TCACommonRemoteImpl");
    }

    /**
     * A service by the name its interface gives (ServiceName / SERVICE_NAME), or null.
     */
    public Remote getRemoteService(String serviceName) {
        // Names are compared in the order below, and the first match wins. A null name or one not
        // listed, such as the job or mail service name, gives null. These services are reachable
        // by name only through this method, while the rest need their typed getter.
        if (ReportUIServiceRemoteIntf.ServiceName.equals(serviceName)) {
            return getReportUIServiceRemoteIntf();
        }
        if (GroupObjectMgrRemoteIntf.ServiceName.equals(serviceName)) {
            return getGroupObjectRemoteIntf();
        }
        if (CMIServiceRemoteIntf.SERVICE_NAME.equals(serviceName)) {
            return getCMIServiceRemoteIntf();
        }
        if (PMNBIRemoteIntf.SERVICE_NAME.equals(serviceName)) {
            return getPMNBIRemoteIntf();
        }
        if (DataSourceRemoteIntf.ServiceName.equals(serviceName)) {
            return getDataSourceRemoteIntf();
        }
        if (OMCAgentRemoteIntf.ServiceName.equals(serviceName)) {
            return getOMCAgentRemoteIntf();
        }
        if (CollectorRemoteIntf.ServiceName.equals(serviceName)) {
            return getCollectorRemoteIntf();
        }
        if (CommonInfoRemoteIntf.serviceName.equals(serviceName)) {
            return getCommonInfoRemoteIntf();
        }
        if (TCACommonRemoteIntf.SERVICENAME.equals(serviceName)) {
            return getTCACommonRemoteIntf();
        }
        // Also reached for names with no entry here; a listed service whose class failed to load
        // returns null from its branch above instead.
        return null;
    }
}
