package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.fe.AlarmCountListener;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

/**
 * Exported as a remote object when constructed. It passes count updates on to a local listener.
 */
public class AlarmCountAdapter extends UnicastRemoteObject
    implements AlarmCountListener, Serializable
{
    /**
     * Transient, so the local listener is never written out with this object.
     */
    transient AlarmCountListener clientlistener;

    /**
     * Exports a remote listener that forwards count updates to a local listener.
     * @param clientlistener local listener receiving the updates.
     */
     public AlarmCountAdapter(AlarmCountListener clientlistener)
     throws RemoteException
     {
       this.clientlistener = clientlistener;
     }

     /**
      * Forwards a count update to the local listener.
      * @param prop table containing the alarm counts.
      */
     public void updateCount(Hashtable prop) throws RemoteException
     {
       // Requires the constructor to have been given a non-null listener.
       clientlistener.updateCount(prop);
     }
}
