/*
 * Client-side RMI proxy for UTaskAPI. Each interface method packs its arguments into an Object
 * array and hands them, a reflected Method and a fixed per-operation hash to the inherited
 * RemoteRef. It then casts or unboxes the reply into the declared return type. The static
 * initializer resolves all twenty Method objects once, when the class is loaded, using Class
 * objects that class$ loads lazily and caches in static fields. Every method shares the same
 * exception policy: runtime and remote exceptions pass through unchanged, and any other checked
 * exception is wrapped in UnexpectedException. The only instance state is the RemoteRef given to
 * the constructor.
 */
package com.fenterix.nms.taskapi;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Vector;

public final class UTaskAPIImpl_Stub
    extends RemoteStub
    implements UTaskAPI
{
    /**
     * A fixed serial version, so a serialized stub deserializes only where the receiving class
     * declares this same value.
     */
    private static final long serialVersionUID = 2;
    /**
     * One Method handle per remote operation, filled in by the static block and passed to
     * RemoteRef.invoke together with that operation's hash; the numeric suffix only keeps the
     * names distinct.
     */
    private static Method $method_addTask_0;
    private static Method $method_cancelTask_1;
    private static Method $method_deregisterObserver_2;
    private static Method $method_dump_3;
    private static Method $method_getAPIStatus_4;
    private static Method $method_getAllTaskList_5;
    private static Method $method_getMaxWorkerNumOfModule_6;
    private static Method $method_getPendingTaskList_7;
    /**
     * Two handles for the two getTask overloads: getMethod tells them apart by parameter type, int
     * for this one and String for the next.
     */
    private static Method $method_getTask_8;
    private static Method $method_getTask_9;
    private static Method $method_getTaskModuleNames_10;
    private static Method $method_getTraceInfo_11;
    private static Method $method_getWorkerLoadValue_12;
    private static Method $method_getWorkerNames_13;
    private static Method $method_getWorkerNumOfModule_14;
    private static Method $method_registerObserver_15;
    private static Method $method_removeTask_16;
    private static Method $method_resumeTask_17;
    private static Method $method_shutdown_18;
    private static Method $method_suspendTask_19;
    /**
     * Class caches that start as null; the first lookup in the static block fills each through
     * class$, and later lookups reuse it, so each class name is resolved once.
     */
    static Class _class$java$lang$String;
    static Class _class$com$fenterix$nms$taskapi$UTask;
    static Class _class$com$fenterix$nms$taskapi$UTaskAPI;
    static Class _class$com$fenterix$nms$taskapi$UTaskObserver;

    /**
     * Runs before any stub instance exists. If UTaskAPI lacks a method with exactly these
     * parameter types, the NoSuchMethodException becomes a NoSuchMethodError, so class
     * initialization fails and no stub can be used at all.
     */
    static 
    {
        try
        {
            // Each lookup checks the UTaskAPI cache, loads it through class$ only on first use,
            // then asks for the method by name and exact parameter types; for addTask the array
            // holds only the UTask class, so changing that signature in UTaskAPI alone makes
            // initialization fail.
            $method_addTask_0 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("addTask", new Class[] {
                _class$com$fenterix$nms$taskapi$UTask == null ? (_class$com$fenterix$nms$taskapi$UTask = class$("com.fenterix.nms.taskapi.UTask")) : _class$com$fenterix$nms$taskapi$UTask
            });
            $method_cancelTask_1 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("cancelTask", new Class[] {
                _class$com$fenterix$nms$taskapi$UTask == null ? (_class$com$fenterix$nms$taskapi$UTask = class$("com.fenterix.nms.taskapi.UTask")) : _class$com$fenterix$nms$taskapi$UTask
            });
            $method_deregisterObserver_2 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("deregisterObserver", new Class[] {
                _class$com$fenterix$nms$taskapi$UTaskObserver == null ? (_class$com$fenterix$nms$taskapi$UTaskObserver = class$("com.fenterix.nms.taskapi.UTaskObserver")) : _class$com$fenterix$nms$taskapi$UTaskObserver
            });
            // Methods without parameters are looked up with an empty Class array; the matching
            // invoke calls below pass null as their argument array.
            $method_dump_3 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("dump", new Class[0]);
            $method_getAPIStatus_4 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("getAPIStatus", new Class[0]);
            $method_getAllTaskList_5 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("getAllTaskList", new Class[0]);
            $method_getMaxWorkerNumOfModule_6 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("getMaxWorkerNumOfModule", new Class[] {
                _class$java$lang$String == null ? (_class$java$lang$String = class$("java.lang.String")) : _class$java$lang$String
            });
            $method_getPendingTaskList_7 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("getPendingTaskList", new Class[0]);
            // Integer.TYPE is the class of primitive int, which is what getTask(int) declares;
            // Integer.class would not match and getMethod would throw.
            $method_getTask_8 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("getTask", new Class[] {
                Integer.TYPE
            });
            $method_getTask_9 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("getTask", new Class[] {
                _class$java$lang$String == null ? (_class$java$lang$String = class$("java.lang.String")) : _class$java$lang$String
            });
            $method_getTaskModuleNames_10 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("getTaskModuleNames", new Class[0]);
            $method_getTraceInfo_11 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("getTraceInfo", new Class[] {
                Integer.TYPE
            });
            $method_getWorkerLoadValue_12 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("getWorkerLoadValue", new Class[] {
                _class$java$lang$String == null ? (_class$java$lang$String = class$("java.lang.String")) : _class$java$lang$String
            });
            $method_getWorkerNames_13 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("getWorkerNames", new Class[0]);
            $method_getWorkerNumOfModule_14 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("getWorkerNumOfModule", new Class[] {
                _class$java$lang$String == null ? (_class$java$lang$String = class$("java.lang.String")) : _class$java$lang$String
            });
            $method_registerObserver_15 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("registerObserver", new Class[] {
                _class$com$fenterix$nms$taskapi$UTaskObserver == null ? (_class$com$fenterix$nms$taskapi$UTaskObserver = class$("com.fenterix.nms.taskapi.UTaskObserver")) : _class$com$fenterix$nms$taskapi$UTaskObserver
            });
            $method_removeTask_16 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("removeTask", new Class[] {
                _class$com$fenterix$nms$taskapi$UTask == null ? (_class$com$fenterix$nms$taskapi$UTask = class$("com.fenterix.nms.taskapi.UTask")) : _class$com$fenterix$nms$taskapi$UTask
            });
            $method_resumeTask_17 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("resumeTask", new Class[] {
                _class$com$fenterix$nms$taskapi$UTask == null ? (_class$com$fenterix$nms$taskapi$UTask = class$("com.fenterix.nms.taskapi.UTask")) : _class$com$fenterix$nms$taskapi$UTask
            });
            $method_shutdown_18 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("shutdown", new Class[0]);
            $method_suspendTask_19 = (_class$com$fenterix$nms$taskapi$UTaskAPI == null ? (_class$com$fenterix$nms$taskapi$UTaskAPI = class$("com.fenterix.nms.taskapi.UTaskAPI")) : _class$com$fenterix$nms$taskapi$UTaskAPI).getMethod("suspendTask", new Class[] {
                _class$com$fenterix$nms$taskapi$UTask == null ? (_class$com$fenterix$nms$taskapi$UTask = class$("com.fenterix.nms.taskapi.UTask")) : _class$com$fenterix$nms$taskapi$UTask
            });
        }
        catch(NoSuchMethodException e)
        {
            // Turns the checked lookup failure into an Error, because a static initializer cannot
            // throw checked exceptions.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * RemoteStub keeps this reference in its protected field ref, which every remote method below
     * calls through; nothing here checks it for null.
     */
    public UTaskAPIImpl_Stub(RemoteRef remoteRef)
    {
        super(remoteRef);
    }

    public int addTask(UTask task)
        throws RemoteException
    {
        try
        {
            // The long constant is the operation hash that RMI sends so the server can pick the
            // method; it must match the hash the server side derives for the same signature, or
            // the call fails remotely.
            Object result = ref.invoke(this, $method_addTask_0, new Object[] {
                task
            }, -4744103869010802835L);
            // The remote int comes back boxed as an Integer, so it is cast and unboxed to restore
            // the primitive.
            return ((Integer)result).intValue();
        }
        catch(RuntimeException e)
        {
            // RuntimeException is caught first so unchecked failures, including a
            // ClassCastException from the result cast, reach the caller unwrapped instead of
            // falling into the generic Exception branch below.
            throw e;
        }
        catch(RemoteException e)
        {
            // RemoteException is declared by the interface, so it is rethrown as is.
            throw e;
        }
        catch(Exception e)
        {
            // RemoteRef.invoke declares Exception, so any remaining checked exception lands here;
            // UnexpectedException is itself a RemoteException, so callers still only handle the
            // declared type.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void cancelTask(UTask task)
        throws RemoteException
    {
        try
        {
            // The reply is ignored for void operations; invoke returning normally means the server
            // method completed.
            ref.invoke(this, $method_cancelTask_1, new Object[] {
                task
            }, 705301651187807014L);
            return;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Resolves a class from its fully qualified name, for example class$("java.lang.String")
     * yields String.class; ClassNotFoundException is rethrown as NoClassDefFoundError so the
     * helper can be used inside the static block's expressions without a checked exception.
     */
    static Class class$(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public void deregisterObserver(UTaskObserver observer)
        throws RemoteException
    {
        try
        {
            // UTaskObserver extends Remote, so when the observer is an exported remote object RMI
            // sends its stub, and the server can then call back into the caller's JVM.
            ref.invoke(this, $method_deregisterObserver_2, new Object[] {
                observer
            }, 2066955638703847584L);
            return;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void dump()
        throws RemoteException
    {
        try
        {
            // A null argument array marks a call without parameters; the Method and hash alone
            // identify dump on the server.
            ref.invoke(this, $method_dump_3, null, 6035593583849680006L);
            return;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getAPIStatus()
        throws RemoteException
    {
        try
        {
            // The status arrives boxed as an Integer and is unboxed before it is returned.
            Object result = ref.invoke(this, $method_getAPIStatus_4, null, -4061494892590676732L);
            return ((Integer)result).intValue();
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Vector getAllTaskList()
        throws RemoteException
    {
        try
        {
            // The result is a raw Vector; its element types are not checked here, and a reply of
            // another type fails the cast with a ClassCastException, which the first catch
            // rethrows.
            Object result = ref.invoke(this, $method_getAllTaskList_5, null, -1885851341853782545L);
            return (Vector)result;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getMaxWorkerNumOfModule(String moduleName)
        throws RemoteException
    {
        try
        {
            // The module name is marshalled as a String argument, and the server's int answer
            // comes back boxed.
            Object result = ref.invoke(this, $method_getMaxWorkerNumOfModule_6, new Object[] {
                moduleName
            }, 8585957855564645500L);
            return ((Integer)result).intValue();
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Vector getPendingTaskList()
        throws RemoteException
    {
        try
        {
            // Same raw-Vector handling as getAllTaskList; only the operation hash and Method
            // handle differ.
            Object result = ref.invoke(this, $method_getPendingTaskList_7, null, 688053916702606653L);
            return (Vector)result;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public UTask getTask(int taskId)
        throws RemoteException
    {
        try
        {
            // The primitive taskId is boxed because invoke takes an Object array; on the server it
            // is unboxed to match the int parameter recorded in this Method handle.
            Object result = ref.invoke(this, $method_getTask_8, new Object[] {
                new Integer(taskId)
            }, 163985538510714011L);
            return (UTask)result;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public UTask getTask(String taskName)
        throws RemoteException
    {
        try
        {
            // Same name as the int overload; the distinct Method handle and hash are what route
            // this call to getTask(String) instead.
            Object result = ref.invoke(this, $method_getTask_9, new Object[] {
                taskName
            }, 9145403129987468556L);
            return (UTask)result;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Vector getTaskModuleNames()
        throws RemoteException
    {
        try
        {
            // The module name list comes back as a raw Vector and is returned without inspecting
            // its contents.
            Object result = ref.invoke(this, $method_getTaskModuleNames_10, null, -5923611288991658225L);
            return (Vector)result;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Vector getTraceInfo(int taskId)
        throws RemoteException
    {
        try
        {
            // The task id is boxed here just as in getTask(int); the reply is cast to a raw
            // Vector.
            Object result = ref.invoke(this, $method_getTraceInfo_11, new Object[] {
                new Integer(taskId)
            }, 7271686017313388227L);
            return (Vector)result;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public long getWorkerLoadValue(String workerName)
        throws RemoteException
    {
        try
        {
            Object result = ref.invoke(this, $method_getWorkerLoadValue_12, new Object[] {
                workerName
            }, 5738600139603939996L);
            // A long result travels boxed as a Long, so it is cast to Long, not Integer, before
            // unboxing; the wrong wrapper type would raise ClassCastException.
            return ((Long)result).longValue();
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Vector getWorkerNames()
        throws RemoteException
    {
        try
        {
            // Another call without parameters that returns a raw Vector; the cast is the only
            // check on the reply.
            Object result = ref.invoke(this, $method_getWorkerNames_13, null, -7015844026213914899L);
            return (Vector)result;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getWorkerNumOfModule(String moduleName)
        throws RemoteException
    {
        try
        {
            // Passes the module name and unboxes the Integer reply, in the same way as
            // getMaxWorkerNumOfModule but with its own handle and hash.
            Object result = ref.invoke(this, $method_getWorkerNumOfModule_14, new Object[] {
                moduleName
            }, 4748576866929332909L);
            return ((Integer)result).intValue();
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void registerObserver(UTaskObserver observer)
        throws RemoteException
    {
        try
        {
            // As with deregisterObserver, an exported observer is passed as its remote stub, so
            // later server-side calls on it go back across the network.
            ref.invoke(this, $method_registerObserver_15, new Object[] {
                observer
            }, 4977673165206946648L);
            return;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void removeTask(UTask task)
        throws RemoteException
    {
        try
        {
            // The task argument is marshalled by RMI; for parameters that are not remote objects,
            // the server operates on its own deserialized copy, not on the caller's object.
            ref.invoke(this, $method_removeTask_16, new Object[] {
                task
            }, -950538744272913569L);
            return;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void resumeTask(UTask task)
        throws RemoteException
    {
        try
        {
            // Same argument marshalling as removeTask, but the Method handle and hash select
            // resumeTask on the server.
            ref.invoke(this, $method_resumeTask_17, new Object[] {
                task
            }, -6201528404806866396L);
            return;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void shutdown()
        throws RemoteException
    {
        try
        {
            // No arguments and no result; the call returns once the server side has returned, or
            // throws through the shared exception policy.
            ref.invoke(this, $method_shutdown_18, null, -7207851917985848402L);
            return;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void suspendTask(UTask task)
        throws RemoteException
    {
        try
        {
            // Last of the task-state operations; it marshals the task like the others and differs
            // from them only in its Method handle and hash.
            ref.invoke(this, $method_suspendTask_19, new Object[] {
                task
            }, 5592163758872830933L);
            return;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
