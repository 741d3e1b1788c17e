/*
 * Stores and loads inventory objects (equipment holders, ports, equipment and GEPON ONUs) in four
 * main tables, each of which may have a configured extension table. Write methods build the
 * main-table statement with getSQLString and the extension statement with getExtSQLString. They
 * run both through the shared DBAccess singleton between begin and commit, and roll back on
 * failure. Read methods select rows, build a new model object from each row's table index, and
 * copy extension columns into the object's property set using the column-to-property-key map from
 * InventoryConfReader. Table index i always matches class-type code i+1 across tableName,
 * className, getFieldName and getNewObjByClsType, and every literal goes through escapeLiteral
 * before it is concatenated.
 */
package com.fenterix.common.inventory.server;

import com.fenterix.common.inventory.model.AbstractMO;
import com.fenterix.common.inventory.model.AppModule;
import com.fenterix.common.inventory.model.Equipment;
import com.fenterix.common.inventory.model.EquipmentHolder;
import com.fenterix.common.inventory.model.FilterCriteria4NE;
import com.fenterix.common.inventory.model.GeponONU;
import com.fenterix.common.inventory.model.Host;
import com.fenterix.common.inventory.model.ONU;
import com.fenterix.common.inventory.model.Port;
import com.fenterix.common.inventory.model.Terminal;
import com.fenterix.common.inventory.model.UUtil;
import com.fenterix.common.inventory.model.conf.FieldConfig;
import com.fenterix.common.inventory.model.conf.MOConfig;
import com.fenterix.common.topo.utmapapi.util.GenericTools;
import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Holds only static methods and constant arrays with no mutable fields of its own, so all shared
 * state is in the DBAccess and InventoryConfReader singletons. The two getByDN overloads are the
 * only synchronized methods.
 */
public class MITDAO {
	public static final String ConnString = "Inventory";

    /**
     * Maps an object to the class-type code used to pick its table: null gives 0, EquipmentHolder
     * 1, Port 2, Equipment 3, GeponONU 4, and any other type -1. The instanceof tests run in this
     * order, so an object matching more than one is classified by the first match. getSQLString
     * treats any code of 0 or below as unsupported and returns null.
     */
    private static int getMOClassType(AbstractMO theObj) {
        if (theObj == null) {
            return 0;
        }
        if (theObj instanceof EquipmentHolder) {
            return 1;
        } else if (theObj instanceof Port) {
            return 2;
        } else if (theObj instanceof Equipment) {
            return 3;
        } else if (theObj instanceof GeponONU) {
            return 4;
        } else {
            return -1;
        }
    }

    /**
     * Returns the name GenericTools.getClassNameWithoutPackage gives for the object's runtime
     * class, but only for the eight listed model types; null or any other type yields "". The
     * casts leave the runtime class unchanged, so the name always comes from getClass(). The
     * result is the key for the extension-table lookups in InventoryConfReader.
     */
    private static String getMOClassName(AbstractMO theObj) {
        if (theObj == null) {
            return "";
        }
        if (theObj instanceof EquipmentHolder) {
            theObj = (EquipmentHolder) theObj;
        } else if (theObj instanceof Port) {
            theObj = (Port) theObj;
        } else if (theObj instanceof Equipment) {
            theObj = (Equipment) theObj;
        } else if (theObj instanceof Host) {
            theObj = (Host) theObj;
        } else if (theObj instanceof AppModule) {
            theObj = (AppModule) theObj;
        } else if (theObj instanceof Terminal) {
            theObj = (Terminal) theObj;
        } else if (theObj instanceof ONU) {
            theObj = (ONU) theObj;
        } else if (theObj instanceof GeponONU) {
            theObj = (GeponONU) theObj;
        } else {
            return "";
        }
        return GenericTools.getClassNameWithoutPackage(theObj.getClass()
                .getName());
    }

    /**
     * Reverses getMOClassType for codes 1 to 4 and returns null for any other code. Callers pass
     * table index plus one, so index 1 (INV_PORT) builds a Port.
     */
    private static AbstractMO getNewObjByClsType(int clsType) {
        AbstractMO theObj = null;
        switch (clsType) {
        case 1:
            theObj = new EquipmentHolder();
            break;
        case 2:
            theObj = new Port();
            break;
        case 3:
            theObj = new Equipment();
            break;
        case 4:
            theObj = new GeponONU();
            break;
        }
        return theObj;
    }
    
    /**
     * Builds an empty model object from an inventory type name and returns null for an
     * unrecognised name. modelName must be non-null because equals is called on it.
     * "inv_type_host" matches the holder branch, which is tested first, so it yields an
     * EquipmentHolder.
     */
    private static AbstractMO getNewObjByClsType(String modelName) {    	
    	AbstractMO theObj = null;
    	if(modelName.equals("inv_type_module") || modelName.equals("inv_type_board")) theObj = new Equipment();
    	else if(modelName.equals("inv_type_chassis") || modelName.equals("inv_type_motherboard")
    			|| modelName.equals("inv_type_shelf") || modelName.equals("inv_type_slot")
    			|| modelName.equals("inv_type_host")) theObj = new EquipmentHolder();
    	else if(modelName.equals("inv_type_appmodule")) theObj = new AppModule();
    	else if(modelName.equals("inv_type_host")) theObj = new Host();
    	else if(modelName.equals("inv_type_ipterminal")) theObj = new Terminal();
    	else if(modelName.equals("inv_type_port")) theObj = new Port();
    	else if(modelName.equals("inv_type_onu")) theObj = new ONU();
    	else if (modelName.equals("inv_type_gepononu"))
            theObj = new GeponONU();
    	return theObj;
    }

    /**
     * Main table per class-type code, indexed by code minus one. The order must stay aligned with
     * className, getFieldName and getNewObjByClsType, because the read loops turn an index i back
     * into type i+1.
     */
    private final static String[] tableName = { "INV_EQUIPMENTHOLDER",
            "INV_PORT", "INV_EQUIPMENT", "INV_GEPONONU"};

    /**
     * Per-index key passed to InventoryConfReader to find a table's extension table, its columns
     * and its property keys. Index i describes the same object kind as tableName[i].
     */
    private final static String[] className = { "EQUIPMENTHOLDER", "PORT",
            "EQUIPMENT", "GeponONU"};

    /**
     * Gives the main-table columns for a class-type code as pairs of column name and flag. Flag
     * "1" writes the value unquoted (numeric) and "0" writes it as a quoted string. getSQLString
     * pairs entry i with getValueList()[i], so this order must match the order of the model's
     * value list. Entry 0 is always dn, which is the key for update, delete and get. Any code
     * outside 1 to 4 yields null.
     */
    private static String[][] getFieldName(int type) {
        switch (type) {
        default:
            return (String[][]) null;
        case 1:
            return new String[][] { { "dn", "0" }, { "idx", "0" },
                    { "userlabel", "0" }, { "type", "0" },
                    { "adminstate", "0" }, { "additional", "0" },
                    { "parentkey", "0" }, { "medn", "0" }, { "rackid", "0" },
                    { "accepttype", "0" } };
        case 2:
            return new String[][] { { "dn", "0" }, { "idx", "0" },
                    { "userlabel", "0" }, { "type", "0" },
                    { "adminstate", "0" }, { "additional", "0" },
                    { "parentkey", "0" }, { "medn", "0" }, { "apptype", "0" },
                    { "bandwidth", "0" }, { "mediatype", "0" },
                    { "boardidx", "0" } };
        case 3:
            return new String[][] { { "dn", "0" }, { "idx", "0" },
                    { "userlabel", "0" }, { "type", "0" },
                    { "adminstate", "0" }, { "additional", "0" },
                    { "parentkey", "0" }, { "medn", "0" },
                    { "objectind", "0" }, { "fpgaversion", "0" },
                    { "hwversion", "0" }, { "swversion", "0" },
                    { "fwversion", "0" }, { "sn", "0" }, { "portsnum", "1" },
                    { "spareportsnum", "1" }, { "installstatus", "0" } };
        case 4:
			return new String[][] { { "dn", "0" }, { "medn", "0" },
					{ "grouplabel", "0" }, { "parentkey", "0" },
					{ "userlabel", "0" }, { "fChassisIndex", "0" },
					{ "fBoardIndex", "0" }, { "fPortIndex", "0" },
					{ "fIndex", "0" }, { "onuVersion", "0" },
					{ "onuMgmtIP", "0" }, { "voipSgnlIP", "0" },
					{ "voipMediaIP", "0" }, { "hardwareType", "0" },
					{ "hardwareVersion", "0" }, { "gemPortNumber", "0" },
					{ "tcountNumber", "0" }, { "ethernetUNINumber", "0" },
					{ "potsUNINumber", "0" } };

        }
    }

    private static String escapeLiteral(Object value) {
        String text = String.valueOf(value);
        if (UUtil.isMySQL()) {
            text = text.replace("\\", "\\\\");
        }
        return text.replace("'", "''");
    }

