/*
 * Forwards session operations from the client to the remote session manager. Each method looks up
 * the "SMMgr" API through CommonClientAPI, takes its SessionInfoManager and makes one call on it,
 * usually passing the caller's session key from ClientCommonStore. A missing server or manager
 * becomes an IllegalArgumentException. The first four methods let RemoteException and SQLException
 * reach the caller, while most of the later ones print remote failures and return a fixed value or
 * nothing. No state is kept between calls apart from the constant server name.
 */
package com.fenterix.nms.sm.client.api;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.session.SessionInfo;
import com.fenterix.nms.securitydb.session.SessionInfoManager;
import com.fenterix.nms.sm.client.common.CommonClientAPI;
import com.fenterix.nms.sm.client.common.SMConstant;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

public class SessionManagementClient implements SMConstant {

	/**
	 * Key under which the session-management API is looked up; every method repeats the lookup
	 * instead of caching the result.
	 */
	final String smServerName = "SMMgr";

	/**
	 * Both null checks raise IllegalArgumentException, and failures of the remote calls pass
	 * straight to the caller.
	 */
	public List readSessionInfos() throws RemoteException, SQLException {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		SessionInfoManager sessionManager = smmgr.getSessionInfoManager();
		if (sessionManager == null) {
			throw new IllegalArgumentException("No session manager server found!");
		}
		// The caller's own session key is sent so the server can tell who is asking for the list.
		return sessionManager.readSessionInfos(ClientCommonStore.getInstance().getSessionKey());
	}

	/**
	 * Looks up one session by its id, with the caller's session key sent first.
	 */
	public SessionInfo readSessionInfo(String sessionId) throws RemoteException, SQLException {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		SessionInfoManager sessionManager = smmgr.getSessionInfoManager();
		if (sessionManager == null) {
			throw new IllegalArgumentException("No session manager server found!");
		}
		return sessionManager.readSessionInfo(ClientCommonStore.getInstance().getSessionKey(), sessionId);
	}

	/**
	 * Asks the server to end the session with the given id; the caller's key comes first, the
	 * target id second.
	 */
	public void killIt(String sessionId) throws RemoteException, SQLException {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		SessionInfoManager sessionManager = smmgr.getSessionInfoManager();
		if (sessionManager == null) {
			throw new IllegalArgumentException("No session manager server found!");
		}
		sessionManager.killIt(ClientCommonStore.getInstance().getSessionKey(), sessionId);
	}

	/**
	 * Unlike the other calls, this one sends no stored session key: the user name, IP address and
	 * password go to createNewSession, and the returned string is passed back unchanged.
	 */
	public String createSession(String userName, String ipAddress, String passwd) throws RemoteException,
			SQLException {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		SessionInfoManager sessionManager = smmgr.getSessionInfoManager();
		if (sessionManager == null) {
			throw new IllegalArgumentException("No session manager server found!");
		}
		return sessionManager.createNewSession(userName, ipAddress, passwd);
	}

	/**
	 * RemoteException from either remote step is printed and swallowed; a failed manager lookup
	 * leaves sessionManager null, which the check below turns into IllegalArgumentException, and a
	 * failed logout call returns normally.
	 */
	public void logout() {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		SessionInfoManager sessionManager = null;
		try {
			sessionManager = smmgr.getSessionInfoManager();
		} catch (RemoteException e) {
			e.printStackTrace(System.err);
		}
		if (sessionManager == null) {
			throw new IllegalArgumentException("No session manager server found!");
		}
		try {
			sessionManager.logout(ClientCommonStore.getInstance().getSessionKey());
		} catch (RemoteException e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * No session key is sent, and 0 is returned when the remote call fails, so a result of 0 may
	 * mean no sessions or an unreachable server.
	 */
	public int getSessionNumber() {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		SessionInfoManager sessionManager = null;
		try {
			sessionManager = smmgr.getSessionInfoManager();
		} catch (RemoteException e) {
			e.printStackTrace(System.err);
		}
		if (sessionManager == null) {
			throw new IllegalArgumentException("No session manager server found!");
		}
		try {
			return sessionManager.getSessionNumber();
		} catch (RemoteException e) {
			e.printStackTrace(System.err);
		}

		return 0;
	}

	/**
	 * Same fallback as getSessionNumber, with the failure also printed to standard output.
	 */
	public int getNeverExpireSessionNumber() {
		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		SessionInfoManager sessionManager = null;
		try {
			sessionManager = smmgr.getSessionInfoManager();
		} catch (RemoteException e) {
			e.printStackTrace(System.err);
		}
		if (sessionManager == null) {
			throw new IllegalArgumentException("No session manager server found!");
		}
		try {

			return sessionManager.getNeverExpireSessionNumber();

		} catch (RemoteException e) {
			System.out.print("Error:" + e);
			e.printStackTrace(System.err);
		}
		return 0;
	}

	public int getMaxActiveSessions() {

		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		SessionInfoManager sessionManager = null;
		try {
			sessionManager = smmgr.getSessionInfoManager();
		} catch (RemoteException e) {
			e.printStackTrace(System.err);
		}
		if (sessionManager == null) {
			throw new IllegalArgumentException("No session manager server found!");
		}
		try {
			// Unlike most calls here, this one passes the caller's session key; any
			// RemoteException falls through to the fixed limit below.
			return sessionManager.getMaxActiveSessions(ClientCommonStore.getInstance().getSessionKey());
		} catch (RemoteException e) {
			e.printStackTrace(System.err);
		}
		// default when the server cannot be asked
		return 20;
	}

	/**
	 * Only the lookup's RemoteException is swallowed; a RemoteException from the setter itself
	 * reaches the caller, while an SQLException is printed and the method returns normally.
	 */
	public void setMaxActiveSessions(int max) throws RemoteException {

		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		SessionInfoManager sessionManager = null;
		try {
			sessionManager = smmgr.getSessionInfoManager();
		} catch (RemoteException e) {
			e.printStackTrace(System.err);
		}
		if (sessionManager == null) {
			throw new IllegalArgumentException("No session manager server found!");
		}
		try {
			sessionManager.setMaxActiveSessions(ClientCommonStore.getInstance().getSessionKey(), max);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the timeout of the given session without the caller's session key; on RemoteException,
	 * 120 is returned instead of the server's value.
	 */
	public int getSessionTimeOut(String sessionId) {

		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		SessionInfoManager sessionManager = null;
		try {
			sessionManager = smmgr.getSessionInfoManager();
		} catch (RemoteException e) {
			e.printStackTrace(System.err);
		}
		if (sessionManager == null) {
			throw new IllegalArgumentException("No session manager server found!");
		}
		try {
			return sessionManager.getSessionTimeOut(sessionId);
		} catch (RemoteException e) {
			e.printStackTrace(System.err);
		}

		return 120;
	}

	/**
	 * Both RemoteException and SQLException from the write are printed and swallowed, so the
	 * method returns normally whether or not the timeout was stored.
	 */
	public void setSessionTimeOut(String sessionId, int max) {

		CommonClientAPI.getInstance();
		SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);
		if (smmgr == null) {
			throw new IllegalArgumentException("NO SM Server found!!!");
		}
		SessionInfoManager sessionManager = null;
		try {
			sessionManager = smmgr.getSessionInfoManager();
		} catch (RemoteException e) {
			e.printStackTrace(System.err);
		}
		if (sessionManager == null) {
			throw new IllegalArgumentException("No session manager server found!");
		}
		try {
			sessionManager.setSessionTimeOut(sessionId, max);
		} catch (RemoteException e) {
			e.printStackTrace(System.err);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

}
