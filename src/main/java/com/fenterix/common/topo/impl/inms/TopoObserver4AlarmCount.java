package com.fenterix.common.topo.impl.inms;

import com.fenterix.nms.topodb.ULManagedObject;

import java.rmi.RemoteException;

/**
 * Description: observes updates in the topo instance; mo names that are added
 * or deleted are passed on to the AlarmNotificationTrigger
 */

@Deprecated
public class TopoObserver4AlarmCount {
    private static TopoObserver4AlarmCount _instance = null;

    public static synchronized TopoObserver4AlarmCount getInstance() {
        if (_instance != null) {
            return _instance;
        }
        _instance = new TopoObserver4AlarmCount();
        return _instance;
    }

    public void update(String type, ULManagedObject obj) throws RemoteException {
    }

    /**
     * Matching is by prefix, so any type starting with "Added" or "Deleted" is forwarded and other
     * types are ignored. A null type throws NullPointerException.
     */
    public void update(String type, String name) throws RemoteException {
        if (type.startsWith("Added")) {
            AlarmNotificationTrigger.getInstance().addOneMO(name);
        }
        if (type.startsWith("Deleted")) {
            AlarmNotificationTrigger.getInstance().deleteOneMO(name);
        }
    }
}
