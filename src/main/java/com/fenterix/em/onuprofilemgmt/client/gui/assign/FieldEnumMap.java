/*
 * Loads a classpath XML resource into a map from field id to a map of key to value. It answers
 * whether a field is an enumeration and which value a key maps to. The static methods go through a
 * shared instance created on first use, and destroy drops it so the next call reloads the file. A
 * missing or unparsable file is logged and leaves the map empty; every field then reads as
 * non-enum, and getEnumItem returns keys unchanged.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.assign;

import java.net.URL;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class FieldEnumMap {
    private static Logger fLogger = Logger.getLogger(FieldEnumMap.class);

    /**
     * Created on first use by the synchronized getInstance and cleared by destroy.
     */
    private static FieldEnumMap fInstance;
    
    private static final String PATH = "com/fenterix/em/onuprofilemgmt/FieldEnumMap.xml";
    
    /**
     * The outer key is a field element's id attribute; the inner map holds each child's key and
     * value attributes.
     */
    private HashMap<String, HashMap<String, String>> fFieldEnumMap = 
            new HashMap<String, HashMap<String, String>>();
            
    public FieldEnumMap() {
        //init
        URL url = getClass().getClassLoader().getResource(PATH);
        if( url == null ) {
            fLogger.error("Can't find the file: " + PATH);
            return;
        }
        
        Element root = null;
        try {
            SAXBuilder builder = new SAXBuilder();
            root = builder.build(url).getRootElement();
        } catch (JDOMException | java.io.IOException e) {
            e.printStackTrace();
        }
        
        if(root == null){
            fLogger.error("Build Profile type failed.");
            return;
        }
        
        cacheMap(root);
    }
    private synchronized static FieldEnumMap getInstance() {
    	if( fInstance == null ) {
    		fInstance = new FieldEnumMap();
    	}
    	return fInstance;
    }
    
    public synchronized static void destroy() {
        fInstance = null;
    }
    
    @SuppressWarnings("unchecked")
    private void cacheMap(Element root) {
        // Only direct children named field are read, but every child of a field counts as an item
        // whatever its name. A repeated id or key replaces the earlier entry, and a missing
        // attribute becomes a null key or value.
        List<Element> fieldList = root.getChildren("field");
        for(Element f : fieldList) {
            String fieldID = f.getAttributeValue("id");
            List<Element> itemList = f.getChildren();
            
            HashMap<String, String> itemMap =  new HashMap<String, String>();
            for( Element item : itemList ){
                String key = item.getAttributeValue("key");
                String value = item.getAttributeValue("value");
                
                itemMap.put(key, value);
            }
            
            fFieldEnumMap.put(fieldID, itemMap);
        }
    }
    
    /**
     * True if it is a enum type field   
     * @param aFieldName
     * @return
     */
    public static boolean isEnum(String aFieldName) {
        return getInstance().fFieldEnumMap.keySet().contains(aFieldName);
    }
    
    /**
     * Get the desc
     * @param aFieldName
     * @param aKey
     * @return
     */
    public static String getEnumItem(String aFieldName, String aKey) {
        // Falls back to the key itself when the field or key is unknown. For example,
        // getEnumItem("f", "7") returns "7" if field f has no item with key 7.
        if( !isExist(aFieldName, aKey) ) {
            return aKey;
        }
        
        return getInstance().fFieldEnumMap.get(aFieldName).get(aKey);
    }
    
    private static boolean isExist( String aFieldName, String aKey ) {
        if ( !isEnum(aFieldName) ) {
            return false;
        }
        
        return getInstance().fFieldEnumMap.get(aFieldName).keySet().contains(aKey);
    }
    
}
