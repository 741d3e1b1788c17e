/*
 * Keeps the onu_profile_bindlogicalport table, keyed by oltlogicalportid. Each row describes a
 * logical port and its ONU, together with the cached profilenames and assignstatusagg columns. add
 * takes its key from OnuProfileSeqManager. updateAggrValues rewrites only the cached columns, from
 * the map OnuProfileAssignManager builds after each assignment change. Queries share the
 * parallel-array WHERE builder under table alias a. Deletes run either as one transaction over
 * several ids or on a dedicated connection for one id.
 */
package com.fenterix.em.onuprofilemgmt.server.dbop.dao;

import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileBindLogicalport;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

public class OnuProfileBindLogicalPortManager{

	private static OnuProfileBindLogicalPortManager _instance = new OnuProfileBindLogicalPortManager();

	public static OnuProfileBindLogicalPortManager getInstance() {
		return _instance;
	}

	private OnuProfileBindLogicalPortManager() {
	}

	/**
	 * The key comes from the sequence named after the table, and any id already in obj is ignored.
	 * The generated id is returned without checking the insert's result.
	 */
	public int add(OnuProfileBindLogicalport obj) {
		String sql = "Insert Into onu_profile_bindlogicalport (oltlogicalportid,oltname,logicalport,onumac,loid,onulabel,onutype,oltip,olttype,profilenames,assignstatusagg,authmode,onudesc) "
		+ "Values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
		Object[] values=new Object[13];
		int id = OnuProfileSeqManager.getInstance().getNextVal("onu_profile_bindlogicalport");
		values[0] = id;
		values[1] = obj.getOltname();
		values[2] = obj.getLogicalport();
		values[3] = obj.getOnumac();
		values[4] = obj.getLoid();
		values[5] = obj.getOnulabel();
		values[6] = obj.getOnutype();
		values[7] = obj.getOltip();
		values[8] = obj.getOlttype();
		values[9] = obj.getProfilenames();
		values[10] = obj.getAssignStatusAgg();
		
		values[11] = new Integer(obj.getAuthmode());
		values[12] = obj.getOnudesc();
		DBManager.executeUpdate(sql, values);
		return id;
	}

	public Vector<OnuProfileBindLogicalport> search(String[] names, Object[] values, String[] op) {
		// Defaults to AND-joined conditions, sorted by a.OLTNAME ascending.
		return search(names, values, op, "a.OLTNAME", 0, 0);
	}

