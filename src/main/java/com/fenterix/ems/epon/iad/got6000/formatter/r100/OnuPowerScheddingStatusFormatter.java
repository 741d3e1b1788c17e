/*
 * Turns a power scheduling status value into a comma-separated list of localized class labels. The
 * value is written as a 16-digit binary string, and each '1' digit is mapped by its position from
 * the left, so position 0 is the most significant of the 16 bits. Positions 0 to 8 have their own
 * labels, and every other set position adds the same reserved label.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.IGuiComposer;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class OnuPowerScheddingStatusFormatter extends SnmpFieldFormatter {
  /**
   * Instance of OnuPowerScheddingStatusFormatter. Call the super class
   * processing in here.
   *
   * @param anApplication the application
   */
  public OnuPowerScheddingStatusFormatter(IApplication anApplication) {
    super(anApplication);
  }

  public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception {
    String value = null;

    Long aOnuPowerScheddingStatus = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
    // A missing value is shown as null rather than as an empty string.
    if (aOnuPowerScheddingStatus == null) {
      return value;
    }

    String binaryString = Long.toBinaryString(aOnuPowerScheddingStatus);
    StringBuilder sb = new StringBuilder();
    // Left-pads with zeros to 16 digits, so 1 becomes fifteen zeros and then a 1, which lands at
    // position 15.
    int length = 16 - binaryString.length();
    for (int i = 0; i < length; i++) {
      sb.append("0");
    }
    binaryString = sb.append(binaryString).toString();

    sb.setLength(0);
    char datas[] = binaryString.toCharArray();
    for (int i = 0; i < datas.length; i++) {
      if (datas[i] == '1') {
        IGuiComposer guiComposer = fApplication.getActiveDeviceManager().getGuiComposer();
        // Position i counts from the left: 0x8000 sets position 0 (Data_class) and 0x4000 sets
        // position 1 (Voice_class).
        switch (i) {
          case 0: {
            sb.append(guiComposer.getString("Data_class")).append(",");
            break;
          }
          case 1: {
            sb.append(guiComposer.getString("Voice_class")).append(",");
            break;
          }
          case 2: {
            sb.append(guiComposer.getString("Video_overlay_class")).append(",");
            break;
          }
          case 3: {
            sb.append(guiComposer.getString("Video_return_class")).append(",");
            break;
          }
          case 4: {
            sb.append(guiComposer.getString("DSL_class")).append(",");
            break;
          }
          case 5: {
            sb.append(guiComposer.getString("ATM_class")).append(",");
            break;
          }
          case 6: {
            sb.append(guiComposer.getString("CES_class")).append(",");
            break;
          }
          case 7: {
            sb.append(guiComposer.getString("Frame_class")).append(",");
            break;
          }
          case 8: {
            sb.append(guiComposer.getString("SONET_class")).append(",");
            break;
          }
          // Positions 9 to 15, which value 1 reaches, all add the same reserved label, so two such
          // bits repeat it.
          default:
            sb.append(guiComposer.getString("Reserved and set to 0")).append(",");
        }
      }
    }
    // With no bit set, as with value 0, the padded string of sixteen zeros is shown.
    if (sb.length() == 0) {
      value = binaryString;
    } else {
      // Removes the trailing comma; 0x8001 yields the Data_class label, a comma, and then the
      // reserved label.
      sb.deleteCharAt(sb.length() - 1);
      value = sb.toString();
    }
    return value;
  }
}
