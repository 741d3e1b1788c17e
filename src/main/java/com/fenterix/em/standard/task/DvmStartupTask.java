package com.fenterix.em.standard.task;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.device.IDeviceManager;

/**
 * DeviceType phase startup task.
 */
public abstract class DvmStartupTask extends DvmTask {
    /**
     * Construct with an application object and an device manager object.
     *
     * @param anApplication application with which the task to be associated.
     * @param aDeviceManager device manager with which the task to be associated.
     */
    public DvmStartupTask( IApplication anApplication, IDeviceManager aDeviceManager ) {
        // Abstract with no members of its own, so this class only marks its subclasses as
        // startup-phase device manager tasks.
        super( anApplication, aDeviceManager );
    }
}
