/*
 * RMI client stub for VersionInfoInf. It holds a RemoteRef and forwards getVersionInfo through it,
 * using a Method looked up once in the static block and a fixed method hash.
 */
package com.fenterix.nms.version;

import com.fenterix.nms.version.inf.VersionInfoInf;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class VersionInfo_Stub extends RemoteStub implements VersionInfoInf { 
    private static final long serialVersionUID = 2;
    
    private static Method $method_getVersionInfo_0;
    static Class versionInfoInfClass;
    
    static {
	try {
	    // Looks up the no-argument getVersionInfo once, when the class loads; if it is missing,
	    // loading fails with NoSuchMethodError.
	    $method_getVersionInfo_0 = ((versionInfoInfClass != null) ? versionInfoInfClass : (versionInfoInfClass = classForName("com.fenterix.nms.version.inf.VersionInfoInf"))).getMethod("getVersionInfo", new java.lang.Class[] {});
	} catch (NoSuchMethodException e) {
	    throw new NoSuchMethodError(
		"stub class initialization failed");
	}
    }
    
    public VersionInfo_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError, so the static block has to catch only
     * NoSuchMethodException.
     */
    static Class classForName(String cn) {
	try {
	    return Class.forName(cn);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    } 
    public VersionInfo getVersionInfo() throws RemoteException {
	try {
	    // Arguments are null because the method takes none; the long constant is the hash that
	    // identifies the method to the remote side. The result is cast to VersionInfo.
	    Object $result = ref.invoke(this, $method_getVersionInfo_0, null, -2920195371027453461L);
	    return (VersionInfo) $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
}
