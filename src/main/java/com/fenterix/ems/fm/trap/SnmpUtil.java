/*
 * Static SNMP helpers for the trap pipeline: decode raw trap bytes into SnmpPDU objects, rewrite
 * v2c notifications into v1 form, read varbinds into a table, convert hex strings and octet
 * date-times, load filter definitions from XML, and build SnmpTarget objects from per-NE
 * parameters for alarm-clear SET requests. The helpers share no state beyond the log file path.
 * Decoding and conversion methods log failures and return null, -1 or a partial result instead of
 * throwing, so callers must check what comes back. The clear methods instead throw
 * AlarmOperationException when the SET reply is null.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.common.util.XMLDataReader;
import com.fenterix.ems.common.util.XMLNode;
import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.snmp.beans.SnmpTarget;
import com.fenterix.snmp.sas.DefaultProtocolDataUnit;
import com.fenterix.snmp.snmp2.SnmpMessage;
import com.fenterix.snmp.snmp2.SnmpOID;
import com.fenterix.snmp.snmp2.SnmpPDU;
import com.fenterix.snmp.snmp2.SnmpVarBind;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class SnmpUtil {
   public static String sLogFile = "logs/SnmpUtil.txt";

   /**
    * Renders bytes as two-digit lowercase hex, each followed by a space, twenty per line.
    * byteColumn counts the octets on the current line, and a newline goes in before the 21st, 41st
    * and so on. Example: {0x0A, 0xFF} gives "0a ff ".
    */
   public static String printOctets(byte[] octets) {
      StringBuffer sbuffBuffer = new StringBuffer();
      byte byteColumn = 0;
      byte columnsPerLine = 20;
      int intOctetLength = octets.length;

      for(int intOctetCounter = 0; intOctetCounter < intOctetLength; ++intOctetCounter) {
         if(byteColumn++ > 19) {
            byteColumn = 1;
            sbuffBuffer.append("\n");
         }

         String sHexaDecimal = Integer.toString(byteToInt(octets[intOctetCounter]), 16);
         if(sHexaDecimal.length() < 2) {
            sHexaDecimal = "0" + sHexaDecimal;
         }

         sbuffBuffer.append(sHexaDecimal + " ");
      }

      return sbuffBuffer.toString();
   }

   /**
    * Masks to the unsigned range 0 to 255, so (byte)-1 becomes 255 instead of -1.
    */
   public static int byteToInt(byte b) {
      return b & 255;
   }

   /**
    * Decodes one SNMP message and tags it with the sender's address and port. Failures are logged,
    * and the PDU assigned so far is returned, which is null if the message could not be built.
    */
   public static SnmpPDU getPDUFromBytes(byte[] trapByte, String ipAddress, int port) {
      SnmpPDU pdu = null;

      try {
         SnmpMessage msg = new SnmpMessage(trapByte);
         pdu = msg.getPDU();
         pdu.decode();
         pdu.setDNSLookup(false);
         pdu.setRemoteHost(ipAddress);
         pdu.setRemotePort(port);
      } catch (Exception e) {
         NmsLog.error(sLogFile, "getPDUFromBytes(), exp:" + NMSUtil.getExceptionString(e));
      }

      return pdu;
   }

   /**
    * Converts a hex string two characters at a time after lowercasing. An odd trailing character
    * is dropped, and an empty string gives an empty array. Example: "0A1f" gives {0x0a, 0x1f}.
    */
   public static byte[] getByteFromOctets(String octetStr) {
      octetStr = octetStr.toLowerCase();
      int slen = octetStr.length();
      int blen = slen / 2;
      byte[] bArray = new byte[blen];

      for(int i = 0; i < blen; ++i) {
         char c1 = octetStr.charAt(2 * i);
         char c2 = octetStr.charAt(2 * i + 1);
         bArray[i] = getByteOfStr(c1, c2);
      }

      return bArray;
   }

   /**
    * Characters at or above 'a' count as a to f (10 to 15), and anything else is taken as a
    * decimal digit by subtracting '0'. The nibbles combine as high*16+low, and the cast wraps
    * values above 127, so 'f','f' gives 255, stored as -1.
    */
   public static byte getByteOfStr(char c1, char c2) {
      byte result = 0;
      int i1;
      if(c1 >= 97) {
         i1 = c1 - 97 + 10;
      } else {
         i1 = c1 - 48;
      }

      int i2;
      if(c2 >= 97) {
         i2 = c2 - 97 + 10;
      } else {
         i2 = c2 - 48;
      }

      int ret = i1 * 16 + i2;
      result = (byte)ret;
      return result;
   }

   /**
    * Emits one key=value line per varbind in Hashtable order, which need not match the PDU's
    * varbind order.
    */
   public static String printPdu(SnmpPDU pdu) {
      String ret = "";
      Hashtable var = getPduVarHash(pdu);
      Enumeration e = var.keys();

      while(e.hasMoreElements()) {
         String key = (String)e.nextElement();
         String val = (String)var.get(key);
         ret = ret + key + "=" + val + "\n";
      }

      return ret;
   }

   /**
    * Keys are trimmed OID strings and values the trimmed variable text; when an OID repeats, the
    * later varbind overwrites the earlier one.
    */
   public static Hashtable getPduVarHash(SnmpPDU pdu) {
      Hashtable var = new Hashtable(10);
      Vector all = pdu.getVariableBindings();

      for(int i = 0; i < all.size(); ++i) {
         SnmpVarBind varbind = (SnmpVarBind)all.elementAt(i);
         String objkey = varbind.getObjectID().toString().trim();
         String objval = varbind.getVariable().toString().trim();
         var.put(objkey, objval);
      }

      return var;
   }

   /**
    * Each root child whose node type is 1 becomes one TrapFilterWrapper configured from its
    * attributes. An exception is logged, and the filters collected before it are returned,
    * possibly none.
    */
   public static Vector loadTrapFilters(String filterFile) {
      Vector v = new Vector();

      try {
         XMLDataReader xmler = new XMLDataReader(filterFile, false);
         Vector childNodes = xmler.getRootChildNodes();
         if(childNodes != null && childNodes.size() > 0) {
            for(int i = 0; i < childNodes.size(); ++i) {
               XMLNode node = (XMLNode)childNodes.elementAt(i);
               if(node.getNodeType() == 1) {
                  TrapFilterWrapper wrapper = new TrapFilterWrapper();
                  Hashtable attList = node.getAttributeList();
                  Properties prop = FMUtil.getProperties(attList);
                  wrapper.setProperties(prop);
                  v.add(wrapper);
                  NmsLog.debug(sLogFile, "loadTrapFilters(), adding trap filter:" + wrapper.getFilterName());
               }
            }
         }
      } catch (Exception e) {
         NmsLog.error(sLogFile, "Exception loading trap filter from file:" + filterFile);
      }

      return v;
   }

   /**
    * Event generator files share the trap filter layout and load into the same wrapper type.
    */
   public static Vector loadEventGenerators(String fileName) {
      return loadTrapFilters(fileName);
   }

   /**
    * Same loader, for alarm generator files.
    */
   public static Vector loadAlarmGenerators(String fileName) {
      return loadTrapFilters(fileName);
   }

   /**
    * Does nothing unless FMUtil.clearNeAlarm is set. Otherwise it sends one SET of three columns,
    * all at row index 1, to the NE's target: value "4", the sequence number, and an action id of
    * the target host and sequence number joined by "_" (host H with seqNo 42 gives "H_42"). A null
    * reply is logged and raised as AlarmOperationException with code 1.
    */
   public static void clearG3NeAlarm(String neId, long seqNo) throws AlarmOperationException, Exception {
      NmsLog.debug(sLogFile, "clearG3NeAlarm(), neId=" + neId + "; seqNo=" + seqNo);
      if(FMUtil.clearNeAlarm) {
         SnmpTarget target = getSnmpTargetForSet(neId);
         String ipAddr = target.getTargetHost();
         String[] oidList = new String[3];
         String[] values = new String[3];
         String id = "1";
         // oidList and values are paired by position, so their order must stay in step.
         oidList[0] = FMConstant.CLEAR_ACTION_ROWSTATUS + "." + id;
         oidList[1] = FMConstant.CLEAR_ACTION_SEQNO + "." + id;
         oidList[2] = FMConstant.CLEAR_ACTION_ACTIONID + "." + id;
         values[0] = "4";
         values[1] = seqNo + "";
         values[2] = ipAddr + "_" + seqNo;
         target.setObjectIDList(oidList);
         String[] re = target.snmpSetList(values);
         if(re == null) {
            NmsLog.error(sLogFile, "Snmp Set error:" + target.getErrorString());
            throw new AlarmOperationException(1, "snmp return null, agent Ip is : " + ipAddr);
         }
      }

   }

   /**
    * Same flow as clearG3NeAlarm, but with a single column, CLEAR_SEQNO_NO, set to the sequence
    * number without a row index.
    */
   public static void clearMSwitchNEAlarm(String neId, long seqNo) throws AlarmOperationException, Exception {
      NmsLog.debug(sLogFile, "clearMSwitchNEAlarm(), neId=" + neId + "; seqNo=" + seqNo);
      if(FMUtil.clearNeAlarm) {
         SnmpTarget target = getSnmpTargetForSet(neId);
         String ipAddr = target.getTargetHost();
         String[] oidList = new String[1];
         String[] values = new String[1];
         oidList[0] = FMConstant.CLEAR_SEQNO_NO;
         values[0] = seqNo + "";
         target.setObjectIDList(oidList);
         String[] re = target.snmpSetList(values);
         if(re == null) {
            NmsLog.error(sLogFile, "Snmp Set error:" + target.getErrorString());
            throw new AlarmOperationException(1, "snmp return null, agent Ip is : " + ipAddr);
         }
      }

   }

   /**
    * Reads varbind 1 as the trap OID and strips a trailing ".0" from it. The last component then
    * becomes the specific type and the rest the enterprise: "1.2.3.4.0" gives enterprise 1.2.3 and
    * specific type 4. The PDU is modified in place and returned, and any exception, such as a
    * non-numeric last component, yields null.
    */
   public static SnmpPDU changeToV1(SnmpPDU pdu) {
      NmsLog.debug(sLogFile, "get v2 trap pdu");

      try {
         SnmpVarBind sysUpTimeVar = pdu.getVariableBinding(0);
         SnmpVarBind trapOIDVar = pdu.getVariableBinding(1);
         String temp = trapOIDVar.getVariable().toString();
         NmsLog.error(sLogFile, " TrapOID :" + temp);
         String sIszero = temp.substring(temp.lastIndexOf(".") + 1, temp.length());
         String sTrapOid;
         if(sIszero.equals("0")) {
            sTrapOid = temp.substring(0, temp.lastIndexOf("."));
         } else {
            sTrapOid = temp;
         }

         String enterprise = sTrapOid.substring(0, sTrapOid.lastIndexOf("."));
         String specifictype = sTrapOid.substring(sTrapOid.lastIndexOf(".") + 1, sTrapOid.length());
         NmsLog.debug(sLogFile, "received v2 notification, TrapOID :" + sTrapOid + "; enterprise:" + enterprise + " ; specifitype:" + specifictype);
         pdu.setEnterprise(new SnmpOID(enterprise));
         pdu.setSpecificType(Integer.parseInt(specifictype));
         String agentAddress = pdu.getRemoteHost();
         // The sender's host is resolved to set the agent address; an empty host or an
         // unresolvable name falls back to pdu.getAddress().
         if(agentAddress != null && !agentAddress.equals("")) {
            try {
               InetAddress addr = InetAddress.getByName(agentAddress);
               pdu.setAgentAddress(addr);
            } catch (UnknownHostException e) {
               pdu.setAgentAddress(pdu.getAddress());
               NmsLog.error(sLogFile, "unkown agent address receive from agent:" + pdu.toString());
            }
         } else {
            pdu.setAgentAddress(pdu.getAddress());
         }

         // Both calls remove index 0 because the list shifts: the first drops varbind 0, and the
         // second drops what was varbind 1. A following varbind whose OID equals AGENT_ADDRESS is
         // dropped too.
         pdu.removeVariableBinding(0);
         pdu.removeVariableBinding(0);
         if(pdu.getVariableBindings().size() > 0 && pdu.getObjectID(0).toString().trim().equalsIgnoreCase(FMConstant.AGENT_ADDRESS)) {
            pdu.removeVariableBinding(0);
         }

         // Version 0 is the code getSnmpTargetForSet uses for "v1".
         pdu.setTrapType(6);
         pdu.setCommand((byte)-92);
         pdu.setVersion(0);
         return pdu;
      } catch (Exception e) {
         NmsLog.error(sLogFile, " exception in change pdu from v2c to v1" + NMSUtil.getExceptionString(e));
         return null;
      }
   }

   /**
    * Reads seven bytes: a two-byte big-endian year, then month, day, hour, minute and second. Each
    * hi*16+lo nibble sum equals the unsigned byte, so a month byte of 0x0C gives 12 and the
    * results match getLongFromDataTimeByte2. The unpadded year-month-day hour:minute:second text
    * is parsed with FMUtil.getDateFormat(). Fewer than seven bytes or a parse failure is logged
    * and returns -1, while a time later than now is logged but still returned.
    */
   public static long getLongFromDataTimeByte(byte[] datetime) {
      long time = -1L;

      try {
         long curTime = System.currentTimeMillis();
         int iYear = (datetime[0] >>> 4 & 15) * 16 * 16 * 16 + (datetime[0] & 15) * 16 * 16 + (datetime[1] >>> 4 & 15) * 16 + (datetime[1] & 15);
         int iMonth = (datetime[2] >>> 4 & 15) * 16 + (datetime[2] & 15);
         int iDay = (datetime[3] >>> 4 & 15) * 16 + (datetime[3] & 15);
         int iHour = (datetime[4] >>> 4 & 15) * 16 + (datetime[4] & 15);
         int iMinute = (datetime[5] >>> 4 & 15) * 16 + (datetime[5] & 15);
         int iSecond = (datetime[6] >>> 4 & 15) * 16 + (datetime[6] & 15);
         String sOccurTime = iYear + "-" + iMonth + "-" + iDay + " " + iHour + ":" + iMinute + ":" + iSecond;
         NmsLog.debug(sLogFile, "getLongFromDataTimeByte(), Time string is" + sOccurTime);
         SimpleDateFormat sdf = FMUtil.getDateFormat();
         Date dNotificationTime = sdf.parse(sOccurTime);
         time = dNotificationTime.getTime();
         if(time > curTime) {
            NmsLog.error(sLogFile, "****NE time is error****, it is larger than nms system time, parse time string=" + sOccurTime + ", original octect string is:" + printOctets(datetime));
         }
      } catch (Exception e) {
         NmsLog.error(sLogFile, "translate occur time Exception:" + e);
         NmsLog.error(sLogFile, "time octct string are:" + printOctets(datetime));
      }

      return time;
   }

   /**
    * Same layout and result as getLongFromDataTimeByte, reading each field with byteToInt; the
    * year is byte0*256+byte1, so 0x01 and 0x02 give 258.
    */
   public static long getLongFromDataTimeByte2(byte[] datetime) {
      long time = -1L;

      try {
         long curTime = System.currentTimeMillis();
         int iYear = byteToInt(datetime[0]) * 16 * 16 + byteToInt(datetime[1]);
         int iMonth = byteToInt(datetime[2]);
         int iDay = byteToInt(datetime[3]);
         int iHour = byteToInt(datetime[4]);
         int iMinute = byteToInt(datetime[5]);
         int iSecond = byteToInt(datetime[6]);
         String sOccurTime = iYear + "-" + iMonth + "-" + iDay + " " + iHour + ":" + iMinute + ":" + iSecond;
         NmsLog.debug(sLogFile, "getLongFromDataTimeByte2(), Time string is" + sOccurTime);
         SimpleDateFormat sdf = FMUtil.getDateFormat();
         Date dNotificationTime = sdf.parse(sOccurTime);
         time = dNotificationTime.getTime();
         if(time > curTime) {
            NmsLog.error(sLogFile, "****NE time is error****, it is larger than nms system time, parse time string=" + sOccurTime + ", original octect string is:" + printOctets(datetime));
         }
      } catch (Exception e) {
         NmsLog.error(sLogFile, "translate occur time Exception:" + e);
         NmsLog.error(sLogFile, "time octct string are:" + printOctets(datetime));
      }

      return time;
   }

   /**
    * Same decoding as getPDUFromBytes, with the bytes, host and port taken from the data unit. On
    * an exception, the partly set result is returned, or null if the message itself could not be
    * built.
    */
   public static SnmpPDU getSnmpPDU(DefaultProtocolDataUnit pdu) {
      SnmpPDU snmpPdu = null;

      try {
         SnmpMessage snmpMesg = new SnmpMessage(pdu.getData());
         snmpPdu = snmpMesg.getPDU();
         snmpPdu.decode();
         snmpPdu.setDNSLookup(false);
         snmpPdu.setRemoteHost(pdu.getHostAddress());
         snmpPdu.setRemotePort(pdu.getRemotePort());
      } catch (Exception e) {
         NmsLog.error(sLogFile, "Exception caught in TrapInput while converting the received trap into SnmpPDU object. " + NMSUtil.getExceptionString(e));
      }

      return snmpPdu;
   }

   /**
    * Builds a target from the NE's IP and SNMP properties. The defaults are GETCOMMUNITY public,
    * WRITECOMMUNITY private, SNMPPORT 161 and SNMPVERSION v2c. A non-numeric port falls back to
    * 161, and version "v1" maps to 0 while any other value maps to 1.
    */
   public static SnmpTarget getSnmpTargetForSet(String neId) {
      String ipAddr = FMUtil.getFault2TopoInf().getIpByNeId(neId);
      Properties prop = FMUtil.getFault2TopoInf().getSnmpPara(neId);
      SnmpTarget target = new SnmpTarget();
      target.setTargetHost(ipAddr);
      String snmpCommunity = prop.getProperty("GETCOMMUNITY", "public");
      target.setCommunity(snmpCommunity);
      snmpCommunity = prop.getProperty("WRITECOMMUNITY", "private");
      target.setWriteCommunity(snmpCommunity);
      int snmpSetPort = 161;

      try {
         String sPort = prop.getProperty("SNMPPORT", "161");
         snmpSetPort = Integer.parseInt(sPort);
      } catch (Exception ex) {
      }

      target.setTargetPort(snmpSetPort);
      int snmpVersion = 1;

      try {
         String sVersion = prop.getProperty("SNMPVERSION", "v2c");
         if(sVersion.equals("v2c")) {
            snmpVersion = 1;
         } else if(sVersion.equals("v1")) {
            snmpVersion = 0;
         }
      } catch (Exception ex) {
      }

      target.setSnmpVersion(snmpVersion);
      return target;
   }

   /**
    * Builds exactly the same target as getSnmpTargetForSet, including the write community.
    */
   public static SnmpTarget getSnmpTargetForGet(String neId) {
      String ipAddr = FMUtil.getFault2TopoInf().getIpByNeId(neId);
      Properties prop = FMUtil.getFault2TopoInf().getSnmpPara(neId);
      SnmpTarget target = new SnmpTarget();
      target.setTargetHost(ipAddr);
      String snmpCommunity = prop.getProperty("GETCOMMUNITY", "public");
      target.setCommunity(snmpCommunity);
      snmpCommunity = prop.getProperty("WRITECOMMUNITY", "private");
      target.setWriteCommunity(snmpCommunity);
      int snmpPort = 161;

      try {
         String sPort = prop.getProperty("SNMPPORT", "161");
         snmpPort = Integer.parseInt(sPort);
      } catch (Exception ex) {
      }

      target.setTargetPort(snmpPort);
      int snmpVersion = 1;

      try {
         String sVersion = prop.getProperty("SNMPVERSION", "v2c");
         if(sVersion.equals("v2c")) {
            snmpVersion = 1;
         } else if(sVersion.equals("v1")) {
            snmpVersion = 0;
         }
      } catch (Exception ex) {
      }

      target.setSnmpVersion(snmpVersion);
      return target;
   }
}
