/*
 * Runs one background thread that drains a queue of MIT events and writes each change into the
 * database. Producers call addMITEvent, which appends to a Vector; run polls that Vector every 10
 * ms and hands the oldest event to processEvent. processEvent accepts only event type 1100 and
 * routes op types 1101–1105 to dealEvent, and op 1109 runs a list of events inside one
 * transaction. dealEvent writes MOs through the persistence API and writes relation rows with
 * direct SQL. The constructor starts the thread, so calling getInstance is enough to begin
 * consuming events.
 */
package com.fenterix.nms.lite.mit;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.mit.cache.MITCache;
import com.fenterix.nms.lite.momodel.MOException;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.momodel.NamedRelation;
import com.fenterix.nms.lite.persistence.MoPersistenceAPI;
import com.fenterix.nms.lite.persistence.MoPersistenceAPIImpl;
import com.fenterix.nms.lite.persistence.MoSyntaxException;
import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Thread which process the MIT event: 接收MIT事件，并通过persistence API同步到数据库
 */
public class MITManager extends Thread {

	/**
	 * Lazily created singleton; getInstance is synchronized, so only one manager, and one consumer
	 * thread, is ever created.
	 */
	private static MITManager inst = null;

	/**
	 * Used only by op 1102, to look up the current MO for a DN before updating it.
	 */
	private MITIntf mit = null;

	private MoPersistenceAPI persistence = null;

	private ULogger log;

	public synchronized static MITManager getInstance() {
		if (inst == null) {
			inst = new MITManager();
		}
		return inst;
	}

	private MITManager() {
		super("MITManager");
		log = ULoggerUtil.getLogger("MIT");

		log.info("[MITManager] Initialize MITManager...");
		mit = MITImpl.getInstance();
		persistence = MoPersistenceAPIImpl.getInstance();
		log.info("[MITManager] MIT Manager Initialize!");
		// Started last, so the new thread sees mit, persistence and log already assigned.
		this.start();
	}

	/**
	 * The cache loads before the MIT, and an exception from either load passes straight to the
	 * caller.
	 */
	public void load() throws Exception {
		MITCache.getInstance().load();
		MITImpl.getInstance().load();
	}

	/**
	 * FIFO queue shared between producer threads and the consumer thread; Vector methods are
	 * synchronized, and the queue has no size limit.
	 */
	private Vector buffer = new Vector();

	public void addMITEvent(MITEvent event) {
		// Does not block; the event is handled later on the MITManager thread, so the caller gets
		// no result.
		buffer.addElement(event);
	}

