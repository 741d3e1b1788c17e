/*
 * Implements the privilege write operations and lookups for the backend by building SQL text and
 * running it through PooledRelationalAPI. String values are escaped by escapeSql before they are
 * put into literals, and numeric ids are concatenated directly. Mapping lookups go to the
 * PrivilegeMappingParser singleton, and the relation comes from PrivilegeRelation.getInstance.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.logdb.util.PooledRelationalAPI;

import java.rmi.RemoteException;
import java.sql.SQLException;

import sun.jdbc.rowset.CachedRowSet;

/**
 * This class implements only the business specific methods of
 * the PrivilegeMgr interface in order for the backend server to use it.
 */
public class PrivilegeMgrBEImpl extends PrivilegeMgrBase implements PrivilegeMgr {

	public PrivilegeMgrBEImpl() throws RemoteException {
		super();
	}

	public Privilege createPrivilege(String privilegeid, String name, String description, int status, int type) throws RemoteException, SQLException {

		// The new key is MAX(privilege_id)+1 from getID; e.g. a largest id of 41 gives 42.
		int id = getID();
		String sqlstatement = "INSERT INTO Privilege (privilege_id,privilegeid,name,description,status,type) VALUES(" + id + "," + "'" + escapeSql(privilegeid) + "'," + "'" + escapeSql(name) + "'," + "'" + escapeSql(description) + "'," + status + "," + type + ")";

		PooledRelationalAPI.executeUpdate(sqlstatement);

		// The returned object is built from the arguments, not read back from the database.
		Privilege privilege = new Privilege(id, privilegeid, name, description, status, type);

		return privilege;
	}

	public Privilege createPrivilege(Privilege privilege) throws RemoteException, SQLException {

		return createPrivilege(privilege.getPrivilegeID(), privilege.getName(), privilege.getDescription(), privilege.getStatus(), privilege.getType());
	}

	public void deletePrivilege(int id) throws RemoteException, SQLException {

		// Both deletes run in one transaction, with link rows removed before the privilege row, so
		// no Privilege_Role row is left pointing at a deleted privilege.
		String sqlstatement[] = new String[2];
		sqlstatement[0] = "DELETE FROM Privilege_Role WHERE privilege_id=" + id;
		sqlstatement[1] = "DELETE FROM Privilege WHERE privilege_id=" + id;

		PooledRelationalAPI.executeTransaction(sqlstatement);
	}

	public void deletePrivilege(Privilege privilege) throws RemoteException, SQLException {

		deletePrivilege(privilege.getID());
	}

	public void updatePrivilege(int id, String privilegeid, String name, String description, int status, int type) throws RemoteException, SQLException {

		// Without this early return, the SQL would have an empty SET list.
		if (privilegeid == null && name == null && description == null && status == -1 && type == -1) {
			return; // nothing to update
		}

		String sqlstatement = "UPDATE Privilege SET ";
		// Prefixes every column but the first with a comma; e.g. name "A" and status 2 for id 7
		// give "UPDATE Privilege SET name= 'A',status= 2 WHERE privilege_id= 7".
		String comma = "";
		if (privilegeid != null) {
			sqlstatement += comma + "privilegeid" + "='" + escapeSql(privilegeid) + "'";
			comma = ",";
		}

		if (name != null) {
			sqlstatement += comma + "name" + "= '" + escapeSql(name) + "'";
			comma = ",";
		}

		if (description != null) {
			sqlstatement += comma + "description" + "= '" + escapeSql(description) + "'";
			comma = ",";
		}

		if (status != -1) {
			sqlstatement += comma + "status" + "= " + status;
			comma = ",";
		}

		if (type != -1) {
			sqlstatement += comma + "type" + "= " + type;
			comma = ",";
		}

		sqlstatement += " WHERE privilege_id= " + id;

		PooledRelationalAPI.executeUpdate(sqlstatement);
	}

	public void updatePrivilege(Privilege privilege) throws RemoteException, SQLException {

		updatePrivilege(privilege.getID(), privilege.getPrivilegeID(), privilege.getName(), privilege.getDescription(), privilege.getStatus(), privilege.getType());
	}

	private int getID() throws SQLException {
		int id = 0;
		String statement = "SELECT MAX(privilege_id) FROM Privilege";

		CachedRowSet crs = PooledRelationalAPI.executeQuery(statement);

		// On an empty table MAX yields SQL NULL, which getInt reads as 0, so the first id is 1.
		if (crs.next())
			id = crs.getInt(1);
		crs.close();
		id++;
		return id;
	}

	// Doubles single quotes so a value cannot end its SQL string literal; null stays null.
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public PrivilegeMapping getPriviegeMapping(String privlegeType) throws RemoteException, SQLException {
		// Ensures the mapping files are loaded; without it the static lookup returns null.
		PrivilegeMappingParser.getInstance();
		return PrivilegeMappingParser.getPriviegeMapping(privlegeType);

	}

	public PrivilegeRelation getPrivilegeRelation() throws RemoteException {
		return PrivilegeRelation.getInstance();
	}


}
