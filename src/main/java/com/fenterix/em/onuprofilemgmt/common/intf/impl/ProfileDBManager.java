/*
 * Exposes ONU profile storage to remote clients over RMI by delegating to two singleton managers:
 * OnuProfileDataManager for profile definitions and OnuProfileAssignManager for assignment
 * records. Each method builds model objects or search arguments, forwards them, and returns the
 * result as is or mapped to a boolean. A batch profile is a profile record of type "batch_profile"
 * whose parameters list member profile ids and names; every other type counts as a simple profile.
 * No state is kept here beyond the exported remote object.
 */
package com.fenterix.em.onuprofilemgmt.common.intf.impl;

import com.fenterix.em.onuprofilemgmt.common.intf.IProfileDBManager;
import com.fenterix.em.onuprofilemgmt.common.logic.OnuProfileDataManager;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignAllInfo;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.server.dbop.dao.OnuProfileAssignManager;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileAssign;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class ProfileDBManager extends UnicastRemoteObject implements
		IProfileDBManager {

	private static final long serialVersionUID = 5701143972389587810L;

	/**
	 * Calling the UnicastRemoteObject constructor exports this object on an anonymous port, so
	 * creation fails with RemoteException if export fails.
	 */
	public ProfileDBManager() throws RemoteException {
		super();
	}

	public int addBatchProfile(String batchProfileName, int[] profileIds)
			throws RemoteException {
        // The batch takes its level from the first listed profile only; an empty array throws
        // ArrayIndexOutOfBoundsException, and an unknown first id returns -1 before anything is
        // stored.
        OnuProfileData oneProfile = OnuProfileDataManager.getInstance().getByKey(profileIds[0]);
        if(oneProfile == null){
        	return -1;
        }
		Vector<OnuProfileParas> paras = new Vector<OnuProfileParas>();
        // Each id becomes one parameter keyed by the id as text and valued by that profile's name,
        // e.g. ids {3, 7} give ("3", name of 3) and ("7", name of 7); later ids are not checked
        // for existence.
        for (int i : profileIds){
			paras.add(new OnuProfileParas(Integer.toString(i), OnuProfileDataManager.getInstance().
					getProfileNameById(i)));
        }
        return addProfile(batchProfileName,
				"batch_profile", oneProfile.getProfile_level(), paras);
	}

	public int addBatchProfile(String batchProfileName,
			Vector<OnuProfileData> simpleprofiles) throws RemoteException {
		return OnuProfileDataManager.getInstance().addBatchProfile(
				batchProfileName,
				simpleprofiles);
	}
	
	public int addProfile(String profileName, String profileType, int level, Vector<OnuProfileParas> paras)
			throws RemoteException {
		OnuProfileData profile = new OnuProfileData();
		profile.setName(profileName);
		profile.setProfile_type(profileType);
		profile.setProfile_level(level);
		profile.setParas(paras);
		return OnuProfileDataManager.getInstance().add(profile);
	}

	/**
	 * Any exception while building or storing the assignment is printed and reported as false
	 * rather than thrown to the client.
	 */
	public boolean assignProfile(int profileId, int logicalPortId, int onuOrUni,
			int assign_result, String detailInfo, String userName, long lasgChgTime) throws RemoteException {
		try{
			OnuProfileAssign o = new OnuProfileAssign();
			o.setProfile_data_id(profileId);
			o.setAssignedonu_id(logicalPortId);
			o.setAssignedObjType(onuOrUni);
			o.setAssign_result(assign_result);
			o.setDetailinfo(detailInfo);
			o.setUsername(userName);
			o.setLastchgtime(lasgChgTime);
			OnuProfileAssignManager.getInstance().add(o);
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
	public boolean deleteProfile(int[] profileId) throws RemoteException {
		// The result of del is not inspected, so this always reports true.
		OnuProfileDataManager.getInstance().del(profileId);
		return true;
	}

	public boolean deAssignProfile(int profileId, int logicalPortId,
			int onuOrUni) throws RemoteException {
		// Any non-negative count from del is success, so a call that removes no rows still returns
		// true.
		if (OnuProfileAssignManager.getInstance().del(profileId,
				logicalPortId, onuOrUni) >= 0) {
			return true;
		} else {
			return false;
		}
	}

	public OnuProfileData getProfileById(int id) throws RemoteException {
		return OnuProfileDataManager.getInstance().getByKey(id);
	}

	public Vector<OnuProfileData> getProfilesByPartName(String partName)
			throws RemoteException {
		// Conditions are given as parallel arrays of field names, values and operators; here one
		// "like" test on name with the caller's text passed unchanged.
		return OnuProfileDataManager.getInstance().search(
				new String[] { "name" },
				new Object[] { partName },
				new String[] { "like" },
				null,
				0, 0);
	}
	
	public Vector<OnuProfileData> getAllSimpleProfiles(boolean isNeedAssignedInfo) throws RemoteException{
		// The "<>" operator selects every profile whose type is not "batch_profile", i.e. the
		// simple profiles.
		Vector<OnuProfileData> re = OnuProfileDataManager.
		getInstance().search(new String[]{"profile_type"}, 
				new Object[]{"batch_profile"}, 
				new String[]{"<>"},
				null,
				0, 0);
		// Filling the assigned flag costs one extra isAssigned lookup per returned profile.
		if(isNeedAssignedInfo){
			for(OnuProfileData o : re){
				o.setIsAssinged(OnuProfileDataManager.getInstance().isAssigned(o.getProfile_data_id()));
			}
		}
		return re;
	}

	public boolean isProfileAssigned(int profileId) throws RemoteException {
		return OnuProfileDataManager.getInstance().isAssigned(profileId);
	}

	public Vector<OnuProfileData> getAllBatchProfiles() throws RemoteException {
		Vector<OnuProfileData> re = OnuProfileDataManager.
		getInstance().search(new String[]{"profile_type"}, 
				new Object[]{"batch_profile"}, 
				new String[]{"="},
				null,
				0, 0);
		return re;
	}

	public Vector<OnuProfileData> getProfilesByType(String profileType)
			throws RemoteException {
		Vector<OnuProfileData> re = OnuProfileDataManager.
		getInstance().search(new String[]{"profile_type"}, 
				new Object[]{profileType}, 
				new String[]{"="},
				null,
				0, 0);
		return re;
	}

	public boolean updateProfile(OnuProfileData profileData)
			throws RemoteException {
		// Only a positive count from update counts as success; zero or negative returns false.
		if(OnuProfileDataManager.getInstance().update
				(profileData)> 0)
			return true;
		return false;
	}

	public Vector<OnuProfileData> getBatchProfilesByLevel(int onuOrUni)
			throws RemoteException {
		// The two conditions pair by position, so onuOrUni is matched against profile_level, the
		// same level a batch copies from its first member in addBatchProfile.
		Vector<OnuProfileData> re = OnuProfileDataManager.
		getInstance().search(new String[]{"profile_type","profile_level"}, 
				new Object[]{"batch_profile", onuOrUni}, 
				new String[]{"=","="},
				null,
				0, 0);
		return re;
	}
	
	public Vector<OnuProfileAssignAllInfo> getProfilesByPortId(int portId, int level)
	throws RemoteException {
        // The level is passed through with the port id to narrow the assignment lookup.
        return OnuProfileAssignManager.getInstance().getProfileAllInfoByAssignedOnuId(portId, level);
	}
	
	public Vector<Integer> getDependsBatchProfileId(int simpleProfileId) throws RemoteException {
		return OnuProfileDataManager.getInstance().getDependsBatchProfileId(simpleProfileId);
	}

	public boolean clearAssignedProfiles(int logicalPortId, int level) throws RemoteException{
		// Clearing is done entirely by the assignment manager; its boolean is returned unchanged.
		return OnuProfileAssignManager.getInstance().clearAssignedProfiles(logicalPortId, level);
	}

	@Override
	public boolean isExistsProfile(String profileName) throws RemoteException {
		return OnuProfileDataManager.getInstance().isExistsProfile(profileName);
		
	};
}
