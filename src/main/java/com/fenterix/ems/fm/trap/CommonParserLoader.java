/*
 * Reads parser definitions from an XML file and builds EventParser or AlarmParser objects from
 * them. loadEventParser and loadAlarmParser walk the root's child nodes, keep only element nodes,
 * and pass each one to readEventParser or readAlarmParser. Those copy the element's attributes
 * into a Properties object, swapping a leading marker character in the attribute name: '_' becomes
 * '%', '-' becomes '@' and ':' becomes '$'. The "text" attribute keeps its name, but each double
 * underscore in its value becomes a space and a line break. The Properties are then set on a new
 * parser.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.common.util.XMLDataReader;
import com.fenterix.ems.common.util.XMLNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class CommonParserLoader {

    /**
     * load the EventParser instances from a given file.
     *
     * @param fileName the event parser configuration file.
     * 
     * @return the loaded EventParser objects.
     */    
    public static Vector loadEventParser(String fileName) {    	
    	// The result keeps the file order of element nodes; every element yields one parser, with
    	// no check on its tag name.
    	Vector parsers = new Vector();
    	XMLDataReader eventReader = new XMLDataReader(fileName, false);
    	Vector subnodelist = eventReader.getRootChildNodes();
		Enumeration e = subnodelist.elements();
		while (e.hasMoreElements()) {
			XMLNode node = (XMLNode) e.nextElement();
			if (node.getNodeType() == 1) { // element node
				EventParser parser = readEventParser(node);
				parsers.addElement(parser);
			}
		}		
    	return parsers;
    }
    
    /**
     * read a parser configuration from a XMLNode object. 
     * 
     * @param xmlnode containing the parser element.
     * @return the EventParser object.
     */
    public static EventParser readEventParser(XMLNode xmlnode) {    	
        // A null or empty attribute list still yields a parser, with empty Properties, never null.
        Hashtable atts = xmlnode.getAttributeList(); 

        Properties props = new Properties();
        
        if(atts != null && !atts.isEmpty()) {
            Enumeration e = atts.keys();
            while(e.hasMoreElements()) {
                String key = (String)e.nextElement();
                // "text" is tested before the prefix rules, so its name is kept and only its value
                // changes; e.g. "a__b" is stored as "a \nb".
                if(key.equals("text")) { 
                    String temp = replaceUnderscoreByNewline((String)atts.get(key));
                    props.put(key, temp);
                    continue;
                }
                else 
                if(key.charAt(0) == '_') { 
                    StringBuffer str = new StringBuffer(key);
                    str.setCharAt(0, '%');
                    props.put(str.toString(), (String)atts.get(key));                        
                    continue;
                }
                else 
                if(key.charAt(0) == '-') { 
                    StringBuffer str = new StringBuffer(key);
                    str.setCharAt(0, '@');
                    props.put(str.toString(), (String)atts.get(key));                    
                    continue;
                }
                else 
                if(key.charAt(0) == ':') { 
                    StringBuffer str = new StringBuffer(key);
                    str.setCharAt(0, '$');
                    props.put(str.toString(), (String)atts.get(key));                    
                    continue;
                }                
                // Names with no marker prefix are copied unchanged.
                props.put(key, (String)atts.get(key));
            }
        }
        EventParser evtparser = new EventParser();
        evtparser.setProperties(props);
        return evtparser;
    }    
    
    /**
     * load the AlarmParser instances from a given file. 
     *
     * @param fileName the alarm parser configuration file.
     * @return the loaded AlarmParser objects.
     */
    public static Vector loadAlarmParser(String fileName) {
    	// sLogFile is declared at the bottom of the class, but static initializers run at class
    	// load, so it is set before this runs.
    	NmsLog.error(sLogFile, "start loading parsers from file :" + fileName);
    	Vector parsers = new Vector();
    	XMLDataReader alarmReader = new XMLDataReader(fileName, false);
    	Vector subnodelist = alarmReader.getRootChildNodes();
		Enumeration e = subnodelist.elements();
		while (e.hasMoreElements()) {
			XMLNode node = (XMLNode) e.nextElement();
			if (node.getNodeType() == 1) { // element node
				AlarmParser parser = readAlarmParser(node);
				parsers.addElement(parser);
			}
		}
    	return parsers;
    }    
    
    /**
     * read a AlarmParser configuration from a XMLNode object. 
     * 
     * @param xmlnode containing the parser element.
     * @return the AlarmParser object.
     */
    public static AlarmParser readAlarmParser(XMLNode xmlnode) {    	
    	// The name attribute is read only for this log line; it is also copied with the other
    	// attributes below.
    	NmsLog.error(sLogFile, "start read alarm parser from xmlnode:" + xmlnode.getAttribute("name"));
        Hashtable atts = xmlnode.getAttributeList(); 
        Properties props = new Properties();
        
        // The key mapping matches readEventParser line for line, so event and alarm files read the
        // same way only while both copies stay alike.
        if(atts != null && !atts.isEmpty()) {
            Enumeration e = atts.keys();
            while(e.hasMoreElements()) {
                String key = (String)e.nextElement();
                if(key.equals("text")) { 
                    String temp = replaceUnderscoreByNewline((String)atts.get(key));
                    props.put(key, temp);
                    continue;
                }
                else 
                if(key.charAt(0) == '_') { 
                    StringBuffer str = new StringBuffer(key);
                    str.setCharAt(0, '%');
                    props.put(str.toString(), (String)atts.get(key));                        
                    continue;
                }
                else 
                if(key.charAt(0) == '-') { 
                    StringBuffer str = new StringBuffer(key);
                    str.setCharAt(0, '@');
                    props.put(str.toString(), (String)atts.get(key));                    
                    continue;
                }
                else 
                if(key.charAt(0) == ':') { 
                    StringBuffer str = new StringBuffer(key);
                    str.setCharAt(0, '$');
                    props.put(str.toString(), (String)atts.get(key));                    
                    continue;
                }                
                props.put(key, (String)atts.get(key));
            }
        }
        AlarmParser almparser = new AlarmParser();
        almparser.setProperties(props);
        return almparser;
    }    
    
    // replace each pair of consecutive underscores by a space and a newline
    public static String replaceUnderscoreByNewline(String aIn) {
        StringBuffer buf = new StringBuffer(aIn);
        int index = -1;        
        while((index = buf.toString().indexOf("__")) != -1 ) {
            buf.setCharAt(index, ' ');
            index++;
            buf.setCharAt(index, '\n');
        }
        return buf.toString();
    }       
    
    static public String sLogFile = "logs/CommonParserLoader.txt";
}
