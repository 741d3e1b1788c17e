/*
 * Client-side proxy for the report UI service. It implements ReportUIServiceRemoteIntf and sends
 * every call through its RemoteRef to the exported remote object. When the class loads, a static
 * initializer resolves one java.lang.reflect.Method for each interface method. Each proxy method
 * boxes its arguments, passes them to RemoteRef.invoke together with its Method and a fixed long,
 * and casts the returned wrapper object back to the declared type. Exceptions are filtered, so
 * callers see only RuntimeException, RemoteException, the checked exceptions the interface
 * declares, or an UnexpectedException wrapping anything else.
 */
package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.common.uiservice.ServiceNotExistException;
import com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.ArrayList;

public final class ReportUIServiceRemoteImpl_Stub extends RemoteStub implements
        ReportUIServiceRemoteIntf, Remote {

    private static final long serialVersionUID = 2L;

    /**
     * Reflective handles to the interface methods. They are set once in the static initializer,
     * and each is passed to RemoteRef.invoke to name the method the remote object should run.
     */
    private static Method $method_checkStatusOfFile_0;

    private static Method $method_getCurrentPageNo_1;

    private static Method $method_getCurrentPercent_2;

    private static Method $method_getFileName_3;

    private static Method $method_getFileNumber_4;

    private static Method $method_getMsg_5;

    private static Method $method_getReportExtraInfo_6;

    private static Method $method_getTotalPageCount_7;

    private static Method $method_isMoreMaxCount_8;

    private static Method $method_processReport_9;

    private static Method $method_releaseService_10;

    private static Method $method_startService_11;

    /**
     * Cached Class objects, filled lazily by the static initializer so that each class is looked
     * up through loadClass only once.
     */
    static Class reportUIServiceRemoteIntfClass;

    static Class arrayListClass;

    static {
        try {
            // After the first assignment, each lookup reuses reportUIServiceRemoteIntfClass. The
            // parameter arrays must match the interface signatures exactly, or getMethod throws
            // NoSuchMethodException.
            $method_checkStatusOfFile_0 = ((reportUIServiceRemoteIntfClass != null) ? reportUIServiceRemoteIntfClass
                    : (reportUIServiceRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf")))
                    .getMethod("checkStatusOfFile",
                            new Class[] { Long.TYPE, Integer.TYPE });
            $method_getCurrentPageNo_1 = ((reportUIServiceRemoteIntfClass != null) ? reportUIServiceRemoteIntfClass
                    : (reportUIServiceRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf")))
                    .getMethod("getCurrentPageNo",
                            new Class[] { Long.TYPE });
            $method_getCurrentPercent_2 = ((reportUIServiceRemoteIntfClass != null) ? reportUIServiceRemoteIntfClass
                    : (reportUIServiceRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf")))
                    .getMethod("getCurrentPercent",
                            new Class[] { Long.TYPE });
            $method_getFileName_3 = ((reportUIServiceRemoteIntfClass != null) ? reportUIServiceRemoteIntfClass
                    : (reportUIServiceRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf")))
                    .getMethod("getFileName",
                            new Class[] { Long.TYPE });
            $method_getFileNumber_4 = ((reportUIServiceRemoteIntfClass != null) ? reportUIServiceRemoteIntfClass
                    : (reportUIServiceRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf")))
                    .getMethod("getFileNumber",
                            new Class[] { Long.TYPE });
            $method_getMsg_5 = ((reportUIServiceRemoteIntfClass != null) ? reportUIServiceRemoteIntfClass
                    : (reportUIServiceRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf")))
                    .getMethod("getMsg",
                            new Class[] { Long.TYPE });
            $method_getReportExtraInfo_6 = ((reportUIServiceRemoteIntfClass != null) ? reportUIServiceRemoteIntfClass
                    : (reportUIServiceRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf")))
                    .getMethod("getReportExtraInfo",
                            new Class[] { Long.TYPE });
            $method_getTotalPageCount_7 = ((reportUIServiceRemoteIntfClass != null) ? reportUIServiceRemoteIntfClass
                    : (reportUIServiceRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf")))
                    .getMethod("getTotalPageCount",
                            new Class[] { Long.TYPE });
            // ArrayList is loaded here on first use, and startService below reuses the cached
            // class.
            $method_isMoreMaxCount_8 = ((reportUIServiceRemoteIntfClass != null) ? reportUIServiceRemoteIntfClass
                    : (reportUIServiceRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf")))
                    .getMethod(
                            "isMoreMaxCount",
                            new Class[] {
                                    Long.TYPE,
                                    (arrayListClass != null) ? arrayListClass
                                            : (arrayListClass = loadClass("java.util.ArrayList")) });
            $method_processReport_9 = ((reportUIServiceRemoteIntfClass != null) ? reportUIServiceRemoteIntfClass
                    : (reportUIServiceRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf")))
                    .getMethod("processReport",
                            new Class[] { Long.TYPE });
            $method_releaseService_10 = ((reportUIServiceRemoteIntfClass != null) ? reportUIServiceRemoteIntfClass
                    : (reportUIServiceRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf")))
                    .getMethod("releaseService",
                            new Class[] { Long.TYPE });
            $method_startService_11 = ((reportUIServiceRemoteIntfClass != null) ? reportUIServiceRemoteIntfClass
                    : (reportUIServiceRemoteIntfClass = loadClass("com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf")))
                    .getMethod(
                            "startService",
                            new Class[] {
                                    Long.TYPE,
                                    Integer.TYPE,
                                    (arrayListClass != null) ? arrayListClass
                                            : (arrayListClass = loadClass("java.util.ArrayList")) });
        } catch (NoSuchMethodException e) {
            // Turning the checked exception into an Error makes class initialization fail. The
            // stub therefore cannot be used with an interface whose signatures differ from the
            // ones listed above.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    // constructors
    public ReportUIServiceRemoteImpl_Stub(RemoteRef ref) {
        // RemoteStub keeps this reference in its protected ref field, which every proxy method
        // below uses to make the call.
        super(ref);
    }

    // methods from remote interfaces

    // implementation of checkStatusOfFile(long, int)
    public boolean checkStatusOfFile(long $param_long_1,
            int $param_int_2) throws RemoteException {
        try {
            // Primitive arguments are boxed because RemoteRef.invoke takes an Object array. The
            // long literal is passed as the method-hash argument of RemoteRef.invoke and must stay
            // paired with this Method.
            Object $result = ref.invoke(this, $method_checkStatusOfFile_0,
                    new Object[] { new Long($param_long_1),
                            new Integer($param_int_2) },
                    7825098142978441138L);
            // The remote boolean comes back boxed, so it is cast to Boolean and unwrapped.
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            // RuntimeException and RemoteException are rethrown as they are. This keeps the final
            // Exception clause from wrapping them.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // Any other checked exception is not in this method's throws clause, so it is wrapped
            // in java.rmi.UnexpectedException with the original as its cause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Turns a missing class into NoClassDefFoundError, which is unchecked. The static initializer,
     * which catches only NoSuchMethodException, can therefore call it inline.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // implementation of getCurrentPageNo(long)
    public int getCurrentPageNo(long $param_long_1)
            throws ServiceNotExistException, RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getCurrentPageNo_1,
                    new Object[] { new Long($param_long_1) },
                    5735054838952792532L);
            // The server's int comes back as an Integer and is unwrapped here.
            return ((Integer) $result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceNotExistException e) {
            // ServiceNotExistException is declared by this interface method, so it passes to the
            // caller unchanged. The clause has to come before the general Exception clause, or the
            // exception would be wrapped.
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getCurrentPercent(long)
    public float getCurrentPercent(long $param_long_1)
            throws ServiceNotExistException, RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getCurrentPercent_2,
                    new Object[] { new Long($param_long_1) },
                    -8481913616667677026L);
            // On the server side the percentage is divided by 100, so a job at 45 percent arrives
            // here as 0.45f.
            return ((Float) $result).floatValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceNotExistException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getFileName(long)
    public String getFileName(long $param_long_1)
            throws ServiceNotExistException, RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getFileName_3,
                    new Object[] { new Long($param_long_1) },
                    1907328799874830348L);
            // A String needs only a cast. On the server side the id stops being valid once this
            // call returns, so a second call with the same id ends in ServiceNotExistException.
            return ((String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceNotExistException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getFileNumber(long)
    public int getFileNumber(long $param_long_1) throws RemoteException {
        // Only RemoteException is declared here, so unlike the methods that look up a service id,
        // there is no ServiceNotExistException clause.
        try {
            Object $result = ref.invoke(this, $method_getFileNumber_4,
                    new Object[] { new Long($param_long_1) },
                    -8286887871066143L);
            return ((Integer) $result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getMsg(long)
    public String getMsg(long $param_long_1) throws ServiceNotExistException,
            RemoteException {
        try {
            // Forwards to the server's getMsg, which reports the service's current message, or
            // throws ServiceNotExistException for an unknown id.
            Object $result = ref.invoke(this, $method_getMsg_5,
                    new Object[] { new Long($param_long_1) },
                    -6681112476734067498L);
            return ((String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceNotExistException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getReportExtraInfo(long)
    public String getReportExtraInfo(long $param_long_1)
            throws ServiceNotExistException, RemoteException {
        try {
            // An unknown id also causes an error entry in the server log before the
            // ServiceNotExistException reaches this caller.
            Object $result = ref.invoke(this, $method_getReportExtraInfo_6,
                    new Object[] { new Long($param_long_1) },
                    114009380526778462L);
            return ((String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceNotExistException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getTotalPageCount(long)
    public int getTotalPageCount(long $param_long_1)
            throws ServiceNotExistException, RemoteException {
        try {
            // Same pattern as getCurrentPageNo: the server's int arrives as an Integer, and an
            // unknown id surfaces as ServiceNotExistException.
            Object $result = ref.invoke(this, $method_getTotalPageCount_7,
                    new Object[] { new Long($param_long_1) },
                    -1501397457494249798L);
            return ((Integer) $result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceNotExistException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of isMoreMaxCount(long, ArrayList)
    public boolean isMoreMaxCount(long $param_long_1, ArrayList $param_ArrayList_2)
            throws RemoteException {
        try {
            // The ArrayList goes into the argument array as it is. RMI serializes it for the call,
            // so every element it holds must be serializable as well.
            Object $result = ref.invoke(this, $method_isMoreMaxCount_8,
                    new Object[] { new Long($param_long_1),$param_ArrayList_2},
                    2377509498483607513L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of processReport(long)
    public boolean processReport(long $param_long_1) throws Exception,
            RemoteException {
        // processReport declares Exception, so anything RemoteRef.invoke throws can propagate
        // unchanged and no try block is needed. A checked exception from the server therefore
        // reaches the caller without UnexpectedException wrapping.
        Object $result = ref.invoke(this, $method_processReport_9,
                new Object[] { new Long($param_long_1) },
                8509613444610176083L);
        return ((Boolean) $result).booleanValue();
    }

    // implementation of releaseService(long)
    public void releaseService(long $param_long_1)
            throws ServiceNotExistException, RemoteException {
        try {
            // The return value of invoke is ignored for this void method; only exceptions carry
            // information back.
            ref.invoke(this, $method_releaseService_10, new Object[] {
                    new Long($param_long_1) }, -6676077705039772321L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceNotExistException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of startService(long, int, ArrayList)
    public long startService(long $param_long_1, int $param_int_2,
            ArrayList $param_ArrayList_3) throws Exception, RemoteException {
        // Like processReport, this method declares Exception, so there is no filtering and a
        // refusal from the server arrives as thrown. The returned Long is the service id that the
        // client passes to every later call.
        Object $result = ref.invoke(this, $method_startService_11, new Object[] {
                new Long($param_long_1), new Integer($param_int_2),
                $param_ArrayList_3 }, 4755901326741256071L);
        return ((Long) $result).longValue();
    }
}