    /**
     * Builds the main-table SQL for "insert", "update", "delete" or "get" on the object's table.
     * It returns null for a null action or an unsupported type, and "" for any other action
     * string. Any exception is printed, and whatever text was built up to that point is returned.
     */
    private static String getSQLString(AbstractMO theObj, String action) {
        if (action == null)
            return null;
        String retString = "";
        int type = getMOClassType(theObj);
        if (type <= 0)
            return null;
        try {
            // fieldList and valueList are parallel arrays, so valueList needs at least as many
            // entries as the type has columns.
            String[][] fieldList = getFieldName(type);
            String[] valueList = theObj.getValueList();
            // getModuleName also stores the module name on theObj as a side effect, and that
            // module name is the key into the map of MOConfig entries.
            MOConfig moConf = (MOConfig) InventoryConfReader.getInstance()
                    .getAllProp().get(getModuleName(theObj));
            if (action.equals("insert")) {
                // For a Port this starts "insert into INV_PORT", and the loop then grows the
                // column list and the value list together, e.g. " (dn,idx,...)" and "
                // values('d1','3',...)".
                retString = "insert into " + tableName[type - 1];
                String field = " (";
                String values = " values(";
                for (int i = 0; i < fieldList.length; i++) {
                    // A comma goes before every entry except the first, which keeps the two lists
                    // the same length.
                    if (i != 0) {
                        field += ",";
                        values += ",";
                    }
                    field += fieldList[i][0];
                    // Numeric columns are written raw, so for example portsnum 8 is written as 8
                    // with no quotes.
                    if (fieldList[i][1].equals("1")) {
                        values += valueList[i];
                    } else {
                        // A null string value becomes an empty quoted literal rather than SQL
                        // NULL.
                        if (valueList[i] != null) {
                            values += ("'" + escapeLiteral(valueList[i]) + "'");
                        } else {
                            values += "''";
                        }
                    }
                    // When the field config names a display column, a second column and value pair
                    // is appended right after this one. Its value comes from
                    // UUtil.getObjectFromQueryResult. Because String.valueOf turns null into
                    // "null", the check on the next lines maps both to "".
                    if (moConf != null) {
                        FieldConfig fdConf = moConf.getFieldConf(fieldList[i][0]);
                        if (fdConf != null) {
                            String displayField = fdConf.getDisplayName();
                            if (displayField != null && !"".equals(displayField)) {
                                @SuppressWarnings("static-access")
                                String value = String.valueOf(UUtil.getObjectFromQueryResult(InventoryConfReader.getInstance().getInventoryConfig(), theObj, fdConf.getPropkey(), true));
                                value = (value == null || "null".equals(value)) ? "" : value;
                                field += ("," + displayField);
                                values += (", '" + escapeLiteral(value) + "'");
                            }
                        }
                    }
                }
                // For ports whose EMS id contains "BB", extension properties are also written as
                // extra columns of INV_PORT itself. This branch calls moConf directly, so a port
                // insert needs an MOConfig for its module name.
                if(tableName[type - 1].equals("INV_PORT") && moConf.getEmsid().contains("BB")){
                	Properties prop = theObj.getTotalProp();
                	Vector vecExtPropkeys = InventoryConfReader.getInstance().getExtPropkeys(getMOClassName(theObj));
                	for(int i=0; i < vecExtPropkeys.size(); i++){
                		String propKey = (String)vecExtPropkeys.elementAt(i);
                		// The exdn property key is skipped here, so it never becomes a column of
                		// the port row.
                		if(propKey.equalsIgnoreCase("exdn"))continue;
                		String value = prop.getProperty(propKey);
                		String fieldName = "";
                		Vector fieldVec = moConf.getVecField();
                		// Finds the column name by scanning the module's field configs for the
                		// matching property key. If none matches, fieldName stays "".
                		for(int j=0; j<fieldVec.size(); j++){
                			FieldConfig fdConf = (FieldConfig)fieldVec.get(j);
                			if(propKey.equals(fdConf.getPropkey())){
                				fieldName = fdConf.getName();
                				break;
                			}
                		}
                		
                        field += ",";
                        values += ",";
                        // Unlike the regular columns, a missing property still adds its column,
                        // paired with ''.
                        if (value != null) {
                        	field += fieldName;
                            values += ("'" + escapeLiteral(value) + "'");
                        } else {
                        	field += fieldName;
                            values += "''";
                        }
                	}
                }
                field += ")";
                values += ")";
                retString += (field + " " + values);
            } else if (action.equals("update")) {
                retString = "update " + tableName[type - 1] + " set ";
                // Starts at index 1 because dn (entry 0) is not set here; it becomes the where key
                // below.
                for (int i = 1; i < fieldList.length; i++) {
                    if (i != 1)
                        retString += ",";
                    // Same quoting rule as insert. In this branch a null string value goes through
                    // escapeLiteral and is written as 'null' instead of ''.
                    if (fieldList[i][1].equals("1")) {
                        retString += (fieldList[i][0] + "=" + valueList[i]);
                    } else {
                        retString += (fieldList[i][0] + "=" + "'" + escapeLiteral(valueList[i]) + "'");
                    }
                    // The display column is updated alongside its source column, computed the same
                    // way as in the insert branch.
                    if(moConf != null){
                    	FieldConfig fdConf = moConf.getFieldConf(fieldList[i][0]);
                        if(fdConf != null){
                        	String displayField = fdConf.getDisplayName();
                            if(displayField != null && !"".equals(displayField)){
                            	@SuppressWarnings("static-access")
                            	String value = String.valueOf(UUtil.getObjectFromQueryResult(InventoryConfReader.getInstance().getInventoryConfig(), theObj, fdConf.getPropkey(), true));
                            	value = (value==null || "null".equals(value))?"":value;
                    			retString += (", " + displayField +"='" + escapeLiteral(value) + "'");
                            }
                        }
                    }
                }
                
                // Same "BB" port rule as insert, but here the column names come from
                // getExtColumnsName at the same index as the property keys, so the two vectors are
                // treated as parallel. Properties with no value are left out rather than set to
                // ''.
                if (tableName[type - 1].equals("INV_PORT")	&& moConf.getEmsid().contains("BB")) {
					Properties prop = theObj.getTotalProp();
					Vector vecExtColumns = InventoryConfReader.getInstance().getExtColumnsName(getMOClassName(theObj));
					Vector vecExtPropkeys = InventoryConfReader.getInstance().getExtPropkeys(getMOClassName(theObj));
					for (int i = 0; i < vecExtPropkeys.size(); i++) {
						String propKey = (String) vecExtPropkeys.elementAt(i);
						if (propKey.equalsIgnoreCase("exdn")) continue;
						String value = prop.getProperty(propKey);
						if (value != null) {
							String column = (String) vecExtColumns.elementAt(i);
							retString += ("," + column + "='" + escapeLiteral(value) + "'");
						}
					}
                }
                
                // The row is identified by valueList[0], the dn.
                retString += (" where dn='" + escapeLiteral(valueList[0]) + "'");
            } else if (action.equals("delete")) {
                // Delete and get both match on the dn in valueList[0].
                retString = "delete from " + tableName[type - 1]
                        + " where dn='" + escapeLiteral(valueList[0]) + "'";
            } else if (action.equals("get")) {
                retString = "select * from " + tableName[type - 1]
                        + " where dn='" + escapeLiteral(valueList[0]) + "'";
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return retString;
    }

    
    /**
     * Builds the extension-table SQL for the object's class. Entry 0 of the configured columns and
     * property keys is the key column holding the object's DN, and the other entries are data
     * columns. It returns "" when the object is null, when no extension table or columns are
     * configured, when the two vectors differ in size, or when an action produces nothing.
     */
    private static String getExtSQLString(AbstractMO theObj, String action){
        String sSQL = "";
        if(theObj==null)return sSQL;
        String className = getMOClassName(theObj);
        // Called here for its side effect too: getModuleName stores the module name on theObj
        // before the MOConfig lookup.
        String modelName =  getModuleName(theObj);
        MOConfig moConf = (MOConfig) InventoryConfReader.getInstance().getAllProp().get(modelName);
        FieldConfig fdConf = null;
        String tableName = InventoryConfReader.getInstance().getExtTableName(className);
        Vector vecExtColumns = InventoryConfReader.getInstance().getExtColumnsName(className);
        Vector vecExtPropkeys = InventoryConfReader.getInstance().getExtPropkeys(className);
        InventoryConfReader.getInstance().getTypes(className);
        // Extension values are read from the object's property set, not from its value list.
        Properties prop = theObj.getTotalProp();
        // An incomplete configuration is only logged, and sSQL stays "", so callers skip the
        // extension statement.
        if(tableName.equals("") || vecExtColumns.size()<=0 || vecExtColumns.size()!=vecExtPropkeys.size()){
            UUtil.debugLog("MITDAO:getExtSQLString, tableName:" + tableName + ",vecColumns.size():" + vecExtColumns.size() + ",vecPropkeys.size():" + vecExtPropkeys.size());
        }else{
            // Only properties that have a value are written, each with a leading comma that is
            // stripped after the loop. Example: keys (exdn, speed) with values d1 and 10 give
            // "insert into T(exdn,speed) values('d1','10')".
            if(action.equals("insert")){
                sSQL = "insert into " + tableName;
                String columns = "";
                String values = "";
                for(int i=0; i<vecExtPropkeys.size(); i++){
                    String propKey = (String)vecExtPropkeys.elementAt(i);
                    String value = prop.getProperty(propKey);
                    String column = (String)vecExtColumns.elementAt(i);
                    if(value != null){
                        columns += ("," + column);
                        values += (",'" + escapeLiteral(value) + "'");
                        if(moConf != null){
                            // The display-column lookup here uses the extension column name, while
                            // getSQLString uses the main column name.
                            fdConf = moConf.getFieldConf(column);
                            if(fdConf != null){
                                String displayName = fdConf.getDisplayName();
                                if(displayName != null && !"".equals(displayName)){
                                    @SuppressWarnings("static-access")
                                    String value2 = String.valueOf(UUtil.getObjectFromQueryResult(InventoryConfReader.getInstance().getInventoryConfig(), theObj, propKey, true));
                                    value2 = (value2==null || "null".equals(value2))?"":value2;
                                    columns += ("," + displayName);
                                    values += (",'" + escapeLiteral(value2) + "'");
                                }
                            }
                        }
                    }
                }
                if(columns.length()>0)columns = columns.substring(1);
                if(values.length()>0)values = values.substring(1);
                sSQL += ("(" + columns + ")" + " values(" + values + ")");
            }else if(action.equals("update")){
                // An update needs the key entry plus at least one data entry. With fewer than two
                // entries the empty string is returned.
                if(vecExtPropkeys.size()<2)return sSQL;
                sSQL = "update " + tableName + " set ";
                // Iterates entries 1 to size-1. Entry 0 is the key and is used only in the where
                // clause.
                for(int i=0; i < vecExtPropkeys.size()-1; i++){
                    String propKey = (String)vecExtPropkeys.elementAt(i+1);
                    String value = prop.getProperty(propKey);
                    String column = (String)vecExtColumns.elementAt(i + 1);
                    if(value != null){
                        sSQL += column + "='" + escapeLiteral(value) + "',";
                        if(moConf != null){
                            fdConf = moConf.getFieldConf(column);
                            if(fdConf != null){
                                String displayName = fdConf.getDisplayName();
                                if(displayName != null && !"".equals(displayName)){
                                    @SuppressWarnings("static-access")
                                    String value2 = String.valueOf(UUtil.getObjectFromQueryResult(InventoryConfReader.getInstance().getInventoryConfig(), theObj, propKey, true));
                                    value2 = (value2==null || "null".equals(value2))?"":value2;
                                    sSQL += displayName + "='" + escapeLiteral(value2) + "',";
                                }
                            }
                        }
                    }
                }
                // If no property had a value, the text still ends with " set ", so "" is returned
                // and callers skip the update.
                if(!sSQL.endsWith(","))return "";
                // Removes the trailing comma left by the last assignment.
                sSQL = sSQL.substring(0, sSQL.length()-1);
                // The where value is the key property read from the property set, e.g. "where
                // exdn='d1'".
                String dnKey = (String)vecExtPropkeys.elementAt(0);
                String dnValue = prop.getProperty(dnKey);
                String column = (String)vecExtColumns.elementAt(0);
                sSQL += (" where " + column + "='" + escapeLiteral(dnValue) + "'");
            }else if(action.equals("delete")){
                if(vecExtPropkeys.size()>0){
                    String dnKey = (String)vecExtPropkeys.elementAt(0);
                    String dnValue = prop.getProperty(dnKey);
                    String column = (String)vecExtColumns.elementAt(0);
                    sSQL = "delete from " + tableName + " where " + column + "='" + escapeLiteral(dnValue) + "'";
                }
            }else if(action.equals("get")){
                // Get matches the key column against getDN(), not the key property, so it works on
                // an object that has only its DN set.
                if(vecExtPropkeys.size()>0){
                    String column = (String)vecExtColumns.elementAt(0);
                    sSQL = "select * from " + tableName + " where " + column + "='" +  escapeLiteral(theObj.getDN()) + "'";
                }
            }
        }
        if(vecExtColumns.size()!=vecExtPropkeys.size()){
            UUtil.debugLog("MITDAO:getExtSQLString, vecColumns.size():" + vecExtColumns.size() + ",vecPropkeys.size():" + vecExtPropkeys.size());
        }
        return sSQL;
    }
    

	/**
	 * Looks up the property key registered for a sort key and that field's configured
	 * SortTransferIntf class. It instantiates the class by reflection and returns its valueChange
	 * result. If no key or config is found, or if loading, instantiating or converting fails, the
	 * value is returned unchanged.
	 */
	private static String transferSortValue(AbstractMO theObj, String propKey, String value) {
        String newValue = value;
		String sortPropKey = InventoryConfReader.getInstance().getInventoryConfig().getPropKeyBySortKey(propKey);
        if(sortPropKey != null && !sortPropKey.equals("")){
            @SuppressWarnings("static-access")
			FieldConfig fdConfig = InventoryConfReader.getInstance().getInventoryConfig().getFieldConfig(theObj.getModelName(), sortPropKey);
            if(fdConfig != null){
                try{
                    Class theAClass = Class.forName(fdConfig.getSortIntfClassName());
                    SortTransferIntf sortObj = (SortTransferIntf)theAClass.newInstance();
                    newValue = sortObj.valueChange(value);
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        UUtil.debugLog("[MITDAO:transferSortValue] value:" + value + ",newValue:" + newValue);
        return newValue;
	}

    /**
     * Inserts one object's main row and its extension row in a single transaction. It returns null
     * on success and the exception message on failure. A null object also returns null, without
     * touching the database.
     */
    public static String addObject(AbstractMO theObj) {
        if (theObj == null)
            return null;
        String sql = "";
        String extSql = "";
        String action = "insert";
        sql = MITDAO.getSQLString(theObj, action);
        UUtil.debugLog("[MITDAO: addObject] sql: " + sql);
        // Both statements are built before the transaction starts, so a failure while building
        // them never leaves a transaction open.
        extSql = MITDAO.getExtSQLString(theObj, action);
        try {
            DBAccess.getInstance().begin();
            // The main row goes in before the extension row, and both commit together.
            DBAccess.getInstance().executeUpdate(sql);
            if (!extSql.equals("")) {
                DBAccess.getInstance().executeUpdate(extSql);
            }
            DBAccess.getInstance().commit();
            return null;
        } catch (SQLException e) {
            e.printStackTrace();
            try {
                DBAccess.getInstance().rollback();
            } catch (SQLException e1) {
                e1.printStackTrace();
                return e1.getMessage();
            }

            return e.getMessage();
        }
    }

    /**
     * Runs the same action for every object in one transaction, each main statement before its own
     * extension statement. Any Throwable rolls back the whole batch and returns false, and the
     * error is only logged. A null or empty list returns true without opening a transaction.
     */
    private static boolean OperateObjectsBatch(List objectList, String action) {
        if (objectList == null || objectList.isEmpty()) {
            return true;
        }
        try {
            DBAccess.getInstance().begin();
            for (int i = 0; i < objectList.size(); i++) {
                AbstractMO theObj = (AbstractMO) objectList.get(i);
                String sql = MITDAO.getSQLString(theObj, action);
                UUtil.debugLog("[MITDAO: OperateObjectsBatch] sql["+i+"]: " + sql);

                // The extension statement is built per object, because each object's property set
                // decides which columns appear.
                String extSql = MITDAO.getExtSQLString(theObj, action);
                DBAccess.getInstance().executeUpdate(sql);
                if (!extSql.equals("")) {
                    UUtil.debugLog("[MITDAO: OperateObjectsBatch] extSql["+i+"]: " + extSql);
                    DBAccess.getInstance().executeUpdate(extSql);
                }
            }
            DBAccess.getInstance().commit();
            return true;
        } catch (Throwable e) {
            UUtil.errorLog("[MITDAO: OperateObjectsBatch] exception=["+e.getMessage()+"]");
            try {
                DBAccess.getInstance().rollback();
            } catch (SQLException ee) {
                UUtil.errorLog("[MITDAO: OperateObjectsBatch] rollback exception=["+ee.getMessage()+"]");
            }
            return false;
        }
    }

    /**
     * Insert form of OperateObjectsBatch: either every object is inserted or, after a rollback,
     * none is.
     */
    public static boolean addObjectBatch(List objectList) {
        return OperateObjectsBatch(objectList, "insert");
    }

    /**
     * Update form of OperateObjectsBatch, keyed by each object's dn.
     */
    public static boolean modifyObjectBatch(List objectList) {
    	return OperateObjectsBatch(objectList, "update");
    }

    /**
     * Same transaction and return contract as addObject, but with update statements. Both are run
     * through execute rather than executeUpdate.
     */
    public static String modifyObject(AbstractMO theObj) {
        if (theObj == null)
            return null;
        String sql = "";
        String extSql = "";
        String action = "update";
        sql = MITDAO.getSQLString(theObj, action);
        extSql = MITDAO.getExtSQLString(theObj, action);
        try {
            DBAccess.getInstance().begin();
            DBAccess.getInstance().execute(sql);
            if (!extSql.equals("")) {
                DBAccess.getInstance().execute(extSql);
            }
            DBAccess.getInstance().commit();
            return null;
        } catch (SQLException e) {
            e.printStackTrace();
            try {
                DBAccess.getInstance().rollback();
            } catch (SQLException e1) {
                e1.printStackTrace();
                return e1.getMessage();
            }

            return e.getMessage();
        }
    }

    /**
     * Deletes every row whose medn matches from all four main tables, and their extension rows, in
     * one transaction. It returns null on success or the error message after a rollback.
     */
    public static String deleteObjectByMEDN(String meDN) {
        String[] sql = new String[tableName.length];
        // Extension deletes are collected first and run last. They are keyed by the child dn
        // values, which can only be read while the main rows still exist.
        Vector vecExSQL = new Vector();
       
        try {
            DBAccess.getInstance().begin();
            for (int i = 0; i < tableName.length; i++) {
                sql[i] = "delete from " + tableName[i] + " where medn='" + escapeLiteral(meDN) + "'";
                //ext table
                String extTable = InventoryConfReader.getInstance().getExtTableName(className[i]);
                // Reads the dn values of the rows about to be deleted, inside the same
                // transaction, so they can key the extension deletes.
                String tempSQL = "select dn from " + tableName[i] + " where medn='" + escapeLiteral(meDN) + "'";
                if(!extTable.equals("")){
                    CachedRowSet rst = DBAccess.getInstance().executeQuery(tempSQL);
                    Vector vecColumns = InventoryConfReader.getInstance().getExtColumnsName(className[i]);
                    while(rst.next()){
                        if(vecColumns.size()>0){
                            // Each main dn becomes one extension delete matched on the extension
                            // table's first configured column, the key column.
                            String extSQL = "delete from " + extTable + " where " + vecColumns.elementAt(0) + "=" + "'" + escapeLiteral(rst.getString(1)) + "'";
                            vecExSQL.add(extSQL);
                        }
                    }
                }
            }
            // All four main deletes run before any extension delete. A failing main delete rolls
            // back at once and returns its message.
            for (int i = 0; i < tableName.length; i++) {
                try {
                    DBAccess.getInstance().executeUpdate(sql[i]);
                } catch (Exception e) {
                    e.printStackTrace();
                    DBAccess.getInstance().rollback();
                    return e.getMessage();
                }
            }
            // An extension delete failure is handled by the outer catch, which also rolls back
            // everything, including the main deletes.
            Object[] extSQLs = vecExSQL.toArray();
            for(int i=0; i<extSQLs.length; i++){
                String extSQL = (String) extSQLs[i];
                DBAccess.getInstance().executeUpdate(extSQL);
            }
            DBAccess.getInstance().commit();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                DBAccess.getInstance().rollback();
            } catch (Exception ee) {
            }
            return e.getMessage();
        } 
    }

    /**
     * Deletes the object's dn from all four main tables and from each configured extension table,
     * whatever its own class, so the runtime type does not matter. A null or empty DN is logged
     * and returns null, which is also the success value.
     */
    public static String deleteObject(AbstractMO theObj) {
        if (theObj == null)
            return null;
        String[] sql = new String[tableName.length];
        String pDN = theObj.getDN();
        if(pDN == null || pDN.equals("")) {
        	UUtil.errorLog("[MITDAO:deleteObject]dn is null");
        	return null;
        }
        Vector vecExSQL = new Vector();
        for (int i = 0; i < tableName.length; i++) {
            // dn is unique to one object, so matching it in every table removes only that object's
            // row, and tables without that dn are unaffected.
            sql[i] = "delete from " + tableName[i] + " where dn = '" + escapeLiteral(pDN) + "'";
            
            //ext table
            String extTable = InventoryConfReader.getInstance().getExtTableName(className[i]);
            if(!extTable.equals("")){
                Vector vecExtColumns = InventoryConfReader.getInstance().getExtColumnsName(className[i]);
                if(vecExtColumns.size()>0){
                    // The extension key column is the first configured column and is matched
                    // against the same DN.
                    String extSQL = "delete from " + extTable + " where " + vecExtColumns.elementAt(0) +" = " + "'" + escapeLiteral(pDN) + "'";
                    vecExSQL.add(extSQL);
                }
            }
        }
        try {
            DBAccess.getInstance().begin();
            // Main deletes run first, then extension deletes, all in the same transaction. Either
            // kind of failure rolls back and returns the message.
            for (int i = 0; i < tableName.length; i++) {
                try {
                    DBAccess.getInstance().executeUpdate(sql[i]);
                } catch (Exception e) {
                    e.printStackTrace();
                    DBAccess.getInstance().rollback();
                    return e.getMessage();
                }
            }
            Object[] extSQLs = vecExSQL.toArray();
            for(int i=0; i<extSQLs.length; i++){
                String extSQL = (String) extSQLs[i];
                DBAccess.getInstance().executeUpdate(extSQL);
            }
            DBAccess.getInstance().commit();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                DBAccess.getInstance().rollback();
            } catch (Exception ee) {
            }
            return e.getMessage();
        } 
    }

    /**
     * Reloads the object's main row by dn and, if present, its extension row, writing both into
     * the object passed in and returning that same object. It returns null when no main row exists
     * or on any exception. It is synchronized on the class, so only one of the two getByDN
     * overloads runs at a time.
     */
    public synchronized static AbstractMO getByDN(AbstractMO theObj) {
        if (theObj == null)
            return null;
        AbstractMO theResultObj = null;
        String sql = "";
        String extSQL = "";
        String action = "get";
        sql = MITDAO.getSQLString(theObj, action);
        extSQL = MITDAO.getExtSQLString(theObj, action);
        String classname = MITDAO.getMOClassName(theObj);
        // Maps upper-case column names to property keys, which setExtValueList uses to put
        // extension values into the property set.
        Hashtable htColumnsToPropkeys = InventoryConfReader.getInstance().getTotalColumnsToPropkeys(classname);
        Vector vecExtColumns = InventoryConfReader.getInstance().getExtColumnsName(classname);
        CachedRowSet dbRs = null;
        try {
            dbRs = DBAccess.getInstance().executeQuery(sql);
            ResultSetMetaData rsData = dbRs.getMetaData();
            if (dbRs.next()) {
                // The value list is filled in select * column order, so the table's column order
                // must match what setValueList expects. SQL NULL becomes the text "null".
                String[] val = new String[rsData.getColumnCount()];
                for (int i = 0; i < rsData.getColumnCount(); i++) {
                    val[i] = String.valueOf(dbRs.getObject(i + 1));
                }
                // The argument object itself is updated, so the caller's instance changes even
                // though it is also returned.
                theResultObj = theObj;
                theResultObj.setValueList(val);
                
                if (!extSQL.equals("")) {
                    dbRs = DBAccess.getInstance().executeQuery(extSQL);
                    rsData = dbRs.getMetaData();
                    if (dbRs.next()) {
                        // Only the first extension row is used. If there is none, the object keeps
                        // whatever properties it had.
                        setExtValueList(theResultObj, dbRs, rsData, htColumnsToPropkeys, vecExtColumns);
                    }
                }

            } else {
                theResultObj = null;
            }
            UUtil.debugLog("MITDAO:getByDN sql=["+sql+"]");
            return theResultObj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally {
        	// Closes the last result set opened. If the query threw before dbRs was set, the empty
        	// catch absorbs the close failure.
        	try{dbRs.close();}catch(Exception ee){}
        }
    }


    /**
     * Counts rows whose parentkey is the given DN. anObjectClass 1 to 4 counts one table, 8 sums
     * all four, and values below 1 return 0. A failed query is printed and that table adds
     * nothing, so the result can undercount silently.
     */
    public static int getObjectsCountByParentDN(String aParentDN, int anObjectClass) {
    	// Converts the 1-based class code into a table index: code 8 gives 7, the all-tables case.
    	int i = anObjectClass - 1;  
    	int count = 0;
        String sql = null;
        ResultSet result = null;
        if (i == 7) {
            String[] sqls = new String[tableName.length];
            for (int j = 0; j < tableName.length; j++) {
                String mainTableName = tableName[j];
                String mainSQL = "select count(*) from " + mainTableName + " where parentkey = '" + escapeLiteral(aParentDN) + "'";
                sqls[j] = mainSQL;
            }

            for (int j = 0; j < tableName.length; j++) {
                sql = sqls[j];
                try {
                    result = DBAccess.getInstance().executeQuery(sql);
                    if (result.next()) {
                        count += result.getInt(1);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } else if (i >= 0) { 
            sql = "select count(*) from " + tableName[i] + " where parentkey = '" + escapeLiteral(aParentDN) + "'";
            try {
                result = DBAccess.getInstance().executeQuery(sql);
                if (result.next()) {
                    count = result.getInt(1);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // Example: with anObjectClass 8 and 3 holders plus 5 ports under the DN, the result is 3 +
        // 5 = 8.
        return count;
    }

    /**
     * Deletes the children of a parent DN, together with their extension rows, in one transaction.
     * anObjectClass 1 to 4 picks one table and 8 covers all four; values below 1 do nothing. It
     * returns null on success and the error message after a rollback.
     */
    public static String deleteObjectsByParentDN(String aParentDN, int anObjectClass) throws RemoteException {
        int i = anObjectClass - 1;  // index of the table that depends on the ObjectClass
        if (i == 7) {
            String[] mainSQL = new String[tableName.length];
            String[] extSQL = new String[tableName.length];
            
            for (int j = 0; j < tableName.length; j++) {
                String mainTableName = tableName[j];
                String sql = "delete from " + mainTableName + " where parentkey ='" + escapeLiteral(aParentDN) + "'";
                mainSQL[j] = sql;
                
                sql = "";
                //ext table
                String extTableName = InventoryConfReader.getInstance().getExtTableName(className[j]);
                // The extension delete uses a subquery on the main table, so it must run before
                // the main delete while the child rows still exist.
                if(!"".equals(extTableName)){
                    Vector vecExtColumns = InventoryConfReader.getInstance().getExtColumnsName(className[j]);
                    if(vecExtColumns.size()>0){
                        sql = "delete from " + extTableName + " where " + vecExtColumns.elementAt(0) 
                        + " in (select dn from " + mainTableName + " where parentkey ='" + escapeLiteral(aParentDN) + "')";
                        extSQL[j] = sql;
                    }
                }
            }

            try {
            	DBAccess.getInstance().begin();
            	for (int j = 0; j < tableName.length; j++) {
                    // For each table the extension delete runs first, then the main delete. A
                    // table with no extension statement runs only the main delete.
                    if(extSQL[j]!=null && !"".equals(extSQL[j])) {
                        DBAccess.getInstance().execute(extSQL[j]);
                        UUtil.debugLog("MITDAO:deleteObjectsByParentDN extSQL[+"+j+"]="+extSQL[j]);
                    }
                    DBAccess.getInstance().execute(mainSQL[j]);
                    UUtil.debugLog("MITDAO:deleteObjectsByParentDN mainSQL[+"+j+"]="+mainSQL[j]);
                }
                DBAccess.getInstance().commit();
            } catch (Exception e) {
                e.printStackTrace();
                UUtil.errorLog("MITDAO:deleteObjectsByParentDN : delete array failed, msg= "+e.getMessage());
                try {
                    DBAccess.getInstance().rollback();
                } catch (SQLException e1) {
                    e1.printStackTrace();
                }
                return e.getMessage();
            }
        } else if (i >= 0) { 
            String mainTableName = tableName[i];
            String extTableName = InventoryConfReader.getInstance().getExtTableName(className[i]);
            String mainSQL = "delete from " + mainTableName + " where parentkey ='" + escapeLiteral(aParentDN) + "'";
            String extSQL = "";
            if(!"".equals(extTableName)){
                Vector vecExtColumns = InventoryConfReader.getInstance().getExtColumnsName(className[i]);
                if(vecExtColumns.size()>0){
                    extSQL = "delete from " + extTableName + " where " + vecExtColumns.elementAt(0) 
                    	+ " in (select dn from " + mainTableName + " where parentkey ='" + escapeLiteral(aParentDN) + "')";
                }
            }
            try {
            	DBAccess.getInstance().begin();
                if(!"".equals(extSQL)) {
                    DBAccess.getInstance().execute(extSQL);
                    UUtil.debugLog("MITDAO:deleteObjectsByParentDN extSQL="+extSQL);
                }
                DBAccess.getInstance().execute(mainSQL);
                UUtil.debugLog("MITDAO:deleteObjectsByParentDN mainSQL="+mainSQL);
                DBAccess.getInstance().commit();
            } catch (Exception e) {
                e.printStackTrace();
                UUtil.errorLog("MITDAO:deleteObjectsByParentDN : delete failed, msg= "+e.getMessage());
                try {
                    DBAccess.getInstance().rollback();
                } catch (SQLException e1) {
                    e1.printStackTrace();
                }
                return e.getMessage();
            }
        }

        return null;
    }
    
    /**
     * Searches the four tables in order for the dn and returns the first object found, or null.
     * When a table has an extension table, the query is an inner join on the extension key, so a
     * main row without an extension row is not found by that query. It is synchronized on the
     * class, like the other getByDN.
     */
    public synchronized static AbstractMO getByDN(String aDN) {
        String[] sqls = new String[tableName.length];
        for (int i = 0; i < sqls.length; i++) {
            String classname = className[i];
            String extTableName = InventoryConfReader.getInstance().getExtTableName(classname);
            Vector extColumns = InventoryConfReader.getInstance().getExtColumnsName(classname);
            if (!"".equals(extTableName) && extColumns.size() > 0) {
	            // mainTable.* comes before extTable.*, so in the joined row the main columns
	            // precede the extension columns, which getAbstactMOBySQL relies on for ports.
	            sqls[i] = "select mainTable.*, extTable.* from " + tableName[i] + " mainTable," + extTableName
	                    + " extTable where mainTable.dn='" + escapeLiteral(aDN) + "' and mainTable.dn=extTable." + extColumns.get(0);
            } else {
            	sqls[i] = "select * from " + tableName[i] + " where dn='" + escapeLiteral(aDN) + "'";
            }
        }
        
        try {
	        for (int i = 0; i < tableName.length; i++) {
	            // Index i selects the object type (i+1) and the className key that
	            // getAbstactMOBySQL uses to map columns.
	            Vector vec = getAbstactMOBySQL(sqls[i], i);
	            if (vec.size() > 0) {
	                return (AbstractMO) vec.elementAt(0);
	            }
	        }
        }
        catch (Exception ex) {
        	ex.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the current row's extension columns into the object's property set. A column is
     * copied only if it is in extColumns (case-insensitive) and has a property key under its
     * upper-case name. The caller must have moved the cursor onto a row. String.valueOf turns SQL
     * NULL into the text "null", which is stored as is.
     */
    private static void setExtValueList(AbstractMO theObj, ResultSet dbRs, ResultSetMetaData rsData, Hashtable htColumnsToPropkeys, Vector extColumns) throws SQLException{
        String[] val = new String[rsData.getColumnCount()];
        for(int i=0; i<val.length; i++){
            String column = rsData.getColumnName(i+1);
            if(isContainStringIgnoreCase(extColumns, column)){
                String key = (String)htColumnsToPropkeys.get(column.toUpperCase());
                if(key == null){
                    //do nothing
                }else{
                    // Reads by column name rather than by position, so the column order in the
                    // select does not matter here.
                    val[i] = String.valueOf(dbRs.getObject(column));
                    if(column!=null && val[i] != null) theObj.getTotalProp().put(key, val[i]);
                }
            }
        }
    }

    /**
     * Returns true if the vector contains str ignoring case, and false for a null or empty vector
     * or a null str.
     */
    private static boolean isContainStringIgnoreCase(Vector con, String str){
        if(con==null || con.isEmpty() || str==null)
            return false;
        else{
            for(int i=0; i<con.size(); i++){
                String one = (String)con.get(i);
                if(str.equalsIgnoreCase(one))return true;
            }
            return false;
        }
    }

    /**
     * Collects every object whose medn matches from all four tables, in table order, and loads
     * each object's extension row with a separate query. A failure in one table is printed and
     * skipped, so later tables are still read and the vector may be partial.
     */
    public static Vector getObjectsByMEID(String meId) {
        String[] sql = new String[tableName.length];
        for (int i = 0; i < tableName.length; i++) {
            sql[i] = "select * from " + tableName[i] + " where medn='" + escapeLiteral(meId) + "'";
        }
        AbstractMO theMO = null;
        CachedRowSet theRs = null;
        Vector ve = new Vector();
        try {
            for (int i = 0; i < tableName.length; i++) {
                try {
                	UUtil.debugLog("MITDAO:getObjectsByMEID sql=" + sql[i]);
                    theRs = DBAccess.getInstance().executeQuery(sql[i]);
                    ResultSetMetaData rsData = theRs.getMetaData();
                    while (theRs.next()) {
                        String[] val = new String[rsData.getColumnCount()];
                        for (int j = 0; j < rsData.getColumnCount(); j++) {
                            val[j] = String.valueOf(theRs.getObject(j + 1));
                        }
                        // Table index i maps to class code i+1, e.g. rows from INV_EQUIPMENT
                        // (index 2) become Equipment objects.
                        theMO = MITDAO.getNewObjByClsType(i + 1);
                        theMO.setValueList(val);
                        
                        String classname = MITDAO.getMOClassName(theMO);
                        String extTableName = InventoryConfReader.getInstance().getExtTableName(classname);
                        Vector vecExtColumns = InventoryConfReader.getInstance().getExtColumnsName(classname);
                        // The extension lookup keys on the object's DN after setValueList, so the
                        // value list must put dn where getDN reads it.
                        if(!"".equals(extTableName) && vecExtColumns.size() > 0){
                            String extSQL = "select * from " + extTableName + " where " + vecExtColumns.elementAt(0) + "=" + "'" + escapeLiteral(theMO.getDN()) + "'";
                            UUtil.debugLog("MITDAO:getObjectsByMEID ext sql= " + extSQL);
                            Hashtable htColumnsToPropkeys = InventoryConfReader.getInstance().getTotalColumnsToPropkeys(classname);
                            ResultSet theExtRs = DBAccess.getInstance().executeQuery(extSQL);
                            ResultSetMetaData rsExtData = theExtRs.getMetaData();
                            if(theExtRs.next()){
                                setExtValueList(theMO, theExtRs, rsExtData, htColumnsToPropkeys, vecExtColumns);
                            }
                            if(theExtRs!=null) theExtRs.close();
                            theExtRs = null;
                        }
                        ve.addElement(theMO);
                    }
                    // The main result set is closed after each table, so at most one main and one
                    // extension result set are open at a time.
                    if(theRs!=null) theRs.close();
                    theRs = null;
                } catch (Exception e) {
                	if(theRs!=null) theRs.close();
                	theRs = null;
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
        return ve;
    }

    /**
     * Returns the children of the object from all four tables, matched on parentkey and without an
     * extension join. It returns null for a null object and otherwise a possibly empty vector,
     * partial if a query throws.
     */
    public static Vector getObjectsByParentKey(AbstractMO theObj) {
        if (theObj == null)
            return null;
        String[] sql = new String[tableName.length];
        for (int i = 0; i < tableName.length; i++) {
            sql[i] = "select * from " + tableName[i] + " where parentkey='" + escapeLiteral(theObj.getDN()) + "'";
        }
        ResultSet theRs = null;
        Vector ve = new Vector();
        Vector vec = null;
        try {
            for (int i = 0; i < tableName.length; i++) {
            	vec = getAbstactMOBySQL(sql[i], i);
            	ve.addAll(vec);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ve;
    }

    /**
     * Returns children of a parent DN joined to their extension rows where configured.
     * anObjectClass 101 covers all four tables, 1 to 4 covers one, and values below 1 give an
     * empty vector.
     */
    public static Vector getObjectsByParentDN(String aParentDN, int anObjectClass) {
        int i = anObjectClass - 1;  // To get the tableName which depends on the ObjectClass.
        String[] sql = null;
        Vector vec = new Vector();
        Vector vTemp = null;
        // Index 100 corresponds to anObjectClass 101, the all-tables selector in this method,
        // unlike the 8 used by the count and delete methods.
        if (i == 100) { // select all objects of the parent DN
            sql = new String[tableName.length];
            for (int j = 0; j < tableName.length; j++) {
            	String classname = className[j];
            	String extTableName = InventoryConfReader.getInstance().getExtTableName(classname);
                Vector extColumns = InventoryConfReader.getInstance().getExtColumnsName(classname);
                // Inner join on the extension key, so children that have no extension row are left
                // out whenever an extension table is configured.
                if (!"".equals(extTableName) && extColumns.size() > 0) { 
                	sql[j] = "select mainTable.*, extTable.* from " + tableName[j] + " mainTable, " + extTableName
                			+ " extTable where mainTable.parentkey='" + escapeLiteral(aParentDN) + "' and mainTable.dn = extTable." + extColumns.get(0);
                }
                else {
                	sql[j] = "select * from " + tableName[j] + " where parentkey='" + escapeLiteral(aParentDN) + "'";
                }
            }

            try {
                for (int j = 0; j < tableName.length; j++) {
                	vTemp = getAbstactMOBySQL(sql[j], j);
                	vec.addAll(vTemp);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i >= 0) { 
            String sSql = null;
            String classname = className[i];
            String extTableName = InventoryConfReader.getInstance().getExtTableName(classname);
            Vector extColumns = InventoryConfReader.getInstance().getExtColumnsName(classname);
            if (!"".equals(extTableName) && extColumns.size() > 0) { 
            	sSql = "select mainTable.*, extTable.* from " + tableName[i] + " mainTable, " + extTableName
            			+ " extTable where mainTable.parentkey='" + escapeLiteral(aParentDN) + "' and mainTable.dn = extTable." + extColumns.get(0);
            }
            else {
            	sSql = "select * from " + tableName[i] + " where parentkey='" + escapeLiteral(aParentDN) + "'";
            }

            try {
                vec = getAbstactMOBySQL(sSql, i);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return vec;
    }
    
    /**
     * Turns every row of a query into a new object of type i+1. Errors are printed, and the
     * objects built so far are returned. The result set is always closed in finally through
     * GenericTools.closeResult.
     */
    private static Vector getAbstactMOBySQL(String sSql, int i) {
    	Vector vec = new Vector();
        ResultSet theRs = null; 
    	try {
        	UUtil.debugLog("[MITDAO:getAbstactMOBySQL] sql= " + sSql);
            theRs = DBAccess.getInstance().executeQuery(sSql);
            ResultSetMetaData rsData = theRs.getMetaData();
            String[] val = null;
            String classname = className[i];
            Hashtable htColumnsToPropkeys = InventoryConfReader.getInstance().getTotalColumnsToPropkeys(classname);
            while (theRs.next()) {
                val = new String[rsData.getColumnCount()];
                for (int j = 0; j < rsData.getColumnCount(); j++) {
                    val[j] = String.valueOf(theRs.getObject(j + 1));
                }
                AbstractMO theMO = MITDAO.getNewObjByClsType(i + 1);
                Vector extColumns = InventoryConfReader.getInstance().getExtColumnsName(classname);
				// Ports expect a joined row whose trailing columns are extension columns. The last
				// extColumns.size()-1 values become properties and the rest form the value list,
				// because one configured column is not a property key.
				if(theMO instanceof Port){
					int customCount = extColumns.size() - 1;//exdn is not propkey
					// Example: a 15-column row with 3 extension columns gives customCount 2. The
					// first 13 values go to setValueList, and columns 14 and 15 go to properties
					// where the column map has a key.
					String[] temp = new String[val.length - customCount];
					System.arraycopy(val, 0, temp, 0, val.length-customCount);
					theMO.setValueList(temp);
					for(int k=temp.length; k<val.length; k++){
						String column = rsData.getColumnName(k + 1);
						// Port columns are mapped by their upper-case name, and columns without a
						// property key are dropped.
						String key = (String)htColumnsToPropkeys.get(column.toUpperCase());
						if(key == null){
							//do nothing
						}else{
							if(key != null && val[k] != null) theMO.getTotalProp().put(key, val[k]);
						}
					}
					vec.addElement(theMO);
					continue;
				}
                // For other types the whole row becomes the value list, and setExtValueList then
                // picks out any extension columns from the same row.
                theMO.setValueList(val);
                ResultSetMetaData rsMetaData = theRs.getMetaData();
                setExtValueList(theMO, theRs, rsMetaData, htColumnsToPropkeys, extColumns);      
                vec.addElement(theMO);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (theRs != null) {
                GenericTools.closeResult(theRs);
                theRs = null;
            }
        }
        
        return vec;
    }
    
    /**
     * Like the two-argument form, but it caps the query at toIndex rows in the database's own
     * syntax and keeps only rows whose 1-based position lies between fromIndex and toIndex.
     */
    private static Vector getAbstactMOBySQL(String sSql, int i, int fromIndex, int toIndex) {
    	Vector vec = new Vector();
        ResultSet theRs = null;
    	try {
        	String sql;
			// Oracle wraps the query and filters on rownum, e.g. toIndex 50 gives "where rownum <=
			// 50".
			if (UUtil.isOracle()) {
				sql = "SELECT A.* FROM ("	+ sSql + ") A where rownum <= " + toIndex;
			} else if (UUtil.isPostgres() || UUtil.isMySQL()) {
				// PostgreSQL and MySQL append a limit, e.g. " limit 50".
				sql = sSql + " limit " + toIndex;
			} else {
				String strSybaseSelect = "select TOP " + toIndex;
				// Other databases get "select TOP n" by replacing every lower-case "select" in the
				// text, including any inside subqueries.
				sql = sSql.replaceAll("select", strSybaseSelect);
			}
	        UUtil.debugLog("MITDAO:getAbstactMOBySQL2 sql=" + sSql);
            theRs = DBAccess.getInstance().executeQuery(sql);
            ResultSetMetaData rsData = theRs.getMetaData();
            String[] val = null;
            String classname = className[i];
            Hashtable htColumnsToPropkeys = InventoryConfReader.getInstance().getTotalColumnsToPropkeys(classname);
            Vector extColumns = InventoryConfReader.getInstance().getExtColumnsName(classname);
            int index = 0;
            // index counts rows from 1, so fromIndex 0 or 1 both keep the first row.
            while (theRs.next()) {
            	index++;
                val = new String[rsData.getColumnCount()];
                for (int j = 0; j < rsData.getColumnCount(); j++) {
                    val[j] = String.valueOf(theRs.getObject(j + 1));
                }
                AbstractMO theMO = MITDAO.getNewObjByClsType(i + 1);
				if(theMO instanceof Port){
					int customCount = extColumns.size() - 1;//exdn is not propkey
					String[] temp = new String[val.length - customCount];
					System.arraycopy(val, 0, temp, 0, val.length-customCount);
					theMO.setValueList(temp);
					for(int k=temp.length; k<val.length; k++){
						String column = rsData.getColumnName(k + 1);
						String key = (String)htColumnsToPropkeys.get(column.toUpperCase());
						if(key == null){
							//do nothing
						}else{
							if(key != null && val[k] != null) theMO.getTotalProp().put(key, val[k]);
						}
					}
					vec.addElement(theMO);
					continue;
				}
                theMO.setValueList(val);
                setExtValueList(theMO, theRs, theRs.getMetaData(), htColumnsToPropkeys, extColumns); 
                // Rows outside the range are still built, but not added.
                if(index >= fromIndex && index <= toIndex)
                	vec.addElement(theMO);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (theRs != null) {
                GenericTools.closeResult(theRs);
                theRs = null;
            }
        }
        
        return vec;
    }

    /**
     * Pages through one type's objects in dn order, returning up to num objects whose dn sorts
     * after sDN. A null sDN starts from "0". type is 1-based. The result is null when the
     * decremented type is out of range, and a vector otherwise.
     */
    public static List getInventoryObjects(int type, String sDN, int num) {
        Vector vec = null;
        // Pre-decrement turns the 1-based type into a table index, e.g. type 2 becomes index 1,
        // INV_PORT.
        if (--type>= 0 && type <= tableName.length) {
	        long beginTime = System.currentTimeMillis();
	        try {
	            if (sDN == null) {
	                sDN = "0";
	            }
                String sql = null;
                String classname = className[type];
                String extTableName = InventoryConfReader.getInstance().getExtTableName(classname);
                Vector extColumns = InventoryConfReader.getInstance().getExtColumnsName(classname);
                // Joins the extension table when configured. Ordering by dn lets a caller pass the
                // last dn of one page as sDN to get the next page.
                if (!"".equals(extTableName) && extColumns.size() > 0) {
                	sql = "select mainTable.*, extTable.* from " + tableName[type] + " mainTable," + extTableName
                			+ " extTable where mainTable.dn>'" + escapeLiteral(sDN) + "' and mainTable.dn=extTable." + extColumns.get(0)
                			+ " order by dn";
                }
                else {
                	sql = "select * from " + tableName[type] + " where dn>'" + escapeLiteral(sDN) + "'"
	                	+ " order by dn";
                }
	        		// fromIndex 0 together with a database cap of num rows keeps at most num rows.
	        		vec = getAbstactMOBySQL(sql, type,0, num);
	        		long endTime = System.currentTimeMillis();
	        		if (vec.size() > 0) {
		        		AbstractMO theFrom = (AbstractMO) vec.get(0);
		        		String fromdn = theFrom.getDN();
		        		AbstractMO theTo = (AbstractMO) vec.get(vec.size() - 1);
		        		String todn = theTo.getDN();	        		
		        		UUtil.debugLog("MITDAO:getInventoryObjects allnum=" + vec.size() + " fromdn=" + fromdn + " todn=" + todn);
	        		}
	        		UUtil.debugLog("MITDAO:getInventoryObjects NeedExecTime:" + (endTime - beginTime) + "ms");
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        } 
        }
        return vec;
    }

    /**
     * Collects the dn of every direct child of parentDN across the four tables, in table order. An
     * exception stops the scan and returns the dn values gathered so far.
     */
    public static Vector getChildrenDNByParentKey(String parentDN) {
        Vector theVector = new Vector();
       
        try {
            for (int i = 0; i < tableName.length; i++) {
                String sql = "select dn from " + tableName[i] + " where parentkey='" + escapeLiteral(parentDN) + "'";
                ResultSet dbRs = DBAccess.getInstance().executeQuery(sql);

                while (dbRs.next()) {
                    String dn = dbRs.getString(1);
                    theVector.add(dn);
                }
                dbRs.close();
                dbRs = null;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } 
        return theVector;
    }

    /**
     * Finds the dn in the first main table that has it and returns a new object of that table's
     * type, with extension properties added when an extension row exists. It returns null when no
     * table has the dn or on an exception.
     */
    public static AbstractMO getObjectByDN(String strDN) {
        
        try {
            for (int i = 0; i < tableName.length; i++) {
                String[] val = null;
                // A fresh object per table gives both the class name for the extension lookup and
                // the target for the row values.
                AbstractMO theObj = MITDAO.getNewObjByClsType(i + 1);
                String classname = getMOClassName(theObj);
                String extTableName = InventoryConfReader.getInstance().getExtTableName(classname);
                String sql = "select * from " + tableName[i] + " where dn='" + escapeLiteral(strDN) + "'";
                Vector extColumns = InventoryConfReader.getInstance().getExtColumnsName(classname);
                String extSql = "";
                if(extColumns.size() > 0 && !extTableName.equals("")){
                    extSql = "select * from " + extTableName + " where " + extColumns.elementAt(0) + "=" + "'" + escapeLiteral(strDN) + "'";
                }
                ResultSet dbRs = DBAccess.getInstance().executeQuery(sql);
                ResultSetMetaData dbRsmd = dbRs.getMetaData();

                // The first table with a matching row wins, and later tables are not queried.
                if (dbRs.next()) {
                    val = new String[dbRsmd.getColumnCount()];

                    for (int j = 0; j < val.length; j++) {
                        val[j] = String.valueOf(dbRs.getObject(j + 1));
                    }

                    theObj.setValueList(val);
                    
                    if(extSql != ""){
                        dbRs = DBAccess.getInstance().executeQuery(extSql);
                        dbRsmd = dbRs.getMetaData();
                        Hashtable htColumnsToPropkeys = InventoryConfReader.getInstance().getTotalColumnsToPropkeys(classname);
                        if (dbRs.next()) {
                            setExtValueList(theObj, dbRs, dbRsmd, htColumnsToPropkeys, extColumns);
                            return theObj;
                        }
                    }
                    
                    // The object is returned even when no extension row exists or no extension
                    // table is configured.
                    return theObj;
                }

                // Result sets are closed only when the table had no match.
                dbRs.close();
                dbRs = null;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } 
        return null;
    }

	/**
	 * Lists all objects of an inventory type. "inv_type_ne" and "inv_type_serverne" go to MEDAO
	 * with an unfiltered root criterion. Every other type goes through getInvObjectsByProperties
	 * with no property filters, which leaves only the SearchInfo condition and any extension join.
	 */
	public static List getObjectsByType(String invObjectType) {
		if (invObjectType.equalsIgnoreCase("inv_type_ne") || invObjectType.equalsIgnoreCase("inv_type_serverne")) {
	        FilterCriteria4NE filter = new FilterCriteria4NE("root");
	    	filter.setCriteriaType(0);
	    	filter.setSimpleText("");
	    	Vector vec = MEDAO.getFilterResult(filter);
	    	if(vec.size() > 0 ) vec.remove(0);
	    	return vec;
		}
		Properties prop = new Properties();
		return getInvObjectsByProperties(invObjectType, prop);
	}

	/**
	 * Selects objects of a type from the SearchInfo view, joined to the extension table when one
	 * is configured. Each property key is turned into its column and matched by equality, and each
	 * row becomes a new object filled by property key. Example: with extension key column K and a
	 * filter on extension column C with value x, the where clause becomes "where M.dn=E.K and
	 * E.C='x'", with M and E being the SearchInfo aliases.
	 */
	public static List getInvObjectsByProperties(String invObjectType, Properties theProperties) {
		UUtil.debugLog("MITDAO:getInvObjectsByProperties" + " invObjectType:" + invObjectType + " theProperties:" + theProperties);
		SearchInfo theSearchInfo = new SearchInfo(invObjectType);
		String strWhere = theSearchInfo.getStrWhere();
		Enumeration m_enum = theProperties.keys();
		Vector vecRet = new Vector();
		AbstractMO theObj = getNewObjByClsType(invObjectType);
		String className = getMOClassName(theObj);
		String extTableName = InventoryConfReader.getInstance().getExtTableName(className);
		Vector extColumns = InventoryConfReader.getInstance().getExtColumnsName(className);
		Hashtable htColumnsToPropkeys = InventoryConfReader.getInstance().getTotalColumnsToPropkeys(className);
		boolean hasExtTable = false;
        // Only the extension table name decides the join here; the key column is then taken from
        // entry 0 of extColumns.
        if(!extTableName.equals("")){
        	hasExtTable = true;
        }
        if(hasExtTable){
        	if(strWhere.equals("")) {
				strWhere = "where " + SearchInfo.mainFakeTable + ".dn=" + SearchInfo.extFakeTable + "." + extColumns.elementAt(0);
        	}
        	else{
        		strWhere += (" and " + SearchInfo.mainFakeTable + ".dn=" + SearchInfo.extFakeTable + "." + extColumns.elementAt(0));
        	}
        }
		while (m_enum.hasMoreElements()) {
			String key = (String) m_enum.nextElement();
			String value = (String) theProperties.get(key);
			if (key == null || value == null)
				continue;
			// The property key is resolved through the field configuration of this inventory type,
			// and a key whose column name is null is skipped.
			FieldConfig fdConfig = InventoryConfReader.getInstance()
					.getInventoryConfig().getFieldConfig(invObjectType, key);
			String column = fdConfig.getName();
			if (column == null)
				continue;
				if (strWhere.equals("")) {
					boolean isExtColumn = false;
					if(extColumns.contains(column))
						isExtColumn = true;
					// Extension columns are qualified with the extension alias when an extension
					// table exists. Non-extension columns, and any column when the view is
					// INV_PORT, use the main alias.
					if(isExtColumn && hasExtTable){
						strWhere = "where " + SearchInfo.extFakeTable + "." + column + "='" + escapeLiteral(value) + "'";
					}else if(!isExtColumn || "INV_PORT".equals(theSearchInfo.getViewName())){
						strWhere = "where " + SearchInfo.mainFakeTable + "." + column + "='" + escapeLiteral(value) + "'";
					}
				} else {
					boolean isExtColumn = false;
					if(extColumns.contains(column))
						isExtColumn = true;
					if(isExtColumn && hasExtTable){
						strWhere += (" and " + SearchInfo.extFakeTable + "." + column + "='" + escapeLiteral(value) + "'");
					}else if (!isExtColumn || "INV_PORT".equals(theSearchInfo.getViewName())){
						strWhere += (" and " + SearchInfo.mainFakeTable + "." + column + "='" + escapeLiteral(value) + "'");
					}
				}
		}
		// All conditions are joined with "and", so every property must match.
		String sql = "";
		if(hasExtTable){
			sql = "select * from " + theSearchInfo.getViewName() + " " + SearchInfo.mainFakeTable + ", " + extTableName  + " " + SearchInfo.extFakeTable + " " + strWhere;
		}else{
			sql = "select * from " + theSearchInfo.getViewName() + " " + SearchInfo.mainFakeTable + " " + strWhere;
		}
		UUtil.debugLog("MITDAO:getInvObjectsByProperties sql:" + sql);
		ResultSet dbRs = null;
		try {
			dbRs = DBAccess.getInstance().executeQuery(sql);
			ResultSetMetaData dbRsmd = dbRs.getMetaData();
			while (dbRs.next()) {
				theObj = getNewObjByClsType(invObjectType);
				className = getMOClassName(theObj);
				for (int j = 0; j < dbRsmd.getColumnCount(); j++) {
					String columnName = dbRsmd.getColumnName(j + 1);
					// Each column goes to the object through its property key, found by upper-case
					// column name, and unmapped columns are ignored.
					String key = (String) htColumnsToPropkeys.get(columnName.toUpperCase());
					String value = String.valueOf(dbRs.getObject(j + 1));
					if(value == null) value = "";
					if (key != null) 
						theObj.setValueList(key, value);
				}
				vecRet.add(theObj);
			}
			GenericTools.closeResult(dbRs);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (dbRs != null) {
				GenericTools.closeResult(dbRs);
				dbRs = null;
			}
		}
		return vecRet;
	}
    
    /**
     * Returns the number of rows the type's paged query covers, using the same from/where text as
     * getResulstSql. It returns 0 when there is no row or the query fails.
     */
    public static int getObjectsSizeByType(String invObjectType){
        AbstractMO theObj = getNewObjByClsType(invObjectType);
        String className = getMOClassName(theObj);
        String sql = getCountSql(invObjectType, className);
        try{
        	 ResultSet dbRs = DBAccess.getInstance().executeQuery(sql);
 			if(dbRs.next())
 				return dbRs.getInt(1);
        }catch(Exception ex){
        	ex.printStackTrace();
        }
        return 0;
    }

	/**
	 * Returns objects of a type between 1-based positions from and to. "inv_type_ne" passes the
	 * range to MEDAO. Other types use getResulstSql for the database in use on their own
	 * connection, which is closed in finally, and an empty list is returned on any query or
	 * mapping error.
	 */
	public static List getObjectsByType(String invObjectType, int from, int to) {
		if (invObjectType.equalsIgnoreCase("inv_type_ne")) {
	        FilterCriteria4NE filter = new FilterCriteria4NE("root");
	    	filter.setCriteriaType(0);
	    	filter.setSimpleText("");
	    	filter.setFromIndex(from);
	    	filter.setToIndex(to);
	    	Vector vec = MEDAO.getFilterResult(filter);
	    	if(vec.size() > 0 ) vec.remove(0);
	    	return vec;
		}
		List list = new ArrayList();
		AbstractMO theObj = getNewObjByClsType(invObjectType);
		String className = getMOClassName(theObj);
		String sql = getResulstSql(invObjectType, className, from, to);
		Connection conn = DBAccess.getInstance().getConnection(true);
		Statement dbState = null;
		ResultSet dbRs = null; 
		// On Sybase, getResulstSql returns only the from/where part, and UUtil4Server.executeQuery
		// adds the select list and applies from and to.
		if (UUtil.isSybase()) {
			String extTableName = InventoryConfReader.getInstance().getExtTableName(className);
			if (!extTableName.equals("")) {
				dbRs = UUtil4Server.executeQuery(conn, sql, " main.*,ext.* ", from, to);
			} else {
				dbRs = UUtil4Server.executeQuery(conn, sql, " main.* ", from, to);
			}
		}

		try {
			// dbRs is still null for every database except Sybase, so the full SQL is run on a
			// plain statement.
			if (dbRs == null) {
				dbState = conn.createStatement();
				dbRs = dbState.executeQuery(sql);
			}
			ResultSetMetaData dbRsmd = dbRs.getMetaData();
			Hashtable htColumnsToPropkeys = InventoryConfReader.getInstance().getTotalColumnsToPropkeys(className);
			int count = 0;
			while (dbRs.next()) {
				count++;
				theObj = getNewObjByClsType(invObjectType);
				for (int j = 0; j < dbRsmd.getColumnCount(); j++) {
					String columnName = dbRsmd.getColumnName(j + 1);
					// Columns are mapped to property keys by upper-case name, the same way as in
					// getInvObjectsByProperties.
					String key = (String) htColumnsToPropkeys.get(columnName.toUpperCase());
					String value = String.valueOf(dbRs.getObject(j + 1));
					if (value == null)
						value = "";
					if (key != null) 
						theObj.setValueList(key, value);
				}
				list.add(theObj);
			}
			
			try{
				dbRs.close();
			}catch(Exception e){
				e.printStackTrace();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return new ArrayList();
		} finally {
			UUtil4Server.close(dbState);
			UUtil4Server.close(conn);
		}
		return list;
	}
	
	/**
	 * Builds a count(*) query over the same view, extension join and SearchInfo condition as
	 * getResulstSql, so a count matches what paging can return.
	 */
	private static String getCountSql(String invObjectType, String className){
		SearchInfo theSearchInfo = new SearchInfo(invObjectType);
		String strWhere = theSearchInfo.getStrWhere();
        String extTableName = InventoryConfReader.getInstance().getExtTableName(className);
        Vector extColumns = InventoryConfReader.getInstance().getExtColumnsName(className);
        boolean hasExtTable = false;
        if(!extTableName.equals("")){
         	hasExtTable = true;
        }
        if(hasExtTable){
         	if(strWhere.equals("")) {
 				strWhere = " where " + SearchInfo.mainFakeTable + ".dn=" + SearchInfo.extFakeTable + "." + extColumns.elementAt(0) + " ";
         	}
         	else{
         		strWhere += (" and " + SearchInfo.mainFakeTable + ".dn=" + SearchInfo.extFakeTable + "." + extColumns.elementAt(0) + " ");
         	}
        }
        String sql = "";
        if(hasExtTable){
        	sql = "select count(*) from " + theSearchInfo.getViewName() + " " + SearchInfo.mainFakeTable + ", " + extTableName  + " " + SearchInfo.extFakeTable + " " + strWhere;
        }else{
        	sql = "select count(*) from " + theSearchInfo.getViewName() + " " + SearchInfo.mainFakeTable + " " + strWhere ;
        }
		return sql;
	}
	
	/**
	 * Builds the paged select for the current database from a 1-based inclusive range. MySQL uses
	 * limit with an offset, Oracle and other databases use nested rownum filters, and Sybase gets
	 * only the from/where part for UUtil4Server to page.
	 */
	private static String getResulstSql(String invObjectType, String className, int from, int to) {
		SearchInfo theSearchInfo = new SearchInfo(invObjectType);
		String strWhere = theSearchInfo.getStrWhere();
		String extTableName = InventoryConfReader.getInstance().getExtTableName(className);
		Vector extColumns = InventoryConfReader.getInstance().getExtColumnsName(className);
		boolean hasExtTable = false;
		if (!extTableName.equals("")) {
			hasExtTable = true;
		}
		if (hasExtTable) {
			if (strWhere.equals("")) {
				strWhere = " where " + SearchInfo.mainFakeTable + ".dn=" + SearchInfo.extFakeTable + "." + extColumns.elementAt(0) + " ";
			} else {
				strWhere += (" and " + SearchInfo.mainFakeTable + ".dn=" + SearchInfo.extFakeTable + "." + extColumns.elementAt(0) + " ");
			}
		}
		if (UUtil.isMySQL()) {
			String sql = "";
			if (hasExtTable) {
				sql += "select main.*,ext.* from " + theSearchInfo.getViewName() + " main , " + extTableName + " ext " + strWhere;
			} else {
				sql += "select main.* from " + theSearchInfo.getViewName() + " main " + strWhere;
			}
			// Example: from 11 and to 20 give num 10 and " limit 10 , 10", which returns rows 11
			// to 20. A reversed range gives limit 0.
			int num = to - from + 1;
			if (num < 1)
				num = 0;
			sql += ("  limit " + (from - 1) + " , " + num);
			return sql;
		} else if (UUtil.isSybase()) {
			String sql = "";
			if (hasExtTable) {
				sql += " from " + theSearchInfo.getViewName() + " main , " + extTableName + " ext " + strWhere;
			} else {
				sql += " from " + theSearchInfo.getViewName() + " main " + strWhere;
			}
			return sql;
		} else {
			String sql = " select * from ( select a.*, rownum rnum from (";
			if (hasExtTable) {
				sql += "select main.*,ext.*,rownum as theSN  from " + theSearchInfo.getViewName() + " main , " + extTableName + " ext " + strWhere;
			} else {
				sql += "select main.*,rownum as theSN  from " + theSearchInfo.getViewName() + " main" + strWhere;
			}
			// The inner rownum caps the result at `to` rows and the outer rnum drops rows before
			// `from`. For example, from 11 and to 20 give rows 11 to 20.
			sql += "  ) a where rownum <=" + to + " ) where rnum >= " + from;
			return sql;
		}
	}
    
    /**
     * Derives the configuration module name from the object's class type and stores it on the
     * object with setModelName, which the SQL builders depend on. Holders map their numeric type
     * through UUtil4Server. A non-numeric type, or a type code outside 1 to 4, leaves the name
     * null. theObj must be non-null.
     */
    private static String getModuleName(AbstractMO theObj){
        int type = getMOClassType(theObj);
        String moduleName= null;
        if(type == 1){

            String typeValue = theObj.getType();
            try{
            	// Parse or lookup failures are absorbed, so moduleName stays null and the MOConfig
            	// lookups that use it find nothing.
            	moduleName = UUtil4Server.getHolderTypeFromIntToStr(Integer.parseInt(typeValue)); 
           }catch(Exception e){}
        }else if(type == 3){
            moduleName = "inv_type_board";
        }else if(type == 2){
            moduleName = "inv_type_port";
        }else if(type == 4){
			moduleName = "inv_type_gepononu";
		}
        theObj.setModelName(moduleName);
        return moduleName;
    }

	/**
	 * Runs a query through DBAccess, or, for read-only use, on its own forward-only, read-only
	 * statement. The read-only rows are copied into a CachedRowSet so they stay readable after the
	 * statement and connection are closed in finally.
	 */
	public static ResultSet query(String sql, boolean isReadOnly)
			throws SQLException {
		if (!isReadOnly) {
			return DBAccess.getInstance().executeQuery(sql);
		} else {
			Connection con = null;
			Statement stmt = null;
			CachedRowSet rs = null;
			try {
				con = DBAccess.getInstance().getConnection(true);
				stmt = con.createStatement(
						ResultSet.TYPE_FORWARD_ONLY,
						ResultSet.CONCUR_READ_ONLY);
				// Asks the driver to fetch rows in batches of 100 while the CachedRowSet is
				// populated.
				stmt.setFetchSize(100); 
				ResultSet resultSet = null;
				resultSet = stmt.executeQuery(sql);
				// populate reads the whole result into memory before the finally block closes the
				// statement and the connection.
				rs = new CachedRowSet();
				rs.populate(resultSet);
			} finally {
				if (stmt != null) {
					stmt.close();
				}
				if (con != null) {
					con.close();
				}
			}
			return rs;
		}
	}
}
