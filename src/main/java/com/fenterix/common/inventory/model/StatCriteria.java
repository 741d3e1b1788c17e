package com.fenterix.common.inventory.model;

import java.io.Serializable;

/**
 * Base of the statistics criteria: the scope type (inv_scopetype_whole, inv_scopetype_group,
 * inv_scopetype_node), the user whose NEs are counted, the inventory type counted and, for group
 * scope, the group layer the counts are grouped by.
 */
public class StatCriteria implements Serializable {

    /**
     * The current user is set only here, since there is no setter.
     */
    public StatCriteria(String _scopeType, String userName) {
        scopeType = _scopeType;
        currentUser = userName;
    }

    public String getScopeType() {
        return scopeType;
    }

    public void setScopeType(String scopeType) {
        this.scopeType = scopeType;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public String getInventoryType() {
        return inventoryType;
    }

    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public int getGroupLayer() {
        return groupLayer;
    }

    /**
     * The criteria pane sets this from 1 to 5.
     */
    public void setGroupLayer(int groupLayer) {
        this.groupLayer = groupLayer;
    }

    private String scopeType = null;
    private String currentUser = null;
    private String inventoryType = null;
    /**
     * Defaults to 1, the groups directly under the root. It is used for the group scope.
     */
    private int groupLayer = 1;
}
