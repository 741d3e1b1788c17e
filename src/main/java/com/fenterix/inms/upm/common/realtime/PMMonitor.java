/*
 * Holds the settings of one real-time monitor or snapshot so they can be sent between client and
 * server. The constructor fills the identity, NE, instance and item lists, measurement type and
 * schedule. Type, collect time, flags and user objects start at their defaults and are set later
 * through setters. Several getters do not read a field of their own: they read through
 * measurementType or scheduleInfo, so those two must be set before the getters are used.
 */
package com.fenterix.inms.upm.common.realtime;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.io.Serializable;
import java.util.List;

/**
 * A real-time monitor (type 1, a template) or snapshot (type 2): the items (measList) of a
 * measurement type read from the instances of one NE on a schedule.
 */
public class PMMonitor implements Serializable {
    private long id;
    private String name;
    private NamePair ne;
    private List instanceList;
    private List measList;
    private MeasurementType measurementType;
    private PMScheduleInfo scheduleInfo;
    /**
     * Not set by the constructor, so it stays 0 until setMonitorType is called, and 0 is neither
     * of the two types the class comment names.
     */
    private int monitorType;
    /**
     * Stays 0 until the first setCollectTime, so 0 means no reading has been recorded on this
     * object.
     */
    private long collectTime;
    private boolean active;
    private boolean end;
    private boolean start;
    private List userObject;

    /**
     * Keeps the given lists and objects as they are, without copying, so a later change to
     * instanceList or measList by the caller also changes this monitor.
     */
    public PMMonitor(long id, String name, NamePair ne, List instanceList, List measList,
                     MeasurementType measurementType, PMScheduleInfo scheduleInfo) {
        this.id = id;
        this.name = name;
        this.ne = ne;
        this.instanceList = instanceList;
        this.measList = measList;
        this.measurementType = measurementType;
        this.scheduleInfo = scheduleInfo;
    }

    public long getID() {
        return id;
    }

    public void setID(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public NamePair getNE() {
        return ne;
    }

    public void setNE(NamePair ne) {
        this.ne = ne;
    }

    /** The OMC type of the measurement type. */
    public String getEMSType() {
        // Throws NullPointerException when measurementType is null; the same holds for the other
        // three getters that read it.
        return measurementType.getOMCType();
    }

    public String getNEType() {
        return measurementType.getNeTypeName();
    }

    public String getNEVersion() {
        // Goes two calls deep, so getMTS() must also return a non-null value.
        return measurementType.getMTS().getVersion();
    }

    public String getMeasTypeSet() {
        return measurementType.getMesTypeSetName();
    }

    public List getInstanceList() {
        return instanceList;
    }

    public void setInstanceList(List instanceList) {
        this.instanceList = instanceList;
    }

    public List getMeasList() {
        return measList;
    }

    public void setMeasList(List measList) {
        this.measList = measList;
    }

    public MeasurementType getMeasurementType() {
        return measurementType;
    }

    public void setMeasurementType(MeasurementType measurementType) {
        this.measurementType = measurementType;
    }

    public PMScheduleInfo getScheduleInfo() {
        return scheduleInfo;
    }

    public void setScheduleInfo(PMScheduleInfo scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }

    /**
     * These three getters read scheduleInfo each time they are called. Replacing it with
     * setScheduleInfo, or changing its end time or interval, changes what they return. A null
     * scheduleInfo makes them throw NullPointerException.
     */
    public long getStartTime() {
        return scheduleInfo.getStartTime();
    }

    public long getEndTime() {
        return scheduleInfo.getEndTime();
    }

    public long getInterval() {
        return scheduleInfo.getInterval();
    }

    public int getMonitorType() {
        return monitorType;
    }

    public void setMonitorType(int monitorType) {
        this.monitorType = monitorType;
    }

    /** Time of the last reading (milliseconds). */
    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    /** The measurement objects the user chose. */
    public List getUserObject() {
        return userObject;
    }

    public void setUserObject(List userObject) {
        this.userObject = userObject;
    }
}
