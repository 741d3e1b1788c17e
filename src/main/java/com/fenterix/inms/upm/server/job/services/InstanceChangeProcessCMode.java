/*
 * Rebuilds, for each job of the job groups related to one OMC instance change, the job's object
 * instance strings, and writes them into the per-group tables upm_INDEXITEM_<groupId> and
 * upm_OIDINSTANCE_<groupId>. instanceChangeProcessAll loads the groups and jobs through the
 * inherited methods, then the measurement type and its index items into fields. It then calls
 * updateIndexAndOidInDb per group. That method calls setTwoListsInMesJob to combine the type's job
 * OIDs with the index instances the OMC agent reports for the job's NE, then
 * storeChangedInstancesToDb. The order matters: each step reads fields or job lists set by the one
 * before it.
 */
package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.ObjectInstance;
import com.fenterix.inms.upm.common.job.entities.OmcParamWrapper;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.util.DBUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class InstanceChangeProcessCMode extends AbstractInstanceChangeProcess{
	
	//the measurement type 
	private MeasurementType measurementType;
	
    //measurement type related index item list
	private List indexItemList;
	
    //the measurement info kit 
	private MeasurementInfoKit measurementInfoKit;
    
    //constructor
    public InstanceChangeProcessCMode(OmcParamWrapper omcParamWrapper){
        super();
        // Must be set before instanceChangeProcessAll, because the inherited group and job queries
        // read this wrapper.
        this.omcParamWrapper = omcParamWrapper;
        measurementInfoKit = MeasurementInfoKit.getInstance();
    }
    
    /**
     * do both changes of measurement job and related tables
     *
     */     	
    public void instanceChangeProcessAll(){
        
        //just for debugging
        PMLog.DEBUG("JOB_MANAGE","Now to begin invoke instanceChangeProcessAll() .");
        
        // An exception from any step ends processing of the remaining groups and is only logged.
        try {
            
            //get all related job groups
            setAllRelatedJobGroups();
            
            //get all related mesasurement jobs from DB
            setAllRelatedJobs();
            
            //set up measurement type info
            setMesType();
            
            //set up index item list info
            setIndexItemList();
             
            for(int i = 0; i < relatedJobGroupList.size(); i++){  
                updateIndexAndOidInDb((JobGroup)relatedJobGroupList.get(i));
            }
            
        }catch(Exception e){
           PMLog.DEBUG("JOB_MANAGE","Exception: "+e.toString());
        }
        
        //just for debugging
        PMLog.DEBUG("JOB_MANAGE","Now to end instanceChangeProcessAll() .");
 }
    
    /**
     * update dynamic instance of given job group 
     *
     * @param jobGroup
     *
     */  
    private void updateIndexAndOidInDb(JobGroup jobGroup){
        // The lookup uses the same String.valueOf form of the group id that setAllRelatedJobs used
        // as the key.
        List temp_JobList = (List)(groupToJobsMapping.get(String.valueOf(jobGroup.getJobGroupId())));
        
        // Groups with no jobs are skipped, including the empty Vector stored when a job lookup
        // failed.
        if (null == temp_JobList || 0 == temp_JobList.size()){
            return;
        }
        
        MeasurementJob temp_MeasurementJob = null;
        
        for (int i = 0; i < temp_JobList.size(); i++){
            
            // Filling the job's two lists must come before storing, because
            // storeChangedInstancesToDb reads exactly those lists.
            temp_MeasurementJob = (MeasurementJob)temp_JobList.get(i);
            //set two instance lists in measurement job
            setTwoListsInMesJob(temp_MeasurementJob); 
            
            //store two instance lists to DB
            storeChangedInstancesToDb(jobGroup, temp_MeasurementJob);                             
                                                     
        }
        
    }
    
  
    /**
     * set the omc dynamic instance list and the object instance 
     * list of the measurement job
     *
     * @param measurementJob
     *
     */  
    private void setTwoListsInMesJob(MeasurementJob measurementJob){
        
        // The measurement type's job OIDs are the base strings; when there are none, the job gets
        // an empty list and no OID rows.
        List returnObjectInstanceList = measurementType.getJobOIDs();
        
        if (null == returnObjectInstanceList){
            returnObjectInstanceList = new ArrayList();
        }
        
        List omcObjectInstanceList = null;
        
        if (null != indexItemList && 0 != indexItemList.size()){
            // Maps each index item name to the list of candidate member names the agent returns
            // for it, which getIndexInstances then uses.
            Properties indexInfo = new Properties();
            
            for (int i = 0; i < indexItemList.size(); i++){
                
                //first, set index items and its related instances
                try{
                    // The agent is queried once per index item, for the job's own NE.
                    List temp_indexMemberList = omcAgentSvr.getCandidateIndexMembers(
					omcParamWrapper.getOmcType(),
					omcParamWrapper.getNeType(),
					omcParamWrapper.getMesTypeSet(),
					omcParamWrapper.getMesType(),
					measurementJob.getNetElement().getNeName(),
					((IndexItem)(indexItemList.get(i))).getnamePair().name);
                    
                    List temp_indexStringValueList = new ArrayList();
                    
                    for (int j = 0; j < temp_indexMemberList.size(); j++){
                        temp_indexStringValueList.add(((NamePair)(temp_indexMemberList.get(j))).name);
                    }
                    
                    indexInfo.put(((IndexItem)(indexItemList.get(i))).getnamePair().name, temp_indexStringValueList);
                                        
                } catch(Exception e){
		    PMLog.DEBUG("JOB_MANAGE","Dynamic Instance Change: in InstanceChangeProcessCMode, exception setTwoListsInMesJob");
                    PMLog.DEBUG("JOB_MANAGE",e);
                }
            
            }
            
            //second, set omc dynamic instance list
            try{
                // The agent expands the candidate index values into the concrete ObjectInstance
                // list for this NE.
                omcObjectInstanceList = omcAgentSvr.getIndexInstances(
					omcParamWrapper.getOmcType(),
					omcParamWrapper.getNeType(),
					omcParamWrapper.getMesTypeSet(),
					omcParamWrapper.getMesType(),
					measurementJob.getNetElement().getNeName(), 
						indexInfo);
            
               // When the agent returns null or an empty list, the job OIDs are kept unchanged,
               // with no suffix added.
               if (null != omcObjectInstanceList && 0 != omcObjectInstanceList.size()){
                        
                    List temp_ObjectInstanceList = null;
                    
                    temp_ObjectInstanceList = returnObjectInstanceList;
                    
                    returnObjectInstanceList = new ArrayList();
            
                   // Builds the cross product of OIDs and instances: OIDs A, B with instances x, y
                   // give A.x, A.y, B.x, B.y, in that order.
                   for (int i = 0; i < temp_ObjectInstanceList.size(); i++){
                       
                       for (int j = 0; j < omcObjectInstanceList.size(); j++){
                           
                           returnObjectInstanceList.add(
				((String)temp_ObjectInstanceList.get(i)) + "." + 
				((ObjectInstance)omcObjectInstanceList.get(j)).getInstanceName()
				);
                       }   
                   }
                }
            
            }catch(Exception e){
		// If getIndexInstances throws, omcObjectInstanceList stays null, and
		// storeChangedInstancesToDb then refuses to write for an indexed type.
		PMLog.DEBUG("JOB_MANAGE","Dynamic Instance Change: in InstanceChangeProcessCMode, exception setTwoListsInMesJob");
                PMLog.DEBUG("JOB_MANAGE",e);
            }
            
            
        } else {
            
            //the measurement type contains no index item,we also need to 
            //combine the object instance and ".0" together
            
            for(int i = 0; i < returnObjectInstanceList.size(); i++){
                
                // With no index items, each OID is suffixed in place with ".0" (A becomes A.0),
                // and the OMC instance list stays null.
                returnObjectInstanceList.set(
		i,(String)returnObjectInstanceList.get(i) + "." + "0");
            }   
            
        
        }  
        
        // Both lists are kept on the job because storeChangedInstancesToDb reads them back from
        // it, not from this method.
        measurementJob.setObjectInstanceList(returnObjectInstanceList);
        
        measurementJob.setOmcObjectInstanceList(omcObjectInstanceList);
        
        
    }
    
    /**
     * store instance info of the measurement job to DB
     *
     * @param jobGroup, measurementJob
     *
     * @return true if successfully, false if failed.
     */  
    private boolean storeChangedInstancesToDb(JobGroup jobGroup, MeasurementJob measurementJob){
        
        // A null group or job returns false before any SQL is built.
        if (null == jobGroup || null == measurementJob){
            return false;
        }
        
        ArrayList sqlArray = new ArrayList();
	
        // Index column names come from the group's own names and version; their order fixes the
        // order of the extra values in each INDEXITEM row.
        List temp_indexItemList = measurementInfoKit.getIndexColumns(
			jobGroup.getOmcTypeName().name,				                
			jobGroup.getNeTypeName().name,
	    	                jobGroup.getMeasurementTypeSetName().name,
                                jobGroup.getMeasurementTypeName().name,
					jobGroup.getNeVersion());
        
        List omcObjectInstanceList = measurementJob.getOmcObjectInstanceList();
        
        // An indexed type without an OMC instance list returns false before any statement runs, so
        // the NE's existing rows stay as they were.
        if (null == omcObjectInstanceList && null != temp_indexItemList && 0 != temp_indexItemList.size()){
            return false;
        }
        
        List objectInstanceList = measurementJob.getObjectInstanceList();    
        
        String temp_indexItemNameAsKey = null;      

	// This NE's rows are deleted from both per-group tables first, so the inserts that follow
	// replace them; all statements go to executeTransaction together at the end.
	String tempSqlString = ("DELETE FROM upm_INDEXITEM_"+jobGroup.getJobGroupId() + " WHERE NENAME = '" +
            escapeSql(measurementJob.getNetElement().getNeName())+ "'");   
	
	sqlArray.add(tempSqlString);  
	
	tempSqlString = ("DELETE FROM upm_OIDINSTANCE_"+jobGroup.getJobGroupId() + " WHERE NENAME = '" +
            escapeSql(measurementJob.getNetElement().getNeName())+ "'");   
	
	sqlArray.add(tempSqlString);  

        if (null != temp_indexItemList && 0 != temp_indexItemList.size()){    
              
            // Writes one INDEXITEM row per OMC instance: a sequence value, the NE name, the
            // literal NotNeed, the instance name, then one value per index column.
            for (int j = 0; j < omcObjectInstanceList.size(); j++){
            
                String temp_indexValueSql = "INSERT INTO upm_"+"INDEXITEM_"+
                    jobGroup.getJobGroupId() + " VALUES(" + "UPM_INDEXANDOID_SEQ.NEXTVAL"
                    + ", '"+escapeSql(measurementJob.getNetElement().getNeName())+ "' , '"
                    +"NotNeed"+"' , '"+
                    escapeSql(((ObjectInstance)omcObjectInstanceList.get(j)).getInstanceName());
			
                String temp_indexValueToStore = null;  
	                
                for (int k = 0; k < temp_indexItemList.size(); k++){
                        
                    temp_indexItemNameAsKey = (String)(temp_indexItemList.get(k));     
	                        
                    // Values build cumulatively. For NE ne1 with index values a and b, the first
                    // column gets ne1$$a and the second ne1$$a$$b.
                    if (k == 0){
                        // Reads the instance's index property for the column name and casts it to
                        // NamePair, so each index column must be present in every instance.
                        temp_indexValueToStore = (measurementJob.getNetElement().getNeName()) 
				+ "$$" + ((NamePair)((((ObjectInstance)omcObjectInstanceList.get(j)).getIndexProperty().get(temp_indexItemNameAsKey)))).name;
                    }else {
                        temp_indexValueToStore = temp_indexValueToStore + "$$" + ((NamePair)((((ObjectInstance)omcObjectInstanceList.get(j)).getIndexProperty().get(temp_indexItemNameAsKey)))).name;
                    }
                    // The SQL text always ends inside an open quote; each step closes it with "' ,
                    // '" and opens the next, and the closing "')" below ends the last value.
                    temp_indexValueSql = (temp_indexValueSql+"' , '"+escapeSql(temp_indexValueToStore));
                }
                        
                temp_indexValueSql = temp_indexValueSql+"')";
                
                sqlArray.add(temp_indexValueSql); 
                        
            }
		
        } else {
        
            // A type with no index columns gets a single INDEXITEM row whose instance value is '0'
            // and which has no index value columns.
            String temp_indexValueSql = "INSERT INTO upm_"+"INDEXITEM_"+
             jobGroup.getJobGroupId() + " VALUES(" + "UPM_INDEXANDOID_SEQ.NEXTVAL"
             + ", '"+escapeSql(measurementJob.getNetElement().getNeName())+ "' , '"
             +"NotNeed"+"' , '"+"0'";         
             
            temp_indexValueSql += ")";
            
            sqlArray.add(temp_indexValueSql);
        
        }
        
        if (null != temp_indexItemList && 0 != temp_indexItemList.size()){
            
            // Writes one OIDINSTANCE row per object instance string, holding the sequence value,
            // NE name and full string, then an OID and instance-name pair.
            for (int l = 0; l < objectInstanceList.size(); l++){
            
            String temp_OidInstanceSql = "INSERT INTO upm_"+"OIDINSTANCE_"+
                    jobGroup.getJobGroupId() + " VALUES(" + 
                    "UPM_INDEXANDOID_SEQ.NEXTVAL"+", '"+
                escapeSql(measurementJob.getNetElement().getNeName())+"', '"+
                escapeSql((String)objectInstanceList.get(l));
            
                for (int m = 0; m < omcObjectInstanceList.size(); m++){ 
                    String temp_InstanceName = ((ObjectInstance)(omcObjectInstanceList.get(m))).getInstanceName();
        
                    // Instances are matched by the suffix "." plus their name: A.x matches x,
                    // which adds 'A' and 'x', because the substring stops one character before the
                    // name to drop the dot. Every matching instance adds its own pair.
                    if (((String)objectInstanceList.get(l)).endsWith("." + temp_InstanceName)){
                        
                        int temp_substringPosition = ((String)objectInstanceList.get(l)).lastIndexOf(temp_InstanceName);
				temp_OidInstanceSql = temp_OidInstanceSql + "', '" + escapeSql(((String)objectInstanceList.get(l)).substring(0, temp_substringPosition - 1))+"', '"+escapeSql(temp_InstanceName); 

                    }     
                    
                }
            
                temp_OidInstanceSql += "')";
                    
                sqlArray.add(temp_OidInstanceSql); 
                    
            }
        
        }else{
        
            // Here each string ends in ".0", so cutting its last two characters gives the OID: A.0
            // is stored as 'A.0', 'A', '0'.
            for (int l = 0; l < objectInstanceList.size(); l++){
            
            String temp_OidInstanceSql = "INSERT INTO upm_"+"OIDINSTANCE_"+
                    jobGroup.getJobGroupId() + " VALUES(" + 
                    "UPM_INDEXANDOID_SEQ.NEXTVAL"+", '"+
                escapeSql(measurementJob.getNetElement().getNeName())+"', '"+
                escapeSql((String)objectInstanceList.get(l))+"', '"+
	escapeSql(((String)objectInstanceList.get(l)).substring(0, 
	((String)objectInstanceList.get(l)).length()-2))+"' , '"+"0";
            
			
                    
                temp_OidInstanceSql += "')";
                    
                sqlArray.add(temp_OidInstanceSql); 
                    
            }
            
        
        
        }
        
        
        
//store instances        
        try{
            // Callers ignore this return value, so a failed write is seen only in the log.
            if (true == DBUtils.executeTransaction(sqlArray)){
                return true;
            } else {
                PMLog.DEBUG("JOB_MANAGE","Dynamic Instance Change: in InstanceChangeProcessCMode, error returned  in store to DB");
                return false;
            }
        }catch(Exception e){
            PMLog.DEBUG("JOB_MANAGE","Dynamic Instance Change: in InstanceChangeProcessCMode, exception in store to DB");
            PMLog.DEBUG("JOB_MANAGE",e);
            return false;
        }
        
    }
   
   
    /**
     * set private measurementType attribute 
     *
     */       
    private void setMesType(){
        // Looked up from the wrapper's five attributes; it may be null, and then setIndexItemList
        // leaves indexItemList unchanged.
        measurementType = measurementInfoKit.getMeasurementType(
                                                    omcParamWrapper.getOmcType(),
                                                    omcParamWrapper.getNeType(),
                                                    omcParamWrapper.getMesTypeSet(), 
		                                    omcParamWrapper.getMesType(),
					omcParamWrapper.getNeVersion());                                              
    
    }
    
    /**
     * set private indexItemList attribute 
     *
     */     
    private void setIndexItemList(){
        // With no measurement type, indexItemList keeps its current value (null at first), which
        // setTwoListsInMesJob treats as a type without index items.
        if (null != measurementType){
            indexItemList = measurementType.getIndexItemList();
        }
    
    }
}
