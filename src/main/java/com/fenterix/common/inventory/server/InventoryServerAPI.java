/*
 * Provides an eagerly created singleton and a static helper that extracts a named field from an
 * inventory query result, using the configuration held by InventoryConfReader.
 */
package com.fenterix.common.inventory.server;

import com.fenterix.common.inventory.model.UUtil;

public class InventoryServerAPI {
    private static InventoryServerAPI ourInstance = new InventoryServerAPI();

    public synchronized static InventoryServerAPI getInstance() {
        return ourInstance;
    }

    private InventoryServerAPI() {
    }

    public static Object getValueFromInventoryObject(Object value, String field){
        return UUtil.getObjectFromQueryResult(InventoryConfReader.getInstance().getInventoryConfig(), value, field, true);
    }
}
