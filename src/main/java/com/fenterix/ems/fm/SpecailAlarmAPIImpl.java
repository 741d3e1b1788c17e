/*
 * Serves special-alarm entity queries over RMI by handing them to the shared
 * SpecailAlarmEntityMgr: it lists the entity types that all registered handlers support, and it
 * asks the handler that claims a type to turn an entity instance into its display form.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.fm.inf.SpecailAlarmAPI;
import com.fenterix.ems.fm.inf.SpecailAlarmEntityInf;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class SpecailAlarmAPIImpl extends UnicastRemoteObject implements SpecailAlarmAPI {

    public SpecailAlarmAPIImpl() throws RemoteException {
    }

    private SpecailAlarmEntityMgr mgr = SpecailAlarmEntityMgr.getInstance();

    public Vector getAllSupportEntityType() throws RemoteException {
        return mgr.getAllSupportEntityType();
    }

    public String getDisplayEntityInstance(String neName, String entityType,
            String entityInstance) throws RemoteException {
        SpecailAlarmEntityInf impl = mgr.getSpecailAlarmEntityImpl(entityType);
        // When no handler supports the type, the instance string comes back unchanged.
        if (impl != null) {
            entityInstance = impl.getDisplayEntityInstance(neName, entityType,entityInstance);
        }
        return entityInstance;
    }
}
