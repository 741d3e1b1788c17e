/*
 * Exposes the in-process TopoAPI to remote callers as an RMI server object. Each remote method
 * passes its arguments unchanged to the TopoAPI taken from APIUtil when the instance is built, and
 * returns that result as it is. A TopoException is printed to standard error and rethrown as a
 * RemoteException built only from its message, so the remote side never sees the original type or
 * stack. initNEStatus is the one method that does not use TopoAPI; it hands the client id to the
 * alarm notification holder instead. Because the class extends UnicastRemoteObject, each instance
 * is exported when it is constructed.
 */
package com.fenterix.nms.lite.client.rmi;

import com.fenterix.common.topo.AlarmNotificationHolder;
import com.fenterix.common.topo.impl.inms.AlarmNotificationHolderInitial;
import com.fenterix.nms.lite.mit.query.Rule;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.topo.TopoAPI;
import com.fenterix.nms.lite.topo.TopoException;
import com.fenterix.nms.lite.util.APIUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class RemoteTopoAPIImpl extends UnicastRemoteObject implements RemoteTopoAPI
{
	/**
	 * Read once per instance during field initialization, before the constructor body runs. Every
	 * method shares this reference, so APIUtil must already supply a usable TopoAPI when the
	 * instance is created.
	 */
	private TopoAPI topoApi = APIUtil.getTopoAPI();
	
    /**
     * The implicit UnicastRemoteObject super constructor exports the object on an anonymous port,
     * which is why construction itself can throw RemoteException.
     */
    public RemoteTopoAPIImpl() throws RemoteException {
	}


    /**
     * Every TopoAPI-backed method below follows the same pattern: call through, and on
     * TopoException print the trace locally and throw a RemoteException that carries the message
     * alone.
     */
    public MOIntf addMO(MOIntf aMo) throws RemoteException {
		try {
			return topoApi.addMO(aMo);
		} catch (TopoException e) {
			e.printStackTrace();
			// The cause is not chained, so the server's standard error holds the only full trace.
			// A TopoException with a null message produces a RemoteException with no detail text.
			throw new RemoteException(e.getMessage());
		}
	}


    /**
     * The parent DN string is handed through without any check, so an unknown or null parent is
     * left for TopoAPI to reject.
     */
    public MOIntf addMO(MOIntf aMo, String parentDN) throws RemoteException {
		try {
			return topoApi.addMO(aMo, parentDN);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    public void updateMO(MOIntf aMo) throws RemoteException {
		try {
			topoApi.updateMO(aMo);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    /**
     * Success is signalled only by the absence of an exception, because nothing is returned.
     */
    public void deleteMO(String aDN) throws RemoteException {
		try {
			topoApi.deleteMO(aDN);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    public MOIntf getMOByDN(String aDN) throws RemoteException {
		try {
			return topoApi.getMOByDN(aDN);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    /**
     * The list that TopoAPI returns is sent back as it is. Because it is not a Remote object, RMI
     * serializes it, and the client cannot change the server's list through it.
     */
    public List getMOChildren(String aDN) throws RemoteException {
		try {
			return topoApi.getMOChildren(aDN);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    /**
     * The Rule received here is the copy RMI deserialized from the caller's argument, and it is
     * forwarded as it is.
     */
    public List getMOListByRule(Rule aRule) throws RemoteException {
		try {
			return topoApi.getMOListByRule(aRule);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    public List getMOListByCategoryAndRule(String category, Rule aRule)
			throws RemoteException {
		try {
			return topoApi.getMOListByCategoryAndRule(category, aRule);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    public List getMOListByModelNameAndRule(String modelname, Rule aRule)
			throws RemoteException {
		try {
			return topoApi.getMOListByModelNameAndRule(modelname, aRule);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    public List getMOListByCategory(String category) throws RemoteException {
		try {
			return topoApi.getMOListByCategory(category);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    /**
     * All three strings go to TopoAPI in the same order they arrive, so swapping index and key at
     * the call site is not detected here.
     */
    public List getMOesByModelNameAndIndex(String modelname, String index,String key)
			throws RemoteException {
		try {
			return topoApi.getMOesByModelNameAndIndex(modelname, index, key);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    public List getMOListByParentAndMOType(String aParentDN, String aType)
			throws RemoteException {
		try {
			return topoApi.getMOListByParentAndMOType(aParentDN, aType);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    /**
     * Returns a single ManagedElement rather than a list; a null from TopoAPI reaches the caller
     * as null.
     */
    public ManagedElement getMEByMoName(String aMoName) throws RemoteException {
		try {
			return topoApi.getMEByMoName(aMoName);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    public List getAllMEList() throws RemoteException {
		try {
			return topoApi.getAllMEList();
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    public List getAllMEDNs() throws RemoteException {
		try {
			return topoApi.getAllMEDNs();
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    public List getMEListByAddress(String anAddr) throws RemoteException {
		try {
			return topoApi.getMEListByAddress(anAddr);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    public List getMEListByMEType(String aType) throws RemoteException {
		try {
			return topoApi.getMEListByMEType(aType);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    /**
     * The types list is forwarded as it is. The list and its elements must be serializable for the
     * call to reach this method over RMI.
     */
    public List getMEListByMETypes(List types) throws RemoteException {
		try {
			return topoApi.getMEListByMETypes(types);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    /**
     * The relation writes below return nothing, so a caller can confirm one only by querying it
     * back through one of the relation list methods.
     */
    public void addDirectionalRelation(String aSrcDN, String aDstDN,
			String aType) throws RemoteException {
		try {
			topoApi.addDirectionalRelation(aSrcDN, aDstDN, aType);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    public void removeDirectionalRelation(String aSrcDN, String aDstDN,
			String aType) throws RemoteException {
		try {
			topoApi.removeDirectionalRelation(aSrcDN, aDstDN, aType);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    public List getAllDirectionalMoList(String aDN, String aRelationType)
			throws RemoteException {
		try {
			return topoApi.getAllDirectionalMoList(aDN, aRelationType);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    public List getDestinationMOListByRelationType(String aSrcMoDN,
			String aRelationType) throws RemoteException {
		try {
			// Here the argument is the source DN, while getSourceMOListByRelationType below takes
			// a destination DN. Swapping them queries the opposite direction without any error.
			return topoApi.getDestinationMOListByRelationType(aSrcMoDN,
					aRelationType);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    public List getSourceMOListByRelationType(String aDestMoDN,
			String aRelationType) throws RemoteException {
		try {
			return topoApi.getSourceMOListByRelationType(aDestMoDN,
					aRelationType);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    public void addNonDirectionalRelation(String aSrcDN, String aDstDN,
			String aType) throws RemoteException {
		try {
			topoApi.addNonDirectionalRelation(aSrcDN, aDstDN, aType);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    public void removeNonDirectionalRelation(String aSrcDN, String aDstDN,
			String aType) throws RemoteException {
		try {
			topoApi.removeNonDirectionalRelation(aSrcDN, aDstDN, aType);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    public List getNonDirectionalMOListByRelationType(String aPeerMoDN,
			String aRelationType) throws RemoteException {
		try {
			// Non-directional lookups take a single peer DN plus the relation type, in the same
			// order as the directional queries.
			return topoApi.getNonDirectionalMOListByRelationType(aPeerMoDN,
					aRelationType);
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}


    /**
     * This method neither uses topoApi nor reports failure, and it throws no exception of its own.
     */
    public void initNEStatus(int clientId) throws RemoteException {
		AlarmNotificationHolder alarmNotificationHolder = (AlarmNotificationHolderInitial.getInstance()).getAlarmNotificationHolder();
		// If the singleton has no holder yet, the client id is dropped without a trace, so a call
		// made too early queues nothing.
		if (alarmNotificationHolder != null){
			alarmNotificationHolder.addToInitQueue(clientId);
		}
	}

}
