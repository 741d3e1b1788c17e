/*
 * Chooses between the redundant and single-card CSM upgrade by checking over SNMP whether both CSM
 * slots report an active card, then hands doUpgrade or endUpgrade to the matching implementation.
 */
package com.fenterix.broadband.nfms.got6000;

import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;
import com.fenterix.ems.epon.iad.got6000.gui.r100.action.IUpgrade;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GPonModuleHoldStatTable;
import com.fenterix.nfms.epi.neinfo.INeInfo;

public class UpgradeCSM implements IUpgrade
{
    /**
     * Delegate created by the last doUpgrade or endUpgrade call.
     */
    protected IUpgrade csmUpgrade;
    private ISnmpProxy snmpProxy;
    private INeInfo neInfo;
    public UpgradeCSM(INeInfo neInfo)
    {
        this.neInfo = neInfo;
    }

    public boolean isRedundancy()
    {
        // A fresh SNMP proxy is built on each call from the node's address, write community and
        // optional SnmpPort; a non-numeric port makes parseInt throw NumberFormatException.
        SnmpParameter para = new SnmpParameter(neInfo.getIpAddress());
        para.setWriteCommunity(neInfo.getWriteCommunity());
        if (neInfo.getUserData("SnmpPort") != null) para.setTargetPort(Integer.parseInt(neInfo.getUserData("SnmpPort")));
        snmpProxy = new SnmpProxy(para);
        GPonModuleHoldStatTable holdStat = new GPonModuleHoldStatTable(snmpProxy);
        String s17 = holdStat.getActCardName(17);
        String s18 = holdStat.getActCardName(18);
        // Redundant only when slots 17 and 18 both return a non-empty card name; a null or empty
        // name for either means single-card.
        if (s17 == null || "".equals(s17) || s18 == null || "".equals(s18))
        {
            return false;
        }
        return true;
    }

    public boolean doUpgrade()
    {
        // Redundancy is re-checked over SNMP on every call.
        if (isRedundancy())
        {
            csmUpgrade = new UpgradeAllNodeCSMRedundancy(neInfo);
            return csmUpgrade.doUpgrade();
        }
        else
        {
            csmUpgrade = new UpgradeAllNodeCSMSingle(neInfo);
            return csmUpgrade.doUpgrade();
        }
    }

    public boolean endUpgrade()
    {
        // Ending uses the base classes, whose endUpgrade refuses to end while a card is in status
        // 7 or 10.
        if (isRedundancy())
        {
            csmUpgrade = new UpgradeCSMRedundancy(neInfo);
            return csmUpgrade.endUpgrade();
        }
        else
        {
            csmUpgrade = new UpgradeCSMSingle(neInfo);
            return csmUpgrade.endUpgrade();
        }
    }
}
