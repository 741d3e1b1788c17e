package com.fenterix.ems.epon.iad.got6000.util;

import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponCsmVlanTable;

import java.util.Arrays;
import java.util.Vector;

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

    /** The display name of a slot given by its number as text, e.g. "3". */
    public static String slotId2DisplayName(String aSlot) {
        return slotId2DisplayName(Integer.parseInt(aSlot.trim()));
    }

    public static boolean isLoopbackInterface(Integer anIfIndex) {
        return anIfIndex != null && anIfIndex.intValue() == LOOPBACK_IF_INDEX;
    }

    public static boolean isOutbandInterface(Integer anIfIndex) {
        return anIfIndex != null && anIfIndex.intValue() == OUTBAND_IF_INDEX;
    }

    /**
     * The VLAN ids configured on the device (gponCsmVlanTable); empty when it cannot be read.
     */
    public static Vector getAllVids(ISnmpProxy aSnmpProxy) {
        Integer[] ids = new GponCsmVlanTable(aSnmpProxy).getAllVlanId();
        return ids == null ? new Vector() : new Vector(Arrays.asList(ids));
    }
}
