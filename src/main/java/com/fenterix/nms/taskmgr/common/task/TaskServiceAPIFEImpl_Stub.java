/*
 * Client-side Java RMI proxy for the TaskServiceAPI remote interface, letting a caller add, look
 * up, suspend, resume, remove and configure tasks and manage observers on a remote task service.
 * The static initializer resolves one reflective Method per remote operation, using Class objects
 * cached in static fields and loaded through class$. Each public method packs its arguments into
 * an Object array and passes them, with the matching Method and a fixed long hash, to the
 * RemoteRef held by RemoteStub. It then casts the reply to the declared return type. Runtime and
 * remote exceptions are rethrown unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package com.fenterix.nms.taskmgr.common.task;

import com.fenterix.nms.taskapi.UFixedTime;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskObserver;
import com.fenterix.nms.taskmgr.archvmgr.server.ArchPerformParam;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Properties;
import java.util.Vector;

/**
 * Final and built only around a RemoteRef, so all behaviour lives in the ref supplied at
 * construction.
 */
public final class TaskServiceAPIFEImpl_Stub extends RemoteStub implements TaskServiceAPI, Remote {
   /**
    * Stubs are serialized when passed between virtual machines, so changing this value makes stubs
    * written by one side unreadable by the other.
    */
   private static final long serialVersionUID = 2L;
   /**
    * Each Method field is assigned once in the static block and then only read, as the second
    * argument to ref.invoke. A null here would mean initialization had already failed.
    */
   private static Method addTaskMethod;
   private static Method deregisterObserverMethod;
   private static Method getAllTaskInGroupMethod;
   private static Method getPerformaceParameterMethod;
   private static Method getTaskByIdMethod;
   private static Method getTaskByNameMethod;
   private static Method registerObserverMethod;
   private static Method removePersistentTaskMethod;
   private static Method removeTaskMethod;
   private static Method resumeTaskMethod;
   private static Method savePersistentTaskMethod;
   private static Method setPerformaceParameterMethod;
   private static Method setTaskFixedTimeMethod;
   private static Method setTaskParamsMethod;
   private static Method suspendTaskMethod;
   /**
    * Lazily filled Class caches, null until class$ first loads the named class. Once set they are
    * reused by every later lookup in the static block.
    */
   static Class taskServiceAPIClass;
   static Class utaskClass;
   static Class utaskObserverClass;
   static Class stringClass;
   static Class archPerformParamClass;
   static Class ufixedTimeClass;
   static Class propertiesClass;

