/*
 * Client-side RMI proxy for SMListener: calling update on it forwards the event through a
 * RemoteRef to the remote listener. The static initializer resolves the update(SMEvent) Method
 * once, caching the Class objects in the class$ fields via loadClass. If that lookup fails, it
 * raises an error that stops the class from loading.
 */
package com.fenterix.nms.lite.fmimpl;

import com.fenterix.nms.securitydb.SMEvent;
import com.fenterix.nms.securitydb.SMListener;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class SMEventReceiver_Stub extends RemoteStub
  implements SMListener
{
  private static final long serialVersionUID = 2;
  private static Method $method_update_0;
  static Class class$com$fenterix$nms$securitydb$SMListener;
  static Class class$com$fenterix$nms$securitydb$SMEvent;

  static
  {
    try
    {
      $method_update_0 = 
        (class$com$fenterix$nms$securitydb$SMListener != null ? class$com$fenterix$nms$securitydb$SMListener : (class$com$fenterix$nms$securitydb$SMListener = loadClass("com.fenterix.nms.securitydb.SMListener"))).getMethod("update", new Class[] { class$com$fenterix$nms$securitydb$SMEvent != null ? class$com$fenterix$nms$securitydb$SMEvent : (class$com$fenterix$nms$securitydb$SMEvent = loadClass("com.fenterix.nms.securitydb.SMEvent")) });
    }
    catch (NoSuchMethodException e)
    {
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }

  public SMEventReceiver_Stub(RemoteRef remoteRef)
  {
    super(remoteRef);
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public void update(SMEvent event)
    throws RemoteException
  {
    try
    {
      Object[] args = { event };
      // The long argument is the operation number RemoteRef.invoke uses to select the remote
      // method. Runtime and remote exceptions pass through unchanged. Any other checked exception
      // is wrapped in UnexpectedException, because update declares only RemoteException.
      this.ref.invoke(this, $method_update_0, args, 2417880718076204826L);
      return;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
}
