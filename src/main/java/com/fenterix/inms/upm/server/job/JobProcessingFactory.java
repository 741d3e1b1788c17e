/*
 * Fixes which implementations the job code uses. Core processing comes from
 * BBJobCoreProcessing.getInstance(), and each getOMCAgentSvr call returns whatever
 * BBOMCAgentSvr.newInstance() produces.
 */
package com.fenterix.inms.upm.server.job;

import com.fenterix.inms.upm.server.job.services.BBJobCoreProcessing;
import com.fenterix.inms.upm.server.job.services.JobCoreProcessing;
import com.fenterix.inms.upm.server.omcagent.BBOMCAgentSvr;
import com.fenterix.inms.upm.server.omcagent.OMCAgentSvr;

public class JobProcessingFactory {

	public JobProcessingFactory() {
		super();
	}

	public static JobCoreProcessing getCoreProcessingObject()
	{
		return BBJobCoreProcessing.getInstance();
	}
	
	public static OMCAgentSvr getOMCAgentSvr()
	{
		return BBOMCAgentSvr.newInstance();
	}
}
