/*
 * Reads managed-object domains (MODomain rows) and their links to managed objects, users, user
 * groups, roles and other domains from the security database, and queries the NE source classes
 * that supply the managed objects themselves. Most methods build a SELECT statement as a string,
 * run it with PooledRelationalAPI.executeQuery and map the returned CachedRowSet into MODomain,
 * Users, UserGroup, Role, Properties or Integer objects. The many overloads only forward an
 * MODomain's ID, or the default paging of start 1 and count -1, to a fuller version.
 * readMODomainInfos first checks the session and the DomainMaintenance permission when no
 * condition is given, then attaches MiniObjects from the NE source chosen by domain type: type 2
 * uses the LOGICAL view and any other type the PHYSICAL view. Domain id 1 is handled as the global
 * domain in several queries. The only instance state is the logger, so the methods need no
 * particular call order.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.securitydb.cache.DBCache;
import com.fenterix.nms.securitydb.cache.SMCache;
import com.fenterix.nms.securitydb.core.MiniObject;
import com.fenterix.nms.securitydb.session.SessionInfo;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;
import com.fenterix.nms.securitydb.util.SessionUtil;
import com.fenterix.nms.sm.common.exception.SMExceptionCode;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

import sun.jdbc.rowset.CachedRowSet;

/**
 * MO domain management.
 * READ ONLY for MO domain table<br>
 * This is just a util class.
 */
public class MODomainMgrBase implements SMExceptionCode {

	ULogger logger = ULoggerUtil.getLogger("SecurityManager");
	/**
	 * Id of the global domain. readMO and readMOName drop the per-domain filter for it,
	 * readMODomainInfos replaces its MO list with every MiniObject of the source, and
	 * getDomainByUser moves it to the front.
	 */
	public static final int GLOBE_DOMAIN = 1;
	/**
	 * Compared case-insensitively by readAMODomain and readMODomainInfo(String), which then select
	 * the domain without a name match.
	 */
	public static final String GLOBE_DOMAIN_NAME = "Global Domain";

	/**
	 * Doubles single quotes so a value can be placed inside a quoted SQL literal.
	 */
	private static String escapeSqlValue(String value) {
		if (value == null)
			return null;
		// Turns each single quote into two, so O'Brien becomes O''Brien inside the quoted literal.
		return value.replace("'", "''");
	}

	/**
	 * Read a unique MODomain instance. return <code>MODomain</code>
	 */
	public MODomain readMODomain(int modomainid) throws RemoteException, SQLException {
		String condition = "modomain_id=" + modomainid;
		MODomain[] mods = readMODomain(condition);
		// readMODomain returns null rather than an empty array when nothing matches, so index 0 is
		// only read when at least one row came back.
		if (mods == null) {
			return null;
		} else {
			// Rows are ordered by ascending modomain_id, so if several rows matched, this is the
			// one with the lowest id.
			return mods[0];
		}
	}

	/**
	 * Read a unique MODomain instance. return <code>MODomain</code>
	 */
	public MODomain readAMODomain(String modname) throws RemoteException, SQLException {
		String condition = null;
		// For the global domain name the condition stays null, so no WHERE clause is added and the
		// first row of all domains is returned, the one with the lowest id.
		if (!modname.equalsIgnoreCase(GLOBE_DOMAIN_NAME)) {
			condition = "name='" + escapeSqlValue(modname) + "'";
		}
		MODomain[] mods = readMODomain(condition);
		if (mods == null) {
			return null;
		} else {
			return mods[0];
		}
	}

	/**
	 * Read MODomains by condition "WHERE condition" return <code>MODomain[]</code>
	 */
	public MODomain[] readMODomain(String condition) throws RemoteException, SQLException {
		// Start record 1 and count -1 mean every matching row, starting with the first one.
		return readMODomain(condition, 1, -1);
	}

	/**
	 * Read MODomains by condition "WHERE condition" return <code>MODomain[]</code>
	 */
	public MODomain[] readMODomain(
		String condition,
		int startrecord,
		int recordnum)
		throws RemoteException, SQLException {
		// The condition is appended as raw SQL text, so callers must pass a complete and valid
		// WHERE fragment without the WHERE keyword.
		String sqlstatement =
			"SELECT modomain_id,managedobjectdomainid,name,description,type FROM MODomain";
		if (condition != null) {
			sqlstatement += " WHERE " + condition;
		}
		// A fixed order keeps the start and count paging in getMODomain stable between calls.
		sqlstatement += " ORDER BY modomain_id ASC";
		return getMODomain(sqlstatement, startrecord, recordnum);
	}

	/**
	 * Get MODomains by a specific sql statement
	 */
	public MODomain[] getMODomain(String sqlstatement, int startrecord, int recordnum)
		throws SQLException {
		Vector vec = new Vector();
		MODomain mod = null;
		boolean rowflag = true;
		// The query string is run as given; the paging below is done on the client by moving the
		// cursor, not in SQL.
		CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
		int i = 0;
		// startrecord is 1-based: each next() call moves onto one more row, so a start of 3 leaves
		// the cursor on the third row after skipping the first two.
		while (i < startrecord && crs.next()) {
			i++;
		}
		// When the result has fewer rows than startrecord the cursor never reaches the start row,
		// so nothing is read.
		if (i < startrecord)
			rowflag = false;
		int j = 0;
		// A count of -1 reads to the end of the result. Example with 5 rows, start 2 and count 2:
		// the cursor stops on row 2, rows 2 and 3 are read, and j reaches 2 and ends the loop.
		while (rowflag && (j < recordnum || recordnum == -1)) {
			int id = crs.getInt(1);
			int moid = crs.getInt(2);
			// Name and description go through the environment adaptor's display conversion before
			// they are stored.
			String name =
				InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(
					crs.getString(3));
			String description =
				InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(
					crs.getString(4));
			int type = crs.getInt(5);
			mod = new MODomain(id, moid, name, description, type);
			vec.addElement(mod);
			j++;
			// Ends the loop when the cursor runs past the last row, even while the count allows
			// more rows.
			if (!crs.next())
				break;
		}
		crs.close();
		// An empty result gives null rather than an empty array; the single-domain readers depend
		// on this null check.
		if (vec.size() == 0) {
			return null;
		} else {
			MODomain[] mods = new MODomain[vec.size()];
			for (int index = 0; index < mods.length; index++) {
				mods[index] = (MODomain) vec.elementAt(index);
			}
			return mods;
		}
	}

