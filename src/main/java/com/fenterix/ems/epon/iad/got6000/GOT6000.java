/*
 * Answers capacity questions about the active device, its PON split ratio and its port count, from
 * the device manager's version string and, for the ratio, an SNMP read.
 */
package com.fenterix.ems.epon.iad.got6000;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.standard.util.BeanService;
import com.fenterix.ems.epon.iad.got6000.mib.r100.PonSysMaxOpticalSplitterRatio;

public class GOT6000
{
    private IApplication fApplication;

    public GOT6000(IApplication application)
    {
        fApplication = application;
    }

    public int getPonSplitRatio()
    {
        int split = 32;

        String ver = null;
        if (fApplication != null
                && fApplication.getActiveDeviceManager() != null) {
            ver = fApplication.getActiveDeviceManager().getVersion();
        }

        if (ver != null) {
            PonSysMaxOpticalSplitterRatio bean = new PonSysMaxOpticalSplitterRatio(
                    fApplication.getSnmpProxy());
            // A ratio read over SNMP always wins; the version checks below are used only when the
            // bean yields none.
            BeanService.refreshBean(fApplication, bean);
            Integer ratio = bean.getPonSysMaxOpticalSplitterRatio();

            if (ratio != null) {
                split = ratio.intValue();
            } else if (ver.startsWith("2.1.")) {
                split = 64;
            } else if (ver.startsWith("3.1")) {
                // keeps the default ratio
            } else if (ver.startsWith("3.")) {
                split = 64;
            } else if (ver.startsWith("1.")) {
                split = 64;
            } else if (ver.startsWith("2.2")) {
                split = 40;
            }
        }
        return split;
    }

    public int getPortCount()
    {
        int count = 4;

        String ver = null;
        if (fApplication != null
                && fApplication.getActiveDeviceManager() != null) {
            ver = fApplication.getActiveDeviceManager().getVersion();
        }

        // Only the exact version 1.0.0 has two ports; 1.0.1 or an unknown version gets four.
        if (ver != null && ver.equals("1.0.0")) {
            count = 2;
        }
        return count;
    }
}
