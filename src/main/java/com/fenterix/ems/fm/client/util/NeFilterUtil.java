/*
 * Packs alarm-filter settings for a network element into int bitmasks and reads them back. Two
 * encodings sit side by side: the get/set Severity and Type bit methods treat a cleared bit as
 * true, while getSevirityInt, getTypeInt and the ifFilter methods set and test bits counting up
 * from bit 0. doesItSupportFilter and getFilterIds return fixed answers without using their
 * address argument.
 */
package com.fenterix.ems.fm.client.util;

import java.util.Vector;

public class NeFilterUtil
{
	public static boolean getSeverityBit(int iInt, int severity)
	{

		// Severity n maps to bit 5 - n, so severity 1 reads bit 4 and severity 4 reads bit 1; a
		// cleared bit returns true, the same bit setSeverityBit clears.
		int temp = iInt >> (5 - severity);
		int temp2 = temp & 1;
		if (temp2 == 1)
		{
			return false;
		}
		else
		{
			return true;
		}

	}

	public static boolean getTypeBit(int iType, int type)
	{

		// Type n reads bit n directly, matching the bits setTypeBit clears for types 2, 3, 4, 10
		// and 11.
		int temp = iType >> type;
		int temp2 = temp & 1;
		if (temp2 == 1)
		{
			return false;
		}
		else
		{
			return true;
		}

	}

	public static int setSeverityBit(int iInt, int severity)
	{
		// Starting from all ones makes any severity outside 1 to 4 return iInt unchanged;
		// setSeverityBit(0x1F, 2) clears bit 3 and gives 0x17.
		int mask = -1;
		if (severity == 1)
		{
			mask = 0xFFFFFFEF;
		}
		else if (severity == 2)
		{
			mask = 0xFFFFFFF7;
		}
		else if (severity == 3)
		{
			mask = 0xFFFFFFFB;
		}
		else if (severity == 4)
		{
			mask = 0xFFFFFFFD;
		}
		return iInt & mask;
	}

	public static int setTypeBit(int iInt, int type)
	{

		// Unlisted types keep mask -1 and leave iInt unchanged; setTypeBit(0xFFF, 10) clears bit
		// 10 and gives 0xBFF.
		int mask = -1;
		if (type == 2)
		{
			mask = 0xFFFFFFFB;
		}
		else if (type == 3)
		{
			mask = 0xFFFFFFF7;
		}
		else if (type == 4)
		{
			mask = 0xFFFFFFEF;
		}
		else if (type == 10)
		{
			mask = 0xFFFFFBFF;
		}
		else if (type == 11)
		{
			mask = 0xFFFFF7FF;
		}
		return iInt & mask;
	}

	public static boolean doesItSupportFilter(String ipAddr)
	{
		//filtering is always reported as supported
		return true;
	}

	public static Vector getFilterIds(String ipAddr)
	{
		// A new empty Vector is built on each call, so no state is shared between callers.
		return new Vector();
	}

	/*bit 0 Critical, bit 1 Major, bit 2 Minor, bit 3 Warning*/
	public static int getSevirityInt(boolean bCritical, boolean bMajor, boolean bMinor, boolean bWarning)
	{
		// Major and warning alone give 2 + 8 = 10; no flags give 0.
		int retSeverity = 0;
		if (bCritical)
		{
			retSeverity++;
		}
		if (bMajor)
		{
			retSeverity = retSeverity + (1 << 1);
		}
		if (bMinor)
		{
			retSeverity = retSeverity + (1 << 2);
		}
		if (bWarning)
		{
			retSeverity = retSeverity + (1 << 3);
		}
		return retSeverity;
	}

	public static int getTypeInt(boolean b1,
	                             boolean b2,
	                             boolean b3,
	                             boolean b4,
	                             boolean b5)
	{
		// b1 to b5 set bits 0 to 4 in order, so all five give 31.
		int retType = 0;
		if (b1)
		{
			retType++;
		}
		if (b2)
		{
			retType = retType + (1 << 1);
		}
		if (b3)
		{
			retType = retType + (1 << 2);
		}
		if (b4)
		{
			retType = retType + (1 << 3);
		}
		if (b5)
		{
			retType = retType + (1 << 4);
		}
		return retType;
	}

	public static boolean ifFilterCritical(int severity)
	{
		// Reads bit 0, the bit getSevirityInt sets for bCritical; the following methods read bits
		// 1 to 4 the same way for both masks.
		if ((severity & 1) != 0)
		{
			return true;
		}
		return false;
	}

	public static boolean ifFilterMajor(int severity)
	{
		if ((severity & (1 << 1)) != 0)
		{
			return true;
		}
		return false;
	}

	public static boolean ifFilterMinor(int severity)
	{
		if ((severity & (1 << 2)) != 0)
		{
			return true;
		}
		return false;
	}

	public static boolean ifFilterWarning(int severity)
	{
		if ((severity & (1 << 3)) != 0)
		{
			return true;
		}
		return false;
	}

	public static boolean ifFilterCommunication(int type)
	{
		if ((type & 1) != 0)
		{
			return true;
		}
		return false;
	}

	public static boolean ifFilterEquitment(int type)
	{
		if ((type &  (1 << 1)) != 0)
		{
			return true;
		}
		return false;
	}

	public static boolean ifFilterQOS(int type)
	{
		if ((type & (1 << 2)) != 0)
		{
			return true;
		}
		return false;
	}

	public static boolean ifFilterProcessingErr(int type)
	{
		if ((type & (1 << 3)) != 0)
		{
			return true;
		}
		return false;
	}

	public static boolean ifFilterEnvironment(int type)
	{
		if ((type & (1 << 4)) != 0)
		{
			return true;
		}
		return false;
	}

	private static String severityOid = ".1.3.6.1.4.1.40476.2.3.2.2.3.1.0";
	private static String typeOid = ".1.3.6.1.4.1.40476.2.3.2.2.3.2.0";

}
