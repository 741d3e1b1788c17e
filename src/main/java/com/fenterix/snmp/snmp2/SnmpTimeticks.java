/*
 * Wraps library timeticks values in the fields inherited from SnmpUnsignedInt. It also parses a
 * readable uptime string back into a tick count.
 */
package com.fenterix.snmp.snmp2;

/**
 * The TestAPI wrapper class for the thirdparty's SnmpTimeticks class.
 * 
 */
public class SnmpTimeticks extends SnmpUnsignedInt {
	public SnmpTimeticks(long tick) {
		adventnetUnsignedInt = new com.adventnet.snmp.snmp2.SnmpTimeticks(tick);
		wrappedObject = adventnetUnsignedInt;
	}

	public SnmpTimeticks(com.adventnet.snmp.snmp2.SnmpTimeticks adventnetVar) {
		adventnetUnsignedInt = adventnetVar;
		wrappedObject = adventnetUnsignedInt;
	}

	public String toShortString() {
		// This cast holds because both constructors store a library SnmpTimeticks.
		return ((com.adventnet.snmp.snmp2.SnmpTimeticks) adventnetUnsignedInt).toShortString();
	}

	public String toString() {
		return adventnetUnsignedInt.toString();
	}

	public static SnmpTimeticks convertTime(String timeStr) throws DefaultSnmpException {
		long tempTime;
		try {
			// Expects "D days, H:MM:SS.hh" and builds hundredths of a second field by field. For
			// example, "1 days, 2:03:04.05" gives 1*24+2=26, then 26*60+3=1563, then
			// 1563*60+4=93784, then 93784*100+5=9378405. A missing separator, non-digit text or
			// null input raises an exception, which is caught below.
			tempTime = Long.parseLong(timeStr.substring(0, timeStr.indexOf(" days, ")));
			tempTime *= 24;
			tempTime += Long.parseLong(timeStr.substring(timeStr.indexOf(", ") + 2, timeStr.indexOf(":")));
			tempTime *= 60;
			tempTime += Long.parseLong(timeStr.substring(timeStr.indexOf(":") + 1, timeStr.lastIndexOf(":")));
			tempTime *= 60;
			tempTime += Long.parseLong(timeStr.substring(timeStr.lastIndexOf(":") + 1, timeStr.indexOf(".")));
			tempTime *= 100;
			tempTime += Long.parseLong(timeStr.substring(timeStr.lastIndexOf(".") + 1, timeStr.length()));
		} catch (Exception e) {
			e.printStackTrace();
			throw new DefaultSnmpException("Error: Invalid Timetick: \"" + timeStr + "\". Exception: " + e.toString());
		}
		return new SnmpTimeticks(tempTime);
	}

}
