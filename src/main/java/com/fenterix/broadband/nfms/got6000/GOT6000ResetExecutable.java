package com.fenterix.broadband.nfms.got6000;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponNmtCmdTable;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.epi.reset.IResetExecutable;
import com.fenterix.nfms.log.Logger;

/**
 * Reset of a GOT6000: a soft reset of the whole device (slot 0) through its SNMP reset table, on
 * the NE's address, write community and SNMP port (user data "SnmpPort").
 */
public class GOT6000ResetExecutable implements IResetExecutable
{
    /**
     * Returns what softreset gives. A MIB failure is logged and gives false. A non-numeric
     * "SnmpPort" throws NumberFormatException to the caller.
     */
    public boolean reset(INeInfo neInfo)
    {
        SnmpParameter para = new SnmpParameter(neInfo.getIpAddress());
        para.setWriteCommunity(neInfo.getWriteCommunity());
        // Without "SnmpPort", the SnmpParameter keeps its own default port.
        if (neInfo.getUserData("SnmpPort") != null) para.setTargetPort(Integer.parseInt(neInfo.getUserData("SnmpPort")));
        try
        {
            return new GponNmtCmdTable(new SnmpProxy(para)).softreset(0);
        }
        catch (MibBeanException e)
        {
            Logger.writeDebugLog("reset of " + neInfo.getIpAddress() + " failed: " + e.getMessage());
            return false;
        }
    }
}
