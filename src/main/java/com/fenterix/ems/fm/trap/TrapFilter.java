package com.fenterix.ems.fm.trap;

import com.fenterix.snmp.snmp2.SnmpPDU;

/**
 * A trap filter named in conf/alert/trap.filters. It gets each trap its entry matches and returns
 * the PDU to pass on (the same or another one), or null when it has consumed or dropped the trap.
 */
public interface TrapFilter {

    /**
     * When this throws, TrapFilterWrapper passes the trap on unchanged.
     */
    public Object applyTrapFilter(SnmpPDU pdu);
}
