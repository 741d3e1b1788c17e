/*
 * Static helpers for the inventory module: a shared logger with level switching, checks of the
 * configured database type, an id-list rule, conversion of a queried object's property into a
 * display or typed value, and a SQL source that unions the base managed element columns across the
 * tables the information model reports. Value conversion dispatches on ManagedElement versus
 * AbstractMO, optionally runs a transfer class named in the field configuration, then asks
 * InventoryConfig for a display value and falls back to a type conversion.
 */
package com.fenterix.common.inventory.model;

import com.fenterix.common.inventory.client.MEPropertyTransferIntf;
import com.fenterix.common.inventory.model.conf.FieldConfig;
import com.fenterix.common.inventory.model.conf.InventoryConfig;
import com.fenterix.common.topo.utmapapi.util.GenericTools;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.persistence.base.DatabaseParameterReader;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class defines many utility methods using in the system.
 */
public class UUtil {

	/**
	 * Shared by the logging helpers; created once in the static block under the module name and
	 * set to level 5 before any method runs.
	 */
	private static ULogger logger = null;
	static {		
		// define the logger category for INV 
		String logModule = "InventoryManagement";
		logger = ULoggerUtil.getLogger(logModule);
		logger.setLevel(5);				
	}
	
    /**
     * Sets the shared logger to level 2; setLogLevel2Debug puts back the level 5 set at load time.
     */
    public static void setLogLevel2Error() {
    	logger.setLevel(2);
    }
    
    public static void setLogLevel2Debug() {
    	logger.setLevel(5);
    }
    public static void errorLog(String msg) {
    	if (logger != null)
    		logger.error("[IM ERROR]" + msg);
    }
    
    public static void debugLog(String msg) {
    	if (logger != null)
    		logger.debug("[IM DEBUG]" + msg);
    }

	/**
	 * return if the database is MySQL or not
	 * @return return if the database is MySQL or not
	 */
	public static boolean isMySQL() {
		// Calls a method on the returned type, so the configured database type must be non-null
		// here; isPostgres compares from the literal side and yields false on null instead.
		String type = DatabaseParameterReader.getDatabaseType();
		if (type.compareToIgnoreCase("mysql") == 0)
			return true;

		return false;
	}
	
	/**
	 * return if the database is Oracle or not
	 * @return return if the database is Oracle or not
	 */
	public static boolean isOracle() {
		String type = DatabaseParameterReader.getDatabaseType();
		if (type.compareToIgnoreCase("oracle") == 0)
			return true;

		return false;
	}


	/**
	 * return if the database is Sybase or not
	 * @return return if the database is Sybase or not
	 */
	public static boolean isSybase() {
		String type = DatabaseParameterReader.getDatabaseType();
		if (type.compareToIgnoreCase("sybase") == 0)
			return true;

		return false;
	}

	/**
	 * return if the database is PostgreSql or not
	 * @return return if the database is PostgreSql or not
	 */
	public static boolean isPostgres() {
		return "postgresql".equalsIgnoreCase(DatabaseParameterReader.getDatabaseType());
	}

    public static String getUserName() {
        return DatabaseParameterReader.getUserName();
    } 
    	
    /**
     * Appends "PurePlatform" only when the vector holds exactly one element equal to "upm"
     * ignoring case: ["UPM"] becomes ["UPM", "PurePlatform"], while ["upm", "x"], an empty vector
     * or null is left as is. The first element must be a String for the cast.
     */
    public static void loadEmsid4IT(Vector vec){
        if (vec != null && vec.size() > 0
                && vec.size() == 1 && ((String)(vec.get(0))).equalsIgnoreCase("upm")
                && !vec.contains("PurePlatform")){
            vec.add("PurePlatform");
        }
    }

	/**
	 * The cast makes Java pick the matching private overload; ManagedElement is tested first, and
	 * any other object type yields null.
	 */
	public static Object getObjectFromQueryResult(InventoryConfig invConfig, Object obj, String key, boolean bTransfer) {
		if (obj instanceof ManagedElement) {
			ManagedElement theNE = (ManagedElement) obj;
			return getObjectFromQueryResult(invConfig, theNE, key, bTransfer);
		} else if (obj instanceof AbstractMO) {
			AbstractMO theMO = (AbstractMO) obj;
			return getObjectFromQueryResult(invConfig, theMO, key, bTransfer);
		}
		
		return null;
	}

