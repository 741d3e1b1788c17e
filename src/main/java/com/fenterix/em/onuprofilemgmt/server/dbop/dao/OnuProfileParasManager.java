/*
 * Stores and reads key/value parameter rows of onu_profile_paras, each tied to a profile_data_id.
 * add inserts one row, search builds a filtered and optionally sorted select from parallel name,
 * operator and value arrays, and getFromResultSet turns each row into an OnuProfileParas.
 * getParasByProfileDataId and the single-condition overloads are thin wrappers over search and
 * getCount. One eagerly created instance is shared through getInstance.
 */
package com.fenterix.em.onuprofilemgmt.server.dbop.dao;

import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;

import java.sql.ResultSet;
import java.util.Vector;

public class OnuProfileParasManager {
    private static OnuProfileParasManager _instance = new OnuProfileParasManager();

    public static OnuProfileParasManager getInstance() {
        return _instance;
    }

    private OnuProfileParasManager() {
    }

    /**
     * Returns the row count from DBManager; the object's key is written to the parakey column and
     * its value to value.
     */
    public int add(OnuProfileParas obj) {
        String sql =
            "Insert Into onu_profile_paras (profile_data_id,parakey,value) Values(?,?,?)";
        Object[] values = new Object[3];
        values[0] = new Integer(obj.getProfile_data_id());
        values[1] = obj.getKey();
        values[2] = obj.getValue();
        return DBManager.executeUpdate(sql, values);
    }

    /**
    * andOr 0 And,1 Or
    * sortType 0 Asc,1 Desc
    */
    public Vector<OnuProfileParas> search(String[] names, Object[] values,
                                          String[] op, String sortBy,
                                          int sortType, int andOr) {
        // Column names and operators go into the SQL text and values are bound as parameters. Null
        // names or values, or arrays of different lengths, give null rather than an empty vector,
        // and a null op means "=" for each column.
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
            "Select onu_profile_paras.* From onu_profile_paras ";
        // Conditions are joined with and when andOr is 0 and with or otherwise; an empty names
        // array means no where clause.
        for (int i = 0; i < names.length; i++) {
            if (i == 0) {
                sql += " where ";
            }
            sql += names[i] + " " + op[i] + " ? ";
            if (i != (names.length - 1)) {
                sql += (andOr == 0) ? " and " : " or ";
            }
        }
        // Any sortType other than 0 sorts descending; a null sortBy leaves the order to the
        // database.
        if (sortBy != null) {
            sql +=
                    "Order By " + sortBy + " " + ((sortType == 0) ? "asc" : " Desc ");
        }
        ResultSet crs = DBManager.executeQuery(sql, values);
        Vector<OnuProfileParas> r = new Vector(5, 10);
        int i = 0;
        // A failed read prints the error and returns the rows collected up to that point.
        try {
            while (crs.next()) {
                r.add(this.getFromResultSet(crs, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

    public OnuProfileParas getFromResultSet(ResultSet rs, OnuProfileParas r) throws Exception {
        if (r == null) {
            r = new OnuProfileParas();
        }
        r.setProfile_data_id(rs.getInt("profile_data_id"));
        r.setKey(rs.getString("parakey"));
        r.setValue(rs.getString("value"));
        return r;
    }

    /**
     * andOr 0 And,1 Or
     */
    public int getCount(Object[] names, Object[] values, String[] op,
                        int andOr) {
        // Uses the same clause building as search over count(*), returning 0 for bad input or a
        // failed read.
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
        String sql = "select count(*) from onu_profile_paras  ";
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

    public OnuProfileParas getByKey() {
        return null;
    }

    public int getCount(String name, Object value) {
        return this.getCount(new Object[] { name }, new Object[] { value },
                             new String[] { "=" }, 0);
    }

    public Vector<OnuProfileParas> search(String name, Object value,
                                          String sortBy, int sortType) {
        return this.search(new String[] { name }, new Object[] { value },
                           new String[] { "=" }, sortBy, sortType, 0);
    }

    /**
     * Returns every parameter row of one profile data id in database order; an empty vector means
     * there are none.
     */
    public Vector<OnuProfileParas> getParasByProfileDataId(int profile_data_id) {
        return this.search(new String[] { "profile_data_id" },
                           new Object[] { Integer.valueOf(profile_data_id) },
                           new String[] { "=" }, null, 0, 0);
    }
}
