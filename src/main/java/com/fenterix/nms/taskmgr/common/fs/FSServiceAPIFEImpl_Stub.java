/*
 * Client-side proxy for FSServiceAPI: each interface method packs its arguments into an Object
 * array (null when there are none), hands them with a cached reflective Method and a fixed long
 * hash to RemoteRef.invoke, and casts the returned Object back to the declared type. The Method
 * objects are resolved once in the static initializer, so a class or method missing at load time
 * fails class initialization instead of a later call. Every method applies the same exception
 * policy: runtime and remote exceptions pass through unchanged and any other checked exception is
 * wrapped in UnexpectedException, keeping callers within the RemoteException the interface
 * declares.
 */
package com.fenterix.nms.taskmgr.common.fs;

import java.io.File;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class FSServiceAPIFEImpl_Stub extends RemoteStub implements FSServiceAPI, Remote {
    /**
     * RemoteStub is Serializable, and this value must match on the serializing and deserializing
     * sides for a stub to be read back.
     */
    private static final long serialVersionUID = 2L;

    /**
     * One cached Method per remote operation, filled by the static initializer and passed to
     * RemoteRef.invoke so the remote side can identify the call.
     */
    private static Method $method_getCurrentOSType_0;
    private static Method $method_getDefaultArchDir_1;
    private static Method $method_getServerTime_2;
    private static Method $method_isValidDirs_3;
    private static Method $method_listRoots_4;
    private static Method $method_listSubDirs_5;
    private static Method $method_listSubFiles_6;
    private static Method $method_listSubFolder_7;

    /**
     * Lazily filled Class handles: the conditional expressions below set each on first use, so
     * every later lookup reuses it instead of calling Class.forName again.
     */
    static Class classFSServiceAPI;
    static Class classString;
    static Class classFile;

    static {
        try {
            // An empty parameter array selects the no-argument method; for the other operations
            // the array must match the interface signature exactly or getMethod throws
            // NoSuchMethodException.
            $method_getCurrentOSType_0 = (classFSServiceAPI != null ? classFSServiceAPI : (classFSServiceAPI = loadClass("com.fenterix.nms.taskmgr.common.fs.FSServiceAPI"))).getMethod("getCurrentOSType", new Class[] {});
            $method_getDefaultArchDir_1 = (classFSServiceAPI != null ? classFSServiceAPI : (classFSServiceAPI = loadClass("com.fenterix.nms.taskmgr.common.fs.FSServiceAPI"))).getMethod("getDefaultArchDir", new Class[] {});
            $method_getServerTime_2 = (classFSServiceAPI != null ? classFSServiceAPI : (classFSServiceAPI = loadClass("com.fenterix.nms.taskmgr.common.fs.FSServiceAPI"))).getMethod("getServerTime", new Class[] {});
            $method_isValidDirs_3 = (classFSServiceAPI != null ? classFSServiceAPI : (classFSServiceAPI = loadClass("com.fenterix.nms.taskmgr.common.fs.FSServiceAPI"))).getMethod("isValidDirs", new Class[] { classString != null ? classString : (classString = loadClass("java.lang.String")) });
            $method_listRoots_4 = (classFSServiceAPI != null ? classFSServiceAPI : (classFSServiceAPI = loadClass("com.fenterix.nms.taskmgr.common.fs.FSServiceAPI"))).getMethod("listRoots", new Class[] {});
            $method_listSubDirs_5 = (classFSServiceAPI != null ? classFSServiceAPI : (classFSServiceAPI = loadClass("com.fenterix.nms.taskmgr.common.fs.FSServiceAPI"))).getMethod("listSubDirs", new Class[] { classFile != null ? classFile : (classFile = loadClass("java.io.File")) });
            $method_listSubFiles_6 = (classFSServiceAPI != null ? classFSServiceAPI : (classFSServiceAPI = loadClass("com.fenterix.nms.taskmgr.common.fs.FSServiceAPI"))).getMethod("listSubFiles", new Class[] { classString != null ? classString : (classString = loadClass("java.lang.String")) });
            $method_listSubFolder_7 = (classFSServiceAPI != null ? classFSServiceAPI : (classFSServiceAPI = loadClass("com.fenterix.nms.taskmgr.common.fs.FSServiceAPI"))).getMethod("listSubFolder", new Class[] { classString != null ? classString : (classString = loadClass("java.lang.String")) });
        }
        catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(
                    "stub class initialization failed");
        }
    }


    public FSServiceAPIFEImpl_Stub(RemoteRef ref) {
        super(ref);
    }


    //from interface FSServiceAPI
    public String getCurrentOSType()
            throws RemoteException {
        try {
            // A null argument array marks a call with no parameters; the long is the method hash
            // RemoteRef.invoke sends to identify the operation, so it is tied to this method's
            // signature in FSServiceAPI.
            Object $result = ref.invoke(this, $method_getCurrentOSType_0, null, -5272085108932310488L);
            return ((String) $result);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            // Only checked exceptions other than RemoteException reach this point; wrapping them
            // keeps the method within its throws clause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }


    //from interface FSServiceAPI
    public String getDefaultArchDir()
            throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getDefaultArchDir_1, null, 7962984774328263983L);
            return ((String) $result);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }


    //from interface FSServiceAPI
    public long getServerTime()
            throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getServerTime_2, null, 7800110265884817733L);
            // RMI returns primitive results boxed, so the long arrives as a Long and is unboxed
            // here.
            return ((Long) $result).longValue();
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }


    //from interface FSServiceAPI
    public boolean isValidDirs(String dir0)
            throws RemoteException {
        try {
            // The single String argument goes in a one-element array, matching the parameter list
            // looked up for $method_isValidDirs_3.
            Object $result = ref.invoke(this, $method_isValidDirs_3, new Object[] {dir0}, 1115392209776398402L);
            // The remote boolean arrives as a Boolean and is unboxed to the declared type.
            return ((Boolean) $result).booleanValue();
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }


    //from interface FSServiceAPI
    public File[] listRoots()
            throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_listRoots_4, null, 8218964471745772006L);
            // The array arrives as Object and is cast to the declared array type; a result of any
            // other type raises ClassCastException, which the RuntimeException catch rethrows
            // unchanged.
            return ((File[]) $result);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }


    //from interface FSServiceAPI
    public File[] listSubDirs(java.io.File file0)
            throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_listSubDirs_5, new Object[] {file0}, 3138542739149049345L);
            return ((File[]) $result);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }


    //from interface FSServiceAPI
    public String[] listSubFiles(String filename0)
            throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_listSubFiles_6, new Object[] {filename0}, 3790612672448305460L);
            return ((String[]) $result);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }


    //from interface FSServiceAPI
    public String[] listSubFolder(String filename0)
            throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_listSubFolder_7, new Object[] {filename0}, 3861775307758369815L);
            return ((String[]) $result);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }


    /**
     * Called only from the static initializer; turns ClassNotFoundException into
     * NoClassDefFoundError, an Error that the initializer's NoSuchMethodException catch does not
     * intercept.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
