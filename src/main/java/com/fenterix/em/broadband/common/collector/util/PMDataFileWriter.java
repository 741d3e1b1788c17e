/*
 * Writes one PM data record to a new time-stamped .dat file in the EMS data directory. writeFile
 * looks up the record's job to get its group ID and granularity, builds the path with getFileName,
 * then writes the record's toString() text. Each failure is only logged, so callers get no result.
 */
package com.fenterix.em.broadband.common.collector.util;

import com.fenterix.em.broadband.common.collector.BBUPMDataCollector;
import com.fenterix.em.broadband.common.collector.model.PMData;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.server.job.entities.JobUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

public class PMDataFileWriter {

	/**
	 * Entries go under the BBUPMDataCollector logger category.
	 */
	private static Logger fgLogger = Logger.getLogger(BBUPMDataCollector.class);

	public void writeFile(PMData data) {
		if (data != null && data.hasData()) {
			long jobid = data.getJobId();
			MeasurementJob job = JobUtil.getJobFromId((int)jobid);
			JobGroup group = job.getJobGroup();
			
			long fGroupId = group.getJobGroupId();
			int fGranularity = group.getGranularity();
			
			String fullFilePath = null;
			try {
				fullFilePath = getFileName(data.getJobId(),fGroupId,fGranularity);
			}catch (Exception ex) {
				fgLogger
				.error("PMDataFileWriter["
						+ data.getJobId() + "]->writeFile->exception->fullFilePath[" + fullFilePath + "]");
				return; // without a file name, don't create the file
			}
			
			
			if (fullFilePath == null) {
				fgLogger
				.debug("PMDataFileWriter["
						+ data.getJobId() + "]->writeFile->fullFilePath=null");
				return;
			}
			//end of job group information
			BufferedOutputStream out = null;
			try {
				fgLogger.debug("PMDataFileWriter["+data.getJobId()+"]->Start writing..." + fullFilePath);
				long start = System.currentTimeMillis();
				// FileOutputStream creates or truncates the file, so two writes for one group and
				// job within the same second leave only the later one.
				out = new BufferedOutputStream(new FileOutputStream(fullFilePath));
				out.write(data.toString().getBytes());
				out.flush();
				fgLogger.debug("PMDataFileWriter["+data.getJobId()+"]->Time for writing " + fullFilePath + " is " + (System.currentTimeMillis() - start) + "ms");
			} catch (FileNotFoundException e) {
				fgLogger.error("PMDataFileWriter["
						+ data.getJobId() + "]->writeFile->exception->FileNotFoundException[" + fullFilePath + "]");
			} catch (IOException e) {
				fgLogger.error("PMDataFileWriter["
						+ data.getJobId() + "]->writeFile->exception->IOException[" + fullFilePath + "]");
			} finally {
				// Close runs even after a failed write, and its own failure is only logged.
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						fgLogger.error(e,e);
					}
				}
			}
		}else{
			// Reached for a null record or one without data; n/a replaces the job ID when the
			// record is null.
			fgLogger.debug("PMDataFileWriter["
					+ ((data==null) ? "n/a" :data.getJobId()) + "]->writeFile->Fail to write!");
		}
	}
	
	private static String getFileName(long aJobId , long aGroupId, int aGranularity) throws Exception{
	
		String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
		// For example, group 7, job 42 and granularity 15 give
		// PM_1.0_7_42_<yyyyMMddHHmmss>_15.dat; passing the numbers as strings keeps MessageFormat
		// from adding locale grouping separators.
		Object [] parameters = {String.valueOf(aGroupId), String.valueOf(aJobId),time, String.valueOf(aGranularity)}; 	
		return JobUtil.getEMSDataDir()+File.separator+MessageFormat.format("PM_1.0_{0}_{1}_{2}_{3}.dat",parameters);
	}
	
}
