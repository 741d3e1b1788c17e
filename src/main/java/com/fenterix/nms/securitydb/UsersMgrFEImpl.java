/*
 * Front-end user manager that forwards every overridden user, role, domain, home-screen, IP
 * address, access-time, session and lock operation unchanged to a second UsersMgr held in
 * theUsersMgrBEAPI. It returns that manager's result and lets its RemoteException or SQLException
 * pass to the caller. The back end is supplied through the one-argument constructor or by
 * assigning the public field before use. The only added logic is the static getUserIDByUser_ID
 * lookup, which reaches a user manager through SMAPIUtils rather than through the field, and which
 * deleteUser(int) runs before forwarding the delete.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class UsersMgrFEImpl extends UsersMgrBase implements UsersMgr {

	/**
	 * Receives every forwarded call; while it is null, each overriding method fails on its first
	 * use.
	 */
	public UsersMgr theUsersMgrBEAPI;

	/**
	 * Leaves theUsersMgrBEAPI null, so a caller using this constructor must assign the field
	 * before invoking any manager method.
	 */
	public UsersMgrFEImpl() throws RemoteException {
	}

	/**
	 * Stores the given manager as is; a null argument gives the same state as the no-argument
	 * constructor.
	 */
	public UsersMgrFEImpl(UsersMgr usersmgrbe) {

		theUsersMgrBEAPI = usersmgrbe;
	}

	/**
	 * Creates a users
	 * 
	 * @param user
	 *            the users
	 * @return the users
	 */
	@Override
	public Users createUser(Users user) throws RemoteException, SQLException {
		// Whatever the back end returns, including null, is passed back without checking.
		return theUsersMgrBEAPI.createUser(user);
	}

	/**
	 * Creates a users
	 * 
	 * @param userno
	 *            user number of this user
	 * @param fullname
	 *            full name of this user
	 * @param description
	 *            description of this user
	 * @param password
	 *            password of this user
	 * @param name
	 *            name of this user
	 * @param homedirectory
	 *            display home
	 * @param parentid
	 *            creator of this record
	 * @param checkType
	 * @return Users
	 */
	@Override
	public Users createUser(String userno, String fullname, String description,
			String password, String name, String homedirectory, int parentid,
			int checkType) throws RemoteException, SQLException {
		
		// Arguments keep the back-end method's order, in which password comes before name; since
		// these are all Strings, swapping two of them would still compile but store the wrong
		// values.
		Users newOne= theUsersMgrBEAPI.createUser(userno, fullname, description,
				password, name, homedirectory, parentid, checkType);
		
		
		return newOne;
	}


	/**
	 * Resolves a numeric user key to the user's ID string by fetching the security manager from
	 * SMAPIUtils and reading the user through its users manager. It does not use theUsersMgrBEAPI
	 * and needs no instance. It returns null both when no user matches and when any exception
	 * occurs; the stack trace is printed and the exception is not rethrown, so callers cannot tell
	 * the two cases apart.
	 */
	public static String getUserIDByUser_ID(int user_id) {
		try {
			SMMgr theSMMgr = SMAPIUtils.getSMMgrAPI();
			UsersMgr theUsersMgr = theSMMgr.getUsersMgrAPI();

			Users aUser = theUsersMgr.readUser(user_id);
			if (aUser == null) {
				return null;
			}

			return aUser.getUserID();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only after an exception has been caught above.
		return null;
	}

	/**
	 * Deletes a users
	 * 
	 * @param userid
	 *            the id
	 */
	@Override
	public void deleteUser(int userid) throws RemoteException, SQLException {
		// The lookup runs before the delete and catches all of its own exceptions, so a failed
		// lookup never stops the delete from being forwarded.
		getUserIDByUser_ID(userid);
		theUsersMgrBEAPI.deleteUser(userid);
	}

	/**
	 * Deletes a users
	 * 
	 * @param users
	 *            the users
	 */
	@Override
	public void deleteUser(Users users) throws RemoteException, SQLException {
		theUsersMgrBEAPI.deleteUser(users);
	}

	/**
	 * change a users password
	 * 
	 * @param username
	 *            name of this user
	 * @param newpassword
	 *            new password of this user
	 * @param ip
	 *            address the request comes from
	 * @return String Code
	 */
	@Override
	public String changeUserPwd(String username, String newpassword, String ip) throws SQLException, RemoteException {
		// The returned string is the back end's result code, passed through without
		// interpretation.
		return theUsersMgrBEAPI.changeUserPwd(username, newpassword, ip);
	}

	@Override
	public boolean isOnline(int nUserID) throws RemoteException {
		return theUsersMgrBEAPI.isOnline(nUserID);
	}

	/**
	 * Updates a users
	 * 
	 * @param user
	 *            the users
	 */
	@Override
	public void updateUser(Users user) throws RemoteException, SQLException {
		theUsersMgrBEAPI.updateUser(user);
	}

	/**
	 * Updates a users
	 * 
	 * @param id
	 *            The users's NMS system id
	 * @param userid
	 *            Assigned userid for the users
	 * @param name
	 *            the users's name
	 * @param fullname
	 *            the users's full name
	 * @param description
	 *            description of the users
	 * @param password
	 *            password of the users
	 * @param homedirectory
	 *            display home
	 * @param parentid
	 *            createor of this record
	 * @param checkType
	 */
	@Override
	public void updateUser(int id, String userid, String name,
			String fullname, String description, String password,
			String homedirectory, int parentid, int checkType)
			throws RemoteException, SQLException {
		// The order here is id, userid, name, fullname, description, password, which differs from
		// createUser, where password precedes name; the Strings must be kept in this order because
		// the compiler cannot catch a swap.
		theUsersMgrBEAPI.updateUser(id, userid, name, fullname,
				description, password, homedirectory, parentid, checkType);
	}

	@Override
	public void assignRole(int roleid, int userid) throws RemoteException,
			SQLException {
		// Role id comes first and user id second; both are int, so reversing them would compile
		// silently.
		theUsersMgrBEAPI.assignRole(roleid, userid);
	}

	@Override
	public void assignRole(Role role, Users user) throws RemoteException,
			SQLException {
		theUsersMgrBEAPI.assignRole(role, user);
	}

	@Override
	public void removeRole(int roleid, int userid) throws RemoteException,
			SQLException {
		theUsersMgrBEAPI.removeRole(roleid, userid);
	}

	@Override
	public void removeRole(Role role, Users user) throws RemoteException,
			SQLException {
		theUsersMgrBEAPI.removeRole(role, user);
	}

	@Override
	public void assignMODomain(int modomainid, int userid)
			throws RemoteException, SQLException {
		// Domain id comes first and user id second, the same order as the role methods above.
		theUsersMgrBEAPI.assignMODomain(modomainid, userid);
	}

	@Override
	public void assignMODomain(MODomain modomain, Users users)
			throws RemoteException, SQLException {
		theUsersMgrBEAPI.assignMODomain(modomain, users);
	}

	@Override
	public void removeMODomain(int modomainid, int userid)
			throws RemoteException, SQLException {
		theUsersMgrBEAPI.removeMODomain(modomainid, userid);
	}

	@Override
	public void removeMODomain(MODomain modomain, Users user)
			throws RemoteException, SQLException {
		theUsersMgrBEAPI.removeMODomain(modomain, user);
	}

	@Override
	public boolean createHomeScr(int userid, String homescr,
			String homescrtype) throws RemoteException, SQLException {
		// The boolean result is the back end's answer for this user, returned unchanged.
		return theUsersMgrBEAPI.createHomeScr(userid, homescr, homescrtype);
	}

	@Override
	public String getHomeScr(int userid) throws RemoteException, SQLException {
		return theUsersMgrBEAPI.getHomeScr(userid);
	}

	@Override
	public boolean deleteHomeScr(int userid) throws RemoteException,
			SQLException {
		return theUsersMgrBEAPI.deleteHomeScr(userid);
	}

	@Override
	public IPAddress createIPAddress(IPAddress ipaddress)
			throws RemoteException, SQLException {
		return theUsersMgrBEAPI.createIPAddress(ipaddress);
	}

	@Override
	public void deleteIPAddress(IPAddress ipaddress) throws RemoteException,
			SQLException {
		theUsersMgrBEAPI.deleteIPAddress(ipaddress);

	}

	@Override
	public void deleteIPAddress(int id) throws RemoteException, SQLException {
		theUsersMgrBEAPI.deleteIPAddress(id);

	}

	@Override
	public void updateIPAddress(IPAddress ipaddress) throws RemoteException,
			SQLException {
		theUsersMgrBEAPI.updateIPAddress(ipaddress);

	}

	@Override
	public AccessTime createAccessTime(AccessTime accesstime)
			throws RemoteException, SQLException {
		return theUsersMgrBEAPI.createAccessTime(accesstime);
	}

	@Override
	public void deleteAccessTime(AccessTime accesstime)
			throws RemoteException, SQLException {
		theUsersMgrBEAPI.deleteAccessTime(accesstime);

	}

	@Override
	public void deleteAccessTime(int id) throws RemoteException, SQLException {
		theUsersMgrBEAPI.deleteAccessTime(id);
	}

	@Override
	public void updateAccessTime(AccessTime accesstime)
			throws RemoteException, SQLException {
		theUsersMgrBEAPI.updateAccessTime(accesstime);
	}

	@Override
	public void deleteUser(String sessionKey, int userid) throws RemoteException,
			SQLException {
		// The session key is passed straight through; this class performs no check of the caller's
		// session itself.
		theUsersMgrBEAPI.deleteUser(sessionKey, userid);

	}

	/**
	 * create user
	 * 
	 * @param sessionKey
	 *            session key of the caller
	 * @param userInfo
	 *            information of the new user
	 * @return boolean
	 */
	@Override
	public boolean createUser(String sessionKey, UserInfo userInfo)
			throws RemoteException, SQLException {

		return theUsersMgrBEAPI.createUser(sessionKey, userInfo);
	}

	@Override
	public int createNewUser(String sessionKey, UserInfo userInfo)
			throws RemoteException, SQLException {
		// Returns the back end's int result, unlike createUser(String, UserInfo) above, which
		// returns a boolean for the same inputs.
		return theUsersMgrBEAPI.createNewUser(sessionKey, userInfo);
	}

	@Override
	public boolean updateUser(String sessionKey, UserInfo userInfo)
			throws RemoteException, SQLException {

		return theUsersMgrBEAPI.updateUser(sessionKey, userInfo);
	}

	@Override
	public Vector getPrivilegeList(String userName) throws RemoteException,
			SQLException {
		// The back end's raw Vector is returned; the types of its elements are not checked here.
		return theUsersMgrBEAPI.getPrivilegeList(userName);

	}

	@Override
	public int getUserSessionTime(String userid) throws RemoteException,
			SQLException {
		return theUsersMgrBEAPI.getUserSessionTime(userid);
	}

	@Override
	public void setUserSessionTime(String userid, int time)
			throws RemoteException, SQLException {
		theUsersMgrBEAPI.setUserSessionTime(userid, time);
	}

	@Override
	public int getUserTopoView(String userid) throws RemoteException,
			SQLException {
		return theUsersMgrBEAPI.getUserTopoView(userid);
	}

	@Override
	public void setUserTopoView(String userid, int viewType)
			throws RemoteException, SQLException {
		theUsersMgrBEAPI.setUserTopoView(userid, viewType);
	}

	@Override
	public void setUserExtInfo(UserInfo userExtInfo) throws RemoteException,
			SQLException {
		theUsersMgrBEAPI.setUserExtInfo(userExtInfo);
	}

	@Override
	public String getHomemapLabelByKey(String homemapKey) throws RemoteException {

		return theUsersMgrBEAPI.getHomemapLabelByKey(homemapKey);
	}

	@Override
	public DefaultMutableTreeNode getViewData(String sUserName)
			throws RemoteException {

		return theUsersMgrBEAPI.getViewData(sUserName);
	}

	@Override
	public void changeLastActiveTime(String sUserName) throws RemoteException,
			SQLException {
		theUsersMgrBEAPI.changeLastActiveTime(sUserName);

	}

	@Override
	public void freezeUser(String sUserName) throws RemoteException, SQLException {
		theUsersMgrBEAPI.freezeUser(sUserName);
	}

	@Override
	public void unfreezeUser(String sSessionKey, String sUserName)
			throws RemoteException, SQLException {
		theUsersMgrBEAPI.unfreezeUser(sSessionKey, sUserName);
	}

	@Override
	public void lockUser(String sSessionKey, String sUserName, boolean blLock)
			throws RemoteException, SQLException {
		theUsersMgrBEAPI.lockUser(sSessionKey, sUserName, blLock);
	}

	@Override
	public String changeUserPwdByAdmin(String userID, String sPassword,
			String ip, String name) throws RemoteException, SQLException {
		// Arguments are forwarded in the order received: userID, sPassword, ip, name.
		return theUsersMgrBEAPI.changeUserPwdByAdmin(userID, sPassword,
				ip, name);
	}

}
