/*
 * Collects alarm update events pushed to it and redelivers them in batches to local handlers and
 * to remote listeners. The constructor obtains a UFaultAPI, either by waiting for
 * FMManager.faultApi on the back-end side or by looking it up through FaultFE, and registers this
 * object with it as an update listener. Incoming update calls are queued by add only while
 * needToUpdate is set, and start hands this object to an AgeBasedUpdater. callUpdate swaps out the
 * queue under the object lock and passes the batch to fireUpdate under the module name Alarm. The
 * queue, both listener collections and needToUpdate are shared state that refreshAPI resets
 * together.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMManager;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.inf.AgeBasedUpdateInf;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.ems.fm.util.AgeBasedUpdater;
import com.fenterix.nms.befe.BEFEContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;
import java.util.Vector;

public class UpdateFE extends UnicastRemoteObject implements Serializable,
		UpdateListener, AgeBasedUpdateInf, RefreshInterface {
	String sLogFile = "logs/UpdateFE.txt";
	/**
	 * Gate for add: while false, incoming events are dropped instead of queued; it is set when a
	 * handler or listener registers and cleared when none remain.
	 */
	boolean needToUpdate = false;
	/**
	 * Pending events; callUpdate and refreshAPI replace the Vector rather than clearing it, and
	 * add and callUpdate change it inside synchronized(this).
	 */
	Vector updateEvents = null;
	/**
	 * Maps a module name to a Vector of UpdateHandler objects; callUpdate only fires the Alarm
	 * entry.
	 */
	Hashtable listens = null;
	/**
	 * Remote UpdateListener objects that receive every batch regardless of module.
	 */
	Vector updateListeners = null;
	AgeBasedUpdater ageBasedUpdate = null;
	/**
	 * Set by the constructor itself, so a direct new UpdateFE() also replaces the instance
	 * getInstance returns.
	 */
	public static UpdateFE manager = null;
	UFaultAPI api = null;

	public UpdateFE() throws RemoteException {
		listens = new Hashtable();
		updateListeners = new Vector();
		updateEvents = new Vector();
		needToUpdate = false;
		api = null;

		// The API is fetched first because registerToBE calls addUpdateListen on it; on the
		// back-end side this can block until FMManager.faultApi is set.
		getAPIfromBE();
		registerToBE();
		manager = this;
	}

	/**
	 * Creates and starts the shared instance on first call; an exception from the constructor is
	 * swallowed, so the result can be null.
	 */
	public static UpdateFE getInstance() {
		try {
			if (manager == null) {
				manager = new UpdateFE();
				manager.start();
			}
		} catch (Exception e) {
		}
		return manager;
	}

	public void start() {
		// stop cleans up through this field, so calling stop before start only writes the log
		// line.
		ageBasedUpdate = new AgeBasedUpdater(1000L, this);

		NmsLog.error(sLogFile,
				"UpdateFE.start(), start the update FE manager");
	}

	public void stop() {
		if (ageBasedUpdate != null)
			ageBasedUpdate.cleanup();

		NmsLog.error(sLogFile, "UpdateFE.stop(), stop the update FE manager");
	}

	public void getAPIfromBE() {
		try {
			// On the back-end side this polls with FMUtil.doWait(100L) until FMManager.faultApi is
			// set, with no upper bound on the wait; otherwise the API is looked up through FaultFE
			// by the name UFaultAPI.
			if (BEFEContext.isBESide()) {
				while (FMManager.faultApi == null)
					FMUtil.doWait(100L);
				api = FMManager.faultApi;
			} else
				api = (UFaultAPI) FaultFE.getBEAPI("UFaultAPI");
		} catch (Exception e) {
			NmsLog.error(sLogFile, "Exp in getting BE UFaultAPI :"
					+ NMSUtil.getExceptionString(e));
		}

		// Failures are only logged; a null api makes the later addUpdateListen call throw, which
		// registerToBE catches and logs.
		if (api == null)
			NmsLog.error(sLogFile, "Can't get UFaultAPI from BE finally!");
	}

	public void shutdown() {
		// Unregisters before stopping the updater.
		unRegisterToBE();
		stop();
	}

	public void registerToBE() {
		try {
			if (api == null)
				getAPIfromBE();

			api.addUpdateListen(this);

			NmsLog.error(sLogFile, "successfully register to BE. Behost="
					+ FaultFE.BE_HOST + ",beport" + FaultFE.BE_PORT);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "registerToBE(), Exp:"
					+ NMSUtil.getExceptionString(e));
		}
	}

	public void unRegisterToBE() {
		try {
			if (api == null)
				getAPIfromBE();

			api.deleteUpdateListen(this);

			NmsLog.error(sLogFile, "successfully unregister to BE");
		} catch (Exception e) {
			NmsLog.error(sLogFile, "unRegisterToBE(), Exp:"
					+ NMSUtil.getExceptionString(e));
		}
	}

	/**
	 * Swaps in a fresh queue under the lock so add can keep appending while the old batch is
	 * delivered outside it. A batch of one goes through the single-event fireUpdate, a larger one
	 * as a Vector; for example, three queued events reach each handler in one update(Vector) call.
	 */
	public void callUpdate() {
		// Returns early so empty batches never reach handlers.
		if (updateEvents.size() == 0)
			return;

		Vector events = null;
		synchronized (this) {
			events = updateEvents;
			updateEvents = new Vector();
		}

		NmsLog.debug(sLogFile, "received notification data size: "
				+ events.size());
		if (events.size() == 1) {
			UpdateEvent evt = (UpdateEvent) events.elementAt(0);
			fireUpdate("Alarm", evt);
		} else {
			fireUpdate("Alarm", events);
		}
	}

	/**
	 * Adds a handler under a module name and turns queueing on; a null handler is rejected and a
	 * handler already present by contains is not added twice. Handlers under names other than
	 * Alarm are stored, but callUpdate only fires Alarm.
	 */
	public void registerForUpdate(String module, UpdateHandler handler) {
		try {
			NmsLog.error(sLogFile, "register for update, module=" + module
					+ ", handler=" + handler);

			if (handler == null) {
				NmsLog.error(sLogFile,
						"registerForUpdate failed, handler can not be null.!");
				return;
			}

			if (listens == null)
				listens = new Hashtable();

			Vector moduleListeners = (Vector) listens.get(module);
			if (moduleListeners == null)
				moduleListeners = new Vector();

			if (!moduleListeners.contains(handler))
				moduleListeners.addElement(handler);

			listens.put(module, moduleListeners);

			if (!needToUpdate)
				needToUpdate = true;

			NmsLog.error(sLogFile, "Listeres registered to UpdateFE is now :"
					+ moduleListeners.size());
		} catch (Exception e) {
			NmsLog.error(sLogFile, "Exception in RegisterForUpdate(), "
					+ NMSUtil.getExceptionString(e));
		}
	}

	/**
	 * Removes one handler; when its module list becomes empty and no remote listener remains,
	 * needToUpdate is cleared so add starts dropping events.
	 */
	public void unRegisterForUpdate(String module, UpdateHandler handler) {
		try {
			NmsLog.error(sLogFile, "unRegisterForUpdate, module=" + module
					+ " ; handler=" + handler);

			if (module == null || handler == null)
				return;

			Vector vector = (Vector) listens.get(module);
			if (vector == null)
				return;

			vector.remove(handler);

			if (vector.size() == 0) {
				listens.remove(module);
				if ((listens.size() == 0) && (updateListeners.size() == 0)) {
					NmsLog
							.error(sLogFile,
									"No listener now, switch to no need to udpate state");
					needToUpdate = false;
				}
			}
			listens.put(module, vector);

			NmsLog.error(sLogFile, "current listeners for module " + module
					+ " are :" + vector.size());
		} catch (Exception e) {
			NmsLog.error(sLogFile, "Exception in unRegisterForUpdate(), "
					+ NMSUtil.getExceptionString(e));
		}
	}

	/**
	 * Delivers one event to the module's handlers, then to every remote listener. A handler that
	 * throws any exception is removed and i is decremented so the element that shifted into its
	 * slot is not skipped. Remote listeners are removed only on RemoteException, so other runtime
	 * exceptions from them propagate to the caller.
	 */
	public void fireUpdate(String module, UpdateEvent evt) {
		NmsLog.warning(sLogFile, "fireUpdate(), data size= 1");

		Vector listeners = (Vector) listens.get(module);
		if (listeners != null) {
			for (int i = 0; i < listeners.size(); i++) {
				UpdateHandler handler = (UpdateHandler) listeners.elementAt(i);
				try {
					handler.update(evt);
				} catch (Exception e) {
					NmsLog.error(sLogFile, "fireUpdate() exception, module = "
							+ module + ", " + NMSUtil.getExceptionString(e));
					listeners.remove(handler);
					i--;
				}
			}
		}
		if (updateListeners != null)
			for (int i = 0; i < updateListeners.size(); i++) {
				UpdateListener listen = (UpdateListener) updateListeners
						.elementAt(i);
				try {
					listen.update(evt);
				} catch (java.rmi.RemoteException e) {
					NmsLog.error(sLogFile, "fireUpdate() exception, module = "
							+ NMSUtil.getExceptionString(e));
					updateListeners.remove(listen);
					i--;
				}
			}

	}

	/**
	 * Same delivery and removal rules as the single-event overload, but the whole Vector goes to
	 * each receiver in one call and each call's duration is logged in milliseconds.
	 */
	public void fireUpdate(String module, Vector events) {
		Vector listeners = (Vector) listens.get(module);

		NmsLog.warning(sLogFile, "fireUpdate(), data size=" + events.size());
		if (listeners != null) {
			NmsLog.warning(sLogFile, "view listener size =" + listeners.size());
			for (int i = 0; i < listeners.size(); i++) {
				UpdateHandler handler = (UpdateHandler) listeners.elementAt(i);
				try {

					long t1 = System.currentTimeMillis();
					handler.update(events);
					long t2 = System.currentTimeMillis();
					NmsLog.warning(sLogFile, "***timsed used = " + (t2 - t1)
							+ " in sending" + " data to listener "
							+ handler.getClass());

				} catch (Exception e) {
					NmsLog.error(sLogFile, "fireUpdate() exception, module = "
							+ module + ", " + NMSUtil.getExceptionString(e));
					listeners.remove(handler);
					i--;
				}
			}
		}
		if (updateListeners != null) {
			NmsLog.warning(sLogFile, "other listener size ="
					+ updateListeners.size());
			for (int i = 0; i < updateListeners.size(); i++) {
				UpdateListener listen = (UpdateListener) updateListeners
						.elementAt(i);
				try {
					long t1 = System.currentTimeMillis();
					listen.update(events);
					long t2 = System.currentTimeMillis();
					NmsLog.warning(sLogFile, "***timsed used = " + (t2 - t1)
							+ " in sending" + " data to listener "
							+ listen.getClass());

				} catch (java.rmi.RemoteException e) {
					NmsLog.error(sLogFile, "fireUpdate() exception, module = "
							+ NMSUtil.getExceptionString(e));
					updateListeners.remove(listen);
					i--;
				}
			}
		}
	}

	/**
	 * Drops null events, and drops every event while nothing is registered; otherwise appends
	 * under the same lock callUpdate swaps with.
	 */
	public void add(UpdateEvent evt) {
		if (evt == null) {
			NmsLog
					.error(sLogFile,
							"add event exception, can't not add null event");
			return;
		}

		if (!needToUpdate)
			return;

		synchronized (this) {
			updateEvents.add(evt);
		}

		NmsLog.debug(sLogFile, "event queue size now is :" + updateEvents.size());
	}

	/**
	 * Appends all elements at once; a null or empty Vector is ignored.
	 */
	public void add(Vector data) {
		if ((data == null) || (data.size() == 0)) {
			NmsLog.debug(sLogFile,
					"add(), exception, can;t not add null event");
			return;
		}

		if (!needToUpdate)
			return;

		synchronized (this) {
			updateEvents.addAll(data);
		}

		NmsLog.debug(sLogFile, "event queue size now is :" + updateEvents.size());
	}

	/**
	 * UpdateListener callbacks only queue; delivery happens later through callUpdate.
	 */
	public void update(UpdateEvent evt) {
		add(evt);
	}

	public void update(Vector data) {
		add(data);
	}

	/**
	 * Registers a remote listener; like registerForUpdate, it rejects null, skips duplicates and
	 * turns queueing on.
	 */
	public void addUpdateListen(UpdateListener handler) {
		try {
			NmsLog.error(sLogFile, "register for one update listener:" + handler);

			if (handler == null) {
				NmsLog.error(sLogFile,
						"registerForUpdate failed, handler can not be null.!");
				return;
			}

			if (updateListeners == null)
				updateListeners = new Vector();

			if (!updateListeners.contains(handler))
				updateListeners.addElement(handler);

			if (!needToUpdate)
				needToUpdate = true;

			NmsLog.error(sLogFile, "current listeners size are :"
					+ updateListeners.size());
		} catch (Exception e) {
			NmsLog.error(sLogFile, "Exception in RegisterForUpdate(), "
					+ NMSUtil.getExceptionString(e));
		}
	}

	/**
	 * needToUpdate is cleared only when both the remote listeners and the module map are empty.
	 */
	public void deleteUpdateListen(UpdateListener handler) {
		try {
			NmsLog.error(sLogFile, "unRegisterForUpdate one listener: "
					+ handler);

			if (handler == null)
				return;

			updateListeners.remove(handler);

			if ((updateListeners.size() == 0) && (listens.size() == 0)) {
				NmsLog.error(sLogFile,
						"No listener now, switch to no need to udpate :");
				needToUpdate = false;
			}
			NmsLog.error(sLogFile, "current listeners size are :"
					+ updateListeners.size());
		} catch (Exception e) {
			NmsLog.error(sLogFile, "Exception in unRegisterForUpdate(), "
					+ NMSUtil.getExceptionString(e));
		}
	}

	/**
	 * Counts only the handlers under Alarm; an Alarm entry must exist before this is called.
	 */
	public int getHandlerSize() {
		Vector v = (Vector) listens.get("Alarm");
		return v.size();
	}

	public int getListenSize() {
		return updateListeners.size();
	}

	public Vector getHandler() {
		return (Vector) listens.get("Alarm");
	}

	/**
	 * Returns the live Vector, so changes a caller makes to it affect delivery.
	 */
	public Vector getListen() {
		return updateListeners;
	}

	/**
	 * Reconnects to the back end and discards every local registration and queued event, so
	 * handlers and listeners must register again, and needToUpdate stays false until they do. The
	 * API is fetched before registerToBE uses it.
	 */
	public void refreshAPI() {
		api = null;
		getAPIfromBE();

		listens = new Hashtable();
		updateListeners = new Vector();
		updateEvents = new Vector();
		needToUpdate = false;
		registerToBE();
	}

}
