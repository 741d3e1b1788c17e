package com.fenterix.broadband.nfms.got6000;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponSystemFileScalars;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.epi.save.ISaveExecutable;
import com.fenterix.nfms.epi.save.ISaveExecuteContext;
import com.fenterix.nfms.epi.save.ISaveExecuteMonitor;
import com.fenterix.nfms.log.Logger;

/**
 * Save of a GOT6000, the whole NE at once, as the device manager's Save System does it: the save
 * operation (1; the erase operations are 2 and 3) goes to gponFileConfigurationOperation, then
 * gponFileConfigurationSaveStatus (percent) is polled once a second until it reads 100 (a
 * negative value: failed). The NE is reached on its address, write community and SNMP port (user
 * data "SnmpPort").
 */
public class GOT6000SaveExecutable implements ISaveExecutable
{
    /**
     * This value is written to gponFileConfigurationOperation to start the save.
     */
    private static final int SAVE_RUNNING = 1;

    /**
     * At one poll a second, the save is given up after about five minutes and reported as failed.
     */
    private static final int MAX_POLLS = 300;

    public void execute(ISaveExecuteContext context, ISaveExecuteMonitor monitor)
    {
        INeInfo neInfo = context.getNeInfo();
        String mo = neInfo.getMoName();
        monitor.beginSaveNe(mo);
        SnmpParameter para = new SnmpParameter(neInfo.getIpAddress());
        para.setWriteCommunity(neInfo.getWriteCommunity());
        if (neInfo.getUserData("SnmpPort") != null) para.setTargetPort(Integer.parseInt(neInfo.getUserData("SnmpPort")));
        boolean saved = false;
        try
        {
            GponSystemFileScalars bean = new GponSystemFileScalars(new SnmpProxy(para));
            bean.setGponFileConfigurationOperation(Integer.valueOf(SAVE_RUNNING));
            // If the device rejects the set, nothing is polled and the save is reported as failed.
            if (bean.modify())
            {
                for (int i = 0; i < MAX_POLLS; i++)
                {
                    Thread.sleep(1000);
                    bean.retrieve();
                    Integer status = bean.getGponFileConfigurationSaveStatus();
                    // A null status, or one from 0 to 99, means the save is still running. Only
                    // 100 or a negative value ends the wait.
                    if (status != null && (status.intValue() == 100 || status.intValue() < 0))
                    {
                        saved = status.intValue() == 100;
                        break;
                    }
                }
            }
        }
        catch (MibBeanException e)
        {
            Logger.writeDebugLog("save of " + neInfo.getIpAddress() + " failed: " + e.getMessage());
        }
        catch (InterruptedException e)
        {
            // An interrupted wait ends the polling, and the save is reported as failed.
            Logger.writeDebugLog(e);
        }
        // This is reached after both MIB and interrupt failures, so their saves are still ended.
        monitor.endSaveNe(mo, saved);
    }
}
