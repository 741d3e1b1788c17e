package com.fenterix.common.inventory.server;

import com.fenterix.common.inventory.model.conf.FieldConfig;

import java.util.Vector;

/**
 * Loads the values of a configured field for an EMS (for example the NE software versions).
 */
public interface PropLoader {
    /**
     * Returns the configured field's values for the given EMS.
     */
    Vector getProp(FieldConfig aFieldConfig, String emsid);
}