	/**
	 * Get rows of modomain(s) by condition "WHERE condition".
	 */
	public int getRowCount(String condition) throws SQLException, RemoteException {
		// As in readMODomain, the condition is raw SQL text; a null condition counts every domain.
		String statement = "SELECT COUNT(*) FROM MODomain";
		CachedRowSet crs = null;
		if (condition != null)
			statement += " WHERE " + condition;
		crs = PooledRelationalAPI.executeQuery(statement);
		// A COUNT query normally returns one row; the 0 branch only covers a row set that has no
		// row at all.
		if (crs.next()) {
			int recordnum = crs.getInt(1);
			crs.close();
			return recordnum;
		} else {
			crs.close();
			return 0;
		}
	}

	Object getMO(String name, String ownname) {
		Object mo = null;
		// Looks the managed object up by name alone through the NE source implementation.
		mo =
			InfFactoryAPI.getInstance().getNESourceImplClass().getManagedObject(
				name);
		return mo;
	}

	/**
	 * @return List Vector of managed object.
	 */
	public List readMO(int modid) throws SQLException, RemoteException {
		String sqlstatement = null;
		// For the global domain the rows of every domain in MO_MODomain are read, not only the
		// rows with modomain_id 1.
		if (modid == GLOBE_DOMAIN)
			sqlstatement = "SELECT name,ownername FROM MO_MODomain";
		else
			sqlstatement =
				"SELECT name,ownername FROM MO_MODomain WHERE modomain_id=" + modid;
		CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
		Vector mov = new Vector();

		while (crs.next()) {
			String name = crs.getString(1);
			String ownname = crs.getString(2);
			Object mo = getMO(name, ownname);
			// Names that the NE source does not resolve are dropped silently, so the result can be
			// shorter than the row count.
			if (mo != null)
				mov.addElement(mo);
		}
		// The result is a Vector that may be empty but is not null.
		return mov;
	}

	/**
	 * @return List Vector of managed object.
	 */
	public List readMO(MODomain modomain) throws SQLException, RemoteException {
		return readMO(modomain.getID());
	}

	/**
	 * @return Vector of Properties{"name","sysid"} of the managed objects.
	 */
	public Vector readMOName(int modid, String sysid) throws SQLException, RemoteException {
		// The owner filter is appended only when sysid is given and only on the per-domain query
		// below.
		String condition_sysid = "";
		if (sysid != null)
			condition_sysid = " and ownername='" + escapeSqlValue(sysid) + "'";
		String sqlstatement = null;
		// The global-domain query filters by owner name alone and has no domain id filter.
		if (modid == GLOBE_DOMAIN)
			sqlstatement =
				"SELECT name,ownername FROM MO_MODomain WHERE ownername='"
					+ escapeSqlValue(sysid)
					+ "'";
		else
			sqlstatement =
				"SELECT name,ownername FROM MO_MODomain WHERE modomain_id="
					+ modid
					+ condition_sysid;
		logger.debug("Get MO name by sysid.SQL is :" + sqlstatement);
		CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
		Vector mov = new Vector();

		while (crs.next()) {
			String name = crs.getString(1);
			String ownname = crs.getString(2);
			// Each row becomes a Properties object; the ownername column is stored under the key
			// "sysid".
			Properties prop = new Properties();
			prop.setProperty("name", name);
			prop.setProperty("sysid", ownname);
			mov.addElement(prop);
		}
		return mov;
	}

	/**
	 * @return Vector of Properties{"name","sysid"} of the managed objects.
	 */
	public Vector readMOName(MODomain modomain, String sysid)
		throws SQLException, RemoteException {
		return readMOName(modomain.getID(), sysid);
	}

	/**
	 * Read the users that can manage this modomain
	 */
	public Users[] readUsers(int modid) throws SQLException, RemoteException {
		logger.debug("In readUsers(int modid) function");
		return readUsers(modid, 1, -1);
	}

	/**
	 * Read the users that can manage this modomain
	 */
	public Users[] readUsers(MODomain modomain)
		throws SQLException, RemoteException {
		return readUsers(modomain.getID());
	}

	/**
	 * Read a limit number of the users that can manage this modomain
	 */
	public Users[] readUsers(int modid, int startrecord, int recordnum)
		throws SQLException, RemoteException {
		logger.debug("In readUsers(int modid, int startrecord, int recordnum) function !");
		// Users reach the domain through their roles (USERS to Users_Role to Role_MODomain).
		// DISTINCT keeps a user who holds several roles bound to the domain from appearing more
		// than once.
		String statement =
			"SELECT distinct a.users_id,a.userid, a.name, a.fullname, a.description, a.password, a.homedirectory, a.parentid, a.checktype, a.LASTACTIVETIME, a.\"FREEZE\" "
				+ "FROM USERS a, Users_Role b, Role_MODomain c "
				+ " WHERE a.users_id = b.users_id AND b.role_id = c.Role_ID AND c.MODomain_ID= "
				+ modid;
		UsersMgrBase mgr = new UsersMgrBase();
		// Row mapping and the start and count paging are left to UsersMgrBase.getUsers.
		return mgr.getUsers(statement, startrecord, recordnum);
	}

	/**
	 * Read a limit number of the users that can manage this modomain
	 */
	public Users[] readUsers(MODomain modomain, int startrecord, int recordnum)
		throws SQLException, RemoteException {
		return readUsers(modomain.getID(), startrecord, recordnum);
	}

	/**
	 * Read the user groups that can manage this modomain
	 */
	public UserGroup[] readUserGroup(int modid)
		throws SQLException, RemoteException {
		return readUserGroup(modid, 1, -1);
	}

	/**
	 * Read the user groups that can manage this modomain
	 */
	public UserGroup[] readUserGroup(MODomain modomain)
		throws SQLException, RemoteException {
		return readUserGroup(modomain.getID());
	}

	/**
	 * Read a limit number of the user groups that can manage this modomain
	 */
	public UserGroup[] readUserGroup(int modid, int startrecord, int recordnum)
		throws SQLException, RemoteException {
		// User groups are linked to the domain directly through UserGroup_MODomain, not through
		// roles; the ordering keeps paging stable.
		String sqlstatement =
			"SELECT a.usergroup_id, a.groupid,a.name,a.description"
				+ " FROM UserGroup a, UserGroup_MODomain b "
				+ " WHERE a.usergroup_id = b.usergroup_id AND b.modomain_id ="
				+ modid
				+ " ORDER BY a.usergroup_id ASC";
		UserGroupMgrBase mgr = new UserGroupMgrBase();
		return mgr.getUserGroup(sqlstatement, startrecord, recordnum);
	}

