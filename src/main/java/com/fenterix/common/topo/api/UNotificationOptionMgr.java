/*
 * Keeps each user's alarm notification flag as "true"/"false" strings, loaded from user settings
 * when the singleton is built and saved back on change. The constructor first sets the
 * notification server's default, then loads every stored value and passes each to the server.
 * setOption writes the table and persists the value, and only a successful save informs the server
 * and posts an event. getOptionValue falls back to the "(Default)" entry and then to the static
 * default.
 */
package com.fenterix.common.topo.api;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.common.topo.impl.inms.UserSettingUtil;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * NotificationOptionMgr,store all user's alarm option.
 * 
 */
public class UNotificationOptionMgr {
	private static UNotificationOptionMgr _instance = null;

	/**
	 * The first call builds the instance and loads stored options; later calls return the same
	 * one.
	 */
	public static UNotificationOptionMgr getInstance() {
		if (_instance != null)
			return _instance;

		_instance = new UNotificationOptionMgr();
		return _instance;
	}

	private UNotificationOptionMgr() {
		// The default is copied once here; later changes to DEFAULT_OPTION_VAL are not passed on
		// again.
		UNotificationServerImpl.DEFAUL_OPTION_VALUE = DEFAULT_OPTION_VAL;
		optionInfo = new Hashtable();
		// A result of -1 means loading failed; entries put before the failure stay in the table.
		int howmanyLoaded = loadOptionInfoFromConfig();
		ULogUtil.info("UNotificationOptionMgr.init okay,(" + howmanyLoaded
				+ ") option entries have been loaded.");
	}

	private Hashtable optionInfo = null;

	public final static String DEFAULT_OPTION_NAME = "(Default)";

	/**
	 * NOTE,operation failed if userId is null.
	 * 
	 * @param userId
	 * @param needAlarmNotify
	 * @return true if operation successed,false if failed.
	 */
	public boolean setOption(String userId,
			boolean needAlarmNotify) {
		// A null user is rejected before any lookup or save.
		if (userId == null) {
			ULogUtil.warn("UNotificationOptionMgr.setOption,null userId input,setOption method was ignored.");
			return false;
		}
		// Compares with the effective value including fallbacks, so with no entry and a default of
		// true, setOption(u, true) returns true and stores nothing.
		boolean currentVal = getOptionValue(userId);
		if (currentVal == needAlarmNotify) {
			// option not changed,return true.
			return true;
		}

		// The table is updated before saving, so a failed save leaves the new value in memory
		// while the method returns false.
		optionInfo.put(userId, String.valueOf(needAlarmNotify));
		boolean b = saveOptionInfo(userId, needAlarmNotify);

		if (b) {
			UNotificationServerImpl.getInstance().setAlarmNotificationOption(
					userId, needAlarmNotify);
			
			// add Notification event
			UNotificationEvent event = new UNotificationEvent();
			// The event carries the user id and new flag as string properties; a failure to post
			// it is printed and does not change the result.
			event.setEventType(560);
			Properties props = new Properties();
			props.put("userid", userId);
			props.put("needAarmNotify", String.valueOf(needAlarmNotify));
			event.setObj(props);
			try {
				UNotificationServerImpl.getInstance().addNotification(event);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return b;
	}

	public Hashtable getOptionInfo() {
		return optionInfo;
	}

	/**
	 * Used when neither the user nor "(Default)" has an entry.
	 */
	public static boolean DEFAULT_OPTION_VAL = true;
	private static final String USERALARMOPTION = "user_alarm_option";

	/**
	 * return the value of specified userId's alarm option.
	 * 
	 * @param userId
	 * @return
	 */
	public boolean getOptionValue(String userId) {
		String bool_obj = (String) optionInfo.get(userId);
		if (bool_obj == null) {
			bool_obj = (String) optionInfo.get(DEFAULT_OPTION_NAME);
			if (bool_obj == null)
				return DEFAULT_OPTION_VAL;
			else {
				// Any stored text other than "true", ignoring case, reads as false.
				return (bool_obj.equalsIgnoreCase("true"));
			}
		} else {
			return (bool_obj.equalsIgnoreCase("true"));
		}
	}

	/**
	 * load all user alarm option info from configuration file.
	 * 
	 * @return number of entries have been loaded.
	 */
	private int loadOptionInfoFromConfig() {
		try {
			// Every user stored under the alarm option key is loaded, e.g. "TRUE" gives true and
			// "yes" gives false; a null value throws and the method returns -1.
			Map values = UserSettingUtil.getAllValuesByKey(USERALARMOPTION);
			Iterator it = values.keySet().iterator();
			int i = 0;
			while (it.hasNext()) {
				String userName = (String) it.next();
				i++;

				boolean bVal = false;
				bVal = (((String) values.get(userName))
						.equalsIgnoreCase("true"));
				optionInfo.put(userName, String.valueOf(bVal));
				UNotificationServerImpl.getInstance()
						.setAlarmNotificationOption(userName, bVal);
			}
			return i;
		} catch (Exception exx) {
			exx.printStackTrace();
		}
		return -1;
	}

	/**
	 * save option info to configuration file.
	 * 
	 * @return true if saving option successed,false if failed.
	 */
	private synchronized boolean saveOptionInfo(String userId, boolean val) {
		// Synchronized on the manager, so saves run one at a time; returns false if the settings
		// store throws.
		try {
			UserSettingUtil
					.saveValue(userId, USERALARMOPTION, String.valueOf(val));
		} catch (Exception exx) {
			exx.printStackTrace();
			return false;
		}
		return true;
	}
}
