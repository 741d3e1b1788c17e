/*
 * Shows a multicast operation profile reference as the profile's text when an index from 1 to 256
 * can be read back over SNMP, as a localized "Invalid" label for 0xffffffff, and as the raw number
 * otherwise.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuMulticastOperProfTable;

public class OnuMulticastOperProfileFormatter extends SnmpFieldFormatter {
  /**
   * Constractor
   * @param anApplication
   */
  public OnuMulticastOperProfileFormatter(IApplication anApplication) {
    super(anApplication);
  }

  /**
   * format the value to display
   * @param aMibBean the model of window
   * @param aProperty the mib field
   * @return the identify string
   * @throws Exception
   */
  public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception {
    Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
    if (value != null && value >= 1 && value <= 256) {
      OnuMulticastOperProfTable bean = new OnuMulticastOperProfTable(fApplication.getSnmpProxy());
      // intValue is exact here because the range check above limits the value to 1..256.
      bean.setOnuMulticastOperProfileIndex(value.intValue());
      try {
        bean.retrieve();

        // not found
        if (bean.getOnuMulticastOperProfileName() == null) {
          return value;
        } else {
          return bean.toString();
        }
      } catch (MibBeanException e) {
        // Errors are printed and fall through to the checks below, so the raw value is shown.
        e.printStackTrace();
      }
    }
    // 0xffffffff (4294967295) fails the range check above, so it only ever lands here.
    if (value != null && value == 0xffffffffL) {
      return fApplication.getActiveDeviceManager().getGuiComposer().getString("Invalid");
    }
    return value;
  }
}
