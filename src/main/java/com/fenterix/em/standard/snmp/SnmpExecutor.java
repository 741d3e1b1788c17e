package com.fenterix.em.standard.snmp;

import com.fenterix.em.framework.model.snmp.ISnmpExecutor;
import com.fenterix.snmp.SnmpSessionFactory;
import com.fenterix.snmp.snmp2.DefaultSnmpException;
import com.fenterix.snmp.snmp2.SnmpPDU;
import com.fenterix.snmp.snmp2.SnmpSession;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Sends request PDUs on a session of the shared session pool. Used locally by the proxies, and
 * bound on the server as "SnmpExecutor" for the clients.
 */
public class SnmpExecutor extends UnicastRemoteObject implements ISnmpExecutor {
    private static final long serialVersionUID = 1L;

    /**
     * The UnicastRemoteObject constructor exports the object for RMI, so an instance created
     * locally by a proxy is exported as well.
     */
    public SnmpExecutor() throws RemoteException {
        super();
    }

    public SnmpPDU syncSend(SnmpPDU aRequest) throws DefaultSnmpException, RemoteException {
        SnmpSessionFactory factory = SnmpSessionFactory.getInstance();
        SnmpSession session = factory.getSnmpSession();
        // An empty pool is reported as an SNMP exception, so callers handle one exception type.
        if (session == null) {
            throw new DefaultSnmpException("No SNMP session available");
        }
        try {
            return session.syncSend(aRequest);
        } finally {
            // Done in finally, so the pool gets the session back even when syncSend throws.
            factory.releaseSnmpSession(session);
        }
    }
}
