/*
 * Stores and reads ONU profiles in two tables: onu_profile_data holds one row per profile, and
 * onu_profile_paras holds that profile's key/value parameters under the same profile_data_id.
 * Write methods collect SQL strings and matching parameter arrays in two parallel vectors, then
 * pass them to DBManager.executeTransaction as one unit. Read methods build a WHERE clause from
 * column names, operators and bound values, then attach each profile's parameters. A batch profile
 * is also a profile row, but its parameter rows use a member profile's id (as a decimal string) as
 * parakey and that member's name as value. Because of this, parakey lookups find the batch
 * profiles that contain a given simple profile. One shared instance, created eagerly, is reached
 * through getInstance.
 */
package com.fenterix.em.onuprofilemgmt.common.logic;

import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.server.dbop.dao.DBManager;
import com.fenterix.em.onuprofilemgmt.server.dbop.dao.OnuProfileParasManager;
import com.fenterix.em.onuprofilemgmt.server.dbop.dao.OnuProfileSeqManager;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

public class OnuProfileDataManager {

	private static OnuProfileDataManager _instance = new OnuProfileDataManager();

	public static OnuProfileDataManager getInstance() {
		return _instance;
	}

	private OnuProfileDataManager() {
	}

	/**
	 * Each simple profile gets a new id, and that id is written back into its object before the
	 * batch rows are built, because the membership rows read those ids back. simpleprofiles must
	 * be non-empty, since the batch level comes from element 0. Returns the batch profile's id if
	 * the transaction succeeds, otherwise -1; the ids already set on the simple profiles stay set
	 * either way.
	 */
	public int addBatchProfile(String batchProfileName, Vector<OnuProfileData> simpleprofiles) {
		Vector<String> sqls = new Vector<String>();
		Vector<Object[]> vals = new Vector<Object[]>();

		String sql = "Insert Into onu_profile_data (profile_data_id,name,profile_type,profile_level) Values(?,?,?,?)";
		String sql2 = "Insert Into onu_profile_paras (profile_data_id,parakey,value) Values(?,?,?)";

		/**
		 * here define the all simple profiles
		 */
		Iterator<OnuProfileData> i = simpleprofiles.iterator();
		while (i.hasNext()) {
			OnuProfileData obj = i.next();
			Object[] values = new Object[4];

			// Every profile id in this class, simple or batch, comes from this one sequence name.
			values[0] = OnuProfileSeqManager.getInstance().getNextVal("onu_profile_assignedonu_table");
			values[1] = obj.getName();
			values[2] = obj.getProfile_type();
			values[3] = new Integer(obj.getProfile_level());
			sqls.add(sql);
			vals.add(values);
			int re = ((Integer) values[0]).intValue();// new id
			obj.setProfile_data_id(re);
			Vector<OnuProfileParas> paras = obj.getParas();
			for (int j = 0; j < paras.size(); j++) {
				Object[] values2 = new Object[3];
				values2[0] = obj.getProfile_data_id();
				values2[1] = paras.get(j).getKey();
				values2[2] = paras.get(j).getValue();
				sqls.add(sql2);
				vals.add(values2);
			}
		}

		/**
		 * define batch profile
		 */

		Object[] values = new Object[4];

		values[0] = OnuProfileSeqManager.getInstance().getNextVal("onu_profile_assignedonu_table");
		values[1] = batchProfileName;
		values[2] = "batch_profile";
		// get(0) throws on an empty vector, so this line is where an empty batch fails.
		values[3] = new Integer(simpleprofiles.get(0).getProfile_level());//use simpleprofile's level
		sqls.add(sql);
		vals.add(values);
		int re = ((Integer) values[0]).intValue();// new id
		for (int j = 0; j < simpleprofiles.size(); j++) {
			Object[] values2 = new Object[3];
			values2[0] = re;
			// Example: members with ids 12 and 13 under batch id 20 give the rows (20,"12",name12)
			// and (20,"13",name13).
			values2[1] = Integer.toString(simpleprofiles.get(j).getProfile_data_id());
			values2[2] = simpleprofiles.get(j).getName();
			sqls.add(sql2);
			vals.add(values2);
		}

		// All profile rows, their parameters and the membership rows commit or fail together.
		if (DBManager.executeTransaction(sqls, vals))
			return re;
		return -1;
	}

