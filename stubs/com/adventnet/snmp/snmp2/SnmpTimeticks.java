/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpTimeticks of the AdventNet SNMP API (commercial, not
 * served by any registry): TimeTicks (hundredths of a second, org.snmp4j TimeTicks), shown as
 * "D days, H:MM:SS.cc".
 */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.TimeTicks;

public class SnmpTimeticks extends SnmpUnsignedInt {

    public SnmpTimeticks(long ticks) {
        super(new TimeTicks(ticks));
    }

    public String toString() {
        long t = longValue();
        return String.format("%d days, %d:%02d:%02d.%02d", t / 8640000, t / 360000 % 24, t / 6000 % 60, t / 100 % 60, t % 100);
    }

    /** "H:MM:SS" with the days counted into the hours. */
    public String toShortString() {
        long t = longValue();
        return String.format("%d:%02d:%02d", t / 360000, t / 6000 % 60, t / 100 % 60);
    }
}