	/**
	 * Read a limit number of the user groups that can manage this modomain
	 */
	public UserGroup[] readUserGroup(
		MODomain modomain,
		int startrecord,
		int recordnum)
		throws SQLException, RemoteException {
		return readUserGroup(modomain.getID(), startrecord, recordnum);
	}

	/**
	 * Read the slave modomains managed by this modomain
	 */
	public MODomain[] readSlaveMODs(int modid)
		throws SQLException, RemoteException {
		return readSlaveMODs(modid, 1, -1);
	}

	/**
	 * Read the slave modomains managed by this modomain
	 */
	public MODomain[] readSlaveMODs(MODomain modomain)
		throws SQLException, RemoteException {
		return readSlaveMODs(modomain.getID());
	}

	/**
	 * Read the slave modomains managed by this modomain
	 */
	public MODomain[] readSlaveMODs(int modid, int startrecord, int recordnum)
		throws SQLException, RemoteException {
		// Selects the domains for which this domain is the master in MODomainRelation. There is no
		// ORDER BY here, so the database's row order decides which rows a page holds.
		String sqlstatement =
			"SELECT a.modomain_id,a.managedobjectdomainid,a.name,a.description,a.type FROM MODomain a,MODomainRelation b "
				+ " WHERE a.modomain_id=b.slavemodid AND b.mastermodid="
				+ modid;
		return getMODomain(sqlstatement, startrecord, recordnum);
	}

	/**
	 * Read the slave modomains managed by this modomain
	 */
	public MODomain[] readSlaveMODs(
		MODomain modomain,
		int startrecord,
		int recordnum)
		throws SQLException, RemoteException {
		return readSlaveMODs(modomain.getID(), startrecord, recordnum);
	}

	/**
	 * Read the master modomains that manage this modomain
	 */
	public MODomain[] readMasterMODs(int modid)
		throws SQLException, RemoteException {
		return readMasterMODs(modid, 1, -1);
	}

	/**
	 * Read the master modomains that manage this modomain
	 */
	public MODomain[] readMasterMODs(MODomain modomain)
		throws SQLException, RemoteException {
		return readMasterMODs(modomain.getID());
	}

	/**
	 * Read the master modomains that manage this modomain
	 */
	public MODomain[] readMasterMODs(int modid, int startrecord, int recordnum)
		throws SQLException, RemoteException {
		// Mirrors readSlaveMODs with the join reversed: it returns domains whose slavemodid is
		// this domain.
		String sqlstatement =
			"SELECT a.modomain_id,a.managedobjectdomainid,a.name,a.description,a.type FROM MODomain a,MODomainRelation b "
				+ " WHERE a.modomain_id=b.mastermodid AND b.slavemodid="
				+ modid;
		return getMODomain(sqlstatement, startrecord, recordnum);
	}

	/**
	 * Read the master modomains that manage this modomain
	 */
	public MODomain[] readMasterMODs(
		MODomain modomain,
		int startrecord,
		int recordnum)
		throws SQLException, RemoteException {
		return readMasterMODs(
			modomain.getID(),
			startrecord,
			recordnum);
	}

	/**
	 * Get a list of MO types from the NE source.
	 */
	public String[] getMOTypes() throws SQLException, RemoteException {
		Vector types = getNETypes();
		// An empty type list is returned as null, not as an empty array.
		if (types.size() == 0)
			return null;
		String[] ret = new String[types.size()];
		for (int i = 0; i < types.size(); i++)
			ret[i] = (String) types.elementAt(i);
		return ret;
	}

	/**
	 * Get assigned modomain belong to the modomain.
	 */
	public MODomain[] getAssignedMOD(int modid)
		throws SQLException, RemoteException {
		// Assigned domains are exactly the slave domains in MODomainRelation.
		return readSlaveMODs(modid);
	}

	/**
	 * Get assigned modomain belong to the modomain.
	 */
	public MODomain[] getAssignedMOD(MODomain modomain)
		throws SQLException, RemoteException {
		return getAssignedMOD(modomain.getID());
	}

	/**
	 * Get UNassigned modomain of this modomain
	 */
	public MODomain[] getUNAssignedMOD(int modid)
		throws SQLException, RemoteException {
		// Excludes every domain related to this one and the domain itself. Example: related ids 3
		// and 5 with modid 2 give "modomain_id NOT IN (3,5,2)".
		String condition = "modomain_id NOT IN (";
		MODRelationMgr mgr = new MODRelationMgr();
		Vector mod_ids = mgr.getRelationMODs(modid);
		if (mod_ids.size() > 0) {
			for (int i = 0; i < mod_ids.size(); i++) {
				Integer mod_id = (Integer) mod_ids.elementAt(i);
				condition += mod_id.intValue() + ",";
			}
		}
		// Appending modid last closes the list, and the list is never empty even when there are no
		// relations.
		condition += modid + ")";
		return readMODomain(condition);
	}

	/**
	 * Get UNassigned modomain of this modomain
	 */
	public MODomain[] getUNAssignedMOD(MODomain modomain)
		throws SQLException, RemoteException {
		return getUNAssignedMOD(modomain.getID());
	}

	/**
	 * Get the modomains that can't be set relations
	 */
	public MODomain[] getNoRelationsMOD(MODomain[] mods)
		throws SQLException, RemoteException {
		// Builds one NOT IN list over all the given domains, each followed by the ids related to
		// it.
		String condition = "modomain_id NOT IN (";
		MODRelationMgr mgr = new MODRelationMgr();
		int modid;
		Vector mod_ids;
		Integer mod_id;
		int i;
		int j;
		// With null or empty input the list becomes "NOT IN (-1)", so every domain with an id
		// other than -1 is returned.
		if (mods != null) {
			for (j = 0; j < mods.length; j++) {
				modid = mods[j].getID();
				mod_ids = mgr.getRelationMODs(modid);
				if (mod_ids.size() > 0) {
					for (i = 0; i < mod_ids.size(); i++) {
						mod_id = (Integer) mod_ids.elementAt(i);
						condition += mod_id.intValue() + ",";
					}
				}
				condition += modid + ",";
			}
		}
		// The closing -1 takes the place of the value after the trailing comma. Example: domain 2
		// related to 4 gives "modomain_id NOT IN (4,2,-1)".
		condition += "-1)";
		return readMODomain(condition);
	}

