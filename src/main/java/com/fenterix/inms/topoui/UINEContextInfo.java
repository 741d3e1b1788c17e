package com.fenterix.inms.topoui;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.nms.lite.momodel.ManagedElement;

/**
 * What a device manager frame is told about the NE it opens for: the NE's name, label and type,
 * where its symbol is, the command and parameters of the launch, and (set by the frame) whether
 * it initialized successfully.
 */
public class UINEContextInfo {

    /**
     * Handed to a popup item's UIItemAction as its object name.
     */
    public String objName = null;
    public String objLabel = null;
    public String neType = null;
    public String currentMapName = null;
    public String symbolName = null;
    public ManagedElement managedElement = null;
    public USubMap parentMap = null;
    public String command = null;
    public Object parameters = null;
    /**
     * False until the device manager frame sets it.
     */
    public boolean success = false;

    public UINEContextInfo() {
    }
}
