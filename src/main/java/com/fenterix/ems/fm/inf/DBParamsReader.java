/*
 * Supplies the database name, URL, driver name and login credentials as strings.
 */
package com.fenterix.ems.fm.inf;

public interface DBParamsReader
{
    String getDatabaseName();

    String getURL();

    String getDriverName();

    String getUserName();

    String getPassword();
}
