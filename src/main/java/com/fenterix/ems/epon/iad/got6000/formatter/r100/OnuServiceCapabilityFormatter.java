/*
 * Shows a service capability bit mask as its service names joined by '|', testing only the four
 * lowest bits; the names are fixed text, not localized.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class OnuServiceCapabilityFormatter extends SnmpFieldFormatter {
  public OnuServiceCapabilityFormatter(IApplication anApplication){
    super(anApplication);
  }

  public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception{
    Long value = (Long)MibBeanUtil.getSimpleProperty(aMibBean,aProperty);
    if(value!=null){
      int i=value.intValue();
      StringBuffer sb=new StringBuffer();
      // Every later name is added with a leading '|', so a value lacking bit 0, such as 0x0A,
      // builds "|VoIP|IPTV".
      if((i&0x01)!=0){
        sb.append("Data");
      }
      if((i&0x02)!=0){
        sb.append("|VoIP");
      }
      if((i&0x04)!=0){
        sb.append("|1:M Mapping");
      }
      if((i&0x08)!=0){
        sb.append("|IPTV");
      }
      // Strips that leading '|', turning "|VoIP|IPTV" into "VoIP|IPTV". Value 0 gives an empty
      // string, and null stays null.
      if(sb.length()>0&&sb.charAt(0)=='|'){
        return sb.substring(1);
      }else{
        return sb.toString();
      }
    }
    return value;
  }
}
