/*
 * Loads, for the OMC type, NE type, version, measurement type set and measurement type held in
 * omcParamWrapper, the matching job groups from upm_JOBGROUP, then each group's jobs for the
 * wrapper's NE from upm_JOB. The jobs are stored in groupToJobsMapping, keyed by the group id as a
 * string. A subclass must assign omcParamWrapper first and call setAllRelatedJobGroups before
 * setAllRelatedJobs, because the second iterates the list the first builds. Subclasses put their
 * work in instanceChangeProcessAll, and escapeSql quotes values placed into SQL literals.
 */
package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.OmcParamWrapper;
import com.fenterix.inms.upm.server.job.entities.MeasurementJobUtil;
import com.fenterix.inms.upm.server.omcagent.OMCAgentSvr;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.util.DBUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public abstract class AbstractInstanceChangeProcess {
    
    //keep all the instance change related job groups
    protected List relatedJobGroupList;
    
    //keep the mapping relations between job group and related jobs
    protected Hashtable groupToJobsMapping;
    
    //the omc parameter wrapper
    protected OmcParamWrapper omcParamWrapper; 
    
	//the omc agent service object
    protected OMCAgentSvr omcAgentSvr;
    
    //constructor
    public AbstractInstanceChangeProcess(){
        
        relatedJobGroupList = null;        
        
        groupToJobsMapping = null;   
        
        // Left null here, so a subclass must set it before the query methods run, since every
        // query reads it.
        omcParamWrapper = null;    
				
		// The agent service is taken from its singleton once, at construction, and shared with
		// subclasses.
		omcAgentSvr = OMCAgentSvr.getInstance();
    }
    
    
    //override method if your class extends this one
    public abstract void instanceChangeProcessAll();
    
    //doubles single quotes so a value can be placed inside a quoted SQL literal
    protected static String escapeSql(Object value){
        // String.valueOf turns null into the text "null" rather than throwing; for example, O'Neil
        // becomes O''Neil.
        return String.valueOf(value).replace("'", "''");
    }
  
    /**
     * get all instance change related job groups from upm_JOBGROUP
     */
    public void setAllRelatedJobGroups(){
        
        // The list is rebuilt on every call, so a failed read leaves it empty or partly filled,
        // never holding groups from an earlier call.
        relatedJobGroupList = new ArrayList();
        
        // A group matches only when all five wrapper attributes equal its columns exactly.
        String sql = "SELECT * FROM upm_JOBGROUP WHERE OMCTYPE ='"
			+escapeSql(omcParamWrapper.getOmcType())+"'"+" AND NETYPE = '"
			+escapeSql(omcParamWrapper.getNeType())+"'"+" AND VERSION = '"
			+escapeSql(omcParamWrapper.getNeVersion())+"'"+" AND MESTYPESET = '"
			+escapeSql(omcParamWrapper.getMesTypeSet())+"'"+" AND MESTYPE = '"
			+escapeSql(omcParamWrapper.getMesType())+"'";
    
        String[] propertites = { "ID",
                                 "NAME",
                                 "OMCTYPE",
                                 "OMCTYPEDISPLAYNAME",
                                 "NETYPE",
                                 "NETYPEDISPLAYNAME",
                                 "MESTYPESET",
                                 "MESTYPESETDISPLAYNAME",
                                 "MESTYPE",
                                 "MESTYPEDISPLAYNAME",
				                "BEGINTIME",
                                 "GRANULARITY",
                                 "ISDEFAULT",
				 "VERSION"};                                  
	
        Vector db_result = null;
        Hashtable hs = null;
        JobGroup jobGroup = null;
            
        try{
            // If getInformation returns null, the iterator() call throws, the catch below handles
            // it, and the list stays empty.
            db_result = DBUtils.getInformation(sql, propertites);                           
            Iterator it = db_result.iterator();       
            
            while (it.hasNext()){
                hs = (Hashtable) (it.next()); 
                //convert result to job group entity. 
                jobGroup = MeasurementJobUtil.createJobGroup(hs);
                
                // Rows that createJobGroup turns into null are skipped, not stored.
                if (null != jobGroup){ 
                    relatedJobGroupList.add(jobGroup);
                }
            } 
                            
        } catch (Exception e){
            // Failures are only logged; the method returns normally with whatever groups were
            // added before the exception.
            PMLog.DEBUG("JOB_MANAGE",
			"Dynamic Instance Change: in AbstractInstanceChangeProcess, exception in getting job groups from database");
	     PMLog.DEBUG("JOB_MANAGE",e);	  
        }       
                                                  
    }
    
    
    /**
     * get all related jobs of all related job groups from upm_JOB
     */
    public void setAllRelatedJobs(){
        groupToJobsMapping = new Hashtable();
        
        // Requires relatedJobGroupList to be set; with no groups, the mapping stays empty.
        for (int i = 0; i < relatedJobGroupList.size(); i++){
            
            try{
                List temp_JobList = getMeasurementJobList((JobGroup) (relatedJobGroupList.
                                                        get(i)),
                                                          omcParamWrapper.getNeName());
                // The key is the group id in decimal text (id 42 gives "42"), the same form the
                // subclass uses for its lookup.
                groupToJobsMapping.put(String.valueOf(((JobGroup) (relatedJobGroupList.
                                                            get(i))).getJobGroupId()), temp_JobList);
                
            } catch (Exception e){
                // If the lookup throws, an empty Vector is stored, so each group still gets an
                // entry.
                groupToJobsMapping.put(String.valueOf(((JobGroup) (relatedJobGroupList.
                                        get(i))).getJobGroupId()), new Vector());
                
            }
           
        }    
    }
  

    /**
     * get all measurement jobs for a pair of job group and NE from upm_JOB
     *
     * @return measurement job list, empty if nothing could be read.
     */
    public List getMeasurementJobList(JobGroup jobGroup, String neName){
        
        // Starts empty and stays empty when the query returns null or fails before any row is
        // converted.
        List returnList = new Vector();
        
        try{
            long jobGroupId = jobGroup.getJobGroupId();
            // The numeric group id goes into the SQL unquoted and the NE name is escaped; ORDER BY
            // ID makes the list follow job id order.
            String sql = "SELECT * FROM upm_JOB WHERE JOBGROUPID = " +
                         jobGroupId + " AND NENAME = '" + escapeSql(neName) +
                         "' ORDER BY ID";
    
            String[] propertites = { "ID",
                                 "IDINJOBGROUP",
                                 "IDINNETELEMENT",
                                 "NAME",
                                 "JOBGROUPID",
                                 "NENAME",
                                 "FILEPREFIX",
                                 "STATUS",
                                 "DISABLETIME" };
            
            Vector result = null;
            
            result = DBUtils.getInformation(sql, propertites);
            if (result == null) {
                return returnList;
            }
            
            Hashtable temp_rowInDatabase = null;
        
            for (int i = 0; i < result.size(); i++) {
                temp_rowInDatabase = (Hashtable)result.elementAt(i);
                // Inserting at index i is the same as appending, because the list starts empty and
                // grows by one each pass.
                returnList.add(i, 
			MeasurementJobUtil.createJob(temp_rowInDatabase));
            }
        } catch (Exception e){
            // The exception is only logged, so jobs converted before the failure are still
            // returned.
            PMLog.DEBUG("JOB_MANAGE",
		"Dynamic Instance Change: in AbstractInstanceChangeProcess, exception in getting jobs  from database");    
        }
   
        return returnList;                   
    }
}
