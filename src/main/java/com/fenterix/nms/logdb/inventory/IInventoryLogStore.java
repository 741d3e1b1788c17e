package com.fenterix.nms.logdb.inventory;

import java.util.List;

/**
 * Where inventory logs are kept and searched.
 */
public interface IInventoryLogStore {
    /**
     * Returns one page of the matching logs, in the filter's sort order.
     */
    List query(InventoryLogFilter filter);

    /**
     * Takes the same conditions as query, so a caller can work out the number of pages.
     */
    int getCount(InventoryLogFilter filter);
}
