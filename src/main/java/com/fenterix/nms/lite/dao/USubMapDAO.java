/*
 * Persists sub-map symbols (USubMap) in the usubmap table. Reads map sixteen columns by position
 * and then patch the root view's type and label. Writes come from the sub-map's Properties.
 * physicalOrLogical becomes 1 or 0 and the label is converted to its stored encoding, while x, y,
 * physicalOrLogical and backgroundMode are written unquoted. Property keys become column names
 * exactly as they are spelled.
 */
package com.fenterix.nms.lite.dao;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.nms.util.EncodingUtil;
import com.fenterix.nms.util.MessageResourceAPI;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;

public class USubMapDAO extends AbstractDAO {

	public USubMapDAO() {
		super("usubmap");
	}

	protected Object produce(ResultSet rs) throws SQLException {
		int i = 1;
		USubMap submap = new USubMap();
		submap.setSymbolId(rs.getString(i++));
		submap.setParentSymbolId(rs.getString(i++));
		submap.setObjId(rs.getString(i++));
		submap.setObjType(rs.getString(i++));
		submap.setAllowedNEType(rs.getString(i++));

		submap.setLabel((EncodingUtil.doDisplayConvert(rs.getString(i++))));
		submap.setX(rs.getInt(i++));
		submap.setY(rs.getInt(i++));
		submap.setIcon(rs.getString(i++));
		submap.setLayoutScheme(rs.getString(i++));
		submap.setBackgroundPicture(rs.getString(i++));
		submap.setExtendMode(rs.getString(i++));
		submap.setViewname(rs.getString(i++));
		submap.setBackgroundMode(rs.getInt(i++));
		submap.setBackgroundColor(rs.getString(i++));
		// Read as a boolean, matching the 1 or 0 written by the update and insert builders.
		submap.setPhysicalOrLogical(rs.getBoolean(i++));
		
		
		// For the root view, whatever type and label are stored are replaced: the type becomes
		// view_physical and the label comes from the PHYSICAL_VIEW message resource.
		if("Root_Topo_View.netmap".equals(submap.getSymbolId())) {
			
			submap.setObjType("view_physical");
			submap.setLabel(EncodingUtil.doDisplayConvert(MessageResourceAPI.getGeneralString("PHYSICAL_VIEW")));
		}
		
		return submap;
	}

	protected String getQuerySQL() {
		return "select symbolID,parentSymbolID,objID,"
				+ "objType,allowedNEType,label,x,"
				+ "y,icon,LayoutSchema,Backgroundpicture,extendMode,viewname,BackgroundMode,"
				+ "BackgroundColor,physicalOrLogical" + " from " + tablename;
	}

	protected String getQuerySQL(String key) {
		return "select symbolID,parentSymbolID,objID,"
				+ "objType,allowedNEType,label,x,"
				+ "y,icon,LayoutSchema,Backgroundpicture,extendMode,viewname,BackgroundMode,"
				+ "BackgroundColor,physicalOrLogical" + " from " + tablename
				+ " where symbolid = '" + key + "'";
	}

	protected String getUpdateSQL(Object obj) {
		USubMap submap = getObject(obj);

		String myRet = "update " + tablename + " set ";
		String columns = "";

		Properties prop = submap.getProperties();
		Enumeration propKeys = prop.keys();
		while (propKeys.hasMoreElements()) {
			String key = (String) propKeys.nextElement();
			String value = prop.getProperty(key);
			// Only the exact string true becomes 1; any other value, including TRUE or 1, becomes
			// 0.
			if (key.equals("physicalOrLogical") && value.equals("true") ) {
				value = "1";
			} else if (key.equals("physicalOrLogical") ){
				value = "0";
			} else if (key.equals("label") ){
				value = EncodingUtil.doStoreConvert(value);
			}
			
			// Case-insensitive match, so a property map {x=10, icon=a.png} yields
			// "x=10,icon='a.png'" (in either order).
			if (key.equalsIgnoreCase("x") 
				|| key.equalsIgnoreCase("y")
				|| key.equalsIgnoreCase("physicalOrLogical")
				|| key.equalsIgnoreCase("backgroundMode")) {
				columns += key + "=" + value + ",";
			} else {
				columns += key + "='" + value.replace("'", "''") + "',";
			}

		}

		// Strips the trailing comma; an empty property map leaves the SET list empty before the
		// where clause.
		if (!columns.equals("")) {
			columns = columns.substring(0, columns.lastIndexOf(","));
		}
		myRet += columns + " where symbolid = '" + submap.getSymbolId() + "'";
		return myRet;
	}

	protected String getInsertSQL(Object obj) {
		USubMap symbol = getObject(obj);
		String myRet = "insert into " + tablename;
		String columns = "";
		String values = "";
		Properties prop = symbol.getProperties();
		Enumeration propKeys = prop.keys();
		while (propKeys.hasMoreElements()) {
			String key = (String) propKeys.nextElement();
			String value = prop.getProperty(key);
			if (key.equals("physicalOrLogical") && value.equals("true") ) {
				value = "1";
			} else if (key.equals("physicalOrLogical") ){
				value = "0";
			} else if (key.equals("label") ){
				value = EncodingUtil.doStoreConvert(value);
			}
			// Each column is appended in the same pass as its value, so position k in columns
			// matches position k in values.
			columns += key + ",";
			if (key.equalsIgnoreCase("x")
				|| key.equalsIgnoreCase("y")
				|| key.equalsIgnoreCase("physicalOrLogical")
				|| key.equalsIgnoreCase("backgroundMode")) {
				values += value + ",";
			} else {
				values += "'" + value.replace("'", "''") + "',";
			}
		}

		// Both lists are trimmed together because each key adds to both.
		if (!columns.equals("")) {
			columns = columns.substring(0, columns.lastIndexOf(","));
			values = values.substring(0, values.lastIndexOf(","));
		}
		myRet += "(" + columns + ")" + " values(" + values + ")";

		return myRet;
	}

	protected String getDeleteSQL(Object obj) {
		USubMap submap = getObject(obj);
		return "delete from " + tablename + " where symbolid = '"
				+ submap.getSymbolId() + "'";
	}

	/**
	 * Rejects null with NullPointerException; an object of another type fails with
	 * ClassCastException.
	 */
	private USubMap getObject(Object obj) {
		if (obj == null) {
			throw new NullPointerException();
		}
		return ((USubMap) obj);
	}

}
