/*
 * Saves and syncs a managed element's configuration, each method returning a boolean.
 */
package com.fenterix.nms.nbi.tl1.device;

import com.fenterix.nms.lite.momodel.ManagedElement;

public interface IConfigHolder {
    public boolean saveConfig(ManagedElement aNode);
    public boolean syncConfig(ManagedElement aNode);
}
