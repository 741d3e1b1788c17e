package com.fenterix.em.standard.snmp.task;

import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.task.Task;

/**
 * Task to refresh mib object.
 */
public class RefreshTask extends Task {
    
    private SnmpMibBean fMibBean = null; 
    
    /**
     * Construct a RefreshTask with the specified SnmpMibBean object.
     */
    public RefreshTask( SnmpMibBean aMibBean ) {
        fMibBean = aMibBean;
    }
     
    /**
     * Execute the Task. 
     * Invoke the fMibBean's retrieve() method.
     */
    public Object execute() throws Exception {
        fMibBean.retrieve();    
        // Always returns null, unlike RefreshAllTask; the result of retrieve(), if any, is not
        // passed back to the caller.
        return null;
    }
}
