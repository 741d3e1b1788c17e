/*
 * Provides the server side of the fault-management user-view service as an abstract RMI object
 * that tracks client sessions, registers update listeners and answers view-definition and
 * view-data requests. A client first calls getSessionId to get a random id, which keys a
 * ClientSession in the shared sessions table. Register calls then ask the subclass for an
 * UpdateHandlerImpl and store it in that session against its listener. Unregister, endSession and
 * cleanUpUser close those handlers. View add, update and delete calls go straight to cvb, data
 * reads go to dbbean, and alarm lookups go through getAlarmAPI, which picks the back-end or
 * front-end API.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMManager;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;
import com.fenterix.ems.fm.eventdb.EventAPI;
import com.fenterix.ems.fm.exp.MaxMonitorExceedException;
import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.inf.CommonViewAPI;
import com.fenterix.ems.fm.inf.CommonViewBean;
import com.fenterix.ems.fm.view.UserView;
import com.fenterix.ems.fm.view.ViewCriteria;
import com.fenterix.ems.fm.view.ViewData;
import com.fenterix.nms.befe.BEFEContext;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * Subclasses supply initModule, which the constructor runs, plus the two handler factories used by
 * the register methods.
 */
public abstract class ServerUserViewAPIImpl extends
		UnicastRemoteObject implements ServerUserViewAPI {
	/**
	 * One shared generator serves every instance; getSessionId draws ids from it while holding the
	 * sessions lock.
	 */
	private static final SecureRandom sessionIdRandom = new SecureRandom();

	/**
	 * Every log call in this class, including those in ClientSession, writes to this relative
	 * path.
	 */
	String sLogFile = "logs/ServerUserViewApi.txt";

	/**
	 * View definitions are created, read, updated and deleted through this object.
	 * getAllUserViewNames calls initModule again when it finds it null.
	 */
	protected transient CommonViewAPI cvb = null;

	/**
	 * Data source for getData. If it is null, the call fails inside getData's try block and
	 * getData returns null.
	 */
	protected transient CommonViewBean dbbean;

	protected String moduleId = null;

	/**
	 * Read through getUpdateModuleId to choose which fixed view names getAllUserViewNames puts
	 * first ("Alarm", "Event" or "HistoryAlarm", compared ignoring case).
	 */
	protected String updateId = null;

	/**
	 * Static, so all instances share it. Keys are session id strings and values are ClientSession
	 * objects.
	 */
	static Hashtable sessions;

	/**
	 * Per-client state. It is an inner class so that it can log to the enclosing sLogFile.
	 */
	class ClientSession {
		String ipAddr;
		String id;
		String userName;
		Hashtable listenersVsHandlers; // key: listener, value: handler

		public String getUserName() {
			return userName;
		}

		public String getId() {
			return id;
		}

		public String getSessionId() {
			return id;
		}

		public String getIpAddr() {
			return ipAddr;
		}

		/**
		 * Hashtable.put overwrites any existing entry for an equal listener, so each listener
		 * holds at most one handler per session.
		 */
		void setHandlerForListener(UpdateListener listener,
				UpdateHandlerImpl handler) {
			listenersVsHandlers.put(listener, handler);
			NmsLog.error(sLogFile, "UpdateHandler size now for ip="
							+ ipAddr
							+ ", sessionId="
							+ id
							+ ", user="
							+ userName
							+ " are :"
							+ listenersVsHandlers.size());
		}

		UpdateHandlerImpl getHandlerForListener(UpdateListener listener) {
			return (UpdateHandlerImpl) listenersVsHandlers.get(listener);
		}

		/**
		 * Key lookup uses the listener's equals and hashCode.
		 */
		boolean containsListenter(UpdateListener listener) {
			boolean isContain = false;
			isContain = listenersVsHandlers.containsKey(listener);
			return isContain;
		}

		/**
		 * The key is removed even when its stored handler is null. Returns true only when a
		 * handler was found and its close() returned without throwing.
		 */
		boolean removeListener(UpdateListener listener) {
			boolean flag = false;
			try {
				UpdateHandlerImpl handler = ((UpdateHandlerImpl) listenersVsHandlers
						.remove(listener));

				if (handler != null) {
					NmsLog.debug(sLogFile,
									"Close one update listener for ip="
											+ ipAddr + ", sessionId=" + id
											+ ", user=" + userName);
					handler.close();
					flag = true;
				}
			} catch (Exception ex) {
				NmsLog
						.error(sLogFile, "Exception in removing update listeners:"
										+ NMSUtil.getExceptionString(ex));
			}
			NmsLog.debug(sLogFile, "Handers size now is :"
							+ listenersVsHandlers.keySet().size());
			return flag;
		}

		/**
		 * A closed session has a null id, so a second call returns at the early check and does
		 * nothing. Synchronization keeps two concurrent closes from draining the table at the same
		 * time.
		 */
		synchronized void close() {
			NmsLog.debug(sLogFile, "close session call,  ip=" + ipAddr
					+ ", sessionId=" + id + ", user=" + userName);
			// Also protects against the table having already been set to null by an earlier close.
			if (id == null || listenersVsHandlers == null)
				return;
			// removeListener shrinks the table, so the key enumeration is taken anew each round
			for (Enumeration enumeration = listenersVsHandlers.keys(); enumeration
					.hasMoreElements(); enumeration = listenersVsHandlers.keys()) {
				UpdateListener nmstablemodellistener = (UpdateListener) enumeration
						.nextElement();
				removeListener(nmstablemodellistener);

			}
			// The single handler lives outside listenersVsHandlers, so the loop above does not
			// close it and it is closed here separately.
			if (singleHanderler != null) {
				try {
					singleHanderler.close();
				} catch (Exception ex) {
					NmsLog.error(sLogFile, "Exception in closing single handler:"
							+ NMSUtil.getExceptionString(ex));
				}
				singleHanderler = null;
			}
			// After this, isMonitoring returns false and the session adds nothing to
			// getMonitorNumber.
			listenersVsHandlers = null;
			id = null;
		}

		/**
		 * Handler created by the three-argument registerForUpdates. It is not counted by
		 * getMonitorNumber.
		 */
		UpdateHandlerImpl singleHanderler = null;

		void setSingleHandler(UpdateHandlerImpl handler) {
			singleHanderler = handler;
		}

		UpdateHandlerImpl getSingleHandler() {
			return singleHanderler;
		}

		public String toString() {
			return " ClientSession [ ip=" + ipAddr + ", user=" + userName
					+ ", sessionId=" + id + ", listeners size="
					+ listenersVsHandlers.size() + " ]";
		}

		/**
		 * True only while the session is open and has at least one listener entry.
		 */
		public boolean isMonitoring() {
			if (listenersVsHandlers != null && listenersVsHandlers.size() > 0) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Five is only the table's starting capacity; Hashtable grows as listeners are added.
		 */
		ClientSession(String ipAddr, String username, String sessionId) {
			listenersVsHandlers = new Hashtable(5);
			id = sessionId;
			this.ipAddr = ipAddr;
			userName = username;
		}

	}

	/**
	 * Builds one "ip_user_sessionId" string per open session, in the table's enumeration order.
	 */
	public static Vector getSessionInfo() {
		Vector v = new Vector();
		for (Enumeration e = sessions.keys(); e.hasMoreElements();) {
			String id = (String) e.nextElement();
			ClientSession sec = (ClientSession) sessions.get(id);
			v.add(sec.getIpAddr() + "_" + sec.getUserName() + "_"
					+ sec.getSessionId());
		}
		return v;
	}

	/**
	 * super() exports this object through UnicastRemoteObject, which is why RemoteException can be
	 * thrown.
	 */
	public ServerUserViewAPIImpl() throws java.rmi.RemoteException {
		super();
		cvb = null;
		moduleId = null;
		updateId = null;
		// Because sessions is static, this gives all instances a new, empty shared table.
		sessions = new Hashtable(20);
		// This runs before the subclass constructor body and before its field initializers, so
		// initModule cannot rely on values those would set.
		initModule();
	}

	/**
	 * Both arguments are only stored in the session. Nothing here checks them.
	 */
	public String getSessionId(String ipAddr, String userName)
			throws java.rmi.RemoteException {
		String sessionId;
		ClientSession temp;
		synchronized (sessions) {
			do {
				// nextInt(Integer.MAX_VALUE) yields 0 to 2147483646, so adding 1 gives 1 to
				// 2147483647 with no overflow. The loop redraws until the id is unused, and
				// holding the lock makes the check and the put a single step for other callers of
				// this method.
				sessionId = "" + (sessionIdRandom.nextInt(Integer.MAX_VALUE) + 1);
			} while (sessions.containsKey(sessionId));
			temp = new ClientSession(ipAddr, userName, sessionId);
			sessions.put(sessionId, temp);
		}
		NmsLog.error(sLogFile, "New Session contact server, ip="
				+ ipAddr + ", user=" + userName + ", sessionId assigned="
				+ sessionId);
		return sessionId;
	}

	/**
	 * Counts listener entries across all sessions that are monitoring, then adds one for the
	 * registration being attempted. With sessions holding 3 and 1 listeners the result is 3 + 1 +
	 * 1 = 5.
	 */
	public int getMonitorNumber() {
		int i = 0;
		for (Enumeration e = sessions.keys(); e.hasMoreElements();) {
			String id = (String) e.nextElement();
			ClientSession sec = (ClientSession) sessions.get(id);
			if (sec.isMonitoring()) {
				if (sec.listenersVsHandlers != null) {
					i = i + sec.listenersVsHandlers.size();
				} else
					i++;
			}
		}
		return i + 1;
	}

	/**
	 * Registers a listener for a named view. The limit check runs first, so it can throw even when
	 * the listener is null or the session id is unknown.
	 */
	public void registerForUpdates(String sessionid, String username,
			String viewId, UpdateListener listener)
			throws MaxMonitorExceedException, java.rmi.RemoteException {

		NmsLog.error(sLogFile,
				"registerForUpdates(), sessionId=" + sessionid + "user= "
						+ username + ", viewId=" + viewId + ", listener="
						+ listener);
		// check the number of monitors against the allowed maximum
		int max = getMonitorNumber();

		// Rejection happens only when the count including the new listener is strictly above the
		// limit. With a limit of 5, a result of 5 passes and 6 throws.
		if (max > FMUtil.getMaxMonitorNumber()) {
			String mes = "currentNumber=" + max + "," + "maxNumber="
					+ FMUtil.getMaxMonitorNumber();
			throw new MaxMonitorExceedException(mes);
		}
		if (listener == null) {
			NmsLog.error(sLogFile,
					"Can't register for update, listener input is null");
		} else {
			ClientSession temp = (ClientSession) sessions.get(sessionid);
			if (temp == null) {
				NmsLog.error(sLogFile,
						"registerForUpdates(), sessionId is incorrect!!!="
								+ sessionid);
				return;
			}
			// The subclass builds the handler. A null result is logged, and execution still goes
			// on to store it.
			UpdateHandlerImpl handler = getViewHandler(sessionid, username,
					viewId, listener);
			if (handler == null) {
				NmsLog.error(sLogFile,
						"Error in creating update handler for sessionId="
								+ sessionid + ", username=" + username
								+ ", viewId=" + viewId);
			}
			// The handler is stored under the session, so later unregister, endSession or
			// cleanUpUser calls can close it.
			temp.setHandlerForListener(listener, handler);
		}
	}

	/**
	 * Unknown sessions and listeners not registered in the session are ignored. viewId is used
	 * only in the log line.
	 */
	public void unRegisterForUpdates(String sessionId, String viewId,
			UpdateListener listener) throws java.rmi.RemoteException {
		NmsLog.error(sLogFile, "unRegisterForUpdates(), sessionid="
				+ sessionId + " view=" + viewId + ", listener=" + listener);

		if (listener == null || sessions == null)
			return;
		ClientSession clientSession = (ClientSession) sessions.get(sessionId);
		if (clientSession == null)
			return;
		if (clientSession.containsListenter(listener)) {
			clientSession.removeListener(listener);
		}
	}

	/**
	 * Same flow as the view-id overload, but the handler is built from the criteria, and the user
	 * name passed on comes from criteria.getUserName() rather than the user argument.
	 */
	public void registerForUpdates(String sessionId, String user,
			ViewCriteria criteria, UpdateListener listener)
			throws MaxMonitorExceedException, java.rmi.RemoteException {
		NmsLog.error(sLogFile, "registerForUpdates(), type="
				+ criteria.getIsTemporaryView() + ", user= " + user
				+ ", viewId=" + criteria.getViewId() + ", listener="
				+ listener + ", prop="
				+ criteria.getCriteriaProperties());
		int max = getMonitorNumber();
		if (max > FMUtil.getMaxMonitorNumber()) {

			String mes = "currentNumber=" + max + "," + "maxNumber="
					+ FMUtil.getMaxMonitorNumber();
			throw new MaxMonitorExceedException(mes);
		}
		if (listener == null) {
			return;
		}
		ClientSession clientSession = (ClientSession) sessions.get(sessionId);
		if (clientSession == null) {
			NmsLog.error(sLogFile,
					"registerForUpdates(), sessionId is incorrect!!!="
							+ sessionId);
			return;
		}
		UpdateHandlerImpl handler = getCriteriaHandler(sessionId, criteria
				.getUserName(), criteria, listener);
		if (handler == null) {
			NmsLog.error(sLogFile,
					"Error in creating update handler for sessionId="
							+ sessionId + ", username=" + user);
		}
		clientSession.setHandlerForListener(listener, handler);
	}

	/**
	 * The criteria is used only for logging. Removal is by listener alone, exactly as in the
	 * view-id overload.
	 */
	public void unRegisterForUpdates(String sessionId, ViewCriteria criteria,
			UpdateListener listener) throws java.rmi.RemoteException {
		NmsLog.error(sLogFile, "unRegisterForUpdates(), sessionId=, prop="
				+ criteria.getCriteriaProperties());

		if (listener == null || sessions == null)
			return;
		ClientSession clientSession = (ClientSession) sessions.get(sessionId);
		if (clientSession == null)
			return;
		if (clientSession.containsListenter(listener)) {
			clientSession.removeListener(listener);
		}
	}

	/**
	 * Two-argument form with no counter updater.
	 */
	public ViewData getData(String sessionId, String user,
			ViewCriteria viewcriteria) throws java.rmi.RemoteException,
			UserViewException {
		return getData(sessionId, user, viewcriteria, null);
	}

	/**
	 * Returns null instead of throwing when the bean is missing or the query fails, because every
	 * exception is caught and logged below.
	 */
	public ViewData getData(String sessionId, String user,
			ViewCriteria viewcriteria, ViewCounterUpdater updater)
			throws java.rmi.RemoteException, UserViewException {
		NmsLog.debug(sLogFile, "getData(), user=" + user + "; cre="
				+ viewcriteria.getCriteriaProperties() + "; from="
				+ viewcriteria.getFromIndex() + "; to="
				+ viewcriteria.getEndIndex());
		long t1 = System.currentTimeMillis();
		ViewData viewData = null;
		try {
			viewcriteria.getViewId();
			if (dbbean == null) {
				NmsLog.error(sLogFile, "getData(), DB bean is null:");
			}
			// Without an updater the bean's one-argument query is used; otherwise the updater goes
			// along with the criteria.
			if (updater == null) {
				viewData = dbbean.getTheData(viewcriteria);
			} else {
				viewData = dbbean.getTheData(viewcriteria, updater);
			}
		} catch (Exception e) {
			NmsLog.error(sLogFile, "getData(), Exp: "
					+ NMSUtil.getExceptionString(e));
		}
		if (viewData == null) {
			NmsLog.error(sLogFile, "getData(), view data is null");
		}
		long t2 = System.currentTimeMillis();
		NmsLog.debug(sLogFile, "getData(), time cost = " + (t2 - t1));

		return viewData;
	}

	/**
	 * Each addView overload passes its arguments unchanged to the matching cvb method, and any
	 * UserViewException from it reaches the caller.
	 */
	public void addView(String user, String viewId, Properties creteria,
			Properties viewProp) throws RemoteException, UserViewException {
	    cvb.addView(user, viewId, creteria, viewProp);
	}

    public void addView(String user, String viewId, int viewType,
            Properties creteria, Properties viewProp) throws RemoteException,
            UserViewException {
        cvb.addView(user, viewId, viewType, creteria, viewProp);
    }

    public void addView(String user, String viewId, String viewName, int viewType,
            Properties creteria, Properties viewProp) throws RemoteException,
            UserViewException {
        cvb.addView(user, viewId, viewName, viewType, creteria, viewProp);
    }

    public void addView(String user, String viewId, int viewType,
            Properties creteria, Properties viewProp, String displayField)
            throws RemoteException, UserViewException {
        cvb.addView(user, viewId, viewType, creteria, viewProp, displayField);
    }

    public void addView(String user, String viewId, int viewType,
            Properties creteria, Properties viewProp, String displayField, String otherFields)
            throws RemoteException, UserViewException {
        cvb.addView(user, viewId, viewType, creteria, viewProp,displayField, otherFields);
    }

    public void addView(String user, String viewId, String viewName, int viewType,
            Properties creteria, Properties viewProp, String displayField)
            throws RemoteException, UserViewException {
        cvb.addView(user, viewId, viewName, viewType, creteria, viewProp,displayField);
    }

    public void addView(String user, String viewId, String viewName, int viewType,
            Properties creteria, Properties viewProp, String displayField, String otherFields)
            throws RemoteException, UserViewException {
        cvb.addView(user, viewId, viewName, viewType, creteria, viewProp,displayField, otherFields);
    }

	/**
	 * Deletion is delegated directly and is not checked against open sessions or their listeners.
	 */
	public void deleteView(String user, String viewId) throws RemoteException,
			UserViewException {
		cvb.deleteView(user, viewId);
	}

	/**
	 * Returns every view name for the user, with the module's fixed views first and the rest after
	 * them in cvb's order. Any exception yields the one-element array {"All_Alarm"}.
	 */
	public String[] getAllUserViewNames(String user, int viewType) throws RemoteException,
			UserViewException {

		String[] arr;
		long t1 = System.currentTimeMillis();
		try {
			// Tries to set the module up again before the cvb call below uses it.
			if (cvb == null) {
				NmsLog.error(sLogFile, "getAllUserViewNames(), ComonViewAPI is null");
				initModule();
			}
			java.util.Vector allViewNames = cvb.getAllViewNameForUser(user, viewType);
			// With no list from cvb, the user gets a single name, user + "_All".
			if (allViewNames == null) {
				NmsLog.error(sLogFile,
						"getAllViewNameForUser(),Error getting userview name for user:"
								+ user);
				allViewNames = new Vector();
				allViewNames.addElement(user + "_All");
			}

			// The array has exactly as many slots as there are names. Fixed names are moved, not
			// copied, so the total always fits.
			arr = new String[allViewNames.size()];
			if (allViewNames.size() == 0) {
				return arr;
			}

			String prefix = user + "_";
			// If this is null, equalsIgnoreCase throws, and the catch block returns the fallback
			// array.
			String moduleType = getUpdateModuleId();
			int j = 0;
			// fixed view names come first
			if (moduleType.equalsIgnoreCase("Alarm")) {
				// The alarm reordering runs only when there are at least five names. With fewer,
				// the names are returned in cvb's order.
				if (arr.length < 5) {
					NmsLog.error(sLogFile,
							"getAllUserViewNames(), default alarm view is not correct! user="
									+ user);
					for (int i = 0; i < arr.length; i++) {
						arr[i] = new String((String) allViewNames.elementAt(i));
					}
					return arr;
				}
				// Fixed alarm names follow the pattern user_<Severity>_alarm, with "_logic"
				// appended when viewType is 1. The order is All, Critical, Major, Minor, Warning.
				String tempViewName = user + "_All" + "_" + "alarm";
				if (viewType == 1) {
					tempViewName = tempViewName + "_logic";
				}
				// Each fixed name that is present is removed from the list and placed at slot j.
				// For user u, type 0 and names [u_Major_alarm, x, u_All_alarm, u_Critical_alarm,
				// y], the result is [u_All_alarm, u_Critical_alarm, u_Major_alarm, x, y].
				if (allViewNames.contains(tempViewName)) {
					allViewNames.remove(tempViewName);
					arr[j++] = tempViewName;
				}

				tempViewName = user + "_Critical" + "_" + "alarm";
				if (viewType == 1) {
					tempViewName += "_logic";
				}
				if (allViewNames.contains(tempViewName)) {
					allViewNames.remove(tempViewName);
					arr[j++] = tempViewName;
				}

				tempViewName = user + "_Major" + "_" + "alarm";
				if (viewType == 1) {
					tempViewName += "_logic";
				}
				if (allViewNames.contains(tempViewName)) {
					allViewNames.remove(tempViewName);
					arr[j++] = tempViewName;
				}

				tempViewName = user + "_Minor" + "_" + "alarm";
				if (viewType == 1) {
					tempViewName += "_logic";
				}
				if (allViewNames.contains(tempViewName)) {
					allViewNames.remove(tempViewName);
					arr[j++] = tempViewName;
				}

				tempViewName = user + "_Warning" + "_" + "alarm";
				if (viewType == 1) {
					tempViewName += "_logic";
				}
				if (allViewNames.contains(tempViewName)) {
					allViewNames.remove(tempViewName);
					arr[j++] = tempViewName;
				}

			} else if (moduleType.equalsIgnoreCase("Event")) {
				if (arr.length < 1) {
					NmsLog.error(sLogFile,
							"getAllUserViewNames(), default event view is not correct! user="
									+ user);
					for (int i = 0; i < arr.length; i++) {
						arr[i] = new String((String) allViewNames.elementAt(i));
					}
					return arr;
				}
				String tempViewName = user + "_All" + "_" + "event";
				if (viewType == 1) {
					tempViewName += "_logic";
				}
				if (allViewNames.contains(tempViewName)) {
					allViewNames.remove(tempViewName);
					arr[j++] = tempViewName;
				}

			} else if (moduleType.equalsIgnoreCase("HistoryAlarm")) {
				if (arr.length < 1) {
					NmsLog.error(sLogFile,
							"getAllUserViewNames(), default hisotry view is not correct! user="
									+ user);
					for (int i = 0; i < arr.length; i++) {
						arr[i] = new String((String) allViewNames.elementAt(i));
					}
					return arr;
				}
				String tempViewName = user + "_All" + "_" + "historyalarm";
				if (viewType == 1) {
					tempViewName += "_logic";
				}
				if (allViewNames.contains(tempViewName)) {
					allViewNames.remove(tempViewName);
					arr[j++] = tempViewName;
				}

			}

			NmsLog.debug(sLogFile, "arrry start index = " + j + ", module="
					+ moduleType + ", view counts=" + arr.length);
			// The remaining names fill the slots after the fixed ones. The list has shrunk by j
			// entries, so the index stays inside the array.
			for (int i = 0; i < allViewNames.size(); i++) {
				String viewname = allViewNames.elementAt(i) + "";
				if (j < arr.length) {
					arr[j] = new String((String) allViewNames.elementAt(i));
				}
				j++;
			}
		} catch (Exception e) {
			NmsLog.error(sLogFile, "getAllUserViewNames(), Exp :"
					+ NMSUtil.getExceptionString(e));
			// The same fallback name is used whatever the module is.
			arr = new String[1];
			arr[0] = "All_Alarm";
		}

		long t2 = System.currentTimeMillis();
		NmsLog.debug(sLogFile, "getAllUserViewNames(), time cost = "
				+ (t2 - t1));

		return arr;
	}

	/**
	 * Reads the view from cvb and returns only its display properties. getCriteriaProperties below
	 * returns its filter properties.
	 */
	public Properties getViewProperties(String user, String viewId)
			throws RemoteException, UserViewException {
		UserView view = cvb.getView(user, viewId);
		return view.getViewProperties();
	}

	public UserView getView(String user, String viewId)
			throws RemoteException, UserViewException {
		return cvb.getView(user, viewId);
	}

	public Properties getAllProperties(String user, String viewId)
			throws RemoteException, UserViewException {
		Properties prop = new Properties();
		UserView view = cvb.getView(user, viewId);
		Properties prop1 = view.getCriteriaProperties();
		Properties prop2 = view.getViewProperties();
		// The combined set comes from FMUtil.mergeProperties, so the new Properties made above is
		// only a placeholder and is replaced here.
		prop = FMUtil.mergeProperties(prop1, prop2);
		return prop;
	}

	public Properties getCriteriaProperties(String user, String viewId)
			throws RemoteException, UserViewException {
		UserView view = cvb.getView(user, viewId);
		return view.getCriteriaProperties();
	}

	public Properties getObjectProperties(String user, String entity)
			throws RemoteException, UserViewException {
		// The entity is used as the alarm key. An unknown alarm gives null rather than an
		// exception.
		Alarm alarm = getAlarmAPI().getAlarm(entity);
		if (alarm == null) {
			return null;
		}
		return alarm.getProperties();
	}

	/**
	 * The three updateView overloads return true whenever cvb returns; failures reach the caller
	 * only as exceptions.
	 */
	public boolean updateView(String user, String viewId, Properties criteriaProp)
			throws RemoteException, UserViewException {
		cvb.updateView(user, viewId, criteriaProp);
		return true;
	}

	public boolean updateView(String user, String viewId, String displayFields,
			Properties criteriaProp) throws UserViewException,
			RemoteException {
		cvb.updateView(user, viewId, criteriaProp, displayFields);
		return true;
	}

	public boolean updateView(String user, String viewId, String displayFields,
			String otherFields, Properties criteriaProp)
			throws UserViewException, RemoteException {
		cvb.updateView(user, viewId, criteriaProp,displayFields, otherFields);
		return true;
	}

	public boolean renameView(String user, String viewId, String newViewName)
			throws RemoteException, UserViewException {
		return false; // to do
	}

	/**
	 * user account is expired, disabled or deleted...
	 */
	public boolean cleanUpUser(Vector userVector, String clearUpType)
			throws RemoteException {
		// Closes every session whose user name is in userVector and returns true if at least one
		// was closed. Names are matched with equals.
		boolean flag = false;
		if ((sessions == null) || (sessions.isEmpty())) {
			return flag;
		}
		Enumeration enumeration = sessions.keys();
		while (enumeration.hasMoreElements()) {
			String s = null;
			s = (String) enumeration.nextElement();
			ClientSession temp = (ClientSession) sessions.get(s);
			String userName = temp.getUserName();
			if ((userName != null) && (userVector.contains(userName))) {
				// Removing the session before closing it means other lookups stop finding it while
				// its handlers are being closed.
				sessions.remove(s);
				temp.close();
				flag = true;
				String s3 = " Client session will be closed.";
				if (clearUpType.equals("userexpired")) {
					s3 = "The user account [" + userName + "] has expired."
							+ s3;
				} else {
					if (clearUpType.equals("userdisabled")) {
						s3 = "The user account [" + userName
								+ "] has been disabled." + s3;
					} else if (clearUpType.equals("deleteuser")) {
						s3 = "The user [" + userName
								+ "] has been deleted." + s3;
					}
				}
				temp = null;
			}
		}
		return flag;
	}

	/**
	 * Unknown or already-ended ids return quietly.
	 */
	public void endSession(String sessionId) throws RemoteException {
		if (sessions == null) {
			return;
		}
		// Removing and reading the session in one Hashtable call means two concurrent endSession
		// calls cannot both get it.
		ClientSession temp = (ClientSession) sessions.remove(sessionId);
		if (temp == null) {
			return;
		}
		temp.close();
		temp = null;
	}

	/**
	 * Subclass factory used by the view-id register and by the single-handler register, which
	 * passes the view name "All".
	 */
	protected abstract UpdateHandlerImpl getViewHandler(String sessionId,
			String user, String viewName, UpdateListener listener);


    /**
     * Subclass factory used by the criteria-based register.
     */
    protected abstract UpdateHandlerImpl getCriteriaHandler(String sessionId, String user,
            ViewCriteria criteria, UpdateListener listener);


    protected String getUpdateModuleId() {
        return updateId;
    }

    /**
     * Runs the module setup again, then populateDB. A UserViewException from either reaches the
     * caller unchanged.
     */
    public void initForUser(String user) throws RemoteException, UserViewException {
        try {
            initModule();
            populateDB(user);
        } catch (UserViewException customviewexception) {
            throw customviewexception;
        }
    }

    protected abstract void initModule();

    private void populateDB(String user) throws UserViewException {
    }

    boolean initFlag = false;


    /**
     * Sets up one handler per session for the "All" view. It does not check the monitor limit and
     * is kept apart from the listener table.
     */
    public void registerForUpdates(String sessionId, String user, UpdateListener listener)
            throws java.rmi.RemoteException {
        NmsLog.debug(sLogFile, "registerForUpdates(), user=" + user
                + "; sessionId=" + sessionId);

        if (listener == null) {
            NmsLog.error(sLogFile, "listener is null");
            return;
        }

        // Unlike the other register methods, this reads sessions without a null check, so the
        // table must already exist.
        ClientSession clientSession = (ClientSession) sessions.get(sessionId);
        if (clientSession == null) {
            NmsLog.error(sLogFile, "registerForUpdates(), sessionId is incorrect!!!=" + sessionId);
            return;
        }
        // The listener is only passed to the factory; it is not recorded in the session.
        UpdateHandlerImpl updatehandlerimpl = getViewHandler(sessionId, user, "All", listener);
        if (updatehandlerimpl == null) {
            NmsLog.error(sLogFile, "Can't create update handler for single update");
            return;
        }
        NmsLog.debug(sLogFile, "create update handler:" + updatehandlerimpl);
        // Only this register path calls start() on the handler itself. The handler is then stored,
        // and it replaces any earlier single handler of the session without closing it.
        updatehandlerimpl.start();
        clientSession.setSingleHandler(updatehandlerimpl);


    }

    /**
     * Copies the properties of every current alarm into a new vector. On an exception it returns
     * whatever was collected before the failure, which may be an empty vector.
     */
    public Vector loadCurrentAlarmFromServer() {
        Vector<Properties> allProperties=new Vector<Properties>();
        try {

            // The API comes from getAlarmAPI, so the same call works on either side.
            Vector all = getAlarmAPI().getAllAlarms();
            Alarm alarm=null;
            for (int i = 0; i < all.size(); i++) {
                alarm=(Alarm)all.elementAt(i);
                Properties prop=alarm.getProperties();
                allProperties.add(prop);
            }
        } catch (Exception e) {
            NmsLog.error(sLogFile, "Exception:"+NMSUtil.getExceptionString(e));
        }
        return allProperties;
     }


    /**
     * The listener argument is not consulted. The session's single handler is closed, and the
     * session and its field are kept.
     */
    public void unRegisterForUpdates(String sessionId, UpdateListener listener)
            throws java.rmi.RemoteException {
        NmsLog.error(sLogFile, "unRegisterForUpdates(), sessionId="
                + sessionId);
        ClientSession clientSession = (ClientSession) sessions.get(sessionId);
        if (clientSession == null)
            return;
        // With no single handler, handler.close() throws a NullPointerException, which the catch
        // below logs.
        try {
            UpdateHandlerImpl handler = clientSession.getSingleHandler();
            handler.close();
        } catch (Exception e) {
            NmsLog.error(sLogFile, "unRegisterForUpdates(), Exp:"
                    + NMSUtil.getExceptionString(e));

        }
    }

    /**
     * On the back-end side the manager's API is used directly; otherwise the "AlarmAPI" entry is
     * looked up through FaultFE.
     */
    private AlarmAPI getAlarmAPI() {
        if (!BEFEContext.isBESide()) {
            return (AlarmAPI) FaultFE.getAPI("AlarmAPI");
        }
        return FMManager.getAlarmAPI();
    }

    /**
     * Same selection as getAlarmAPI, using the "UEventAPI" lookup name on the front-end side.
     */
    private EventAPI getEventAPI() {
        if (!BEFEContext.isBESide()) {
            return (EventAPI) FaultFE.getAPI("UEventAPI");
        }
        return FMManager.getEventAPI();
    }

}
