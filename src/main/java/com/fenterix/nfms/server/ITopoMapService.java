/*
 * Remote interface for browsing the topology map by NE type. Browsing starts from the root submap,
 * and a submap expands into symbols with or without filter criteria. It also lists supported NE
 * IDs, optionally filtered, along with versions and NE information.
 */
package com.fenterix.nfms.server;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.server.filter.TopoFiltCriteria;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ITopoMapService extends Remote
{
    /**
     * "*" is the wildcard for every type or version; the EMPTY_ arrays hold just that wildcard,
     * for places that expect an array.
     */
    public static final String ALL_TYPES = "*";
    public static final String ALL_VERSIONS = "*";
    public static final String EMPTY_TYPES[] = {ALL_TYPES};
    public static final String EMPTY_VERSIONS[] = {ALL_VERSIONS};
    public USubMap getRootMap(String neType) throws RemoteException;
    public UMapSymbol[] getMapTree(String neType, USubMap stree) throws RemoteException;
    public UMapSymbol[] getMapTree(String neType, USubMap smap, TopoFiltCriteria criteria) throws RemoteException;
    public USubMap getSubMap(String id) throws RemoteException;
    public String[] getSupportNeIDs() throws RemoteException;
    public String[] getSupportVersions(String neType) throws RemoteException;
    public INeInfo[] getNeInfos(String neType, String[] neIDs) throws RemoteException;
    public String[] getSupportNeIDs(String neFilter) throws RemoteException;
}

//End of File
