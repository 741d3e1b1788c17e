/*
 * Serves real-time monitoring to remote clients over RMI and routes each call by monitor type.
 * Snapshots (type 2) go to RTSnapshotMgr; every other monitor is stored through RTDBUtil and read
 * live through RTDataCollectMgr. RTDataCollectMgr caches the counters it builds for a monitor, and
 * those counters are dropped whenever a non-snapshot monitor is modified, removed or stopped, so
 * the next read rebuilds them. The only state this class keeps itself is the map of measurement
 * objects, and every access to it synchronizes on that map.
 */
package com.fenterix.inms.upm.server.realtime.services;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.util.misc.OperationResult;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The real-time monitoring service of the PM main process: real-time monitors (type 1) and
 * their templates, and snapshots (type 2) that RTSnapshotMgr collects on their schedule. The
 * monitors and their data are kept by RTDBUtil; fresh values are read by RTDataCollectMgr. The
 * limits the client checks are read from conf/inms/upm/RealTime.properties. The measurement
 * objects the client keeps while it edits a monitor are held in memory by key.
 */
public class RTCommonRemoteImpl extends UnicastRemoteObject implements RTCommonRemoteIntf {
    /**
     * Any other monitor type is handled as a real-time monitor.
     */
    private static final int SNAPSHOT = 2;

    /** The measurement objects kept for the client, by key. */
    private final Map measurementObjects = new HashMap();

    public RTCommonRemoteImpl() throws RemoteException {
        super();
    }

    /**
     * A missing key gives the default. A present value is parsed with Long.parseLong and then cast
     * to int, so a value that is not a number throws NumberFormatException to the caller.
     */
    private static int limit(String key, int defaultValue) {
        return (int) RTDataCollectMgr.number(key, defaultValue);
    }

    /**
     * Returns false when the monitor's OMC type has no real-time implementation or the reset
     * throws.
     */
    public boolean Reset(PMMonitor monitor, String mesItem) {
        return RTDataCollectMgr.getInstance().reset(monitor, mesItem);
    }

    public boolean addMonitor(PMMonitor monitor) {
        // Snapshots are scheduled and stored by RTSnapshotMgr; all other types are saved directly
        // by RTDBUtil.
        if (monitor.getMonitorType() == SNAPSHOT) {
            return RTSnapshotMgr.getInstance().addSnapshot(monitor);
        }
        return RTDBUtil.addMonitor(monitor);
    }

    public void deleteMeasuementObject(String key) {
        synchronized (measurementObjects) {
            measurementObjects.remove(key);
        }
    }

    public void deleteMeasuementObject(String key, String subKey) {
        synchronized (measurementObjects) {
            // There is nothing to remove when the key was never saved.
            Map objects = (Map) measurementObjects.get(key);
            if (objects != null) {
                objects.remove(subKey);
            }
        }
    }

    public Map getMeasurementObject(String key) {
        synchronized (measurementObjects) {
            // Returns the stored inner map itself, not a copy, or null when the key is unknown.
            return (Map) measurementObjects.get(key);
        }
    }

    public MeasurementObject getMeasurementObject(String key, String subKey) {
        synchronized (measurementObjects) {
            Map objects = (Map) measurementObjects.get(key);
            return objects == null ? null : (MeasurementObject) objects.get(subKey);
        }
    }

    public void saveMeasuementObject(String key, Map objects) {
        synchronized (measurementObjects) {
            // The copy keeps later changes to the caller's map out of what is held here. Any map
            // already stored under the key is replaced.
            measurementObjects.put(key, new HashMap(objects));
        }
    }

    public void saveMeasurementObject(String key, String subKey, MeasurementObject mo) {
        synchronized (measurementObjects) {
            Map objects = (Map) measurementObjects.get(key);
            // The inner map is created when the first subKey is saved under a key.
            if (objects == null) {
                objects = new HashMap();
                measurementObjects.put(key, objects);
            }
            objects.put(subKey, mo);
        }
    }

