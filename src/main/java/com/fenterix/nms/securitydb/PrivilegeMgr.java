/*
 * Declares the remote privilege operations: creating, deleting, updating and reading privilege
 * records, paging through them and their roles, and looking up the privilege mapping trees and
 * relations. Every method throws RemoteException so that it can be called through RMI.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

public interface PrivilegeMgr extends Remote, UCommonModuleAPI {

	public Privilege createPrivilege(String privilegeid, String name, String description,
	int status, int Type) throws RemoteException, SQLException;

	public Privilege createPrivilege(Privilege privilege) throws RemoteException, SQLException;

	public void deletePrivilege(int id) throws RemoteException, SQLException;

	public void deletePrivilege(Privilege privilege) throws RemoteException, SQLException;

	/**
	 * In the backend implementation, a null string or a -1 status or type leaves that column
	 * unchanged.
	 */
	public void updatePrivilege(int id, String privilegeid,
	String name, String description, int status, int Type) throws RemoteException, SQLException;

	public void updatePrivilege(Privilege privilege) throws RemoteException, SQLException;

	public Privilege readPrivilege(int id) throws RemoteException, SQLException;

	public Privilege[] readPrivilege(String id) throws RemoteException, SQLException;

	/**
	 * The paged form returns at most count entries starting at startIndex; getRowCount gives the
	 * total count for the same id, for paging.
	 */
	public Privilege[] readPrivilege(String id, int startIndex, int count) throws RemoteException, SQLException;

	public int getRowCount(String id) throws SQLException, RemoteException;

	public Role[] readRoles(int id) throws RemoteException, SQLException;

	public Role[] readRoles(Privilege privilege) throws RemoteException, SQLException;

	public Role[] readRoles(int id, int startIndex, int count) throws RemoteException, SQLException;

	public Role[] readRoles(Privilege privilege, int startIndex, int count) throws RemoteException, SQLException;

	/** Get privilege type array by ems
	 */
	public String[][] getPrivilegeType(String emsName) throws RemoteException, SQLException;

	/** get privilegeTree
	 */
	public List getPrivilegeTree() throws RemoteException, SQLException;

	/**
	 * Returns null for an unknown privilege type.
	 */
	public PrivilegeMapping getPriviegeMapping(String privilegeType) throws RemoteException, SQLException;

	public PrivilegeRelation getPrivilegeRelation() throws RemoteException;

}
