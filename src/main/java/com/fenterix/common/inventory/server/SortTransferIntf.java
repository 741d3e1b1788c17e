package com.fenterix.common.inventory.server;

/**
 * A field's own sort rule (FieldConfig sortIntfClassName): turns a value into the form it is
 * sorted by.
 */
public interface SortTransferIntf {
    /**
     * The returned string is what the field's values are compared by.
     */
    String valueChange(String value);
}