    public boolean deleteRealTimeTemplate(PMMonitor template) {
        return RTDBUtil.deleteRealTimeTemplate(template);
    }

    public List getAllRealTimeMonitor() {
        return RTDBUtil.getAllRealTimeMonitor();
    }

    public List getAllSnapshot() {
        return RTDBUtil.getAllSnapshotMonitor();
    }

    public int getCurrentRealTimeMonitorNumber() {
        return RTDBUtil.getCurrentRealTimeMonitorNumber();
    }

    public int getCurrentSnapshotMonitorNumber() {
        return RTDBUtil.getCurrentSnapshotMonitorNumber();
    }

    public int getExistMeasofNE(String neName) {
        return RTDBUtil.getExistMeasofNE(neName);
    }

    /** A new monitor id. */
    public Long getID() {
        // Draws the next value of the UPM_REALTIME_SEQ sequence through CommonDBUtils.
        return new Long(CommonDBUtils.getNextVal("UPM_REALTIME_SEQ"));
    }

    public int getMaxCounterPerMonitor() {
        // For example, when RealTime.properties has no maxCounterPerMonitor entry, the result is
        // 10.
        return limit("maxCounterPerMonitor", 10);
    }

    public int getMaxCurvePerWindow() {
        return limit("maxCurvePerWindow", 8);
    }

    public int getMaxInstancePerMonitor() {
        return limit("maxInstancePerMonitor", 20);
    }

    public int getMaxMonitorNumber() {
        return limit("maxMonitorNumber", 10);
    }

    public int getMaxMonitorPoolingPeriod() {
        return limit("maxMonitorPoolingPeriod", 3600);
    }

    public int getMaxNEMeas() {
        return limit("maxNEMeas", 100);
    }

    public int getMaxOIDInstancePerMonitor() {
        return limit("maxOIDInstancePerMonitor", 100);
    }

    public int getMaxSamplesPerCurveRealtime() {
        return limit("maxSamplesPerCurveRealtime", 100);
    }

    public int getMaxSamplesPerCurveSnapshot() {
        return limit("maxSamplesPerCurveSnapshot", 1000);
    }

    public int getMaxSnapshotPoolingPeriod() {
        return limit("maxSnapshotPoolingPeriod", 86400);
    }

    public int getMaxTracingWindow() {
        return limit("maxTracingWindow", 4);
    }

    public int getMinMonitorPoolingPeriod() {
        return limit("minMonitorPoolingPeriod", 5);
    }

    public int getMinSnapshotPoolingPeriod() {
        return limit("minSnapshotPoolingPeriod", 60);
    }

    public LinkedHashMap getNextValues(PMMonitor monitor, long time, int count) {
        return RTDBUtil.getNextValues(monitor, time, count);
    }

    public LinkedHashMap getPrevValues(PMMonitor monitor, long time, int count) {
        return RTDBUtil.getPrevValues(monitor, time, count);
    }

    public long getPollingDataExpiredTime() {
        // Read once, when RTDataCollectMgr loads. The default is 24 * 3600 * 1000 = 86,400,000 ms.
        return RTDataCollectMgr.PollingDataExpiredTime;
    }

    public Calendar getRTServerCurDate() {
        // The server's current time, in the server's default time zone and locale.
        return Calendar.getInstance();
    }

    public List getRealTimeMonitorByName(String name) {
        return RTDBUtil.getRealTimeMonitorByName(name);
    }

    public List getRealTimeTemplate() {
        return RTDBUtil.getRealTimeTemplate();
    }

    public PMMonitor getRealTimeTemplateByID(long id) {
        return RTDBUtil.getRealTimeTemplateByID(id);
    }

    public PMMonitor getRealTimeTemplateByName(String name) {
        return RTDBUtil.getRealTimeTemplateByName(name);
    }

    public List getSnapshotByName(String name) {
        return RTDBUtil.getSnapshotMonitorByName(name);
    }

