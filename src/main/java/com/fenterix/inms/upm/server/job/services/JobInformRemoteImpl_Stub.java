/*
 * Client-side proxy for the remote job-inform interface. Each call boxes its int argument, packs
 * all arguments into an Object array, and forwards them through the inherited RemoteRef with a
 * reflected Method and a long method hash. The static initializer resolves both Method objects
 * once when the class loads, loading each parameter class by name and caching it in a static
 * field. Runtime and remote exceptions pass through unchanged; any other exception is wrapped in
 * UnexpectedException.
 */
package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.OmcParamWrapper;
import com.fenterix.inms.upm.common.job.interfaces.JobInformRemoteIntf;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class JobInformRemoteImpl_Stub extends RemoteStub implements JobInformRemoteIntf,Remote {

    /**
     * Fixed so that serialized stubs stay compatible between client and server.
     */
    private static final long serialVersionUID = 2L;

    private static Method instanceChangeInformMethod;
    private static Method synchronizeMeasurementObjectMethod;

    /**
     * Each field is filled on first use by the ternaries below, so a class is loaded once even
     * when it repeats, as String does for instanceChangeInform.
     */
    static Class jobInformRemoteIntfClass;
    static Class omcParamWrapperClass;
    static Class stringClass;
    static Class measurementObjectClass;

    static{
        try{
            // The parameter list must match the interface exactly (OmcParamWrapper, int, String,
            // String); Integer.TYPE stands for the primitive int.
            instanceChangeInformMethod = (jobInformRemoteIntfClass != null?jobInformRemoteIntfClass:(jobInformRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.job.interfaces.JobInformRemoteIntf"))).getMethod("instanceChangeInform",
            new Class[]{omcParamWrapperClass != null?omcParamWrapperClass:(omcParamWrapperClass = loadClass("com.fenterix.inms.upm.common.job.entities.OmcParamWrapper")),Integer.TYPE,stringClass != null?stringClass:(stringClass = loadClass("java.lang.String")),stringClass != null?stringClass:(stringClass = loadClass("java.lang.String"))});

            synchronizeMeasurementObjectMethod = (jobInformRemoteIntfClass != null?jobInformRemoteIntfClass:(jobInformRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.job.interfaces.JobInformRemoteIntf"))).getMethod("synchronizeMeasurementObject",
            new Class[]{measurementObjectClass != null?measurementObjectClass:(measurementObjectClass = loadClass("com.fenterix.inms.upm.common.job.entities.MeasurementObject")),Integer.TYPE});
        }catch(NoSuchMethodException noSuchMethodException){
            // Turning the lookup failure into an Error makes class loading fail, rather than
            // leaving calls with a null Method.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    public JobInformRemoteImpl_Stub(RemoteRef ref){
        // The reference is kept in the inherited ref field, which every call below uses.
        super(ref);
    }

    static Class loadClass(String name){
        try{
            return Class.forName(name);
        }catch(ClassNotFoundException classNotFoundException){
            // An Error is thrown because this runs inside the static initializer, which cannot
            // throw checked exceptions.
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }

    public void instanceChangeInform(OmcParamWrapper omcParamWrapper,int changeType,String attr1,String attr2) throws RemoteException{
        try{
            Object[] args = new Object[]{omcParamWrapper,new Integer(changeType),attr1,attr2};
            // The long is the method hash passed as RemoteRef's opnum; it must match what the
            // server expects for this signature.
            ref.invoke(this,instanceChangeInformMethod,args,1224765633966491239L);
        }catch(RuntimeException runtimeException){
            throw runtimeException;
        }catch(RemoteException remoteException){
            throw remoteException;
        }catch(Exception e){
            // Reached only for checked exceptions other than RemoteException, which the interface
            // method does not declare.
            throw new UnexpectedException("undeclared checked exception",e);
        }
    }

    public void synchronizeMeasurementObject(MeasurementObject measurementObject,int syncType) throws RemoteException{
        try{
            Object[] args = new Object[]{measurementObject,new Integer(syncType)};
            // Same pattern as above; syncType is boxed because invoke takes only Objects.
            ref.invoke(this,synchronizeMeasurementObjectMethod,args,3817425246451610576L);
        }catch(RuntimeException runtimeException){
            throw runtimeException;
        }catch(RemoteException remoteException){
            throw remoteException;
        }catch(Exception e){
            throw new UnexpectedException("undeclared checked exception",e);
        }
    }
}
