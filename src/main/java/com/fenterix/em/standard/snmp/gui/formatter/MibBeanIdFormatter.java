package com.fenterix.em.standard.snmp.gui.formatter;

import com.fenterix.em.framework.model.OperationObject;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;

/**
 * Tells which chassis, board and port a table row stands for.
 */
public abstract class MibBeanIdFormatter {
    /**
     * @param aMibBean the row
     * @param aRowText the row's text as the table shows it
     */
    public abstract OperationObject format(SnmpMibBean aMibBean, String aRowText);
}
