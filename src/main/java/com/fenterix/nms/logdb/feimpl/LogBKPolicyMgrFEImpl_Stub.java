/*
 * Forwards each LogBKPolicyMgr call over Java RMI so a client can read or replace the CmdLog,
 * DBAccessLog, SysLog, TrapLog and UserOPLog policy objects and read the getLogBackDir string. A
 * static initializer resolves one reflective Method per interface method when the class loads.
 * Each call passes that Method, its arguments and a fixed long constant to the RemoteRef inherited
 * from RemoteStub, then casts the Object reply to the declared type. Unchecked and remote
 * exceptions pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package com.fenterix.nms.logdb.feimpl;

import com.fenterix.nms.logdb.LogBKPolicyMgr;
import com.fenterix.nms.logdb.backuppolicy.CmdLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.DBAccessLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.SysLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.TrapLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.UserOPLogBKPolicy;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class LogBKPolicyMgrFEImpl_Stub extends RemoteStub
    implements LogBKPolicyMgr {
    /**
     * Set only in the static block and only read afterwards; each one tells ref.invoke which
     * interface method the call targets, and the numeric suffix just keeps the names distinct.
     */
    private static Method $method_getCmdLogBKPolicy_0;
    private static Method $method_getDBAccessLogBKPolicy_1;
    private static Method $method_getLogBackDir_2;
    private static Method $method_getSysLogBKPolicy_3;
    private static Method $method_getTrapLogBKPolicy_4;
    private static Method $method_getUserOPLogBKPolicy_5;
    private static Method $method_setCmdLogBKPolicy_6;
    private static Method $method_setDBAccessLogBKPolicy_7;
    private static Method $method_setSysLogBKPolicy_8;
    private static Method $method_setTrapLogBKPolicy_9;
    private static Method $method_setUserOPLogBKPolicy_10;

   /**
    * Class caches for the static block: each stays null until class$ loads the named type, and
    * later lookups reuse the stored Class instead of loading it again.
    */
   static Class class$com$fenterix$nms$logdb$LogBKPolicyMgr;
   static Class class$com$fenterix$nms$logdb$backuppolicy$CmdLogBKPolicy;
   static Class class$com$fenterix$nms$logdb$backuppolicy$DBAccessLogBKPolicy;
   static Class class$com$fenterix$nms$logdb$backuppolicy$SysLogBKPolicy;
   static Class class$com$fenterix$nms$logdb$backuppolicy$TrapLogBKPolicy;
   static Class class$com$fenterix$nms$logdb$backuppolicy$UserOPLogBKPolicy;

    static {
        // All lookups share one try, so a single missing interface method stops the rest from
        // being assigned and fails class initialization.
        try {
            Class mgrClass = ((class$com$fenterix$nms$logdb$LogBKPolicyMgr != null) ? class$com$fenterix$nms$logdb$LogBKPolicyMgr : (class$com$fenterix$nms$logdb$LogBKPolicyMgr = class$("com.fenterix.nms.logdb.LogBKPolicyMgr")));
            // Getters take no arguments, so they are looked up with an empty parameter-type array.
            $method_getCmdLogBKPolicy_0 = mgrClass.getMethod("getCmdLogBKPolicy", new Class[] {            });
            $method_getDBAccessLogBKPolicy_1 = ((class$com$fenterix$nms$logdb$LogBKPolicyMgr != null) ? class$com$fenterix$nms$logdb$LogBKPolicyMgr : (class$com$fenterix$nms$logdb$LogBKPolicyMgr = class$("com.fenterix.nms.logdb.LogBKPolicyMgr"))).getMethod("getDBAccessLogBKPolicy", new Class[] {            });
            $method_getLogBackDir_2 = ((class$com$fenterix$nms$logdb$LogBKPolicyMgr != null) ? class$com$fenterix$nms$logdb$LogBKPolicyMgr : (class$com$fenterix$nms$logdb$LogBKPolicyMgr = class$("com.fenterix.nms.logdb.LogBKPolicyMgr"))).getMethod("getLogBackDir", new Class[] {            });
            $method_getSysLogBKPolicy_3 = ((class$com$fenterix$nms$logdb$LogBKPolicyMgr != null) ? class$com$fenterix$nms$logdb$LogBKPolicyMgr : (class$com$fenterix$nms$logdb$LogBKPolicyMgr = class$("com.fenterix.nms.logdb.LogBKPolicyMgr"))).getMethod("getSysLogBKPolicy", new Class[] {            });
            $method_getTrapLogBKPolicy_4 = ((class$com$fenterix$nms$logdb$LogBKPolicyMgr != null) ? class$com$fenterix$nms$logdb$LogBKPolicyMgr : (class$com$fenterix$nms$logdb$LogBKPolicyMgr = class$("com.fenterix.nms.logdb.LogBKPolicyMgr"))).getMethod("getTrapLogBKPolicy", new Class[] {            });
            $method_getUserOPLogBKPolicy_5 = ((class$com$fenterix$nms$logdb$LogBKPolicyMgr != null) ? class$com$fenterix$nms$logdb$LogBKPolicyMgr : (class$com$fenterix$nms$logdb$LogBKPolicyMgr = class$("com.fenterix.nms.logdb.LogBKPolicyMgr"))).getMethod("getUserOPLogBKPolicy", new Class[] {            });
            // Setters are found by name plus their one policy-class parameter, so that type must
            // match the interface declaration exactly; getMethod finds only public members.
            $method_setCmdLogBKPolicy_6 = ((class$com$fenterix$nms$logdb$LogBKPolicyMgr != null) ? class$com$fenterix$nms$logdb$LogBKPolicyMgr : (class$com$fenterix$nms$logdb$LogBKPolicyMgr = class$("com.fenterix.nms.logdb.LogBKPolicyMgr"))).getMethod("setCmdLogBKPolicy", new Class[] { ((class$com$fenterix$nms$logdb$backuppolicy$CmdLogBKPolicy != null) ? class$com$fenterix$nms$logdb$backuppolicy$CmdLogBKPolicy : (class$com$fenterix$nms$logdb$backuppolicy$CmdLogBKPolicy = class$("com.fenterix.nms.logdb.backuppolicy.CmdLogBKPolicy")))});
            $method_setDBAccessLogBKPolicy_7 = ((class$com$fenterix$nms$logdb$LogBKPolicyMgr != null) ? class$com$fenterix$nms$logdb$LogBKPolicyMgr : (class$com$fenterix$nms$logdb$LogBKPolicyMgr = class$("com.fenterix.nms.logdb.LogBKPolicyMgr"))).getMethod("setDBAccessLogBKPolicy", new Class[] { ((class$com$fenterix$nms$logdb$backuppolicy$DBAccessLogBKPolicy != null) ? class$com$fenterix$nms$logdb$backuppolicy$DBAccessLogBKPolicy : (class$com$fenterix$nms$logdb$backuppolicy$DBAccessLogBKPolicy = class$("com.fenterix.nms.logdb.backuppolicy.DBAccessLogBKPolicy")))});
            $method_setSysLogBKPolicy_8 = ((class$com$fenterix$nms$logdb$LogBKPolicyMgr != null) ? class$com$fenterix$nms$logdb$LogBKPolicyMgr : (class$com$fenterix$nms$logdb$LogBKPolicyMgr = class$("com.fenterix.nms.logdb.LogBKPolicyMgr"))).getMethod("setSysLogBKPolicy", new Class[] { ((class$com$fenterix$nms$logdb$backuppolicy$SysLogBKPolicy != null) ? class$com$fenterix$nms$logdb$backuppolicy$SysLogBKPolicy : (class$com$fenterix$nms$logdb$backuppolicy$SysLogBKPolicy = class$("com.fenterix.nms.logdb.backuppolicy.SysLogBKPolicy")))});
            $method_setTrapLogBKPolicy_9 = ((class$com$fenterix$nms$logdb$LogBKPolicyMgr != null) ? class$com$fenterix$nms$logdb$LogBKPolicyMgr : (class$com$fenterix$nms$logdb$LogBKPolicyMgr = class$("com.fenterix.nms.logdb.LogBKPolicyMgr"))).getMethod("setTrapLogBKPolicy", new Class[] { ((class$com$fenterix$nms$logdb$backuppolicy$TrapLogBKPolicy != null) ? class$com$fenterix$nms$logdb$backuppolicy$TrapLogBKPolicy : (class$com$fenterix$nms$logdb$backuppolicy$TrapLogBKPolicy = class$("com.fenterix.nms.logdb.backuppolicy.TrapLogBKPolicy")))});
            $method_setUserOPLogBKPolicy_10 = ((class$com$fenterix$nms$logdb$LogBKPolicyMgr != null) ? class$com$fenterix$nms$logdb$LogBKPolicyMgr : (class$com$fenterix$nms$logdb$LogBKPolicyMgr = class$("com.fenterix.nms.logdb.LogBKPolicyMgr"))).getMethod("setUserOPLogBKPolicy", new Class[] { ((class$com$fenterix$nms$logdb$backuppolicy$UserOPLogBKPolicy != null) ? class$com$fenterix$nms$logdb$backuppolicy$UserOPLogBKPolicy : (class$com$fenterix$nms$logdb$backuppolicy$UserOPLogBKPolicy = class$("com.fenterix.nms.logdb.backuppolicy.UserOPLogBKPolicy")))});
        } catch (NoSuchMethodException e) {
            // Turning the checked exception into an Error lets it escape class initialization, so
            // a stub that no longer matches the interface fails on first use rather than inside a
            // later remote call.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * Loads a class by name for the caches above, converting ClassNotFoundException into
     * NoClassDefFoundError with the same message so the static block needs no extra handling.
     */
    static Class class$(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * RemoteStub keeps this RemoteRef, and every method below calls through it.
     */
    public LogBKPolicyMgrFEImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Returns whatever the remote side sends back, cast to CmdLogBKPolicy; a null reply stays
     * null, and a reply of another type throws ClassCastException.
     */
    public CmdLogBKPolicy getCmdLogBKPolicy() throws RemoteException {
        try {
            // null stands for an empty argument list; the long constant is the value
            // RemoteRef.invoke takes alongside the Method, and it belongs to this method alone.
            Object result = ref.invoke(this, $method_getCmdLogBKPolicy_0, null, 2797686514193593665L);

            return (CmdLogBKPolicy) result;
        } catch (RuntimeException runtimeexception) {
            // RuntimeException is caught before Exception, so unchecked failures, including a
            // ClassCastException from the cast, are rethrown unchanged instead of being wrapped.
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            // RemoteException is the only checked exception this signature declares, so it passes
            // through as thrown.
            throw remoteexception;
        } catch (Exception exception) {
            // invoke is declared to throw Exception; any other checked exception cannot leave this
            // signature, so it is wrapped in UnexpectedException, a RemoteException subtype, with
            // the original as its cause.
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Same call shape as getCmdLogBKPolicy, using the index-1 Method and casting to
     * DBAccessLogBKPolicy.
     */
    public DBAccessLogBKPolicy getDBAccessLogBKPolicy() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getDBAccessLogBKPolicy_1, null, 8189363011189963445L);

            return (DBAccessLogBKPolicy) result;
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Returns the reply as a String with no checks here, so an empty or null value reaches the
     * caller unchanged.
     */
    public String getLogBackDir() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getLogBackDir_2, null, 5761001717192976705L);

            return (String) result;
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Uses the index-3 Method and casts to SysLogBKPolicy; exception handling matches the other
     * getters.
     */
    public SysLogBKPolicy getSysLogBKPolicy() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getSysLogBKPolicy_3, null, 5436041530523375977L);

            return (SysLogBKPolicy) result;
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public TrapLogBKPolicy getTrapLogBKPolicy() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getTrapLogBKPolicy_4, null, -7267839365419512772L);

            return (TrapLogBKPolicy) result;
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Uses the index-5 Method; a reply of another type fails at the cast.
     */
    public UserOPLogBKPolicy getUserOPLogBKPolicy() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getUserOPLogBKPolicy_5, null, 7688201260547268079L);

            return (UserOPLogBKPolicy) result;
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * The policy travels in a one-element argument array. Java RMI must be able to marshal it (it
     * has to be Serializable or remote), and a marshalling failure arrives as a RemoteException.
     */
    public void setCmdLogBKPolicy(CmdLogBKPolicy cmdlogbkpolicy) throws RemoteException {
        try {
            // The reply from invoke is ignored because the interface method is void.
            ref.invoke(this, $method_setCmdLogBKPolicy_6, new Object[] { cmdlogbkpolicy}, -385055787113066479L);
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * A null argument is put into the array as is; whether it is accepted depends on the remote
     * side.
     */
    public void setDBAccessLogBKPolicy(DBAccessLogBKPolicy dbaccesslogbkpolicy) throws RemoteException {
        try {
            ref.invoke(this, $method_setDBAccessLogBKPolicy_7, new Object[] { dbaccesslogbkpolicy}, 4886275279696025530L);
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Same shape as setCmdLogBKPolicy, using the index-8 Method.
     */
    public void setSysLogBKPolicy(SysLogBKPolicy syslogbkpolicy) throws RemoteException {
        try {
            ref.invoke(this, $method_setSysLogBKPolicy_8, new Object[] { syslogbkpolicy}, -3017457879139122587L);
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void setTrapLogBKPolicy(TrapLogBKPolicy traplogbkpolicy) throws RemoteException {
        try {
            ref.invoke(this, $method_setTrapLogBKPolicy_9, new Object[] { traplogbkpolicy}, 1040950880715894039L);
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Same shape as the other setters, using the index-10 Method.
     */
    public void setUserOPLogBKPolicy(UserOPLogBKPolicy useroplogbkpolicy) throws RemoteException {
        try {
            ref.invoke(this, $method_setUserOPLogBKPolicy_10, new Object[] { useroplogbkpolicy}, 975307905815512220L);
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Fixed serialization version for the stub class itself.
     */
    private static final long serialVersionUID = 2L;
}
