package com.fenterix.em.framework.model.snmp;

import com.fenterix.snmp.snmp2.DefaultSnmpException;
import com.fenterix.snmp.snmp2.SnmpPDU;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Sends an SNMP request PDU to the agent named in it and returns the response. Runs locally or on
 * the server (bound as "SnmpExecutor"), so that clients reach devices through the server.
 */
public interface ISnmpExecutor extends Remote {
    /**
     * The call can fail with RemoteException as well as with an SNMP error.
     */
    SnmpPDU syncSend(SnmpPDU aRequest) throws DefaultSnmpException, RemoteException;
}
