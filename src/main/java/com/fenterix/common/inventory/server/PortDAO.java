/*
 * Runs filtered, paged port queries and per-scope port install counts against INV_PORT joined to
 * the NE table and the map symbol tables. getFilterResult builds a FROM/WHERE pair and a parallel
 * list of positional parameters, filled by condition as each clause is added. It runs a count
 * query and then the ordered, optionally row-limited query, each built by prepare with that same
 * parameter list, and turns rows into Port objects through the field config of "inv_type_port".
 * getStatInstallResult picks one grouped SQL per scope type, runs it without parameters and merges
 * rows into StatResult4PortInstall objects keyed by scope label and type. Both put an Integer
 * count at index 0 of the returned Vector, or return null when a query fails.
 */
package com.fenterix.common.inventory.server;

import com.fenterix.common.inventory.model.FilterCriteria4Port;
import com.fenterix.common.inventory.model.Port;
import com.fenterix.common.inventory.model.Scope;
import com.fenterix.common.inventory.model.StatCriteria4PortInstall;
import com.fenterix.common.inventory.model.StatResult4PortInstall;
import com.fenterix.common.inventory.model.UUtil;
import com.fenterix.common.inventory.model.conf.FieldConfig;
import com.fenterix.common.inventory.model.conf.MOConfig;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.util.MessageResourceAPI;
import com.fenterix.util.EncodingTransformer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Port Data Access Object: the ports of INV_PORT as EquipmentDAO gives the boards, each with its
 * NE (medn = the ME's MOName) and the group that holds the NE's symbol.
 */
public class PortDAO {

    /**
     * Filter query for ports.
     *
     * @return the total count followed by the Port(s) of the criteria's row range, or null on error
     */
    public static Vector getFilterResult(FilterCriteria4Port theFilter) {
        // The class name keys the property-key-to-column table used below to resolve the requested
        // sort field.
        String classname = UUtil4Server.getClassNameFromFilterCriteria(theFilter);
        String meTable = UUtil4Server.getAuthMETableSQL(theFilter.getCurrentUser(), UUtil.getDynamicTableName());
        // Joining the NE on medn=MOName, its symbol on dn=symbolID and the symbol's parent submap
        // means a port appears only when its NE has a symbol inside a submap.
        String fromSQL = "from INV_PORT p," + meTable + " me,UMapSymbol usm,USubMap sm ";
        String whereSQL = "where p.medn=me.MOName and me.dn=usm.symbolID and usm.parentSymbolID=sm.symbolID";
        // Placeholders and entries of params must stay in the same order, because the count query
        // and the page query both bind this one list against the same whereSQL.
        Vector params = new Vector();

        // Criteria type 0 skips every attribute and scope condition; the simple text match below
        // still applies.
        if (theFilter.getCriteriaType() != 0) {
            // condition adds no clause and no parameter for a null value, so an unset attribute
            // does not filter.
            whereSQL += condition("p.TYPE", theFilter.getPortType(), params);
            whereSQL += condition("p.APPTYPE", theFilter.getApplicationType(), params);
            whereSQL += condition("p.ADMINSTATE", theFilter.getPortAdminStatus(), params);
            whereSQL += condition("p.BANDWIDTH", theFilter.getBandwidth(), params);
            whereSQL += condition("p.MEDIATYPE", theFilter.getMediaType(), params);
            Scope thescope = theFilter.getScope();
            String val = thescope == null ? null : thescope.getValue();
            // A group scope other than the root view keeps ports whose NE symbol sits in one of
            // the submaps getAllSubMapNames returns, with one placeholder per name; for example,
            // names A and B give "in (?,?)" and two parameters.
            if (val != null && "inv_scopetype_group".equals(thescope.getType()) && !val.equals("Root_Topo_View.netmap")) {
                Vector ve = MapAPI4Inventory.getAllSubMapNames(val);
                whereSQL += " and usm.parentSymbolID in (";
                for (int i = 0; ve != null && i < ve.size(); i++) {
                    whereSQL += (i == 0 ? "?" : ",?");
                    params.add(String.valueOf(ve.elementAt(i)));
                }
                whereSQL += ")";
            }
            // A node scope compares its value with the port's medn, that is, the NE's MOName.
            if (val != null && "inv_scopetype_node".equals(thescope.getType())) {
                whereSQL += condition("p.medn", val, params);
            }
        }
        String simpleTxt = theFilter.getSimpleText();
        // The text is matched as a substring of the NE's IP address or label; both placeholders
        // get the same pattern, so "10.1" becomes "%10.1%" twice.
        if (simpleTxt != null) {
            whereSQL += " and (me.ipaddress like ? or me.userLabel like ?)";
            params.add("%" + simpleTxt + "%");
            params.add("%" + simpleTxt + "%");
        }

        String orderMode = theFilter.isAscend() ? "asc" : "desc";
        String orderByField = null;
        // The sort key is upper-cased and looked up among the configured columns; an unknown key
        // or a missing table leaves orderByField null, so the default order by group, NE label,
        // board index and port index is used.
        if (theFilter.getOrderby() != null) {
            Hashtable ht = InventoryConfReader.getInstance().getTotalPropkeysToColumnNames(classname);
            orderByField = ht == null ? null : (String) ht.get(theFilter.getOrderby().toUpperCase());
        }
        // The aliases exdn, groupid, grouplabel and melabel give the joined values column names
        // that the field config can read, and the default order uses groupid and melabel.
        String sql = "select p.*,p.dn as exdn,usm.parentSymbolID as groupid,sm.label as grouplabel,me.ipaddress,me.userLabel as melabel "
                + fromSQL + whereSQL + " order by "
                + (orderByField == null ? "groupid " + orderMode + ",melabel " + orderMode + ",p.BOARDIDX " + orderMode + ",p.IDX" : "p." + orderByField)
                + " " + orderMode;
        int fromIdx = theFilter.getFromIndex();
        int toIdx = theFilter.getToIndex();
        // The row range is 1-based and inclusive: fromIdx 11 and toIdx 20 keep rownum 11 to 20 on
        // Oracle, and otherwise append "limit 10 offset 10".
        if (fromIdx != -1 && toIdx != -1) {
            if (UUtil.isOracle()) {
                sql = "select * from (select rownum theRowNum, tmp.* from (" + sql + ") tmp) where theRowNum<="
                        + toIdx + " and theRowNum >=" + fromIdx;
            } else {
                sql += " limit " + (toIdx - fromIdx + 1) + " offset " + (fromIdx - 1);
            }
        }

        // The port MOConfig lists the columns copied into each Port; without it every Port carries
        // only its model name.
        MOConfig moConf = (MOConfig) InventoryConfReader.getInstance().getAllProp().get("inv_type_port");
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = DBAccess.getInstance().getConnection(true);
            // The count uses the same FROM and WHERE without order or paging, so it is the total
            // number of matches, not the page size.
            ps = prepare(conn, "select count(*) " + fromSQL + whereSQL, params);
            ResultSet rs = ps.executeQuery();
            // A count query with no row gives 0.
            int iNum = rs.next() ? rs.getInt(1) : 0;
            ps.close();
            Vector theRet = new Vector();
            ps = prepare(conn, sql, params);
            rs = ps.executeQuery();
            while (rs.next()) {
                Port theone = new Port();
                theone.setModelName("inv_type_port");
                for (int i = 0; moConf != null && i < moConf.vecField.size(); i++) {
                    FieldConfig fdConf = (FieldConfig) moConf.vecField.get(i);
                    // Columns are read by their configured names, and null values are left out of
                    // the property table, so an absent key stands for a null column.
                    String value = rs.getString(fdConf.getName());
                    if (value != null) {
                        theone.getTotalProp().put(fdConf.getPropkey(), value);
                    }
                }
                theRet.addElement(theone);
            }
            // The count is inserted after the loop, so the page's ports sit at indexes 1 and up.
            theRet.add(0, new Integer(iNum));
            return theRet;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            UUtil4Server.close(ps);
            UUtil4Server.close(conn);
        }
        return null;
    }

    /**
     * The clause and its value are added in one call, which keeps each placeholder aligned with
     * its parameter.
     */
    private static String condition(String column, String value, Vector params) {
        if (value == null) {
            return "";
        }
        params.add(value);
        return " and " + column + "=?";
    }

    /**
     * Logs the SQL with its parameters, then binds each parameter as a string at 1-based position
     * i+1.
     */
    private static PreparedStatement prepare(Connection conn, String sql, Vector params) throws Exception {
        UUtil.debugLog("[PortDAO] SQL: " + sql + " " + params);
        PreparedStatement ps = conn.prepareStatement(sql);
        for (int i = 0; i < params.size(); i++) {
            ps.setString(i + 1, (String) params.elementAt(i));
        }
        return ps;
    }

    /**
     * Install statistics of ports: the count per scope (whole network, region, site, node or the
     * groups of a layer, as for boards) and interface type.
     *
     * @return the number of results followed by the StatResult4PortInstall(s), or null on error
     */
    public static Vector getStatInstallResult(StatCriteria4PortInstall theStat) {
        String scopetype = theStat.getScopeType();
        // A null scope type, or any type not matched below, returns null before a connection is
        // opened.
        if (scopetype == null) {
            return null;
        }
        String meTable = UUtil4Server.getAuthMETableSQL(theStat.getCurrentUser(), UUtil.getDynamicTableName());
        String sql = null;
        if (scopetype.equals("inv_scopetype_whole")) {
            // The whole-network query gives one row per port type.
            sql = "select 'whole_network' as scopeobject, p.type as type, count(*) as thecount from " + meTable
                    + " me, INV_PORT p where me.MOName = p.medn group by p.type";
        } else if (scopetype.equals("inv_scopetype_region") || scopetype.equals("inv_scopetype_site")) {
            // Region and site share one query shape that differs only in the domain column prefix;
            // an NE belongs to the domain row whose siteid is its symbol's parent.
            String scope = scopetype.equals("inv_scopetype_region") ? "region" : "site";
            sql = "select domain." + scope + "id, domain." + scope + "name as scopeobject, p.type as type, count(*) as thecount from "
                    + meTable + " me, INV_PORT p, view_domaininfo domain, umapsymbol symbol where me.MOName = p.medn"
                    + " and me.dn = symbol.symbolid and domain.siteid = symbol.parentsymbolid"
                    + " group by p.type, domain." + scope + "id, domain." + scope + "name";
        } else if (scopetype.equals("inv_scopetype_node")) {
            // Grouping by userlabel merges the NEs that share a label into one row per label and
            // type.
            sql = "select me.userlabel as scopeobject, p.type as type, count(*) as thecount from " + meTable
                    + " me, INV_PORT p where me.MOName = p.medn group by me.userlabel, p.type";
        } else if (scopetype.equals("inv_scopetype_group")) {
            // Rows come per direct parent submap; the loop below regroups them under the groups of
            // the chosen layer.
            sql = "select map.symbolid as groupid, map.label as scopeobject, p.type as type, count(*) as thecount"
                    + " from umapsymbol symbol, usubmap map, " + meTable + " me, INV_PORT p where me.dn = symbol.symbolid"
                    + " and symbol.parentsymbolid = map.symbolid and me.MOName = p.medn group by p.type, map.symbolid, map.label";
        } else {
            return null;
        }
        // Only the group scope needs the map names of the chosen layer; null here selects the
        // other relabeling branches.
        Vector selGroupList = scopetype.equals("inv_scopetype_group")
                ? MapAPI4Inventory.getMapNamesByLayer(theStat.getGroupLayer()) : null;

        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = DBAccess.getInstance().getConnection(true);
            ps = prepare(conn, sql, new Vector());
            ResultSet rs = ps.executeQuery();
            Hashtable theHt = new Hashtable();
            while (rs.next()) {
                String scopeobject = rs.getString("scopeobject");
                if (selGroupList != null) {
                    // each group counts under the group of the chosen layer above it, else under OTHERS
                    String belongedGroup = MapAPI4Inventory.inSelgroup(selGroupList, rs.getString("groupid"));
                    // The group's label comes from its map symbol, and "Unknown" is used when the
                    // symbol cannot be found.
                    UMapSymbol theUMapSymbol = belongedGroup == null ? null : MapAPI4Inventory.getMapAPI().getObject(belongedGroup);
                    scopeobject = belongedGroup == null ? MessageResourceAPI.getGeneralString("in_others")
                            : theUMapSymbol == null ? "Unknown" : theUMapSymbol.getLabel();
                } else if (scopetype.equals("inv_scopetype_whole")) {
                    scopeobject = MessageResourceAPI.getGeneralString("whole_network");
                } else if (scopetype.equals("inv_scopetype_region") && scopeobject == null) {
                    // A missing region name and a site name of "." are each shown under a
                    // localized "not in" label.
                    scopeobject = MessageResourceAPI.getGeneralString("not_in_region");
                } else if (scopetype.equals("inv_scopetype_site") && ".".equals(scopeobject)) {
                    scopeobject = MessageResourceAPI.getGeneralString("not_in_site");
                }
                String type = rs.getString("type");
                // Rows that now share a label and a type merge into one result with summed counts;
                // for example, two submaps under layer group G with 3 and 4 ports of type X give G
                // with 7.
                String objecyKey = scopeobject + "_|_" + type;
                StatResult4PortInstall thResult = (StatResult4PortInstall) theHt.get(objecyKey);
                if (thResult == null) {
                    thResult = new StatResult4PortInstall();
                    // The label is converted for Swing display; a null label stays null.
                    thResult.setScopeValue(scopeobject == null ? null : EncodingTransformer.ConvertString4SwingDisplay(scopeobject));
                    thResult.setInterfaceType(type);
                    theHt.put(objecyKey, thResult);
                }
                thResult.setTotalCount(thResult.getTotalCount() + rs.getInt("thecount"));
            }
            Vector theRet = new Vector();
            // Hashtable enumeration has no defined order, so results come back unsorted.
            for (Enumeration en = theHt.elements(); en.hasMoreElements();) {
                theRet.addElement(en.nextElement());
            }
            // Index 0 holds the number of distinct scope and type results, followed by the
            // results.
            theRet.add(0, new Integer(theHt.size()));
            return theRet;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            UUtil4Server.close(ps);
            UUtil4Server.close(conn);
        }
        return null;
    }
}
