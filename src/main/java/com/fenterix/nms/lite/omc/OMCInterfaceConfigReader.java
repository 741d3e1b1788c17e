/*
 * Loads a merged XML configuration into a Properties map and uses its "LinkMOAlarmStat" entry to
 * build one shared MOAlarmStat by reflection. Each entry maps an element's node name to its
 * "class" attribute. Both static accessors are synchronized, so the reader and the handler are
 * each created at most once.
 */
package com.fenterix.nms.lite.omc;

import com.fenterix.nms.lite.client.rmi.ServerInfoAPI;
import com.fenterix.nms.lite.client.rmi.ServerInfoAPIImpl;
import com.fenterix.nms.lite.util.xml.ULXMLNode;

import java.util.List;
import java.util.Properties;

/**
 * to get the implementation class of OMC interface
 */
public class OMCInterfaceConfigReader {
	private static String configfile = "conf/OMC_Interface_Config.xml";
	private static OMCInterfaceConfigReader reader;
	
	private Properties prop; 
	
	private static MOAlarmStat moStatHandler = null;
	private static boolean moStatHandlerInited = false;
	
	private OMCInterfaceConfigReader(){
		prop = new Properties();
		try{
			ServerInfoAPI serverInfo = new ServerInfoAPIImpl();
			ULXMLNode node = serverInfo.mergerXMLFile(configfile);
			// Only the children of the root's first child are read, so entries placed anywhere
			// else are not picked up.
			List confs = ((ULXMLNode)node.getChildNodes().get(0)).getChildNodes();
			for(int i=0;i<confs.size();i++){
				ULXMLNode one = (ULXMLNode)confs.get(i);
        if(one.getNodeName() != null)
          prop.put(one.getNodeName(),one.getAttribute("class"));
			}
		}
		catch(Exception e){
			// A failure here leaves the map empty or partly filled, so later lookups return null
			// instead of throwing.
			e.printStackTrace();
		}
	}
	
	/**
	 * @param clz should has the same full qualified name as XML file. 
	 */
	public static synchronized String getImplementClass(String clz){
		if(reader == null){
			reader = new OMCInterfaceConfigReader();
		}
		return reader.prop.getProperty(clz);
	}	
	
  /**
   * Only the implementation class of MOAlarmStat interface has been used.
   */
  public static synchronized MOAlarmStat getMOAlarmStatImplInstance() {
  	// The flag is set even when the lookup or instantiation fails, so a failed creation is never
  	// retried and null is returned from then on.
  	if(!moStatHandlerInited) {
    		String className = getImplementClass("LinkMOAlarmStat");
    		try {
    			if(className != null)
    				moStatHandler = (MOAlarmStat)Class.forName(className).newInstance();
    		} catch(Exception e) {
    			e.printStackTrace();
    		}
    		moStatHandlerInited = true;
    	}
    	return moStatHandler;
    }
}
