package com.fenterix.inms.upm.common.job.entities;

import java.io.Serializable;

/**
 * The rows of a query to return: from firstIndex to lastIndex (0 based, both included); -1 as
 * first index means all rows.
 */
public class SQLParameter implements Serializable {
    /**
     * Both bounds start at -1, so a parameter that is never set asks for all rows.
     */
    private int firstIndex = -1;
    private int lastIndex = -1;

    public int getFirstIndex() {
        return firstIndex;
    }

    /**
     * With firstIndex 2 and lastIndex 5, rows 2, 3, 4 and 5 are returned.
     */
    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }
}
