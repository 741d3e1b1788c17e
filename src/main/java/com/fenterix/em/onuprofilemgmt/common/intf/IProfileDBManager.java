/*
 * Remote profile store covering profile listing, lookup, creation, update and deletion, batch
 * profile building, and assigning or clearing profiles on objects named by type code and id.
 */
package com.fenterix.em.onuprofilemgmt.common.intf;

import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignAllInfo;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public abstract interface IProfileDBManager extends Remote
{
     /**
      * includeBatch chooses whether batch profiles are included with the plain ones.
      */
     public abstract Vector<OnuProfileData> getAllSimpleProfiles(boolean includeBatch)
               throws RemoteException;

     public abstract OnuProfileData getProfileById(int onuProfileId)
               throws RemoteException;

     public abstract Vector<OnuProfileData> getProfilesByPartName(String profileName)
               throws RemoteException;

     /**
      * Builds a batch profile by name from existing profile ids. The overload below takes the
      * profile data instead.
      */
     public abstract int addBatchProfile(String profileName, int[] profileId)
               throws RemoteException;

     public abstract int addBatchProfile(String profileName, Vector<OnuProfileData> profileList)
               throws RemoteException;

     /**
      * Creates a profile from its name, chSet text, alternate tag mode and parameter rows.
      */
     public abstract int addProfile(String name, String chSet, int altTagMode, Vector<OnuProfileParas> parasVec)
               throws RemoteException;

     /**
      * Takes an array so that several profiles can be removed in one call.
      */
     public abstract boolean deleteProfile(int[] reqId)
               throws RemoteException;

     /**
      * objType and objId together name the object the profile is taken off.
      */
     public abstract boolean deAssignProfile(int onuProfId, int objType, int objId)
               throws RemoteException;

     public abstract boolean updateProfile(OnuProfileData onuProfTemp)
               throws RemoteException;

     /**
      * Besides the target object, it also takes its parent's type, the network element name and IP
      * address, and the id of the task the assignment belongs to.
      */
     public abstract boolean assignProfile(int onuProfId, int objType, int objId, int parentObjType, String NEmo, String IpAddres, long taskId)
               throws RemoteException;

     public abstract Vector<OnuProfileData> getProfilesByType(String type)
               throws RemoteException;

     public abstract Vector<OnuProfileData> getAllBatchProfiles()
               throws RemoteException;

     /**
      * Selects batch profiles by an integer level.
      */
     public abstract Vector<OnuProfileData> getBatchProfilesByLevel(int level)
               throws RemoteException;

     public abstract boolean isProfileAssigned(int profileId)
               throws RemoteException;

     public abstract Vector<OnuProfileAssignAllInfo> getProfilesByPortId(int portType, int objId)
               throws RemoteException;

     /**
      * Takes a single profile id and returns a list of batch profile ids.
      */
     public abstract Vector<Integer> getDependsBatchProfileId(int profileId)
               throws RemoteException;

     /**
      * Removes every assignment from the object named by objType and objId.
      */
     public abstract boolean clearAssignedProfiles(int objType, int objId)
               throws RemoteException;

     public abstract boolean isExistsProfile(String name)
               throws RemoteException;
}
