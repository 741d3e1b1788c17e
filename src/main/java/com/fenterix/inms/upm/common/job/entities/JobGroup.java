/*
 * Holds a job group's settings in plain fields that setters change freely, except
 * setMeasurementType, which also copies the type's name and its set's name into the group. Once
 * set, the measurement type feeds getIndices and, when no items were chosen, getMeasureItems; both
 * return arrays, never null. Identity rests on jobGroupId alone: equals, hashCode, getID and the
 * table mapping of getDataTables all derive from it. getDataMemberByIndex turns the fields into
 * the cells of a table row.
 */
package com.fenterix.inms.upm.common.job.entities;

import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.datasource.TableMapping;
import com.fenterix.inms.upm.common.reference.entities.ReferInstance;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * A job group: one measurement type of one NE type and version, collected from its begin time
 * every granularity minutes. Its jobs (MeasurementJob) are the NEs that take part. As a data
 * source of reports it offers the items and index items of its measurement type.
 */
public class JobGroup extends DataSource implements Serializable {
    /** JOBGROUPTYPE of the groups the server creates by itself (directory 101). */
    public static final int AUTO_JOB = 1;

    /**
     * Sole key of equals and hashCode; getID and getDataTables use it narrowed to an int.
     */
    private long jobGroupId;
    private String jobGroupName;
    private NamePair omcTypeName;
    private NamePair neTypeName;
    private String neVersion;
    private NamePair measurementTypeSetName;
    private NamePair measurementTypeName;
    private Calendar beginTime;
    /**
     * Must be above 0 for isAvailableWithOutId to accept the group.
     */
    private int granularity;
    private boolean isDefault;

    /**
     * Source of getIndices and of the fallback items of getMeasureItems; set it through
     * setMeasurementType so that the name pairs follow it.
     */
    private MeasurementType measurementType;
    /**
     * Null means no choice was made, so every history item of the measurement type is used; an
     * empty list is kept as it is and yields no items.
     */
    private List measurementItems;
    private JobGroupDirectory parentDirectory;
    private RepeatTime repeatTime;
    /**
     * This field, collectionGranularity, delayHour and jobGroupType are set only through Integer
     * setters that unbox, so passing null there throws NullPointerException; each stays 0 until
     * set.
     */
    private int fileGranularity;
    private int collectionGranularity;
    private int agentType;
    private int delayHour;
    private int jobGroupType;

    public JobGroup() {
    }

    public JobGroup(long jobGroupId, String jobGroupName, NamePair omcTypeName,
                    NamePair neTypeName, String neVersion, NamePair measurementTypeSetName,
                    NamePair measurementTypeName, Calendar beginTime, int granularity,
                    boolean isDefault) {
        this.jobGroupId = jobGroupId;
        this.jobGroupName = jobGroupName;
        this.omcTypeName = omcTypeName;
        this.neTypeName = neTypeName;
        this.neVersion = neVersion;
        this.measurementTypeSetName = measurementTypeSetName;
        this.measurementTypeName = measurementTypeName;
        this.beginTime = beginTime;
        this.granularity = granularity;
        this.isDefault = isDefault;
    }

    public long getJobGroupId() {
        return jobGroupId;
    }

    public void setJobGroupId(long jobGroupId) {
        this.jobGroupId = jobGroupId;
    }

    /** Same as getJobGroupId. */
    public int getID() {
        // The cast keeps the low 32 bits, so an id above Integer.MAX_VALUE wraps: 4294967297
        // becomes 1, and getDataTables then maps that narrowed value.
        return (int) jobGroupId;
    }

    public String getJobGroupName() {
        return jobGroupName;
    }

    public void setJobGroupName(String jobGroupName) {
        this.jobGroupName = jobGroupName;
    }

    /** Same as getJobGroupName. */
    public String getName() {
        return jobGroupName;
    }

    public NamePair getOmcTypeName() {
        return omcTypeName;
    }

    public void setOmcTypeName(NamePair omcTypeName) {
        this.omcTypeName = omcTypeName;
    }

    public NamePair getNeTypeName() {
        return neTypeName;
    }

    public void setNeTypeName(NamePair neTypeName) {
        this.neTypeName = neTypeName;
    }

    public String getNeVersion() {
        return neVersion;
    }

    /** The NE version; same as getNeVersion. */
    public String getVersion() {
        return neVersion;
    }

    public void setVersion(String version) {
        this.neVersion = version;
    }

    public NamePair getMeasurementTypeSetName() {
        return measurementTypeSetName;
    }

    public void setMeasurementTypeSetName(NamePair measurementTypeSetName) {
        this.measurementTypeSetName = measurementTypeSetName;
    }

    public void setMeasurementTypeName(NamePair measurementTypeName) {
        this.measurementTypeName = measurementTypeName;
    }

    public NamePair getMeasurementTypeName() {
        return measurementTypeName;
    }

