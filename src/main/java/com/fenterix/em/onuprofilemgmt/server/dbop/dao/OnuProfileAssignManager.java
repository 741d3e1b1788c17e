/*
 * Stores which profiles are assigned to an object, identified by assignedonu_id plus
 * assignedObjType, in ONU_PROFILE_ASSIGN, and keeps per-object summary columns in step. Adding
 * goes through assignSimpleProfile. In one transaction it deletes any assigned profile with the
 * same profile_type as the new one, then inserts the new row. assignSimpleProfile, del and
 * clearAssignedProfiles each finish by calling updateAggrValue. That call rebuilds the
 * profile-name list and aggregate status with getAggrValues and passes them to the logical-port or
 * UNI manager. Searches, counts and key lookups build their WHERE clauses from parallel
 * name/value/operator arrays.
 */
package com.fenterix.em.onuprofilemgmt.server.dbop.dao;

import com.fenterix.em.onuprofilemgmt.common.logic.OnuProfileDataManager;
import com.fenterix.em.onuprofilemgmt.common.logic.OnuProfileUniInfoManager;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignAllInfo;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileAssign;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

public class OnuProfileAssignManager{

	/**
	 * Created eagerly, and the constructor is private, so getInstance always hands out this one
	 * object.
	 */
	private static OnuProfileAssignManager _instance = new OnuProfileAssignManager();
	private static ULogger logger = ULoggerUtil.getLogger("profileMgmt");

	public static OnuProfileAssignManager getInstance() {
		return _instance;
	}

	private OnuProfileAssignManager() {
	}

