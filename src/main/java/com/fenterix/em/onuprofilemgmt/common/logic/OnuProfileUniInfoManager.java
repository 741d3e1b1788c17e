/*
 * Keeps rows of onu_profile_uniinfo, one per UNI port on an OLT logical port, each holding a
 * profile-names text and an aggregated assignment status. Lookups build a WHERE clause from column
 * names, operators and bound values, joined by AND or OR. Writes go through
 * DBManager.executeUpdate one statement at a time, except del, which uses its own connection and
 * commits once after its loop. New ids come from the "onu_profile_bindlogicalport" sequence. One
 * eagerly created instance is shared through getInstance.
 */
package com.fenterix.em.onuprofilemgmt.common.logic;

import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileUniInfo;
import com.fenterix.em.onuprofilemgmt.server.dbop.dao.DBManager;
import com.fenterix.em.onuprofilemgmt.server.dbop.dao.OnuProfileSeqManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

public class OnuProfileUniInfoManager {

	private static OnuProfileUniInfoManager _instance = new OnuProfileUniInfoManager();

	public static OnuProfileUniInfoManager getInstance() {
		return _instance;
	}

	private OnuProfileUniInfoManager() {
	}

	/**
	 * A row counts as existing only when both the logical port id and uniport match. In that case
	 * the first match's id is returned; otherwise a new row is inserted and its new id returned.
	 */
	public int addIfNotExist(OnuProfileUniInfo obj) {
		Vector<OnuProfileUniInfo> re = this.search(new String[] { "OLTLOGICALPORTID", "UNIPORT" },
				new Object[] { new Integer(obj.getOltlogicalportid()), obj.getUniport() }, new String[] { "=", "=" }, null,
				0, 0);
		if (re.size() == 0) {
			return add(obj);
		} else
			return re.get(0).getUniinfoid();
	}

	/**
	 * The sequence value is returned whatever count executeUpdate reports.
	 */
	public int add(OnuProfileUniInfo obj) {
		String sql = "Insert Into onu_profile_uniinfo (uniinfoid,oltlogicalportid,uniport,profilenames,assignstatusagg) Values(?,?,?,?,?)";
		Object[] values = new Object[5];
		int id = OnuProfileSeqManager.getInstance().getNextVal("onu_profile_bindlogicalport");
		values[0] = id;
		values[1] = new Integer(obj.getOltlogicalportid());
		values[2] = obj.getUniport();
		values[3] = obj.getProfilenames();
		values[4] = obj.getAssignStatusAgg();
		DBManager.executeUpdate(sql, values);
		return id;
	}

