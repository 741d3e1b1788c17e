/*
 * Builds SQL text for board and module inventory queries over INV_EQUIPMENT and runs it through
 * the DBAccess singleton. The SQL joins the managed-element table, the topology symbol and submap
 * tables and, when one is configured, an extension table. The two getFilterResult overloads
 * assemble select, from and where pieces from filter criteria and hand a count query and a page
 * query to getResult. getResult pages the query per database dialect and maps each row into an
 * Equipment using the model's field configuration. The statistics entry points pass BOARD or
 * MODULE to shared private methods that count per scope and type or version, merge rows with the
 * same label key in a Hashtable and localize the labels. Every returned Vector holds an Integer
 * count at index 0, and null signals an error.
 */
package com.fenterix.common.inventory.server;

import com.fenterix.common.inventory.model.Equipment;
import com.fenterix.common.inventory.model.FilterCriteria4Board;
import com.fenterix.common.inventory.model.FilterCriteria4Module;
import com.fenterix.common.inventory.model.Scope;
import com.fenterix.common.inventory.model.StatCriteria;
import com.fenterix.common.inventory.model.StatCriteria4BoardInstall;
import com.fenterix.common.inventory.model.StatCriteria4BoardVersion;
import com.fenterix.common.inventory.model.StatCriteria4ModuleInstall;
import com.fenterix.common.inventory.model.StatCriteria4ModuleVersion;
import com.fenterix.common.inventory.model.StatResult;
import com.fenterix.common.inventory.model.StatResult4BoardInstall;
import com.fenterix.common.inventory.model.StatResult4BoardVersion;
import com.fenterix.common.inventory.model.StatResult4ModuleInstall;
import com.fenterix.common.inventory.model.StatResult4ModuleVersion;
import com.fenterix.common.inventory.model.UUtil;
import com.fenterix.common.inventory.model.conf.FieldConfig;
import com.fenterix.common.inventory.model.conf.MOConfig;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.util.MessageResourceAPI;
import com.fenterix.util.EncodingTransformer;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds only static query methods; callers use the public overloads, and every database call goes
 * through DBAccess.getInstance().
 */
public class EquipmentDAO {
    private static final String LOCK_STATUS = "1";

