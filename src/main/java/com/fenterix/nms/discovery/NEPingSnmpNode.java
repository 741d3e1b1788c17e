/*
 * Checks one network element's reachability over SNMP and records a true/false result under the
 * node's name through setResult from AbstractNEPing; one ULSnmpPing is created on first use and
 * reused for later pings.
 */
package com.fenterix.nms.discovery;

import com.fenterix.nms.util.ULSnmpPing;

import java.util.Hashtable;
import java.util.Properties;

public class NEPingSnmpNode extends AbstractNEPing {
    private ULSnmpPing nePing;

    /**
     * Retries and timeout are static, so every instance shares them and passes them unchanged to
     * each nodeping call.
     */
    private static int snmpRetries = 0;
    private static int snmpTimeout = 1;

    @Override
    public void doPing(Properties nodeProp) {
        String ipAddress = nodeProp.getProperty("ipAddress");
        String name = nodeProp.getProperty("name");
        String community = nodeProp.getProperty("community");

        try {
            Hashtable ht = null;
            ht = getSnmpPingInstance().nodeping(ipAddress, community, snmpRetries,
                    snmpTimeout);
            boolean result = true;
            // A null table from nodeping means unreachable; any non-null table, even an empty one,
            // means reachable.
            if (ht == null) {
                result = false;
            }
            setResult(name, result);
            System.err.println("########ULSnmpPing start...");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private Object lock = new Object();

    private ULSnmpPing getSnmpPingInstance() {
        if (nePing == null) {
            synchronized (lock) {
                if (nePing == null) { // checked again under the lock
                    nePing = new ULSnmpPing();
                }
            }
        }
        return nePing;
    }
}
