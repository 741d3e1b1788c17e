/*
 * Holds the SNMP tables for upgrading a node with a single CSM card, looks up that card's slot and
 * ends the upgrade; the polling loop itself is in UpgradeAllNodeCSMSingle, and doUpgrade here only
 * reports false.
 */
package com.fenterix.broadband.nfms.got6000;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;
import com.fenterix.ems.epon.iad.got6000.gui.r100.action.IUpgrade;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponFtamCardCmdTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponFtamStatusTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponNeAttrCfg;
import com.fenterix.nfms.epi.neinfo.INeInfo;

public class UpgradeCSMSingle implements IUpgrade
{
    protected ISnmpProxy snmpProxy;
    protected GponFtamCardCmdTable cmdTable;
    protected GponFtamStatusTable statusTable;
    protected GponNeAttrCfg neAttr;
    public static final int SLOTA = 17;
    public static final int SLOTB = 18;
    public static int SLOTAINDEX = 4352;
    public static int SLOTBINDEX = 4608;

    /**
     * Reads the current slot from the node attribute table over SNMP on each call;
     * UpgradeAllNodeCSMSingle treats 0 as an unreachable card.
     */
    public int getCSMSlot()
    {
        return neAttr.getCurSlot();
    }

    public UpgradeCSMSingle(INeInfo neInfo)
    {
        // All tables share one proxy built from the node's address, write community and optional
        // SnmpPort; a non-numeric port makes parseInt throw.
        SnmpParameter para = new SnmpParameter(neInfo.getIpAddress());
        para.setWriteCommunity(neInfo.getWriteCommunity());
        if (neInfo.getUserData("SnmpPort") != null) para.setTargetPort(Integer.parseInt(neInfo.getUserData("SnmpPort")));
        snmpProxy = new SnmpProxy(para);
        cmdTable = new GponFtamCardCmdTable(snmpProxy);
        statusTable = new GponFtamStatusTable(snmpProxy);
        neAttr = new GponNeAttrCfg(snmpProxy);
    }

    /**
     * Refuses to end while the card reads status 7 or 10; otherwise sends end to its slot and
     * returns true, or false on a MIB error.
     */
    public boolean endUpgrade()
    {
        try
        {
            int activeSlot = getCSMSlot();
            int activeStatus = statusTable.getStatusState(activeSlot);
            if (activeStatus == 7 || activeStatus == 10)
            {
                return false;
            }
            cmdTable.end(Integer.toString(activeSlot));
            return true;
        }
        catch (MibBeanException e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public boolean doUpgrade()
    {
        return false;
    }
}