    /**
     * Filter query for boards.
     * 
     * @param theFilter
     * @return the total count followed by the Equipment(s), or null on error
     */
    public static Vector getFilterResult(FilterCriteria4Board theFilter) {
        String classname = UUtil4Server.getClassNameFromFilterCriteria(theFilter);
        // The extension table name is used as never null here; an empty string means the board
        // class has no extension table, which is tested with equals("") below.
        String tablename = InventoryConfReader.getInstance().getExtTableName(classname);// not null,
                                                                                        // maybe ""

        String selectSQL = "";
        String fromSQL = "";
        String whereSQL = "";
        String sql_cnt = "";
        String meTable =
                UUtil.getDynamicTableName();
        
        // meTable starts as the plain dynamic table name and is replaced by the SQL fragment
        // getAuthMETableSQL returns for the current user. It is placed after "from" with the alias
        // me, so the rest of the query relies on it exposing MOName, dn, ipaddress and userLabel.
        meTable = UUtil4Server.getAuthMETableSQL(theFilter.getCurrentUser(), meTable);

        // type of the order-by property; integer properties are sorted numerically
        String propType = null;

        String orderkey = theFilter.getOrderby();
        String orderByField = null;
        if (orderkey != null) {
            Hashtable ht =
                    InventoryConfReader.getInstance().getTotalPropkeysToColumnNames(classname);
            if (ht != null) {
                // The order key is upper-cased before the lookup, so the property-to-column map is
                // read with upper-case keys. When the key is missing, orderByField stays null and
                // the default group/label/index ordering is used later.
                orderByField = (String) ht.get(orderkey.toUpperCase());
            }
            Hashtable types = InventoryConfReader.getInstance().getTypes(classname);
            // Types are looked up with the order key as given, not upper-cased. A missing types
            // table leaves propType null, which turns numeric sorting off.
            propType = types == null ? propType : (String) types.get(orderkey);
        }

        boolean isUseDict = UUtil4Server.isUseDict(orderByField, "inv_type_board");

        boolean isExtend = false;
        Vector vecExtColumn = null;
        vecExtColumn = InventoryConfReader.getInstance().getExtColumnsName(classname);

        // whether the order field belongs to the extension table
        if (vecExtColumn != null) {
            // isExtend decides later whether the sort column is qualified with plf, the extension
            // table alias, or eq, the INV_EQUIPMENT alias.
            isExtend = vecExtColumn.contains(orderByField);
        }

        // whether use display name replace orderByField
        FieldConfig fdConf = null;
        boolean isUseDispField = false;
        String displayName = null;

        MOConfig moConf = (MOConfig) InventoryConfReader.getInstance().getAllProp()
                .get("inv_type_board");
        // fdConf is assigned inside the condition, so it is only set when a board model
        // configuration exists and has a field for the sort column.
        if (moConf != null && (fdConf = moConf.getFieldConf(orderByField)) != null) {
            displayName = fdConf.getDisplayName();
            if (displayName != null && !"".equals(displayName)) {
                isUseDispField = true;
            }
        }
        // A configured display name takes precedence over the dictionary, so the ORDER BY uses
        // that column and the INV_DICT join is left out. The join is also left out on databases
        // for which no join condition is built below.
        isUseDict = (isUseDispField || !(UUtil.isSybase() || UUtil.isOracle())) ? false : isUseDict;

        // The extension table is joined only when the name is non-empty and at least one extension
        // column exists. The first extension column is the key matched against eq.dn.
        if (!tablename.equals("") && vecExtColumn != null && vecExtColumn.size() > 0) {
            String columnname = (String) vecExtColumn.get(0);
            // Both select lists end with "me.userLabel as melabel". getResult searches for that
            // exact text to split the Sybase query, so it must stay the last select item.
            selectSQL += "select eq.*,plf.*, usm.parentSymbolID as groupid,sm.label as grouplabel,me.ipaddress,me.userLabel as melabel ";
            fromSQL = "from INV_EQUIPMENT eq," + meTable + " me," + "UMapSymbol usm," + "USubMap sm, " // aliasName
                    + tablename + " plf ";
            if (isUseDict) {
                // The dictionary subquery is narrowed to the board model and the sort field, so
                // that dict.disname can replace the raw stored value as the sort key.
                fromSQL += ", (select * from INV_DICT where model='inv_type_board'";
                fromSQL += " and field = '" + orderByField + "') dict ";
            }
            // Join chain: equipment to its managed element by medn and MOName, element to its map
            // symbol by dn, symbol to its parent submap. This chain supplies groupid and
            // grouplabel, and OBJECTIND limits the rows to boards.
            whereSQL += "where eq.medn=me.MOName and me.dn=usm.symbolID  and usm.parentSymbolID=sm.symbolID and eq.dn=plf."
                    + columnname + " and eq.OBJECTIND='" + "BOARD" + "'";
            if (isUseDict) {
                if (isExtend) {
                    // Both dialects use an outer join, so boards whose value has no dictionary
                    // entry are still returned, with a null disname. Sybase converts the column to
                    // UNIVARCHAR and uses *=, while Oracle uses the (+) marker.
                    if (UUtil.isSybase()) { // sybase
                        whereSQL += " and convert(UNIVARCHAR, plf." + orderByField
                                + ", 112) *= dict.keyvalue ";
                    } else if (UUtil.isOracle()) { // oracle
                        whereSQL += " and plf." + orderByField + " = dict.keyvalue(+) ";
                    }
                } else {
                    if (UUtil.isSybase()) { // sybase
                        whereSQL += " and convert(UNIVARCHAR, eq." + orderByField
                                + ", 112) *= dict.keyvalue ";
                    } else if (UUtil.isOracle()) { // oracle
                        whereSQL += " and eq." + orderByField + " = dict.keyvalue(+) ";
                    }
                }
            }

        } else {// no external table
            selectSQL += "select eq.*, usm.parentSymbolID as groupid,sm.label as grouplabel,me.ipaddress,me.userLabel as melabel ";
            // Without an extension table only INV_EQUIPMENT columns are selected, so extension
            // fields configured for the model would not appear in the rows.
            fromSQL = "from INV_EQUIPMENT eq," + meTable + " me," + "UMapSymbol usm," + "USubMap sm ";
            if (isUseDict) {
                fromSQL += ", (select * from INV_DICT where model='inv_type_board'";
                fromSQL += " and field = '" + orderByField + "') dict ";
            }
            whereSQL += "where eq.medn=me.MOName and me.dn=usm.symbolID and usm.parentSymbolID=sm.symbolID and eq.OBJECTIND='"
                    + "BOARD" + "'";
            // The same outer dictionary join as above, always on the eq alias because there is no
            // extension table to hold the sort column.
            if (isUseDict && UUtil.isSybase()) { // sybase
                whereSQL += " and convert(UNIVARCHAR, eq." + orderByField
                        + ", 112) *= dict.keyvalue ";
            } else if (isUseDict && UUtil.isOracle()) {// oracle
                whereSQL += " and eq." + orderByField + " = dict.keyvalue(+) ";
            }
        }

        int qryType = theFilter.getCriteriaType();
        // Each user text placed between quotes passes through escapeQuotes first. A null value
        // means the criterion was not given and adds no condition.
        String simpleTxt = escapeQuotes(theFilter.getSimpleText());

        // criteria type 0 is the simple query, anything else the composite one
        if (qryType != 0) {
            // equipment management
            String holderType = escapeQuotes(theFilter.getBoardType());
            if (holderType != null) {
                // Board type and admin state must match exactly, unlike the version fields below.
                whereSQL += " and eq.TYPE= '" + holderType + "'";
            }

            String holderStat = escapeQuotes(theFilter.getBoardAdminStatus());
            if (holderStat != null) {
                whereSQL += " and eq.ADMINSTATE = '" + holderStat + "'";
            }
            String fwVersion = escapeQuotes(theFilter.getFirmwareVersion());
            if (fwVersion != null) {
                // Version criteria are substring matches; for example, "2.1" matches both "V2.1"
                // and "2.10".
                whereSQL += " and eq.FWVERSION like '%" + fwVersion + "%'";
            }
            String fpgaVersion = escapeQuotes(theFilter.getFPGAVersion());
            if (fpgaVersion != null) {
                whereSQL += " and eq.FPGAVERSION like '%" + fpgaVersion + "%'";
            }

            String hwVersion = escapeQuotes(theFilter.getHardwareVersion());
            if (hwVersion != null) {
                whereSQL += " and eq.HWVERSION like '%" + hwVersion + "%'";
            }

            String swVersion = escapeQuotes(theFilter.getSoftwareVersion());
            if (swVersion != null) {
                whereSQL += " and eq.SWVERSION like '%" + swVersion + "%'";
            }
            // simple condition ME Name/IP Address
            if (simpleTxt != null) {
                // The simple text matches, as a substring, either the IP address or the user label
                // of the managed element.
                whereSQL += " and (me.ipaddress like '%" + simpleTxt
                        + "%' or me.userLabel like '%" + simpleTxt + "%')";
            }

            // scope Condition
            Scope thescope = theFilter.getScope();
            if (thescope != null) {
                String val = thescope.getValue();
                if ("inv_scopetype_group".equals(thescope.getType())) {
                    // The root topology view stands for the whole map, so it adds no group
                    // restriction.
                    if (val != null && !val.equals("Root_Topo_View.netmap")) {
                        // The chosen group is expanded into its submap names. Each name becomes a
                        // quoted item of an IN list on the parent symbol; for example, names A and
                        // B give "in ('A','B')".
                        Vector ve = MapAPI4Inventory.getAllSubMapNames(val);
                        System.err.println("MEDAO:getFilterResult ret all child Group=" + ve);
                        whereSQL += " and usm.parentSymbolID in (";
                        for (int i = 0; ve != null && i < ve.size(); i++) {
                            if (i != 0) {
                                whereSQL += ",";
                            }
                            whereSQL += "'" + ve.elementAt(i) + "'";
                        }
                        whereSQL += ")";
                    }
                }

                if ("inv_scopetype_node".equals(thescope.getType())) {
                    if (val != null) {
                        // Node scope compares the equipment's managed-element DN exactly with the
                        // scope value.
                        whereSQL += " and eq.meDN='" + escapeQuotes(val) + "'";
                    }
                }
                if ("inv_scopetype_whole".equals(thescope.getType())) {
                    // whole network: no extra condition
                }
            }
        } else {
            if (simpleTxt != null) {
                whereSQL += " and (me.ipaddress like '%" + simpleTxt
                        + "%' or me.userLabel like '%" + simpleTxt + "%')";
            }

        }
        // Descending is the default; ascending is used only when the filter asks for it.
        String orderMode = "desc";
        if (theFilter.isAscend()) {
            orderMode = "asc";
        }

        int fromIdx = theFilter.getFromIndex();
        int toIdx = theFilter.getToIndex();
        // The count query reuses the from and where parts without ORDER BY or paging, so it counts
        // all matching rows, not only the requested page.
        sql_cnt = "select count(*) " + fromSQL + whereSQL;

        String sql_ret = null;
        sql_ret = selectSQL + fromSQL + whereSQL;
        if (orderByField == null) {
            // Default ordering is by group, then managed-element label, then equipment index, all
            // in the same direction.
            sql_ret += " order by groupid " + orderMode + ",melabel " + orderMode + " ,eq.IDX "
                    + orderMode;

        } else {
            // grouplabel and melabel are aliases from the select list, so they are used
            // unqualified.
            if ("grouplabel".equals(orderByField) || "melabel".equals(orderByField)) {
            } else {
                // The sort expression is dict.disname when the dictionary join is active.
                // Otherwise it is the plf or eq alias plus the configured display column, or the
                // mapped column when there is no display column. Example: mapped column HWVERSION
                // on INV_EQUIPMENT with no display name and no dictionary gives "eq.HWVERSION".
                orderByField = isUseDict ? "dict.disname"
                        : (isExtend ? "plf." : "eq.") + (isUseDispField ? displayName : orderByField);
                // Integer properties are converted to numbers for sorting so that 9 sorts before
                // 10, which a text comparison would reverse. Only Sybase and Oracle get this
                // conversion.
                if (propType != null && "integer".equals(propType)) {
                    if (UUtil.isSybase()) { // sybase
                        orderByField = "convert(NUMERIC," + orderByField + ",112)";
                    } else if (UUtil.isOracle()) { // oracle
                        orderByField = "to_number(" + orderByField + ")";
                    }
                }
            }
            sql_ret += " order by " + orderByField + " " + orderMode;
        }

        // The board model name picks the field configuration getResult uses to map each row.
        return getResult(sql_cnt, sql_ret, true, vecExtColumn, "inv_type_board", fromIdx, toIdx);
    }

