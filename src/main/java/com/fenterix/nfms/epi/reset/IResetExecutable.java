package com.fenterix.nfms.epi.reset;

import com.fenterix.nfms.epi.neinfo.INeInfo;

/**
 * Has an NE restart (so that an upgraded image or a downloaded configuration takes effect).
 */
public interface IResetExecutable
{
    /**
     * @return whether the NE took the reset command
     */
    boolean reset(INeInfo neInfo);
}
