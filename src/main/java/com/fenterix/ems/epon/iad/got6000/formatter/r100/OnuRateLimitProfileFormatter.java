/*
 * Shows a rate limit profile reference as the profile's text when an index from 1 to 512 can be
 * read back over SNMP, as a localized "Invalid" label for 0xffffffff, and as the raw number
 * otherwise.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuRateLimitProfTable;

public class OnuRateLimitProfileFormatter extends SnmpFieldFormatter {
  /**
   * Constractor
   * @param anApplication
   */
  public OnuRateLimitProfileFormatter(IApplication anApplication) {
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
    if (value != null && value >= 1 && value <= 512) {
      // A new table bean is built on every call and keyed by the single index, so each displayed
      // value costs one SNMP retrieve.
      OnuRateLimitProfTable bean = new OnuRateLimitProfTable(fApplication.getSnmpProxy());
      bean.setOnuRateLimitProfIndex((int) value.longValue());
      try {
        bean.retrieve();
        // found
        if (bean.getOnuRateLimitProfName() != null) {
          return bean.toString();
        }
        // not found
        else {
          return value;
        }
      } catch (MibBeanException e) {
        // A failed retrieve is only printed; control falls through to the checks below.
        e.printStackTrace();
      }
    }
    // 0xffffffff (4294967295) is outside 1..512, so it skips the lookup and gets the label here.
    if (value != null && value == 0xffffffffL) {
      return fApplication.getActiveDeviceManager().getGuiComposer().getString("Invalid");
    }
    return value;
  }
}
