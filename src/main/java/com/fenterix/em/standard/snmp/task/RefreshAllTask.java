package com.fenterix.em.standard.snmp.task;

import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.task.Task;

public class RefreshAllTask extends Task {

    private SnmpMibBean fMibBean = null; 
    /**
     * Construct a RefreshAllTask with the specified SnmpMibBean object.
     */
    public RefreshAllTask( SnmpMibBean aMibBean ) {
        fMibBean = aMibBean;
    }
    /**
     * Execute the Task. 
     * Invoke the fMibBean's retrieveAll() method and return its result.
     */
    public Object execute() throws Exception {
        // Returns whatever retrieveAll() yields; a null bean given to the constructor fails here
        // with a NullPointerException.
        return fMibBean.retrieveAll();    
    }
}