	/**
	 * Get UNMS  system id list
	 * String[][] :
	 * String[i][0] NE source class name
	 * String[i][1] owner name
	 */
	public String[][] getAllUNMSSysID() throws SQLException, RemoteException {
		UNMS_SMModuleConf smconf = UNMS_SMModuleConf.getInstance();
		Vector allnes = smconf.getNeSourceImpl();
		// Stays null when the configuration lists no NE sources.
		String[][] nesStrList = null;
		if ((allnes != null) && (allnes.size() > 0)) {
			nesStrList = new String[allnes.size()][2];
			for (int i = 0; i < allnes.size(); i++) {
				// Each configured entry has the form "first|second": the first token goes to
				// column 1 (owner name) and the second to column 0 (class name), as the method
				// comment describes.
				StringTokenizer stoken = new StringTokenizer((String) allnes.elementAt(i), "|");
				nesStrList[i][1] = stoken.nextToken();
				nesStrList[i][0] = stoken.nextToken();
			}
		}
		return nesStrList;
	}

	/**
	 * Get ne system id
	 */
	public String getNESysID(String neclassname)
		throws SQLException, RemoteException {
		String neSysID = null;
		// A new instance of the named class is created by reflection on each call; the result is
		// null when the name is null or the instance cannot be created.
		NeSourceInterface neclass = getNeClass(neclassname);
		if (neclass != null)
			neSysID = neclass.getSystemID();
		return neSysID;
	}

	/**
	 * Get UNMS ne list
	 */
	public Vector getUNMSMOList(String neclassname, String netype)
		throws SQLException, RemoteException {
		Vector nelist = null;
		// Returns null when the class cannot be loaded; otherwise it returns whatever the source
		// gives for this NE type.
		NeSourceInterface neclass = getNeClass(neclassname);
		if (neclass != null)
			nelist = neclass.getNENameList(netype);
		return nelist;
	}

	/**
	 * Get UNMS ne dnlist tree
	 * Vector :
	 */
	public Vector getUNMSMOTreeList()
		throws SQLException, RemoteException {
		UNMS_SMModuleConf smconf = UNMS_SMModuleConf.getInstance();
		// Entries use the same "owner|class" format as getNeSourceImpl.
		Vector allnes = smconf.getNeSourceTreeImpl();
		Vector allnelist = new Vector();
		// A single root node (id 0, parent -1) comes first, and the nodes from the NE sources
		// follow it.
		Properties pp = new Properties();
		pp.setProperty("id","0");
		pp.setProperty("pid","-1");
		pp.setProperty("cls","0");
		pp.setProperty("name","root");
		pp.setProperty("dpname","ROOT");
		pp.setProperty("url","");
		allnelist.addElement(pp);
		// curcnt starts at 1, the number after the root's id. It is passed to each source's
		// loadNETreeData and then raised by the number of nodes returned, so if the first source
		// returns 4 nodes the second receives 5.
		int curcnt = 1;
		if ((allnes != null) && (allnes.size() > 0)) {
			String[][] nesStrList = new String[allnes.size()][2];
			for (int i = 0; i < allnes.size(); i++) {
				StringTokenizer stoken = new StringTokenizer((String) allnes.elementAt(i), "|");
				nesStrList[i][1] = stoken.nextToken();
				nesStrList[i][0] = stoken.nextToken();
				NETreeDataAPI neclass = null;
				Object obj=null;
				// The owner token is tested here, but the object is created from the class-name
				// token.
				if(nesStrList[i][1]!=null){
					obj = className2Object(nesStrList[i][0]);
					if(obj!=null)
						neclass=(NETreeDataAPI)obj;
				}
				// neclass is used without a null check, so a class that cannot be instantiated
				// makes the whole call fail.
				Vector neTreeData = neclass.loadNETreeData(curcnt);
				if (neTreeData != null)
					curcnt += neTreeData.size();
				for (int j = 0; (neTreeData != null) && j < neTreeData.size(); j++)
					allnelist.addElement(neTreeData.elementAt(j));
			}
		}
		return allnelist;
	}

	/**
	 * Get UNMS ne devtype list
	 * String[]
	 */
	public String[] getUNMSNETypeList(String neclassname)
		throws SQLException, RemoteException {
		String[] devlist = null;
		NeSourceInterface neclass = getNeClass(neclassname);
		if (neclass != null) {
			Vector types = neclass.getNETypes();
			// No source, no types or an empty type list all give null.
			if (types == null || types.size() == 0)
				return null;
			devlist = new String[types.size()];

			for (int i = 0; i < types.size(); i++)
				devlist[i] = (String) types.get(i);
		}
		return devlist;
	}
	/**
	 * getNeClass
	 * @param neclassname String
	 * @return NeSourceInterface
	 */
	private NeSourceInterface getNeClass(String neclassname){
		// Shared by the NE lookups above; it returns null for a null name or a class that cannot
		// be instantiated.
		NeSourceInterface neclass = null;
		Object obj=null;
		if(neclassname!=null){
			obj = className2Object(neclassname);
			if(obj!=null)
				neclass=(NeSourceInterface)obj;
		}
		return neclass;
	}
	/**
	 * className2Object
	 * @param clsName String
	 * @return Object
	 */
	private  Object className2Object(String clsName) {
		if(clsName==null)
			return null;
		try {
			// Class.newInstance needs an accessible no-argument constructor. Every Throwable,
			// including a missing class, is printed and turned into null instead of being passed
			// on.
			return Class.forName(clsName).newInstance();
		}catch(Throwable ex){
			ex.printStackTrace();
			return null;
		}
	}
	/**
	 * Check modomain if safe to delete.
	 * return false if a related role exists. The related role id is stored into parameter
	 * relationalroleid.
	 * relation: Role_MODomain
	 */
	public boolean checkMODDel(int modid, Vector relationalroleid)
		throws SQLException, RemoteException {

		// The join with Roles counts only links whose role row still exists in Roles.
		String sqlstatement =
			"SELECT a.Role_ID"
				+ " FROM Role_MODomain a, Roles b "
				+ " WHERE a.MODomain_ID="
				+ modid
				+ " and a.Role_ID"
				+ "=b.role_id";

		CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
		// A null row set is treated as having no related roles, so deletion is allowed.
		if (crs == null)
			return true;
		// Only the first related role id is added to the caller's Vector, and the result is false.
		// Example: roles 7 and 9 linked to the domain put one of them into relationalroleid, in
		// the database's row order.
		if (crs != null && crs.next()) {
			relationalroleid.addElement(crs.getString(1));
			crs.close();
			return false;
		} else if (crs != null) {
			crs.close();
		}
		return true;
	}

