/*
 * Loads SNMP trap parser rules from XML resources into one static map keyed by product name and
 * trap OID. getInstance creates the object once, and its constructor runs init. init walks every
 * product and version from DvmUtil, finds the localized BBSnmpTrapParser file in each version's
 * directory and merges the parsed rules. getProductConf falls back to the en_US file when the
 * localized one can't be read. getBbSnmpFilterConf builds the DOM, and getParser turns each PARSER
 * element into a SnmpTrapParserRule with the help of the getVarBinds, getVarMaps, getTextDefn,
 * getSeverityDefn and getEntityDefn helpers.
 */
package com.fenterix.em.broadband.common.alarm.parser.config;

import com.fenterix.em.broadband.common.alarm.FaultUtils;
import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.em.standard.device.DvmUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class BbSnmpFilterConfReader {

	/**
	 * Matched case-sensitively against the names of the direct child elements of each
	 * SNMPTrapParsers element; only children named exactly PARSER become rules.
	 */
	private static final String PARSER = "PARSER";

	/**
	 * Created lazily by getInstance; once it is non-null, later calls reuse it and init does not
	 * run again.
	 */
	private static BbSnmpFilterConfReader confReader = null;

	/**
	 * Together with defaultCountry, gives the fallback file name BBSnmpTrapParser_en_US.xml that
	 * getProductConf tries when the localized file can't be read.
	 */
	private static String defaultLanguage = "en";

	private static String defaultCountry = "US";

	// key: productName + "-" + trapOID, value: SnmpTrapParserRule
	private static HashMap bbFilterConf = new HashMap();

	/**
	 * Returns the shared reader, creating and loading it on first use.
	 * @return the reader instance
	 */
	public static BbSnmpFilterConfReader getInstance() {
		if (confReader ==null){
			confReader = new BbSnmpFilterConfReader();
		}
		return confReader;
	}
	
	/**
	 * The constructor is private, so bbFilterConf is only filled through getInstance, and filling
	 * happens here during construction.
	 */
	private BbSnmpFilterConfReader() {
		init();
	}
	
	private void init() {
		// The "language" and "country" entries choose the file suffix; for example, zh and CN
		// select BBSnmpTrapParser_zh_CN.xml.
		HashMap	localeMap = BBFMUtil.getLocale();
		String strLanguage =(String)localeMap.get("language");
		String strCountry =(String)localeMap.get("country");
		FaultUtils.init();
		URL resURL = null;
		HashMap filterConfList =new HashMap();
		Map dvmMap = DvmUtil.getDeviceManagerMap();

		 // Without a device manager map there are no product directories to search, so init logs
		 // an error and leaves bbFilterConf empty.
		 if (dvmMap==null || dvmMap.size()==0){
				FmLogUtil
						.writeErrLog("BbSnmpFilterConfReader->init: "
								+ "######Fail to Load the Device Configure file!#######  ");
				return;
			}

		 List keys = new ArrayList(dvmMap.keySet());
	
		for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
			String productName = (String) iterator.next();
			
			// Each product maps its version names to resource directory paths, and the file of
			// every version is read and merged.
			Map verMap = DvmUtil.getDeviceManagerVersionInfo(productName);

			List verKeys = new ArrayList(verMap.keySet());

			for (Iterator iterator1 = verKeys.iterator(); iterator1.hasNext();) {
				String version = (String) iterator1.next();

				String path = (String) verMap.get(version);
				
				resURL = getFileURL(path, strLanguage, strCountry);
	
				if (resURL == null) {
					FmLogUtil
							.writeErrLog("BbSnmpFilterConfReader->init: the Path is:"
									+ path + "the URL is null");
				} else {
					FmLogUtil
							.writeErrLog("BbSnmpFilterConfReader->init: the Path is:"
									+ path + "the URL is not  null");
				// getProductConf returns null when both the localized and the default file fail,
				// which the size check below guards against.
				filterConfList = getProductConf(productName,path, resURL);
				}
				
				if (filterConfList != null && filterConfList.size() != 0) {
					// putAll means that a later product or version with the same
					// productName-trapOID key replaces the earlier rule; the order follows the key
					// iteration of the maps.
					bbFilterConf.putAll(filterConfList);
				}
			}
			
		}
	}
	
	/**
	 * Returns the shared static map itself, so callers see every loaded rule, and any change they
	 * make affects all users of the reader.
	 */
	public HashMap getAllproductConf(){
		 FmLogUtil.writeOutLog("BbSnmpFilterConfReader->getAllproductConf: getAllproductConf started.");
		return bbFilterConf;
		
	}
	

	/**
	 * Parses the product's trap parser file; falls back to the default locale file if it can't be read.
	 * @param productName product name
	 * @param path resource directory of the product version
	 * @param resURL URL of the localized configuration file
	 * @return parser rules keyed by product name and trap OID, or null on failure
	 */
	public HashMap getProductConf(String productName,String path,URL resURL ) {
		// Stays null if both files fail with IOException, or if any other exception is thrown
		// during the first parse.
		HashMap resultMap = null;
		 FmLogUtil.writeOutLog("BbSnmpFilterConfReader->getProductConf: getProductConf started." + productName);
		try {
			resultMap = getBbSnmpFilterConf(productName, resURL);
		} catch (IOException ie) {
			FmLogUtil.writeErrLog("BbSnmpFilterConfReader->getProductConf: Can't find trap parser file  for "
							+ resURL.toString()
							+ "add the default conf file");
			// For a path "dev/v1", this resolves dev/v1/BBSnmpTrapParser_en_US.xml on the
			// classpath, or null if that file is absent too.
			resURL = getFileURL(path,defaultLanguage, defaultCountry);
			if (resURL != null) {
				try {
					resultMap = getBbSnmpFilterConf(productName, resURL);
				} catch (IOException se) {
					FmLogUtil.writeErrLog("BbSnmpFilterConfReader->getProductConf: Can't find trap parser file  for "
									+ resURL.toString()
									+ "add the default conf file"
									+ se.getMessage());

				}
			}
		}catch(Exception xe){
			FmLogUtil.writeErrLog("BbSnmpFilterConfReader->getProductConf: get the conf Exceptrion Happened:"+ xe.getMessage());
			xe.printStackTrace();
		}
		return resultMap; 
	}
	
	/**
	 * @param path resource directory
	 * @param lanStr language code
	 * @param couStr country code
	 * @return URL of the localized trap parser file, or null if not found
	 */
	public URL getFileURL(String path, String lanStr, String couStr) {
		URL result = null;
		// For path "dev/v1" with "en" and "US", the name is "dev/v1/BBSnmpTrapParser_en_US.xml".
		String fileName = path + "/" + "BBSnmpTrapParser" + "_" + lanStr + "_"
				+ couStr + ".xml";
	
		ClassLoader currentLoader = this.getClass().getClassLoader();
		// The name is resolved through the class loader, so it is relative to the classpath root,
		// and getResource yields null when nothing is found.
		result = currentLoader.getResource(fileName);
	
		return result;
	}
	
	/**
	 * Reads the parser rules of a product from a trap parser file.
	 * @param productName product name, or null for all products in the file
	 * @param filePath URL of the configuration file
	 * @return parser rules keyed by product name and trap OID
	 * @throws IOException if the file can't be read
	 */
	public static HashMap getBbSnmpFilterConf(String productName, URL filePath)
			throws IOException {
		// Returned empty rather than null on parse problems, so callers get no rules instead of an
		// error.
		HashMap allproductMap = new HashMap();
	
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		Element root = null;
		 FmLogUtil.writeOutLog("BbSnmpFilterConfReader->getBbSnmpFilterConf: getBbSnmpFilterConf started.");
		try {
			// Turns off resolution of external general and parameter entities, so the parse reads
			// only the content of the file itself.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			InputStream input = filePath.openStream();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(input);
			root = document.getDocumentElement();
	
		} catch (SAXException sxe) {
			// Error generated during parsing
			Exception x = sxe;
			sxe.printStackTrace();
			if (sxe.getException() != null) {
				x = sxe.getException();
			}
			// Malformed XML ends with an empty map; only I/O errors propagate, so getProductConf
			// can try the default locale file.
			return allproductMap;
	
		} catch (ParserConfigurationException pce) {
			// Parser with specified options can't be built
			return allproductMap;
	
		} catch (IOException ioe) {
	
			// Rethrown so the fallback in getProductConf runs.
			throw ioe;
		}
		if (root == null) {
			 FmLogUtil.writeOutLog("BbSnmpFilterConfReader->getBbSnmpFilterConf: the root element is null,pls check root element");
			return allproductMap;
		}
	   // Finds SNMPTrapParsers elements among the root's descendants at any depth.
	   NodeList sysOidList = root.getElementsByTagName("SNMPTrapParsers");
		for (int i = 0; i < sysOidList.getLength(); i++) {
			Node nodeTmp = sysOidList.item(i);
			if (nodeTmp instanceof Element) {
				Element sysOidNode = (Element) nodeTmp;
				String productNameTmp = sysOidNode.getAttribute("productName");
				// A null productName accepts every section of the file; otherwise only sections
				// whose productName attribute matches exactly are read.
				if (productName == null
						|| productName.compareTo(productNameTmp) == 0) {
					// DOM returns an empty string for a missing attribute, so absent productID or
					// SysOID values reach getParser as "".
					String productID = sysOidNode.getAttribute("productID");
					String sysOID = sysOidNode.getAttribute("SysOID");
	
					NodeList parserList = sysOidNode.getChildNodes();
					for (int j = 0; j < parserList.getLength(); j++) {
						nodeTmp = parserList.item(j);
						if (nodeTmp instanceof Element) {
							Element parserNode = (Element) nodeTmp;
							// Only direct child elements named PARSER are turned into rules; other
							// children of the section are ignored.
							if (parserNode.getNodeName().compareTo(PARSER) == 0) {
								HashMap productMap = getParser(parserNode,
										productName, productID, sysOID);
								if (productMap != null&&productMap.size()!=0) {
									// Within one file, a later PARSER with the same trapOID
									// replaces the earlier one under the same key.
									allproductMap.putAll(productMap);
								}
							}
						}
					}
				} 
			}
		}
		return allproductMap;
	}
	
	/**
	 * Builds the rule of one PARSER element.
	 * @param parserNode the PARSER element
	 * @param productName product name
	 * @param productID product id
	 * @param sysOID system OID
	 * @return map with the single rule, or null if the element has no trapOID
	 */
	private static HashMap getParser(Element parserNode,
			String productName, String productID, String sysOID) {
		HashMap  resultMap = new HashMap();
		String key = null;
		SnmpTrapParserRule snmpTrapParserRule = new SnmpTrapParserRule();
		snmpTrapParserRule.setProductName(productName);
		if (productID != null){
		 snmpTrapParserRule.setProductID(productID);
		}
		if (sysOID != null) {
		  snmpTrapParserRule.setSysOID(sysOID);
		}
		
		
		String tmpStrTrapOID = parserNode.getAttribute("trapOID");
		// The trapOID is part of the map key, so a PARSER element without one produces no rule at
		// all.
		if (tmpStrTrapOID == null || tmpStrTrapOID.length() == 0) {
			return null;
		}
		snmpTrapParserRule.setTrapID(tmpStrTrapOID);
		String notifyStr = parserNode.getAttribute("notifyDefn");
		// Each optional attribute is set only when non-empty, so the rule keeps its own default
		// value for attributes that are missing.
		if (notifyStr != null && notifyStr.length() > 0) {
			snmpTrapParserRule.setNotifyDefn(notifyStr);
		}
		
		String pc = parserNode.getAttribute("pcode");
		if (pc != null && pc.length() > 0) {
			snmpTrapParserRule.setPCode(pc);
		}
		
		String sp = parserNode.getAttribute("spcode");
		if (sp != null && sp.length() > 0) {
			snmpTrapParserRule.setSPCode(sp);
		}
		
		String etCode = parserNode.getAttribute("etcode");
		if (etCode != null && etCode.length() > 0) {
			snmpTrapParserRule.setETCode(etCode);
		}
		
		String pcStr = parserNode.getAttribute("proCause");
		if(pcStr!=null&&pcStr.length()!=0){
			snmpTrapParserRule.setProCause(pcStr);
		}
		
		String spStr = parserNode.getAttribute("sepCause");
		if(spStr!=null&&spStr.length()!=0){
			snmpTrapParserRule.setSepCause(spStr);
		}
		
		String seqNO = parserNode.getAttribute("seqNO");
		if(seqNO!=null&&seqNO.length()!=0){
			snmpTrapParserRule.setSeqNO(seqNO);
		}
		
		String entityType = parserNode.getAttribute("entityType");
		if(entityType!=null&&entityType.length()!=0){
			snmpTrapParserRule.setEntityType(entityType);
		}
		
		String tmpStr = parserNode.getAttribute("categoryDefn");
		if (tmpStr != null && tmpStr.length() > 0) {
			snmpTrapParserRule.categoryDefn = tmpStr;
		}
		
		tmpStr = parserNode.getAttribute("Enterprise");
		tmpStr = parserNode.getAttribute("clearTag");
		if (tmpStr != null && tmpStr.length() > 0) {
			snmpTrapParserRule.clearTag = tmpStr;
		}
		
		tmpStr = parserNode.getAttribute("clearVarOid");
		
		
		tmpStr = parserNode.getAttribute("enable");
		tmpStr = parserNode.getAttribute("FME");
		if (tmpStr != null && tmpStr.length() > 0) {
			snmpTrapParserRule.setFME(tmpStr);
		}
		
		// Each helper reads different child elements of the same PARSER element into the rule; the
		// boolean results of the definition helpers are not used here.
		getVarBinds(parserNode, snmpTrapParserRule);
		getVarMaps(parserNode, snmpTrapParserRule);
		getTextDefn(parserNode, snmpTrapParserRule);
		getSeverityDefn(parserNode, snmpTrapParserRule);
		getEntityDefn(parserNode, snmpTrapParserRule);
		
		// With productName "P" and trapOID "1.3.6.1.4.1.9", the key is "P-1.3.6.1.4.1.9", the same
		// format that bbFilterConf uses.
		key = productName + "-" + tmpStrTrapOID;
	
		resultMap.put(key, snmpTrapParserRule);
		
		return resultMap;
	}
	
	/**
	 * Reads the entity and source definitions, including the per-community rules.
	 * @param parserNode the PARSER element
	 * @param snmpTrapParserRule the rule to fill
	 * @return true if both an entity and a source definition are available
	 */
	private static boolean getEntityDefn(Element parserNode,
			SnmpTrapParserRule snmpTrapParserRule) {
		// Attribute-level definitions on the PARSER element itself; per-community rules from
		// entityDefn children are added below.
		String tmpStr = parserNode.getAttribute("entityDefn");
		if (tmpStr != null && tmpStr.length() > 0) {
			snmpTrapParserRule.entityDefn = tmpStr;

		}
		tmpStr = parserNode.getAttribute("sourceDefn");
		if (tmpStr != null && tmpStr.length() > 0) {
			snmpTrapParserRule.sourceDefn = tmpStr;
		}
		NodeList nodeList = parserNode.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);
			if (!(node instanceof Element)
					|| node.getNodeName().compareTo("entityDefn") != 0) {
				continue;
			}
			// Takes rule elements at any depth under each direct entityDefn child.
			NodeList ndoeList = ((Element) node).getElementsByTagName("rule");
			for (int j = 0; j < ndoeList.getLength(); j++) {
				Node nodeTmp = ndoeList.item(j);
				if (nodeTmp instanceof Element) {
					Element tmpElement = (Element) nodeTmp;

					tmpStr = tmpElement.getAttribute("community");

					EntityDefnRule entityDefnRule = null;
					// A community of "other" fills otherEntityDefnRule; every other value shares
					// the single entityDefnRule, so when several such rules exist, the community,
					// entityDefn and sourceDefn of the last one remain.
					if (tmpStr == null || tmpStr.equals("other")) {
						if (snmpTrapParserRule.otherEntityDefnRule == null) {
							snmpTrapParserRule.otherEntityDefnRule = new EntityDefnRule();
							   
						}
						entityDefnRule = snmpTrapParserRule.otherEntityDefnRule;
					    entityDefnRule.community = "other";
					} else {
						if (snmpTrapParserRule.entityDefnRule == null) {
							snmpTrapParserRule.entityDefnRule = new EntityDefnRule();
						}
						entityDefnRule = snmpTrapParserRule.entityDefnRule;
						entityDefnRule.community = tmpStr;
					}
					if (entityDefnRule != null) {
						tmpStr = tmpElement.getAttribute("entityDefn");
                        // Overwritten unconditionally, so a rule without these attributes stores
                        // empty strings.
                        entityDefnRule.entityDefn = tmpStr;
                      
						tmpStr = tmpElement.getAttribute("sourceDefn");
                          entityDefnRule.sourceDefn = tmpStr;
                          
					}
				}
			}
		}
		// An entity definition counts as available if it comes from the PARSER attribute or the
		// "other" rule; the community-specific entityDefnRule isn't considered.
		boolean entityRet = false;
		if (snmpTrapParserRule.entityDefn != null
				|| (snmpTrapParserRule.otherEntityDefnRule != null && snmpTrapParserRule.otherEntityDefnRule.entityDefn != null)) {
			entityRet = true;
		}

		boolean sourceRet = false;
		if (snmpTrapParserRule.sourceDefn != null
				|| (snmpTrapParserRule.otherEntityDefnRule != null && snmpTrapParserRule.otherEntityDefnRule.sourceDefn != null)) {
			sourceRet = true;
		}

		// The non-short-circuit & on two booleans is true only when both an entity and a source
		// definition were found.
		return entityRet & sourceRet;
	}
	
	/**
	 * Passes the condition and text of every rule element under direct textDefn children to
	 * addTextDefn in document order, and returns true if at least one was added.
	 */
	private static boolean getTextDefn(Element parserNode,
			SnmpTrapParserRule snmpTrapParserRule) {
		boolean ret = false;
		NodeList nodeList = parserNode.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);
			if (!(node instanceof Element)
					|| node.getNodeName().compareTo("textDefn") != 0) {
				continue;
			}
			NodeList ndoeList = ((Element) node).getElementsByTagName("rule");
			for (int j = 0; j < ndoeList.getLength(); j++) {
				Node nodeTmp = ndoeList.item(j);
				if (nodeTmp instanceof Element) {
					Element varBind = (Element) nodeTmp;
					String tmpStr = varBind.getAttribute("condition");
					String txtTmp = varBind.getAttribute("text");
					snmpTrapParserRule.addTextDefn(tmpStr, txtTmp);
					ret = true;
				}
			}
		}
		return ret;
	}
	
	private static boolean getSeverityDefn(Element parserNode,
			SnmpTrapParserRule snmpTrapParserRule) {
		// The attribute is trimmed and parsed as an int, so " 3 " gives 3; a non-numeric value
		// returns false before any severityRule children are read.
		String tmpStr = parserNode.getAttribute("severityDefn");
		if (tmpStr != null && tmpStr.length() > 0) {
			try {
				tmpStr = tmpStr.trim();
				snmpTrapParserRule.severityDefn = Integer.parseInt(tmpStr);
			} catch (Exception ex) {
				ex.printStackTrace();
				return false;
			}
		}
		NodeList nodeList = parserNode.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);
			if (!(node instanceof Element)
					|| node.getNodeName().compareTo("severityRule") != 0) {
				continue;
			}
			// Each rule element supplies a condition and a severity string, which go to
			// addSeverityRule without being parsed.
			NodeList ndoeList = ((Element) node).getElementsByTagName("rule");
			for (int j = 0; j < ndoeList.getLength(); j++) {
				Node nodeTmp = ndoeList.item(j);
				if (nodeTmp instanceof Element) {
					Element varBind = (Element) nodeTmp;
					tmpStr = varBind.getAttribute("condition");
					String txtTmp = varBind.getAttribute("severityDefn");
					snmpTrapParserRule.addSeverityRule(tmpStr, txtTmp);
				}
			}
		}
		return true;
	}
	
	//varBind
	private static void getVarBinds(Element parserNode,
			SnmpTrapParserRule snmpTrapParserRule) {
		NodeList nodeList = parserNode.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			   Node node = nodeList.item(i);
			/**************varBinds*****************/
			if (node.getNodeName().compareTo("varBinds") == 0) {
				  NodeList varBindList = node.getChildNodes();
				  for (int j = 0; j < varBindList.getLength(); j++) {
					Node nodeTmp = varBindList.item(j);
					if (nodeTmp instanceof Element) {
						 Element varBind = (Element) nodeTmp;
						 String tmpStr = varBind.getAttribute("varBindOID");
						// Entries without a varBindOID are skipped; name and DisplayAs may be
						// empty strings.
						if (tmpStr == null || tmpStr.length() == 0){
							continue;
						}
								String nameTmp = varBind.getAttribute("name");
								String disType = varBind.getAttribute("DisplayAs");

								snmpTrapParserRule.addVarBind(tmpStr, nameTmp, disType);
					}
			}
			/*****************      variables  ***************************/
			}else  if (node.getNodeName().compareTo("variables") == 0) {
				 NodeList varBindList = node.getChildNodes();
				 for (int j = 0; j < varBindList.getLength(); j++) {
						Node nodeTmp = varBindList.item(j);
						if (nodeTmp instanceof Element) {
							Element varBind = (Element) nodeTmp;
							String tmpStr = varBind.getAttribute("value");
							// Variable entries without a value are skipped, while an empty name is
							// still passed on.
							if (tmpStr == null || tmpStr.length() == 0)
								continue;
							String nameTmp = varBind.getAttribute("name");
							snmpTrapParserRule.addVariable(nameTmp, tmpStr);
						}
				 }
			}
		}
}
	/**
	 * Builds a map for each varMaps child, from each varBindOID to that entry's own map of ids to
	 * values, and hands it to setVarMaps.
	 */
	private static void getVarMaps(Element parserNode,
			SnmpTrapParserRule snmpTrapParserRule) {
		NodeList nodeList = parserNode.getChildNodes();
		HashMap varMaps =null;
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);
			if (node.getNodeName().compareTo("varMaps") == 0) {
				NodeList varMapList = node.getChildNodes();
				// A fresh map is built for each varMaps element, and setVarMaps is called once per
				// such element with that element's map only.
				varMaps = new HashMap();
				for (int j = 0; j < varMapList.getLength(); j++) {
					Node mapEntry = varMapList.item(j);
					if (mapEntry instanceof Element) {
						Element varMap = (Element) mapEntry;
						String varBindOid = varMap
								.getAttribute("varBindOID");
						if (varBindOid == null || varBindOid.length() == 0)
							continue;
						NodeList stringList = varMap.getChildNodes();
						HashMap stringMap = new HashMap();
						for (int k = 0; k < stringList.getLength(); k++) {
							Node stringEntry = stringList.item(k);
							if (stringEntry instanceof Element) {
								Element varString = (Element) stringEntry;
								String id = varString.getAttribute("id");
								String value = varString
										.getAttribute("value");

								// Within one entry, the first value for an id is kept; for
								// example, ids "1"→"up" then "1"→"down" keep "up".
								if (id == null || value == null
										|| stringMap.containsKey(id))
									continue;

								stringMap.put(id, value);
								
							}
						}
						// If two entries share a varBindOID, only the first entry's id map is
						// kept.
						if (stringMap == null
								|| varMaps.containsKey(varBindOid))
							continue;
						varMaps.put(varBindOid, stringMap);
						
					}
				}
				snmpTrapParserRule.setVarMaps(varMaps);
			}
		}
	}
	
}
