package com.fenterix.nfms.epi.save;

import com.fenterix.nfms.core.exec.IExecuteMonitor;

/**
 * Is told how a save goes, for the NE and for each of its shelves and slots.
 */
public interface ISaveExecuteMonitor extends IExecuteMonitor
{
    /**
     * Opens the NE; endSaveNe or cancelSaveNe must follow for the same name to close it.
     */
    void beginSaveNe(String ne);

    void endSaveNe(String ne, boolean result);

    void beginSaveShelf(String ne, int shelfId);

    void endSaveShelf(String ne, int shelfId, boolean result);

    void beginSaveSlot(String ne, int shelfId, int slotId);

    void endSaveSlot(String ne, int shelfId, int slotId, boolean result);

    void cancelSaveNe(String ne);
}
