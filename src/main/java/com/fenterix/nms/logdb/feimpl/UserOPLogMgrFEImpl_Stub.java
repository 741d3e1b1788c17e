/*
 * Client-side RMI stub for the user operation log manager. Each of its 31 remote methods has a
 * reflected Method object found once in the static block. Every call boxes its arguments into an
 * Object array in declared order and passes them, with that Method and a fixed method hash, to the
 * RemoteRef inherited from RemoteStub, then casts or unboxes the reply to the declared return
 * type. Every method sorts failures the same way: unchecked exceptions and errors pass through,
 * declared checked exceptions are rethrown with their own type, and any other checked exception is
 * wrapped in UnexpectedException.
 */
package com.fenterix.nms.logdb.feimpl;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Client-side proxy for UserOPLogMgrFEImpl (the static stub that UnicastRemoteObject.exportObject(Remote)
 * needs). Every method forwards its arguments through the RemoteRef held by RemoteStub, with the
 * method's RMI hash, and returns the remote result.
 */
public final class UserOPLogMgrFEImpl_Stub extends RemoteStub implements com.fenterix.nms.logdb.UserOPLogMgr {
    /**
     * Serial version for stub instances, which are serialized when handed between client and
     * server; both sides need the same value to read the stub.
     */
    private static final long serialVersionUID = 2;

    /**
     * One reflected Method per remote method, set in the static block. The number in each name is
     * its position, and the overloads of delete, getLogNum and getLog get separate fields, told
     * apart only by parameter list.
     */
    private static Method $method_backup_0;
    private static Method $method_deleteHistory_1;
    private static Method $method_delete_2;
    private static Method $method_delete_3;
    private static Method $method_delete_4;
    private static Method $method_flush_5;
    private static Method $method_getAllHistoryLog_6;
    private static Method $method_getAllLog_7;
    private static Method $method_getAllLog_8;
    private static Method $method_getAllOperaObjs_9;
    private static Method $method_getAllOperation_10;
    private static Method $method_getAllUser_11;
    private static Method $method_getCanBackupUserOPLog_12;
    private static Method $method_getLogNum_13;
    private static Method $method_getLogNum_14;
    private static Method $method_getLogNum_15;
    private static Method $method_getLogNum_16;
    private static Method $method_getLogNum_17;
    private static Method $method_getLog_18;
    private static Method $method_getLog_19;
    private static Method $method_getLog_20;
    private static Method $method_getLog_21;
    private static Method $method_getLog_22;
    private static Method $method_getLog_23;
    private static Method $method_getLog_24;
    private static Method $method_getLog_25;
    private static Method $method_getLog_26;
    private static Method $method_getLog_27;
    private static Method $method_log_28;
    private static Method $method_setSuccessStatusQueryCondition_29;
    private static Method $method_threadStop_30;