   // Resolves the remote interface methods once for all RMI invocations.
   static {
      try {
         Class apiClass;
         // Reads the cache into a local and loads the class only when the cache is still null. The
         // same check is repeated before every lookup below, so after the first load each repeat
         // just reuses the cached Class.
         if((apiClass = taskServiceAPIClass) == null) {
            apiClass = taskServiceAPIClass = class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI");
         }

         Class paramClass;
         if((paramClass = utaskClass) == null) {
            paramClass = utaskClass = class$("com.fenterix.nms.taskapi.UTask");
         }

         // getMethod matches by name and exact parameter types, so a UTask parameter here must
         // match the interface signature exactly or NoSuchMethodException is thrown.
         addTaskMethod = apiClass.getMethod("addTask", new Class[]{paramClass});
         if((apiClass = taskServiceAPIClass) == null) {
            apiClass = taskServiceAPIClass = class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI");
         }

         if((paramClass = utaskObserverClass) == null) {
            paramClass = utaskObserverClass = class$("com.fenterix.nms.taskapi.UTaskObserver");
         }

         deregisterObserverMethod = apiClass.getMethod("deregisterObserver", new Class[]{paramClass});
         if((apiClass = taskServiceAPIClass) == null) {
            apiClass = taskServiceAPIClass = class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI");
         }

         if((paramClass = stringClass) == null) {
            paramClass = stringClass = class$("java.lang.String");
         }

         getAllTaskInGroupMethod = apiClass.getMethod("getAllTaskInGroup", new Class[]{paramClass});
         if((apiClass = taskServiceAPIClass) == null) {
            apiClass = taskServiceAPIClass = class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI");
         }

         // An empty Class array selects the no-argument overload.
         getPerformaceParameterMethod = apiClass.getMethod("getPerformaceParameter", new Class[0]);
         if((apiClass = taskServiceAPIClass) == null) {
            apiClass = taskServiceAPIClass = class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI");
         }

         // getTask is overloaded, so each overload gets its own Method. Integer.TYPE picks the
         // primitive int version, and the String version is resolved separately below.
         getTaskByIdMethod = apiClass.getMethod("getTask", new Class[]{Integer.TYPE});
         if((apiClass = taskServiceAPIClass) == null) {
            apiClass = taskServiceAPIClass = class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI");
         }

         if((paramClass = stringClass) == null) {
            paramClass = stringClass = class$("java.lang.String");
         }

         getTaskByNameMethod = apiClass.getMethod("getTask", new Class[]{paramClass});
         if((apiClass = taskServiceAPIClass) == null) {
            apiClass = taskServiceAPIClass = class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI");
         }

         if((paramClass = utaskObserverClass) == null) {
            paramClass = utaskObserverClass = class$("com.fenterix.nms.taskapi.UTaskObserver");
         }

         registerObserverMethod = apiClass.getMethod("registerObserver", new Class[]{paramClass});
         if((apiClass = taskServiceAPIClass) == null) {
            apiClass = taskServiceAPIClass = class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI");
         }

         if((paramClass = stringClass) == null) {
            paramClass = stringClass = class$("java.lang.String");
         }

         removePersistentTaskMethod = apiClass.getMethod("removePersistentTask", new Class[]{paramClass});
         if((apiClass = taskServiceAPIClass) == null) {
            apiClass = taskServiceAPIClass = class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI");
         }

         if((paramClass = utaskClass) == null) {
            paramClass = utaskClass = class$("com.fenterix.nms.taskapi.UTask");
         }

         removeTaskMethod = apiClass.getMethod("removeTask", new Class[]{paramClass});
         if((apiClass = taskServiceAPIClass) == null) {
            apiClass = taskServiceAPIClass = class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI");
         }

         if((paramClass = utaskClass) == null) {
            paramClass = utaskClass = class$("com.fenterix.nms.taskapi.UTask");
         }

         resumeTaskMethod = apiClass.getMethod("resumeTask", new Class[]{paramClass});
         if((apiClass = taskServiceAPIClass) == null) {
            apiClass = taskServiceAPIClass = class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI");
         }

         if((paramClass = stringClass) == null) {
            paramClass = stringClass = class$("java.lang.String");
         }

         savePersistentTaskMethod = apiClass.getMethod("savePersistentTask", new Class[]{paramClass});
         if((apiClass = taskServiceAPIClass) == null) {
            apiClass = taskServiceAPIClass = class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI");
         }

         if((paramClass = archPerformParamClass) == null) {
            paramClass = archPerformParamClass = class$("com.fenterix.nms.taskmgr.archvmgr.server.ArchPerformParam");
         }

         setPerformaceParameterMethod = apiClass.getMethod("setPerformaceParameter", new Class[]{paramClass});
         if((apiClass = taskServiceAPIClass) == null) {
            apiClass = taskServiceAPIClass = class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI");
         }

         if((paramClass = ufixedTimeClass) == null) {
            paramClass = ufixedTimeClass = class$("com.fenterix.nms.taskapi.UFixedTime");
         }

         Class secondParamClass;
         if((secondParamClass = stringClass) == null) {
            secondParamClass = stringClass = class$("java.lang.String");
         }

         // Parameter classes are listed in declaration order, UFixedTime then String, and the
         // invoke call later passes its arguments in that same order.
         setTaskFixedTimeMethod = apiClass.getMethod("setTaskFixedTime", new Class[]{paramClass, secondParamClass});
         if((apiClass = taskServiceAPIClass) == null) {
            apiClass = taskServiceAPIClass = class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI");
         }

         if((paramClass = propertiesClass) == null) {
            paramClass = propertiesClass = class$("java.util.Properties");
         }

         if((secondParamClass = stringClass) == null) {
            secondParamClass = stringClass = class$("java.lang.String");
         }

         // Same two-argument pattern as setTaskFixedTime, with Properties first and String second.
         setTaskParamsMethod = apiClass.getMethod("setTaskParams", new Class[]{paramClass, secondParamClass});
         if((apiClass = taskServiceAPIClass) == null) {
            apiClass = taskServiceAPIClass = class$("com.fenterix.nms.taskmgr.common.task.TaskServiceAPI");
         }

         if((paramClass = utaskClass) == null) {
            paramClass = utaskClass = class$("com.fenterix.nms.taskapi.UTask");
         }

         suspendTaskMethod = apiClass.getMethod("suspendTask", new Class[]{paramClass});
      } catch (NoSuchMethodException e) {
         // Turning the lookup failure into an Error aborts class initialization, so no stub of
         // this class can be used. Later attempts to use the class fail with NoClassDefFoundError.
         throw new NoSuchMethodError("stub class initialization failed");
      }
   }

   /**
    * The ref becomes this.ref in RemoteStub, and every remote call below is sent through it.
    */
   public TaskServiceAPIFEImpl_Stub(RemoteRef ref) {
      super(ref);
   }

