/*
 * Holds the SNMP state and helpers for upgrading a node with two CSM cards. It builds the command,
 * status, node attribute and sync tables on one SNMP proxy, looks up the active and standby slots,
 * performs the switchover between them and ends the upgrade. The switchover and confirm flags are
 * shared with the subclass that runs the upgrade loop, which reads them to tell which stage it is
 * in. doUpgrade itself reports false, and the subclass provides the loop.
 */
package com.fenterix.broadband.nfms.got6000;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;
import com.fenterix.ems.epon.iad.got6000.gui.r100.action.IUpgrade;
import com.fenterix.ems.epon.iad.got6000.gui.r100.action.UpgradeTimeCounter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponFtamCardCmdTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponFtamStatusTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponNeAttrCfg;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponNmtCmdTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponSyncStatTable;
import com.fenterix.nfms.epi.neinfo.INeInfo;

import java.util.Vector;

public class UpgradeCSMRedundancy implements IUpgrade
{
    protected ISnmpProxy snmpProxy;
    protected GponFtamCardCmdTable cmdTable;
    protected GponFtamStatusTable statusTable;
    protected GponNeAttrCfg neAttr;
    protected GponSyncStatTable syncObj;
    /**
     * Set by switchoverCSM whether or not the swap succeeded, and read through
     * isAfterSwitchoverCSM.
     */
    protected boolean switchoverFlag = false;
    /**
     * Set by the subclass when it confirms the active slot after switchover, and read through
     * isAfterConfirm.
     */
    protected boolean comfirmFlag = false;
    /**
     * Slot numbers of the two CSM positions, the same 17 and 18 that UpgradeCSM probes.
     */
    public static final int SLOTA = 17;
    public static final int SLOTB = 18;
    public static int SLOTAINDEX = 4352;
    public static int SLOTBINDEX = 4608;

    /**
     * Both slot lookups read the node attribute table over SNMP on each call.
     */
    public int getActiveCSMSlot()
    {
        return neAttr.getCurSlot();
    }

    public int getStandbyCSMSlot()
    {
        return neAttr.getStandbyCSM();
    }

    /**
     * Sends the standby command through the NMT command table, then polls the slot pair every 3
     * seconds until the two slots have swapped roles or the timer, fed the fixed value 1001,
     * reports a timeout; the exeCmd result is overwritten by the polling outcome.
     */
    public boolean switchoverCSM(int oldActiveSlot, int oldStandbySlot)
    {
        boolean re = false;
        try
        {
            UpgradeTimeCounter swithoverTimer = new UpgradeTimeCounter();
            GponNmtCmdTable cmdtable = new GponNmtCmdTable(snmpProxy);
            re = cmdtable.exeCmd("setsccstatus:standby");
            while (true)
            {
                if (swithoverTimer.isTimeout(1001))
                {
                    re = false;
                    break;
                }
                int nowActiveSlot = getActiveCSMSlot();
                int nowStandbySlot = getStandbyCSMSlot();
                // Success means both roles swapped, e.g. active 17 with standby 18 becoming active
                // 18 with standby 17.
                if (nowActiveSlot == oldStandbySlot && nowStandbySlot == oldActiveSlot)
                {
                    re = true;
                    break;
                }
                try
                {
                    // An interrupted sleep is swallowed and polling carries on.
                    Thread.sleep(3000);
                }
                catch (Exception e)
                {
                }
            }
        }
        catch (MibBeanException e)
        {
            // A MIB error from the command or the slot reads counts as failure.
            e.printStackTrace();
            re = false;
        }
        // The flag is set on every exit, including failure, so callers see the switchover stage as
        // entered once this has run.
        switchoverFlag = true;
        return re;
    }

    public boolean isAfterSwitchoverCSM()
    {
        return switchoverFlag;
    }

    public boolean isAfterConfirm()
    {
        return comfirmFlag;
    }

    public UpgradeCSMRedundancy(INeInfo neInfo)
    {
        // Every table shares one proxy built from the node's address, write community and optional
        // SnmpPort; a non-numeric port makes parseInt throw.
        SnmpParameter para = new SnmpParameter(neInfo.getIpAddress());
        para.setWriteCommunity(neInfo.getWriteCommunity());
        if (neInfo.getUserData("SnmpPort") != null) para.setTargetPort(Integer.parseInt(neInfo.getUserData("SnmpPort")));
        snmpProxy = new SnmpProxy(para);
        cmdTable = new GponFtamCardCmdTable(snmpProxy);
        statusTable = new GponFtamStatusTable(snmpProxy);
        syncObj = new GponSyncStatTable(snmpProxy);
        neAttr = new GponNeAttrCfg(snmpProxy);
    }

    /**
     * Joins slot numbers with commas, e.g. {17, 18} gives "17,18" once the trailing comma is cut;
     * null gives null, and an empty array makes substring throw StringIndexOutOfBoundsException
     * since the string is empty.
     */
    protected String slot2Str(int[] slots)
    {
        if (slots == null)
        {
            return null;
        }
        String re = "";
        for (int i = 0; i < slots.length; i++)
        {
            re += Integer.toString(slots[i]) + ",";
        }
        return re.substring(0, re.length() - 1);
    }

    /**
     * Refuses to end while either card reads status 7 or 10; otherwise sends one end command
     * naming both slots and reports true, or false on a MIB error.
     */
    public boolean endUpgrade()
    {
        try
        {
            int activeSlot = getActiveCSMSlot();
            int standbySlot = getStandbyCSMSlot();
            int standbyStatus = statusTable.getStatusState(standbySlot);
            int activeStatus = statusTable.getStatusState(activeSlot);
            if (standbyStatus == 7 || standbyStatus == 10 || activeStatus == 7 || activeStatus == 10)
            {
                return false;
            }
            cmdTable.end(slot2Str(new int[] { activeSlot, standbySlot }));
            return true;
        }
        catch (MibBeanException e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Polls only checkslot once a second and, as soon as it leaves statuses 7 and 10, ends the job
     * on both slots; there is no time limit, and MIB errors and interrupts propagate to the
     * caller.
     */
    protected void endUpgrade(int activeSlot, int standbySlot, int checkslot) throws Exception
    {
        while (true)
        {
            int checkslotStatus = statusTable.getStatusState(checkslot);
            if (checkslotStatus != 7 && checkslotStatus != 10)
            {
                cmdTable.end(slot2Str(new int[] { activeSlot, standbySlot }));
                return;
            }
            Thread.sleep(1000);
        }
    }

    /**
     * Reads every sync status entry and passes only if each reports 1; an empty table passes, and
     * a read error fails.
     */
    public boolean validateSyncObj()
    {
        Vector syncObjs;
        try
        {
            syncObjs = syncObj.retrieveAll();
        }
        catch (MibBeanException e)
        {
            e.printStackTrace();
            return false;
        }
        for (Object obj : syncObjs)
        {
            GponSyncStatTable syncobj = (GponSyncStatTable) obj;
            if (syncobj.getGponSyncStatus().intValue() != 1)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * The base class runs no upgrade and reports false; UpgradeAllNodeCSMRedundancy supplies the
     * loop.
     */
    public boolean doUpgrade()
    {
        return false;
    }
}
