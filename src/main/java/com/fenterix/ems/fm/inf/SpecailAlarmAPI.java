package com.fenterix.ems.fm.inf;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

/**
 * Same two queries as SpecailAlarmEntityInf, but remote, so Vector contents must be serializable.
 */
public interface SpecailAlarmAPI extends Remote
{
    // get all the supported entity types
    public Vector getAllSupportEntityType() throws RemoteException;
    // get the display content of an entity instance
    public String getDisplayEntityInstance(String entityInstance, 
        String entityType, String parm) throws RemoteException;
}
