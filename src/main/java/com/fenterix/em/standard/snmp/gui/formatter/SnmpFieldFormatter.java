/*
 * Abstract base for converting one named property of an SNMP MIB bean into a display value, with
 * the application available to subclasses through fApplication.
 */
package com.fenterix.em.standard.snmp.gui.formatter;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;

public abstract class SnmpFieldFormatter {
    protected IApplication fApplication = null;

    public SnmpFieldFormatter(IApplication anApplication) {
        this.fApplication = anApplication;
    }

    public abstract Object format(SnmpMibBean aMibBean, String aProperty) throws Exception;
}
