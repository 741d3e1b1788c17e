package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

/**
 * Description: GponLacpActorAdminModeFormatter
 * <p>
 * 
 */
public class GponLacpActorAdminModeFormatter extends SnmpFieldFormatter {

	/**
	 * Constructor
	 * 
	 * @param anApplication
	 *            Application instance.
	 */
	public GponLacpActorAdminModeFormatter(IApplication anApplication) {
		super(anApplication);
	}

	/**
	 * Format the LACP actor admin mode bits to display string
	 * 
	 * @param aMibBean
	 *            SnmpMibBean
	 * @param aProperty
	 *            String
	 * @return Object
	 * @throws Exception
	 *             Exception
	 */
	public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception {

		byte[] value = (byte[]) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
		return lacpActorAdminModeToStringArray(value);
	}

	/**
	 * Only bts[0] is read. Bit 7 maps to key "lacpActorAdminMode_bit0" and bit 0 to "_bit7". For
	 * example, 0xA0 gives the bit0 and bit2 labels joined by " | ".
	 */
	public String lacpActorAdminModeToStringArray(byte[] bts) {
		StringBuilder builder = new StringBuilder();
		for (int i = 7; i >= 0; i--) {
			// For i = 7 the cast yields -128. Both operands sign-extend the same way, so the
			// top-bit test still holds.
			byte tmpb = (byte) (1 << i);
			if ((bts[0] & tmpb) == tmpb) {
				builder.append(getString("lacpActorAdminMode_bit" + (7 - i)) + " | ");
			}
		}

		// Drops the trailing " | ". With no bits set the builder is empty and "" is returned.
		return builder.substring(0, builder.length() > 1 ? builder.length() - 3 : 0);
	}

	public String getString(String id) {
		return fApplication.getActiveDeviceManager().getGuiComposer().getString(id);
	}
}
