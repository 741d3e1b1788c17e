/*
 * Client-side proxy for the PM main process remote interface: each of its 23 methods forwards one
 * call through a RemoteRef to the server and returns the object the server sends back, cast to the
 * declared type. A static initializer resolves a reflective Method for every interface operation
 * once, when the class loads, and stores them in static fields. Each method passes its own Method
 * and a fixed long to RemoteRef.invoke; the long is the hash the remote reference sends so the
 * server side can pick the operation. The only state is those static Method fields and the
 * RemoteRef inherited from RemoteStub, which the constructor sets. Of the methods, 22 take no
 * arguments and send a null parameter array, while getRemoteService sends a one-element array
 * holding the service name.
 */
package com.fenterix.inms.upm.server.main;

import com.fenterix.inms.upm.common.collector.interfaces.CollectorRemoteIntf;
import com.fenterix.inms.upm.common.commoninfo.interfaces.CommonInfoRemoteIntf;
import com.fenterix.inms.upm.common.customized.cmi.interfaces.CMIServiceRemoteIntf;
import com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf;
import com.fenterix.inms.upm.common.datacollection.interfaces.DataCollectRemoteIntf;
import com.fenterix.inms.upm.common.datasource.interfaces.DataSourceRemoteIntf;
import com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf;
import com.fenterix.inms.upm.common.mail.interfaces.PMMailRemoteIntf;
import com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf;
import com.fenterix.inms.upm.common.modulemgr.PMConfRemoteIntf;
import com.fenterix.inms.upm.common.nbi.intf.PMNBIRemoteIntf;
import com.fenterix.inms.upm.common.omcagent.interfaces.OMCAgentRemoteIntf;
import com.fenterix.inms.upm.common.preconfigure.interfaces.PreConfigRemoteIntf;
import com.fenterix.inms.upm.common.preconfigure.interfaces.PreprocessRemoteIntf;
import com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf;
import com.fenterix.inms.upm.common.reference.interfaces.ReferUtilIntf;
import com.fenterix.inms.upm.common.reportfile.interfaces.ReportFileMgrRemoteIntf;
import com.fenterix.inms.upm.common.reporttemplate.interfaces.NeObjectMgrRemoteIntf;
import com.fenterix.inms.upm.common.reporttemplate.interfaces.ReportTemplateMgrRemoteIntf;
import com.fenterix.inms.upm.common.security.PMSecurityRemoteIntf;
import com.fenterix.inms.upm.common.tca.frame.PMTCAAlarmRemoteIntf;
import com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf;
import com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Stands in for the server object on the caller's side and holds no logic of its own, so what an
 * operation does is decided by the server; a signature change here must be matched by the static
 * Method lookup and by the long passed to invoke.
 */
public final class PMMainProcessRemoteImpl_Stub extends RemoteStub implements PMMainProcessRemoteIntf, Remote {
    /**
     * Stubs travel as serialized objects, so the copies of this class on both ends must carry the
     * same value, or deserializing the stub fails with InvalidClassException.
     */
    private static final long serialVersionUID = 2L;
    /**
     * One static Method per remote operation, numbered 0 to 22 in character-code order of the
     * method name; each is written once by the static initializer and only read afterwards, so all
     * instances share them and class initialization makes them visible without locking.
     */
    private static Method $method_getCMIServiceRemoteIntf_0;
    private static Method $method_getCollectorRemoteIntf_1;
    private static Method $method_getCommonInfoRemoteIntf_2;
    private static Method $method_getConfIntf_3;
    private static Method $method_getDataCollectRemoteIntf_4;
    private static Method $method_getDataSourceRemoteIntf_5;
    private static Method $method_getGroupObjectRemoteIntf_6;
    private static Method $method_getJobRemoteIntf_7;
    private static Method $method_getNeObjMgrRemoteIntf_8;
    private static Method $method_getOMCAgentRemoteIntf_9;
    private static Method $method_getPMMailRemoteIntf_10;
    private static Method $method_getPMNBIRemoteIntf_11;
    private static Method $method_getPMSecurityRemoteIntf_12;
    private static Method $method_getPreConfigRemoteIntf_13;
    private static Method $method_getPreprocessIntf_14;
    private static Method $method_getRTCommonRemoteIntf_15;
    private static Method $method_getReferUtilIntf_16;
    private static Method $method_getRemoteService_17;
    private static Method $method_getReportFileMgrRemoteIntf_18;
    private static Method $method_getReportTemplateMgrRemoteIntf_19;
    private static Method $method_getReportUIServiceRemoteIntf_20;
    private static Method $method_getTCAAlarmRemoteIntf_21;
    private static Method $method_getTCACommonRemoteIntf_22;

