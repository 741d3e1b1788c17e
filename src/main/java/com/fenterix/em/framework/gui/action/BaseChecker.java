package com.fenterix.em.framework.gui.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;

/**
 * Checks, before a table operation runs, whether it may run on the selected rows.
 */
public abstract class BaseChecker {
    protected IApplication fApplication;

    /**
     * Subclasses use the application to show their own message when doCheck returns false.
     */
    public BaseChecker(IApplication anApplication) {
        fApplication = anApplication;
    }

    /**
     * @param data all rows of the table
     * @param selectedMibBeans the selected rows
     * @return false to stop the operation
     */
    public abstract boolean doCheck(SnmpMibBean[] data, SnmpMibBean[] selectedMibBeans);
}
