/*
 * Client-side RMI proxy for the trap log manager, so a client can call the same TrapLogMgr methods
 * as if they were local. When the class loads, the static block looks up each remote method once
 * on the TrapLogMgr interface. Every call then packs its arguments into an Object array, with
 * primitives boxed, and passes it to ref.invoke together with the cached Method and its hash. The
 * reply is cast or unboxed to the declared return type. Exceptions are passed on in three ways:
 * unchecked ones unchanged, declared checked ones with their own type, and any other checked one
 * wrapped in UnexpectedException.
 */
package com.fenterix.nms.logdb.impl;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Client-side proxy for TrapLogMgrBEImpl (the static stub that UnicastRemoteObject.exportObject(Remote)
 * needs). Every method forwards its arguments through the RemoteRef held by RemoteStub, with the
 * method's RMI hash, and returns the remote result.
 */
public final class TrapLogMgrBEImpl_Stub extends RemoteStub implements com.fenterix.nms.logdb.TrapLogMgr {
    /**
     * The stub travels to clients by Java serialization. The client's copy of this class must have
     * the same serialVersionUID as the server's, or deserializing the stub fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2;

    /**
     * Each field is set exactly once, in the static block, and read-only afterwards. The numeric
     * suffix only keeps overloads apart: the two delete fields differ solely in the parameter
     * types they were looked up with.
     */
    private static Method $method_backup_0;
    private static Method $method_deleteHistory_1;
    private static Method $method_delete_2;
    private static Method $method_delete_3;
    private static Method $method_getAllHistoryLog_4;
    private static Method $method_getAllLog_5;
    private static Method $method_getAllLog_6;
    private static Method $method_getLogNum_7;
    private static Method $method_getLog_8;
    private static Method $method_getLog_9;
    private static Method $method_log_10;

