/*
 * Inventory search filter that adds sort column and direction, a scope, a criteria type, simple
 * text, an inventory type and the current user to GeneralCriteria. copyTo runs GeneralCriteria's
 * copy and then pushes these fields onto the target, passing it a clone of the scope.
 */
package com.fenterix.common.inventory.model;

public class FilterCriteria extends GeneralCriteria {
    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public boolean isAscend() {
        return ascend;
    }

    public void setAscend(boolean ascend) {
        this.ascend = ascend;
    }

    public Scope getScope() {
        return scope;
    }

    public void setScope(Scope scope) {
        this.scope = scope;
    }

    public int getCriteriaType() {
        return criteriaType;
    }

    public void setCriteriaType(int criteriaType) {
        this.criteriaType = criteriaType;
    }


    public String getSimpleText() {
        return simpleText;
    }

    public String getInventoryType() {
        return inventoryType;
    }

    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public void setSimpleText(String simpleText) {
        this.simpleText = simpleText;
    }
    /**
     * A null scope here leaves the target's scope as it was, and currentUser is not copied. If
     * cloning fails, the exception is printed after the plain fields have already been set.
     */
    public void copyTo(FilterCriteria filter) {
        try {
            super.copyTo(filter);
            filter.setAscend(this.isAscend());
            filter.setCriteriaType(this.getCriteriaType());
            filter.setInventoryType(this.getInventoryType());
            filter.setOrderby(this.getOrderby());
            filter.setSimpleText(this.getSimpleText());
            if (this.getScope() != null) {
                filter.setScope((Scope)this.getScope().clone());
            }
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
    }

    private Scope scope = null;
    private String orderby = null;
    /**
     * Defaults are ascending order and criteria type 0; the other fields start null.
     */
    private boolean ascend = true;
    private int criteriaType = 0;
    private String simpleText = null;
    private String inventoryType = null;
    private String currentUser = null;

    public String getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(String currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * Package-private, so only code in this package can call it. FilterCriteria4AppModule offers a
     * public constructor that does.
     */
    FilterCriteria(String userName) {
        setCurrentUser(userName);
    }

}
