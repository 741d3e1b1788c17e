package com.fenterix.tgcl.network.selection;

/**
 * Notified whenever the selection of a network changes.
 */
public interface NetworkSelectionListener {
    /**
     * Receives the whole new selection plus what was added and removed.
     */
    public void selectionChanged(NetworkSelectionEvent event);
}
