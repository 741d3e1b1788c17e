/*
 * Holds the attributes shared by inventory objects as strings. Most setters also copy the value
 * into a Properties map, totalProp, which toString prints. Values arrive three ways: single
 * setters; a positional array read by setValueList in the order getValueList returns; or
 * setProperties, which looks up each name from getPropKeyList and passes the resulting array to
 * setValueList. setValueList(key, value) picks the setter by key name, ignoring case. Subclasses
 * append their own fields after the eight base positions, so getValueList, getPropKeyList and the
 * array form of setValueList must keep one order.
 */
package com.fenterix.common.inventory.model;

import java.io.Serializable;
import java.util.Properties;

public abstract class AbstractMO implements Serializable {
    /**
     * DN through MEID, minus nodeUserLabel, form the eight positional values. nodeUserLabel is set
     * only by its setter or by the key nodeuserlabel.
     */
    private String DN;
    private String index;
    private String userLabel;
    private String nodeUserLabel;
    private String type;
    private String admState;
    private String additional;
    private String parentKey;
    private String MEID;

    /**
     * Region, site and model names default to empty strings. Their setters do not write to
     * totalProp, so they never appear in the map or in toString.
     */
    private String regionName = "";
    private String siteName = "";
    private String groupLabel = "";
    private String modelName = "";

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }


    /**
     * Names under which values are stored in totalProp and matched by setValueList(key, value).
     * keyAdmState is status, while getPropKeyList uses admstate for the same slot.
     */
    private String keyGroupLabel = "grouplabel";
    private String keyDN = "dn";
    private String keyIndex = "idx";
    private String keyUserLabel = "userlabel";
    private String keyNodeUserLabel = "nodeuserlabel";
    private String keyType = "type";
    private String keyAdmState = "status";
    private String keyParentKey = "parentkey";
    private String keyMeID = "medn";
    private String keyAdditional = "additional";

    /**
     * firePropertiesChange only adds or overwrites entries in this map and never removes them.
     */
    private Properties totalProp = new Properties();

    public String getGroupLabel() {
        return groupLabel;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
        firePropertiesChange(keyGroupLabel, groupLabel);
    }

    /**
     * Returns the map itself, so a caller's changes show up in this object and in toString.
     */
    public Properties getTotalProp() {
        return totalProp;
    }

    /**
     * The current entries are not carried over, and later setters write into the new map. A null
     * map makes the next non-null write throw NullPointerException.
     */
    public void setTotalProp(Properties totalProp) {
        this.totalProp = totalProp;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    /**
     * Consumes values in getValueList order and returns how many were taken. Subclasses use that
     * count as their start offset. A null entry leaves its field unchanged and the walk moves on.
     * Example: {d, null, u, ...} sets DN and user label and returns 8. The array must be long
     * enough for the subclass's fields too, or the next read goes out of bounds.
     */
    public int setValueList(String[] valueList) {
        int i = 0;
        if (valueList[i] != null)
            firePropertiesChange(keyDN, DN = valueList[i++]); else i++;
        if (valueList[i] != null)
            firePropertiesChange(keyIndex, index = valueList[i++]); else i++;
        if (valueList[i] != null)
            firePropertiesChange(keyUserLabel, userLabel = valueList[i++]); else i++;
        if (valueList[i] != null)
            firePropertiesChange(keyType, type = valueList[i++]); else i++;
        if (valueList[i] != null)
            firePropertiesChange(keyAdmState, admState = valueList[i++]); else i++;
        if (valueList[i] != null)
            firePropertiesChange(keyAdditional, additional = valueList[i++]); else i++;
        if (valueList[i] != null)
            firePropertiesChange(keyParentKey, parentKey = valueList[i++]); else i++;
        if (valueList[i] != null)
            firePropertiesChange(keyMeID, MEID = valueList[i++]); else i++;
        // Each step advances i exactly once, whether or not its value is null, so the count here
        // is always 8.
        return i;
    }

    public String[] getValueList() {
        return new String[] {
                DN, index, userLabel, type, admState, additional, parentKey, MEID};
    }

    /**
     * Position 4 is admstate rather than keyAdmState's status. setProperties therefore reads the
     * admin state from admstate, while the setters store it under status.
     */
    public String[] getPropKeyList() {
        return new String[] {
                keyDN, keyIndex, keyUserLabel, keyType, "admstate", keyAdditional,keyParentKey, keyMeID};
    }

    /**
     * A null map changes nothing. Missing keys give null entries, whose fields setValueList
     * leaves unchanged.
     */
    public void setProperties(Properties prop) {
        if (prop == null)
            return;
        // getPropKeyList and setValueList are overridden by subclasses, so on a subclass instance
        // this also reads and assigns the extra keys.
        String[] propKey = getPropKeyList();
        String[] propValue = new String[propKey.length];
        for (int i = 0; i < propKey.length; i++) {
            propValue[i] = prop.getProperty(propKey[i]);
        }
        setValueList(propValue);
    }

    public String getDN() {
        return DN;
    }

    public void setDN(String DN) {
        this.DN = DN;
        firePropertiesChange(keyDN, DN);
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
        firePropertiesChange(keyIndex, index);
    }


    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
        firePropertiesChange(keyUserLabel, userLabel);
    }

    public String getNodeUserLabel() {
        return nodeUserLabel;
    }

    public void setNodeUserLabel(String nodeUserLabel) {
        this.nodeUserLabel = nodeUserLabel;
        firePropertiesChange(keyNodeUserLabel, nodeUserLabel);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        firePropertiesChange(keyType, type);
    }

    public String getAdmState() {
        return admState;
    }

    public void setAdmState(String admState) {
        this.admState = admState;
        firePropertiesChange(keyAdmState, admState);
    }

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
        firePropertiesChange(keyAdditional, additional);
    }

    public String getParentKey() {
        return parentKey;
    }

    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
        firePropertiesChange(keyParentKey, parentKey);
    }

    public String getMEID() {
        return MEID;
    }

    public void setMEID(String MEID) {
        this.MEID = MEID;
        firePropertiesChange(keyMeID, MEID);
    }
    /**
     * Properties is a Hashtable and rejects null keys and values, so a null is skipped instead of
     * stored. As a result, a null setter argument clears the field but keeps the old totalProp
     * entry.
     */
    protected void firePropertiesChange(String key, String value) {
        if (key != null && value != null)
            totalProp.put(key, value);
    }

    public String toString() {
        return "prop: " + this.totalProp;
    }

    /**
     * A key matching no name does nothing here, and a null key throws NullPointerException. The
     * admin state is matched by status, not admstate. Region, site and model names have no key.
     */
    public void setValueList(String key, String value) {
        if (key.equalsIgnoreCase(keyDN)) setDN(value);
        else if (key.equalsIgnoreCase(keyAdditional)) setAdditional(value);
        else if (key.equalsIgnoreCase(keyAdmState)) setAdmState(value);
        else if (key.equalsIgnoreCase(keyGroupLabel)) setGroupLabel(value);
        else if (key.equalsIgnoreCase(keyIndex)) setIndex(value);
        else if (key.equalsIgnoreCase(keyMeID)) setMEID(value);
        else if (key.equalsIgnoreCase(keyNodeUserLabel))
            setNodeUserLabel(value);
        else if (key.equalsIgnoreCase(keyParentKey)) setParentKey(value);
        else if (key.equalsIgnoreCase(keyType)) setType(value);
        else if (key.equalsIgnoreCase(keyUserLabel)) setUserLabel(value);

    }
}
