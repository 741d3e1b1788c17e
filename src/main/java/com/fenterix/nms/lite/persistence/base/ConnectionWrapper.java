package com.fenterix.nms.lite.persistence.base;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;

/**
 * This class wrap the Connection object of java.sql.* package.
 *
 */
public class ConnectionWrapper implements Connection {

    /**
     * The borrowed pooled connection, or null while none is held. Every method here that hands it
     * back calls released() and then clears this field, so a non-null value means a connection is
     * currently borrowed.
     */
    private ConnectionPool.ConnectionAdaptor _conn;

    /**
     * Pool for auto-commit work, reached through the lazy borrow in checkHealthNativeConnection.
     */
    private ConnectionPool publicConnPool;
    /**
     * Pool for transactions, reached only through setAutoCommit(false).
     */
    private ConnectionPool privateConnPool;

    /**
     * Nothing is borrowed here; the first call that needs a connection borrows one lazily.
     */
    public ConnectionWrapper(ConnectionPool publicConnPool, ConnectionPool privateConnPool) {
        this.publicConnPool = publicConnPool;
        this.privateConnPool = privateConnPool;
    }

    /**
     *  Retrieves the current holdability of ResultSet objects created
     *  using this Connection object.
     */
    public int getHoldability() throws SQLException {
        // Like every delegating getter and setter, this borrows a connection if none is held, so
        // merely reading state keeps a pool connection until close, commit or rollback hands it
        // back.
        checkHealthNativeConnection();
        return _conn.getConnection().getHoldability();
    }

    /**
     * Retrieves this Connection object's current transaction isolation level.
     */
    public int getTransactionIsolation() throws SQLException {
        checkHealthNativeConnection();   
        return _conn.getConnection().getTransactionIsolation();
    }

    /**
     * Clears all warnings reported for this Connection object.
     */
    public void clearWarnings() throws SQLException {
        checkHealthNativeConnection();
        _conn.getConnection().clearWarnings();
    }

    /**
     * Releases this Connection object's database and JDBC resources immediately
     * instead of waiting for them to be automatically released.
     */
    public void close() throws SQLException {
        // The connection goes back only while it is in auto-commit mode; once setAutoCommit(false)
        // has run, close leaves it held until commit or rollback. The raw connection is asked
        // directly so that closing never borrows one, and a second close finds _conn null and does
        // nothing.
        if (_conn != null && _conn.getConnection().getAutoCommit()) {
            _conn.released();
            _conn = null;
        }
    }

    /**
     * Makes all changes made since the previous commit/rollback permanent and
     * releases any database locks currently held by this Connection object.
     */
    public void commit() throws SQLException {
        // With nothing held there is nothing to commit, so the call is a no-op rather than an
        // error.
        if (_conn != null) {
            _conn.getConnection().commit();
            // Auto-commit is switched back on after the commit, so the connection returns to its
            // pool in the default mode and the next borrower does not inherit a transaction. The
            // wrapper then holds nothing and borrows afresh on its next use.
            _conn.getConnection().setAutoCommit(true);
            _conn.released();
            _conn = null;
        }
    }
    
    /**
     * Undoes all changes made in the current transaction and releases any
     * database locks currently held by this Connection object.
     */
    public void rollback() throws SQLException {
        if (_conn != null) {
            _conn.getConnection().rollback();
            // Same order as commit: roll back first, then restore auto-commit, then hand the
            // connection back.
            _conn.getConnection().setAutoCommit(true);
            _conn.released();
            _conn = null;
        }
    }

    /**
     * Retrieves the current auto-commit mode for this Connection object.
     */
    public boolean getAutoCommit() throws SQLException { 
        checkHealthNativeConnection();
        return _conn.getConnection().getAutoCommit();
    }

    /**
     * Retrieves whether this Connection object has been closed.
     */
    public boolean isClosed() throws SQLException {
        checkHealthNativeConnection();
        return _conn.getConnection().isClosed();
    }

    /**
     * Retrieves whether this Connection object is in read-only mode.
     */
    public boolean isReadOnly() throws SQLException {
        checkHealthNativeConnection();
        return _conn.getConnection().isReadOnly();
    }