    /**
     * Lazily filled cache of the interface's Class object: the static initializer tests it for
     * null before each lookup, so the name is resolved through class$ only for the first of the 23
     * lookups and reused by the other 22.
     */
    static Class class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf;
    /**
     * Same lazy cache for String's Class, needed only to describe the single parameter of
     * getRemoteService when its Method is resolved.
     */
    static Class class$java$lang$String;

    static {
        // All 23 lookups share one try, so a single missing operation stops the remaining lookups
        // and fails the whole class instead of leaving some fields null.
        try {
            // Pattern that each following line repeats: the conditional fills the cached interface
            // Class on first use, then getMethod with an empty type array finds the public
            // no-argument operation of that name, including one the interface inherits.
            $method_getCMIServiceRemoteIntf_0 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getCMIServiceRemoteIntf", new Class[0]);
            $method_getCollectorRemoteIntf_1 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getCollectorRemoteIntf", new Class[0]);
            $method_getCommonInfoRemoteIntf_2 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getCommonInfoRemoteIntf", new Class[0]);
            $method_getConfIntf_3 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getConfIntf", new Class[0]);
            $method_getDataCollectRemoteIntf_4 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getDataCollectRemoteIntf", new Class[0]);
            $method_getDataSourceRemoteIntf_5 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getDataSourceRemoteIntf", new Class[0]);
            $method_getGroupObjectRemoteIntf_6 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getGroupObjectRemoteIntf", new Class[0]);
            $method_getJobRemoteIntf_7 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getJobRemoteIntf", new Class[0]);
            $method_getNeObjMgrRemoteIntf_8 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getNeObjMgrRemoteIntf", new Class[0]);
            $method_getOMCAgentRemoteIntf_9 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getOMCAgentRemoteIntf", new Class[0]);
            $method_getPMMailRemoteIntf_10 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getPMMailRemoteIntf", new Class[0]);
            $method_getPMNBIRemoteIntf_11 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getPMNBIRemoteIntf", new Class[0]);
            $method_getPMSecurityRemoteIntf_12 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getPMSecurityRemoteIntf", new Class[0]);
            $method_getPreConfigRemoteIntf_13 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getPreConfigRemoteIntf", new Class[0]);
            $method_getPreprocessIntf_14 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getPreprocessIntf", new Class[0]);
            $method_getRTCommonRemoteIntf_15 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getRTCommonRemoteIntf", new Class[0]);
            $method_getReferUtilIntf_16 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getReferUtilIntf", new Class[0]);
            // The only lookup with a parameter list: it asks for getRemoteService taking exactly
            // one String, so a version of that operation with other parameter types would not
            // match and would raise NoSuchMethodException.
            $method_getRemoteService_17 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getRemoteService", new Class[]{class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String});
            $method_getReportFileMgrRemoteIntf_18 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getReportFileMgrRemoteIntf", new Class[0]);
            $method_getReportTemplateMgrRemoteIntf_19 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getReportTemplateMgrRemoteIntf", new Class[0]);
            $method_getReportUIServiceRemoteIntf_20 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getReportUIServiceRemoteIntf", new Class[0]);
            $method_getTCAAlarmRemoteIntf_21 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getTCAAlarmRemoteIntf", new Class[0]);
            $method_getTCACommonRemoteIntf_22 = (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf == null ? (class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf = class$("com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf")) : class$com$fenterix$inms$upm$common$main$interfaces$PMMainProcessRemoteIntf).getMethod("getTCACommonRemoteIntf", new Class[0]);
        } catch (NoSuchMethodException e) {
            // Turns the checked NoSuchMethodException into an Error so it can leave the static
            // initializer; the class then fails to initialize and no stub can be created, so a
            // mismatch between this stub and the interface shows up when the class loads rather
            // than at the first call.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * The RemoteRef is kept by the superclass in its protected ref field, which every method reads
     * as super.ref. Nothing is checked here; a null reference would appear only as a
     * NullPointerException on the first call, passed on by that method's RuntimeException handler.
     */
    public PMMainProcessRemoteImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Resolves a class by name through Class.forName, which uses this class's own loader, and
     * turns ClassNotFoundException into NoClassDefFoundError. Being an Error, it is not caught by
     * the static block's NoSuchMethodException handler, so it propagates and fails class
     * initialization directly.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Keeps only the message of the original exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Asks the server for its CMI service object; invoke marshals the call, blocks until the reply
     * arrives and returns the unmarshalled value.
     */
    public CMIServiceRemoteIntf getCMIServiceRemoteIntf() throws RemoteException {
        try {
            // The parameter array is null because the operation takes none; slot 0 and the long
            // together identify getCMIServiceRemoteIntf to the remote reference.
            Object result = super.ref.invoke(this, $method_getCMIServiceRemoteIntf_0, (Object[])null, -5262733428935528L);
            // A null reply casts to null without error; a reply of another type raises
            // ClassCastException inside the try, and the first handler rethrows it unchanged.
            return (CMIServiceRemoteIntf)result;
        } catch (RuntimeException e) {
            // Runtime failures, including ones thrown by the server method and sent back to this
            // side, pass through as they are.
            throw e;
        } catch (RemoteException e) {
            // Connection and marshalling failures arrive as RemoteException subclasses, which the
            // interface method declares, so they are rethrown as they are.
            throw e;
        } catch (Exception e) {
            // Any other checked exception cannot be thrown from this method's declared signature,
            // so it is wrapped; this handler has to come last, as Java rejects a catch for a
            // subtype placed after a catch for Exception.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the collector object using slot 1 and its own hash, with the same null-parameter
     * call and three-way exception handling as the method above.
     */
    public CollectorRemoteIntf getCollectorRemoteIntf() throws RemoteException {
        try {
            // Both the Method and the long belong to getCollectorRemoteIntf; pairing this slot
            // with another method's hash would send the call to a different operation or make the
            // server reject it.
            Object result = super.ref.invoke(this, $method_getCollectorRemoteIntf_1, (Object[])null, -3527530828806031060L);
            return (CollectorRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the common-info object from slot 2; the reply is cast to CommonInfoRemoteIntf, so a
     * null reply comes back as null.
     */
    public CommonInfoRemoteIntf getCommonInfoRemoteIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getCommonInfoRemoteIntf_2, (Object[])null, 8729964147894112111L);
            return (CommonInfoRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The method name says ConfIntf but the cast target is PMConfRemoteIntf; any change to that
     * return type must also change this cast and the interface declaration together.
     */
    public PMConfRemoteIntf getConfIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getConfIntf_3, (Object[])null, -4823376673833538695L);
            return (PMConfRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the data-collection object through slot 4; remote and runtime failures reach the
     * caller unchanged, and other checked exceptions arrive wrapped in UnexpectedException.
     */
    public DataCollectRemoteIntf getDataCollectRemoteIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getDataCollectRemoteIntf_4, (Object[])null, -2426591426502837098L);
            return (DataCollectRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the data-source object through slot 5 with no arguments and casts the reply to
     * DataSourceRemoteIntf.
     */
    public DataSourceRemoteIntf getDataSourceRemoteIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getDataSourceRemoteIntf_5, (Object[])null, 1554964154095720379L);
            return (DataSourceRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The name says GroupObject but the reply is cast to GroupObjectMgrRemoteIntf, the type the
     * interface method returns.
     */
    public GroupObjectMgrRemoteIntf getGroupObjectRemoteIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getGroupObjectRemoteIntf_6, (Object[])null, 591272600162046939L);
            return (GroupObjectMgrRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the job object from slot 7; the call blocks the calling thread until the server
     * answers or the remote reference reports a failure.
     */
    public JobRemoteIntf getJobRemoteIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getJobRemoteIntf_7, (Object[])null, 6661245713606310549L);
            return (JobRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The name abbreviates to NeObjMgr while the cast target is NeObjectMgrRemoteIntf.
     */
    public NeObjectMgrRemoteIntf getNeObjMgrRemoteIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getNeObjMgrRemoteIntf_8, (Object[])null, -1767162700265190062L);
            return (NeObjectMgrRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the OMC agent object via slot 9; a ClassCastException from an unexpected reply type
     * leaves through the RuntimeException handler.
     */
    public OMCAgentRemoteIntf getOMCAgentRemoteIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getOMCAgentRemoteIntf_9, (Object[])null, -11850699919044841L);
            return (OMCAgentRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the mail object from slot 10 using the same no-argument invoke as the methods before
     * it.
     */
    public PMMailRemoteIntf getPMMailRemoteIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getPMMailRemoteIntf_10, (Object[])null, 458467052073398041L);
            return (PMMailRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the NBI object from slot 11; the result is cast to PMNBIRemoteIntf and returned
     * without any local caching, so each call makes a fresh round trip.
     */
    public PMNBIRemoteIntf getPMNBIRemoteIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getPMNBIRemoteIntf_11, (Object[])null, -5185928868028697845L);
            return (PMNBIRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the security object through slot 12, repeating the full remote round trip on every
     * call.
     */
    public PMSecurityRemoteIntf getPMSecurityRemoteIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getPMSecurityRemoteIntf_12, (Object[])null, -2137919488785777006L);
            return (PMSecurityRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the pre-configuration object via slot 13 and casts it to PreConfigRemoteIntf.
     */
    public PreConfigRemoteIntf getPreConfigRemoteIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getPreConfigRemoteIntf_13, (Object[])null, 5816925187871021850L);
            return (PreConfigRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The name ends in PreprocessIntf while the cast target is PreprocessRemoteIntf.
     */
    public PreprocessRemoteIntf getPreprocessIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getPreprocessIntf_14, (Object[])null, -376200827543830080L);
            return (PreprocessRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the real-time common object from slot 15 with a null parameter array.
     */
    public RTCommonRemoteIntf getRTCommonRemoteIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getRTCommonRemoteIntf_15, (Object[])null, 5724765251654935226L);
            return (RTCommonRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the reference utility object through slot 16; note that its cast type,
     * ReferUtilIntf, carries no Remote in its name, unlike most others here.
     */
    public ReferUtilIntf getReferUtilIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getReferUtilIntf_16, (Object[])null, -2969533083762793904L);
            return (ReferUtilIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The one operation with an argument: it returns a plain Remote chosen by the server from the
     * name, so the caller must cast it to a concrete interface itself, and a wrong type surfaces
     * as ClassCastException at the caller, outside this method.
     */
    public Remote getRemoteService(String serviceName) throws RemoteException {
        try {
            // serviceName is wrapped in a one-element array following the parameter order of slot
            // 17 and serialized to the server, so a null name is sent as null and dealt with only
            // on the server side.
            Object result = super.ref.invoke(this, $method_getRemoteService_17, new Object[]{serviceName}, 5420434485757585034L);
            return (Remote)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the report-file object from slot 18; like the other getters it declares only
     * RemoteException.
     */
    public ReportFileMgrRemoteIntf getReportFileMgrRemoteIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getReportFileMgrRemoteIntf_18, (Object[])null, 354760995637659896L);
            return (ReportFileMgrRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the report-template object through slot 19 and casts the reply to
     * ReportTemplateMgrRemoteIntf.
     */
    public ReportTemplateMgrRemoteIntf getReportTemplateMgrRemoteIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getReportTemplateMgrRemoteIntf_19, (Object[])null, 1684411342833598594L);
            return (ReportTemplateMgrRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the report UI service object from slot 20 using a no-argument invoke.
     */
    public ReportUIServiceRemoteIntf getReportUIServiceRemoteIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getReportUIServiceRemoteIntf_20, (Object[])null, -5720083126180674866L);
            return (ReportUIServiceRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The name says TCAAlarm while the cast target is PMTCAAlarmRemoteIntf.
     */
    public PMTCAAlarmRemoteIntf getTCAAlarmRemoteIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getTCAAlarmRemoteIntf_21, (Object[])null, -3808694783353758336L);
            return (PMTCAAlarmRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Last of the getters, slot 22: it fetches the TCA common object with the same call and
     * exception handling as every other no-argument method here.
     */
    public TCACommonRemoteIntf getTCACommonRemoteIntf() throws RemoteException {
        try {
            Object result = super.ref.invoke(this, $method_getTCACommonRemoteIntf_22, (Object[])null, 6515236240236317460L);
            return (TCACommonRemoteIntf)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // Like each earlier handler, it attaches the original exception as the cause, so the
            // caller can reach it through getCause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
