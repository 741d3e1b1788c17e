/*
 * Loads export settings once from an XML file and keeps them as public fields with getters, so
 * export tasks share one parsed copy. getInstance builds the parser, calls doLoad, then
 * putXmlDocumentToMemory, which walks the root's child elements and copies attributes from five
 * known tags into the fields. Values that are missing or fail to parse leave the field defaults in
 * place. setInstanceNull repeats the same steps, so the file is read again and a fresh instance
 * replaces the shared one.
 */
package com.fenterix.nms.taskmgr.archvmgr.server.export;

import com.fenterix.nms.taskapi.XMLBasicParser;

import java.util.Hashtable;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ExportConfigParser extends XMLBasicParser
{

    /**
     * Shared instance, created on the first getInstance call and replaced by setInstanceNull; it
     * stays null until then.
     */
    private static ExportConfigParser _instance = null;


    /**
     * Returns the cached instance when present; otherwise it builds, loads and parses one and
     * caches it before returning.
     */
    public static ExportConfigParser getInstance()
    {
        if (_instance != null)
        {
            return _instance;
        }

        _instance = new ExportConfigParser(getConfigFile());

        boolean bOk = _instance.doLoad();

        // A failed load is only reported on the console; the instance is still cached and parsed,
        // so callers get whatever values survived, down to the field defaults.
        if (!bOk)
        {
            System.out.println("Failed to load UT ExportConfig document.");
        }

        _instance.putXmlDocumentToMemory();

        return _instance;
    }

    /**
     * Despite its name this leaves a new, fully loaded instance behind rather than null, which
     * makes it the way to pick up edits to the configuration file.
     */
    public static void setInstanceNull()
    {
        _instance = null;
        _instance = new ExportConfigParser(getConfigFile());

        boolean bOk = _instance.doLoad();

        if (!bOk)
        {
            System.out.println("Failed to load UT ExportConfig document.");
        }

        _instance.putXmlDocumentToMemory();
    }

    private static String getConfigFile()
    {
        // A relative path, so it resolves against the process working directory.
        return "conf/ngnms/ExportConfig.xml";
    }

    public ExportConfigParser()
    {
    }

    public ExportConfigParser(String sXmlFile)
    {
        super(sXmlFile);
    }

    /**
     * Stores nothing; every value is read afterwards by putXmlDocumentToMemory walking the DOM
     * tree directly.
     */
    protected boolean handleData(String sNodeName, String nodeValue, Hashtable htAttr, boolean isLeaf)
    {
        return true;
    }

    /**
     * Filled from the Common element; pathName is derived from these two paths, not read from the
     * file.
     */
    public String absolutExportPath = null;   //绝对路径
    public String relativeExportPath = null;     //相对路径
    public String pathName = null;   //文件路径

    public String fileType = "";    //文件类型
    public String csvSeparator = "";
    /**
     * Defaults, used when EachDayTask is absent or its numbers fail to parse: the daily export
     * runs at 02:01.
     */
    public int trafficExportHour = 2;
    public int trafficExportMinute = 1;
    /**
     * Both periods are kept in milliseconds; the defaults equal one minute and one hour.
     */
    public long alertExportPeriod = 60000L;
    public long stateExportPeriod = 3600000L;
    public String supportEMS = null;
    /**
     * Kept as a whole number of days, with no unit conversion.
     */
    public int clearBeforeDays = 30;

    public String getPathName()
    {
        return pathName;
    }


    public String getAbsolutExportPath()
    {
        return absolutExportPath;
    }

    public String getRelativeExportPath()
    {
        return relativeExportPath;
    }

    public String getFileType()
    {
        return fileType;
    }

    public String getCsvSeparator()
    {
        return csvSeparator;
    }

    public String getSupportEms()
    {
        return supportEMS;
    }

    public int getTrafficExportHour()
    {
        return trafficExportHour;
    }

    public int getTrafficExportMinute()
    {
        return trafficExportMinute;
    }

    public long getAlertExportPeriod()
    {
        return alertExportPeriod;
    }

    public long getStateExportPeriod()
    {
        return stateExportPeriod;
    }

    public int getClearBeforeDays()
    {
        return clearBeforeDays;
    }

    /**
     * Element names matched against the root's children; the match ignores case.
     */
    private static String GENERALXMLTAG = "Common";
    private static String TASKXMLTAG = "EachDayTask";
    private static String ALERTXMLTAG = "FaultData";
    private static String STATEXMLTAG = "StateData";
    private static String CLEARPERIODXMLTAG = "AutoClearExportData";


    private void putXmlDocumentToMemory()
    {
        Node node = super.getRootNode();
        NodeList nodeList = node.getChildNodes();

        // Only direct children of the root are visited. If a tag appears twice, the later element
        // overwrites the earlier one's values.
        for (int i = 0; i < nodeList.getLength(); i++)
        {
            Node node1 = nodeList.item(i);
            short nodeType = node1.getNodeType();
            // Skips text and comment nodes such as whitespace between elements.
            if (nodeType == Node.ELEMENT_NODE)
            {
                String nodeName = null;
                try
                {
                    nodeName = nodeList.item(i).getNodeName();
                    if (nodeName != null)
                    {
                        if (nodeName.equalsIgnoreCase(GENERALXMLTAG))
                        {
                            // getNamedItem returns null for a missing attribute, so getNodeValue
                            // throws; the outer catch then abandons this element, keeping any
                            // fields already set from it.
                            absolutExportPath = nodeList.item(i).getAttributes().getNamedItem("absolutExportPath").getNodeValue();
                            relativeExportPath = nodeList.item(i).getAttributes().getNamedItem("relativeExportPath").getNodeValue();
                            // A non-empty relative path takes precedence over the absolute one;
                            // for example relativeExportPath "export" gives pathName "export/" on
                            // a system using '/'.
                            if ((relativeExportPath != null) && (relativeExportPath.length() > 0))
                                pathName = relativeExportPath + System.getProperty("file.separator");
                            else
                                pathName = absolutExportPath + System.getProperty("file.separator");

                            System.out.println("ExportConfigParse.java     pathname = " + pathName);
                            fileType = nodeList.item(i).getAttributes().getNamedItem("fileType").getNodeValue();
                            csvSeparator = nodeList.item(i).getAttributes().getNamedItem("csvSeparator").getNodeValue();
                            supportEMS = nodeList.item(i).getAttributes().getNamedItem("supportEMS").getNodeValue();
                        }
                        else if (nodeName.equalsIgnoreCase(TASKXMLTAG))
                        {
                            String stringTrafficExportHour = nodeList.item(i).getAttributes().getNamedItem("trafficExportHour").getNodeValue();
                            String stringTrafficExportMinute = nodeList.item(i).getAttributes().getNamedItem("trafficExportMinute").getNodeValue();
                            // Both values share one try, so if the hour parses and the minute does
                            // not, the new hour is kept alongside the old minute, with no message.
                            try
                            {
                                trafficExportHour = Integer.parseInt(stringTrafficExportHour);
                                trafficExportMinute = Integer.parseInt(stringTrafficExportMinute);
                            }
                            catch (Exception e)
                            {
                            }


                        }
                        else if (nodeName.equalsIgnoreCase(ALERTXMLTAG))
                        {
                            String stringAlertExportPeriod = nodeList.item(i).getAttributes().getNamedItem("alertExportPeriod").getNodeValue();
                            try
                            {
                                alertExportPeriod = Long.parseLong(stringAlertExportPeriod);
                                // The file gives minutes; 5 becomes 5 * 60 * 1000 = 300000 ms. A
                                // parse failure leaves the earlier value unchanged.
                                alertExportPeriod = alertExportPeriod * 60 * 1000;
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                        }
                        else if (nodeName.equalsIgnoreCase(STATEXMLTAG))
                        {
                            // Attribute lookup is case-sensitive, so this one needs the capital S,
                            // unlike the tag match.
                            String stringStateExportPeriod = nodeList.item(i).getAttributes().getNamedItem("StateExportPeriod").getNodeValue();
                            try
                            {
                                stateExportPeriod = Long.parseLong(stringStateExportPeriod);
                                // The file gives hours; 2 becomes 2 * 60 * 60 * 1000 = 7200000 ms.
                                stateExportPeriod = stateExportPeriod * 60 * 60 * 1000;
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                        }
                        else if (nodeName.equalsIgnoreCase(CLEARPERIODXMLTAG))
                        {
                            String strclearBeforeDays = nodeList.item(i).getAttributes().getNamedItem("clearBeforeDays").getNodeValue();
                            try
                            {
                                clearBeforeDays = Integer.parseInt(strclearBeforeDays);
                            }
                            catch (Exception e)
                            {
                            }


                        }
                    }
                }
                catch (Exception e)
                {
                    // Catching here, inside the loop, lets the remaining elements still be
                    // processed after one element fails.
                    e.printStackTrace();
                    System.out.println(" export data can not get name in get title name!");
                }
            }
        }
    }
}
