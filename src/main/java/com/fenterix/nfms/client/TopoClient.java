/*
 * Implements ITopoClient by delegating to the ITopoMapService taken from the given IClient at
 * construction, passing the login user from ClientUtil where the service needs it. The filter
 * criteria can be replaced at any time and is only used by getChildren. getRootMap lets a
 * RemoteException reach the caller, while getChildren and getSubMap print it and return an empty
 * array or null.
 */
package com.fenterix.nfms.client;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.nfms.client.util.ClientUtil;
import com.fenterix.nfms.server.ITopoMapService;
import com.fenterix.nfms.server.filter.TopoFiltCriteria;

import java.rmi.RemoteException;

public class TopoClient implements ITopoClient
{
	private final ITopoMapService topoMapService;

	private TopoFiltCriteria filtCriteria;

	public TopoClient(final IClient client)
	{
		// Default criteria built from two "*" arguments when no filter is supplied.
		this(client, new TopoFiltCriteria("*", "*"));
	}

	public TopoClient(final IClient client, final TopoFiltCriteria filter)
	{
		topoMapService = client.getTopoMapService();
		filtCriteria = filter;
	}

	public USubMap getRootMap() throws RemoteException
	{
		return topoMapService.getRootMap(ClientUtil.getLoginUser());
	}

	public UMapSymbol[] getChildren(final USubMap subMap)
	{
		try
		{
			return topoMapService.getMapTree(ClientUtil.getLoginUser(), subMap, filtCriteria);
		}
		catch (final RemoteException e)
		{
			e.printStackTrace();
			// An empty array here means the call failed, and callers cannot tell it from a map
			// with no children.
			return new UMapSymbol[0];
		}
	}

	public USubMap getSubMap(final String mapId)
	{
		try
		{
			return topoMapService.getSubMap(mapId);
		}
		catch (final RemoteException e)
		{
			e.printStackTrace();
			// Null is returned only when the remote call failed or the service itself returned
			// null.
			return null;
		}
	}

	public TopoFiltCriteria getFiltCriteria()
	{
		return filtCriteria;
	}

	public void setFiltCriteria(final TopoFiltCriteria filtCriteria)
	{
		this.filtCriteria = filtCriteria;
	}

	public ITopoMapService getTopoMapService()
	{
		return topoMapService;
	}
}
