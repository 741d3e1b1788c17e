/*
 * Declares the RMI calls for real-time monitors and snapshots, each described by a PMMonitor. The
 * calls add, modify, stop and remove monitors, save, fetch and delete templates, read polled
 * values, store measurement objects by string keys, and report the server's int limits. No method
 * declares a checked exception other than RemoteException, so other outcomes reach the caller only
 * through return values such as boolean or OperationResult.
 */
package com.fenterix.inms.upm.common.realtime.interfaces;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.util.misc.OperationResult;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of the service whose client proxy is RTCommonRemoteImpl_Stub.
 */
public interface RTCommonRemoteIntf extends Remote {
    boolean Reset(PMMonitor p1, String p2) throws RemoteException;

    boolean addMonitor(PMMonitor p1) throws RemoteException;

    void deleteMeasuementObject(String p1) throws RemoteException;

    void deleteMeasuementObject(String p1, String p2) throws RemoteException;

    boolean deleteRealTimeTemplate(PMMonitor p1) throws RemoteException;

    List getAllRealTimeMonitor() throws RemoteException;

    List getAllSnapshot() throws RemoteException;

    int getCurrentRealTimeMonitorNumber() throws RemoteException;

    int getCurrentSnapshotMonitorNumber() throws RemoteException;

    int getExistMeasofNE(String p1) throws RemoteException;

    /**
     * Returns a boxed Long, the same type that getValues and stopMonitor take as their first
     * argument.
     */
    Long getID() throws RemoteException;

    /**
     * Each getMax and getMin limit takes no argument and returns one int, so a client checking a
     * monitor against several limits makes one remote call per limit.
     */
    int getMaxCounterPerMonitor() throws RemoteException;

    int getMaxCurvePerWindow() throws RemoteException;

    int getMaxInstancePerMonitor() throws RemoteException;

    int getMaxMonitorNumber() throws RemoteException;

    int getMaxMonitorPoolingPeriod() throws RemoteException;

    int getMaxNEMeas() throws RemoteException;

    int getMaxOIDInstancePerMonitor() throws RemoteException;

    int getMaxSamplesPerCurveRealtime() throws RemoteException;

    int getMaxSamplesPerCurveSnapshot() throws RemoteException;

    int getMaxSnapshotPoolingPeriod() throws RemoteException;

    int getMaxTracingWindow() throws RemoteException;

    /**
     * The one-argument form returns a Map for a key, and the two-argument form returns a single
     * MeasurementObject. Their signatures match saveMeasuementObject(String, Map) and
     * saveMeasurementObject(String, String, MeasurementObject).
     */
    Map getMeasurementObject(String p1) throws RemoteException;

    MeasurementObject getMeasurementObject(String p1, String p2) throws RemoteException;

    int getMinMonitorPoolingPeriod() throws RemoteException;

    int getMinSnapshotPoolingPeriod() throws RemoteException;

    /**
     * getNextValues and getPrevValues take the same arguments and return a LinkedHashMap, which
     * keeps insertion order when the client iterates over it.
     */
    LinkedHashMap getNextValues(PMMonitor p1, long p2, int p3) throws RemoteException;

    long getPollingDataExpiredTime() throws RemoteException;

    LinkedHashMap getPrevValues(PMMonitor p1, long p2, int p3) throws RemoteException;

    Calendar getRTServerCurDate() throws RemoteException;

    List getRealTimeMonitorByName(String p1) throws RemoteException;

    List getRealTimeTemplate() throws RemoteException;

    PMMonitor getRealTimeTemplateByID(long p1) throws RemoteException;

    PMMonitor getRealTimeTemplateByName(String p1) throws RemoteException;

    List getSnapshotByName(String p1) throws RemoteException;

    LinkedHashMap getValues(Long p1, PMMonitor p2) throws RemoteException;

    boolean isSnapshotActive(PMMonitor p1) throws RemoteException;

    boolean isSnapshotEnd(PMMonitor p1) throws RemoteException;

    boolean isSnapshotStart(PMMonitor p1) throws RemoteException;

    /**
     * Unlike the boolean add, modify and remove calls, this one takes an int selector and returns
     * an OperationResult.
     */
    OperationResult maintainRealtimeMonitor(int p1, PMMonitor p2) throws RemoteException;

    boolean modifyMonitor(PMMonitor p1) throws RemoteException;

    boolean removeMonitor(PMMonitor p1) throws RemoteException;

    void saveMeasuementObject(String p1, Map p2) throws RemoteException;

    void saveMeasurementObject(String p1, String p2, MeasurementObject p3) throws RemoteException;

    boolean saveRealTimeData(PMMonitor p1, Map p2) throws RemoteException;

    boolean saveRealTimeTemplate(PMMonitor p1) throws RemoteException;

    boolean stopMonitor(Long p1, PMMonitor p2) throws RemoteException;
}
