/*
 * Runnable worker that drains the profile assignment queue of one OLT IP, which
 * ProfileAssignTaskManager holds. Each polled task first passes through prepareTaskContext, which
 * keeps the shared taskContext map while consecutive tasks carry the same group UUID and resets it
 * otherwise. executeTask then applies every profile ID of the task to the task's port through a
 * type-specific assignProfile call that receives that map. Results 1 and 3 are written to the
 * operation log and stored as assignments, while other numeric results are only logged. Once the
 * queue is empty, the worker removes the queue, saves the OLT configuration and clears the
 * context.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop;

import com.fenterix.em.onuprofilemgmt.client.gui.profile.ProfileType;
import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;
import com.fenterix.em.onuprofilemgmt.common.intf.IProfileAssignFetch;
import com.fenterix.em.onuprofilemgmt.common.logic.OnuProfileAssignInfoManager;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileUniInfo;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignTaskModel;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ProfileAssignTaskHandler implements Runnable {
	private static ULogger logger = ULoggerUtil.getLogger("profileMgmt");
	
	private String oltIP;
	/**
	 * Shared across the assignProfile calls for the tasks of one group, so any entries an earlier
	 * task adds stay visible to later tasks until the group changes.
	 */
	private Map<String, Object> taskContext = new HashMap<String, Object>();
	
	private ProfileAssignTaskManager taskManager;
	
	public ProfileAssignTaskHandler(String oltIP, ProfileAssignTaskManager taskManager) {
		this.oltIP = oltIP;
		this.taskManager = taskManager;
	}
	
	@Override
	public void run() {
		while(true) {
			// The queue is looked up again on every pass and checked for emptiness before polling,
			// so the loop ends at the first empty check.
			ProfileAssignTaskManager.ProfileTaskQueue taskQueue = taskManager.getProfileTaskQueue(oltIP);
			if(taskQueue.isQueueEmpty()) {
				break;
			}
			
			ProfileAssignTaskModel model = taskQueue.poll();
			// Must run before executeTask so that the context belongs to the polled task's group.
			prepareTaskContext(model);
			
			try {
				executeTask(model);
			} catch (Exception ex) {
				logger.error("[ProfileAssignTaskHandler.run()] - Exception while executing task, ex : " + ex.getMessage());
				ex.printStackTrace();
			}
		}
		
		// Runs once per drain, so the OLT configuration is saved after the whole batch rather than
		// after each task.
		taskManager.removeProfileTaskQueue(oltIP);
		ProfileUtils.saveOltConfiguration(oltIP);
		taskContext.clear();
	}
	
	private int executeTask(ProfileAssignTaskModel taskModel) {
		ICommonPortModel logicalPortModel = taskModel.getLogicalPortModel();
		
		// Each profile is handled on its own, so a failure to fetch the profile or add the UNI
		// port skips only that profile.
		for(Integer profileId : taskModel.getProfileIDs()) {
			OnuProfileData profileData = null;
			try {
				profileData = ProfileUtils.getProfileOpServerSide().getProfileById(profileId);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				logger.error("[ProfileAssignTaskHandler.executeTask()] - Exception while fetching profile, profile id : " + profileId);
				continue;
			}
			// This local shadows the field and only feeds the log text.
			String oltIP = "";
			int logicalPortID = -1;
			String strLogicalPortID = "";
			if(logicalPortModel instanceof OnuProfileAssignInfoModel) {
				oltIP = ((OnuProfileAssignInfoModel)logicalPortModel).getOltip();
				logicalPortID = ((OnuProfileAssignInfoModel)logicalPortModel).getOltlogicalportid();
				strLogicalPortID = ((OnuProfileAssignInfoModel)logicalPortModel).getLogicalport();
				
			} else {
				// For a UNI port, the recorded port string is "<onu logical port>-<uni port>". The
				// UNI port is added to the DB to obtain its ID, and the profile is skipped if that
				// call throws.
				int oltLogicalPortID = ((OnuProfileUniInfo)logicalPortModel).getOltlogicalportid();
				OnuProfileAssignInfoModel onuModel = OnuProfileAssignInfoManager.getInstance().getByKey(oltLogicalPortID);
				
				oltIP = onuModel.getOltip();
				
				// Example: logical port "P" with UNI port 2 gives "P-2".
				strLogicalPortID = onuModel.getLogicalport() + "-" + ((OnuProfileUniInfo)logicalPortModel).getUniport();
				try {
					logicalPortID = ProfileUtils.getProfileOpServerSide().addUniPortToDB(onuModel.getOltlogicalportid(), ((OnuProfileUniInfo)logicalPortModel).getUniport());
				} catch (RemoteException e) {
					e.printStackTrace();
					logger.error("[ProfileAssignTaskHandler.executeTask()] - Exception while adding uni port, port : " + strLogicalPortID);
					continue;
				}
			}
			
			final IProfileAssignFetch profileSnmpOper = ProfileType.getProfileSnmpOper(profileData.getProfile_type());
			Map<String, String> assignResultMap = null;

			// ret stays 2 if assignProfile throws. The numeric branch below then treats 2 as an
			// unlisted code, so the failure is logged with status -1 and no assignment is stored.
			// A result map without a RESULT entry leaves ret null, and nothing is logged.
			Object ret = 2; // By default, as failed.
			try {
				// The task's original port model is passed here, not the ONU model looked up for a
				// UNI.
				assignResultMap = profileSnmpOper.assignProfile(taskModel.getLogicalPortModel(),profileData, taskContext);
				ret = assignResultMap.get("RESULT");
			} catch (Exception ex) {
				ex.printStackTrace();
				logger.error("[ProfileAssignTaskHandler.executeTask()] - Exception while executing profile, profile type : " + profileData.getProfile_type());
			}
			
			// Only an all-digit RESULT reaches the logging, so a value such as "-1" or "ok"
			// records nothing.
			if(ret != null && Pattern.matches("\\d+", ret.toString())) {
				int iRet = Integer.valueOf(ret.toString());
				// Result 1 is logged with status 1 and stored with assignment state 1; result 3
				// below uses log status 111 and state 3.
				if(iRet == 1) {
					ProfileUtils.recordOpLog(taskModel.getClientId(), strLogicalPortID,
	                        String.format("%s - %s", RES.getString("ONUBatchProfileMgmt"),
	                                RES.getString(profileData.getProfile_type())), String
	                                .format("OLT IP: %s; Logical Port: %s; Onu/Uni: %d",
	                                        oltIP, strLogicalPortID, taskModel.getOnuUniType()),
	                        4, (short) 1);
					try {
						ProfileUtils.getProfileOpServerSide().assignProfile( 
	                            profileId, logicalPortID,
	                            taskModel.getOnuUniType(), 1, 
	                            mergeProfileAssignDetailInfo(assignResultMap), taskModel.getUserName(),
	                            System.currentTimeMillis());
					} catch (RemoteException e) {
						// A failure to store the assignment is only printed, and the log entry
						// already written stays.
						e.printStackTrace();
					}
				} else if(iRet == 3) {
					ProfileUtils.recordOpLog(taskModel.getClientId(), strLogicalPortID,
	                        String.format("%s - %s", RES.getString("ONUBatchProfileMgmt"),
	                                RES.getString(profileData.getProfile_type())), String
	                                .format("OLT IP: %s; Logical Port: %s; Onu/Uni: %d",
	                                        oltIP, strLogicalPortID, taskModel.getOnuUniType()),
	                        4, (short) 111);
					try {
						ProfileUtils.getProfileOpServerSide().assignProfile( 
	                            profileId, logicalPortID,
	                            taskModel.getOnuUniType(), 3, 
	                            mergeProfileAssignDetailInfo(assignResultMap), taskModel.getUserName(),
	                            System.currentTimeMillis());
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				} else {
					ProfileUtils.recordOpLog(taskModel.getClientId(), strLogicalPortID,
	                        String.format("%s - %s", RES.getString("ONUBatchProfileMgmt"),
	                                RES.getString(profileData.getProfile_type())), String
	                                .format("OLT IP: %s; Logical Port: %s; Onu/Uni: %d",
	                                        oltIP, strLogicalPortID, taskModel.getOnuUniType()),
	                        4, (short) -1);
				}
			}
		}
		
		// Always returns 1, and run does not use the value.
		return 1;
	}
	
	private String mergeProfileAssignDetailInfo(Map<String, String> assignResultMap) {
		// Example: the map {RESULT=1, vlan=100} yields "vlan@_@100;;". Entries follow the map's
		// iteration order, and an empty map yields "".
		final String splitter = "@_@";
		final String endline = ";;";
		StringBuilder sb = new StringBuilder();
		for(Map.Entry<String, String>  assignResult : assignResultMap.entrySet()){
			if("RESULT".equals(assignResult.getKey())) {
				continue;
			}
			sb.append(assignResult.getKey()).append(splitter)
			  .append(assignResult.getValue()).append(endline);
		}
		return sb.toString();
	}
	
	private void prepareTaskContext(ProfileAssignTaskModel taskModel) {
		// The first task finds no stored UUID, so the map is cleared; later tasks of the same
		// group return early and keep the map.
		Object taskGroupUUID = taskContext.get("_TaskGroupUUID");
		if(taskGroupUUID != null) {
			if(taskModel.getTaskGroupUUID().equals(taskGroupUUID)) {
				return;
			}
		}
		
		taskContext.clear();
		taskContext.put("_TaskGroupUUID", taskModel.getTaskGroupUUID());
	}
	
	
}
