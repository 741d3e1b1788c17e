package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class OnuSecurityCapabilityFormatter extends SnmpFieldFormatter {
  public OnuSecurityCapabilityFormatter(IApplication anApplication) {
    super(anApplication);
  }

  /**
   * format the value to display
   * 
   * @param aMibBean the snmp mib bean of the property
   * @param aProperty query property
   * @return display value
   */
  public String format(SnmpMibBean aMibBean, String aProperty) {
    String value = null;

    Long key = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
    // 2 is AES, other values from 1 to 255 are reserved
    if (key == null) {
      value = "";
    } else if (2 == key) {
      value = fApplication.getGlobalStringMap().getString("AES");
    }else if(key >0 &&key<256){
    	 value = fApplication.getGlobalStringMap().getString("Reserved");
    }
    else {
      // 0, negative values and values of 256 or more show as the plain number.
      value = key.toString();
    }
    return value;
  }
}
