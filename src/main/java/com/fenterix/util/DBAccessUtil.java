/*
 * Static helpers over the shared DBAccess singleton and DBParams. They run a list of SQL
 * statements as one transaction, call a stored procedure with positional parameters, close JDBC
 * objects while swallowing errors, and test the configured driver type. The transaction and
 * procedure calls report failure by returning false rather than throwing.
 */
package com.fenterix.util;

import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

public class DBAccessUtil {

    /**
     * Every statement runs between begin and commit on DBAccess. The first one that throws stops
     * the loop, triggers a rollback and makes the method return false. A non-String element throws
     * ClassCastException inside the try and is handled the same way. An empty vector just begins
     * and commits.
     */
    public static boolean executeTransaction(Vector sql) {
        boolean bSuc = true;

        try {
            DBAccess.getInstance().begin();
            for (int i = 0; i < sql.size(); ++i) {
                String str = (String) sql.get(i);
                MiscUtil.TRACE(null, "[DBAccessUtil] exec sql =" + str);
                DBAccess.getInstance().execute(str);
                MiscUtil.TRACE(null, "[DBAccessUtil] success in exec sql =" + str);
            }
            DBAccess.getInstance().commit();
        } catch (Exception e) {
            MiscUtil.TRACE(null, "exec trancation exception");
            e.printStackTrace();
            bSuc = false;
            // A failing rollback is only printed, so the result stays false.
            try {
                DBAccess.getInstance().rollback();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return bSuc;
    }

    /**
     * Any exception from close, including one caused by a null argument, is swallowed.
     */
    public static void closeResultSet(ResultSet set) {
        try {
            set.close();
            set = null;
        } catch (Exception e) {
            set = null;
        }
    }

    /**
     * The driver type is compared ignoring case, so "MySQL" and "mysql" both match.
     */
    public static boolean isMySQL() {
        return DBParams.getParams().getDriverType().equalsIgnoreCase("mysql");
    }

    public static boolean isOracle() {
        return DBParams.getParams().getDriverType().equalsIgnoreCase("oracle");
    }

    public static boolean isPostgresql() {
        return DBParams.getParams().getDriverType().equalsIgnoreCase("postgresql");
    }

    public static boolean isSybase() {
        return DBParams.getParams().getDriverType().equalsIgnoreCase("sybase");
    }

    public static void closeStatement(Statement set) {
        try {
            set.close();
            set = null;
        } catch (Exception e) {
            set = null;
        }
    }

    /**
     * Values bind to placeholders 1..n in vector order, so the element at index 0 goes to
     * parameter 1, and a null vector binds nothing. Any failure while preparing, binding or
     * executing gives false, with only a trace message.
     */
    public static boolean exeProcedure(String proceduresql, Vector values) {
        boolean ret = true;
        CallableStatement statement = null;
        try {
            statement = DBAccess.getInstance().getConnection().prepareCall(proceduresql);

            if (values != null) {
                for (int i = 0; i < values.size(); ++i) {
                    statement.setObject(i + 1, values.elementAt(i));
                }
            }

            statement.execute();
        } catch (Exception ex) {
            MiscUtil.TRACE(null, "exe store procedure error");
            ret = false;
        }
        // Only the statement is closed, on success and failure alike. The connection comes from
        // DBAccess and stays open.
        try {
            if (statement != null) {
                statement.close();
                statement = null;
            }
        } catch (Exception ex) {
        }
        return ret;
    }

    public static Connection getConnection() {
        return DBAccess.getInstance().getConnection();
    }
}
