/*
 * Remote listener that takes events from the server and queues them in the shared EventDispatch,
 * starting a dispatch thread each time one is constructed; sendEvent returns true as soon as the
 * event is queued.
 */
package com.fenterix.inms.upm.client.event;

import com.fenterix.inms.upm.common.event.EventListenerRemoteIntf;
import com.fenterix.inms.upm.common.event.UPMEvent;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class EventListenerRemoteImpl
    extends UnicastRemoteObject
    implements EventListenerRemoteIntf
{

  public EventListenerRemoteImpl() throws RemoteException
  {
    super();
    
    Runnable eventDispatch = EventDispatch.getInstance();
    Thread t = new Thread(eventDispatch);
    t.start();
  }

  public boolean sendEvent(UPMEvent event)
  {
    EventDispatch.getInstance().addEvent(event);
    return true;
  }

}