	/**
	 * Conditions join with "and" when andOr is 0 and "or" otherwise. Example: {"a.onumac"}, {"x"}
	 * with a null op gives "where a.onumac = ?". An empty names array returns every row. A null
	 * array or mismatched lengths return null.
	 */
	public Vector<OnuProfileBindLogicalport> search(String[] names, Object[] values, String[] op, String sortBy, int sortType, int andOr) {
		if (names == null || values == null)
			return null;
		if (op == null) {
			op = new String[names.length];
			for (int i = 0; i < op.length; i++)
				op[i] = "=";
		}
		if (names.length != values.length || names.length != op.length) {
			System.out.println("error:names.length=" + names.length + "!=values.length" + values.length);
			return null;
		}
		String sql = "Select a.* From onu_profile_bindlogicalport a  ";
		for (int i = 0; i < names.length; i++) {
			if (i == 0)
				sql += " where ";
			sql += names[i] + " " + op[i] + " ? ";
			if (i != names.length - 1)
				sql += (andOr == 0 ? " and " : " or ");
		}
		if (sortBy != null)
			sql += "Order By " + sortBy + " " + (sortType == 0 ? "asc" : " Desc ");
		ResultSet crs = DBManager.executeQuery(sql, values);
		Vector<OnuProfileBindLogicalport> r = new Vector<OnuProfileBindLogicalport>();
		int i = 0;
		try {
			while (crs.next())
				r.add(getFromResultSet(crs, null));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return r;
	}

	/**
	 * Fills r, or a new object, from the row the cursor is already on.
	 */
	public OnuProfileBindLogicalport getFromResultSet(ResultSet rs, OnuProfileBindLogicalport r) throws Exception {
		if (r == null)
			r = new OnuProfileBindLogicalport();
		r.setOltlogicalportid(rs.getInt("oltlogicalportid"));
		r.setOltname(rs.getString("oltname"));
		r.setLogicalport(rs.getString("logicalport"));
		r.setOnumac(rs.getString("onumac"));
		r.setLoid(rs.getString("loid"));
		r.setOnulabel(rs.getString("onulabel"));
		r.setOnutype(rs.getString("onutype"));
		r.setOltip(rs.getString("oltip"));
		r.setOlttype(rs.getString("olttype"));
		r.setProfilenames(rs.getString("profilenames"));
		
		r.setAuthmode(rs.getInt("authmode"));
		r.setOnudesc(rs.getString("onudesc"));
		r.setAssignStatusAgg(rs.getInt("assignstatusagg"));
		return r;
	}


	/**
	 * This query has no alias a, so names written as "a.column", as search accepts, will not
	 * resolve here. Returns 0 for bad arguments as well as for no matches.
	 */
	public int getCount(Object[] names, Object[] values, String[] op, int andOr) {
		if (names == null || values == null)
			return 0;
		if (op == null) {
			op = new String[names.length];
			for (int i = 0; i < op.length; i++)
				op[i] = "=";
		}
		if (names.length != values.length || names.length != op.length) {
			System.out.println("error:names.length=" + names.length + "!=values.length" + values.length);
			return 0;
		}
		String sql = "select count(*) from onu_profile_bindlogicalport  ";
		for (int i = 0; i < names.length; i++) {
			if (i == 0)
				sql += " where ";
			sql += names[i] + " " + op[i] + " ? ";
			if (i != names.length - 1)
				sql += (andOr == 0 ? " and " : " or ");
		}
		ResultSet crs = DBManager.executeQuery(sql, values);
		int r[] = { 0, 0 };
		try {
			while (crs.next())
				r[0] = crs.getInt(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return r[0];
	}

	/**
	 * Returns the first row for the key, or null.
	 */
	public OnuProfileBindLogicalport getByKey(int oltlogicalportid) {
		Vector<OnuProfileBindLogicalport> o = search(new String[] { "a.oltlogicalportid" }, new Object[] { new Integer(oltlogicalportid)}, new String[] { "=" }, "a.oltlogicalportid", 0, 0);
		if (o != null && o.size() > 0)
			return o.get(0);
		return null;
	}

	public int getCount(String name, Object value) {
		return getCount(new Object[] { name }, new Object[] { value }, new String[] { "=" }, 0);
	}

	public Vector<OnuProfileBindLogicalport> search(String name, Object value, String sortBy, int sortType) {
		return search(new String[] { name }, new Object[] { value }, new String[] { "=" }, sortBy, sortType, 0);
	}
	/**
	 * Expects "profilenames", converted with toString (getAggrValues stores a StringBuilder), and
	 * "assignstatusagg", which must be an Integer or the cast throws. Example: after a clear the
	 * map holds an empty builder and 0, so the row gets "" and 0.
	 */
	public void updateAggrValues(int logicalPortId,HashMap<String, Object> aggrValues){
		String sql="Update Onu_profile_bindlogicalport Set profilenames=? ,assignstatusagg=? where oltlogicalportid=? ";
		Object v[] = new Object[3];        
        v[0] = aggrValues.get("profilenames").toString();
        v[1] = (Integer)aggrValues.get("assignstatusagg");
        v[2] = logicalPortId;
        DBManager.executeUpdate(sql, v);
	}
	/**
	 * Overwrites every column except the key, including profilenames and assignstatusagg. Writing
	 * back an object read before an assignment change therefore restores the old summary.
	 */
	public int update(OnuProfileBindLogicalport obj) {
		int r = 0;
		if (obj != null) {
			String sql = "Update Onu_profile_bindlogicalport Set oltname=? ,logicalport=? ,onumac=? ,loid=? ,onulabel=? ,onutype=? ,oltip=? ," +
					"olttype=? ,profilenames=? ,authmode=? ,onudesc=? ,assignstatusagg=? where oltlogicalportid=? ";
			Object[] o = new Object[13];
			o[0] = obj.getOltname();
			o[1] = obj.getLogicalport();
			o[2] = obj.getOnumac();
			o[3] = obj.getLoid();
			o[4] = obj.getOnulabel();
			o[5] = obj.getOnutype();
			o[6] = obj.getOltip();
			o[7] = obj.getOlttype();
			o[8] = obj.getProfilenames();
			
			o[9] = new Integer(obj.getAuthmode());
			o[10] = obj.getOnudesc();
			o[11] = obj.getAssignStatusAgg();
			o[12] = new Integer(obj.getOltlogicalportid());
			r = DBManager.executeUpdate(sql, o);
		}
		return r;
	}
	/**
	 * Queues one delete per id and runs them in a single transaction. On success it returns
	 * ids.length, even if some ids matched no row. On an exception it returns 0.
	 */
	public int del(int [] ids) {
		String sql = "delete from onu_profile_bindlogicalport where oltlogicalportid=?";		
		Vector<String> sqls = new Vector<String>();
		Vector<Object[]> para=new Vector<Object[]>();
		try{
			for(int i=0;i<ids.length;i++){
				sqls.add(sql);
				para.add(new Object []{ids[i]});
				}
			DBManager.executeTransaction(sqls, para);
		}catch(Exception ex){
			ex.printStackTrace();
			return 0;
		}
		return ids.length;
	}
	/**
	 * Returns the number of rows removed. On failure it rolls back, ignoring rollback errors, and
	 * returns 0.
	 */
	public int del(int oltlogicalportid) {
		int r = 0;
		Connection conn = null;
		PreparedStatement ps = null;
		String sql = "delete from onu_profile_bindlogicalport where oltlogicalportid=?";
		try {
			conn = DBManager.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setInt(1, oltlogicalportid);
			r += ps.executeUpdate();
			conn.commit();
		} catch (Exception ex) {
			try {
				conn.rollback();
			} catch (Exception e) {
			}
			ex.printStackTrace();
			return r;
		}finally{
			DBManager.cleanup(conn, ps, null);
		}
		return r;
	}
}
