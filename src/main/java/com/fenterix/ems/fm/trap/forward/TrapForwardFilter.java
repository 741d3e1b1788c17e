/*
 * Holds one trap-forwarding rule (a target number, a name, sets of source IP addresses and
 * severities, and whether events are forwarded) and decides for each alarm whether it passes. The
 * IP and severity sets are Hashtables mapping each string to itself, filled by splitting
 * comma-separated text, either through the individual setters or all at once through
 * setProperties. getProperties turns the rule into flat string properties under the KEY_
 * constants, and setProperties reads the same keys back. isNeedSend reads the current sets on
 * every call, so setter changes take effect on the next check.
 */
package com.fenterix.ems.fm.trap.forward;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

public class TrapForwardFilter implements Serializable
{
  private int targetNo;
  private String name;
  /**
   * Keys and values are the same address string; "*" matches any source and a leading "!" marks an
   * excluded address.
   */
  private Hashtable ipAddressList = new Hashtable();
  private Hashtable severityList = new Hashtable();
  private boolean isInlcudeEvent;

  //define a predefine properties in order to make filter GUI to be easy to implement
  public final static String KEY_IncludeEvent= "includeEvent";
  public final static String KEY_IpAddress =  "ipAddress";
  public final static String KEY_Severity = "severity";
  public final static String KEY_Name = "name";
  public final static String KEY_Target = "target";

  /**
   * Joins the values of each set with commas and trims the trailing comma, so an empty set gives
   * an empty string; the order follows Hashtable enumeration, not insertion.
   */
  public Properties getProperties()
  {
    //convert filter info to properties
    Properties prop = new Properties();
    String allIP = "";
    for (Enumeration en = ipAddressList.elements();en.hasMoreElements(); )
    {
      String onIp = (String)en.nextElement();
      allIP += onIp+",";
    }
    if(allIP.endsWith(","))
    {
      allIP = allIP.substring(0,allIP.length()-1);
    }
    prop.setProperty(KEY_IpAddress,allIP);

    String allSeverity = "";
    for (Enumeration en1 = severityList.elements();en1.hasMoreElements(); )
    {
      String onSev = (String)en1.nextElement();
      allSeverity += onSev+",";
    }
    if(allSeverity.endsWith(","))
    {
      allSeverity = allSeverity.substring(0,allSeverity.length()-1);
    }
    prop.setProperty(KEY_Severity,allSeverity);

    prop.setProperty(KEY_Name, name);
    prop.setProperty(KEY_Target, String.valueOf(targetNo));

    prop.setProperty(KEY_IncludeEvent, String.valueOf(isInlcudeEvent));

    return prop;
  }