   public int addTask(UTask task) throws RemoteException {
      try {
         // The long after the argument array is the method hash that RemoteRef.invoke sends to
         // identify the operation, so it must agree with the server's hash for addTask. An int
         // reply arrives boxed as an Integer and is unboxed here. A null reply would throw
         // NullPointerException on intValue.
         Object result = this.ref.invoke(this, addTaskMethod, new Object[]{task}, -4744103869010802835L);
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Loads a class by fully qualified name and converts ClassNotFoundException into
    * NoClassDefFoundError with the same message. Because it is unchecked, the static block does
    * not need to catch it.
    */
   static Class class$(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   public void deregisterObserver(UTaskObserver observer) throws RemoteException {
      try {
         // Void operation, so the return value of invoke is discarded. Success is signalled only
         // by returning without an exception.
         this.ref.invoke(this, deregisterObserverMethod, new Object[]{observer}, 2066955638703847584L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public Vector getAllTaskInGroup(String group) throws RemoteException {
      try {
         // The reply is cast directly to Vector. Its element type is whatever the server placed in
         // it, and nothing is checked here.
         Object result = this.ref.invoke(this, getAllTaskInGroupMethod, new Object[]{group}, 8828857537296263852L);
         return (Vector)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public ArchPerformParam getPerformaceParameter() throws RemoteException {
      try {
         // A null argument array stands for no arguments, matching the empty parameter list
         // resolved in the static block.
         Object result = this.ref.invoke(this, getPerformaceParameterMethod, (Object[])null, 7871341554493381064L);
         return (ArchPerformParam)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public UTask getTask(int taskId) throws RemoteException {
      try {
         // The primitive id is boxed because invoke takes an Object array. On the server side it
         // is matched to the int overload through getTaskByIdMethod and its hash.
         Object result = this.ref.invoke(this, getTaskByIdMethod, new Object[]{new Integer(taskId)}, 163985538510714011L);
         return (UTask)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public UTask getTask(String taskName) throws RemoteException {
      try {
         // Shares the name getTask with the int version but uses a different Method and hash, so
         // the name-based overload is the one invoked remotely.
         Object result = this.ref.invoke(this, getTaskByNameMethod, new Object[]{taskName}, 9145403129987468556L);
         return (UTask)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public void registerObserver(UTaskObserver observer) throws RemoteException {
      try {
         // Mirrors deregisterObserver with its own Method and hash. The observer argument travels
         // through the same invoke path as any other argument.
         this.ref.invoke(this, registerObserverMethod, new Object[]{observer}, 4977673165206946648L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public void removePersistentTask(String taskName) throws RemoteException {
      try {
         // The task is identified only by its String name here. removeTask below takes a UTask
         // object instead.
         this.ref.invoke(this, removePersistentTaskMethod, new Object[]{taskName}, -5117477134956824717L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public void removeTask(UTask task) throws RemoteException {
      try {
         // Passes the UTask object itself, through the removeTask Method, with its own hash.
         this.ref.invoke(this, removeTaskMethod, new Object[]{task}, -950538744272913569L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public void resumeTask(UTask task) throws RemoteException {
      try {
         // Takes a UTask like suspendTask and differs only in the Method and hash it sends.
         this.ref.invoke(this, resumeTaskMethod, new Object[]{task}, -6201528404806866396L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public void savePersistentTask(String taskName) throws RemoteException {
      try {
         // Same String-keyed shape as removePersistentTask, differing only in the Method and hash
         // used.
         this.ref.invoke(this, savePersistentTaskMethod, new Object[]{taskName}, 7412071922077251852L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public void setPerformaceParameter(ArchPerformParam param) throws RemoteException {
      try {
         // The ArchPerformParam is sent as-is. getPerformaceParameter above reads the same kind of
         // object back from the server.
         this.ref.invoke(this, setPerformaceParameterMethod, new Object[]{param}, 3462429487478574270L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public void setTaskFixedTime(UFixedTime fixedTime, String taskName) throws RemoteException {
      try {
         // The Object array order must match the Class order used to resolve
         // setTaskFixedTimeMethod, otherwise the server would receive the arguments swapped.
         this.ref.invoke(this, setTaskFixedTimeMethod, new Object[]{fixedTime, taskName}, -3917304682752783442L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public void setTaskParams(Properties params, String taskName) throws RemoteException {
      try {
         // Properties first and task name second, in the order resolved for setTaskParamsMethod.
         this.ref.invoke(this, setTaskParamsMethod, new Object[]{params, taskName}, 6698797124764538544L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public void suspendTask(UTask task) throws RemoteException {
      try {
         // Last of the UTask-based lifecycle calls. It follows the same invoke pattern and the
         // same three-way exception mapping as every other method in the stub.
         this.ref.invoke(this, suspendTaskMethod, new Object[]{task}, 5592163758872830933L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
}
