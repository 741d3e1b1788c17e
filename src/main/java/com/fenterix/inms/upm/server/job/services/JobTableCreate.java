/*
 * Creates the database tables for one job group, each named with the group ID: five data tables
 * suffixed RAW, DAY, BUSY, MONTH and YEAR, an index-item table and an OID-instance table. Column
 * lists come from indexList and mesValueList, which initData loads from upm_ITEMCOLUMNMAPPING.
 * initData must therefore run for the same group before createTable, or the tables get only their
 * fixed columns. CommonDBUtils.getDBType picks the SQL form of ID columns, timestamps and unique
 * keys. The query helpers read column "0" of each returned row.
 */
package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class JobTableCreate {
		
		List indexList = new ArrayList();
		/**
		 * Measurement column names, flag M; each becomes a nullable decimal(23,3) column in the
		 * data tables.
		 */
		List mesValueList = new ArrayList();


	    /**
	     * Return values are ignored, so a failed table does not stop the ones after it.
	     */
	    public   void createTable(int jobGroupID) { 
				createDataTables(jobGroupID,"RAW");
				createDataTables(jobGroupID,"DAY");
				createDataTables(jobGroupID,"BUSY");
				createDataTables(jobGroupID,"MONTH");
				createDataTables(jobGroupID,"YEAR");
				createIndexItemTable(jobGroupID);
				createOIDInstanceTable(jobGroupID);
	    }
	    
	    
	    public boolean createIndexItemTable(int jobGroupID)
	    {
	        StringBuffer sqlBuffer=new StringBuffer();
	        sqlBuffer.append("create table upm_INDEXITEM_"+jobGroupID+" ("); 

		// Type 2 gets an identity column, type 3 serial, and any other type auto_increment.
		if (CommonDBUtils.getDBType() == 2) {
			sqlBuffer.append(" ID NUMERIC(10) identity,");
		}
		else if(CommonDBUtils.getDBType()==3)
		{
			sqlBuffer.append(" ID serial,");
		}       
		else  sqlBuffer.append(" ID int(10) NOT NULL auto_increment ,");         
	        sqlBuffer.append(" NENAME varchar(30) NOT NULL ,");
	        sqlBuffer.append(" moname varchar(30) NOT NULL ,");
	        sqlBuffer.append(" instancename varchar(30) NOT NULL ,");
	        
	        for(int i=0;i<indexList.size();i++){
	        	sqlBuffer.append(indexList.get(i)+" varchar(50) NOT NULL ,");
	        }
	        sqlBuffer.append("PRIMARY KEY  (ID),");
			// The unique key covers nename plus every index column; with indexList A, B it is
			// unique over nename, A, B, so an NE has one row per index combination.
			if ((CommonDBUtils.getDBType() != 2)&& (CommonDBUtils.getDBType() != 3))
				sqlBuffer.append("unique key(nename");
			else
				sqlBuffer.append(" UNIQUE(nename");
	        for(int i=0;i<indexList.size();i++){
	        	sqlBuffer.append(","+indexList.get(i));
	        }
	        sqlBuffer.append("))");
	       
	        // Any exception returns false, without logging.
	        try
	        {                                                                                                                                                  
	            CommonDBUtils.execute(sqlBuffer.toString());
	            return true;
	        }
	        catch(Exception e)
	        {

	            return false;
	        }              
	    }
	    public boolean createOIDInstanceTable(int jobGroupID)
	    {
	        StringBuffer sqlBuffer=new StringBuffer();
	        sqlBuffer.append(" create table upm_OIDINSTANCE_"+jobGroupID+" (");         
	        
		if (CommonDBUtils.getDBType() == 2) {
			sqlBuffer.append(" ID NUMERIC(10) identity ,");
		}
		else if(CommonDBUtils.getDBType()==3)
		{
			sqlBuffer.append(" ID serial,");
		}       
		else  sqlBuffer.append(" ID int(10) NOT NULL auto_increment ,");
	        sqlBuffer.append(" NENAME varchar(30) NOT NULL ,");
	        sqlBuffer.append(" oidinstance varchar(255) NOT NULL ,");
			sqlBuffer.append(" oid varchar(255) NOT NULL ,");
	        sqlBuffer.append(" instancename varchar(255) NOT NULL ,");
	        // nename with oidinstance must be unique, so an NE has at most one row per OID
	        // instance.
	        sqlBuffer.append(" primary key(id) , ");
			if ((CommonDBUtils.getDBType() != 2)&& (CommonDBUtils.getDBType() != 3))
				sqlBuffer.append(" unique key(nename,oidinstance))  ");
			else
				sqlBuffer.append(" UNIQUE(nename,oidinstance))  ");                   

	        
	        try
	        {                                                                                                                                                  
	            CommonDBUtils.execute(sqlBuffer.toString());
	            return true;
	        }
	        catch(Exception e)
	        {

	            return false;
	        }              
	    }
	    public boolean createDataTables(int jobGroupID , String tableType)
	    {          
	        StringBuffer sqlBuffer=new StringBuffer();
	        // For example, createDataTables(7, "DAY") creates upm_DAY_7.
	        sqlBuffer.append(" CREATE TABLE upm_"+tableType+"_"+jobGroupID+" (");

	        sqlBuffer.append(" NENAME varchar(255) NOT NULL ,");
		if (CommonDBUtils.getDBType() == 3) {
			sqlBuffer.append(" COLLECTTIME timestamp without time zone NOT NULL , ");
			sqlBuffer.append(" TRUNCTIME timestamp without time zone NOT NULL , ");
		}
		else {
			sqlBuffer.append(" COLLECTTIME datetime NOT NULL , ");
			sqlBuffer.append(" TRUNCTIME datetime NOT NULL , ");
		}
			sqlBuffer.append(" PERIOD decimal(6,0) NOT NULL ,");
			for (int i = 0; i < indexList.size(); i++) {
				sqlBuffer.append(indexList.get(i) + " varchar(255) NOT NULL ,");
	        }
	        for(int i=0;i<mesValueList.size();i++){
				sqlBuffer.append(mesValueList.get(i) + " decimal(23,3) ,");
	        }
			sqlBuffer.append(" INCOMPLETE varchar(255) , CREDIBILITY decimal(6,3),");
			// The key is NE, collect time, period and all index columns, so a sample holds one row
			// per index combination.
			sqlBuffer.append("PRIMARY KEY  (NENAME,COLLECTTIME,PERIOD");
	        for(int i=0;i<indexList.size();i++){
	        	sqlBuffer.append(","+indexList.get(i));
	        }
	        sqlBuffer.append("))");
	       
	        try
	        {                                                                                                                                                  
	            CommonDBUtils.execute(sqlBuffer.toString());
				// Only type 3 gives the index a per-table name such as idx_COLLECTTIME_DAY_7;
				// other types use idx_COLLECTTIME on every table. If the index step throws, false
				// is returned even though the table already exists.
				String idxName = (CommonDBUtils.getDBType() == 3) ? "idx_COLLECTTIME_"
						+ tableType + "_" + jobGroupID : "idx_COLLECTTIME";
				CommonDBUtils.execute("create index " + idxName + " on upm_"
						+ tableType + "_" + jobGroupID + "(COLLECTTIME)");

	            return true;
	        }
	        catch(Exception e)
	        {

	            return false;
	        }              
	    }
	    
	    public void initData(int jobGroupID){
	    	// Ordered by id so that column order follows the mapping rows; a failed query makes
	    	// queryValues return null, which leaves the list null.
	    	String indexSql = "select Columname from upm_ITEMCOLUMNMAPPING where Jobgroupid="+jobGroupID+" and Columnflag='I' order by id asc" ;
	    	indexList=queryValues(indexSql,'S');
	    	String itemSql = " select Columname from upm_ITEMCOLUMNMAPPING where Jobgroupid="+jobGroupID+" and Columnflag='M' order by id asc";
	    	mesValueList = queryValues(itemSql,'S');
	    }
	    
	    /**
	     * Returns -1 when the query yields no row or fails, since queryOneValue then returns null.
	     */
	    public int getJobGroupGranularity(int jobGroupID){
	    	String sql = "select granularity from upm_jobgroup where id ="+jobGroupID;
	    	Object o =queryOneValue(sql);
	    	int granularity;
	    	if(o!=null){
	    		granularity = ((Integer)o).intValue();
	    	}else{
	    		granularity = -1;
	    	}
	    	return granularity ;
	    }
	    
	    public Object queryOneValue(String sql){
	        try
	        {
	            Vector v = CommonDBUtils.getInformation(sql); 
	            // Only the first row is read; an empty result makes get(0) throw, which is caught
	            // and gives null.
	            Hashtable ht = (Hashtable)v.get(0);
	            System.out.println(v);
	           return ht.get("0"); 
	        }
	        catch(Exception e)
	        {
		        e.printStackTrace();
		        return null;
	        }			    		
	    }
	    
	    public List queryValues(String sql,char classType){
	    	List l = new ArrayList();
	        try
	        {
	            Vector v = CommonDBUtils.getInformation(sql);
	            for(int i=0;i<v.size();i++){
		            Hashtable ht = (Hashtable)v.get(i);
					    // 'I' casts to Integer, 'S' to String, and any other code adds the raw
					    // value; a wrong cast throws, so the whole call returns null rather than a
					    // partial list.
					    switch (classType) {
					    case 'I':
					    		 l.add((Integer)ht.get("0"));
					    	break;
					    case 'S':
					    		l.add((String)ht.get("0"));
					    	break;
					    default:{
						    	l.add(ht.get("0"));
					    	}
					    }
		       }
	           return l;
	        }
	        catch(Exception e)
	        {
		        e.printStackTrace();
		        return null;
	        }			    		
	    }
        
}
