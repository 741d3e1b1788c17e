/*
 * Converts a VoIP password between a zero-padded 32-byte array and a string. Bytes are read up to
 * the first zero byte, and a string is written one byte per character.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class OnuPotsUniCfgOnuVoIPPasswordFormatter extends SnmpFieldFormatter {
  public OnuPotsUniCfgOnuVoIPPasswordFormatter(IApplication anApplication) {
    super(anApplication);
  }

  public String format(SnmpMibBean aMibBean, String aProperty) {
    byte[] aOnuPotsUniCfgOnuVoIPPassword = (byte[]) MibBeanUtil.getSimpleProperty(aMibBean,
        aProperty);
    return byteToString(aOnuPotsUniCfgOnuVoIPPassword);

  }

  public static String format(byte[] aOnuPotsUniCfgOnuVoIPPassword) {
    return byteToString(aOnuPotsUniCfgOnuVoIPPassword);
  }

  public static byte[] format(String aOnuPotsUniCfgOnuVoIPPassword) {
    // Characters past the 32nd are dropped, and each char keeps only its low 8 bits; "abc" gives
    // bytes 97, 98 and 99, then 29 zeros.
    byte[] value = new byte[32];
    byte b = 0;
    for (int j = 0; j < value.length; j++) {
      if (j < aOnuPotsUniCfgOnuVoIPPassword.length())
        value[j] = (byte) aOnuPotsUniCfgOnuVoIPPassword.charAt(j);
      else
        value[j] = b;
    }
    return value;
  }

  private static String byteToString(byte[] abyteArray) {
    StringBuilder sb = new StringBuilder();
    // Reading stops at the first zero byte, so padding never shows; an array with no zero byte is
    // read in full.
    for (int i = 0; i < abyteArray.length; i++)
      if (0 != abyteArray[i])
        sb.append((char) abyteArray[i]);
      else
        break;

    return sb.toString();
  }
}
