/*
 * Runs DpMosMgr.getAllMos4DataSource for one data profile on its own thread and logs the start,
 * the end and the elapsed milliseconds.
 */
package com.fenterix.inms.upm.server.dataprofile.services;

import com.fenterix.inms.upm.common.dataprofile.DataProfile;
import com.fenterix.inms.upm.server.utils.PMLog;

class GetMOThread extends Thread {

	public GetMOThread(DataProfile dp) {
		this.dp = dp;
	}

	@Override
	public void run() {
		PMLog.logDataProfile("DataProfileUtil == > get dataprofile mo start.");

		long start = System.currentTimeMillis();
		// Blocks only this thread; whoever called start() does not wait for it.
		DpMosMgr.getAllMos4DataSource(null, dp);
		long end = System.currentTimeMillis();

		PMLog.logDataProfile("DataProfileUtil == > get dataprofile mo end. " + "Spend time:" + (end - start));
	}

	private DataProfile dp = null;
}
