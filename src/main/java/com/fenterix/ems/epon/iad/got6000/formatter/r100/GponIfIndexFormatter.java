package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

/**
 *
 * Description: GponIfIndexFormatter
 *
 */
public class GponIfIndexFormatter extends SnmpFieldFormatter {

    /**
     * Constructor
     *
     * @param anApplication
     *            Application instance.
     */
    public GponIfIndexFormatter(IApplication anApplication) {
        super(anApplication);
    }

    /**
     * Format an interface index to display string.
     *
     * @param aMibBean
     *            SnmpMibBean
     * @param aProperty
     *            String
     * @return Object
     */
    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception {
        // The property must hold an Integer. All display text comes from
        // GponIfIndexUtil.getCfgIfIndexDisplay; this class only extracts the value.
        Integer portIndex = (Integer)MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        return GponIfIndexUtil.getCfgIfIndexDisplay(portIndex);
    }

}
