/*
 * Maps leaf map symbols (UMapLeaf) to rows of the umapsymbol table. Rows are read by column
 * position in the order fixed by getQuerySQL. Each read also asks the topology API for the managed
 * element named by objID so that the element's current IP address is used. Insert and update build
 * full SQL literals by hand and pick one of two column lists depending on whether a second parent
 * ID is set; delete matches on symbolID.
 */
package com.fenterix.nms.lite.dao;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.util.APIUtil;
import com.fenterix.nms.util.EncodingUtil;

import java.sql.ResultSet;
import java.sql.SQLException;

public class UMapLeafDAO extends AbstractDAO {

	public UMapLeafDAO() {
		super("umapsymbol");
	}

	/**
	 * Positional reads depend on the exact column order of the overridden getQuerySQL; adding or
	 * reordering a selected column means shifting every index that follows it.
	 */
	protected Object produce(ResultSet rs) throws SQLException {
		int i = 1;
		UMapLeaf oneSymbol = new UMapLeaf();
		oneSymbol.setSymbolId(rs.getString(i++));
		oneSymbol.setParentSymbolId(rs.getString(i++));
		oneSymbol.setSecondParentId(rs.getString(i++));
		oneSymbol.setObjId(rs.getString(i++));
		oneSymbol.setObjType(rs.getString(i++));

		oneSymbol.setLabel((EncodingUtil.doDisplayConvert(rs.getString(i++))));
		oneSymbol.setX(rs.getInt(i++));
		oneSymbol.setY(rs.getInt(i++));
		oneSymbol.setViewname(rs.getString(i++));
		oneSymbol.setIcon(rs.getString(i++));
		oneSymbol.setIpAddress(rs.getString(i++));
		// The twelfth column is isunmanaged, and its value is stored as the managed flag; the
		// insert and update builders write isManaged back as 1 or 0 into the same column, so the
		// value round-trips unchanged.
		oneSymbol.setManaged(rs.getBoolean(i++));
		// Read by name rather than by position, so it does not depend on the counter i.
		oneSymbol.setViewSymbolId(rs.getString("view_of_symbol"));
		ManagedElement me;
		try {
			// the stored address is replaced by the managed element's current one
			me = APIUtil.getTopoAPI().getMEByMoName(
					oneSymbol.getObjId());
			// If no element is found, the IP address from the table is kept and only a message
			// goes to standard error.
			if (me != null) {
				String ip = me.getIpAddress();
				oneSymbol.setIpAddress(ip);
			} else {
				System.err.println("Can not find the ME for symbolid:"
						+ oneSymbol.getObjId());
			}
		} catch (Exception e) {
			throw new DAOException(e);
		}
		return oneSymbol;
	}

	protected String getQuerySQL() {
		return "select symbolID,parentSymbolID,secondParentID,objID,"
				+ "objType,label,x,y,viewname,icon,ipAddress,isunmanaged, view_of_symbol from "
				+ tablename;
	}

	protected String getQuerySQL(String key) {
		return "select symbolID,parentSymbolID,secondParentID,objID,"
				+ "objType,label,x,y,viewname,icon,ipAddress,isunmanaged, view_of_symbol from "
				+ tablename + " where symbolid = '" + key + "'";
	}

