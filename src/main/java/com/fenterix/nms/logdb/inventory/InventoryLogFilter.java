/*
 * Query object for IInventoryLogMgr.query and getCount and for IInventoryLogStore. A caller sets
 * any subset of the conditions, plus the page and sort column, and the store reads them back
 * through the getters. isEmptyFilter tells whether any condition at all was set, and getOrder
 * derives the sort direction from sortField alone.
 */
package com.fenterix.nms.logdb.inventory;

import java.io.Serializable;

/**
 * Search conditions and paging for inventory logs. Empty strings and zero times mean "any".
 * Pages are numbered from 1; results come newest first unless sorted on another column.
 */
public class InventoryLogFilter implements Serializable {
    private static final long serialVersionUID = 1L;

    private String objectLevel;
    private String type;
    private String label;
    private String swVersion;
    private String IPAddress;
    private String actionType;
    private long startTime;
    private long endTime;
    private String description;
    /**
     * The defaults give page 1 of 100 entries sorted on InventoryLogStoreImpl.LOGTIME. No setter
     * checks its argument, so a page number or size of zero or less is kept as given.
     */
    private int pageNO = 1;
    private int pageSize = 100;
    private String sortField = InventoryLogStoreImpl.LOGTIME;

    /** True when no search condition is set. */
    public boolean isEmptyFilter() {
        // Paging and sorting fields are not checked, so a filter that only changes pageNO,
        // pageSize or sortField still counts as empty. A time counts as unset only when it is
        // exactly 0.
        return isEmpty(objectLevel) && isEmpty(type) && isEmpty(label) && isEmpty(swVersion)
                && isEmpty(IPAddress) && isEmpty(actionType) && isEmpty(description)
                && startTime == 0 && endTime == 0;
    }

    /**
     * Null and "" are both treated as unset. A string of spaces counts as a set condition.
     */
    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public String getObjectLevel() {
        return objectLevel;
    }

    public void setObjectLevel(String objectLevel) {
        this.objectLevel = objectLevel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSwVersion() {
        return swVersion;
    }

    public void setSwVersion(String swVersion) {
        this.swVersion = swVersion;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String address) {
        IPAddress = address;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPageNO() {
        return pageNO;
    }

    public void setPageNO(int pageNO) {
        this.pageNO = pageNO;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    /** Time sorts newest first, the other columns in ascending order. */
    public String getOrder() {
        // Because the comparison ignores case, a sortField that differs from LOGTIME only in
        // letter case still gives "DESC". A null sortField gives "ASC", since
        // equalsIgnoreCase(null) returns false.
        return InventoryLogStoreImpl.LOGTIME.equalsIgnoreCase(sortField) ? "DESC" : "ASC";
    }
}
