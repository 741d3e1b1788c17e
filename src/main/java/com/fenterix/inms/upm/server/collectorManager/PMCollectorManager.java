package com.fenterix.inms.upm.server.collectorManager;

import com.fenterix.inms.upm.common.collector.entities.CollectorInfo;
import com.fenterix.inms.upm.common.collector.interfaces.CollectorInt;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobOperateResult;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.util.UPMXmlNode;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.common.CollectorManagerLog;
import com.fenterix.inms.upm.server.omcagent.OMCAgentSvr;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * The collector manager of the PM main process. Collectors register through the heart beat
 * service (HeartBeatCheckImpl, bound under getPMCollectorManagerHeartBeatModuleName()); each NE
 * is given to one collector (the one with the most free room, BasicDispatchPolicyImpl), and the
 * jobs of an NE are sent to the collector that has it.
 * <p>
 * Settings: the CollectorManager element of PMServerConf.xml, attributes heartBeatModuleName,
 * statusCheckingPeriod and declareDownPeriod (seconds).
 */
public class PMCollectorManager {
    private static PMCollectorManager instance = new PMCollectorManager();

    /** The registered collectors (CollectorInfo). */
    private final List collectors = new Vector();

    /** NEs no collector has yet (MeasurementObject). */
    private final List unassignedNodes = new Vector();

    private final DispatchPolicyIntf dispatchPolicy = new BasicDispatchPolicyImpl();

    public static PMCollectorManager getInstance() {
        return instance;
    }

    private String setting(String name, String defaultValue) {
        try {
            Vector children = PMConfMgr.getServerConfFile().getChildNodes();
            for (int i = 0; i < children.size(); i++) {
                UPMXmlNode node = (UPMXmlNode) children.get(i);
                if (node.getNodeName().equals("CollectorManager") && node.getAttribute(name) != null) {
                    return (String) node.getAttribute(name);
                }
            }
        } catch (RuntimeException e) {
            CollectorManagerLog.log("PMCollectorManager: no settings, " + e);
        }
        return defaultValue;
    }

    /** The name the heart beat service is bound under. */
    public String getPMCollectorManagerHeartBeatModuleName() {
        return setting("heartBeatModuleName", "PMCollectorHeartBeat");
    }

    /** Seconds between two checks of the collectors' heart beats. */
    public int getStatusCheckingPeriod() {
        return Integer.parseInt(setting("statusCheckingPeriod", "60"));
    }

    /** Seconds without heart beat after which a collector counts as down. */
    public int getDeclarePMCollectorDownPeriod() {
        return Integer.parseInt(setting("declareDownPeriod", "180"));
    }

    /**
     * What a collector takes over from the server when it registers: the measurement
     * configuration (MeasureItemsConf), the database settings (DataBaseConf_310), the release
     * information (ReleaseInfo) and whether times are GMT (TimeZoneConf).
     */
    public HashMap getParams() {
        HashMap params = new HashMap();
        params.put("MeasureItemsConf", readFile(PMConfMgr.getMeasConfFile()));
        params.put("DataBaseConf_310", readFile(PMConfMgr.WebNMSRootDir + "conf/databaseinfo.xml"));
        params.put("ReleaseInfo", readFile(PMConfMgr.WebNMSRootDir + "conf/inms/ReleaseInfo.xml"));
        params.put("TimeZoneConf", Boolean.valueOf(setting("gmt", "false")));
        return params;
    }

    private static String readFile(String name) {
        StringBuffer sb = new StringBuffer();
        try {
            FileReader reader = new FileReader(new File(name));
            try {
                char[] buf = new char[4096];
                int n;
                while ((n = reader.read(buf)) > 0) {
                    sb.append(buf, 0, n);
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            CollectorManagerLog.log("PMCollectorManager: cannot read " + name + ", " + e);
        }
        return sb.toString();
    }

    public List getCollectorList() {
        return new ArrayList(collectors);
    }

    /** Adds a registered collector and gives it the NEs waiting for one. */
    public void addCollector(CollectorInfo info) {
        collectors.add(info);
        balanceLoad2();
    }

    /** Removes a collector; its NEs wait for another one. */
    public void removeCollector(CollectorInfo info) {
        int index = collectors.indexOf(info);
        if (index >= 0) {
            CollectorInfo old = (CollectorInfo) collectors.remove(index);
            unassignedNodes.addAll(old.getAssignedNodeList());
        }
    }

    /**
     * Notes a heart beat of the collector at ipAddr: 0 if it is registered, -1 if not (it must
     * register again).
     */
    public int setLastUpdateTime(String ipAddr) {
        synchronized (collectors) {
            for (Iterator it = collectors.iterator(); it.hasNext();) {
                CollectorInfo info = (CollectorInfo) it.next();
                if (ipAddr.equals(info.getPMDataCollectorIPAddr())) {
                    info.setLastUpdateTime(System.currentTimeMillis());
                    return 0;
                }
            }
        }
        return -1;
    }

    /** New NEs (MeasurementObject) to collect from: each is given to a collector. */
    public void nodesAdded(List nodes) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            MeasurementObject node = (MeasurementObject) nodes.get(i);
            if (getCollectorOf(node) == null && !unassignedNodes.contains(node)) {
                unassignedNodes.add(node);
            }
        }
        balanceLoad2();
    }

