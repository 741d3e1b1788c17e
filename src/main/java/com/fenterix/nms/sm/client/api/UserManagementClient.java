/*
 * Forwards user-account operations from the client to the remote security server. Each method
 * looks up "SMMgr" through CommonClientAPI, takes its UsersMgr and forwards one request, most of
 * them with the caller's session key from ClientCommonStore. A shared instance is created when the
 * class loads and handed out by getInstance, though the public constructor allows more. The two
 * password-updating methods treat an empty string from the server as success. updateUserInfo also
 * writes an operation log through the "LogManagerFE" API.
 */
package com.fenterix.nms.sm.client.api;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.manager.LogManager;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.UserInfo;
import com.fenterix.nms.securitydb.UsersMgr;
import com.fenterix.nms.sm.client.common.CommonClientAPI;
import com.fenterix.nms.sm.client.common.SMConstant;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

public class UserManagementClient implements SMConstant {

	/**
	 * Returns the instance built eagerly in the static field api, so it is never null once the
	 * class has loaded.
	 */
	public static UserManagementClient getInstance() {
		return api;
	}

	/**
	 * Checks super-user status by user name alone; no session key is sent.
	 */
	public boolean isSuperUser(String userName) throws RemoteException, SQLException {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		UsersMgr userMgr = smmgr.getUsersMgrAPI();
		return userMgr.isSuperUser(userName);
	}

	/**
	 * Sends the caller's session key with the new user record and returns whatever int the
	 * server's createNewUser yields.
	 */
	public int createUser(UserInfo user) throws RemoteException, SQLException {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		UsersMgr userMgr = smmgr.getUsersMgrAPI();
		if (userMgr == null) {
			throw new IllegalArgumentException("NO User Management Server found!!!");
		}
		return userMgr.createNewUser(ClientCommonStore.getInstance().getSessionKey(), user);
	}

	/**
	 * Deletes by numeric user id under the caller's session key; remote and database errors
	 * propagate.
	 */
	public void deleteUser(int userid) throws RemoteException, SQLException {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		UsersMgr userMgr = smmgr.getUsersMgrAPI();
		if (userMgr == null) {
			throw new IllegalArgumentException("NO User Management Server found!!!");
		}
		userMgr.deleteUser(ClientCommonStore.getInstance().getSessionKey(), userid);
		return;
	}

	/**
	 * Online status is asked by user id, without the caller's session key.
	 */
	public boolean isOnline(int nID) throws RemoteException, SQLException {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		UsersMgr userMgr = smmgr.getUsersMgrAPI();
		if (userMgr == null) {
			throw new IllegalArgumentException("NO User Management Server found!!!");
		}
		return userMgr.isOnline(nID);
	}

	public boolean updateUser(UserInfo user) throws RemoteException, SQLException {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		UsersMgr userMgr = smmgr.getUsersMgrAPI();
		if (userMgr == null) {
			throw new IllegalArgumentException("NO User Management Server found!!!");
		}
		return userMgr.updateUser(ClientCommonStore.getInstance().getSessionKey(), user);
	}

	public UserInfo readUser(int userId) throws RemoteException, SQLException {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		UsersMgr userMgr = smmgr.getUsersMgrAPI();
		if (userMgr == null) {
			throw new IllegalArgumentException("NO User Management Server found!!!");
		}
		return userMgr.readUserInfo(ClientCommonStore.getInstance().getSessionKey(), userId);
	}

	/**
	 * Overload that selects users by a condition string and returns a List; loadDetail is passed
	 * through unchanged.
	 */
	public List readUser(String condition, boolean loadDetail) throws RemoteException, SQLException {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		UsersMgr userMgr = smmgr.getUsersMgrAPI();
		if (userMgr == null) {
			throw new IllegalArgumentException("NO User Management Server found!!!");
		}
		return userMgr.readUserInfo(ClientCommonStore.getInstance().getSessionKey(), condition, loadDetail);
	}

	/**
	 * Resolves a home-map label by key without any session key; only RemoteException is declared.
	 */
	public String getHomemapLabelByKey(String homemapKey) throws RemoteException {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		UsersMgr userMgr = smmgr.getUsersMgrAPI();
		if (userMgr == null) {
			throw new IllegalArgumentException("NO User Management Server found!!!");
		}
		return userMgr.getHomemapLabelByKey(homemapKey);
	}

