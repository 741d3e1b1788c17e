/*
 * Client-side RMI stub for FaultNorthBoundAPI that forwards each of the six interface methods
 * through the inherited RemoteRef to the remote object. A static initializer resolves one
 * reflective Method per operation, caching the interface, Alarm and String Class objects in static
 * fields so each name is loaded once through class$. Every call packs its arguments into an Object
 * array, calls ref.invoke with the matching Method and a fixed hash, and unboxes the Boolean
 * result. The stub must be built with a RemoteRef supplied by the RMI runtime.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.inf.FaultNorthBoundAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class FaultNorthBoundAPIProxyImpl_Stub
    extends RemoteStub
    implements FaultNorthBoundAPI, Remote
{
    /**
     * Fixed serial version for the stub's serialized form; a stub serialized under a different
     * value would fail to deserialize into this class.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Reflective handles to the interface methods, filled once in the static initializer and
     * passed to ref.invoke to name the operation; the numeric suffix only keeps overloads apart.
     */
    private static java.lang.reflect.Method $method_ackAlarm_0;
    
    private static java.lang.reflect.Method $method_clearAlarm_1;
    
    private static java.lang.reflect.Method $method_clearAlarm_2;
    
    private static java.lang.reflect.Method $method_deleteAlarm_3;
    
    private static java.lang.reflect.Method $method_deleteAlarm_4;
    
    private static java.lang.reflect.Method $method_unAckAlarm_5;
    
    /**
     * Class caches filled on first use by the ternaries in the static initializer; null means the
     * class has not been loaded yet.
     */
    static java.lang.Class $class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI;
    
    static java.lang.Class $class$com$fenterix$ems$fm$alarmdb$Alarm;
    
    static java.lang.Class $class$java$lang$String;
    
    static
    {
        // A missing interface method becomes NoSuchMethodError, so class initialization fails at
        // once and the stub cannot be used at all, instead of failing later on a single call.
        try
        {
            // Each lookup tests the cached Class for null and otherwise loads it through class$,
            // storing the result in the same expression so later lookups reuse it.
            $method_ackAlarm_0 = ($class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI != null ? $class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI
                        : ($class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI = class$("com.fenterix.ems.fm.inf.FaultNorthBoundAPI")))
                    .getMethod("ackAlarm", new java.lang.Class[]
            { $class$com$fenterix$ems$fm$alarmdb$Alarm != null ? $class$com$fenterix$ems$fm$alarmdb$Alarm
                        : ($class$com$fenterix$ems$fm$alarmdb$Alarm = class$("com.fenterix.ems.fm.alarmdb.Alarm")),
                            $class$java$lang$String != null ? $class$java$lang$String : ($class$java$lang$String =
                                class$("java.lang.String")) });
            
            $method_clearAlarm_1 = ($class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI != null ? $class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI
                        : ($class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI = class$("com.fenterix.ems.fm.inf.FaultNorthBoundAPI")))
                    .getMethod("clearAlarm", new java.lang.Class[]
            { $class$com$fenterix$ems$fm$alarmdb$Alarm != null ? $class$com$fenterix$ems$fm$alarmdb$Alarm
                        : ($class$com$fenterix$ems$fm$alarmdb$Alarm = class$("com.fenterix.ems.fm.alarmdb.Alarm")),
                            $class$java$lang$String != null ? $class$java$lang$String : ($class$java$lang$String =
                                class$("java.lang.String")) });
            
            // Overload with a trailing primitive boolean; it is resolved with Boolean.TYPE, not
            // Boolean.class, so that it matches clearAlarm(Alarm, String, boolean).
            $method_clearAlarm_2 = ($class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI != null ? $class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI
                        : ($class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI = class$("com.fenterix.ems.fm.inf.FaultNorthBoundAPI")))
                    .getMethod("clearAlarm", new java.lang.Class[]
            { $class$com$fenterix$ems$fm$alarmdb$Alarm != null ? $class$com$fenterix$ems$fm$alarmdb$Alarm
                        : ($class$com$fenterix$ems$fm$alarmdb$Alarm = class$("com.fenterix.ems.fm.alarmdb.Alarm")),
                    $class$java$lang$String != null ? $class$java$lang$String : ($class$java$lang$String =
                        class$("java.lang.String")), Boolean.TYPE });
            
            $method_deleteAlarm_3 = ($class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI != null ? $class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI
                        : ($class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI = class$("com.fenterix.ems.fm.inf.FaultNorthBoundAPI")))
                    .getMethod("deleteAlarm", new java.lang.Class[]
            { $class$com$fenterix$ems$fm$alarmdb$Alarm != null ? $class$com$fenterix$ems$fm$alarmdb$Alarm
                        : ($class$com$fenterix$ems$fm$alarmdb$Alarm = class$("com.fenterix.ems.fm.alarmdb.Alarm")),
                            $class$java$lang$String != null ? $class$java$lang$String : ($class$java$lang$String =
                                class$("java.lang.String")) });
            
            // Same pattern as clearAlarm: the three-argument deleteAlarm is a separate Method
            // ending in Boolean.TYPE.
            $method_deleteAlarm_4 = ($class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI != null ? $class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI
                        : ($class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI = class$("com.fenterix.ems.fm.inf.FaultNorthBoundAPI")))
                    .getMethod("deleteAlarm", new java.lang.Class[]
            { $class$com$fenterix$ems$fm$alarmdb$Alarm != null ? $class$com$fenterix$ems$fm$alarmdb$Alarm
                        : ($class$com$fenterix$ems$fm$alarmdb$Alarm = class$("com.fenterix.ems.fm.alarmdb.Alarm")),
                    $class$java$lang$String != null ? $class$java$lang$String : ($class$java$lang$String =
                        class$("java.lang.String")), Boolean.TYPE });
            
            $method_unAckAlarm_5 = ($class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI != null ? $class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI
                        : ($class$com$fenterix$ems$fm$inf$FaultNorthBoundAPI = class$("com.fenterix.ems.fm.inf.FaultNorthBoundAPI")))
                    .getMethod("unAckAlarm", new java.lang.Class[]
            { $class$com$fenterix$ems$fm$alarmdb$Alarm != null ? $class$com$fenterix$ems$fm$alarmdb$Alarm
                        : ($class$com$fenterix$ems$fm$alarmdb$Alarm = class$("com.fenterix.ems.fm.alarmdb.Alarm")),
                            $class$java$lang$String != null ? $class$java$lang$String : ($class$java$lang$String =
                                class$("java.lang.String")) });
        }
        catch (java.lang.NoSuchMethodException e)
        {
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }
    
    /**
     * RemoteStub keeps this reference as ref, which every method below reads; it carries the link
     * to the exported server object.
     */
    public FaultNorthBoundAPIProxyImpl_Stub( RemoteRef ref )
    {
        super(ref);
    }
    
    static java.lang.Class class$( java.lang.String className )
    {
        try
        {
            // Class.forName uses this class's loader; ClassNotFoundException is turned into
            // NoClassDefFoundError because a static initializer cannot throw checked exceptions.
            return java.lang.Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    
    public boolean ackAlarm( Alarm alarm, String ticketNo )
        throws AlarmOperationException, RemoteException
    {
        try
        {
            // ref.invoke marshals the argument array, sends it with the Method and its hash, and
            // returns the server's unmarshalled return value.
            java.lang.Object $result =
                ref.invoke(this, $method_ackAlarm_0, new java.lang.Object[]
            { alarm, ticketNo }, -8257810562658744330L);
            // The interface returns boolean, so the result arrives boxed; a null or non-Boolean
            // result throws inside the try and leaves through the RuntimeException branch.
            return ((Boolean) $result).booleanValue();
        }
        catch (java.lang.RuntimeException e)
        {
            // Runtime exceptions pass through unchanged; this branch must stay ahead of the
            // Exception catch, or they would be wrapped.
            throw e;
        }
        catch (java.rmi.RemoteException e)
        {
            // RemoteException, including transport failures, is rethrown as it is.
            throw e;
        }
        catch (com.fenterix.ems.fm.exp.AlarmOperationException e)
        {
            throw e;
        }
        catch (java.lang.Exception e)
        {
            // Any other checked exception lies outside the declared throws clause, so it is
            // wrapped in UnexpectedException, itself a RemoteException, and callers still only see
            // the declared types.
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public boolean clearAlarm( Alarm alarm, String ticketNo )
        throws AlarmOperationException, RemoteException
    {
        try
        {
            // Same flow as ackAlarm, but against the two-argument clearAlarm Method; pairing a
            // method with the wrong Method field would run a different server operation.
            java.lang.Object $result =
                ref.invoke(this, $method_clearAlarm_1, new java.lang.Object[]
            { alarm, ticketNo }, 2953261287962031476L);
            return ((Boolean) $result).booleanValue();
        }
        catch (java.lang.RuntimeException e)
        {
            throw e;
        }
        catch (java.rmi.RemoteException e)
        {
            throw e;
        }
        catch (com.fenterix.ems.fm.exp.AlarmOperationException e)
        {
            throw e;
        }
        catch (java.lang.Exception e)
        {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public boolean clearAlarm( Alarm alarm, String ticketNo, boolean syncToNE )
        throws AlarmOperationException, RemoteException
    {
        try
        {
            // The primitive syncToNE is boxed into the shared Boolean constants because invoke
            // accepts only an Object array.
            java.lang.Object $result =
                ref
                    .invoke(
                            this,
                            $method_clearAlarm_2,
                            new java.lang.Object[]
                            { alarm, ticketNo, syncToNE ? Boolean.TRUE : Boolean.FALSE }, 4436013061406948006L);
            return ((Boolean) $result).booleanValue();
        }
        catch (java.lang.RuntimeException e)
        {
            throw e;
        }
        catch (java.rmi.RemoteException e)
        {
            throw e;
        }
        catch (com.fenterix.ems.fm.exp.AlarmOperationException e)
        {
            throw e;
        }
        catch (java.lang.Exception e)
        {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public boolean deleteAlarm( Alarm alarm, String ticketNo )
        throws AlarmOperationException, RemoteException
    {
        try
        {
            // Two-argument deleteAlarm uses $method_deleteAlarm_3; the exception mapping is the
            // same as in the other methods.
            java.lang.Object $result =
                ref.invoke(this, $method_deleteAlarm_3, new java.lang.Object[]
            { alarm, ticketNo }, 4211094156440101154L);
            return ((Boolean) $result).booleanValue();
        }
        catch (java.lang.RuntimeException e)
        {
            throw e;
        }
        catch (java.rmi.RemoteException e)
        {
            throw e;
        }
        catch (com.fenterix.ems.fm.exp.AlarmOperationException e)
        {
            throw e;
        }
        catch (java.lang.Exception e)
        {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public boolean deleteAlarm( Alarm alarm, String ticketNo, boolean syncToNE )
        throws AlarmOperationException, RemoteException
    {
        try
        {
            // Three-argument deleteAlarm uses $method_deleteAlarm_4, the Boolean.TYPE variant,
            // with the boxed flag as the last argument.
            java.lang.Object $result =
                ref
                    .invoke(
                            this,
                            $method_deleteAlarm_4,
                            new java.lang.Object[]
                            { alarm, ticketNo, syncToNE ? Boolean.TRUE : Boolean.FALSE }, 3313557735037798257L);
            return ((Boolean) $result).booleanValue();
        }
        catch (java.lang.RuntimeException e)
        {
            throw e;
        }
        catch (java.rmi.RemoteException e)
        {
            throw e;
        }
        catch (com.fenterix.ems.fm.exp.AlarmOperationException e)
        {
            throw e;
        }
        catch (java.lang.Exception e)
        {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public boolean unAckAlarm( Alarm alarm, String ticketNo )
        throws AlarmOperationException, RemoteException
    {
        try
        {
            // unAckAlarm differs from the other methods only in its Method and hash.
            java.lang.Object $result =
                ref.invoke(this, $method_unAckAlarm_5, new java.lang.Object[]
            { alarm, ticketNo }, -2643981288135656630L);
            return ((Boolean) $result).booleanValue();
        }
        catch (java.lang.RuntimeException e)
        {
            throw e;
        }
        catch (java.rmi.RemoteException e)
        {
            throw e;
        }
        catch (com.fenterix.ems.fm.exp.AlarmOperationException e)
        {
            throw e;
        }
        catch (java.lang.Exception e)
        {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
}
