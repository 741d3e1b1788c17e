/*
 * Base RMI service that keeps per-user saved views for one module and tells registered listeners
 * when views change. Subclasses supply the module name, table name and default display fields.
 * Each add, update or delete checks permission, checks the length of the neId and alarmId
 * criteria, stores the view through UserViewManager and queues a ViewMessage. A thread started by
 * the constructor drains that queue between 100 ms waits and calls viewChanged on every listener
 * registered for the message's user and module, dropping listeners that throw.
 */
package com.fenterix.ems.fm.view;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.inf.CommonViewAPI;
import com.fenterix.ems.fm.inf.UserViewListener;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public abstract class CommonViewAPIImpl extends UnicastRemoteObject implements
		CommonViewAPI {

	public String sLogFile = "logs/CommonViewAPIImpl.txt";
	/**
	 * Every call into it passes this instance's module name, so each subclass works on its own
	 * views.
	 */
	UserViewManager viewManager;
	// user -> (module -> Vector of listeners)
	Hashtable listeners;

	UpdateThread updateThread = null;
	/**
	 * Pending ViewMessages; fireUpdate appends, and UpdateThread takes the whole Vector before
	 * sending, so callers of fireUpdate do not wait on listener calls.
	 */
	Vector events = null;

	public CommonViewAPIImpl() throws RemoteException {
		super();

		viewManager = new UserViewManager();
		listeners = new Hashtable();

		events = new Vector();

		// The thread starts inside the base constructor, so a subclass's getModuleName must
		// already work before the subclass constructor body runs; the override in
		// CurrentAlarmViewAPIImpl returns a constant.
		updateThread = new UpdateThread();
		updateThread.start();
	}

	/**
	 * Empty defaults for subclasses to override; with them, views and listeners are keyed under
	 * the empty module name.
	 */
	public String getTableName() {
		return "";
	}

	public String getDefaultDisplayFields() {
		return "";
	}

	public String getModuleName() {
		return "";
	}

	public void registerListener(String user, UserViewListener l)
			throws RemoteException, UserViewException {

		NmsLog.error(sLogFile,"register as userview listener, for user=" + user
				+ "; module is :" + this.getModuleName());
		// Registering the same listener twice adds it twice, and it is then notified twice per
		// message.
		String module = this.getModuleName();
		if (listeners.containsKey(user)) {
			Hashtable t = (Hashtable) listeners.get(user);
			if (t.containsKey(module)) {
				Vector v = (Vector) t.get(module);
				v.add(l);
			} else {
				Vector v = new Vector();
				v.add(l);
				t.put(module, v);
			}
		} else {
			Hashtable t = new Hashtable();
			Vector v = new Vector();
			v.add(l);
			t.put(module, v);
			listeners.put(user, t);
		}
	}

	public void unRegisterListener(String user, UserViewListener l)
			throws RemoteException, UserViewException {
		String module = this.getModuleName();
		NmsLog.error(sLogFile,"unregister as userview listener, for user=" + user
				+ "; module is :" + this.getModuleName());
		// Unknown users or modules are ignored; Vector.remove drops one registration, and an
		// emptied module entry is removed while the user's table stays.
		if (!listeners.containsKey(user)) {
			return;
		}
		Hashtable t = (Hashtable) listeners.get(user);
		if (!t.containsKey(module)) {
			return;
		}
		Vector v = (Vector) t.get(module);
		v.remove(l);
		if (v.size() == 0) {
			t.remove(module);
		}

	}

	/**
	 * The shorter overloads fill in defaults and end in the eight-argument form: viewType 0, the
	 * id doubling as view name, getDefaultDisplayFields() as display fields and an empty
	 * otherFields.
	 */
	public void addView(String user, String id, Properties creteria,
			Properties viewProp) throws RemoteException, UserViewException {
		addView(user, id, 0, creteria, viewProp);
	}

	public void addView(String user, String id, int viewType,
			Properties creteria, Properties viewProp) throws RemoteException,
			UserViewException {
		addView(user, id, id, viewType, creteria, viewProp);
	}

	public void addView(String user, String viewId, String viewName,
			int viewType, Properties creteria, Properties viewProp)
			throws RemoteException, UserViewException {
		addView(user, viewId, viewName, viewType, creteria, viewProp,
				getDefaultDisplayFields());
	}

	public void addView(String user, String id, int viewType,
			Properties creteria, Properties viewProp, String displayField)
			throws RemoteException, UserViewException {
		addView(user, id, id, viewType, creteria, viewProp, displayField);
	}

	public void addView(String user, String id, int viewType,
			Properties creteria, Properties viewProp, String displayField,
			String otherFields) throws RemoteException, UserViewException {
		addView(user, id, id, viewType, creteria, viewProp, displayField,
				otherFields);
	}

	public void addView(String user, String id, String viewName, int viewType,
			Properties creteria, Properties viewProp, String displayField)
			throws RemoteException, UserViewException {
		addView(user, id, viewName, viewType, creteria, viewProp, displayField,
				"");
	}

	public void addView(String user, String id, String viewName, int viewType,
			Properties creteria, Properties viewProp, String displayField,
			String otherFields) throws RemoteException, UserViewException {

		// checkPermission grants everything in this class, so this branch fires only when a
		// subclass overrides it.
		if (!this.checkPermission(user, this.getModuleName(), ADD_VIEW)) {
			NmsLog.error(sLogFile,"user have no permisstion to create view :" + user);

			throw new UserViewException(UserViewException.SERURITY_UNPERMIT,
					"user: " + user + " have no permisstion to add View");
		}
		// add field max length limitation
		// neId, alarmId
		checkViewCriteria(creteria);
		UserView userView = new UserView(user, id, this.getModuleName(), this
				.getTableName());
		userView.setViewName(viewName);
		userView.setCriteriaProperties(creteria);
		userView.setViewProperties(viewProp);
		userView.setDisplayFields(displayField);
		userView.setOtherFields(otherFields);
		userView.setViewType(viewType);

		viewManager.addView(user, userView);

		// The change is only queued; listeners hear about it on the update thread's next pass.
		fireUpdate(user, ADD_VIEW, this.getModuleName(), id, viewType);
	}

	/**
	 * Null criteria pass; an over-long neId or alarmId raises FIELD_EXCEED_MAX_LENGTH with a
	 * message of the form (field:limit:length), so a 250-character neId on a driver other than
	 * Oracle or Sybase gives (neId:200:250).
	 */
	private void checkViewCriteria(Properties creteria) throws UserViewException {
		if (creteria != null) {
			// check "neId"
			String value = creteria.getProperty("neId");
			if (value != null) {
				if (exceedMaxValue("neId", value)) {
					NmsLog.error(sLogFile,
							"neId exceed maxium value, length of neId:"
									+ value.length());
					throw new UserViewException(
							UserViewException.FIELD_EXCEED_MAX_LENGTH, "(neId:"
									+ getMaxLength() + ":" + value.length()
									+ ")");
				}
			}

			//check alarm id
			String value2 = creteria.getProperty("alarmId");
			if (value2 != null) {
				if (exceedMaxValue("alarmId", value2)) {
					NmsLog.error(sLogFile,
							"alarmId exceed maxium value, length of alarmId:"
									+ value2.length());
					throw new UserViewException(
							UserViewException.FIELD_EXCEED_MAX_LENGTH,
							"(alarmId:" + getMaxLength() + ":"
									+ value2.length() + ")");
				}
			}
		}
	}

	/**
	 * Null, empty and other keys never exceed; the comparison is strict, so a length equal to the
	 * limit passes.
	 */
	private boolean exceedMaxValue(String key, String value) {
		// value is neId or alarmId
		if (value == null || value.equals(""))
			return false;
		else {
			if (!"neId".equals(key) && !"alarmId".equals(key))
				return false;
			int i = value.length();
			return i > getMaxLength();
		}
	}

	/**
	 * Limit chosen from the configured driver type, ignoring case: 4000 for oracle, 1000 for
	 * sybase, 200 for any other.
	 */
	private int getMaxLength() {
		// Limitation of length of condition set by NEID, depends on the database
		if ("oracle".equalsIgnoreCase(DBParams.getParams().getDriverType())) {
			return 4000;
		} else if ("sybase".equalsIgnoreCase(DBParams.getParams()
				.getDriverType())) {
			return 1000;
		} else {
			return 200;
		}
	}

	public void deleteView(String user, String id) throws RemoteException,
			UserViewException {
		if (!this.checkPermission(user, this.getModuleName(), DELETE_VIEW)) {
			NmsLog.error(sLogFile,"user have no permisstion to delete view :" + user);

			throw new UserViewException(UserViewException.SERURITY_UNPERMIT,
					"user: " + user + " have no permisstion to add View");
		}
		viewManager.deleteView(user, this.getModuleName(), id);

		// Delete messages carry no view type, so listeners receive 0.
		fireUpdate(user, DELETE_VIEW, this.getModuleName(), id);

	}

	/**
	 * updateView
	 * 
	 * @param user
	 *            String
	 * @param id
	 *            String
	 * @param creteria
	 *            Properties
	 */
	public void updateView(String user, String id, Properties creteria)
			throws RemoteException, UserViewException {
		if (!this.checkPermission(user, this.getModuleName(), UPDATE_VIEW)) {
			NmsLog.error(sLogFile,"user have no permisstion to update view :" + user);

			throw new UserViewException(UserViewException.SERURITY_UNPERMIT,
					"user: " + user + " have no permisstion to update View");
		}
		checkViewCriteria(creteria);
		// Only the stored view's criteria change here; its name, type and fields keep their
		// values.
		UserView userView = viewManager.getView(user, this
				.getModuleName(), id);
		userView.setCriteriaProperties(creteria);

		viewManager.updateView(user, userView);
		fireUpdate(user, UPDATE_VIEW, this.getModuleName(), id);
	}

	public void updateView(String user, String id, Properties creteria,
			String despalyField) throws RemoteException, UserViewException {
		if (!this.checkPermission(user, this.getModuleName(), UPDATE_VIEW)) {
			NmsLog.error(sLogFile,"user have no permisstion to update view :" + user);

			throw new UserViewException(UserViewException.SERURITY_UNPERMIT,
					"user: " + user + " have no permisstion to update View");
		}
		checkViewCriteria(creteria);
		UserView userView = viewManager.getView(user, this
				.getModuleName(), id);
		userView.setCriteriaProperties(creteria);
		// Same flow as the three-argument updateView, also replacing the display fields.
		userView.setDisplayFields(despalyField);

		viewManager.updateView(user, userView);
		fireUpdate(user, UPDATE_VIEW, this.getModuleName(), id);
	}

	public void updateView(String user, String id, Properties creteria,
			String despalyField, String otherFields) throws RemoteException,
			UserViewException {

		if (!this.checkPermission(user, this.getModuleName(), UPDATE_VIEW)) {
			NmsLog.error(sLogFile,"user have no permisstion to update view :" + user);

			throw new UserViewException(UserViewException.SERURITY_UNPERMIT,
					"user: " + user + " have no permisstion to update View");
		}
		checkViewCriteria(creteria);
		UserView userView = viewManager.getView(user, this
				.getModuleName(), id);
		userView.setCriteriaProperties(creteria);
		userView.setDisplayFields(despalyField);
		// Also replaces otherFields before storing.
		userView.setOtherFields(otherFields);
		viewManager.updateView(user, userView);
		fireUpdate(user, UPDATE_VIEW, this.getModuleName(), id);
	}

	public UserView getView(String user, String id) throws RemoteException,
			UserViewException {
		return viewManager.getView(user, this.getModuleName(), id);
	}

	public Vector getAllViewNameForUser(String user, int viewType)
			throws RemoteException, UserViewException {
		return viewManager.getAllViewNameForUser(user, this.getModuleName(),
				viewType);
	}

	public Vector getAllViewForUser(String user) throws RemoteException,
			UserViewException {
		return viewManager.getAllViewForUser(user, this.getModuleName());
	}

	public void fireUpdate(String user, int operation, String module,
			String viewId, int viewType) {
		ViewMessage mes = new ViewMessage(user, operation, module, viewId,
				viewType);
		events.add(mes);
	}

	/**
	 * Used for updates and deletes; the message keeps viewType 0.
	 */
	public void fireUpdate(String user, int operation, String module,
			String viewId) {
		ViewMessage mes = new ViewMessage(user, operation, module, viewId);
		events.add(mes);
	}

	/**
	 * Runs on the update thread; a message for a user or module with no registered listeners is
	 * dropped without error.
	 */
	public void SendUpdate(ViewMessage mes) {
		if (mes == null)
			return;
		String user = mes.getUser();
		int operation = mes.getOperation();
		String module = mes.getModule();
		String viewId = mes.getViewId();
		int viewType = mes.getViewType();

		NmsLog.error(sLogFile,"Send Message:");
		NmsLog.error(sLogFile,"User=" + user + ", opt=" + operation + ", module="
				+ module + ", viewId=" + viewId + ", viewType=" + viewType);

		if (!listeners.containsKey(user)) {
			return;
		}
		Hashtable t = (Hashtable) listeners.get(user);
		if (!t.containsKey(module)) {
			return;
		}
		Vector v = (Vector) t.get(module);
		if (v == null) {
			NmsLog.error(sLogFile,"fireUdpate() error, for giver user=" + user
					+ ", no listener is found");
			return;
		}
		NmsLog.error(sLogFile,"fireUdpate(), notify userview listeners("
				+ this.getModuleName() + ") operation= " + operation
				+ "; viewId=" + viewId + "; usergroup=" + user);
		NmsLog.error(sLogFile,"fireUdpate(), these are still " + v.size()
				+ " listeners to notify");
		// v.size() is reread on each pass because failing listeners are removed inside the loop.
		for (int i = 0; i < v.size(); i++) {
			UserViewListener l = null;

			try {
				l = (UserViewListener) v.elementAt(i);
				if (l != null) {
					l.viewChanged(operation, viewId, viewType);
				}
			} catch (Exception e) {
				NmsLog.error(sLogFile,"Exception occur while notifying userview listener: "
						+ NMSUtil.getExceptionString(e));
				// drop the failing listener and recheck the same index
				v.remove(l);
				NmsLog.error(sLogFile," after removed:" + v.size());
				i--;
				continue;
			}
		}
	}

	/**
	 * Grants every user every operation; subclasses can override it to enforce rights.
	 */
	public boolean checkPermission(String user, String moudle, int operation) {
		return true;
	}

	/**
	 * Operation codes used both for permission checks and as the operation passed to viewChanged.
	 */
	public static int ADD_VIEW = 1;
	public static int UPDATE_VIEW = 2;
	public static int DELETE_VIEW = 3;

	/**
	 * One queued view change; the four-argument constructor leaves viewType at 0.
	 */
	class ViewMessage {
		String user;
		int opt;
		String module;
		String viewId;
		int viewType = 0;

		public ViewMessage() {
		}

		public ViewMessage(String user, int opt, String module, String viewId,
				int viewType) {
			this.user = user;
			this.opt = opt;
			this.module = module;
			this.viewId = viewId;
			this.viewType = viewType;
		}

		public ViewMessage(String user, int opt, String module, String viewId) {
			this.user = user;
			this.opt = opt;
			this.module = module;
			this.viewId = viewId;
		}

		public String getUser() {
			return user;
		}

		public int getOperation() {
			return opt;
		}

		public String getModule() {
			return module;
		}

		public String getViewId() {
			return viewId;
		}

		public int getViewType() {
			return viewType;
		}
	}

	class UpdateThread extends Thread {
		/**
		 * The thread is named after the module, for example Alarm_UserViewUpdateThread for the
		 * current-alarm service.
		 */
		public UpdateThread() {
			super(CommonViewAPIImpl.this.getModuleName()
					+ "_UserViewUpdateThread");

		}

		public void run() {
			// Polls the queue and passes 100 ms to FMUtil.doWait between passes; exceptions are
			// logged and the loop goes on.
			while (true) {
				try {
					Vector v = null;
					if (events == null || events.size() <= 0) {
						// do nothing
					} else {
						NmsLog.error(sLogFile,"Run(), need notify: " + events.size());
						// Taking the whole Vector and replacing it lets listeners be notified
						// outside the lock while new messages collect in the fresh Vector.
						synchronized (events) {
							v = events;
							events = new Vector();
						}
						if (v != null) {
							processNotify(v);
						}
					}
				} catch (Exception e) {
					NmsLog.error(sLogFile,"Run(),Exp:" + NMSUtil.getExceptionString(e));
				}
				FMUtil.doWait(100L);
			}
		}

		/**
		 * An exception from SendUpdate ends this batch, and the messages after it in the batch are
		 * not sent.
		 */
		public void processNotify(Vector mes) {
			try {
				for (int i = 0; i < mes.size(); i++) {
					ViewMessage mess = (ViewMessage) mes.elementAt(i);
					SendUpdate(mess);
				}
			} catch (Exception e) {
				NmsLog.error(sLogFile,"processNotify(), exp:"
						+ NMSUtil.getExceptionString(e));
			}
		}
	}
}
