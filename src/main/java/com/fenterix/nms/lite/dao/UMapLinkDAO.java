/*
 * Persists topology links (UMapLink) in the umaplink table. Reads map twelve columns by position.
 * Writes are built from the link's Properties, so only properties present in that map are written,
 * and each key is used directly as a column name. The x, y and linkMediaType columns are written
 * unquoted and all others as quoted literals with apostrophes doubled.
 */
package com.fenterix.nms.lite.dao;

import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.nms.util.EncodingUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;

public class UMapLinkDAO extends AbstractDAO {

	public UMapLinkDAO() {
		super("umaplink");
	}

	protected Object produce(ResultSet rs) throws SQLException {
		int i = 1;
		UMapLink oneSymbol = new UMapLink();
		oneSymbol.setSymbolId(rs.getString(i++));
		oneSymbol.setParentSymbolId(rs.getString(i++));
		oneSymbol.setObjId(rs.getString(i++));
		oneSymbol.setObjType(rs.getString(i++));

		oneSymbol.setLabel((EncodingUtil.doDisplayConvert(rs.getString(i++))));
		oneSymbol.setX(rs.getInt(i++));
		oneSymbol.setY(rs.getInt(i++));
		oneSymbol.setIcon(rs.getString(i++));
		oneSymbol.setSrcNodeName(rs.getString(i++));
		oneSymbol.setDestNodeName(rs.getString(i++));
		oneSymbol.setViewname(rs.getString(i++));
		oneSymbol.setLinkMediaType(rs.getInt(i++));
		// A null label is normalised to an empty string after the display conversion.
		if (oneSymbol.getLabel() == null) {
			oneSymbol.setLabel("");
		}
		return oneSymbol;
	}

	protected String getQuerySQL() {
		return "select symbolID,parentSymbolID,objID,"
				+ "objType,label,x,y,icon,srcNodeName,destNodeName,viewname,linkMediaType from "
				+ tablename;
	}

	protected String getQuerySQL(String key) {
		return "select symbolID,parentSymbolID,objID,"
				+ "objType,label,x,y,icon,srcNodeName,destNodeName,viewname,linkMediaType from "
				+ tablename + " where symbolid = '" + key + "'";
	}

	protected String getUpdateSQL(Object obj) {
		UMapLink submap = getObject(obj);
		String myRet = "update " + tablename + " set ";
		String columns = "";

		Properties prop = submap.getProperties();
		// Properties enumeration order is unspecified, so column order in the SET clause may vary;
		// each column is named, so order does not matter.
		Enumeration propKeys = prop.keys();
		while (propKeys.hasMoreElements()) {
			String key = (String) propKeys.nextElement();
			String value = prop.getProperty(key);
			if (key.equals("label")) {
				value = EncodingUtil.doStoreConvert(value);
			} 
			// Case-sensitive match: a key spelled X would be written as a quoted string.
			if (key.equals("x") || key.equals("y") || key.equals("linkMediaType")) {
				columns += key + "=" + value + ",";
			} else {
				columns += key + "='" + value.replace("'", "''") + "',";
			}
		}

		// Strips the trailing comma; with no properties the statement reads "update umaplink set
		// where symbolid = '...'".
		if (!columns.equals("")) {
			columns = columns.substring(0, columns.lastIndexOf(","));
		}
		myRet += columns + " where symbolid = '" + submap.getSymbolId() + "'";
		return myRet;
	}

	protected String getDeleteSQL(Object obj) {
		UMapLink submap = getObject(obj);
		return "delete from " + tablename + " where symbolid = '"
				+ submap.getSymbolId() + "'";
	}

	protected String getInsertSQL(Object obj) {
		UMapLink symbol = getObject(obj);
		String myRet = "insert into " + tablename;
		String columns = "";
		String values = "";

		Properties prop = symbol.getProperties();
		Enumeration propKeys = prop.keys();
		while (propKeys.hasMoreElements()) {
			String key = (String) propKeys.nextElement();
			String value = prop.getProperty(key);
			if (key.equals("label")) {
				value = EncodingUtil.doStoreConvert(value);
			} 
			// Column and value are appended in the same pass, which keeps the two lists aligned by
			// position.
			columns += key + ",";
			if (key.equals("x") || key.equals("y") || key.equals("linkMediaType")) {
				values += value + ",";
			} else {
				values += "'" + value.replace("'", "''") + "',";
			}
		}

		// Each key appends to both lists, so either both are empty or both are non-empty and both
		// need trimming.
		if (!columns.equals("")) {
			columns = columns.substring(0, columns.lastIndexOf(","));
			values = values.substring(0, values.lastIndexOf(","));
		}
		myRet += "(" + columns + ")" + " values(" + values + ")";

		return myRet;
	}

	/**
	 * Rejects null with NullPointerException; an object of another type fails with
	 * ClassCastException.
	 */
	private UMapLink getObject(Object obj) {
		if (obj == null) {
			throw new NullPointerException();
		}
		return ((UMapLink) obj);
	}
}
