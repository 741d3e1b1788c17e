package com.fenterix.nfms.server.impl;

import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topodb.UWrapperOfTopoAPI;
import com.fenterix.nfms.conf.IConfiguration;
import com.fenterix.nfms.core.NfmsCore;
import com.fenterix.nfms.epi.IEmsFilter;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.server.ITopoMapService;
import com.fenterix.nfms.server.filter.TopoFiltCriteria;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The topology as the file management client browses it: the user's maps, with the NEs of the
 * types the file management supports (nfms.xml), filtered by the client's criteria through the
 * configured EMS filter (or, without one, by NE type and address), and the NE information of
 * chosen NEs from the NE info provider of their type.
 */
public class TopoMapService extends UnicastRemoteObject implements ITopoMapService
{
    private final UMapAPI mapAPI;

    private final IConfiguration config;

    private final UWrapperOfTopoAPI topoAPI;

    private IEmsFilter emsFilter;

    /**
     * @param topoAPI the topology database (the type of an NE); the NE information comes from the
     *            providers
     */
    public TopoMapService(UMapAPI mapAPI, UWrapperOfTopoAPI topoAPI, IConfiguration config) throws RemoteException
    {
        // The UnicastRemoteObject constructor exports this service and throws RemoteException if
        // export fails.
        super();
        this.mapAPI = mapAPI;
        this.topoAPI = topoAPI;
        this.config = config;
        // A filter class that cannot be loaded or built is logged. Without it, leaves are filtered
        // by type and address.
        String filterClass = config.getEmsFilter();
        if (filterClass != null && filterClass.length() > 0)
        {
            try
            {
                // Class.newInstance needs a public no-argument constructor.
                emsFilter = (IEmsFilter) Class.forName(filterClass).newInstance();
            }
            catch (Exception e)
            {
                Logger.writeDebugLog(e);
            }
        }
    }

    public USubMap getRootMap(String userName) throws RemoteException
    {
        String rootId = mapAPI.getUserRootMap(userName);
        // A user without a root map of their own browses from the map's root node.
        if (rootId == null)
            return mapAPI.getMapRootNode();
        return mapAPI.getSubMap(rootId);
    }

    public UMapSymbol[] getMapTree(String userName, USubMap smap) throws RemoteException
    {
        return getMapTree(userName, smap, null);
    }

    public UMapSymbol[] getMapTree(String userName, USubMap smap, TopoFiltCriteria criteria) throws RemoteException
    {
        // Holds children of any kind; only submaps and leaves are kept.
        Vector children = mapAPI.getMapTree(userName, smap.getSymbolId());
        List<UMapSymbol> list = new ArrayList<UMapSymbol>();
        for (int i = 0; i < children.size(); i++)
        {
            Object child = children.get(i);
            // Submaps are always kept so they can be opened; only leaves are filtered.
            if (child instanceof USubMap)
                list.add((USubMap) child);
            else if (child instanceof UMapLeaf && matches((UMapLeaf) child, criteria))
                list.add((UMapLeaf) child);
        }
        return list.toArray(new UMapSymbol[list.size()]);
    }

    private boolean matches(UMapLeaf leaf, TopoFiltCriteria criteria)
    {
        // Without criteria, every leaf is kept.
        if (criteria == null)
            return true;
        // A configured EMS filter decides alone, and the type and address checks below are
        // skipped.
        if (emsFilter != null)
            return emsFilter.isMatchedNe(leaf, criteria);
        // ALL_TYPES matches any type. Otherwise the criteria's id must equal the leaf's object
        // type, ignoring case.
        if (!ALL_TYPES.equals(criteria.getId()) && !criteria.getId().equalsIgnoreCase(leaf.getObjType()))
            return false;
        String ip = criteria.getIpAddress();
        // A missing or empty address matches every leaf. Otherwise the leaf's address must match
        // exactly.
        return ip == null || ip.length() == 0 || ip.equals(leaf.getIpAddress());
    }

    public USubMap getSubMap(String id) throws RemoteException
    {
        return mapAPI.getSubMap(id);
    }

    public String[] getSupportNeIDs() throws RemoteException
    {
        return config.getSupportNeIDs();
    }

    public String[] getSupportVersions(String neType) throws RemoteException
    {
        return config.getSupportVersions(neType);
    }

    /**
     * Without a type (a backup task's NE list names no type) each NE's type is read from the
     * topology database.
     */
    public INeInfo[] getNeInfos(String neType, String[] neIDs) throws RemoteException
    {
        // Results are in the order of neIDs.
        INeInfo[] infos = new INeInfo[neIDs.length];
        for (int i = 0; i < neIDs.length; i++)
        {
            // The type is looked up in the topology database by the NE's name.
            String type = neType != null ? neType : topoAPI.getByName(neIDs[i]).getType();
            infos[i] = NfmsCore.getCore().getEPFactory().newNeInfoProvider(type).getNeInfo(neIDs[i]);
        }
        return infos;
    }

    /**
     * The supported NE types that have a plug-in for the given kind of operation (such as
     * ResetExecutable) configured.
     */
    public String[] getSupportNeIDs(String neFilter) throws RemoteException
    {
        String[] ids = config.getSupportNeIDs();
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < ids.length; i++)
        {
            // A type counts when the configuration holds an entry for it under neFilter, e.g.
            // ResetExecutable.
            if (config.getConfig(ids[i], neFilter) != null)
                list.add(ids[i]);
        }
        return list.toArray(new String[list.size()]);
    }
}