	/**
	 * Returns the view tree the server builds for the named user; no session key is sent.
	 */
	public DefaultMutableTreeNode getViewData(String sUserName) throws RemoteException {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		UsersMgr userMgr = smmgr.getUsersMgrAPI();
		if (userMgr == null) {
			throw new IllegalArgumentException("NO User Management Server found!!!");
		}
		return userMgr.getViewData(sUserName);
	}

	public boolean updateUserInfo(UserInfo user, String ip, boolean isPwdChanged) throws RemoteException,
			SQLException {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		UsersMgr userMgr = smmgr.getUsersMgrAPI();
		if (userMgr == null) {
			throw new IllegalArgumentException("NO User Management Server found!!!");
		}
		String sPassword = user.getUser().getPassword();
		String str = "";
		// The password is changed only when it is non-null and non-empty and isPwdChanged is true;
		// otherwise str stays empty.
		if ((sPassword != null) && (!"".equals(sPassword)) && isPwdChanged) {

			str = userMgr.changeUserPwd(user.getUser().getUserID(), sPassword, ip);

		}
		// The log entry uses code 4, the IP for both address fields, the user's id twice and
		// action "ModifyUser"; it is built before setUserExtInfo, so an exception there stops the
		// method before anything is logged.
		UserOPLog userOPLog = new UserOPLog(4, ip, ip,
				user.getUser().getUserID(),
				user.getUser().getUserID(), "ModifyUser", "");
		userMgr.setUserExtInfo(user);
		// Status 1 is set only after setUserExtInfo returned without throwing.
		userOPLog.setLogStatus((short) 1);

		CommonClientAPI.getInstance();
		LogManager lmmgr = (LogManager) CommonClientAPI.getAPI("LogManagerFE");
		// The log is written last, after the password change and the profile update have both
		// returned.
		lmmgr.recordLog(userOPLog);

		// True when str is empty. For example, with isPwdChanged false no password call is made,
		// str stays "", and true is returned.
		return str.equals("");
	}

	public boolean unfreezeUser(String sUserName) throws RemoteException, SQLException {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		UsersMgr userMgr = smmgr.getUsersMgrAPI();
		if (userMgr == null) {
			throw new IllegalArgumentException("NO User Management Server found!!!");
		}

		// The lookups above still throw, but any exception from the unfreeze call itself is
		// printed and reported as false; true means the call returned without throwing.
		try {
			userMgr.unfreezeUser(ClientCommonStore.getInstance().getSessionKey(), sUserName);
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	public boolean lockUser(String sUserName, boolean blLock) throws RemoteException, SQLException {

		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		UsersMgr userMgr = smmgr.getUsersMgrAPI();
		if (userMgr == null) {
			throw new IllegalArgumentException("NO User Management Server found!!!");
		}

		// Same pattern as unfreezeUser: blLock is passed through unchanged, and any exception from
		// the remote call becomes false.
		try {
			userMgr.lockUser(ClientCommonStore.getInstance().getSessionKey(), sUserName, blLock);
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Same server name as SessionManagementClient uses for its lookup.
	 */
	final String smServerName = "SMMgr";
	private static UserManagementClient api = new UserManagementClient();

	public UserManagementClient() {
	}

	/**
	 * Unlike updateUserInfo, there is no isPwdChanged flag, so any non-empty password is sent with
	 * the admin name, and no operation log is written.
	 */
	public boolean updateUserInfoByAdmin(UserInfo user, String ip, String name) throws RemoteException, SQLException {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		UsersMgr userMgr = smmgr.getUsersMgrAPI();
		if (userMgr == null) {
			throw new IllegalArgumentException("NO User Management Server found!!!");
		}
		String sPassword = user.getUser().getPassword();
		String str = "";
		if ((sPassword != null) && (!"".equals(sPassword))) {

			str = userMgr.changeUserPwdByAdmin(user.getUser().getUserID(), sPassword, ip, name);

		}
		userMgr.setUserExtInfo(user);
		return str.equals("");
	}

}
