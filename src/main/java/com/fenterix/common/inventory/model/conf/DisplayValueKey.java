/*
 * Immutable three-part key whose equals and hashCode cover the inventory type, propkey and name
 * together, so two keys built from equal strings find the same map entry.
 */
package com.fenterix.common.inventory.model.conf;

import java.util.Objects;

/**
 * Cache key of InventoryConfig.getDisplayValue: inventory type, propkey and raw value name.
 */
class DisplayValueKey implements java.io.Serializable {

    private final String inventoryType;
    private final String key;
    private final String name;

    DisplayValueKey(String inventoryType, String key, String name) {
        this.inventoryType = inventoryType;
        this.key = key;
        this.name = name;
    }

    public boolean equals(Object o) {
        if (!(o instanceof DisplayValueKey)) {
            return false;
        }
        DisplayValueKey k = (DisplayValueKey) o;
        // Objects.equals lets any part be null; a null part matches only another null.
        return Objects.equals(inventoryType, k.inventoryType) && Objects.equals(key, k.key)
                && Objects.equals(name, k.name);
    }

    public int hashCode() {
        return Objects.hash(inventoryType, key, name);
    }
}
