/*
 * Client-side RMI proxy for the DBAccessLogMgr remote interface: each interface method is
 * forwarded over the supplied RemoteRef to the remote object that manages the access logs. The
 * static initializer resolves one reflective Method per interface method. Every call passes that
 * Method, its boxed arguments and a fixed per-method hash to ref.invoke, then casts the returned
 * Object to the declared return type. All eleven methods share one exception policy: unchecked
 * exceptions and the declared checked exceptions pass through unchanged, and any other checked
 * exception is wrapped in UnexpectedException.
 */
package com.fenterix.nms.logdb.feimpl;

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

/**
 * Final and extending RemoteStub, so an instance holds only its remote reference; every other
 * field is static and shared by all instances.
 */
public final class DBAccessLogMgrFEImpl_Stub
    extends RemoteStub
    implements DBAccessLogMgr
{
    /**
     * Fixed so that a stub serialized on one side and read on the other agree on the class
     * version.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Each Method field matches one overload by its exact parameter list, and each invoke below
     * pairs one field with its own hash, so a field and its hash must stay matched.
     */
    private static Method backupMethod;
    private static Method deleteByRangeMethod;
    private static Method deleteLogMethod;
    private static Method deleteHistoryMethod;
    private static Method getAllHistoryLogMethod;
    private static Method getAllLogMethod;
    /**
     * getAllLog(int, int), as opposed to getAllLogMethod, which is the no-argument getAllLog().
     */
    private static Method getAllLogPageMethod;
    private static Method getLogMethod;
    /**
     * The seven-argument getLog, which adds two sort ints; getLogMethod above is the five-argument
     * form.
     */
    private static Method getLogPagedMethod;
    private static Method getLogNumMethod;
    private static Method logMethod;

        /**
         * Class caches filled on first use inside the static block, so each class name is looked
         * up once even though the same lookup expression repeats for every Method.
         */
        static Class dbAccessLogMgrClass;

        static Class dateClass;

        static Class dbAccessLogClass;

        static Class stringClass;

    // Resolve the remote interface methods once; the classes are looked up lazily and cached.
    static {
        try {
                        // getMethod needs the exact parameter types, and an empty array selects
                        // the no-argument overload.
                        backupMethod = (dbAccessLogMgrClass == null ? (dbAccessLogMgrClass = loadClass("com.fenterix.nms.logdb.DBAccessLogMgr")) : dbAccessLogMgrClass).getMethod("backup", new Class[] {});

                        // int parameters are matched with Integer.TYPE, the primitive int class,
                        // because Integer.class would match no method; the two Date slots are
                        // start and end.
                        deleteByRangeMethod = (dbAccessLogMgrClass == null ? (dbAccessLogMgrClass = loadClass("com.fenterix.nms.logdb.DBAccessLogMgr")) : dbAccessLogMgrClass).getMethod("delete", new Class[] {
                                Integer.TYPE, (dateClass == null ? (dateClass = loadClass("java.util.Date")) : dateClass), (dateClass == null ? (dateClass = loadClass("java.util.Date")) : dateClass), Integer.TYPE, Integer.TYPE
                        });

                        deleteLogMethod = (dbAccessLogMgrClass == null ? (dbAccessLogMgrClass = loadClass("com.fenterix.nms.logdb.DBAccessLogMgr")) : dbAccessLogMgrClass).getMethod("delete", new Class[] {
                                (dbAccessLogClass == null ? (dbAccessLogClass = loadClass("com.fenterix.nms.logdb.DBAccessLog")) : dbAccessLogClass)
                        });

                        deleteHistoryMethod = (dbAccessLogMgrClass == null ? (dbAccessLogMgrClass = loadClass("com.fenterix.nms.logdb.DBAccessLogMgr")) : dbAccessLogMgrClass).getMethod("deleteHistory", new Class[] {
                                (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass)
                        });

                        getAllHistoryLogMethod = (dbAccessLogMgrClass == null ? (dbAccessLogMgrClass = loadClass("com.fenterix.nms.logdb.DBAccessLogMgr")) : dbAccessLogMgrClass).getMethod("getAllHistoryLog", new Class[] {});

                        getAllLogMethod = (dbAccessLogMgrClass == null ? (dbAccessLogMgrClass = loadClass("com.fenterix.nms.logdb.DBAccessLogMgr")) : dbAccessLogMgrClass).getMethod("getAllLog", new Class[] {});

                        getAllLogPageMethod = (dbAccessLogMgrClass == null ? (dbAccessLogMgrClass = loadClass("com.fenterix.nms.logdb.DBAccessLogMgr")) : dbAccessLogMgrClass).getMethod("getAllLog", new Class[] {
                                Integer.TYPE, Integer.TYPE
                        });

                        getLogMethod = (dbAccessLogMgrClass == null ? (dbAccessLogMgrClass = loadClass("com.fenterix.nms.logdb.DBAccessLogMgr")) : dbAccessLogMgrClass).getMethod("getLog", new Class[] {
                                Integer.TYPE, (dateClass == null ? (dateClass = loadClass("java.util.Date")) : dateClass), (dateClass == null ? (dateClass = loadClass("java.util.Date")) : dateClass), Integer.TYPE, Integer.TYPE
                        });

                        getLogPagedMethod = (dbAccessLogMgrClass == null ? (dbAccessLogMgrClass = loadClass("com.fenterix.nms.logdb.DBAccessLogMgr")) : dbAccessLogMgrClass).getMethod("getLog", new Class[] {
                                Integer.TYPE, (dateClass == null ? (dateClass = loadClass("java.util.Date")) : dateClass), (dateClass == null ? (dateClass = loadClass("java.util.Date")) : dateClass), Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE
                        });

                        getLogNumMethod = (dbAccessLogMgrClass == null ? (dbAccessLogMgrClass = loadClass("com.fenterix.nms.logdb.DBAccessLogMgr")) : dbAccessLogMgrClass).getMethod("getLogNum", new Class[] {
                                Integer.TYPE, (dateClass == null ? (dateClass = loadClass("java.util.Date")) : dateClass), (dateClass == null ? (dateClass = loadClass("java.util.Date")) : dateClass), Integer.TYPE, Integer.TYPE
                        });

                        logMethod = (dbAccessLogMgrClass == null ? (dbAccessLogMgrClass = loadClass("com.fenterix.nms.logdb.DBAccessLogMgr")) : dbAccessLogMgrClass).getMethod("log", new Class[] {
                                (dbAccessLogClass == null ? (dbAccessLogClass = loadClass("com.fenterix.nms.logdb.DBAccessLog")) : dbAccessLogClass)
                        });

        } catch(NoSuchMethodException e) {
            // Turning the checked exception into an Error makes class initialization fail, so a
            // stub whose interface lacks any of these methods can never be loaded and used.
            throw new NoSuchMethodError("stub class initialization failed");
        }

    }

    /**
     * RemoteStub keeps this reference in the inherited ref field, and every method below invokes
     * through it.
     */
    public DBAccessLogMgrFEImpl_Stub(RemoteRef ref)
    {
        super(ref);
    }

    public void backup()
        throws LogException, RemoteException
    {
        try
        {
            // The long is the method hash the remote side uses to identify the method; null is
            // passed because backup takes no arguments.
            ref.invoke(this, backupMethod, null, 1573720593473427406L);
        }
        catch(RuntimeException e)
        {
                        // Unchecked exceptions are caught first and rethrown as they are, so the
                        // catch-all Exception below never wraps them.
                        throw e;
        }
        catch(RemoteException e)
        {
                        throw e;
        }
        catch(LogException e)
        {
                        throw e;
        }
        catch(Exception e)
        {
                        // Any checked exception that backup does not declare, meaning anything
                        // other than LogException or RemoteException, becomes an
                        // UnexpectedException, which is itself a RemoteException, so the throws
                        // clause still holds.
                        throw new UnexpectedException("undeclared checked exception", e);
        }
    }


    /**
     * Used only by the static block; a missing class becomes NoClassDefFoundError carrying the
     * lookup message and fails class initialization, just as a missing method does.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public void delete(int dbaccesstype, Date startTime, Date endTime, int index, int count)
        throws RemoteException, SQLException
    {
        try
        {
            // The ints are boxed to Integer because invoke takes an Object array, and the
            // arguments must keep the parameter order used in the deleteByRangeMethod lookup.
            ref.invoke(this, deleteByRangeMethod, new Object[] {
                new Integer(dbaccesstype), startTime, endTime, new Integer(index), new Integer(count)
            }, 6945741969103995735L);
        }
        catch(RuntimeException e)
        {
                        throw e;
        }
        catch(RemoteException e)
        {
                        throw e;
        }
        catch(SQLException e)
        {
                        throw e;
        }
        catch(Exception e)
        {
                        // For this method the declared checked exception is SQLException rather
                        // than LogException, so SQLException passes through and LogException would
                        // be wrapped.
                        throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void delete(DBAccessLog dbaccesslog)
        throws RemoteException, SQLException
    {
        try
        {
            ref.invoke(this, deleteLogMethod, new Object[] {
                dbaccesslog
            }, -7002721360955732447L);
        }
        catch(RuntimeException e)
        {
                        throw e;
        }
        catch(RemoteException e)
        {
                        throw e;
        }
        catch(SQLException e)
        {
                        throw e;
        }
        catch(Exception e)
        {
                        throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void deleteHistory(String tablename)
        throws LogException, RemoteException
    {
        try
        {
            // The table name is sent as given, with no checks in the stub.
            ref.invoke(this, deleteHistoryMethod, new Object[] {
                tablename
            }, -1941842340524784119L);
        }
        catch(RuntimeException e)
        {
                        throw e;
        }
        catch(RemoteException e)
        {
                        throw e;
        }
        catch(LogException e)
        {
                        throw e;
        }
        catch(Exception e)
        {
                        throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String[] getAllHistoryLog()
        throws LogException, RemoteException
    {
        Object result;
        try
        {
            result = ref.invoke(this, getAllHistoryLogMethod, null, 1708953341054530802L);
        }
        catch(RuntimeException e)
        {
                        throw e;
        }
        catch(RemoteException e)
        {
                        throw e;
        }
        catch(LogException e)
        {
                        throw e;
        }
        catch(Exception e)
        {
                        throw new UnexpectedException("undeclared checked exception", e);
        }
                // The cast assumes the server returns a String array; any other type would throw
                // ClassCastException here, even though the remote call itself succeeded.
                return (String[])result;
    }

    public DBAccessLog[] getAllLog()
        throws RemoteException, SQLException
    {
        Object result;
        try
        {
            result = ref.invoke(this, getAllLogMethod, null, 4446417269510681851L);
        }
        catch(RuntimeException e)
        {
                        throw e;
        }
        catch(RemoteException e)
        {
                        throw e;
        }
        catch(SQLException e)
        {
                        throw e;
        }
        catch(Exception e)
        {
                        throw new UnexpectedException("undeclared checked exception", e);
        }
                // Same cast rule as above, with a DBAccessLog array as the expected type.
                return (DBAccessLog[])result;
    }

    public DBAccessLog[] getAllLog(int pIndex, int pCount)
        throws RemoteException, SQLException
    {
        Object result;
        try
        {
            // Both paging ints are boxed in the order of the getAllLogPageMethod lookup, pIndex
            // then pCount.
            result = ref.invoke(this, getAllLogPageMethod, new Object[] {
                new Integer(pIndex), new Integer(pCount)
            }, 6831328801800219989L);
        }
        catch(RuntimeException e)
        {
                        throw e;
        }
        catch(RemoteException e)
        {
                        throw e;
        }
        catch(SQLException e)
        {
                        throw e;
        }
        catch(Exception e)
        {
                        throw new UnexpectedException("undeclared checked exception", e);
        }
                return (DBAccessLog[])result;
    }

    public DBAccessLog[] getLog(int dbaccesstype, Date startTime, Date endTime, int index, int count)
        throws RemoteException, SQLException
    {
        Object result;
        try
        {
            result = ref.invoke(this, getLogMethod, new Object[] {
                new Integer(dbaccesstype), startTime, endTime, new Integer(index), new Integer(count)
            }, -2774830443861528772L);
        }
        catch(RuntimeException e)
        {
                        throw e;
        }
        catch(RemoteException e)
        {
                        throw e;
        }
        catch(SQLException e)
        {
                        throw e;
        }
        catch(Exception e)
        {
                        throw new UnexpectedException("undeclared checked exception", e);
        }
                return (DBAccessLog[])result;
    }

    public DBAccessLog[] getLog(int dbaccesstype, Date startTime, Date endTime, int index, int count, int SortType, int SortRule)
        throws RemoteException, SQLException
    {
        Object result;
        try
        {
            // Seven arguments in lookup order: type, start, end, index, count, SortType, SortRule.
            result = ref.invoke(this, getLogPagedMethod, new Object[] {
                new Integer(dbaccesstype), startTime, endTime, new Integer(index), new Integer(count), new Integer(SortType), new Integer
(SortRule)
            }, 2204236140437559140L);
        }
        catch(RuntimeException e)
        {
                        throw e;
        }
        catch(RemoteException e)
        {
                        throw e;
        }
        catch(SQLException e)
        {
                        throw e;
        }
        catch(Exception e)
        {
                        throw new UnexpectedException("undeclared checked exception", e);
        }
                return (DBAccessLog[])result;
    }

    public int getLogNum(int dbaccesstype, Date startTime, Date endTime, int SortType, int SortRule)
        throws RemoteException, SQLException
    {
        Object result;
        try
        {
            // The last two ints go into the slots that the getLogNumMethod lookup typed as int, in
            // the same positions as index and count in getLog.
            result = ref.invoke(this, getLogNumMethod, new Object[] {
                new Integer(dbaccesstype), startTime, endTime, new Integer(SortType), new Integer(SortRule)
            }, -3002048264817001956L);
        }
        catch(RuntimeException e)
        {
                        throw e;
        }
        catch(RemoteException e)
        {
                        throw e;
        }
        catch(SQLException e)
        {
                        throw e;
        }
        catch(Exception e)
        {
                        throw new UnexpectedException("undeclared checked exception", e);
        }
                // The server's int comes back boxed as an Integer and is unwrapped here.
                return ((Integer)result).intValue();
    }

    public DBAccessLog log(DBAccessLog dbaccesslog)
        throws RemoteException, SQLException
    {
        Object result;
        try
        {
            result = ref.invoke(this, logMethod, new Object[] {
                dbaccesslog
            }, 8564145187862299511L);
        }
        catch(RuntimeException e)
        {
                        throw e;
        }
        catch(RemoteException e)
        {
                        throw e;
        }
        catch(SQLException e)
        {
                        throw e;
        }
        catch(Exception e)
        {
                        throw new UnexpectedException("undeclared checked exception", e);
        }
                // Returns the DBAccessLog that the server sends back, cast from the invoke result.
                return (DBAccessLog)result;
    }
}
