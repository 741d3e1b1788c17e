package com.fenterix.nms.lite.fmimpl;

import com.fenterix.ems.fm.inf.DBParamsReader;
import com.fenterix.nms.lite.persistence.base.DBParams;

public class LiteFault2DBParamsReaderImpl
    implements DBParamsReader {

    /**
     * Read once when the class loads. Later changes to the driver type are not seen, while host,
     * port and database name are read again on each call.
     */
    private static String _driverType = DBParams.getParams().getDriverType();

    public LiteFault2DBParamsReaderImpl() {
    }

    /**
     * get database name
     * eg. ORACLE, MYSQL etc.
     *
     * @return String which is the name of the database
     *         the database name should be capital
     */
    public String getDatabaseName() {
        // The driver type is upper-cased here, and getURL and getDriverName compare it ignoring
        // case, so "Oracle" and "ORACLE" behave alike.
        return _driverType.toUpperCase();
    }

    /**
     * get the URL
     * sybase url:
     * jdbc:sybase:Tds:host:port/databasename
     * <p>
     * oracle url
     * jdbc:oracle:thin:@host:port:databasename
     * <p>
     * MySQL
     * jdbc:mysql://host:port/databasename
     * <p>
     * PostgreSQL
     * jdbc:postgresql://host:port/databasename
     *
     * @return String which is the URL, empty for an unknown driver type
     */
    public String getURL() {
        String _hostname = DBParams.getParams().getHostname();
        String _databasePort = DBParams.getParams().getDatabasePort();
        String _databasename = DBParams.getParams().getDatabasename();

        // Example: oracle with host h, port 1521 and database d gives
        // "jdbc:oracle:thin:@h:1521:d". Oracle separates the name with ":" where the others use
        // "/".
        if (_driverType.equalsIgnoreCase("oracle")) {
            return "jdbc:oracle:thin:@" + _hostname + ":" + _databasePort + ":" +_databasename;
        }
        else if (_driverType.equalsIgnoreCase("mysql")) {
            return "jdbc:mysql://" + _hostname + ":" + _databasePort + "/" + _databasename;
        }
        else if (_driverType.equalsIgnoreCase("sybase")) {
            return "jdbc:sybase:Tds:" + _hostname + ":" + _databasePort + "/" + _databasename;
        }
        else if (_driverType.equalsIgnoreCase("postgresql")) {
            return "jdbc:postgresql://" + _hostname + ":" + _databasePort + "/" + _databasename;
         }
        else {
            // An unknown driver type gives an empty URL, matching the empty driver name below.
            return "";
        }

    }

    /**
     * get the driver name
     * eg. oracle.jdbc.driver.OracleDriver
     * com.mysql.jdbc.Driver
     *
     * @return String which is the database driver name, empty for an unknown driver type
     */
    public String getDriverName() {
        if (_driverType.equalsIgnoreCase("oracle")) {
            return "oracle.jdbc.driver.OracleDriver";
        }
        else if (_driverType.equalsIgnoreCase("mysql")) {
            return "com.mysql.jdbc.Driver";
        }
        else if (_driverType.equalsIgnoreCase("sybase")) {
            return "com.sybase.jdbc3.jdbc.SybDriver";
        }
        else if (_driverType.equalsIgnoreCase("postgresql")) {
            return "org.postgresql.Driver";
        }
        else {
            return "";
        }
    }

    /**
     * get the username
     *
     * @return String the username
     */
    public String getUserName() {
        return DBParams.getParams().getUsername();
    }

    /**
     * get the password
     *
     * @return String the password
     */
    public String getPassword() {
        return DBParams.getParams().getUserpassword();
    }


}
