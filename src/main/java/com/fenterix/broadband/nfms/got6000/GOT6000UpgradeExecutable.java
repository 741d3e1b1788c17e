package com.fenterix.broadband.nfms.got6000;

import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.epi.upgrade.IUpgradeExecutable;
import com.fenterix.nfms.epi.upgrade.IUpgradeExecuteContext;
import com.fenterix.nfms.epi.upgrade.IUpgradeExecuteMonitor;
import com.fenterix.nfms.log.Logger;

/**
 * Upgrade of a GOT6000 through its FTAM: the NE fetches the image itself from the FTP server and
 * folder of its file location, driven by the FTAM commands of UpgradeAllNodeCSMSingle, or of
 * UpgradeAllNodeCSMRedundancy when both CSM slots hold a card (UpgradeCSM.isRedundancy). The NE
 * ends with the result they give ("OK" on success).
 */
public class GOT6000UpgradeExecutable implements IUpgradeExecutable
{
    public void execute(IUpgradeExecuteContext context, IUpgradeExecuteMonitor monitor)
    {
        INeInfo neInfo = context.getNeInfo();
        String address = neInfo.getIpAddress();
        // The upgrade is reported under the NE's address, not its name.
        monitor.beginUpgradeNe(address);
        String result;
        try
        {
            // A runtime failure in the redundancy check or in the upgrade becomes the result text,
            // so endUpgradeNe is still called.
            if (new UpgradeCSM(neInfo).isRedundancy())
            {
                UpgradeAllNodeCSMRedundancy upgrade = new UpgradeAllNodeCSMRedundancy(neInfo);
                upgrade.doUpgrade();
                result = upgrade.getResult();
            }
            else
            {
                UpgradeAllNodeCSMSingle upgrade = new UpgradeAllNodeCSMSingle(neInfo);
                upgrade.doUpgrade();
                result = upgrade.getResult();
            }
        }
        catch (RuntimeException e)
        {
            Logger.writeDebugLog(e);
            // String.valueOf turns a missing message into the text "null", never a null result.
            result = String.valueOf(e.getMessage());
        }
        monitor.endUpgradeNe(address, result);
    }
}
