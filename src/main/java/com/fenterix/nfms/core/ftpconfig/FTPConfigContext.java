package com.fenterix.nfms.core.ftpconfig;

import java.io.Serializable;

/**
 * The FTP server the clients' files go through: address, port, user name and password, as
 * stored and shown (all text).
 */
public class FTPConfigContext implements Serializable
{
    /**
     * All fields start empty, not null, so an unset configuration reads as empty strings.
     */
    private String ipAddress = "";

    /**
     * The port is text like the other fields, e.g. "21", so it is stored and shown without
     * conversion.
     */
    private String port = "";

    private String username = "";

    private String password = "";

    public String getIpAddress()
    {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    public String getPort()
    {
        return port;
    }

    public void setPort(String port)
    {
        this.port = port;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }
}
