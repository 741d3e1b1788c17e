/*
 * Base class for a named unit of work that ConcurrentTaskManager runs on its own thread.
 * Subclasses put the work in construct, and the runner then calls setCompleted or setFailed,
 * moving the status from NOT_COMPLETED to one of the two end codes. The dependency array names
 * tasks that must be over before this one starts, and isCritical tells the runner whether a
 * failure should end the process.
 */
package com.fenterix.util;

public abstract class ConcurrentTask {
    public ConcurrentTask(String _strTaskName, String[] _straDependency, boolean _isCritical) {
        this.strTaskName = _strTaskName;
        this.straDependency = _straDependency;
        this.isCritical = _isCritical;
    }

    public String getTaskName() {
        return strTaskName;
    }

    public String[] getDependency() {
        return straDependency;
    }

    public int getStatus() {
        return iStatus;
    }

    public boolean isCritical() {
        return isCritical;
    }

    public abstract void construct() throws Exception;

    public void setCompleted() {
        iStatus = SUCCESSFULLY_COMPLETED;
    }

    public void setFailed() {
        iStatus = FAILED_COMPLETED;
    }

    private String strTaskName = "Not Specified";
    private String[] straDependency = null;
    private boolean isCritical = true;

    public static final int NOT_COMPLETED = 0;
    public static final int SUCCESSFULLY_COMPLETED = 1;
    public static final int FAILED_COMPLETED = 2;
    private int iStatus = NOT_COMPLETED;
}
