package com.fenterix.em.framework.device;

import com.fenterix.em.framework.gui.IGuiComposer;
import com.fenterix.em.framework.model.OperationObject;

import java.util.Properties;

/**
 * The manager of one device type and version: its GUI, its properties and the object (chassis,
 * board, port) the user works on.
 */
public interface IDeviceManager {
    IGuiComposer getGuiComposer();

    /**
     * The version of the device type that getType names.
     */
    String getVersion();

    String getType();

    String getDisplayName();

    Properties getProperties();

    /**
     * The chassis, board and port the current operation addresses.
     */
    OperationObject getOperationObject();
}
