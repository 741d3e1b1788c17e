/*
 * Remote manager that takes batches of profile assign tasks, reads profile info from a port, and
 * exposes a map of task queues by string key.
 */
package com.fenterix.em.onuprofilemgmt.common.intf;

import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignTaskModel;
import com.fenterix.em.onuprofilemgmt.server.ndop.ProfileAssignTaskManager;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public abstract interface IProfileAssignTaskManager extends Remote
{
     public static final String API_NAME = "batchprofile_assigntaskmgr";

     public abstract void submitProfileAssignTask(List<ProfileAssignTaskModel> tasks)
               throws RemoteException;

     public abstract Map<String, String> fetchProfileInfo(ICommonPortModel portModel, String profileType)
               throws RemoteException;

     public abstract Map<String, ProfileAssignTaskManager.ProfileTaskQueue> getProfileTaskQueueMap()
               throws RemoteException;
}
