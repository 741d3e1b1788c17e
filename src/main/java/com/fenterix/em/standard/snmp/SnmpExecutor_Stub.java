/*
 * Client-side RMI stub for ISnmpExecutor. It resolves the syncSend(SnmpPDU) method reflectively
 * once, when the class loads. It then forwards each syncSend call through the remote reference and
 * casts the reply back to SnmpPDU.
 */
package com.fenterix.em.standard.snmp;

import com.fenterix.em.framework.model.snmp.ISnmpExecutor;
import com.fenterix.snmp.snmp2.SnmpPDU;

import java.rmi.Remote;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * The executor stub is used on the client side.
 */
public final class SnmpExecutor_Stub extends RemoteStub implements ISnmpExecutor, Remote {
    /**
     * Held fixed so serialized stubs stay compatible with this class.
     */
    private static final long serialVersionUID = 2;

    private static java.lang.reflect.Method $method_syncSend_0;

    /**
     * Filled lazily by the static block through lookupClass and reused if already set.
     */
    static Class executorClass;
    static Class pduClass;

    static {
        try {
            // If the interface has no syncSend(SnmpPDU), class initialization fails with
            // NoSuchMethodError and the stub cannot be used.
            $method_syncSend_0 = (executorClass != null ? executorClass
                    : (executorClass = lookupClass("com.fenterix.em.framework.model.snmp.ISnmpExecutor")))
                    .getMethod(
                            "syncSend",
                            new Class[] { pduClass != null ? pduClass : (pduClass = lookupClass("com.fenterix.snmp.snmp2.SnmpPDU")) });
        } catch (java.lang.NoSuchMethodException e) {
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }

    // constructors
    public SnmpExecutor_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so that it can propagate out of the
     * static initializer.
     */
    static Class lookupClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // methods from remote interfaces
    // implementation of syncSend(SnmpPDU)
    public SnmpPDU
    syncSend(com.fenterix.snmp.snmp2.SnmpPDU $param_SnmpPDU_1) throws com.fenterix.snmp.snmp2.DefaultSnmpException, java.rmi.RemoteException {
        try {
            // The long constant is the method hash that identifies syncSend to the remote side, so
            // it must match the server's value for this method.
            Object $result = ref.invoke(this, $method_syncSend_0, new Object[] { $param_SnmpPDU_1 }, 3397806995285838679L);

            return ((SnmpPDU) $result);

        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.fenterix.snmp.snmp2.DefaultSnmpException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