	/**
	 * The subquery finds the type of profile_data_id, and the outer query returns every profile of
	 * that type already assigned to the object. If profile_data_id itself is already assigned, it
	 * appears in the result too. On an SQLException the ids read so far are returned.
	 */
	public Vector<Integer> getSameTypeAssignedProfileId(int profile_data_id,
			int assignedOnuId, int uniOrOnu) {
		StringBuilder sb = new StringBuilder();
		sb.append("select a.profile_data_id from ONU_PROFILE_ASSIGN a JOIN ONU_PROFILE_DATA d ");
		sb.append("ON(a.profile_data_id=d.profile_data_id) ");
		sb.append("where ");
		sb.append("a.assignedonu_id=? ");
		sb.append("and ");
		sb.append("a.assignedobjtype=? ");
		sb.append("and ");
		sb.append("d.profile_type= ");
		sb.append("(");
		sb.append("select e.profile_type from ONU_PROFILE_DATA e ");
		sb.append("where e.profile_data_id=?");		
		sb.append(")");	
		// Parameters bind in placeholder order: object id, object type, then the profile id used
		// by the subquery.
		ResultSet r = DBManager.executeQuery(sb.toString(), new Object[] {assignedOnuId,uniOrOnu,profile_data_id });
		Vector<Integer> re=new Vector<Integer>();
		try {			
			while (r.next())
				re.add(r.getInt("profile_data_id"));			
		} catch (SQLException e) {			
			e.printStackTrace();
			}finally{
				DBManager.cleanup(null,null, r);
			}
		return re;
	}
	// assignstatusagg: 0 = nothing assigned, 1 = all assignments succeeded, 3 = at least one did not
	protected HashMap<String, Object> getAggrValues(int assigned_oun_id,int level){
		int statusAgg=1;
    	StringBuilder profileNames=new StringBuilder();
    	HashMap<String, Object> re=new HashMap<String, Object>();
    	String sql="Select profile_data_id,assign_result From ONU_PROFILE_ASSIGN Where assignedonu_id=? and assignedObjType=? ";
    	boolean isEmptySet=true;
    	Object v[]=new Object []{assigned_oun_id,level};
    	ResultSet rs=DBManager.executeQuery(sql, v);
    	try {
			while(rs.next()){
					isEmptySet=false;
				// Once any row is not 1, later rows cannot set the value back to 1.
				if(rs.getInt("assign_result")!=1)statusAgg=3;
				profileNames.append(OnuProfileDataManager.getInstance().getProfileNameById(rs.getInt("profile_data_id")));
				profileNames.append(";");
				}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Applied after the loop, so the initial 1 survives only when at least one row was read.
		if(isEmptySet)statusAgg=0;
		re.put("assignstatusagg", statusAgg);
		re.put("profilenames", profileNames);
    	return re;
    }
	// level -1: logical port (ONU) assignments, level 1: UNI assignments
	public void updateAggrValue(int level,int assignOnuid){
		if(level==-1){
			OnuProfileBindLogicalPortManager mg=OnuProfileBindLogicalPortManager.getInstance();
			mg.updateAggrValues(assignOnuid, getAggrValues(assignOnuid,-1));
			
		}else if(level==1){
			OnuProfileUniInfoManager mg=OnuProfileUniInfoManager.getInstance();
			mg.updateAggrValues(assignOnuid, getAggrValues(assignOnuid,1));
		}
		 logger.debug("udpate PROFILENAMES ,ASSIGNSTATUSAGG of sucessful");
		 logger.debug("getAssignedonu="+assignOnuid+" level="+level);
	}
	/**
	 * A batch profile is rejected with an exception before anything is written. Otherwise the
	 * method returns 1 after the transaction and the aggregate refresh. Assigning a profile that
	 * is already assigned deletes and re-inserts its row, because getSameTypeAssignedProfileId
	 * also returns that profile.
	 */
	protected int assignSimpleProfile(OnuProfileAssign obj) throws Exception{
		OnuProfileData profileData= OnuProfileDataManager.getInstance().getByKey(obj.getProfile_data_id());
		if(!profileData.isBatchProfile()){
			Vector<String> sqls = new Vector<String>();
        	Vector<Object[]> values = new Vector<Object[]>();  
        	Vector<Integer> r=this.getSameTypeAssignedProfileId(profileData.getProfile_data_id(), obj.getAssignedonu_id(), obj.getAssignedObjType());
        	String delSql="delete from onu_profile_assign where assignedonu_id=? and profile_data_id=? and assignedObjType=?";
        	// replace any profile of the same type already assigned to this object
        	for(int i:r){
        		sqls.add(delSql);
                Object[] o = new Object[3];
                o[0] = obj.getAssignedonu_id();
                o[1] = i;
                o[2] = obj.getAssignedObjType();
                values.add(o);	
        	}
        	// Queued after the deletes, so within the transaction any row with the same type or
        	// the same key is removed before the new row is written.
        	String sql="Insert Into onu_profile_assign (assignedonu_id,profile_data_id,assignedObjType,assign_result,detailinfo,username,lastchgtime) Values(?,?,?,?,?,?,?)";
            Object v[] = new Object[7];            
            v[0] = new Integer(obj.getAssignedonu_id());
            v[1] = new Integer(obj.getProfile_data_id());
            v[2] = new Integer(obj.getAssignedObjType());
            v[3] = new Integer(obj.getAssign_result());
            v[4] = obj.getDetailinfo();
            v[5] = obj.getUsername();
            v[6] = obj.getLastchgtime();
            sqls.add(sql);
            values.add(v);
            DBManager.executeTransaction(sqls, values); 
           
            logger.debug("add Assign Info,getAssignedonu_id:"+obj.getAssignedonu_id()+" Profile_data_id:"+obj.getProfile_data_id()+" Sucessful");
            // Runs after the transaction, so the recomputed names and status include the new row.
            updateAggrValue(obj.getAssignedObjType(),obj.getAssignedonu_id() );        
            return 1;
			}else{
				throw new Exception("Can not assign a batch profile directly");
			}
	}
	/**
	 * assignSimpleProfile either returns 1 or throws, so this method returns 1 or passes on the
	 * exception.
	 */
	public int add(OnuProfileAssign obj) throws Exception {	
		
		int r=assignSimpleProfile(obj);
		if(r==1){
			return 1;
		}
		return 0;
	}

	/**
	 * Builds "where names[i] op[i] ?" for each entry, joined by "and" when andOr is 0 and "or"
	 * otherwise, with values bound in the same order. Example:
	 * {"assignedonu_id","assignedObjType"} with andOr 0 gives "where assignedonu_id = ? and
	 * assignedObjType = ?". Names, operators and sortBy go into the SQL text. An empty names array
	 * leaves out the WHERE clause and returns all rows. A null array or mismatched lengths return
	 * null.
	 */
	public Vector<OnuProfileAssign> search(String[] names, Object[] values, String[] op, String sortBy, int sortType, int andOr) {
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
		String sql = "Select onu_profile_assign.* From onu_profile_assign ";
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
		Vector<OnuProfileAssign> r = new Vector<OnuProfileAssign>();
		try {
			while (crs.next())
				r.add(getFromResultSet(crs, null));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return r;
	}
	/**
	 * Uses the same clause builder as search, over the assignment-to-profile join. Conditions may
	 * name columns through the aliases a and d, and each row also carries the profile's name and
	 * type.
	 */
	public Vector<OnuProfileAssignAllInfo> searchProfileAllInfo(String[] names, Object[] values, String[] op, String sortBy, int sortType, int andOr) {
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
		String sql = "Select a.*,d.name profilename,d.profile_type profiletype From onu_profile_assign a JOIN onu_profile_data d  ON a.profile_data_id=d.profile_data_id ";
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
		Vector<OnuProfileAssignAllInfo> r = new Vector<OnuProfileAssignAllInfo>();
		try {
			while (crs.next())
				r.add(getProfileAssignAllInfoFromResultSet(crs, null));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return r;
	}

	/**
	 * Reads the row the cursor is already on, so the caller must have called next. If r is null, a
	 * new object is filled.
	 */
	public OnuProfileAssign getFromResultSet(ResultSet rs, OnuProfileAssign r) throws Exception {
		if (r == null)
			r = new OnuProfileAssign();
		r.setAssignedonu_id(rs.getInt("assignedonu_id"));
		r.setProfile_data_id(rs.getInt("profile_data_id"));
		r.setAssignedObjType(rs.getInt("assignedObjType"));
		r.setAssign_result(rs.getInt("assign_result"));
		r.setDetailinfo(rs.getString("detailinfo"));
		r.setUsername(rs.getString("username"));
		r.setLastchgtime(rs.getLong("lastchgtime"));
		return r;
	}
	/**
	 * Needs the profilename and profiletype aliases, so it works only on rows from
	 * searchProfileAllInfo's join.
	 */
	public OnuProfileAssignAllInfo getProfileAssignAllInfoFromResultSet(ResultSet rs, OnuProfileAssignAllInfo r) throws Exception {
		if (r == null)
			r = new OnuProfileAssignAllInfo();
		r.setAssignedonu_id(rs.getInt("assignedonu_id"));
		r.setProfile_data_id(rs.getInt("profile_data_id"));
		r.setAssignedObjType(rs.getInt("assignedObjType"));
		r.setAssign_result(rs.getInt("assign_result"));
		r.setDetailinfo(rs.getString("detailinfo"));
		r.setUsername(rs.getString("username"));
		r.setLastchgtime(rs.getLong("lastchgtime"));
		r.setProfileName(rs .getString("profilename"));
		r.setProfileType(rs.getString("profiletype"));
		return r;
	}


	/**
	 * Returns 0 both for bad arguments and for no matching rows. count(*) yields a single row,
	 * whose value the loop keeps.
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
		String sql = "select count(*) from onu_profile_assign  ";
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
	 * All three key parts are matched with AND. The first hit is returned, or null if none
	 * matches.
	 */
	public OnuProfileAssign getByKey(int assignedonu_id, int profile_data_id, int assignedObjType) {
		Vector<OnuProfileAssign> o = search(new String[] { "assignedonu_id", "profile_data_id", "assignedObjType" }, new Object[] { new Integer(assignedonu_id),
				new Integer(profile_data_id), new Integer(assignedObjType) }, new String[] { "=", "=", "=" }, "assignedonu_id", 0, 0);
		if (o != null && o.size() > 0)
			return o.get(0);
		return null;
	}
	public Vector<OnuProfileAssign> getByAssignedOnuId(int onu_id,int assignedObjType) {
		Vector<OnuProfileAssign> o = search(
				new String[] {  "assignedonu_id","assignedObjType" }, 
				new Object[] {onu_id,assignedObjType },
				new String[] { "=","="}, "assignedonu_id", 0, 0);
		
		return o;
	}
	public Vector<OnuProfileAssignAllInfo> getProfileAllInfoByAssignedOnuId(int onu_id,int assignedObjType) {
		Vector<OnuProfileAssignAllInfo> o = searchProfileAllInfo(
				new String[] {  "assignedonu_id","assignedObjType" }, 
				new Object[] {onu_id,assignedObjType },
				new String[] { "=","="}, "assignedonu_id", 0, 0);
		return o;
	}

	public int getCount(String name, Object value) {
		return getCount(new Object[] { name }, new Object[] { value }, new String[] { "=" }, 0);
	}

	/**
	 * Searches with a single equality condition joined by AND. PageNum and perNum do not take part
	 * in the query.
	 */
	public Vector<OnuProfileAssign> search(String name, Object value, String sortBy, int sortType,
                                           int PageNum, int perNum) {
		return search(new String[] { name }, new Object[] { value }, new String[] { "=" }, sortBy, sortType, 0);
	}

	@Deprecated
	public int update(OnuProfileAssign obj) {
		int r = 0;
		if (obj != null) {
			String sql = "Update Onu_profile_assign Set assign_result=? ,detailinfo=? ,username=? ,lastchgtime=?  where assignedonu_id=?  and profile_data_id=? and assignedObjType=?";
			Object[] o = new Object[7];
			o[0] = new Integer(obj.getAssign_result());
			o[1] = obj.getDetailinfo();
			o[2] = obj.getUsername();
			o[3] = obj.getLastchgtime();
			o[4] = new Integer(obj.getAssignedonu_id());
			o[5] = new Integer(obj.getProfile_data_id());
			o[6] = new Integer(obj.getAssignedObjType());
			r = DBManager.executeUpdate(sql, o);
		}
		return r;
	}

	/**
	 * Deletes on its own connection with an explicit commit, and rolls back on failure. Returns
	 * the number of rows removed, which is 0 if the delete failed.
	 */
	public int del(int profile_data_id, int assignedonu_id, int assignedObjType) {
		int r = 0;
		Connection conn = null;
		PreparedStatement ps = null;
			String sql = "delete from onu_profile_assign where assignedonu_id=? and profile_data_id=? and assignedObjType=?";
			try {
				conn = DBManager.getConnection();
				ps = conn.prepareStatement(sql);
				ps.setInt(1, assignedonu_id);
				ps.setInt(2, profile_data_id);
				ps.setInt(3, assignedObjType);
				r += ps.executeUpdate();
				conn.commit();
			} catch (Exception ex) {
				try {
					// Errors from the rollback are swallowed, including the case where no
					// connection was obtained.
					conn.rollback();
				} catch (Exception e) {
				}
				ex.printStackTrace();
			}finally{
				DBManager.cleanup(conn, ps, null);
			}
			logger.debug("success to delete Assign Info. profile_data_id="+profile_data_id+
					",assignedonu_id="+assignedonu_id+
					", assignedObjType="
					+assignedObjType);
		// Runs whether or not the delete succeeded, so the summary always reflects the rows now in
		// the table.
		updateAggrValue(assignedObjType,assignedonu_id);
		return r;
	}
	/**
	 * Removes every assignment of the object at that level. Any non-negative update count, even 0
	 * rows, counts as success. The refresh then finds no rows, so it writes status 0 and an empty
	 * name list.
	 */
	public boolean clearAssignedProfiles(int logicalPortId,int level) {
		String sql = "delete from onu_profile_assign where assignedonu_id=? and assignedobjtype=?";		
        Object[] values = new Object[2];
        values[0] = logicalPortId;
        values[1] = level;
        if (DBManager.executeUpdate(sql, values) >= 0){
        	logger.debug("success to clear logicalPortId="+logicalPortId);
        	updateAggrValue(level, logicalPortId);
        	return true;
        }
        return false;

	}
}
