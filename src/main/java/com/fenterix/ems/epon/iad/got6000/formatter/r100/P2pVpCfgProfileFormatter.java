/*
 * Replaces a P2P VP configuration profile index held in an SNMP bean property with the text of the
 * matching profile row. format reads the Long index and skips values outside 1..256. For the rest
 * it loads a P2pVPCfgProfileTable row keyed by (index, 0) over the application's SNMP proxy and
 * returns its toString() when the row's profile name is non-null; otherwise it returns the
 * original value.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.P2pVPCfgProfileTable;

public class P2pVpCfgProfileFormatter extends SnmpFieldFormatter
{
    public P2pVpCfgProfileFormatter(IApplication anApplication)
    {
        super(anApplication);
    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        Long p2pVPCfgProfileEntryindex = null;
        int P2pVpCfgProfileIndex = 0;
        P2pVPCfgProfileTable p2pVPCfgProfileTable = null;
        p2pVPCfgProfileEntryindex = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        if (p2pVPCfgProfileEntryindex == null
                || p2pVPCfgProfileEntryindex < 1
                || p2pVPCfgProfileEntryindex > 256)
        {
            return p2pVPCfgProfileEntryindex;
        }
        P2pVpCfgProfileIndex = p2pVPCfgProfileEntryindex.intValue();
        p2pVPCfgProfileTable = new P2pVPCfgProfileTable(fApplication.getSnmpProxy());
        p2pVPCfgProfileTable.setP2pVPCfgProfileEntryIndex1(P2pVpCfgProfileIndex);
        // The row key has two parts and the second is fixed at 0, so index 5 is looked up as row
        // (5, 0).
        p2pVPCfgProfileTable.setP2pVPCfgProfileEntryIndex2(0);
        try
        {
            p2pVPCfgProfileTable.retrieve();
            if (p2pVPCfgProfileTable.getP2pVPCfgProfileName() != null)
            {
                return p2pVPCfgProfileTable.toString();
            }
        }
        catch (MibBeanException e)
        {
            // A failed retrieve is only printed, and control falls through to return the raw
            // index.
            e.printStackTrace();
        }
        return p2pVPCfgProfileEntryindex;
    }
}
