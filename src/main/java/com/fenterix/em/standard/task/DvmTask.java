package com.fenterix.em.standard.task;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.device.IDeviceManager;
import com.fenterix.em.framework.task.Task;

/**
 * A task of a device manager's life cycle (startup, shutdown), run with the application and the
 * device manager it belongs to.
 */
public abstract class DvmTask extends Task {
    /**
     * Protected so that subclasses reach the application and the device manager during startup or
     * shutdown.
     */
    protected IApplication fApplication;
    protected IDeviceManager fDeviceManager;

    public DvmTask(IApplication anApplication, IDeviceManager aDeviceManager) {
        fApplication = anApplication;
        fDeviceManager = aDeviceManager;
    }
}