	/**
	 * @param sessionKey
	 * @param modomainid
	 * @return com.fenterix.nms.securitydb.MODomainInfo
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public MODomainInfo readMODomainInfo(
		String sessionKey,
		int modomainid,
		boolean loadMoes)
		throws RemoteException, SQLException {
		MODomainInfo modInfo = null;
		// Non-positive ids are rejected; the error code is passed as the exception message.
		if (modomainid <= 0)
			throw new RemoteException(String.valueOf(10301L));
		String condition = "modomain_id=" + modomainid;
		// The type is read first so readMODomainInfos can choose between the logical and physical
		// NE source.
		String sqlstatement = "SELECT type FROM MODomain WHERE " + condition;
		logger.debug("read modomain's type from mod sql is:" + sqlstatement);
		CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
		// If no row exists the type stays -1, which is not 2, so the physical view is used and the
		// later query finds no domain and returns null.
		int modomainType = -1;

		// The loop keeps the type of the last row read.
		while (crs != null && crs.next()) {
			modomainType = crs.getInt(1);
		}

		List modInfos =
			readMODomainInfos(sessionKey, condition, loadMoes, modomainType);
		if (modInfos != null && modInfos.size() > 0) {
			modInfo = (MODomainInfo) modInfos.get(0);
			return modInfo;
		} else {
			return null;
		}
	}

	/**
	 * @param sessionKey
	 * @param modomainid
	 * @return com.fenterix.nms.securitydb.MODomainInfo
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public MODomainInfo readMODomainInfo(String sessionKey, int modomainid)
		throws RemoteException, SQLException {
		return readMODomainInfo(sessionKey, modomainid, true);
	}

	/**
	 * @param sessionKey
	 * @param modname
	 * @return com.fenterix.nms.securitydb.MODomainInfo
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public MODomainInfo readMODomainInfo(
		String sessionKey,
		String modname,
		boolean loadMoes)
		throws RemoteException, SQLException {
		MODomainInfo modInfo = null;
		// A null or blank name is rejected with the same code as an invalid id.
		if (modname == null || modname.trim().length() == 0)
			throw new RemoteException(String.valueOf(10301L));
		// The global domain is matched by its fixed id, not by its stored name; any other name is
		// matched exactly after quote escaping.
		String condition = "modomain_id=" + GLOBE_DOMAIN;
		if (!modname.equalsIgnoreCase(GLOBE_DOMAIN_NAME)) {
			condition = "name='" + escapeSqlValue(modname) + "'";
		}
		String sqlstatement = "SELECT type FROM MODomain WHERE " + condition;
		logger.debug("read modomain's type from mod sql is:" + sqlstatement);
		CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
		int modomainType = -1;

		while (crs != null && crs.next()) {
			modomainType = crs.getInt(1);
		}
		List modInfos =
			readMODomainInfos(sessionKey, condition, loadMoes, modomainType);
		if (modInfos != null && modInfos.size() > 0) {
			modInfo = (MODomainInfo) modInfos.get(0);
			return modInfo;
		} else {
			return null;
		}
	}

	/**
	 * @param sessionKey
	 * @param modname
	 * @return com.fenterix.nms.securitydb.MODomainInfo
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public MODomainInfo readMODomainInfo(String sessionKey, String modname)
		throws RemoteException, SQLException {
		return readMODomainInfo(sessionKey, modname, true);
	}

	/**
	 * Read MODomainInfos by condition "WHERE condition" return <code>List</code>
	 */
	public List readMODomainInfos(
		String sessionKey,
		String condition,
		boolean loadMoes)
		throws RemoteException, SQLException {
		// This overload always passes type 1, so the PHYSICAL view and its type filter are used.
		return readMODomainInfos(sessionKey, condition, loadMoes,
				1);
	}

