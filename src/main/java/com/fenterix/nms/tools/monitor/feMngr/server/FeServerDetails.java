package com.fenterix.nms.tools.monitor.feMngr.server;

import com.fenterix.nms.tools.monitor.feMngr.common.FeServer;

/**
 *
 * Interface that would be used to access FE server detail
 *
 */
public interface FeServerDetails extends java.rmi.Remote {

    /**
     * Returns FEm server details
     * @return the FE server details
     * @throws java.rmi.RemoteException
     */
    public FeServer          getServerDetails()         throws java.rmi.RemoteException ;

    /**
     * Returns the server mode
     * @return the server mode
     * @throws java.rmi.RemoteException
     */
    public String            getMode()                  throws java.rmi.RemoteException ;

    /**
     * Sets the FE server to the mode specified
     * @param newMode the FE server mode to be set to
     * @throws java.rmi.RemoteException
     */
    public void             setMode(String newMode)    throws java.rmi.RemoteException ;

    /**
     * Returns the FEm server time
     * @return the FEm server time
     * @throws java.rmi.RemoteException
     */
    public String           getLocalTime()             throws java.rmi.RemoteException ;

}
