package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuPriQMapfileTable;

public class OnuPriQMapProfileFormatter extends SnmpFieldFormatter {
  /**
   * Constractor
   * @param anApplication
   */
  public OnuPriQMapProfileFormatter(IApplication anApplication) {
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
      OnuPriQMapfileTable bean = new OnuPriQMapfileTable(fApplication.getSnmpProxy());
      bean.setOnuPriQMapfileIndex((int) value.longValue());
      try {
        bean.retrieve();
        // not found
        if (bean.getOnuPriQMapfileName() == null) {
          return value;
        } else {
          return bean.toString();
        }
      } catch (MibBeanException e) {
        e.printStackTrace();
      }
    }
    return value;
  }
}
