package com.fenterix.em.standard.snmp.task;

import com.fenterix.em.framework.model.snmp.SnmpMibBean;

public class AddTask extends SnmpTask {
    
    /**
     * Construct an AddTask with the specified SnmpMibBean object.
     */
    public AddTask( SnmpMibBean aMibBean ) {
        super( aMibBean );
    }

    /**
     * Execute the Task. 
     * (1)Invoke the SnmpMibBean's add() method to perform the operation.
     * (2)Return Boolean. If the operation successes, return Boolean.TRUE:
     * otherwise return Boolean.FALSE.
     */
    public Object execute() throws Exception {
        // Maps the bean's boolean result to a Boolean object; any exception thrown by add()
        // propagates to the caller.
        return getMibBean().add() ? Boolean.TRUE : Boolean.FALSE;    
    }

}
