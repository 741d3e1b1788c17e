/*
 * Immutable two-part key whose equals and hashCode both cover the inventory type and propkey, so
 * equal pairs reach one entry.
 */
package com.fenterix.common.inventory.model.conf;

import java.util.Objects;

/**
 * Cache key of InventoryConfig.getFieldConfig: inventory type and propkey.
 */
class InventoryConfigKey implements java.io.Serializable {

    private final String inventoryType;
    private final String propKey;

    InventoryConfigKey(String inventoryType, String propKey) {
        this.inventoryType = inventoryType;
        this.propKey = propKey;
    }

    public boolean equals(Object o) {
        if (!(o instanceof InventoryConfigKey)) {
            return false;
        }
        InventoryConfigKey k = (InventoryConfigKey) o;
        // Null parts are allowed, and a null part equals only another null.
        return Objects.equals(inventoryType, k.inventoryType) && Objects.equals(propKey, k.propKey);
    }

    public int hashCode() {
        return Objects.hash(inventoryType, propKey);
    }
}
