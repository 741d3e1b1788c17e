/*
 * Client-side RMI proxy for CmdLogMgr. Each interface method packs its arguments into an Object
 * array, boxing ints, and hands them to the inherited RemoteRef together with a cached reflective
 * Method and a fixed long hash; it then casts the returned Object to the declared type. The static
 * initializer must resolve all eleven Method objects before any call, because every method reads
 * one of them. Exceptions follow one pattern: runtime exceptions, RemoteException and the method's
 * declared checked exception pass through unchanged, and anything else becomes
 * UnexpectedException.
 */
package com.fenterix.nms.logdb.feimpl;

import com.fenterix.nms.logdb.CmdLog;
import com.fenterix.nms.logdb.CmdLogMgr;
import com.fenterix.nms.logdb.LogException;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;

public final class CmdLogMgrFEImpl_Stub
        extends RemoteStub
        implements CmdLogMgr {

    /**
     * RemoteStub is Serializable, so stub instances can be passed between JVMs; this fixed value
     * keeps the serialized form of those instances compatible with this class.
     */
    private static final long serialVersionUID = 2L;

    /**
     * One Method per remote operation, shared by all stub instances and assigned once during class
     * initialization; the numeric suffix only tells overloads apart, such as delete_1 and
     * delete_2.
     */
    private static Method $method_backup_0;
    private static Method $method_delete_1;
    private static Method $method_delete_2;
    private static Method $method_deleteHistory_3;
    private static Method $method_getAllHistoryLog_4;
    private static Method $method_getAllLog_5;
    private static Method $method_getAllLog_6;
    private static Method $method_getLog_7;
    private static Method $method_getLog_8;
    private static Method $method_getLogNum_9;
    private static Method $method_log_10;

    static {
        // The lookups run against the CmdLogMgr interface rather than this class, so each Method
        // matches the remote signature the server side dispatches on.
        try {
            $method_backup_0 = CmdLogMgr.class.getMethod("backup", new Class[]{});
            {
                // Overloads are told apart solely by the exact parameter Class array; Integer.TYPE
                // selects the primitive int parameter, whereas Integer.class would find no method
                // here.
                $method_delete_1 = CmdLogMgr.class.getMethod("delete",
                        new Class[]{
                            Integer.TYPE, java.util.Date.class, java.util.Date.class, Integer.TYPE, java.lang.String.class
                        });
                $method_delete_2 = CmdLogMgr.class.getMethod("delete",
                        new Class[]{
                            CmdLog.class
                        });
                $method_deleteHistory_3 = CmdLogMgr.class.getMethod("deleteHistory",
                        new Class[]{
                            java.lang.String.class
                        });
                $method_getAllHistoryLog_4 = CmdLogMgr.class.getMethod("getAllHistoryLog",
                        new Class[]{});
                $method_getAllLog_5 = CmdLogMgr.class.getMethod("getAllLog",
                        new Class[]{});
                $method_getAllLog_6 = CmdLogMgr.class.getMethod("getAllLog",
                        new Class[]{
                            Integer.TYPE, Integer.TYPE
                        });
                $method_getLog_7 = CmdLogMgr.class.getMethod("getLog",
                        new Class[]{
                            Integer.TYPE, java.util.Date.class, java.util.Date.class, Integer.TYPE,
                            java.lang.String.class
                        });
                $method_getLog_8 = CmdLogMgr.class.getMethod("getLog",
                        new Class[]{
                            Integer.TYPE, java.util.Date.class, java.util.Date.class,
                            Integer.TYPE, java.lang.String.class,
                            Integer.TYPE, Integer.TYPE
                        });
                $method_getLogNum_9 = CmdLogMgr.class.getMethod("getLogNum",
                        new Class[]{
                            Integer.TYPE, java.util.Date.class, java.util.Date.class, Integer.TYPE,
                            java.lang.String.class
                        });
                $method_log_10 = CmdLogMgr.class.getMethod("log",
                        new Class[]{
                            CmdLog.class
                        });
            }
        } catch (NoSuchMethodException e) {
            // NoSuchMethodError is an Error, so it propagates from the static block unwrapped and
            // the class fails to initialize; any later use of the stub class then fails instead of
            // reaching invoke with a null Method.
            throw new NoSuchMethodError(
                    "stub class initialization failed");
        }
    }

    // constructors
    public CmdLogMgrFEImpl_Stub(RemoteRef ref) {
        // The RemoteRef is kept by the RemoteObject superclass as the protected field ref, which
        // every method below uses as its only route to the server.
        super(ref);
    }

    // methods from remote interfaces
    // implementation of backup()
    public void backup()
            throws LogException, RemoteException {
        // RemoteRef.invoke declares Exception, so every call sits in this try and the catch chain
        // narrows what can escape to what the interface method declares.
        try {
            // A null argument array is passed for no-argument operations; the long value is the
            // method hash handed to RemoteRef.invoke alongside the Method, so it has to stay
            // paired with this exact signature.
            ref.invoke(this, $method_backup_0, null, 1573720593473427406L);
        } catch (RuntimeException e) {
            // RuntimeException is caught first and rethrown so that the final catch of Exception
            // does not wrap unchecked errors, such as a ClassCastException, in
            // UnexpectedException.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (LogException e) {
            throw e;
        } catch (Exception e) {
            // Reached only by checked exceptions that backup does not declare; UnexpectedException
            // extends RemoteException, so callers still see it through the declared
            // RemoteException.
            throw new UnexpectedException(
                    "undeclared checked exception", e);
        }
    }

    // implementation of delete(int, java.util.Date, java.util.Date, int, java.lang.String)
    public void delete(int $param_int_1, java.util.Date $param_Date_2, java.util.Date $param_Date_3, int $param_int_4, java.lang.String $param_String_5)
            throws RemoteException, SQLException {
        try {
            // Both int arguments are boxed with new Integer because invoke takes an Object array;
            // the array order matches the parameter order in $method_delete_1.
            ref.invoke(this, $method_delete_1, new java.lang.Object[]{
                        new java.lang.Integer($param_int_1), $param_Date_2, $param_Date_3,
                        new java.lang.Integer($param_int_4), $param_String_5
                    }, 6544664034288965735L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException(
                    "undeclared checked exception", e);
        }
    }

    // implementation of delete(com.fenterix.nms.logdb.CmdLog)
    public void delete(CmdLog $param_CmdLog_1)
            throws RemoteException, SQLException {
        try {
            // The CmdLog argument is sent as is; it has to be serializable for the remote call to
            // marshal it.
            ref.invoke(this, $method_delete_2, new java.lang.Object[]{
                        $param_CmdLog_1
                    }, 4949050092839741261L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException(
                    "undeclared checked exception", e);
        }
    }

    // implementation of deleteHistory(java.lang.String)
    public void deleteHistory(java.lang.String $param_String_1)
            throws LogException, RemoteException {
        try {
            // The file name goes across unchanged, and a LogException thrown remotely reaches the
            // caller through the matching catch below.
            ref.invoke(this, $method_deleteHistory_3, new java.lang.Object[]{
                        $param_String_1
                    }, -1941842340524784119L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (LogException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException(
                    "undeclared checked exception", e);
        }
    }

    // implementation of getAllHistoryLog()
    public java.lang.String[] getAllHistoryLog()
            throws LogException, RemoteException {
        try {
            // The result arrives as Object and is cast back to String[]; a server returning
            // another type fails here with a ClassCastException, which the first catch rethrows
            // unchanged.
            Object $result = ref.invoke(this, $method_getAllHistoryLog_4, null, 1708953341054530802L);
            return ((java.lang.String[]) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (LogException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException(
                    "undeclared checked exception", e);
        }
    }

    // implementation of getAllLog()
    public CmdLog[] getAllLog()
            throws RemoteException, SQLException {
        try {
            // Same hash-and-cast pattern as getAllHistoryLog, but the declared checked exception
            // is SQLException rather than LogException.
            Object $result = ref.invoke(this, $method_getAllLog_5, null, -6137660176190582860L);
            return ((CmdLog[]) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException(
                    "undeclared checked exception", e);
        }
    }

    // implementation of getAllLog(int, int)
    public CmdLog[] getAllLog(int $param_int_1, int $param_int_2)
            throws RemoteException, SQLException {
        try {
            // The two int parameters are boxed in call order; this overload is selected by
            // $method_getAllLog_6, whose Class array lists two Integer.TYPE entries.
            Object $result = ref.invoke(this, $method_getAllLog_6, new java.lang.Object[]{
                        new java.lang.Integer($param_int_1),
                        new java.lang.Integer($param_int_2)
                    }, 2868793665194719237L);
            return ((CmdLog[]) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException(
                    "undeclared checked exception", e);
        }
    }

    // implementation of getLog(int, java.util.Date, java.util.Date, int, java.lang.String)
    public CmdLog[] getLog(int $param_int_1, java.util.Date $param_Date_2, java.util.Date $param_Date_3, int $param_int_4, java.lang.String $param_String_5)
            throws RemoteException, SQLException {
        try {
            // Argument layout is the same as in delete and getLogNum: level, two Dates, an int and
            // a String, with both ints boxed.
            Object $result = ref.invoke(this, $method_getLog_7, new java.lang.Object[]{
                        new java.lang.Integer($param_int_1), $param_Date_2, $param_Date_3,
                        new java.lang.Integer($param_int_4), $param_String_5
                    }, -875132128600784941L);
            return ((CmdLog[]) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException(
                    "undeclared checked exception", e);
        }
    }

    // implementation of getLog(int, java.util.Date, java.util.Date, int, java.lang.String, int, int)
    public CmdLog[] getLog(int $param_int_1, java.util.Date $param_Date_2, java.util.Date $param_Date_3, int $param_int_4, java.lang.String $param_String_5, int $param_int_6, int $param_int_7)
            throws RemoteException, SQLException {
        try {
            // Extends the five-argument getLog layout with two further ints, boxed and appended
            // last, matching the seven-entry Class array of $method_getLog_8.
            Object $result = ref.invoke(this, $method_getLog_8, new java.lang.Object[]{
                        new java.lang.Integer($param_int_1), $param_Date_2, $param_Date_3,
                        new java.lang.Integer($param_int_4), $param_String_5,
                        new java.lang.Integer($param_int_6),
                        new java.lang.Integer($param_int_7)
                    }, 3643696895548216556L);
            return ((CmdLog[]) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException(
                    "undeclared checked exception", e);
        }
    }

    // implementation of getLogNum(int, java.util.Date, java.util.Date, int, java.lang.String)
    public int getLogNum(int $param_int_1, java.util.Date $param_Date_2, java.util.Date $param_Date_3, int $param_int_4, java.lang.String $param_String_5)
            throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_getLogNum_9, new java.lang.Object[]{
                        new java.lang.Integer($param_int_1), $param_Date_2, $param_Date_3,
                        new java.lang.Integer($param_int_4), $param_String_5
                    }, 6767996148027072185L);
            // The int result comes back boxed as an Integer and is unboxed here; a null result
            // would throw NullPointerException, which the RuntimeException catch passes through.
            return ((java.lang.Integer) $result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException(
                    "undeclared checked exception", e);
        }
    }

    // implementation of log(com.fenterix.nms.logdb.CmdLog)
    public CmdLog log(CmdLog $param_CmdLog_1)
            throws RemoteException, SQLException {
        try {
            // The CmdLog sent and the CmdLog returned are separate objects after marshalling, so
            // the caller must use the returned value to see anything the server set.
            Object $result = ref.invoke(this, $method_log_10, new java.lang.Object[]{
                        $param_CmdLog_1
                    }, -2272369064644211584L);
            return ((CmdLog) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException(
                    "undeclared checked exception", e);
        }
    }
}