    /**
     * Filter query for modules.
     * 
     * @param theFilter
     * @return the total count followed by the Equipment(s), or null on error
     */

    public static Vector getFilterResult(FilterCriteria4Module theFilter) {
        String selectSQL = "";
        String fromSQL = "";
        String whereSQL = "";
        boolean extendTable = false;
        String extendColumn = "";
        String classname = UUtil4Server.getClassNameFromFilterCriteria(theFilter);
        // Uses the same configuration lookups as the board overload, but the extension column list
        // is read only when a table name exists.
        String tablename = InventoryConfReader.getInstance().getExtTableName(classname);// not null,
                                                                                        // maybe ""
        // maybe null
        Vector vecExtColumn = null;

        if (!tablename.equals("")) {
            vecExtColumn = InventoryConfReader.getInstance().getExtColumnsName(classname);

            // extendTable needs a non-empty column list; the first column is the key joined with
            // eq.dn.
            if (vecExtColumn != null && vecExtColumn.size() > 0) {
                extendTable = true;
                extendColumn = (String) vecExtColumn.get(0);
            }
        }

        // The managed-element table name here is read from the information model configuration for
        // ManagedElement.
        String meTable = InformationModelConfigReader.getdbTableName("ManagedElement");
        if (extendTable) {
            // The select list again ends with "me.userLabel as melabel", which the Sybase split in
            // getResult depends on.
            selectSQL = "select eq.*,plf.*,usm.parentSymbolID as groupid,sm.label as grouplabel,me.ipaddress,me.userLabel as melabel ";
            fromSQL = " from INV_EQUIPMENT eq," + meTable + " me,UMapSymbol usm,USubMap sm,"
                    + tablename + " plf ";
            whereSQL = " where eq.medn=me.MOName and me.dn=usm.symbolID and usm.parentSymbolID=sm.symbolID and eq.dn=plf."
                    + extendColumn + " and eq.OBJECTIND='" + "MODULE" + "' ";
        } else {
            selectSQL = "select eq.*,usm.parentSymbolID as groupid,sm.label as grouplabel,me.ipaddress,me.userLabel as melabel ";
            fromSQL = " from INV_EQUIPMENT eq," + meTable + " me,UMapSymbol usm,USubMap sm";
            whereSQL = " where eq.medn=me.MOName and me.dn=usm.symbolID and usm.parentSymbolID=sm.symbolID and eq.OBJECTIND='"
                    + "MODULE" + "' ";
        }

        int qryType = theFilter.getCriteriaType();
        String simpleTxt = escapeQuotes(theFilter.getSimpleText());
        // criteria type 0 is the simple query, anything else the composite one
        if (qryType != 0) {
            String holderType = escapeQuotes(theFilter.getModuleType());
            if (holderType != null) {
                whereSQL += " and eq.TYPE= '" + holderType + "'";
            }

            String holderStat = escapeQuotes(theFilter.getModuleAdminStatus());
            if (holderStat != null) {
                // Admin status uses LIKE with no wildcards added, so it matches exactly unless the
                // value itself contains % or _.
                whereSQL += " and eq.ADMINSTATE like '" + holderStat + "'";
            }

            String moduleVersion = escapeQuotes(theFilter.getModuleVersion());
            if (moduleVersion != null) {
                // The module version criterion is matched as a substring against the HWVERSION
                // column.
                whereSQL += " and eq.HWVERSION like '%" + moduleVersion + "%'";
            }

            // scope Condition
            Scope thescope = theFilter.getScope();
            if (thescope != null) {
                String val = thescope.getValue();
                if ("inv_scopetype_group".equals(thescope.getType())) {
                    if (val != null && !val.equals("Root_Topo_View.netmap")) {
                        // The group scope expands into an IN list of submap names, the same way as
                        // in the board overload.
                        Vector ve = MapAPI4Inventory.getAllSubMapNames(val);
                        System.err.println("MEDAO:getFilterResult ret all child Group=" + ve);
                        whereSQL += " and usm.parentSymbolID in (";
                        for (int i = 0; ve != null && i < ve.size(); i++) {
                            if (i != 0) {
                                whereSQL += ",";
                            }
                            whereSQL += "'" + ve.elementAt(i) + "'";
                        }
                        whereSQL += ")";
                    }
                }

                if ("inv_scopetype_node".equals(thescope.getType())) {
                    if (val != null) {
                        whereSQL += " and eq.meDN='" + escapeQuotes(val) + "'";
                    }
                }
                if ("inv_scopetype_whole".equals(thescope.getType())) {
                    // whole network: no extra condition
                }

            }
        } else {
            if (simpleTxt != null) {
                whereSQL += " and (me.ipaddress like '%" + simpleTxt + "%' or me.userLabel like '%"
                        + simpleTxt + "%') ";
            }

        }

        // Ordering is resolved after the where clause. The mapped column is put into ORDER BY
        // unqualified, with no dictionary lookup or numeric conversion.
        String orderkey = theFilter.getOrderby();
        String orderByField = null;
        if (orderkey != null) {
            Hashtable ht =
                    InventoryConfReader.getInstance().getTotalPropkeysToColumnNames(classname);
            if (ht != null) {
                orderByField = (String) ht.get(orderkey.toUpperCase());
            }
        }

        String orderMode = "desc";
        if (theFilter.isAscend()) {
            orderMode = "asc";
        }

        int fromIdx = theFilter.getFromIndex();
        int toIdx = theFilter.getToIndex();
        // The count query has no ORDER BY, so it reports the total over all matches regardless of
        // paging.
        String sql_cnt = "select count(*) " + fromSQL + whereSQL;
        String sql_ret = selectSQL + fromSQL + whereSQL;
        if (orderByField == null) {
            sql_ret += " order by groupid " + orderMode + ",melabel " + orderMode + " ,eq.IDX "
                    + orderMode;
        } else {
            sql_ret += " order by " + orderByField + " " + orderMode;
        }
        // The module model name picks the field configuration used to map each row.
        return getResult(sql_cnt, sql_ret, false, vecExtColumn, "inv_type_module", fromIdx, toIdx);
    }

