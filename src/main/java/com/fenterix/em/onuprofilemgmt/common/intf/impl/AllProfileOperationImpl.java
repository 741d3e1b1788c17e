/*
 * Server-side RMI object that gives clients one remote entry point for ONU profile work. Every
 * method forwards its arguments unchanged to one of three helpers built in the constructor and
 * returns that helper's result. Logical-port binding, search and UNI calls go to
 * BindLogicalPortManager, profile create, assign, delete and lookup calls go to ProfileDBManager,
 * and saved-query calls go to QueryManagerImpl. The class holds no state besides these three
 * references, so any caching or locking lives in the helpers.
 */
package com.fenterix.em.onuprofilemgmt.common.intf.impl;

import com.fenterix.em.onuprofilemgmt.common.intf.IAllProfileOperation;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignAllInfo;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileUniInfo;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

/**
 * Because it extends UnicastRemoteObject, constructing an instance exports it for remote calls,
 * which is why the constructor can throw RemoteException.
 */
public class AllProfileOperationImpl extends UnicastRemoteObject implements IAllProfileOperation {

	private static final long serialVersionUID = 7196071498543568970L;

	/**
	 * Handles the logical-port binding, paging search and symbol-path refresh calls.
	 */
	private BindLogicalPortManager logicalPortMrg;

	/**
	 * Handles profile storage, assignment and lookup calls.
	 */
	private ProfileDBManager profileDBMrg;

	/**
	 * Handles the per-user saved search conditions.
	 */
	private QueryManagerImpl queryManager;

	/**
	 * Helpers are created once per instance and never replaced, so every remote call on this
	 * object reaches the same helper objects.
	 */
	public AllProfileOperationImpl() throws RemoteException {

		// BindLogicalPortManager also extends UnicastRemoteObject, so creating it exports a second
		// remote object; a failure there surfaces as this constructor's RemoteException.
		logicalPortMrg = new BindLogicalPortManager();

		profileDBMrg = new ProfileDBManager();

		queryManager = new QueryManagerImpl();

	}

	/**
	 * Takes the same condition as getLogicalPortAssignInfo and returns the total number of matches
	 * rather than one page.
	 */
	@Override
    public int getCount(ProfileAssignSearchCondition query) throws  RemoteException{
		return logicalPortMrg.getCount(query);
	}

	@Override
    public Vector<OnuProfileAssignInfoModel> getLogicalPortAssignInfo(
			ProfileAssignSearchCondition query, int pagenum,
			int pagesize) throws  RemoteException{
		// pagenum and pagesize are not checked here; they pass straight through to the search in
		// BindLogicalPortManager.
		return logicalPortMrg.getLogicalPortAssignInfo(query, pagenum, pagesize);
	}

	@Override
    public Vector<OnuProfileUniInfo> getUniFrmLogicalPortId(
			int logicalPortId) throws  RemoteException{
		return logicalPortMrg.getUniFrmLogicalPortId(logicalPortId);
	}

	@Override
    public void refreshSymbolFullPath() throws  RemoteException{
		// The helper throttles this call, so frequent calls only reload the symbol-path table when
		// its time window has passed.
		logicalPortMrg.refreshSymbolFullPath();
	}

	@Override
    public int addBatchProfile(String profileName, int[] simpleProfileIds) throws  RemoteException{
		// Overload that builds a batch profile from existing simple-profile ids.
		return profileDBMrg.addBatchProfile(profileName, simpleProfileIds);
	}

	@Override
    public int addBatchProfile(String profileName, Vector<OnuProfileData> simpleprofiles) throws  RemoteException{
		// Overload that builds a batch profile from full profile data objects instead of ids.
		return profileDBMrg.addBatchProfile(profileName, simpleprofiles);
	}

	@Override
    public int addProfile(String profileName, String profileType, int level, Vector<OnuProfileParas> paras) throws  RemoteException{
		return profileDBMrg.addProfile(profileName, profileType, level, paras);
	}

	@Override
    public boolean assignProfile(int profileId, int logicalPortId, int assignAt, int isAllOnu, String selectedOnuMac, String userName, long insertOrUpdateTime) throws  RemoteException{
		// All seven arguments, including the caller-supplied user name and timestamp, are passed
		// through without change.
		return profileDBMrg.assignProfile(profileId, logicalPortId, assignAt, isAllOnu, selectedOnuMac, userName, insertOrUpdateTime);
	}

