package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.LiteContext;

import java.rmi.Remote;

/**
 * Lookups of the fault management front end: the APIs bound in this process, and those of the
 * back end, looked up in the RMI registry of the back-end host.
 */
public class FaultFE {

    /**
     * Replaced by the primary BE host on each getBEAPI() call once that host is known; until then
     * it is the RMI host of this process.
     */
    public static String BE_HOST = NMSUtil.RMI_HOST;
    public static int BE_PORT = LiteContext.getRmiPort();

    /** The API bound under this name in this process, or null. */
    public static Remote getAPI(String name) {
        // Before anything has been bound in this process there is no table to look in, so no API
        // is found.
        if (NMSUtil.bindObjTable == null) {
            return null;
        }
        return NMSUtil.getAPI(name);
    }

    /**
     * The API the back end binds under this name, or null when it cannot be looked up. BE_HOST
     * becomes the primary BE host of LiteServerInfo.xml once the server has read it (on a BE or
     * COMBO, this host).
     */
    public static Remote getBEAPI(String name) {
        if (BEFEContext.getPrimaryBEHost() != null) {
            BE_HOST = BEFEContext.getPrimaryBEHost();
        }
        return NMSUtil.lookup(BE_HOST, name);
    }
}
