/*
 * Client-side RMI stub for SocketListener: a receivedData call on the stub is sent through the
 * RemoteRef to the exported listener. The static initializer looks up the
 * receivedData(DefaultProtocolDataUnit) Method once by reflection and caches both Class objects.
 * Each call then passes that Method, the single argument and a fixed method hash to ref.invoke.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.snmp.sas.DefaultProtocolDataUnit;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 *  RMI stub forwarding receivedData calls to the remote SocketListener.
 */
final public class TrapManager_Stub extends RemoteStub implements SocketListener{
    private static final long serialVersionUID = 2L;

    private static Method $method_receivedData_0;
    static Class socketListenerClass;
    static Class dataUnitClass;
    static{
	try{
	    $method_receivedData_0 = (socketListenerClass != null ? socketListenerClass : (socketListenerClass = classForName("com.fenterix.ems.fm.trap.SocketListener")))
		.getMethod("receivedData", new Class[]{dataUnitClass != null ? dataUnitClass : (dataUnitClass = classForName("com.fenterix.snmp.sas.DefaultProtocolDataUnit"))});

	}catch(NoSuchMethodException noSuchMethodException){
	    // A missing method becomes an Error, so the stub class fails to load instead of failing
	    // later on each call.
	    throw new NoSuchMethodError("stub class initialization failed");
	}
    }

    // constructors
    public TrapManager_Stub(RemoteRef remoteRef){
	super(remoteRef);
    }

    static Class classForName(String className){
    try{
        return Class.forName(className);
    }catch(ClassNotFoundException classnotfoundexception){
        // Rethrown as NoClassDefFoundError, an unchecked error, so it can escape the static
        // initializer.
        throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	}
    }

    // methods from remote interfaces

    public void receivedData(DefaultProtocolDataUnit prodata)
	throws RemoteException{
    try{
        ref.invoke(this, $method_receivedData_0, new Object[]{prodata}, 1592754801804626005L);
    }catch(RuntimeException ex){
        throw ex;
    }catch(RemoteException remoteexception){
        throw remoteexception;
    }catch(Exception ui){
        throw new UnexpectedException("undeclared checked exception", ui);
    }
    }
}
