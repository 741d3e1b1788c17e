/*
 * Picks and creates the NE data collector for a node from the XML collector map file named by
 * PMConfMgr. The singleton's constructor parses that file into a static XMLUtil.
 * getNEDataCollector then scans every NeCollector element's Ne children for a neType and neVersion
 * equal to the node's NodeType and NodeVersion extend info. It loads the owning NeCollector's
 * className by reflection and returns a new instance on each call. A missing match or any failure
 * is logged and gives null.
 */
package com.fenterix.inms.upm.server.collector.dataCollection;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.server.common.CollectorLog;
import com.fenterix.inms.upm.server.utils.XMLUtil;

import java.util.HashMap;
import java.util.List;

import org.jdom.Element;

public class NEDataCollectorFactory {
    private static NEDataCollectorFactory instance = null;
    private static HashMap map = new HashMap();
    /**
     * If parsing fails, the exception is only printed and this field keeps its earlier value, null
     * on first construction. getNEDataCollector then fails on it, and its Throwable handler
     * returns null.
     */
    private static XMLUtil xmlUtil = null; 

    /**
     * Synchronized so that concurrent first calls build only one instance and parse the file once.
     */
    public static synchronized NEDataCollectorFactory getInstance() {
        if (instance == null) {
            instance = new NEDataCollectorFactory();
        }
        return instance;
    }

    /**
     * Public, so each new instance parses the file again and replaces the shared static xmlUtil.
     */
    public NEDataCollectorFactory() {
        try {
            	xmlUtil = XMLUtil.newDocument(PMConfMgr.getNeCollectorMapConfFile());	
			} catch (Exception e) {
				e.printStackTrace();
			}       
    }

    public NEDataCollector getNEDataCollector(MeasurementObject aNode) {
		 try {
 	        List neCollectorList = xmlUtil.getElements("NeCollector");
 			for (int i = 0; i < neCollectorList.size(); i++) {
 				Element neCollector = (Element) neCollectorList.get(i);    				
 				List neList = xmlUtil.getElements("Ne", neCollector);
 				if (neList != null) {				
 					for (int j = 0; j < neList.size(); j++) {
 						Element e = (Element) neList.get(j);
 				 		// A JDOM getAttribute call returns null for a missing attribute, so an Ne
 				 		// without neType or neVersion throws here. The Throwable handler then ends
 				 		// the whole search with null.
 				 		String neType = e.getAttribute("neType").getValue();
 				 		String neVersion = e.getAttribute("neVersion").getValue();
 				 		// Both type and version must be equal. A node with no NodeType or
 				 		// NodeVersion entry never matches, because equals(null) is false.
 				 		if(neType.equals(aNode.getExtendInfo().get("NodeType"))
 				 				&& neVersion.equals(aNode.getExtendInfo().get("NodeVersion"))){
 							CollectorLog.Log("start generate NEDatacollector for this ne:" + aNode.getName() + " neType:" +
 							aNode.getExtendInfo().get("NodeType") + " neVersion:" + aNode.getExtendInfo().get("NodeVersion") + " .",
                              CollectorLog.COLLECTOR);
        
                             // The class name belongs to the enclosing NeCollector, not to the Ne,
                             // so every Ne listed under one NeCollector gets the same
                             // implementation class.
                             String className = neCollector.getAttribute("className").getValue();
        
        
                             Class neDataCollectorClass = null;
                             neDataCollectorClass = Class.forName(className);
                             // Needs a public no-argument constructor, or an exception is thrown
                             // that the handlers below turn into null.
                             Object o = neDataCollectorClass.newInstance();
        
        
                        // The first matching Ne ends the search either way, so a later matching
                        // entry is never tried, even when this class is the wrong type.
                        if(o instanceof NEDataCollector) {
                            CollectorLog.Log("get NEDataCollector successfully.use the implement class:" + className,
                                   CollectorLog.COLLECTOR);
                            return (NEDataCollector)o;
                        }
                        else
                        {
                            CollectorLog.Log("get NEDataCollector is error,the implement class is not implements the NEDataCollector interface.",
                                CollectorLog.COLLECTOR);
                            return null;
                        }
 				}
 				}
 				
 				}
 			}
 			
 			// The mismatch hint is logged only when the map has at least one NeCollector. An empty
 			// map skips straight to the general messages below.
 			if (neCollectorList.size() > 0) {
				CollectorLog.Log("Maybe the config files:NeCollectorMap_*.xml and mesItem_upm_*.xml are not consistent. The following element does not exist in NeCollectorMap_*.xml: " + "<" + "Ne neType=" + "\"" + aNode.getExtendInfo().get("NodeType") + "\"" + " neVersion=" + "\"" + aNode.getExtendInfo().get("NodeVersion") + "\"/>", CollectorLog.COLLECTOR);
        }
 		} catch (ClassNotFoundException e) {
       CollectorLog.Log("getNEDataCollector is error", e);
     } catch (InstantiationException e) {
       CollectorLog.Log("getNEDataCollector is error", e);
     } catch (IllegalAccessException e) {
       CollectorLog.Log("getNEDataCollector is error", e);
     } catch (Throwable e) {
       CollectorLog.Log("getNEDataCollector is error", e);
     }	
     
	
     // Reached when no Ne matched or any exception was caught above. Both cases end with null.
     CollectorLog.Log("there is no NEDataCollector is avaible for this ne:" + aNode.getName() + " neType:" +
        aNode.getExtendInfo().get("NodeType") + " neVersion:" +
        aNode.getExtendInfo().get("NodeVersion"),
        CollectorLog.COLLECTOR);
        CollectorLog.Log("please check the configuration file named :NeCollectorMap_*.xml ",
           CollectorLog.COLLECTOR);
     return null;
 
  }
}
