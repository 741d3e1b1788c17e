/*
 * A client-side RMI proxy for the job-management service: each JobRemoteIntf call is packed into
 * an argument array and handed to the RemoteRef given at construction, which carries it to the
 * server and brings back the server's result or exception. A static initializer resolves one
 * java.lang.reflect.Method per operation before any instance is built. Every proxy method passes
 * that Method to RemoteRef.invoke, together with its own long operation hash. Primitive arguments
 * are boxed on the way out and results are cast back to the declared return type. Runtime, remote
 * and job exceptions pass through unchanged, while any other checked exception is wrapped, so
 * callers only ever see what the interface declares. The static Method table and the inherited ref
 * field are the only state the methods share.
 */
package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * The class is final, so no subclass can change how calls are forwarded. Extending RemoteStub
 * supplies the inherited ref field. Implementing JobRemoteIntf and Remote lets an instance stand
 * wherever client code holds a JobRemoteIntf, while each method body only delegates and never does
 * job work locally.
 */
public final class JobRemoteImpl_Stub extends RemoteStub  implements JobRemoteIntf, Remote {
   /**
    * Stubs cross JVM boundaries in serialized form, so a stub written under one value of this
    * field can only be read back by a class declaring the same value; changing it breaks
    * deserialization of stubs serialized earlier.
    */
   private static final long serialVersionUID = 2;

   /**
    * There are fifty Method handles, suffixed 0 to 49 in the order the static block fills them.
    * Each is looked up on JobRemoteIntf rather than on this class, and each is used by exactly one
    * proxy method below. Adding an operation takes three matching pieces: a field here, a lookup
    * in the static block, and a proxy method that passes this field and a distinct hash.
    */
   private static java.lang.reflect.Method $method_AddMeasurementItems_0;
   private static java.lang.reflect.Method $method_GetAllNEList_1;
   private static java.lang.reflect.Method $method_GetAssignedNEList_2;
   private static java.lang.reflect.Method $method_GetSyncRecords_3;
   private static java.lang.reflect.Method $method_IsJobGroupReferenced_4;
   private static java.lang.reflect.Method $method_RedoAddMI_5;
   private static java.lang.reflect.Method $method_addJobGroup_6;
   private static java.lang.reflect.Method $method_addJobGroupDirectory_7;
   private static java.lang.reflect.Method $method_appendJobToJobGroup_8;
   private static java.lang.reflect.Method $method_changeJobBeginTime_9;
   private static java.lang.reflect.Method $method_changeJobGroupName_10;
   private static java.lang.reflect.Method $method_checkJobGroupDirectoryExist_11;
   private static java.lang.reflect.Method $method_checkJobGroupDirectoryExistByName_12;
   private static java.lang.reflect.Method $method_checkJobGroupDirectoryHasChild_13;
   private static java.lang.reflect.Method $method_checkJobGroupName_14;
   private static java.lang.reflect.Method $method_deleteJob_15;
   private static java.lang.reflect.Method $method_deleteJobGroup_16;
   private static java.lang.reflect.Method $method_deleteJobGroupDirectory_17;
   private static java.lang.reflect.Method $method_deleteJobsOfJobGroup_18;
   private static java.lang.reflect.Method $method_deleteSyncRecords_19;
   private static java.lang.reflect.Method $method_getAllJobGroupDirectory_20;
   private static java.lang.reflect.Method $method_getDefaultJobGroups_21;
   private static java.lang.reflect.Method $method_getDirectoryPath_22;
   private static java.lang.reflect.Method $method_getJobGroupByID_23;
   private static java.lang.reflect.Method $method_getMeasurementItemValue_24;
   private static java.lang.reflect.Method $method_getMeasurementJobInputMode_25;
   private static java.lang.reflect.Method $method_getMeasurementJobSelectedGroupObject_26;
   private static java.lang.reflect.Method $method_getMeasurementJobs_27;
   private static java.lang.reflect.Method $method_getMeasurementJobsCount_28;
   private static java.lang.reflect.Method $method_getMeasurementJobsWithoutMO_29;
   private static java.lang.reflect.Method $method_getMeasurementJobsofNE_30;
   private static java.lang.reflect.Method $method_getMoTree_31;
   private static java.lang.reflect.Method $method_getNEMeasurementObjectsOfJobGroup_32;
   private static java.lang.reflect.Method $method_getObjectInstanceList_33;
   private static java.lang.reflect.Method $method_getReferrecedTemplates_34;
   private static java.lang.reflect.Method $method_getUnAssignedNodeCount_35;
   private static java.lang.reflect.Method $method_getUserDefinedJobGroups_36;
   private static java.lang.reflect.Method $method_modifyJob_37;
   private static java.lang.reflect.Method $method_moveJobGroupDirectory_38;
   private static java.lang.reflect.Method $method_renameJobGroupDirectory_39;
   private static java.lang.reflect.Method $method_resumeJob_40;
   private static java.lang.reflect.Method $method_resumeJobGroup_41;
   private static java.lang.reflect.Method $method_suspendJob_42;
   private static java.lang.reflect.Method $method_suspendJobGroup_43;
   private static java.lang.reflect.Method $method_syncNE_44;
   private static java.lang.reflect.Method $method_syncNEList_45;
   private static java.lang.reflect.Method $method_updateJob_46;
   private static java.lang.reflect.Method $method_updateJobGroup_47;
   private static java.lang.reflect.Method $method_verifyJob_48;
   private static java.lang.reflect.Method $method_verifyJobGroup_49;

