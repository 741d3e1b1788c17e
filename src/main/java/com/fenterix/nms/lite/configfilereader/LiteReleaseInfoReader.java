/*
 * Loads release and plug-in information from XML files under the application's conf directory into
 * static tables, then answers queries about product, platform component versions, tools, EMS
 * plug-ins, their DVMs and supported NE types. loadConfiguration is the entry point: it reads the
 * version file, then the platform file, then the main release file, and finally every per-EMS
 * release file in conf subfolders. All state is static and shared by every caller, and the query
 * methods only return meaningful data once loadConfiguration has filled it. Each parse uses a
 * non-validating JDOM SAXBuilder with external entity loading turned off.
 */
package com.fenterix.nms.lite.configfilereader;

import com.fenterix.nms.befe.BEAPIProxy;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.client.rmi.ServerClientAPIFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class LiteReleaseInfoReader {

	/**
	 * Paths relative to the root directory; each is appended directly to the string from
	 * LiteContext.getRootDir(), so that string must already end in a separator for the paths to
	 * resolve.
	 */
	private static String configFileName = "conf/LiteReleaseInfo.xml";
    private static String configFileName_version = "conf/LiteReleaseInfo_version.xml";
	private static String configFileName_iPlatform = "conf/LiteReleaseInfo_iPlatform.xml";
  
    /**
     * Maps each EMS name attribute to its EMSInfo, filled by loadConfiguration_EMSLiteReleaseInfo;
     * a later file with the same EMS name replaces the earlier entry.
     */
    private static Hashtable plug_in_EMSconfigData = new Hashtable();
    /**
     * Set only after a complete successful load, so a failed load leaves it false and the next
     * call to loadConfiguration reads everything again.
     */
    private static boolean bLoad = false;
	private static String productVersion; 
	private static String serverLanguage; 
	private static String serverCountry; 
	/**
	 * Stays false unless the main file's NeedEncodingPolicy text is exactly "true"; nothing here
	 * sets it back to false.
	 */
	private static boolean needEncodingPolicy = false; 
	/**
	 * Maps Component name attributes from the platform file to their version attributes; read by
	 * the getXXVersion methods.
	 */
	private static Hashtable plug_in_Component = new Hashtable();
	private static String productName; 
	

	/**
	 * Global ToolInfo entries from the main file and from the top-level Tools element of every
	 * per-EMS file; only tools marked installed are kept.
	 */
	private static List tools = new ArrayList();

	/**
	 * Reads productName and productVersion from the Server element of the version file; the caller
	 * must have set up LiteContext's root directory first.
	 */
	public static synchronized void loadServerVersionInfo() throws IOException, JDOMException {
		SAXBuilder saxBuilder = new SAXBuilder(false);
		// Turning off these two SAX features stops the parser from resolving external general and
		// parameter entities in the XML.
		saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		Document doc = null;

		File confFile = new File(LiteContext.getRootDir() + configFileName_version);
		InputStream in = confFile.toURL().openStream();
		doc = saxBuilder.build(in);

		Element root = doc.getRootElement();

		// A missing Server element or a missing child makes getChild return null, and the
		// resulting exception is swallowed below; because productName is read first, a missing
		// productName also leaves productVersion unset.
		Element serverEle = root.getChild("Server");
		try
		{
			productName = serverEle.getChild("productName").getTextTrim();
			productVersion = serverEle.getChild("productVersion").getTextTrim();
		}catch(Exception e){

		}
	}

	/**
	 * Collects name/version pairs from Componets/Component elements of the platform file into
	 * plug_in_Component; repeated names keep the last version seen.
	 */
	public static synchronized void loadServerPlatformInfo() throws IOException, JDOMException {
		SAXBuilder saxBuilder = new SAXBuilder(false);
		saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		Document doc = null;

		File confFile = new File(LiteContext.getRootDir() + configFileName_iPlatform);
		InputStream in = confFile.toURL().openStream();
		doc = saxBuilder.build(in);

		Element root = doc.getRootElement();

		// The element name "Componets" must match the file's spelling exactly; if it is absent,
		// getChild returns null and the next line throws.
		Element ComponetsEle = root.getChild("Componets");
		List comonentList = ComponetsEle.getChildren("Component");
        
		if (comonentList != null) {
			for (int j = 0; j < comonentList.size(); j++) {
				Element oneAttr = (Element) comonentList.get(j);
				String componentName = oneAttr.getAttributeValue("name");
				String componentVersion = oneAttr.getAttributeValue("version");
				// Components lacking either attribute are skipped, since Hashtable rejects null
				// keys and values.
				if (componentName != null && componentVersion != null) {
					plug_in_Component.put(componentName,componentVersion);
				}
			}
		}
	}

    /**
     * Loads everything once per successful run; all loaders are static synchronized on the class,
     * so concurrent callers wait and then return early via bLoad.
     */
    public static synchronized void loadConfiguration() throws IOException,
        JDOMException {
        if (bLoad) {
            return;
        }
        try {
			//load Version
            loadServerVersionInfo();
			
			//load Platform
			loadServerPlatformInfo();
			
            // Order matters: version and platform data are loaded first, and an exception from
            // either leaves bLoad false and skips the main and EMS files.
            SAXBuilder saxBuilder = new SAXBuilder(false);
            saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document doc = null;

            File confFile = new File(LiteContext.getRootDir()
                                     + configFileName);
            InputStream in = confFile.toURL().openStream();
            doc = saxBuilder.build(in);

            Element root = doc.getRootElement();

			// As in loadServerVersionInfo, any missing element aborts the rest of this block
			// silently, so a missing Country also skips the encoding-policy check.
			Element serverEle = root.getChild("Server");
			try
			{
				serverLanguage = serverEle.getChild("Language").getTextTrim();
				serverCountry = serverEle.getChild("Country").getTextTrim();
				
				// Only the exact lowercase text "true" enables the policy; "TRUE" or "yes" leave
				// it false.
				String sNeedEncodingPolicy = serverEle.getChild("NeedEncodingPolicy").getTextTrim();
				if (sNeedEncodingPolicy != null && sNeedEncodingPolicy.equals("true"))
				{
					needEncodingPolicy = true;
				}	
			}catch(Exception e){

			}

			Element elemTools = root.getChild("Tools");
            if (elemTools != null) {
                List elems = elemTools.getChildren("Tool");
                if (elems != null) {
                    for (int i = 0; i < elems.size(); i++) {
                        Element tool = (Element) elems.get(i);
                        String name = tool.getAttributeValue("name");
                        String version = tool.getAttributeValue("version");
                        String install = tool.getAttributeValue("installed");
                        // Boolean.valueOf is true only for "true" ignoring case, so a Tool with no
                        // installed attribute yields false and is not recorded.
                        boolean isInstalled = Boolean.valueOf(install).
                            booleanValue();
                        if (isInstalled) {
                            tools.add(new ToolInfo(name, isInstalled, version));
                        }
                    }
                }
            }
            
            // Stays null unless this is a pure front-end process with a remote factory available;
            // null means no subfolder filtering below.
            List remoteVallidConfDirs = null;
            // On a pure front end, the server is asked which conf directories are valid so that
            // only those local subfolders are scanned.
            if(BEFEContext.isPureFESide()){
            	ServerClientAPIFactory serverClientAPIFac = (ServerClientAPIFactory)BEAPIProxy.getBEAPI("remoteobjectfactory");
                if(serverClientAPIFac != null){
                	remoteVallidConfDirs = serverClientAPIFac.getServerInfoAPI().getAllValidConfDirs();
                }
            }
            
            //load All EMS Infos
            ArrayList ems_pluginlitereleasefile = new ArrayList();
            // Only direct subfolders of conf are scanned, so the main LiteReleaseInfo.xml at
            // conf's top level is not read again as an EMS file.
            File rootFile = new File(LiteContext.getRootDir() + "conf");
            if (rootFile.isDirectory()) {
                File[] allsubFolder = rootFile.listFiles();
                for (int i = 0; i < allsubFolder.length; i++) {
                    // A subfolder is scanned on the back end always, on the front end when no
                    // remote list was obtained, and otherwise only if its bare folder name appears
                    // in that list.
                    if (allsubFolder[i].isDirectory() && (BEFEContext.isBESide()||null == remoteVallidConfDirs ||(remoteVallidConfDirs.contains(allsubFolder[i].getName())))) {
                        File[] allsubFile = allsubFolder[i].listFiles();
                        for (int kk = 0; kk < allsubFile.length; kk++) {
                            if (allsubFile[kk].isFile()) {
                                String filename = allsubFile[kk].getName();
                                // Example: conf/ems1/LiteReleaseInfo_ems1.xml is collected,
                                // conf/ems1/LiteReleaseInfo_version.xml is skipped
                                // (case-insensitive match), and conf/ems1/other.xml does not match
                                // the prefix.
                                if(filename.startsWith("LiteReleaseInfo") && filename.endsWith(".xml") 
										&& !filename.equalsIgnoreCase("LiteReleaseInfo_version.xml")) {
                                    ems_pluginlitereleasefile.add(allsubFile[kk].
                                        getAbsolutePath());
                                }
                            }
                        }
                    }
                }
            }

            // Files are loaded in the order File.listFiles returned them, which is not specified,
            // so for duplicate EMS names the winning entry depends on that order.
            for (int i = 0; i < ems_pluginlitereleasefile.size(); i++) {
                String filename = (String) ems_pluginlitereleasefile.get(i);
                System.err.println(filename);
                loadConfiguration_EMSLiteReleaseInfo(filename);
            }
            bLoad = true;

        } catch (IOException e) {
            // Errors are printed and rethrown so the caller sees the failure while bLoad stays
            // false.
            e.printStackTrace();
            throw e;
        } catch (JDOMException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Parses one per-EMS release file: its top-level Tools go into the global tools list, and each
     * PlugInEMS/EMS element becomes an EMSInfo keyed by its name attribute.
     */
    public static synchronized void loadConfiguration_EMSLiteReleaseInfo(String ems_litereleaseinfofile) throws
        IOException, JDOMException {
        try {

            SAXBuilder saxBuilder = new SAXBuilder(false);
            saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document doc = null;

            File confFile = new File(ems_litereleaseinfofile);
            InputStream in = confFile.toURL().openStream();
            doc = saxBuilder.build(in);

            Element root = doc.getRootElement();

            // Same installed filter as the main file; these tools join the shared global list, not
            // the EMS's own list.
            Element elemTools = root.getChild("Tools");
            if (elemTools != null) {
                List elems = elemTools.getChildren("Tool");
                if (elems != null) {
                    for (int i = 0; i < elems.size(); i++) {
                        Element tool = (Element) elems.get(i);
                        String name = tool.getAttributeValue("name");
                        String version = tool.getAttributeValue("version");
                        String install = tool.getAttributeValue("installed");
                        // Boolean.valueOf accepts only "true" ignoring case; anything else,
                        // including a missing attribute, excludes the tool.
                        boolean isInstalled = Boolean.valueOf(install).
                            booleanValue();
                        if (isInstalled) {
                            tools.add(new ToolInfo(name, isInstalled, version));
                        }
                    }
                }
            }


            // A file without PlugInEMS contributes only global tools.
            Element pluginEMSEle = root.getChild("PlugInEMS");
            if (pluginEMSEle != null) {
                List EMSEles = pluginEMSEle.getChildren("EMS");
                if (EMSEles != null) {
                	//遍历对于的EMS及其配置信息
                    for (int i = 0; i < EMSEles.size(); i++) {
                        Element oneEMS = (Element) EMSEles.get(i);
                        // emsName becomes the table key; Hashtable.put throws NullPointerException
                        // for a null key, so an EMS element without a name attribute ends the load
                        // with that exception.
                        String emsName = oneEMS.getAttributeValue("name");
                        if (oneEMS != null) {
                            EMSInfo emsInfo = new EMSInfo(emsName);
                            
                            // Encryption support is turned on only for "true" ignoring case;
                            // otherwise EMSInfo keeps whatever default it was constructed with.
                            String snmpSupportEncrypt = oneEMS.getAttributeValue("snmp_support_encrypt");
                            if(snmpSupportEncrypt != null && snmpSupportEncrypt.equalsIgnoreCase("true"))
                            	emsInfo.setSnmpSupportEncrypt(true);
                            
                            String snmsEncryptClass = oneEMS.getAttributeValue("snmp_encrypt_class");
                            if(snmsEncryptClass != null)
                            	emsInfo.setSnmpEncryptClass(snmsEncryptClass);

                            List elems = oneEMS.getChildren("Tool");
                            if (elems != null) {
                                for (int j = 0; j < elems.size(); j++) {
                                    Element tool = (Element) elems.get(j);
                                    String name = tool.getAttributeValue("name");
                                    String version = tool.getAttributeValue(
                                        "version");
                                    String install = tool.
                                        getAttributeValue("installed");
                                    boolean isInstalled = Boolean.valueOf(
                                        install).
                                        booleanValue();
                                    if (isInstalled) {
                                        emsInfo.addTool(new ToolInfo(name,
                                            isInstalled, version));
                                    }
                                }
                            }

                            // Each DVM describes one communication module; its supportnetype
                            // attribute is shared by all of its SupportNE children.
                            List dvmEleList = oneEMS.getChildren("DVM");
                            if (dvmEleList != null) {
                                for (int k = 0; k < dvmEleList.size(); k++) {
                                    Element oneDVMEle = (Element) dvmEleList.
                                        get(k);
                                    String dvmname = oneDVMEle.
                                        getAttributeValue("name");
                                    // The raw installed string is kept and later compared with
                                    // equalsIgnoreCase("true") by the query methods.
                                    String supportNEtype = oneDVMEle.
                                        getAttributeValue("supportnetype");
                                    String dvmInstall = oneDVMEle.
                                        getAttributeValue("installed");
                                    String dvmVersion = oneDVMEle.
                                        getAttributeValue("version");
                                    String supportProtocol = oneDVMEle.
                                        getAttributeValue("support_protocol");
                                        
                                    String cnDisplayLabel = oneDVMEle.
                                        getAttributeValue("zh_displaylabel");
                                        
                                    String enDisplayLabel = oneDVMEle.
                                        getAttributeValue("en_displaylabel");
                                        
                                    // defaultfindattach becomes true only for "true" ignoring
                                    // case; missing means false.
                                    String findAttach = oneDVMEle.
                                        getAttributeValue("defaultfindattach");
                                    boolean  bFindAttach = false;
                                    if ( findAttach != null && findAttach.equalsIgnoreCase("true"))
                                    	bFindAttach = true;

                                    ArrayList supportNEInfo = new ArrayList();
                                    List supportNEEleList = oneDVMEle.
                                        getChildren("SupportNE");
                                    if (supportNEEleList != null) {
                                        for (int kk = 0;
                                             kk < supportNEEleList.size();
                                             kk++) {
                                            Element oneNEEle = (Element)
                                                supportNEEleList.get(kk);
                                            // NE type comes from the parent DVM, while version and
                                            // vendor come from each SupportNE child.
                                            String neType = supportNEtype;
                                            String neVersion = oneNEEle.
                                                getAttributeValue("version");
                                            String neVendor = oneNEEle.
                                                getAttributeValue("vendor");
                                            supportNEInfo.add(new
                                                DVMSupportNEInfo(neType,
                                                neVersion, neVendor));
                                        }
                                        // The DVM is passed to emsInfo.addDVM only when installed
                                        // parses to true, so uninstalled DVMs never reach the
                                        // query methods.
                                        if (Boolean.valueOf(dvmInstall).
                                            booleanValue()) {
                                            emsInfo.addDVM(new DVMInfo(dvmname,
                                                supportNEtype,
                                                dvmInstall, dvmVersion,
                                                supportNEInfo,
                                                supportProtocol,
                                                cnDisplayLabel,
                                                enDisplayLabel,
                                                bFindAttach));
                                        }
                                    }
                                }
                            }
                            // Stored even when the EMS has no installed tools or DVMs, so its name
                            // still appears in getAllEMSNames.
                            plug_in_EMSconfigData.put(emsName, emsInfo);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } catch (JDOMException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 该方法返回ne支持的版本信息
     */
    public static Hashtable getNeSupportedVersions() {
        // Builds a table from each DVM's support NE type to a Vector of the versions of its
        // SupportNE entries, walking every EMS's dvms list.
        Hashtable neVersions = new Hashtable();
        if (plug_in_EMSconfigData != null) {
            Enumeration enumeration = plug_in_EMSconfigData.elements();
            while (enumeration.hasMoreElements()) {
                List dvms = ((EMSInfo) enumeration.nextElement()).dvms;
                for (int i = 0; i < dvms.size(); i++) {
                    //遍历dvm
                    DVMInfo info = (DVMInfo) dvms.get(i);
                    //得到dvm支持的ne
                    List supportNeList = info.getSupportNEList();
                    if (supportNeList != null) {
                        Vector versions = new Vector();
                        for (int j = 0; j < supportNeList.size(); j++) {
                            //遍历ne
                            DVMSupportNEInfo supportNEInfo = (DVMSupportNEInfo) supportNeList.
                                get(j);
                            versions.add(supportNEInfo.getVersion());
                        }
                        // Keys are NE types, so when two DVMs share a type the one visited later
                        // replaces the earlier Vector instead of merging them.
                        neVersions.put(info.getSupportNEType(), versions);
                    }
                }
            }
        }
        return neVersions;
    }
	
	public static String getProductVersion()
	{
		return productVersion;
	}
	
	public static String getServerLanguage()
	{
		return serverLanguage;
	}
	
	public static String getServerCountry()
	{
		return serverCountry;
	}	
	
	public static boolean isNeedEncodingPolicy()
	{
		return needEncodingPolicy;
	}	
	
	/**
	 * Looks up the "SM" component version; absent keys give "" rather than null, and the lookup is
	 * case-sensitive. The LM, FM, TM and Platform getters below work the same way with their own
	 * keys.
	 */
	public static String getSMVersion()
	{
		String myRet = "";
		myRet = (String)plug_in_Component.get("SM");
		
		if (myRet == null)
		{
			myRet = "";
		}

		return myRet;
	}	

	public static String getLMVersion()
	{
		String myRet = "";
		myRet = (String)plug_in_Component.get("LM");
		
		if (myRet == null)
		{
			myRet = "";
		}

		return myRet;
	}		

	public static String getFMVersion()
	{
		String myRet = "";
		myRet = (String)plug_in_Component.get("FM");
		
		if (myRet == null)
		{
			myRet = "";
		}

		return myRet;
	}	

	public static String getTMVersion()
	{
		String myRet = "";
		myRet = (String)plug_in_Component.get("TM");
		
		if (myRet == null)
		{
			myRet = "";
		}

		return myRet;
	}
	
	public static String getProductName()
	{
		return productName;
	}	

	/**
	 * Returns "" until loadServerPlatformInfo has stored a Platform component.
	 */
	public static String getPlatformVersion()
	{
		String myRet = "";
		myRet = (String)plug_in_Component.get("Platform");
		
		if (myRet == null)
		{
			myRet = "";
		}

		return myRet;
	}

	/**
	 * Delegates entirely to LiteContext.
	 */
	public static boolean isLCTModel()
    {
  		return LiteContext.isLCTModel();
    }
	
	//返回所有的EMS的名称
	//判断是否存在某个EMS需要使用此方法
	public static List getAllEMSNames() {
		// Names come from Hashtable keys, whose enumeration order is not specified, so every
		// method that walks this list visits EMSs in that order.
		ArrayList myRet = new ArrayList();
		
		Enumeration keys = plug_in_EMSconfigData.keys();
		
		while  (keys.hasMoreElements())
		{
			myRet.add(keys.nextElement());
		}	
		
		return myRet;	
	}

	//得到全局安装的Tools名称 无类型
	public static List getGlobalInstalledTools() {
		// Returns only names, in load order: main file tools first, then those from per-EMS files;
		// duplicate names are kept.
		List ret = new ArrayList();
        for (int i = 0; i < tools.size(); i++) {
            ToolInfo toolInfo = (ToolInfo) tools.get(i);
			ret.add(toolInfo.name);
		}
		return ret;
	}
	
	//得某个EMS下安装的Tools名称 无类型
	public static List getInstalledToolsOfEMS(String emsid) {
		// Returns null, not an empty list, for an unknown EMS id, which lets callers tell an
		// unknown EMS from one without tools.
		EMSInfo emsInfo = (EMSInfo) plug_in_EMSconfigData.get(emsid);
		if (emsInfo == null) return null;
		List ret = new ArrayList();
        for (int i = 0; i < emsInfo.tools.size(); i++) {
            ToolInfo toolInfo = (ToolInfo) emsInfo.tools.get(i);
            ret.add(toolInfo.name);
			}
		return ret;
	}    

	//EMS ID也就是最外围框
	public static List getEMSSupporttedDVMTypes(String sEMSName) {
		ArrayList myRet = new ArrayList();

		// sEMSName must be a loaded EMS name: the table lookup is dereferenced without a null
		// check. Returns DVM names in list order without looking at the installed flag.
		ArrayList DVMInfoList = (ArrayList) ((EMSInfo)plug_in_EMSconfigData.get(sEMSName)).dvms;
		if (DVMInfoList != null)
		{
			for (int i = 0; i < DVMInfoList.size(); i ++) 
			{
				DVMInfo dvmInfo = (DVMInfo)DVMInfoList.get(i);
				if (dvmInfo != null)
				{
					myRet.add(dvmInfo.getName());
				}
			}
		}

  		return myRet;
	}	
	
	public static List getEMSInstalledDVMNames(String sEMSName) {
		ArrayList myRet = new ArrayList();

		// Same precondition and result as getEMSSupporttedDVMTypes: names of every DVM in the
		// EMS's dvms list.
		ArrayList DVMInfoList = (ArrayList) ((EMSInfo)plug_in_EMSconfigData.get(sEMSName)).dvms;
		if (DVMInfoList != null)
		{
			for (int i = 0; i < DVMInfoList.size(); i ++)
			{
				DVMInfo dvmInfo = (DVMInfo)DVMInfoList.get(i);
				if (dvmInfo != null)
				{
					myRet.add(dvmInfo.getName());
				}
			}
		}

  		return myRet;
	}
	
	//得到所有安装的通信模块的名称
	public static List getAllInstalledDVMNames() {
		// Concatenates getEMSInstalledDVMNames for every EMS; duplicates across EMSs are kept.
		ArrayList myRet = new ArrayList();
		
		List emsNames = getAllEMSNames();
		if(emsNames == null)
			return myRet;

		for (int i = 0; i < emsNames.size(); i ++)
		{
			String emsName = (String)emsNames.get(i);
	
			myRet.addAll(getEMSInstalledDVMNames(emsName));
		}

		return myRet;
	}

//返回所有已安装ME的METype
    public static List getALLInstalledMETypes() {

        ArrayList myRet = new ArrayList();

        ArrayList allEMSNames = (ArrayList) getAllEMSNames();

        for (int i = 0; i < allEMSNames.size(); i++) {
            String oneEMSName = (String) allEMSNames.get(i);
            ArrayList dvmList = (ArrayList)getEMSInstalledMETypes(oneEMSName);
            if(dvmList!=null) {
				for (int j = 0; j < dvmList.size(); j++) {
					String dvmType = (String)dvmList.get(j);
					myRet.add(dvmType);
				}
            }
         }
         return myRet;
    }


    public static List getEMSInstalledMETypes(String sEMSName) {
		ArrayList myRet = new ArrayList();

		// Returns the support NE type of each DVM in the list without checking the installed flag,
		// so duplicates appear when several DVMs share a type.
		ArrayList DVMInfoList = (ArrayList) ((EMSInfo)plug_in_EMSconfigData.get(sEMSName)).dvms;
		if (DVMInfoList != null)
		{
			for (int i = 0; i < DVMInfoList.size(); i ++)
			{
				DVMInfo dvmInfo = (DVMInfo)DVMInfoList.get(i);
				if (dvmInfo != null)
				{
					myRet.add(dvmInfo.getSupportNEType());
				}
			}
		}

  		return myRet;
    }

	//返回所有已安装ME的METype，包括托管的ME
    public static List getALLInstalledMETypes_includedHostedME() {

        ArrayList myRet = new ArrayList();

        ArrayList allEMSNames = (ArrayList) getAllEMSNames();

        for (int i = 0; i < allEMSNames.size(); i++) {
            String oneEMSName = (String) allEMSNames.get(i);
            ArrayList metypeList = (ArrayList)getEMSInstalledMETypes_includedHostedME(oneEMSName);
            if(metypeList!=null) {
				myRet.addAll(metypeList);
            }
         }
         return myRet;
    }

    public static List getEMSInstalledMETypes_includedHostedME(String sEMSName) {
		ArrayList myRet = new ArrayList();

		ArrayList DVMInfoList = (ArrayList) ((EMSInfo)plug_in_EMSconfigData.get(sEMSName)).dvms;
		if (DVMInfoList != null)
		{
			for (int i = 0; i < DVMInfoList.size(); i ++)
			{
				DVMInfo dvmInfo = (DVMInfo)DVMInfoList.get(i);
				// getInstalled must be non-null for each DVM reached here; only "true" ignoring
				// case passes.
				if (dvmInfo != null && dvmInfo.getInstalled().equalsIgnoreCase("true"))
				{
					myRet.add(dvmInfo.getSupportNEType());

                // the two hosted device types are added by hardcoded type
                    if (dvmInfo.getSupportNEType().equalsIgnoreCase("CSCNode"))	{
                        // Each hosted type is inserted right after its host; example: installed
                        // DVMs of types "CSCNode" and "X" give ["CSCNode", "CS", "X"], and "RPC"
                        // is followed by "RP".
                        myRet.add("CS");
                    }
                    if (dvmInfo.getSupportNEType().equalsIgnoreCase("RPC")) {
                        myRet.add("RP");
                    }
				}
			}
		}
  		return myRet;
    }

	//返回所有已安装ME的METypeLabel，包括托管的ME
    public static List getALLInstalledMETypeLabels_includedHostedME() {

        ArrayList myRet = new ArrayList();

        ArrayList allEMSNames = (ArrayList) getAllEMSNames();

        for (int i = 0; i < allEMSNames.size(); i++) {
            String oneEMSName = (String) allEMSNames.get(i);
            ArrayList metypeList = (ArrayList)getEMSInstalledMETypeLabels_includedHostedME(oneEMSName);
            if (metypeList != null) {
				myRet.addAll(metypeList);
            }
         }
         return myRet;
    }

    public static List getEMSInstalledMETypeLabels_includedHostedME(String sEMSName) {
		ArrayList myRet = new ArrayList();

		ArrayList DVMInfoList = (ArrayList) ((EMSInfo)plug_in_EMSconfigData.get(sEMSName)).dvms;
		if (DVMInfoList != null)
		{
			for (int i = 0; i < DVMInfoList.size(); i ++)
			{
				DVMInfo dvmInfo = (DVMInfo)DVMInfoList.get(i);
				if (dvmInfo != null && dvmInfo.getInstalled().equalsIgnoreCase("true"))
				{
				
					String tmpLabel = dvmInfo.getSupportNEType();
					// serverLanguage must have been loaded from the main file; "cn" in any case
					// selects the Chinese label, every other language the English one.
					if (getServerLanguage().equalsIgnoreCase("cn")) {
						// A null or empty label falls back to the support NE type, so every
						// installed DVM contributes exactly one entry before any hosted type.
						if (dvmInfo.getCnDisplayLabel() != null && !dvmInfo.getCnDisplayLabel().equals("")) {
							tmpLabel = dvmInfo.getCnDisplayLabel();
						}
					}
					else {
						if (dvmInfo.getEnDisplayLabel() != null && !dvmInfo.getEnDisplayLabel().equals("")) {
							tmpLabel = dvmInfo.getEnDisplayLabel();
						}
					}
					
					myRet.add(tmpLabel);

					// the two hosted device types are added by hardcoded type
                    if (dvmInfo.getSupportNEType().equalsIgnoreCase("CSCNode"))	{
                        myRet.add("CS");
                    }
                    if (dvmInfo.getSupportNEType().equalsIgnoreCase("RPC"))	{
                        myRet.add("RP");
                    }
				}
			}
		}
  		return myRet;
    }

	//返回指定ME对应显示的METypeLabel
    public static String getMETypeLabel(String meType) {
		// Defaults to the input, so an unmatched meType is returned unchanged.
		String myRet = meType;
		ArrayList allEMSNames = (ArrayList) getAllEMSNames();

		for (int i = 0; i < allEMSNames.size(); i++) {
			String oneEMSName = (String) allEMSNames.get(i);
			ArrayList DVMInfoList = (ArrayList) ((EMSInfo)plug_in_EMSconfigData.get(oneEMSName)).dvms;
			if (DVMInfoList != null) {
				for (int j = 0; j < DVMInfoList.size(); j ++) {
					DVMInfo dvmInfo = (DVMInfo)DVMInfoList.get(j);
					if (dvmInfo != null && dvmInfo.getInstalled().equalsIgnoreCase("true")) {
						// The match is against the DVM's name, not its support NE type, and is
						// case-sensitive; the first installed match in EMS iteration order wins.
						if(dvmInfo.getName().equals(meType)) {
                    		String tmpTypeLabel = dvmInfo.getEnDisplayLabel();
                    		if (getServerLanguage().equalsIgnoreCase("cn")) {
                    		    tmpTypeLabel = dvmInfo.getCnDisplayLabel();
                    		}
                    		// Unlike the label lists, there is no fallback here: a DVM without the
                    		// chosen label attribute yields null.
                    		return tmpTypeLabel;    
                		}
					}
				}
			}
		}
  		return myRet;
    }

	//返回指定METype Label对应的METype
    public static String getMETypeByLabel(String typeLabel) {
		// Reverse of getMETypeLabel, but returns the DVM's support NE type; an unmatched label is
		// returned unchanged.
		String myRet = typeLabel;
		ArrayList allEMSNames = (ArrayList) getAllEMSNames();

		for (int i = 0; i < allEMSNames.size(); i++) {
			String oneEMSName = (String) allEMSNames.get(i);
			ArrayList DVMInfoList = (ArrayList) ((EMSInfo)plug_in_EMSconfigData.get(oneEMSName)).dvms;
			if (DVMInfoList != null) {
				for (int j = 0; j < DVMInfoList.size(); j ++) {
					DVMInfo dvmInfo = (DVMInfo)DVMInfoList.get(j);
					if (dvmInfo != null && dvmInfo.getInstalled().equalsIgnoreCase("true")) {
                    		String tmpTypeLabel = dvmInfo.getEnDisplayLabel();
                    		if (getServerLanguage().equalsIgnoreCase("cn")) {
                        		tmpTypeLabel = dvmInfo.getCnDisplayLabel();
                    		}
							// Null labels are skipped, so a DVM missing the chosen language's
							// label can never match.
							if(tmpTypeLabel!=null && tmpTypeLabel.equals(typeLabel)) {
								return dvmInfo.getSupportNEType();
							}
                	}
				}
			}
		}
  		return myRet;
    }


	//返回所有已安装的ME及其版本信息，METype
    public static List getALLInstalledMEInfo() {
        ArrayList myRet = new ArrayList();
        ArrayList allEMSNames = (ArrayList) getAllEMSNames();

        for (int i = 0; i < allEMSNames.size(); i++) {
            String oneEMSName = (String) allEMSNames.get(i);
            ArrayList dvmList = (ArrayList) getEMSInstalledMEInfo(oneEMSName);
            if (dvmList != null) {
                for (int j = 0; j < dvmList.size(); j++) {
                    myRet.add(dvmList.get(j));
                }
            }
        }
        return myRet;
    }
    public static List getEMSInstalledMEInfo(String sEMSName) {
		ArrayList myRet = new ArrayList();

		ArrayList DVMInfoList = (ArrayList) ((EMSInfo)plug_in_EMSconfigData.get(sEMSName)).dvms;
		if (DVMInfoList != null)
		{
			for (int i = 0; i < DVMInfoList.size(); i ++)
			{
				DVMInfo dvmInfo = (DVMInfo)DVMInfoList.get(i);
				if (dvmInfo != null && dvmInfo.getInstalled().equalsIgnoreCase("true"))
				{
                    // Each entry is a two-element Vector: index 0 is the support NE type, index 1
                    // the DVM version.
                    Vector data = new Vector();
                    data.add(dvmInfo.getSupportNEType());
                    data.add(dvmInfo.getVersion());
					myRet.add(data);
				}
			}
		}
  		return myRet;
    }

//得到指定通信模块对应的EMSID(外部框名称）
	public static String getEMSNameOfDVM(String dvmName)
	{
		// Null or empty names return null without searching.
		if(dvmName == null || dvmName.length() == 0)
			return null;

		List EMSList = getAllEMSNames();
		for(int i = 0; i < EMSList.size(); i++)
		{
			String emsName = (String) EMSList.get(i);
			List DVMList = getEMSSupporttedDVMTypes(emsName);
			for (int j = 0; j < DVMList.size(); j++) {
				// compareTo equal to zero means an exact, case-sensitive match; the first EMS
				// containing that DVM name wins.
				if(dvmName.compareTo((String)DVMList.get(j)) == 0)
					return emsName;
			}
		}
		return null;
	}

	//得到对应EMS（外部框）下安装的通信模块的信息列表
	public static List getInstalledDVMInfoList(String emsName)
	{
		List ret = new ArrayList();

		// Copies the references into a new list, so callers can change the returned list without
		// touching the stored one, though the DVMInfo objects are shared; an unknown emsName
		// throws.
		ret.addAll(((EMSInfo)plug_in_EMSconfigData.get(emsName)).dvms);

		return ret;
	}

	//得到所有安装的通信模块的信息列表
	public static List getAllInstalledDVMInfoList()
	{
		List ret = new ArrayList();

		// Walks Hashtable values in unspecified order and concatenates every EMS's DVMs.
		Iterator iter = plug_in_EMSconfigData.values().iterator();
		while (iter.hasNext())
		{
			EMSInfo emsInfo = (EMSInfo)iter.next();

			ret.addAll(emsInfo.dvms);
		}

		return ret;
	}

	//得到所有生效的配置目录, 包括Tools的目录与各个EMS的目录
	public static List getAllValidConfDirs()
	{
		List ret = new ArrayList();
        for (int i = 0; i < tools.size(); i++) {
            ToolInfo toolInfo = (ToolInfo) tools.get(i);
			// Global tool names come first, each as a bare directory name.
			ret.add(toolInfo.name);
		}

		Iterator iter = plug_in_EMSconfigData.values().iterator();
		while (iter.hasNext())
		{
			EMSInfo emsInfo = (EMSInfo)iter.next();
			ret.add(emsInfo.getName());
            for (int i = 0; i < emsInfo.tools.size(); i++) {
                ToolInfo toolInfo = (ToolInfo) emsInfo.tools.get(i);
                // Example: EMS "ems1" with tool "t1" contributes "ems1" and then "ems1" +
                // File.separator + "t1", which is "ems1/t1" on Unix-like systems.
                ret.add(emsInfo.getName() + File.separator + toolInfo.name);
            }
		}

		return ret;
	}

	/**
	 * Returns the stored EMSInfo itself, or null when emsid was never loaded.
	 */
	public static EMSInfo getEMSInfo(String emsid)
	{
		return (EMSInfo)plug_in_EMSconfigData.get(emsid);
	}
}
