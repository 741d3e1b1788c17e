/*
 * Listens for security events and, when a user is deleted, passes that user's name to
 * ReportTemplateUtil.processTemplateForUserDeleteCase; it ignores every other event type.
 * getInstance creates one shared instance on its first call and returns that instance afterwards.
 */
package com.fenterix.inms.upm.server.commoninfo;

import com.fenterix.inms.upm.server.reporttemplate.util.ReportTemplateUtil;
import com.fenterix.nms.securitydb.SMEvent;
import com.fenterix.nms.securitydb.SMListener;

import java.rmi.RemoteException;

public class SMListener4UPM implements SMListener
{

  public static final String ROLE_KEY = "ROLE";

  public static final String USER_KEY = "USER";

  public static final String MOD_KEY = "MOD";

  private static SMListener theListener = null;

  public static SMListener getInstance()
  {
    if (theListener == null)
    {
      theListener = new SMListener4UPM();
    }
    return theListener;
  }

  @Override
  public void update(SMEvent smEvent) throws RemoteException
  {
    if (smEvent == null)
    {
      return;
    }
    switch (smEvent.getEventType())
    {
      // a user was deleted
      case 12:
        try
        {
          // Events without a username property are skipped. Any exception is printed and not
          // rethrown, so the caller of update never sees it.
          String userName = smEvent.getEventObject().getProperty("username");
          if (userName != null)
          {
            ReportTemplateUtil.processTemplateForUserDeleteCase(userName);
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        break;
    }
  }

}
