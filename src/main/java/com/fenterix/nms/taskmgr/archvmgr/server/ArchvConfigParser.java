/*
 * Loads archive data-type settings from XML into one shared master parser. getInstance creates the
 * master on conf/ngnms/ArchvConfig.xml and calls doLoad. Its onParsingEnd override stores each
 * DataType element's attributes, then loads every archvconfig.xml found under user.dir/conf/<id>
 * for each id in UTaskAPIImpl.theEMSIdFilter. Each of those files gets a child parser that writes
 * into the master's lists, not its own, and returns before searching further. Lookups go by type
 * name, and a later file overwrites an earlier entry of the same name.
 */
package com.fenterix.nms.taskmgr.archvmgr.server;

import com.fenterix.nms.taskapi.UTaskAPIImpl;
import com.fenterix.nms.taskapi.UTaskUtils;
import com.fenterix.nms.taskapi.XMLBasicParser;

import java.io.File;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ArchvConfigParser extends XMLBasicParser {
	private static ArchvConfigParser _instance = null;
	
	private static String DATATYPELISTTAG = "DataTypeList";	
	private static String DATATYPETAG = "DataType";
	
	/**
	 * Keeps configured type names in file order, and may hold a name more than once. The
	 * Properties below map the same names to their values.
	 */
	private Vector supportTypeList = new Vector(); //support datatype list
	private Properties tableNameList = new Properties(); //key is datatype,value is table name
	private Properties timeItemNameList = new Properties(); //key is datatype,value is time item name	
	private Properties idItemNameList = new Properties(); //key is datatype,value is id item name	
	private Properties maximumLimitList = new Properties();
	
	/**
	 * False in child parsers, which send every entry to theMasterParser and skip the sub-directory
	 * search.
	 */
	private boolean isMastFile = true;
	private ArchvConfigParser theMasterParser = null;
	
	public ArchvConfigParser() {
		super();
	}
	
	public ArchvConfigParser(String sXmlFile) {
		super(sXmlFile);
	}
	
	public ArchvConfigParser(ArchvConfigParser theMaster, String sXmlFile) {
		super(sXmlFile);
		theMasterParser = theMaster;
		isMastFile = false;
	}
	
	/**
	 * The instance is cached even when doLoad fails, so later calls get it with whatever entries
	 * were stored, and loading is not retried.
	 */
	public static synchronized ArchvConfigParser getInstance() {
		if (_instance != null)
			return _instance;
		
		_instance = new ArchvConfigParser(getConfigFile());
		boolean bOk = _instance.doLoad();
		if (bOk == false) {
			System.out.println("Failed to load UT ArchvConfig document.");
		}
		return _instance;
	}
	
	private static String getConfigFile() {
		return "conf/ngnms/ArchvConfig.xml";
	}
	
	public Vector getSupportTypeList()
	{
		return supportTypeList;
	}
	
	public String getTableName(String datatype)
	{
		return tableNameList.getProperty(datatype);
	}
	
	public String getTimeItemName(String datatype)
	{
		return timeItemNameList.getProperty(datatype);
	}
	
	public String getIdItemName(String datatype)
	{
		return idItemNameList.getProperty(datatype);
	}

	public String getMaximumLimit(String datatype)
	{
		return maximumLimitList.getProperty(datatype);
	}
	/**
	 * Reads only DataType elements inside top-level DataTypeList elements, matching both tag names
	 * without regard to case.
	 */
	private void putXmlDocumentToMemory(){
		org.w3c.dom.Node node = super.getRootNode();
		org.w3c.dom.NodeList nodeList = node.getChildNodes();
		
		for (int i = 0; i < nodeList.getLength(); i++)
		{
			org.w3c.dom.Node node1 = nodeList.item(i);
			short nodeType = node1.getNodeType();
			
			if(nodeType == org.w3c.dom.Node.ELEMENT_NODE)
			{
				String nodeName = null;
				try {
					nodeName = nodeList.item(i).getNodeName();
					if (nodeName != null && nodeName.equalsIgnoreCase(DATATYPELISTTAG))
					{
						org.w3c.dom.NodeList dataTypeNodeList = node1.getChildNodes();
						for (int j = 0; j < dataTypeNodeList.getLength(); j++)
						{
							org.w3c.dom.Node dataTypeNode = dataTypeNodeList.item(j);
							short nodeType2 = dataTypeNode.getNodeType();
				
							if(nodeType2 == org.w3c.dom.Node.ELEMENT_NODE)
							{
								String nodeName2 = null;
								try {
									nodeName2 = dataTypeNodeList.item(j).getNodeName();
									if (nodeName2.equalsIgnoreCase(DATATYPETAG))
									{
										String dataTypeName = null;
										String dataTableName = null;
										String timeItemName = null;
										String idItemName = null;
										String maximumLimit = null;
										
										
										// TypeName, TableName, TimeItemName and MaximumLimit are
										// required. If one is absent, getNamedItem returns null
										// and the dereference throws; the inner catch prints the
										// trace and skips only that element.
										dataTypeName = dataTypeNode.getAttributes().getNamedItem("TypeName").getNodeValue();
										dataTableName = dataTypeNode.getAttributes().getNamedItem("TableName").getNodeValue();
										timeItemName = dataTypeNode.getAttributes().getNamedItem("TimeItemName").getNodeValue();
										maximumLimit = dataTypeNode.getAttributes().getNamedItem("MaximumLimit").getNodeValue();
										
										if(dataTypeNode.getAttributes().getNamedItem("IdItemName") != null)
										{
											idItemName = dataTypeNode.getAttributes().getNamedItem("IdItemName").getNodeValue();
										}
										// A missing or empty IdItemName falls back to ID.
										idItemName = (idItemName != null && !"".equals(idItemName))?idItemName:"ID";
										if(isMastFile){
											supportTypeList.add(dataTypeName);
											tableNameList.setProperty(dataTypeName, dataTableName);
											timeItemNameList.setProperty(dataTypeName, timeItemName);
											idItemNameList.setProperty(dataTypeName, idItemName);
											maximumLimitList.setProperty(dataTypeName, maximumLimit);
										}else{
											// sub config files add their entries to the master parser
											theMasterParser.supportTypeList.add(dataTypeName);
											theMasterParser.tableNameList.setProperty(dataTypeName, dataTableName);
											theMasterParser.timeItemNameList.setProperty(dataTypeName, timeItemName);
											theMasterParser.idItemNameList.setProperty(dataTypeName, idItemName);
											theMasterParser.maximumLimitList.setProperty(dataTypeName, maximumLimit);
										}
										
									}
								} catch (Exception e) {
									e.printStackTrace();									
								} 
								
							}			
							
						}
					}
					
				}
				catch (Exception e) 
				{
					e.printStackTrace();
					System.out.println(" export data can not get name in get title name!");
				}
			}			
		}		
	}
	
	protected void onParsingEnd() {
		// Both branches store this document's entries; only the master goes on to search for
		// further files.
		if(!isMastFile)
		{
			putXmlDocumentToMemory();
			return;
		}
		else
		{
			putXmlDocumentToMemory();
		}
		
		Vector theConfFileNames = ArchvConfigParser.getConfigFileList(this.getXMLFile()); //detail files
		if (theConfFileNames == null || theConfFileNames.size() == 0) {
			return;
		}	
		
		for (int i = 0; i < theConfFileNames.size(); i++) {
			String _oneConfFile = (String)theConfFileNames.elementAt(i);
			UTaskUtils.debugError("[Warning Msg] load archive conf file:" + _oneConfFile);
			
			ArchvConfigParser theParser_temp = new ArchvConfigParser(this, _oneConfFile);
			boolean bLoaded = theParser_temp.doLoad();
			if (bLoaded) {
				UTaskUtils.debugMsg("Okay to load specified archive conf file: [" + _oneConfFile + "]");
			} else {
				UTaskUtils.debugError("Failed to load specified archive conf file: [" + _oneConfFile);
			}
			theParser_temp = null;
		}//for			
		
	}
	
	/**
	 * Builds one directory per id in UTaskAPIImpl.theEMSIdFilter, e.g. user.dir /opt/nms and id
	 * ems1 give /opt/nms/conf/ems1. It collects the matching files found there. The result is
	 * empty when the filter is null, and null only when the master path has no parent.
	 */
	static Vector getConfigFileList(String masterConfFile) {
		String thePath = parseFilePath(masterConfFile);
		if (thePath == null) {
			UTaskUtils.debugError("cannot find archive config directory.");
			return null;
		}	
		
		Vector v =new Vector();
		List emsList = UTaskAPIImpl.theEMSIdFilter ;
		
		for(int j=0;(emsList!=null)&&j<emsList.size();j++){
			File d = new File(getRootDir() + "conf" + File.separator + emsList.get(j));
			Vector temp =getConf(d);
			if(temp!=null)
				v.addAll(temp);
		}
		return v;
		
	}
	
	/**
	 * return the parent directory of the config file
	 * @param masterConfFile
	 * @return
	 */
	private static String parseFilePath(String masterConfFile) {
		// File.getParent returns null for a name without a directory part.
		try {
			File _file = new File(masterConfFile);
			String _path = _file.getParent();
			_file = null;
			return _path;
		} catch (Exception exx) {
			exx.printStackTrace();
			return null;			
		}
		
	}
	
	private static  String getRootDir(){
		String rootDir = null;
		
		rootDir = System.getProperty("user.dir");
		rootDir = rootDir + File.separator;
		
		return rootDir;
	}
	
	/**
	 * find archive config files in the directory.
	 * @param theDirectory
	 * @return
	 */
	private static Vector getConf(File theDirectory) {
		// Returns null for a non-directory, an empty directory or a directory with no matching
		// file; getConfigFileList skips null results.
		if (!theDirectory.isDirectory()) {
			UTaskUtils.debugError(theDirectory + " is not a valid directory.");
			return null;
		}
		Vector vRtn = new Vector();
		String[] sFiles = theDirectory.list();
		if (sFiles == null || sFiles.length < 1) 
			return null;
			for (int i = 0; i < sFiles.length; i++) {
				if (ArchvConfigParser.isValidFile(sFiles[i])) {
					vRtn.addElement(theDirectory + File.separator + sFiles[i]);					
				}
			} // for			
		if (vRtn != null && vRtn.size() > 0) {
			return vRtn;
		} else {
			UTaskUtils.debugError("There are no any valid archive config files under directory: " + theDirectory);
			vRtn = null;
			return null;
		}
	}
	
	private static String ARCHV_CONF_FILE_NAME = "archvconfig.xml";
	
	/**
	 * Compares in lower case, so ArchvConfig.xml and ARCHVCONFIG.XML both match.
	 */
	private static boolean isValidFile(String aFile) {
		String aFileTmp = aFile.toLowerCase();
		if ((ARCHV_CONF_FILE_NAME.equals(aFileTmp))) {
			return true;
		} else {
			return false;
		}
	}
}
