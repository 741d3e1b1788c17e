/*
 * A remote service that answers topology map queries. Each call fetches the "umapapi" map API from
 * the ScoaAPI factory and forwards the request to it.
 */
package com.fenterix.broadband.cft.server.impl;

import com.fenterix.broadband.cft.server.ITopoMapService;
import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class TopoMapService extends UnicastRemoteObject implements
		ITopoMapService {

	public TopoMapService() throws RemoteException {
		super();
	}

	public USubMap getRootMap(String userName) throws RemoteException {
		return getMapAPI().getMapRootNode();
	}

	/**
	 * Only the submap's symbol id and the user name reach the map API.
	 */
	public Vector getMapTree(String userName, USubMap subMap)
			throws RemoteException {
		String subMapId = subMap.getSymbolId();

		return getMapAPI().getMapTree(userName, subMapId);
	}

	public USubMap getSubMap(String subMapId) throws RemoteException {
		return getMapAPI().getSubMap(subMapId);
	}

	/**
	 * The lookup runs on every call and nothing is cached.
	 */
	private UMapAPI getMapAPI() throws RemoteException {
		UMapAPI mapAPI = (UMapAPI) ScoaAPI
				.getApiFactory().getRemoteAPI("umapapi");

		return mapAPI;
	}
}
