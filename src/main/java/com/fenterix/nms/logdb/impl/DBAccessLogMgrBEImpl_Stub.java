/*
 * Client-side RMI proxy for DBAccessLogMgr: every interface method packs its arguments into an
 * Object array, boxing int parameters as Integer, and hands them, with a Method handle and a long
 * constant, to the RemoteRef inherited from RemoteStub, which carries out the remote call and
 * returns the server's result. That result is cast back to the declared return type. Method
 * handles are resolved once, in the static initializer, from DBAccessLogMgr by name and exact
 * parameter types, so they must be set before any call. Each method lets unchecked exceptions,
 * RemoteException and its own declared checked exception through, and wraps any other exception in
 * UnexpectedException.
 */
package com.fenterix.nms.logdb.impl;

import com.fenterix.nms.logdb.DBAccessLog;
import com.fenterix.nms.logdb.DBAccessLogMgr;
import com.fenterix.nms.logdb.LogException;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;
import java.util.Date;

public final class DBAccessLogMgrBEImpl_Stub extends RemoteStub implements DBAccessLogMgr {

    /**
     * One Method handle per remote operation, filled by the static block; the numeric suffix keeps
     * the two delete, two getAllLog and two getLog overloads apart so each field maps to a single
     * signature.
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

    public void backup()
        throws LogException, RemoteException {
        try {
            // A method with no parameters passes null instead of an empty array; the long constant
            // goes unchanged to RemoteRef.invoke as its method hash argument.
            ref.invoke(this, $method_backup_0, null, 1573720593473427406L);
        } catch(RuntimeException ex) {
            throw ex;
        } catch(RemoteException ex) {
            throw ex;
        } catch(LogException ex) {
            throw ex;
        } catch(Exception ex) {
            // Any checked exception not in this method's throws clause ends here, so callers only
            // ever see the declared types or UnexpectedException.
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lookup
     * can run inside the static initializer without declaring anything.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public void delete(int level, Date starttime, Date endtime, int operid, int operation)
        throws RemoteException, SQLException {
        try {
            // invoke takes Object[], so the three int parameters are boxed; the Date arguments
            // pass as they are, including null, which the server side treats as "no bound" in its
            // condition building.
            ref.invoke(this, $method_delete_1, new Object[] {
                new Integer(level), starttime, endtime, new Integer(operid), new Integer(operation)
            }, 6945741969103995735L);
        } catch(RuntimeException ex) {
            throw ex;
        } catch(RemoteException ex) {
            throw ex;
        } catch(SQLException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public void delete(DBAccessLog dbaccesslog)
        throws RemoteException, SQLException {
        try {
            // The DBAccessLog argument is marshalled by RMI and reaches the server as a copy, so
            // changes the server makes to it are not seen through this reference.
            ref.invoke(this, $method_delete_2, new Object[] {
                dbaccesslog
            }, -7002721360955732447L);
        } catch(RuntimeException ex) {
            throw ex;
        } catch(RemoteException ex) {
            throw ex;
        } catch(SQLException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public void deleteHistory(String filename)
        throws LogException, RemoteException {
        try {
            ref.invoke(this, $method_deleteHistory_3, new Object[] {
                filename
            }, -1941842340524784119L);
        } catch(RuntimeException ex) {
            throw ex;
        } catch(RemoteException ex) {
            throw ex;
        } catch(LogException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public String[] getAllHistoryLog()
        throws LogException, RemoteException {
        try {
            Object obj = ref.invoke(this, $method_getAllHistoryLog_4, null, 1708953341054530802L);
            // The server's log history lookup always returns an empty array, so this cast yields a
            // zero-length String[] rather than null.
            return (String[]) obj;
        } catch(RuntimeException ex) {
            throw ex;
        } catch(RemoteException ex) {
            throw ex;
        } catch(LogException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public DBAccessLog[] getAllLog()
        throws RemoteException, SQLException {
        try {
            Object obj = ref.invoke(this, $method_getAllLog_5, null, 4446417269510681851L);
            return (DBAccessLog[]) obj;
        } catch(RuntimeException ex) {
            throw ex;
        } catch(RemoteException ex) {
            throw ex;
        } catch(SQLException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public DBAccessLog[] getAllLog(int start, int count)
        throws RemoteException, SQLException {
        try {
            // start and count are boxed like the other int arguments; their meaning is defined by
            // the server-side getAllLog.
            Object obj = ref.invoke(this, $method_getAllLog_6, new Object[] {
                new Integer(start), new Integer(count)
            }, 6831328801800219989L);
            return (DBAccessLog[]) obj;
        } catch(RuntimeException ex) {
            throw ex;
        } catch(RemoteException ex) {
            throw ex;
        } catch(SQLException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public DBAccessLog[] getLog(int level, Date starttime, Date endtime, int operid, int operation)
        throws RemoteException, SQLException {
        try {
            Object obj = ref.invoke(this, $method_getLog_7, new Object[] {
                new Integer(level), starttime, endtime, new Integer(operid), new Integer(operation)
            }, -2774830443861528772L);
            return (DBAccessLog[]) obj;
        } catch(RuntimeException ex) {
            throw ex;
        } catch(RemoteException ex) {
            throw ex;
        } catch(SQLException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public DBAccessLog[] getLog(int level, Date starttime, Date endtime, int operid, int operation, int start, int count)
        throws RemoteException, SQLException {
        try {
            Object obj = ref.invoke(this, $method_getLog_8, new Object[] {
                new Integer(level), starttime, endtime, new Integer(operid), new Integer(operation), new Integer(start), new Integer(count)
            }, 2204236140437559140L);
            return (DBAccessLog[]) obj;
        } catch(RuntimeException ex) {
            throw ex;
        } catch(RemoteException ex) {
            throw ex;
        } catch(SQLException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public int getLogNum(int level, Date starttime, Date endtime, int operid, int operation)
        throws RemoteException, SQLException {
        try {
            Object obj = ref.invoke(this, $method_getLogNum_9, new Object[] {
                new Integer(level), starttime, endtime, new Integer(operid), new Integer(operation)
            }, -3002048264817001956L);
            // The server's int result travels as an Integer and is unboxed here; a null result
            // would throw NullPointerException, which passes through the RuntimeException catch.
            return ((Integer) obj).intValue();
        } catch(RuntimeException ex) {
            throw ex;
        } catch(RemoteException ex) {
            throw ex;
        } catch(SQLException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public DBAccessLog log(DBAccessLog dbaccesslog)
        throws RemoteException, SQLException {
        try {
            Object obj = ref.invoke(this, $method_log_10, new Object[] {
                dbaccesslog
            }, 8564145187862299511L);
            // The server returns null when the log filter rejects the record, for example a level
            // the filter excludes; casting null gives null, so callers must check before using the
            // result.
            return (DBAccessLog) obj;
        } catch(RuntimeException ex) {
            throw ex;
        } catch(RemoteException ex) {
            throw ex;
        } catch(SQLException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /**
     * The RemoteRef given here is kept by RemoteStub as the protected field ref that every method
     * above calls through.
     */
    public DBAccessLogMgrBEImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    static {
        // Every lookup goes through DBAccessLogMgr, not the server class, so the handles match the
        // remote interface that both sides share.
        try {
            $method_backup_0 = class$("com.fenterix.nms.logdb.DBAccessLogMgr").getMethod("backup", new Class[0]);
            $method_delete_1 = class$("com.fenterix.nms.logdb.DBAccessLogMgr").getMethod("delete", new Class[] {
                Integer.TYPE, class$("java.util.Date"), class$("java.util.Date"), Integer.TYPE, Integer.TYPE
            });
            $method_delete_2 = class$("com.fenterix.nms.logdb.DBAccessLogMgr").getMethod("delete", new Class[] {
                class$("com.fenterix.nms.logdb.DBAccessLog")
            });
            $method_deleteHistory_3 = class$("com.fenterix.nms.logdb.DBAccessLogMgr").getMethod("deleteHistory", new Class[] {
                class$("java.lang.String")
            });
            $method_getAllHistoryLog_4 = class$("com.fenterix.nms.logdb.DBAccessLogMgr").getMethod("getAllHistoryLog", new Class[0]);
            $method_getAllLog_5 = class$("com.fenterix.nms.logdb.DBAccessLogMgr").getMethod("getAllLog", new Class[0]);
            $method_getAllLog_6 = class$("com.fenterix.nms.logdb.DBAccessLogMgr").getMethod("getAllLog", new Class[] {
                Integer.TYPE, Integer.TYPE
            });
            $method_getLog_7 = class$("com.fenterix.nms.logdb.DBAccessLogMgr").getMethod("getLog", new Class[] {
                Integer.TYPE, class$("java.util.Date"), class$("java.util.Date"), Integer.TYPE, Integer.TYPE
            });
            $method_getLog_8 = class$("com.fenterix.nms.logdb.DBAccessLogMgr").getMethod("getLog", new Class[] {
                Integer.TYPE, class$("java.util.Date"), class$("java.util.Date"), Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE
            });
            $method_getLogNum_9 = class$("com.fenterix.nms.logdb.DBAccessLogMgr").getMethod("getLogNum", new Class[] {
                Integer.TYPE, class$("java.util.Date"), class$("java.util.Date"), Integer.TYPE, Integer.TYPE
            });
            $method_log_10 = class$("com.fenterix.nms.logdb.DBAccessLogMgr").getMethod("log", new Class[] {
                class$("com.fenterix.nms.logdb.DBAccessLog")
            });
        } catch(NoSuchMethodException ex) {
            // A missing interface method makes class initialization fail with NoSuchMethodError,
            // so the stub cannot be used at all rather than failing on a later call.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * The stub is Serializable through RemoteStub and is sent to clients, so this value must match
     * on both sides for deserialization to succeed.
     */
    private static final long serialVersionUID = 2L;

}
