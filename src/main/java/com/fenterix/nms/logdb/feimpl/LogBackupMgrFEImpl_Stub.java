/*
 * Forwards each LogBackupMgr call over Java RMI through the RemoteRef inherited from RemoteStub.
 * Each call uses a Method resolved once in the static initializer plus a fixed long constant per
 * method. The five backup methods send no arguments and ignore the reply, while the two
 * getCanBackup methods unbox a Boolean reply. LogException, RuntimeException and RemoteException
 * pass through unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.nms.logdb.feimpl;

import com.fenterix.nms.logdb.LogBackupMgr;
import com.fenterix.nms.logdb.LogException;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class LogBackupMgrFEImpl_Stub extends RemoteStub
    implements LogBackupMgr {
    /**
     * Resolved from the LogBackupMgr interface during class initialization and only read
     * afterwards; each one names the target of one ref.invoke call.
     */
    private static Method $method_backupCmdLog_0;
    private static Method $method_backupDBAccessLog_1;
    private static Method $method_backupSysLog_2;
    private static Method $method_backupTrapLog_3;
    private static Method $method_backupUserOPLog_4;
    private static Method $method_getCanBackupSyslog_5;
    private static Method $method_getCanBackupUserOPLog_6;
    
    /**
     * Null until class$ first loads LogBackupMgr; later lookups in the static block reuse it.
     */
    static Class class$com$fenterix$nms$logdb$LogBackupMgr;

    static {
        try {
            // Every lookup uses an empty parameter array because all seven methods here take no
            // arguments.
            Class mgrClass = ((class$com$fenterix$nms$logdb$LogBackupMgr != null) ? class$com$fenterix$nms$logdb$LogBackupMgr : (class$com$fenterix$nms$logdb$LogBackupMgr = class$("com.fenterix.nms.logdb.LogBackupMgr")));
            $method_backupCmdLog_0 = mgrClass.getMethod("backupCmdLog", new Class[] { });
            $method_backupDBAccessLog_1 = ((class$com$fenterix$nms$logdb$LogBackupMgr != null) ? class$com$fenterix$nms$logdb$LogBackupMgr : (class$com$fenterix$nms$logdb$LogBackupMgr = class$("com.fenterix.nms.logdb.LogBackupMgr"))).getMethod("backupDBAccessLog", new Class[] {                
            });
            $method_backupSysLog_2 = ((class$com$fenterix$nms$logdb$LogBackupMgr != null) ? class$com$fenterix$nms$logdb$LogBackupMgr : (class$com$fenterix$nms$logdb$LogBackupMgr = class$("com.fenterix.nms.logdb.LogBackupMgr"))).getMethod("backupSysLog", new Class[] {                
            });
            $method_backupTrapLog_3 = ((class$com$fenterix$nms$logdb$LogBackupMgr != null) ? class$com$fenterix$nms$logdb$LogBackupMgr : (class$com$fenterix$nms$logdb$LogBackupMgr = class$("com.fenterix.nms.logdb.LogBackupMgr"))).getMethod("backupTrapLog", new Class[] {                
            });
            $method_backupUserOPLog_4 = ((class$com$fenterix$nms$logdb$LogBackupMgr != null) ? class$com$fenterix$nms$logdb$LogBackupMgr : (class$com$fenterix$nms$logdb$LogBackupMgr = class$("com.fenterix.nms.logdb.LogBackupMgr"))).getMethod("backupUserOPLog", new Class[] {                
            });
            $method_getCanBackupSyslog_5 = ((class$com$fenterix$nms$logdb$LogBackupMgr != null) ? class$com$fenterix$nms$logdb$LogBackupMgr : (class$com$fenterix$nms$logdb$LogBackupMgr = class$("com.fenterix.nms.logdb.LogBackupMgr"))).getMethod("getCanBackupSyslog", new Class[] {                
            });
            $method_getCanBackupUserOPLog_6 = ((class$com$fenterix$nms$logdb$LogBackupMgr != null) ? class$com$fenterix$nms$logdb$LogBackupMgr : (class$com$fenterix$nms$logdb$LogBackupMgr = class$("com.fenterix.nms.logdb.LogBackupMgr"))).getMethod("getCanBackupUserOPLog", new Class[] {                
            });
        } catch (NoSuchMethodException e) {
            // Turning the checked exception into an Error lets it escape class initialization, so
            // a mismatched stub becomes unusable instead of failing per call.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * Loads the named class, converting ClassNotFoundException into NoClassDefFoundError with the
     * same message.
     */
    static Class class$(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    public LogBackupMgrFEImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Asks the server to run backupCmdLog. LogException is caught after RemoteException and before
     * the generic branch, so a failure the server reports keeps its own type instead of being
     * wrapped.
     */
    public void backupCmdLog() throws LogException, RemoteException {
        try {
            // null means no arguments; the reply is ignored because the method is void.
            ref.invoke(this, $method_backupCmdLog_0, null, 5389177010351263246L);
        } catch (RuntimeException runtimeexception) {
            // Unchecked exceptions are caught before Exception so they are rethrown unchanged
            // rather than wrapped below.
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (LogException logexception) {
            // LogException is declared by this signature, so it passes through unwrapped.
            throw logexception;
        } catch (Exception exception) {
            // Any other checked exception becomes an UnexpectedException, a RemoteException
            // subtype, holding the original as its cause.
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Same shape as backupCmdLog, using the index-1 Method.
     */
    public void backupDBAccessLog() throws LogException, RemoteException {
        try {
            ref.invoke(this, $method_backupDBAccessLog_1, null, 7685676432708796748L);
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (LogException logexception) {
            throw logexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Same shape as backupCmdLog, using the index-2 Method.
     */
    public void backupSysLog() throws LogException, RemoteException {
        try {
            ref.invoke(this, $method_backupSysLog_2, null, 7827629375200106286L);
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (LogException logexception) {
            throw logexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Same shape as backupCmdLog, using the index-3 Method.
     */
    public void backupTrapLog() throws LogException, RemoteException {
        try {
            ref.invoke(this, $method_backupTrapLog_3, null, -3938126323028761461L);
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (LogException logexception) {
            throw logexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Same shape as backupCmdLog, using the index-4 Method.
     */
    public void backupUserOPLog() throws LogException, RemoteException {
        try {
            ref.invoke(this, $method_backupUserOPLog_4, null, 8536597637982163897L);
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (LogException logexception) {
            throw logexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * The remote boolean comes back boxed, so the reply is cast to Boolean and unboxed. A null
     * reply would throw NullPointerException, and a reply of another type would throw
     * ClassCastException; both leave through the RuntimeException branch.
     */
    public boolean getCanBackupSyslog() throws LogException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getCanBackupSyslog_5, null, 8737508665905120378L);

            return ((Boolean) result).booleanValue();
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (LogException logexception) {
            throw logexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }
    
    /**
     * Same handling as getCanBackupSyslog, using the index-6 Method for the UserOPLog query.
     */
    public boolean getCanBackupUserOPLog() throws LogException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getCanBackupUserOPLog_6, null, -1689863894613105190L);

            return ((Boolean) result).booleanValue();
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (LogException logexception) {
            throw logexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Fixed serialization version for the stub class itself.
     */
    private static final long serialVersionUID = 2L;
}