    /**
     * Reads the real-time monitor's values now (a map of the collect time to the values), stores
     * them in the background and gives them to the client; null when nothing could be read, or
     * when the monitor has ended: its stored end time (which stopMonitor records) is reached.
     */
    public LinkedHashMap getValues(Long clientTime, PMMonitor monitor) {
        // The stored copy is found by name, and only the first match's end time counts. When
        // nothing is stored, end stays 0 and the end check is skipped.
        List stored = RTDBUtil.getRealTimeMonitorByName(monitor.getName());
        long end = stored.isEmpty() ? 0 : ((PMMonitor) stored.get(0)).getEndTime();
        // For example, with a stored end of 1,000 and a current time of 1,500, the monitor has
        // ended and the method returns null without reading.
        if (end > 0 && System.currentTimeMillis() >= end) {
            return null;
        }
        // On the first call for a monitor id, this builds and caches one counter for each item and
        // instance pair.
        Map values = RTDataCollectMgr.getInstance().getValues(monitor);
        if (values == null || values.isEmpty()) {
            return null;
        }
        // Saving runs in the background, so the client gets its values without waiting for the
        // database.
        RTDBUtil.asyncSaveData(monitor, values);
        // The outer map has one entry: the collect time mapped to the PMOidInstance-to-value map.
        return new LinkedHashMap(values);
    }

    public boolean isSnapshotActive(PMMonitor snapshot) {
        return RTSnapshotMgr.getInstance().isSnapshotActive(snapshot);
    }

    public boolean isSnapshotEnd(PMMonitor snapshot) {
        return RTSnapshotMgr.getInstance().isSnapshotEnd(snapshot);
    }

    public boolean isSnapshotStart(PMMonitor snapshot) {
        return RTSnapshotMgr.getInstance().isSnapshotStart(snapshot);
    }

    public OperationResult maintainRealtimeMonitor(int operation, PMMonitor monitor) {
        return RTDataCollectMgr.getInstance().maintainRealtimeMonitor(operation, monitor);
    }

    public boolean modifyMonitor(PMMonitor monitor) {
        // The cache is touched only when the stored monitor really changed.
        boolean updated = RTDBUtil.updateMonitor(monitor);
        if (updated && monitor.getMonitorType() != SNAPSHOT) {
            // Dropping the cached counters makes the next getValues rebuild them from the updated
            // item and instance lists.
            RTDataCollectMgr.getInstance().removeCollector(monitor);
        }
        return updated;
    }

    public boolean removeMonitor(PMMonitor monitor) {
        if (monitor.getMonitorType() == SNAPSHOT) {
            return RTSnapshotMgr.getInstance().removeSnapshot(monitor);
        }
        // The collector is dropped before the database row, so it is gone even when the database
        // removal fails.
        RTDataCollectMgr.getInstance().removeCollector(monitor);
        return RTDBUtil.removeMonitor(monitor);
    }

    public boolean saveRealTimeData(PMMonitor monitor, Map data) {
        return RTDBUtil.saveData(monitor, data);
    }

    public boolean saveRealTimeTemplate(PMMonitor template) {
        return RTDBUtil.saveRealTimeTemplate(template);
    }

    /** Stops a snapshot, or ends a real-time monitor now. */
    public boolean stopMonitor(Long time, PMMonitor monitor) {
        if (monitor.getMonitorType() == SNAPSHOT) {
            return RTSnapshotMgr.getInstance().stopSnapshot(monitor);
        }
        // The end time is written only after the collector has been dropped.
        if (!RTDataCollectMgr.getInstance().removeCollector(monitor)) {
            return false;
        }
        // A null time means now. Once the end time is stored, getValues returns null for this
        // monitor.
        monitor.getScheduleInfo().setEndTime(time == null ? System.currentTimeMillis() : time.longValue());
        // The result of the stop is the result of storing the new end time.
        return RTDBUtil.updateMonitor(monitor);
    }
}
