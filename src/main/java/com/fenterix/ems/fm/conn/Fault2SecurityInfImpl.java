package com.fenterix.ems.fm.conn;

import com.fenterix.ems.fm.inf.Fault2SecurityInf;

import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * Each answer is fixed and ignores its arguments. Managed NE maps are empty, while domain, group
 * and MO list lookups return null, so callers must handle null.
 */
public class Fault2SecurityInfImpl implements Fault2SecurityInf {

	/**
	 * Whether the user has a certain privilege.
	 * @param priviledge
	 * @param user
	 * @return boolean
	 */
	public boolean isAuthorized(String priviledge, String user) {
		return true;
	}
	
	/**
	 * Get the managed NE HashMap for a certain used.
	 * @param user
	 * @return HashMap
	 */
	public HashMap getAllManagedNes(String user) {
		// A new map is returned on each call, so callers may change it without affecting others.
		return new HashMap();
	}

	/**
	 * Get the managed NE HashMap for a certain user and privilege.
	 * @param user, privilege
	 * @return HashMap
	 */
	public HashMap getAllManagedNes(String user, String privilege) {
		return new HashMap();
	}

	/**
	 * Whether it is the super user (root)
	 * @param user
	 * @return
	 */
	public boolean isSuperUser(String user) {
		return true;
	}
	
	/**
	 * Whether a user may perform a certain operation
	 * @param user
	 * @param IPAddr
	 * @param operation
	 * @return
	 */
	public boolean checkPrivilege(String user, String IPAddr, String operation) {
		return true;
	}
	
	/**
	 * Get the user domain information
	 * @param user
	 * @return
	 */
	public Properties getUserDomainCriteria(String user) {
		return null;
	}

	/**
	 * Get the logical group a certain user belongs to.
	 * @param user
	 * @return
	 */
	public Vector getLogicalGroupByUser(String user) {
		return null;
	}
	
	/**
	 * Get the MO list of a certain logical group.
	 * @param groupId
	 * @return
	 */
	public List getMOListForLogical(int groupId) {
		return null;
	}
	
	public Vector getDomainByUser(String user) {
		return null;
	}
	
	public Vector getLogicalDomainByUser(String user) {
		return null;
	}

	public boolean isIncludeGlobalDomain(String userName) {
		return false;
	}
	
}
