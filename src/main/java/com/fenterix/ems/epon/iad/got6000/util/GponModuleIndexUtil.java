package com.fenterix.ems.epon.iad.got6000.util;

/**
 * The module (board) index of the GOT6000 MIB: the fid carries the slot in bits 8 to 15 and the
 * sub-unit (port) in bits 0 to 7, e.g. slot 3 is fid 768 (0x300) and fid 773 is slot 3, unit 5.
 */
public class GponModuleIndexUtil {
    /** The board specs, in the order GeponInventoryProvider maps them to board types. */
    public static final String[] moduleDefine = {"T1CardCSM1A", "T1CardGPM1A", "T1CardPOW1A", "T1CardFAN1A",
            "T1CardPCU", "T1CardGEM1A", "T1CardXGM1A", "T1CardBKP1A"};

    private static final String CARD_PREFIX = "T1Card";

    public static int getSlotID888(int aFid) {
        // The mask limits the slot to 0–255, e.g. 773 gives 3.
        return (aFid >> 8) & 0xff;
    }

    public static int getPortID888(int aFid) {
        return aFid & 0xff;
    }

    /** The slot of a board fid, e.g. "3" for 768; "" for none. */
    public static String getModuleIndexDisplay(Integer aFid) {
        if (aFid == null) {
            return "";
        }
        return String.valueOf(getSlotID888(aFid.intValue()));
    }

    /** The fid of a slot given as getModuleIndexDisplay shows it. */
    public static int getModuleIndex(String aDisplay) {
        // The unit bits are zero, e.g. "3" gives 768.
        return Integer.parseInt(aDisplay.trim()) << 8;
    }

    /** A physical module fid as "slot/unit", e.g. "3/5" for 773; "" for none. */
    public static String getModuleIndexDisplay2(Integer aFid) {
        if (aFid == null) {
            return "";
        }
        return getSlotID888(aFid.intValue()) + "/" + getPortID888(aFid.intValue());
    }

    /** A port fid as "slot/port" with ports counted from 1, e.g. "3/1" for 768. */
    public static String getPortIndexDisplay(int aFid) {
        // Unit 0 is shown as port 1.
        return getSlotID888(aFid) + "/" + (getPortID888(aFid) + 1);
    }

    /** The fid of a port given as getPortIndexDisplay shows it. */
    public static int getPortIndex(String aDisplay) {
        String[] parts = aDisplay.trim().split("/");
        // The port must be at least 1, since "3/0" ORs -1 and gives -1 for the whole fid. A
        // missing "/" throws.
        return (Integer.parseInt(parts[0].trim()) << 8) | (Integer.parseInt(parts[1].trim()) - 1);
    }

    /** The board name shown for a spec id, e.g. "GPLB1V" for "T1CardGPLB1V"; "" for none. */
    public static String getDisplayByModule(String aSpecId) {
        if (aSpecId == null) {
            return "";
        }
        String spec = aSpecId.trim();
        // The prefix match ignores case, e.g. "t1cardGPM1A" gives "GPM1A".
        if (spec.regionMatches(true, 0, CARD_PREFIX, 0, CARD_PREFIX.length())) {
            return spec.substring(CARD_PREFIX.length());
        }
        return spec;
    }
}
