/*
 * Persists view definitions (ViewData) in the VIEWDATA table through one shared instance, since
 * the private constructor leaves getInstance as the only entry point. Besides the inherited
 * operations, it lists the views visible to a user: those the user owns plus every public view.
 * isPublic is stored as the text '1' or '0'. User label and owner name have their apostrophes
 * doubled on write.
 */
package com.fenterix.nms.lite.dao;

import com.fenterix.common.topo.model.ViewData;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.util.EncodingUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UMapViewDAO extends AbstractDAO {

	private UMapViewDAO() {
		super("VIEWDATA");
	}
	
	/**
	 * Created eagerly when the class loads; all callers share it, and it keeps no per-call state.
	 */
	private static UMapViewDAO inst = new UMapViewDAO();
	
	public static UMapViewDAO getInstance() {
		return inst;
	}
	
	public List getViewdataByUsername(String user) {
		String sql = getQuerySQL();
		// Appends a filter to the unfiltered select, so a user named ops'team becomes
		// owner='ops''team'; a null user raises NullPointerException.
		sql += " where owner='" + user.replace("'", "''") + "' or isPublic='1'"; 

		List ret = new ArrayList();
		try {
			ResultSet rs = DBAccess.getInstance().executeQuery(sql);
			while (rs.next()) {
				// The filter is only appended, so the selected column order that produce relies on
				// stays the same.
				ret.add(produce(rs));
			}
			return ret;
		} catch (SQLException e) {
			throw new DAOException(e);
		}
	}

	protected Object produce(ResultSet rs) throws SQLException {
		int i = 1;
		ViewData view = new ViewData();
		view.setName(rs.getString(i++));
		view.setUserLabel(EncodingUtil.doDisplayConvert(rs.getString(i++)));
		// Only 1 reads as public; any other value reads as private, and a null column value throws
		// NullPointerException.
		view.setPublic(rs.getString(i++).equalsIgnoreCase("1"));
		view.setOwnerName(rs.getString(i++));
		view.setBackgroundMode(rs.getInt(i++));
		view.setBackgroundColor(rs.getString(i++));
		view.setBackgroundPicture(rs.getString(i++));

		return view;
	}

	protected String getQuerySQL() {
		return "select viewname,userLabel,isPublic,owner,backgroundmode,"
				+ "backgroundcolor,backgroundpicture from " + tablename;
	}

	protected String getQuerySQL(String key) {
		return "select viewname,userLabel,isPublic,owner,backgroundmode,"
				+ "backgroundcolor,backgroundpicture from " + tablename
				+ " where viewname = '" + key + "'";
	}

	protected String getUpdateSQL(Object obj) {
		ViewData view = getObject(obj);
		String myRet = "update " + tablename + " set ";
		myRet += "userLabel='"
				+ quote(EncodingUtil.doStoreConvert(view.getUserLabel())) + "',";
		myRet += "isPublic='"
				+ (view.isPublic() ? '1' : '0') + "',";
		myRet += "owner='" + quote(view.getOwnerName()) + "',";
		myRet += "backgroundmode=" + view.getBackgroundMode() + ", ";
		myRet += "backgroundcolor='" + view.getBackgroundColor() + "', ";
		myRet += "backgroundpicture='" + view.getBackgroundPicture() + "' ";
		// Rows are matched on viewname, which is the key used by lookups and deletes as well.
		myRet += "where viewname='" + view.getName() + "'";

		return myRet;
	}

	protected String getDeleteSQL(Object obj) {
		ViewData view = getObject(obj);
		return "delete from " + tablename + " where viewname = '"
				+ view.getName() + "'";
	}

	protected String getInsertSQL(Object obj) {
		ViewData view = getObject(obj);
		String myRet = "insert into " + tablename;
		String columns = "";
		String values = "";
		// Values follow the order of the column list exactly; backgroundmode is the only value
		// written unquoted.
		myRet += "(viewname,userLabel,isPublic,owner,backgroundmode,backgroundcolor,backgroundpicture) values('"
				+ view.getName()
				+ "','"
				+ quote(EncodingUtil.doStoreConvert(view.getUserLabel()))
				+ "','"
				+ (view.isPublic() ? '1' : '0')
				+ "','"
				+ quote(view.getOwnerName())
				+ "',"
				+ view.getBackgroundMode()
				+ ",'"
				+ view.getBackgroundColor()
				+ "','"
				+ view.getBackgroundPicture() + "')";

		return myRet;
	}

	private static String quote(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Rejects null with NullPointerException; an object of another type fails with
	 * ClassCastException.
	 */
	private ViewData getObject(Object obj) {
		if (obj == null) {
			throw new NullPointerException();
		}
		return ((ViewData) obj);
	}
}
