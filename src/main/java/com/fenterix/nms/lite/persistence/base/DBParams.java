package com.fenterix.nms.lite.persistence.base;

import java.io.File;

/**
 * The class that encapsulates the parameters for the database. It is used to
 * establish the connections to the database. Developer should use this class to
 * provide parameters to this database's initialization. The constructors are
 * private; use one of the init methods instead. <br>
 */

public class DBParams
{
    public static final String TYPE_MYSQL = "mysql";
    public static final String TYPE_ORACLE = "oracle";
    public static final String TYPE_SYBASE = "sybase";
    public static final String TYPE_POSTGRESQL = "postgresql";

    /**
     * Single process-wide instance; exactly one init call sets it, and getParams fails until that
     * has happened.
     */
    private static DBParams params;

    /** pool maintain interval */
    private int nPoolmaintanceinterval;

    /** maximum connections */
    private int nMaxConnection;

    /** maximum transaction connections */
    private int nMaxTransactionConnection;

    /** database drive type */
    private String sDriverType;

    /** database server host name */
    private String sHostname;

    /** database server service port */
    private String sDatabasePort;

    /** database instance name */
    private String sDatabasename;

    /** user name to access the database */
    private String sUsername;

    /** user password to access the database */
    private String sUserpassword;
    
    /** transaction pool policy: 0 = MAX_BLOCK, 1 = MAX_NEW_BLOCK, 2 = MAX_NEW_EXCEPTION */
    private int nPolicy;

    /**
     * Precondition: one of the init methods must have run first, otherwise this throws
     * NullPointerException.
     */
    public static DBParams getParams()
    {
        if (null == params)
            throw new NullPointerException("Doesn't initial database params");
        return params;
    }

    /**
     * A second init of any form throws DBAccessException. A failed file load also throws it and
     * leaves params unset, so init can be called again.
     */
    public static void init(File conf)
    {
        if (null != params)
            throw new DBAccessException(
                    "Database parameters have been initialized");
        params = new DBParams(conf);
    }

    /**
     * Uses defaults: interval 1000, 10 connections, 10 transaction connections, policy 2
     * (MAX_NEW_EXCEPTION), block time 5000.
     */
    public static void init(String sDriverType, String sHostname,
            String sDatabasePort, String sDatabasename, String sUsername,
            String sUserpassword)
    {
        if (null != params)
            throw new DBAccessException(
                    "Database parameters have been initialized");
        params = new DBParams(sDriverType, sHostname, sDatabasePort,
                sDatabasename, sUsername, sUserpassword);
    }

    /**
     * The driver type comes first here but last in the constructor, so the argument order differs
     * between init and constructor. Policy is fixed at 2 and block time stays 5000.
     */
    public static void init(String sDriverType, String sHostname,
            String sDatabasePort, String sDatabasename, String sUsername,
            String sUserpassword, int nPoolmaintanceinterval, int nMaxConnection,
            int nMaxTransactionConnection)
    {
        if (null != params)
            throw new DBAccessException(
                    "Database parameters have been initialized");
        params = new DBParams(sHostname, sDatabasePort, sDatabasename,
                sUsername, sUserpassword, nPoolmaintanceinterval,
                nMaxConnection, nMaxTransactionConnection, sDriverType);
    }

    /**
     * A policy outside 0..2 is reported on System.err and replaced by 2.
     */
    public static void init(String sDriverType, String sHostname,
            String sDatabasePort, String sDatabasename, String sUsername,
            String sUserpassword, int nPoolmaintanceinterval, int nMaxConnection,
            int nMaxTransactionConnection, int nTransactionPoolPolicy, long blockTime)
    {
        if (null != params)
            throw new DBAccessException(
                    "Database parameters have been initialized");
        params = new DBParams(sHostname, sDatabasePort, sDatabasename,
                sUsername, sUserpassword, nPoolmaintanceinterval,
                nMaxConnection, nMaxTransactionConnection, sDriverType, nTransactionPoolPolicy, blockTime);
    }
    
    /**
     * Default block time for the constructors that do not set one.
     */
    private long blockTime = 5000L;

    /**
     * The field values are taken from DatabaseParameterReader's static state right after
     * loadConfiguration fills it.
     */
    private DBParams(File conf)
    {
        try
        {
            DatabaseParameterReader.loadConfiguration(conf);
            this.nPoolmaintanceinterval = DatabaseParameterReader
                    .getPoolmaintanceinterval();
            this.nMaxConnection = DatabaseParameterReader.getMaxConnection();
            this.nMaxTransactionConnection = DatabaseParameterReader
                    .getMaxTransactionConnection();
            this.sDriverType = DatabaseParameterReader.getDatabaseType();
            this.sHostname = DatabaseParameterReader.get_hostname();
            this.sDatabasePort = DatabaseParameterReader.get_databasePort();
            this.sDatabasename = DatabaseParameterReader
                    .getDatabaseInstanceName();
            this.sUsername = DatabaseParameterReader.getUserName();
            this.sUserpassword = DatabaseParameterReader.getPassword();
            // The policy text is matched case-insensitively. The reader returns
            // "MAX_NEW_EXCEPTION" when the element is absent, so a missing element gives 2.
            if (DatabaseParameterReader.getPolicy().equalsIgnoreCase("MAX_BLOCK"))
            	this.nPolicy = 0;
            else if (DatabaseParameterReader.getPolicy().equalsIgnoreCase("MAX_NEW_BLOCK"))
            	this.nPolicy = 1;
            else if (DatabaseParameterReader.getPolicy().equalsIgnoreCase("MAX_NEW_EXCEPTION"))
            	this.nPolicy = 2;
            else {
            	// Unknown policy text does not stop initialization; it falls back to 2.
            	System.err.println("DB transaction pool policy has error. Only three config string allowed: MAX_BLOCK, MAX_NEW_BLOCK and MAX_NEW_EXCEPTION");
            	this.nPolicy = 2;
            }
            // The reader returns 5000 when the block time element is absent.
            this.blockTime = DatabaseParameterReader.getBlockTime();
        }
        catch (Exception e)
        {
            System.err.println("Database initial from file "
                    + conf.getAbsolutePath() + " failed.");
            e.printStackTrace();
            throw new DBAccessException("Database initial from file "
                    + conf.getAbsolutePath() + " failed: " + e.getMessage());
        }
    }

