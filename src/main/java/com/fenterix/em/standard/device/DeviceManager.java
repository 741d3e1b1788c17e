package com.fenterix.em.standard.device;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.device.IDeviceManager;
import com.fenterix.em.framework.gui.IGuiComposer;
import com.fenterix.em.framework.model.OperationObject;
import com.fenterix.em.standard.gui.GuiComposer;

import java.util.Properties;

/**
 * The device manager of one managed device: its product (NE type) from the device configuration,
 * the device's software version, the name it is shown under, its properties (configChanged, ...)
 * and the object the user works on.
 */
public class DeviceManager implements IDeviceManager {
    private String fType;
    private String fVersion;
    private String fDisplayName;
    /**
     * Starts empty. The getter hands out this same object, so whatever one caller puts in, every
     * other caller sees.
     */
    private Properties fProperties = new Properties();
    /**
     * One operation object for the whole lifetime of the manager.
     */
    private OperationObject fOperationObject = new OperationObject();
    private IGuiComposer fGuiComposer;

    /**
     * @param aResourcePath the resource folder of the product version (DvmUtil), holding its
     *        strings
     * @param aGuiVersion the version of the product's GUI in that folder (the device configuration's
     *        version id)
     */
    public DeviceManager(IApplication anApplication, String aType, String aVersion, String aDisplayName, String aResourcePath, String aGuiVersion) {
        fType = aType;
        fVersion = aVersion;
        fDisplayName = aDisplayName;
        // The composer is built at once, even when aResourcePath is null for an unknown product.
        // It then has no strings and no function tree description.
        fGuiComposer = new GuiComposer(anApplication, aResourcePath, aGuiVersion);
    }

    public IGuiComposer getGuiComposer() {
        return fGuiComposer;
    }

    public String getVersion() {
        return fVersion;
    }

    public String getType() {
        return fType;
    }

    public String getDisplayName() {
        return fDisplayName;
    }

    public Properties getProperties() {
        return fProperties;
    }

    public OperationObject getOperationObject() {
        return fOperationObject;
    }
}
