/*
 * Holds a threshold job group's settings as plain fields with getters and setters, and adapts them
 * to the DataSource members. These are the id, the granularity, the index and measurement items
 * taken from the attached MeasurementType, the table mapping and the reference instance. Only
 * measurementType feeds getIndices and getMeasureItems. The NamePair fields such as
 * measurementTypeName are set independently, and changing them does not change the items returned.
 * No setter checks its value, and list setters keep the reference passed in.
 */
package com.fenterix.inms.upm.common.tca.entities;

import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.datasource.TableMapping;
import com.fenterix.inms.upm.common.reference.entities.ReferInstance;
import java.io.Serializable;
import java.util.List;

/**
 * A threshold (TCA) job group. As a data source (the measurement object trees choose objects for
 * it) it offers the indexes and items of its measurement type.
 */
public class TCAJobGroup extends DataSource implements Serializable {
    /**
     * Narrows the long id to int. getDataTables builds on this int form, while getReferInstance
     * uses the full long id.
     */
    public int getID() {
        return (int) jobGroupId;
    }
    /**
     * Returns the same field as getInterval, so setInterval changes both.
     */
    public int getGranularity() {
        return interval;
    }
    /**
     * Returns an empty array, never null, when no measurement type is set or it has no index list.
     * For example, a type with two index items gives a new array of length 2, so changing the
     * array leaves the type's list alone. Each element must be an IndexItem, or toArray throws
     * ArrayStoreException.
     */
    public IndexItem[] getIndices() {
        List items = measurementType == null ? null : measurementType.getIndexItemList();
        return items == null ? new IndexItem[0] : (IndexItem[]) items.toArray(new IndexItem[items.size()]);
    }
    /**
     * Built the same way as getIndices: an empty array when the type or its item list is null,
     * otherwise a fresh copy whose elements must all be MeasurementItem.
     */
    public MeasurementItem[] getMeasureItems() {
        List items = measurementType == null ? null : measurementType.getMeasurementItemList();
        return items == null ? new MeasurementItem[0]
            : (MeasurementItem[]) items.toArray(new MeasurementItem[items.size()]);
    }
    /**
     * A new TableMapping is built on each call from the int id and the job group data source kind,
     * so it always follows the current jobGroupId.
     */
    public TableMapping getDataTables() {
        return new TableMapping(getID(), DataSource.DATASOURCE_JOBGROUP);
    }
    /**
     * The id is written as a decimal string, for example 42 becomes "42", and tagged with the
     * fixed type name "TCAJobGroup".
     */
    public ReferInstance getReferInstance() {
        return new ReferInstance(String.valueOf(jobGroupId), "TCAJobGroup");
    }
    /** 1: the thresholds raise alarms, 2: they raise events. */
    public int getNotificationType() {
        return notificationType;
    }
    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }
    private int notificationType;
    public int getDirection() {
        return direction;
    }
    private int direction;
    public int getInterval() {
        return interval;
    }
    private int interval;
    public long getJobGroupId() {
        return jobGroupId;
    }
    private long jobGroupId;
    public NamePair getMeasurementItem() {
        return measurementItem;
    }
    private NamePair measurementItem;
    public MeasurementType getMeasurementType() {
        return measurementType;
    }
    private MeasurementType measurementType;
    public NamePair getMeasurementTypeName() {
        return measurementTypeName;
    }
    private NamePair measurementTypeName;
    public NamePair getMeasurementTypeSetName() {
        return measurementTypeSetName;
    }
    private NamePair measurementTypeSetName;
    public String getName() {
        return name;
    }
    private String name;
    public NamePair getNeType() {
        return neType;
    }
    private NamePair neType;
    public NamePair getOmcType() {
        return omcType;
    }
    private NamePair omcType;
    public String getPreCondition() {
        return preCondition;
    }
    private String preCondition;
    public String getPreConditionItemList() {
        return preConditionItemList;
    }
    private String preConditionItemList;
    public int getSampleType() {
        return sampleType;
    }
    private int sampleType;
    public List getThresholdList() {
        return thresholdList;
    }
    private List thresholdList;
    public String getVersion() {
        return version;
    }
    private String version;
    public void setDirection(int direction) {
        this.direction = direction;
    }
    public void setInterval(int interval) {
        this.interval = interval;
    }
    public void setJobGroupId(long jobGroupId) {
        this.jobGroupId = jobGroupId;
    }
    public void setMIRawItemList(List mIRawItemList) {
        this.mIRawItemList = mIRawItemList;
    }
    private List mIRawItemList;
    public void setMeasurementItem(NamePair measurementItem) {
        this.measurementItem = measurementItem;
    }
    public void setMeasurementItems(List measurementItems) {
        this.measurementItems = measurementItems;
    }
    private List measurementItems;
    public void setMeasurementTypeName(NamePair measurementTypeName) {
        this.measurementTypeName = measurementTypeName;
    }
    public void setMeasurementTypeSetName(NamePair measurementTypeSetName) {
        this.measurementTypeSetName = measurementTypeSetName;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setOmcType(NamePair omcType) {
        this.omcType = omcType;
    }
    public void setPreCondition(String preCondition) {
        this.preCondition = preCondition;
    }
    public void setPreConditionItemList(String preConditionItemList) {
        this.preConditionItemList = preConditionItemList;
    }
    public void setSampleType(int sampleType) {
        this.sampleType = sampleType;
    }
    public void setThresholdList(List thresholdList) {
        this.thresholdList = thresholdList;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    /**
     * This is the only setter that changes what getIndices and getMeasureItems return; null makes
     * both return empty arrays.
     */
    public void setMeasurementType(MeasurementType measurementType) {
        this.measurementType = measurementType;
    }
    public void setNeType(NamePair neType) {
        this.neType = neType;
    }
}
