/*
 * Keeps the security database in step with the page-mapping file. initPrivilege loads the file
 * through PageMappingAPI. Depending on the parser's two update switches, it inserts missing
 * default roles and the root user, inserts or updates the privileges of every module, deletes
 * privileges that are no longer listed or are disabled, and links privileges to roles. It then
 * rebuilds the PrivilegeType table and removes types that no privilege uses. The parser, query
 * helper and environment adaptor are static fields set by initPrivilege and read by every helper,
 * so the helpers depend on that method having run first. All SQL goes through the DBConnectInf
 * from InfFactoryAPI, and most failures are printed and skipped rather than thrown.
 */
package com.fenterix.nms.jsp.util;

import com.fenterix.nms.common.DBConnectInf;
import com.fenterix.nms.common.EnvAdaptorInf;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.securitydb.InfFactoryAPI;
import com.fenterix.nms.securitydb.InitPrivilegeInterface;
import com.fenterix.nms.securitydb.SMUtil;
import com.fenterix.nms.securitydb.UserInfo;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

public class PageMapInitPrivilegeImpl implements InitPrivilegeInterface {
	static ULogger logger = ULoggerUtil.getLogger("SecurityManager");

	final static String Privilege_Table = "Privilege";

	final static String Privilege_Role_Table = "Privilege_Role";

	final static String User_Table = "USERS";

	final static String Users_Role_Table = "Users_Role";

	final static String Role_Table = "Roles";

	final static String UserGroup_Table = "UserGroup";

	final static String ADMIN_ROLE_NAME = "admin";

	/**
	 * Role_ID that createDefaultUser looks up in Roles when it links the root user to a role.
	 */
	final static int ADMIN_ROLE_ID = 1;

	/**
	 * These statics are assigned by initPrivilege (the query helper only after both early-return
	 * checks pass). The private helpers read them without null checks.
	 */
	private static PageMappingAPI thePageMappingAPI = null;

	private static PageMappingParser theParser = null;

	private static DBQueryHelper theDBHelper;

	/**
	 * Adaptor whose doStoreConvert is applied to names, labels, descriptions and type values
	 * before they are written to or matched against the database.
	 */
	private static EnvAdaptorInf envAdaprot = null;

	// key --> privilege id to disable; these privileges are skipped (and
	// removed) when the privileges are initialized
	static private Hashtable htDisablePriv = new Hashtable();

