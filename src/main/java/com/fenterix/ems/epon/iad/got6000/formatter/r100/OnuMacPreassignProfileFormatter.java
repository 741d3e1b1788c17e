/*
 * Shows a MAC filter preassign profile reference as the profile's text when an index from 1 to 32
 * can be read back over SNMP, as a localized "Invalid" label for 0xffffffff, and as the raw number
 * otherwise.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuMacFilterPreassignProfTable;

public class OnuMacPreassignProfileFormatter extends SnmpFieldFormatter{
  /**
   * Constractor
   * @param anApplication
   */
  public OnuMacPreassignProfileFormatter(IApplication anApplication) {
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
    if(value!=null&&value>=1&&value<=32){
      // A new table bean is built on every call and keyed by the single index before retrieve.
      OnuMacFilterPreassignProfTable bean = new OnuMacFilterPreassignProfTable(fApplication.getSnmpProxy());
      bean.setOnuMacFilterPreassignProfileIndex((int)value.longValue());
      try {
        bean.retrieve();
        // A null name after retrieve is taken to mean there is no such profile, so the number is
        // shown; for example, 7 stays 7.
        if(bean.getOnuMacFilterPreassignProfileName()!=null){
          return bean.toString();
        }else{
          return value;
        }
      } catch (MibBeanException e) {
        // Errors only print a stack trace, and the method then continues to the checks below.
        e.printStackTrace();
      }
    }
    if(value!=null&&value==0xffffffffL){
      return fApplication.getActiveDeviceManager().getGuiComposer().getString("Invalid");
    }
    return value;
  }
}
