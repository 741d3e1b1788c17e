package com.fenterix.em.standard.snmp.task;

import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.task.Task;

/**
 * A task that runs an operation of a MIB bean.
 */
public abstract class SnmpTask extends Task {
    /**
     * The bean the task's operation runs on, fixed at construction.
     */
    private SnmpMibBean fMibBean;

    public SnmpTask(SnmpMibBean aMibBean) {
        fMibBean = aMibBean;
    }

    public SnmpMibBean getMibBean() {
        return fMibBean;
    }
}
