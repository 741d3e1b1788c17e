/*
 * Runs as one pool task that parses a single file of a non-calculation measurement type through
 * the shared FileParser and stores its data.
 */
package com.fenterix.inms.upm.server.collector.DBMapper;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.server.common.CollectorLog;

public class NonCalculationFileTask
		implements Runnable
{
	JobGroup jobGroup = null;
	String fileName = null;
	FileParser fileParser = null;
	MeasurementType measType = null;

	public NonCalculationFileTask(FileParser fileParser,
			JobGroup jobGroup,
			String fileName,
			MeasurementType measType)
	{
		this.fileParser = fileParser;
		this.jobGroup = jobGroup;
		this.fileName = fileName;
		this.measType = measType;
	}

	public void run()
	{
		try
		{
			// Exceptions are logged with the job group id and not rethrown, so the pool thread
			// carries on with other tasks.
			fileParser.parseFileAndStoreData(fileName, this.jobGroup,
					measType, false);
		}
		catch (Exception e)
		{
			CollectorLog.error(
					"[NonCalculationFileTask:run],paring file failed for non-calculation type,jobGroup id=" +
					this.jobGroup.getID(), e);
		}
	}
}
