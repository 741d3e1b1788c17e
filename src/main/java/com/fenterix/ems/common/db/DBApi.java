/*
 * Lazily opens and caches five JDBC connections for shared use and records each new one in a
 * shared list. Four are built from the driver, URL and credentials from
 * FMUtil.getDBParamsReader(), and one comes from ConnectionFactory. init() fills every slot, and
 * reestablishConnection() closes them through disconnect(), clears the slots, the list and three
 * RelationalAlarm statement fields, then runs init() again. getNewConnection() builds an uncached
 * connection from the same parameters, and since all state is static, every caller in the process
 * shares the same connection objects.
 */
package com.fenterix.ems.common.db;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.relational.RelationalAlarm;
import com.fenterix.nms.lite.persistence.base.ConnectionFactory;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Vector;

public class DBApi {
    /**
     * Each of these stays null until its getter first succeeds, and only reestablishConnection()
     * sets it back to null.
     */
    private static Connection conn = null;
    private static Connection conn2 = null;
    private static Connection conn3 = null;
    private static Connection conn4 = null;
    private static Connection queryConn = null;
    /**
     * Every connection a getter creates is appended here in creation order; init() and
     * reestablishConnection() empty it, and getConnectionVector() hands out this live list itself
     * rather than a copy.
     */
    private static Vector conVector = new Vector();
    static String sLogFile = "logs/DBApi.txt";

    /**
     * Get the shared connection, created on first use.
     * The connection is determined by the DB paramters in the configuration file
     *
     * @return Connection
     */
    public static Connection getConnection() {


        // Creation runs only while conn is null; later calls return the cached connection, even
        // one that disconnect() has since closed.
        if (conn == null) {
            String url = "";
            String drivername = "";
            String username = "";
            String password = "";

            try {
                drivername = FMUtil.getDBParamsReader().getDriverName();
                url = FMUtil.getDBParamsReader().getURL();
                username = FMUtil.getDBParamsReader().getUserName();
                password = FMUtil.getDBParamsReader().getPassword();

                // Loading the driver class by name lets a driver register itself with
                // DriverManager before the connection is requested.
                Class.forName(drivername);
                conn = DriverManager.getConnection(url, username, password);
                if (conn == null) {
                    NmsLog.error(sLogFile, "Can't not get connection for :" + url + ";" + username);
                    return null;
                } else {
                    // With auto-commit off, work on this shared connection is held until some
                    // caller commits it, which is why the session statement below is followed by
                    // an explicit commit.
                    conn.setAutoCommit(false);
                    // The session setting is applied only when FMUtil.getDBName() is "ORACLE" in
                    // any letter case; other databases go straight to being listed.
                    if(FMUtil.getDBName().equalsIgnoreCase("ORACLE"))
                    {
                        Statement stat= conn.createStatement();
                       int succ= stat.executeUpdate("alter session set OPTIMIZER_MODE = ALL_ROWS");
                        conn.commit();
                        NmsLog.debug(sLogFile, "set default sesson :" + succ);
                        stat.close();
                    }
                    // Listed only after the setup above succeeds; if any step throws, the
                    // exception is logged and conn is returned as it stands.
                    conVector.addElement(conn);
                }
            } catch (Exception e) {
                NmsLog.error(sLogFile, "DBApi-->getConnection()--get params Exception:" + e);
            }

        }
        return conn;
    }

    /**
     * Get the second shared connection, created on first use.
     * The connection is determined by the DB paramters in the configuration file
     *
     * @return Connection
     */
    public static Connection getConnection2() {
        // Same lazy pattern as getConnection(), but with no database-specific session setup.
        if (conn2 == null) {
            String url = "";
            String drivername = "";
            String username = "";
            String password = "";

            try {
                drivername = FMUtil.getDBParamsReader().getDriverName();
                url = FMUtil.getDBParamsReader().getURL();
                username = FMUtil.getDBParamsReader().getUserName();
                password = FMUtil.getDBParamsReader().getPassword();

                Class.forName(drivername);
                conn2 = DriverManager.getConnection(url, username, password);
                if (conn2 == null) {
                    NmsLog.error(sLogFile, "Can't not get connection for :" + url + ";" + username);
                    return null;
                } else {
                    conn2.setAutoCommit(false);
                    conVector.addElement(conn2);
                }
            } catch (Exception e) {
                NmsLog.error(sLogFile, "DBApi-->getConnection()--get params Exception:" + e);
            }
        }
        return conn2;
    }

    /**
     * Get the third shared connection (auto-commit left as is), created on first use.
     * The connection is determined by the DB paramters in the configuration file
     *
     * @return Connection
     */
    public static Connection getConnection3() {
        // Unlike the first two getters, this one never calls setAutoCommit, so the connection
        // keeps the JDBC default of auto-commit on and each statement commits by itself.
        if (conn3 == null) {
            String url = "";
            String drivername = "";
            String username = "";
            String password = "";

            try {
                drivername = FMUtil.getDBParamsReader().getDriverName();
                url = FMUtil.getDBParamsReader().getURL();
                username = FMUtil.getDBParamsReader().getUserName();
                password = FMUtil.getDBParamsReader().getPassword();

                Class.forName(drivername);
                conn3 = DriverManager.getConnection(url, username, password);
                if (conn3 == null) {
                    NmsLog.error(sLogFile, "Can't not get connection for :" + url + ";" + username);
                    return null;
                } else {
                   conVector.addElement(conn3);
                }
            } catch (Exception e) {
                NmsLog.error(sLogFile, "DBApi-->getConnection()--get params Exception:" + e);
            }
        }
        return conn3;
    }