	/**
	 * names, values and op are matched by index. op defaults to "="; andOr 0 means AND, and any
	 * other value means OR; sortType 0 means ascending. Returns null if names or values is null or
	 * the lengths differ. If reading fails, the rows read so far are returned.
	 */
	public Vector<OnuProfileUniInfo> search(String[] names, Object[] values, String[] op, String sortBy, int sortType, int andOr) {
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
		String sql = "Select onu_profile_uniinfo.* From onu_profile_uniinfo";
		for (int i = 0; i < names.length; i++) {
			if (i == 0)
				sql += " where ";
			sql += names[i] + " " + op[i] + " ? ";
			if (i != names.length - 1) {
				sql += (andOr == 0 ? " and " : " or ");
			}
		}
		if (sortBy != null) {
			sql += "Order By " + sortBy + " " + (sortType == 0 ? "asc" : " Desc ");
		}
		ResultSet crs = DBManager.executeQuery(sql, values);
		Vector<OnuProfileUniInfo> r = new Vector<OnuProfileUniInfo>();
		int i = 0;
		try {
			while (crs.next()) {
				r.add(getFromResultSet(crs, null));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return r;
	}

	/**
	 * Copies the five uniinfo columns into r, or into a new object when r is null.
	 */
	public OnuProfileUniInfo getFromResultSet(ResultSet rs, OnuProfileUniInfo r) throws Exception {
		if (r == null)
			r = new OnuProfileUniInfo();
		r.setUniinfoid(rs.getInt("uniinfoid"));
		r.setOltlogicalportid(rs.getInt("oltlogicalportid"));
		r.setUniport(rs.getString("uniport"));
		r.setProfilenames(rs.getString("profilenames"));
		r.setAssignStatusAgg(rs.getInt("assignstatusagg"));
		return r;
	}

	/**
	 * Uses the same clause building as search, with no ordering. Returns 0 for null or mismatched
	 * input, and also when a read fails.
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
		String sql = "select count(*) from onu_profile_uniinfo  ";
		for (int i = 0; i < names.length; i++) {
			if (i == 0)
				sql += " where ";
			sql += names[i] + " " + op[i] + " ? ";
			if (i != names.length - 1) {
				sql += (andOr == 0 ? " and " : " or ");
			}
		}
		ResultSet crs = DBManager.executeQuery(sql, values);
		int[] r = { 0, 0 };
		try {
			while (crs.next()) {
				r[0] = crs.getInt(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return r[0];

	}

	public OnuProfileUniInfo getByKey(int uniinfoid) {
		Vector<OnuProfileUniInfo> o = this.search(new String[] { "uniinfoid" }, new Object[] { new Integer(uniinfoid) },
				new String[] { "=" }, "uniinfoid", 0, 0);
		if (o != null && o.size() > 0)
			return o.get(0);
		return null;
	}

	/**
	 * Counts the rows where the one column equals value.
	 */
	public int getCount(String name, Object value, int perNum) {
		return this.getCount(new Object[] { name }, new Object[] { value }, new String[] { "=" }, 0);
	}

	public Vector<OnuProfileUniInfo> search(String name, Object value, String sortBy, int sortType) {
		return this.search(new String[] { name }, new Object[] { value }, new String[] { "=" }, sortBy, sortType, 0);
	}

	/**
	 * get the uni infos of the given logical port
	 */
	public Vector<OnuProfileUniInfo> getByLogicalPortId(int logcalPortId) {
		return search("oltlogicalportid", new Integer(logcalPortId), null, 0);
	}

	/**
	 * reset uniinfo status agg values profileNames and assignStatusAgg
	 */
	public void updateAggrValues(int uniinfoid, HashMap<String, Object> aggrValues) {
		String sql = "Update Onu_profile_uniinfo Set profilenames=? ,assignstatusagg=? where uniinfoid=? ";
		Object[] v = new Object[3];
		v[0] = aggrValues.get("profilenames").toString();
		v[1] = (Integer) aggrValues.get("assignstatusagg");
		v[2] = uniinfoid;
		DBManager.executeUpdate(sql, v);
	}

	/**
	 * Returns 0 for null input, and otherwise the row count reported by executeUpdate.
	 */
	public int update(OnuProfileUniInfo obj) {
		int r = 0;
		if (obj != null) {

			String sql = "Update Onu_profile_uniinfo Set oltlogicalportid=? ,uniport=? ,profilenames=?,assignstatusagg=?  where uniinfoid=? ";
			Object[] o = new Object[5];
			o[0] = new Integer(obj.getOltlogicalportid());
			o[1] = obj.getUniport();
			o[2] = obj.getProfilenames();

			o[3] = obj.getAssignStatusAgg();
			o[4] = new Integer(obj.getUniinfoid());

			r = DBManager.executeUpdate(sql, o);
		}
		return r;
	}

	/**
	 * Only the first row o[0] is read, and each of its elements is a uniinfoid. Example: {{5,7}}
	 * deletes uniinfoid 5, then 7, then commits once. If any step throws, the connection is rolled
	 * back and the summed update counts are returned.
	 */
	public int del(Object[][] o) {
		if (o == null || o.length < 1)
			return 0;
		int r = 0;
		String sql = "delete from onu_profile_uniinfo where uniinfoid=?";
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = DBManager.getConnection();
			ps = conn.prepareStatement(sql);
			for (int i = 0; i < o[0].length; i++) {
				ps.setObject(1, o[0][i]);
				r += ps.executeUpdate();
			}
			conn.commit();
		} catch (Exception ex) {
			try {
				conn.rollback();
			} catch (Exception e) {

			}
			ex.printStackTrace();
		} finally {
			DBManager.cleanup(conn, ps, null);
		}
		return r;
	}
}
