package com.fenterix.inms.upm.common.job.entities;

import java.io.Serializable;

/**
 * The page of a long list that is shown: recordCount rows in pages of pageRecordCount rows;
 * pages are counted from 1, row indexes from 0.
 */
public class DataSelectParameter implements Serializable {
    private int recordCount;
    private int pageRecordCount = 1;
    private int currentPageNum = 1;

    /** Back to the first page of an empty list. */
    public void init() {
        recordCount = 0;
        currentPageNum = 1;
    }

    public void setRecordCount(int recordCount) {
        // currentPageNum is not clamped here, so after a shrink it can point past getPageNum until
        // init is called.
        this.recordCount = recordCount;
    }

    /** Sets the page size and goes back to the first page. */
    public void setPageRecordCount(int pageRecordCount) {
        // Sizes below 1 become 1, which also keeps getPageNum from dividing by zero.
        this.pageRecordCount = pageRecordCount < 1 ? 1 : pageRecordCount;
        this.currentPageNum = 1;
    }

    /** Number of pages (at least 1). */
    public int getPageNum() {
        // Rounds up: 25 rows at 10 per page give (25 + 9) / 10 = 3 pages. 0 rows give 0 pages,
        // which is raised to 1.
        int pages = (recordCount + pageRecordCount - 1) / pageRecordCount;
        return pages < 1 ? 1 : pages;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public void nextPage() {
        if (currentPageNum < getPageNum()) {
            currentPageNum++;
        }
    }

    /** Goes to the page before. */
    public void fostPage() {
        if (currentPageNum > 1) {
            currentPageNum--;
        }
    }

    /** Index of the first row of the current page. */
    public int getFirstIndex() {
        return (currentPageNum - 1) * pageRecordCount;
    }

    /** Index of the last row of the current page. */
    public int getLastIndex() {
        // Page 3 of 25 rows at 10 per page gives rows 20 to 24. An empty list gives first 0 and
        // last -1.
        return Math.min(currentPageNum * pageRecordCount, recordCount) - 1;
    }
}
