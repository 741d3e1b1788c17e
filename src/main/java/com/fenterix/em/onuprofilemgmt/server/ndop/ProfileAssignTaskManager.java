/*
 * Accepts batches of profile-assignment tasks and queues them by OLT IP. When an IP gets its first
 * queue, a ProfileAssignTaskHandler is submitted to the shared pool; later tasks for that IP are
 * appended to that queue in submission order. For an OnuProfileAssignInfoModel the OLT IP is read
 * straight from the model, and for an OnuProfileUniInfo it comes from the assign-info record found
 * by its OLT logical port ID. The queue map is the shared state: submission and
 * removeProfileTaskQueue both lock it, so checking for a queue and creating one cannot interleave
 * with a removal. fetchProfileInfo is separate and hands reads to the fetcher chosen by profile
 * type.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop;

import com.fenterix.em.onuprofilemgmt.client.gui.profile.ProfileType;
import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;
import com.fenterix.em.onuprofilemgmt.common.intf.IProfileAssignFetch;
import com.fenterix.em.onuprofilemgmt.common.intf.IProfileAssignTaskManager;
import com.fenterix.em.onuprofilemgmt.common.logic.OnuProfileAssignInfoManager;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileUniInfo;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignTaskModel;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.platform.common.thread.ExecutorFactory;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Remote implementation of IProfileAssignTaskManager; extending UnicastRemoteObject exports each
 * instance for remote calls as soon as it is constructed.
 */
public class ProfileAssignTaskManager extends UnicastRemoteObject implements IProfileAssignTaskManager {

	private static final long serialVersionUID = -2872462289844380562L;

	private static ULogger logger = ULoggerUtil.getLogger("profileMgmt");

	// Profile assigning task queues, keyed by OLT IP.
	private Map<String, ProfileTaskQueue> profileTaskQueueMap = new ConcurrentHashMap<String, ProfileTaskQueue>();

	// Task handler thread pool; one task handler is submitted per OLT IP that has a task queue.
	ThreadPoolExecutor taskHandlerPool = (ThreadPoolExecutor) ExecutorFactory.getInstance().createFixedPool("ONUProfileMgmt-AssignTask-Handler", MAX_THREAD_POOL_SIZE);

	/**
	 * A compile-time constant, so it already holds 5 when the instance field initializer above
	 * passes it to the pool factory, even though it is declared later.
	 */
	private static final int MAX_THREAD_POOL_SIZE = 5;

	/**
	 * Exporting happens in super(); if it fails, the RemoteException escapes and no manager is
	 * created.
	 */
	public ProfileAssignTaskManager() throws RemoteException {
		super();		
	}

	/**
	 * The synchronized method lets only one batch run at a time, and the inner lock on the map
	 * also shuts out removeProfileTaskQueue. A task is skipped, with an error logged, when its UNI
	 * has no assign-info record, when the resolved IP is null, or when it has no profile IDs; the
	 * rest of the batch continues.
	 */
	@Override
	public synchronized void submitProfileAssignTask(List<ProfileAssignTaskModel> profileAssignTasks) throws RemoteException {

		// A batch of ONT profile task assigning.
		synchronized (profileTaskQueueMap) {
			// generate a task group UUID for a batch of ONT profile assigning.
			String taskGroupUUID = UUID.randomUUID().toString();
			// Every task is stamped with the batch UUID before any check, so skipped tasks carry
			// it too.
			for (ProfileAssignTaskModel profileAssignTask : profileAssignTasks) {
				profileAssignTask.setTaskGroupUUID(taskGroupUUID);
				String oltIP = "";
				// Any logical port model that is not an OnuProfileAssignInfoModel is cast to
				// OnuProfileUniInfo; another type throws ClassCastException and ends the batch,
				// while tasks already queued stay queued.
				if (profileAssignTask.getLogicalPortModel() instanceof OnuProfileAssignInfoModel) {
					oltIP = ((OnuProfileAssignInfoModel)profileAssignTask.getLogicalPortModel()).getOltip();
				} else {
					int oltLogicalPortID = ((OnuProfileUniInfo)profileAssignTask.getLogicalPortModel()).getOltlogicalportid();
					// The UNI holds only its OLT logical port ID, so the IP is taken from the
					// assign-info record stored under that key.
					OnuProfileAssignInfoModel onuModel = OnuProfileAssignInfoManager.getInstance().getByKey(oltLogicalPortID);
					if (onuModel == null) {
						logger.error(String.format("[ProfileAssignTaskManager.submitProfileAssignTask()] Error in getting OnuProfileAssignInfoModel object by key: %s", oltLogicalPortID));
						continue;
					} else {
						oltIP = onuModel.getOltip();
					}
				}
				if (oltIP == null) {
					logger.error("[ProfileAssignTaskManager.submitProfileAssignTask()] Oops, oltIP should not but is null! profile assign task info: " + profileAssignTask);
					continue;
				}

				if (profileAssignTask.getProfileIDs().isEmpty()) {
					logger.error("[ProfileAssignTaskManager.submitProfileAssignTask()] Profile IDs is empty! profile assign task info: " + profileAssignTask);
					continue;
				}
				// Because this check and the put happen under the map lock, a queue removed by
				// removeProfileTaskQueue cannot vanish between them. The new queue is seeded with
				// the current task, so it is never empty when its handler starts.
				if (profileTaskQueueMap.get(oltIP) == null) {
					// No profile assigning task working thread for the OLT IP currently, and
					// need to submit a profile assigning task work thread.
					ProfileTaskQueue taskQueue = new ProfileTaskQueue(profileAssignTask);
					profileTaskQueueMap.put(oltIP, taskQueue);
					// The handler is given the IP and this manager; one handler is submitted per
					// newly created queue.
					taskHandlerPool.submit(new ProfileAssignTaskHandler(oltIP, this));
				}else {
					// There is profile assigning task working thread for the OLT IP currently, and
					// Add the profile assigning task into the queue directly.
					ProfileTaskQueue taskQueue = profileTaskQueueMap.get(oltIP);
					// Appends under the queue's own lock, so it cannot interleave with a poll on
					// the same queue.
					taskQueue.offer(profileAssignTask);
				}
			}
		}
	}

