package com.fenterix.ems.fm.trap;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.util.StringCompareUtil;
import com.fenterix.snmp.snmp2.SnmpPDU;

import java.io.Serializable;
import java.util.Properties;

/**
 * One entry of conf/alert/trap.filters: the attributes name (the filter's name), className (the
 * TrapFilter class) and the optional match criteria agent (the sender's address), enterprise,
 * genericType, specificType (SNMPv1) and trapOID (SNMPv2c/v3), each a StringCompareUtil pattern.
 * An entry matches a trap when every criterion it gives matches; an entry without criteria
 * matches every trap. The filter class is created on first use.
 */
public class TrapFilterWrapper implements Serializable {

    static String sLogFile = "logs/TrapFilterWrapper.txt";
    private Properties props = new Properties();
    /**
     * Not serialized; after deserialization the filter class is created again on first use.
     */
    private transient TrapFilter filter = null;

    public TrapFilterWrapper() {
    }

    public void setProperties(Properties prop) {
        props = prop;
        // Cleared so the next doFilter() creates the class named in the new properties.
        filter = null;
    }

    public String getFilterName() {
        return props.getProperty("name");
    }

    public boolean matchTrap(SnmpPDU pdu) {
        if (!match("agent", pdu.getRemoteHost())) {
            return false;
        }
        // Version 0 is SNMPv1. An entry that gives trapOID never matches an SNMPv1 trap, and an
        // entry that gives an SNMPv1 criterion never matches another version.
        if (pdu.getVersion() == 0) {
            return match("enterprise", pdu.getEnterprise() == null ? null : pdu.getEnterprise().toString())
                    && match("genericType", pdu.getTrapType() + "")
                    && match("specificType", pdu.getSpecificType() + "")
                    && props.getProperty("trapOID") == null;
        }
        return match("trapOID", getTrapOID(pdu)) && props.getProperty("enterprise") == null
                && props.getProperty("genericType") == null && props.getProperty("specificType") == null;
    }

    private boolean match(String key, String value) {
        String pattern = props.getProperty(key);
        if (pattern == null) {
            return true;
        }
        return value != null && StringCompareUtil.checkString(strip(value), strip(pattern));
    }

    /** OIDs are compared without a leading dot. */
    private static String strip(String s) {
        s = s.trim();
        return s.startsWith(".") ? s.substring(1) : s;
    }

    /** The trap OID of an SNMPv2 trap: the value of the second varbind (snmpTrapOID.0). */
    static String getTrapOID(SnmpPDU pdu) {
        try {
            // Index 1 is the second binding; when it is missing, or on any other error, the result
            // is null.
            return pdu.getVariableBinding(1).getVariable().toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Hands the trap to the filter class; returns what it returns, or the trap unchanged when the
     * class cannot be created.
     */
    public Object doFilter(SnmpPDU pdu) {
        if (filter == null) {
            String cls = props.getProperty("className");
            try {
                // Throwable is caught, so a missing className or a class that cannot be loaded
                // passes the trap on unchanged. Creation is tried again with the next trap.
                filter = (TrapFilter) Class.forName(cls.trim()).getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                NmsLog.error(sLogFile, "doFilter(), cannot create trap filter " + cls + " of "
                        + getFilterName() + ": " + e);
                return pdu;
            }
        }
        try {
            return filter.applyTrapFilter(pdu);
        } catch (Exception e) {
            NmsLog.error(sLogFile, "doFilter(), filter " + getFilterName() + ": " + NMSUtil.getExceptionString(e));
            return pdu;
        }
    }
}
