/*
 * Client-side proxy for the task service: each TaskServiceAPI method here is forwarded over Java
 * RMI by passing the inherited RemoteRef the matching reflective Method, the call's arguments in
 * an Object array, and a fixed long hash. A static initializer resolves all fifteen Method objects
 * once from the TaskServiceAPI interface, loading parameter classes through the class$ helper and
 * caching them in the static Class fields. The only constructor takes a RemoteRef, which the
 * superclass keeps and every method reads. Each method follows the same error rule: runtime and
 * remote exceptions pass through unchanged, any other checked exception is wrapped in
 * UnexpectedException, and non-void results are cast back to the declared return type.
 */
package com.fenterix.nms.taskmgr.common.task;

import java.rmi.server.RemoteStub;

/**
 * The only per-instance state is the RemoteRef inherited from RemoteStub; every other field is
 * static and shared by all instances.
 */
public final class TaskServiceAPIImpl_Stub extends RemoteStub
	implements com.fenterix.nms.taskmgr.common.task.TaskServiceAPI, java.rmi.Remote {
    /**
     * Set explicitly so that deserializing a stub received from another JVM checks against this
     * fixed value rather than one the runtime would compute from the class structure.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Reflective handles for the remote interface methods, one per overload, filled once in the
     * static initializer and passed to RemoteRef.invoke so the reference knows which interface
     * method a call targets. The numeric suffix keeps overloads apart, e.g. getTask_4 takes int
     * and getTask_5 takes String.
     */
    private static java.lang.reflect.Method $method_addTask_0;
    private static java.lang.reflect.Method $method_deregisterObserver_1;
    private static java.lang.reflect.Method $method_getAllTaskInGroup_2;
    private static java.lang.reflect.Method $method_getPerformaceParameter_3;
    private static java.lang.reflect.Method $method_getTask_4;
    private static java.lang.reflect.Method $method_getTask_5;
    private static java.lang.reflect.Method $method_registerObserver_6;
    private static java.lang.reflect.Method $method_removePersistentTask_7;
    private static java.lang.reflect.Method $method_removeTask_8;
    private static java.lang.reflect.Method $method_resumeTask_9;
    private static java.lang.reflect.Method $method_savePersistentTask_10;
    private static java.lang.reflect.Method $method_setPerformaceParameter_11;
    private static java.lang.reflect.Method $method_setTaskFixedTime_12;
    private static java.lang.reflect.Method $method_setTaskParams_13;
    private static java.lang.reflect.Method $method_suspendTask_14;
    
    // lazily resolved class references used for the method lookups below
    static java.lang.Class class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI;
    static java.lang.Class class$com$fenterix$nms$taskapi$UTask;
    static java.lang.Class class$com$fenterix$nms$taskapi$UTaskObserver;
    /**
     * Each of these fields starts null and is set the first time a lookup needs it, so later
     * lookups of the same type reuse one Class. String, for example, is a parameter in six lookups
     * but is loaded through class$ only once.
     */
    static java.lang.Class class$java$lang$String;
    static java.lang.Class class$com$fenterix$nms$taskmgr$archvmgr$server$ArchPerformParam;
    static java.lang.Class class$com$fenterix$nms$taskapi$UFixedTime;
    static java.lang.Class class$java$util$Properties;
    
    static {
	// All fifteen lookups share one try, so the first method not found on TaskServiceAPI aborts
	// the rest and leaves the later Method fields unset.
	try {
	    // The conditional reads the cached interface Class or, on first use, loads it via class$
	    // and stores it; getMethod then finds the public method by name and exact parameter types,
	    // here addTask(UTask).
	    $method_addTask_0 = (((class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI != null)
				  ? class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
				  : (class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
				     = (class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI")))))
		.getMethod("addTask", (new java.lang.Class[] {((class$com$fenterix$nms$taskapi$UTask
								!= null)
							       ? class$com$fenterix$nms$taskapi$UTask
							       : (class$com$fenterix$nms$taskapi$UTask
								  = (class$("com.fenterix.nms.taskapi.UTask"))))}));
	    $method_deregisterObserver_1
		= (((class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		     != null)
		    ? class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		    : (class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		       = (class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI")))))
		      .getMethod("deregisterObserver",
				 (new java.lang.Class[] {((class$com$fenterix$nms$taskapi$UTaskObserver
							   != null)
							  ? class$com$fenterix$nms$taskapi$UTaskObserver
							  : (class$com$fenterix$nms$taskapi$UTaskObserver
							     = (class$("com.fenterix.nms.taskapi.UTaskObserver"))))}));
	    $method_getAllTaskInGroup_2
		= (((class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		     != null)
		    ? class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		    : (class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		       = (class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI")))))
		      .getMethod("getAllTaskInGroup", (new java.lang.Class[] {((class$java$lang$String
										!= null)
									       ? class$java$lang$String
									       : (class$java$lang$String
										  = (class$("java.lang.String"))))}));
	    // An empty parameter array selects the no-argument getPerformaceParameter.
	    $method_getPerformaceParameter_3
		= (((class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		     != null)
		    ? class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		    : (class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		       = (class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI")))))
		      .getMethod("getPerformaceParameter", (new java.lang.Class[] {}));
	    // Integer.TYPE is the primitive int class, which is what separates this getTask(int) from
	    // the getTask(String) looked up next; the wrapper Integer class would not match an int
	    // parameter.
	    $method_getTask_4 = (((class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI != null)
				  ? class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
				  : (class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
				     = (class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI")))))
		.getMethod("getTask",
                           (new java.lang.Class[] {
			        java.lang.Integer.TYPE
                           }));
	    $method_getTask_5 = (((class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI != null)
				  ? class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
				  : (class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
				     = (class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI")))))
		.getMethod("getTask", (new java.lang.Class[] {((class$java$lang$String
								!= null)
							       ? class$java$lang$String
							       : (class$java$lang$String
								  = (class$("java.lang.String"))))}));
	    $method_registerObserver_6
		= (((class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI != null)
		    ? class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		    : (class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		       = (class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI")))))
		      .getMethod("registerObserver",
				 (new java.lang.Class[] {((class$com$fenterix$nms$taskapi$UTaskObserver
							   != null)
							  ? class$com$fenterix$nms$taskapi$UTaskObserver
							  : (class$com$fenterix$nms$taskapi$UTaskObserver
							     = (class$("com.fenterix.nms.taskapi.UTaskObserver"))))}));
	    $method_removePersistentTask_7
		= (((class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		     != null)
		    ? class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		    : (class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		       = (class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI")))))
		      .getMethod("removePersistentTask",
				 (new java.lang.Class[] {((class$java$lang$String
							   != null)
							  ? class$java$lang$String
							  : (class$java$lang$String
							     = (class$("java.lang.String"))))}));
	    $method_removeTask_8 = (((class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
				      != null)
				     ? class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
				     : (class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
					= (class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI")))))
		.getMethod("removeTask", (new java.lang.Class[] {((class$com$fenterix$nms$taskapi$UTask
								   != null)
								  ? class$com$fenterix$nms$taskapi$UTask
								  : (class$com$fenterix$nms$taskapi$UTask
								     = (class$("com.fenterix.nms.taskapi.UTask"))))}));
	    $method_resumeTask_9 = (((class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
				      != null)
				     ? class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
				     : (class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
					= (class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI")))))
		.getMethod("resumeTask", (new java.lang.Class[] {((class$com$fenterix$nms$taskapi$UTask
								   != null)
								  ? class$com$fenterix$nms$taskapi$UTask
								  : (class$com$fenterix$nms$taskapi$UTask
								     = (class$("com.fenterix.nms.taskapi.UTask"))))}));
	    $method_savePersistentTask_10
		= (((class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		     != null)
		    ? class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		    : (class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		       = (class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI")))))
		      .getMethod("savePersistentTask",
				 (new java.lang.Class[] {((class$java$lang$String
							   != null)
							  ? class$java$lang$String
							  : (class$java$lang$String
							     = (class$("java.lang.String"))))}));
	    $method_setPerformaceParameter_11
		= (((class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		     != null)
		    ? class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		    : (class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		       = (class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI")))))
		      .getMethod("setPerformaceParameter",
				 (new java.lang.Class[] {((class$com$fenterix$nms$taskmgr$archvmgr$server$ArchPerformParam
							   != null)
							  ? class$com$fenterix$nms$taskmgr$archvmgr$server$ArchPerformParam
							  : (class$com$fenterix$nms$taskmgr$archvmgr$server$ArchPerformParam
							     = (class$("com.fenterix.nms.taskmgr.archvmgr.server.ArchPerformParam"))))}));
	    // Types in the array must follow the declared parameter order, UFixedTime then String,
	    // because getMethod matches them by position; setTaskParams below likewise needs
	    // Properties then String.
	    $method_setTaskFixedTime_12
		= (((class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		     != null)
		    ? class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		    : (class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		       = (class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI")))))
		      .getMethod("setTaskFixedTime",
				 (new java.lang.Class[] {((class$com$fenterix$nms$taskapi$UFixedTime
							   != null)
							  ? class$com$fenterix$nms$taskapi$UFixedTime
							  : (class$com$fenterix$nms$taskapi$UFixedTime
							     = (class$("com.fenterix.nms.taskapi.UFixedTime")))),
							 ((class$java$lang$String
							   != null)
							  ? class$java$lang$String
							  : (class$java$lang$String
							     = (class$("java.lang.String"))))}));
	    $method_setTaskParams_13
		= (((class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		     != null)
		    ? class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		    : (class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
		       = (class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI")))))
		      .getMethod("setTaskParams", (new java.lang.Class[] {
					((class$java$util$Properties != null)
					    ? class$java$util$Properties : (
									    class$java$util$Properties
									    = (
										class$
										("java.util.Properties"
									   ))
                                             )),
					((class$java$lang$String
					     != null)
					    ? class$java$lang$String : (
									  class$java$lang$String
									  = (
									  class$
									  ("java.lang.String"
									   ))
									 ))
                                        }));
	    $method_suspendTask_14 = (((class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
				      != null)
				     ? class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
				     : (class$com$fenterix$nms$taskmgr$common$task$TaskServiceAPI
					= (class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI")))))
		.getMethod("suspendTask", (new java.lang.Class[] {((class$com$fenterix$nms$taskapi$UTask
								   != null)
								  ? class$com$fenterix$nms$taskapi$UTask
								  : (class$com$fenterix$nms$taskapi$UTask
								     = (class$("com.fenterix.nms.taskapi.UTask"))))}));
	} catch (java.lang.NoSuchMethodException e) {
	    // NoSuchMethodError is an Error, so it leaves the static initializer unwrapped; the class
	    // then fails to initialize and any later use of it gets NoClassDefFoundError.
	    throw new java.lang.NoSuchMethodError("stub class initialization failed");
	}
    }
    
    /**
     * RemoteStub stores the reference in its protected ref field, which every method below
     * dereferences to make its call.
     */
    public TaskServiceAPIImpl_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
    /**
     * Sends task to the remote addTask and returns the int the server produces.
     */
    public int addTask(com.fenterix.nms.taskapi.UTask task) throws java.rmi.RemoteException {
	try {
	    // The long is the hash argument RemoteRef.invoke takes alongside the Method; each method
	    // in this class passes its own distinct constant.
	    java.lang.Object result = ref.invoke(this, $method_addTask_0, new java.lang.Object[] {task},
                                                 -4744103869010802835L);
	    // Primitive results arrive boxed, so the Object is cast to Integer and unboxed; a null
	    // result throws NullPointerException here, which the RuntimeException clause rethrows
	    // unchanged.
	    return ((java.lang.Integer) result).intValue();
	} catch (java.lang.RuntimeException e) {
	    // Catch order matters: unchecked exceptions and RemoteException, which includes
	    // UnexpectedException, are rethrown as they are before the general Exception clause can
	    // catch them.
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    // Any other checked exception cannot be declared by the interface method, so it is wrapped
	    // in UnexpectedException, a RemoteException subclass; the only checked type callers see is
	    // therefore RemoteException.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Loads a class by fully qualified name for the lookups above, using the class loader that
     * loaded this stub, since Class.forName with one argument uses the caller's loader.
     */
    static java.lang.Class class$(java.lang.String s) {
	try {
	    return java.lang.Class.forName(s);
	} catch (java.lang.ClassNotFoundException ex) {
	    // Static initializers cannot throw checked exceptions, so ClassNotFoundException becomes
	    // an Error; only its message is carried over, not the exception as cause.
	    throw new java.lang.NoClassDefFoundError(ex.getMessage());
	}
    }
    
    /**
     * Forwards observer to the remote deregisterObserver; the method is void, so the invoke result
     * is discarded.
     */
    public void deregisterObserver(com.fenterix.nms.taskapi.UTaskObserver observer)
	throws java.rmi.RemoteException {
	try {
	    ref.invoke(this, $method_deregisterObserver_1, new java.lang.Object[] {observer},
                       2066955638703847584L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Returns the remote result as a raw Vector whose element types are whatever the server
     * supplied; a non-Vector result fails the cast with ClassCastException, rethrown by the first
     * catch.
     */
    public java.util.Vector getAllTaskInGroup(java.lang.String groupName)
	throws java.rmi.RemoteException {
	try {
	    java.lang.Object result = ref.invoke(this, $method_getAllTaskInGroup_2,
                                                 new java.lang.Object[] {groupName},
                                                 8828857537296263852L);
	    return ((java.util.Vector) result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public com.fenterix.nms.taskmgr.archvmgr.server.ArchPerformParam getPerformaceParameter()
	throws java.rmi.RemoteException {
	try {
	    // Passes null instead of an argument array because this method has no parameters.
	    java.lang.Object result = ref.invoke(this, $method_getPerformaceParameter_3, null,
                                                 7871341554493381064L);
	    return ((com.fenterix.nms.taskmgr.archvmgr.server.ArchPerformParam) result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Looks up a task by numeric id.
     */
    public com.fenterix.nms.taskapi.UTask getTask(int taskId) throws java.rmi.RemoteException {
	try {
	    // The int is boxed because invoke takes an Object array; the Method resolved with
	    // Integer.TYPE tells the reference the parameter is the primitive type.
	    java.lang.Object result = ref.invoke(this, $method_getTask_4, new java.lang.Object[] {
				     new java.lang.Integer(taskId)
                                 },
                                                 163985538510714011L);
	    return ((com.fenterix.nms.taskapi.UTask) result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Name-based overload of getTask; its own Method and hash keep it distinct from the int
     * overload although both share the name.
     */
    public com.fenterix.nms.taskapi.UTask getTask(java.lang.String taskName)
	throws java.rmi.RemoteException {
	try {
	    java.lang.Object result = ref.invoke(this, $method_getTask_5,
                                                 new java.lang.Object[] {taskName},
                                                 9145403129987468556L);
	    return ((com.fenterix.nms.taskapi.UTask) result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Mirror of deregisterObserver, using the registerObserver Method and its own hash.
     */
    public void registerObserver(com.fenterix.nms.taskapi.UTaskObserver observer)
	throws java.rmi.RemoteException {
	try {
	    ref.invoke(this, $method_registerObserver_6, new java.lang.Object[] {observer},
                       4977673165206946648L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Forwards the task name to removePersistentTask; as in the other void calls, whatever invoke
     * returns is ignored.
     */
    public void removePersistentTask(java.lang.String taskName) throws java.rmi.RemoteException {
	try {
	    ref.invoke(this, $method_removePersistentTask_7, new java.lang.Object[] {taskName},
                       -5117477134956824717L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * removeTask, resumeTask and suspendTask all take one UTask and differ only in the Method and
     * hash passed to invoke, so those two values are the only thing that tells the three calls
     * apart.
     */
    public void removeTask(com.fenterix.nms.taskapi.UTask task) throws java.rmi.RemoteException {
	try {
	    ref.invoke(this, $method_removeTask_8, new java.lang.Object[] {task}, -950538744272913569L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void resumeTask(com.fenterix.nms.taskapi.UTask task) throws java.rmi.RemoteException {
	try {
	    ref.invoke(this, $method_resumeTask_9, new java.lang.Object[] {task}, -6201528404806866396L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Counterpart of removePersistentTask, with the same single String argument.
     */
    public void savePersistentTask(java.lang.String taskName) throws java.rmi.RemoteException {
	try {
	    ref.invoke(this, $method_savePersistentTask_10, new java.lang.Object[] {taskName},
                       7412071922077251852L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Sends an ArchPerformParam, the same type getPerformaceParameter returns.
     */
    public void setPerformaceParameter(
	com.fenterix.nms.taskmgr.archvmgr.server.ArchPerformParam param)
	throws java.rmi.RemoteException {
	try {
	    ref.invoke(this, $method_setPerformaceParameter_11, new java.lang.Object[] {param},
                       3462429487478574270L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Arguments go into the array in declaration order, fixed time first then task name, matching
     * the parameter types resolved for $method_setTaskFixedTime_12.
     */
    public void setTaskFixedTime(com.fenterix.nms.taskapi.UFixedTime ft, java.lang.String taskName)
	throws java.rmi.RemoteException {
	try {
	    ref.invoke(this, $method_setTaskFixedTime_12, new java.lang.Object[] {ft, taskName},
                       -3917304682752783442L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Like setTaskFixedTime, a two-argument call whose array order, Properties then task name,
     * follows the parameter types resolved in the static initializer.
     */
    public void setTaskParams(java.util.Properties params, java.lang.String taskName)
	throws java.rmi.RemoteException {
	try {
	    ref.invoke(this, $method_setTaskParams_13, new java.lang.Object[] {params, taskName},
                       6698797124764538544L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Last of the three UTask operations, with the same exception handling as each method in this
     * class.
     */
    public void suspendTask(com.fenterix.nms.taskapi.UTask task) throws java.rmi.RemoteException {
	try {
	    ref.invoke(this, $method_suspendTask_14, new java.lang.Object[] {task}, 5592163758872830933L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
}
