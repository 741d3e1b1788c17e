package com.fenterix.em.standard.snmp.task;

import com.fenterix.em.framework.model.snmp.SnmpMibBean;

public class DeleteTask extends SnmpTask {
    
    /**
     * Construct an DeleteTask with the specified SnmpMibBean object.
     */
    public DeleteTask( SnmpMibBean aMibBean ) {
        super( aMibBean );
    }

    /**
     * Execute the Task. 
     * (1)Invoke the SnmpMibBean's delete() method to perform the operation.
     * (2)Return Boolean. If the operation successes, return Boolean.TRUE:
     * otherwise return Boolean.FALSE.
     */
    public Object execute() throws Exception {
        // Wraps the outcome of delete() as Boolean.TRUE or FALSE; any exception thrown by delete()
        // propagates to the caller.
        return getMibBean().delete() ? Boolean.TRUE : Boolean.FALSE;    
    }

}
