package com.fenterix.nms.jsp.model;

import java.io.Serializable;

/**
 * The security session of a web page user: who is logged in.
 */
public class UserSecuritySessionInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Final, so a session stays with the same user for its whole life.
     */
    private final String userName;

    public UserSecuritySessionInfo(String userName)
    {
        this.userName = userName;
    }

    public String getUserName()
    {
        return userName;
    }
}