    /**
     * Runs the count query, then the page query, and returns the total as an Integer at index 0
     * followed by one Equipment per fetched row. It returns null if any step throws. fromIdx and
     * toIdx are 1-based inclusive row numbers; on Oracle, PostgreSQL and MySQL a -1 in either one
     * turns paging off.
     */
    private static Vector getResult(String sqlcnt, String sql, boolean isBoard,
            Vector vecExtColumn, String modelName, int fromIdx, int toIdx) {

        ResultSet dbRs = null;
        Vector theRetHolder = new Vector();
        try {
            dbRs = DBAccess.getInstance().executeQuery(sqlcnt);
            int iNum = 0;
            if (dbRs.next()) {
                // The total stays 0 if the count query returns no row.
                iNum = dbRs.getInt(1);
            }
            try {
                // The count result set is closed before dbRs is reused for the page query; close
                // errors are ignored.
                dbRs.close();
            } catch (Exception e0) {
            }
            UUtil.debugLog("[EquipmentDAO getResult] SQL: " + sql);
            if (UUtil.isSybase()) { // sybase
                // For Sybase the query is split just after "as melabel". target is the select list
                // without the first six characters ("select"), and fromSql is everything after it.
                // Both parts go with the page bounds to UUtil4Server.executeQuery on a connection
                // from DBAccess.
                int index = sql.indexOf("as melabel") + "as melabel".length();
                String target = sql.substring(6, index);
                String fromSql = sql.substring(index);
                dbRs = UUtil4Server.executeQuery(DBAccess.getInstance().getConnection(true),
                        target, fromSql, fromIdx, toIdx);
            } else if (UUtil.isOracle()) {// oracle
                if (fromIdx != -1 && toIdx != -1) {
                    // For Oracle, rownum numbers the rows of the already ordered query in a
                    // subquery, and the outer filter keeps an inclusive range. For example, from
                    // 21 to 40 keeps rows 21 through 40.
                    sql = "select * from (select rownum theRowNum, tmp.* from (" + sql
                            + ") tmp) where theRowNum<=" + toIdx + " and theRowNum >=" + fromIdx;
                }
                dbRs = DBAccess.getInstance().executeQuery(sql);
            } else if (UUtil.isPostgres() || UUtil.isMySQL()) {// postgredb
                if (fromIdx != -1 && toIdx != -1) {
                    // Converts the inclusive 1-based range to limit and offset: from 21 to 40
                    // gives limit 20 offset 20, which returns rows 21 through 40.
                    sql = sql + " limit " + (toIdx - fromIdx + 1) + " offset " + (fromIdx - 1);
                }
                dbRs = DBAccess.getInstance().executeQuery(sql);
            } else { // other
                // Other databases receive the full ordered query with no paging.
                dbRs = DBAccess.getInstance().executeQuery(sql);
            }

            int index = 0;
            // Rows are mapped with the field configuration of the given model name.
            MOConfig moConf = (MOConfig) InventoryConfReader.getInstance().getAllProp()
                    .get(modelName);
            FieldConfig fdConf = null;
            while (dbRs.next()) {
                index++;

                Equipment theone = new Equipment();
                theone.setModelName(modelName);
                // Without a model configuration, each Equipment carries only its model name.
                if (moConf != null) {
                    Vector vec = moConf.vecField;
                    String propKey = null;
                    String columnName = null;
                    String value = null;
                    for (int i = 0; i < vec.size(); i++) {
                        fdConf = (FieldConfig) vec.get(i);
                        columnName = fdConf.getName();
                        propKey = fdConf.getPropkey();
                        // Each configured column name must exist in the result set, because
                        // getString on a missing column throws and the catch then returns null for
                        // the whole call. Null values and fields without a property key are
                        // skipped, so they leave no entry.
                        value = dbRs.getString(columnName);
                        if (propKey != null && value != null) {
                            theone.getTotalProp().put(propKey, value);
                        }
                    }
                }
                theRetHolder.addElement(theone);
            }
            // The total is inserted at index 0 after the rows are collected, which shifts the
            // Equipments to start at index 1. It counts the whole query, so it can exceed the
            // number of rows on the page.
            theRetHolder.add(0, new Integer(iNum));
            try {
                dbRs.close();
            } catch (Exception e0) {
            }

            return theRetHolder;
        } catch (Exception e) {
            // Any exception is printed and control falls through to return null. The finally block
            // closes again and ignores errors, including the one a null dbRs raises.
            e.printStackTrace();
        } finally {
            try {
                dbRs.close();
            } catch (Exception e0) {
            }
        }

        return null;
    }

