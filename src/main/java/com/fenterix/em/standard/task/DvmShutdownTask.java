package com.fenterix.em.standard.task;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.device.IDeviceManager;

/**
 * DeviceType phase shutdown task.
 */
public abstract class DvmShutdownTask extends DvmTask {
    /**
     * Construct with an application object and an device manager object.
     *
     * @param anApplication application with which the task to be associated.
     * @param aDeviceManager device manager with which the task to be associated.
     */
    public DvmShutdownTask( IApplication anApplication, IDeviceManager aDeviceManager ) {
        // Abstract with no members of its own, so this class only marks its subclasses as
        // shutdown-phase device manager tasks.
        super( anApplication, aDeviceManager );
    }
}
