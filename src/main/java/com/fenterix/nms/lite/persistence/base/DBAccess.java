package com.fenterix.nms.lite.persistence.base;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;

import sun.jdbc.rowset.CachedRowSet;

/**
 * This class is intended to hide all details of the connection pool and make the pool more generic.
 *
 * This class maintains two pools for DB access/transactioin. For DB access, users should call executeUpdate
 * and execeteQuery. For transactions, users should call begin and commit/rollback.
 * For example, we could issue following sequence
 *
 * <code>
 *   getInstance -&gt; execute -&gt; execute -&gt; begin -&gt; execute -&gt; execute -&gt; commit -&gt; execute -&gt; getInstane
 * </code>
 *
 * getInstance returns null if the pools could not be created.
 * 
 */
public class DBAccess {

    private ConnectionPool publicConnectionPool = null;
    private ConnectionPool privateConnectionPool = null;
    private int MAXConnection;
    private int MAXTransactionConnection;
    private static DBAccess self = null;
    private Hashtable transConnVsThread = null;
    
    private Hashtable cachedPublicConnVsThread = null;
    
    private static final int MAX_CACHE_SIZE = 50;
    
    public static Logger log;

    /**
     * Lazy singleton, synchronized on the class. When construction fails self stays null, so each
     * later call tries again to build the pools.
     */
    public synchronized static DBAccess getInstance() {
        if (self == null) {
            try {
                if (log == null) {
                    log = new SystemOutLogger();
                }
                self = new DBAccess();
                log.info("DBAccess.getInstance() OK.");
            } catch (ConnectionException e) {
                log.error("DBAccess.getInstance() failed.", e);
                // it will have to continue without database connection
                self = null;
            }
        }
        return self;
    }
    
    /**
     * The method must be called before getInstance.
     */
    public static void setLogger(Logger log) {
        // Accepted only while no logger is set. After getInstance has installed the default
        // logger, or after an earlier setLogger, this throws.
        if (DBAccess.log == null) {
            DBAccess.log = log;
        } else {
            throw new DBAccessException("Must initilize log before the first call getInstance");
        }
    }

    private DBAccess() throws ConnectionException {
        DBParams params = DBParams.getParams();

        ConnectionFactory connFactory = new ConnectionFactory();
        publicConnectionPool =
                new ConnectionPool(connFactory, params.getPoolmaintanceinterval(), params.getMaxConnection());

        privateConnectionPool =
                new ConnectionPool(connFactory, params.getPoolmaintanceinterval(),
                                   params.getMaxTransactionConnection(), false, params.getPolicy(), params.getBlockTime());

        log.info("Start ConnectionMaintainer with " +
                            params.getPoolmaintanceinterval() + " milliseconds as Interval.");
        
        transConnVsThread = new Hashtable(10);
        cachedPublicConnVsThread = new Hashtable(MAX_CACHE_SIZE);
    }
       
    /**
     *  Returns an open java.sql.Connection that can be use in any
     *  operations.
     */
    public Connection getConnection() {
        // A transaction opened by begin() on this thread takes precedence, so every helper below
        // runs inside that transaction.
        ConnectionWrapper conn = (ConnectionWrapper) transConnVsThread.get(Thread.currentThread());
        if (conn != null) {
            return conn;
        } else {
             conn = (ConnectionWrapper) cachedPublicConnVsThread.get(Thread.currentThread());
            if (conn != null) {
                boolean autoCommit = false;
                try {
                    autoCommit = conn.getAutoCommit();
                } catch (Exception e) {
                    log.error("[DBAccess]", e);
                }
                // A cached wrapper whose connection has auto-commit off, for example after a
                // caller switched it off without begin(), is not reused. A failing getAutoCommit
                // leaves the flag false and drops the wrapper too. getAutoCommit itself borrows a
                // public-pool connection if the wrapper holds none.
                if (autoCommit) {
                    return conn;
                } else {
                    // Drop this cached connection
                    cachedPublicConnVsThread.remove(Thread.currentThread());
                    
                    // With this thread's entry removed, the second call reaches the branch that
                    // builds a new wrapper, so the recursion is one level deep.
                    return getConnection();
                }
            } else {
                conn = new ConnectionWrapper(publicConnectionPool, privateConnectionPool);
                
                // With a limit of 50 the map grows to 51 entries; when one more thread arrives it
                // finds size 51 > 50, the whole map is cleared and that thread's wrapper becomes
                // the only entry. Dropped wrappers are not closed here.
                if (cachedPublicConnVsThread.size() > MAX_CACHE_SIZE) {
                    cachedPublicConnVsThread.clear();
                }
                cachedPublicConnVsThread.put(Thread.currentThread(), conn);
                
                return conn;
            }
        }
    }

