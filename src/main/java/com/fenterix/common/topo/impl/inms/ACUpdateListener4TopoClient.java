/*
 * Lazily created singleton that registers itself with the AC server manager as an update listener.
 * Each update it receives passes the event's element id and type to the alarm notification
 * trigger's queue.
 */
package com.fenterix.common.topo.impl.inms;

import com.fenterix.inms.countserver.ACServerMgrImpl;
import com.fenterix.inms.countserver.ACUpdateEvent;
import com.fenterix.inms.countserver.ACUpdateListener;

import java.rmi.RemoteException;

public class ACUpdateListener4TopoClient
    implements ACUpdateListener
{
    private ACUpdateListener4TopoClient()
    {
    }

    private static ACUpdateListener4TopoClient theImpl = null;

    public static synchronized ACUpdateListener4TopoClient getInstance()
    {
        if (theImpl != null) return theImpl;
        theImpl = new ACUpdateListener4TopoClient();
        try
        {
            // A registration failure is only printed; the unregistered instance is still cached,
            // so later getInstance calls do not retry.
            ACServerMgrImpl.getInstance().register(theImpl);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return theImpl;
    }

    /**
     * Called by the server when some AC updates.
     * @param evt - ACUpdateEvent with some infomation of updating such as neid.
     * @throws RemoteException
     */
    public void update(ACUpdateEvent evt) throws RemoteException
    {
        // A null event is ignored rather than queued.
        if (evt == null) return;
        AlarmNotificationTrigger.getInstance().addToQueue(evt.neid, evt.type);
    }
}
