/*
 * Saves, loads, updates and deletes named queries kept per user in Onu_profile_query. add draws a
 * new queryid from OnuProfileSeqManager before inserting, and getByKey, update and del then
 * address rows by that id. search and getCount build select statements from parallel name,
 * operator and value arrays, and getFromResultSet maps each row to an OnuProfileQuery. One eagerly
 * created instance is shared through getInstance.
 */
package com.fenterix.em.onuprofilemgmt.server.dbop.dao;

import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

public class OnuProfileQueryManager {
    private static OnuProfileQueryManager _instance = new OnuProfileQueryManager();

    public static OnuProfileQueryManager getInstance() {
        return _instance;
    }

    private OnuProfileQueryManager() {
    }

    /**
     * The id comes from the "OnuProfileQuery" sequence and is returned instead of the update
     * count, so callers get the key of the new row; any queryid already held by obj is not used.
     */
    public int add(OnuProfileQuery obj) {
        String sql =
            "Insert Into Onu_profile_query (queryid,username,queryname,querycontent) Values(?,?,?,?)";
        Object[] values = new Object[4];
        int id = OnuProfileSeqManager.getInstance().getNextVal("OnuProfileQuery");
        values[0] = id;
        values[1] = obj.getUsername();
        values[2] = obj.getQueryname();
        values[3] = obj.getQuerycontent();
        DBManager.executeUpdate(sql, values);
        return id;
    }

    /**
    * andOr 0 And,1 Or
    * sortType 0 Asc,1 Desc
    */
    public Vector<OnuProfileQuery> search(String[] names, Object[] values,
                                          String[] op, String sortBy,
                                          int sortType, int andOr) {
        // Returns null for null names or values or for arrays of different lengths, and a null op
        // means "=" for every column. Column names and operators are pasted into the SQL while
        // values are bound as parameters.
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
            "Select Onu_profile_query.* From Onu_profile_query ";
        for (int i = 0; i < names.length; i++) {
            if (i == 0) {
                sql += " where ";
            }
            sql += names[i] + " " + op[i] + " ? ";
            if (i != (names.length - 1)) {
                sql += (andOr == 0) ? " and " : " or ";
            }
        }
        // The order clause is appended on every call, so sortBy must name a column here; sortType
        // 0 gives ascending and any other value descending.
        sql += "Order By " + sortBy + " " + ((sortType == 0) ? "asc" : " Desc ");
        ResultSet crs = DBManager.executeQuery(sql, values);
        Vector<OnuProfileQuery> r = new Vector(5, 10);
        int i = 0;
        // A failed read prints the error and returns the rows gathered so far.
        try {
            while (crs.next()) {
                r.add(this.getFromResultSet(crs, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

    public OnuProfileQuery getFromResultSet(ResultSet rs, OnuProfileQuery r) throws Exception {
        if (r == null) {
            r = new OnuProfileQuery();
        }
        r.setQueryid(rs.getInt("queryid"));
        r.setUsername(rs.getString("username"));
        r.setQueryname(rs.getString("queryname"));
        r.setQuerycontent(rs.getString("querycontent"));
        return r;
    }

    /**
     * andOr 0 And,1 Or
     */
    public int getCount(Object[] names, Object[] values, String[] op,
                        int andOr) {
        // Builds the same where clause as search over count(*) but with no ordering, returning 0
        // for bad input or a failed read; if several rows are read, the last row's first column
        // wins.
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
        String sql = "select count(*) from Onu_profile_query  ";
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
            while (crs.next()) {
                r[0] = crs.getInt(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r[0];
    }

    /**
     * Looks up by the numeric id, sorted by queryid, and returns the first match or null.
     */
    public OnuProfileQuery getByKey(int queryid) {
        Vector<OnuProfileQuery> o =
            this.search(new String[] { "queryid" },
                        new Object[] { new Integer(queryid) },
                        new String[] { "=" }, "queryid", 0, 0);
        if (o != null && o.size() > 0) {
            return o.get(0);
        } else {
            return null;
        }
    }

    public int getCount(String name, Object value, int perNum) {


        return this.getCount(new Object[] { name }, new Object[] { value },
                             new String[] { "=" }, 0);
    }

    /**
     * Runs a single equality condition through the full search, joined with and.
     */
    public Vector<OnuProfileQuery> search(String name, Object value,
                                          String sortBy, int sortType,
                                          int PageNum,
                                          int perNum) {

        return this.search(new String[] { name }, new Object[] { value },
                           new String[] { "=" }, sortBy, sortType, 0);
    }

    /**
     * Rewrites username, queryname and querycontent of the row whose queryid matches; returns 0
     * for a null obj, otherwise the row count from DBManager.
     */
    public int update(OnuProfileQuery obj) {
        int r = 0;
        if (obj != null) {
            String sql =
                "Update Onu_profile_query Set username=? ,queryname=? ,querycontent=? " +
                " where queryid=? ";
            Object[] o = new Object[4];
            o[0] = obj.getUsername();
            o[1] = obj.getQueryname();
            o[2] = obj.getQuerycontent();
            o[3] = new Integer(obj.getQueryid());
            r = DBManager.executeUpdate(sql, o);
        }
        return r;
    }

    /**
     * Deletes one row per queryid in o over a single connection and statement and commits once at
     * the end. On failure a rollback is attempted and the number deleted before the error is
     * returned; null or empty input returns 0 without touching the database.
     */
    public int del(Object[] o) {
        if (o == null || o.length < 1) {
            return 0;
        }
        int r = 0;
        String sql = "delete from Onu_profile_query where queryid=?";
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
            // Releases the connection and statement whether the loop succeeded or failed.
            DBManager.cleanup(conn, ps, null);
        }
        return r;
    }
}
