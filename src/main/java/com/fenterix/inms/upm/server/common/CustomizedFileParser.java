/*
 * Reads the customized XML configuration once, when the class loads, and keeps three results in a
 * single private instance: data source entries, menu items, and lists of EMSCustomizeInfo per OMC
 * type and model. init walks root, then one node per OMC type, then its children, sending the
 * child named "DataProfile" to getDataProfileInfo and every other child to getMOSelectionInfo;
 * those in turn read ProcClass, MenuConfig, Title and Implement nodes. The static getters only
 * read from that instance. Any exception during parsing is logged and whatever was gathered before
 * it is kept.
 */
package com.fenterix.inms.upm.server.common;

import com.fenterix.inms.upm.common.customized.cmo.EMSCustomizeInfo;
import com.fenterix.inms.upm.common.datasource.DataSourceMenuItemInfo;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.util.UPMXMLDataReader;
import com.fenterix.inms.upm.common.util.UPMXmlNode;
import com.fenterix.inms.upm.server.datasource.entities.EMSDataSourceInfo;
import com.fenterix.inms.upm.server.datasource.services.DataSourceMgmt;
import com.fenterix.inms.upm.server.utils.MCLogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CustomizedFileParser
{
	private CustomizedFileParser()
	{
		init();
	}
	
	private void init() 
	{
		// Both lists are created before any check so the static getters return empty lists, not
		// null, when the file is undefined or unreadable.
		m_dataSourceList = new ArrayList();
		m_menuInfo = new ArrayList();
		UPMXMLDataReader xmlReader;
		try
		{
			//read the customized config file once.
			String confFile = PMConfMgr.getCustomizedConfFile();
			if (null == confFile || confFile.equals(""))
			{
				MCLogUtil.warn("DataProfile", "not define CustomizedConfFile");
				return;
			}

			xmlReader = new UPMXMLDataReader(new FileInputStream(new File(
					confFile)));			
			//parse CustomizeDataProfile file.
			UPMXmlNode rootNode = xmlReader.getRootNode();
			Vector omcConfVec = rootNode.getChildNodes();
			if (omcConfVec == null)
				return;

			UPMXmlNode confNode;
			Hashtable attr;
			
			
			//get all OMC config info.
			for (int k = 0; k < omcConfVec.size(); k++) 
			{
				confNode = (UPMXmlNode) omcConfVec.get(k);
				// The OMC node's name attribute becomes the OMC type for every model found beneath
				// it.
				String omctype = (String) confNode.getAttribute("name");
				//get Data Profile node
				Vector dsNodeVect = confNode.getChildNodes();
				UPMXmlNode node;
				for(int i=0 ; i<dsNodeVect.size() ; i++){
					node = (UPMXmlNode) dsNodeVect.get(i);
					attr = node.getAttributeList();
					// Children without attributes are skipped; a child whose attributes lack
					// "name" throws here, which ends the whole parse in the catch below.
					if( null != attr){
						if (attr.get("name").equals("DataProfile")){
							getDataProfileInfo(node);
						}else{
							//get MO info
							getMOSelectionInfo(omctype,node);
						}
					}
				}				
			}
		} catch (Exception ex)
		{
			MCLogUtil.error("DataProfile", 
					"[READ_CONF_FILE]" + MCLogUtil.getString(ex));
		}
		// Runs after the try, so whatever was collected is logged even when parsing stopped
		// partway.
		for (int i = 0; i < m_dataSourceList.size(); i++) 
		{
			MCLogUtil.info("DataProfile", 
					"[READ_CONF_FILE]" + " DataSourceListInfo: " + m_dataSourceList.get(i));
		}
		
		for (int i = 0; i < m_menuInfo.size(); i++) 
		{
			MCLogUtil.info("DataProfile", 
					"[READ_CONF_FILE]" + " DataSourceMenuInfo: " + m_menuInfo.get(i));
		}
	}

	private void getDataProfileInfo(UPMXmlNode node){
		Vector childNode = node.getChildNodes();
		if (childNode == null)
			return;
		Iterator it = childNode.iterator();
		UPMXmlNode subNode;
		while (it.hasNext()) {
			subNode = (UPMXmlNode) it.next();
			if(subNode.getNodeName().equals("ProcClass")){
				getProcClassInfo(subNode);
			}else if (subNode.getNodeName().equals("MenuConfig")){
				getMenuConfigInfo(subNode);
			}else{
				MCLogUtil.warn("DataProfile", "[READ_CONF_FILE]" + 
						" unknown node:" + subNode.getNodeName());
			}
		}
	}
	

	private void getProcClassInfo(UPMXmlNode node){
		String dataSourceClass;
		String dsMgmtClass;
		Hashtable attr;
		attr = node.getAttributeList();
		if( null != attr){
			dataSourceClass = (String) attr.get("DataSourceClass");
			dsMgmtClass = (String) attr.get("DataSourceMgmtClass");
			
			// Missing attributes return early; empty ones are logged separately below and likewise
			// add no entry.
			if (null == dataSourceClass || null == dsMgmtClass) 
			{
				MCLogUtil.error("DataProfile", 
						"[READ_CONF_FILE]" + 
						" not config dataSourceClass or dsMgmtClass");
				return;
			}			
			if(dataSourceClass.equals("") || dsMgmtClass.equals("")){
				MCLogUtil.error("DataProfile",	
				"[READ_CONF_FILE]" + 
				" not config dataSourceClass or dsMgmtClass");
			}else{
				try {
					// The management class is instantiated through its public no-argument
					// constructor and must implement DataSourceMgmt, while the data source class
					// is only loaded; a missing class, failing constructor or failed cast is
					// logged and that entry is skipped.
					EMSDataSourceInfo dsInfo = new EMSDataSourceInfo(
							(DataSourceMgmt) Class.forName(dsMgmtClass)
							.newInstance(), Class
							.forName(dataSourceClass));
					m_dataSourceList.add(dsInfo);
				} catch (Exception ex) {					
					MCLogUtil.error("DataProfile", 
							"[READ_CONF_FILE]" +
							MCLogUtil.getString(ex));
				}
			}
		}		
	}
	
	public static final String DP_MENU_NAME = "dp_menu";
	private void getMenuConfigInfo(UPMXmlNode node){
		Vector childNode = node.getChildNodes();
		if (childNode == null)
			return;

		Iterator it = childNode.iterator();
		UPMXmlNode subNode;
		while (it.hasNext()) {
			subNode = (UPMXmlNode) it.next();
			if(subNode.getNodeName().equals("MENU")){
				Hashtable attr = node.getAttributeList();
				String menuName = DP_MENU_NAME;
				if(null != attr ){
					if(null != attr.get("name")){
						menuName = (String)attr.get("name");
					}else{
						MCLogUtil.warn("DataProfile", 
							"[READ_CONF_FILE]" + 
							" Can not find menu name");
					}
				}
				
				Vector menuItemNode = subNode.getChildNodes();
				if(menuItemNode != null){
					Iterator itItem = menuItemNode.iterator();
					while(itItem.hasNext()){
						UPMXmlNode itemNode = (UPMXmlNode) itItem.next();
						Hashtable itemAttr = itemNode.getAttributeList();
						if(null != itemAttr){
							// Each item with attributes becomes one DataSourceMenuItemInfo; absent
							// attributes are passed on as null.
							String szMenuItemName = (String)itemAttr.get("name");//item name;
							String enDisplaylabel = (String)itemAttr.get("en_displaylabel");
							String zhDisplaylabel = (String)itemAttr.get("zh_displaylabel");
							String actionValue = (String)itemAttr.get("action_value");
		
							m_menuInfo.add(new DataSourceMenuItemInfo(
									menuName,
									szMenuItemName,enDisplaylabel,
									zhDisplaylabel,actionValue));						
						}
					}
				}else{
					MCLogUtil.warn("DataProfile", 
							"[READ_CONF_FILE]" + 
							" not config menu item");
				}
			}else{
				MCLogUtil.warn("DataProfile", 
						"[READ_CONF_FILE]" + 
						" unknown node:" + subNode.getNodeName());				
			}	
		}
	}
	//configuration information of em
	private void getMOSelectionInfo(String omctype , UPMXmlNode node){
		Hashtable attr = node.getAttributeList();
		OMCModel omcmodel = new OMCModel();
		omcmodel.omcTypeName = omctype;
		omcmodel.modelName = (String) attr.get("name");
		
		String modelName = omcmodel.modelName;
		
		ArrayList list = null;
		// Because OMCModel equality ignores case, a model repeated under the same OMC type, even
		// in different letter case, appends to the existing list instead of replacing it.
		if(m_hm_customizeInfo.get(omcmodel) != null){
			list = (ArrayList)m_hm_customizeInfo.get(omcmodel);
		}else{
			list = new ArrayList();
			// The list is registered before the children are read, so a model with no children
			// still gets an empty entry.
			m_hm_customizeInfo.put(omcmodel, list);
		}
		
		
		Vector childNode = node.getChildNodes();
		if(childNode == null)
			return;

		Iterator it = childNode.iterator();

		while(it.hasNext()){
			// One EMSCustomizeInfo per child of the model node; a child with no children of its
			// own is skipped and not added.
			EMSCustomizeInfo info = new EMSCustomizeInfo();
			info.setOmcType(omctype);
			info.setModule(modelName);

			UPMXmlNode subNode = (UPMXmlNode) it.next();
			Vector infoVec = subNode.getChildNodes();
			if(infoVec == null )
				continue;
			
			Iterator infoIter = infoVec.iterator(); 
			while (infoIter.hasNext()) {
				UPMXmlNode infoNode = (UPMXmlNode) infoIter.next();

				// Title and Implement are matched ignoring case; other node names are ignored, and
				// a field whose node is absent is not set by this loop.
				if (infoNode.getNodeName().equalsIgnoreCase("Title")) {
					String enTitle = (String) infoNode.getAttribute("en_displaylabel");
					String zhTitle = (String) infoNode.getAttribute("zh_displaylabel");
					info.setEn_title(enTitle);
					info.setZh_title(zhTitle);
				}
	
				if (infoNode.getNodeName().equalsIgnoreCase("Implement")) {
					String implClass = (String) infoNode.getAttribute("class");
					info.setImplementClass(implClass);
				}
			}
			list.add(info);
		}	
	}

	public static List getDataSourceInfo(){
		return m_cFParer.m_dataSourceList;
	}
	
	public static List getDsMenuInfo(){
		return m_cFParer.m_menuInfo;
	}
	
	//xml file has a section about config custom info by OmcType and module.
	public static EMSCustomizeInfo[] getCustomizeInfo(String omcType,String module)
	{
		if (m_cFParer.m_hm_customizeInfo != null)
		{
			// Linear scan with case-insensitive comparison, so ("ems", "Perf") finds a key stored
			// as ("EMS", "PERF"); the list is copied into a new array in its original order.
			// Returns null when nothing matches or the stored value is not an ArrayList.
			Iterator iter = m_cFParer.m_hm_customizeInfo.keySet().iterator();
			while (iter.hasNext())
			{					
				OMCModel omcmodel = (OMCModel)iter.next();
				if (omcmodel.omcTypeName.equalsIgnoreCase(omcType) 
						&& omcmodel.modelName.equalsIgnoreCase(module))
				{
					Object confInfo = m_cFParer.m_hm_customizeInfo.get(omcmodel);
					EMSCustomizeInfo[] infoArray = null;
					if (confInfo instanceof ArrayList)
					{
						int len = ((ArrayList) confInfo).size();
						infoArray = new EMSCustomizeInfo[len];
						for (int i=0; i<len; i++)
						{
							infoArray[i]= ((EMSCustomizeInfo)((ArrayList) confInfo).get(i));
						}
						return infoArray;
					}
					System.out.println("parse config file class not correct.");
				}
			}
		}
		return null;
	}
	
	private HashMap m_hm_customizeInfo = new HashMap();
	private List m_dataSourceList;
	private List m_menuInfo;
	
	/**
	 * Declared last among the statics, but m_hm_customizeInfo is an instance field and is already
	 * initialized when the constructor calls init.
	 */
	private static CustomizedFileParser m_cFParer = new CustomizedFileParser();
}