    /**
     * Changes the default holdability of ResultSet objects created using this
     * Connection object to the given holdability.
     *
     * @param holdability one of the following ResultSet constants:
        * ResultSet.HOLD_CURSORS_OVER_COMMIT
     *  ResultSet.CLOSE_CURSORS_AT_COMMIT
     */
    public void setHoldability(int holdability) throws SQLException {
        checkHealthNativeConnection();
        _conn.getConnection().setHoldability(holdability);
    }

    /**
     * Attempts to change the transaction isolation level for this Connection
     * object to the one given.
     *
     * @param level one of the following Connection constants:
     * Connection.TRANSACTION_READ_UNCOMMITTED, Connection.TRANSACTION_READ_COMMITTED,
     * Connection.TRANSACTION_REPEATABLE_READ, or Connection.TRANSACTION_SERIALIZABLE.
     *
     */
    public void setTransactionIsolation(int level) throws SQLException { 
        checkHealthNativeConnection();
        _conn.getConnection().setTransactionIsolation(level);
    }

    /**
     * Sets this connection's auto-commit mode to the given state.
     * Only disabling takes effect: it switches to a connection from the private pool.
     *
     * @param autoCommit true is ignored; false disables auto-commit mode.
     */
    public void setAutoCommit(boolean autoCommit) throws SQLException {
        // Auto-commit comes back only through commit() or rollback(); a true argument leaves the
        // held connection and its mode unchanged.
        if (autoCommit) {
            return;
        }

        // A connection held in auto-commit mode, such as one borrowed lazily from the public pool, is
        // handed back first. getRealConnection borrows only when _conn is null, so without this release
        // the transaction would run on that public-pool connection instead of a private one.
        if (_conn != null && _conn.getConnection().getAutoCommit()) {
            _conn.released();
            _conn = null;
        }
        getRealConnection(true);
        // This is the flag that close() and prepareStatement(String) read on the raw connection to
        // tell a transaction from auto-commit work.
        _conn.getConnection().setAutoCommit(false);
    }

    /**
     * Puts this connection in read-only mode as a hint to the driver to
     * enable database optimizations.
     * 
     * @param readOnly true enables read-only mode; false disables it.
     */
    public void setReadOnly(boolean readOnly) throws SQLException { 
        checkHealthNativeConnection();
        _conn.getConnection().setReadOnly(readOnly);
    }

    /**
     * Retrieves this Connection object's current catalog name.
     */
    public String getCatalog() throws SQLException {
        checkHealthNativeConnection();
        return _conn.getConnection().getCatalog();
    }

    /**
     * Sets the given catalog name in order to select a subspace of this
     * Connection object's database in which to work.
     *
     * @param catalog name of the selected subspace.
     */
    public void setCatalog(String catalog) throws SQLException { 
        checkHealthNativeConnection();
        _conn.getConnection().setCatalog(catalog);
    }

    /**
     * Returns a DatabaseMetaData object which contains meta data about the
     * database to which this Connection object represents a connection.
     */
    public DatabaseMetaData getMetaData() throws SQLException {
        checkHealthNativeConnection();
        return _conn.getConnection().getMetaData();
    }

    /**
     * Retrieves the first warning reported by calls on this Connection object.
     */
    public SQLWarning getWarnings() throws SQLException {
        checkHealthNativeConnection();
        return _conn.getConnection().getWarnings();
    }

    /**
     * Creates an unnamed savepoint in the current transaction and returns the
     * new Savepoint object that represents it.
     *
     * @return the new Savepoint object, or null if no connection is currently held.
     */
    public Savepoint setSavepoint() throws SQLException { 
        
        // Unlike setSavepoint(String), this never borrows a connection: with nothing held it
        // returns null.
        if (_conn != null) {
            return _conn.getConnection().setSavepoint();
        } else {
            return null;
        }
    }

