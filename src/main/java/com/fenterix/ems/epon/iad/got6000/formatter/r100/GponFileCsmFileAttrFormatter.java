/*
 * Shows the first attribute byte of a file entry as one localized word. Bit 0 gives "writable",
 * otherwise bit 1 gives "hide", otherwise "folder".
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class GponFileCsmFileAttrFormatter extends SnmpFieldFormatter{

	public GponFileCsmFileAttrFormatter(IApplication anApplication) {
		super(anApplication);
	}
	public String format(SnmpMibBean aMibBean, String aProperty) throws Exception{
		byte[] fileAttr = (byte[])MibBeanUtil.getSimpleProperty(aMibBean,aProperty);
		if(fileAttr!=null&&fileAttr.length>0)
		{
			// Bit 0 is tested first, so 0x03 reads as writable. A null or empty array returns
			// null.
			if((fileAttr[0]&1)==1)
			{
				return fApplication.getActiveDeviceManager().getGuiComposer().getString("writable");
			}
			else if((fileAttr[0]&2)==2)
			{
				return fApplication.getActiveDeviceManager().getGuiComposer().getString("hide");				
			}
			else
			{
				return fApplication.getActiveDeviceManager().getGuiComposer().getString("folder");
			}
		}
		else
			return null;
	}

}
