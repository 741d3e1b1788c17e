/*
 * Thread that synchronizes the alarms of one NE by calling the default-action interface's
 * neAlarmSync with the NE id. Callers start it and poll getFinished until it becomes true. They
 * then read getFinishedStatus for the result, which stays true until run stores the sync outcome.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.inf.FaultDefaultActionInf;

public class NeAlarmSync extends Thread {
	static String sLogFile = "logs/NeAlarmSync.txt";
	String neId;
	String ipAddr;
	boolean finished = false;
	boolean noerror = true;

	public NeAlarmSync(String ip) {

		neId = ip;
		ipAddr = getIpAddress(ip);
		// sLogFile is static, so each new instance replaces the log path used by every
		// NeAlarmSync.
		sLogFile = "logs/NeAlarmSync_" + ip + ".txt";

	}

	public NeAlarmSync(String ip, ThreadGroup tg

	) {
		super(tg, "Thread" + ip);
		neId = ip;
		ipAddr = getIpAddress(ip);
		sLogFile = "logs/NeAlarmSync_" + ip + ".txt";
	}

	public String getIpAddress(String neId) {
		String ip = neId;
		try {
			// Falls back to the given neId when the topology lookup throws.
			ip = FMUtil.getFault2TopoInf().getIpByNeId(neId);
		} catch (Exception ex) {
			NmsLog.error(sLogFile, "Error getting ipaddres from given neId = "
					+ neId);
		}
		return ip;
	}

	public void run() {
		finished = false;
		boolean succ = doSync();
		noerror = succ;
		finished = true;
	}

	public boolean getFinished() {
		return finished;
	}

	public boolean getFinishedStatus() {
		return noerror;
	}

	public boolean doSync() {
		boolean flag = false;
		FaultDefaultActionInf inf = FMUtil.getDefaultActionInf();
		if (inf == null) {
			NmsLog
					.error(sLogFile,
							"doSync(), can't get FaultDefaultActionInf, so can't do alarm sysnc");
			return false;
		}
		flag = inf.neAlarmSync(neId);
		return flag;
	}
}
