/*
 * Maps each NE object ID to the IDs of every submap that holds it, directly or through nested
 * submaps. getGroupsByNeId rebuilds the whole map by a depth-first walk from the root map once the
 * last build is more than MAX_AGE old, then answers from it. Both steps run under the single
 * shared instance's lock, so lookups never see a half-built map. Callers get a copy of the list,
 * so changing it leaves the cache as it was.
 */
package com.fenterix.nms.alertdb;

import com.fenterix.common.topo.api.UAPIProxyImpl;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Which groups (submaps of the topology map) hold each NE. The map is walked from the root
 * topology view and the result is kept for a minute.
 */
public class NE2GroupCache {
    private static final String ROOT_MAP = "Root_Topo_View.netmap";
    /**
     * The age in ms after which the next lookup rebuilds. Because builtAt starts at 0, the first
     * lookup always rebuilds.
     */
    private static final long MAX_AGE = 60000L;
    private static NE2GroupCache instance = null;

    /**
     * Maps an NE object ID to an ArrayList of submap symbol IDs, outer groups before inner ones
     * along each walked path.
     */
    private Map neGroups = new HashMap();
    private long builtAt = 0;

    private NE2GroupCache() {
    }

    public static synchronized NE2GroupCache getInstance() {
        if (instance == null) {
            instance = new NE2GroupCache();
        }
        return instance;
    }

    /** The IDs of all groups, at any depth, that hold the NE; empty if none. */
    public synchronized ArrayList getGroupsByNeId(String neId) {
        // For example, with a build at t=100000, a call at 160000 (a difference of 60000) reuses
        // the map, while a call at 160001 rebuilds it.
        if (System.currentTimeMillis() - builtAt > MAX_AGE) {
            Map built = new HashMap();
            walk(ROOT_MAP, new ArrayList(), built);
            neGroups = built;
            builtAt = System.currentTimeMillis();
        }
        ArrayList groups = (ArrayList) neGroups.get(neId);
        return groups == null ? new ArrayList() : new ArrayList(groups);
    }

    private static void walk(String mapId, ArrayList path, Map built) {
        Vector symbols = null;
        try {
            symbols = UAPIProxyImpl.getProxyHandle().getMapAPI().getMapTree(mapId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; symbols != null && i < symbols.size(); i++) {
            UMapSymbol symbol = (UMapSymbol) symbols.elementAt(i);
            if (symbol instanceof UMapLeaf) {
                ArrayList groups = (ArrayList) built.get(symbol.getObjId());
                if (groups == null) {
                    groups = new ArrayList();
                    built.put(symbol.getObjId(), groups);
                }
                // Each group on the current path is added once. An NE found under paths A/B and
                // A/C gets [A, B, C].
                for (int k = 0; k < path.size(); k++) {
                    if (!groups.contains(path.get(k))) {
                        groups.add(path.get(k));
                    }
                }
            } else if (symbol instanceof USubMap && !path.contains(symbol.getSymbolId())) {
                path.add(symbol.getSymbolId());
                walk(symbol.getSymbolId(), path, built);
                // Popping after the return leaves path listing only the ancestors of the next
                // sibling.
                path.remove(path.size() - 1);
            }
        }
    }
}
