/*
 * Client-side proxy for PMTCAAlarmRemoteIntf that forwards sendTCAAlarm and sendTCAEvent through
 * the RemoteRef held by RemoteStub. The two Method objects are resolved once in the static
 * initializer and passed with every call. Runtime and remote exceptions reach the caller
 * unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.inms.upm.server.tca.standard;

import com.fenterix.inms.upm.common.tca.entities.TCAAlarm;
import com.fenterix.inms.upm.common.tca.frame.PMTCAAlarmRemoteIntf;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class PMTCAAlarmRemoteImpl_Stub extends RemoteStub implements PMTCAAlarmRemoteIntf, Remote {
    private static final long serialVersionUID = 2L;
    private static Method $method_sendTCAAlarm_0;
    private static Method $method_sendTCAEvent_1;
    
    /**
     * Class objects cached on first lookup by class$, so the static initializer loads each named
     * class at most once.
     */
    static Class class$com$fenterix$inms$upm$common$tca$frame$PMTCAAlarmRemoteIntf;
    static Class class$com$fenterix$inms$upm$common$tca$entities$TCAAlarm;
    
    static {
        try {
            $method_sendTCAAlarm_0 = (class$com$fenterix$inms$upm$common$tca$frame$PMTCAAlarmRemoteIntf != null ? class$com$fenterix$inms$upm$common$tca$frame$PMTCAAlarmRemoteIntf
                    : (class$com$fenterix$inms$upm$common$tca$frame$PMTCAAlarmRemoteIntf = class$("com.fenterix.inms.upm.common.tca.frame.PMTCAAlarmRemoteIntf"))).getMethod("sendTCAAlarm",
                    new Class[] { (class$com$fenterix$inms$upm$common$tca$entities$TCAAlarm != null ? class$com$fenterix$inms$upm$common$tca$entities$TCAAlarm
                            : (class$com$fenterix$inms$upm$common$tca$entities$TCAAlarm = class$("com.fenterix.inms.upm.common.tca.entities.TCAAlarm"))) });
            // Reuses the interface and TCAAlarm classes cached by the previous lookup.
            $method_sendTCAEvent_1 = (class$com$fenterix$inms$upm$common$tca$frame$PMTCAAlarmRemoteIntf != null ? class$com$fenterix$inms$upm$common$tca$frame$PMTCAAlarmRemoteIntf
                    : (class$com$fenterix$inms$upm$common$tca$frame$PMTCAAlarmRemoteIntf = class$("com.fenterix.inms.upm.common.tca.frame.PMTCAAlarmRemoteIntf"))).getMethod("sendTCAEvent",
                    new Class[] { (class$com$fenterix$inms$upm$common$tca$entities$TCAAlarm != null ? class$com$fenterix$inms$upm$common$tca$entities$TCAAlarm
                            : (class$com$fenterix$inms$upm$common$tca$entities$TCAAlarm = class$("com.fenterix.inms.upm.common.tca.entities.TCAAlarm"))) });
        } catch (NoSuchMethodException e) {
            // A signature mismatch between the interface and these lookups becomes an error, so
            // the stub class fails to initialize instead of running without a method.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError because its callers are field
     * initializers in a static block that cannot throw checked exceptions.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    public PMTCAAlarmRemoteImpl_Stub(RemoteRef $param_RemoteRef_1) {
        super($param_RemoteRef_1);
    }
    
    public void sendTCAAlarm(TCAAlarm $param_TCAAlarm_1) throws RemoteException {
        try {
            // The long literal is the operation number argument that RemoteRef.invoke takes along
            // with the Method and the argument array.
            ref.invoke(this, $method_sendTCAAlarm_0, new Object[] { $param_TCAAlarm_1 }, 5533483962498517662L);
        } catch (RuntimeException e) {
            // Caught ahead of the general Exception clause, so unchecked failures are rethrown as
            // they are rather than wrapped.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // The method declares only RemoteException, so any other checked exception is wrapped
            // here.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void sendTCAEvent(TCAAlarm $param_TCAAlarm_1) throws RemoteException {
        try {
            // Same forwarding and exception handling as sendTCAAlarm, using the event method's
            // Method and operation number.
            ref.invoke(this, $method_sendTCAEvent_1, new Object[] { $param_TCAAlarm_1 }, 7437916283071897191L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
