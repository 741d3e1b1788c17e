/*
 * Singleton built at class loading that parses the server configuration node from PMConfMgr:
 * "capability" children yield report limits and flags, and "module" children fill a map from
 * module id to enabled. The getters return these parsed values unchanged. hasModule works
 * differently: it maps a module byte to a feature name and asks the CustomFeatureService found in
 * the local registry whether that feature is disabled for all NEs.
 */
package com.fenterix.inms.upm.server.common;

import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.util.UPMXmlNode;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.nms.custom.FeatureInfo;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.util.DBAccessUtil;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class PMConfManager
{
  /**
   * Created before featureMap is assigned further down, so the constructor and everything it calls
   * must not use featureMap or hasModule.
   */
  private static PMConfManager owner = new PMConfManager();
  private TreeMap moduleMap = new TreeMap();
  /**
   * These defaults stay in effect for any attribute the Report node omits.
   */
  private int maxCountForOnCommandReport = 20000;
  private int maxCountForAutoReport = 20000;
  private boolean reportPaging;
  private boolean credibility = true;
  private int reportPageSize = 100;
  private int maxConcurrentReport = 10;

  public int getMaxCountPerChart()
  {
    return maxCountPerChart;
  }

  private int maxCountPerChart = 20;

  /**
   * 12 is 0x0c, which featureMap maps to "pm_timezone".
   */
  final byte module_timezone = 12;

  public static PMConfManager getInstance()
  {
    return owner;
  }

  public boolean isGMTBasedMode()
  {
    return hasModule(module_timezone);
  }

  private PMConfManager()
  {
    UPMXmlNode node = PMConfMgr.getServerConfFile();
    Vector vectNode = node.getChildNodes();
    for (int i = 0; i < vectNode.size(); i++)
    {
      UPMXmlNode n = (UPMXmlNode) vectNode.get(i);
      // Nodes of type 4 are skipped at every level of this parsing.
      if (n.getNodeType() == 4)
        continue;
      if (n.getNodeName().equalsIgnoreCase("capability"))
        analyzeCapability(n);
      if (n.getNodeName().equalsIgnoreCase("module"))
        analyzeModule(n);
    }
  }

  private static Map featureMap = new HashMap();

  static
  {
    featureMap.put(new Byte((byte) 0x01), "pm_job_manage");
    featureMap.put(new Byte((byte) 0x02), "pm_template");
    featureMap.put(new Byte((byte) 0x03), "pm_report");
    featureMap.put(new Byte((byte) 0x04), "platform_tca_function");
    featureMap.put(new Byte((byte) 0x05), "platform_real_time_function");
    featureMap.put(new Byte((byte) 0x06), "pm_security");
    featureMap.put(new Byte((byte) 0x07), "pm_log");
    featureMap.put(new Byte((byte) 0x08), "pm_busy");
    featureMap.put(new Byte((byte) 0x09), "pm_cmi");
    featureMap.put(new Byte((byte) 0x0a), "pm_dataprofile");
    featureMap.put(new Byte((byte) 0x0b), "pm_groupobject");
    featureMap.put(new Byte((byte) 0x0c), "pm_timezone");
    featureMap.put(new Byte((byte) 0x0d), "pm_emscustomized_datasource");
    featureMap.put(new Byte((byte) 0x0e), "pm_ne_sync");
    featureMap.put(new Byte((byte) 0x0f), "pm_collector");
    featureMap.put(new Byte((byte) 0x10), "pm_advance_chart");
    featureMap.put(new Byte((byte) 0x11), "pm_cmo");
    featureMap.put(new Byte((byte) 0x12), "pm_tca_nelist");
  }

  /**
   * For a byte in featureMap the result is the negation of isAllNEDisable for its feature name;
   * every call, mapped or not, is written to the server log.
   */
  public boolean hasModule(byte module)
  {
    FeatureInfo featureInfo = (FeatureInfo) LiteContext.getLocalRepository().lookupObjectInRegistry("CustomFeatureService");
    boolean result = true;
    if (featureMap.get(new Byte(module)) != null)
    {
      result = !featureInfo.isAllNEDisable((String) featureMap.get(new Byte(module))); //true means enable
    }
    else
    {
      result = true; //If acceptable module is not defined in 'PMConfManager.featureMap', 'hasModule' will return true directly.
    }
    PMLog.logServer(new StringBuilder().append("hasModule: ").append(module).append(",")
        .append("feature name: ").append(featureMap.get(new Byte(module))).append(",")
        .append("result:").append(result).toString());
    return result;
  }

  private void analyzeModule(UPMXmlNode n)
  {
    Vector vectNode = n.getChildNodes();
    for (int i = 0; i < vectNode.size(); i++)
    {
      UPMXmlNode node = (UPMXmlNode) vectNode.get(i);
      if (node.getNodeType() == 4)
        continue;
      if (node.getNodeName().equalsIgnoreCase("module"))
      {
        // Byte.valueOf throws NumberFormatException for an id that is absent or outside -128..127,
        // which aborts the constructor and so the class initialization.
        Byte id = Byte.valueOf((String) node.getAttribute("id"));
        String enabled = (String) node.getAttribute("enabled");
        String supportMysql = (String) node.getAttribute("supportMysql");
        if (id != null && enabled != null)
        {
          // Only "true", in any case, enables a module, and even then supportMysql="false" stores
          // false when the database type is 1; any other enabled value stores false, and a later
          // entry with the same id overwrites an earlier one.
          if (enabled.equalsIgnoreCase("true"))
          {
            if (supportMysql != null)
            {
              if (supportMysql.equalsIgnoreCase("false")
                  && CommonDBUtils.getDBType() == 1)
              {
                moduleMap.put(id, new Boolean(false));
              }
              else
              {
                moduleMap.put(id, new Boolean(true));
              }
            }
            else
            {
              moduleMap.put(id, new Boolean(true));
            }

          }
          else
          {
            moduleMap.put(id, new Boolean(false));
          }
        }
      }
    }
  }

  private void analyzeCapability(UPMXmlNode n)
  {
    Vector vectNode = n.getChildNodes();
    for (int i = 0; i < vectNode.size(); i++)
    {
      UPMXmlNode n1 = (UPMXmlNode) vectNode.get(i);
      if (n1.getNodeType() == 4)
        continue;
      if (n1.getNodeName().equalsIgnoreCase("Report"))
        analyzeReportCapability(n1);
    }
  }

  private void analyzeReportCapability(UPMXmlNode n)
  {
    Hashtable tableAttribute = n.getAttributeList();
    // Each attribute name sets its own field, so Hashtable iteration order does not matter; a
    // non-numeric value for a numeric attribute throws NumberFormatException out of the
    // constructor.
    Iterator iteratorAttribute = tableAttribute.keySet().iterator();
    while (iteratorAttribute.hasNext())
    {
      String name = (String) iteratorAttribute.next();
      String value = (String) tableAttribute.get(name);
      if (name.equalsIgnoreCase("maxCountForOnCommand"))
        maxCountForOnCommandReport = Integer.parseInt(value);
      else if (name.equalsIgnoreCase("maxCountForAutoReport"))
        maxCountForAutoReport = Integer.parseInt(value);
      // Unlike the other names this is a case-sensitive suffix match, so any name ending in
      // "maxConcurrent" sets maxConcurrentReport.
      if(name.endsWith("maxConcurrent"))
      	maxConcurrentReport = Integer.parseInt(value);
      if (name.equalsIgnoreCase("needPaging"))
      {
        // needPaging is ignored on MySQL and when blank; otherwise only "1" turns paging on and
        // any other value turns it off.
        if (value != null && !value.trim().equals("") && !DBAccessUtil.isMySQL())
        {
          reportPaging = value.equals("1");
          PMLog.logServer("Report needPaging: " + reportPaging);
        }
      }
      if (name.equalsIgnoreCase("needCredibility"))
      {
        if (value != null && !value.trim().equals(""))
        {
          // Credibility can only be switched off here: "0" sets it false and any other value keeps
          // the default true.
          if (value.equals("0"))
          {
            credibility = false;
            PMLog.logServer("Report needCredibility: " + credibility);
          }
        }
      }
      if (name.equalsIgnoreCase("pageSize"))
      {
        // Non-positive values are ignored here and for maxCountPerChart below, e.g. pageSize="0"
        // keeps 100, but the resulting value is logged either way.
        if (Integer.parseInt(value) > 0)
        {
          reportPageSize = Integer.parseInt(value);
        }
        PMLog.logServer("Report reportPageSize: " + reportPageSize);
      }
      if (name.equalsIgnoreCase("maxCountPerChart"))
      {
        if (Integer.parseInt(value) > 0)
        {
          maxCountPerChart = Integer.parseInt(value);
        }
        PMLog.logServer("Report maxCountPerChart: " + maxCountPerChart);
      }

    }
  }

  public int getMaxCountForOnCommandReport()
  {
    return maxCountForOnCommandReport;
  }

  public int getMaxCountForAutoReport()
  {
    return maxCountForAutoReport;
  }

  public int getReportPageSize()
  {
    return reportPageSize;
  }

  public boolean isReportPaging()
  {
    return reportPaging;
  }

  public boolean isNeedCredibility()
  {
    return credibility;
  }

  public int getMaxConcurrentReport()
  {
  	return maxConcurrentReport;
  }
}
