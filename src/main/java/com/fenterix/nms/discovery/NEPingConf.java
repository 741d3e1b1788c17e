/*
 * Loads heartbeat settings from conf/NEPing.xml, merged with one conf/<EMS name>/NEPing.xml per
 * registered EMS, and serves them to the health checker and its tasks. loadConf walks the merged
 * root's children. A process element sets the retry count, the retry delay step and the default
 * interval. Each Ping element maps an element type to a pinger class and interval; threadpoolconf
 * fills the pool settings, and NeedNoHeartbeat lists types to skip. getInstance loads the file
 * lazily on first use, and getPinger builds a new pinger by reflection on each call.
 */
package com.fenterix.nms.discovery;

import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.configfilereader.PlugIn_EMSRegistryReader;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.xml.ULXMLNode;
import com.fenterix.nms.lite.util.xml.XMLFileMerger;

import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class NEPingConf
{
    public static final String confFile = "NEPing.xml";
    private static NEPingConf thisconf;
    /**
     * Static, so a process element's interval replaces the default for every caller; it is in
     * milliseconds, since MEHealthChecker passes it to Thread.sleep.
     */
    private static long defaultTimeInterval = 60*10*1000;
    private long timeInterval = defaultTimeInterval;
    private Hashtable pingClass = new Hashtable();

    private int defaultPingTimes = 3;
    private int pingTimes = defaultPingTimes;

    private int defaultIncreaseTime = 100;
    private int increaseTime = defaultIncreaseTime;

    private HashMap threadPoolConf = null;

    private Vector needNoHeartbeatTypes = new Vector();

    public static NEPingConf getInstance()
    {
        if(thisconf == null)
        {
            thisconf = new NEPingConf();
            thisconf.loadConf("conf/"+confFile);
        }

        return thisconf;
    }


    public int getPingTimes()
    {
      return pingTimes;
    }

    public int getIncreaseTime()
    {
      return increaseTime;
    }

    public void loadConf(String motherFileName)
    {
        Vector childFileNames = new Vector(10);

        List allEMSNames = PlugIn_EMSRegistryReader.getAllEMSNames();

        for(int i=0; i<allEMSNames.size(); i++)
        {
            String childFileName = "conf/" + (String)allEMSNames.get(i)+ File.separator + "NEPing.xml";
            childFileNames.add(childFileName);
        }

        XMLFileMerger merger = new XMLFileMerger(LiteContext.getRootDir());

        ULXMLNode root = ((ULXMLNode)merger.mergeXMLFile(motherFileName, childFileNames, true).get(0));

        Vector allNode = root.getChildNodes();
        for (int i = 0; allNode != null && i < allNode.size(); i++)
        {
            ULXMLNode node = (ULXMLNode) allNode.get(i);
            String nodeName = node.getNodeName();

            if (null==nodeName)          //Skip nodes without a name
            {
                continue;
            }
            else
            {
                nodeName = nodeName.toLowerCase();
            }

            // A missing or non-numeric attribute is ignored silently, leaving the value from an
            // earlier element or the default.
            if (nodeName.equalsIgnoreCase("process"))
            {
                try
                {
                    Object at = node.getAttribute("pingIntervalIncrease");
                    increaseTime = Integer.parseInt((String) at);
                }
                catch (Exception e)
                {
                }

                try
                {
                    Object at = node.getAttribute("timeoutPingTimes");
                    pingTimes = Integer.parseInt((String) at);
                }
                catch (Exception e)
                {
                }

                try
                {
                    Object at = node.getAttribute("interval");
                    defaultTimeInterval = Integer.parseInt((String) at);
                }
                catch (Exception e)
                {
                }
            }
            else if (nodeName.equalsIgnoreCase("Ping"))
            {
                Object at = node.getAttribute("NEType");
                String nodeType = (String) at;
                at = node.getAttribute("Classname");
                String className = (String) at;

                // An empty Classname is treated like a missing one, so the entry is logged and
                // skipped.
                className = "".equals(className) ? null : className;

                try
                {
                    // timeInterval is not reset between Ping elements. An entry without its own
                    // interval takes the previous entry's value, or else the 600000 ms the field
                    // had at construction, even when a process element set another default.
                    Object attr = node.getAttribute("interval");
                    this.timeInterval = Integer.parseInt((String) attr);
                } catch (Exception e)
                {
                }

                HashMap vals = new HashMap();
                vals.put("className", className);
                vals.put("interval", new Long(timeInterval));

                // A later Ping entry for the same type replaces the earlier one.
                if (((nodeType != null) & (className != null)))
                {
                    pingClass.put(nodeType, vals);
                }else
                {
                	logger.log("when read NEPing configuration NEType is null or Classnameis null");

                }
            }
            else if(nodeName.equalsIgnoreCase("threadpoolconf")){
                // These attribute fallbacks (1, 20, 200, 3) differ from MEHealthChecker's (1, 100,
                // 900, 2), which apply only when there is no threadpoolconf element; a second such
                // element replaces the first.
                String corePoolSize = (String)(node.getAttribute("corePoolSize") == null ? "1" : node.getAttribute("corePoolSize"));
                String maximumPoolSize = (String)(node.getAttribute("maximumPoolSize") == null ? "20" : node.getAttribute("maximumPoolSize"));
                String keepAliveTime = (String)(node.getAttribute("keepAliveTime") == null ? "200" : node.getAttribute("keepAliveTime"));
                String workQueueSize = (String)(node.getAttribute("workQueueSize") == null ? "3" : node.getAttribute("workQueueSize"));

                threadPoolConf = new HashMap();

                threadPoolConf.put("corePoolSize",corePoolSize);
                threadPoolConf.put("maximumPoolSize",maximumPoolSize);
                threadPoolConf.put("keepAliveTime",keepAliveTime);
                threadPoolConf.put("workQueueSize",workQueueSize);
            }
            else if(nodeName.equalsIgnoreCase("NeedNoHeartbeat"))
            {
            	Object at = node.getAttribute("NEType");
                String nodeType = (String) at;
                // A NeedNoHeartbeat element without NEType adds null to the list.
                needNoHeartbeatTypes.add(nodeType);
            }
        }
    }

    private ULogger logger = ULoggerUtil.getLogger("Dis");

    public HashMap getThreadPoolConf()
    {
    	return threadPoolConf;
    }

    public Enumeration getAllMOType()
    {
    	return pingClass.keys();
    }

    public AbstractNEPing getPinger(String type)
    {

    	// Returns a new instance on every call, or null for an unknown type, a missing class name,
    	// or a class that fails to load, cast or instantiate.
    	HashMap typeInfo = (HashMap)pingClass.get(type);
    	if(typeInfo==null) return null;

        String className = (String)typeInfo.get("className");
        if(className==null) return null;

        try
        {
            Class theClass = Class.forName(className);
            return (AbstractNEPing) theClass.newInstance();
        } catch (Exception e)
        {
        	logger.log(e);
            return null;
        }
    }

    public HashMap getAllPingerClass()
    {
    	// Builds a new map on each call, so callers hold a snapshot of the type-to-class-name
    	// pairs.
    	HashMap pingInfo = new HashMap();

    	Enumeration pingType = pingClass.keys();   //keys in pingClass are the types.
    	while(pingType.hasMoreElements())
    	{
    		String type = (String)pingType.nextElement();
    		HashMap typeInfo = (HashMap)pingClass.get(type);
    		if(typeInfo==null) continue;

    		String className = (String)typeInfo.get("className");
    		pingInfo.put(type,className);
    	}
    	return pingInfo;
    }

    public long getTimeInterval(String neType)
    {
        // Null, empty or unconfigured types get the shared default; a configured type gets the
        // interval stored with its Ping entry.
        if(neType ==null || "".equals(neType)) return defaultTimeInterval;

        HashMap typeInfo = (HashMap)pingClass.get(neType);
        if(typeInfo==null) return defaultTimeInterval;

        Long interval = (Long)typeInfo.get("interval");

        return interval.longValue();
    }

    public long getDefaultTimeInterval()
    {
        return defaultTimeInterval;
    }

    public void setTimeInterval(long interval)
    {
        // Affects only Ping entries parsed afterwards by loadConf; intervals already stored per
        // type stay unchanged.
        this.timeInterval = interval;
    }

    public Vector getNeedNoHeartbeatTypes()
    {
    	return this.needNoHeartbeatTypes;
    }

}
