package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class OnuImageInstance0VersionFormatter extends SnmpFieldFormatter {
  /**
   * Constructor
   * @param anApplication
   */
  public OnuImageInstance0VersionFormatter(IApplication anApplication) {
    super(anApplication);
  }

  /**
   * format the value to display
   * @param aMibBean the snmp mib bean of the property
   * @param aProperty query property
   * @return the byte array as a string
   */
  public String format(SnmpMibBean aMibBean, String aProperty) {
    byte[] aOnuImageInstance0Version = (byte[])MibBeanUtil.
        getSimpleProperty(aMibBean, aProperty);

    // Decodes every byte with the platform default charset, so any zero padding stays in the
    // string.
    return new String(aOnuImageInstance0Version);
  }
}
