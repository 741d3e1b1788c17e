/*
 * Shows an IP host bind profile reference as the profile's text when an index from 1 to 128 can be
 * read back over SNMP, and as the raw number otherwise.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuIpHostBindProfileTable;

public class OnuIpHostBindProfileFormatter extends SnmpFieldFormatter {
  /**
   * Constractor
   * @param anApplication
   */
  public OnuIpHostBindProfileFormatter(IApplication anApplication) {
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
      // A new table bean is built on every call and keyed only by the index, so each displayed
      // value costs one SNMP retrieve.
      OnuIpHostBindProfileTable bean = new OnuIpHostBindProfileTable(fApplication.getSnmpProxy());
      bean.setOnuIphostBindProfileIndex1((int) value.longValue());
      try {
        bean.retrieve();

        // unknown
        if (bean.getOnuIphostBindProfileName() == null) {
          return value;
        } else {
          return bean.toString();
        }
      } catch (MibBeanException e) {
        // A failed retrieve is only printed; control falls through and the raw index is shown.
        e.printStackTrace();
      }
    }
    return value;
  }
}