  /**
   * Replaces both sets with fresh tables rather than clearing the ones earlier returned by the
   * getters. A missing or non-numeric target leaves targetNo unchanged, a missing includeEvent
   * reads as false, and a missing name sets name to null.
   */
  public void setProperties(Properties newProp)
  {
    Properties prop = newProp;
    String strTarget = prop.getProperty(KEY_Target);
    if(strTarget!= null)
    {
      try
      {
        targetNo = Integer.parseInt(strTarget);
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }
    String strEvent = prop.getProperty(KEY_IncludeEvent);
    isInlcudeEvent = (strEvent!= null&&strEvent.equalsIgnoreCase("true"));
    name = prop.getProperty(KEY_Name);

    ipAddressList = new Hashtable();
    String ipList = prop.getProperty(KEY_IpAddress);
    if(ipList != null)
    {
      // StringTokenizer skips empty tokens, so "a,,b" yields a and b, and a repeated entry
      // collapses to one key.
      StringTokenizer st = new StringTokenizer(ipList, ",");
      while(st.hasMoreElements())
      {
        String eachIP = (String)st.nextElement();
        ipAddressList.put(eachIP,eachIP);
      }
    }

    severityList = new Hashtable();
    String sevList = prop.getProperty(KEY_Severity);
    if(sevList != null)
    {
      StringTokenizer st = new StringTokenizer(sevList, ",");
      while(st.hasMoreElements())
      {
        String eachSeverity = (String)st.nextElement();
        severityList.put(eachSeverity,eachSeverity);
      }
    }
  }

  public int getTargetNo()
  {
    return targetNo;
  }
  public void setTargetNo(int filterNo)
  {
    this.targetNo = filterNo;
  }

  public String getName()
  {
    return name;
  }
  public void setName(String name)
  {
    this.name = name;
  }
  public Hashtable getIpAddressList()
  {
    return ipAddressList;
  }
  /**
   * Clears the existing table in place, so a table obtained earlier from getIpAddressList sees the
   * change; null leaves it empty.
   */
  public void setIpAddressList(String strIpAddressList)
  {
    this.ipAddressList.clear();

    if(strIpAddressList==null)
    {
      //take no operation to set null object, prevent null pointer
      return;
    }
    StringTokenizer st = new StringTokenizer(strIpAddressList, ",");
    while(st.hasMoreElements())
     {
      String one = (String) st.nextElement();
      ipAddressList.put(one, one);
     }

  }

   public Hashtable getSeverity()
   {
     return severityList;
   }

   public void setSeverity(String strSeverityList)
   {
     this.severityList.clear();

     if(strSeverityList==null)
     {
       //take no operation to set null object,prevent null pointer
       return;
     }
     StringTokenizer st = new StringTokenizer(strSeverityList, ",");
     while(st.hasMoreElements())
      {
       String one = (String) st.nextElement();
       severityList.put(one, one);
      }
   }
   public boolean isIncludeEvent()
   {
     return isInlcudeEvent;
   }
   public void setIncludeEvent(boolean includeEvent)
   {
     isInlcudeEvent = includeEvent;
   }

  /**
   * Builds text such as ip=[*],severity=[!3],event, and an empty set shows as [].
   */
  public String toDescription()
  {
    String strDesc = "ip=[";
    for(Enumeration en = ipAddressList.keys();en.hasMoreElements();)
    {
      strDesc+=en.nextElement()+",";
    }
    if(strDesc.endsWith(","))
    {
      strDesc = strDesc.substring(0,strDesc.length()-1);
    }
    strDesc+="]";

    strDesc+=",severity=[";
    for(Enumeration en = severityList.keys();en.hasMoreElements();)
    {
      strDesc+=en.nextElement()+",";
    }
    if(strDesc.endsWith(","))
    {
      strDesc = strDesc.substring(0,strDesc.length()-1);
    }
    strDesc+="]";

    strDesc+=","+(isInlcudeEvent?"event":"no event");

    return strDesc;
  }
  /**
   * A trap for which isAlarmOrEvent is false passes only when events are included, and it skips
   * the severity check.
   */
  public boolean isNeedSend(AlarmModel alarm)
  {
    boolean result = false;
    if(alarm.isAlarmOrEvent()||this.isIncludeEvent())
    {
       // If one of these conditions evaluate "false", the complete condition evaluates "false"
       //first check ip
      String sourceIP = alarm.getIpAddress();
      Hashtable filterIPList = this.getIpAddressList();
      // an excluding rule (the window's exclude: "!" before each address) takes every other source
      boolean exclude = !filterIPList.isEmpty() && ((String)filterIPList.keys().nextElement()).startsWith("!");
      if(filterIPList.containsKey("*")||filterIPList.containsKey(sourceIP)||(exclude && !filterIPList.containsKey("!"+sourceIP)) )
      {
        result = true;

        if(result)
        {
          if(alarm.isAlarmOrEvent())
          {
            //judge severity
            String alarmSeverity = String.valueOf(alarm.getSeverity());
            Hashtable severityList = this.getSeverity();
            // an excluding rule ("!" before each severity) takes every other severity
            boolean excludeSeverity = !severityList.isEmpty() && ((String)severityList.keys().nextElement()).startsWith("!");
            // With {"!3"}, severity 3 is dropped and 5 is kept; with {"2","3"}, only 2 and 3 stay;
            // an empty severity list drops every alarm.
            if(excludeSeverity ? severityList.containsKey("!"+alarmSeverity) : !severityList.containsKey("*") && !severityList.containsKey(alarmSeverity))
            {
              result = false;
            }
          }
        }
      }
    }
    return result;
  }
}
