/*
 * Holds one measurement type's items, indexes, topology mappings and flags, and answers queries by
 * filtering measurementItemList into new lists: by collection type, by whether an item has an OID
 * and by whether it has a formula. Identity is a string built from the owning type set's NE type,
 * OMC type, version and names plus this type's name, and equals and hashCode both use it. The name
 * getters that walk up to the type set or NE type need mts set first.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.job.entities.AdditionalInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A measurement type of the measurement configuration (mesItems_upm.xml): a set of measurement
 * items collected together for the objects named by its index items. It belongs to a measurement
 * type set (getMTS) of an NE type and version.
 */
public class MeasurementType implements Serializable {
    /**
     * Its name is part of identity, and it is what getMesItem matches and what toString shows.
     */
    private NamePair namePair;
    /**
     * Owning type set; identity and the name getters read through it, so setting it changes
     * equality and hash.
     */
    private MeasurementTypeSet mts;
    private String measurementTypeID;
    /**
     * Starts empty, and the setter turns null into a new list, so the item queries never see a
     * null list.
     */
    private List measurementItemList = new ArrayList();
    private List measurementItemGroupList;
    private List indexItemList;
    private IndexGroup indexGroup;
    private List topoInfoMap;
    /**
     * getAdditionalInfo returns this array itself, so changes made through it change this type.
     */
    private AdditionalInfo[] additionalInfo;
    private CustomizedProperties customizedProperties;
    private String granularity;
    private String repeatType;
    private String reserved;
    private String measureTypeSecurityControl;
    private String indexSelectClass;
    private int collectType;
    private int delayHour;
    private boolean combine;
    private boolean needCalculate;
    private boolean needDivisor;
    private boolean multiJobSupport = true;
    private String tcaManageable;
    private String tcaInterval;
    private String tcaOperation;
    private String tcaPrecondition;
    private String tcaNotificationType;
    private String tcaIsEventSupported;

    /**
     * The same measurement type: OMC type, NE type, version, type set and type names (a copy sent
     * by the client finds the server's in a map).
     */
    public boolean equals(Object o) {
        return o instanceof MeasurementType && identity().equals(((MeasurementType) o).identity());
    }

    /**
     * Uses the same string as equals, so equal types hash alike. Changing the names or type set of
     * a type kept as a map key moves its hash.
     */
    public int hashCode() {
        return identity().hashCode();
    }

    private String identity() {
        // Builds "omc|ne|version|set|type", and a missing part prints as null. Example: with no
        // type set and name cpu the result is "|cpu". A copy with the same names gives the same
        // string and so is equal.
        StringBuffer id = new StringBuffer();
        if (mts != null) {
            NeType ne = mts.getNeType();
            if (ne != null) {
                id.append(ne.getOMCType() == null ? null : ne.getOMCType().name).append('|')
                    .append(ne.getNamePair() == null ? null : ne.getNamePair().name);
            }
            id.append('|').append(mts.getVersion()).append('|')
                .append(mts.getNamePair() == null ? null : mts.getNamePair().name);
        }
        return id.append('|').append(namePair == null ? null : namePair.name).toString();
    }

    public NamePair getNamePair() {
        return namePair;
    }

    public void setNamePair(NamePair namePair) {
        this.namePair = namePair;
    }

    public MeasurementTypeSet getMTS() {
        return mts;
    }

    public void setMTS(MeasurementTypeSet mts) {
        this.mts = mts;
    }

    /** Name of the measurement type set. */
    public String getMesTypeSetName() {
        // Throws NullPointerException when mts or its name pair is null, unlike identity, which
        // tolerates both.
        return mts.getNamePair().name;
    }

    /** Name of the NE type. */
    public String getNeTypeName() {
        // Needs mts with an NE type whose name pair is set.
        return mts.getNeType().getNamePair().name;
    }

    /** Name of the OMC type. */
    public String getOMCType() {
        return mts.getNeType().getOMCType().name;
    }

    public void setMeasurementTypeID(String measurementTypeID) {
        this.measurementTypeID = measurementTypeID;
    }

    public List getMeasurementItemList() {
        return measurementItemList;
    }

    public void setMeasurementItemList(List measurementItemList) {
        // A non-null list is kept, not copied, so later changes the caller makes to it show here.
        this.measurementItemList = measurementItemList == null ? new ArrayList() : measurementItemList;
    }

    /** Adds a customized measurement item to the items of this type. */
    public void addMeasurementItem(CustomizedMI cmi) {
        measurementItemList.add(cmi);
    }

