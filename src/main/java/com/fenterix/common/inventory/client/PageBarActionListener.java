package com.fenterix.common.inventory.client;

/**
 * What a PageBar's buttons ask of the view it pages: go to the first, previous, next or last page,
 * or restart with a changed page size.
 */
public interface PageBarActionListener {
    void jumpToFirst();

    void jumpToPrevious();

    void jumpToNext();

    void jumpToLast();

    /**
     * Called on any action of the size box; getPageSize gives the new size.
     */
    void adjustPageSize();
}
