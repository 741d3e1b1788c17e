/*
 * Generates simulated performance-measurement files for a network element and returns scripted
 * results for job operations, so that the rest of the collector can run without real equipment.
 * getPMData walks each measurement job and writes one text file per granularity step in the
 * current hour, filling it with 100 object records whose optional lines depend on a random number
 * per record. dispatchJob and maintainJob read the shared static resultType to choose success,
 * failure, null, an exception, or a changed job, while the other job operations always report
 * success. The calendar fields are working state of getPMData and are rebuilt for every job.
 */
package com.fenterix.inms.upm.server.collector.dataCollection;

import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobOperateResult;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.server.collector.Collector;
import com.fenterix.inms.upm.server.common.CollectorLog;
import com.fenterix.inms.upm.server.common.DataCollectorParam;
import com.fenterix.inms.upm.server.exceptions.PmException;
import com.fenterix.inms.upm.server.job.entities.JobUtil;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Collector that only simulates its node; the Collector and node name given to the constructor are
 * not stored, so every instance acts the same.
 */
public class SimuBasedDataCollector extends Thread implements NEDataCollector
{
	/**
	 * Result modes read by dispatchJob and maintainJob through resultType; any other value makes
	 * both methods return the plain success result built first.
	 */
	public static final int RESULT_TYPE_RANDOM = 0;
	public static final int RESULT_TYPE_SUCCESS = 1;
	public static final int RESULT_TYPE_FAIL = 2;
	public static final int RESULT_TYPE_NULL = 3;
	public static final int RESULT_TYPE_THROWABLE = 4;
	public static final int RESULT_TYPE_JOBNULL = 5;
	public static final int RESULT_TYPE_JOBIDCHANGE = 6;
	public static final int RESULT_TYPE_JOBNENAMECHANGE = 7;
	public static final int RESULT_TYPE_MOLISTNULL = 8;
	/**
	 * Static, so one setting steers every instance at once; it starts as success, and dispatchJob
	 * may overwrite it when it is random.
	 */
	public static int resultType = RESULT_TYPE_SUCCESS;
	
	/* (non-Javadoc)
	 * @see com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector#syncNode(java.lang.String, java.lang.String, java.lang.String, int)
	 */
	public JobOperateResult syncNode(String neName, String neType,
			String neVersion, int syncType) {
		// Always reports success with the text "memo", whatever node or sync type is passed.
		return new JobOperateResult(JobOperateResult.Result_Success, null, "memo");
	}

	/**
	 * Both constructors leave the object with no state beyond the static resultType and unset
	 * calendar fields.
	 */
	public SimuBasedDataCollector(Collector collector, String NeName)
	{
	}
	
	public SimuBasedDataCollector()
	{		
		
	}
	
