/*
 * Remote interface through which clients read BE server status (host, mode, time, FE servers and
 * database settings) and change the server's execution mode.
 */
package com.fenterix.nms.tools.monitor.beMngr.server;

import com.fenterix.nms.tools.monitor.beMngr.common.BeServer;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

public interface BeServerDetails extends Remote {

	public BeServer getServerDetails() throws RemoteException;

	public String getMode() throws RemoteException;

	public void setMode(String newMode) throws RemoteException;

	public String getLocalTime() throws RemoteException;

	public Vector getFEServerList() throws RemoteException;
        
    /**
     * Database connection settings returned as string properties.
     */
    public Properties getDBInfo() throws RemoteException;
}