    static {
        // Looks every Method up on the UserOPLogMgr interface by name and exact parameter types,
        // primitive types such as int.class and short.class included, so each field pins one
        // specific overload.
        try {
            $method_backup_0 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("backup", new Class[] {});
            $method_deleteHistory_1 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("deleteHistory", new Class[] {java.lang.String.class});
            $method_delete_2 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("delete", new Class[] {com.fenterix.nms.logdb.UserOPLog.class});
            $method_delete_3 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("delete", new Class[] {int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class});
            $method_delete_4 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("delete", new Class[] {int.class});
            $method_flush_5 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("flush", new Class[] {});
            $method_getAllHistoryLog_6 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getAllHistoryLog", new Class[] {});
            $method_getAllLog_7 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getAllLog", new Class[] {});
            $method_getAllLog_8 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getAllLog", new Class[] {int.class, int.class});
            $method_getAllOperaObjs_9 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getAllOperaObjs", new Class[] {});
            $method_getAllOperation_10 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getAllOperation", new Class[] {});
            $method_getAllUser_11 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getAllUser", new Class[] {});
            $method_getCanBackupUserOPLog_12 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getCanBackupUserOPLog", new Class[] {});
            $method_getLogNum_13 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getLogNum", new Class[] {java.lang.String.class, int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, short.class, java.lang.String.class, boolean.class, int.class, int.class});
            $method_getLogNum_14 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getLogNum", new Class[] {java.lang.String.class, int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, short.class, java.lang.String.class, java.lang.String.class});
            $method_getLogNum_15 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getLogNum", new Class[] {java.lang.String.class, int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, short.class});
            $method_getLogNum_16 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getLogNum", new Class[] {int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, short.class});
            $method_getLogNum_17 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getLogNum", new Class[] {int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class});
            $method_getLog_18 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getLog", new Class[] {java.lang.String.class, int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, short.class, java.lang.String.class, boolean.class, int.class, int.class});
            $method_getLog_19 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getLog", new Class[] {java.lang.String.class, int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, short.class, int.class, int.class, java.lang.String.class, java.lang.String.class});
            $method_getLog_20 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getLog", new Class[] {java.lang.String.class, int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, short.class, int.class, int.class});
            $method_getLog_21 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getLog", new Class[] {int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, boolean.class, int.class, int.class});
            $method_getLog_22 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getLog", new Class[] {int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, int.class, int.class});
            $method_getLog_23 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getLog", new Class[] {int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, short.class, java.lang.String.class, boolean.class, int.class, int.class});
            $method_getLog_24 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getLog", new Class[] {int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, short.class, int.class, int.class});
            $method_getLog_25 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getLog", new Class[] {int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, short.class});
            $method_getLog_26 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getLog", new Class[] {int.class, java.util.Date.class, java.util.Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class});
            $method_getLog_27 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("getLog", new Class[] {int.class});
            $method_log_28 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("log", new Class[] {com.fenterix.nms.logdb.UserOPLog.class});
            $method_setSuccessStatusQueryCondition_29 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("setSuccessStatusQueryCondition", new Class[] {short.class});
            $method_threadStop_30 = com.fenterix.nms.logdb.UserOPLogMgr.class.getMethod("threadStop", new Class[] {});
        } catch (NoSuchMethodException e) {
            // A missing method makes class initialization fail with NoSuchMethodError, so the stub
            // cannot be loaded against an interface that lacks any of these signatures.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * The RemoteRef carries the connection to the exported server object; RemoteStub keeps it in
     * the protected ref field that every method below calls invoke on.
     */
    public UserOPLogMgrFEImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Takes no arguments, so null is passed in place of an argument array, and the reply is
     * ignored because the method is void. A failure the server method throws comes back from
     * invoke as that same exception.
     */
    public void backup() throws java.rmi.RemoteException, com.fenterix.nms.logdb.LogException {
        try {
            // The long is the method hash by which the server picks the method to run. It belongs
            // to this exact signature, so it must change together with the interface method.
            ref.invoke(this, $method_backup_0, null, 1573720593473427406L);
        } catch (RuntimeException | Error e) {
            // Unchecked exceptions and errors are rethrown as they are, ahead of the general
            // Exception branch, which would otherwise wrap them in UnexpectedException.
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof com.fenterix.nms.logdb.LogException) {
                throw (com.fenterix.nms.logdb.LogException) e;
            }
            // A checked exception that is neither RemoteException nor LogException is not allowed
            // by the throws clause, so it is wrapped, with the original kept as its cause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends its single String inside a one-element array; the server's failures are declared as
     * LogException, as with backup.
     */
    public void deleteHistory(java.lang.String $param_0) throws java.rmi.RemoteException, com.fenterix.nms.logdb.LogException {
        try {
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

    /**
     * From here on most methods declare SQLException instead of LogException, and the catch below
     * rethrows that type unchanged.
     */
    public void delete(com.fenterix.nms.logdb.UserOPLog $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_delete_2, new Object[] {$param_0}, -6721547902809076466L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                // RemoteException is tested first: it is the failure any remote call can raise,
                // for example when the connection to the server breaks, whatever the server method
                // declares.
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The leading int is autoboxed to Integer so it fits the Object array; the Dates and Strings
     * go in as they are. The order must match the parameter list of $method_delete_3, because the
     * stub sends values by position only.
     */
    public void delete(int $param_0, java.util.Date $param_1, java.util.Date $param_2, java.lang.String $param_3, java.lang.String $param_4, java.lang.String $param_5, java.lang.String $param_6, java.lang.String $param_7) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_delete_3, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6, $param_7}, -1940360408202430658L);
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

    /**
     * The single-int overload of delete. Only its Method and hash separate it from the other two
     * deletes and from getLog(int), which also takes one int; mixing them up would run a different
     * server method.
     */
    public void delete(int $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_delete_4, new Object[] {$param_0}, 1072168705510642782L);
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

    /**
     * A no-argument call like backup, but the server's failure is declared as SQLException instead
     * of LogException.
     */
    public void flush() throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_flush_5, null, 5055409455670303531L);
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

    /**
     * The reply is cast to String[]; a reply of another type throws ClassCastException inside the
     * try, which leaves through the unchecked branch.
     */
    public java.lang.String[] getAllHistoryLog() throws java.rmi.RemoteException, com.fenterix.nms.logdb.LogException {
        try {
            Object $result = ref.invoke(this, $method_getAllHistoryLog_6, null, 1708953341054530802L);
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

    /**
     * Returns the server's UserOPLog array; a null reply stays null, since a cast lets null
     * through.
     */
    public com.fenterix.nms.logdb.UserOPLog[] getAllLog() throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getAllLog_7, null, -7374996596673984710L);
            return (com.fenterix.nms.logdb.UserOPLog[]) $result;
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

    /**
     * Both ints are boxed in the order given; swapping them at the call site changes the request,
     * since nothing but position tells them apart.
     */
    public com.fenterix.nms.logdb.UserOPLog[] getAllLog(int $param_0, int $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getAllLog_8, new Object[] {$param_0, $param_1}, 1957065468833662923L);
            return (com.fenterix.nms.logdb.UserOPLog[]) $result;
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

    /**
     * Same shape as getAllOperation and getAllUser: no arguments, a String[] result and
     * SQLException as the declared server failure.
     */
    public java.lang.String[] getAllOperaObjs() throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getAllOperaObjs_9, null, 8050899438557635667L);
            return (java.lang.String[]) $result;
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

    /**
     * Only the Method field and the hash tell this call apart from its neighbours, so a copied
     * method body needs both changed.
     */
    public java.lang.String[] getAllOperation() throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getAllOperation_10, null, 1991260029456334583L);
            return (java.lang.String[]) $result;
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

    public java.lang.String[] getAllUser() throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getAllUser_11, null, -5758707809564763249L);
            return (java.lang.String[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            // As in every method, the wrapper keeps the unexpected exception as its cause, so the
            // server-side failure can still be inspected.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The boolean arrives boxed as a Boolean and is unboxed here; a null reply would throw
     * NullPointerException, which leaves through the unchecked branch.
     */
    public boolean getCanBackupUserOPLog() throws java.rmi.RemoteException, com.fenterix.nms.logdb.LogException {
        try {
            Object $result = ref.invoke(this, $method_getCanBackupUserOPLog_12, null, -1689863894613105190L);
            return ((Boolean) $result).booleanValue();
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

    /**
     * The count arrives as an Integer and is unboxed; on the way out, the short and boolean
     * arguments are boxed to Short and Boolean.
     */
    public int getLogNum(java.lang.String $param_0, int $param_1, java.util.Date $param_2, java.util.Date $param_3, java.lang.String $param_4, java.lang.String $param_5, java.lang.String $param_6, java.lang.String $param_7, java.lang.String $param_8, short $param_9, java.lang.String $param_10, boolean $param_11, int $param_12, int $param_13) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            // Fourteen arguments in declared order; this overload and getLog_18 take the same
            // parameter list and differ only in Method, hash and return type.
            Object $result = ref.invoke(this, $method_getLogNum_13, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6, $param_7, $param_8, $param_9, $param_10, $param_11, $param_12, $param_13}, 6894262839458018013L);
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

    /**
     * Twelve arguments, ending in two Strings after the short; no getLog overload in this stub
     * takes this parameter list.
     */
    public int getLogNum(java.lang.String $param_0, int $param_1, java.util.Date $param_2, java.util.Date $param_3, java.lang.String $param_4, java.lang.String $param_5, java.lang.String $param_6, java.lang.String $param_7, java.lang.String $param_8, short $param_9, java.lang.String $param_10, java.lang.String $param_11) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getLogNum_14, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6, $param_7, $param_8, $param_9, $param_10, $param_11}, 6600824029862247523L);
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

    /**
     * The ten-argument form: the String-first list cut off after the short. getLog_20 takes the
     * same list plus two ints.
     */
    public int getLogNum(java.lang.String $param_0, int $param_1, java.util.Date $param_2, java.util.Date $param_3, java.lang.String $param_4, java.lang.String $param_5, java.lang.String $param_6, java.lang.String $param_7, java.lang.String $param_8, short $param_9) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getLogNum_15, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6, $param_7, $param_8, $param_9}, 1665615918736945625L);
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