    /**
     * Get the fourth shared connection (auto-commit left as is), created on first use.
     * The connection is determined by the DB paramters in the configuration file
     *
     * @return Connection
     */
    public static Connection getConnection4() {
        // Built exactly like getConnection3(), so it is also left in auto-commit mode.
        if (conn4 == null) {
            String url = "";
            String drivername = "";
            String username = "";
            String password = "";

            try {
                drivername = FMUtil.getDBParamsReader().getDriverName();
                url = FMUtil.getDBParamsReader().getURL();
                username = FMUtil.getDBParamsReader().getUserName();
                password = FMUtil.getDBParamsReader().getPassword();

                Class.forName(drivername);
                conn4 = DriverManager.getConnection(url, username, password);
                if (conn4 == null) {
                    NmsLog.error(sLogFile, "Can't not get connection for :" + url + ";" + username);
                    return null;
                } else {
                    conVector.addElement(conn4);
                }


            } catch (Exception e) {
                NmsLog.error(sLogFile, "DBApi-->getConnection()--get params Exception:" + e);
            }
        }
        return conn4;
    }


    /**
     * Get the shared query connection from the ConnectionFactory, created on first use.
     *
     * @return Connection
     */
    public static Connection getQueryConnetion() {
        if(queryConn == null)
        {
            try
            {
                // This connection comes from ConnectionFactory instead of DriverManager, so its
                // parameters and auto-commit state are whatever that factory sets up.
                queryConn= ConnectionFactory.newConnection();
                if(queryConn==null)
                {
                      NmsLog.error(sLogFile, "getQueryConnetion(), Can't get connection in DBAPI :");
                    return null;
                }
                conVector.addElement(queryConn);
            }catch (Exception e) {
                // On failure queryConn stays null, so the next call tries to create it again.
                NmsLog.error(sLogFile, "DBApi-->getQueryConnetion()-- Get params Exception:" + NMSUtil.getExceptionString(e));
            }
        }
        return queryConn;
    }

    /**
      Create a new single connetion
     */
    public static Connection getNewConnection()
    {
        // Nothing here is cached or added to conVector, so each call opens a separate connection
        // that the caller owns and must close; it keeps the driver's auto-commit default.
        Connection connection=null;
        String url = "";
            String drivername = "";
            String username = "";
            String password = "";

            try {
                drivername = FMUtil.getDBParamsReader().getDriverName();
                url = FMUtil.getDBParamsReader().getURL();
                username = FMUtil.getDBParamsReader().getUserName();
                password = FMUtil.getDBParamsReader().getPassword();

                Class.forName(drivername);
                connection = DriverManager.getConnection(url, username, password);
                if (connection == null) {
                    NmsLog.error(sLogFile, "Can't not get connection for :" + url + ";" + username);
                    return null;
                }
            } catch (Exception e) {
                NmsLog.error(sLogFile, "DBApi-->getConnection()--get params Exception:" + e);
            }
            // Null when a parameter lookup, driver load or connect throws, because the exception
            // is only logged.
            return connection;
    }

    private DBApi() {
    }

    public static void init() {
        // The list is emptied first, and a getter appends only when it creates a connection, so
        // after reestablishConnection() the list holds the five new ones in the order called here.
        conVector.removeAllElements();
        getConnection();
        getConnection2();
        getConnection3();
        getConnection4();
        getQueryConnetion();
        // ConnectionMaintainer receives a query on the event table; the instance returned is not
        // kept here.
        ConnectionMaintainer.getInstance("select id from event where id = 1");

    }

    /**
     Reestablish the connetions and reset the shared PrepareStatements
     */
    public static void reestablishConnection()
    {
        // Closing comes first, while the fields still hold the old connections; nulling them
        // afterwards is what makes init() build new ones, because each getter connects only when
        // its field is null.
        disconnect();
        conVector.removeAllElements();
        conn=null;
        conn2=null;
        conn3=null;
        conn4=null;
        queryConn = null;

        // These RelationalAlarm statement fields are nulled before init() runs; a JDBC statement
        // cannot outlive the connection that prepared it, so any prepared on the closed
        // connections would be unusable.
        RelationalAlarm.updatePreparedStat = null;
        RelationalAlarm.updatePreparedStat2 = null;
        RelationalAlarm.querySteatement    = null;

        init();
    }

    /**
     * Close all the shared conncetions
     */
    public static void disconnect() {
        // One try covers all five closes, so if one throws, the ones after it are skipped and the
        // error is logged; the fields are left pointing at the old connections.
        try {
            if (conn != null) {
                conn.close();
            }
            if (conn2 != null) {
                conn2.close();
            }
            if (conn3 != null) {
                conn3.close();
            }

            if (conn4 != null) {

                conn4.close();
            }
            if (queryConn != null) {
                queryConn.close();
            }
        } catch (Exception e) {
            NmsLog.error(sLogFile, "disconnect(), Exp:" + NMSUtil.getExceptionString(e));
        }
    }

    public static Vector getConnectionVector() {
        return conVector;
    }

}