	/**
	 * Read MODomainInfos by condition "WHERE condition" ,modomainType return <code>List</code>
	 */
	public List readMODomainInfos(
		String sessionKey,
		String condition,
		boolean loadMoes,
		int modomainType)
		throws RemoteException, SQLException {
		logger.debug("");
		logger.debug("READ MODOMAIN of " + modomainType);
		long start = System.currentTimeMillis();
		Vector allType = null;
		String viewtype = null;
		// Type 2 selects the LOGICAL view and every other value, including -1, selects the
		// PHYSICAL view.
		if(modomainType == 2)
			viewtype= "LOGICAL";
		else
			viewtype = "PHYSICAL";
		NeSourceInterface neSourceInf =
			InfFactoryAPI.getInstance().getNESourceImplClass(viewtype);
		if (neSourceInf != null) {
			allType = neSourceInf.getNETypes();
		}
		// When there is no NE source or it returns no types, null is returned before any database
		// read.
		if (allType == null)
			return null;
		Vector v = new Vector();
		for (int i = 0; i < allType.size(); i++)
		{
			// Each type string is cut at its first carriage return, so "ABC\rX" becomes "ABC". The
			// cut values are what the physical branch compares MO types against.
			StringTokenizer st = new StringTokenizer((String)allType.get(i),"\r");
			v.add(st.nextToken());
		}
		allType = v;
		SessionInfo session = null;
		UserOPLog userOPLog = null;
		// A given condition skips the session and permission checks and the operation log.
		if (condition != null && condition.trim().length() > 0) {
			condition = " WHERE " + condition;
		} else {
			condition = "";
			// With no condition and a session key, the call is a read of all domains: the session
			// must exist (code 10401) and the user must hold DomainMaintenance (code 10302).
			if (sessionKey != null && sessionKey.trim().length() != 0) {
				session = SessionUtil.getSessionInfo(sessionKey);
				if (session == null) {
					throw new RemoteException(String.valueOf(10401L));
				}
				// The log entry is built before the permission check so a refusal can be marked on
				// it.
				userOPLog =
					new UserOPLog(
						2,
						session.getClientIP(),
						session.getClientIP(),
						session.getUserName(),
						"",
						"MODHome",
						"");
				if (!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(
						session.getUserName(),
						"DomainMaintenance")) {
					// Status -1 marks the refused operation before the exception leaves the
					// method.
					userOPLog.setLogStatus((short) -1);
					throw new RemoteException(String.valueOf(10302L));
				}
			}
		}
		logger.debug("condition is:" + condition);
		List modInfos = null;
		try {
			String sqlstatement = null;
			// condition now holds either " WHERE ..." or an empty string, so it can be appended
			// directly.
			sqlstatement =
				"SELECT modomain_id,managedobjectdomainid,name,description,type FROM MODomain"
					+ condition
					+ " order by modomain_id";
			logger.debug("read mos from mod sql is:" + sqlstatement);
			CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
			modInfos = new ArrayList();
			while (crs != null && crs.next()) {
				MODomainInfo modInfo = new MODomainInfo();
				MODomain mod =
					new MODomain(
						crs.getInt(1),
						crs.getInt(2),
						InfFactoryAPI
							.getInstance()
							.getEnvAdaptorClass()
							.doDisplayConvert(
							crs.getString(3)),
						InfFactoryAPI
							.getInstance()
							.getEnvAdaptorClass()
							.doDisplayConvert(
							crs.getString(4)),
						crs.getInt(5));
				modInfo.setMod(mod);
				modInfos.add(modInfo);
			}
			// No matching domain gives null, not an empty list, and no MOs are loaded.
			if (modInfos.size() == 0)
				return null;
			if (loadMoes){
				Iterator iterator = modInfos.iterator();
				// Logical domains keep every MiniObject the source resolves; the physical branch
				// below also filters by NE type.
				if (modomainType == 2) {
					while (iterator.hasNext()) {
						MODomainInfo modInfo = (MODomainInfo) iterator.next();
						int modId = modInfo.getMod().getID();
						sqlstatement =
							"SELECT name,ownername FROM MO_MODomain WHERE modomain_id="
								+ modId;
						logger.debug("read mos from mo_mod sql is:" + sqlstatement);
						crs = PooledRelationalAPI.executeQuery(sqlstatement);
						List moes = new ArrayList();
						long lStartTime=System.currentTimeMillis();
						while (crs != null && crs.next()) {
							MiniObject mo = null;
							// A failing key is printed and skipped, so one bad row does not stop
							// the domain from loading.
							try {
								String sKey = crs.getString(1);
								mo =
									neSourceInf.getMiniObjByMoKey(
										crs.getString(1));
								if (mo != null) {
									moes.add(mo);
								}else{
									logger.info("sKey="+sKey+" is null");
									System.err.println("sKey="+sKey+" is null");
								}
							} catch (Exception e) {
								e.printStackTrace(System.err);
							}
						}
						logger.info("get MiniOjbect:"+(System.currentTimeMillis()-lStartTime));
						// The global domain's list is replaced by every MiniObject of the source
						// after the per-row lookup has run; the rows read for it are discarded.
						if (modId == MODomainMgrBase.GLOBE_DOMAIN) {
							moes = neSourceInf.getAllMiniObjects();

						}
						// An empty MO list is stored as null.
						if (moes == null || moes.size() == 0) {
							moes = null;
						}
						modInfo.setMoes(moes);
					}
				}
				else{
					while (iterator.hasNext()) {
						MODomainInfo modInfo = (MODomainInfo) iterator.next();
						int modId = modInfo.getMod().getID();
						sqlstatement =
							"SELECT name,ownername FROM MO_MODomain WHERE modomain_id="
								+ modId;
						logger.debug("read mos from mo_mod sql is:" + sqlstatement);
						crs = PooledRelationalAPI.executeQuery(sqlstatement);
						List moes = new ArrayList();
						long lStartTime=System.currentTimeMillis();
						while (crs != null && crs.next()) {
							MiniObject mo = null;
							try {
								String sKey = crs.getString(1);
								mo =
										neSourceInf.getMiniObjByMoKey(
												crs.getString(1));
								if (mo != null) {
									String moType = mo.getNEType();
									// Only MOs whose NE type is in the trimmed type list are kept;
									// the others are logged and dropped.
									if(allType.contains(moType)){
										moes.add(mo);
									}else{
										logger.info("sKey="+sKey+" type="+moType+" is not in "+allType);
										System.err.println("sKey="+sKey+" type="+moType+" is not in "+allType);
									}
								}else{
									logger.info("sKey="+sKey+" is null");
									System.err.println("sKey="+sKey+" is null");
								}
							} catch (Exception e) {
								e.printStackTrace(System.err);
							}
						}
						logger.info("get MiniOjbect:"+(System.currentTimeMillis()-lStartTime));
						if (modId == MODomainMgrBase.GLOBE_DOMAIN) {
							moes = neSourceInf.getAllMiniObjects();
						}
						if (moes == null || moes.size() == 0) {
							moes = null;
						}
						modInfo.setMoes(moes);
					}
				}
			}
		} catch (SQLException ex) {
			// Because a non-empty condition was turned into " WHERE ...", an empty trimmed
			// condition identifies the logged read of all domains.
			if (condition.trim().length() == 0 && userOPLog != null) {
				userOPLog.setLogStatus((short) -1);
			}
			logger.debug(ex);
			// Database errors are reported with code 10010 and any other failure with 10001; the
			// original exception is only logged at debug level.
			throw new RemoteException(String.valueOf(10010L));
		} catch (Exception ex) {
			logger.debug(ex);
			throw new RemoteException(String.valueOf(10001L));
		}
		// On success the all-domains read is logged with status 1 and recorded as the session's
		// last operation.
		if (condition.trim().length() == 0 && userOPLog != null) {
			userOPLog.setLogStatus((short) 1);
			SessionUtil.writeLastOperation(
				session,
				userOPLog.getOperation());
		}
		logger.info(
			"Successfully read mos costs time is:"
				+ (System.currentTimeMillis() - start)
				+ "ms");
		return modInfos;
	}

	/**
	 * @param sessionKey
	 * @param condition
	 * @return java.util.List
	 * @throws RemoteException
	 */
	public List readMODomainInfos(
		String sessionKey,
		String condition,
		int modomainType)
		throws RemoteException, SQLException {
		// Same as the main reader with MOs always loaded.
		return readMODomainInfos(sessionKey, condition, true,
				modomainType);
	}

