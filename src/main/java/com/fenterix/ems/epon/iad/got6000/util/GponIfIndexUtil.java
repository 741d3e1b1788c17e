package com.fenterix.ems.epon.iad.got6000.util;

import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponCsmVlanTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponIfCfgTable;

import java.util.Arrays;
import java.util.Vector;

/**
 * Interface indexes (ifIndex) of the GOT6000 and their display names. An ifIndex is
 * 0x20000000 | kind << 19 | unit << 12 | number: kind 0 Ethernet (unit = slot, number = port,
 * shown "slot/port"), 1 Trunk (unit = trunk - 1, shown "Trunk n"), 2 SVI (number = VLAN id,
 * shown "VLAN n"), 3 the two fixed interfaces, loopback (538446336) and outband (538446592).
 */
public class GponIfIndexUtil {
    /** The fixed ifIndex of the loopback interface (as GponIfIpAddrCfgIfIndexFormatter names it). */
    private static final int LOOPBACK_IF_INDEX = 538446336;
    /** The fixed ifIndex of the outband (management) interface, 256 above the loopback. */
    private static final int OUTBAND_IF_INDEX = 538446592;

    /**
     * Only indexes with this top nibble (0x2) are decoded by getCfgIfIndexType.
     */
    private static final int IF_INDEX_BASE = 0x20000000;
    private static final int KIND_ETHERNET = 0;
    private static final int KIND_TRUNK = 1;
    private static final int KIND_SVI = 2;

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
        // The array is copied into a new Vector, so callers may change the result.
        return ids == null ? new Vector() : new Vector(Arrays.asList(ids));
    }

    private static int kind(int anIfIndex) {
        // Five kind bits from bit 19; they do not overlap the unit bits 12 to 18.
        return (anIfIndex >> 19) & 0x1F;
    }

    private static int unit(int anIfIndex) {
        // Seven unit bits, 0 to 127.
        return (anIfIndex & 0x0007F000) >> 12;
    }

    private static int number(int anIfIndex) {
        // Twelve number bits, 0 to 4095, which covers every VLAN id.
        return anIfIndex & 0xFFF;
    }

    private static int make(int aKind, int aUnit, int aNumber) {
        // Callers must keep the unit to 0–127 and the number to 0–4095, or they run into the next
        // field. For example, make(0, 3, 1) is 0x20003001, shown "3/1".
        return IF_INDEX_BASE | (aKind << 19) | (aUnit << 12) | aNumber;
    }

    /** The slot of an Ethernet interface. */
    public static int getSlotID(Integer anIfIndex) {
        // The kind is not checked, so for a trunk this gives the trunk field. A null index throws.
        return unit(anIfIndex.intValue());
    }

    /**
     * The kind of an interface: "Ethernet", "Trunk", "SVI", "Loopback", "Outband", or "" for an
     * index of no known kind.
     */
    public static String getCfgIfIndexType(int anIfIndex) {
        // The fixed indexes are checked before the base test and the kind switch.
        if (anIfIndex == LOOPBACK_IF_INDEX) {
            return "Loopback";
        }
        if (anIfIndex == OUTBAND_IF_INDEX) {
            return "Outband";
        }
        // Any index with another top nibble is of no known kind.
        if ((anIfIndex & 0xF0000000) != IF_INDEX_BASE) {
            return "";
        }
        switch (kind(anIfIndex)) {
            case KIND_ETHERNET:
                return "Ethernet";
            case KIND_TRUNK:
                return "Trunk";
            case KIND_SVI:
                return "SVI";
            default:
                return "";
        }
    }

    /**
     * The display name of an interface: "3/1" (Ethernet slot 3, port 1), "Trunk 2", "VLAN 10",
     * "Loopback", "Outband"; "" for none, the number itself for an index of no known kind.
     */
    public static String getCfgIfIndexDisplay(Integer anIfIndex) {
        if (anIfIndex == null) {
            return "";
        }
        int ifIndex = anIfIndex.intValue();
        String type = getCfgIfIndexType(ifIndex);
        if ("Ethernet".equals(type)) {
            return unit(ifIndex) + "/" + number(ifIndex);
        }
        if ("Trunk".equals(type)) {
            // The unit holds trunk - 1, e.g. unit 1 is shown "Trunk 2".
            return "Trunk " + (unit(ifIndex) + 1);
        }
        if ("SVI".equals(type)) {
            return "VLAN " + number(ifIndex);
        }
        if (type.length() > 0) {
            return type;
        }
        return String.valueOf(ifIndex);
    }

    /**
     * The ifIndex of an interface given by its display name (getCfgIfIndexDisplay) or by its bare
     * number, read as the given kind: "Ethernet" ("slot/port"), "Trunk" (trunk number), "SVI"
     * (VLAN id), "L3" (any layer 3 interface: "VLAN n", "Loopback", "Outband", or a VLAN id).
     */
    public static int getCfgIfIndex(String aDisplay, String aType) {
        // A null display throws.
        String display = aDisplay.trim();
        if ("Loopback".equalsIgnoreCase(display)) {
            return LOOPBACK_IF_INDEX;
        }
        if ("Outband".equalsIgnoreCase(display)) {
            return OUTBAND_IF_INDEX;
        }
        // A leading word ("Trunk", "VLAN") names the kind itself.
        int firstDigit = 0;
        // Everything before the first digit is the word. "Trunk 2" gives word "Trunk" and value
        // "2"; "3/1" gives an empty word.
        while (firstDigit < display.length() && !Character.isDigit(display.charAt(firstDigit))) {
            firstDigit++;
        }
        String word = display.substring(0, firstDigit).trim();
        String value = display.substring(firstDigit).trim();
        if ("Trunk".equalsIgnoreCase(word)) {
            aType = "Trunk";
        } else if ("VLAN".equalsIgnoreCase(word)) {
            aType = "SVI";
        }
        // The given type counts only when no word named a kind. "Ethernet" needs "slot/port", and
        // a missing "/" throws.
        if ("Ethernet".equals(aType)) {
            String[] parts = value.split("/");
            return make(KIND_ETHERNET, Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        }
        if ("Trunk".equals(aType)) {
            // Trunks are numbered from 1 in the display, so "Trunk 2" is stored as unit 1.
            return make(KIND_TRUNK, Integer.parseInt(value) - 1, 0);
        }
        // SVI, L3 and any other type end here, reading the value as a VLAN id. A non-numeric value
        // throws NumberFormatException.
        return make(KIND_SVI, 0, Integer.parseInt(value));
    }

    /** The display names of the device's interfaces of the given kinds (gponIfCfgTable). */
    private static Vector getPorts(ISnmpProxy aSnmpProxy, boolean withTrunks) {
        Vector ports = new Vector();
        Vector trunks = new Vector();
        Vector rows = new GponIfCfgTable(aSnmpProxy).retrieveAllName();
        // A null result from the table gives an empty list.
        for (int i = 0; rows != null && i < rows.size(); i++) {
            Integer ifIndex = ((GponIfCfgTable) rows.get(i)).getGponIfCfgIfIndex();
            String type = getCfgIfIndexType(ifIndex.intValue());
            if ("Ethernet".equals(type)) {
                ports.add(getCfgIfIndexDisplay(ifIndex));
            } else if (withTrunks && "Trunk".equals(type)) {
                trunks.add(getCfgIfIndexDisplay(ifIndex));
            }
        }
        // All trunks come after all Ethernet ports, each group in table order.
        ports.addAll(trunks);
        return ports;
    }

    /** The uplink (Ethernet) ports of the device, e.g. "17/1". */
    public static Vector getUplinkPorts(ISnmpProxy aSnmpProxy) {
        return getPorts(aSnmpProxy, false);
    }

    /** The uplink (GE) ports and then the trunks of the device. */
    public static Vector getAllTrunkAndGEPorts(ISnmpProxy aSnmpProxy) {
        return getPorts(aSnmpProxy, true);
    }

    /** The uplink ports and then the trunks of the device. */
    public static Vector getAllTrunkAndUplinkPorts(ISnmpProxy aSnmpProxy) {
        return getPorts(aSnmpProxy, true);
    }

    /** The ports that can be VLAN members: the Ethernet ports and the trunks. */
    public static Vector getAllPortsForVlan(ISnmpProxy aSnmpProxy) {
        return getPorts(aSnmpProxy, true);
    }
}
