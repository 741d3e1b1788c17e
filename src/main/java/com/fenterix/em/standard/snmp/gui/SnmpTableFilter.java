package com.fenterix.em.standard.snmp.gui;

import com.fenterix.em.framework.model.snmp.SnmpMibBean;

/**
 * Subclasses give a boolean verdict for each SNMP MIB bean passed in.
 */
public abstract class SnmpTableFilter {
    public abstract boolean filter(SnmpMibBean aMibBean);
}
