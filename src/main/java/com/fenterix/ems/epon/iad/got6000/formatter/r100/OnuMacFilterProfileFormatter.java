/*
 * Shows a MAC filter profile reference as the profile's text when an index from 1 to 1024 resolves
 * over SNMP, as a localized "Invalid" label for 0xffffffff, and as the raw number otherwise.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuMacFilterProfTableMB;

public class OnuMacFilterProfileFormatter extends SnmpFieldFormatter {
  /**
   * Constractor
   * @param anApplication
   */
  public OnuMacFilterProfileFormatter(IApplication anApplication) {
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
    if (value != null && value >= 1 && value <= 1024) {
      OnuMacFilterProfTableMB bean = new OnuMacFilterProfTableMB(fApplication.getSnmpProxy());
      bean.setOnuMacFilterProfIndex1((int) value.longValue());
      // The second index is fixed at 0, so only the entry with sub-index 0 of each profile is
      // looked up.
      bean.setOnuMacFilterProfIndex2(0);
      try {
        bean.retrieve();
        // not found
        if (bean.getOnuMacFilterProfileName() != null) {
          return bean.toString();

        } else {
          return value;
        }
      } catch (MibBeanException e) {
        // Retrieve errors are printed and fall through to the checks below, which return the raw
        // value.
        e.printStackTrace();
      }
    }
    // 0xffffffff (all 32 bits set, 4294967295) is outside 1..1024, so it never reaches the lookup
    // and is handled here.
    if (value != null && value == 0xffffffffL) {
      return fApplication.getActiveDeviceManager().getGuiComposer().getString("Invalid");
    }
    return value;
  }
}