    /** Number of NEs no collector has yet. */
    public int getUnassignedNodeCount() {
        return unassignedNodes.size();
    }

    /** Gives the NEs that wait for a collector to the collectors with room. */
    public synchronized void balanceLoad2() {
        for (Iterator it = new ArrayList(unassignedNodes).iterator(); it.hasNext();) {
            MeasurementObject node = (MeasurementObject) it.next();
            if (assign(node) != null) {
                unassignedNodes.remove(node);
            }
        }
    }

    private CollectorInfo assign(MeasurementObject node) {
        int index = dispatchPolicy.isSomeCollectorAvailable(collectors);
        if (index < 0) {
            return null;
        }
        CollectorInfo info = (CollectorInfo) collectors.get(index);
        try {
            if (info.getCollector().assignNode(node)) {
                info.getAssignedNodeList().add(node);
                return info;
            }
        } catch (Exception e) {
            CollectorManagerLog.log("PMCollectorManager: assignNode to "
                + info.getPMDataCollectorIPAddr() + " failed, " + e);
        }
        return null;
    }

    private CollectorInfo getCollectorOf(MeasurementObject node) {
        synchronized (collectors) {
            for (Iterator it = collectors.iterator(); it.hasNext();) {
                CollectorInfo info = (CollectorInfo) it.next();
                if (info.getAssignedNodeList().contains(node)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * The collector of the job's NE; the NE is given to one if none has it yet, as its EMS gives
     * it (with the type, version and address the collector needs).
     */
    private CollectorInfo getCollectorOf(JobGroup jobGroup, MeasurementJob job) {
        MeasurementObject ne = new MeasurementObject(null, job.getNetElement().getNeName(), "NE");
        CollectorInfo info = getCollectorOf(ne);
        if (info != null) {
            return info;
        }
        try {
            List nodes = OMCAgentSvr.getInstance().getOMCPMMainRemoteIntf(jobGroup.getOmcTypeName().name)
                .getTopoInfoGetIntf().getAllNodes("root");
            int index = nodes == null ? -1 : nodes.indexOf(ne);
            if (index >= 0) {
                ne = (MeasurementObject) nodes.get(index);
            }
        } catch (Exception e) {
            CollectorManagerLog.log("PMCollectorManager: no node " + ne.getName() + " from its EMS, " + e);
        }
        synchronized (this) {
            info = getCollectorOf(ne);
            if (info == null) {
                info = assign(ne);
            }
            if (info != null) {
                unassignedNodes.remove(ne);
            }
            return info;
        }
    }

    /**
     * Sends the jobs to the collectors of their NEs; one JobOperateResult per job.
     */
    public List addJob(final JobGroup jobGroup, List jobs) {
        return forEachJob(jobGroup, jobs, (collector, job) -> collector.addJob(jobGroup, job));
    }

    /**
     * Sends an operation on the jobs to the collectors of their NEs (0 delete, 1 suspend,
     * 2 resume, 3 change begin time); one JobOperateResult per job.
     */
    public List maintainJob(final JobGroup jobGroup, List jobs, final int operation) {
        return forEachJob(jobGroup, jobs, (collector, job) -> collector.maintainJob(jobGroup, job, operation));
    }

    /**
     * Tells the collectors of the jobs' NEs that the group's measurement items changed; one
     * JobOperateResult per job.
     */
    public List modifyJobGroup(final JobGroup jobGroup, List jobs) {
        return forEachJob(jobGroup, jobs, (collector, job) -> collector.modifyJobGroup(jobGroup, job));
    }

    /** A call of a collector for one job. */
    private interface JobCall {
        Object call(CollectorInt collector, MeasurementJob job) throws Exception;
    }

    /**
     * Makes the call for each job with the collector of its NE; one JobOperateResult per job, a
     * failed one where no collector is available or the call throws.
     */
    private List forEachJob(JobGroup jobGroup, List jobs, JobCall call) {
        List results = new ArrayList();
        for (int i = 0; jobs != null && i < jobs.size(); i++) {
            MeasurementJob job = (MeasurementJob) jobs.get(i);
            CollectorInfo info = getCollectorOf(jobGroup, job);
            if (info == null) {
                results.add(new JobOperateResult(JobOperateResult.Result_Fail, job,
                    "No collector is available"));
                continue;
            }
            try {
                results.add(call.call(info.getCollector(), job));
            } catch (Exception e) {
                results.add(new JobOperateResult(JobOperateResult.Result_Fail, job, e.toString()));
            }
        }
        return results;
    }

    /** Passes a change of a measurement object on to the collector of its NE. */
    public void synchronizeMO(MeasurementObject mo, int syncType) throws Exception {
        MeasurementObject ne = mo;
        while (ne.getParentMeasurementObject() != null
            && ne.getParentMeasurementObject().getParentMeasurementObject() != null) {
            ne = ne.getParentMeasurementObject();
        }
        CollectorInfo info = getCollectorOf(ne);
        if (info != null) {
            info.getCollector().syncMO(mo, ne, syncType);
        } else if (mo == ne && syncType == 0 && mo.getExtendInfo() != null) {
            // An NE the EMS has just discovered (sync type 0, with its type and version): it is
            // given to a collector as the NEs of the start are.
            nodesAdded(Collections.singletonList(mo));
        }
    }
}
