package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.logdb.LoginLog;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.securitydb.session.SessionInfo;
import com.fenterix.nms.securitydb.session.UserSession;
import com.fenterix.nms.securitydb.session.UserSessionManager;
import com.fenterix.nms.securitydb.session.UserSessionModel;
import com.fenterix.nms.securitydb.util.LogWriter;
import com.fenterix.nms.securitydb.util.SMConstant;
import com.fenterix.nms.securitydb.util.SMDataHelper;
import com.fenterix.nms.securitydb.util.SecuritydbProperties;
import com.fenterix.nms.securitydb.util.SessionUtil;
import com.fenterix.nms.util.EncryptUtil;
import com.fenterix.nms.util.SMAPIUtils;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

/**
 * The class is responsible for <code>login</code> and <code>logout</code>
 * related tasks.
 *
 * <p>It verifies the user based upon the arguments and relays all required
 * checks to the permission checker.</p>
 *
 * <p>It coordinates with the user session manager to create new session.</p>
 *
 */

public class LoginMgrImpl implements LoginMgr, SMConstant, Runnable {
	static ULogger logger = ULoggerUtil.getLogger("SecurityManager");

	/** profile path */
	private static String profilePath = ULPureUtils.rootDir
			+ "/conf/ngnms/SM/UNMS_SM.conf";

	/** Hashtable to record the failed times of user login */
	private static Hashtable theLoginRecord = new Hashtable();

	/**
	 * Keyed the same as theLoginRecord, this holds the Calendar of the first failure in the
	 * current window.
	 */
	private static Hashtable theFirstLoginTimeRecord = new Hashtable();

	/** The locked users' records, structure of the Hashtable is like
	 *  +--------------+----------------------------+
	 *  | UserName+IP   |login date                 |
	 *  +--------------+----------------------------+
	 */
	private static Hashtable thelockedUsers = new Hashtable();

	/** The times will be used to judge use was locked out. SecurityParams defines this value*/
	private static int theLockTime;

	/** The threaded period will be used to the thread of unlocking user.
	 * SecurityParams defines this value*/
	private static int theLockThreadPeriod;

	/** The max failed times when user try to login. SecurityParams defines this value */
	private static int theAttemptTimes;

	/** During this period, current user try to login the system. The system will judge
	 *the user was locked or not. SecurityParams defines this value*/
	private static int theAllowTryLoginFailedTime;

	/** To judge the thread of unlocking user was stopped or not.*/
	private static boolean bIsStopThread = false;

	public LoginMgrImpl() throws RemoteException {
		initLoginParams();
		logger.info("The lock time is : " + theLockTime);
		logger.info("The lock thread period is : " + theLockThreadPeriod);
		logger.info("The lock failed times is : " + theAttemptTimes);
		logger.info("The allow try login failed time is : "
				+ theAllowTryLoginFailedTime);

		// Every construction starts another unlock-and-freeze thread.
		Thread t = new Thread(this);
		t.setName("UserUnlock-Freeze");
		t.start();
	}

	/**
	 * Retrieve all login parameters from SecurityParams, falling back to
	 * defaults on failure.
	 */
	private void initLoginParams() {
		try {
			SecurityParams params = SMAPIUtils.getSecurityParams();
			// Get the initial configuration parameter values
			theLockTime = params.getLoginLockTime();
			theLockThreadPeriod = params.getLoginLockThreadPeriod();
			theAttemptTimes = params.getLoginAllowFailTimes();
			theAllowTryLoginFailedTime = params.getLoginFailDuration();

		} catch (Exception ex) {
			ex.printStackTrace();
			// The defaults are a 120-minute lock, a 60-second unlock period, 3 allowed failures
			// and a 5-minute failure window, in the units used by unlockUser, run and
			// addLoginFailedTimes.
			theLockTime = 120;
			theLockThreadPeriod = 60;
			theAttemptTimes = 3;
			theAllowTryLoginFailedTime = 5;
		}
	}

	/**
	 * Check the user with encrpyted password then creat session ID
	 *
	 * @param  username user name
	 *
	 * @param  password user password
	 *
	 * @param  ip the ip address
	 *
	 * @exception RemoteException
	 * @return String SessionID
	 */
	public String login(String username, String password, String ip)
			throws LoginException, RemoteException {
		logger.info("User login with name,ip address: " + username + "," + ip);
		// This entry expects an encrypted password. It decrypts it, then logs in as login type 0
		// with session type "local".
		String decryptPassword = EncryptUtil.decrypt(password);
		return login(username, decryptPassword, ip, 0, "local");
	}

	/**
	 * Check the user with password and session type then creat session ID
	 *@param  username user name
	 * @param  String Session Type
	 * @param  password user password
	 * @param  ip the ip address
	 * @exception RemoteException
	 * @return String SessionID
	 */
	public String login(String username, String password, String ip,
			String sessionType) throws LoginException, RemoteException {
		// The password is passed on as given, with login type 1, so superior users are not subject
		// to the AllowSuperLogin option here.
		return login(username, password, ip, 1, sessionType);
	}

