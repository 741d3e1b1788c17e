/*
 * Builds two lookup tables from device type to model class name, one for lite model classes and
 * one for AdventNet model classes. It fills them from each child element of the merged mapping
 * XML, fetched through the server info API. All loading happens once in the constructor, and the
 * getters only read the maps. If the remote call fails, the error is printed, the maps stay empty
 * and every lookup returns null.
 */
package com.fenterix.nms.lite.mit;

import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.client.rmi.ServerInfoAPI;
import com.fenterix.nms.lite.util.xml.ULXMLNode;

import java.rmi.RemoteException;
import java.util.HashMap;

/**
 * 读取设备类型与模型类的映射配置
 */
public class MITShadowConfigReader {
	private static final String CONFIG_FILE = "conf/model_mapping.xml";
	private static final String TYPE = "type";
	private static final String LITEMODELCLASS = "lite_model_class";
	private static final String ADVENTNETMODELCLASS = "adventnet_model_class";
	private HashMap type2LiteModelClassMap = new HashMap(20);
	private HashMap type2AdventNetModelClassMap = new HashMap(20);

	public MITShadowConfigReader() {		
		try {
			ServerInfoAPI serverInfo=ScoaAPI.getApiFactory().getServerInfoAPI();
			ULXMLNode node=serverInfo.mergerXMLFile(CONFIG_FILE);
			for (int i = 0; i < node.getChildCount(); i++) {
				ULXMLNode parser = (ULXMLNode) node.getChildNodes().get(i);
				Object type = parser.getAttribute(TYPE);
				Object liteModelClass = parser.getAttribute(LITEMODELCLASS);
				Object adventnetModelClass = parser
						.getAttribute(ADVENTNETMODELCLASS);
				// A later child with the same type replaces the earlier mapping in both maps.
				type2LiteModelClassMap.put(type, liteModelClass);
				type2AdventNetModelClassMap.put(type, adventnetModelClass);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns null for a type with no entry.
	 */
	public String getLiteModelClass(String type) {
		return (String) type2LiteModelClassMap.get(type);
	}

	public String getAdventNetModelClass(String type) {
		return (String) type2AdventNetModelClassMap.get(type);
	}

}
