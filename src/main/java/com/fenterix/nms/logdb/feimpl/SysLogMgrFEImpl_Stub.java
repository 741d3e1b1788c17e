/*
 * Acts as the client-side proxy for the SysLogMgr remote interface, so callers can use the
 * interface without touching the network layer. Each interface method packs its arguments into an
 * Object array, boxing primitives, and passes it with a cached Method and a long hash to the
 * RemoteRef given at construction. The result comes back as a plain Object and is cast or unboxed
 * to the declared return type. Errors are sorted the same way throughout: RuntimeException,
 * RemoteException and any other checked exception the method declares are rethrown unchanged, and
 * anything else is wrapped in UnexpectedException. A static block resolves all twenty Method
 * objects once, when the class loads, and every call relies on those shared fields being set.
 */
package com.fenterix.nms.logdb.feimpl;

import com.fenterix.nms.logdb.LogException;
import com.fenterix.nms.logdb.SysLog;
import com.fenterix.nms.logdb.SysLogMgr;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;
import java.util.Date;

/**
 * Keeps no per-call state of its own; every method reads only the inherited ref and the static
 * Method fields, so all calls on one instance go through the same RemoteRef.
 */
public final class SysLogMgrFEImpl_Stub
    extends RemoteStub
    implements SysLogMgr
{

    /**
     * The RemoteRef passed here is stored by RemoteStub as the protected ref field, which every
     * method below uses for its invoke call; the stub itself never chooses or changes the target.
     */
    public SysLogMgrFEImpl_Stub(RemoteRef ref)
    {
        super(ref);
    }

    public void backup()
        throws LogException, RemoteException
    {
        try
        {
            // A null argument array stands for a call with no parameters, and a void method
            // ignores whatever invoke returns.
            ref.invoke(this, backupMethod, null, 1573720593473427406L);
            return;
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
            // invoke is declared to throw Exception, so this last branch catches any checked
            // exception the interface method can't declare and wraps it in UnexpectedException, a
            // RemoteException subclass that callers already have to handle; the original is kept
            // as the cause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Loads a class by name for the static block and turns the checked ClassNotFoundException into
     * NoClassDefFoundError, an Error, so the block only has to catch NoSuchMethodException; the
     * error keeps the message but not the original exception.
     */
    static Class class$(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public void delete(int sysId)
        throws RemoteException, SQLException
    {
        try
        {
            // invoke only takes Objects, so the int is boxed; the array holds one entry to match
            // the single int parameter of the delete overload resolved into deleteBySysIdMethod.
            ref.invoke(this, deleteBySysIdMethod, new Object[] {
                new Integer(sysId)
            }, 1072168705510642782L);
            return;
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

    public void delete(int sysId, Date from, Date to, int logType)
        throws RemoteException, SQLException
    {
        try
        {
            // Entries must stay in the order sysId, from, to, logType, the same order as the
            // parameter types looked up for deleteByRangeMethod; the Date arguments are passed as
            // given, with no check here.
            ref.invoke(this, deleteByRangeMethod, new Object[] {
                new Integer(sysId), from, to, new Integer(logType)
            }, 1218523977864000521L);
            return;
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

    public void delete(SysLog sysLog)
        throws RemoteException, SQLException
    {
        try
        {
            // The SysLog goes through as the single argument and the call returns nothing, so the
            // caller learns of failure only through SQLException, RemoteException or a runtime
            // error.
            ref.invoke(this, deleteBySysLogMethod, new Object[] {
                sysLog
            }, -1868209954527411127L);
            return;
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

    public void deleteHistory(String historyName)
        throws LogException, RemoteException
    {
        try
        {
            // historyName is passed without any check; unlike the delete overloads, this call
            // declares LogException instead of SQLException.
            ref.invoke(this, deleteHistoryMethod, new Object[] {
                historyName
            }, -1941842340524784119L);
            return;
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
        try
        {
            // The cast sits inside the try, so a result of the wrong type raises
            // ClassCastException, which leaves through the RuntimeException branch; a null result
            // passes the cast and is returned as null.
            Object result = ref.invoke(this, getAllHistoryLogMethod, null, 1708953341054530802L);
            return (String[])result;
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

    public SysLog[] getAllLog()
        throws RemoteException, SQLException
    {
        try
        {
            // The no-argument overload of getAllLog; it is told apart from the paged one only by
            // its Method and hash, both chosen here.
            Object result = ref.invoke(this, getAllLogMethod, null, 6832678868330367298L);
            return (SysLog[])result;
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

    public SysLog[] getAllLog(int start, int count)
        throws RemoteException, SQLException
    {
        try
        {
            // start is boxed first and count second, in the order of the two int parameters looked
            // up for getAllLogPageMethod.
            Object result = ref.invoke(this, getAllLogPageMethod, new Object[] {
                new Integer(start), new Integer(count)
            }, -4577352785230269194L);
            return (SysLog[])result;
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

    public int[] getAllSysID()
        throws RemoteException, SQLException
    {
        try
        {
            // An int array travels as an Object, so it is cast back to int[] here rather than
            // unboxed element by element.
            Object result = ref.invoke(this, getAllSysIDMethod, null, 6984944403913479738L);
            return (int[])result;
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

    public boolean getCanBackupSyslog()
        throws LogException, RemoteException
    {
        try
        {
            Object result = ref.invoke(this, getCanBackupSyslogMethod, null, 8737508665905120378L);
            // The boolean comes back boxed as Boolean; a null result would make booleanValue throw
            // NullPointerException, which leaves through the RuntimeException branch.
            return ((Boolean)result).booleanValue();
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

    public SysLog[] getLog(int sysId, Date from, Date to, int logType)
        throws RemoteException, SQLException
    {
        try
        {
            // The four-argument getLog; the other four overloads add paging, severity or a name to
            // this same sysId, from, to, logType prefix.
            Object result = ref.invoke(this, getLogMethod, new Object[] {
                new Integer(sysId), from, to, new Integer(logType)
            }, -3812183822917543503L);
            return (SysLog[])result;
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

    public SysLog[] getLog(int sysId, Date from, Date to, int logType, int start, 
            int count)
        throws RemoteException, SQLException
    {
        try
        {
            // start and count follow logType as the fifth and sixth entries, matching the six
            // parameter types used for getLogPageMethod.
            Object result = ref.invoke(this, getLogPageMethod, new Object[] {
                new Integer(sysId), from, to, new Integer(logType), new Integer(start), new Integer(count)
            }, 4739731102707606571L);
            return (SysLog[])result;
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

    public SysLog[] getLog(int sysId, Date from, Date to, int logType, short severity)
        throws RemoteException, SQLException
    {
        try
        {
            // severity is boxed as Short, not Integer, to match the Short.TYPE parameter looked up
            // for getLogSeverityMethod.
            Object result = ref.invoke(this, getLogSeverityMethod, new Object[] {
                new Integer(sysId), from, to, new Integer(logType), new Short(severity)
            }, -9026125436880846073L);
            return (SysLog[])result;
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

    public SysLog[] getLog(int sysId, Date from, Date to, int logType, short severity, 
            int start, int count)
        throws RemoteException, SQLException
    {
        try
        {
            // Seven entries: the four query fields, then severity as Short, then start and count.
            Object result = ref.invoke(this, getLogSeverityPageMethod, new Object[] {
                new Integer(sysId), from, to, new Integer(logType), new Short(severity), new Integer(start), new Integer(count)
            }, 6235516734995142638L);
            return (SysLog[])result;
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

    public SysLog[] getLog(String name, int sysId, Date from, Date to, int logType, 
            short severity, int start, int count)
        throws RemoteException, SQLException
    {
        try
        {
            // name comes first, ahead of sysId, matching the String-first parameter list used to
            // look up getLogNamedMethod; it is passed as given, with no check.
            Object result = ref.invoke(this, getLogNamedMethod, new Object[] {
                name, new Integer(sysId), from, to, new Integer(logType), new Short(severity), new Integer(start), new Integer(count)
            }, 1113215521166076586L);
            return (SysLog[])result;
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

    public int getLogNum(int sysId, Date from, Date to, int logType)
        throws RemoteException, SQLException
    {
        try
        {
            // The count comes back boxed as Integer and is unboxed; a null result would throw
            // NullPointerException, which leaves through the RuntimeException branch.
            Object result = ref.invoke(this, getLogNumMethod, new Object[] {
                new Integer(sysId), from, to, new Integer(logType)
            }, -4760151229921035375L);
            return ((Integer)result).intValue();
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

    public int getLogNum(int sysId, Date from, Date to, int logType, short severity)
        throws RemoteException, SQLException
    {
        try
        {
            // Same as getLogNum above, with severity added as a Short fifth entry.
            Object result = ref.invoke(this, getLogNumSeverityMethod, new Object[] {
                new Integer(sysId), from, to, new Integer(logType), new Short(severity)
            }, 4014340942744053878L);
            return ((Integer)result).intValue();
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

    public int getLogNum(String name, int sysId, Date from, Date to, int logType, 
            short severity)
        throws RemoteException, SQLException
    {
        try
        {
            // name again leads the array, followed by the same five values as the severity count.
            Object result = ref.invoke(this, getLogNumNamedMethod, new Object[] {
                name, new Integer(sysId), from, to, new Integer(logType), new Short(severity)
            }, 1840232715263074729L);
            return ((Integer)result).intValue();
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

    public SysLog log(SysLog sysLog)
        throws RemoteException, SQLException
    {
        try
        {
            // The method returns the SysLog that comes back from invoke, not the sysLog argument.
            Object result = ref.invoke(this, logMethod, new Object[] {
                sysLog
            }, 3198415624276201501L);
            return (SysLog)result;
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

    public void setSuccessStatusQueryCondition(short status)
        throws RemoteException
    {
        try
        {
            // setSuccessStatusQueryCondition declares only RemoteException, so there is no third
            // catch branch and every other checked exception is wrapped below.
            ref.invoke(this, setSuccessStatusQueryConditionMethod, new Object[] {
                new Short(status)
            }, -4907003984674397476L);
            return;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fixes the serialization version of the stub, so changing this class doesn't change the value
     * that serialized stubs are checked against.
     */
    private static final long serialVersionUID = 2L;
    // Remote interface methods, resolved once; the long literals passed to invoke are their RMI method hashes
    private static Method backupMethod;
    /**
     * The three delete fields hold overloads of one interface method; only the parameter types
     * given in the static block tell them apart.
     */
    private static Method deleteBySysIdMethod;
    private static Method deleteByRangeMethod;
    private static Method deleteBySysLogMethod;
    private static Method deleteHistoryMethod;
    private static Method getAllHistoryLogMethod;
    private static Method getAllLogMethod;
    private static Method getAllLogPageMethod;
    private static Method getAllSysIDMethod;
    private static Method getCanBackupSyslogMethod;
    /**
     * Five getLog overloads: plain, paged, with severity, with severity and paging, and the
     * name-first form.
     */
    private static Method getLogMethod;
    private static Method getLogPageMethod;
    private static Method getLogSeverityMethod;
    private static Method getLogSeverityPageMethod;
    private static Method getLogNamedMethod;
    /**
     * Three getLogNum overloads, matching the unpaged getLog forms: plain, with severity, and
     * name-first.
     */
    private static Method getLogNumMethod;
    private static Method getLogNumSeverityMethod;
    private static Method getLogNumNamedMethod;
    private static Method logMethod;
    private static Method setSuccessStatusQueryConditionMethod;
    /**
     * Cached Class objects, null until the static block first needs one; the conditional
     * expressions there load each through class$ once and reuse it afterward.
     */
    static Class class$com$fenterix$nms$logdb$SysLogMgr;
    static Class class$java$util$Date;
    static Class class$com$fenterix$nms$logdb$SysLog;
    static Class class$java$lang$String;

    /**
     * Runs once, when the class is initialized and before any instance exists, so every Method
     * field is set before any stub method can use it; if it throws, the class cannot be used at
     * all.
     */
    static 
    {
        try
        {
            // Each lookup reuses the cached SysLogMgr Class if set and otherwise loads and stores
            // it; getMethod with an empty type array finds the no-argument backup.
            backupMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("backup", new Class[0]);
            // Integer.TYPE is the primitive int class, so this resolves delete(int) and not a
            // delete(Integer) overload.
            deleteBySysIdMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("delete", new Class[] {
                Integer.TYPE
            });
            // Date appears twice, for from and to, and is loaded only on its first use.
            deleteByRangeMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("delete", new Class[] {
                Integer.TYPE, class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), Integer.TYPE
            });
            // The SysLog class is loaded here on first use and cached for the later log lookup.
            deleteBySysLogMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("delete", new Class[] {
                class$com$fenterix$nms$logdb$SysLog != null ? class$com$fenterix$nms$logdb$SysLog : (class$com$fenterix$nms$logdb$SysLog = class$("com.fenterix.nms.logdb.SysLog"))
            });
            deleteHistoryMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("deleteHistory", new Class[] {
                class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))
            });
            getAllHistoryLogMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("getAllHistoryLog", new Class[0]);
            getAllLogMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("getAllLog", new Class[0]);
            // Two Integer.TYPE entries select the paged getAllLog instead of the no-argument one
            // resolved just above.
            getAllLogPageMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("getAllLog", new Class[] {
                Integer.TYPE, Integer.TYPE
            });
            getAllSysIDMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("getAllSysID", new Class[0]);
            getCanBackupSyslogMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("getCanBackupSyslog", new Class[0]);
            getLogMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("getLog", new Class[] {
                Integer.TYPE, class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), Integer.TYPE
            });
            getLogPageMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("getLog", new Class[] {
                Integer.TYPE, class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), Integer.TYPE, Integer.TYPE, Integer.TYPE
            });
            // Short.TYPE in fifth place is what separates this overload from the paged one at
            // getLogPageMethod, which has int there.
            getLogSeverityMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("getLog", new Class[] {
                Integer.TYPE, class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), Integer.TYPE, Short.TYPE
            });
            getLogSeverityPageMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("getLog", new Class[] {
                Integer.TYPE, class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), Integer.TYPE, Short.TYPE, Integer.TYPE, Integer.TYPE
            });
            // The String-first parameter list picks out the named overload of getLog.
            getLogNamedMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("getLog", new Class[] {
                class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE, class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), Integer.TYPE, Short.TYPE, Integer.TYPE, Integer.TYPE
            });
            getLogNumMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("getLogNum", new Class[] {
                Integer.TYPE, class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), Integer.TYPE
            });
            getLogNumSeverityMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("getLogNum", new Class[] {
                Integer.TYPE, class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), Integer.TYPE, Short.TYPE
            });
            getLogNumNamedMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("getLogNum", new Class[] {
                class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE, class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date")), Integer.TYPE, Short.TYPE
            });
            // Reuses the SysLog Class cached during the deleteBySysLog lookup.
            logMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("log", new Class[] {
                class$com$fenterix$nms$logdb$SysLog != null ? class$com$fenterix$nms$logdb$SysLog : (class$com$fenterix$nms$logdb$SysLog = class$("com.fenterix.nms.logdb.SysLog"))
            });
            setSuccessStatusQueryConditionMethod = (class$com$fenterix$nms$logdb$SysLogMgr != null ? class$com$fenterix$nms$logdb$SysLogMgr : (class$com$fenterix$nms$logdb$SysLogMgr = class$("com.fenterix.nms.logdb.SysLogMgr"))).getMethod("setSuccessStatusQueryCondition", new Class[] {
                Short.TYPE
            });
        }
        catch(NoSuchMethodException e)
        {
            // A missing signature in the SysLogMgr interface on the classpath ends up here;
            // NoSuchMethodError is an Error, so it leaves class initialization directly, the
            // original exception is dropped, and later attempts to use the class fail with
            // NoClassDefFoundError.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
}
