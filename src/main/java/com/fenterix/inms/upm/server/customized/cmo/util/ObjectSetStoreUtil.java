package com.fenterix.inms.upm.server.customized.cmo.util;

import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.reference.entities.ReferInstance;
import com.fenterix.inms.upm.server.reference.ReferUtil;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.util.DBUtils;
import com.fenterix.util.misc.OperationResult;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Static helpers that store, change, delete and read group objects in upm_GROUPOBJECT, with their
 * members in upm_OBJECTSET_MO and related combine objects. Each GROUPOBJECT_ID is qualified by a
 * TYPE value.
 */
public class ObjectSetStoreUtil {
	/**Constant, to indicate OBJECT_GROUPING table*/
	public static int OBJECT_GROUPING = 1;
	/**Constant, to indicate JOB table*/
	public static int JOB = 2;
	/**Constant, to indicate TEMPLATE table*/
	public static int TEMPLATE = 3;
	/**Constant, to indicate TCA table*/	
	public static int TCA = 4;
	
	/**Constant, to indicate MO_TYPE field in table*/
	public static int MO = 0;
	/**Constant, to indicate GO_TYPE field in table*/
	public static int GO = 1;	
	
	/**
	 * Escape single quotes so that a value can be embedded in a quoted SQL literal.
	 */
	static String escapeSql(String value) {
		// A null stays null, so the caller's quotes then wrap the text null. For example, a'b
		// becomes a''b.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Create a groupObject. 
	 * The main operation is insert original and related information into database
     *
	 * @param type 
	 * @param go  GroupObject
	 * @return OperationResult   if failed to create, return false.
	 */
	public static OperationResult createGroupObject(int type, GroupObject go) {
		OperationResult opeResult = new OperationResult();
		
		String infoSql = null;
		
		//check if the obj is already in db
		if (getGroupObject(type, go.getFullName()) != null) {
			return opeResult;
		}
		//compose groupobject sql
		infoSql = ObjectSetStoreSql.createGroupObjectSQL(type, go);
		PMLog.logCMO("Create GroupObject sql:" + infoSql);
		
		String GROUPOBJECT_ID = go.getFullName();
		
		// Components are checked only after the insert SQL is built, but still before anything
		// touches the database.
		MeasurementObject[] moes = go.getComponentObjects();
		if (moes == null || moes.length == 0) {
			String mess = "The format of GroupObject is not correct";
			System.err.println(mess);
			PMLog.logCMO("----Error----:" + mess);
			opeResult.setMessage(mess);
			opeResult.setSuccess(false);
			
			return opeResult;
		}		
		//get combine object's sql array list
		ArrayList coSqlList = ObjectSetStoreSql.getCombineObjectSqlList(moes);
		
		ArrayList sqlList = new ArrayList();
		sqlList.add(0, infoSql);

		PMLog.logCMO("create sql transaction end!");
		
		Statement statement = null;
		
		try {
			boolean flag = false;
			try {
				PMLog.logCMO("begin transaction");
				
				DBUtils.beginTransaction();
				
				Connection connection = DBUtils
				.getConnection();
				
				// The group row is written first because the member and combine-object rows below
				// refer to its ID.
				statement = connection.createStatement();
				
				//store basic information
				statement.execute(infoSql);
				
				// This statement is closed before batchStoreMO, which works on the connection
				// directly. A new statement is opened afterwards for the combine-object batch.
				if (statement != null)
					try {
						statement.close();
					} catch (SQLException ex) {
						ex.printStackTrace();
					}
				//store measurementobjects batch
				ObjectSetStoreSql.batchStoreMO(connection, type, GROUPOBJECT_ID, moes);
				
				//store combine objects batch
				statement = connection.createStatement();
				for(int i = 0; i < coSqlList.size(); i++){
					statement.addBatch( (String)coSqlList.get(i) );
				}
				
				// Commit happens only after all three writes succeed. A SQLException at any step
				// rolls back and reports success false.
				statement.executeBatch();
				
				DBUtils.commitTransaction();
							
				flag = true;
	        } catch (SQLException sqlexception) 
		        {
	        	flag = false;
	            DBUtils.rollbackTransaction();
	            sqlexception.printStackTrace();
		        }
			
			opeResult.setSuccess(flag);
			PMLog.logCMO("end transaction");
		}
		catch (Exception e) {
			PMLog.logCMO(e);
			e.printStackTrace();
			opeResult.setMessage(e.getMessage());
			opeResult.setException(e);
			opeResult.setSuccess(false);
		}
		if (statement != null)
			try {
				statement.close();
			} catch (SQLException ex) {
				ex.printStackTrace();
			}		
		return opeResult;
	}
	
	/**
	 * Modify a groupObject.	
	 * 
	 * The main operation is modify original and related information in database
	 * @param type
	 * @param go GroupObject 
	 * @return OperationResult   if modified successfully, success is true.
	 *                else false.
	 */
	public static synchronized OperationResult modifyGroupObject(int type, GroupObject go) {
		OperationResult opeResult = new OperationResult();
		
		// The ID comes from convertNullString, and every statement below is keyed on that same
		// value.
		String GROUPOBJECT_ID = ObjectSetStoreSql.convertNullString(go.getFullName());
		
		//check whether the groupobject is exist
		String query = "select * from  upm_GROUPOBJECT"
				+ " where GROUPOBJECT_ID ='" + escapeSql(GROUPOBJECT_ID) + "'"
				+ " and TYPE ="+type;
		
		PMLog.logCMO("Before Modify, Query:"+query);
		
		try{
			//get original groupobject information
			List selList = DBUtils.getInformation(query);
			if (selList == null || selList.size() == 0) {
				opeResult.setSuccess(false);
				opeResult.setMessage("The groupobject is not exist in DB.");
				
				return opeResult;
			}
		}catch(Exception e ){
			e.printStackTrace();
			opeResult.setMessage(e.getMessage());
			opeResult.setException(e);
			opeResult.setSuccess(false);
			return opeResult;
		}		
		//compose update groupobject sql
		String updateSql = ObjectSetStoreSql.modifyGroupObjectSQL(type, go);
		
		PMLog.logCMO("Update groupobject sql:"+updateSql);
		
		MeasurementObject[] moes = go.getComponentObjects();
		if (moes == null || moes.length == 0) {
			String mess = "The format of GroupObject is not correct";
			System.err.println(mess);
			PMLog.logCMO("----Error----:" + mess);
			opeResult.setMessage(mess);
			opeResult.setSuccess(false);
			return opeResult;
		}
		//get sqls related delete and insert combine objects 
		ArrayList delCombineObjectSql = ObjectSetStoreSql.getDeleteCombineObjectSql(type, GROUPOBJECT_ID);
		
		//get delete measurementobjects sql
		String setDel = "delete from upm_OBJECTSET_MO where GROUPOBJECT_ID='" 
			+ escapeSql(GROUPOBJECT_ID) +"'" + " and TYPE =" + type;
		
		PMLog.logCMO("Delete GroupObject-MO relation sql:"+setDel);
		
		//get combine objects sql
		ArrayList combList = ObjectSetStoreSql.getCombineObjectSqlList(moes);
		
		//get insert measurementobjects related sql
		ArrayList goList = ObjectSetStoreSql.getInsertMOSqlList(type, GROUPOBJECT_ID, moes);
		
		// Order matters. The row is updated first, then old members and combine objects are
		// deleted, and only then are the new ones inserted. Inserts placed before the deletes
		// would be removed by them.
		ArrayList sqlList = new ArrayList();
		
		sqlList.add(0, updateSql);
		sqlList.add(1, setDel);
		sqlList.addAll(2, delCombineObjectSql);
		sqlList.addAll(combList);
		sqlList.addAll(goList);
		//store sql array with transaction
		boolean result = false;
		try {
			// If an exception is thrown, result stays false, so success is false and the message
			// holds the cause.
			result = DBUtils.executeTransaction(sqlList);
		} catch (Exception e) {
			e.printStackTrace();
			opeResult.setMessage(e.getMessage());
			opeResult.setException(e);
		}
		opeResult.setSuccess(result);
		
		return opeResult;
	}
	
	/**
	 * Create multiple groupObjects.
	 * 
	 * @param type
	 * @param goes GroupObject[]  
	 * @return OperationResult[]  Result. The element is corresponding to parameter array.
	 */	
	public static OperationResult[] createGroupObjects(int type, GroupObject[] goes){
		if (goes == null || goes.length == 0){
			return new OperationResult[0];
		}
		
		OperationResult[] result = new OperationResult[goes.length];
		for (int i = 0; i < goes.length; i++){
			OperationResult oper = ObjectSetStoreUtil.createGroupObject(type, goes[i]);
			result[i] = oper;
		}
		
		return result;
	}
	
	/**
	 * Modify multiple groupObjects.
	 * 
	 * @param type
	 * @param goes GroupObject[]  
	 * @return OperationResult[]  Result. The element is corresponding to parameter array.
	 */
	public static OperationResult[] modifyGroupObjects(int type, GroupObject[] goes){
		if (goes == null || goes.length == 0){
			return new OperationResult[0];
		}
		
		OperationResult[] result = new OperationResult[goes.length];
		for (int i = 0; i < goes.length; i++){
			OperationResult oper = ObjectSetStoreUtil.modifyGroupObject(type, goes[i]);
			result[i] = oper;
		}
		
		return result;
	}
	
	/**
	 * Delete multiple groupObjects.
	 * 
	 * @param type
	 * @param goIDs String[]  
	 * @return OperationResult[]  Result. The element is corresponding to parameter array.
	 */
	public static OperationResult[] deleteGroupObjects(int type, String[] goIDs){
		if (goIDs == null || goIDs.length == 0){
			return new OperationResult[0];
		}
		
		OperationResult[] result = new OperationResult[goIDs.length];
		for (int i = 0; i < goIDs.length; i++){
			OperationResult oper = ObjectSetStoreUtil.deleteGroupObject(type, goIDs[i]);
			result[i] = oper;
		}
		
		return result;
	}
	
	/**
	 * Add components to a existed groupObject.
	 * 
	 * @param type
	 * @param goID String  
	 * @param moes MeasurementObject[]  
	 * @return OperationResult  Result. 
	 */
	public static OperationResult addGroupObjectComponents(int type, String goID,
			MeasurementObject[] moes) {
		OperationResult opeResult = new OperationResult();
		
		if (moes == null || moes.length == 0){
			opeResult.setSuccess(true);
			return opeResult;
		}
		
		ArrayList sqlArray = ObjectSetStoreSql.getAddComponentsSql(type, goID, moes);
		
		boolean result = false;
		
		try {
			result = DBUtils.executeTransaction(sqlArray);
			opeResult.setSuccess(result);
		} catch (Exception e) {
			e.printStackTrace();
			opeResult.setMessage(e.getMessage());
			opeResult.setException(e);
		}		
		return opeResult;
	}
	
	/**
	 * Delete components of a existed groupObject.
	 * 
	 * @param type
	 * @param goID String  
	 * @param moes MeasurementObject[]  
	 * @return OperationResult  Result.
	 */	
	public static OperationResult deleteGroupObjectComponents(int type, String goID, 
			MeasurementObject[] moes) {
		OperationResult opeResult = new OperationResult();
		if (moes == null || moes.length == 0){
			opeResult.setSuccess(true);
			return opeResult;
		}
		
		ArrayList sqlArray = ObjectSetStoreSql.getDeleteComponentsSql(type, goID, moes);
		
		boolean result = false;
		
		try {
			result = DBUtils.executeTransaction(sqlArray);
			opeResult.setSuccess(result);
		} catch (Exception e) {
			e.printStackTrace();
			opeResult.setMessage(e.getMessage());
			opeResult.setException(e);
		}
		
		return opeResult;
	}
	
	/**
	 * Delete a groupObject.	
	 * 
	 * The main operation is Delete original and related information from database
	 * @param type
	 * @param goID String 
	 * @return OperationResult  Result.
	 */	
	public static synchronized OperationResult deleteGroupObject(int type, String goID) {
		OperationResult opeResult = new OperationResult();
		//check whether the groupobject is referenced or not (error code 2)
		OperationResult check = ReferUtil.getInstance().isReferenced(new ReferInstance(goID, 
				GroupObject.REFER_MODULE_NAME));
		if(check .getErrorCode() == 2){
			opeResult.setSuccess(false);
			opeResult.setMessage("The groupobject is referenced!");
			opeResult.setErrorCode(2);
			return opeResult;
		}
		//check whether the groupobject is exist
		String query = "select * from  upm_GROUPOBJECT" 
			+ " where GROUPOBJECT_ID='" + escapeSql(goID) +"'" + " and TYPE ="+type;
		
		PMLog.logCMO("Before delete, Query:"+query);
		
		try{
			//get original groupobject information
			List selList = DBUtils.getInformation(query);
			if (selList == null || selList.size() == 0) {
				opeResult.setSuccess(false);
				opeResult.setMessage("The groupobject is not exist in DB.");
				
				return opeResult;
			}
		}catch(Exception e ){
			e.printStackTrace();
			opeResult.setMessage(e.getMessage());
			opeResult.setException(e);
			opeResult.setSuccess(false);
			return opeResult;
		}
		//get sqls related delete combine objects 
		ArrayList delCombSql = ObjectSetStoreSql.getDeleteCombineObjectSql(type, goID);
		//get delete groupobject and  measurementobjects sql
		String delgo = "delete from upm_GROUPOBJECT"
			+" where GROUPOBJECT_ID='" + escapeSql(goID) +"'" + " and TYPE =" + type;
		
		String delset = "delete from upm_OBJECTSET_MO" 
			+" where GROUPOBJECT_ID='" + escapeSql(goID) +"'" + " and TYPE =" + type;
		
		// The group row, its member rows and its combine objects are all handed to
		// executeTransaction in one list, the group row last because the others refer to its ID.
		ArrayList sqlList = new ArrayList();
		sqlList.add(delset);
		sqlList.addAll(delCombSql);
		sqlList.add(delgo);
		
		PMLog.logCMO("Delete basic info:"+delgo);
		PMLog.logCMO("Delete set info  :"+delset);
		
		for(int i = 0; i < delCombSql.size(); i ++){
			PMLog.logCMO("Delete combine info:"+delCombSql.get(i));
		}
		
		//store sql array with transaction
		boolean result = false;
		try {
			result = DBUtils.executeTransaction(sqlList);
		} catch (Exception e) {
			e.printStackTrace();
			opeResult.setMessage(e.getMessage());
			opeResult.setException(e);
		}
		opeResult.setSuccess(result);
		
		return opeResult;
	}
	
	/**
	 * Get a groupObject by groupObject ID.
	 * 
	 * @param type
	 * @param goID String  
	 * @return GroupObject 
	 */	
	public static GroupObject getGroupObject(int type, String goID) {
		//get original groupobject information
		String sql = "select * from  upm_GROUPOBJECT" 
			+ " where GROUPOBJECT_ID='" + escapeSql(goID) +"'" + " and TYPE ="+type;
		
		List list = null;
		try {
			list = DBUtils.getInformation(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//construct groupobject
		if (list == null || list.size() == 0) {
			return null;
		}
		// Only the first matching row is used.
		Hashtable ht = (Hashtable)list.get(0);
		GroupObject go = ObjectSetStoreSql.consGroupObjectInfo(ht);
		
		//get original measurementobjects information
		String setsql = "select MEASUREMENT_OBJECT_ID, TYPE ,MO_GO_TYPE "+
				" from upm_OBJECTSET_MO" + 
				" where GROUPOBJECT_ID='" + escapeSql(go.getFullName()) +"'" + 
				" and TYPE ="+type + " group by groupobject_id, type, MO_GO_TYPE, MEASUREMENT_OBJECT_ID";
		
		List setlist = null;
		try {
			setlist = DBUtils.getInformation(setsql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//construct measurementobjects
		if (setlist == null || setlist.size() == 0) {
			return go;
		}
		
		go.setComponentObjects(ObjectSetStoreSql.consComponentObjects(setlist));
		
		return go;
	}
	
	/**
	 * Get multiple groupObjects by groupObject IDs.
	 * 
	 * @param type
	 * @param goIDs String []  
	 * @return GroupObject[] Result. The element is corresponding to parameter array.
	 */		
	public static GroupObject[] getGroupObjects(int type, String[] goIDs) {
		if (goIDs == null || goIDs.length == 0){
			return new GroupObject[0];
		}
		
		GroupObject[] result = new GroupObject[goIDs.length];
		for (int i = 0; i < goIDs.length; i++){
			result[i] = ObjectSetStoreUtil.getGroupObject(type, goIDs[i]);
		}
		
		return result;
	}
	
	/**
	 * Get all groupObjects in database.
	 * 
	 * @param type
	 * @return GroupObject[]  
	 */
	public static GroupObject[] getAllGroupObjects(int type) {
		return ObjectSetStoreSql.getGroupObjectBySql( ObjectSetStoreSql.getQuerySql(type), type );
	}
	
	/**
	 * Get all valid groupObjects in database.
	 * 
	 * @param type
	 * @return GroupObject[]  
	 */
	public static GroupObject[] getAllValidGroupObjects(int type) {
		return ObjectSetStoreSql.getGroupObjectBySql( ObjectSetStoreSql.getQuerySql(type, 
				1), type );
	}
	
	/**
	 * Get multiple groupObjects which contain the MeasurementObject input.
	 * 
	 * @param type
	 * @param parentMO MeasurementObject 
	 * @return GroupObject[]  
	 */	
	public static GroupObject[] getGroupObjects(int type, MeasurementObject parentMO) {
		return ObjectSetStoreSql.getGroupObjectBySql( ObjectSetStoreSql.getQuerySql(type, parentMO), 
				type );
	}
	/**
	 * Get multiple valid groupObjects which contain the MeasurementObject input.
	 * 
	 * @param type
	 * @param parentMO MeasurementObject 
	 * @return GroupObject[]  
	 */	
	public static GroupObject[] getValidGroupObjects(int type, MeasurementObject parentMO) {
		return ObjectSetStoreSql.getGroupObjectBySql( ObjectSetStoreSql.getQuerySql(type, 
				1, parentMO), type );
	}
	/**
	 * Get multiple groupObjects which contain the MeasurementObject input.
	 * 
	 * @param type
	 * @param mt  measurementtype 
	 * @param parentMO measurementobject
	 * @return GroupObject[]  
	 */
	public static GroupObject[] getGroupObjects(int type, MeasurementType mt, 
			MeasurementObject parentMO) {
		return ObjectSetStoreSql.getGroupObjectBySql( ObjectSetStoreSql.getQuerySql(type, mt, parentMO), 
				type );
	}
	/**
	 * Get multiple valid groupObjects which contain the MeasurementObject input.
	 * 
	 * @param type
	 * @param mt  measurementtype 
	 * @param parentMO measurementobject
	 * @return GroupObject[]  
	 */
	public static GroupObject[] getValidGroupObjects(int type, MeasurementType mt, 
			MeasurementObject parentMO) {
		return ObjectSetStoreSql.getGroupObjectBySql( ObjectSetStoreSql.getQuerySql(type, 
				1, mt, parentMO), type );
	}
	
	/**
	 * Get multiple groupObjects of the measurementtype and NE type input.
	 * 
	 * @param type
	 * @param mt  measurementtype 
	 * @param neType NE type
	 * @return GroupObject[]  
	 */
	public static GroupObject[] getGroupObjects(int type, MeasurementType mt, 
			String neType) {
		return ObjectSetStoreSql.getGroupObjectBySql( ObjectSetStoreSql.getQuerySql(type, mt, neType), 
				type );
	}
	
	/**
	 * Get multiple groupObjects which contain the GroupType input.
	 * 
	 * @param type
	 * @param gt grouptype 
	 * @return GroupObject[]  
	 */
	public static GroupObject[] getGroupObjects(int type, GroupType gt) {
		return ObjectSetStoreSql.getGroupObjectBySql( ObjectSetStoreSql.getQuerySql(type, gt), type );
	}
}
