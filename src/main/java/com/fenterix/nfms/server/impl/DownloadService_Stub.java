/*
 * Client-side proxy for IDownloadService: each interface method forwards its arguments through the
 * inherited RemoteRef to the remote object and returns what comes back. The Method objects both
 * calls need are looked up by reflection once, in the static initializer, using class objects
 * cached in static fields. A missing class or method therefore fails class initialization with an
 * Error rather than failing a later call. Each call rethrows runtime and remote exceptions as they
 * are and wraps any other checked exception in UnexpectedException, so callers only see what the
 * interface's throws clause allows.
 */
package com.fenterix.nfms.server.impl;

import com.fenterix.nfms.epi.download.IDownloadCopy;
import com.fenterix.nfms.epi.download.IDownloadObserver;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.server.IDownloadService;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * <p>Title: DownloadService_Stub</p>
 * <p>Description: remote reference for DownLoadService class.</p>
 */

public final class DownloadService_Stub
    extends RemoteStub
    implements IDownloadService, Remote {
  private static final long serialVersionUID = 2;

  private static java.lang.reflect.Method $method_download_0;
  private static java.lang.reflect.Method $method_getNeInfo_1;

  // class objects, resolved lazily on first use
  static java.lang.Class iDownloadServiceClass;
  static java.lang.Class iDownloadCopyClass;
  static java.lang.Class iDownloadObserverClass;
  static java.lang.Class stringClass;

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so it can be used
   * inside the lookup expressions below; the static initializer catches only
   * NoSuchMethodException, so this error passes through.
   */
  static java.lang.Class classForName(java.lang.String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

  static {
    try {
      // Each class field is filled by its ternary on first use and reused afterwards, so
      // IDownloadService is resolved only once although both lookups need it.
      $method_download_0 = (iDownloadServiceClass != null ? iDownloadServiceClass
          : (iDownloadServiceClass = classForName("com.fenterix.nfms.server.IDownloadService"))).
          getMethod("download",
                    new Class[] {
                    iDownloadCopyClass != null ? iDownloadCopyClass
                    : (iDownloadCopyClass = classForName(
                      "com.fenterix.nfms.epi.download.IDownloadCopy")),
                    iDownloadObserverClass != null ? iDownloadObserverClass
                    : (iDownloadObserverClass = classForName(
                      "com.fenterix.nfms.epi.download.IDownloadObserver"))});
      $method_getNeInfo_1 = (iDownloadServiceClass != null ? iDownloadServiceClass
          : (iDownloadServiceClass = classForName(
          "com.fenterix.nfms.server.IDownloadService"))).
          getMethod("getNeInfo", new Class[] {stringClass != null ? stringClass
          : (stringClass = classForName("java.lang.String"))});
    } catch (java.lang.NoSuchMethodException e) {
      throw new java.lang.NoSuchMethodError("stub class initialization failed");
    }
  }

  public DownloadService_Stub(RemoteRef remoteref) {
    super(remoteref);
  }

  public void download(com.fenterix.nfms.epi.download.IDownloadCopy copies,
                       com.fenterix.nfms.epi.download.IDownloadObserver
                       observer) throws java.rmi.RemoteException {
    try {
      // The Method object and the long constant go together to identify the operation for
      // RemoteRef.invoke; download returns nothing, so the invoke result is ignored.
      ref.invoke(this, $method_download_0,
                 new java.lang.Object[] {copies, observer},
                 5952257763652335949L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      // Only reached for checked exceptions other than RemoteException, which download cannot
      // declare.
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public com.fenterix.nfms.epi.neinfo.INeInfo getNeInfo(java.lang.String
      mo) throws java.rmi.RemoteException {
    com.fenterix.nfms.epi.neinfo.INeInfo result;
    try {
      Object invokeResult = ref.invoke(this, $method_getNeInfo_1, new java.lang.Object[] {mo},
                            1276652048732111951L);
      // A result of another type throws ClassCastException, a RuntimeException that the first
      // catch rethrows unchanged.
      result = (com.fenterix.nfms.epi.neinfo.INeInfo) invokeResult;
    }
    catch (java.lang.RuntimeException e) {
      throw e;
    }
    catch (java.rmi.RemoteException e) {
      throw e;
    }
    catch (java.lang.Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }

    return result;
  }
}