	/**
	 * Synchronizes the roles, privileges and privilege types in the database
	 * with PageMapping.xml.
	 */
	public void initPrivilege() {
		// Assigned first because hasRole and createDefaultRoles call doStoreConvert on this field.
		envAdaprot = InfFactoryAPI.getInstance().getEnvAdaptorClass();
		thePageMappingAPI = PageMappingAPI.getInstance();
		// The chosen language string is passed to PageMappingAPI.init together with the mapping
		// file path.
		String language = null;
		if (InfFactoryAPI.getInstance().getEnvAdaptorClass().isUseChinese()) {
			logger.info("The init priv env language is Chinese");
			language = "chinese";
		} else {
			logger.info("The init priv env language is English");
			language = "english";
		}
		// Initial the PageMappingAPI
		thePageMappingAPI.setSupportedEMSIds(InfFactoryAPI.getInstance()
				.getEnvAdaptorClass().getSupportedEMS());
		thePageMappingAPI.init(ULPureUtils.rootDir
				+ "conf/ngnms/PageMapping.xml", language);

		// Get the Parser of PageMapping
		theParser = thePageMappingAPI.getPageMappingParser();

		// Without a parser nothing is read or written in the database.
		if (theParser == null) {
			logger.info("The pagemapping Parser is null");
			return;
		}

		// With both switches off the method returns before the PrivilegeType rebuild. If either
		// switch is on, that rebuild and the type pruning at the end always run.
		if (theParser.isNeedUpdatePrivilege() == false
				&& theParser.isNeedUpdateRole() == false) {
			logger.info("The swith of needUpdatePrivilege is false. Not need to do init privileges!");
			return;
		}

		theDBHelper = new DBQueryHelper();

		// firstly, set up all Role object in Roles table
		if (theParser.isNeedUpdateRole()) {
			logger.info("Create default users and roles from PageMapping file ...");
			// Roles are inserted before the root user because createDefaultUser reads the admin
			// role row to build root's role link.
			createDefaultRoles();
			createDefaultUser();
		}

		// Second, set up all Privilege object in Privilege table
		if (theParser.isNeedUpdatePrivilege()) {
			logger.info("Create the default privileges from PageMapping file ...");
			// Privileges must exist before linking: buildPriv_Role_Relationship returns without
			// inserting when the Privilege row is missing.
			createDefaultPrivileges();

			// Assign Privilege to Roles
			assignPrivilegesToRoles();
		}

		// Third, replace the privilege types in the PrivilegeType table with
		// the ones from PageMapping
		deletePriType();
		// PrivilegeType was just emptied by deletePriType. Each type id and its name from the
		// mapping are inserted again, both passed through doStoreConvert. A null array leaves the
		// table empty.
		int[] privilegeList = PageMappingAPI.getInstance()
				.getPrivilegeTypes();

		for (int i = 0; privilegeList != null && i < privilegeList.length; i++) {
			logger.info("Update the privileges types from PageMapping.xml ...");
			updatePriType(envAdaprot.doStoreConvert(String
					.valueOf(privilegeList[i])),
					envAdaprot.doStoreConvert(PageMappingAPI.getInstance()
									.getPrivilegeTypeName(privilegeList[i])));
		}
		// ----create the default privilege, role to map to EMS side
		if (theParser.isNeedUpdateRole())
			PageMapDefaultEMSRole.getInstance().initDefaultEMSRole();

		// Delete privilege types that no privilege uses
		try {

			// Collects every distinct type still used by a privilege and joins them with commas.
			// For example, types 2 and 5 give "2,5", so the delete removes every PrivilegeType row
			// whose TypeID is not 2 or 5.
			String sQuery = "SELECT DISTINCT(" + "type"
					+ ") FROM Privilege";
			CachedRowSet crs = getDBConnectionProvider().executeQuery(sQuery);
			List lstPrivType = new ArrayList();
			while (crs.next()) {
					lstPrivType.add(crs.getString(1));
			}
			crs.close();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < lstPrivType.size(); i++) {
				if (i == 0) {
					sb.append((String) lstPrivType.get(i));
				} else {
					sb.append(("," + (String) lstPrivType.get(i)));
				}

			}
			// With no privileges at all, the list is empty and no delete is issued, so the types
			// inserted above are kept.
			if (lstPrivType.size() > 0) {
				String sSQL = "DELETE FROM PrivilegeType";
				sSQL = sSQL + " where " + "TypeID" + " not in (" + sb.toString() + ")";
				getDBConnectionProvider().executeUpdate(sSQL);
			}

		} catch (SQLException e) {
			logger.error(e);
			e.printStackTrace(System.err);

		}

	}

	// disable some privileges first, then execute init privilege
	public static void setDisablePrivilege(Hashtable htDisablePrivilege) {
		// Replaces the whole table rather than merging. Its keys are page IDs, checked in
		// createDefaultPrivileges. Being static, the setting also applies to any later
		// initPrivilege run until replaced.
		htDisablePriv = htDisablePrivilege;
	}

	private void updatePriType(String pritypeid, String pritypename) {
		// The type id is placed in the statement unquoted as a number, and the name as a quoted
		// string.
		String sql = "INSERT INTO PrivilegeType (TypeID,Name) VALUES "
				+ "(" + pritypeid + ",'" + pritypename + "')";
		try {
			getDBConnectionProvider().executeUpdate(sql);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void deletePriType() {

		// WHERE 1=1 matches every row, so the whole table is cleared.
		String sql = "DELETE from PrivilegeType WHERE 1=1 ";
		try {
			getDBConnectionProvider().executeUpdate(sql);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds the root user's USERS, USERSinfo and USER_HOMESCREEN rows and, when an admin role
	 * exists, its Users_Role row, then runs them as one transaction.
	 */
	private void createDefaultUser() {
		logger.info("Create default user is called ...");
		String ROOT_USER = "root";
		String ROOT_PWD = "public00";
		int rootUser_ID = 1;

		// First check whether the root user already exists
		Object val = theDBHelper.getSingleValue(User_Table, " where UserID='root'", "UserID");

		// if root has existed, just return
		if (val != null) {
			logger.debug("Get root is " + (String) val);
			// Only a returned value equal to root, ignoring case, stops the method. Otherwise the
			// inserts below are attempted.
			if (((String) val).equalsIgnoreCase(ROOT_USER)) {

				logger.debug("root is already present");
				return;
			}
		}
		logger.debug("createDefaultUser test1");
		// sqls[3] stays null when no admin role row is found, and the array is still passed whole
		// to executeTransaction.
		String[] sqls = new String[4];
		try {
			// Get the admin role ID
			Object obj_adminrole_ID = null;
			try {

				// A failure here leaves the id null, so root is created without a role link.
				obj_adminrole_ID = theDBHelper.getSingleValue(Role_Table, " where Role_ID=" + ADMIN_ROLE_ID, "Role_ID");
				logger.debug("obj_adminrole_ID = " + obj_adminrole_ID);
			} catch (Exception exxxx) {
				exxxx.printStackTrace();
			}

			Calendar current = Calendar.getInstance();
			SimpleDateFormat dateFormat = new SimpleDateFormat();
			dateFormat.applyPattern("yyyy-MM-dd");
			// The creation date is the current day, formatted as year, month and day joined by
			// dashes. It is computed before current is moved forward below.
			String userCreateDate = dateFormat.format(current.getTime());
			logger.debug("User create date is :" + userCreateDate);

			// The password column receives SMUtil.getSHA of the literal, not the literal itself.
			// USERS_ID and PARENTID are both 1.
			sqls[0] = "Insert into USERS"
					+ "(USERS_ID,USERID,NAME,FULLNAME,DESCRIPTION,PASSWORD,HOMEDIRECTORY,PARENTID,CHECKTYPE,PWDSETDATE)"
					+ " values" + "(1," + " 'root','root','root','superuser','"
					+ SMUtil.getSHA(ROOT_PWD)
					+ "'," +
					"'Root_Topo_View.netmap',1,0," + "'" + userCreateDate + "'" + ")";
			logger.debug("USERS :" + sqls[0]);

			// Marks the new user as having to change the password at first login. getUserProperty
			// supplies the value written to the PROPERTY column.
			UserInfo ui = new UserInfo();
			ui.setFirstLoginChangePassword(true);

			// current expired date
			current.add(Calendar.DAY_OF_YEAR, 90);
			// After the add above, current is 90 days ahead, so EXPIREDDATE holds that moment as
			// epoch milliseconds.
			sqls[1] = "insert into USERSinfo ("
				+ " USERID,SESSIONTIME,TOPOVIEW,EMAIL,ADDRESS,PHONE,CITY,STATE,POSTAL,EXPIREDDATE,PROPERTY"
				+ " ) values (" + " 'root',120,1,' ',' ',' ',' ',' ',' ',"
				+ current.getTime().getTime() + ","
				+ ui.getUserProperty() + ")";
			logger.debug("USERSinfo :" + sqls[1]);
			sqls[2] = "insert into USER_HOMESCREEN values(1,'Topo_UI','GUI')";
			logger.debug("USER_HOMESCREEN: " + sqls[2]);

			if (obj_adminrole_ID != null) {
				// toString before parsing accepts whatever numeric type getObject returned. The
				// link row pairs this role id with user id 1.
				int adminrole_ID = Integer.parseInt(obj_adminrole_ID.toString());

				// Set up Admin role
				sqls[3] = "Insert into Users_Role values(" + adminrole_ID + "," + 1 + ")";
				logger.debug("Users_Role:" + sqls[3]);
			}
			// All statements go through a single executeTransaction call, and any exception is
			// only printed.
			getDBConnectionProvider().executeTransaction(sqls);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Removes entries with duplicate page IDs by walking the list from the end, so the last
	 * occurrence wins and the result is in reverse order. For example, [A1, B, A2] becomes [A2,
	 * B]. A null or empty list is returned unchanged.
	 */
	private static Vector filterPageMappingList(Vector srcList) {
		if (srcList == null || srcList.size() == 0)
			return srcList;

		int size = srcList.size();
		Vector rtn = new Vector(5);
		PageMapping one;
		Vector pageIDs = new Vector(5);

		for (int i = size - 1; i >= 0; i--) {
			one = (PageMapping) srcList.elementAt(i);
			if (!pageIDs.contains(one.getPageID())) {
				rtn.addElement(one);
				pageIDs.addElement(one.getPageID());
			}
		}

		pageIDs.clear();
		pageIDs = null;
		return rtn;
	}

	/**
	 * Create the default role
	 */
	private void createDefaultRoles() {
		logger.info("create default roles");
		// A null or empty default role list only logs and inserts nothing.
		Vector roles = theParser.getDefaultRoleList();
		String sql = "";
		if (roles != null && roles.size() != 0) {
			logger.info("The roles number is : " + roles.size());
			for (int i = 0; i < roles.size(); i++) {
				PageMappingParser.DefaultRole oneRole = (PageMappingParser.DefaultRole) roles.elementAt(i);
				// first check whether this role exist or not
				if (hasRole(oneRole.name) < 0) {
					// A role is inserted only when no row with its converted name exists. The new
					// Role_ID is max + 1, and getMaxId returns 0 for an empty table, so the first
					// id is 1.
					long maxRoleID = theDBHelper.getMaxId(Role_Table, "Role_ID");
					maxRoleID++;

					// Positional insert: Role_ID, the parser's role id, name, description, status.
					// It relies on the table's column order.
					sql = "insert into " + Role_Table + " values(" + maxRoleID + "," + oneRole.id + ","
							+ "'" + envAdaprot.doStoreConvert(oneRole.name) + "'" +
							",'" + envAdaprot.doStoreConvert(oneRole.desc) + "'" + "," + oneRole.status + ")";
					try {
						logger.debug("create role--execute:" + sql);
						// A failed insert is printed and the loop goes on with the next role.
						getDBConnectionProvider().executeUpdate(sql);
					} catch (Exception exx) {
						exx.printStackTrace();
					}
				}
			}
		} else
			logger.info("init privilege: not create default roles");
	}

	/**
	 * Returns the id of the role with the given name if it exists in the
	 * database, otherwise -1. The role name is passed through the store
	 * conversion before the lookup.
	 * 
	 * @param roleName
	 * @return
	 */
	private static int hasRole(String roleName) {
		// The name is bound as a prepared-statement parameter after store conversion. The first
		// matching Role_ID is returned, and -1 is returned for no row, a null result set or an
		// SQLException.
		Vector values = new Vector();
		values.add(envAdaprot.doStoreConvert(roleName));
		try {
			CachedRowSet crs = getDBConnectionProvider().executePrepareQueryStatement(
					"Select Role_ID from " + Role_Table + " where name=?", values);
			if (crs != null && crs.next()) {
				return crs.getInt(1);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Create or update the default privileges, delete the ones no longer
	 * defined and write a report of the changes
	 */

	private void createDefaultPrivileges() {
		logger.info("create default privileges");

		if (theParser.isNeedCleanPrivilegeFirst()) {
		}
		// Report file under the root directory. It is truncated by the first write below on every
		// run.
		String RepFileName = ULPureUtils.rootDir + "logs/privreport.txt";
		// hapriv holds every page ID handled in this run, keyed by privilege id. uptpriv, newpriv
		// and delpriv feed the report's updated, inserted and deleted sections, whose "checked"
		// values are 1, 2 and 3.
		Hashtable hapriv = new Hashtable();
		Vector uptpriv = new Vector();
		Vector newpriv = new Vector();
		Vector delpriv = new Vector();
		Vector modules = theParser.getModuleList();
		String sql = "";
		for (int i = 0; i < modules.size(); i++) {
			PageMappingGroup pageModule = (PageMappingGroup) modules.elementAt(i);
			Vector pagemappingList = theParser.getPageMappingList(pageModule.getModuleId());

			// The default privilege need be filtered
			pagemappingList = filterPageMappingList(pagemappingList);
			// Modules whose filtered list is null or empty are skipped.
			if (pagemappingList == null || pagemappingList.size() == 0)
				continue;

			for (int j = 0; j < pagemappingList.size(); j++) {
				PageMapping oneEntry = (PageMapping) pagemappingList.elementAt(j);
				// Null, empty and _OpenForAnyUser_ page IDs are never written. Because they never
				// enter hapriv, an existing row with such an ID is deleted by the scan further
				// down.
				if (oneEntry.getPageID() == null
						|| oneEntry.getPageID().equals("_OpenForAnyUser_") || oneEntry.getPageID().length() < 1) {
					continue;
				}
				// used to control that which privileges should be touched
				if (htDisablePriv.get(oneEntry.getPageID()) != null) {
					// A disabled entry is neither inserted nor updated and stays out of hapriv,
					// which makes the later scan delete its row.
					logger.info("Ingore privilege:" + oneEntry.getPageID());
					continue;
				}
				// check whether current privilege has exist or not
				// before insert into db directly
				ResultSet resultSet = null;
				try {
					resultSet = theDBHelper.executeQueryBy("select PrivilegeID,privilege_id,name,type from "
							+ Privilege_Table + " where " + "PrivilegeID" + "='"
							+ oneEntry.getPageID() + "'");

					Object val = null;
					if (resultSet != null)
						if (resultSet.next()) {
							// Only the first matching row decides whether the privilege already
							// exists.
							val = resultSet.getObject(1);
						}
					Properties pp = new Properties();
					if (val != null) {
						// Old name and type come from the database, new ones from the mapping, so
						// the report can show both.
						pp.setProperty("id", resultSet.getString("privilege_id"));
						pp.setProperty("privid", resultSet.getString("privilegeid"));
						pp.setProperty("name", resultSet.getString("name"));
						pp.setProperty("newname", oneEntry.getLabel());
						pp.setProperty("type", resultSet.getString("type"));
						pp.setProperty("newtype", oneEntry.getPrivilegeType());
						pp.setProperty("checked", "1");

						hapriv.put(resultSet.getString("privilegeid"), pp);
						uptpriv.addElement(pp);

						// should update the current privilege
						sql = "Update " + Privilege_Table + " set Name='"
								+ envAdaprot.doStoreConvert(oneEntry.getLabel())
								+ "'," + "Description='"
								+ envAdaprot.doStoreConvert(oneEntry
										.getPrivilegeDesc())
								+ "',"
								+ "Status="
								+ Integer.parseInt(oneEntry.getPageStatus())
								+ ",Type=" + oneEntry.getPrivilegeType()
								+ " where PrivilegeID='" + oneEntry.getPageID()
								+ "'";

					} else {
						// Get the max PID
						long maxPID = theDBHelper.getMaxId(Privilege_Table, "Privilege_ID");
						// Each insert runs before the next getMaxId, so consecutive new privileges
						// get consecutive ids: a maximum of 40 gives 41, then 42.
						maxPID++;

						// A non-numeric page status throws NumberFormatException. The SQLException
						// handler does not catch it, so it propagates out of this method and out
						// of initPrivilege.
						int privilegeStatus = Integer.parseInt(oneEntry.getPageStatus());
						sql = "Insert into " + Privilege_Table + " values("
								+ maxPID + "," + "'" + oneEntry.getPageID()
								+ "','"
								+ envAdaprot.doStoreConvert(oneEntry.getLabel())
								+ "','"

								+ envAdaprot.doStoreConvert(oneEntry
										.getPrivilegeDesc()) + "'," +
								privilegeStatus + "," + oneEntry.getPrivilegeType() + ")";
						pp.setProperty("id", String.valueOf(maxPID));
						pp.setProperty("privid", oneEntry.getPageID());
						pp.setProperty("name", oneEntry.getLabel());
						pp.setProperty("newname", "");
						pp.setProperty("type", oneEntry.getPrivilegeType());
						pp.setProperty("newtype", "");
						pp.setProperty("checked", "2");

						hapriv.put(oneEntry.getPageID(), pp);
						newpriv.addElement(pp);

					}
					if (resultSet != null)
						resultSet.close();
				} catch (SQLException se) {
					se.printStackTrace();
				}

				try {
					// Runs the update or insert built above for this entry.
					getDBConnectionProvider().executeUpdate(sql);

				} catch (Exception ex) {
					ex.printStackTrace();
				}

			} // end one pagemapping list
		} // end module list

		// Full scan: a row goes to delpriv when its privilegeid was not handled in this run, or
		// when it is listed as disabled.
		sql = "Select * from " + Privilege_Table;
		ResultSet resultSet = theDBHelper.executeQueryBy(sql);
		if (resultSet != null) {
			try {
				while (resultSet.next()) {
					String sPriv = resultSet.getString("privilegeid");
					if (hapriv.containsKey(sPriv)) {
						// for a disable privilege, it will be not contained in
						// hash, if not, it will be in current hash and no need
						// check whether it is to be disable privilege or not
						if (htDisablePriv.get(sPriv) == null) {
							continue;
						}
					}
					Properties pp = new Properties();
					pp.setProperty("id", resultSet.getString("privilege_id"));
					pp.setProperty("privid", resultSet.getString("privilegeid"));
					pp.setProperty("name", resultSet.getString("name"));
					pp.setProperty("newname", "");
					pp.setProperty("type", resultSet.getString("type"));
					pp.setProperty("newtype", "");
					pp.setProperty("checked", "3");
					if (htDisablePriv.get(sPriv) != null) {
						logger.info("Add a disable privilege that will be removed.");
					}
					delpriv.addElement(pp);
				}
				resultSet.close();
			} catch (Exception e) {
				logger.error("Find unused privilege error");
				e.printStackTrace();
			}
		}

		// delete the privileges that not in new pageMapping.xml
		String reporttile = "Privilege Update Report \n\n\n Deleted Privilege List:\n";
		reporttile += "Serial\tPrivilege ID\tPrivilege Name\tType\tRelational Role(|)\n";
		OutputStream fos;
		try {
			// Opening without append truncates any report left by an earlier run.
			fos = new FileOutputStream(RepFileName);
			fos.write(reporttile.getBytes());
			fos.close();
		} catch (java.io.FileNotFoundException fnfe) {
			fnfe.printStackTrace();
		} catch (Exception fnfe) {
			fnfe.printStackTrace();
		}
		// For each privilege to delete, writes a report line that ends with its role names, each
		// followed by "|", for example "admin|operator|", and then deletes the row.
		for (int i = 0; delpriv != null && i < delpriv.size(); i++) {
			Properties pp = new Properties();
			pp = (Properties) delpriv.elementAt(i);
			String privrpt = "";
			privrpt += pp.getProperty("id") + "\t" + pp.getProperty("privid")
					+ "\t" + pp.getProperty("name") + "\t"
					+ pp.getProperty("type") + "\t";
			String privid = pp.getProperty("id");
			// Joins through the numeric privilege_id taken from the "id" property, not the string
			// PrivilegeID.
			sql = "select b.name from privilege_role a,"
					+ Role_Table + " b where a.privilege_id=" + privid
					+ " and a.role_id=b.role_id";
			ResultSet resultSet1;
			try {
				resultSet1 = theDBHelper.executeQueryBy(sql);
				while (resultSet1 != null && resultSet1.next()) {
					privrpt += resultSet1.getString("name") + "|";
				}
				privrpt += "\n";
				if (resultSet1 != null)
					resultSet1.close();
			} catch (SQLException se) {
				se.printStackTrace();
			}

			try {
				// The file is reopened in append mode for each deleted privilege, so earlier lines
				// are kept.
				fos = new FileOutputStream(RepFileName, true);
				fos.write(privrpt.getBytes());
				fos.close();
			} catch (java.io.FileNotFoundException fnfe) {
				fnfe.printStackTrace();
			} catch (Exception fnfe) {
				fnfe.printStackTrace();
			}

			try {
				// Role links are removed before the privilege row, so no Privilege_Role row is
				// left pointing at a deleted privilege.
				getDBConnectionProvider().executeUpdate("Delete from "
						+ "PRIVILEGE_ROLE" + " where privilege_id="
						+ privid);
				getDBConnectionProvider().executeUpdate("Delete from "
						+ Privilege_Table + " where privilege_id= " + privid);
			} catch (Exception exx) {
				logger.error("Delete unused privilege error");
				exx.printStackTrace();
			}
		}
		reporttile = "\n\n Other Updated Privilege:\n";
		reporttile += "Serial\tPrivilegeID\tOld Name\tNew Name\tOld Type\tNew Type\n";
		try {
			fos = new FileOutputStream(RepFileName, true);
			fos.write(reporttile.getBytes());

			// For each updated privilege, "===" replaces the new value when name or type is
			// unchanged. For example, an unchanged name and a type changed from 1 to 3 give
			// "Name\t===\t1\t3".
			for (int i = 0; uptpriv != null && i < uptpriv.size(); i++) {
				Properties pp = (Properties) uptpriv.elementAt(i);
				reporttile = pp.getProperty("id") + "\t" + pp.getProperty("privid")
						+ "\t";
				String tmpstr1 = "";
				tmpstr1 = pp.getProperty("name");

				if (tmpstr1.equals(pp.getProperty("newname"))) {
					reporttile += pp.getProperty("name") + "\t" + "===" + "\t";
				} else {
					reporttile += pp.getProperty("name") + "\t"
							+ pp.getProperty("newname") + "\t";
				}
				tmpstr1 = pp.getProperty("type");
				if (tmpstr1.equals(pp.getProperty("newtype"))) {
					reporttile += pp.getProperty("type") + "\t" + "===" + "\n";
				} else {
					reporttile += pp.getProperty("type") + "\t"
							+ pp.getProperty("newtype") + "\n";
				}

				fos.write(reporttile.getBytes());

			}

			// Only privileges inserted in this run appear in this section.
			reporttile = "\n\n New Insert Privilege:\n";
			reporttile += "Serial\tPrivilegeID\tPrivilege Name\tType\n";
			fos.write(reporttile.getBytes());

			for (int i = 0; newpriv != null && i < newpriv.size(); i++) {
				Properties pp = (Properties) newpriv.elementAt(i);
				reporttile = pp.getProperty("id") + "\t" + pp.getProperty("privid")
						+ "\t" + pp.getProperty("name") + "\t"
						+ pp.getProperty("type") + "\n";

				fos.write(reporttile.getBytes());

			}

			fos.close();
		} catch (java.io.FileNotFoundException fnfe) {
			fnfe.printStackTrace();
		} catch (Exception fnfe) {
			fnfe.printStackTrace();
		}
	}

	/**
	 * Add all default privileges to concrete roles
	 * 
	 */
	private void assignPrivilegesToRoles() {
		logger.debug("assign privilege to roles");
		// For each default role, the parser returns the page IDs assigned to that role id. Each
		// one is linked by role name, because buildPriv_Role_Relationship resolves the Role_ID
		// through hasRole.
		Vector roles = theParser.getDefaultRoleList();
		for (int i = 0; i < roles.size(); i++) {
			PageMappingParser.DefaultRole oneRole = (PageMappingParser.DefaultRole) roles.elementAt(i);
			logger.info("one Role is " + oneRole);
			Vector pageIDList = theParser.getPageMappingIDListByRoleId(oneRole.id, true);
			if (pageIDList == null || pageIDList.size() == 0)
				continue;
			for (int k = 0; k < pageIDList.size(); k++) {
				buildPriv_Role_Relationship((String) pageIDList.elementAt(k), oneRole.name);
			}

		}
	}

	/**
	 * Add one relationship to Privilege_Role table
	 * 
	 * @param privilegeId
	 * @param roleName
	 */
	private void buildPriv_Role_Relationship(String privilegeId, String roleName) {
		// Get the privilege id firstly
		Object val = theDBHelper.getSingleValue(Privilege_Table, " where PrivilegeID='" + privilegeId + "'", "Privilege_ID");
		// Page IDs with no Privilege row, such as disabled or skipped ones, get no link.
		if (val == null)
			return;

		// Get the current role id
		int role_ID = hasRole(roleName);
		if (role_ID == -1)
			return;

		int privilege_ID = Integer.parseInt(val.toString());
		// check whether the relationship already exists
		String presql = "select * from " + Privilege_Role_Table + " where " + "privilege_ID" + "="
				+ String.valueOf(privilege_ID) + " and " + "Role_ID"
				+ "=" + String.valueOf(role_ID);
		logger.debug("Select Test:" + presql);

		// An existing link ends the method, so repeated runs do not insert duplicate rows.
		ResultSet resultSet = theDBHelper.executeQueryBy(presql);
		if (resultSet != null) {
			try {
				if (resultSet.next()) {
					logger.debug("the item exist in Privilege_Role! ");
					return;
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		String sql = "Insert into " + Privilege_Role_Table
				+ " values(" + privilege_ID + "," + role_ID + ")";
		try {
			// Uses execute rather than executeUpdate for this insert, and failures are only
			// printed.
			getDBConnectionProvider().execute(sql);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Small query wrapper built over getDBConnectionProvider. Its methods return null or 0 instead
	 * of throwing.
	 */
	static class DBQueryHelper {

		public DBQueryHelper() {
		}

		/**
		 * Runs "Select column from table condition" and returns the first column of the last row
		 * read. It returns null when there are no rows, when the query returns null, or when
		 * reading fails.
		 */
		Object getSingleValue(String tableName, String condition, String columnName) {
			String sql = "Select " + columnName + " from " + tableName + " " + condition;
			ResultSet resultSet = executeQueryBy(sql);
			if (resultSet == null)
				return null;

			Object oVal = null;
			try {
				while (resultSet.next()) {
					oVal = resultSet.getObject(1);
				}
				resultSet.close();
				return oVal;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Returns the column maximum. It returns 0 when the query returns null, when MAX is null
		 * (an empty table) or when reading fails. Callers add 1, so a maximum of 7 yields a new id
		 * of 8.
		 */
		public long getMaxId(String tableName, String columnName) {
			long max = 1;
			String sql = "Select max(" + columnName + ") as max_id from " + tableName;
			ResultSet resultSet = executeQueryBy(sql);
			if (resultSet == null)
				return 0;

			try {
				while (resultSet.next()) {
					Object oVal = resultSet.getObject(1); 
					if(oVal == null) {
						resultSet.close();
						return 0;
					}
					max = Long.parseLong(oVal.toString());
				}
				resultSet.close();
				return max;
			} catch (Exception e) {
				e.printStackTrace();
				max = 0;
			}

			return max;
		}
		
		/**
		 * An SQLException is printed and turned into null, which every caller in this class checks
		 * before use.
		 */
		public ResultSet executeQueryBy(String query) {
			try {
				return getDBConnectionProvider().executeQuery(query);
			} catch (SQLException ex) {
				ex.printStackTrace();
				return null;
			}
		}

	};
	/**
	 * Looked up from InfFactoryAPI on each call instead of being stored.
	 */
	private static DBConnectInf getDBConnectionProvider() {
		return InfFactoryAPI.getInstance().getDBConnectClass();
	}
}
