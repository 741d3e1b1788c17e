/*
 * Shows a multicast subscriber profile reference as the profile's text when an index from 1 to 128
 * can be read back over SNMP, and as the raw number otherwise; no value gets a special label.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuMcSubscriberProfileTable;

public class OnuMcSubscriberProfileFormatter extends SnmpFieldFormatter {
  /**
   * Constractor
   * @param anApplication
   */
  public OnuMcSubscriberProfileFormatter(IApplication anApplication) {
    super(anApplication);
  }

  /**
   * format the value to display
   * @param aMibBean the model of window
   * @param aProperty the mib field
   * @return the indentify string
   * @throws Exception
   */
  public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception {
    Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
    if (value != null && value >= 1 && value <= 128) {
      OnuMcSubscriberProfileTable bean = new OnuMcSubscriberProfileTable(fApplication.
          getSnmpProxy());
      bean.setOnuMcSubscriberProfileIndex((int) value.longValue());
      try {
        bean.retrieve();
        // unknown
        if (bean.getOnuMcSubscriberProfileIndex() == null) {
          return value;
        } else {
          return bean.toString();
        }
      } catch (MibBeanException e) {
        // A retrieve failure is printed, and the raw index, such as 5, is returned.
        e.printStackTrace();
      }
    }
    return value;
  }
}