	/**
	 * The new id is set on obj and bound to each parameter row. The method returns that id if the
	 * transaction succeeds, or -1 if it fails.
	 */
	public int add(OnuProfileData obj) {

		Vector<String> sqls = new Vector<String>();
		Vector<Object[]> vals = new Vector<Object[]>();

		String sql = "Insert Into onu_profile_data (profile_data_id,name,profile_type,profile_level) Values(?,?,?,?)";
		Object[] values = new Object[4];

		values[0] = OnuProfileSeqManager.getInstance().getNextVal("onu_profile_assignedonu_table");
		values[1] = obj.getName();
		values[2] = obj.getProfile_type();
		values[3] = new Integer(obj.getProfile_level());
		sqls.add(sql);
		vals.add(values);
		int re = ((Integer) values[0]).intValue();// new id
		obj.setProfile_data_id(re);
		String sql2 = "Insert Into onu_profile_paras (profile_data_id,parakey,value) Values(?,?,?)";
		Vector<OnuProfileParas> paras = obj.getParas();
		for (int i = 0; i < paras.size(); i++) {
			Object[] values2 = new Object[3];
			values2[0] = obj.getProfile_data_id();
			values2[1] = paras.get(i).getKey();
			values2[2] = paras.get(i).getValue();
			sqls.add(sql2);
			vals.add(values2);
		}

		if (DBManager.executeTransaction(sqls, vals))
			return re;
		return -1;
	}