    /**
     * Starts with the int instead of a String; getLog_25 takes this same parameter list.
     */
    public int getLogNum(int $param_0, java.util.Date $param_1, java.util.Date $param_2, java.lang.String $param_3, java.lang.String $param_4, java.lang.String $param_5, java.lang.String $param_6, java.lang.String $param_7, short $param_8) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getLogNum_16, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6, $param_7, $param_8}, -2577942169521139255L);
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

    /**
     * The shortest count query; its parameter list matches both getLog_26 and the eight-argument
     * delete.
     */
    public int getLogNum(int $param_0, java.util.Date $param_1, java.util.Date $param_2, java.lang.String $param_3, java.lang.String $param_4, java.lang.String $param_5, java.lang.String $param_6, java.lang.String $param_7) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getLogNum_17, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6, $param_7}, 5838601234983252688L);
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

    /**
     * Returns the UserOPLog array for the same fourteen arguments that getLogNum_13 counts.
     */
    public com.fenterix.nms.logdb.UserOPLog[] getLog(java.lang.String $param_0, int $param_1, java.util.Date $param_2, java.util.Date $param_3, java.lang.String $param_4, java.lang.String $param_5, java.lang.String $param_6, java.lang.String $param_7, java.lang.String $param_8, short $param_9, java.lang.String $param_10, boolean $param_11, int $param_12, int $param_13) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getLog_18, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6, $param_7, $param_8, $param_9, $param_10, $param_11, $param_12, $param_13}, 6987942826564785801L);
            return (com.fenterix.nms.logdb.UserOPLog[]) $result;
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

    /**
     * Also fourteen arguments, but after the short come two ints and then two Strings, where
     * getLog_18 has a String, a boolean and two ints; the parameter types alone decide which
     * server overload runs.
     */
    public com.fenterix.nms.logdb.UserOPLog[] getLog(java.lang.String $param_0, int $param_1, java.util.Date $param_2, java.util.Date $param_3, java.lang.String $param_4, java.lang.String $param_5, java.lang.String $param_6, java.lang.String $param_7, java.lang.String $param_8, short $param_9, int $param_10, int $param_11, java.lang.String $param_12, java.lang.String $param_13) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getLog_19, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6, $param_7, $param_8, $param_9, $param_10, $param_11, $param_12, $param_13}, -1145152112551234597L);
            return (com.fenterix.nms.logdb.UserOPLog[]) $result;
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

    /**
     * Twelve arguments: the list of getLogNum_15 plus two trailing ints, each boxed to Integer.
     */
    public com.fenterix.nms.logdb.UserOPLog[] getLog(java.lang.String $param_0, int $param_1, java.util.Date $param_2, java.util.Date $param_3, java.lang.String $param_4, java.lang.String $param_5, java.lang.String $param_6, java.lang.String $param_7, java.lang.String $param_8, short $param_9, int $param_10, int $param_11) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getLog_20, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6, $param_7, $param_8, $param_9, $param_10, $param_11}, -3028788409741534142L);
            return (com.fenterix.nms.logdb.UserOPLog[]) $result;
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

    /**
     * Int-first form with six Strings and a boolean before two ints; the boolean is boxed to
     * Boolean.
     */
    public com.fenterix.nms.logdb.UserOPLog[] getLog(int $param_0, java.util.Date $param_1, java.util.Date $param_2, java.lang.String $param_3, java.lang.String $param_4, java.lang.String $param_5, java.lang.String $param_6, java.lang.String $param_7, java.lang.String $param_8, boolean $param_9, int $param_10, int $param_11) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getLog_21, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6, $param_7, $param_8, $param_9, $param_10, $param_11}, 1090139834514527789L);
            return (com.fenterix.nms.logdb.UserOPLog[]) $result;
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

    /**
     * The list of getLogNum_17 with two ints added at the end.
     */
    public com.fenterix.nms.logdb.UserOPLog[] getLog(int $param_0, java.util.Date $param_1, java.util.Date $param_2, java.lang.String $param_3, java.lang.String $param_4, java.lang.String $param_5, java.lang.String $param_6, java.lang.String $param_7, int $param_8, int $param_9) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getLog_22, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6, $param_7, $param_8, $param_9}, 3922338192169600591L);
            return (com.fenterix.nms.logdb.UserOPLog[]) $result;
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

    /**
     * Thirteen arguments: the int-first list with a short, a String, a boolean and two ints after
     * the five Strings.
     */
    public com.fenterix.nms.logdb.UserOPLog[] getLog(int $param_0, java.util.Date $param_1, java.util.Date $param_2, java.lang.String $param_3, java.lang.String $param_4, java.lang.String $param_5, java.lang.String $param_6, java.lang.String $param_7, short $param_8, java.lang.String $param_9, boolean $param_10, int $param_11, int $param_12) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getLog_23, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6, $param_7, $param_8, $param_9, $param_10, $param_11, $param_12}, 37207098788262239L);
            return (com.fenterix.nms.logdb.UserOPLog[]) $result;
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

    /**
     * The list of getLogNum_16 plus two trailing ints.
     */
    public com.fenterix.nms.logdb.UserOPLog[] getLog(int $param_0, java.util.Date $param_1, java.util.Date $param_2, java.lang.String $param_3, java.lang.String $param_4, java.lang.String $param_5, java.lang.String $param_6, java.lang.String $param_7, short $param_8, int $param_9, int $param_10) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getLog_24, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6, $param_7, $param_8, $param_9, $param_10}, -4251809467915607087L);
            return (com.fenterix.nms.logdb.UserOPLog[]) $result;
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

    /**
     * The int-first query ending in a short, without the trailing ints that the longer forms add.
     */
    public com.fenterix.nms.logdb.UserOPLog[] getLog(int $param_0, java.util.Date $param_1, java.util.Date $param_2, java.lang.String $param_3, java.lang.String $param_4, java.lang.String $param_5, java.lang.String $param_6, java.lang.String $param_7, short $param_8) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getLog_25, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6, $param_7, $param_8}, 4957366679919725301L);
            return (com.fenterix.nms.logdb.UserOPLog[]) $result;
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

    /**
     * Eight arguments, the same list as the eight-argument delete; only the Method and hash decide
     * which one the server runs.
     */
    public com.fenterix.nms.logdb.UserOPLog[] getLog(int $param_0, java.util.Date $param_1, java.util.Date $param_2, java.lang.String $param_3, java.lang.String $param_4, java.lang.String $param_5, java.lang.String $param_6, java.lang.String $param_7) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getLog_26, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6, $param_7}, -6934606425601245983L);
            return (com.fenterix.nms.logdb.UserOPLog[]) $result;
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

    /**
     * The only getLog that returns a single UserOPLog rather than an array, so the cast is to the
     * element type.
     */
    public com.fenterix.nms.logdb.UserOPLog getLog(int $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getLog_27, new Object[] {$param_0}, 8090959665377212268L);
            return (com.fenterix.nms.logdb.UserOPLog) $result;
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

    /**
     * Sends one UserOPLog and returns the UserOPLog the server answers with, under the same
     * SQLException handling as the queries.
     */
    public com.fenterix.nms.logdb.UserOPLog log(com.fenterix.nms.logdb.UserOPLog $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_log_28, new Object[] {$param_0}, 3266482419514460858L);
            return (com.fenterix.nms.logdb.UserOPLog) $result;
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

    /**
     * Declares only RemoteException, so the catch has no second checked type: any other checked
     * exception from the call is wrapped in UnexpectedException.
     */
    public void setSuccessStatusQueryCondition(short $param_0) throws java.rmi.RemoteException {
        try {
            // The short is boxed to Short for the call; the reply is ignored because the method is
            // void.
            ref.invoke(this, $method_setSuccessStatusQueryCondition_29, new Object[] {$param_0}, -4907003984674397476L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * No arguments, with LogException as the declared server failure, like backup.
     */
    public void threadStop() throws java.rmi.RemoteException, com.fenterix.nms.logdb.LogException {
        try {
            ref.invoke(this, $method_threadStop_30, null, 2754141278934635747L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof com.fenterix.nms.logdb.LogException) {
                throw (com.fenterix.nms.logdb.LogException) e;
            }
            // Last resort for checked exceptions outside the throws clause, as in every method
            // above.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
