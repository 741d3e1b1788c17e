/*
 * Maintains a table that maps each OLT name to a symbol path string built from the map symbol
 * tables. getFullPathFrmDB reads the OLT's own symbol and direct parent from umapsymbol, then
 * walks usubmap upward one parent at a time and joins the chain root-first with "->". The two
 * refreshSymbolPathTable methods pass those paths to addOrUpdate, which checks for an existing row
 * through search and then calls add or update. All SQL goes through DBManager, and one eagerly
 * created instance is shared through getInstance.
 */
package com.fenterix.em.onuprofilemgmt.server.dbop.dao;

import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileOltSymbolPath;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class OnuProfileOltSymbolPathManager {
    private static OnuProfileOltSymbolPathManager _instance = new OnuProfileOltSymbolPathManager();

    public static OnuProfileOltSymbolPathManager getInstance() {
        return _instance;
    }

    private OnuProfileOltSymbolPathManager() {
    }

    /**
     * Moves the cursor to the first row and reads its parent symbol id; returns null when there is
     * no row or the read throws, so callers treat null as "no parent".
     */
    private String getParentSymbolId(ResultSet r) {
        try {
            if (r.next()) {
                return r.getString("parentsymbolid");
            } else {
                return null;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads from the row the cursor is already on, so it has to be called after getParentSymbolId
     * has moved onto a row.
     */
    private String getSymbolId(ResultSet r) {
        try {
            return r.getString("symbolid");
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rebuilds paths for each distinct OLT name in onu_profile_bindlogicalport; an OLT with no
     * path is skipped rather than stored.
     */
    public void refreshSymbolPathTable() {
        String getAllOltSql = "Select distinct oltname from onu_profile_bindlogicalport";
        ResultSet crs = DBManager.executeQuery(getAllOltSql);
        // One object is refilled for each row and handed to addOrUpdate before the next row
        // overwrites its fields.
        OnuProfileOltSymbolPath obj = new OnuProfileOltSymbolPath();
        try {
            while (crs.next()) {
                obj.setOltname(crs.getString("oltname"));
                obj.setSymbolpath(getFullPathFrmDB(obj.getOltname()));
                if (obj.getSymbolpath() != null) {
                    addOrUpdate(obj);
                }
            }
        } catch (Exception e) {
            // An error on any row ends the loop; rows already written stay in place.
            e.printStackTrace();
        }
    }

    /**
     * Same as the bulk refresh but for one OLT: nothing is written when no path can be built.
     */
    public void refreshSymbolPathTable(String olt_name) {
        String full_path = getFullPathFrmDB(olt_name);
        if (full_path == null) {
            return;
        }
        OnuProfileOltSymbolPath obj = new OnuProfileOltSymbolPath();
        obj.setOltname(olt_name);
        obj.setSymbolpath(full_path);
        addOrUpdate(obj);
    }

    /**
     * Example: if the OLT's symbol is S with direct parent A, and usubmap maps A to B and gives B
     * a blank or missing parent, vPath holds [A, B] and the result is "B->A->S". Returns null when
     * the OLT has no umapsymbol row.
     */
    public String getFullPathFrmDB(String oltname) {
        Vector<String> vPath = new Vector<String>();
        // 1. Get the Direct parent symbolid
        String getDirectParentSql =
            "Select symbolid,parentsymbolid from umapsymbol where objid=?";
        Object[] values = new Object[1];
        values[0] = oltname;
        ResultSet crs = DBManager.executeQuery(getDirectParentSql, values);
        // Order matters: this call moves the cursor onto the row that getSymbolId reads next.
        String directParent = this.getParentSymbolId(crs);
        String oltSymbolId = this.getSymbolId(crs);
        DBManager.cleanup(null, null, crs);
        if (directParent == null) {
            return null;
        }
        vPath.add(directParent);
        // 2. start to get all parents
        String getParentSql =
            "Select parentsymbolid from usubmap where symbolid=?";
        // Each pass looks up the parent of the id found in the previous pass; a null or blank
        // parentsymbolid ends the walk and marks the top of the path.
        while (true) {
            values[0] = directParent;
            crs = DBManager.executeQuery(getParentSql, values);
            directParent = this.getParentSymbolId(crs);
            if (directParent == null || ("".equals(directParent.trim()))) {
                break;
            }
            vPath.add(directParent);
            DBManager.cleanup(null, null, crs);
        }
        // Closes the result set of the pass that broke out of the loop, since the break skips the
        // close inside it.
        DBManager.cleanup(null, null, crs);
        StringBuilder sb = new StringBuilder();
        // vPath was filled from the nearest parent to the farthest, so it is read backwards to put
        // the top-level symbol first, with the OLT's own symbol id appended last.
        for (int i = vPath.size() - 1; i >= 0; i--) {
            sb.append(vPath.get(i));
            sb.append("->");
        }
        return sb.append(oltSymbolId).toString();
    }

    public int add(OnuProfileOltSymbolPath obj) {
        String sql =
            "Insert Into onu_profile_oltsymbolpath (oltname,symbolpath) Values(?,?)";
        Object[] values = new Object[2];
        values[0] = obj.getOltname();
        values[1] = obj.getSymbolpath();
        return DBManager.executeUpdate(sql, values);
    }

    /**
     * Looks up the OLT name first and returns the row count from the insert when no row exists,
     * otherwise from the update keyed on oltname.
     */
    public int addOrUpdate(OnuProfileOltSymbolPath obj) {
        Vector<OnuProfileOltSymbolPath> r =
            this.search(new String[] { "oltname" },
                        new String[] { obj.getOltname() },
                        new String[] { "=" }, null, 0, 0);
        if (r.size() == 0) {
            return this.add(obj);
        } else {
            return this.update(obj);
        }
    }

    /**
    * andOr 0 And,1 Or
    * sortType 0 Asc,1 Desc
    */
    public Vector<OnuProfileOltSymbolPath> search(String[] names,
                                                  Object[] values,
                                                  String[] op, String sortBy,
                                                  int sortType, int andOr) {
        // Column names and operators are pasted into the SQL text while values are bound as ?
        // parameters, so names and op must hold column names and SQL operators. Returns null when
        // names or values is null or the three arrays differ in length; a null op means "=" for
        // every column.
        if (names == null || values == null) {
            return null;
        }
        if (op == null) {
            op = new String[names.length];
            for (int i = 0; i < op.length; i++) {
                op[i] = "=";
            }
        }
        if (names.length != values.length || names.length != op.length) {
            System.out.println("error:names.length=" + names.length +
                               "!=values.length" + values.length);
            return null;
        }
        String sql =
            "Select onu_profile_oltsymbolpath.* From onu_profile_oltsymbolpath";
        // Example: names {"oltname","symbolpath"}, op null and andOr 1 give "... where oltname = ?
        // or symbolpath = ?". An empty names array adds no where clause and selects every row.
        for (int i = 0; i < names.length; i++) {
            if (i == 0) {
                sql += " where ";
            }
            sql += names[i] + " " + op[i] + " ? ";
            if (i != (names.length - 1)) {
                sql += (andOr == 0) ? " and " : " or ";
            }
        }
        // Any sortType other than 0 sorts descending; a null sortBy adds no order clause.
        if (sortBy != null) {
            sql +=
                    "Order By " + sortBy + " " + ((sortType == 0) ? "asc" : " Desc ");
        }
        ResultSet crs = DBManager.executeQuery(sql, values);
        Vector<OnuProfileOltSymbolPath> r = new Vector(5, 10);
        // A read error is printed and the rows gathered so far are returned; with no matches the
        // result is an empty vector, not null.
        try {
            while (crs.next()) {
                r.add(this.getFromResultSet(crs, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

    /**
     * Fills r when one is passed, otherwise a new object, from the current row's oltname and
     * symbolpath columns.
     */
    public OnuProfileOltSymbolPath getFromResultSet(ResultSet rs,
                                                     OnuProfileOltSymbolPath r) throws Exception {
        if (r == null) {
            r = new OnuProfileOltSymbolPath();
        }
        r.setOltname(rs.getString("oltname"));
        r.setSymbolpath(rs.getString("symbolpath"));
        return r;
    }

    /**
     * andOr 0 And,1 Or
     */
    public int getCount(Object[] names, Object[] values, String[] op,
                        int andOr) {
        // Builds the same where clause as search over select count(*), and returns 0 for null
        // arrays, mismatched lengths or a failed read.
        if (names == null || values == null) {
            return 0;
        }
        if (op == null) {
            op = new String[names.length];
            for (int i = 0; i < op.length; i++) {
                op[i] = "=";
            }
        }
        if (names.length != values.length || names.length != op.length) {
            System.out.println("error:names.length=" + names.length +
                               "!=values.length" + values.length);
            return 0;
        }
        String sql =
            "select count(*) from onu_profile_oltsymbolpath  ";
        for (int i = 0; i < names.length; i++) {
            if (i == 0) {
                sql += " where ";
            }
            sql += names[i] + " " + op[i] + " ? ";
            if (i != (names.length - 1)) {
                sql += (andOr == 0) ? " and " : " or ";
            }
        }
        ResultSet crs = DBManager.executeQuery(sql, values);
        int[] r = { 0, 0 };
        try {
            // The loop keeps the first column of the last row read; count(*) yields one row, so
            // that value is the count.
            while (crs.next()) {
                r[0] = crs.getInt(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r[0];
    }

    /**
     * Sorting by oltname only fixes the order; the first match is returned, or null when there is
     * none.
     */
    public OnuProfileOltSymbolPath getByKey(String oltname) {
        Vector<OnuProfileOltSymbolPath> o =
            this.search(new String[] { "oltname" }, new Object[] { oltname },
                        new String[] { "=" }, "oltname", 0, 0);
        if (o != null && o.size() > 0) {
            return o.get(0);
        } else {
            return null;
        }
    }

    public int getCount(String name, Object value) {
        return this.getCount(new Object[] { name }, new Object[] { value },
                             new String[] { "=" }, 0);
    }

    public Vector<OnuProfileOltSymbolPath> search(String name, Object value,
                                                  String sortBy, int sortType) {
        return this.search(new String[] { name }, new Object[] { value },
                           new String[] { "=" }, sortBy, sortType, 0);
    }

    public int update(OnuProfileOltSymbolPath obj) {
        int r = 0;
        if (obj != null) {
            String sql =
                "Update Onu_profile_oltsymbolpath Set symbolpath=? " +
                " where oltname=? ";
            Object[] o = new Object[2];
            o[0] = obj.getSymbolpath();
            o[1] = obj.getOltname();
            r = DBManager.executeUpdate(sql, o);
        }
        return r;
    }

    /**
     * Deletes one row per oltname in o over one connection and statement, then commits once; the
     * return is the total number of rows deleted. On failure a rollback is attempted and the count
     * reached before the error is returned.
     */
    public int del(Object[] o) {
        if (o == null || o.length < 1) {
            return 0;
        }
        int r = 0;
        String sql = "delete from onu_profile_oltsymbolpath where oltname=?";
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = DBManager.getConnection();
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < o.length; i++) {
                ps.setObject(1, o[i]);
                r += ps.executeUpdate();
            }
            conn.commit();
        } catch (Exception ex) {
            try {
                conn.rollback();
            } catch (Exception e) {
            }
            ex.printStackTrace();
        } finally {
            // Releases the connection and statement on both the success and the failure path.
            DBManager.cleanup(conn, ps, null);
        }
        return r;
    }
}
