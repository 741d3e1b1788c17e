/*
 * Sends event register and deregister commands to a remote event service. The shared instance
 * registers itself under CMD_EVENT when created, init stores the remote EventRemoteIntf, and
 * actionSelected turns each command's Object[] parameters into a remote call. Failures come back
 * as NONE objects rather than exceptions. clear undoes the registration and resets the shared
 * instance.
 */
package com.fenterix.inms.upm.client.event;

import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UnifiedErrorHandler;
import com.fenterix.inms.upm.common.event.EventListenerRemoteIntf;
import com.fenterix.inms.upm.common.event.EventRemoteIntf;

import java.rmi.Remote;

public class EventCmdExecutor
    extends CmdExecutor
{

  private static final int baseAction = 0x10001;
  public static final int CMD_ACTION_REGISTER = baseAction + 1;
  public static final int CMD_ACTION_DEREGISTER = baseAction + 2;
  private static EventCmdExecutor instance = null;
  private EventRemoteIntf eventIntf = null;
  private EventCmdExecutor()
  {
    putToTable(CMD_EVENT, this);
  }

  public static synchronized EventCmdExecutor getInstance()
  {
    if(instance == null)
    {
      instance = new EventCmdExecutor();
    }
    return instance;
  }

  public void init(Remote remoteSvr)
  {
    if (remoteSvr instanceof EventRemoteIntf)
    {
      eventIntf = (EventRemoteIntf) remoteSvr;
      isInitialized = true;
    }
  }

  /**
   * For register, paras is {Long, EventListenerRemoteIntf}, and the long the service returns is
   * wrapped in a Long. A null paras fails at getClass() and is caught, so it yields a NONE holding
   * that exception.
   */
  protected Object actionSelected(int cmdID, Object paras)
  {
    Object[] arrays = null;
    try
    {

      switch (cmdID)
      {
        case CMD_ACTION_REGISTER:
          if (paras instanceof Object[])
          {
            arrays = (Object[]) paras;
            return new Long(eventIntf.register(((Long) arrays[0]).longValue(), 
                                          (EventListenerRemoteIntf) arrays[1]));
          }else
          {
            return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
          }

        case CMD_ACTION_DEREGISTER:
          if (paras instanceof Object[])
          {
            arrays = (Object[]) paras;
            eventIntf.deregister((Long) arrays[0]);
            break;
          }else return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
      }


    }
    catch (Exception ex)
    {
      return new NONE(ex);
    }
    // Command IDs with no case end here, with a NONE carrying the localized text followed by the
    // ID.
    return new NONE(TextResource.getText("unknown_cmdid")+cmdID);
  }

  public void clear()
  {
    deleteFromTable(CMD_EVENT);
    eventIntf = null;
    instance = null;
  }

}