	/**
	 * Logs the node version, node type and IP address of the given measurement object.
	 * 
	 * @param neMeasurementObject
	 *            The measurement object of the node.
	 */
     Calendar cStanderd;   
     /**
      * c marks the start of the next full hour and cTemp the time of the file being written;
      * getPMData reassigns both, so calls running at once on one instance would share them.
      */
     Calendar c; 
     Calendar cTemp = null;
     /**
      * Reads the node version, type and IP address out of the measurement object's extend-info map
      * under fixed keys, and prints the data directory from JobUtil.
      */
     public void init(MeasurementObject neMeasurementObject)
	 {
		 HashMap hm = neMeasurementObject.getExtendInfo();
		 CollectorLog.Log("MeasurementObject.Extend_Node_Version:" +hm.get("NodeVersion"));
		 CollectorLog.Log("MeasurementObject.Extend_Node_Type:" +hm.get("NodeType"));
		 CollectorLog.Log("MeasurementObject.IPAddress:" +hm.get("IPAddress"));
		 System.out.println("JobUtil.getEMSDataDir():" + JobUtil.getEMSDataDir());
	 }

/*
     * (non-Javadoc)
     * @see com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector#getPMData(com.fenterix.inms.upm.server.common.DataCollectorParam)
     */
	public void getPMData(DataCollectorParam dcParam) throws PmException {
		List jobs = dcParam.getMeasurementJobList();
		String NeName = dcParam.getNe().getNeName();
		// A null or empty job list writes nothing and logs nothing, not even the timing line.
		if(jobs == null || jobs.size() == 0)
			return;
		// Start time for the duration logged at the end, where integer division by 1000 gives
		// whole seconds only.
		long beginTime = System.currentTimeMillis();
		Iterator it = jobs.iterator();
		// Job ids are appended without a separator, so jobs 12 and 3 log as "123".
		String log = new String();
        // One reference time is taken for all jobs, so every job gets the same file time stamps
        // even when the loop runs across an hour boundary.
        cStanderd = Calendar.getInstance();
		while(it.hasNext())
		{
			MeasurementJob job = (MeasurementJob)it.next();
			log += job.getJobId();
			String jobId = String.valueOf(job.getJobId());
            String jobGroupId = String.valueOf(job.getJobGroup().getJobGroupId());
			String filePath = dcParam.getFileLocation();
			int granularity = job.getJobGroup().getGranularity();
            // End bound: the reference time plus one hour with minutes and seconds set to zero;
            // milliseconds stay as cloned, matching cTemp, so the comparison is not thrown off.
            c = (Calendar)cStanderd.clone();
            c.add(Calendar.HOUR_OF_DAY, 1);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            
            // Start bound: the same reference time set back to minute zero; at 10:37 with
            // granularity 15 the loop writes files for 10:00, 10:15, 10:30 and 10:45, then stops
            // at 11:00.
            cTemp = (Calendar)cStanderd.clone();
            cTemp.set(Calendar.MINUTE, 0);
            cTemp.set(Calendar.SECOND, 0);
            CollectorLog.Log(new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss.S").format(cTemp.getTime()));
            
            try {    
            	 // one simulated file per granularity step, from the start of the current hour up to the next full hour
            	 while (cTemp.getTime().before(c.getTime())) {
                     // File name is path/PM_1.0_<group id>_<job
                     // id>_<yyyyMMddHHmmss>_<granularity>.dat, so jobs with the same ids and start
                     // time overwrite each other's file.
                     SimpleDateFormat sdfFileName = new SimpleDateFormat("yyyyMMddHHmmss");
                     FileWriter filewriter = new FileWriter(filePath + "/" + "PM_1.0_" + jobGroupId + "_" + jobId + "_"                      
                             + sdfFileName.format(cTemp.getTime()) + "_" + granularity+".dat");
                     SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss.S");
                     // Files use CRLF line ends; the "N" header line carries the node name once,
                     // before the 100 record blocks.
                     filewriter.write ("N " + NeName + "\r\n");
                     // Each pass writes one object's block: a T time line, an O object line, an
                     // optional C line and the R counter lines.
                     for(int i=0;i<100;i++)
         			{
                         double random = Math.random();
                     	// Math.random is below 1, so randomLong runs from 0 to 99 and "% 100"
                     	// leaves it unchanged; the checks below each test one exact value.
                     	long randomLong = new Double(random*100).longValue();
                        // Only a draw of 8, about one block in a hundred, gets the "T D" form of
                        // the time line.
                        if (randomLong % 100 == 8){
                        	 filewriter.write ("T D " + sdf.format(cTemp.getTime()) + "\r\n");
                         }
                         else{
                        	 filewriter.write ("T " + sdf.format(cTemp.getTime()) + "\r\n");
                         }
         				filewriter.write("O ");
         				// The object name has one component per index of the job group: every
         				// component but the last is numbered by its own position, the last by the
         				// record number i.
         				int m = job.getJobGroup().getIndices().length;
         				for (int j = 0; j < m; j++) {
         					// With three indices, record 5 gives "Chassis_0-Slot_1-Board_5"; a
         					// position past 3 writes no text but still gets its hyphen, and zero
         					// indices leave the O line empty.
         					if (j == (m - 1)) {
         						switch (j) {
         						case 0:
         							filewriter.write("Chassis_" + i);
         							break;
         						case 1:
         							filewriter.write("Slot_" + i);
         							break;
         						case 2:
         							filewriter.write("Board_" + i);
         							break;
         						case 3:
         							filewriter.write("Port_" + i);
         							break;
         						default:
         							break;
         						}
         					} else {
         						switch (j) {
         						case 0:
         							filewriter.write("Chassis_" + j);
         							break;
         						case 1:
         							filewriter.write("Slot_" + j);
         							break;
         						case 2:
         							filewriter.write("Board_" + j);
         							break;
         						case 3:
         							filewriter.write("Port_" + j);
         							break;
         						default:
         							break;
         						}
         					}
         					if (j < (m - 1)) {
         						filewriter.write("-");
         					}
         				}
         				filewriter.write("\r\n");

         				// A draw whose last digit is 9 (9, 19, ..., 99) adds a C line holding the
         				// draw itself.
         				if (randomLong % 10 == 9) {
         					filewriter.write("C  " + randomLong + "\r\n");
         				}
         				// depending on randomLong, some records are left out or written with an "I" flag
         				 if(randomLong % 100!= 10)
         					filewriter.write("R utWapgwProxyPmConnUeCurrent  " + Math.random()*100 + "\r\n");

                     	// Each counter below is left out for one drawn value of its own, so one
                     	// block in a hundred misses any given counter.
                     	if(randomLong % 100!= 11)
                     		filewriter.write("R utWapgwProxyPmConnIcpCurrent "+Math.random()*100 + "\r\n");
             
         				// This counter, Current10 and Current14 have no condition and so appear in
         				// every block.
         				filewriter.write("R utWapgwProxyPmConnUeSecureCurrent "+Math.random()*100 + "\r\n");

                     	if(randomLong % 100!= 12)
                     		filewriter.write("R utWapgwProxyPmConnUeCurrent1 "+Math.random()*100 + "\r\n");
                     	if(randomLong % 100!= 15)
                     		filewriter.write("R utWapgwProxyPmConnUeCurrent2 "+Math.random()*100 + "\r\n");
                     	if(randomLong % 100!= 16)
                     		 filewriter.write("R utWapgwProxyPmConnUeCurrent3 "+Math.random()*100 + "\r\n");
                     	else{
            				if (randomLong / 10 == 6)
            					filewriter.write("R utWapgwProxyPmConnUeCurrent3 I "+Math.random()*100 + "\r\n");
            			}
                     	
                     	if(randomLong % 100!= 17)
                     		 filewriter.write("R utWapgwProxyPmConnUeCurrent4 "+Math.random()*100 + "\r\n");                    	
                     	if(randomLong % 100!= 18)
                     		 filewriter.write("R utWapgwProxyPmConnUeCurrent5 "+Math.random()*100 + "\r\n"); 
                      	
                     	if(randomLong % 100!= 60)
                     		 filewriter.write("R utWapgwProxyPmConnUeCurrent6 "+Math.random()*100 + "\r\n");
                     	
                     	// A draw of 61 writes Current7 with the "I" flag instead of leaving it
                     	// out, so this counter is always present.
                     	if(randomLong % 100!= 61)
                     		 filewriter.write("R utWapgwProxyPmConnUeCurrent7 "+Math.random()*100 + "\r\n");
                     	else
                     		filewriter.write("R utWapgwProxyPmConnUeCurrent7 I "+Math.random()*100 + "\r\n");
                     	
                     	if(randomLong % 100!= 71)
                     		 filewriter.write("R utWapgwProxyPmConnUeCurrent8 "+Math.random()*100 + "\r\n");
                   	
                     	if(randomLong % 100!= 91)
                     		 filewriter.write("R utWapgwProxyPmConnUeCurrent9 "+Math.random()*100 + "\r\n");
                    	
                    	 filewriter.write("R utWapgwProxyPmConnUeCurrent10 " + Math.random() * 100 + "\r\n");
                    	
                    	 if(randomLong % 100!= 81)
                    		                  		 filewriter.write("R utWapgwProxyPmConnUeCurrent11 "+Math.random()*100 + "\r\n");
                    	 else {
             				 if (randomLong / 10 == 3)
             					 filewriter.write("R utWapgwProxyPmConnUeCurrent11 I "+Math.random()*100 + "\r\n");
             			}
                    	  if(randomLong % 100!= 45)
                    		  filewriter.write("R utWapgwProxyPmConnUeCurrent12 "+Math.random()*100 + "\r\n");
                    	  if(randomLong % 100!= 1)
                    		  filewriter.write("R utWapgwProxyPmConnUeCurrent13 "+Math.random()*100 + "\r\n");
                    	  filewriter.write("R utWapgwProxyPmConnUeCurrent14 " + Math.random() * 100 + "\r\n");
                    	  if(randomLong % 100!= 56)
                    		  filewriter.write("R utWapgwProxyPmConnUeCurrent15 "+Math.random()*100 + "\r\n");
                    	  if(randomLong % 100!= 41)
                    		  filewriter.write("R utWapgwProxyPmConnUeCurrent16 "+Math.random()*100 + "\r\n");
                    	  if(randomLong % 100!= 19)
                    		  filewriter.write("R utWapgwProxyPmConnUeCurrent17 "+Math.random()*100 + "\r\n");
                     	
         			}
                    // Closing each file before cTemp moves on writes its text out; the next step
                    // then opens a new file name.
                    filewriter.close();
                    // Granularity is taken as minutes; it must be above zero for cTemp to reach c,
                    // and a value of 60 or more gives one file per job.
                    cTemp.add(Calendar.MINUTE, granularity);
                }
            } catch (IOException e) {
    			// A failed write ends the files for this job only; the exception is printed and
    			// the next job is still processed.
    			e.printStackTrace();
    		}
		}

		// Logged once for all jobs of this call, after every file has been attempted.
		CollectorLog.Log("collect Data for node :" + NeName + " jobs:"+ log + " time spend: "+(System.currentTimeMillis()-beginTime)/1000); 
	}
	

	/* (non-Javadoc)
	 * @see com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector#dispatchJob(com.fenterix.inms.upm.common.job.entities.JobGroup, com.fenterix.inms.upm.common.job.entities.MeasurementJob)
	 */
	public JobOperateResult dispatchJob(JobGroup jobGroup, MeasurementJob aJob)
	{
		// Kept as the result when resultType matches none of the cases.
		JobOperateResult jor = new JobOperateResult(JobOperateResult.Result_Success, aJob, null);
		switch(resultType)
		{
		case RESULT_TYPE_RANDOM:
			// Replaces the shared mode with a value from 0 to 7 for later calls; this call then
			// falls into the success case, since there is no break.
			resultType = new Random().nextInt(8);
			CollectorLog.Log("dispatchJob>>>RESULT_TYPE_RANDOM.");
		case RESULT_TYPE_SUCCESS:
			jor = new JobOperateResult(JobOperateResult.Result_Success, aJob, null);
			CollectorLog.Log("dispatchJob>>>RESULT_TYPE_SUCCESS.");
			break;
		case RESULT_TYPE_FAIL:
			jor = new JobOperateResult(JobOperateResult.Result_Fail, aJob, null);
			CollectorLog.Log("dispatchJob>>>RESULT_TYPE_FAIL.");
			break;
		case RESULT_TYPE_NULL:
			jor = null;
			CollectorLog.Log("dispatchJob>>>RESULT_TYPE_NULL.");
			break;
		case RESULT_TYPE_THROWABLE:
			CollectorLog.Log("dispatchJob>>>RESULT_TYPE_THROWABLE.");
			// Thrown after logging, so the caller gets no result object at all.
			throw new RuntimeException("there is a Throwable.");
		case RESULT_TYPE_JOBNULL:
			jor = new JobOperateResult(JobOperateResult.Result_Success, null, null);
			CollectorLog.Log("dispatchJob>>>RESULT_TYPE_JOBNULL.");
			break;
		case RESULT_TYPE_JOBIDCHANGE:
			// Changes the caller's job object itself, not a copy, before reporting failure.
			aJob.setJobId(-1);
			jor = new JobOperateResult(JobOperateResult.Result_Fail, aJob, null);
			CollectorLog.Log("dispatchJob>>>RESULT_TYPE_JOBIDCHANGE.");
			break;
		case RESULT_TYPE_JOBNENAMECHANGE:
			// Renames the job's network element to "test" on the object the caller passed in.
			aJob.getNetElement().setNeName("test");
			jor = new JobOperateResult(JobOperateResult.Result_Fail, aJob, null);
			CollectorLog.Log("dispatchJob>>>RESULT_TYPE_JOBNENAMECHANGE.");
			break;
		case RESULT_TYPE_MOLISTNULL:
			// Clears the job's measurement-object list in place and reports failure.
			aJob.setMoList(null);
			jor = new JobOperateResult(JobOperateResult.Result_Fail, aJob, null);
			CollectorLog.Log("dispatchJob>>>RESULT_TYPE_MOLISTNULL.");
			break;
		}
		return jor;
	}

	/* (non-Javadoc)
	 * @see com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector#changeJobBeginTime(com.fenterix.inms.upm.common.job.entities.JobGroup, com.fenterix.inms.upm.common.job.entities.MeasurementJob, java.lang.String)
	 */
	public JobOperateResult changeJobBeginTime(JobGroup jobGroup, MeasurementJob aJob, String time) {
		return new JobOperateResult(JobOperateResult.Result_Success, aJob, null);
	}

	public JobOperateResult deleteJob(JobGroup jobGroup, MeasurementJob aJob) {
		return new JobOperateResult(JobOperateResult.Result_Success, aJob, null);
	}

	public JobOperateResult pendJob(JobGroup jobGroup, MeasurementJob aJob) {
		return new JobOperateResult(JobOperateResult.Result_Success, aJob, null);
	}

	public JobOperateResult resumeJob(JobGroup jobGroup, MeasurementJob aJob) {
		return new JobOperateResult(JobOperateResult.Result_Success, aJob, null);
	}

	/* (non-Javadoc)
	 * @see com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector#syncMO(com.fenterix.inms.upm.common.job.entities.MeasurementJob, com.fenterix.inms.upm.common.job.entities.MeasurementObject, int)
	 */
	public JobOperateResult syncMO(MeasurementJob aJob,
			MeasurementObject modifiedMO, int syncType) {
		return new JobOperateResult(JobOperateResult.Result_Success, aJob, null);
	}

	/* (non-Javadoc)
	 * @see com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector#maintainJob(com.fenterix.inms.upm.common.job.entities.JobGroup, com.fenterix.inms.upm.common.job.entities.MeasurementJob, int)
	 */
	public JobOperateResult maintainJob(JobGroup jobGroup, MeasurementJob aJob,
			int operType) {
		JobOperateResult jor = new JobOperateResult(JobOperateResult.Result_Success, aJob, null);
		switch(resultType)
		{
		case RESULT_TYPE_RANDOM:
			// Unlike dispatchJob, the random mode leaves resultType as it is and uses a number
			// from 0 to 7 directly as the result code.
			jor = new JobOperateResult(new Random().nextInt(8), aJob, null);
			CollectorLog.Log("maintainJob>>>RESULT_TYPE_RANDOM.");
			break;
		case RESULT_TYPE_SUCCESS:
			jor = new JobOperateResult(JobOperateResult.Result_Success, aJob, null);
			CollectorLog.Log("maintainJob>>>RESULT_TYPE_SUCCESS.");
			break;
		case RESULT_TYPE_FAIL:
			jor = new JobOperateResult(JobOperateResult.Result_Fail, aJob, null);
			CollectorLog.Log("maintainJob>>>RESULT_TYPE_FAIL.");
			break;
		case RESULT_TYPE_NULL:
			jor = null;
			CollectorLog.Log("maintainJob>>>RESULT_TYPE_NULL.");
			break;
		case RESULT_TYPE_THROWABLE:
			CollectorLog.Log("maintainJob>>>RESULT_TYPE_THROWABLE.");
			// Same scripted outcomes as dispatchJob, including changes made to the passed job in
			// the job-id, name and list cases.
			throw new RuntimeException("there is a Throwable.");
		case RESULT_TYPE_JOBNULL:
			jor = new JobOperateResult(JobOperateResult.Result_Success, null, null);
			CollectorLog.Log("maintainJob>>>RESULT_TYPE_JOBNULL.");
			break;
		case RESULT_TYPE_JOBIDCHANGE:
			aJob.setJobId(-1);
			jor = new JobOperateResult(JobOperateResult.Result_Fail, aJob, null);
			CollectorLog.Log("maintainJob>>>RESULT_TYPE_JOBIDCHANGE.");
			break;
		case RESULT_TYPE_JOBNENAMECHANGE:
			aJob.getNetElement().setNeName("test");
			jor = new JobOperateResult(JobOperateResult.Result_Fail, aJob, null);
			CollectorLog.Log("maintainJob>>>RESULT_TYPE_JOBNENAMECHANGE.");
			break;
		case RESULT_TYPE_MOLISTNULL:
			aJob.setMoList(null);
			jor = new JobOperateResult(JobOperateResult.Result_Fail, aJob, null);
			CollectorLog.Log("maintainJob>>>RESULT_TYPE_MOLISTNULL.");
			break;
		}
		return jor;
	}

	/* (non-Javadoc)
	 * @see com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector#modifyJobGroup(com.fenterix.inms.upm.common.job.entities.JobGroup, com.fenterix.inms.upm.common.job.entities.MeasurementJob)
	 */
	public JobOperateResult modifyJobGroup(JobGroup jobGroup, MeasurementJob aJob) {
		// Like the other plain operations, succeeds without looking at the group or job.
		return new JobOperateResult(JobOperateResult.Result_Success, aJob, null);
	}

	/* (non-Javadoc)
	 * @see com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector#modifyJob(com.fenterix.inms.upm.common.job.entities.JobGroup, com.fenterix.inms.upm.common.job.entities.MeasurementJob)
	 */
	public JobOperateResult modifyJob(JobGroup jobGroup, MeasurementJob aJob) {
		return new JobOperateResult(JobOperateResult.Result_Success, aJob, null);
	}
}
