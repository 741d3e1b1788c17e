/*
 * Client-side proxy for SnmpFactory. createTarget sends the call through the RemoteRef held by
 * RemoteStub and returns the remote SnmpTarget reference that comes back.
 */
package com.fenterix.snmp.rmi;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class SnmpFactoryImpl_Stub
    extends RemoteStub
    implements SnmpFactory, Remote
{
    private static final long serialVersionUID = 2;
    
    private static Method $method_createTarget_0;
    
    static {
	try {
	    // Looked up once when the class loads. If SnmpFactory has no createTarget method, class
	    // initialization fails with NoSuchMethodError.
	    $method_createTarget_0 = com.fenterix.snmp.rmi.SnmpFactory.class.getMethod("createTarget", new java.lang.Class[] {});
	} catch (java.lang.NoSuchMethodException e) {
	    throw new java.lang.NoSuchMethodError(
		"stub class initialization failed");
	}
    }
    
    // constructors
    public SnmpFactoryImpl_Stub(RemoteRef ref) {
	super(ref);
    }

    
    // implementation of createTarget()
    public SnmpTarget createTarget()
	throws RemoteException
    {
	try {
	    // createTarget takes no arguments, so the parameter array is null.
	    Object $result = ref.invoke(this, $method_createTarget_0, null, -6231118182292823525L);
	    return ((SnmpTarget) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    // RuntimeException and RemoteException are rethrown as they are. Any other checked
	    // exception is wrapped, because createTarget declares only RemoteException.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
