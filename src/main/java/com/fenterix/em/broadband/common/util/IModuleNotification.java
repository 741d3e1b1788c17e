package com.fenterix.em.broadband.common.util;

import java.util.Properties;

/**
 * Fields declared here are implicitly public static final, so the key names are shared constants.
 */
public interface IModuleNotification {

    String NODE_ADDR = "nodeAddr";
   
	String EVENT_TYPE = "eventType";
   
	String ENTITY_INSTANCE = "entityInstance";
   
	String PHYSICAL_TYPE = "physicalType";
   
	String VIRTUAL_TYPE = "virtualType";
	
	  /**
    * Translates the content of this notification to a <CODE>Properties</CODE>
    * object.
    */
    Properties toProperties();


   /**
    * Checks if it is a module insertion or removal.
    */
    boolean isModuleInsertOrRemove();
    
    
    boolean instanceWare();
    
}
