package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuPBitsUpTrfClfPfileTableBean;

/**
 * ONU Trf Clf profile view field formatter.
 */
public class OnuPBitsUpTrfClfProfileFormatter extends SnmpFieldFormatter {
  /**
   * Constractor
   * @param anApplication
   */
  public OnuPBitsUpTrfClfProfileFormatter(IApplication anApplication) {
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
    // Indexes 1..256 are looked up with the second table index fixed at 0. There is no "Invalid"
    // mapping here, so 0xffffffff shows as a number.
    if (value != null && value >= 1 && value <= 256) {
      OnuPBitsUpTrfClfPfileTableBean bean = new OnuPBitsUpTrfClfPfileTableBean(fApplication.
          getSnmpProxy());
      bean.setOnuPBitsUpTrfClfPfileIndex1((int) value.longValue());
      bean.setOnuPBitsUpTrfClfPfileIndex2(0);
      try {
        bean.retrieve();
        // unknown
        if (bean.getOnuPBitsUpTrfClfPfileName() == null) {
          return value;
        } else {
          return bean.toString();
        }
      } catch (MibBeanException e) {
        // A failed retrieve is only printed, and the raw value is returned below.
        e.printStackTrace();
      }
    }
    return value;
  }
}