	/**
	 * Get the roles related to the modomain.
	 */
	public List getRoles(int modomainid)
		throws RemoteException, SQLException {
		long start = System.currentTimeMillis();
		logger.debug("");
		logger.debug("GET ROLES FOR MODOMAIN");
		// Returns the roles that exist in Roles and are linked to the domain through
		// Role_MODomain.
		String sqlstatement =
			" SELECT a.role_id,a.roleid,a.name,a.description,a.status"
				+ " FROM Roles a,Role_MODomain b WHERE ( b.MODomain_ID="
				+ modomainid
				+ " AND a.role_id"
				+ "= b.Role_ID"
				+ ")";
		logger.debug("get roles for modomain sql is:" + sqlstatement);
		CachedRowSet crs = null;
		List roles = new ArrayList();
		Role role = null;
		try {
			crs = PooledRelationalAPI.executeQuery(sqlstatement);
			while (crs != null && crs.next()) {
				role =
					new Role(
						crs.getInt(1),
						crs.getInt(2),
						InfFactoryAPI
							.getInstance()
							.getEnvAdaptorClass()
							.doDisplayConvert(
							crs.getString(3)),
						InfFactoryAPI
							.getInstance()
							.getEnvAdaptorClass()
							.doDisplayConvert(
							crs.getString(4)),
						crs.getInt(5));
				// A null description becomes an empty string.
				if (role.getDescription() == null)
					role.setDescription("");
				roles.add(role);
			}
		} catch (SQLException e) {
			logger.debug(e);
			throw new RemoteException(String.valueOf(10010L));
		} catch (Exception ex) {
			logger.debug(ex);
			throw new RemoteException(String.valueOf(10001L));
		}
		logger.debug(
			"get roles for modomain cost time is:"
				+ (System.currentTimeMillis() - start)
				+ "ms");
		return roles;
	}
	public int[] getDomainIdByMO(String moname)
		throws RemoteException, SQLException {
		// The answer comes from the SMCache singleton, not from a query.
		return SMCache.getInstance().getDomainIdByMO(moname);

	}

	/**
	 * Get the ids of the modomains the user can manage.
	 *
	 * @param userName
	 * @return Vector
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public Vector getDomainIdByUser(String userName) throws RemoteException, SQLException {
		boolean isSuperUser = false;
		try {
			// If the super-user check fails, the error is logged and the user is treated as an
			// ordinary user.
			isSuperUser = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(userName);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			logger.error("Judge super user error:" + ex.toString());
		}
		logger.debug("Is super user :" + isSuperUser);
		StringBuffer sqlBuffer = new StringBuffer();
		String sqlStatement = null;
		if (isSuperUser) {
			// Super users get the id of every domain.
			sqlBuffer.append(" select distinct mo.modomain_id from modomain mo ");
		}
		else {
			// Other users get the domains linked to any of their roles; DISTINCT removes ids
			// reached through several roles.
			sqlBuffer.append(" select distinct mo.modomain_id from modomain mo,Role_MODomain mr, users_role ur,USERS uu ");
			sqlBuffer.append(" where mo.modomain_id=mr.modomain_id and mr.role_id=ur.role_id and ur.users_id=uu.users_id");
			sqlBuffer.append(" and uu.userid='" + escapeSqlValue(userName) + "'");
		}

		Vector domainIDlist = null;
		CachedRowSet crs = null;
		try {
			sqlStatement = sqlBuffer.toString();
			logger.debug("Excute sql for get modomain id : " + sqlStatement.toString());
			crs = PooledRelationalAPI.executeQuery(sqlStatement);
			// A null or empty result gives null, not an empty Vector.
			if (crs == null || crs.size() == 0) {
				logger.info("Get row set for modomain id is null!");
				return null;
			}
			domainIDlist = new Vector(crs.size());

			while (crs.next()) {
				int id = crs.getInt(1);
				domainIDlist.add(new Integer(id));

			}
		}
		catch (Exception ex) {
			// Any failure while reading rows also gives null.
			ex.printStackTrace();
			logger.error("Get MO ID list error : " + ex.toString());
			domainIDlist = null;
		}
		// Closing is handled in its own try block so a close error is only logged and does not
		// discard an id list that was already built.
		try {
			if (crs != null) {
				crs.close();
			}
		}
		catch (SQLException ex) {
			ex.printStackTrace();
			logger.error("Close CachedRowSet error : " + ex.toString());
		}
		return domainIDlist;
	}

	/**
	 * Type 2 matches the LOGICAL view used by readMODomainInfos.
	 */
	public Vector getLogicalDomainIdByUser(String username)
			throws RemoteException, SQLException {
		return getDomainIdByUser(username,2);
	}

