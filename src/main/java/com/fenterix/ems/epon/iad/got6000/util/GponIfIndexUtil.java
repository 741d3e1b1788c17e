package com.fenterix.ems.epon.iad.got6000.util;

/**
 * Interface indexes (ifIndex) of the GOT6000 and their display names.
 */
public class GponIfIndexUtil {
    /** The fixed ifIndex of the loopback interface (as GponIfIpAddrCfgIfIndexFormatter names it). */
    private static final int LOOPBACK_IF_INDEX = 538446336;
    /** The fixed ifIndex of the outband (management) interface, 256 above the loopback. */
    private static final int OUTBAND_IF_INDEX = 538446592;

    /**
     * The display name of a line-card slot (1 to 16): its number, which
     * PortBitMapUtil.displayLocMapping4Vlan reads back.
     */
    public static String slotId2DisplayName(int aSlot) {
        return String.valueOf(aSlot);
    }

    public static boolean isLoopbackInterface(Integer anIfIndex) {
        return anIfIndex != null && anIfIndex.intValue() == LOOPBACK_IF_INDEX;
    }

    public static boolean isOutbandInterface(Integer anIfIndex) {
        return anIfIndex != null && anIfIndex.intValue() == OUTBAND_IF_INDEX;
    }
}