	/**
	 * An unknown profileType returns a new empty map instead of null, so callers can iterate the
	 * result without a null check.
	 */
	@Override
	public Map<String, String> fetchProfileInfo(ICommonPortModel logicalPortModel, String profileType) throws RemoteException{
		// Call corresponding function with parameters logicalPortModel and profileType 
		// according to the type of the ONT profile.
		IProfileAssignFetch profileSnmpOper = ProfileType.getProfileSnmpOper(profileType);
		if (profileSnmpOper == null) {
			logger.error("[ProfileAssignTaskManager.fetchProfileInfo()] - snmp class is null for profileType : " + profileType);
			return new HashMap<String, String>();
		}
		return profileSnmpOper.fetchProfileData(logicalPortModel, profileType);
	}

	/**
	 * Returns the live map itself, not a copy; ProfileTaskQueue is Serializable so the map can
	 * travel back through the remote interface.
	 */
	@Override
	public Map<String, ProfileTaskQueue> getProfileTaskQueueMap() throws RemoteException {
		return profileTaskQueueMap;
	}

	/**
	 * Reads without the map lock, relying on ConcurrentHashMap for a consistent lookup; returns
	 * null when the IP has no queue.
	 */
	public ProfileTaskQueue getProfileTaskQueue(String oltIP) {
		return profileTaskQueueMap.get(oltIP);
	}

	/**
	 * Takes the same lock as submitProfileAssignTask, so a removal and a batch never interleave;
	 * returns the removed queue, or null if there was none.
	 */
	public ProfileTaskQueue removeProfileTaskQueue(String oltIP) {
		synchronized (profileTaskQueueMap) {
			return profileTaskQueueMap.remove(oltIP);
		}
	}

	/**
	 * FIFO of tasks for one OLT IP; offer and poll synchronize on the queue instance, and the
	 * constructor needs a first task, so a queue is never built empty.
	 */
	public static class ProfileTaskQueue implements Serializable {

		private static final long serialVersionUID = -2908559450084974809L;

		private LinkedList<ProfileAssignTaskModel> taskQueue = new LinkedList<ProfileAssignTaskModel>();

		public ProfileTaskQueue(ProfileAssignTaskModel model) {
			// Runs before the queue is put in the map, so this first offer does not need the
			// queue's lock.
			taskQueue.offer(model);
		}

		public synchronized void offer(ProfileAssignTaskModel model) {
			taskQueue.offer(model);
		}

		public synchronized ProfileAssignTaskModel poll() {
			return taskQueue.poll();
		}

		/**
		 * True once every task offered has been polled; it checks the same list that poll drains.
		 */
		public boolean isQueueEmpty() {
			return taskQueue.size() == 0;
		}
	}
}
