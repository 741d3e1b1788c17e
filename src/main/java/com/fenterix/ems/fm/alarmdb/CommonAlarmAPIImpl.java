/*
 * Singleton facade over the relational store of active alarms and the history alarm store,
 * obtained through getInstance because the constructor is private. Reads and simple writes are
 * forwarded to RelationalAlarm or RelationalHistoryAlarm. Ack, unack and clear change fields on
 * the Alarm, persist it, and then post an UpdateEvent to the shared UpdateManager while flagging
 * AlarmCountMgr that data changed. Bulk clear and delete do not write the store directly: they
 * mark each alarm with severity 5 and resubmit it through FaultMgrStub.addDirectAlarm. Most
 * methods log failures to sLogFile and return a default, while the ack and unack paths throw
 * AlarmOperationException.
 */
package com.fenterix.ems.fm.alarmdb;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.FaultMgrStub;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.fe.UpdateEvent;
import com.fenterix.ems.fm.fe.UpdateManager;
import com.fenterix.ems.fm.relational.RelationalAlarm;
import com.fenterix.ems.fm.relational.RelationalHistoryAlarm;

import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class CommonAlarmAPIImpl implements CommonAlarmAPI {

	/**
	 * Relative path of the log file that every NmsLog call in this class writes to.
	 */
	String sLogFile = "logs/CommonAlarmAPIImpl.txt";

	/**
	 * Backend for active alarms. It serves lookups, temp and batch inserts, ack/clear persistence
	 * and the id sequence read through the static RelationalAlarm.getNextId.
	 */
	RelationalAlarm alarmapi = null;

	/**
	 * Backend for history alarms, used by createHistoryAlarm and the history query, ack, update
	 * and delete methods.
	 */
	RelationalHistoryAlarm historyAlarmApi = null;

	UpdateManager updateManager = null;

	AlarmCountMgr countMgr = null;

	/**
	 * Shared instance returned by getInstance. It is created lazily on the first call and reused
	 * afterwards.
	 */
	public static CommonAlarmAPIImpl dbAlarmApi = null;

	/**
	 * Builds the instance on the first call only. Later calls return the same object, so all
	 * callers share one set of backends, one UpdateManager and one AlarmCountMgr.
	 */
	public static CommonAlarmAPIImpl getInstance() {
		if (dbAlarmApi == null) {
			dbAlarmApi = new CommonAlarmAPIImpl();
		}
		return dbAlarmApi;
	}

	/**
	 * Takes new RelationalAlarm and RelationalHistoryAlarm instances and the singleton
	 * UpdateManager and AlarmCountMgr. The event helpers below depend on these, so every field
	 * must be set before any method runs.
	 */
	private CommonAlarmAPIImpl() {
		alarmapi = RelationalAlarm.createNewInstance();
		historyAlarmApi = RelationalHistoryAlarm.createNewInstance();
		updateManager = UpdateManager.getInstance();
		countMgr = AlarmCountMgr.getInstance();
		NmsLog.debug(sLogFile, "CommonAlarmAPIImpl() ," + "new Instance(), "
				+ "create udpate manager");
		dbAlarmApi = this;
	}

	// check if one alarm exists in DB before update or add this alarm.
	@Override
	public boolean isAlarmExists(String entity) {
		// Any backend exception is logged and reported as false, so callers cannot tell a missing
		// alarm from a failed query.
		try {
			return alarmapi.isAlarmExists(entity);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "isAlarmExists(), exp:"
					+ NMSUtil.getExceptionString(e));
		}
		return false;
	}

	@Override
	public void updateAlarm(Alarm alarm) throws Exception {
		NmsLog.error(sLogFile, "updateAlarm(), single update:"
				+ alarm.getProperties() + " , calling thread:"
				+ Thread.currentThread().getName());

		// Does not touch alarmapi here; the alarm is handed to FaultMgrStub.addDirectAlarm, the
		// same route addAlarm and the bulk clear methods use. Failures are logged and swallowed
		// despite the throws clause.
		try {
			FaultMgrStub.addDirectAlarm(alarm);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "updateAlarm(), exp:"
					+ NMSUtil.getExceptionString(e));
		}
	}

	@Override
	public void pureUpdateAlarm(Alarm alarm) throws Exception {
		// Writes the alarm to the store without posting any UpdateEvent; exceptions are logged and
		// not rethrown.
		try {
			alarmapi.updateAlarm(alarm);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "pureUpdateAlarm(), exp:"
					+ NMSUtil.getExceptionString(e));
		}
	}

	/**
	 * Persists ack state only, with no event. Unlike the other pure methods it rethrows, so
	 * ackAlarm and unAckAlarm can turn a store failure into AlarmOperationException code 3.
	 */
	public void pureAckAlarm(Alarm alarm) throws Exception {
		try {
			alarmapi.ackAlarm(alarm);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "pureAckAlarm(), exp:"
					+ NMSUtil.getExceptionString(e));
			throw e;
		}
	}

	/**
	 * Persists the cleared alarm and swallows any exception, so clearAlarm goes on to post its
	 * CLEAR event and history record even if this write failed.
	 */
	public void pureClearAlarm(Alarm alarm) throws Exception {
		try {
			alarmapi.clearAlarm(alarm);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "pureClearAlarm(), exp:"
					+ NMSUtil.getExceptionString(e));
		}
	}

	@Override
	public void addAlarm(Alarm alarm) {
		// Routes through FaultMgrStub rather than alarmapi, so this method itself neither writes
		// the store nor posts an event.
		try {
			NmsLog.error(sLogFile, "addAlarm(), single update:"
					+ alarm.getProperties() + " , calling thread:"
					+ Thread.currentThread().getName());
			FaultMgrStub.addDirectAlarm(alarm);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "addAlarm(), exp:"
					+ NMSUtil.getExceptionString(e));
		}
	}

	@Override
	public void addTempAlarm(Alarm alarm) {
		try {
			// Forwards to alarmapi.addTempAlarm with no event, logging any failure.
			alarmapi.addTempAlarm(alarm);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "addTempAlarm(), exp:"
					+ NMSUtil.getExceptionString(e));
		}
	}

	@Override
	public void addBatchAlarm(Vector alarms) {
		try {
			// Batch insert into the store with no UpdateEvent and no change flag; failures are
			// logged only.
			alarmapi.addBatchAlarm(alarms);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "addBatchAlarm(), exp:"
					+ NMSUtil.getExceptionString(e));
		}
	}

	@Override
	public void addPureBatchAlarms(Hashtable alarms) {
		try {
			// Forwards the Hashtable to alarmapi.addPureBatchAlarms without posting events;
			// failures are logged only.
			alarmapi.addPureBatchAlarms(alarms);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "addPureBatchAlarms(), exp:"
					+ NMSUtil.getExceptionString(e));
		}
	}

	@Override
	public void addDirectAlarm(Alarm alarm) {
		// Stores the alarm, then posts an ADD event. If alarmapi.addAlarm throws, the event is
		// skipped because both calls share one try.
		try {
			NmsLog.debug(sLogFile, "addDirectAlarm(), single update:"
					+ alarm.getProperties() + " , calling thread:"
					+ Thread.currentThread().getName());
			alarmapi.addAlarm(alarm);
			addNewEvent(alarm);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "addDirectAlarm(), exp:"
					+ NMSUtil.getExceptionString(e));
		}
	}

	@Override
	public Alarm getAlarm(String entity) {
		try {
			// The store returns a Vector for an entity. Only the first element is used; an empty
			// or null Vector, or an exception, yields null.
			Vector alarms = alarmapi.getAlarm(entity);
			if (alarms != null && alarms.size() > 0) {
				return (Alarm) alarms.elementAt(0);
			}
		} catch (Exception e) {
			NmsLog.error(sLogFile, "getAlarm(), exp:"
					+ NMSUtil.getExceptionString(e));
		}
		return null;
	}

	@Override
	public Vector getNeAlarm(String neId) {
		// Starts from an empty Vector so a failed query returns empty rather than null. A
		// successful query returns whatever alarmapi gives, which may differ.
		Vector v = new Vector();
		try {
			v = alarmapi.getNeAlarm(neId);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "getAlarm(), neId=" + neId + ", exp:"
					+ NMSUtil.getExceptionString(e));
		}
		return v;
	}

	@Override
	public Vector getSourceAlarm(String source) {
		// Same empty-on-failure pattern as getNeAlarm, keyed by source.
		Vector v = new Vector();
		try {
			v = alarmapi.getSourceAlarm(source);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "getSourceAlarm(), source =" + source
					+ ", exp:" + NMSUtil.getExceptionString(e));
		}
		return v;
	}

	@Override
	public Vector getNeHistoryAlarm(String neId) {
		// Same empty-on-failure pattern, reading from the history backend.
		Vector v = new Vector();
		try {
			v = historyAlarmApi.getNeHistoryAlarm(neId);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "getNeHistoryAlarm(), neId=" + neId
					+ ", exp:" + NMSUtil.getExceptionString(e));
		}
		return v;
	}

	@Override
	public Vector getAllAlarms() {
		// Times the full load and logs the elapsed milliseconds, e.g. t1=1000 and t2=1350 logs
		// 350. On an exception the method returns null rather than an empty Vector.
		long t1 = System.currentTimeMillis();
		try {
			Vector alarms = alarmapi.getAllAlarms();
			long t2 = System.currentTimeMillis();
			NmsLog.error(sLogFile, "time used ing getAllAlarm :" + (t2 - t1));
			return alarms;
		} catch (Exception e) {
			NmsLog.error(sLogFile, "getAllAlarms(), exp:"
					+ NMSUtil.getExceptionString(e));
		}
		return null;
	}

	@Override
	public void ackAlarm(Alarm alarm, String user)
			throws AlarmOperationException {
		try {
			NmsLog.debug(sLogFile, "AckAlarm(): entity=" + alarm.getEntity()
					+ "; user=" + user);
			// Ack time -1 is what unAckAlarm writes for an unacknowledged alarm, and 0 is also
			// accepted here as not yet acknowledged.
			long t = alarm.getAckTime();
			
			// Any ack time other than -1 or 0 counts as already acknowledged. The exception is
			// caught by this method's own catch, logged and rethrown.
			if ((t != -1) && (t != 0)){
				throw new AlarmOperationException(5,
                          "alarm already ACKed by other user.");
            }

			// Stamps the current time and the user, and assigns a fresh id from the shared
			// sequence before persisting. The ACK event therefore carries the new values.
			alarm.setAckTime(System.currentTimeMillis());
			alarm.setAckUser(user);
			alarm.setId(RelationalAlarm.getNextId());

			// pureAckAlarm rethrows, so a store failure skips addAckEvent and lands in the catch
			// below.
			pureAckAlarm(alarm);
			addAckEvent(alarm);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "AckAlarm(): Exception[],"
					+ NMSUtil.getExceptionString(e));
			// An AlarmOperationException, such as the already-ACKed code 5, passes through
			// unchanged. Any other exception becomes code 3 "DB operation failed."
			if (e instanceof AlarmOperationException)
				throw (AlarmOperationException) e;
			throw new AlarmOperationException(
					3,
					"DB operation failed.");
		}
	}

	@Override
	public void ackAlarm(String entity, String user)
			throws AlarmOperationException {
		try {
			// Looks the alarm up by entity, then delegates to ackAlarm(Alarm, String).
			Alarm alarm = this.getAlarm(entity);
			if (alarm == null) {
				NmsLog
						.error(sLogFile,
								"AckAlarm(): Exception[], given alarm "
										+ "entity does not exists: " + entity);
				throw new AlarmOperationException(
						5,
						"given alarm " + "entity does not exists.");
			}
			this.ackAlarm(alarm, user);
		} catch (Exception e) {
			// Every exception is rethrown as code 5 with an empty message, including the more
			// specific code 3 or already-ACKed exceptions from the inner call. Callers of this
			// overload lose the original message.
			NmsLog.error(sLogFile, "ackAlarm(), Exception:"
					+ NMSUtil.getExceptionString(e));
			throw new AlarmOperationException(
					5, "");
		}
	}

	@Override
	public void unAckAlarm(Alarm alarm, String user)
			throws AlarmOperationException {

		// Only -1 counts as unacknowledged here, while ackAlarm also treats 0 that way. An alarm
		// with ack time 0 therefore passes this check.
		if (alarm.getAckTime() == -1)
			throw new AlarmOperationException(
					5,
					"Alarm isn't ACKed yet.");

		String olduser = alarm.getAckUser();
		// A different user may unack only when FMUtil reports them as a super user. A null or
		// empty stored ack user lets anyone unack.
		if (olduser != null && !olduser.equals("") && !olduser.equals(user)) {
			NmsLog.error(sLogFile, "unAckAlarm(), can't unack. the old user "
					+ "does not equal new user. Old=" + olduser + "; new="
					+ user);
			boolean isSuperUser = FMUtil.getFault2SecurityInf().isSuperUser(
					user);
			if (!isSuperUser)
				throw new AlarmOperationException(
						5,
						"Only the ACK user can UNACK this alarm.");
			else
				NmsLog.debug(sLogFile, "it is supper user, it can still "
						+ "unack alarm");
		}

		try {
			// Resets ack time to -1 and the user to null before persisting, so the stored row
			// shows no ack. Each unack also consumes a new id from the sequence.
			alarm.setAckTime(-1);
			alarm.setAckUser(null);
			alarm.setId(RelationalAlarm.getNextId());

			pureAckAlarm(alarm);
			// The requesting user is set on the alarm after persisting, so the UNACK event reports
			// who unacknowledged it while the stored ack user stays null.
			alarm.setAckUser(user);
			addUnAckEvent(alarm);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "unAckAlarm(), Exception:"
					+ NMSUtil.getExceptionString(e));
			throw new AlarmOperationException(
					3,
					"DB operation failed.");
		}

	}

	@Override
	public void unAckAlarm(String entity, String user)
			throws AlarmOperationException {
		try {
			// Looks the alarm up by entity and delegates. As with ackAlarm(String, String), every
			// failure is rethrown as code 5 with an empty message.
			Alarm alarm = this.getAlarm(entity);
			if (alarm == null) {
				NmsLog.error(sLogFile, "unAckAlarm(): Exception[], given "
						+ "alarm entity does not exists: " + entity);
				throw new AlarmOperationException(
						5,
						"Can't find this alarm with given entity.");
			}
			this.unAckAlarm(alarm, user);

		} catch (Exception e) {
			NmsLog.error(sLogFile, "unAckAlarm(), Exception:"
					+ NMSUtil.getExceptionString(e));
			throw new AlarmOperationException(
					5, "");
		}
	}

	@Override
	public void clearAlarm(Alarm alarm, String user) {

		// The code treats severity 5 as cleared, so an already cleared alarm returns early without
		// events or history.
		int oldSeverity = alarm.getSeverity();
		if (oldSeverity == 5) {
			NmsLog
					.error(sLogFile,
							"clearAlarm(), does not need "
									+ "to clear, given alarm has been "
									+ "clear. entity=" + alarm.getEntity());
			return;
		}

		try {
			// The previous severity keeps the old value, e.g. 2 before the clear and 5 after. A
			// new id is also assigned before persisting.
			alarm.setSeverity(5);
			alarm.setPreviousSeverity(oldSeverity);
			alarm.setId(RelationalAlarm.getNextId());
			// Persist, post the CLEAR event, then write history. The history record is built from
			// the alarm after its severity and id were changed above, and no exception reaches the
			// caller.
			pureClearAlarm(alarm);
			addClearEvent(alarm);
			createHistoryAlarm(alarm, user);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "clearAlarm(), Exception:"
					+ NMSUtil.getExceptionString(e));
		}
	}

	@Override
	public void clearAlarm(String entity, String user) {
		try {
			// A missing entity is logged and ignored. Unlike ack and unack, no exception reaches
			// the caller.
			Alarm alarm = this.getAlarm(entity);
			if (alarm == null) {
				NmsLog.error(sLogFile, "clearAlarm(), exception, given "
						+ "alarm does not exists, entity=" + entity);
				return;
			}
			this.clearAlarm(alarm, user);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "clearAlarm(), entity=" + entity + ","
					+ "user=" + user + ", exp:"
					+ NMSUtil.getExceptionString(e));
		}
	}

	@Override
	public void clearNeAlarm(String neId, String user) {
		NmsLog.error(sLogFile, "clearNeAlarm(), neId=" + neId + ";  "
				+ "user=" + user + ", calling thread :"
				+ Thread.currentThread().getName());
		try {
			// A null result would fail on size() and be caught by the outer catch. Each alarm has
			// its own try, so one failed resubmission does not stop the loop.
			Vector neAlarms = alarmapi.getNeAlarm(neId);
			for (int i = 0; i < neAlarms.size(); i++) {
				Alarm alarm = (Alarm) neAlarms.elementAt(i);
				int oldSeverity = alarm.getSeverity();
				if (oldSeverity == 5) {
					NmsLog.debug(sLogFile, "clearNeAlarm(), does not need "
							+ "to clear, given alarm has been clear. entity="
							+ alarm.getEntity());
				} else {
					try {
						alarm.setPreviousSeverity(oldSeverity);
						alarm.setSeverity(5);
						// Sets the create time to now and resubmits through FaultMgrStub. This
						// path, unlike clearAlarm, does not call pureClearAlarm or
						// createHistoryAlarm here.
						alarm.setCreateTime(System.currentTimeMillis());

						FaultMgrStub.addDirectAlarm(alarm);
					} catch (Exception e) {
						NmsLog.error(sLogFile, "clearAlarm(), Exception:"
								+ NMSUtil.getExceptionString(e));
					}
				}
			}

		} catch (Exception e) {
			NmsLog.error(sLogFile, "clearNEAlarm(), exception: "
					+ NMSUtil.getExceptionString(e));
		}
	}

	@Override
	public void clearTempNeAlarm(String neId, String user) {
		NmsLog.debug(sLogFile, "clearTempNeAlarm(), neId=" + neId + ";  "
				+ "user=" + user);
		try {
			// Delegates the temp alarm clear wholly to the store, with no event or change flag.
			alarmapi.clearTempNeAlarm(neId);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "clearNEAlarm(), exception: "
					+ NMSUtil.getExceptionString(e));
		}
	}

	@Override
	public void deleteAlarm(String entity, String user) {
		try {
			// Resolves the entity to the stored alarm and delegates. A missing alarm is logged and
			// ignored.
			Alarm alarm = this.getAlarm(entity);
			if (alarm == null) {
				NmsLog.error(sLogFile, "deleteAlarm(), exception, given "
						+ "alarm does not exists, entity=" + entity);
				return;
			}
			this.deleteAlarm(alarm, user);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "deleteAlarm(), Exception:"
					+ NMSUtil.getExceptionString(e));
		}
	}

	@Override
	public void deleteAlarm(Alarm alarm, String user) {

		try {
			// There is no already-cleared check here. An alarm whose severity is already 5 is
			// resubmitted with previous severity 5.
			alarm.setPreviousSeverity(alarm.getSeverity());
			alarm.setSeverity(5);
			alarm.setCreateTime(System.currentTimeMillis());

			FaultMgrStub.addDirectAlarm(alarm);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "deleteAlarm(), Exception:"
					+ NMSUtil.getExceptionString(e));
		}
	}

	@Override
	public void deleteNeAlarm(String neId, String user) {
		NmsLog.error(sLogFile, "deleteNeAlarm(), neId=" + neId + ";  " + "user="
				+ user + ", calling thread:"
				+ Thread.currentThread().getName());
		try {
			// Same loop as clearNeAlarm: alarms already at severity 5 are skipped, and the rest
			// are marked 5, time-stamped and resubmitted one by one.
			Vector neAlarms = alarmapi.getNeAlarm(neId);
			for (int i = 0; i < neAlarms.size(); i++) {
				Alarm alarm = (Alarm) neAlarms.elementAt(i);
				int oldSeverity = alarm.getSeverity();
				if (oldSeverity == 5) {
					NmsLog.debug(sLogFile, "clearNeAlarm(), does not need "
							+ "to clear, given alarm has been clear. entity="
							+ alarm.getEntity());
				} else {
					try {
						alarm.setSeverity(5);
						alarm.setPreviousSeverity(oldSeverity);
						alarm.setCreateTime(System.currentTimeMillis());
						FaultMgrStub.addDirectAlarm(alarm);
					} catch (Exception e) {
						NmsLog.error(sLogFile, "clearAlarm(), Exception:"
								+ NMSUtil.getExceptionString(e));
					}
				}
			}
		} catch (Exception e) {
			NmsLog.error(sLogFile, "clearNEAlarm(), exception: "
					+ NMSUtil.getExceptionString(e));
		}
	}
	
	/**
	 * Clears the alarms of the given NE that carry a sequence number.
	 * @param neId
	 * @param user
	 */
	public void deleteOLTAlarm(String neId, String user) {
		NmsLog.error(sLogFile, "deleteOLTAlarm(), neId=" + neId + ";  " + "user="
				+ user + ", calling thread:"
				+ Thread.currentThread().getName());
		try {
			Vector neAlarms = alarmapi.getNeAlarm(neId);
			for (int i = 0; i < neAlarms.size(); i++) {
				Alarm alarm = (Alarm) neAlarms.elementAt(i);
				// Only alarms whose sequence number is not -1 are considered; those at -1 are left
				// untouched even when active.
				int seqno = alarm.getSeqNo();
				if(seqno != -1){
					int oldSeverity = alarm.getSeverity();
					if (oldSeverity == 5) {
						NmsLog.debug(sLogFile, "deleteOLTAlarm(), does not need "
								+ "to clear, given alarm has been clear. entity="
								+ alarm.getEntity());
					} else {
						try {
							alarm.setSeverity(5);
							alarm.setPreviousSeverity(oldSeverity);
							alarm.setCreateTime(System.currentTimeMillis());
							FaultMgrStub.addDirectAlarm(alarm);
						} catch (Exception e) {
							NmsLog.error(sLogFile, "clearAlarm(), Exception:"
									+ NMSUtil.getExceptionString(e));
						}
					}
				}
			}
		} catch (Exception e) {
			NmsLog.error(sLogFile, "deleteOLTAlarm(), exception: "
					+ NMSUtil.getExceptionString(e));
		}
	}
	
	/**
	 * Clears the alarms of the given source.
	 * @param source
	 * @param user
	 */
	@Override
	public void deleteSourceAlarm(String source, String user) {
		NmsLog.error(sLogFile, "deleteSourceAlarm(), source=" + source + ";  " + "user="
				+ user + ", calling thread:"
				+ Thread.currentThread().getName());
		try {
			// Same skip-or-resubmit loop as deleteNeAlarm, but selecting alarms by source through
			// getSourceAlarm.
			Vector neAlarms = alarmapi.getSourceAlarm(source);
			for (int i = 0; i < neAlarms.size(); i++) {
				Alarm alarm = (Alarm) neAlarms.elementAt(i);
				int oldSeverity = alarm.getSeverity();
				if (oldSeverity == 5) {
					NmsLog.debug(sLogFile, "deleteSourceAlarm(), does not need "
							+ "to clear, given alarm has been clear. entity="
							+ alarm.getEntity());
				} else {
					try {
						alarm.setSeverity(5);
						alarm.setPreviousSeverity(oldSeverity);
						alarm.setCreateTime(System.currentTimeMillis());
						FaultMgrStub.addDirectAlarm(alarm);
					} catch (Exception e) {
						NmsLog.error(sLogFile, "deleteSourceAlarm(), Exception:"
								+ NMSUtil.getExceptionString(e));
					}
				}
			}
		} catch (Exception e) {
			NmsLog.error(sLogFile, "deleteSourceAlarm(), exception: "
					+ NMSUtil.getExceptionString(e));
		}
	}

	@Override
	public void clearSourceAlarm(String source, String user) {
		NmsLog.error(sLogFile, "clearSourceAlarm(), source=" + source
				+ ";  user=" + user + ",  calling thread:"
				+ Thread.currentThread().getName());
		try {
			// Same loop as deleteSourceAlarm: alarms at severity 5 are logged and skipped, others
			// are marked cleared and resubmitted.
			Vector neAlarms = alarmapi.getSourceAlarm(source);
			for (int i = 0; i < neAlarms.size(); i++) {
				Alarm alarm = (Alarm) neAlarms.elementAt(i);
				int oldSeverity = alarm.getSeverity();
				if (oldSeverity == 5) {
					NmsLog.debug(sLogFile, "clearSourceAlarm(), does not need "
							+ "to clear, given alarm has been clear. entity="
							+ alarm.getEntity());
				} else {
					try {
						alarm.setSeverity(5);
						alarm.setPreviousSeverity(oldSeverity);
						alarm.setCreateTime(System.currentTimeMillis());
						FaultMgrStub.addDirectAlarm(alarm);
					} catch (Exception e) {
						NmsLog.error(sLogFile, "clearSourceAlarm(), Exception:"
								+ NMSUtil.getExceptionString(e));
					}
				}
			}
		} catch (Exception e) {
			NmsLog.error(sLogFile, "clearSourceAlarm(), exception: "
					+ NMSUtil.getExceptionString(e));
		}
	}

	@Override
	public void addNewEvent(Alarm alarm) {
		// Each add, clear, delete, ack, unack and update pair works the same way. The generate
		// method builds an UpdateEvent keyed by the alarm entity, and the UpdateEvent overload
		// queues it on updateManager and sets countMgr's data-changed flag.
		UpdateEvent evt = this.generateAddEvent(alarm);
		addNewEvent(evt);
	}

	@Override
	public UpdateEvent generateAddEvent(Alarm alarm) {
		UpdateEvent evt = new UpdateEvent(alarm.getEntity());
		evt.setType(UpdateEvent.ADD);
		evt.setProperties(alarm.getProperties());
		return evt;
	}

	@Override
	public void addNewEvent(UpdateEvent evt) {
		NmsLog.debug(sLogFile, "Add UpdateEvent, type=Add, " + evt.getKey());
		updateManager.add(evt);
		countMgr.setDataChanged(true);
	}

	public void addClearEvent(Alarm alarm) {
		UpdateEvent evt = this.generateClearEvent(alarm);
		addClearEvent(evt);
	}

	public UpdateEvent generateClearEvent(Alarm alarm) {
		UpdateEvent evt = new UpdateEvent(alarm.getEntity());
		evt.setType(UpdateEvent.CLEAR);
		// clearTime and clearMode are set on the Properties object returned by getProperties
		// before it is attached to the event. clearMode is always "0" here, matching
		// createHistoryAlarm's clear mode.
		Properties prop = alarm.getProperties();
		prop.setProperty("clearTime", System
				.currentTimeMillis()
				+ "");
		// clear mode defaults to 0
		prop.setProperty("clearMode", "0");
		evt.setProperties(prop);
		return evt;
	}

	public void addClearEvent(UpdateEvent evt) {
		NmsLog.debug(sLogFile, "add UpdateEvent, type=ClEAR." + evt.getKey());
		updateManager.add(evt);
		countMgr.setDataChanged(true);
	}

	@Override
	public void addDeleteEvent(Alarm alarm) {
		UpdateEvent evt = this.generateDeleteEvent(alarm);
		addDeleteEvent(evt);
	}

	@Override
	public UpdateEvent generateDeleteEvent(Alarm alarm) {
		// A delete event carries type CLEAR but, unlike generateClearEvent, adds no clearTime or
		// clearMode properties.
		UpdateEvent evt = new UpdateEvent(alarm.getEntity());
		// treat 'delete' process as 'clear'
		evt.setType(UpdateEvent.CLEAR);
		evt.setProperties(alarm.getProperties());
		return evt;
	}

	@Override
	public void addDeleteEvent(UpdateEvent evt) {
		NmsLog.debug(sLogFile, "add UpdateEvent , type=ClEAR, " + evt.getKey());
		updateManager.add(evt);
		countMgr.setDataChanged(true);
	}

	@Override
	public void addAckEvent(Alarm alarm) {
		UpdateEvent evt = this.generateAckEvent(alarm);
		addAckEvent(evt);
	}

	@Override
	public UpdateEvent generateAckEvent(Alarm alarm) {
		UpdateEvent evt = new UpdateEvent(alarm.getEntity());
		evt.setType(UpdateEvent.ACK);
		evt.setProperties(alarm.getProperties());
		return evt;
	}

	@Override
	public void addAckEvent(UpdateEvent evt) {
		NmsLog.debug(sLogFile, "add UpdateEvent, type=ACK." + evt.getKey());
		updateManager.add(evt);
		countMgr.setDataChanged(true);
	}

	@Override
	public void addUnAckEvent(Alarm alarm) {
		UpdateEvent evt = this.generateUnAckEvent(alarm);
		addUnAckEvent(evt);
	}

	@Override
	public UpdateEvent generateUnAckEvent(Alarm alarm) {
		UpdateEvent evt = new UpdateEvent(alarm.getEntity());
		evt.setType(UpdateEvent.UNACK);
		evt.setProperties(alarm.getProperties());
		return evt;
	}

	@Override
	public void addUnAckEvent(UpdateEvent evt) {
		NmsLog.debug(sLogFile, "add UpdateEvent, type=UnACK. " + evt.getKey());
		updateManager.add(evt);
		countMgr.setDataChanged(true);
	}

	@Override
	public void addUpdateEvent(Alarm alarm) {
		// The data-changed flag is set by addUpdateEvent(UpdateEvent) and again here. Repeating it
		// leaves the same true value.
		UpdateEvent evt = this.generateUpdateEvent(alarm);
		addUpdateEvent(evt);
		countMgr.setDataChanged(true);
	}

	@Override
	public void addUpdateEvent(UpdateEvent evt) {
		NmsLog.debug(sLogFile, "add UpdateVent, type=Update, " + evt.getKey());
		updateManager.add(evt);
		countMgr.setDataChanged(true);
	}

	@Override
	public UpdateEvent generateUpdateEvent(Alarm alarm) {
		UpdateEvent evt = new UpdateEvent(alarm.getEntity());
		evt.setType(UpdateEvent.UPDATE);
		evt.setProperties(alarm.getProperties());
		return evt;
	}

	@Override
	public void createHistoryAlarm(Alarm alarm, String user) {
		// The history record gets its own id from the same sequence as active alarms, the current
		// time as clear time, clear mode 0 and the clearing user. A failed insert is only logged,
		// through addHistoryAlarm.
		HistoryAlarm history = new HistoryAlarm(alarm);
		history.setId(RelationalAlarm.getNextId());
		history.setClearTime(System.currentTimeMillis());
		history.setClearMode(0);
		history.setClearUser(user);
		this.addHistoryAlarm(history);
	}

	@Override
	public boolean addHistoryAlarm(HistoryAlarm history) {
		try {
			// Returns true only if the backend call completes without an exception.
			historyAlarmApi.addHistoryAlarm(history);
			return true;
		} catch (Exception e) {
			NmsLog.error(sLogFile, "Error adding history alarm:"
					+ NMSUtil.getExceptionString(e));
			return false;
		}
	}

	@Override
	public HistoryAlarm getHistoryAlarm(String id) {
		try {
			Vector vector = null;
			// Only the first record matching the id is returned. Null is returned when there is no
			// match or the query fails.
			vector = historyAlarmApi.getHistoryAlarm(id);
			if (vector == null || vector.size() == 0)
				return null;
			return (HistoryAlarm) vector.elementAt(0);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "getHistoryAlarm(),exp:"
					+ NMSUtil.getExceptionString(e));
			return null;
		}
	}

	@Override
	public Vector getAlarmHistory(String entity) {
		try {
			Vector vector = null;
			// The Vector is passed through as the backend returns it. Failure yields null rather
			// than an empty Vector.
			vector = historyAlarmApi.getAlarmHistory(entity);
			return vector;
		} catch (Exception e) {
			NmsLog.error(sLogFile, "getAlarmHistory(),Exp:"
					+ NMSUtil.getExceptionString(e));
			return null;
		}
	}

	@Override
	public boolean deleteHistoryAlarm(String id) {
		try {
			// The id is passed as a String. Success means only that no exception was thrown.
			historyAlarmApi.deleteHistoryAlarm(id);
			return true;
		} catch (Exception e) {
			NmsLog.error(sLogFile, "Error adding history alarm:"
					+ NMSUtil.getExceptionString(e));
			return false;
		}
	}

	@Override
	public boolean deleteHistoryAlarm(HistoryAlarm history) {
		// Converts the numeric id to text by concatenation, e.g. id 42 becomes "42", and reuses
		// the String overload.
		String id = history.getId()+"";
		return this.deleteHistoryAlarm(id);
	}

	@Override
	public boolean ackHistoryAlarm(HistoryAlarm history, long ackTime,
			String ackUser) {
		// Same conversion as deleteHistoryAlarm. The supplied ack time and user go to the backend
		// unchanged, with no already-acked check.
		String id = history.getId() + "";
		try {
			historyAlarmApi.ackHistoryAlarm(id, ackTime, ackUser);
			return true;
		} catch (Exception e) {
			NmsLog.error(sLogFile, "Error ack history alarm:"
					+ NMSUtil.getExceptionString(e));
			return false;
		}
	}

	@Override
	public boolean ackHistoryAlarm(String id, long ackTime, String ackUser) {
		try {
			// String-id form of the history ack. It returns false on any backend exception.
			historyAlarmApi.ackHistoryAlarm(id, ackTime, ackUser);
			return true;
		} catch (Exception e) {
			NmsLog.error(sLogFile, "Error ack history alarm:"
					+ NMSUtil.getExceptionString(e));
			return false;
		}
	}
	
	@Override
	public boolean updateHistoryAlarm(HistoryAlarm alarm){
		try{
			// Forwards the whole HistoryAlarm to the backend and reports success as true and any
			// exception as false.
			historyAlarmApi.updateHistoryAlarm(alarm);
			return true;
		}catch(Exception e){
			NmsLog.error(sLogFile, "updateHistoryAlarm(),Exp:"+
					NMSUtil.getExceptionString(e));
			return false;
		}
	}
}
