/*
 * Lists the voice signalling protocols an ONT supports from the low three bits of an OctetString's
 * first byte. Bit 0 gives SIP, bit 1 H.248 and bit 2 MGCP, joined by commas, or "none" when no bit
 * is set.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

/**
 * Description: Ont Available Signal Protocol Formatter
 * <p>
 * 
 */
public class GponOntAvaSigProtocolFormatter extends SnmpFieldFormatter {
	/**
	 * Constructor
	 * 
	 * @param anApplication
	 *            Application instance.
	 */
	public GponOntAvaSigProtocolFormatter(IApplication anApplication) {
		super(anApplication);
	}

	/**
	 * Format the signal protocol bits of an OctetString to display string.
	 * 
	 * @param aMibBean
	 *            SnmpMibBean
	 * @param aProperty
	 *            String
	 * @return String
	 */
	public String format(SnmpMibBean aMibBean, String aProperty) {
		String value = null;
		byte[] aOntAvaSigProtocolArray = (byte[]) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
		// A negative byte is sign-extended and gives a 64-character binary string, but its low
		// bits stay the same. toBinaryString(0) is "0", so length is at least 1 and the bit0 test
		// needs no bounds check.
		Long aOntAvaSigProtocol = (long) aOntAvaSigProtocolArray[0];
		String binary = Long.toBinaryString(aOntAvaSigProtocol);
		StringBuilder sb = new StringBuilder();
		int length = binary.length();
		// bit0
		if (binary.charAt(length - 1) == '1')
			sb.append(fApplication.getActiveDeviceManager().getGuiComposer().getString("sip"))
					.append(",");
		// bit1
		if (length - 2 >= 0 && binary.charAt(length - 2) == '1')
			sb.append(fApplication.getActiveDeviceManager().getGuiComposer().getString("h-248"))
					.append(",");
		// bit2
		if (length - 3 >= 0 && binary.charAt(length - 3) == '1')
			sb.append(fApplication.getActiveDeviceManager().getGuiComposer().getString("mgcp"))
					.append(",");
		// Example: 5 gives "101", so bits 0 and 2 are set and the result is "sip,mgcp" once the
		// last comma is removed. The comma is trimmed only in the else branch.
		if (sb.length() == 0) {
			sb.append(fApplication.getActiveDeviceManager().getGuiComposer().getString("none"))
					.append(",");
		} else
			sb.deleteCharAt(sb.length() - 1);

		value = sb.toString();
		return value;

	}

}
