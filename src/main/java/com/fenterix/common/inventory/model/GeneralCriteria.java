package com.fenterix.common.inventory.model;

import java.io.Serializable;

/**
 * Paging part of a search: the rows fromIndex to toIndex (1-based, both included) of the result; -1 for both means all rows.
 */
public class GeneralCriteria implements Serializable {

    /**
     * For example, 21 and 40 ask for rows 21 to 40, twenty rows. The default -1 for both means all
     * rows.
     */
    private int fromIndex = -1;
    private int toIndex = -1;

    public int getFromIndex() {
        return fromIndex;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public int getToIndex() {
        return toIndex;
    }

    public void setToIndex(int toIndex) {
        this.toIndex = toIndex;
    }

    /**
     * Overwrites both indexes of criteria, including with -1.
     */
    public void copyTo(GeneralCriteria criteria) {
        criteria.setFromIndex(fromIndex);
        criteria.setToIndex(toIndex);
    }
}
