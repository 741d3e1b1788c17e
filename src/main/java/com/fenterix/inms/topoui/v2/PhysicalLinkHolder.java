package com.fenterix.inms.topoui.v2;

import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.entity.UMapLinkSet;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.intf.TView;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The client's copy of the physical links of the network (links join NEs of the physical view by
 * their symbol ids), kept up to date from the topology events, and what a map shows of them: a
 * link whose ends lie inside two different symbols of the map is drawn between those symbols, and
 * the links between the same two symbols form one link set.
 */
public class PhysicalLinkHolder {

    private static PhysicalLinkHolder instance = null;

    /** object id -> link */
    private Hashtable htObjId2Link = new Hashtable();

    private PhysicalLinkHolder() {
    }

    public static synchronized PhysicalLinkHolder getInstance() {
        if (instance == null) {
            instance = new PhysicalLinkHolder();
        }
        return instance;
    }

    /**
     * Drops the singleton, and the next getInstance() starts with no links. A holder fetched
     * before this keeps its old table.
     */
    public static synchronized void clear() {
        instance = null;
    }

    /**
     * Object id first, symbol id when there is none. Hashtable takes no null key, so a link with
     * neither id makes put and get throw NullPointerException.
     */
    private static String keyOf(UMapLink link) {
        return link.getObjId() != null ? link.getObjId() : link.getSymbolId();
    }

    public synchronized void addPhysicalLink(UMapLink link) {
        htObjId2Link.put(keyOf(link), link);
    }

    public synchronized void updatehysicalLink(UMapLink link) {
        htObjId2Link.put(keyOf(link), link);
    }

    public synchronized void removehysicalLink(UMapLink link) {
        htObjId2Link.remove(keyOf(link));
    }

    public synchronized UMapLink getLinksByObjId(String objId) {
        return objId == null ? null : (UMapLink) htObjId2Link.get(objId);
    }

    /** The client's own copy of the link. */
    public synchronized UMapLink getLocalLink(UMapLink link) {
        return (UMapLink) htObjId2Link.get(keyOf(link));
    }

    /**
     * True when a link ends at the NE's symbol.
     */
    public synchronized boolean hasLinkOnNE(UMapSymbol ne) {
        Vector links = new Vector(htObjId2Link.values());
        for (int i = 0; i < links.size(); i++) {
            UMapLink link = (UMapLink) links.elementAt(i);
            // Ends are matched by symbol id against the link's node names. A symbol without an id
            // never matches.
            if (ne.getSymbolId() != null
                && (ne.getSymbolId().equals(link.getSrcNodeName()) || ne.getSymbolId().equals(link.getDestNodeName()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The link sets the map of the desktop item shows.
     */
    public Vector computeLinkDisplayOnMap(TDesktopItem desktopItem) {
        Vector vRet = new Vector();
        TView view = TViewsManager.getInstance().getPhysicalView();
        USubMap group = desktopItem.getTargetGroup();
        if (view == null || group == null) {
            return vRet;
        }
        Hashtable htKey2Set = new Hashtable();
        Vector links;
        // The lock is held only to copy the links. The view lookups below run without it.
        synchronized (this) {
            links = new Vector(htObjId2Link.values());
        }
        for (int i = 0; i < links.size(); i++) {
            UMapLink link = (UMapLink) links.elementAt(i);
            UMapSymbol a = getShownSymbol(view, group, link.getSrcNodeName());
            UMapSymbol z = getShownSymbol(view, group, link.getDestNodeName());
            // A link is skipped when an end is not under the group, or when both ends fall inside
            // the same shown symbol.
            if (a == null || z == null || a == z) {
                continue;
            }
            // Ends are ordered by symbol id, so links drawn either way fall into one set. For
            // example, ids "S2" and "S1" both give the key "S1##S2".
            if (a.getSymbolId().compareTo(z.getSymbolId()) > 0) {
                UMapSymbol t = a;
                a = z;
                z = t;
            }
            String key = a.getSymbolId() + "##" + z.getSymbolId();
            UMapLinkSet set = (UMapLinkSet) htKey2Set.get(key);
            if (set == null) {
                set = new UMapLinkSet(a, z);
                htKey2Set.put(key, set);
                // Sets are returned in the order their first link is met.
                vRet.addElement(set);
            }
            set.addLink(link);
        }
        return vRet;
    }

    /**
     * The child of the group that is the symbol itself or contains it; null when the symbol is not
     * under the group.
     */
    private static UMapSymbol getShownSymbol(TView view, USubMap group, String symbolId) {
        UMapSymbol symbol = TViewsManager.getInstance().getMapSymbolBySymbolIdInPhysicalView(symbolId);
        while (symbol != null) {
            UMapSymbol parent = view.getParentSymbol(symbol);
            // The group must have a symbol id; a null one throws here.
            if (parent != null && group.getSymbolId().equals(parent.getSymbolId())) {
                return symbol;
            }
            // A symbol that is its own parent ends the walk, so the loop cannot spin on it.
            if (parent == symbol) {
                return null;
            }
            symbol = parent;
        }
        return null;
    }
}
