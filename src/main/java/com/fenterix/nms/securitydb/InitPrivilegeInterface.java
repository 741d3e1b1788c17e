package com.fenterix.nms.securitydb;

/**
 * This interface is intended to init Privileges stored in database table
 * "Permission" in initialization.
 */

public interface InitPrivilegeInterface {

	/**
	 * No throws clause, so implementations can report failure only through unchecked exceptions.
	 */
	public void initPrivilege();
}
