package com.fenterix.inms.upm.client.realtime;

/**
 * Listener for anyone concerned to know if selection in the table changes.
 */
public interface TableSelectionChangeListener {
    /**
     * Receives the start and end rows of the changed selection.
     */
    void selectionChanged(int startRow, int endRow);
}
