/*
 * Serializable record of one notification client as the server stores it; the constructor fixes
 * id, user name, client address and front-end address, while the super-user and topology-client
 * flags start false and are set afterwards.
 */
package com.fenterix.common.notification;

import java.io.Serializable;

/**
 * What the notification server knows of a logged-in client: its id (the id of its event pool),
 * user, address and front end.
 */
public class UClientContext implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * The server keys contexts by this id and removes the context when the event pool with the
     * same id is deregistered.
     */
    private int clientID;
    private String userName;
    private String clientIP;
    private String feServerIp;
    private boolean superUser;
    private boolean isTopoClient;

    public UClientContext(int clientID, String userName, String clientIP, String feServerIp)
    {
        this.clientID = clientID;
        this.userName = userName;
        this.clientIP = clientIP;
        this.feServerIp = feServerIp;
    }

    public int getClientID()
    {
        return clientID;
    }

    public String getUserName()
    {
        return userName;
    }

    public boolean isSuperUser()
    {
        return superUser;
    }

    public void setSuperUser(boolean superUser)
    {
        this.superUser = superUser;
    }

    public boolean getIsTopoClient()
    {
        return isTopoClient;
    }

    public void setIsTopoClient(boolean isTopoClient)
    {
        this.isTopoClient = isTopoClient;
    }

    public String toString()
    {
        return "client " + clientID + " user=" + userName + " ip=" + clientIP + " fe=" + feServerIp;
    }
}