	/**
	 * login
	 *
	 * @param	LoginInfo
	 *
	 * @return String
	 *
	 * @exception LoginException required by client
	 * @exception RemoteException
	 */
	public String login(LoginInfo logininfo) throws LoginException,
			RemoteException {
		// The password and login type come from LoginInfo unchanged. The session type is always
		// "local".
		return login(logininfo.getUserName(), logininfo.getUserPassword(),
				logininfo.getClientIP(), logininfo.getLoginType(), "local");
	}

	/**
	 * login
	 *
	 * @param  username user name
	 * @param  password user password
	 * @param  ip the ip address
	 * @param	logintype Type of LoginType the value can be 0 or 1
	 * @return String SessionID
	 */
	protected String login(String username, String password, String ip,
			int logintype, String sessionType) throws LoginException {
		logger.info("User login with name,password,ip address: " + username
				+ "," + "******" + "," + ip + ",LoginType : " + logintype);
		logger.info("User login with name,ip address: " + username + "," + ip
				+ ",LoginType : " + logintype + "SessionTyope:" + sessionType);

		// Reassign the parameter values in each login, then support to update
		// parameters
		// online without restarting the system.
		initLoginParams();

		String sessionID = null;

		/** the specified user object */
		Users theUser = null;

		/** the user info */
		UserInfo theUserInfo = null;

		AuthMgr theAuthAPI = SMAPIUtils.getAuthAPI();

		/** Get the autnentication mgr API */
		AuthenticationMgr thePermissionChecker = null;

		// The server address is used only in the operation log. If it cannot be resolved, the
		// literal "unknown ip" is logged instead.
		String serverIp = System.getProperty("java.rmi.server.hostname");
		try {
			if (serverIp == null) {
				serverIp = InetAddress.getLocalHost().getHostAddress();
			} else {
				serverIp = InetAddress.getByName(serverIp).getHostAddress();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			serverIp = "unknown ip";
		}

		String server = SecuritydbProperties.getResourceString("OMC Server")
				+ ":" + serverIp;
		UserOPLog userOPLog = new UserOPLog(4, ip, ip, username,
				server,
				SecuritydbProperties.getResourceString("UserLogin"), "-");
		// A null session type throws NullPointerException here, before any login log is written.
		if (sessionType.equalsIgnoreCase("Telnet")) {
			userOPLog
					.setNotation(SecuritydbProperties
							.getResourceString("Telnet user login to OMC-I Telnet server"));
		}

		try {
			// Get the authentication manager API
			thePermissionChecker = theAuthAPI.getAuthenticationMgrAPI();
			// get user from database
			theUser = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().getUser(
					username);
			theUserInfo = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI()
					.getUserInfo(username);
		} catch (RemoteException e) {
			e.printStackTrace();
			onHandleLoginProcess(userOPLog, (short) -1,
					SecuritydbProperties.getResourceString("Remote Call exception"));
			return null;
		} catch (SQLException e) {
			e.printStackTrace();
			onHandleLoginProcess(userOPLog, (short) -1,
					SecuritydbProperties.getResourceString("Database exception"));
			return null;
		}

		// if user not exist
		if ((theUser == null) || (theUserInfo == null)) {
			onHandleLoginProcess(userOPLog, (short) -1,
					SecuritydbProperties.getResourceString("The user was not exist"));
			throw new LoginException(SecuritydbProperties
					.getResourceString("The user was not exist"));
		}

		// When the license is expired or an auth check fails, only root may login
		try {
			String sInvalidMsg = "";
			List /* IAuthCheck*/lstAuthCheck = getAuthChecks();
			// A non-root user is rejected as soon as the license has expired. Root only records
			// the message and continues to the checks below.
			if (System.currentTimeMillis() > LicenseAdaptor.getInstance()
					.getExpireTime()) {// System
				// time
				// is
				// expired
				if (!("root".equals(username))) {
					throw new LoginException(SecuritydbProperties
							.getResourceString("License time is expired"));
				} else {
					sInvalidMsg = SecuritydbProperties
					.getResourceString("License time is expired");
				}
			}
			for (int i = 0; i < lstAuthCheck.size(); i++) {
				IAuthCheck check = (IAuthCheck) lstAuthCheck.get(i);
				String s = check.check();
				// The first auth check that returns a non-empty message decides the outcome.
				// Non-root users are rejected; root keeps that message and skips the remaining
				// checks.
				if (s != null && !"".equals(s)) {
					if (!("root".equals(username))) {
						throw new LoginException(
								s
										+ SecuritydbProperties
												.getResourceString("message one user mode common"));
					} else {
						sInvalidMsg = s;
						break;
					}
				}
			}

			// Root may still log in while the license has expired or an auth check reports a
			// problem, but only if no root session is already active. This lets one root session
			// work in that state.
			if ((sInvalidMsg != null && !"".equals(sInvalidMsg))
					&& existRootUser()) {
				throw new LoginException(
						sInvalidMsg
								+ SecuritydbProperties
										.getResourceString("message one user mode root"));
			}
		} catch (Exception eTmp) {
			// Only a LoginException ends the login here. Any other failure in the license or auth
			// checks is logged, and the login goes on.
			logger.info(eTmp);
			if (eTmp instanceof LoginException) {
				throw (LoginException) eTmp;
			}
		}

		// for superior login log
		if ((logintype == 0) && theUserInfo.isSuperior()) {
			userOPLog.setNotation(SecuritydbProperties
					.getResourceString("Superior user login"));

			try {
				if (!allowSuperLogin()) {
					onHandleLoginProcess(userOPLog, (short) -1,
							SecuritydbProperties
									.getResourceString("This user was used by superior NMS only. It can't login EMS as local users"));
					return null;
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

		/** not allow to login if the account has been locked*/
		if (theUser.getCheckType() >= 100) {
			onHandleLoginProcess(userOPLog, (short) -1,
					SecuritydbProperties
							.getResourceString("The account was locked already"));
			return null;
		}

		// The user was blocked when the login failed times exceed system allowed times
		if (isUserBlocked(username, ip)) { // It's a locked user.
			onHandleLoginProcess(
					userOPLog,
					(short) -1,
					SecuritydbProperties
							.getResourceString("The user is temporary disallowed to login from the client, due to too-many consecutive login failures"));
			return null;
		}

		try {
			// The checker always receives the encrypted form, because the three-argument login
			// decrypted the password first.
			String encryptPassword = EncryptUtil.encrypt(password);
			if (!thePermissionChecker.checkPassword(username, encryptPassword,
					ip)) {
				logger.info("Login user password error!");
				/** Only superior users are counted per client ip address*/
				if (SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(
						username)) {
					addLoginFailedTimes(username, ip);
				} else {
					addLoginFailedTimes(username, null);// The ip address will be null for any common user
				}

				/**
				 * To judge the user try to login was locked or not.
				 *
				 * 1) System will check the times that user's failed try to
				 * login. And also will judge the current judge happened out or
				 * in login allow time.
				 * 2) If the login failed times excess system limit, then the
				 * user will be locked. It means that the user can't login
				 * system.
				 * 3) There are two cases that user can be unlocked: i. The user
				 * was judged try to login failed for the first time for ii. the
				 * user try to login failed, but it's out of login allow time.
				 */
				if (reachMaxAllowLimit(username, ip)) {
					logger
							.info("The login failed times exceed limit. Block the user:"
									+ username + "," + ip);

					// The login-fail alarm and the monitor info are both sent before the
					// LoginException is raised.
					InfFactoryAPI.getInstance().getEnvAdaptorClass()
							.generateLoginFailAlarm(username, ip);

					SMMonitorInfo mi = new SMMonitorInfo();

					mi.setEntity(username + ":" + ip);
					mi
							.setType(SecuritydbProperties
									.getResourceString("Security_Management"));
					mi.setObjectID("NMS");
					mi.setCreatetime(System.currentTimeMillis());

					mi.setSeverity("Warning");

					if (SMAPIUtils.getSMMgrAPI().getUsersMgrAPI()
							.isSuperUser(username)) {// user is superior
						if (InfFactoryAPI.getInstance().getEnvAdaptorClass()
								.isUseChinese()) {
							mi
									.setName(username
											+ SecuritydbProperties
													.getResourceString("User_Is_Block"));
						} else {
							mi.setName(SecuritydbProperties
									.getResourceString("User_Is_Block")
									+ ".User name is:" + username);
						}
						mi
								.setDescription(SecuritydbProperties
										.getResourceString("The user is temporary disallowed to login from the client, due to too-many consecutive login failures"));

						InfFactoryAPI.getInstance().sendMonitorInfo(mi);
						onHandleLoginProcess(
								userOPLog,
								(short) -1,
								SecuritydbProperties
										.getResourceString("The user is temporary disallowed to login from the client, due to too-many consecutive login failures"));
						return null;
					}// common user
					else {
						if (InfFactoryAPI.getInstance().getEnvAdaptorClass()
								.isUseChinese()) {
							mi
									.setName(username
											+ SecuritydbProperties
													.getResourceString("User_Is_Locked"));
						} else {
							mi.setName(SecuritydbProperties
									.getResourceString("User_Is_Locked")
									+ ".User name is:" + username);
						}
						mi
								.setDescription(SecuritydbProperties
										.getResourceString("The user is permanently disallowed to login, due to too-many consecutive login failures"));

						InfFactoryAPI.getInstance().sendMonitorInfo(mi);
						onHandleLoginProcess(
								userOPLog,
								(short) -1,
								SecuritydbProperties
										.getResourceString("The user is permanently disallowed to login, due to too-many consecutive login failures"));
						return null;
					}
				} else {
					onHandleLoginProcess(userOPLog, (short) -1,
							SecuritydbProperties
									.getResourceString("Login user password error"));
				}
			} else {
				// 登录成功清除密码错误信息
				/** Only superior users are counted per client ip address*/
				if (SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(
						username)) {
					// A correct password clears the failure record under the same key the failures
					// were counted under.
					clearLoginFailedTimes(username, ip);
				} else {
					clearLoginFailedTimes(username, null);// The ip address will be null for any common user
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			onHandleLoginProcess(userOPLog, (short) -1,
					SecuritydbProperties.getResourceString("Remote Call exception"));
			return null;
		} catch (SQLException e) {
			e.printStackTrace();
			onHandleLoginProcess(userOPLog, (short) -1,
					SecuritydbProperties.getResourceString("Database exception"));
			return null;
		}

		/** first login check*/
		if (theUserInfo.isFirstLogin()
				&& theUserInfo.isFirstLoginChangePassword()) {
			onHandleLoginProcess(userOPLog, (short) -1,
					"User must change password at first logon");
			return null;
		}

		/** password expired check*/
		if (!theUserInfo.isSuperior()) {
			try {
				if (thePermissionChecker.checkPwdExpired(username)) {
					logger.info("Login user password expired!");
					onHandleLoginProcess(userOPLog, (short) -1,
							"Login user password expired");
					return null;
				}
			} catch (RemoteException e) {
				e.printStackTrace();
				onHandleLoginProcess(userOPLog, (short) -1,
						SecuritydbProperties
								.getResourceString("Remote Call exception"));
				return null;
			} catch (SQLException e) {
				e.printStackTrace();
				onHandleLoginProcess(userOPLog, (short) -1,
						SecuritydbProperties
								.getResourceString("Database exception"));
				return null;
			}
		}

		/** bind ip address check*/
		try {
			if (!thePermissionChecker.checkIPAddress(username, ip)) {
				logger.info("Login client IP address forbidden!");
				onHandleLoginProcess(userOPLog, (short) -1,
						SecuritydbProperties
								.getResourceString("Login client IP address forbidden"));
				return null;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			onHandleLoginProcess(userOPLog, (short) -1,
					SecuritydbProperties.getResourceString("Remote Call exception"));
			return null;
		} catch (SQLException e) {
			e.printStackTrace();
			onHandleLoginProcess(userOPLog, (short) -1,
					SecuritydbProperties.getResourceString("Database exception"));
			return null;
		}

		/** user access time check*/
		try {
			if (!thePermissionChecker.checkAccessTime(username, new Date())) {
				logger.info("Login client access time error!");
				onHandleLoginProcess(userOPLog, (short) -1,
						SecuritydbProperties
								.getResourceString("Login client access time error"));
				return null;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			onHandleLoginProcess(userOPLog, (short) -1,
					SecuritydbProperties.getResourceString("Remote Call exception"));
			return null;
		} catch (SQLException e) {
			e.printStackTrace();
			onHandleLoginProcess(userOPLog, (short) -1,
					SecuritydbProperties
							.getResourceString("Database exception"));
			return null;
		}

		// check if this account can be only login with one session at the same time
		if (isOnlyOneSessionForAccout(username)) {
			logger
					.info("This account can be only login with one session at the same time");
			onHandleLoginProcess(userOPLog, (short) -1,
					SecuritydbProperties
							.getResourceString("Other client login with this account already"));
			return null;
		}

		/** Only the known session types are accepted*/
		if (!sessionType.equals("local") && !sessionType.equals("MUTI_REGION")
				&& !sessionType.equals("Telnet") && !sessionType.equals("SSH")) {
			onHandleLoginProcess(userOPLog, (short) -1, SecuritydbProperties
					.getResourceString("Invalid Session Type"));
			return null;
		}

		try {
			sessionID = addNewSession(username, password, ip, sessionType);
		} catch (RemoteException e) {
			e.printStackTrace();
			onHandleLoginProcess(userOPLog, (short) -1,
					SecuritydbProperties.getResourceString("Remote Call exception"));
			return null;
		}

		// A null session ID means no new session slot was available or the manager refused to add
		// the session.
		if (sessionID == null) {
			logger.info("The session number exceed system limit");
			onHandleLoginProcess(userOPLog, (short) -1,
					SecuritydbProperties
							.getResourceString("The session number exceed system limit"));
			return null;
		}

		// The first-login flag is cleared only after the session has been added.
		if (theUserInfo.isFirstLogin()) {
			theUserInfo.setFirstLogin(false);
			try {
				SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().setUserExtInfo(
						theUserInfo);
			} catch (Exception e) {
				e.printStackTrace();
				onHandleLoginProcess(userOPLog, (short) -1,
						SecuritydbProperties
								.getResourceString("Login Unknown Error"));
				return null;
			}
		}

		// This refreshes the last active time, so freezeUser's idle period starts over.
		changeLastActiveTime(theUser.getUserID());

		userOPLog.setLogStatus((short) 1);
		LogWriter.writeLog(userOPLog);

		return sessionID;
	}

	/**
	 * @return whether superior users may login as local users
	 * @throws RemoteException
	 */
	private boolean allowSuperLogin() throws RemoteException {
		Properties p = SMAPIUtils.getSMMgrAPI().getClientInfoMgr()
				.getPropertyOfOption();
		// A missing option counts as "0". A non-numeric value throws NumberFormatException out of
		// login.
		String allowLogin = p.getProperty("AllowSuperLogin", "0");
		if (Integer.parseInt(allowLogin.trim()) == 0) {
			return false;
		}

		return true;
	}

	/**
	 * Process the  feedback on login/attempts
	 * @param alog
	 * @param status
	 * @param desc
	 */
	private void onHandleLoginProcess(UserOPLog alog, short status, String desc)
			throws LoginException {
		// With a non-null log, this always writes the log with the given status and then throws a
		// LoginException carrying the untranslated description. The notation gets the resource
		// string.
		if (alog == null) {
			return;
		}
		alog.setLogStatus(status);
		alog.setNotation(SecuritydbProperties.getResourceString(desc));
		LogWriter.writeLog(alog);
		throw new LoginException(desc);
	}

	/**
	 * Add the user failed times when try to login
	 * @param username User Name
	 * @param clientIp client ip
	 */
	private synchronized void addLoginFailedTimes(String username,
			String clientIp) {
		/**
		 * User have same user name and same login ip will be one key
		 * in teh loginRecord
		 */
		String key = username + clientIp;
		logger.debug("theLoginRecord.containsKey(key):"
				+ theLoginRecord.containsKey(key));
		logger.debug("theFirstLoginTimeRecord.containsKey(key): "
				+ theFirstLoginTimeRecord.containsKey(key));
		// A window continues only if both maps hold the key. If either one is missing, the window
		// restarts at 1, which covers leftovers from reachMaxAllowLimit and clearLoginData.
		if (theLoginRecord.containsKey(key)
				&& theFirstLoginTimeRecord.containsKey(key)) {//The user try to
																// login more
																// than one
																// times.
			logger.info("The user had login failed : " + username + ","
					+ clientIp);
			Calendar cal = (Calendar) theFirstLoginTimeRecord.get(key);
			Calendar currentTime = Calendar.getInstance();

			// The time difference from the first failed login operation to now
			long sinceFirstFailure = currentTime.getTime().getTime()
					- cal.getTime().getTime();

			// The login operation can be retried in the configured failed attempt duration
			if (sinceFirstFailure < theAllowTryLoginFailedTime * 1000 * 60) {
				logger
						.info("The user try to login failed in system allow time. The times will be added.");
				String strTimes = (String) theLoginRecord.get(key);

				// Counts are stored as decimal strings, so every writer must put a parseable
				// number here.
				int tryTimes = Integer.parseInt(strTimes) + 1;
				strTimes = String.valueOf(tryTimes);

				theLoginRecord.put(key, strTimes);
			} else {
				logger
						.info("The user try to login failed out system allow time. The times will be clear.");
				theFirstLoginTimeRecord.put(key, Calendar.getInstance());
				theLoginRecord.put(key, "1");
			}

		} else {
			//It's first login failed. The login time will be recored.
			logger
					.info("It's first login failed. The login time will be recored.");
			theFirstLoginTimeRecord.put(key, Calendar.getInstance());
			theLoginRecord.put(key, "1");
		}
	}

	/**
	 * Clear the failed times of login for the current user.
	 * <p>theLoginRecord and theFirstLoginTimeRecord will both clear the data.
	 *
	 * @param username UserName
	 * @param clientIp Client Ip
	 */
	private synchronized void clearLoginFailedTimes(String username,
			String clientIp) {
		logger.info("Clear the login failed times: " + username + ","
				+ clientIp);
		String key = username + clientIp;
		if (theLoginRecord.containsKey(key)) {
			logger.info("The login failed times was clear:" + username + ","
					+ clientIp);
			theLoginRecord.remove(key);
		}

		if (theFirstLoginTimeRecord.containsKey(key)) {
			logger.info("The first login failed time was clear:" + username
					+ "," + clientIp);
			theFirstLoginTimeRecord.remove(key);
		}
	}

	/**
	 * Judge the user was blocked or not with condition
	 * @param username User Name
	 * @param ipaddress Ip Address
	 * @return
	 */
	private boolean isUserBlocked(String username, String ipaddress) {
		logger
				.debug("Judge the user was blocked or not : user name,ipaddress "
						+ username + "," + ipaddress);

		String key = username + ipaddress;

		// Only lockUser adds entries to this map, and only for superior users. For common users
		// this check is therefore always false.
		synchronized (thelockedUsers) {
			if (thelockedUsers.containsKey(key)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * To judge the login times would be increased or clear and also judge the recode need
	 * be clear or lock the out if exceed system limit.
	 * If the user can be allowed to login or not
	 * @param username User Name
	 * @param ipaddress Ip Address
	 */
	private synchronized boolean reachMaxAllowLimit(String username,
			String ipaddress) {
		boolean result = false;
		boolean isSupper = false;
		try {
			isSupper = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI()
					.isSuperUser(username);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String key;
		// Superior users are keyed by name plus client IP. Other users are keyed by name followed
		// by "null", so their failures add up across all clients. If the superior lookup fails,
		// the user is treated as a common user.
		if (isSupper) {
			key = username + ipaddress;
		} else {
			// for common user ,don't check ipaddress
			key = username + null;
		}
		// The map containes data.
		if (theLoginRecord.containsKey(key)) {
			String strTryTimes = (String) theLoginRecord.get(key);

			int tryTimes = Integer.parseInt(strTryTimes);

			// Judge the allow login failed times was excess or not
			if (tryTimes >= SMAPIUtils.getSecurityParams()
					.getLoginAllowFailTimes()) {
				logger
						.info("The user login failed times exceed limit : "
								+ username + "," + ipaddress);

				// A superior user is blocked only in memory, for this name and IP, until the
				// unlock thread releases it. A common user is locked in the database, and the
				// in-memory block does not apply to them.
				if (isSupper) {
					lockUser(username, ipaddress);
				} else {
					// common user is locked in the database.
					try {
						Users theUsers = SMAPIUtils.getSMMgrAPI()
								.getUsersMgrAPI().getUser(username);
						SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().lockUser(
								null, theUsers.getUserID(), true);
					} catch (RemoteException e) {
						e.printStackTrace();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
				result = true;

				// Only the count is dropped after locking. The next failure finds no count and
				// starts a new window.
				theLoginRecord.remove(key);

			} else {
				// The login failed times didn't exceed system limits.
				result = false;
			}
		} else {
			// The map didn't contain the recode of current user.
			result = false;
		}

		return result;
	}

	/**
	 * if this account can be only login with one session at the same time
	 * @param	String username
	 * @return boolean
	 */
	private boolean isOnlyOneSessionForAccout(String username) {
		boolean result = false;
		Hashtable htAllSess = null;

		try {
			// Get the session manager to get the Session object
			htAllSess = SMAPIUtils.getSMMgrAPI().getUserSessionMgr()
					.getSessions();

			// Enumerate the active session list to find the repeat session

			Enumeration en = null;

			if (htAllSess != null) {
				en = htAllSess.elements();
			}

			while (en != null && en.hasMoreElements()) {
				UserSession everySess = (UserSession) en.nextElement();

				if (everySess != null
						&& everySess.getUserName().equals(username)) {
					logger
							.info("There is another user login with same name : "
									+ username);
					UserInfo theUserInfo = SMAPIUtils.getSMMgrAPI()
							.getUsersMgrAPI().getUserInfo(username);
					if (theUserInfo.isOnlyOneSessionForUser()) {
						logger
								.info("This account can be login only one session !");
						return true;
					}
				}
			}

			return result;
		} catch (RemoteException e) {
			e.printStackTrace(System.err);
			result = false;
			return result;
		} catch (SQLException e) {
			e.printStackTrace(System.err);
			result = false;
			return result;
		}
	}

	/**
	 *Add user login information into the locked user map when the user can not login the system.*
	 * @param username  User Name
	 * @param ipaddress Ip Address
	 */
	private void lockUser(String username, String ipaddress) {
		logger.info("Lock the current login user : " + username + ","
				+ ipaddress);
		String key = username + ipaddress;

		synchronized (thelockedUsers) {
			// An existing entry keeps its original timestamp, so repeated locks do not extend the
			// lock period.
			if (!thelockedUsers.containsKey(key)) {
				thelockedUsers.put(key, Calendar.getInstance());
			}
		}
	}

	/**
	 * Freeze user when exceed the idle time.*
	 */
	private void freezeUser() {
		try {
			if (SMAPIUtils.getSMMgrAPI() == null) {
				return;
			}
			Users[] arr = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().readUser(
					null);
			// The 1000L literal forces long arithmetic. With int, the product would overflow once
			// the idle period passes about 24 days. For example, 30 days gives 2,592,000,000 ms.
			long lIdleTime = (1000L * 60 * 60 * 24 * SMAPIUtils
					.getSecurityParams().getIdleDate());
			long lNow = System.currentTimeMillis();
			for (int i = 0; i < arr.length; i++) {
				Users user = arr[i];
				// not freeze root
				if (user.getUserID().equalsIgnoreCase("root")
						|| user.getCheckType() == -1) {
					continue;
				}
				if ((lNow > user.getLastActiveTime() + lIdleTime)
						&& user.getCheckType() != -1) {
					UserInfo ui = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI()
							.getUserInfo(user.getUserID());
					if ((ui != null) && (!ui.isSuperior())) {
						// 临时锁定状态的检查
						if (user.getCheckType() >= 100) {
							continue;
						}
						// 再次检查用户有无挂接在线会话，有的话不锁定这个账号
						if (SMDataHelper.isOnline(user.getID())) {
							continue;
						}
						SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().lockUser(
								null, user.getUserID(), true);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Unlock the user if there are conditions satisfied. It will be done by the unlock thread.
	 */
	private void unlockUser() {
		synchronized (thelockedUsers) {
			Enumeration en = null;

			if (thelockedUsers != null) {
				en = thelockedUsers.keys();
			}

			while (en != null && en.hasMoreElements()) {
				String key = (String) en.nextElement();
				Calendar logintime = (Calendar) thelockedUsers.get(key);
				Calendar current = Calendar.getInstance();

				// The lock time is in minutes. The default of 120 means an entry is released
				// 7,200,000 ms after it was locked.
				if (current.getTime().getTime() - logintime.getTime().getTime() > theLockTime
						* 60 * 1000) {//Unlock the out of time user

					//The user will be unlocked.
					logger.info("The user is unlocked :" + key);
					// The failure count and first-failure time for the same key are removed too.
					// Otherwise the stale count would lock the user again on their next wrong
					// password.
					thelockedUsers.remove(key);

					/*
					 * If the recode of the unlocked user exist, it also need be
					 *  deleted, in order to avoid user being locked again.
					 * */
					if (theLoginRecord.containsKey(key)) {
						theLoginRecord.remove(key);
					}

					if (theFirstLoginTimeRecord.containsKey(key)) {
						theFirstLoginTimeRecord.remove(key);
					}
				}
			}
		}
	}

	/**
	 * Logout and close the session for the given user
	 * @param sessionID SessionID
	 * @exception RemoteException
	 */
	public void logout(String sessionID) throws RemoteException {
		SessionInfo session = null;

		// Get sessionInfo using sessionID
		session = SessionUtil.getSessionInfo(sessionID);

		// An unknown session ID raises RemoteException before anything is logged or removed.
		if (session == null) {
			throw new RemoteException("Login client IP address forbidden");
		}

		UserInfo theUserInfo = null;
		try {
			theUserInfo = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI()
					.getUserInfo(session.getUserName());
		} catch (SQLException e) {
			e.printStackTrace();
		}

		// Generate user logout log
		String serverIp = System.getProperty("java.rmi.server.hostname");

		try {
			if (serverIp == null) {
				serverIp = InetAddress.getLocalHost().getHostAddress();
			} else {
				serverIp = InetAddress.getByName(serverIp).getHostAddress();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			serverIp = "unknown ip";
		}

		String server = SecuritydbProperties
				.getResourceString("OMC Server")
				+ ":" + serverIp;
		UserOPLog userOPLog = new UserOPLog(4, session.getClientIP(),
				session.getClientIP(), session.getUserName(), server,
				SecuritydbProperties.getResourceString("UserLogout"), "-");
		if (session.getSessionType().equalsIgnoreCase("Telnet")) {
			userOPLog
					.setNotation(SecuritydbProperties
							.getResourceString("Telnet user logout to OMC-I Telnet server"));
		}
		if (theUserInfo != null && theUserInfo.isSuperior()) {
			userOPLog.setNotation(SecuritydbProperties
					.getResourceString("Superior user logout"));
		}
		try {
			/**
			 * remove the session from UserSessionMgr
			 */
			UserSessionManager theUserSessionMgr = SMAPIUtils
					.getSMMgrAPI().getUserSessionMgr();
			theUserSessionMgr.removeSession(sessionID);

			// The logout log is written whether or not removing the session succeeds. Its status
			// records which of the two happened.
			userOPLog.setLogStatus((short) 1);
		} catch (Exception e) {
			e.printStackTrace(System.err);
			logger.error("Meet error when remove session!");
			userOPLog.setLogStatus((short) -1);
		}
		LogWriter.writeLog(userOPLog);

		changeLastActiveTime(session.getUserName());

		// The login log spans from the session's login time to now.
		LoginLog alog = new LoginLog(session.getUserName(), new Date(session
				.getLoginTime()), new Date(), 1);
		alog.setIPAddress(session.getClientIP());
		LogWriter.writeLoginLog(alog);
	}

	/** Add new session with security params parameter */
	private String addNewSession(String username, String password, String ip,
			String sessinType) throws RemoteException {
		String session = null;
		try {
			UserSessionManager theUserSessionMgr = SMAPIUtils
					.getSMMgrAPI().getUserSessionMgr();
			UserSessionModel userSession = (UserSessionModel) theUserSessionMgr
					.getNewSession(ip);
			if (userSession == null) {
				return null;
			}
			userSession.setUserName(username);
			userSession.setClientIP(ip);
			userSession.setPassword(password);

			int nMaxInactiveInterval = SMAPIUtils.getSMMgrAPI()
					.getUsersMgrAPI().getUserSessionTime(username);
			// A session time of -1 asks for a session that never expires. Once the manager already
			// holds the maximum number of such sessions, the default idle time is used instead.
			if (nMaxInactiveInterval == -1) {
				SecurityParams param = SMAPIUtils
						.getSecurityParams();
				if (theUserSessionMgr.getNeverExpireSessionNumber() >= param
						.getMaxNeverExpireNum()) {
					nMaxInactiveInterval = param.getSessionDefaultIdleTime();
				}
			}
			userSession.setMaxInactiveInterval(nMaxInactiveInterval);
			
			userSession.setSessionType(sessinType);
			boolean rlt = theUserSessionMgr.addSession(userSession);
			if (rlt == false) {
				return null;
			}
			session = userSession.getSessionID();
		} catch (Exception ex) {
			// Any failure while building or adding the session surfaces as a RemoteException with
			// no message.
			ex.printStackTrace(System.err);
			session = null;
			throw new RemoteException();
		}
		return session;
	}

	/**
	 *
	 Run the Login Thread to unlock the locked user.
	 */
	public void run() {
		// Each cycle refreshes the lock time and period, runs the unlock pass, sleeps, then runs
		// the freeze pass. The first freeze pass therefore comes one full period after the thread
		// starts.
		while (!isStoppedThread()) {
			try {
				// If reading the parameters fails, the previous cycle's values stay in force.
				// Unlike initLoginParams, this does not fall back to the built-in defaults.
				theLockTime = SMAPIUtils.getSecurityParams().getLoginLockTime();
				theLockThreadPeriod = SMAPIUtils.getSecurityParams()
						.getLoginLockThreadPeriod();
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			try {
				unlockUser();
			} catch (Exception ex) {
				ex.printStackTrace(System.err);
			}

			// Sleep the thread.
			try {
				// The period is in seconds. For example, 60 gives a 60,000 ms sleep between the
				// unlock pass and the freeze pass.
				Thread.currentThread().sleep(1000 * theLockThreadPeriod);
			} catch (InterruptedException e) {
				e.printStackTrace(System.err);
			}

			try {
				freezeUser();
			} catch (Exception ex) {
				ex.printStackTrace(System.err);
			}
		}
	}

	/**
	 * Get the thread status whether is stopped or not
	 * @return
	 */
	synchronized protected boolean isStoppedThread() {
		bIsStopThread = false;
		return bIsStopThread;
	}

	/**
	 * Stop current thread will be run.
	 */
	synchronized protected void stoppedThread() {
		bIsStopThread = true;
	}

	/**
	 * Return the locked users' map
	 * @return
	 */
	public static Hashtable getLockedUsers() {
		// This returns the live map. Other code that reads or changes it must synchronize on it,
		// as isUserBlocked, lockUser and unlockUser do.
		return thelockedUsers;
	}

	/**
	 * Clear all login data.
	 *
	 */
	public static void clearLoginData() {
		logger.info("The login data is cleared!!!");

		// First-failure times are kept. They are harmless, because addLoginFailedTimes starts a
		// new window when the count is missing.
		if (theLoginRecord != null) {
			theLoginRecord.clear();
		}

		if (thelockedUsers != null) {
			thelockedUsers.clear();
		}
	}

	/*
	 * 更新用户最后一次活跃时间
	 */
	private static void changeLastActiveTime(String sUserName) {
		try {
			SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().changeLastActiveTime(
					sUserName);
		} catch (Exception e) {
			System.err.println(e);
		}
	}

	private List/* IAuthCheck*/lstAuthCheck = new ArrayList();

	public void add(IAuthCheck check) throws RemoteException {
		synchronized (lstAuthCheck) {
			getAuthChecks().add(check);
		}
		logger.info("Add a IAuthCheck:" + check.getClass().getName());
	}

	/**
	 * Remove the auth checks with the given name.
	 */
	public void removeAuthCheck(String sName) throws RemoteException {
		synchronized (lstAuthCheck) {
			List lstAuthCheck = getAuthChecks();
			for (int i = 0; i < lstAuthCheck.size(); i++) {
				IAuthCheck check = (IAuthCheck) lstAuthCheck.get(i);
				// Auth checks are matched by name using equals.
				if (check.getName().equals(sName)) {
					lstAuthCheck.remove(i);
				}
			}
		}
	}

	public List getAuthChecks() throws RemoteException {
		return lstAuthCheck;
	}

	// 当有用户为root登录时返回true
	private boolean existRootUser() throws RemoteException {
		// This returns true when any active session belongs to "root".
		UserSession[] arr = SMAPIUtils.getSMMgrAPI().getUserSessionMgr()
				.findSessions();
		for (int i = 0; i < arr.length; i++) {
			if ("root".equals(arr[i].getUserName())) {
				return true;
			}
		}
		return false;
	}
}