    /**
     * Gets a connection that is not cached per thread.<br>
     * The connections get from this method are used,
     * when connection is hold for a long time,
     * such as in a thread, a gui control. The connections obtained by
     * this method must be close immediately after the job done. <br>
     * 
     * @param isHold  true means a new connection wrapper on the private pool; 
     *                false means the current thread's shared connection
     */ 
    public Connection getConnection(boolean isHold){
        if(!isHold){
         return getConnection();
        }
        else{
         // A fresh wrapper on the private pool, neither cached nor tracked by thread; only the
         // caller's close releases it.
         return new HoldConnectionWrapper(privateConnectionPool);
        }
    }

    public int executeUpdate(String sql) throws SQLException {
        return executeUpdate(sql, false);
    }

    public int executeUpdate(String sql, boolean isHold) throws SQLException {
        int myRet = -1;
        Statement statement = null;
        Connection conn = null;

        try {
            conn = getConnection(isHold);
            statement = conn.createStatement();
            myRet = statement.executeUpdate(sql);
        } finally {
            if (statement != null) {
                statement.close();
            }
            // Inside a begin() transaction conn is the transaction wrapper, whose close keeps the
            // connection until commit or rollback; outside one it returns the connection to its
            // pool.
            if (conn != null) {
                conn.close();
            }
        }

        return myRet;
    }

    public boolean execute(String sql) throws SQLException {
        return execute(sql, false);
    }

