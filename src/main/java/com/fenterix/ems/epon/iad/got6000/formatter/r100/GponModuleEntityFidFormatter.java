/*
 * Turns a module entity id, stored either as an Integer or as a numeric String, into the display
 * text from GponModuleIndexUtil.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;

public class GponModuleEntityFidFormatter extends SnmpFieldFormatter{

	public GponModuleEntityFidFormatter(IApplication anApplication) {
		super(anApplication);
	}
	
	public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception {
		Object oid = MibBeanUtil.getSimpleProperty(aMibBean, aProperty); 
		Integer fid = null;
		// A value that is neither Integer nor String leaves fid null, and null is passed on to
		// format.
		if (oid instanceof Integer) {
			fid = (Integer)MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
		}
		if (oid instanceof String) {
			try {
				String sfid = (String)MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
				fid = Integer.parseInt(sfid);
			} catch (NumberFormatException ne) {
				return oid;
			}
		}
		return format(fid);
	}
	
	/**
	 * Static, so other code can format an id without a bean.
	 */
	public static String format(Integer fid) {
		return GponModuleIndexUtil.getModuleIndexDisplay(fid);
	}

}
