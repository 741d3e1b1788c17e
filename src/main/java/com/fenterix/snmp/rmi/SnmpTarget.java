/*
 * Remote contract for querying and setting SNMP values on one configured agent. It combines
 * configuration setters and getters (host, port, communities, version, OIDs, retries, timeout,
 * bulk parameters) with get, get-next, bulk and set calls. As SnmpTargetImpl shows, some queries
 * such as snmpGetVariable read OIDs stored by earlier setter calls, so configuration has to come
 * before querying. Every method declares RemoteException because the interface extends Remote.
 */
package com.fenterix.snmp.rmi;

import com.fenterix.snmp.snmp2.SnmpOID;
import com.fenterix.snmp.snmp2.SnmpVar;
import com.fenterix.snmp.snmp2.SnmpVarBind;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SnmpTarget extends Remote {

    /**
     * Values accepted by setSnmpVersion and returned by getSnmpVersion. VERSION3 is 3, not 2, so
     * compare against these constants rather than counting from VERSION1.
     */
    public static final int VERSION1 = 0x0;
    public static final int VERSION2C = 0x1;
    public static final int VERSION3 = 0x3;

    /**
     * PDU type tags. Each hex literal is above 127, so the byte cast makes it negative; for
     * example, 0xa0 is 160 and becomes -96. The & 0xff leaves these literals unchanged, so compare
     * against the constants, not the printed hex.
     */
    byte SNMPGET =                   (byte)(0xa0 & 0xff);
    byte SNMPGETNEXT =               (byte)(0xa1 & 0xff);
    byte SNMPSET =                   (byte)(0xa3 & 0xff);
    byte SNMPTRAP =                  (byte)(0xa4 & 0xff);
    byte SNMPGETBULK =               (byte)(0xa5 & 0xff);
    byte SNMPV2TRAP =		     (byte)(0xa7 & 0xff);

    SnmpVarBind[] snmpGetVariableBindings() throws RemoteException ;
    SnmpVarBind[][] snmpGetBulkVariableBindings() throws RemoteException ;
    SnmpVarBind[][] snmpGetAllVariableBindings() throws RemoteException ;

    SnmpVar snmpGet(SnmpOID resourceID) throws RemoteException ;
    int addObjectID(String objectID) throws RemoteException ;
    int addSnmpOID(SnmpOID query) throws RemoteException ;
    String getCommunity() throws RemoteException ;

    int getErrorCode() throws RemoteException ;
    String getErrorString() throws RemoteException ;
    String getObjectID() throws RemoteException ;
    String[] getObjectIDList() throws RemoteException ;
    SnmpOID getSnmpOID() throws RemoteException ;
    SnmpOID[] getSnmpOIDList() throws RemoteException ;
    void setCommunity(String community) throws RemoteException ;
    void setWriteCommunity(String community) throws RemoteException ;
    void setDebug(boolean debug) throws RemoteException ;
    void setMaxRepetitions(int maxRepetitions) throws RemoteException ;
    int getMaxRepetitions() throws RemoteException;
    void setNonRepeaters(int nonRepeaters) throws RemoteException ;
    void setObjectID(String oid) throws RemoteException ;
    void setObjectIDList(String[] oidList) throws RemoteException ;
    void setRetries(int retries) throws RemoteException ;
    void setSnmpOIDList(SnmpOID[] oidList) throws RemoteException ;
    void setSnmpVersion(int snmpVersion) throws RemoteException ;
    void setTargetHost(String targetHost) throws RemoteException ;
    void setTimeout(int timeout) throws RemoteException ;
    /**
     * Overload of snmpGet: this no-argument form returns text and works on the stored OID, while
     * snmpGet(SnmpOID) returns an SnmpVar for the OID passed in.
     */
    String snmpGet() throws RemoteException ;
    SnmpVar[] snmpGetList(SnmpOID[] resourceIDList) throws RemoteException ;
    SnmpVar snmpGetVariable() throws RemoteException ;
    SnmpVar[] snmpGetVariables() throws RemoteException ;
    SnmpVar snmpGetNextVariable() throws RemoteException ;
    SnmpVarBind snmpGetNextVariableBinding() throws RemoteException ;
    SnmpVar[] snmpGetNextVariables() throws RemoteException ;
    String[] snmpGetList() throws RemoteException ;
    SnmpVar snmpSetVariable(SnmpVar variable) throws RemoteException ;
    SnmpVar[] snmpSetVariables(SnmpVar[] variables) throws RemoteException ;
    /**
     * Takes the value as text plus a type byte. SnmpTargetImpl returns the result's toString and
     * reports any failure as RemoteException.
     */
    String snmpSet(String value, byte type) throws RemoteException ;
    void setTargetPort(int targetPort) throws RemoteException ;
    String getTargetHost() throws RemoteException ;
    int getSnmpVersion() throws RemoteException ;
}