    public Calendar getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Calendar beginTime) {
        this.beginTime = beginTime;
    }

    /** Collection period in minutes. */
    public int getGranularity() {
        return granularity;
    }

    public void setGranularity(int granularity) {
        this.granularity = granularity;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Sets the measurement type; its type set and type names become those of this group.
     */
    public void setMeasurementType(MeasurementType measurementType) {
        this.measurementType = measurementType;
        // A null type clears the reference but leaves both name pairs as they were.
        if (measurementType != null) {
            this.measurementTypeName = measurementType.getNamePair();
            // Without a type set, the group keeps its previous measurement type set name.
            if (measurementType.getMTS() != null) {
                this.measurementTypeSetName = measurementType.getMTS().getNamePair();
            }
        }
    }

    public MeasurementType getMeasurementType() {
        return measurementType;
    }

    public List getMeasurementItems() {
        return measurementItems;
    }

    public void setMeasurementItems(List measurementItems) {
        this.measurementItems = measurementItems;
    }

    public JobGroupDirectory getParentDirectory() {
        return parentDirectory;
    }

    public void setParentDirectory(JobGroupDirectory parentDirectory) {
        this.parentDirectory = parentDirectory;
    }

    public RepeatTime getRepeatTime() {
        return repeatTime;
    }

    public void setRepeatTime(RepeatTime repeatTime) {
        this.repeatTime = repeatTime;
    }

    public int getFileGranularity() {
        return fileGranularity;
    }

    public void setFileGranularity(Integer fileGranularity) {
        this.fileGranularity = fileGranularity.intValue();
    }

    public int getCollectionGranularity() {
        return collectionGranularity;
    }

    public void setCollectionGranularity(Integer collectionGranularity) {
        this.collectionGranularity = collectionGranularity.intValue();
    }

    public int getAgentType() {
        return agentType;
    }

    public void setAgentType(int agentType) {
        this.agentType = agentType;
    }

    /**
     * Overload of the int setter for callers that hold an Integer; null throws
     * NullPointerException on unboxing.
     */
    public void setAgentType(Integer agentType) {
        this.agentType = agentType.intValue();
    }

    public int getDelayHour() {
        return delayHour;
    }

    public void setDelayHour(Integer delayHour) {
        this.delayHour = delayHour.intValue();
    }

    public int getJobGroupType() {
        return jobGroupType;
    }

    public void setJobGroupType(Integer jobGroupType) {
        this.jobGroupType = jobGroupType.intValue();
    }

    /**
     * True when everything a new group needs is set (the id is given by the server).
     */
    public boolean isAvailableWithOutId() {
        // trim makes a blank name such as three spaces fail, a granularity of 0 or below fails,
        // and the id is not checked at all.
        return jobGroupName != null && jobGroupName.trim().length() > 0
            && omcTypeName != null && neTypeName != null
            && measurementTypeSetName != null && measurementTypeName != null
            && beginTime != null && granularity > 0;
    }

    /**
     * The value of a column of the job group table: 0 name, 1 OMC type, 2 NE type, 3 version,
     * 4 measurement type set, 5 measurement type, 6 granularity, 7 begin time.
     */
    public Object getDataMemberByIndex(int index) {
        // Name pair columns give the display name, and a null pair gives null rather than an
        // exception; an index outside 0 to 7 gives null.
        switch (index) {
            case 0:
                return jobGroupName;
            case 1:
                return omcTypeName == null ? null : omcTypeName.displayName;
            case 2:
                return neTypeName == null ? null : neTypeName.displayName;
            case 3:
                return neVersion;
            case 4:
                return measurementTypeSetName == null ? null : measurementTypeSetName.displayName;
            case 5:
                return measurementTypeName == null ? null : measurementTypeName.displayName;
            case 6:
                // Boxed so that the cell can hold it as an Object.
                return new Integer(granularity);
            case 7:
                return beginTime;
            default:
                return null;
        }
    }

    /** The index items of the measurement type. */
    public IndexItem[] getIndices() {
        // A missing type and a null index list both give an empty array, so callers need no null
        // check.
        List items = measurementType == null ? null : measurementType.getIndexItemList();
        return items == null ? new IndexItem[0] : (IndexItem[]) items.toArray(new IndexItem[items.size()]);
    }

    /** The measurement items of the group (those of its measurement type if none are chosen). */
    public MeasurementItem[] getMeasureItems() {
        List items = measurementItems;
        if (items == null && measurementType != null) {
            // Reached only when no items were chosen; if the type returns null here, items stays
            // null and an empty array is returned.
            items = measurementType.getAllMesItemForHistoryPM();
        }
        return items == null ? new MeasurementItem[0]
            : (MeasurementItem[]) items.toArray(new MeasurementItem[items.size()]);
    }

    /** The tables the data of this group is stored in. */
    public TableMapping getDataTables() {
        // Keyed by the narrowed id from getID together with the job group kind of data source.
        return new TableMapping(getID(), DataSource.DATASOURCE_JOBGROUP);
    }

    public ReferInstance getReferInstance() {
        // The full long id as decimal text, so unlike getID no narrowing happens here.
        return new ReferInstance(String.valueOf(jobGroupId), "JobGroup");
    }

    public boolean equals(Object obj) {
        // Only the id counts: two unsaved groups that both still have id 0 are equal whatever
        // their names.
        return obj instanceof JobGroup && ((JobGroup) obj).jobGroupId == jobGroupId;
    }

    public int hashCode() {
        // Equal ids give equal hashes, matching equals; ids that differ only above the low 32 bits
        // share a hash.
        return (int) jobGroupId;
    }

    public String toString() {
        // Null when no name was set.
        return jobGroupName;
    }
}
