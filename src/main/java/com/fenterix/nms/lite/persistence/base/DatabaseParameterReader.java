/*
 * Reads the database connection settings from an XML file into static fields and exposes them
 * through static getters, so all callers share one set of values. loadConfiguration parses the
 * file and must run before the getters return anything but their defaults; DBParams calls it and
 * then copies each getter's result. getInstance loads a file only on its first call, and
 * getDriverName and getURL derive the driver class and JDBC URL from the loaded type, host, port
 * and instance name.
 */
package com.fenterix.nms.lite.persistence.base;

import java.io.File;
import java.io.InputStream;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class DatabaseParameterReader
{
    public final static String MYSQLDriverName = "org.gjt.mm.mysql.Driver";

    public final static String OracleDriverName = "oracle.jdbc.driver.OracleDriver";

    private static String _driverType = "";

    private static String _hostname = "";

    private static String _databasePort = "";

    private static String _databasename = "";

    private static String _username = "";

    private static String _userpassword = "";

    /**
     * Set by loadConfiguration once the required connection elements are read, so a later
     * getInstance call returns it without loading again.
     */
    private static DatabaseParameterReader _this;
    
    private static String configFilename = "conf/databaseinfo.xml";
    
    private static int nPoolmaintanceinterval;
    
    private static int nMaxConnection;
    
    private static int nMaxTransactionConnection;

    public static int getPoolmaintanceinterval()
	{
		return nPoolmaintanceinterval;
	}

	public static int getMaxConnection()
	{
		return nMaxConnection;
	}

	public static int getMaxTransactionConnection()
	{
		return nMaxTransactionConnection;
	}

	/**
	 * getChild gives null for an absent element, so a missing required element or a non-numeric
	 * pool size throws; the exception is rethrown as ConnectionException with the same message,
	 * and fields assigned before the failing step keep their new values.
	 */
	public static void loadConfiguration(File confFile) throws ConnectionException 
    {
        SAXBuilder saxBuilder = new SAXBuilder(false);

        Document doc = null;

        try
        {
            // do not resolve external entities in the configuration file
            saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        	InputStream in = confFile.toURL().openStream();
            doc = saxBuilder.build(in);
            Element root = doc.getRootElement();

            Element typeEle = root.getChild("type");
            _driverType = typeEle.getTextTrim();

            Element hostnameEle = root.getChild("hostname");
            _hostname = hostnameEle.getTextTrim();

            Element databasenameEle = root.getChild("databasename");
            _databasename = databasenameEle.getTextTrim();

            Element databaseportEle = root.getChild("databaseport");
            _databasePort = databaseportEle.getTextTrim();

            Element usernameEle = root.getChild("username");
            _username = usernameEle.getTextTrim();

            Element passwordEle = root.getChild("password");
            _userpassword = passwordEle.getTextTrim();
            
            _this = new DatabaseParameterReader();
            
            Element poolEle = root.getChild("pool");
            
            // All three pool sizes are required children of pool and are parsed as decimal ints,
            // so "10" gives 10 while "ten" fails the whole load.
            Element poolsize = poolEle.getChild("publicdbpoolsize");
            nMaxConnection = Integer.parseInt(poolsize.getTextTrim());
            
            Element tps = poolEle.getChild("transactiondbpoolsize");
            nMaxTransactionConnection = Integer.parseInt(tps.getTextTrim());
            
            Element pmti = poolEle.getChild("poolmaintanceinterval");
            nPoolmaintanceinterval = Integer.parseInt(pmti.getTextTrim());
            
            // Policy and block time are optional; when absent the previous values stay, which are
            // MAX_NEW_EXCEPTION and 5000 unless an earlier load changed them.
            Element policy = poolEle.getChild("transactiondbpoolpolicy");
            if (policy != null)
            	sPolicy = policy.getTextTrim();
            
            Element blk = poolEle.getChild("transactiondbpoolblocktime");
            if (blk != null)
            	blockTime = Long.parseLong(blk.getTextTrim());
        } catch (Exception ee)
        {
            ee.printStackTrace();
            throw new ConnectionException(ee.getMessage());
        }
    }
    
    private static String sPolicy = "MAX_NEW_EXCEPTION";
    
    public static String getPolicy() {
    	return sPolicy;
    }
    
    public static long getBlockTime() {
    	return blockTime;
    }
    
    private static long blockTime = 5000L;

    public static String getDriverName()
    {
        // Any type other than oracle in any letter case, including the empty default, yields the
        // MySQL driver name.
        if (_driverType.compareToIgnoreCase("oracle") == 0)
        {
            return OracleDriverName;
        }
        return MYSQLDriverName;
    }

    //get database name,mysql or oracle
    public static String getDatabaseName()
    {
        return getDatabaseType();
    } //end of getDatabaseName

    public static String getDatabaseType()
    {
        return _driverType;
    } 
	public static String get_hostname() {
		return _hostname;
	}
	public static String get_databasePort() {
		return _databasePort;
	}

    //get database instance name
    public static String getDatabaseInstanceName()
    {
        return _databasename;
    } //end of getDatabaseInstanceName

    //set database instance name
    public static void setDatabaseInstanceName(String databasename)
    {
        _databasename = databasename;
    } //end of setDatabaseInstanceName

    public static String getUserName()
    {
        return _username;
    } //end of getUserName

    public static String getPassword()
    {
        return _userpassword;
    } //end of getPassword

    //get JDBC URL, oracle thin or mysql
    public static String getURL()
    {
        if (_driverType.compareToIgnoreCase("oracle") == 0)
        {
            return "jdbc:oracle:thin:@" + _hostname + ":" + _databasePort
                    + ":" + _databasename;
        }
        return "jdbc:mysql://" + _hostname + ":" + _databasePort + "/"
                + _databasename;
    } //end of getURL
    
    /**
     * Get the shared instance of DatabaseParameterReader; on first use it is
     * created and the configuration is loaded from the given file.
     */
    public static DatabaseParameterReader getInstance(File file)
    {
        if (_this == null)
        {
            // The instance is created before loading, so if loading throws, the error is only
            // printed, this instance is returned with whatever the static fields hold, and later
            // calls skip loading.
            _this = new DatabaseParameterReader();
            try
            {
            	configFilename = file.getCanonicalPath();
                loadConfiguration(file);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            } 
        }
        return _this;
    } 

} //end of class DatabaseParameterReader