	public void run() {

		while (true) {
			// With an empty queue the loop sleeps 10 ms and checks again, so a new event waits
			// roughly up to that long before it is picked up.
			if (buffer.size() == 0) {
				try {
					this.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}
			// remove(0) takes the oldest event. Any exception from one event is printed, and the
			// loop carries on with later events.
			try {
				MITEvent event = (MITEvent) buffer.remove(0);
				processEvent(event);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Returns true only when the event was written; a wrong event type, an unknown op type or a
	 * failed op gives false. run ignores the result.
	 */
	public boolean processEvent(MITEvent aEvent) {
		if (aEvent.getEventType() != 1100) {
			return false;
		}

		// Example: type 1100 with op 1103 goes to dealEvent and deletes the MO, while type 1100
		// with op 1106 reaches the final return false.
		switch (aEvent.getOpType()) {
		case 1101:
		case 1102:
		case 1103:
		case 1104:
		case 1105:
			return dealEvent(aEvent);
		case 1109: {
			// 混合操作：在一个事务中依次处理事件列表
			try {
				// Op 1109 carries a List of MITEvent. They run in list order inside one
				// transaction, and a failed dealEvent rolls the whole transaction back. An empty
				// list still begins and commits.
				List eventList = (List) aEvent.getObj();
				persistence.begin();
				for (int i = 0; i < eventList.size(); i++) {
					MITEvent event = (MITEvent) eventList.get(i);
					if (!dealEvent(event)) {
						throw new SQLException("[MITManager] Sub event failed, opType="
								+ event.getOpType());
					}
				}
				persistence.commit();
				return true;
			} catch (SQLException sqlEx) {
				log.error("[MITManager] Error while process mix action", sqlEx);
				try {
					persistence.rollback();
				} catch (SQLException e) {
					log.error("[MITManager] Error while rollback trans", e);
				}
			}
		}

			break;

		}

		return false;
	}

	/**
	 * 将单个MIT事件同步到持久层
	 * 
	 * @param aEvent
	 *            MITEvent
	 */
	private boolean dealEvent(MITEvent aEvent) {
		// Declared outside the switch so the finally blocks of the relation cases can close it.
		PreparedStatement psw = null;
		switch (aEvent.getOpType()) {
		case 1101:
			try {
				// Op 1101 carries the MO object itself, unlike 1102, which carries a DN string.
				MOIntf mo = (MOIntf) aEvent.getObj();
				if (mo == null) {
					log.error("[MITManager] The MO DN=" + aEvent.getObj()
							+ " does not exist in MIT!");
					return false;
				}
				if (mo instanceof ManagedElement) {
					log.debug("[MITManager] Get Event for ME IP="
							+ ((ManagedElement) mo).getIpAddress());
				}
				persistence.addMO(mo);
				log.debug("[MITManager] Try to add MO DN=" + mo.getDN()
						+ " by Persistence API");
				return true;
			} catch (SQLException sqlEx) {
				log.error("[MITManager] Fail to add MO DN=" + aEvent.getObj(),
						sqlEx);
				return false;
			} catch (MoSyntaxException msEx) {
				log.error("[MITManager] Fail to add MO DN=" + aEvent.getObj(),
						msEx);
				return false;
			}
		case 1102:
			try {
				// The DN is resolved against the MIT when the event is processed, so the update
				// writes the MO's state at that moment, not its state when the event was queued.
				persistence.updateMO(mit.getMOByDN((String) aEvent.getObj()));
				log.debug("[MITManager] Try to update MO DN="
						+ aEvent.getObj() + " by Persistence API");
				return true;
			} catch (MOException moEx) {
				log.error(
						"[MITManager] Fail to update MO DN=" + aEvent.getObj(),
						moEx);
				return false;
			} catch (SQLException sqlEx) {
				log.error(
						"[MITManager] Fail to update MO DN=" + aEvent.getObj(),
						sqlEx);
				return false;
			} catch (MoSyntaxException msEx) {
				log.error(
						"[MITManager] Fail to update MO DN=" + aEvent.getObj(),
						msEx);
				return false;
			}
		case 1103:
			try {
				MOIntf mo = (MOIntf) aEvent.getObj();
				// Op 1103 carries the MO object. Any exception, not only an SQL error, gives false
				// and is logged at debug level.
				persistence.deleteMO(mo);
				log.debug("[MITManager] Try to delete MO DN="
						+ aEvent.getObj() + " by Persistence API");
				return true;
			} catch (Exception sqlEx) {
				log.debug("[MITManager] Fail to delete MO DN="
						+ aEvent.getObj(), sqlEx);
				return false;
			}

		case 1104: {
			try {
				String sql = "insert into NamedRelationship ( FromMO,ToMO,type,flag ) values(?,?,?,?)";

				NamedRelation nr = (NamedRelation) aEvent.getObj();
				log.debug("[MITManager] Try to add relation=" + nr + " by SQL="
						+ sql + " by Persistence API");

				psw = DBAccess.getInstance()
						.getConnection().prepareStatement(sql);
				psw.setString(1, nr.getSourceDN());
				psw.setString(2, nr.getDestinationDN());
				psw.setString(3, nr.getType());
				// flag is 1 for a directional relation and 0 otherwise; e.g. a directional
				// relation A to B of type T inserts (A, B, T, 1).
				psw.setInt(4, nr.isDirectional() ? 1 : 0);
				psw.execute();
				return true;

			} catch (SQLException sqlEx) {
				log.error(
						"[MITManager] Fail to add NamedRelation" + aEvent.getObj(),
						sqlEx);
				return false;
			} finally {
				// The statement is closed after both success and failure; the connection obtained
				// from DBAccess is not closed here.
				if (psw != null) {
					try {
						psw.close();
					} catch (Exception e) {
						log.error("[MITManager] fail to release" + psw);
					}
				}
			}
		}
		case 1105: {
			try {
				// All four columns must match, so a relation is removed only if its directional
				// flag equals the one it was inserted with.
				String sql = "delete from NamedRelationship where FromMO=? and ToMO= ? and type= ? and flag= ?";
				NamedRelation nr = (NamedRelation) aEvent.getObj();

				log.debug("[MITManager] Try to delete relation=" + nr + " by SQL="
						+ sql + " by Persistence API");

				psw = DBAccess.getInstance()
						.getConnection().prepareStatement(sql);
				psw.setString(1, nr.getSourceDN());
				psw.setString(2, nr.getDestinationDN());
				psw.setString(3, nr.getType());
				psw.setInt(4, nr.isDirectional() ? 1 : 0);
				psw.execute();
				return true;
			} catch (SQLException sqlEx) {
				log.error(
						"[MITManager] Fail to delete NamedRelation" + aEvent.getObj(),
						sqlEx);
				return false;
			} finally {
				if (psw != null) {
					try {
						psw.close();
					} catch (Exception e) {
						log.error("[MITManager] fail to release" + psw);
					}
				}
			}
		}

		}
		// Reached for op types dealEvent does not handle, including an op 1109 nested inside a
		// 1109 list, which makes the whole batch roll back.
		return false;
	}

}
