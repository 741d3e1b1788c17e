package com.fenterix.em.standard.snmp.task;

import com.fenterix.em.framework.model.snmp.SnmpMibBean;

public class ModifyTask extends SnmpTask {

    /**
     * Construct an ModifyTask with the specified SnmpMibBean object.
     */
    public ModifyTask( SnmpMibBean aMibBean ) {
        super( aMibBean );
    }

    /**
     * Execute the Task. 
     * (1)Invoke the SnmpMibBean's modify() method to perform the operation.
     * (2)Return Boolean. If the operation successes, return Boolean.TRUE:
     * otherwise return Boolean.FALSE.
     */
    public Object execute() throws Exception {
        // Wraps the outcome of modify() as Boolean.TRUE or FALSE; any exception thrown by modify()
        // propagates to the caller.
        return getMibBean().modify() ? Boolean.TRUE : Boolean.FALSE;    
    }

}