    public static Vector getStatInstallResult(StatCriteria4BoardInstall theStat) {
        // The BOARD indicator makes the shared method build StatResult4BoardInstall entries.
        return getStatInstallResult(theStat, "BOARD");
    }

    public static Vector getStatInstallResult(StatCriteria4ModuleInstall theStat) {
        // The MODULE indicator makes the shared method build StatResult4ModuleInstall entries.
        return getStatInstallResult(theStat, "MODULE");
    }

    /**
     * @param theStat StatCriteria
     * @param objectInd "BOARD" for boards, "MODULE" for modules
     */
    private static Vector getStatInstallResult(StatCriteria theStat, String objectInd) {
        String scopetype = theStat.getScopeType();
        // A scope type is required; without one the method returns null before building any SQL.
        if (scopetype == null) {
            System.err.println("[EquipmentDAO:getStatInstallResult]scopetype is null!");
            return null;
        }

        String sql = "";
        String meTable = UUtil.getDynamicTableName();
        // The managed-element table is rewritten for the current user, the same way as in the
        // board filter query.
        meTable = UUtil4Server.getAuthMETableSQL(theStat.getCurrentUser(), meTable);
        
        if (scopetype.equals("inv_scopetype_whole")) {

            // Whole-network scope returns one row per equipment type under a constant scope label,
            // which is replaced by localized text below.
            sql += "select 'whole_network' as scopeobject, eq.type as type, " + " count(*) as thecount from " + meTable + " me, " + "INV_EQUIPMENT" + " eq" + " where me.MOName = eq.medn and eq.objectInd = '" +
            objectInd + "'" + " group by eq.type order by type";
        }

        // Region
        if (scopetype.equals("inv_scopetype_region")) {
            // Region scope links each element's map symbol, through its parent, to a site in
            // view_domaininfo. The query groups by region id and name, so two regions sharing a
            // name come back as separate rows and are merged below.
            sql += "select domain.regionid,domain.regionname as scopeobject,eq.type as type," +
                    " count(*) as thecount from " + meTable + " me, " + "INV_EQUIPMENT" + " eq, view_domaininfo domain," + " umapsymbol symbol where me.MOName = eq.medn  " +
                    " and eq.objectInd='" + objectInd + "' and me.dn = symbol.symbolid " +
                    " and domain.siteid = symbol.parentsymbolid" +
                    " group by eq.type,domain.regionid, domain.regionname order by type";
        }

        // Site
        if (scopetype.equals("inv_scopetype_site")) {
            sql += "select domain.siteid,domain.sitename as scopeobject,eq.type as type," +
                    " count(*) as thecount from " + meTable + " me, " + "INV_EQUIPMENT" + " eq, view_domaininfo domain," + " umapsymbol symbol where me.MOName = eq.medn  " +
                    " and eq.objectInd='" + objectInd + "' and me.dn = symbol.symbolid " +
                    " and domain.siteid = symbol.parentsymbolid" +
                    " group by eq.type,domain.siteid, domain.sitename order by type";
        }
        // Node
        if (scopetype.equals("inv_scopetype_node")) {
            // Node scope groups by managed-element user label and type, so elements with the same
            // label are counted together.
            sql += "select me.userlabel as scopeobject," + " eq.type as type, count(*) as thecount from " + meTable +
            " me,  " + "INV_EQUIPMENT" + " eq" + " where me.MOName = eq.medn  " +
            " and eq.objectInd='" + objectInd + "' " + " group by me.userlabel," +
            " eq.type order by type";
        }
        // Group
        if (scopetype.equals("inv_scopetype_group")) {
            int groupLayer = theStat.getGroupLayer();
            // Group scope returns here, before this method runs any query; the group method builds
            // its own SQL.
            return getStatInstallResultByGroup(theStat.getCurrentUser(), groupLayer, objectInd);
        }
        UUtil.debugLog("[EquipmentDAO getStatInstallResult] SQL: " + sql);
        System.err.println("EquipmentDAO:getStatInstallResult for " + objectInd + ", sql=[" + sql +
                "]");

        ResultSet dbRs = null;
        try {
            dbRs = DBAccess.getInstance().executeQuery(sql);
            Hashtable theHt = new Hashtable();

            while (dbRs.next()) {
                String scopeobject = dbRs.getString("scopeobject");
                String strmotype = dbRs.getString("type");
                // The merge key joins scope label and type with "_|_", and a null label becomes
                // the text "null" in the key. Rows with the same key are summed; for example, two
                // regions named North, each with 3 boards of type X, give one North/X entry of 6.
                String objecyKey = scopeobject + "_|_" + strmotype;
                int necount = dbRs.getInt("thecount");
                if ("BOARD".equals(objectInd)) {

                    StatResult4BoardInstall thResult = (StatResult4BoardInstall) theHt.get(objecyKey);
                    if (thResult == null) {
                        thResult = new StatResult4BoardInstall();
                        thResult.setScopeValue(scopeobject);
                        thResult.setBoardType(strmotype);
                        thResult.setTotalCount(necount);
                        theHt.put(objecyKey, thResult);
                    } else {
                        thResult.setTotalCount(necount + thResult.getTotalCount());
                    }
                } else {

                    StatResult4ModuleInstall thResult = (StatResult4ModuleInstall) theHt.get(objecyKey);
                    if (thResult == null) {
                        thResult = new StatResult4ModuleInstall();
                        thResult.setScopeValue(scopeobject);
                        thResult.setModuleType(strmotype);
                        thResult.setTotalCount(necount);
                        theHt.put(objecyKey, thResult);
                    } else {
                        thResult.setTotalCount(necount + thResult.getTotalCount());
                    }
                }
            }
            // Hashtable enumeration order is unspecified, so the SQL "order by type" is not kept
            // in the returned Vector.
            Enumeration en = theHt.elements();

            Vector theRet = new Vector();
            while (en != null && en.hasMoreElements()) {
                StatResult thResult = (StatResult) en.nextElement();
                if (scopetype.equals("inv_scopetype_whole")) {
                    // The whole-network label becomes localized text, a null region becomes
                    // not_in_region and a site named "." becomes not_in_site. Each non-null label
                    // is then converted for Swing display.
                    thResult.setScopeValue(MessageResourceAPI.getGeneralString("whole_network"));
                } else if (scopetype.equals("inv_scopetype_region") &&
                        thResult.getScopeValue() == null) {
                    thResult.setScopeValue(MessageResourceAPI.getGeneralString("not_in_region"));
                } else if (scopetype.equals("inv_scopetype_site") &&
                        ".".equals(thResult.getScopeValue())) {
                    thResult.setScopeValue(MessageResourceAPI.getGeneralString("not_in_site"));
                }
                if (thResult.getScopeValue() != null) {
                    thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(thResult.getScopeValue()));
                }
                theRet.addElement(thResult);
            }
            // Index 0 holds the number of distinct scope/type entries, not the number of pieces of
            // equipment.
            theRet.add(0, new Integer(theHt.size()));
            try {
                dbRs.close();
            } catch (Exception e0) {
            }

            return theRet;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                dbRs.close();
            } catch (Exception e0) {
            }
        }
        return null;
    }

    /**
     * Install statistics by group. Based on the selected layer, finds all group names of that
     * layer; each equipment is counted under the group it belongs to in that layer, or under
     * "others".
     * 
     * @param layer int
     * @return Vector
     */
    private static Vector getStatInstallResultByGroup(String userName, int layer,
            String objectInd) {
        String sql = "";
        // The names of the groups at the chosen layer are passed to inSelgroup for each row to
        // find the layer group that row falls under.
        Vector selGroupList = MapAPI4Inventory.getMapNamesByLayer(layer);
        String meTable = UUtil.getDynamicTableName();
        meTable = UUtil4Server.getAuthMETableSQL(userName, meTable);
        System.err.println("[EquipmentDAO:getStatInstallResultByGroup]getScopeType Group layer=[" +
                layer + "]");
        // Counts per type for each submap that directly holds a managed element's symbol; mapping
        // those submaps to layer groups happens in Java below.
        sql += "select map.symbolid as groupid, map.label as grouplabel, " +
                " eq.type as type, count(*) as thecount " +
                " from umapsymbol symbol, usubmap map, " +
                meTable + " me," + "INV_EQUIPMENT" + " eq where me.dn = symbol.symbolid " +
                " and symbol.parentsymbolid = map.symbolid and me.MOName=eq.medn" +
                " and eq.objectInd='" + objectInd + "' group by eq.type, map.symbolid, map.label" +
                " order by type";

        UUtil.debugLog("[EquipmentDAO getStatInstallResultByGroup] SQL: " + sql);

        ResultSet dbRs = null;

        try {
            System.err.println("[EquipmentDAO:getStatInstallResultByGroup] sql=" + sql);
            dbRs = DBAccess.getInstance().executeQuery(sql);
            Hashtable theHt = new Hashtable();

            while (dbRs.next()) {
                String groupid = dbRs.getString("groupid");
                String grouplabel = dbRs.getString("grouplabel");
                String type = dbRs.getString("type");
                String objecyKey = null;
                // A null answer from inSelgroup puts the row in the OTHERS bucket with a null
                // label, which is later shown as the localized in_others text.
                String belongedGroup = MapAPI4Inventory.inSelgroup(selGroupList, groupid);
                if (belongedGroup == null) {
                    objecyKey = "OTHERS_|_" + type;
                    grouplabel = null;

                } else {
                    // The layer group's label comes from its map symbol, or "Unknown" if no symbol
                    // is found. Several submaps under one layer group share a key and their counts
                    // are summed. Distinct groups with the same label also merge.
                    UMapSymbol theUMapSymbol = MapAPI4Inventory.getMapAPI().getObject(
                            belongedGroup);
                    if (theUMapSymbol != null) {
                        grouplabel = theUMapSymbol.getLabel();
                    } else {
                        grouplabel = "Unknown";
                    }
                    objecyKey = grouplabel + "_|_" + type;
                }
                int count = dbRs.getInt("thecount");
                if ("BOARD".equals(objectInd)) {
                    StatResult4BoardInstall thResult = (StatResult4BoardInstall) theHt.get(objecyKey);
                    if (thResult == null) {
                        thResult = new StatResult4BoardInstall();
                        thResult.setScopeValue(grouplabel);
                        thResult.setBoardType(type);
                        thResult.setTotalCount(count);
                        theHt.put(objecyKey, thResult);
                    } else {
                        // Adds this row's count to the entry already created for the same group
                        // label and type.
                        thResult.setTotalCount(count + thResult.getTotalCount());
                    }
                } else {
                    StatResult4ModuleInstall thResult = (StatResult4ModuleInstall) theHt.get(objecyKey);
                    if (thResult == null) {
                        thResult = new StatResult4ModuleInstall();
                        thResult.setScopeValue(grouplabel);
                        thResult.setModuleType(type);
                        thResult.setTotalCount(count);
                        theHt.put(objecyKey, thResult);
                    } else {
                        thResult.setTotalCount(count + thResult.getTotalCount());
                    }
                }
            }
            Enumeration en = theHt.elements();

            Vector theRet = new Vector();
            StatResult thResult = null;
            while (en != null && en.hasMoreElements()) {
                if ("BOARD".equals(objectInd)) {
                    thResult = (StatResult4BoardInstall) en.nextElement();
                } else {
                    thResult = (StatResult4ModuleInstall) en.nextElement();
                }
                if (thResult.getScopeValue() == null) {
                    // A null scope value only occurs for the OTHERS bucket, so it is replaced by
                    // the localized in_others text before the display conversion.
                    thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(MessageResourceAPI.getGeneralString("in_others")));
                } else {
                    thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(thResult.getScopeValue()));
                }
                theRet.addElement(thResult);
            }
            // Index 0 holds the number of distinct group/type entries.
            theRet.add(0, new Integer(theHt.size()));
            try {
                dbRs.close();
            } catch (Exception e0) {
            }
            return theRet;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                dbRs.close();
            } catch (Exception e0) {
            }
        }
        return null;
    }

    public static Vector getStatVersionResult(StatCriteria4ModuleVersion theStat) {
        // Module version statistics always count the HWVERSION column.
        return getStatVersionResult(theStat, "MODULE");
    }

    public static Vector getStatVersionResult(StatCriteria4BoardVersion theStat) {
        // Board version statistics take the version column from the criteria's combobox choice.
        return getStatVersionResult(theStat, "BOARD");
    }

    private static Vector getStatVersionResult(StatCriteria theStat, String objectInd) {
        System.err.println("[EquipmentDAO:getStatVersionResult]Begin");
        String scopetype = theStat.getScopeType();
        // Without a scope type nothing is queried and null is returned.
        if (scopetype == null) {
            System.err.println("[EquipmentDAO:getStatVersionResult]scopetype is null!");
            return null;
        }

        String type = null;
        String versionType = null;
        String fld_version = null;
        if ("BOARD".equals(objectInd)) {
            type = escapeQuotes(((StatCriteria4BoardVersion) theStat).getBoardType());
            versionType = ((StatCriteria4BoardVersion) theStat).getVersionType();

            // The combobox choice selects the hardware, software or firmware version column. Any
            // other value returns null before any SQL is built.
            if ("inv_combobox_stat_hardwareversion".equals(versionType)) {
                fld_version = "HWVERSION";
            } else if ("inv_combobox_stat_softwareversion".equals(versionType)) {
                fld_version = "SWVERSION";
            } else if ("inv_combobox_stat_firmwareversion".equals(versionType)) {
                fld_version = "FWVERSION";
            } else {
                System.err.println(
                        "[EquipmentDAO:getStatVersionResult]improper type:versionType=" +
                        versionType);
                return null;
            }
        } else {
            type = escapeQuotes(((StatCriteria4ModuleVersion) theStat).getModuleType());
            // Modules always count hardware versions, and their type comes from the module
            // criteria.
            fld_version = "HWVERSION";
        }
        String sql = "";
        String meTable = UUtil.getDynamicTableName();
        meTable = UUtil4Server.getAuthMETableSQL(theStat.getCurrentUser(), meTable);
        if (scopetype.equals("inv_scopetype_whole")) {

            // Counts versions of a single equipment type across the whole network. The type is
            // quote-escaped and matched exactly.
            sql += "select 'whole_network' as scopeobject, eq." + fld_version + " as version, " +
                    " count(*) as thecount from " + meTable + " me, " + "INV_EQUIPMENT" + " eq" +
                    " where me.MOName = eq.medn and eq.objectInd = '" +
                    objectInd + "'" + " and eq.type='" + type + "'" +
                    " group by eq." + fld_version + " order by version";
        }

        // Region
        if (scopetype.equals("inv_scopetype_region")) {
            // Region scope uses the same site and region linkage as the install statistics,
            // grouped by version instead of type.
            sql += "select domain.regionid,domain.regionname as scopeobject,eq." + fld_version +
                    " as version," +
                    " count(*) as thecount from " + meTable + " me, " + "INV_EQUIPMENT" + " eq, view_domaininfo domain," +
                    " umapsymbol symbol where me.MOName = eq.medn and eq.type = '" + type + "'" +
                    " and eq.objectInd='" + objectInd + "' and me.dn = symbol.symbolid " +
                    " and domain.siteid = symbol.parentsymbolid" +
                    " group by eq." + fld_version + ",domain.regionid, domain.regionname order by version";
        }

        // Site
        if (scopetype.equals("inv_scopetype_site")) {
            sql += "select domain.siteid,domain.sitename as scopeobject,eq." + fld_version +
                    " as version," +
                    " count(*) as thecount from " + meTable + " me, " + "INV_EQUIPMENT" + " eq, view_domaininfo domain," +
                    " umapsymbol symbol where me.MOName = eq.medn and eq.type = '" + type + "'" +
                    " and eq.objectInd='" + objectInd + "' and me.dn = symbol.symbolid " +
                    " and domain.siteid = symbol.parentsymbolid" +
                    " group by eq." + fld_version + ",domain.siteid, domain.sitename order by version";
        }
        // Node
        if (scopetype.equals("inv_scopetype_node")) {
            sql += "select me.userlabel as scopeobject," + " eq." + fld_version +
                    " as version, count(*) as thecount from " + meTable + " me,  " + "INV_EQUIPMENT" + " eq " +
                    " where me.MOName = eq.medn and eq.type='" + type + "'" +
                    " and eq.objectInd='" + objectInd + "' " + " group by me.userlabel," +
                    " eq." + fld_version + " order by version";
        }

        // For group scope, sql is still empty when it is logged here, because the group branch
        // below builds its own query.
        UUtil.debugLog("[EquipmentDAO getStatVersionResult] SQL:" + sql);
        // Group
        if (scopetype.equals("inv_scopetype_group")) {
            int groupLayer = theStat.getGroupLayer();
            return getStatVersionResultByGroup(theStat.getCurrentUser(), groupLayer, objectInd, fld_version, type);
        }
        System.err.println("EquipmentDAO:getStatVersionResult for " + objectInd + ", sql=[" + sql +
                "]");

        ResultSet dbRs = null;
        try {
            dbRs = DBAccess.getInstance().executeQuery(sql);
            Hashtable theHt = new Hashtable();

            while (dbRs.next()) {
                String scopeobject = dbRs.getString("scopeobject");
                String version = dbRs.getString("version");
                // The key joins scope label and version; a null version becomes "null" in the key
                // while the entry stores the null itself. Entries with the same key are summed,
                // which merges same-named regions or sites.
                String objecyKey = scopeobject + "_|_" + version;
                int necount = dbRs.getInt("thecount");
                if ("BOARD".equals(objectInd)) {

                    StatResult4BoardVersion thResult = (StatResult4BoardVersion) theHt.get(objecyKey);
                    if (thResult == null) {
                        thResult = new StatResult4BoardVersion();
                        thResult.setScopeValue(scopeobject);
                        thResult.setVersion(version);
                        thResult.setTotalCount(necount);
                        theHt.put(objecyKey, thResult);
                    } else {
                        thResult.setTotalCount(necount + thResult.getTotalCount());
                    }
                } else {

                    StatResult4ModuleVersion thResult = (StatResult4ModuleVersion) theHt.get(objecyKey);
                    if (thResult == null) {
                        thResult = new StatResult4ModuleVersion();
                        thResult.setScopeValue(scopeobject);
                        thResult.setVersion(version);
                        thResult.setTotalCount(necount);
                        theHt.put(objecyKey, thResult);
                    } else {
                        thResult.setTotalCount(necount + thResult.getTotalCount());
                    }
                }
            }
            Enumeration en = theHt.elements();

            Vector theRet = new Vector();
            while (en != null && en.hasMoreElements()) {
                StatResult thResult = (StatResult) en.nextElement();
                // The same label localization as in the install statistics: whole network, region
                // without a name, and site ".".
                if (scopetype.equals("inv_scopetype_whole")) {
                    thResult.setScopeValue(MessageResourceAPI.getGeneralString("whole_network"));
                } else if (scopetype.equals("inv_scopetype_region") &&
                        thResult.getScopeValue() == null) {
                    thResult.setScopeValue(MessageResourceAPI.getGeneralString("not_in_region"));
                } else if (scopetype.equals("inv_scopetype_site") &&
                        ".".equals(thResult.getScopeValue())) {
                    thResult.setScopeValue(MessageResourceAPI.getGeneralString("not_in_site"));
                }
                if (thResult.getScopeValue() != null) {
                    thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(thResult.getScopeValue()));
                }
                theRet.addElement(thResult);
            }
            // Index 0 holds the number of distinct scope/version entries.
            theRet.add(0, new Integer(theHt.size()));
            try {
                dbRs.close();
            } catch (Exception e0) {
            }
            return theRet;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                dbRs.close();
            } catch (Exception e0) {
            }
        }
        return null;
    }

    /**
     * Buckets version counts of one type by layer group, the same way the install statistics by
     * group do. fld_version is one of the fixed column names chosen by the caller, and type is
     * already escaped.
     */
    private static Vector getStatVersionResultByGroup(String userName, int layer, String objectInd,
            String fld_version, String type) {
        String sql = "";
        Vector selGroupList = MapAPI4Inventory.getMapNamesByLayer(layer);
        String meTable = UUtil.getDynamicTableName();
        meTable = UUtil4Server.getAuthMETableSQL(userName, meTable);
        
        System.err.println("[EquipmentDAO:getStatInstallResultByGroup]getScopeType Group layer=[" +
                layer + "]");
        // Groups by version and by the submap directly holding each element; the layer mapping
        // follows in Java.
        sql += "select map.symbolid as groupid, map.label as grouplabel, " + " eq." +
                fld_version + " as version, count(*) as thecount " +
                " from umapsymbol symbol, usubmap map, " + meTable +
                " me,"+"INV_EQUIPMENT" + " eq where me.dn = symbol.symbolid " +
                " and symbol.parentsymbolid = map.symbolid and me.MOName=eq.medn" +
                " and eq.type='" + type + "'" +
                " and eq.objectInd='" + objectInd + "' group by eq." + fld_version +
                ", map.symbolid, map.label" + " order by version";

        UUtil.debugLog("[EquipmentDAO getStatVersionResultByGroup] SQL: " + sql);

        ResultSet dbRs = null;
        try {
            System.err.println("[EquipmentDAO:getStatInstallResultByGroup] sql=" + sql);
            dbRs = DBAccess.getInstance().executeQuery(sql);
            Hashtable theHt = new Hashtable();

            while (dbRs.next()) {
                String groupid = dbRs.getString("groupid");
                String grouplabel = dbRs.getString("grouplabel");
                String version = dbRs.getString("version");
                String objecyKey = null;
                // Rows whose submap falls under no selected layer group go to the OTHERS bucket
                // keyed by version alone.
                String belongedGroup = MapAPI4Inventory.inSelgroup(selGroupList, groupid);
                if (belongedGroup == null) {
                    objecyKey = "OTHERS_|_" + version;
                    grouplabel = null;

                } else {
                    UMapSymbol theUMapSymbol = MapAPI4Inventory.getMapAPI().getObject(
                            belongedGroup);
                    if (theUMapSymbol != null) {
                        grouplabel = theUMapSymbol.getLabel();
                    } else {
                        grouplabel = "Unknown";
                    }
                    // Several submaps under the same layer group share this key, so their version
                    // counts are summed.
                    objecyKey = grouplabel + "_|_" + version;
                }
                int count = dbRs.getInt("thecount");
                if ("BOARD".equals(objectInd)) {
                    StatResult4BoardVersion thResult = (StatResult4BoardVersion) theHt.get(objecyKey);
                    if (thResult == null) {
                        thResult = new StatResult4BoardVersion();
                        thResult.setScopeValue(grouplabel);
                        thResult.setVersion(version);
                        thResult.setTotalCount(count);
                        theHt.put(objecyKey, thResult);
                    } else {
                        thResult.setTotalCount(count + thResult.getTotalCount());
                    }
                } else {
                    StatResult4ModuleVersion thResult = (StatResult4ModuleVersion) theHt.get(objecyKey);
                    if (thResult == null) {
                        thResult = new StatResult4ModuleVersion();
                        thResult.setScopeValue(grouplabel);
                        thResult.setVersion(version);
                        thResult.setTotalCount(count);
                        theHt.put(objecyKey, thResult);
                    } else {
                        thResult.setTotalCount(count + thResult.getTotalCount());
                    }
                }
            }
            Enumeration en = theHt.elements();

            Vector theRet = new Vector();
            StatResult thResult = null;
            while (en != null && en.hasMoreElements()) {
                if ("BOARD".equals(objectInd)) {
                    thResult = (StatResult4BoardVersion) en.nextElement();
                } else {
                    thResult = (StatResult4ModuleVersion) en.nextElement();
                }
                // A null scope value marks the OTHERS bucket and is shown as the localized
                // in_others text.
                if (thResult.getScopeValue() == null) {
                    thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(MessageResourceAPI.getGeneralString("in_others")));
                } else {
                    thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(thResult.getScopeValue()));
                }
                theRet.addElement(thResult);
            }
            // Index 0 holds the number of distinct group/version entries.
            theRet.add(0, new Integer(theHt.size()));
            try {
                dbRs.close();
            } catch (Exception e0) {
            }

            return theRet;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                dbRs.close();
            } catch (Exception e0) {
            }
        }
        return null;
    }

    // doubles single quotes so that the value can be placed inside a quoted SQL literal
    private static String escapeQuotes(String value) {
        // Example: it's becomes it''s. Null stays null, so callers can keep treating null as
        // "criterion not given".
        return value == null ? null : value.replace("'", "''");
    }
}