    static {
        // Lookups go through the TrapLogMgr interface, not TrapLogMgrBEImpl, so the stub holds
        // only methods the remote interface declares. Each Class[] must match that interface's
        // parameter list exactly.
        try {
            $method_backup_0 = com.fenterix.nms.logdb.TrapLogMgr.class.getMethod("backup", new Class[] {});
            $method_deleteHistory_1 = com.fenterix.nms.logdb.TrapLogMgr.class.getMethod("deleteHistory", new Class[] {java.lang.String.class});
            $method_delete_2 = com.fenterix.nms.logdb.TrapLogMgr.class.getMethod("delete", new Class[] {com.fenterix.nms.logdb.TrapLog.class});
            $method_delete_3 = com.fenterix.nms.logdb.TrapLogMgr.class.getMethod("delete", new Class[] {int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class});
            $method_getAllHistoryLog_4 = com.fenterix.nms.logdb.TrapLogMgr.class.getMethod("getAllHistoryLog", new Class[] {});
            $method_getAllLog_5 = com.fenterix.nms.logdb.TrapLogMgr.class.getMethod("getAllLog", new Class[] {});
            $method_getAllLog_6 = com.fenterix.nms.logdb.TrapLogMgr.class.getMethod("getAllLog", new Class[] {int.class, int.class});
            $method_getLogNum_7 = com.fenterix.nms.logdb.TrapLogMgr.class.getMethod("getLogNum", new Class[] {int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class});
            $method_getLog_8 = com.fenterix.nms.logdb.TrapLogMgr.class.getMethod("getLog", new Class[] {int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class, int.class, int.class});
            $method_getLog_9 = com.fenterix.nms.logdb.TrapLogMgr.class.getMethod("getLog", new Class[] {int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class});
            $method_log_10 = com.fenterix.nms.logdb.TrapLogMgr.class.getMethod("log", new Class[] {com.fenterix.nms.logdb.TrapLog.class});
        } catch (NoSuchMethodException e) {
            // If an interface signature changes and a lookup fails, this Error ends class
            // initialization. The stub class then stays unusable, and later attempts to use it
            // fail with NoClassDefFoundError instead of reaching the server.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * The RMI runtime supplies the RemoteRef. RemoteStub keeps it in the inherited ref field,
     * which every method below uses to reach the exported server object.
     */
    public TrapLogMgrBEImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    public void backup() throws java.rmi.RemoteException, com.fenterix.nms.logdb.LogException {
        try {
            // A method without parameters passes null as its argument array. The long is the RMI
            // hash the server uses to find the method; it must stay paired with this exact
            // signature.
            ref.invoke(this, $method_backup_0, null, 1573720593473427406L);
        } catch (RuntimeException | Error e) {
            // Runtime exceptions and errors thrown on the server, or raised locally, reach the
            // caller unchanged.
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof com.fenterix.nms.logdb.LogException) {
                throw (com.fenterix.nms.logdb.LogException) e;
            }
            // UnexpectedException is a RemoteException, so a caller that only catches
            // RemoteException still sees checked failures the interface never declared.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void deleteHistory(java.lang.String $param_0) throws java.rmi.RemoteException, com.fenterix.nms.logdb.LogException {
        try {
            // TrapLogMgrBEImpl.deleteHistory ignores the name and returns, so this call costs one
            // round trip and changes nothing.
            ref.invoke(this, $method_deleteHistory_1, new Object[] {$param_0}, -1941842340524784119L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof com.fenterix.nms.logdb.LogException) {
                throw (com.fenterix.nms.logdb.LogException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void delete(com.fenterix.nms.logdb.TrapLog $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            // The whole TrapLog is serialized to the server. There, only its ID is used, to delete
            // the row with that id.
            ref.invoke(this, $method_delete_2, new Object[] {$param_0}, -6453517666500815998L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void delete(int $param_0, java.util.Date $param_1, java.util.Date $param_2, java.lang.String $param_3, java.lang.String $param_4) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            // The int level is autoboxed to Integer inside the argument array. The server builds
            // one DELETE statement from all five values.
            ref.invoke(this, $method_delete_3, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4}, 5471251200782322241L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public java.lang.String[] getAllHistoryLog() throws java.rmi.RemoteException, com.fenterix.nms.logdb.LogException {
        try {
            Object $result = ref.invoke(this, $method_getAllHistoryLog_4, null, 1708953341054530802L);
            // TrapLogMgrBEImpl answers with an empty array, because its history is kept only in
            // the log file.
            return (java.lang.String[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof com.fenterix.nms.logdb.LogException) {
                throw (com.fenterix.nms.logdb.LogException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public com.fenterix.nms.logdb.TrapLog[] getAllLog() throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getAllLog_5, null, 1981555406170893060L);
            // The cast sits inside the try block. A ClassCastException from a reply of the wrong
            // type is therefore rethrown by the runtime clause, not wrapped.
            return (com.fenterix.nms.logdb.TrapLog[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public com.fenterix.nms.logdb.TrapLog[] getAllLog(int $param_0, int $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getAllLog_6, new Object[] {$param_0, $param_1}, -8343930751623029319L);
            return (com.fenterix.nms.logdb.TrapLog[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getLogNum(int $param_0, java.util.Date $param_1, java.util.Date $param_2, java.lang.String $param_3, java.lang.String $param_4) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getLogNum_7, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4}, 3064163657577649866L);
            // The int count arrives boxed as an Integer. A null reply would fail here with a
            // NullPointerException, which reaches the caller unwrapped.
            return ((Integer) $result).intValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public com.fenterix.nms.logdb.TrapLog[] getLog(int $param_0, java.util.Date $param_1, java.util.Date $param_2, java.lang.String $param_3, java.lang.String $param_4, int $param_5, int $param_6) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            // This overload differs from the next one only by its two trailing ints, which are
            // boxed and sent after the five filter values.
            Object $result = ref.invoke(this, $method_getLog_8, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6}, 1480252161112492586L);
            return (com.fenterix.nms.logdb.TrapLog[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public com.fenterix.nms.logdb.TrapLog[] getLog(int $param_0, java.util.Date $param_1, java.util.Date $param_2, java.lang.String $param_3, java.lang.String $param_4) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getLog_9, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4}, 1199168732582976030L);
            return (com.fenterix.nms.logdb.TrapLog[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public com.fenterix.nms.logdb.TrapLog log(com.fenterix.nms.logdb.TrapLog $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            // RMI passes the TrapLog by copy, so the ID and time that the server sets do not show
            // up on the caller's object. Read them from the returned log instead. The result is
            // null when the level's filter sends the log to neither the table nor the file.
            Object $result = ref.invoke(this, $method_log_10, new Object[] {$param_0}, 6110783474951512165L);
            return (com.fenterix.nms.logdb.TrapLog) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
