/*
 * Client-side RMI proxy for TrapLogMgr: each interface call becomes a RemoteRef.invoke that sends
 * the Method, its arguments and a per-method hash to the remote object and hands back the reply. A
 * static initializer resolves the eleven reflective Method objects once when the class loads,
 * using Class lookups that class$ performs and static fields cache, and every call method reuses
 * them. Every call has the same shape: box primitive arguments, invoke, rethrow runtime, remote
 * and declared checked exceptions as they are, wrap any other exception in UnexpectedException,
 * then cast or unbox the returned Object.
 */
package com.fenterix.nms.logdb.feimpl;

import com.fenterix.nms.logdb.LogException;
import com.fenterix.nms.logdb.TrapLog;
import com.fenterix.nms.logdb.TrapLogMgr;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;
import java.util.Date;

public final class TrapLogMgrFEImpl_Stub extends RemoteStub implements
        TrapLogMgr {
    /**
     * Fixed value, so a serialized stub deserializes against this class only while the number is
     * unchanged; altering it breaks compatibility with stubs serialized under the old value.
     */
    private static final long serialVersionUID = 2L;

    /**
     * Reflective handle passed to ref.invoke to name the operation; each Method field is set once
     * in the static block and read on every call of the matching method.
     */
    private static Method $method_backup_0;

    /**
     * The delete overloads are kept apart only by suffix: _1 is the five-argument filtered delete
     * and _2 the single-TrapLog delete, and the static block and call methods must pair each field
     * with that signature.
     */
    private static Method $method_delete_1;

    private static Method $method_delete_2;

    private static Method $method_deleteHistory_3;

    private static Method $method_getAllHistoryLog_4;

    /**
     * _5 is the no-argument getAllLog and _6 the paged getAllLog(int, int).
     */
    private static Method $method_getAllLog_5;

    private static Method $method_getAllLog_6;

    /**
     * _7 is the five-parameter getLog and _8 the seven-parameter paged variant.
     */
    private static Method $method_getLog_7;

    private static Method $method_getLog_8;

    private static Method $method_getLogNum_9;

    private static Method $method_log_10;
    /**
     * Class objects cached on first use; each stays null until the static block's first lookup
     * stores the result of class$, and later parameter lists reuse the same Class.
     */
    static Class class$com$fenterix$nms$logdb$TrapLogMgr;
    static Class class$java$util$Date;
    static Class class$java$lang$String;
    static Class class$com$fenterix$nms$logdb$TrapLog;

    static {
        // Each lookup asks the TrapLogMgr interface for a public method by exact name and
        // parameter types; Integer.TYPE stands for primitive int, so a listed int never matches an
        // Integer parameter.
        try {
            // Each conditional loads a Class only while its cache field is null: this first branch
            // calls class$ and stores TrapLogMgr, and every later lookup in the block takes the
            // cached value.
            $method_backup_0 = (class$com$fenterix$nms$logdb$TrapLogMgr != null ? class$com$fenterix$nms$logdb$TrapLogMgr
                    : (class$com$fenterix$nms$logdb$TrapLogMgr = class$("com.fenterix.nms.logdb.TrapLogMgr")))
                    .getMethod("backup", new Class[]{});
            // Parameters are int, two Dates and two Strings; the Date and String caches fill here
            // and are reused for getLog and getLogNum, which share this leading list.
            $method_delete_1 = (class$com$fenterix$nms$logdb$TrapLogMgr != null ? class$com$fenterix$nms$logdb$TrapLogMgr
                    : (class$com$fenterix$nms$logdb$TrapLogMgr = class$("com.fenterix.nms.logdb.TrapLogMgr")))
                    .getMethod(
                            "delete",
                            new Class[]{
                                    Integer.TYPE,
                                    (class$java$util$Date != null ? class$java$util$Date
                                            : (class$java$util$Date = class$("java.util.Date"))),
                                    (class$java$util$Date != null ? class$java$util$Date
                                            : (class$java$util$Date = class$("java.util.Date"))),
                                    (class$java$lang$String != null ? class$java$lang$String
                                            : (class$java$lang$String = class$("java.lang.String"))),
                                    (class$java$lang$String != null ? class$java$lang$String
                                            : (class$java$lang$String = class$("java.lang.String")))});
            // One TrapLog parameter, which is what separates this delete from the five-argument
            // overload above.
            $method_delete_2 = (class$com$fenterix$nms$logdb$TrapLogMgr != null ? class$com$fenterix$nms$logdb$TrapLogMgr
                    : (class$com$fenterix$nms$logdb$TrapLogMgr = class$("com.fenterix.nms.logdb.TrapLogMgr")))
                    .getMethod(
                            "delete",
                            new Class[]{(class$com$fenterix$nms$logdb$TrapLog != null ? class$com$fenterix$nms$logdb$TrapLog
                                            : (class$com$fenterix$nms$logdb$TrapLog = class$("com.fenterix.nms.logdb.TrapLog")))});
            $method_deleteHistory_3 = (class$com$fenterix$nms$logdb$TrapLogMgr != null ? class$com$fenterix$nms$logdb$TrapLogMgr
                    : (class$com$fenterix$nms$logdb$TrapLogMgr = class$("com.fenterix.nms.logdb.TrapLogMgr")))
                    .getMethod("deleteHistory", new Class[]{(class$java$lang$String != null ? class$java$lang$String
                            : (class$java$lang$String = class$("java.lang.String")))});
            $method_getAllHistoryLog_4 = (class$com$fenterix$nms$logdb$TrapLogMgr != null ? class$com$fenterix$nms$logdb$TrapLogMgr
                    : (class$com$fenterix$nms$logdb$TrapLogMgr = class$("com.fenterix.nms.logdb.TrapLogMgr")))
                    .getMethod("getAllHistoryLog", new Class[]{});
            $method_getAllLog_5 = (class$com$fenterix$nms$logdb$TrapLogMgr != null ? class$com$fenterix$nms$logdb$TrapLogMgr
                    : (class$com$fenterix$nms$logdb$TrapLogMgr = class$("com.fenterix.nms.logdb.TrapLogMgr")))
                    .getMethod("getAllLog", new Class[]{});
            // Two primitive ints select the paged getAllLog rather than the no-argument one
            // resolved just before.
            $method_getAllLog_6 = (class$com$fenterix$nms$logdb$TrapLogMgr != null ? class$com$fenterix$nms$logdb$TrapLogMgr
                    : (class$com$fenterix$nms$logdb$TrapLogMgr = class$("com.fenterix.nms.logdb.TrapLogMgr")))
                    .getMethod(
                            "getAllLog",
                            new Class[]{Integer.TYPE,
                                    Integer.TYPE});
            $method_getLog_7 = (class$com$fenterix$nms$logdb$TrapLogMgr != null ? class$com$fenterix$nms$logdb$TrapLogMgr
                    : (class$com$fenterix$nms$logdb$TrapLogMgr = class$("com.fenterix.nms.logdb.TrapLogMgr")))
                    .getMethod(
                            "getLog",
                            new Class[]{
                                    Integer.TYPE,
                                    (class$java$util$Date != null ? class$java$util$Date
                                            : (class$java$util$Date = class$("java.util.Date"))),
                                    (class$java$util$Date != null ? class$java$util$Date
                                            : (class$java$util$Date = class$("java.util.Date"))),
                                    (class$java$lang$String != null ? class$java$lang$String
                                            : (class$java$lang$String = class$("java.lang.String"))),
                                    (class$java$lang$String != null ? class$java$lang$String
                                            : (class$java$lang$String = class$("java.lang.String")))});
            // The five filter parameters plus two trailing ints; the two getLog overloads differ
            // only by those ints, so both must be listed for getMethod to pick this one.
            $method_getLog_8 = (class$com$fenterix$nms$logdb$TrapLogMgr != null ? class$com$fenterix$nms$logdb$TrapLogMgr
                    : (class$com$fenterix$nms$logdb$TrapLogMgr = class$("com.fenterix.nms.logdb.TrapLogMgr")))
                    .getMethod(
                            "getLog",
                            new Class[]{
                                    Integer.TYPE,
                                    (class$java$util$Date != null ? class$java$util$Date
                                            : (class$java$util$Date = class$("java.util.Date"))),
                                    (class$java$util$Date != null ? class$java$util$Date
                                            : (class$java$util$Date = class$("java.util.Date"))),
                                    (class$java$lang$String != null ? class$java$lang$String
                                            : (class$java$lang$String = class$("java.lang.String"))),
                                    (class$java$lang$String != null ? class$java$lang$String
                                            : (class$java$lang$String = class$("java.lang.String"))),
                                    Integer.TYPE, Integer.TYPE});
            // Same parameter list as the filtered delete and the five-parameter getLog; only the
            // name getLogNum tells it apart.
            $method_getLogNum_9 = (class$com$fenterix$nms$logdb$TrapLogMgr != null ? class$com$fenterix$nms$logdb$TrapLogMgr
                    : (class$com$fenterix$nms$logdb$TrapLogMgr = class$("com.fenterix.nms.logdb.TrapLogMgr")))
                    .getMethod(
                            "getLogNum",
                            new Class[]{
                                    Integer.TYPE,
                                    (class$java$util$Date != null ? class$java$util$Date
                                            : (class$java$util$Date = class$("java.util.Date"))),
                                    (class$java$util$Date != null ? class$java$util$Date
                                            : (class$java$util$Date = class$("java.util.Date"))),
                                    (class$java$lang$String != null ? class$java$lang$String
                                            : (class$java$lang$String = class$("java.lang.String"))),
                                    (class$java$lang$String != null ? class$java$lang$String
                                            : (class$java$lang$String = class$("java.lang.String")))});
            $method_log_10 = (class$com$fenterix$nms$logdb$TrapLogMgr != null ? class$com$fenterix$nms$logdb$TrapLogMgr
                    : (class$com$fenterix$nms$logdb$TrapLogMgr = class$("com.fenterix.nms.logdb.TrapLogMgr")))
                    .getMethod("log",
                            new Class[]{(class$com$fenterix$nms$logdb$TrapLog != null ? class$com$fenterix$nms$logdb$TrapLog
                                            : (class$com$fenterix$nms$logdb$TrapLog = class$("com.fenterix.nms.logdb.TrapLog")))});
        } catch (NoSuchMethodException e) {
            // Turning the exception into an Error fails class initialization, so if TrapLogMgr
            // lacks any of these signatures the stub cannot be used at all; later uses of the
            // class then get NoClassDefFoundError instead of a failure on one call.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    // constructors
    public TrapLogMgrFEImpl_Stub(RemoteRef ref) {
        // Stores the RemoteRef in the inherited ref field, which every call method uses to reach
        // the remote object; there is no other per-instance state.
        super(ref);
    }

    // methods from remote interfaces
    // implementation of backup()
    public void backup() throws LogException, RemoteException {
        try {
            // No arguments travel, so the array is null; the long is the method hash
            // RemoteRef.invoke sends to identify the operation, and it must stay paired with this
            // method's signature.
            ref.invoke(this, $method_backup_0, null, 1573720593473427406L);
        } catch (RuntimeException e) {
            // RuntimeException is a subclass of Exception, so it must be caught first; without
            // this clause it would fall into the last catch and be wrapped in UnexpectedException.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (LogException e) {
            throw e;
        } catch (Exception e) {
            // Only checked exceptions that backup() does not declare reach here; the original is
            // kept as the cause so callers can still inspect it.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    static Class class$(String className) {
        try {
            // Class.forName uses this class's loader; a missing class becomes
            // NoClassDefFoundError, an Error that escapes the static block's NoSuchMethodException
            // handler and still fails initialization.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // implementation of delete(int, java.util.Date, java.util.Date,
    // java.lang.String, java.lang.String)
    public void delete(int level, Date startTime, Date endTime, String node, String severity)
            throws SQLException, RemoteException {
        try {
            // The int is boxed because invoke takes an Object array, and order must follow
            // $method_delete_1's parameter list; only position and type are sent, so these
            // parameter names differing from the front end's has no effect.
            ref.invoke(
                    this,
                    $method_delete_1,
                    new Object[]{new Integer(level), startTime, endTime, node, severity},
                    5471251200782322241L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of delete(com.fenterix.nms.logdb.TrapLog)
    public void delete(TrapLog traplog) throws SQLException, RemoteException {
        try {
            // The TrapLog is marshalled as the sole argument, so it must be serializable or
            // remote; a marshalling failure surfaces as a RemoteException.
            ref.invoke(this, $method_delete_2, new Object[]{traplog},
                    -1622415545113692583L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of deleteHistory(java.lang.String)
    public void deleteHistory(String filename) throws LogException, RemoteException {
        try {
            ref.invoke(this, $method_deleteHistory_3, new Object[]{filename},
                    -1941842340524784119L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (LogException e) {
            // The declared checked exception rethrown here is LogException, not SQLException,
            // matching deleteHistory's throws clause.
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getAllHistoryLog()
    public String[] getAllHistoryLog() throws LogException, RemoteException {
        Object result;
        try {
            // The reply comes back as Object; every catch below throws, so result is always
            // assigned when the cast runs.
            result = ref.invoke(this, $method_getAllHistoryLog_4, null,
                    1708953341054530802L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (LogException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
        // A null reply passes the cast and is returned as null.
        return (String[]) result;
    }

    // implementation of getAllLog()
    public TrapLog[] getAllLog() throws SQLException, RemoteException {
        Object result;
        try {
            result = ref.invoke(this, $method_getAllLog_5, null,
                    2008094193571148174L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
        // A reply that is not a TrapLog array makes the cast throw ClassCastException, which is
        // not caught here and reaches the caller.
        return (TrapLog[]) result;
    }

    // implementation of getAllLog(int, int)
    public TrapLog[] getAllLog(int start, int count) throws SQLException,
            RemoteException {
        Object result;
        try {
            // start and count are boxed in that order; swapping them would still match the int,
            // int signature and go unnoticed, so the order must agree with the server's
            // getAllLog(int, int).
            result = ref.invoke(this, $method_getAllLog_6, new Object[]{
                    new Integer(start), new Integer(count)}, 7237000471205040521L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
        return (TrapLog[]) result;
    }

    // implementation of getLog(int, java.util.Date, java.util.Date,
    // java.lang.String, java.lang.String)
    public TrapLog[] getLog(int level, Date startTime, Date endTime, String node, String severity)
            throws SQLException, RemoteException {
        Object result;
        try {
            // Same argument list as the filtered delete; only the Method field and hash select a
            // query rather than a delete, so pairing the wrong field here would run a different
            // operation.
            result = ref.invoke(
                    this,
                    $method_getLog_7,
                    new Object[]{new Integer(level), startTime, endTime, node, severity},
                    8179928636082783812L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
        return (TrapLog[]) result;
    }

    // implementation of getLog(int, java.util.Date, java.util.Date,
    // java.lang.String, java.lang.String, int, int)
    public TrapLog[] getLog(int level, Date startTime, Date endTime, String node, String severity,
                            int start, int count) throws SQLException, RemoteException {
        Object result;
        try {
            // The five filter values come first, then start and count; for example start 0 and
            // count 50 travel as Integer(0) and Integer(50) in the sixth and seventh slots.
            result = ref.invoke(this, $method_getLog_8, new Object[]{
                    new Integer(level), startTime, endTime, node, severity, new Integer(start),
                    new Integer(count)}, 2978615097169473243L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
        return (TrapLog[]) result;
    }

    // implementation of getLogNum(int, java.util.Date, java.util.Date,
    // java.lang.String, java.lang.String)
    public int getLogNum(int level, Date startTime, Date endTime, String node, String severity)
            throws SQLException, RemoteException {
        Object result;
        try {
            result = ref.invoke(
                    this,
                    $method_getLogNum_9,
                    new Object[]{new Integer(level), startTime, endTime, node, severity},
                    3064163657577649866L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
        // The count comes back boxed as an Integer and is unboxed here; the cast assumes that
        // reply type.
        return ((Integer) result).intValue();
    }

    // implementation of log(com.fenterix.nms.logdb.TrapLog)
    public TrapLog log(TrapLog traplog) throws SQLException, RemoteException {
        Object result;
        try {
            result = ref.invoke(this, $method_log_10,
                    new Object[]{traplog}, 1475346513510514104L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
        // For a serializable TrapLog the returned object is the server's copy decoded from the
        // reply, not the traplog argument, so values the server sets are seen only on the returned
        // one.
        return (TrapLog) result;
    }

}