    public void removeMeasurementItem(CustomizedMI cmi) {
        // List.remove uses the item's equals and removes only the first match.
        measurementItemList.remove(cmi);
    }

    /** All measurement items. */
    public List getAllMesItem() {
        // A new list holding the same item objects: adding to it or removing from it leaves this
        // type's items unchanged.
        return new ArrayList(measurementItemList);
    }

    /** The measurement item of that name, or null. */
    public MeasurementItem getMesItem(String name) {
        // Linear scan; the first item with that name wins, and a null argument matches no item.
        for (int i = 0; i < measurementItemList.size(); i++) {
            MeasurementItem item = (MeasurementItem) measurementItemList.get(i);
            if (item.getNamePair().name.equals(name)) {
                return item;
            }
        }
        return null;
    }

    /** The items that jobs collect (collection type both or job only). */
    public List getAllMesItemForHistoryPM() {
        return itemsOfCollectionType(MeasurementItem.CollectionType_JOB_ONLY);
    }

    /** The items that real-time monitoring reads (collection type both or real-time only). */
    public List getAllMesItemForRealTime() {
        return itemsOfCollectionType(MeasurementItem.CollectionType_REAL_ONLY);
    }

    /**
     * An item of type BOTH goes into either result. With items typed BOTH, JOB_ONLY and REAL_ONLY,
     * the job query returns the first two and the real-time query returns the first and third.
     */
    private List itemsOfCollectionType(byte type) {
        List result = new ArrayList();
        for (int i = 0; i < measurementItemList.size(); i++) {
            MeasurementItem item = (MeasurementItem) measurementItemList.get(i);
            if (item.getCollectionType() == MeasurementItem.CollectionType_BOTH
                || item.getCollectionType() == type) {
                result.add(item);
            }
        }
        return result;
    }

    /** True if the type has only real-time items: no job collects any of them. */
    public boolean isAllRealTimeMeasurementItem() {
        // A type with no items also yields true, as does one whose items are all of neither BOTH
        // nor JOB_ONLY.
        return getAllMesItemForHistoryPM().isEmpty();
    }

    /** The items read from the device (those with an OID). */
    public List getAllMesItemWithOID() {
        List result = new ArrayList();
        for (int i = 0; i < measurementItemList.size(); i++) {
            MeasurementItem item = (MeasurementItem) measurementItemList.get(i);
            // Any non-empty OID counts, even one of spaces; the job queries below use isEmpty,
            // which trims.
            if (item.getOID() != null && item.getOID().length() > 0) {
                result.add(item);
            }
        }
        return result;
    }

    /** The items that are not computed by a formula. */
    public List getMIsHaveNoFomula() {
        List result = new ArrayList();
        for (int i = 0; i < measurementItemList.size(); i++) {
            MeasurementItem item = (MeasurementItem) measurementItemList.get(i);
            // A formula of only whitespace counts as none.
            if (isEmpty(item.getCurrentFormula())) {
                result.add(item);
            }
        }
        return result;
    }

    /** The items a job collects from the device: job items with an OID and no formula. */
    public List getRawMeasurementItemList4Job() {
        List result = new ArrayList();
        List items = getAllMesItemForHistoryPM();
        for (int i = 0; i < items.size(); i++) {
            MeasurementItem item = (MeasurementItem) items.get(i);
            // Both tests apply on top of the job items, so a real-time-only item is never
            // returned.
            if (!isEmpty(item.getOID()) && isEmpty(item.getCurrentFormula())) {
                result.add(item);
            }
        }
        return result;
    }

    /** The job items computed by a formula of one variable. */
    public List getSingleVariableFormulaMIList4Job() {
        List result = new ArrayList();
        List items = getAllMesItemForHistoryPM();
        for (int i = 0; i < items.size(); i++) {
            MeasurementItem item = (MeasurementItem) items.get(i);
            // A null MIB object list excludes the item, and so do two or more objects.
            if (!isEmpty(item.getCurrentFormula()) && item.getMibObjectList() != null
                && item.getMibObjectList().size() == 1) {
                result.add(item);
            }
        }
        return result;
    }

    /** The OIDs of the items a job collects. */
    public List getJobOIDs() {
        List result = new ArrayList();
        // OIDs come in item-list order with duplicates kept, and only from raw job items, never
        // from formula items.
        List items = getRawMeasurementItemList4Job();
        for (int i = 0; i < items.size(); i++) {
            result.add(((MeasurementItem) items.get(i)).getOID());
        }
        return result;
    }

