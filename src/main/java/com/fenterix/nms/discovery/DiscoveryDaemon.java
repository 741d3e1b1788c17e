package com.fenterix.nms.discovery;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.util.APIUtil;
import com.fenterix.nms.topodb.ULNode;
import com.fenterix.nms.util.OnuUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public final class DiscoveryDaemon {

	private static DiscoveryDaemon instance;
	private static ULogger logger = ULoggerUtil.getLogger("Dis");

	public synchronized static DiscoveryDaemon getInstance() {
		if (instance == null) {
			instance = new DiscoveryDaemon();
		}
		return instance;
	}

	private DiscoveryDaemon() {
	}

	/**
	 * sync the ME and any others in the node and return the synced MEs
	 */
	public synchronized List SyncME(ManagedElement me) {
		return SyncME(me, true);
	}

	/**
	 * When isSync is false, a reachable or unpinged ME is also marked managed. Changes are made on
	 * a clone and reach topology only through updateMO. Any exception gives an empty list.
	 */
	public synchronized List SyncME(ManagedElement me, boolean isSync) {
		try {
			String DN = me.getDN();
			ManagedElement trueME = (ManagedElement) APIUtil.getTopoAPI().getMOByDN(DN);
			trueME = (ManagedElement) trueME.clone();

			// check the ping heart beat
			String pingResult = HeartBeatThreadPoolTask.HeartbeatTaskProxy.doPing(trueME, true);
			// The ping result is a string: "true", "false", or any other value, including null,
			// which falls through to the last branch.
			if ("true".equalsIgnoreCase(pingResult)) {
				if (!OnuUtil.isONU(trueME.getType())) { // ONU no heart beat. do not change their states
					boolean bNeedUpdate = false;

					// The clear event is sent only on the transition into reachable, not on every
					// successful ping.
					if (trueME.getCommunicationState() != ManagedElement.USAGE_REACHABLE) {
						// need clear alarm then set reachable
						HeartBeatThreadPoolTask.HeartbeatTaskProxy.generateEvent(trueME, ManagedElement.CLEAR);
						trueME.setCommunicationState(ManagedElement.USAGE_REACHABLE);
						trueME.setLastContactTime(System.currentTimeMillis());
						bNeedUpdate = true;

					}
					if (!isSync) { // manage if not sync
						trueME.setOperationState(ManagedElement.OPSTATE_MANAGED);
						trueME.setLastContactTime(System.currentTimeMillis());
						bNeedUpdate = true;
					}
					if (bNeedUpdate) {
						APIUtil.getTopoAPI().updateMO(trueME);
					}

				}

				// call connector to sync ne
				String mo_Type = me.getType();
				// A missing creator throws here, and the catch below turns that into an empty
				// list.
				INeCreator theCreateNEHandle = NECreatorMgr.getInstance().getCreateNEImpl(mo_Type);
				if (theCreateNEHandle != null) {
					logger.info(" theCreateNEHandle=" + theCreateNEHandle);
					String moName = trueME.getMOName();

					ArrayList list = new ArrayList();
					//only sync it own, no sub ne
					theCreateNEHandle.syncNE(moName);
					// The ME is read again by DN after syncNE, so the list holds what the creator
					// left in topology, not the clone.
					list.add(APIUtil.getTopoAPI().getMOByDN(DN));
					return list;
				} else {
					throw new Exception("can not find syncNE interface on ems discovery filter, NE type:" + LiteReleaseInfoReader.getMETypeLabel(mo_Type));
				}

			}
			// no connection now
			else if ("false".equalsIgnoreCase(pingResult)) {
				// A major event is raised only when a managed ME that was reachable fails.
				// Repeated failed pings only rewrite the unreachable state.
				if (trueME.getOperationalState() == ManagedElement.OPSTATE_MANAGED && trueME.getCommunicationState() == ManagedElement.USAGE_REACHABLE) {
					// generate an event only when a managed, reachable ME becomes unreachable
					HeartBeatThreadPoolTask.HeartbeatTaskProxy.generateEvent(trueME, ManagedElement.MAJOR);
				}

				// no connection, only the communication state is changed
				trueME.setCommunicationState(ManagedElement.USAGE_UNREACHABLE);
				APIUtil.getTopoAPI().updateMO(trueME);

				ArrayList list = new ArrayList(1);
				list.add(trueME);
				return list;
			}
			// no ping now, but there is a connection exists. may be fault set it reachable.
			else {

				if (!isSync) { // manage if not sync
					trueME.setOperationState(ManagedElement.OPSTATE_MANAGED);
					trueME.setCommunicationState(ManagedElement.USAGE_REACHABLE);

					APIUtil.getTopoAPI().updateMO(trueME);

					ArrayList list = new ArrayList(1);
					list.add(trueME);
					return list;
				} else {
					// A sync with no ping result changes nothing.
					return Collections.EMPTY_LIST;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * This function tries to connect to NE with the Discovery filter registered
	 * for the NE type. If the filter is success, the return parameter will have
	 * the latest status of NE including all the sub-managed object. Otherwise an
	 * empty list will be returned
	 * 
	 * @param me
	 *            ManagedElement Object
	 * @param otherProps
	 *            Properties
	 * @return List
	 */
	public List discoverNode(ManagedElement me, Properties otherProps) throws Exception {
		return discoverNode(me, otherProps, null);
	}

	/**
	 * Returns an empty vector when no creator matches the type or when it returns null. Unlike
	 * createNE, an unknown type does not throw.
	 */
	public List discoverNode(ManagedElement me, Properties otherProps, UMapSymbol symbol) throws Exception {
		Vector newRet = new Vector();
		String ipAddress = me.getIpAddress();
		String mo_Type = me.getType();

		logger.debug(Thread.currentThread().getName() + " is start to discovery " + ipAddress + " and type is " + mo_Type);

		me.getUserLabel();
		INeCreator theCreateNEHandle = NECreatorMgr.getInstance().getCreateNEImpl(mo_Type);
		if (theCreateNEHandle != null) {
			// These keys are dropped before the properties reach the creator. otherProps is merged
			// last, so it can override ipAddress and ME values.
			String[] RemovalME_Keys = new String[] { "alarmStatus", "objectClass", "objectInstance", "usageState" };
			Properties meProp = me.getProperties();
			for (int i = 0; i < RemovalME_Keys.length; i++) {
				meProp.remove(RemovalME_Keys[i]);
			}
			meProp.put("ipAddress", ipAddress);
			if (otherProps != null) {
				meProp.putAll(otherProps);
			}

			Vector myRet = theCreateNEHandle.createNE(meProp);
			if (myRet == null) {
				return newRet;
			}

			// A ULNode is resolved to its ME by name and dropped if topology lacks it. A
			// ManagedElement is added as is.
			for (int i = 0; i < myRet.size(); i++) {
				Object obj = myRet.get(i);
				if (obj instanceof ULNode) {
					String moname = ((ULNode) obj).getName();

					ManagedElement newME = APIUtil.getTopoAPI().getMEByMoName(moname);
					if (newME != null) {
						newRet.add(newME);
					}
				}
				if (obj instanceof ManagedElement) {
					newRet.add(obj);
				}
			}
			return newRet;

		}
		return newRet;
	}

	/**
	 * 
	 * This function Will try to create NE on topology via the Create NE filter
	 * registered for the NE type and return the created MEs.
	 * 
	 * @param otherProps
	 *            Properties
	 */
	public Vector createNE(ManagedElement me, Properties otherProps, UMapLeaf newSymbol) throws Exception {
		Vector myRet = new Vector();
		String mo_Type = me.getType();
		// A null type is rejected before the creator lookup.
		if (mo_Type == null) {
			throw new NullPointerException("me type is null");
		}
		INeCreator theCreateNEHandle = NECreatorMgr.getInstance().getCreateNEImpl(mo_Type);
		if (theCreateNEHandle != null) {
			//advanced create Ne
			String[] RemovalME_Keys = new String[] { "alarmStatus", "objectClass", "objectInstance", "usageState" };
			Properties meProp = me.getProperties();
			for (int i = 0; i < RemovalME_Keys.length; i++) {
				meProp.remove(RemovalME_Keys[i]);
			}
			meProp.put("ipAddress", me.getIpAddress());
			if (otherProps != null) {
				meProp.putAll(otherProps);
			}

			myRet = theCreateNEHandle.createNE(meProp);

			Vector newRet = new Vector();
			if (myRet == null) {
				return newRet;
			}

			for (int i = 0; i < myRet.size(); i++) {
				Object obj = myRet.get(i);
				if (obj instanceof ULNode) {
					String moname = ((ULNode) obj).getName();
					ManagedElement newME = APIUtil.getTopoAPI().getMEByMoName(moname);
					if (newME != null) {
						newRet.add(newME);
					}

				}

				if (obj instanceof ManagedElement) {
					newRet.add(obj);
				}
			}
			return newRet;

		} else {
			throw new Exception("no such discovery filter for " + LiteReleaseInfoReader.getMETypeLabel(mo_Type) + " exists");
		}
	}
}
