/*
 * Remote store of saved assignment search conditions. It lists them per user name and adds,
 * updates or deletes them one at a time. Delete goes by numeric query id, while add and update
 * take the whole condition and report success as a boolean.
 */
package com.fenterix.em.onuprofilemgmt.common.intf;

import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public abstract interface IQueryManager extends Remote
{
     public abstract Vector<ProfileAssignSearchCondition> getQueryListByUser(String userName)
               throws RemoteException;

     public abstract boolean addQuery(ProfileAssignSearchCondition pasc)
               throws RemoteException;

     public abstract boolean updateQuery(ProfileAssignSearchCondition pasc)
               throws RemoteException;

     public abstract boolean deleteQuery(int queryId)
               throws RemoteException;
}
