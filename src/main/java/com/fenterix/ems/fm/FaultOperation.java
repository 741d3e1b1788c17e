/*
 * Static wrapper that forwards ack, unack, clear and delete requests for an alarm, given by entity
 * string or Alarm object, to a shared AlarmAPI, and logs each failure to sLogFile. Every operation
 * first calls checkFirst, which fills the shared alertapi field by polling FMManager until it
 * returns an API. Ack and unack turn any failure into an AlarmOperationException with code OTHERS.
 * Clear and delete report failure by returning false, so callers must handle both styles. The
 * Alarm overloads also write a debug line with the user, the entity and the current time in
 * milliseconds once the call succeeds.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;
import com.fenterix.ems.fm.exp.AlarmOperationException;

public class FaultOperation {
	/**
	 * Shared by all callers and set lazily by checkFirst; a non-null value assigned from outside
	 * skips the polling entirely.
	 */
	public static AlarmAPI alertapi = null;
	public static String sLogFile = "logs/AlertOperations.txt";

	public static boolean ackAlarm(String entity, String user)
			throws AlarmOperationException {
		checkFirst();
		try {
			alertapi.ackAlarm(entity, user);
			return true;
		} catch (Exception ex) {
			NmsLog.error(sLogFile,
					"ack alarm by entity failed, entity:" + entity
							+ NMSUtil.getExceptionString(ex));
			throw (new AlarmOperationException(AlarmOperationException.OTHERS,
					NMSUtil.getExceptionString(ex)));
		}
	}

	/**
	 * Passes only alert.getEntity() to the API, unlike the unack, clear and delete Alarm
	 * overloads, which hand over the whole Alarm object.
	 */
	public static boolean ackAlarm(Alarm alert, String user)
			throws AlarmOperationException {
		checkFirst();
		try {
			alertapi.ackAlarm(alert.getEntity(), user);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "user : " + user
					+ " failed to pickup alert : " + alert.getEntity());
			NmsLog.error(
					sLogFile,
					"exception happen in pickup alert : " + alert + "; "
							+ NMSUtil.getExceptionString(e));
			throw (new AlarmOperationException(AlarmOperationException.OTHERS,
					NMSUtil.getExceptionString(e)));
		}

		NmsLog.debug(sLogFile, "user :" + user + " pick up alert : "
				+ alert.getEntity() + " At time: "
				+ System.currentTimeMillis());
		return true;
	}

	public static boolean unAckAlarm(String entity, String user)
			throws AlarmOperationException {
		checkFirst();
		try {
			alertapi.unAckAlarm(entity, user);
			return true;
		} catch (Exception e) {
			NmsLog.error(sLogFile,
					"unack alarm by entity failed, entity:" + entity
							+ NMSUtil.getExceptionString(e));
			throw (new AlarmOperationException(AlarmOperationException.OTHERS,
					NMSUtil.getExceptionString(e)));
		}
	}

	public static boolean unAckAlarm(Alarm alert, String user)
			throws AlarmOperationException {
		checkFirst();
		try {
			alertapi.unAckAlarm(alert, user);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "user : " + user
					+ " failed to unpickup alert : " + alert.getEntity());
			NmsLog.error(
					sLogFile,
					"exception happen in unpickup alert : "
							+ alert.getEntity() + "; "
							+ NMSUtil.getExceptionString(e));
			throw (new AlarmOperationException(AlarmOperationException.OTHERS,
					NMSUtil.getExceptionString(e)));
		}

		NmsLog.debug(sLogFile, "user :" + user + " unpick up alert : "
				+ alert.getEntity() + " At time: "
				+ System.currentTimeMillis());
		return true;
	}

	/**
	 * Returns false instead of throwing when the API call fails; the failure is only visible in
	 * sLogFile.
	 */
	public static boolean clearAlarm(String entity, String user) {
		checkFirst();
		try {
			alertapi.clearAlarm(entity, user);
			return true;
		} catch (Exception e) {
			NmsLog.error(sLogFile,
					"clear alarm by entity failed, entity:" + entity
							+ NMSUtil.getExceptionString(e));
			return false;
		}
	}

	public static boolean clearAlarm(Alarm alert, String user) {
		checkFirst();
		try {
			alertapi.clearAlarm(alert, user);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "user : " + user
					+ " failed to clear alert : " + alert.getEntity());
			NmsLog.error(
					sLogFile,
					"exception happen in clearing alert : "
							+ alert.getEntity() + "; "
							+ NMSUtil.getExceptionString(e));
			return false;
		}

		NmsLog.debug(sLogFile, "user :" + user + " clear alert : "
				+ alert.getEntity() + " At time: "
				+ System.currentTimeMillis());
		return true;
	}

	public static boolean deleteAlarm(String entity, String user) {
		checkFirst();
		try {
			alertapi.deleteAlarm(entity, user);
			return true;
		} catch (Exception e) {
			NmsLog.error(sLogFile,
					"clear alarm by entity failed, entity:" + entity
							+ NMSUtil.getExceptionString(e));
			return false;
		}
	}

	public static boolean deleteAlarm(Alarm alert, String user) {
		checkFirst();
		try {
			alertapi.deleteAlarm(alert, user);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "user : " + user
					+ " failed to delete alert : " + alert.getEntity());
			NmsLog.error(
					sLogFile,
					"exception happen in clearing alert : "
							+ alert.getEntity() + "; "
							+ NMSUtil.getExceptionString(e));
			return false;
		}

		NmsLog.debug(sLogFile, "user :" + user + " delete alert : "
				+ alert.getEntity() + " At time: "
				+ System.currentTimeMillis());
		return true;
	}

	// blocks until the alarm API becomes available
	private static void checkFirst() {
		// Each pass sleeps one second even when the fetch has just succeeded, so the first call
		// waits at least a second; later calls see a non-null field and return at once. If
		// getAlarmAPI throws, the loop ends and alertapi keeps whatever value it had.
		if (alertapi == null) {
			try {
				while (alertapi == null) {
					alertapi = FMManager.getAlarmAPI();
					doWait();
				}
			} catch (Exception ex) {

			}
		}
	}

	/**
	 * An interruption during the one-second sleep is swallowed, and the polling loop carries on.
	 */
	private static void doWait() {
		try {
			Thread.sleep(1000);
		} catch (Exception e) {
		}
	}
}