	/**
	 * names, values and op are matched by index. op defaults to "=" for every column. andOr 0
	 * joins terms with AND and any other value uses OR; sortType 0 sorts ascending and any other
	 * value descending. Returns null if names or values is null or the lengths differ. Example:
	 * names {"name","profile_level"} with op null and andOr 0 gives "where name = ? and
	 * profile_level = ?". An empty names array adds no WHERE clause, so every row is returned.
	 */
	public Vector<OnuProfileData> search(String[] names, Object[] values, String[] op, String sortBy, int sortType, int andOr) {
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
		String sql = "Select onu_profile_data.* From onu_profile_data ";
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
		// All rows are read and the result set is closed before any parameter query runs.
		ResultSet crs = DBManager.executeQuery(sql, values);
		Vector<OnuProfileData> r = new Vector<OnuProfileData>();
		int i = 0;
		try {
			// If reading fails, the trace is printed and the rows gathered so far are still
			// returned.
			while (crs.next()) {
				r.add(getFromResultSet(crs, null));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DBManager.cleanup(null, null, crs);
		}

		/**
		 * fetch profile paras
		 */
		Iterator<OnuProfileData> o = r.iterator();
		while (o.hasNext()) {
			OnuProfileData pd = o.next();
			// One extra query runs for each matched profile to fill its parameters.
			Vector<OnuProfileParas> para = OnuProfileParasManager.getInstance().getParasByProfileDataId(pd.getProfile_data_id());
			pd.setParas(para);

		}

		return r;
	}
	
	/**
	 * Returns null if no row matches or if reading fails.
	 */
	public String getProfileNameById(int id){
		String sql="Select name From onu_profile_data Where profile_data_id=?";
		Object[] o=new Object[1];
		o[0]=id;
		ResultSet rs=DBManager.executeQuery(sql, o);
		String re=null;
		try {
			if(rs.next()){
				re=rs.getString("name");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			DBManager.cleanup(null, null, rs);
		}
		return re;
	}
	/**
	 * Copies only the four profile_data columns into r, or into a new object when r is null;
	 * parameters are left unset.
	 */
	public OnuProfileData getFromResultSet(ResultSet rs, OnuProfileData r) throws Exception {
		if (r == null)
			r = new OnuProfileData();
		r.setProfile_data_id(rs.getInt("profile_data_id"));
		r.setName(rs.getString("name"));
		r.setProfile_type(rs.getString("profile_type"));
		r.setProfile_level(rs.getInt("profile_level"));
		return r;
	}

	/**
	 * Builds the same WHERE clause as search, with no ordering. Returns 0 for null or mismatched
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
		String sql = "select count(*) from onu_profile_data  ";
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
		} finally {
			DBManager.cleanup(null, null, crs);
		}
		return r[0];

	}

	public int getCount(String name, Object value) {
		return this.getCount(new Object[] { name }, new Object[] { value }, new String[] { "=" }, 0);
	}

	/**
	 * Deletes in three groups, in order: each profile's own parameters, then its profile row, then
	 * any batch membership rows whose parakey equals that id. All groups run in one transaction.
	 * Returns 0 for null or empty input, and otherwise 1 without checking the transaction's
	 * result.
	 */
	public int del(int[] o) {
		if (o == null || o.length < 1)
			return 0;

		Vector<String> sqls = new Vector<String>();
		Vector<Object[]> vals = new Vector<Object[]>();

		String sql2 = "delete from onu_profile_paras where profile_data_id=?";

		for (int i = 0; i < o.length; i++) {
			sqls.add(sql2);
			vals.add(new Object[] { new Integer(o[i]) });
		}

		String sql = "delete from onu_profile_data where profile_data_id=?";

		for (int i = 0; i < o.length; i++) {
			sqls.add(sql);
			vals.add(new Object[] { new Integer(o[i]) });
		}

		String sql3 = "delete from onu_profile_paras where parakey=?";

		for (int i = 0; i < o.length; i++) {
			sqls.add(sql3);
			// parakey holds the member id as text, so the id is converted to a string to match.
			vals.add(new Object[] { Integer.toString(o[i]) });
		}

		DBManager.executeTransaction(sqls, vals);

		return 1;

	}
	
	/**
	 * Returns null when no profile has this id.
	 */
	public OnuProfileData getByKey(int profile_data_id) {
		Vector<OnuProfileData> o = this.search(new String[] { "profile_data_id" }, new Object[] { new Integer(profile_data_id) },
				new String[] { "=" }, "profile_data_id", 0, 0);
		if (o != null && o.size() > 0)
			return o.get(0);
		return null;
	}

	public Vector<OnuProfileData> search(String name, Object value, String sortBy, int sortType) {
		return this.search(new String[] { name }, new Object[] { value }, new String[] { "=" }, sortBy, sortType, 0);
	}

	public boolean isExistsProfile(String profileName) {
		Vector<OnuProfileData> o = search(new String[] { "name" }, new Object[] { profileName }, new String[] { "=" }, null,
				0, 0);
		if (o == null || o.size() == 0) {
			return false;
		} else
			return true;
	}

	/**
	 * Returns 0 for null, 1 if the transaction succeeds and -1 if it fails. The parameter set is
	 * replaced, not merged: every stored parameter is deleted, then obj.getParas() is inserted, so
	 * any key missing from obj is gone afterwards.
	 */
	public int update(OnuProfileData obj) {
		if (obj == null)
			return 0;
		Vector<String> sqls = new Vector<String>();
		Vector<Object[]> vals = new Vector<Object[]>();

		String sql = "Update Onu_profile_data Set name=? ,profile_type=? ,profile_level=?  where profile_data_id=? ";
		Object[] o = new Object[4];
		o[0] = obj.getName();
		o[1] = obj.getProfile_type();
		o[2] = new Integer(obj.getProfile_level());
		o[3] = new Integer(obj.getProfile_data_id());
		sqls.add(sql);
		vals.add(o);

		/**
		 * delete all profile paras
		 */
		String delsql = "delete from onu_profile_paras where profile_data_id=?";
		Object[] valuesDel = new Object[1];
		valuesDel[0] = obj.getProfile_data_id();
		sqls.add(delsql);
		vals.add(valuesDel);

		/**
		 * insert the current profile paras
		 */

		String sql2 = "Insert Into onu_profile_paras (profile_data_id,parakey,value) Values(?,?,?)";

		Vector<OnuProfileParas> paras = obj.getParas();
		for (int i = 0; i < paras.size(); i++) {
			Object[] values2 = new Object[3];
			values2[0] = obj.getProfile_data_id();
			values2[1] = paras.get(i).getKey();
			values2[2] = paras.get(i).getValue();
			sqls.add(sql2);
			vals.add(values2);

		}
		if (DBManager.executeTransaction(sqls, vals))
			return 1;
		return -1;
	}

	/**
	 * get the batch profile which this simple profile define in it.
	 */
	public Vector<Integer> getDependsBatchProfileId(int simpleProfileId) {
		// Matches batch membership rows, whose parakey is the member id as a string. An empty
		// vector means no batch includes this profile.
		String sql = "select profile_data_id from onu_profile_paras where parakey=?";
		Object[] val = new Object[1];
		val[0] = Integer.toString(simpleProfileId);
		ResultSet rs = DBManager.executeQuery(sql, val);
		Vector<Integer> re = new Vector<Integer>();
		try {
			while (rs.next()) {
				re.add(new Integer(rs.getInt("profile_data_id")));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			DBManager.cleanup(null, null, rs);
		}
		return re;
	}
	
	/**
	 * A null array gives an empty vector. Otherwise, every id becomes a "profile_data_id = ?" term
	 * joined with OR (andOr 1). Example: {4,9} gives "where profile_data_id = ? or profile_data_id
	 * = ?". An empty array adds no WHERE clause and returns every profile.
	 */
	public Vector<OnuProfileData> getByKeys(int[] profile_data_id) {
		if (profile_data_id == null)
			return new Vector<OnuProfileData>();
			
		Vector<OnuProfileData> u = new Vector<OnuProfileData>();

		String[] names = new String[profile_data_id.length];
		Integer[] t = new Integer[profile_data_id.length];
		for (int i = 0; i < profile_data_id.length; i++) {
			names[i] = "profile_data_id";
			t[i] = new Integer(profile_data_id[i]);
		}

		u = this.search(names, t, null, null, 0, 1);
		return u;

	}

	/**
	 * judge whether this profile is assigned.
	 */
	public boolean isAssigned(int profileId) {
		// Only the existence of at least one assignment row is checked.
		String sql="Select distinct profile_data_id from ONU_PROFILE_ASSIGN where profile_data_id=? ";
		Object[] v={
				profileId
		};
		ResultSet crs = DBManager.executeQuery(sql, v);
		try {
			if (crs.next()) {
				return true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		finally{
			DBManager.cleanup(null, null, crs);
		}
		return false;
	}

	/**
	 * judge whether this simple profile is used by any batch profile.
	 */
	public boolean isToBatch(int profile_data_id) {
		// Counts batch membership rows that name this profile as their parakey.
		String sql = "select count(profile_data_id) cnt from onu_profile_paras where parakey=?";
		Object[] values = new Object[1];
		values[0] = Integer.toString(profile_data_id);
		ResultSet crs = DBManager.executeQuery(sql, values);
		try {
			crs.next();
			if (crs.getInt("cnt") == 0)
				return false;
			else
				return true;
		} catch (SQLException e) {
			e.printStackTrace();
			// If the query fails, the profile is reported as used by a batch.
			return true;
		} finally {
			DBManager.cleanup(null, null, crs);
		}
	}

	/**
	 * Only when isBatchProfile reports true: each parameter key is parsed as a member id and
	 * loaded through getByKey, in the order the parameters were returned. For any other profile
	 * the result is null.
	 */
	public Vector<OnuProfileData> getChildProfiles(int profile_data_id) {
		OnuProfileData fprofile = this.getByKey(profile_data_id);
		if (fprofile.isBatchProfile()) {
			Vector<OnuProfileParas> v = fprofile.getParas();
			Vector<OnuProfileData> re = new Vector<OnuProfileData>();
			Iterator<OnuProfileParas> i = v.iterator();
			while (i.hasNext()) {
				OnuProfileParas p = i.next();
				re.add(this.getByKey(Integer.parseInt(p.getKey())));
			}
			return re;
		}
		return null;
	}
}
