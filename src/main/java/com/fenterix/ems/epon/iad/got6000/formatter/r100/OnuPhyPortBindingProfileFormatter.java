package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuPhyPortBindProfileTableBean;

public class OnuPhyPortBindingProfileFormatter extends SnmpFieldFormatter {
  /**
   * Instance of OnuPhyPortBindingProfileFormatter. Call the super class
   * processing in here.
   *
   * @param anApplication the application
   */
  public OnuPhyPortBindingProfileFormatter(IApplication anApplication) {
    super(anApplication);
  }

  /**
   * Format the value as the phy port binding profile name. Values outside
   * 1..128 give null.
   *
   * @param aMibBean a mib bean object
   * @param aProperty a value about the view field which will be displayed
   */
  public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception {
    Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
    // Unlike the other profile formatters, a null or out-of-range value gives null, not the raw
    // number.
    if (value != null && value >= 1 && value <= 128) {
      return getPhyPortBindingProfileName(value);
    }
    return null;
  }

  /**
   * Get the onuPhyPortBindProfileName
   *
   * @param index the value of onuPhyPortBindProfileIndex1
   * @return the profile name, or the index when it can't be found
   */
  private String getPhyPortBindingProfileName(long index) {
    // The name is preset to the index text, so a failed retrieve still returns the index, as a
    // String rather than a Long.
    String name = String.valueOf(index);
    OnuPhyPortBindProfileTableBean bean = new OnuPhyPortBindProfileTableBean(fApplication
        .getSnmpProxy());
    bean.setOnuPhyPortProfileIndex1((int) index);
    // The second table index is always 1 here, while other two-index profile tables in this
    // package use 0.
    bean.setOnuPhyPortProfileIndex2(1);
    try {
      bean.retrieve();
      // found the name ,should return it.
      if (bean.getOnuPhyPortBindProfileName() != null) {
        name = bean.toString();

        // not found, return the index
      } else {
        name = String.valueOf(index);
      }
    } catch (MibBeanException e) {
      e.printStackTrace();
    }
    return name;
  }
}