    /** NamePair(OID, item name) of each item with an OID. */
    public List getOidNamePairList() {
        List result = new ArrayList();
        List items = getAllMesItemWithOID();
        for (int i = 0; i < items.size(); i++) {
            MeasurementItem item = (MeasurementItem) items.get(i);
            // OID first, item name second in each NamePair.
            result.add(new NamePair(item.getOID(), item.getNamePair().name));
        }
        return result;
    }

    private static boolean isEmpty(String s) {
        // Trims before testing, so null, empty and blank strings all count as empty.
        return s == null || s.trim().length() == 0;
    }

    public List getMeasurementItemGroupList() {
        return measurementItemGroupList;
    }

    public void setMeasurementItemGroupList(List measurementItemGroupList) {
        this.measurementItemGroupList = measurementItemGroupList;
    }

    public List getIndexItemList() {
        return indexItemList;
    }

    /** Same as getIndexItemList. */
    public List getIndexItems() {
        return indexItemList;
    }

    public void setIndexItemList(List indexItemList) {
        this.indexItemList = indexItemList;
    }

    public IndexGroup getIndexGroup() {
        return indexGroup;
    }

    public void setIndexGroup(IndexGroup indexGroup) {
        this.indexGroup = indexGroup;
    }

    public void setIndexSelectClass(String indexSelectClass) {
        this.indexSelectClass = indexSelectClass;
    }

    public void setTopoInfoMap(List topoInfoMap) {
        this.topoInfoMap = topoInfoMap;
    }

    /** The topology mappings (TopoInfoMap) by name. */
    public Map getTopoInfo() {
        // Builds a new LinkedHashMap on each call, in list order. A later mapping with the same
        // name replaces the earlier value but keeps its position. A null list yields an empty map.
        Map result = new LinkedHashMap();
        for (int i = 0; topoInfoMap != null && i < topoInfoMap.size(); i++) {
            TopoInfoMap map = (TopoInfoMap) topoInfoMap.get(i);
            result.put(map.getNamePair().name, map);
        }
        return result;
    }

    public AdditionalInfo[] getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(AdditionalInfo[] additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setCustomizedProperties(CustomizedProperties customizedProperties) {
        this.customizedProperties = customizedProperties;
    }

    /** The collection periods offered, as "15$$30$$60". */
    public String getGranularity() {
        return granularity;
    }

    public void setGranularity(String granularity) {
        this.granularity = granularity;
    }

    public String getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    public void setMeasureTypeSecurityControl(String measureTypeSecurityControl) {
        this.measureTypeSecurityControl = measureTypeSecurityControl;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    /** Hours the data of this type arrive late. */
    public int getDelayHour() {
        return delayHour;
    }

    public void setDelayHour(int delayHour) {
        this.delayHour = delayHour;
    }

    public boolean isCombine() {
        return combine;
    }

    public void setCombine(boolean combine) {
        this.combine = combine;
    }

    public boolean isNeedCalculate() {
        return needCalculate;
    }

    public void setNeedCalculate(boolean needCalculate) {
        this.needCalculate = needCalculate;
    }

    public void setNeedDivisor(boolean needDivisor) {
        this.needDivisor = needDivisor;
    }

    public void setMultiJobSupport(boolean multiJobSupport) {
        this.multiJobSupport = multiJobSupport;
    }

    public String getTcaManageable() {
        return tcaManageable;
    }

    public void setTcaManageable(String tcaManageable) {
        this.tcaManageable = tcaManageable;
    }

    public String getTcaInterval() {
        return tcaInterval;
    }

    public String getTcaOperation() {
        return tcaOperation;
    }

    public void setTcaInterval(String tcaInterval) {
        this.tcaInterval = tcaInterval;
    }

    public void setTcaOperation(String tcaOperation) {
        this.tcaOperation = tcaOperation;
    }

    public String getTcaPrecondition() {
        return tcaPrecondition;
    }

    public String getTcaNotificationType() {
        return tcaNotificationType;
    }

    public String getTcaIsEventSupported() {
        return tcaIsEventSupported;
    }

    public void setTcaPrecondition(String tcaPrecondition) {
        this.tcaPrecondition = tcaPrecondition;
    }

    public void setTcaNotificationType(String tcaNotificationType) {
        this.tcaNotificationType = tcaNotificationType;
    }

    public void setTcaIsEventSupported(String tcaIsEventSupported) {
        this.tcaIsEventSupported = tcaIsEventSupported;
    }

    public String toString() {
        // An empty string when no name pair is set.
        return namePair == null ? "" : namePair.toString();
    }
}