	private static Object getObjectFromQueryResult(InventoryConfig invConfig, ManagedElement theNE, String key, boolean bTransfer) {
		String value = (String) theNE.getProperties().get(key);
		// With bTransfer set, field settings are read under the fixed type "inv_type_ne" and a
		// named transfer class is instantiated by its no-argument constructor on every call; its
		// result replaces the raw value only when non-empty, and any exception is printed and the
		// raw value kept.
		if (bTransfer) {
			FieldConfig fdConfig = invConfig.getFieldConfig("inv_type_ne", key);

			String transferClassName = null; 
			if(fdConfig==null) {
				transferClassName="";
			} else {
				transferClassName = fdConfig.getValueTransferClassName();
			}
			if (transferClassName != null && !transferClassName.equals("")) {
				Class theAClass;
				try {
					theAClass = Class.forName(transferClassName);
					MEPropertyTransferIntf theIntf = (MEPropertyTransferIntf)theAClass.newInstance();
					String retStr = theIntf.tansferValue(theNE, key);
					if(retStr == null) retStr = "";
					if (!retStr.equals("")) { // only if the return string is not "", we use it
						value = retStr;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		Hashtable htTypes = invConfig.getTypes("inv_type_ne");
		// A null value or the literal text "null" is returned as it is; otherwise a configured
		// display value wins, and without one the value is converted by the type registered for
		// the key.
		if (value != null && !"null".equals(value)) {
			Object obj = invConfig.getDisplayValue("inv_type_ne", key, value);
			if (obj != null)
			{
				return obj;
			}
			String type = (String) htTypes.get(key);
			return GenericTools.transferType(type, value);
		}
		return value;


	}

	/**
	 * Same steps as the ManagedElement variant, but reads from getTotalProp and looks up field
	 * settings, display values and types under the object's model name.
	 */
	private static Object getObjectFromQueryResult(InventoryConfig invConfig, AbstractMO theMO, String key, boolean bTransfer) {
		String value = (String) theMO.getTotalProp().get(key);
		String modelname=theMO.getModelName();
		if (bTransfer) {
			FieldConfig fdConfig = invConfig.getFieldConfig(modelname, key);
			String transferClassName = null;
			if(fdConfig==null) {
				transferClassName="";
			} else {
				transferClassName = fdConfig.getValueTransferClassName();
			}
			if (transferClassName != null && !transferClassName.equals("")) {
				Class theAClass;
				try {
					theAClass = Class.forName(transferClassName);
					MEPropertyTransferIntf theIntf = (MEPropertyTransferIntf)theAClass.newInstance();
					String retStr = theIntf.tansferValue(theMO, key);
					if(retStr == null) retStr = "";
					if (!retStr.equals("")) { // only if the return string is not "", we use it
						value = retStr;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
        // An empty model name logs an error and yields null; unlike the ManagedElement variant, a
        // null or "null" value also yields null rather than the raw value.
        if(!"".equals(modelname)){
		Hashtable htTypes = invConfig.getTypes(modelname);
        if (value != null && !"null".equals(value)) {
			Object obj = invConfig.getDisplayValue(modelname, key, value);
			if (obj != null)
			{
				return obj;
			}
			String type = (String) htTypes.get(key);
			return GenericTools.transferType(type, value);
		}
        }
        else {
        	UUtil.errorLog("UUtil:getObjectFromQueryResult modelname equals empty string!");
        }
		return null;
	}

    /**
     * Base columns selected from each table in getDynamicTableName; a UNION matches them by
     * position, so every table must supply them in this order.
     */
    static private String[] ManagedElementColumns = new String[]{
			"DN",
			"PARENTDN",
			"USERLABEL",
			"TYPE",
			"VENDORNAME",			
			"SOFTWAREVERSION",
			"HWVERSION",
			"MONAME",
			"IPADDRESS",
			"IPMASK",
			"EQUIPMENTADDRESS",
			"EQUIPMENTINDEX",
			"SNMPPORT",
			"SNMPVERSION",
			"READCOMMUNITY",
			"WRITECOMMUNITY",
			"OPERATIONALSTATE",
			"LOCATION",
			"COMMENTS"};

       	/**
       	 * Builds a parenthesised union for use as a derived table: one select over ManagedElement
       	 * plus one per other reported table, skipping names equal to ManagedElement ignoring case.
       	 * With tables ManagedElement and ME_X it yields "(select DN,...,COMMENTS from
       	 * ManagedElement union select DN,...,COMMENTS from ME_X)"; as a SQL UNION, identical rows
       	 * collapse to one.
       	 */
       	public static String getDynamicTableName() {
        	String meTable = "ManagedElement";
            String meBaseColumns = "";
            String sql = null;
            for (int i = 0; i < UUtil.ManagedElementColumns.length; i++)
    		{
            	meBaseColumns = meBaseColumns + UUtil.ManagedElementColumns[i] + ",";
    		}
    		// Drops the comma the loop leaves after COMMENTS.
    		meBaseColumns = meBaseColumns.substring(0, meBaseColumns.length() - 1);

    		ArrayList tableList = InformationModelConfigReader.getAllMEDBTableName();

            sql = "select " + meBaseColumns + " from " + meTable;
            for (int i=0; i<tableList.size(); i++) {
            	String tableName = (String) tableList.get(i);
            	if (!meTable.equalsIgnoreCase(tableName)) {
                	sql = sql + " union select " + meBaseColumns + " from " + tableName;
            	}
            }
            meTable = "(" + sql + ")";

    		return meTable;

    }
}
