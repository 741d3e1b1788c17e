/*
 * Registry of trap parsers keyed by device type and protocol. initParser reads the BBParser.xml
 * resource and creates each element's ParserClass. It stores each parser under the lower-cased
 * "DevType@Protocol" key. getParser looks the key up and falls back to the "all@snmp" entry,
 * returning null until initParser has run.
 */
package com.fenterix.em.broadband.common.alarm.parser;

import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;
import com.fenterix.em.broadband.common.util.FmLogUtil;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom.Element;

public class ParserFactory {

	/*
	 * parser configuration resource
	 */
	private static final String PARSER_XML_FILE = "com/fenterix/em/broadband/common/alarm/parser/resource/BBParser.xml";
	
	private static Map parserMap = new HashMap();
	
	/*
	 * getParser. if parser is null, return all@snmp Parser
	 */
	 public static ParserInf getParser(String key){
		 ParserInf trapParser = null;
		 if(parserMap != null && parserMap.size() != 0) {
		     // The key is matched exactly as given, but stored keys are lower-cased. So
		     // "AN2KB900@snmp" misses "an2kb900@snmp" and gets the all@snmp parser.
		     trapParser = (ParserInf)parserMap.get(key);
		     if(trapParser == null){
		     	trapParser = (ParserInf)parserMap.get("all@snmp");
		     }
		 }
		  
		 return trapParser;
	}
	 
	public static void initParser() {
		URL fileUrl = ParserFactory.class.getClassLoader().getResource(PARSER_XML_FILE);
		
		Element root = BBFMUtil.buildDocument(fileUrl);
    	List rootList = root.getChildren();
    	
        Iterator rit = rootList.iterator();
    	
    	while (rit.hasNext()) {
    		Element parser = (Element)rit.next();
    		
    		String neType = parser.getAttributeValue("DevType");
    		String parserClass = parser.getAttributeValue("ParserClass");
    		String protocol = parser.getAttributeValue("Protocol");
    		
    		FmLogUtil.writeOutLog ("ParserFactory->initParser: the node Type is :" + neType
    				+ " the parser class is:" + parserClass + "the protocol is:" + protocol);
    		
    		ParserInf trapParser = (ParserInf)BBFMUtil.createObject(parserClass);
    		//key = devType + '@' + protocol, in lower case
    		String key = neType  + "@" + protocol;
    		key = key.toLowerCase();
    		// A repeated DevType/Protocol pair replaces the earlier parser, and calling initParser
    		// again re-puts every entry.
    		parserMap.put(key, trapParser);
    	}

	}
}