	@Override
    public boolean deAssignProfile(int profileId, int logicalPortId, int alluniOrpeerUni) throws  RemoteException{
		return profileDBMrg.deAssignProfile(profileId, logicalPortId, alluniOrpeerUni);
	}

	@Override
    public boolean deleteProfile(int[] profileId) throws  RemoteException{
		// Takes an array, so several profiles can be removed in one call.
		return profileDBMrg.deleteProfile(profileId);
	}

	@Override
    public Vector<OnuProfileData> getAllBatchProfiles() throws  RemoteException{
		return profileDBMrg.getAllBatchProfiles();
	}

	@Override
    public Vector<OnuProfileData> getAllSimpleProfiles(boolean isNeedAssignedInfo) throws  RemoteException{
		return profileDBMrg.getAllSimpleProfiles(isNeedAssignedInfo);
	}

	@Override
    public OnuProfileData getProfileById(int id) throws  RemoteException{
		return profileDBMrg.getProfileById(id);
	}

	@Override
    public Vector<OnuProfileData> getProfilesByPartName(String partProfileName) throws  RemoteException{
		return profileDBMrg.getProfilesByPartName(partProfileName);
	}

	@Override
    public Vector<OnuProfileData> getProfilesByType(String profileType) throws  RemoteException{
		return profileDBMrg.getProfilesByType(profileType);
	}

	@Override
    public boolean isProfileAssigned(int profileId) throws  RemoteException{
		return profileDBMrg.isProfileAssigned(profileId);
	}

	@Override
    public boolean updateProfile(OnuProfileData profileData) throws  RemoteException{
		return profileDBMrg.updateProfile(profileData);
	}

	@Override
    public int addUniPortToDB(int logicalPortId, String uniport) throws  RemoteException{
		// Inserts the UNI port only if an identical logical-port and port pair is not already
		// stored.
		return logicalPortMrg.addUniPortToDB(logicalPortId, uniport);
	}

	@Override
    public Vector<OnuProfileData> getBatchProfilesByLevel(int level) throws  RemoteException{
		return profileDBMrg.getBatchProfilesByLevel(level);
	}

	@Override
    public Vector<OnuProfileAssignAllInfo> getProfilesByPortId(int portId, int level) throws  RemoteException{
		return profileDBMrg.getProfilesByPortId(portId, level);
	}

	@Override
    public int addOrUpdateBindLogicalPortFrmValidOnuMacTable(
			OnuProfileAssignInfoModel oltLgPort) throws  RemoteException{
		return logicalPortMrg.addOrUpdateBindLogicalPortFrmValidOnuMacTable(oltLgPort);
	}

	@Override
    public boolean delBindLogicalPort(String oltMac, String interfaceLevelName) throws  RemoteException{
		return logicalPortMrg.delBindLogicalPort(oltMac, interfaceLevelName);
	}

	@Override
    public Vector<Integer> getDependsBatchProfileId(int simpleProfileId) throws  RemoteException{
		// Lists the batch profiles that contain the given simple profile.
		return profileDBMrg.getDependsBatchProfileId(simpleProfileId);
	}

	@Override
    public boolean clearAssignedProfiles(int logicalPortid, int assignAtLayer) throws  RemoteException{
		return profileDBMrg.clearAssignedProfiles(logicalPortid, assignAtLayer);
	}

	@Override
    public OnuProfileAssignInfoModel getLogicalPortInfo(int oltlogicalportid) throws  RemoteException{
		return logicalPortMrg.getLogicalPortInfo(oltlogicalportid);
	}

	@Override
    public boolean isExistsProfile(String profileName) throws  RemoteException{
		return profileDBMrg.isExistsProfile(profileName);
	}

	@Override
    public Vector<ProfileAssignSearchCondition> getQueryListByUser(
			String userId) throws  RemoteException{
		// The three saved-query methods below all share the one QueryManagerImpl instance.
		return queryManager.getQueryListByUser(userId);
	}

	@Override
    public boolean addQuery(ProfileAssignSearchCondition query) throws  RemoteException{
		return queryManager.addQuery(query);
	}

	@Override
    public boolean updateQuery(ProfileAssignSearchCondition query) throws  RemoteException{
		return queryManager.updateQuery(query);
	}

	@Override
    public boolean deleteQuery(int queryId) throws  RemoteException{
		return queryManager.deleteQuery(queryId);
	}

}