    /**
     * Removes the specified Savepoint from the current transaction.
     *
     * @param savepoint the Savepoint object to be removed.
     */
    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        // With nothing held the call is silently ignored.
        if (_conn != null) {
            _conn.getConnection().releaseSavepoint(savepoint);
        }
    }

    /**
     * Undoes all changes made after the given Savepoint object was set.
     *
     * @param savepoint the Savepoint object to roll back to.
     */
    public void rollback(Savepoint savepoint) throws SQLException { 
        if (_conn != null) {
            _conn.getConnection().rollback(savepoint);
        }
    }

    /**
     * Creates a Statement object for sending SQL statements to the database.
     */
    public Statement createStatement() throws SQLException {
        Statement statement;
        checkHealthNativeConnection();
        // Statements are created on whichever connection is held, so inside a transaction they run
        // on the private connection and see its uncommitted changes.
        statement = _conn.getConnection().createStatement(); 
        return statement;
    }

    /**
     * Creates a Statement object that will generate ResultSet objects with
     * the given type and concurrency.
     *
     * @param resultSetType one of the following ResultSet constants:
     * ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE, or
     * ResultSet.TYPE_SCROLL_SENSITIVE.
     * @param resultSetConcurrency one of the following ResultSet constants:
     * ResultSet.CONCUR_READ_ONLY or ResultSet.CONCUR_UPDATABLE.
     */
    public Statement createStatement(int resultSetType, int resultSetConcurrency)
             throws SQLException { 
        Statement statement;
        checkHealthNativeConnection();
        statement = _conn.getConnection().createStatement(resultSetType, resultSetConcurrency); 
        return statement;
    }

    /**
     * Creates a Statement object that will generate ResultSet objects with
     * the given type, concurrency, and holdability.
     *
     * @param resultSetType one of the following ResultSet constants:
     * ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE, or
     * ResultSet.TYPE_SCROLL_SENSITIVE.
     *
     * @param resultSetHoldability one of the following ResultSet constants:
     * ResultSet.HOLD_CURSORS_OVER_COMMIT or ResultSet.CLOSE_CURSORS_AT_COMMIT.
     */
    public Statement createStatement(int resultSetType, int resultSetConcurrency,
             int resultSetHoldability) throws SQLException {
        Statement statement;
        checkHealthNativeConnection();

        statement = _conn.getConnection().createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
        return statement;
    }

    /**
     * Retrieves the Map object associated with this Connection object.
     */
    public Map getTypeMap() throws SQLException {
        checkHealthNativeConnection();
        return _conn.getConnection().getTypeMap();
    }

    /**
     * Installs the given TypeMap object as the type map for this Connection
     * object.
     *
     * @param map the java.util.Map object to install as the replacement for
     * this Connection object's default type map.
     */
    public void setTypeMap(Map map) throws SQLException { 
        checkHealthNativeConnection();
        _conn.getConnection().setTypeMap(map);
    }
    
    /**
     * Converts the given SQL statement into the system's native SQL grammar.
     *
     * @param sql an SQL statement that may contain one or more '?' parameter
     * placeholders
     */
    public String nativeSQL(String sql) throws SQLException {
        checkHealthNativeConnection();
        return _conn.getConnection().nativeSQL(sql);
    }

    /**
     * Creates a CallableStatement object for calling database stored procedures.
     *
     * @param sql an SQL statement that may contain one or more '?' parameter placeholders
     */
    public CallableStatement prepareCall(String sql) throws SQLException {
        checkHealthNativeConnection();
        CallableStatement callableStatement;
        callableStatement = _conn.getConnection().prepareCall(sql);
        return callableStatement;
    }

    /**
     * Creates a CallableStatement object that will generate ResultSet objects
     * with the given type and concurrency.
     *
     * @param sql an SQL statement that may contain one or more '?' parameter placeholders
     * @param resultSetType one of the following ResultSet constants:
     * ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE, or ResultSet.TYPE_SCROLL_SENSITIVE.
     * @param resultSetConcurrency one of the following ResultSet constants:
     * ResultSet.CONCUR_READ_ONLY or ResultSet.CONCUR_UPDATABLE.
     */
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        checkHealthNativeConnection();
        CallableStatement callableStatement;
        callableStatement = _conn.getConnection().prepareCall(sql, resultSetType, resultSetConcurrency);
        return callableStatement;
    }

    /**
     * Creates a CallableStatement object that will generate ResultSet objects with the given type and concurrency.
     *
     * @param sql an SQL statement that may contain one or more '?' parameter placeholders.
     * @param resultSetType one of the following ResultSet constants:
     * ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE, or ResultSet.TYPE_SCROLL_SENSITIVE.
     * @param resultSetConcurrency one of the following ResultSet constants: ResultSet.CONCUR_READ_ONLY or ResultSet.CONCUR_UPDATABLE.
     * @param resultSetHoldability one of the following ResultSet constants: ResultSet.HOLD_CURSORS_OVER_COMMIT
     * or ResultSet.CLOSE_CURSORS_AT_COMMIT.
     */
    public CallableStatement prepareCall(String sql, int resultSetType,
             int resultSetConcurrency, int resultSetHoldability)
             throws SQLException {
        checkHealthNativeConnection();
        CallableStatement callableStatement;
        callableStatement = _conn.getConnection().prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);

        return callableStatement;
    }

    /**
     * Creates a PreparedStatement object for sending parameterized SQL statements to the database.
     *
     * @param sql an SQL statement that may contain one or more '?' IN parameter placeholders.
     */
    public PreparedStatement prepareStatement(String sql) throws SQLException {
        checkHealthNativeConnection();

        // Only this overload routes through PreparedStatementWrapper, and only in auto-commit
        // mode, handing it the adaptor rather than the raw connection. Inside a transaction, and
        // in every other prepareStatement overload, the driver's own statement is returned.
        if (_conn.getConnection().getAutoCommit()) {
            return PreparedStatementWrapper.prepareStatement(_conn, sql);
        } else {
            return _conn.getConnection().prepareStatement(sql);
        }
    }

    /**
     * Creates a PreparedStatement object that will generate ResultSet objects with the given type and concurrency.
     *
     * @param sql an SQL statement that may contain one or more '?' parameter placeholders.
     * @param autoGeneratedKeys a flag indicating whether auto-generated keys should be returned; one of Statement.
     * RETURN_GENERATED_KEYS or Statement.NO_GENERATED_KEYS.
     */
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        PreparedStatement preparedStatement;
        checkHealthNativeConnection();

        preparedStatement = _conn.getConnection().prepareStatement(sql, autoGeneratedKeys);
        return preparedStatement;
    }

    /**
     * Creates a PreparedStatement object that will generate ResultSet objects with the given type and concurrency.
     *
     * @param sql an SQL statement that may contain one or more '?' parameter placeholders.
     * @param resultSetType one of the following ResultSet constants:
     * ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE, or ResultSet.TYPE_SCROLL_SENSITIVE.
     * @param resultSetConcurrency one of the following ResultSet constants:
     * ResultSet.CONCUR_READ_ONLY or ResultSet.CONCUR_UPDATABLE.
     */
    public PreparedStatement prepareStatement(String sql, int resultSetType,
             int resultSetConcurrency) throws SQLException {
        PreparedStatement preparedStatement;
        checkHealthNativeConnection();

        preparedStatement = _conn.getConnection().prepareStatement(sql, resultSetType, resultSetConcurrency);
        return preparedStatement;
    }

    /**
     * Creates a PreparedStatement object that will generate ResultSet objects with the given type, concurrency,
     * and holdability.
     *
     * @param sql an SQL statement that may contain one or more '?' parameter placeholders.
     * @param resultSetType one of the following ResultSet constants:
     * ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE, or ResultSet.TYPE_SCROLL_SENSITIVE.
     * @param resultSetHoldability one of the following ResultSet constants:
     * ResultSet.HOLD_CURSORS_OVER_COMMIT or ResultSet.CLOSE_CURSORS_AT_COMMIT.
     */
    public PreparedStatement prepareStatement(String sql, int resultSetType,
             int resultSetConcurrency, int resultSetHoldability)
             throws SQLException {
        checkHealthNativeConnection();
        PreparedStatement preparedStatement;
        preparedStatement = _conn.getConnection().prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);

        return preparedStatement;
    }

    /**
     * Creates a default PreparedStatement object capable of returning the auto-generated keys designated by the given array.
     *
     * @param sql an SQL statement that may contain one or more '?' IN parameter placeholders.
     * @param columnIndexes an array of column indexes indicating the columns that should be returned from the inserted row or rows.
     */
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException { 
        checkHealthNativeConnection();
        PreparedStatement preparedStatement;
        preparedStatement = _conn.getConnection().prepareStatement(sql, columnIndexes);
        return preparedStatement;
    }

    /**
     * Creates a savepoint with the given name in the current transaction and returns the new Savepoint object that represents it.
     *
     * @param name a String containing the name of the savepoint.
     */
    public Savepoint setSavepoint(String name) throws SQLException {
        checkHealthNativeConnection();
        return _conn.getConnection().setSavepoint(name); 
    }
    
    /**
     * Creates a default PreparedStatement object capable of returning the auto-generated keys
     * designated by the given array.
     *
     * @param sql an SQL statement that may contain one or more '?' IN parameter placeholders.
     * @param columnNames an array of column names indicating the columns that should be returned from the inserted row or rows.
     */
    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
        checkHealthNativeConnection();
        return _conn.getConnection().prepareStatement(sql, columnNames);
    }
    
    
    /** 
     *  Not supported; always returns null.
     */  
    public Clob createClob() throws SQLException { 
        return null;
    }  
      
    /** 
     *  Not supported; always returns null.
     */  
    public Blob createBlob() throws SQLException { 
        return null;
    }
      
    /** 
     *  Not supported; always returns null.
     */ 
    public NClob createNClob() throws SQLException {
        return null;
    }
      
    /** 
     *  Not supported; always returns null.
     */ 
    public SQLXML createSQLXML() throws SQLException { 
        return null;
    }
      
    /** 
     *   Not supported; always returns false.
     */  
    public boolean isValid(int timeout) throws SQLException {
        return false;
    }  
         
    /** 
     *  Not supported; does nothing.
     */ 
    public void setClientInfo(String name, String value) throws SQLClientInfoException  { 
    }
      
    /** 
     *  Not supported; does nothing.
     */ 
    public void setClientInfo(java.util.Properties properties) throws SQLClientInfoException {    
    }  
      
    /** 
     *  Not supported; always returns null.
     */  
    public String getClientInfo(String name) throws SQLException { 
        return null;
    }
     
    /** 
     *  Not supported; always returns null.
     */ 
    public java.util.Properties getClientInfo() throws SQLException { 
        return null;
    } 
     
    /** 
     * Not supported; always returns null.
     */ 
    public Array createArrayOf(String typeName, Object[] elements) throws SQLException { 
        return null;
    }
     
    /** 
     * Not supported; always returns null.
     */ 
    public Struct createStruct(String typeName, Object[] attributes) throws SQLException { 
        return null;
    }
    
    /**
     * Synchronized on this wrapper. isTransaction picks the pool only for the first borrow; a
     * connection already held is kept whatever pool it came from. applied() runs on every call,
     * including when nothing new was borrowed. The result is always true.
     */
    private synchronized boolean getRealConnection(boolean isTransaction) {
        if (_conn == null) {
            if (isTransaction) {
                _conn = privateConnPool.getConnection();
            } else {
                _conn = publicConnPool.getConnection();
            }
        }
        _conn.applied();
        return true;
    }

    /**
     * Every delegating method calls this before dereferencing _conn, so _conn is non-null there. A
     * connection already held, including a private one after setAutoCommit(false), is reused as it
     * is.
     */
    private void checkHealthNativeConnection() {
        // lazily borrows a connection from the public pool
        if (_conn == null)
            getRealConnection(false);
    }

    public void setSchema(String schema) throws SQLException {
        checkHealthNativeConnection();
        _conn.getConnection().setSchema(schema);
    }

    public String getSchema() throws SQLException {
        checkHealthNativeConnection();
        return _conn.getConnection().getSchema();
    }

    public void abort(java.util.concurrent.Executor executor) throws SQLException {
        checkHealthNativeConnection();
        _conn.getConnection().abort(executor);
    }

    public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException {
        checkHealthNativeConnection();
        _conn.getConnection().setNetworkTimeout(executor, milliseconds);
    }

    public int getNetworkTimeout() throws SQLException {
        checkHealthNativeConnection();
        return _conn.getConnection().getNetworkTimeout();
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        return null;
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return false;
    }
}
