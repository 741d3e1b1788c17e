/*
 * Reads and writes rows of upm_dyn_counter, each tying a job id to an NE name, a type and an mo
 * value. Queries build SQL text with escaped string values and read results through
 * CommonDataTable. The getAllDynCounterFormDB variants group mo values by type, keyed either by NE
 * name or by job id. addDynCounter inserts one row per value inside a DBUtils transaction.
 */
package com.fenterix.inms.upm.server.utils;

import com.fenterix.inms.upm.common.job.utils.CommonUtil;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.inms.upm.server.job.utils.CommonDataTable;
import com.fenterix.inms.util.DBUtils;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class DynamicalCounterUtil {

	// doubles single quotes so a value cannot end the SQL string literal
	private static String escape(String value){
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Each matched jobid arrives as text and is parsed to an Integer, so a non-numeric value
	 * throws NumberFormatException; no match gives an empty Vector.
	 */
	public static Vector getAllTaskIDsByDynrowstatusField(String NEName,String DynrowstatusField,String DynrowstatusFieldValue){
		String sql = "select jobid as taskid from upm_dyn_counter "+
	                 " where nename = '" +escape(NEName)+"'" +
	                 " and type = '" +escape(DynrowstatusField)+"'" +
	                 " and mo = '" +escape(DynrowstatusFieldValue)+"'";
		CommonDataTable datas = CommonDBUtils.executeQuery(sql);
		Vector ids = new Vector();
		int n = datas.getRowCount();
		for(int i=0;i<n;i++){
			String id = (String)datas.getValueAt(i,0);
			ids.add(Integer.valueOf(id));
		}
		return ids;
	}
	
	/**
	 * Runs one query for the distinct types, then one more per type; rows (A,x), (A,y), (B,z) give
	 * {A=[x,y], B=[z]}, and an unknown NE name gives an empty map.
	 */
	public static HashMap  getAllDynCounterFormDB(String NEName){
		HashMap hm = new HashMap();
		String sql = "select distinct(type) as type from upm_dyn_counter where NENAME='"+escape(NEName)+"'";
		CommonDataTable datas = CommonDBUtils.executeQuery(sql);
		Vector types = new Vector();
		int n = datas.getRowCount();
		for(int i=0;i<n;i++){
			String type = (String)datas.getValueAt(i,0);
			types.add(type);
		}
		
		int n1 = types.size();
		for(int i=0;i<n1;i++){
			sql = "select mo from upm_dyn_counter where NENAME='"+escape(NEName)+"' and type ='"+escape((String)types.get(i))+"'";
			datas = CommonDBUtils.executeQuery(sql);
			List moList = new ArrayList();
			int m = datas.getRowCount();
			for(int j=0;j<m;j++){
				String mo = (String)datas.getValueAt(j,0);
				moList.add(mo);
			}
			hm.put(types.get(i),moList);
		}
		
		return hm;
	}
	
	/**
	 * Same grouping as the NE-name variant, but filtered by job id, which is numeric and so goes
	 * into the SQL unquoted.
	 */
	public static HashMap  getAllDynCounterFormDB(int  taskid){
		HashMap hm = new HashMap();
		String sql = "select distinct(type) as type from upm_dyn_counter where jobid="+taskid;
		CommonDataTable datas = CommonDBUtils.executeQuery(sql);
		Vector types = new Vector();
		int n = datas.getRowCount();
		for(int i=0;i<n;i++){
			String type = (String)datas.getValueAt(i,0);
			types.add(type);
		}
		
		int n1 = types.size();
		for(int i=0;i<n1;i++){
			sql = "select mo from upm_dyn_counter where jobid= "+taskid+" and type ='"+escape((String)types.get(i))+"'";
			datas = CommonDBUtils.executeQuery(sql);
			List moList = new ArrayList();
			int m = datas.getRowCount();
			for(int j=0;j<m;j++){
				String mo = (String)datas.getValueAt(j,0);
				moList.add(mo);
			}
			hm.put(types.get(i),moList);
		}
		
		return hm;
	}
	
	public static boolean isNeedActiveDynCounter(String NEName,String DynrowstatusField,String DynrowstatusFieldValue){
		String sql = "select count(jobid) from upm_dyn_counter "+
				 " where  nename = '" +escape(NEName)+"'" +
				 " and type = '" +escape(DynrowstatusField)+"'" +
				 " and mo = '" +escape(DynrowstatusFieldValue)+"'";
		CommonDataTable datas = CommonDBUtils.executeQuery(sql);
		
		// A count query without grouping returns exactly one row, so cell (0,0) holds the number
		// of matching rows.
		return CommonUtil.stringToInt((String)datas.getValueAt(0,0)) > 0;
	}
	
	public static boolean delDynCounter(int taskid){
		// The numeric job id is written inside quotes here, unlike the unquoted form in the lookup
		// by job id.
		String sql = "delete from upm_dyn_counter where jobid= '" +taskid+"'";
		return CommonDBUtils.executeUpdate(sql);
	
	}
	
	public static boolean addDynCounter(int taskid,String NEName,String DynrowstatusField,Vector DynrowstatusFieldValues){
		String[] columns = new String[4];
		columns[0] = "NENAME";
		columns[1] = "JOBID";
		columns[2] = "TYPE";
		columns[3] = "MO";
		
		List datas = new ArrayList();
		// Builds one four-value row per entry, in the order of columns; all rows share the NE
		// name, job id and type.
		int n = DynrowstatusFieldValues.size();
		for(int i=0;i<n;i++){
			String[] data = new String[4];
			data[0] = NEName;
			data[1] = String.valueOf(taskid);
			data[2] = DynrowstatusField;
			data[3] = (String)DynrowstatusFieldValues.get(i);
			datas.add(data);
		}
		
		try{
		    // The transaction begins before the connection is fetched. Only a true result from
		    // batchStoreData commits; a false result or any exception rolls back and returns
		    // false, and rollback errors are only printed.
		    DBUtils.beginTransaction();
		    Connection connection = DBUtils.getConnection();
		    boolean result = CommonDBUtils.batchStoreData(connection,"upm_dyn_counter",columns,datas);
		    if ( result ){
		        DBUtils.commitTransaction();
		        return result;
		    }else{
		        try{
		            DBUtils.rollbackTransaction();
		        }catch(Exception e){
		            e.printStackTrace();
		        }
		        return false;
		    }
		}catch(Exception e){
		    try{
		        DBUtils.rollbackTransaction();
		    }catch(Exception ee){
	            ee.printStackTrace();
	        }
	        return false;
		}
	}
}