    public boolean execute(String sql, boolean isHold ) throws SQLException {
        boolean myRet = false;
        Statement statement = null;
        Connection conn = null;
        try {
            conn = getConnection(isHold);
            statement = conn.createStatement();
            myRet = statement.execute(sql);
        } finally {
            if (statement != null) {
                statement.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
        return myRet;
    }
    
    public CachedRowSet executeQuery(String sql) throws SQLException {
        // The cast holds because the two-argument form always returns a CachedRowSet.
        return (CachedRowSet) executeQuery(sql, false);
    }

    public ResultSet executeQuery(String sql, boolean isHold) throws SQLException {
        Statement statement = null;
        Connection conn = null;
        try {
            conn = getConnection(isHold);
            statement = conn.createStatement(ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            statement.setFetchSize(100);
            // Rows are copied into the CachedRowSet so the result stays readable after the
            // statement and connection are closed below. Fetch size 100 is a driver hint for rows
            // per round trip.
            CachedRowSet myRet=new CachedRowSet();
            ResultSet resultSet = statement.executeQuery(sql);
            myRet.populate(resultSet);
                                
            return myRet;
        } finally {
            if (statement != null) {
                statement.close();
            }
            if (conn != null) {
                conn.close();
            }
        }
    }


    /**
     * Begin a transaction. This function must be called before any query for
     * transaction.
     */
    public void begin() throws SQLException {
        // Transactions left by threads that ended without commit or rollback are cleared first;
        // then at most one transaction per thread is allowed.
        cleanDeadThreadConnection();
        ConnectionWrapper conn = (ConnectionWrapper) transConnVsThread.get(Thread.currentThread());
        if (conn != null) {
            throw new SQLException("current Thread already in trsanction.");
        }
       
        conn = new ConnectionWrapper(publicConnectionPool, privateConnectionPool);
        // This borrows from the private pool and may throw; the wrapper is registered only after
        // it succeeds, so a failed begin leaves the thread outside any transaction.
        conn.setAutoCommit(false);
        
        transConnVsThread.put(Thread.currentThread(), conn);
    }

    /**
     * Commit a transaction
     */
    public void commit() throws SQLException {
        // The entry is removed before committing, so the thread is out of the transaction even if
        // commit throws, and a later begin() is accepted.
        ConnectionWrapper conn = (ConnectionWrapper) transConnVsThread.remove(Thread.currentThread());
        if (conn != null) {
            conn.commit();
        } else {
            throw new SQLException("current Thread is not in trsanction.");
        }
    }

    /**
     * Rollback a transaction
     */
    public void rollback() throws SQLException {
        ConnectionWrapper conn = (ConnectionWrapper) transConnVsThread.remove(Thread.currentThread());
        if (conn != null) {
            conn.rollback();
        } else {
            throw new SQLException("current Thread is not in trsanction.");
        }
    }

    private void cleanDeadThreadConnection() {
        // Removing entries while walking the keys works here because a Hashtable's Enumeration
        // does not fail fast on modification.
        Enumeration keys = transConnVsThread.keys();
        while (keys.hasMoreElements()) {
            Thread t = (Thread) keys.nextElement();
            if (!t.isAlive()) {
                log.info(
                        "found some dead thread and it hold one transaction connection, just relase it");
                ConnectionWrapper conn = (ConnectionWrapper) transConnVsThread.remove(t);
                try {
                    conn.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Dump the Internal status for debug
     */
     
    public String dump() {
        StringBuffer ret = new StringBuffer(publicConnectionPool.toString());
        ret.append(privateConnectionPool.toString());
        ret.append("\n");
        ret.append("Cached prepared statement:").append("\n");
        ret.append(PreparedStatementWrapper.dump());
        return ret.toString();
    }
    
    /**
     * Fallback logger writing to standard output with a "[DBAccess]: " prefix. A null message is
     * skipped but the stack trace is still printed; the two-argument methods need a non-null
     * throwable.
     */
    private static class SystemOutLogger implements Logger {
        /**
         * Logs a message with <code>INFO</code> priority.
         */
        public void log(Object message) {
            if (message != null) {
                System.out.println("[DBAccess]: " + message);
            }
        }

        /**
         * Logs a message with <code>INFO</code> priority.
         */
        public void log(Object message, Throwable t) {
            if (message != null) {
                System.out.println("[DBAccess]: " + message);
            }
            t.printStackTrace(System.out);
        }

        /**
         * Logs a message with <code>DEBUG</code> priority.
         */
        public void debug(Object message, Throwable t) {
            if (message != null) {
                System.out.println("[DBAccess]: " + message);
            }
            t.printStackTrace(System.out);
        }

        /**
         * Logs a message with <code>DEBUG</code> priority.
         */
        public void debug(Object message) {
            if (message != null) {
                System.out.println("[DBAccess]: " + message);
            }
        }

        /**
         * Logs a message with <code>INFO</code> priority.
         */
        public void info(Object message, Throwable t) {
            if (message != null) {
                System.out.println("[DBAccess]: " + message);
            }
            t.printStackTrace(System.out);
        }

        /**
         * Logs a message with <code>INFO</code> priority.
         */
        public void info(Object message) {
            if (message != null) {
                System.out.println("[DBAccess]: " + message);
            }
        }

        /**
         * Logs a message with <code>ERROR</code> priority.
         */
        public void error(Object message, Throwable t) {
            if (message != null) {
                System.out.println("[DBAccess]: " + message);
            }
            t.printStackTrace(System.out);
        }

        /**
         * Logs a message with <code>ERROR</code> priority.
         */
        public void error(Object message) {
            if (message != null) {
                System.out.println("[DBAccess]: " + message);
            }
        }

        /**
         * Logs a message with <code>WARN</code> priority.
         */
        public void warn(Object message, Throwable t) {
            if (message != null) {
                System.out.println("[DBAccess]: " + message);
            }
            t.printStackTrace(System.out);
        }

        /**
         * Logs a message with <code>WARN</code> priority.
         */
        public void warn(Object message) {
            if (message != null) {
                System.out.println("[DBAccess]: " + message);
            }
        }

        /**
         * Logs a message with <code>FATAL</code> priority.
         */
        public void fatal(Object message, Throwable t) {
            if (message != null) {
                System.out.println("[DBAccess]: " + message);
            }
            t.printStackTrace(System.out);
        }

        /**
         * Logs a message with <code>FATAL</code> priority.
         */
        public void fatal(Object message) {
            if (message != null) {
                System.out.println("[DBAccess]: " + message);
            }
        }
    }
}
