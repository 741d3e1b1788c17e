/*
 * Turns port bitmaps into "GE" names or "slot/port" text, maps VLAN slot positions to labels and
 * back, and reads or sets single bits in a byte. The bitmap readers walk the bytes in array order
 * and the bits from j = 7 down to 0, so ports come out in ascending order. The two display methods
 * treat byte i as slot i + 1. No method keeps state.
 */
package com.fenterix.ems.epon.iad.got6000.util;

import java.util.ArrayList;
import java.util.List;

public class PortBitMapUtil
{

    /**
     * Numbers ports from 0 across the whole array, most significant bit first: bit j of byte i
     * becomes "GE" + (8*i + 7 - j). For example, {0x81, 0x40} gives [GE0, GE7, GE9], and an empty
     * array gives an empty list.
     */
    public static List getGEPortListFromBitMapValue(byte[] portBytes)
    {
        List portList = new ArrayList();

        String s = "GE";

        for (int i = 0; i < portBytes.length; i++)
        {
            for (int j = 7; j >= 0; j--)
            {
                int mask = 8 * i + (7 - j);
                if (0 != (portBytes[i] & (1 << j)))
                {
                    portList.add(s + mask);
                }
            }
        }

        return portList;
    }

    /**
     * Bit j is port 8 - j, so the most significant bit is port 1; 0xA0 in byte 0 lists ports 1 and
     * 3 of the first slot. A bitmap with no set bit returns "".
     */
    public static String getGEPortDisplayFromBitMapValue(byte[] portArray)
    {
        String s = "";
        for (int i = 0; i < portArray.length; i++)
        {
            String slot = GponIfIndexUtil.slotId2DisplayName(i + 1);

            for (int j = 7; j >= 0; j--)
            {
                if (0 != (portArray[i] & (1 << j)))
                {
                    s += slot + "/" + (8 - j) + ",";
                }
            }
        }

        return (s.length() > 1) ? s.substring(0, s.length() - 1) : s;
    }

    /**
     * Unlike the method above, bit (7 - j) is port 8 - j here, so the least significant bit is
     * port 1, and consecutive ports are folded into runs. For slot label S, 0x07 gives "S/1-3",
     * 0x05 gives "S/1,S/3" and 0xC0 gives "S/7-8".
     */
    public static String getGEPortsFromBitMapValue(byte[] portArray)
    {
        String s = "";
        for (int i = 0; i < portArray.length; i++)
        {
            String slot = locDisplayMapping4Vlan(i + 1);

            // A trailing "-" in tmp marks an open run, and endBit holds the run's latest port once
            // it spans two or more ports; both start fresh for each byte.
            String tmp = "";

            int endBit = -1;

            for (int j = 7; j >= 0; j--)
            {
                int mask = 8 * i + (7 - j);

                if (0 != (portArray[i] & (1 << (7 - j))))
                {
                    if ((0 != j) && (!tmp.endsWith("-")))
                    {
                        tmp += slot + "/" + (8 - j) + "-";
                    }
                    else if ((0 != j) && (tmp.endsWith("-")))
                    {
                        endBit = 8 - j;
                    }

                    // Port 8 is the byte's last port, so it is written at once, either alone or as
                    // the end of the open run. The first append leaves a trailing ",", so the
                    // second test cannot also fire.
                    if ((0 == j) && (!tmp.endsWith("-")))
                    {
                        tmp += slot + "/" + (8 - j) + ",";
                    }

                    if ((0 == j) && (tmp.endsWith("-")))
                    {
                        tmp += (8 - j) + ",";
                    }
                }
                else
                {
                    // A clear bit closes any open run. A one-port run swaps its trailing "-" for
                    // ",", and a longer run gets the port before this bit, 8 - j - 1; for 0x07 the
                    // step at j = 4 appends 3.
                    if (tmp.endsWith("-"))
                    {
                        if (endBit == -1)
                        {
                            int loc = tmp.lastIndexOf("-");
                            int len = tmp.length();

                            tmp = tmp.substring(0, loc) + ",";
                        }

                        if (endBit != -1)
                        {
                            tmp += (8 - j - 1) + ",";
                            endBit = -1;
                        }

                    }
                }
            }

            if (tmp.endsWith(","))
            {
                s += tmp;
            }
        }

        return (s.length() > 1) ? s.substring(0, s.length() - 1) : s;
    }

    /**
     * Slots 1-16 use GponIfIndexUtil.slotId2DisplayName, 17-20 get fixed labels, and 21-24 all
     * give "Trunk". Any other value, including 0 and negatives, gives "CPU".
     */
    public static String locDisplayMapping4Vlan(int slotLoc)
    {
        if (slotLoc > 0 && slotLoc < 17)
        {
            return GponIfIndexUtil.slotId2DisplayName(slotLoc);
        }

        if (slotLoc == 17)
        {
            return "CSMA";
        }

        if (slotLoc == 18)
        {
            return "CSMB";
        }

        if (slotLoc == 19)
        {
            return "U1";
        }

        if (slotLoc == 20)
        {
            return "U2";
        }

        if (slotLoc == 21)
        {
            return "Trunk";
        }

        if (slotLoc == 22)
        {
            return "Trunk";
        }

        if (slotLoc == 23)
        {
            return "Trunk";
        }

        if (slotLoc == 24)
        {
            return "Trunk";
        }

        return "CPU";
    }

    /**
     * The fixed labels map back case-sensitively, and "Trunk" always yields 21 because the first
     * matching test returns. Other text goes to Integer.parseInt, which throws
     * NumberFormatException unless it is a decimal integer, and null throws NullPointerException.
     */
    public static int displayLocMapping4Vlan(String display)
    {
        if (display.equals("CSMA"))
        {
            return 17;
        }

        if (display.equals("CSMB"))
        {
            return 18;
        }

        if (display.equals("U1"))
        {
            return 19;
        }

        if (display.equals("U2"))
        {
            return 20;
        }

        if (display.equals("Trunk"))
        {
            return 21;
        }

        if (display.equals("Trunk"))
        {
            return 22;
        }

        if (display.equals("Trunk"))
        {
            return 23;
        }

        if (display.equals("Trunk"))
        {
            return 24;
        }

        if (display.equals("CPU"))
        {
            return 25;
        }

        return Integer.parseInt(display);
    }

    /**
     * Bit 0 is the least significant bit; b = 4 with pos = 2 gives true.
     */
    public static boolean getBitValue(byte b, byte pos)
    {
        if (((b >> pos) & 1) == 1)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * The compound assignments narrow the int result back to byte. Setting pos 1 in 4 gives 4 | 2
     * = 6, the value main prints.
     */
    public static byte setBitValue(byte b, byte pos, boolean value)
    {
        if (value)
        {
            b |= (1 << pos);
        }
        else
        {
            b &= (~(1 << pos));
        }

        return b;
    }

    public static void main(String args[])
    {
        System.out.println(setBitValue((byte) 4, (byte) 1, true));
    }
}
