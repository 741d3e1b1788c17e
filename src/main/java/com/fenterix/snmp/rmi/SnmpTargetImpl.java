/*
 * Exposes a beans SnmpTarget over RMI. Each instance creates its own bean and forwards most calls
 * to it directly, so host, community, OID list and other settings live in that bean and persist
 * across calls on the same remote reference. A few methods combine bean calls:
 * snmpGetList(SnmpOID[]) stores the OIDs before reading, snmpGetNextVariableBinding pairs a
 * get-next result with the bean's OID, and snmpGetVariable reads the bean's current OID. The set
 * methods convert any exception into a RemoteException that carries only its text.
 */
package com.fenterix.snmp.rmi;

import com.fenterix.snmp.snmp2.SnmpOID;
import com.fenterix.snmp.snmp2.SnmpVar;
import com.fenterix.snmp.snmp2.SnmpVarBind;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class SnmpTargetImpl extends UnicastRemoteObject implements SnmpTarget {
    
    /**
     * Protected, so subclasses can reach the bean directly; the bean holds every setting the
     * remote caller makes.
     */
    protected com.fenterix.snmp.beans.SnmpTarget  target;

    /**
     * The UnicastRemoteObject superclass constructor exports this object before the bean is
     * created. The bean is never shared between instances.
     */
    public SnmpTargetImpl() throws RemoteException {
        target = new com.fenterix.snmp.beans.SnmpTarget();
    }

    public int addObjectID(String str) throws RemoteException {
        return target.addObjectID(str);
    }

    public int addSnmpOID(SnmpOID snmpOid) throws RemoteException {
        return target.addSnmpOID(snmpOid);
    }

    public String getCommunity() throws RemoteException {
        return target.getCommunity();
    }

    public int getErrorCode() throws RemoteException {
        return target.getErrorCode();
    }

    public String getErrorString() throws RemoteException {
        return target.getErrorString();
    }

    public String getObjectID() throws RemoteException {
        return target.getObjectID();
    }

    public String[] getObjectIDList() throws RemoteException {
        return target.getObjectIDList();
    }

    public SnmpOID getSnmpOID() throws RemoteException {
        return target.getSnmpOID();
    }

    public SnmpOID[] getSnmpOIDList() throws RemoteException {
        return target.getSnmpOIDList();
    }

    public void setCommunity(String str) throws RemoteException {
        target.setCommunity(str);
    }

    public void setWriteCommunity(String str) throws RemoteException {
        target.setWriteCommunity(str);
    }

    public void setDebug(boolean bool) throws RemoteException {
        target.setDebug(bool);
    }

    public void setMaxRepetitions(int in) throws RemoteException {
        target.setMaxRepetitions(in);
    }

    public void setNonRepeaters(int in) throws RemoteException {
        target.setNonRepeaters(in);
    }

    public void setObjectID(String str) throws RemoteException {
        target.setObjectID(str);
    }

    public void setObjectIDList(String[] str) throws RemoteException {
        target.setObjectIDList(str);
    }

    public void setRetries(int in) throws RemoteException {
        target.setRetries(in);
    }

    public void setSnmpOIDList(SnmpOID[] snmpOids) throws RemoteException {
        target.setSnmpOIDList(snmpOids);
    }

    public void setSnmpVersion(int in) throws RemoteException {
        target.setSnmpVersion(in);
    }

    public void setTargetHost(String str) throws RemoteException {
        target.setTargetHost(str);
    }

    public void setTimeout(int in) throws RemoteException {
        target.setTimeout(in);
    }

    public String snmpGet() throws RemoteException {
        return target.snmpGet();
    }

    public SnmpVar snmpGet(SnmpOID oid) throws RemoteException {
        return target.snmpGet(oid);
    }

    public SnmpVarBind[][] snmpGetBulkVariableBindings() throws RemoteException {
        return target.snmpGetBulkVariableBindings();
    }

    public SnmpVarBind[][] snmpGetAllVariableBindings() throws RemoteException {
        return target.snmpGetAllVariableBindings();
    }

    public String[] snmpGetList() throws RemoteException {
        return target.snmpGetList();
    }

    public SnmpVar[] snmpGetList(SnmpOID[] oids) throws RemoteException {
        // Replaces the bean's stored OID list, so the change outlasts this call: later calls such
        // as getSnmpOIDList or snmpGetVariables see these OIDs.
        target.setSnmpOIDList(oids);
        return target.snmpGetVariables();
    }

    public SnmpVar snmpGetNextVariable() throws RemoteException {
        return target.snmpGetNextVariable();
    }

    public SnmpVarBind snmpGetNextVariableBinding() throws RemoteException {
        // The OID is read from the bean after the get-next call, so the binding carries whatever
        // OID the bean holds at that point, not the argument of any earlier setter as such.
        SnmpVar var = target.snmpGetNextVariable();
        return new SnmpVarBind(target.getSnmpOID(), var);
    }

    public SnmpVar[] snmpGetNextVariables() throws RemoteException {
        return target.snmpGetNextVariables();
    }

    public SnmpVar snmpGetVariable() throws RemoteException {
        // Uses the bean's current single OID, which is set by setObjectID or similar calls
        // beforehand.
        return target.snmpGet(target.getSnmpOID());
    }

    public SnmpVar[] snmpGetVariables() throws RemoteException {
        return target.snmpGetVariables();
    }

    public String snmpSet(String str, byte type) throws RemoteException {
        try {
            // Builds an SnmpVar from the text and type byte, then returns the bean's result as a
            // string. Parse and set failures both become a RemoteException whose message is the
            // exception's toString, without the original attached.
            return target.snmpSetVariable(SnmpVar.createVariable(str, type)).toString();
        } catch (Exception ex) { throw new RemoteException(ex.toString()); }
    }

    public SnmpVar snmpSetVariable(SnmpVar var) throws RemoteException {
        try {
            // Any exception the bean raises, checked or unchecked, reaches the client only as
            // RemoteException text.
            return target.snmpSetVariable(var);
        } catch (Exception ex) { throw new RemoteException(ex.toString()); }
    }

    public SnmpVar[] snmpSetVariables(SnmpVar[] vars) throws RemoteException {
        try {
            return target.snmpSetVariables(vars);
        } catch (Exception ex) { throw new RemoteException(ex.toString()); }
    }

    public void setTargetPort(int targetPort) throws RemoteException {
        target.setTargetPort(targetPort);
    }

    public String getTargetHost() throws RemoteException {
        return target.getTargetHost();
    }

    public int getSnmpVersion() throws RemoteException {
        return target.getSnmpVersion();
    }

    public SnmpVarBind[] snmpGetVariableBindings() throws RemoteException {
        return target.snmpGetVariableBindings();
    }

    public int getMaxRepetitions() throws RemoteException {
        return target.getMaxRepetitions();
    }
}
