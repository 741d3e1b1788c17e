/*
 * Builds SQL over the managed-element table, narrowed per user by UUtil4Server.getAuthMETableSQL
 * and joined with map symbols and submaps, to return paged, filtered element lists and per-scope
 * count statistics. getFilterResult turns a FilterCriteria4NE into a from/where/order-by clause
 * plus a matching count query, and hands both to getMEList. getMEList picks a paging syntax for
 * the database, resolves each dn through the topology API, and puts a total at index 0. The
 * statistics methods merge grouped rows into result objects keyed "scope_|_value" and also put
 * their result count at index 0. Count totals are cached in totalNumMap, keyed by the count SQL
 * text.
 */
package com.fenterix.common.inventory.server;

import com.fenterix.common.inventory.model.FilterCriteria4NE;
import com.fenterix.common.inventory.model.Scope;
import com.fenterix.common.inventory.model.StatCriteria4NEInstall;
import com.fenterix.common.inventory.model.StatCriteria4NEVersion;
import com.fenterix.common.inventory.model.StatResult4NEInstall;
import com.fenterix.common.inventory.model.StatResult4NEVersion;
import com.fenterix.common.inventory.model.UUtil;
import com.fenterix.common.inventory.model.conf.FieldConfig;
import com.fenterix.common.inventory.model.conf.MOConfig;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.util.APIUtil;
import com.fenterix.nms.util.MessageResourceAPI;
import com.fenterix.util.EncodingTransformer;
import com.fenterix.util.SwingCommon;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class MEDAO {

	/**
	 * Operational-state codes as strings: compared with the filter's status, and with an int state
	 * column turned into a string by String.valueOf.
	 */
	private static String Planning_Status = "0";
	private static String Installed_Status = "1";
	/**
	 * Set at the start of each getFilterResult call from the resolved order-by column; it decides
	 * whether the INV_DICT subquery is joined and used for sorting later in that call.
	 */
	private static boolean isUseDict = false;
	/**
	 * Data-source name of fields whose values sit in the userproperty table (modn, propname,
	 * propvalue) instead of in a column of the element table.
	 */
	private static String DATASRC_USERPROPERTY = "userproperty";

	// doubles single quotes so that a value can be embedded in an SQL string literal
	private static String escapeSql(String value) {
		// Null passes through as null, so callers' null checks still skip that condition; for
		// example ab'c becomes ab''c.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns a Vector whose index 0 holds an Integer total, followed by the ManagedElements of
	 * the requested page; returns null for null criteria or when the query fails.
	 */
	public static Vector getFilterResult(FilterCriteria4NE filterCriteria) {
		if (filterCriteria == null)
			return null;

		String meTable = UUtil.getDynamicTableName();
		meTable = UUtil4Server.getAuthMETableSQL(filterCriteria.getCurrentUser(), meTable);
		String orderkey = filterCriteria.getOrderby();
		String strOrderBy = null;
		FieldConfig fdConf = null;
		String dataSrc = null;
		// The order key is uppercased and mapped to a column name for the criteria's class; that
		// column picks a field config of the inv_type_ne model, whose data source decides whether
		// userproperty is joined. Without an order key, strOrderBy and dataSrc stay null and rows
		// sort by group.
		if (orderkey != null) {
			String classname = UUtil4Server.getClassNameFromFilterCriteria(filterCriteria);
			Hashtable ht = InventoryConfReader.getInstance().getTotalPropkeysToColumnNames(classname);
			if (ht != null) {
				strOrderBy = (String) ht.get(orderkey.toUpperCase());
			}
			fdConf = ((MOConfig) InventoryConfReader.getInstance().getAllProp().get("inv_type_ne")).getFieldConf(strOrderBy);
			if (fdConf != null) {
				dataSrc = fdConf.getDataSrc();
			}
		}
		isUseDict = UUtil4Server.isUseDict(strOrderBy, "inv_type_ne");

		// mo is the element, usm its map symbol (symbolID equals the dn), and sm the submap that
		// is the symbol's parent, which supplies the group id and label.
		String sql = " from " + meTable + " mo," + "umapsymbol usm," + "usubmap sm ";
		if (isUseDict) {
			// The dictionary rows are narrowed to the inv_type_ne model and the order-by field;
			// they are used only to sort by display name.
			sql += ", (select * from INV_DICT dict1 where ";
			sql += " dict1.model='" + "inv_type_ne" + "'";
			sql += " and dict1.field = '" + strOrderBy + "') dict";
		}
		if (DATASRC_USERPROPERTY.equalsIgnoreCase(dataSrc)) {
			sql += ", userproperty up ";
		}
		sql += " where mo.DN=usm.symbolID and usm.parentSymbolID=sm.symbolID ";
		// Old-style outer joins (*= on Sybase, (+) on Oracle) keep elements that have no row for
		// this property.
		if (DATASRC_USERPROPERTY.equalsIgnoreCase(dataSrc)) {
			if (UUtil.isSybase())
				sql =sql + " and mo.dn*=up.modn and up.propname='" + strOrderBy + "'";
			else if (UUtil.isOracle())
				sql += " and mo.dn=up.modn(+) and up.propname(+)='" + strOrderBy + "'";
		}
		int qryType = filterCriteria.getCriteriaType();

		// Type 0 is the simple search: only the free text is matched against IP address and user
		// label; any other type adds each non-null advanced field and then the same free-text
		// condition.
		if (qryType == 0) {
			String simpleTxt = escapeSql(filterCriteria.getSimpleText());
			if (simpleTxt != null) {
				sql += " and (mo.ipaddress like '%" + simpleTxt + "%' or mo.userlabel like '%" + simpleTxt + "%')";
			}
		} else {
			String label = escapeSql(filterCriteria.getLabel());
			if (label != null) {
				sql += " and mo.userlabel like '%" + label + "%' ";
			}

			String type = escapeSql(filterCriteria.getNEType());
			if (type != null) {
				sql += " and mo.type = '" + type + "' ";
			}
			String ipaddress = escapeSql(filterCriteria.getIPAddr());
			if (ipaddress != null) {
				sql += " and mo.ipaddress like '%" + ipaddress + "%' ";
			}
			String hwversion = escapeSql(filterCriteria.getHardwareVer());
			if (hwversion != null) {
				sql += " and mo.hwversion like '%" + hwversion + "%' ";
			}
			String swversion = escapeSql(filterCriteria.getSoftwareVer());
			if (swversion != null) {
				sql += " and mo.softwareVersion like '%" + swversion + "%' ";
			}

			// Status is not escaped because it is compared only with the two constants; any other
			// value adds no state condition.
			String status = filterCriteria.getStatus();
			if (Planning_Status.equals(status)) {
				sql += " and mo.operationalState=0 ";
			} else if (Installed_Status.equals(status)) {
				sql += " and mo.operationalState=1 ";
			}

			String simpleTxt = escapeSql(filterCriteria.getSimpleText());
			if (simpleTxt != null) {
				sql += " and (mo.ipaddress like '%" + simpleTxt + "%' or mo.userlabel like '%" + simpleTxt + "%')";
			}

			Scope thescope = filterCriteria.getScope();
			// A null scope, like the whole-network scope, adds no condition.
			if (thescope != null) {
				String val = thescope.getValue();
				if ("inv_scopetype_group".equals(thescope.getType())) {
					// The root view is skipped, so choosing it matches every group; for any other
					// group, all of its sub-map names are listed and each is quoted into the IN
					// list.
					if (val != null && !val.equals("Root_Topo_View.netmap")) {
						Vector ve = MapAPI4Inventory.getAllSubMapNames(val);
						UUtil.debugLog("MEDAO:getFilterResult ret all child Group=" + ve);
						sql += " and usm.parentSymbolID in (";
						for (int i = 0; ve != null && i < ve.size(); i++) {
							if (i != 0) {
								sql += (",");
							}
							sql += ("'" + ve.elementAt(i) + "'");
						}
						sql += (")");
					}
				}
				if ("inv_scopetype_node".equals(thescope.getType())) {
					if (val != null) {
						// Node scope narrows the result to the one element whose DN equals the
						// scope value.
						sql += " and mo.DN='" + escapeSql(val) + "'";
					}
				}
				if ("inv_scopetype_whole".equals(thescope.getType())) {
				}
			} // the other is all
		}

		// Descending unless the criteria ask for ascending order.
		String orderMode = "desc";
		if (filterCriteria.isAscend()) {
			orderMode = "asc";
		}
		String sql_cnt = null;

		if (UUtil.isSybase() || UUtil.isPostgres() || UUtil.isMySQL()) {
				// Dictionary entries are outer-joined on the column value converted to text with
				// style 112; software-version entries are also keyed by the element type.
				if (isUseDict) {
					sql += " and convert(UNIVARCHAR, mo." + strOrderBy + ", 112) *= dict.keyvalue ";
					if ("softwareVersion".equalsIgnoreCase(strOrderBy) ||
							  	"swVersion".equalsIgnoreCase(strOrderBy)) {
						sql += " and mo.type *= dict.type ";
					}
				}
				// The count query is taken before ORDER BY is appended, so it carries the same
				// joins and filters without the sort.
				sql_cnt = "select count(*) " + sql;

				if (strOrderBy == null) {
					sql += (" order by usm.parentSymbolID " + orderMode);
				} else {
					// With the dictionary, rows sort by display name and fall back to the raw
					// value when no entry matches; a userproperty field then replaces this with
					// up.propvalue.
					strOrderBy = isUseDict ? ("isnull(dict.disname, convert(UNIVARCHAR,mo." + strOrderBy + ",112))") : strOrderBy;
					strOrderBy = DATASRC_USERPROPERTY.equals(dataSrc) ? "up.propvalue" : strOrderBy;
					sql += (" order by " + strOrderBy + " " + orderMode);
				}
		} else if (UUtil.isOracle()) {
			// Oracle form of the same dictionary join and sort, using to_char, (+) and nvl.
			if (isUseDict) {
				sql += " and to_char(mo." + strOrderBy + ") = dict.keyvalue(+) ";
				if ("softwareVersion".equalsIgnoreCase(strOrderBy) ||
					"swVersion".equalsIgnoreCase(strOrderBy)) {
					sql += " and mo.type = dict.type(+) ";
				}
			}
			sql_cnt = "select count(*) " + sql;

			if (strOrderBy == null) {
				sql += (" order by usm.parentSymbolID " + orderMode);
			} else {
				strOrderBy = isUseDict ? ("nvl(dict.disname, mo." + strOrderBy + ")") : strOrderBy;
				strOrderBy = DATASRC_USERPROPERTY.equals(dataSrc) ? "up.propvalue" : strOrderBy;
				sql += (" order by " + strOrderBy + " " + orderMode);
			}
		}

		int fromIdx = filterCriteria.getFromIndex();
		int toIdx = filterCriteria.getToIndex();
		String fromip = filterCriteria.getFromIP();
		String toip = filterCriteria.getToIP();

		// getMEList reads these aliases back by name: groupid, grouplabel, dn and ipAddress.
		String target = "usm.parentSymbolID as groupid,sm.label as groupLabel,mo.dn as dn, mo.ipAddress as ipAddress ";
		
		Vector meList =getMEList(sql_cnt, target, sql, fromIdx, toIdx,  fromip,  toip);

		// With an IP range, getMEList keeps appending later windows, so the list is cut to one
		// page and the total is rebuilt. For example, fromIdx 11 and toIdx 20 with 14 elements
		// back keeps 10, and 14+11-1=24 goes to index 0.
		if(fromip != null || toip != null){
			int listSize = meList.size();
			for(int i = meList.size()-1; i >= toIdx-fromIdx+1; i--){
				meList.remove(i);
			}
			meList.add(0,new Integer(listSize+fromIdx-1));
		}

		return meList;
	}

	/**
	 * Maps count SQL text to its total, stored as a String by getTotal. A stored total is reused
	 * by any later getMEList call that has the same count SQL.
	 */
	private static Map totalNumMap = new HashMap();
	/**
	 * Fetches rows fromIdx to toIdx, both 1-based and inclusive; -1 for either means no paging.
	 * The returned elements are those whose dn resolves and whose IP passes the range check.
	 */
	private static  Vector getMEList(String sqlcnt,String target,String fromSql, int fromIdx, int toIdx,String fromIP, String toIP) {
		ResultSet dbRs = null;
		String sql = "select " + target + fromSql;
		UUtil.debugLog("[MEDAO] getMEList SQL:" + sql);
		// Window size, for example 10 for rows 11 to 20, giving " limit 10,10" in MySQL
		// offset,count form; an inverted range gives 0.
		int num = toIdx - fromIdx + 1;
		if (num < 1)
			num = 0;
		if (fromIdx != -1 && toIdx != -1) {
			sql += " limit " + (fromIdx - 1) + "," + num;
		}

		Vector theRetME = new Vector();
		try {

			int iNum = 0;
			// On the first page the count query always runs and refreshes the cache, so the lookup
			// just below reads that fresh value; later pages reuse the cached total when present.
			if (fromIdx == 1) {
				iNum = getTotal(sqlcnt);
			}
			if(totalNumMap.containsKey(sqlcnt)){
				iNum = Integer.parseInt((String)totalNumMap.get(sqlcnt));
			}else{
				iNum = getTotal(sqlcnt);
			}

		    // Sybase gets no LIMIT clause: the indices go to UUtil4Server.executeQuery, and any
		    // text from the first "limit" onward is cut from the clause first.
		    if (UUtil.isSybase()) {
		      if (fromSql.indexOf("limit") == -1)
		      {
		        dbRs = UUtil4Server.executeQuery(DBAccess.getInstance().getConnection(true), target, fromSql, fromIdx, toIdx);
		      }
		      else {
		        fromSql = fromSql.substring(0, fromSql.indexOf("limit"));
		        dbRs = UUtil4Server.executeQuery(DBAccess.getInstance().getConnection(true), target, fromSql, fromIdx, toIdx);
		      }
		    }
		    else if (UUtil.isOracle()) {
		      if ((fromIdx != -1) && (toIdx != -1))
		      {
		        // Rows are numbered with rownum in a subquery, and the outer query keeps numbers
		        // fromIdx to toIdx inclusive.
		        sql = "select * from (select rownum theRowNum," + target + fromSql + ") where theRowNum<=" + toIdx + " and theRowNum >=" + fromIdx;
		      }
		      else {
		        sql = "select " + target + fromSql;
		      }
		      dbRs = DBAccess.getInstance().executeQuery(sql);
		    }
		    else if (UUtil.isPostgres()) {
		      // Rewrites the trailing " limit a,b" as " limit b offset a"; the check that a comma
		      // follows the last "limit" confirms that clause was added. For example, " limit
		      // 10,10" becomes " limit 10 offset 10".
		      int i = sql.lastIndexOf("limit");
		      int j = sql.lastIndexOf(",");
		      if ((i != -1) && (i < j)) {
		        int a = fromIdx - 1;
		        int b = num;
		        sql = sql.substring(0, i) + " limit " + b + " offset " + a;
		      }

		      dbRs = DBAccess.getInstance().executeQuery(sql);
		    } else {
		      dbRs = DBAccess.getInstance().executeQuery(sql);
		    }

			while (dbRs.next()) {
				String dn = dbRs.getString("dn");
				ManagedElement me = null;
				try {
					me = (ManagedElement) APIUtil.getTopoAPI().getMOByDN(dn);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A dn the topology API cannot resolve is skipped, and the total is lowered so it
				// counts only usable elements.
				if (me == null) {
					iNum--;
					continue;
				}
				// Group id and label are converted for Swing display; swVersion comes from the
				// resolved element, not from the row.
				Properties meProp = new Properties();
				String groupId = dbRs.getString("groupid");
				if (groupId != null)
					meProp.setProperty("groupId", EncodingTransformer.ConvertString4SwingDisplay(groupId));
				String groupLabel = dbRs.getString("grouplabel");
				if (groupLabel != null)
					meProp.setProperty("groupLabel", EncodingTransformer.ConvertString4SwingDisplay(groupLabel));
				String ipAddress = dbRs.getString("ipAddress");
				if (ipAddress != null)
					meProp.setProperty("ipAddress", ipAddress);
				meProp.setProperty("swVersion", me.getSoftwareVersion());
				me.setProperties(meProp);

				// Without a range, isValidIPinScope decides alone whether the element is kept;
				// this is where IP-range rows are dropped.
				if(SwingCommon.isValidIPinScope(me.getIpAddress() ,fromIP ,toIP))
					theRetME.addElement(me);
			}

			// Only a call without an IP range puts the total first. With a range, the next window
			// of the same size is fetched recursively and appended while its start is within the
			// total. For example, 1..10 continues with 11..20, since 10+(10-1)+1=20.
			if( fromIP == null && toIP == null){
				theRetME.add(0, new Integer(iNum));
			}else{
			    int newFromIdx = toIdx + 1;
			    int newToIdx = toIdx + (toIdx-fromIdx) + 1;
			    if(newFromIdx<=iNum){
			      theRetME.addAll(getMEList(sqlcnt,target, fromSql, newFromIdx, newToIdx, fromIP, toIP));
			    }
			}

			try { dbRs.close(); } catch (Exception e) { }

			UUtil.debugLog("MITDAO:getMEList ret num=[" + iNum + "]");

			return theRetME;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing again after the close above is harmless, because any exception from close is
			// swallowed.
			try { dbRs.close(); } catch (Exception e) { }
		}
		// Reached only when an exception was caught.
		return null;
	}

	private static int getTotal(String sqlcnt) throws SQLException {
		int i = 0;
		ResultSet dbRs = DBAccess.getInstance().executeQuery(sqlcnt);
		// The first column of the first row is the total; it is cached as a String under the SQL
		// text. With no row, 0 is returned and nothing is cached.
		if (dbRs.next()) {
			i = dbRs.getInt(1);
			totalNumMap.put(sqlcnt, ""+i);
		}
		dbRs.close();
		return i;
	}

	/**
	 * Hashtable { "name" -> { branchid -> branch name }, "parent" -> { branchid -> parent branchid } }
	 */
	public static Hashtable getDomain() {
		String sql = "select * from branchmap";
		ResultSet dbRs = null;
		Hashtable theRet = new Hashtable();

		Hashtable allName = new Hashtable();
		Hashtable allParent = new Hashtable();

		try {
			dbRs = DBAccess.getInstance().executeQuery(sql);
			while (dbRs.next()) {
				int branchid = dbRs.getInt("branch_id");
				String name = dbRs.getString("branch_name");
				int pid = dbRs.getInt("parent_branch");
				// Rows with a non-positive branch_id are skipped; a parent is recorded only when
				// it is positive, so a top-level branch has no "parent" entry.
				if (branchid > 0 && name != null)
					allName.put(String.valueOf(branchid), name);
				if (branchid > 0 && pid > 0)
					allParent.put(String.valueOf(branchid), String.valueOf(pid));
			}

			theRet.put("name", allName);
			theRet.put("parent", allParent);

			UUtil.debugLog("UTMETDAO:getDomainName sql=[" + sql + "]");

			return theRet;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { dbRs.close(); } catch (Exception e) { };
		}
		// Reached only after a failed query or read.
		return null;
	}

	/**
	 * return Vector[ count, StatResult4NEVersion... ]
	 */
	public static Vector getStatVersionResult(StatCriteria4NEVersion theStat) {
		String scopetype = theStat.getScopeType();
		if (scopetype == null) {
			UUtil.errorLog("[MEDAO:getStatVersionResult]scopetype is null!");
			return null;
		}

		String neType = theStat.getNEType();
		String versionType = theStat.getVersionType();
		String fld_version = null;
		// The combobox key chooses the column that is grouped and counted; any other key returns
		// null.
		if ("inv_combobox_stat_hardwareversion".equals(versionType))
			fld_version = "HWVERSION";
		else if ("inv_combobox_stat_softwareversion".equals(versionType))
			fld_version = "SOFTWAREVERSION";
		else {
			UUtil.errorLog("[MEDAO:getStatVersionResult]improper type:versionType=" + versionType);
			return null;
		}

		String sql = "";
		String meTable = UUtil.getDynamicTableName();
		meTable = UUtil4Server.getAuthMETableSQL(theStat.getCurrentUser(), meTable);
		// Whole scope labels every row 'whole_network' and groups only by state and version;
		// region and site scopes reach their domain through the element's parent symbol, which
		// must equal domain.siteid.
		if (scopetype.equals("inv_scopetype_whole")) {
			sql += "select 'whole_network' as scopeobject," + fld_version +
					" as version," + "count(*) as necount, OPERATIONALSTATE as status " +
					" from " + meTable + " me where type='" + escapeSql(neType) + "'" +
					" group by OPERATIONALSTATE, " + fld_version +
					" order by status desc";
		}
		if (scopetype.equals("inv_scopetype_region")) {
			sql =	"select domain.regionid, domain.regionname as scopeobject" +
					", me." + fld_version + " as version" +
					", me.operationalstate as status, count(*) as necount" +
					" from view_domaininfo domain, umapsymbol symbol, " + meTable + " me where " +
					" me.type = '" + escapeSql(neType) + "' and domain.siteid = symbol.parentsymbolid" +
					" and symbol.symbolid = me.dn" +
					" group by domain.regionid, domain.regionname," +
					" me." + fld_version + ", me.operationalstate" +
					" order by status desc";
		}
		if (scopetype.equals("inv_scopetype_site")) {
			sql =   "select domain.siteid, domain.sitename as scopeobject" +
					", me." + fld_version + " as version" +
					", me.operationalstate as status, count(*) as necount" +
					" from view_domaininfo domain, umapsymbol symbol, " + meTable + " me where" +
					" me.type = '" + escapeSql(neType) + "' and domain.siteid = symbol.parentsymbolid" +
					" and symbol.symbolid = me.dn" +
					" group by domain.siteid, domain.sitename," +
					" me." + fld_version + ", me.operationalstate" +
					" order by status desc";
		}
		// Node scope is not supported for statistics and returns null.
		if (scopetype.equals("inv_scopetype_node")) {
			UUtil.errorLog("[MEDAO:getStatVersionResult]getScopeType Error=[" + scopetype + "]");
			return null;
		}
		UUtil.debugLog("[MEDAO:getStatVersionResult] SQL:" + sql);

		// Group scope leaves the SQL empty and uses the group query instead.
		if (scopetype.equals("inv_scopetype_group")) {
			int groupLayer = theStat.getGroupLayer();
			return getStatVersionResultByGroup(theStat.getCurrentUser(),groupLayer, neType, fld_version);
		}else{
			ResultSet dbRs = null;
			try {
				dbRs = DBAccess.getInstance().executeQuery(sql);

				Hashtable theHt = new Hashtable();
				String scopeobject;
				String version;
				while (dbRs.next()) {
					scopeobject = dbRs.getString("scopeobject");
					version = dbRs.getString("version");
					// tranVersion may turn different raw values into the same display version;
					// their rows then share one key below and are merged.
					version = tranVersion(meTable, neType, fld_version, version);
					// Rows for the same scope and version but different states are summed. For
					// example, (A, v1, state 0, 3) and (A, v1, state 1, 5) give planning 3 and
					// total 8.
					String objecyKey = scopeobject +"_|_"+ version;
					int necount = dbRs.getInt("necount");
					int status = dbRs.getInt("status");

					StatResult4NEVersion thResult = (StatResult4NEVersion) theHt.get(objecyKey);
					if (thResult == null) {
						thResult = new StatResult4NEVersion();
						thResult.setScopeValue(scopeobject);
						thResult.setVersion(version);
						if (Planning_Status.equals(String.valueOf(status))) {
							thResult.setPlanningCount(necount);
						} else {
							thResult.setPlanningCount(0);
						}
						thResult.setTotalCount(necount);
						theHt.put(objecyKey, thResult);
					} else {
						if (Planning_Status.equals(String.valueOf(status))) {
							thResult.setPlanningCount(necount + thResult.getPlanningCount());
						}
						thResult.setTotalCount(necount + thResult.getTotalCount());
					}
				}

				// Hashtable enumeration order is unspecified, so the SQL ORDER BY does not carry
				// into the returned order.
				Enumeration en = theHt.elements();
				Vector theRet = new Vector();

				while (en != null && en.hasMoreElements()) {
					StatResult4NEVersion thResult = (StatResult4NEVersion) en.nextElement();
					// Whole scope gets the localized network label; an element with no region
					// (null name) or no site (name ".") gets a localized "not in" label.
					if (scopetype.equals("inv_scopetype_whole")) {
						thResult.setScopeValue(MessageResourceAPI.getGeneralString("whole_network"));
					} else if (scopetype.equals("inv_scopetype_region") && thResult.getScopeValue() == null){
						thResult.setScopeValue(MessageResourceAPI.getGeneralString("not_in_region"));
					} else if (scopetype.equals("inv_scopetype_site") && ".".equals(thResult.getScopeValue())){
						thResult.setScopeValue(MessageResourceAPI.getGeneralString("not_in_site"));
					}
					if (thResult.getScopeValue() != null) {
						thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(thResult.getScopeValue()));
					}
					theRet.addElement(thResult);
				}
				// Index 0 holds the number of distinct scope and version results, not the element
				// count.
				theRet.add(0, new Integer(theHt.size()));

				return theRet;

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try { dbRs.close(); } catch (Exception e) { };
			}
		}
		return null;
	}

	/**
	 * Statistics by group: each row's submap is mapped through inSelgroup to one of the groups at
	 * the given layer and counted under that group's label. Rows outside every selected group
	 * share an OTHERS bucket per version.
	 */
	private static Vector getStatVersionResultByGroup(
			String userName,int layer, String neType,String fld_version) {

		String sql = "";
		String meTable = UUtil.getDynamicTableName();
		meTable = UUtil4Server.getAuthMETableSQL(userName, meTable);

		// The groups at this layer decide the scope buckets; rows are grouped by submap in SQL and
		// regrouped here.
		Vector selGroupList = MapAPI4Inventory.getMapNamesByLayer(layer);
		sql = "select map.symbolid as groupid,map.label as scopeobject," +
				" me."+fld_version+" as version, count(*) as necount, " +
				" me.operationalstate as status from umapsymbol symbol," +
				" usubmap map, "+meTable+" me where"+
				" me.type = '" + escapeSql(neType) + "' and"+
				" me.dn = symbol.symbolid and symbol.parentsymbolid = map.symbolid"+
				" group by map.symbolid ,"+" me."+fld_version+",map.label,"+
				" me.operationalstate order by status desc";


		UUtil.debugLog("[MEDAO:getStatVersionResultByGroup] SQL: " + sql);


		ResultSet dbRs = null;
		try {
			dbRs = DBAccess.getInstance().executeQuery(sql);

			Hashtable theHt = new Hashtable();
			String scopeobject;
			String version;
			while (dbRs.next()) {
				scopeobject = dbRs.getString("scopeobject");
			    String groupid = dbRs.getString("groupid");
				version = dbRs.getString("version");
				version = tranVersion(meTable, neType, fld_version, version);

				String objecyKey = null;
				String belongedGroup = MapAPI4Inventory.inSelgroup(selGroupList,groupid);
				if(belongedGroup == null){
					objecyKey = "OTHERS_|_"+ version;
					// A null scope marks the OTHERS bucket; the loop below gives it the localized
					// "in_others" label.
					scopeobject = null;
				}else{
					UMapSymbol theUMapSymbol = MapAPI4Inventory.getMapAPI().getObject(belongedGroup);
					if(theUMapSymbol!=null)
						scopeobject = theUMapSymbol.getLabel();
					else
						scopeobject = "Unknown";

					objecyKey = scopeobject +"_|_"+ version;
				}


				int necount = dbRs.getInt("necount");
				int status = dbRs.getInt("status");

				StatResult4NEVersion thResult = (StatResult4NEVersion) theHt.get(objecyKey);
				if (thResult == null) {
					thResult = new StatResult4NEVersion();
					thResult.setScopeValue(scopeobject);
					thResult.setVersion(version);
					if (Planning_Status.equals(String.valueOf(status))) {
						thResult.setPlanningCount(necount);
					} else {
						thResult.setPlanningCount(0);
					}
					thResult.setTotalCount(necount);
					theHt.put(objecyKey, thResult);
				} else {
					if (Planning_Status.equals(String.valueOf(status))) {
						thResult.setPlanningCount(necount + thResult.getPlanningCount());
					}
					thResult.setTotalCount(necount + thResult.getTotalCount());
				}
			}

			Enumeration en = theHt.elements();
			Vector theRet = new Vector();

			while (en != null && en.hasMoreElements()) {
				StatResult4NEVersion thResult = (StatResult4NEVersion) en.nextElement();

				if(thResult.getScopeValue() == null){
					thResult.setScopeValue(MessageResourceAPI.getGeneralString("in_others"));
				}

				if (thResult.getScopeValue() != null) {
					thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(thResult.getScopeValue()));
				}
				theRet.addElement(thResult);
			}
			theRet.add(0, new Integer(theHt.size()));

			return theRet;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { dbRs.close(); } catch (Exception e) { };
		}
	return null;
	}

	/**
	 * return Vector[ count, StatResult4NEInstall... ]
	 */
	public static Vector getStatInstallResult(StatCriteria4NEInstall theStat) {
		String scopetype = theStat.getScopeType();
		if (scopetype == null) {
			UUtil.errorLog("[MEDAO:getStatInstallResult]scopetype is null!");
			return null;
		}
		String meTable = UUtil.getDynamicTableName();
		meTable = UUtil4Server.getAuthMETableSQL(theStat.getCurrentUser(), meTable);
		String sql = "";

		if (scopetype.equals("inv_scopetype_whole")) {
			sql += "select 'whole_network' as scopeobject," +
					"type," +
					"count(*) as necount, " + "operationalstate as status" +
					" from " + meTable + " me" +
					" group by type,operationalstate" +
					" order by status desc";
		}
		if (scopetype.equals("inv_scopetype_region")) {
			sql += "select domain.regionid, domain.regionname as scopeobject," +
					" me.type as type,count(*) as necount," +
					" me.operationalstate as status " +
					" from view_domaininfo domain, umapsymbol symbol,"+
					meTable + " me" +
					" where domain.siteid=symbol.parentsymbolid" +
					" and symbol.symbolid=me.dn group by domain.regionid, domain.regionname," +
					" me.type,me.operationalstate order by status desc";
		}
		if (scopetype.equals("inv_scopetype_site")) {
			sql += "select domain.siteid,domain.sitename as scopeobject," +
					" me.type as type,count(*) as necount,"+
					" me.operationalstate as status " +
					" from view_domaininfo domain, umapsymbol symbol,"+
					meTable + " me" +
					" where domain.siteid=symbol.parentsymbolid"+
					" and symbol.symbolid=me.dn group by domain.siteid,domain.sitename,"+
					" me.type,me.operationalstate order by status desc";
		}
		// Node scope is rejected here as well; group scope goes to getStatInstallResultByGroup.
		if (scopetype.equals("inv_scopetype_node")) {
                        UUtil.errorLog("[MEDAO:getStatInstallResult]getScopeType Error=[" + scopetype + "]");
                        return null;
		}

		if (scopetype.equals("inv_scopetype_group")) {			
			int groupLayer = theStat.getGroupLayer();
			return getStatInstallResultByGroup(theStat.getCurrentUser(),groupLayer);
		}else{
			UUtil.debugLog("MEDAO:getStatInstallResult, sql=[" + sql + "]");
			ResultSet dbRs = null;
			try {
				dbRs = DBAccess.getInstance().executeQuery(sql);

				Hashtable theHt = new Hashtable();
				String 	scopeobject;
				String 	motype;
				while (dbRs.next()) {
					scopeobject = dbRs.getString("scopeobject");
					motype = dbRs.getString("type");
					// Rows are merged per scope and type: total adds every state, planning only
					// state 0.
					String objecyKey = scopeobject +"_|_"+ motype;
					int necount = dbRs.getInt("necount");
					int status = dbRs.getInt("status");

					StatResult4NEInstall thResult = (StatResult4NEInstall) theHt.get(objecyKey);
					if (thResult == null) {
						thResult = new StatResult4NEInstall();
						thResult.setScopeValue(scopeobject);
						thResult.setNEType(motype);
						if (Planning_Status.equals(String.valueOf(status))) {
							thResult.setPlanningCount(necount);
						} else {
							thResult.setPlanningCount(0);
						}
						thResult.setTotalCount(necount);
						theHt.put(objecyKey, thResult);
					} else {
						if (Planning_Status.equals(String.valueOf(status))) {
							thResult.setPlanningCount(necount + thResult.getPlanningCount());
						}
						thResult.setTotalCount(necount + thResult.getTotalCount());
					}
				}
				Enumeration en = theHt.elements();
				Vector theRet = new Vector();

				while (en != null && en.hasMoreElements()) {
					StatResult4NEInstall thResult = (StatResult4NEInstall) en.nextElement();
					// Same relabeling as the version statistics: localized whole-network,
					// no-region and no-site labels.
					if (scopetype.equals("inv_scopetype_whole")) {
						thResult.setScopeValue(MessageResourceAPI.getGeneralString("whole_network"));
					} else if (scopetype.equals("inv_scopetype_region") && thResult.getScopeValue() == null){
						thResult.setScopeValue(MessageResourceAPI.getGeneralString("not_in_region"));
					} else if (scopetype.equals("inv_scopetype_site") && ".".equals(thResult.getScopeValue())){
						thResult.setScopeValue(MessageResourceAPI.getGeneralString("not_in_site"));
					}
					if (thResult.getScopeValue() != null) {
						thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(thResult.getScopeValue()));
					}
					theRet.addElement(thResult);
				}
				theRet.add(0, new Integer(theHt.size()));
				return theRet;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try { dbRs.close(); } catch (Exception e) { };
			}
		}
		return null;
	}	

	/**
	 * Group form of the install statistics: rows are rolled up into the selected groups of the
	 * layer, or into OTHERS per type.
	 */
	private static Vector getStatInstallResultByGroup(String userName, int layer) {
		String sql = "";
		String meTable = UUtil.getDynamicTableName();
		meTable = UUtil4Server.getAuthMETableSQL(userName, meTable);

		Vector selGroupList = MapAPI4Inventory.getMapNamesByLayer(layer);
		
		UUtil.debugLog("[MEDAO:getStatInstallResult]getScopeType Group layer=["
				+ layer + "]");

		sql += "select map.symbolid as groupid,map.label as scopeobject,"+
			   " me.type as type, count(*) as necount, " +
			   " me.operationalstate as status from umapsymbol symbol," +
			   " usubmap map, " + meTable + " me where"+
			   " me.dn = symbol.symbolid and symbol.parentsymbolid = map.symbolid"+
			   " group by map.symbolid , me.type,map.label,"+
			   " me.operationalstate order by status desc";
		
		ResultSet dbRs = null;
		try {
			UUtil.debugLog("[MEDAO:getStatInstallResult] sql="+sql);
			dbRs = DBAccess.getInstance().executeQuery(sql);

			Hashtable theHt = new Hashtable();
			String scopeobject;
			String motype;
			while (dbRs.next()) {
				scopeobject = dbRs.getString("scopeobject");
			    String groupid = dbRs.getString("groupid");
				motype = dbRs.getString("type");

				String objecyKey = null;
				String belongedGroup = MapAPI4Inventory.inSelgroup(selGroupList,groupid);
				// The row's submap is not within any selected group, so it goes to the shared
				// OTHERS bucket for its type.
				if(belongedGroup == null){
					objecyKey = "OTHERS_|_"+ motype;
					scopeobject = null;
				}else{
					UMapSymbol theUMapSymbol = MapAPI4Inventory.getMapAPI().getObject(belongedGroup);
					if(theUMapSymbol!=null)
						scopeobject = theUMapSymbol.getLabel();
					else
						scopeobject = "Unknown";
					
					objecyKey = scopeobject+"_|_"+motype;
				}
				
				int necount = dbRs.getInt("necount");
				int status = dbRs.getInt("status");

				StatResult4NEInstall thResult = (StatResult4NEInstall) theHt.get(objecyKey);
				if (thResult == null) {
					thResult = new StatResult4NEInstall();
					thResult.setScopeValue(scopeobject);
					thResult.setNEType(motype);
					if (Planning_Status.equals(String.valueOf(status))) {
						thResult.setPlanningCount(necount);
					} else {
						thResult.setPlanningCount(0);
					}
					thResult.setTotalCount(necount);
					theHt.put(objecyKey, thResult);
				} else {
					if (Planning_Status.equals(String.valueOf(status))) {
						thResult.setPlanningCount(necount + thResult.getPlanningCount());
					}
					thResult.setTotalCount(necount + thResult.getTotalCount());
				}
			}
			Enumeration en = theHt.elements();
			Vector theRet = new Vector();

			while (en != null && en.hasMoreElements()) {
				StatResult4NEInstall thResult = (StatResult4NEInstall) en.nextElement();

				// Both branches apply the display conversion: the OTHERS bucket gets the localized
				// label, and others keep their group label.
				if(thResult.getScopeValue() == null){
					thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(MessageResourceAPI.getGeneralString("in_others")));
				}else{
					thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(thResult.getScopeValue()));
				}
				theRet.addElement(thResult);
			}
			theRet.add(0, new Integer(theHt.size()));
			return theRet;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { dbRs.close(); } catch (Exception e) { };
		}
	return null;
	}
	
	/**
	 * Finds one element with the given type and raw version value, resolves it, and for software
	 * version reads its swVersion through the inventory config. For hardware version, or when
	 * nothing resolves or any step fails, the raw version is returned.
	 */
	private static String tranVersion(String meTable,String neType, String fld_version, String version) {
		ResultSet rs = null;
		String retVersion = version;
		ManagedElement me = null;
		String sql = "select dn from " + meTable + " me where type='" + escapeSql(neType) + "' and "
				+ fld_version + "='" + escapeSql(version) + "'";
		try {
			rs = DBAccess.getInstance().executeQuery(sql);
			// Only the first matching dn is used, so all elements sharing a raw version get the
			// display value of that one element.
			if (rs.next()) {
				String dn = rs.getString(1);
				try {
					me = (ManagedElement) APIUtil.getTopoAPI().getMOByDN(dn);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (me != null && "SOFTWAREVERSION".equals(fld_version)) {
				retVersion = (String)UUtil.getObjectFromQueryResult(
						InventoryConfReader.getInstance().getInventoryConfig(),
						me, "swVersion", true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (rs != null) {
				try { rs.close(); } catch (Exception ee) {}
			}
		}
		return retVersion;
	}
}
