package com.fenterix.inms.upm.server.collector.services;

import com.fenterix.inms.upm.common.collector.entities.CollectorBasicInfo;
import com.fenterix.inms.upm.common.collector.entities.CollectorCollectionInfo;
import com.fenterix.inms.upm.common.collector.entities.CollectorConfInfo;
import com.fenterix.inms.upm.common.collector.entities.CollectorInfo;
import com.fenterix.inms.upm.common.collector.entities.CollectorMachineInfo;
import com.fenterix.inms.upm.common.collector.interfaces.CollectorRemoteIntf;
import com.fenterix.inms.upm.server.collector.CollectorProcess;
import com.fenterix.inms.upm.server.collectorManager.PMCollectorManager;
import com.fenterix.util.misc.OperationResult;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The collector management service of the PM main process: the collectors registered with the
 * collector manager, the NEs assigned to each, and the commands a collector takes on its manage
 * port (CollectorProcess: EXIT, -state, Hello).
 */
public class CollectorRemoteImpl extends UnicastRemoteObject implements CollectorRemoteIntf {
    private final List historyLogs = new ArrayList();

    public CollectorRemoteImpl() throws RemoteException {
        super();
    }

    public List getCollectors() {
        // A copy, so callers cannot change the manager's list.
        return new ArrayList(PMCollectorManager.getInstance().getCollectorList());
    }

    /** The NEs assigned to each collector, by the collector's address. */
    public Map getAssignedNodeMap() {
        Map result = new HashMap();
        List collectors = PMCollectorManager.getInstance().getCollectorList();
        for (int i = 0; i < collectors.size(); i++) {
            CollectorInfo info = (CollectorInfo) collectors.get(i);
            // Keyed by address, so of two collectors with the same address, only the later one's
            // NEs are kept.
            result.put(info.getPMDataCollectorIPAddr(), new ArrayList(info.getAssignedNodeList()));
        }
        return result;
    }

    public CollectorBasicInfo getBasicInfomation(CollectorInfo colInfo) {
        return new CollectorBasicInfo();
    }

    public CollectorCollectionInfo getCollectionInfo(CollectorInfo colInfo) {
        return new CollectorCollectionInfo();
    }

    public CollectorMachineInfo getCollectorMachineInfo(CollectorInfo colInfo) {
        return new CollectorMachineInfo();
    }

    public CollectorConfInfo getCollectorConfInfo(CollectorInfo colInfo) {
        return new CollectorConfInfo();
    }

    /** The commands sent to collectors through this service and their outcome. */
    public List getHistoryLogs() {
        // Copied under the lock, so callers can iterate while new entries are added.
        synchronized (historyLogs) {
            return new ArrayList(historyLogs);
        }
    }

    /** The collector's settings are kept in its own CollectorConfig.properties. */
    public OperationResult setCollectorConfInfo(CollectorInfo colInfo, CollectorConfInfo confInfo) {
        OperationResult result = new OperationResult();
        // Always reports failure. The message tells where the collector's settings are changed.
        result.setSuccess(false);
        result.setMessage("The settings of collector " + colInfo.getPMDataCollectorIPAddr()
            + " are kept in its conf/inms/upm/CollectorConfig.properties");
        return result;
    }

    /** Stops the collector and takes it off the collector manager's list. */
    public void stopCollector(CollectorInfo colInfo) throws RemoteException {
        // Matched with indexOf, so equals decides the match. The registered instance's collector
        // is stopped, not the argument's.
        CollectorInfo known = find(colInfo);
        if (known != null && known.getCollector() != null) {
            // If stop throws, the collector stays on the manager's list and nothing is logged.
            known.getCollector().stop();
        }
        if (known != null) {
            PMCollectorManager.getInstance().removeCollector(known);
        }
        // Logged as failed only when the collector was not registered.
        log(colInfo, "stop", known != null);
    }

    /** Sends the command to the collector's manage port; "OK" when it was delivered. */
    public String runCmd(CollectorInfo colInfo, String command) {
        // Every collector is reached on the same port, this process's CollectorProcess.getPort().
        boolean sent = CollectorProcess.sendMsg(colInfo.getPMDataCollectorIPAddr(),
            String.valueOf(CollectorProcess.getPort()), command);
        log(colInfo, command, sent);
        return sent ? "OK" : "FAILED";
    }

    private CollectorInfo find(CollectorInfo colInfo) {
        List collectors = PMCollectorManager.getInstance().getCollectorList();
        int i = collectors.indexOf(colInfo);
        return i < 0 ? null : (CollectorInfo) collectors.get(i);
    }

    private void log(CollectorInfo colInfo, String command, boolean done) {
        synchronized (historyLogs) {
            historyLogs.add(new java.util.Date() + " " + colInfo.getPMDataCollectorIPAddr() + " "
                + command + (done ? " OK" : " FAILED"));
        }
    }
}
