/*
 * Gives the topology map tree for the logged-in user: the root map, a map's children and a map by
 * id, filtered by settable criteria, plus the map service behind them.
 */
package com.fenterix.nfms.client;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.nfms.server.ITopoMapService;
import com.fenterix.nfms.server.filter.TopoFiltCriteria;

import java.rmi.RemoteException;

public interface ITopoClient
{
	public USubMap getRootMap() throws RemoteException;

	public UMapSymbol[] getChildren(USubMap map);

	public USubMap getSubMap(String mapId);

	public TopoFiltCriteria getFiltCriteria();

	public void setFiltCriteria(TopoFiltCriteria filtCriteria);
	
	public ITopoMapService getTopoMapService();
}