   static {
      // All lookups share one try block, so the first operation whose name or parameter types no
      // longer match stops the block. Later fields stay null, but class initialization fails as a
      // whole, so no instance can ever run with a partly filled table.
      try {
         // Parameter types must match the interface signature exactly. A primitive long is matched
         // through Long.TYPE, not Long.class, so AddMeasurementItems(long, JobGroup, List) is
         // found with {long, JobGroup, List}. Listing the wrapper class instead would make
         // getMethod throw NoSuchMethodException.
         $method_AddMeasurementItems_0 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("AddMeasurementItems", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class, java.util.List.class });
         $method_GetAllNEList_1 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("GetAllNEList", new java.lang.Class [] { java.lang.String.class });
         $method_GetAssignedNEList_2 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("GetAssignedNEList", new java.lang.Class [] { java.lang.String.class });
         // A no-argument operation is looked up with an empty Class array; its proxy method later
         // passes null, not an empty Object array, as the argument list to invoke.
         $method_GetSyncRecords_3 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("GetSyncRecords", new java.lang.Class [] {  });
         $method_IsJobGroupReferenced_4 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("IsJobGroupReferenced", new java.lang.Class [] { com.fenterix.inms.upm.common.job.entities.JobGroup.class });
         $method_RedoAddMI_5 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("RedoAddMI", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class, java.util.List.class });
         $method_addJobGroup_6 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("addJobGroup", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class, java.util.List.class });
         // This lookup mixes matching styles in one signature: the String is matched by its class,
         // while the int and long parameters are matched by Integer.TYPE and Long.TYPE.
         $method_addJobGroupDirectory_7 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("addJobGroupDirectory", new java.lang.Class [] { java.lang.String.class, java.lang.Integer.TYPE, java.lang.Long.TYPE });
         $method_appendJobToJobGroup_8 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("appendJobToJobGroup", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class, java.util.List.class });
         $method_changeJobBeginTime_9 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("changeJobBeginTime", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class, java.util.List.class });
         $method_changeJobGroupName_10 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("changeJobGroupName", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class, java.lang.String.class });
         $method_checkJobGroupDirectoryExist_11 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("checkJobGroupDirectoryExist", new java.lang.Class [] { com.fenterix.inms.upm.common.job.entities.JobGroupDirectory.class });
         $method_checkJobGroupDirectoryExistByName_12 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("checkJobGroupDirectoryExistByName", new java.lang.Class [] { java.lang.String.class, com.fenterix.inms.upm.common.job.entities.JobGroupDirectory.class });
         $method_checkJobGroupDirectoryHasChild_13 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("checkJobGroupDirectoryHasChild", new java.lang.Class [] { com.fenterix.inms.upm.common.job.entities.JobGroupDirectory.class });
         $method_checkJobGroupName_14 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("checkJobGroupName", new java.lang.Class [] { java.lang.String.class });
         $method_deleteJob_15 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("deleteJob", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class, java.util.List.class });
         $method_deleteJobGroup_16 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("deleteJobGroup", new java.lang.Class [] { java.lang.Long.TYPE, java.util.List.class });
         $method_deleteJobGroupDirectory_17 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("deleteJobGroupDirectory", new java.lang.Class [] { com.fenterix.inms.upm.common.job.entities.JobGroupDirectory.class });
         // The third parameter is matched by Boolean.class because this operation takes a Boolean
         // object, not a primitive boolean. Its proxy method therefore passes the argument
         // straight into the array without boxing, and a null Boolean stays null.
         $method_deleteJobsOfJobGroup_18 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("deleteJobsOfJobGroup", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class, java.lang.Boolean.class });
         $method_deleteSyncRecords_19 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("deleteSyncRecords", new java.lang.Class [] { java.lang.String.class });
         $method_getAllJobGroupDirectory_20 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("getAllJobGroupDirectory", new java.lang.Class [] { java.lang.Long.TYPE });
         $method_getDefaultJobGroups_21 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("getDefaultJobGroups", new java.lang.Class [] { java.lang.Long.TYPE });
         $method_getDirectoryPath_22 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("getDirectoryPath", new java.lang.Class [] { com.fenterix.inms.upm.common.job.entities.JobGroupDirectory.class });
         $method_getJobGroupByID_23 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("getJobGroupByID", new java.lang.Class [] { java.lang.Long.TYPE });
         $method_getMeasurementItemValue_24 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("getMeasurementItemValue", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class, java.lang.String.class, java.util.List.class });
         $method_getMeasurementJobInputMode_25 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("getMeasurementJobInputMode", new java.lang.Class [] { com.fenterix.inms.upm.common.job.entities.MeasurementJob.class });
         $method_getMeasurementJobSelectedGroupObject_26 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("getMeasurementJobSelectedGroupObject", new java.lang.Class [] { com.fenterix.inms.upm.common.job.entities.MeasurementJob.class });
         $method_getMeasurementJobs_27 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("getMeasurementJobs", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class, com.fenterix.inms.upm.common.job.entities.SQLParameter.class });
         $method_getMeasurementJobsCount_28 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("getMeasurementJobsCount", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class });
         $method_getMeasurementJobsWithoutMO_29 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("getMeasurementJobsWithoutMO", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class, com.fenterix.inms.upm.common.job.entities.SQLParameter.class });
         $method_getMeasurementJobsofNE_30 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("getMeasurementJobsofNE", new java.lang.Class [] { java.lang.Long.TYPE, java.lang.String.class });
         $method_getMoTree_31 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("getMoTree", new java.lang.Class [] { com.fenterix.inms.upm.common.job.entities.MeasurementJob.class });
         $method_getNEMeasurementObjectsOfJobGroup_32 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("getNEMeasurementObjectsOfJobGroup", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class });
         $method_getObjectInstanceList_33 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("getObjectInstanceList", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class, java.lang.String.class });
         // getMethod compares names exactly and case-sensitively. Each string here, including
         // capitalised ones such as GetAllNEList and RedoAddMI, has to stay character for
         // character identical to the interface declaration.
         $method_getReferrecedTemplates_34 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("getReferrecedTemplates", new java.lang.Class [] { java.lang.Long.TYPE });
         $method_getUnAssignedNodeCount_35 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("getUnAssignedNodeCount", new java.lang.Class [] {  });
         $method_getUserDefinedJobGroups_36 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("getUserDefinedJobGroups", new java.lang.Class [] { java.lang.Long.TYPE });
         $method_modifyJob_37 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("modifyJob", new java.lang.Class [] { java.lang.Long.TYPE, java.util.List.class });
         $method_moveJobGroupDirectory_38 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("moveJobGroupDirectory", new java.lang.Class [] { com.fenterix.inms.upm.common.job.entities.JobGroupDirectory.class, com.fenterix.inms.upm.common.job.entities.JobGroupDirectory.class });
         $method_renameJobGroupDirectory_39 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("renameJobGroupDirectory", new java.lang.Class [] { com.fenterix.inms.upm.common.job.entities.JobGroupDirectory.class, java.lang.String.class });
         $method_resumeJob_40 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("resumeJob", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class, java.util.List.class });
         $method_resumeJobGroup_41 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("resumeJobGroup", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class });
         $method_suspendJob_42 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("suspendJob", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class, java.util.List.class });
         $method_suspendJobGroup_43 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("suspendJobGroup", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class });
         // syncNE and syncNEList both take an int second parameter, matched by Integer.TYPE. They
         // are the only two operations in this stub whose proxy methods return nothing.
         $method_syncNE_44 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("syncNE", new java.lang.Class [] { com.fenterix.inms.upm.common.job.entities.MeasurementObject.class, java.lang.Integer.TYPE });
         $method_syncNEList_45 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("syncNEList", new java.lang.Class [] { java.util.List.class, java.lang.Integer.TYPE });
         $method_updateJob_46 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("updateJob", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class, java.util.List.class });
         $method_updateJobGroup_47 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("updateJobGroup", new java.lang.Class [] { java.lang.Long.TYPE, com.fenterix.inms.upm.common.job.entities.JobGroup.class });
         $method_verifyJob_48 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("verifyJob", new java.lang.Class [] { java.lang.Long.TYPE });
         $method_verifyJobGroup_49 = com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf.class.getMethod("verifyJobGroup", new java.lang.Class [] { com.fenterix.inms.upm.common.job.entities.JobGroup.class });
      } catch (NoSuchMethodException e) {
         // A static initializer may not throw a checked exception, so the lookup failure is turned
         // into NoSuchMethodError. Because that is an Error, it reaches whoever first touches the
         // class unwrapped, and later attempts to use the class in the same JVM fail with
         // NoClassDefFoundError.
         throw new NoSuchMethodError(
            "stub class initialization failed");
      }
   }

   // constructors
   public JobRemoteImpl_Stub(RemoteRef ref) {
      // RemoteStub hands the reference up to RemoteObject, which keeps it in the protected ref
      // field. Every proxy method below calls invoke on that field, so the reference chosen here
      // decides which server object receives all calls.
      super(ref);
   }

   // methods from remote interfaces

   // implementation of AddMeasurementItems(long, JobGroup, List)
   public java.util.List AddMeasurementItems(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2, java.util.List $param_List_3)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      // This block is the template that every other proxy method repeats: box, invoke, cast, then
      // sort exceptions. The long is boxed because invoke takes an Object array, so
      // AddMeasurementItems(5, group, items) sends {Long 5, group, items} in declaration order.
      try {
         // The trailing constant is the operation hash that RemoteRef.invoke takes to identify
         // this method to the server. Each operation has its own value, and it must stay paired
         // with this Method field if the block is copied or moved.
         Object $result = ref.invoke(this, $method_AddMeasurementItems_0, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2, $param_List_3 }, -1965919664888648955L);
         // invoke returns Object, so the cast restores the declared List type. A server result of
         // another type fails here with ClassCastException, which the first catch rethrows
         // unchanged.
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         // RuntimeException is caught first, ahead of the catch-all for Exception, so unchecked
         // failures raised by the server or by the cast above reach the caller as they are instead
         // of being wrapped.
         throw e;
      } catch (RemoteException e) {
         // RemoteException, which covers communication and marshalling failures reported by the
         // reference, is declared by the method and so is rethrown without change.
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         // JobException is part of this operation's declared contract and is rethrown as is, so
         // callers can tell a job-level failure apart from a transport failure.
         throw e;
      } catch (Exception e) {
         // Any remaining checked exception cannot be declared by this signature. It is wrapped in
         // UnexpectedException, itself a RemoteException, so the caller's handling of
         // RemoteException still catches it and getCause exposes the original.
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of GetAllNEList(String)
   public java.util.List GetAllNEList(java.lang.String $param_String_1)
      throws RemoteException {
      // This operation declares only RemoteException. Unlike the methods that list JobException, a
      // JobException raised on the server here would fall through to the catch-all and arrive
      // wrapped in UnexpectedException.
      try {
         // The String argument needs no boxing and goes into the one-element array as given.
         Object $result = ref.invoke(this, $method_GetAllNEList_1, new java.lang.Object[] { $param_String_1 }, 6710836586663233368L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of GetAssignedNEList(String)
   public java.util.List GetAssignedNEList(java.lang.String $param_String_1)
      throws RemoteException {
      // The body is the same as GetAllNEList; only the Method field and the operation hash differ,
      // and those two values are all that select which server operation runs.
      try {
         Object $result = ref.invoke(this, $method_GetAssignedNEList_2, new java.lang.Object[] { $param_String_1 }, -5735482871724118500L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of GetSyncRecords()
   public java.util.List GetSyncRecords()
      throws RemoteException {
      try {
         // No arguments, so null is passed instead of an argument array, matching the empty Class
         // array used in the lookup for this operation.
         Object $result = ref.invoke(this, $method_GetSyncRecords_3, null, -5974326387552161371L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         // GetSyncRecords declares no JobException either, so every checked exception other than
         // RemoteException lands here and is wrapped.
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of IsJobGroupReferenced(JobGroup)
   public com.fenterix.util.misc.OperationResult IsJobGroupReferenced(com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_1)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The reply is cast to OperationResult rather than List or Boolean; whatever that object
         // reports is returned to the caller without inspection.
         Object $result = ref.invoke(this, $method_IsJobGroupReferenced_4, new java.lang.Object[] { $param_JobGroup_1 }, 6260132614449043420L);
         return ((com.fenterix.util.misc.OperationResult) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of RedoAddMI(long, JobGroup, List)
   public java.util.List RedoAddMI(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2, java.util.List $param_List_3)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The argument shape is identical to AddMeasurementItems, (long, JobGroup, List), but
         // this call passes its own Method field and hash, which is the only thing that tells the
         // two operations apart on the wire.
         Object $result = ref.invoke(this, $method_RedoAddMI_5, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2, $param_List_3 }, -2344590362260362L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of addJobGroup(long, JobGroup, List)
   public java.util.List addJobGroup(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2, java.util.List $param_List_3)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // Same boxing as the other (long, JobGroup, List) operations: addJobGroup(12, group,
         // jobs) sends {Long 12, group, jobs}, and the reply is cast back to List.
         Object $result = ref.invoke(this, $method_addJobGroup_6, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2, $param_List_3 }, -2466251956021650475L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of addJobGroupDirectory(String, int, long)
   public com.fenterix.inms.upm.common.job.entities.JobGroupDirectory addJobGroupDirectory(java.lang.String $param_String_1, int $param_int_2, long $param_long_3)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      // Two primitives are boxed here. For example, addJobGroupDirectory("Reports", 2, 10) sends
      // {"Reports", Integer 2, Long 10}. The array order must follow the parameter order because
      // the arguments are matched by position.
      try {
         Object $result = ref.invoke(this, $method_addJobGroupDirectory_7, new java.lang.Object[] { $param_String_1, new java.lang.Integer($param_int_2), new java.lang.Long($param_long_3) }, 5430369312797878571L);
         // The reply is a single JobGroupDirectory rather than a list, so the cast targets that
         // entity type.
         return ((com.fenterix.inms.upm.common.job.entities.JobGroupDirectory) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of appendJobToJobGroup(long, JobGroup, List)
   public java.util.List appendJobToJobGroup(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2, java.util.List $param_List_3)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // This follows the (long, JobGroup, List) pattern; only the Method field and the hash
         // distinguish it from the add, update, delete, suspend and resume operations that share
         // this shape.
         Object $result = ref.invoke(this, $method_appendJobToJobGroup_8, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2, $param_List_3 }, -4163390543975001827L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of changeJobBeginTime(long, JobGroup, List)
   public java.util.List changeJobBeginTime(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2, java.util.List $param_List_3)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The argument array is built as in the other (long, JobGroup, List) calls; it returns
         // whatever List the server sends, cast without any check of its element types.
         Object $result = ref.invoke(this, $method_changeJobBeginTime_9, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2, $param_List_3 }, 2999888669544808243L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of changeJobGroupName(long, JobGroup, String)
   public java.lang.Boolean changeJobGroupName(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2, java.lang.String $param_String_3)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The third argument is a String rather than a List, and the reply is cast to a Boolean
         // object. A null reply passes through the cast, so a caller that unboxes it directly
         // would get a NullPointerException.
         Object $result = ref.invoke(this, $method_changeJobGroupName_10, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2, $param_String_3 }, -4961657367297219360L);
         return ((java.lang.Boolean) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of checkJobGroupDirectoryExist(JobGroupDirectory)
   public java.lang.Boolean checkJobGroupDirectoryExist(com.fenterix.inms.upm.common.job.entities.JobGroupDirectory $param_JobGroupDirectory_1)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The single JobGroupDirectory argument is placed in the array as given, and the Boolean
         // reply is returned as an object, so null stays possible.
         Object $result = ref.invoke(this, $method_checkJobGroupDirectoryExist_11, new java.lang.Object[] { $param_JobGroupDirectory_1 }, -8454909704550649372L);
         return ((java.lang.Boolean) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of checkJobGroupDirectoryExistByName(String, JobGroupDirectory)
   public com.fenterix.inms.upm.common.job.entities.JobGroupDirectory checkJobGroupDirectoryExistByName(java.lang.String $param_String_1, com.fenterix.inms.upm.common.job.entities.JobGroupDirectory $param_JobGroupDirectory_2)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The name comes first and the directory second, matching the parameter order used in the
         // lookup. The reply is cast to JobGroupDirectory instead of Boolean.
         Object $result = ref.invoke(this, $method_checkJobGroupDirectoryExistByName_12, new java.lang.Object[] { $param_String_1, $param_JobGroupDirectory_2 }, -6103373677176583484L);
         return ((com.fenterix.inms.upm.common.job.entities.JobGroupDirectory) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of checkJobGroupDirectoryHasChild(JobGroupDirectory)
   public java.lang.Boolean checkJobGroupDirectoryHasChild(com.fenterix.inms.upm.common.job.entities.JobGroupDirectory $param_JobGroupDirectory_1)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // A single JobGroupDirectory argument, as in checkJobGroupDirectoryExist, but with its
         // own Method field and hash.
         Object $result = ref.invoke(this, $method_checkJobGroupDirectoryHasChild_13, new java.lang.Object[] { $param_JobGroupDirectory_1 }, -969546865645182402L);
         return ((java.lang.Boolean) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of checkJobGroupName(String)
   public java.lang.Boolean checkJobGroupName(java.lang.String $param_String_1)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The name string is sent unchanged; the Boolean reply is neither interpreted nor
         // defaulted here.
         Object $result = ref.invoke(this, $method_checkJobGroupName_14, new java.lang.Object[] { $param_String_1 }, 9114797486607569894L);
         return ((java.lang.Boolean) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of deleteJob(long, JobGroup, List)
   public java.util.List deleteJob(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2, java.util.List $param_List_3)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The long is boxed as in the other job operations, so deleteJob(3, group, ids) sends
         // {Long 3, group, ids}. Any JobException thrown by the server reaches the caller
         // unwrapped.
         Object $result = ref.invoke(this, $method_deleteJob_15, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2, $param_List_3 }, 2945020061834524970L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of deleteJobGroup(long, List)
   public java.util.List deleteJobGroup(long $param_long_1, java.util.List $param_List_2)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // This takes only a long and a List, with no JobGroup, so the array has two elements:
         // {Long id, list}.
         Object $result = ref.invoke(this, $method_deleteJobGroup_16, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_List_2 }, -4661957158416500968L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of deleteJobGroupDirectory(JobGroupDirectory)
   public java.lang.String deleteJobGroupDirectory(com.fenterix.inms.upm.common.job.entities.JobGroupDirectory $param_JobGroupDirectory_1)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The reply is cast to String. ClassCastException from a mismatched reply is unchecked
         // and leaves through the first catch unchanged.
         Object $result = ref.invoke(this, $method_deleteJobGroupDirectory_17, new java.lang.Object[] { $param_JobGroupDirectory_1 }, 16449030693911560L);
         return ((java.lang.String) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of deleteJobsOfJobGroup(long, JobGroup, Boolean)
   public java.util.List deleteJobsOfJobGroup(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2, java.lang.Boolean $param_Boolean_3)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // Only the long needs boxing; the Boolean parameter is already an object and goes into
         // the array as received.
         Object $result = ref.invoke(this, $method_deleteJobsOfJobGroup_18, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2, $param_Boolean_3 }, -36070555236303557L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of deleteSyncRecords(String)
   public java.lang.Boolean deleteSyncRecords(java.lang.String $param_String_1)
      throws RemoteException {
      try {
         // Like the other sync-record calls, this declares only RemoteException, so a server-side
         // JobException would reach the caller wrapped in UnexpectedException.
         Object $result = ref.invoke(this, $method_deleteSyncRecords_19, new java.lang.Object[] { $param_String_1 }, -6629460561563736557L);
         return ((java.lang.Boolean) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getAllJobGroupDirectory(long)
   public java.util.List getAllJobGroupDirectory(long $param_long_1)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The single long is boxed into a one-element array, so getAllJobGroupDirectory(4) sends
         // {Long 4}.
         Object $result = ref.invoke(this, $method_getAllJobGroupDirectory_20, new java.lang.Object[] { new java.lang.Long($param_long_1) }, 264642331505596011L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getDefaultJobGroups(long)
   public java.util.List getDefaultJobGroups(long $param_long_1)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The same one-long shape as getAllJobGroupDirectory; only the Method field and the hash
         // differ.
         Object $result = ref.invoke(this, $method_getDefaultJobGroups_21, new java.lang.Object[] { new java.lang.Long($param_long_1) }, -5505743926748213527L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getDirectoryPath(JobGroupDirectory)
   public java.util.List getDirectoryPath(com.fenterix.inms.upm.common.job.entities.JobGroupDirectory $param_JobGroupDirectory_1)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The directory object is sent as is, and the List reply is returned without checking its
         // element types.
         Object $result = ref.invoke(this, $method_getDirectoryPath_22, new java.lang.Object[] { $param_JobGroupDirectory_1 }, 3057817496760077732L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getJobGroupByID(long)
   public com.fenterix.inms.upm.common.job.entities.JobGroup getJobGroupByID(long $param_long_1)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The long is boxed and the reply is cast to a single JobGroup instead of a list.
         Object $result = ref.invoke(this, $method_getJobGroupByID_23, new java.lang.Object[] { new java.lang.Long($param_long_1) }, 5094497047606668420L);
         return ((com.fenterix.inms.upm.common.job.entities.JobGroup) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getMeasurementItemValue(long, JobGroup, String, List)
   public java.util.List getMeasurementItemValue(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2, java.lang.String $param_String_3, java.util.List $param_List_4)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // This is the only four-argument operation. The long becomes a Long, then JobGroup,
         // String and List follow in declaration order, for example {Long 1, group, "name",
         // items}.
         Object $result = ref.invoke(this, $method_getMeasurementItemValue_24, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2, $param_String_3, $param_List_4 }, 1294050462395522453L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getMeasurementJobInputMode(MeasurementJob)
   public java.lang.String getMeasurementJobInputMode(com.fenterix.inms.upm.common.job.entities.MeasurementJob $param_MeasurementJob_1)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The MeasurementJob argument needs no boxing, and the reply is cast to String.
         Object $result = ref.invoke(this, $method_getMeasurementJobInputMode_25, new java.lang.Object[] { $param_MeasurementJob_1 }, -1637577283158209250L);
         return ((java.lang.String) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getMeasurementJobSelectedGroupObject(MeasurementJob)
   public java.util.List getMeasurementJobSelectedGroupObject(com.fenterix.inms.upm.common.job.entities.MeasurementJob $param_MeasurementJob_1)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The same single MeasurementJob argument as getMeasurementJobInputMode, but the reply is
         // cast to List.
         Object $result = ref.invoke(this, $method_getMeasurementJobSelectedGroupObject_26, new java.lang.Object[] { $param_MeasurementJob_1 }, -4448200740531508130L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getMeasurementJobs(long, JobGroup, SQLParameter)
   public java.util.List getMeasurementJobs(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2, com.fenterix.inms.upm.common.job.entities.SQLParameter $param_SQLParameter_3)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The third argument is an SQLParameter entity, carried in the array like any other
         // object argument while the long is boxed.
         Object $result = ref.invoke(this, $method_getMeasurementJobs_27, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2, $param_SQLParameter_3 }, -5971222789850558305L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getMeasurementJobsCount(long, JobGroup)
   public java.lang.Integer getMeasurementJobsCount(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The reply is cast to an Integer object and returned without unboxing, so a null reply
         // reaches the caller as null, unlike getUnAssignedNodeCount.
         Object $result = ref.invoke(this, $method_getMeasurementJobsCount_28, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2 }, 2355950722780654580L);
         return ((java.lang.Integer) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getMeasurementJobsWithoutMO(long, JobGroup, SQLParameter)
   public java.util.List getMeasurementJobsWithoutMO(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2, com.fenterix.inms.upm.common.job.entities.SQLParameter $param_SQLParameter_3)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The argument shape matches getMeasurementJobs, (long, JobGroup, SQLParameter); only the
         // Method field and the hash select this operation instead.
         Object $result = ref.invoke(this, $method_getMeasurementJobsWithoutMO_29, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2, $param_SQLParameter_3 }, -7988111919665943023L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getMeasurementJobsofNE(long, String)
   public java.util.List getMeasurementJobsofNE(long $param_long_1, java.lang.String $param_String_2)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // A boxed long and a String are sent, for example {Long 2, "text"}, and the reply is cast
         // to List.
         Object $result = ref.invoke(this, $method_getMeasurementJobsofNE_30, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_String_2 }, -2738446730030202608L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getMoTree(MeasurementJob)
   public javax.swing.tree.DefaultMutableTreeNode getMoTree(com.fenterix.inms.upm.common.job.entities.MeasurementJob $param_MeasurementJob_1)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The reply is cast to a Swing DefaultMutableTreeNode, so the server must send a tree of
         // that class, or the cast throws ClassCastException, which is rethrown unchanged.
         Object $result = ref.invoke(this, $method_getMoTree_31, new java.lang.Object[] { $param_MeasurementJob_1 }, 1145287729496132470L);
         return ((javax.swing.tree.DefaultMutableTreeNode) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getNEMeasurementObjectsOfJobGroup(long, JobGroup)
   public java.util.List getNEMeasurementObjectsOfJobGroup(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The two arguments are built as a boxed long followed by the JobGroup, and the reply is
         // cast to List.
         Object $result = ref.invoke(this, $method_getNEMeasurementObjectsOfJobGroup_32, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2 }, 2364876545716384722L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getObjectInstanceList(long, JobGroup, String)
   public java.util.List getObjectInstanceList(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2, java.lang.String $param_String_3)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The array is a boxed long, the JobGroup and a String, in that order, matching the
         // lookup types {long, JobGroup, String}.
         Object $result = ref.invoke(this, $method_getObjectInstanceList_33, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2, $param_String_3 }, -9065602525297444725L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getReferrecedTemplates(long)
   public java.util.List getReferrecedTemplates(long $param_long_1)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The single long is boxed and the List reply is returned as received.
         Object $result = ref.invoke(this, $method_getReferrecedTemplates_34, new java.lang.Object[] { new java.lang.Long($param_long_1) }, 6334469949744828431L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getUnAssignedNodeCount()
   public int getUnAssignedNodeCount()
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // This is a no-argument call, so null is passed as the argument array.
         Object $result = ref.invoke(this, $method_getUnAssignedNodeCount_35, null, 6052962645066642737L);
         // The primitive int return value arrives boxed, so it is cast to Integer and unboxed. A
         // null reply would throw NullPointerException here, and the first catch would rethrow it
         // to the caller.
         return ((java.lang.Integer) $result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getUserDefinedJobGroups(long)
   public java.util.List getUserDefinedJobGroups(long $param_long_1)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The one-long shape is the same as getDefaultJobGroups; the two calls differ only in
         // their Method field and hash.
         Object $result = ref.invoke(this, $method_getUserDefinedJobGroups_36, new java.lang.Object[] { new java.lang.Long($param_long_1) }, 8958879480705348904L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of modifyJob(long, List)
   public java.util.List modifyJob(long $param_long_1, java.util.List $param_List_2)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // Unlike updateJob, this call has no JobGroup argument, so it sends {Long id, list}.
         Object $result = ref.invoke(this, $method_modifyJob_37, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_List_2 }, -5649566298976681657L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of moveJobGroupDirectory(JobGroupDirectory, JobGroupDirectory)
   public java.lang.String moveJobGroupDirectory(com.fenterix.inms.upm.common.job.entities.JobGroupDirectory $param_JobGroupDirectory_1, com.fenterix.inms.upm.common.job.entities.JobGroupDirectory $param_JobGroupDirectory_2)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The source and target directories are sent in parameter order. Swapping them in the
         // array would change which directory the server receives as which.
         Object $result = ref.invoke(this, $method_moveJobGroupDirectory_38, new java.lang.Object[] { $param_JobGroupDirectory_1, $param_JobGroupDirectory_2 }, -4893367292420418087L);
         return ((java.lang.String) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of renameJobGroupDirectory(JobGroupDirectory, String)
   public com.fenterix.inms.upm.common.job.entities.JobGroupDirectory renameJobGroupDirectory(com.fenterix.inms.upm.common.job.entities.JobGroupDirectory $param_JobGroupDirectory_1, java.lang.String $param_String_2)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The directory and the new name are sent as objects, and the reply is cast to
         // JobGroupDirectory rather than String.
         Object $result = ref.invoke(this, $method_renameJobGroupDirectory_39, new java.lang.Object[] { $param_JobGroupDirectory_1, $param_String_2 }, 6076980477072153999L);
         return ((com.fenterix.inms.upm.common.job.entities.JobGroupDirectory) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of resumeJob(long, JobGroup, List)
   public java.util.List resumeJob(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2, java.util.List $param_List_3)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // This is the (long, JobGroup, List) pattern again; resumeJob(9, group, ids) sends {Long
         // 9, group, ids}.
         Object $result = ref.invoke(this, $method_resumeJob_40, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2, $param_List_3 }, -2931809647450684835L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of resumeJobGroup(long, JobGroup)
   public java.util.List resumeJobGroup(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The group-level counterpart of resumeJob sends only {Long id, group}, without a list.
         Object $result = ref.invoke(this, $method_resumeJobGroup_41, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2 }, 7955052885574832225L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of suspendJob(long, JobGroup, List)
   public java.util.List suspendJob(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2, java.util.List $param_List_3)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // This has the same argument shape as resumeJob but its own Method field and hash, so
         // only those values decide whether the server suspends or resumes.
         Object $result = ref.invoke(this, $method_suspendJob_42, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2, $param_List_3 }, 4514973294445322408L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of suspendJobGroup(long, JobGroup)
   public java.util.List suspendJobGroup(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // This has the same two-argument shape as resumeJobGroup; the reply is cast to List.
         Object $result = ref.invoke(this, $method_suspendJobGroup_43, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2 }, 8869263236293254181L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of syncNE(MeasurementObject, int)
   public void syncNE(com.fenterix.inms.upm.common.job.entities.MeasurementObject $param_MeasurementObject_1, int $param_int_2)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The int is boxed into an Integer. The reply from invoke is stored but never read,
         // because the method is void; the call still blocks until invoke returns or throws.
         Object $result = ref.invoke(this, $method_syncNE_44, new java.lang.Object[] { $param_MeasurementObject_1, new java.lang.Integer($param_int_2) }, 8130244204455118327L);
         return;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of syncNEList(List, int)
   public void syncNEList(java.util.List $param_List_1, int $param_int_2)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The list and the boxed int are sent as {list, Integer n}. As with syncNE, the result is
         // ignored and only exceptions reach the caller.
         Object $result = ref.invoke(this, $method_syncNEList_45, new java.lang.Object[] { $param_List_1, new java.lang.Integer($param_int_2) }, 7616430029657157989L);
         return;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of updateJob(long, JobGroup, List)
   public java.util.List updateJob(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2, java.util.List $param_List_3)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // This uses the (long, JobGroup, List) pattern; the reply is cast to List and returned.
         Object $result = ref.invoke(this, $method_updateJob_46, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2, $param_List_3 }, 4088433156403283295L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of updateJobGroup(long, JobGroup)
   public java.util.List updateJobGroup(long $param_long_1, com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_2)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // Only the long and the JobGroup are sent, as {Long id, group}.
         Object $result = ref.invoke(this, $method_updateJobGroup_47, new java.lang.Object[] { new java.lang.Long($param_long_1), $param_JobGroup_2 }, -5559053928102136408L);
         return ((java.util.List) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of verifyJob(long)
   public java.lang.Boolean verifyJob(long $param_long_1)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The single long is boxed, and the Boolean reply is returned as an object that may be
         // null.
         Object $result = ref.invoke(this, $method_verifyJob_48, new java.lang.Object[] { new java.lang.Long($param_long_1) }, 3936825103749522600L);
         return ((java.lang.Boolean) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of verifyJobGroup(JobGroup)
   public java.lang.Boolean verifyJobGroup(com.fenterix.inms.upm.common.job.entities.JobGroup $param_JobGroup_1)
      throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException {
      try {
         // The JobGroup is sent on its own, and the Boolean reply is handled as in verifyJob.
         Object $result = ref.invoke(this, $method_verifyJobGroup_49, new java.lang.Object[] { $param_JobGroup_1 }, 2937516817631106179L);
         return ((java.lang.Boolean) $result);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * This looks up a class by name through Class.forName. The checked ClassNotFoundException is
    * turned into NoClassDefFoundError, keeping its message, so the helper can be called without a
    * throws clause.
    */
   static java.lang.Class class$(java.lang.String name) {
      try {
         return java.lang.Class.forName(name);
      } catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}
