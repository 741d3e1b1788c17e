/*
 * Replaces a VLAN configuration profile index held in an SNMP bean property with the text of the
 * matching profile row. format reads the index as an Integer and skips values outside 1..128. For
 * the rest it loads a VlanConfigProfileTable row over the application's SNMP proxy and returns its
 * toString() when the row's profile name is non-null; otherwise it returns the original value.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.VlanConfigProfileTable;

public class VlanCfgProfileFormatter extends SnmpFieldFormatter {

  public VlanCfgProfileFormatter(IApplication anApplication) {
    super(anApplication);
  }

  public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception {
    Integer vlanConfigProffIndex = null;
    int vlanIndex = 0;
    VlanConfigProfileTable vlanConfigProfileTable = null;

    // The property is cast to Integer, not Long. A null, 0 or 129 is returned as is without
    // querying the device.
    vlanConfigProffIndex = (Integer) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);

    if (vlanConfigProffIndex == null
        || vlanConfigProffIndex.intValue() < 1
        || vlanConfigProffIndex.intValue() > 128) {
      return vlanConfigProffIndex;
    } else {
      vlanIndex = vlanConfigProffIndex.intValue();
    }

    vlanConfigProfileTable = new VlanConfigProfileTable(fApplication.getSnmpProxy());
    vlanConfigProfileTable.setVlanConfigProffIndex(vlanIndex);
    try {
      vlanConfigProfileTable.retrieve();
      if (vlanConfigProfileTable.getVlanConfigProfileName() != null)
        return vlanConfigProfileTable.toString();
    } catch (MibBeanException e) {
      // A failed retrieve is only printed, and control falls through to return the raw index.
      e.printStackTrace();
    }

    return vlanConfigProffIndex;

  }
}
