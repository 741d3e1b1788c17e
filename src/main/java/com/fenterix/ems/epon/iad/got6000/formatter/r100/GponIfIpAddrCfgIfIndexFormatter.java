/*
 * Shows the interface index column of IP address config rows. The loopback and outband indexes get
 * fixed labels, and other indexes use GponIfIndexUtil's display form. Beans of any other type get
 * the raw property value back.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.util.DvmStringMap;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponIfIpAddrCfgTable;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

/**
 *
 * Description: IfIpAddrCfgTable Formatter
 *
 */
public class GponIfIpAddrCfgIfIndexFormatter extends SnmpFieldFormatter {

    /**
     * Rebuilt on each format call from the active device manager's composer, so it follows the
     * current device.
     */
    private DvmStringMap fStringMap;

    /**
     * Constructor
     */
    public GponIfIpAddrCfgIfIndexFormatter (IApplication anApplication){
        super(anApplication);
    }

    // Loopback and outband interfaces have fixed indexes with their own labels
    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception {
            fStringMap = new DvmStringMap(fApplication.getActiveDeviceManager().getGuiComposer());

            // Other bean types pass through unchanged, so this formatter can sit on columns of
            // other tables.
            if (!(aMibBean instanceof GponIfIpAddrCfgTable)) {
                return MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
            }

            GponIfIpAddrCfgTable ipAddrCfg = (GponIfIpAddrCfgTable) aMibBean;

            // Both fixed indexes are compared through intValue, so the index getter must return a
            // non-null value at this point.
            if (538446336 == ipAddrCfg.getGponIfIpAddrCfgIfIndex().intValue()) {
                return fStringMap.getString("LOOPBACK");
            } else if (538446592 == ipAddrCfg.getGponIfIpAddrCfgIfIndex().intValue()) {
                return fStringMap.getString("OUTBAND");
            } else {
                return GponIfIndexUtil.getCfgIfIndexDisplay(ipAddrCfg.getGponIfIpAddrCfgIfIndex());
            }
    }

}