	/**
	 * Type 1 matches the PHYSICAL view.
	 */
	public Vector getPhysicalDomainIdByUser(String username)
			throws RemoteException, SQLException {
		return getDomainIdByUser(username,1);
	}
	/**
	 * Get the ids of the modomains of the given type the user can manage.
	 *
	 * @param username
	 * @param viewType
	 * @return Vector
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public Vector getDomainIdByUser(String username,int viewType)
			throws RemoteException, SQLException {
		boolean isSuperUser = false;
		try {
			isSuperUser = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(username);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			logger.error("Judge super user error:" + ex.toString());
		}
		logger.debug("Is super user :" + isSuperUser);
		StringBuffer sqlBuffer = new StringBuffer();
		String sqlStatement = null;
		if (isSuperUser) {
			sqlBuffer.append(" select distinct mo.modomain_id from modomain mo ");
			// Same as the single-argument version with an added type filter on the domain, for
			// super users and other users alike.
			sqlBuffer.append(" where mo.type="+viewType);
		}
		else {
			sqlBuffer.append(" select distinct mo.modomain_id from modomain mo,Role_MODomain mr, users_role ur,USERS uu ");
			sqlBuffer.append(" where mo.modomain_id=mr.modomain_id and mr.role_id=ur.role_id and ur.users_id=uu.users_id");
			sqlBuffer.append(" and mo.type="+viewType);
			sqlBuffer.append(" and uu.userid='" + escapeSqlValue(username) + "'");
		}

		Vector domainIDlist = null;
		CachedRowSet crs = null;
		try {
			sqlStatement = sqlBuffer.toString();
			logger.debug("Excute sql for get modomain id : " + sqlStatement.toString());
			crs = PooledRelationalAPI.executeQuery(sqlStatement);
			if (crs == null || crs.size() == 0) {
				logger.info("Get row set for modomain id is null!");
				return null;
			}
			domainIDlist = new Vector(crs.size());

			while (crs.next()) {
				int id = crs.getInt(1);
				domainIDlist.add(new Integer(id));

			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			logger.error("Get MO ID list error : " + ex.toString());
			domainIDlist = null;
		}
		try {
			if (crs != null) {
				crs.close();
			}
		}
		catch (SQLException ex) {
			ex.printStackTrace();
			logger.error("Close CachedRowSet error : " + ex.toString());
		}
		return domainIDlist;
	}


	public Vector getDomainByUser(String userName, String privilegeID) throws
			RemoteException, SQLException {

		boolean isSuperUser = false;
		try {
			isSuperUser = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(
					userName);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			logger.error("Judge super user error:" + ex.toString());
		}
		logger.debug("Is super user :" + isSuperUser);
		// Users who include the global domain are given every domain, just like super users.
		boolean isIncludeGlobalDomain = SMCache.getInstance().isIncludeGlobalDomain(userName);
		StringBuffer sqlBuffer = new StringBuffer();
		String sqlStatement = null;

		if (isSuperUser || isIncludeGlobalDomain) {
			sqlBuffer.append(" select mo.MODOMAIN_ID,mo.MANAGEDOBJECTDOMAINID,mo.NAME,mo.DESCRIPTION,mo.TYPE from modomain mo ");
			sqlBuffer.append("order by mo.NAME");
		}
		else {
			// With a privilege id, only domains linked to roles that the user holds and that also
			// grant the privilege with that PRIVILEGEID are returned.
			if (privilegeID != null && !"".equals(privilegeID)) {
				sqlBuffer.append(
						" select mo.MODOMAIN_ID,mo.MANAGEDOBJECTDOMAINID,mo.NAME,mo.DESCRIPTION,mo.TYPE from modomain mo,Role_MODomain mr, privilege_role pr,users_role ur,USERS uu,privilege");
				sqlBuffer.append(
						" pv  where mo.modomain_id=mr.modomain_id and pr.role_id=mr.role_id and pr.PRIVILEGE_ID=pv.PRIVILEGE_ID");
				sqlBuffer.append(
						" and mr.role_id=ur.role_id and ur.users_id=uu.users_id and pv.PRIVILEGEID = '");
				sqlBuffer.append(escapeSqlValue(privilegeID)).append("'");
				sqlBuffer.append(" and uu.userid='").append(escapeSqlValue(userName)).append("'");
				sqlBuffer.append(" order by mo.NAME");
			}
			else {
				sqlBuffer.append(
						"select mo.MODOMAIN_ID,mo.MANAGEDOBJECTDOMAINID,mo.NAME,mo.DESCRIPTION,mo.TYPE ");
				sqlBuffer.append(" from modomain mo,Role_MODomain mr,users_role ur,USERS uu ");
				sqlBuffer.append(" where mo.modomain_id=mr.modomain_id ");
				sqlBuffer.append(" and mr.role_id=ur.role_id ");
				sqlBuffer.append(" and ur.users_id=uu.users_id ");
				sqlBuffer.append(" and uu.userid='" + escapeSqlValue(userName) + "'");
				sqlBuffer.append(" order by mo.NAME");
			}
		}

		Vector domainlist = null;
		CachedRowSet crs = null;
		try {
			sqlStatement = sqlBuffer.toString();
			logger.debug("Excute sql for get modomain id : " + sqlStatement.toString());
			crs = PooledRelationalAPI.executeQuery(sqlStatement);
			if (crs == null || crs.size() == 0) {
				logger.info("Get row set for modomain id is null!");
				return null;
			}
			domainlist = new Vector(crs.size());

			while (crs.next()) {
				int id = crs.getInt(1);
				int moid = crs.getInt(2);
				String name = crs.getString(3);
				String description = crs.getString(4);
				// Type is read as a string and parsed; a value that is not a number falls into the
				// catch below and turns the whole result into null.
				int type = Integer.parseInt(crs.getString(5));
				// Unlike getMODomain, name and description are stored without display conversion.
				MODomain mod = new MODomain(id, moid, name, description, type);
				domainlist.addElement(mod);

			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			logger.error("Get domain list error : " + ex.toString());
			domainlist = null;
		}
		try {
			if (crs != null) {
				crs.close();
			}
		}
		catch (SQLException ex) {
			ex.printStackTrace();
			logger.error("Close CachedRowSet error : " + ex.toString());
		}
		// Sort so global domain is on front.
		if (domainlist != null) {
			for (int i = 0; i < domainlist.size(); i++) {
				MODomain md = (MODomain) domainlist.get(i);
				if (md.getID() == GLOBE_DOMAIN) {
					// Moves the global domain to index 0 and keeps the name order of the rest:
					// [A(5), Global(1), C(7)] becomes [Global, A, C].
					if (i != 0) {
						domainlist.remove(i);
						domainlist.add(0, md);
					}
					break;
				}
			}
		}
		return domainlist;
	}

	/**
	 * @return types of management object.
	 * @throws RemoteException
	 */
	public Vector getNETypes() throws RemoteException {
		Vector types = null;
		// Uses the default NE source rather than one chosen by view; returns null when no source
		// is available.
		NeSourceInterface neSourceInf =
			InfFactoryAPI.getInstance().getNESourceImplClass();
		if (neSourceInf != null) {
			types = neSourceInf.getNETypes();
		}
		return types;
	}

	/**
	 * Get the MO tree of the given type from the NE source.
	 *
	 * @param type
	 * @return DefaultMutableTreeNode
	 * @throws SQLException
	 * @throws RemoteException
	 */
	public DefaultMutableTreeNode getMOTree(String type)
		throws RemoteException,
		SQLException {
		DefaultMutableTreeNode treeNode = null;
		NeSourceInterface neSourceInf =
			InfFactoryAPI.getInstance().getNESourceImplClass();
		if (neSourceInf != null) {
			// Returns null when there is no NE source; otherwise it returns the tree the source
			// builds for the type.
			treeNode = neSourceInf.getMOTree(type);
		}
		logger.debug("Get CheckTree Node succeed!");
		return treeNode;
	}

	/**
	 * Return if a user is including global domain
	 * @param userName String
	 * @throws RemoteException
	 * @return boolean true if include global domain
	 */
	public boolean isIncludeGlobalDomain(String userName)
		throws RemoteException {
	     // Delegated to the SMCache singleton; getDomainByUser uses the same check.
	     return SMCache.getInstance().isIncludeGlobalDomain(userName);

	}
	/**
	 * Get the MO list of a logical domain.
	 *
	 * @param nDomainID
	 * @return List
	 *
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public List getMOListForLogical(int nDomainID) throws RemoteException, SQLException
	{
	  // Delegated to the static DBCache method.
	  return DBCache.getMOListForLogical(nDomainID);
	}

}