    /**
     * <b>NOTE:</b> this constructor is private, it means it can not be new by
     * developers directly
     * 
     * @param sHostname
     * @param sDatabasePort
     * @param sDatabasename
     * @param sUsername
     * @param sUserpassword
     */
    private DBParams(String sHostname, String sDatabasePort,
            String sDatabasename, String sUsername, String sUserpassword,
            int nPoolmaintanceinterval, int nMaxConnection,
            int nMaxTransactionConnection, String sDriverType)
    {
        this.nPoolmaintanceinterval = nPoolmaintanceinterval;
        this.nMaxConnection = nMaxConnection;
        this.nMaxTransactionConnection = nMaxTransactionConnection;
        this.sDriverType = sDriverType;
        this.sHostname = sHostname;
        this.sDatabasePort = sDatabasePort;
        this.sDatabasename = sDatabasename;
        this.sUsername = sUsername;
        this.sUserpassword = sUserpassword;
        this.nPolicy = 2;
    }

    /**
     * <b>NOTE:</b> this constructor is private, it means it can not be new by
     * developers directly
     * 
     * @param sHostname
     * @param sDatabasePort
     * @param sDatabasename
     * @param sUsername
     * @param sUserpassword
     */
    private DBParams(String sHostname, String sDatabasePort,
            String sDatabasename, String sUsername, String sUserpassword,
            int nPoolmaintanceinterval, int nMaxConnection,
            int nMaxTransactionConnection, String sDriverType, int nTransactionPoolPolicy, long blockTime)
    {
        this.nPoolmaintanceinterval = nPoolmaintanceinterval;
        this.nMaxConnection = nMaxConnection;
        this.nMaxTransactionConnection = nMaxTransactionConnection;
        this.sDriverType = sDriverType;
        this.sHostname = sHostname;
        this.sDatabasePort = sDatabasePort;
        this.sDatabasename = sDatabasename;
        this.sUsername = sUsername;
        this.sUserpassword = sUserpassword;
        this.nPolicy = nTransactionPoolPolicy;
        // Keeps the invariant that getPolicy always returns 0, 1 or 2.
        if (nPolicy < 0 || nPolicy > 2) {
        	System.err.println("DB transaction pool policy has error. Only three config string allowed: MAX_BLOCK, MAX_NEW_BLOCK and MAX_NEW_EXCEPTION");
        	this.nPolicy = 2;
        }
        this.blockTime = blockTime;
    }

    /**
     * <b>NOTE:</b> this constructor is private, it means it can not be new by
     * developers directly
     * 
     * @param sHostname
     * @param sDatabasePort
     * @param sDatabasename
     * @param sUsername
     * @param sUserpassword
     */
    private DBParams(String sDriverType, String sHostname,
            String sDatabasePort, String sDatabasename, String sUsername,
            String sUserpassword)
    {
        this.sDriverType = sDriverType;
        this.sHostname = sHostname;
        this.sDatabasePort = sDatabasePort;
        this.sDatabasename = sDatabasename;
        this.sUsername = sUsername;
        this.sUserpassword = sUserpassword;
        // Same defaults as the six-argument init.
        this.nPoolmaintanceinterval = 1000;
        this.nMaxConnection = 10;
        this.nMaxTransactionConnection = 10;
        this.nPolicy = 2;
    }

    public int getPoolmaintanceinterval()
    {
        return nPoolmaintanceinterval;
    }

    public int getMaxConnection()
    {
        return nMaxConnection;
    }

    public int getMaxTransactionConnection()
    {
        return nMaxTransactionConnection;
    }

    public String getDriverType()
    {
        return sDriverType;
    }

    public String getHostname()
    {
        return sHostname;
    }

    public String getDatabasePort()
    {
        return sDatabasePort;
    }

    public String getDatabasename()
    {
        return sDatabasename;
    }

    public String getUsername()
    {
        return sUsername;
    }

    public String getUserpassword()
    {
        return sUserpassword;
    }
    
    /**
     * Returns 0 = MAX_BLOCK, 1 = MAX_NEW_BLOCK or 2 = MAX_NEW_EXCEPTION.
     */
    public int getPolicy() {
    	return nPolicy;
    }
    
    public long getBlockTime() {
    	return blockTime;
    }
}
