/*
 * Reconciles the measurement jobs stored in the upm_job table for one network element node with
 * the jobs that node reports, choosing the work by the node's sync type. excuteJobSync runs
 * default-job handling and then user-defined handling. The user-defined step either deletes the
 * node's rows, sets all their statuses to 5, or for types 3 to 8 runs processReconnection.
 * processReconnection collects the job-group IDs not served by a measurement agent, matches each
 * database row to a node job, copies the node's status into the table, and then splits each
 * agent-served group's jobs into those still on the node and those found only in the database.
 * Each status change is also passed to updateJobStatusOnClient, which only writes a log entry.
 */
package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.common.job.JobLog;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.NetElement;
import com.fenterix.inms.upm.common.omcinterface.JobResultReturn;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.job.entities.JobInfo;
import com.fenterix.inms.upm.server.job.entities.MeasurementJobUtil;
import com.fenterix.inms.upm.server.job.entities.SyncNode;
import com.fenterix.inms.upm.server.omcagent.OMCAgentSvr;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.util.DBUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class JobSyncOnSingleNode {
	
	/**
	 * Job information read from the node for default and user-defined jobs, filled once by the
	 * constructor.
	 */
	private List defaultJobInfoList;
	
	private List userDefinedJobInfoList;
	
	/**
	 * The node being synchronized; its NE name scopes the SQL statements below and its sync type
	 * picks the branch in syncUserDefinedJobs.
	 */
	private SyncNode syncNode;

	/**
     * @param syncNode
     */
    public JobSyncOnSingleNode(SyncNode syncNode) {
        super();
        this.syncNode = syncNode;
        defaultJobInfoList = getDefaultJobInfoFromNode();
        userDefinedJobInfoList = getUserDefinedJobInfoFromNode();
    }

    private List getDefaultJobInfoFromNode(){
    	return null;
    }
    
    private List getUserDefinedJobInfoFromNode(){
    	return null;
    }
	
    private void syncDefaultJobs(){
    }
    
    /**
     * Only logs the group, NE name, job id and new status. Callers pass -1 as the job id when
     * every job of the NE changed, and 0 with a group when a whole group is reported.
     */
    private void updateJobStatusOnClient(JobGroup jobGroup, String neName, int idInNetElement, int jobStatus) {
    	JobLog.Log(JobLog.JOB_SYNCHRONIZE, "JobSyncOnSingleNode.updateJobStatusOnClient", "parameters", 
    			"jobGroup(" + jobGroup + ")" +
    			"neName(" + neName + ")" +
    			"idInNetElement(" + idInNetElement + ")" +
    			"jobStatus(" + jobStatus + ")",1);
    }
    
    private void syncUserDefinedJobs() {
    	// The sync type selects the action: 1 removes every upm_job row for the NE name, 2 sets
    	// status 5 on all of them, 3 through 8 run the reconnection compare, and any other value
    	// does nothing.
    	int syncType = syncNode.getSyncType();

    	JobLog.Log(JobLog.JOB_SYNCHRONIZE, "JobSyncOnSingleNode.syncUserDefinedJobs", "syncType", syncType, 1);
    	
		String sql;
    	switch(syncType) {
    	case 1 : 
			 System.out.println(" Node deleted synch enter");
			 sql = "delete from upm_job  where nename='" + syncNode.getNeName() + "'";
			 try{	 
					DBUtils.execute(sql);
					System.out.println(syncNode.getNeName() + "'s jobs status are set to " + 4);
			}
			catch(Exception e){
				e.printStackTrace();
			}
    		break;
    	case 2: 
    		sql = "update upm_job set status=" + 5 + " where nename='" + syncNode
					.getNeName() + "'";
    		try{
				DBUtils.execute(sql);
				JobLog.Log(JobLog.JOB_SYNCHRONIZE, "JobSyncOnSingleNode.updateJobStatus", "sql", sql, 3);
				updateJobStatusOnClient((JobGroup)null, syncNode.getNeName(), -1, 5);
			}
			catch(Exception e){
				System.out.println(e);
			}
    		break;
    	case 3: 
		case 4:
    	case 5:
    	case 6:
    	case 7:
    	case 8:
    		processReconnection();    		
    		break;
    	}	
    }
    
	private void processReconnection() {
		try {
			JobLog.Log(JobLog.JOB_SYNCHRONIZE, "JobSyncOnSingleNode.processReconnection", "time", "sleep 90 seconds", 2);
		}
		catch (Exception e) {

		}    		

        // Collect the IDs of job groups whose measurement type set is not handled by a measurement agent;
        // they are used below to check the jobs in the NE.
        List jobGroups = MeasurementJobUtil.getAllJobGroups();
		// A group counts as non-agent when MeasurementInfoKit reports that its OMC type, NE type,
		// measurement type set and NE version are not handled by a measurement agent. Its ID is
		// stored as a String, for example group 12 as "12", so it compares directly with the
		// jobgroupid column value read later.
		Iterator jobGroupsIter = jobGroups.iterator();
        Vector noncommJobGroups = new Vector();
        while(jobGroupsIter.hasNext()) {
        	JobGroup jobGroup = (JobGroup)(jobGroupsIter.next());
	    	MeasurementInfoKit measurementInfoKit = MeasurementInfoKit.getInstance();
	    	if(!measurementInfoKit.isMesTypeSetForMA(jobGroup.getOmcTypeName().name, 
					 jobGroup.getNeTypeName().name, 
					 jobGroup.getMeasurementTypeSetName().name, 
					 jobGroup.getNeVersion())) {
	    		noncommJobGroups.add(String.valueOf(jobGroup.getJobGroupId()));
          }
        }
        
        //Get all Jobs from NE
		List jobsInNode = new ArrayList();
		// The node's jobs as JobInfo objects; the loop below removes entries as they match
		// database rows.
		jobsInNode = getAllJobsFromNode();
		JobLog.Log(JobLog.JOB_SYNCHRONIZE, "JobSyncOnSingleNode.processReconnection", "getAllJobsFromNode()", jobsInNode, 2);
        //Get all Jobs from Database
		String sql = "select "
			+ " ID,IDINNETELEMENT,status,jobgroupid"
			+ " from upm_job where nename='" 
			+ syncNode.getNeName() + "' order by IDINNETELEMENT";

		// Keys for reading each returned row Hashtable; ORDER BY IDINNETELEMENT makes rows arrive
		// in node-job-id order.
		String[] props = new String[] { "ID", "IDINNETELEMENT", "status",
										"jobgroupid" };
		JobLog.Log(JobLog.JOB_SYNCHRONIZE, "JobSyncOnSingleNode.processReconnection", "sql", sql, 3);
		// Rows of agent-served groups that have no matching node job; used later to pick group
		// jobs that exist only in the database.
		List jobsOnlyInDB = new ArrayList();
		try {
			List jobsInNE = DBUtils.getInformation(sql, props);
			JobLog.Log(JobLog.JOB_SYNCHRONIZE, "JobSyncOnSingleNode.processReconnection", "jobsInNE", jobsInNE, 2);
			if (jobsInNE != null) {
				Iterator it = jobsInNE.iterator();
				while (it.hasNext()) {
					Hashtable ht = (Hashtable) it.next();
					// Values come back as Strings and are parsed, so a non-numeric ID,
					// IDINNETELEMENT or status throws and the outer catch ends the whole pass.
					int jobid = Integer.parseInt((String) ht.get("ID"));
					int id = Integer.parseInt((String) ht.get("IDINNETELEMENT"));
					int status = Integer.parseInt((String) ht.get("status"));
					String jobgroupid = (String) ht.get("jobgroupid");

					// Probe built from the row; indexOf finds a node job equal to it through
					// JobInfo.equals.
					JobInfo job = new JobInfo(syncNode.getNeName(),id,status);
					int index = jobsInNode.indexOf(job);
					if (index >= 0) {
						// matched
						JobInfo jobinNode = (JobInfo) jobsInNode.remove(index);
						// The node's status wins: it overwrites the row selected by IDINNETELEMENT
						// and NE name.
						sql = "update upm_job set status=" + jobinNode.getJobStatus() + " where IDINNETELEMENT=" + id
							  + " AND nename='" + jobinNode.getNeName() + "'";
						JobLog.Log(JobLog.JOB_SYNCHRONIZE, "JobSyncOnSingleNode.processReconnection", "sql", sql,
							3);
						DBUtils.execute(sql);
						updateJobStatusOnClient((JobGroup)null, syncNode.getNeName(), id, jobinNode.getJobStatus());
					} else {
						// No matched job exists in node
						if (noncommJobGroups.contains(jobgroupid)) {
							//Noncomm Job, does not need to compare with database.
							JobLog.Log(JobLog.JOB_SYNCHRONIZE, "JobSyncOnSingleNode.processReconnection", "noncommjobgroupid", jobgroupid, 2);
							sql = "update upm_job set status=" + 1 + " where id=" + jobid+" AND nename='"+syncNode.getNeName()+"'";
							DBUtils.execute(sql);
							updateJobStatusOnClient((JobGroup)null, syncNode.getNeName(), id, 1);
						} else {
							// A commJob
							JobLog.Log(JobLog.JOB_SYNCHRONIZE, "JobSyncOnSingleNode.processReconnection", "commjobnotinNE job", job, 2);
							jobsOnlyInDB.add(job);
						}
					}
				}
			}
			
			// Second pass over a copy of all groups: non-agent groups are only reported, and the
			// others are compared job by job.
			ArrayList jobGroupList = new ArrayList(jobGroups);
			Iterator jobGroupIter = jobGroupList.iterator();
			while(jobGroupIter.hasNext()) {
				JobGroup jobGroup = (JobGroup)jobGroupIter.next();
				// Job group added by noncomm agent. We does not do any synchronization on these 
				// job groups.
				if (noncommJobGroups.contains(String.valueOf(jobGroup.getJobGroupId()))) {
					updateJobStatusOnClient(jobGroup, syncNode.getNeName(), 0, 1);
				} else {
					List jobList = JobBrowseProcessing.getMeasurementJobs(jobGroup);
					MeasurementJob temp_MeasurementJob = null;
					if(jobList!=null&&jobList.size()!=0){
						for(int k=0;k<jobList.size();k++){
						temp_MeasurementJob = (MeasurementJob)jobList.get(k);
						temp_MeasurementJob.setNetElement(getNEByNode());
						}
					}
					ArrayList deleteJobList = new ArrayList();
					ArrayList addJobList = new ArrayList();
					Iterator jobIterator = jobList.iterator();
					while(jobIterator.hasNext()) {
						// Each group job lands in at most one list. For example, a job with
						// IDINNETELEMENT 42 goes to deleteJobList when a leftover node job has id
						// 42, and is checked against jobsOnlyInDB only otherwise.
						boolean hadBeenFound = false;
						MeasurementJob currentJob = (MeasurementJob)jobIterator.next();
						Iterator jobsInNodeIter = jobsInNode.iterator();
						while(jobsInNodeIter.hasNext()) {
							JobInfo jobInfo = (JobInfo)jobsInNodeIter.next();
							if(jobInfo.getIdInNetElement()==currentJob.getIdInNetElement()) {
								deleteJobList.add(currentJob);
								hadBeenFound = true;
								break;
							}
						}
						if(!hadBeenFound) {
							Iterator jobsOnlyInDBIter = jobsOnlyInDB.iterator();
							while(jobsOnlyInDBIter.hasNext()) {
								JobInfo jobInfo = (JobInfo)jobsOnlyInDBIter.next();
								if(jobInfo.getIdInNetElement()==currentJob.getIdInNetElement()) {
									addJobList.add(currentJob);
									break;
								}
							}
						}
					}
					// The two lists only trigger debug logging of the node's leftover jobs and the
					// database-only jobs; neither the table nor the node is changed here.
					if(deleteJobList.size()>0){
							PMLog.DEBUG("UPMJOB","callled the deleteJob method in EMS");
							PMLog.DEBUG("UPMJOB","delete Job from Node" + syncNode.toString()+": "+jobsInNode.toString());
						}
					if(addJobList.size()>0){
							PMLog.DEBUG("UPMJOB","callled the addJob method in EMS");
							PMLog.DEBUG("UPMJOB","set Job to Node" + syncNode.toString()+": "+jobsOnlyInDB.toString());
					}
					updateJobStatusOnClient(jobGroup, syncNode.getNeName(), 0, 1);
				}
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Sends the jobs to the OMC agent, then checks the returned results job by job. On success,
	 * the upm_job row whose ID equals the group's ID and whose NE name matches gets the returned
	 * IDINNETELEMENT and status 1. The client is told only when DBUtils.execute returns true.
	 */
	private void setJobsToNe(String omcType, JobGroup jobGroup, List measurementJobList) {
		List returnList = null;
		try{
             returnList = OMCAgentSvr.getInstance().addJob(jobGroup, measurementJobList);
		}
		catch(Exception e){
			
		}
		JobResultReturn jobResultReturn = null;
        int idInNetElement = -1;
		String sql = null;
		for(int i = 0; i < measurementJobList.size(); i++) {
            boolean successful = false;
	        // Success needs at least one result with the job's NE name and error code 1; the first
	        // such result supplies the IDINNETELEMENT and ends the scan.
	        for(int j = 0; j < returnList.size(); j++){
		        jobResultReturn = (JobResultReturn)(returnList.get(j)) ;
				if( (((JobResultReturn)returnList.get(j)).getNeName()).equals(((MeasurementJob)measurementJobList.get(i)).getNetElement().getNeName())){
					if(((JobResultReturn)returnList.get(j)).getErrCode()==1){
                        successful = true;
                        idInNetElement = jobResultReturn.getIdInNetElement();
                        ((MeasurementJob)measurementJobList.get(i)).setIdInNetElement(idInNetElement);
                        PMLog.DEBUG("UPMJOB","In JobCoreProcessing For NonMA, add job return from OMC is true for" + ((MeasurementJob)measurementJobList.get(i)).getNetElement().getNeName());
                        break;
                    }
                    else
                    {
                        successful = false;
                    }
			    }
			}
			if(successful){
				sql = "UPDATE upm_JOB SET IDINNETELEMENT = " + ((MeasurementJob)(measurementJobList.get(i))).getIdInNetElement() + " , STATUS = " + 1+ " WHERE ID = "+jobGroup.getJobGroupId() + " AND NENAME = '" + ((MeasurementJob)(measurementJobList.get(i))).getNetElement().getNeName() + "'";
				try{
					if(DBUtils.execute(sql))
						updateJobStatusOnClient((JobGroup)null, ((MeasurementJob)(measurementJobList.get(i))).getNetElement().getNeName(), ((MeasurementJob)(measurementJobList.get(i))).getIdInNetElement(), 1);
				}
				catch(Exception e){
					
				}
			}
			
		}
		
	}
	
	/**
	 * Passes the jobs to OMCAgentSvr.maintainJob with 0 as the third argument; any exception is
	 * dropped, so the caller gets no sign of failure.
	 */
	private void deleteJobsToNe(String omcType, JobGroup jobGroup, List measurementJobList) {
		try{
			OMCAgentSvr.getInstance().maintainJob(jobGroup, measurementJobList, 0 );
		}
		catch(Exception e){
		}
		
	}
	
	private NetElement getNEByNode(){
		return null;
	}
	
	private List getAllJobsFromNode(){
		return null;
	}
	 
    /**
     * Default jobs are handled before user-defined ones; neither step returns a result, and all
     * outcomes go to the table and the log.
     */
    protected void excuteJobSync() {
    	syncDefaultJobs();
    	syncUserDefinedJobs();
    }
}
