/*
 * RMI-exported service that performs user-requested ack, unack, clear and delete on alarms, and
 * can also repeat the action on the NE that raised the alarm. Each full operation checks the
 * user's privilege through the security interface, resolves the alarm, and runs the local change
 * through FaultOperation and the NE change through FMUtil. On success it writes an operation-log
 * entry through the log interface. The short overloads only supply defaults: the NE flag comes
 * from FMUtil's matching static setting, the entity overloads use "localhost" as the remote
 * address, and the Alarm-object overloads use an empty address. Constructing the object registers
 * it with FMManager.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;
import com.fenterix.ems.fm.alarmdb.HistoryAlarm;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.inf.Fault2LogInf;
import com.fenterix.ems.fm.inf.Fault2SecurityInf;
import com.fenterix.ems.fm.inf.FaultOperationAPI;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class FaultOperationAPIImpl extends UnicastRemoteObject implements
		FaultOperationAPI {
	public static int OP_ACK = 1;
	public static int OP_UNACK = 2;
	public static int OP_CLEAR = 3;
	public static int OP_DELETE = 4;
	String sLogFile = "logs/FaultOperationAPIImpl.txt";

	public FaultOperationAPIImpl() throws java.rmi.RemoteException {
		super();
		// Registers this instance as FMManager's shared fault-operation object; a later
		// construction overwrites the field.
		FMManager.faultOpration = this;
	}

	public boolean ackAlarm(String entity, String user)
			throws java.rmi.RemoteException, AlarmOperationException {
		return ackAlarm(entity, user, FMUtil.ackNeAlarm);
	}

	/**
	 * The remote address only reaches the privilege check and the operation log; the NE flag still
	 * comes from FMUtil.ackNeAlarm.
	 */
	public boolean ackAlarm(String entity, String user, String remoteAddr)
			throws java.rmi.RemoteException, AlarmOperationException {
		return ackAlarm(entity, user, FMUtil.ackNeAlarm, remoteAddr);
	}

	public boolean ackAlarm(Alarm alert, String user)
			throws RemoteException, AlarmOperationException {
		return ackAlarm(alert, user, FMUtil.ackNeAlarm);
	}

	public boolean unAckAlarm(String entity, String user)
			throws java.rmi.RemoteException, AlarmOperationException {
		return unAckAlarm(entity, user, FMUtil.unAckNeAlarm);
	}

	public boolean unAckAlarm(String entity, String user, String remoteAddr)
			throws java.rmi.RemoteException, AlarmOperationException {
		return unAckAlarm(entity, user, FMUtil.unAckNeAlarm, remoteAddr);
	}

	public boolean unAckAlarm(Alarm alert, String user)
			throws RemoteException, AlarmOperationException {
		return unAckAlarm(alert, user, FMUtil.unAckNeAlarm);
	}

	public boolean clearAlarm(String entity, String user)
			throws java.rmi.RemoteException, AlarmOperationException {
		return clearAlarm(entity, user, FMUtil.clearNeAlarm);
	}

	public boolean clearAlarm(String entity, String user, boolean clearInNe)
			throws java.rmi.RemoteException, AlarmOperationException {
		// The remote address defaults to "localhost", and that is also the address the privilege
		// check receives.
		return clearAlarm(entity, user, clearInNe, "localhost");
	}

	public boolean ackAlarm(String entity, String user, boolean ackInNe)
			throws java.rmi.RemoteException, AlarmOperationException {
		return ackAlarm(entity, user, ackInNe, "localhost");
	}

	public boolean unAckAlarm(String entity, String user, boolean unAckInNe)
			throws java.rmi.RemoteException, AlarmOperationException {
		return unAckAlarm(entity, user, unAckInNe, "localhost");
	}

	public boolean clearAlarm(String entity, String user, boolean clearInNe,
			String remoteAddr) throws java.rmi.RemoteException,
			AlarmOperationException {
		// Privilege is checked before the alarm is looked up, so an unauthorized user gets an
		// AlarmOperationException with NO_PRIVIDGE even for an unknown entity.
		boolean succ = false;

		// check privilege first
		checkPriviledge(user, remoteAddr, FMConstant.OP_MCLEAR);

		AlarmAPI api = FMManager.getAlarmAPI();
		Alarm alarm = api.getAlarm(entity);
		// An unknown entity returns false without writing an operation log.
		if (alarm == null) {
			return false;
		}

		if (clearInNe == false) {
			succ = FaultOperation.clearAlarm(alarm, user);
		} else {
			// When clearing in the NE, the NE is cleared first and the local alarm only if that
			// reports true; an AlarmOperationException from clearNeAlarm propagates before any
			// local change.
			boolean flag = clearNeAlarm(alarm);
			if (flag) {
				succ = FaultOperation.clearAlarm(alarm, user);
			} else {
				succ = false;
			}
		}
		if (succ) {
			// The log detail is the NE name, entity type and entity instance joined by commas,
			// e.g. "ne1,port,3".
			String mes = alarm.getNeName() + "," + alarm.getEntityType() + ","
					+ alarm.getEntityInstance();
			writeOperationLog(user, remoteAddr, FMConstant.OP_MCLEAR, entity,
					mes);
		}
		return succ;
	}

	public boolean ackAlarm(String entity, String user, boolean ackInNe,
			String remoteAddr) throws java.rmi.RemoteException,
			AlarmOperationException {
		boolean succ = false;

		// check privilege first
		checkPriviledge(user, remoteAddr, FMConstant.OP_ACK);

		AlarmAPI api = FMManager.getAlarmAPI();
		Alarm alarm = api.getAlarm(entity);
		if (alarm == null) {
			return false;
		}

		if (ackInNe == false) {
			succ = FaultOperation.ackAlarm(alarm, user);
		} else {
			// Ack runs in the opposite order to clear: the local ack happens first and the NE ack
			// follows only after it succeeds. A local failure surfaces as an
			// AlarmOperationException from FaultOperation, not as false. The boolean from
			// ackNeAlarm is ignored, so succ reflects only the local ack, while an
			// AlarmOperationException from the NE still propagates after the local ack is done.
			succ = FaultOperation.ackAlarm(entity, user);
			if (succ) {
				this.ackNeAlarm(alarm);
			}
		}
		if (succ) {
			String mes = alarm.getNeName() + "," + alarm.getEntityType() + ","
					+ alarm.getEntityInstance();
			writeOperationLog(user, remoteAddr, FMConstant.OP_ACK, entity, mes);
		}
		return succ;
	}

	public boolean unAckAlarm(String entity, String user, boolean unAckInNe,
			String remoteAddr) throws java.rmi.RemoteException,
			AlarmOperationException {
		boolean succ = false;

		// check privilege first
		checkPriviledge(user, remoteAddr, FMConstant.OP_UNACK);

		AlarmAPI api = FMManager.getAlarmAPI();
		Alarm alarm = api.getAlarm(entity);
		if (alarm == null) {
			return false;
		}

		if (unAckInNe == false) {
			succ = FaultOperation.unAckAlarm(alarm, user);
		} else {
			// Same order as ack: the local unack runs first, the NE unack only afterwards, and the
			// NE call's boolean result does not affect succ.
			succ = FaultOperation.unAckAlarm(entity, user);
			if (succ) {
				this.unAckNeAlarm(alarm);
			}
		}

		if (succ) {
			String mes = alarm.getNeName() + "," + alarm.getEntityType() + ","
					+ alarm.getEntityInstance();
			writeOperationLog(user, remoteAddr, FMConstant.OP_UNACK, entity,
					mes);
		}
		return succ;
	}

	public boolean clearAlarm(Alarm alert, String user)
			throws RemoteException, AlarmOperationException {
		return clearAlarm(alert, user, FMUtil.clearNeAlarm);
	}

	public boolean clearAlarm(Alarm alert, String user, boolean clearInNe)
			throws RemoteException, AlarmOperationException {
		// Alarm-object overloads skip the lookup and pass an empty string as the address to both
		// the privilege check and the log entry.
		boolean succ = false;
		// check privilege first
		checkPriviledge(user, "", FMConstant.OP_MCLEAR);
		if (clearInNe == false) {
			succ = FaultOperation.clearAlarm(alert, user);
		} else {
			boolean flag = clearNeAlarm(alert);
			if (flag) {
				succ = FaultOperation.clearAlarm(alert, user);
			} else {
				succ = false;
			}
		}
		if (succ) {
			String mes = alert.getNeName() + "," + alert.getEntityType() + ","
					+ alert.getEntityInstance();
			writeOperationLog(user, "", FMConstant.OP_MCLEAR, alert.getEntity(),
					mes);
		}
		return succ;
	}

	public boolean ackAlarm(Alarm alert, String user, boolean ackInNe)
			throws RemoteException, AlarmOperationException {
		boolean succ = false;
		// check privilege first
		checkPriviledge(user, "", FMConstant.OP_ACK);
		if (ackInNe == false) {
			succ = FaultOperation.ackAlarm(alert, user);
		} else {
			// Both branches ack the alarm locally in the same way; the flag only decides whether
			// the NE ack follows.
			succ = FaultOperation.ackAlarm(alert, user);
			if (succ) {
				this.ackNeAlarm(alert);
			}
		}
		if (succ) {
			String mes = alert.getNeName() + "," + alert.getEntityType() + ","
					+ alert.getEntityInstance();
			writeOperationLog(user, "", FMConstant.OP_ACK, alert.getEntity(),
					mes);
		}
		return succ;
	}

	public boolean unAckAlarm(Alarm alert, String user, boolean unAckInNe)
			throws RemoteException, AlarmOperationException {
		boolean succ = false;
		checkPriviledge(user, "", FMConstant.OP_UNACK);
		if (unAckInNe == false) {
			succ = FaultOperation.unAckAlarm(alert, user);
		} else {
			succ = FaultOperation.unAckAlarm(alert, user);
			if (succ) {
				this.unAckNeAlarm(alert);
			}
		}
		if (succ) {
			String mes = alert.getNeName() + "," + alert.getEntityType() + ","
					+ alert.getEntityInstance();
			writeOperationLog(user, "", FMConstant.OP_UNACK, alert.getEntity(),
					mes);
		}
		return succ;
	}

	/**
	 * Returns true without contacting the NE when the alarm's seqNo is -1 or it has no NE id, so
	 * callers treat such alarms as already cleared in the NE. An AlarmOperationException from
	 * FMUtil is logged and rethrown; any other exception is logged and turned into false, which
	 * stops the caller's local clear or delete.
	 */
	public boolean clearNeAlarm(Alarm alert) throws AlarmOperationException {
		long seqNo = alert.getSeqNo();
		if (seqNo == -1) {
			return true;
		}
		String neId = alert.getNeId();
		NmsLog.error(sLogFile, "clear NE Alarm, ne=" + neId + "; seqN0= " + seqNo);

		if (neId != null && !neId.equals("")) {
			try {

				FMUtil.clearNeAlarm(neId, seqNo);
			} catch (AlarmOperationException ex) {
				NmsLog.error(sLogFile, "[AlarmOperationException]Clear Ne Alarm,:"
						+ NMSUtil.getExceptionString(ex));
				throw ex;

			} catch (Exception e) {
				NmsLog.error(sLogFile, "exception in clear alarm in NE:"
						+ NMSUtil.getExceptionString(e));
				return false;
			}
		}
		return true;
	}

	/**
	 * Follows the same rules as clearNeAlarm: true for seqNo -1 or a missing NE id, a rethrow on
	 * AlarmOperationException, and false on any other failure.
	 */
	public boolean ackNeAlarm(Alarm alert) throws AlarmOperationException {
		long seqNo = alert.getSeqNo();
		if (seqNo == -1) {
			return true;
		}
		String neId = alert.getNeId();
		NmsLog.error(sLogFile, "ack NE Alarm, ne=" + neId + "; seqN0= " + seqNo);

		if (neId != null && !neId.equals("")) {
			try {

				FMUtil.ackNeAlarm(neId, seqNo);
			} catch (AlarmOperationException ex) {
				NmsLog.error(sLogFile, "[AlarmOperationException]Ack Ne Alarm,:"
						+ NMSUtil.getExceptionString(ex));
				throw ex;

			} catch (Exception e) {
				NmsLog.error(sLogFile, "exception in ack alarm in NE:"
						+ NMSUtil.getExceptionString(e));
				return false;
			}
		}
		return true;
	}

	public boolean unAckNeAlarm(Alarm alert) throws AlarmOperationException {
		long seqNo = alert.getSeqNo();
		if (seqNo == -1) {
			return true;
		}
		String neId = alert.getNeId();
		NmsLog.error(sLogFile, "unAck NE Alarm, ne=" + neId + "; seqN0= " + seqNo);
		if (neId != null && !neId.equals("")) {
			try {

				FMUtil.unAckNeAlarm(neId, seqNo);
			} catch (AlarmOperationException ex) {
				NmsLog.error(sLogFile, "[AlarmOperationException]unAck Ne Alarm,:"
						+ NMSUtil.getExceptionString(ex));
				throw ex;

			} catch (Exception e) {
				NmsLog.error(sLogFile, "exception in unAck alarm in NE:"
						+ NMSUtil.getExceptionString(e));
				return false;
			}
		}
		return true;
	}

	public boolean deleteAlarm(String entity, String user)
			throws RemoteException, AlarmOperationException {
		return deleteAlarm(entity, user, FMUtil.clearNeAlarm);
	}

	public boolean deleteAlarm(String entity, String user, boolean clearInNe)
			throws RemoteException, AlarmOperationException {
		return deleteAlarm(entity, user, clearInNe, "localhost");
	}

	public boolean deleteAlarm(String entity, String user, boolean clearInNe,
			String remoteAddr) throws RemoteException,
			AlarmOperationException {
		boolean succ = false;
		// check privilege first
		checkPriviledge(user, remoteAddr, FMConstant.OP_DELALARM);
		if (clearInNe == false) {
			// Without NE clearing, the entity string goes straight to FaultOperation without first
			// checking that the alarm exists; a failure there shows up as false.
			succ = FaultOperation.deleteAlarm(entity, user);
		} else {
			AlarmAPI api = FMManager.getAlarmAPI();
			Alarm alert = null;
			// A lookup failure is only logged and is then treated like a missing alarm, returning
			// false.
			try {
				alert = api.getAlarm(entity);
			} catch (Exception exp) {
				NmsLog.error(sLogFile,
						"failed to clearAlarm, checkout alert error:"
								+ NMSUtil.getExceptionString(exp));
			}
			if (alert == null) {
				return false;
			}
			boolean flag = clearNeAlarm(alert);
			if (flag) {
				succ = FaultOperation.deleteAlarm(alert, user);
			} else {
				succ = false;
			}
		}
		if (succ) {
			// Delete log entries carry an empty detail message, unlike those for clear, ack and
			// unack.
			writeOperationLog(user, remoteAddr, FMConstant.OP_DELALARM,
					entity, "");
		}
		return succ;
	}

	public boolean deleteAlarm(Alarm alert, String user)
			throws RemoteException, AlarmOperationException {
		return deleteAlarm(alert, user, FMUtil.clearNeAlarm);
	}

	public boolean deleteAlarm(Alarm alert, String user, boolean clearInNe)
			throws RemoteException, AlarmOperationException {
		boolean succ = false;
		// check privilege first
		checkPriviledge(user, "", FMConstant.OP_DELALARM);
		if (clearInNe == false) {
			succ = FaultOperation.deleteAlarm(alert, user);
		} else {
			boolean flag = clearNeAlarm(alert);
			if (flag) {
				succ = FaultOperation.deleteAlarm(alert, user);
			} else {
				succ = false;
			}
		}
		if (succ) {
			writeOperationLog(user, "", FMConstant.OP_DELALARM, alert
					.getEntity(), "");
		}
		return succ;
	}

	/**
	 * Asks the security interface whether user may perform operation from IPAddr; a false answer
	 * becomes an AlarmOperationException with code NO_PRIVIDGE naming the user, address and
	 * operation.
	 */
	public void checkPriviledge(String user, String IPAddr, String operation)
			throws AlarmOperationException {
		Fault2SecurityInf inf = FMUtil.getFault2SecurityInf();
		String mes = "User:" + user + " IP:" + IPAddr + " Operation:"
				+ operation + " has no privilege.";
		if (!inf.checkPrivilege(user, IPAddr, operation)) {
			throw (new AlarmOperationException(AlarmOperationException.NO_PRIVIDGE, mes));
		}
	}

	public void writeOperationLog(String user, String operation, String entity,
			String message) {
		// Convenience form for callers without a remote address; it records "localhost".
		writeOperationLog(user, "localhost", operation, entity, message);
	}

	public void writeOperationLog(String user, String remoteAddr,
			String operation, String entity, String message) {
		Fault2LogInf inf = FMUtil.getFault2LogInf();

		inf.writeOperationLog(user, remoteAddr, operation, entity, message);
	}

	public boolean ackHistoryAlarm(String id, String user)
			throws RemoteException, AlarmOperationException {
		return ackHistoryAlarm(id, user, "localhost");
	}

	public boolean ackHistoryAlarm(String id, String user, String remoteAddr)
			throws RemoteException, AlarmOperationException {

		// Sits outside the try block, so a privilege refusal propagates instead of being turned
		// into false.
		checkPriviledge(user, remoteAddr, FMConstant.OP_ACK);
		try {
			// The history record is read before the ack so its entity can go into the log. Any
			// exception from these steps is logged and gives false. The ack time is the current
			// server time in milliseconds.
			HistoryAlarm history = FMManager.alarmapi.getHistoryAlarm(id);
			FMManager.alarmapi.ackHistoryAlarm(id,
					System.currentTimeMillis(), user);

			// The operation object reads e.g. "id:42, entity:<entity>".
			String opObj = "id:" + id + ", entity:" + history.getEntity();
			writeOperationLog(user, remoteAddr, FMConstant.OP_ACK, opObj, "");
			return true;
		} catch (Exception ex) {
			NmsLog.error(sLogFile, NMSUtil.getExceptionString(ex));
			return false;
		}
	}

	/**
	 * Delegates the key lookup to FMUtil.getString.
	 */
	public String getString(String key) {
		return FMUtil.getString(key);
	}
}
