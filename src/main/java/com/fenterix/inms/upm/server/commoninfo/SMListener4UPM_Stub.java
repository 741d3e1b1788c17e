/*
 * Client-side RMI proxy for SMListener. Its update sends the event through the RemoteRef given to
 * the constructor, invoking the update method that is looked up once when the class loads.
 * RuntimeException and RemoteException pass through unchanged. Any other checked exception is
 * wrapped in UnexpectedException, because update declares only RemoteException.
 */
package com.fenterix.inms.upm.server.commoninfo;

import com.fenterix.nms.securitydb.SMEvent;
import com.fenterix.nms.securitydb.SMListener;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class SMListener4UPM_Stub extends RemoteStub implements SMListener
{
  private static final long serialVersionUID = 2L;

  private final static Method $method_update_0;

  /**
   * If SMListener has no update(SMEvent), class initialization fails with NoSuchMethodError.
   */
  static
  {
    try
    {
      $method_update_0 = SMListener.class.getMethod("update", new Class[] { SMEvent.class });
    }
    catch (NoSuchMethodException e)
    {
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }

  public SMListener4UPM_Stub(RemoteRef ref)
  {
    super(ref);
  }

  public void update(SMEvent smEvent) throws RemoteException
  {
    try
    {
      ref.invoke(this, $method_update_0, new Object[] { smEvent }, 2417880718076204826L);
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