	protected String getUpdateSQL(Object obj) {
		UMapLeaf submap = getObject(obj);
		// Null and empty second parent IDs are treated alike: both take the branch that writes SQL
		// NULL.
		String secondParentIdValue = "";
		if (submap.getSecondParentId() != null) {
			secondParentIdValue = submap.getSecondParentId();
		}
		String myRet = "update " + tablename + " set ";
		// The two branches differ only in the secondParentID assignment, so a column change has to
		// be made in both of them.
		if ("".equals(secondParentIdValue)) {
			myRet += "parentSymbolID='" + submap.getParentSymbolId() + "',";
			myRet += "secondParentID=null,";
			myRet += "objID='" + submap.getObjId() + "',";
			myRet += "objType='" + submap.getObjType() + "',";

			// The label is converted to its stored encoding and quote then doubles apostrophes, so
			// a label such as Rack 'A' is written as 'Rack ''A'''.
			myRet += "label='" + quote(EncodingUtil.doStoreConvert(submap.getLabel()))
					+ "',";
			myRet += "x=" + submap.getX() + ",";
			myRet += "y=" + submap.getY() + ",";
			myRet += "viewname='" + submap.getViewname() + "',";
			myRet += "icon='" + submap.getIcon() + "',";
			myRet += "ipAddress='" + submap.getIpAddress() + "',";
			// Writes 1 for true; produce reads the column with getBoolean, so a stored 1 comes
			// back as true.
			myRet += "isunmanaged=" + (submap.isManaged() ? 1 : 0) + ",";
			myRet += "view_of_symbol='" + submap.getViewSymbolId() + "' ";
			myRet += "where symbolID='" + submap.getSymbolId() + "'";
		} else {
			myRet += "parentSymbolID='" + submap.getParentSymbolId() + "',";
			myRet += "secondParentID='" + secondParentIdValue + "',";
			myRet += "objID='" + submap.getObjId() + "',";
			myRet += "objType='" + submap.getObjType() + "',";

			myRet += "label='" + quote(EncodingUtil.doStoreConvert(submap.getLabel()))
					+ "',";
			myRet += "x=" + submap.getX() + ",";
			myRet += "y=" + submap.getY() + ",";
			myRet += "viewname='" + submap.getViewname() + "',";
			myRet += "icon='" + submap.getIcon() + "',";
			myRet += "ipAddress='" + submap.getIpAddress() + "',";
			myRet += "isunmanaged=" + (submap.isManaged() ? 1 : 0) + ",";
			myRet += "view_of_symbol='" + submap.getViewSymbolId() + "' ";
			myRet += "where symbolID='" + submap.getSymbolId() + "'";
		}
		return myRet;
	}

	protected String getDeleteSQL(Object obj) {
		UMapLeaf submap = getObject(obj);
		return "delete from " + tablename + " where symbolid = '"
				+ submap.getSymbolId() + "'";
	}

	protected String getInsertSQL(Object obj) {
		UMapLeaf symbol = getObject(obj);
		String secondParentIdValue = "";
		if (symbol.getSecondParentId() != null) {
			secondParentIdValue = symbol.getSecondParentId();
		}

		String myRet = "insert into " + tablename;
		// Without a second parent, secondParentID is left out of the column list and the column
		// takes whatever the table gives it by default.
		if ("".equals(secondParentIdValue)) {
			myRet += "(symbolID,"
					+ "parentSymbolID,objID,objType,label,x,y,viewname,icon,ipAddress,isunmanaged, view_of_symbol) "
					+ "values('" + symbol.getSymbolId() + "','"
					+ symbol.getParentSymbolId() + "','" + symbol.getObjId()
					+ "','" + symbol.getObjType() + "','"
					+ quote(EncodingUtil.doStoreConvert(symbol.getLabel())) + "',"
					+ symbol.getX() + "," + symbol.getY() + ",'"
					+ symbol.getViewname() + "','" + symbol.getIcon() + "','"
					+ symbol.getIpAddress() + "',"
					+ (symbol.isManaged() ? 1 : 0) + ",'"
					+ symbol.getViewSymbolId() + "')";
		} else {
			// Same values as above, with the non-empty second parent ID placed between
			// parentSymbolID and objID.
			myRet += "(symbolID,"
					+ "parentSymbolID,secondParentID,objID,objType,label,x,y,viewname,icon,ipAddress,isunmanaged, view_of_symbol) "
					+ "values('" + symbol.getSymbolId() + "','"
					+ symbol.getParentSymbolId() + "','"
					+ secondParentIdValue + "','" + symbol.getObjId() + "','"
					+ symbol.getObjType() + "','"
					+ quote(EncodingUtil.doStoreConvert(symbol.getLabel())) + "',"
					+ symbol.getX() + "," + symbol.getY() + ",'"
					+ symbol.getViewname() + "','" + symbol.getIcon() + "','"
					+ symbol.getIpAddress() + "',"
					+ (symbol.isManaged() ? 1 : 0) + ",'"
					+ symbol.getViewSymbolId() + "')";
		}

		return myRet;
	}

	/**
	 * Null passes through unchanged; otherwise each single quote is doubled.
	 */
	private static String quote(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Narrows the untyped argument: null is rejected with NullPointerException and a non-UMapLeaf
	 * fails with ClassCastException.
	 */
	private UMapLeaf getObject(Object obj) {
		if (obj == null) {
			throw new NullPointerException();
		}
		return ((UMapLeaf) obj);
	}
}
